/*
 * Defines the three counting screens for one through nine. Each screen lists three consecutive
 * numbers separated by commas, and the comma at index 1 serves as the operator.
 */
package au.com.veltelor.android.math.ui.game;

import static au.com.veltelor.android.math.ui.game.IndividualImageConfiguration.*;

import java.util.Arrays;
import java.util.List;

public enum CountingConfigurationType implements ScreenConfigurationType {

	ONE_TWO_THREE(ONE, COMMA, TWO, COMMA, THREE),
	FOUR_FIVE_SIX(FOUR, COMMA, FIVE, COMMA, SIX),
	SEVEN_EIGHT_NINE(SEVEN, COMMA, EIGHT, COMMA, NINE);
	
	private final List<IndividualImageConfiguration> imageConfigurations;
	
	/**
	 * The list has a fixed size because it is backed by the varargs array, so callers cannot add
	 * or remove items.
	 */
	private CountingConfigurationType(IndividualImageConfiguration... imageConfigurations) {
		this.imageConfigurations = Arrays.asList(imageConfigurations);
	}
	
	@Override
	public List<IndividualImageConfiguration> getImageConfigurations() {
		return imageConfigurations;
	}

	/**
	 * Relies on every constant placing COMMA second; reordering a constant's arguments would
	 * change the operator reported.
	 */
	@Override
	public IndividualImageConfiguration getOperator() {
		return imageConfigurations.get(1);
	}
	
}
