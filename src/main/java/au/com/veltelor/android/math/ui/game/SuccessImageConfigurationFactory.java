/*
 * Builds, once at class initialization, a fixed two-level lookup from success image type and image
 * id to the success image configuration to show, and answers lookups from it. The outer map holds
 * all eight SuccessImageType values. Each counting type maps the decimal strings of 1 to 10 and of
 * 12, 14, 16 and 18 to the configuration for that count, while OPERATOR maps operator image ids to
 * operator configurations. getSuccessImageConfigurationFor picks the inner map by whether the
 * individual image is an operator, then looks up that image's id.
 */
package au.com.veltelor.android.math.ui.game;

import java.util.HashMap;
import java.util.Map;

public class SuccessImageConfigurationFactory {

	/**
	 * Keyed first by SuccessImageType, then by image id string; it is filled only in the static
	 * initializer below and only read afterwards, so every instance shares the same maps.
	 */
	private static final Map<SuccessImageType, Map<String, SuccessImageConfiguration>> successImageConfigurations;

	static {
		// Inner keys are strings because lookups use IndividualImageConfiguration.getId(); a count
		// n is stored under String.valueOf(n), so 7 is stored under "7".
		successImageConfigurations = new HashMap<SuccessImageType, Map<String, SuccessImageConfiguration>>();
		Map<String, SuccessImageConfiguration> forOranges = new HashMap<String, SuccessImageConfiguration>();
		forOranges.put(String.valueOf(1), SuccessImageConfiguration.ORANGE_ONE);
		forOranges.put(String.valueOf(2), SuccessImageConfiguration.ORANGE_TWO);
		forOranges.put(String.valueOf(3), SuccessImageConfiguration.ORANGE_THREE);
		forOranges.put(String.valueOf(4), SuccessImageConfiguration.ORANGE_FOUR);
		forOranges.put(String.valueOf(5), SuccessImageConfiguration.ORANGE_FIVE);
		forOranges.put(String.valueOf(6), SuccessImageConfiguration.ORANGE_SIX);
		forOranges.put(String.valueOf(7), SuccessImageConfiguration.ORANGE_SEVEN);
		forOranges.put(String.valueOf(8), SuccessImageConfiguration.ORANGE_EIGHT);
		forOranges.put(String.valueOf(9), SuccessImageConfiguration.ORANGE_NINE);
		forOranges.put(String.valueOf(10), SuccessImageConfiguration.ORANGE_TEN);
		// Above 10 only even counts have entries, so each counting map holds fourteen keys, and an
		// id such as "11" or "20" finds nothing and the lookup returns null.
		forOranges.put(String.valueOf(12), SuccessImageConfiguration.ORANGE_TWELVE);
		forOranges.put(String.valueOf(14), SuccessImageConfiguration.ORANGE_FOURTEEN);
		forOranges.put(String.valueOf(16), SuccessImageConfiguration.ORANGE_SIXTEEN);
		forOranges.put(String.valueOf(18), SuccessImageConfiguration.ORANGE_EIGHTEEN);
		// Each counting type gets its own inner map with the same fourteen count keys, so
		// supporting a new count means adding a line to each of the seven counting blocks.
		successImageConfigurations.put(SuccessImageType.ORANGE, forOranges);
		
		Map<String, SuccessImageConfiguration> forLadybirds = new HashMap<String, SuccessImageConfiguration>();
		forLadybirds.put(String.valueOf(1), SuccessImageConfiguration.LADYBIRD_ONE);
		forLadybirds.put(String.valueOf(2), SuccessImageConfiguration.LADYBIRD_TWO);
		forLadybirds.put(String.valueOf(3), SuccessImageConfiguration.LADYBIRD_THREE);
		forLadybirds.put(String.valueOf(4), SuccessImageConfiguration.LADYBIRD_FOUR);
		forLadybirds.put(String.valueOf(5), SuccessImageConfiguration.LADYBIRD_FIVE);
		forLadybirds.put(String.valueOf(6), SuccessImageConfiguration.LADYBIRD_SIX);
		forLadybirds.put(String.valueOf(7), SuccessImageConfiguration.LADYBIRD_SEVEN);
		forLadybirds.put(String.valueOf(8), SuccessImageConfiguration.LADYBIRD_EIGHT);
		forLadybirds.put(String.valueOf(9), SuccessImageConfiguration.LADYBIRD_NINE);
		forLadybirds.put(String.valueOf(10), SuccessImageConfiguration.LADYBIRD_TEN);
		forLadybirds.put(String.valueOf(12), SuccessImageConfiguration.LADYBIRD_TWELVE);
		forLadybirds.put(String.valueOf(14), SuccessImageConfiguration.LADYBIRD_FOURTEEN);
		forLadybirds.put(String.valueOf(16), SuccessImageConfiguration.LADYBIRD_SIXTEEN);
		forLadybirds.put(String.valueOf(18), SuccessImageConfiguration.LADYBIRD_EIGHTEEN);
		successImageConfigurations.put(SuccessImageType.LADYBIRD, forLadybirds);

		Map<String, SuccessImageConfiguration> forBirds = new HashMap<String, SuccessImageConfiguration>();
		forBirds.put(String.valueOf(1), SuccessImageConfiguration.BIRD_ONE);
		forBirds.put(String.valueOf(2), SuccessImageConfiguration.BIRD_TWO);
		forBirds.put(String.valueOf(3), SuccessImageConfiguration.BIRD_THREE);
		forBirds.put(String.valueOf(4), SuccessImageConfiguration.BIRD_FOUR);
		forBirds.put(String.valueOf(5), SuccessImageConfiguration.BIRD_FIVE);
		forBirds.put(String.valueOf(6), SuccessImageConfiguration.BIRD_SIX);
		forBirds.put(String.valueOf(7), SuccessImageConfiguration.BIRD_SEVEN);
		forBirds.put(String.valueOf(8), SuccessImageConfiguration.BIRD_EIGHT);
		forBirds.put(String.valueOf(9), SuccessImageConfiguration.BIRD_NINE);
		forBirds.put(String.valueOf(10), SuccessImageConfiguration.BIRD_TEN);
		forBirds.put(String.valueOf(12), SuccessImageConfiguration.BIRD_TWELVE);
		forBirds.put(String.valueOf(14), SuccessImageConfiguration.BIRD_FOURTEEN);
		forBirds.put(String.valueOf(16), SuccessImageConfiguration.BIRD_SIXTEEN);
		forBirds.put(String.valueOf(18), SuccessImageConfiguration.BIRD_EIGHTEEN);

		successImageConfigurations.put(SuccessImageType.BIRD, forBirds);

		Map<String, SuccessImageConfiguration> forDucks = new HashMap<String, SuccessImageConfiguration>();
		forDucks.put(String.valueOf(1), SuccessImageConfiguration.DUCK_ONE);
		forDucks.put(String.valueOf(2), SuccessImageConfiguration.DUCK_TWO);
		forDucks.put(String.valueOf(3), SuccessImageConfiguration.DUCK_THREE);
		forDucks.put(String.valueOf(4), SuccessImageConfiguration.DUCK_FOUR);
		forDucks.put(String.valueOf(5), SuccessImageConfiguration.DUCK_FIVE);
		forDucks.put(String.valueOf(6), SuccessImageConfiguration.DUCK_SIX);
		forDucks.put(String.valueOf(7), SuccessImageConfiguration.DUCK_SEVEN);
		forDucks.put(String.valueOf(8), SuccessImageConfiguration.DUCK_EIGHT);
		forDucks.put(String.valueOf(9), SuccessImageConfiguration.DUCK_NINE);
		forDucks.put(String.valueOf(10), SuccessImageConfiguration.DUCK_TEN);
		forDucks.put(String.valueOf(12), SuccessImageConfiguration.DUCK_TWELVE);
		forDucks.put(String.valueOf(14), SuccessImageConfiguration.DUCK_FOURTEEN);
		forDucks.put(String.valueOf(16), SuccessImageConfiguration.DUCK_SIXTEEN);
		forDucks.put(String.valueOf(18), SuccessImageConfiguration.DUCK_EIGHTEEN);

		successImageConfigurations.put(SuccessImageType.DUCK, forDucks);

		Map<String, SuccessImageConfiguration> forKiwis = new HashMap<String, SuccessImageConfiguration>();
		forKiwis.put(String.valueOf(1), SuccessImageConfiguration.KIWI_ONE);
		forKiwis.put(String.valueOf(2), SuccessImageConfiguration.KIWI_TWO);
		forKiwis.put(String.valueOf(3), SuccessImageConfiguration.KIWI_THREE);
		forKiwis.put(String.valueOf(4), SuccessImageConfiguration.KIWI_FOUR);
		forKiwis.put(String.valueOf(5), SuccessImageConfiguration.KIWI_FIVE);
		forKiwis.put(String.valueOf(6), SuccessImageConfiguration.KIWI_SIX);
		forKiwis.put(String.valueOf(7), SuccessImageConfiguration.KIWI_SEVEN);
		forKiwis.put(String.valueOf(8), SuccessImageConfiguration.KIWI_EIGHT);
		forKiwis.put(String.valueOf(9), SuccessImageConfiguration.KIWI_NINE);
		forKiwis.put(String.valueOf(10), SuccessImageConfiguration.KIWI_TEN);
		forKiwis.put(String.valueOf(12), SuccessImageConfiguration.KIWI_TWELVE);
		forKiwis.put(String.valueOf(14), SuccessImageConfiguration.KIWI_FOURTEEN);
		forKiwis.put(String.valueOf(16), SuccessImageConfiguration.KIWI_SIXTEEN);
		forKiwis.put(String.valueOf(18), SuccessImageConfiguration.KIWI_EIGHTEEN);

		successImageConfigurations.put(SuccessImageType.KIWI, forKiwis);

		Map<String, SuccessImageConfiguration> forBunnies = new HashMap<String, SuccessImageConfiguration>();
		forBunnies.put(String.valueOf(1), SuccessImageConfiguration.BUNNY_ONE);
		forBunnies.put(String.valueOf(2), SuccessImageConfiguration.BUNNY_TWO);
		forBunnies.put(String.valueOf(3), SuccessImageConfiguration.BUNNY_THREE);
		forBunnies.put(String.valueOf(4), SuccessImageConfiguration.BUNNY_FOUR);
		forBunnies.put(String.valueOf(5), SuccessImageConfiguration.BUNNY_FIVE);
		forBunnies.put(String.valueOf(6), SuccessImageConfiguration.BUNNY_SIX);
		forBunnies.put(String.valueOf(7), SuccessImageConfiguration.BUNNY_SEVEN);
		forBunnies.put(String.valueOf(8), SuccessImageConfiguration.BUNNY_EIGHT);
		forBunnies.put(String.valueOf(9), SuccessImageConfiguration.BUNNY_NINE);
		forBunnies.put(String.valueOf(10), SuccessImageConfiguration.BUNNY_TEN);
		forBunnies.put(String.valueOf(12), SuccessImageConfiguration.BUNNY_TWELVE);
		forBunnies.put(String.valueOf(14), SuccessImageConfiguration.BUNNY_FOURTEEN);
		forBunnies.put(String.valueOf(16), SuccessImageConfiguration.BUNNY_SIXTEEN);
		forBunnies.put(String.valueOf(18), SuccessImageConfiguration.BUNNY_EIGHTEEN);

		successImageConfigurations.put(SuccessImageType.BUNNY, forBunnies);

		// With LEMON, the counting blocks cover every value in
		// SuccessImageType.getAllForPlaying(), so any randomly chosen playing type finds its inner
		// map here.
		Map<String, SuccessImageConfiguration> forLemons = new HashMap<String, SuccessImageConfiguration>();
		forLemons.put(String.valueOf(1), SuccessImageConfiguration.LEMON_ONE);
		forLemons.put(String.valueOf(2), SuccessImageConfiguration.LEMON_TWO);
		forLemons.put(String.valueOf(3), SuccessImageConfiguration.LEMON_THREE);
		forLemons.put(String.valueOf(4), SuccessImageConfiguration.LEMON_FOUR);
		forLemons.put(String.valueOf(5), SuccessImageConfiguration.LEMON_FIVE);
		forLemons.put(String.valueOf(6), SuccessImageConfiguration.LEMON_SIX);
		forLemons.put(String.valueOf(7), SuccessImageConfiguration.LEMON_SEVEN);
		forLemons.put(String.valueOf(8), SuccessImageConfiguration.LEMON_EIGHT);
		forLemons.put(String.valueOf(9), SuccessImageConfiguration.LEMON_NINE);
		forLemons.put(String.valueOf(10), SuccessImageConfiguration.LEMON_TEN);
		forLemons.put(String.valueOf(12), SuccessImageConfiguration.LEMON_TWELVE);
		forLemons.put(String.valueOf(14), SuccessImageConfiguration.LEMON_FOURTEEN);
		forLemons.put(String.valueOf(16), SuccessImageConfiguration.LEMON_SIXTEEN);
		forLemons.put(String.valueOf(18), SuccessImageConfiguration.LEMON_EIGHTEEN);

		successImageConfigurations.put(SuccessImageType.LEMON, forLemons);

		// Operator images are keyed by their own ids rather than by counts; each of the six
		// entries pairs an operator IndividualImageConfiguration with the
		// SuccessImageConfiguration constant of the same name.
		Map<String, SuccessImageConfiguration> forOperators = new HashMap<String, SuccessImageConfiguration>();
		forOperators.put(IndividualImageConfiguration.PLUS.getId(), SuccessImageConfiguration.PLUS);
		forOperators.put(IndividualImageConfiguration.MINUS.getId(), SuccessImageConfiguration.MINUS);
		forOperators.put(IndividualImageConfiguration.MULTIPLY.getId(), SuccessImageConfiguration.MULTIPLY);
		forOperators.put(IndividualImageConfiguration.DIVIDE.getId(), SuccessImageConfiguration.DIVIDE);
		forOperators.put(IndividualImageConfiguration.EQUALS.getId(), SuccessImageConfiguration.EQUALS);
		forOperators.put(IndividualImageConfiguration.COMMA.getId(), SuccessImageConfiguration.COMMA);
		// OPERATOR is left out of SuccessImageType's playing list, so this map is reached through
		// the isOperator branch below or when OPERATOR is passed explicitly.
		successImageConfigurations.put(SuccessImageType.OPERATOR, forOperators);
	}

	/**
	 * Returns the configuration for one image under the chosen type, or null when the selected
	 * inner map lacks the image's id. Example: a counting image with id "3" under LADYBIRD gives
	 * LADYBIRD_THREE, while an operator image gives its operator configuration whatever imageType
	 * is passed.
	 */
	public SuccessImageConfiguration getSuccessImageConfigurationFor(
			SuccessImageType imageType,
			final IndividualImageConfiguration individualImageConfiguration) {
		Map<String, SuccessImageConfiguration> map;
		// The check is made on the individual configuration, not on imageType, so an operator
		// image always reads the OPERATOR map; individualImageConfiguration must therefore be
		// non-null.
		if (individualImageConfiguration.isOperator()) {
			map = successImageConfigurations.get(SuccessImageType.OPERATOR);
		} else {
			// For a counting image, imageType must be non-null; a null type leaves map null, and
			// the next line then throws NullPointerException.
			map = successImageConfigurations.get(imageType);
		}
		// Matching uses string equality, so the id must match the stored text exactly: "12" finds
		// the twelve entry, but "012" would not.
		return map.get(individualImageConfiguration.getId());
	}

}
