/*
 * Catalogs every number and operator tile the games can show. Each constant bundles enabled,
 * disabled and glow drawables, a sound resource with its play duration in milliseconds, and a text
 * id. The id is what identifies a tile's value: the "1" variants repeat the base constant, and the
 * UNKNOWN variants differ only in a placeholder disabled image, yet all of them share one id.
 * Helper methods split the constants into operators, one-character "easy" numbers and
 * multi-character "hard" numbers.
 */
package au.com.veltelor.android.math.ui.game;

import au.com.veltelor.android.math.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum IndividualImageConfiguration {

    /**
     * Constructor argument order is enabled image, disabled image, glow image, sound resource,
     * sound duration in ms, and id.
     */
    ONE(R.drawable.number_01_on, R.drawable.number_01_off, R.drawable.number_01_glow, R.raw.number_01, 500, "1"),
    ONE1(R.drawable.number_01_on, R.drawable.number_01_off, R.drawable.number_01_glow, R.raw.number_01, 500, "1"),
	/**
	 * UNKNOWN constants swap only the disabled image for a placeholder; the single-digit
	 * placeholder differs from the two-digit one used from TEN onward.
	 */
	ONE_UNKNOWN(R.drawable.number_01_on, R.drawable.number_unknown, R.drawable.number_01_glow, R.raw.number_01, 500, "1"),

	TWO(R.drawable.number_02_on, R.drawable.number_02_off, R.drawable.number_02_glow, R.raw.number_02, 500, "2"),
	TWO1(R.drawable.number_02_on, R.drawable.number_02_off, R.drawable.number_02_glow, R.raw.number_02, 500, "2"),
	TWO_UNKNOWN(R.drawable.number_02_on, R.drawable.number_unknown, R.drawable.number_02_glow, R.raw.number_02, 500, "2"),

	THREE(R.drawable.number_03_on, R.drawable.number_03_off, R.drawable.number_03_glow, R.raw.number_03, 500, "3"),
	THREE1(R.drawable.number_03_on, R.drawable.number_03_off, R.drawable.number_03_glow, R.raw.number_03, 500, "3"),
	THREE_UNKNOWN(R.drawable.number_03_on, R.drawable.number_unknown, R.drawable.number_03_glow, R.raw.number_03, 500, "3"),

	FOUR(R.drawable.number_04_on, R.drawable.number_04_off, R.drawable.number_04_glow, R.raw.number_04, 500, "4"),
	FOUR_UNKNOWN(R.drawable.number_04_on, R.drawable.number_unknown, R.drawable.number_04_glow, R.raw.number_04, 500, "4"),
	FOUR1(R.drawable.number_04_on, R.drawable.number_04_off, R.drawable.number_04_glow, R.raw.number_04, 500, "4"),

	FIVE(R.drawable.number_05_on, R.drawable.number_05_off, R.drawable.number_05_glow, R.raw.number_05, 500, "5"),
	FIVE_UNKNOWN(R.drawable.number_05_on, R.drawable.number_unknown, R.drawable.number_05_glow, R.raw.number_05, 500, "5"),
	FIVE1(R.drawable.number_05_on, R.drawable.number_05_off, R.drawable.number_05_glow, R.raw.number_05, 500, "5"),

	SIX(R.drawable.number_06_on, R.drawable.number_06_off, R.drawable.number_06_glow, R.raw.number_06, 500, "6"),
	SIX_UNKNOWN(R.drawable.number_06_on, R.drawable.number_unknown, R.drawable.number_06_glow, R.raw.number_06, 500, "6"),
	SIX1(R.drawable.number_06_on, R.drawable.number_06_off, R.drawable.number_06_glow, R.raw.number_06, 500, "6"),

	SEVEN(R.drawable.number_07_on, R.drawable.number_07_off, R.drawable.number_07_glow, R.raw.number_07, 800, "7"),
	SEVEN_UNKNOWN(R.drawable.number_07_on, R.drawable.number_unknown, R.drawable.number_07_glow, R.raw.number_07, 800, "7"),
	SEVEN1(R.drawable.number_07_on, R.drawable.number_07_off, R.drawable.number_07_glow, R.raw.number_07, 800, "7"),

	EIGHT(R.drawable.number_08_on, R.drawable.number_08_off, R.drawable.number_08_glow, R.raw.number_08, 500, "8"),
	EIGHT_UNKNOWN(R.drawable.number_08_on, R.drawable.number_unknown, R.drawable.number_08_glow, R.raw.number_08, 500, "8"),
	EIGHT1(R.drawable.number_08_on, R.drawable.number_08_off, R.drawable.number_08_glow, R.raw.number_08, 500, "8"),

	NINE(R.drawable.number_09_on, R.drawable.number_09_off, R.drawable.number_09_glow, R.raw.number_09, 500, "9"),
	NINE_UNKNOWN(R.drawable.number_09_on, R.drawable.number_unknown, R.drawable.number_09_glow, R.raw.number_09, 500, "9"),
	NINE1(R.drawable.number_09_on, R.drawable.number_09_off, R.drawable.number_09_glow, R.raw.number_09, 500, "9"),

	TEN(R.drawable.number_10_on, R.drawable.number_10_off, R.drawable.number_10_glow, R.raw.number_10, 500, "10"),
	TEN_UNKNOWN(R.drawable.number_10_on, R.drawable.number_unknown_double_digits, R.drawable.number_10_glow, R.raw.number_10, 500, "10"),

	TWELVE(R.drawable.number_12_on, R.drawable.number_12_off, R.drawable.number_12_glow, R.raw.number_12, 500, "12"),
	TWELVE_UNKNOWN(R.drawable.number_12_on, R.drawable.number_unknown_double_digits, R.drawable.number_12_glow, R.raw.number_12, 500, "12"),

	FOURTEEN(R.drawable.number_14_on, R.drawable.number_14_off, R.drawable.number_14_glow, R.raw.number_14, 700, "14"),
	FOURTEEN_UNKNOWN(R.drawable.number_14_on, R.drawable.number_unknown_double_digits, R.drawable.number_14_glow, R.raw.number_14, 700, "14"),

	SIXTEEN(R.drawable.number_16_on, R.drawable.number_16_off, R.drawable.number_16_glow, R.raw.number_16, 700, "16"),
	SIXTEEN_UNKNOWN(R.drawable.number_16_on, R.drawable.number_unknown_double_digits, R.drawable.number_16_glow, R.raw.number_16, 700, "16"),

	EIGHTEEN(R.drawable.number_18_on, R.drawable.number_18_off, R.drawable.number_18_glow, R.raw.number_18, 700, "18"),
	EIGHTEEN_UNKNOWN(R.drawable.number_18_on, R.drawable.number_unknown_double_digits, R.drawable.number_18_glow, R.raw.number_18, 700, "18"),

	/**
	 * The comma uses the same drawable for all three states and an empty sound resource, with a
	 * short 350 ms duration.
	 */
	COMMA(R.drawable.operator_comma, R.drawable.operator_comma, R.drawable.operator_comma, R.raw.empty_sound, 350, ","),

	PLUS(R.drawable.number_plus_on, R.drawable.number_plus_off, R.drawable.number_plus_glow, R.raw.operator_plus, 800, "+"),
	MINUS(R.drawable.number_minus_on, R.drawable.number_minus_off, R.drawable.number_minus_glow, R.raw.operator_minus, 1000, "-"),
	MULTIPLY(R.drawable.numbers_multiply_on, R.drawable.numbers_multiply_off, R.drawable.numbers_multiply_glow, R.raw.operator_multiply, 800, "*"),
	DIVIDE(R.drawable.number_division_on, R.drawable.number_division_off, R.drawable.number_division_glow, R.raw.operator_division, 1200, "/"),
	EQUALS(R.drawable.number_equals_on, R.drawable.number_equals_off, R.drawable.number_equals_glow, R.raw.operator_equals, 1000, "=");
    
    private final int enabledImage;
    private final int disabledImage;
    private final int glowImage;
	private final int soundResource;
	private final int soundDurationInMilliseconds;
    private final String id;
	
	/**
	 * Collects every constant that is not in OPERATORS, in declaration order. Duplicate and
	 * UNKNOWN variants are included, so the value 1 appears three times.
	 */
	public static List<IndividualImageConfiguration> getNumbers() {
		List<IndividualImageConfiguration> result = new ArrayList<>();
		for (IndividualImageConfiguration config : values()) {
			if (!config.isOperator()) {
				result.add(config);
			}
		}
		return result;
	}
	
	/**
	 * Hard numbers have ids longer than one character, for example "10" or "18". Operators such as
	 * "+" are excluded by the operator check.
	 */
	public boolean isHardNumber() {
		boolean isLongNumber = getId().length() > 1;
		boolean isOperator = isOperator();

		return !isOperator && isLongNumber;
	}
	
	/**
	 * Easy numbers have one-character ids, "1" through "9". Operators also have one-character ids,
	 * so the operator check is what keeps them out.
	 */
	public boolean isEasyNumber() {
		boolean isShortNumber = getId().length() == 1;
		boolean isOperator = isOperator();
		
		return !isOperator && isShortNumber;
	}

    /**
     * This static set is initialized after all enum constants exist, which is why it can list
     * them. The constructor must never call isOperator, because the set is still null while
     * constants are being built.
     */
    private static final Set<IndividualImageConfiguration> OPERATORS = new HashSet<>(Arrays.asList(
            COMMA,
            PLUS,
            MINUS,
            MULTIPLY,
            DIVIDE,
            EQUALS
    ));
	
    boolean isOperator() {
    	return OPERATORS.contains(this);
	}

	private IndividualImageConfiguration(int enabledImage, int disabledImage, int glowImage, int soundResource, int soundDurationInMilliseconds, String id) {
		this.enabledImage = enabledImage;
		this.disabledImage = disabledImage;
		this.glowImage = glowImage;
		this.soundResource = soundResource;
		this.soundDurationInMilliseconds = soundDurationInMilliseconds;
		this.id = id;
	}

    /**
     * Compares ids, not identity. TWO, TWO1 and TWO_UNKNOWN are therefore equivalent, while TWO
     * and TWELVE are not.
     */
    public boolean isEquivalent(IndividualImageConfiguration other) {
        String otherId = other.getId();
        return id.equals(otherId);
    }
	
	public String getId() {
		return id;
	}

	public int getSoundDurationInMilliseconds() {
		return soundDurationInMilliseconds;
	}

	public int getGlowImage() {
		return glowImage;
	}
	
	public int getSoundResource() {
		return soundResource;
	}
	
	public int getEnabledImage() {
		return enabledImage;
	}
	
    public int getDisabledImage() {
    	return disabledImage;
    }
	
}
