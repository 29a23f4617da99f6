/*
 * Defines the three counting-by-twos screens. Each screen is a fixed sequence of number images
 * separated by commas, for example 2 , 4 , 6, and a screen type's operator is its comma.
 */
package au.com.veltelor.android.math.ui.game;

import static au.com.veltelor.android.math.ui.game.IndividualImageConfiguration.*;

import java.util.Arrays;
import java.util.List;

public enum CountingByTwosConfigurationType implements ScreenConfigurationType {

	TWO_FOUR_SIX(TWO, COMMA, FOUR, COMMA, SIX),
	EIGHT_TEN_TWELVE(EIGHT, COMMA, TEN, COMMA, TWELVE),
	FOURTEEN_SIXTEEN_EIGHTEEN(FOURTEEN, COMMA, SIXTEEN, COMMA, EIGHTEEN);
	
	private final List<IndividualImageConfiguration> imageConfigurations;
	
	/**
	 * Arrays.asList wraps the varargs array in a fixed-size list, so add and remove calls on the
	 * returned list throw.
	 */
	private CountingByTwosConfigurationType(IndividualImageConfiguration... imageConfigurations) {
		this.imageConfigurations = Arrays.asList(imageConfigurations);
	}
	
	@Override
	public List<IndividualImageConfiguration> getImageConfigurations() {
		return imageConfigurations;
	}

	/**
	 * Index 1 is always COMMA in each constant here, so every screen reports the comma as its
	 * operator.
	 */
	@Override
	public IndividualImageConfiguration getOperator() {
		return imageConfigurations.get(1);
	}
	
}
