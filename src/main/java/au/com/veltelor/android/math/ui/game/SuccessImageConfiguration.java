/*
 * Catalogues the pictures the game can show for a counted answer or an operator symbol. Each
 * constant pairs its drawable IDs with an enum-level duration, a category and an ordered list of
 * sounds. There are counting entries for seven object categories at counts 1 to 10, 12, 14, 16 and
 * 18, and operator entries for a comma, four arithmetic symbols and equals. Each constant's sound
 * list is built once, during enum initialisation, from the nested SuccessImageSoundConfiguration.
 * That class takes its resource and length either from an IndividualImageConfiguration (the number
 * or symbol) or from a SuccessImageType (the singular or plural noun). Callers read the values
 * through plain getters, and no setter exists, so the drawables, durations and categories stay
 * fixed once the enum is loaded.
 */
package au.com.veltelor.android.math.ui.game;

import au.com.veltelor.android.math.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Constant order fixes values() and ordinal(). Counts run upward inside each category, the
 * categories follow one another from ORANGE to LEMON, and the operators come last. Code that
 * indexes values() or stores ordinals therefore relies on this order. Constructor arguments are
 * positional, in a different order from the field declarations, so check the constructor signature
 * before adding or reordering an entry.
 */
public enum SuccessImageConfiguration {

    /**
     * Count one is the only count built with asSingular, so its second sound is the singular noun.
     * Every other counting entry in each category passes asPlural instead. The sound list here is
     * [number sound for ONE, singular orange sound], in that order.
     */
    ORANGE_ONE(R.drawable.success_image_orange_01, R.drawable.success_image_orange_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.ORANGE)),
    /**
     * Arguments line up with the constructor as: main drawable, minus drawable, padding drawable,
     * enum-level duration, category, then the sound varargs. The padding drawable depends on the
     * count alone (padding_02 here), so all seven TWO constants share the same padding resource.
     */
    ORANGE_TWO(R.drawable.success_image_orange_02, R.drawable.success_image_orange_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    /**
     * The IndividualImageConfiguration argument has to agree with the constant's count (THREE
     * here), along with the _03 drawable suffix and padding_03. These are kept in step by hand,
     * because nothing in the code checks them against each other.
     */
    ORANGE_THREE(R.drawable.success_image_orange_03, R.drawable.success_image_orange_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_FOUR(R.drawable.success_image_orange_04, R.drawable.success_image_orange_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_FIVE(R.drawable.success_image_orange_05, R.drawable.success_image_orange_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_SIX(R.drawable.success_image_orange_06, R.drawable.success_image_orange_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_SEVEN(R.drawable.success_image_orange_07, R.drawable.success_image_orange_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_EIGHT(R.drawable.success_image_orange_08, R.drawable.success_image_orange_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_NINE(R.drawable.success_image_orange_09, R.drawable.success_image_orange_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    /**
     * TEN ends the consecutive run of counts. It still takes the plural noun and has its own
     * _10_minus drawable.
     */
    ORANGE_TEN(R.drawable.success_image_orange_10, R.drawable.success_image_orange_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),

    /**
     * Above ten the counts step by two: 12, 14, 16 and 18. No constant in any category carries a
     * count of 11, 13, 15 or 17, so a lookup for one of those numbers finds no entry in this enum.
     */
    ORANGE_TWELVE(R.drawable.success_image_orange_12, R.drawable.success_image_orange_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_FOURTEEN(R.drawable.success_image_orange_14, R.drawable.success_image_orange_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    ORANGE_SIXTEEN(R.drawable.success_image_orange_16, R.drawable.success_image_orange_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),
    /**
     * Eighteen is the one counting entry per category whose minus slot holds
     * R.drawable.transparent rather than a count-specific _minus drawable. getImageResourceMinus
     * on any of the seven EIGHTEEN constants returns that transparent resource.
     */
    ORANGE_EIGHTEEN(R.drawable.success_image_orange_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.ORANGE,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.ORANGE)),

    /**
     * The ladybird block repeats the orange layout count for count. It uses the same padding
     * drawables, the same 1500 ms enum duration and the same IndividualImageConfiguration per
     * count; only the image drawables and the SuccessImageType change.
     */
    LADYBIRD_ONE(R.drawable.success_image_ladybird_01, R.drawable.success_image_ladybird_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.LADYBIRD)),
    LADYBIRD_TWO(R.drawable.success_image_ladybird_02, R.drawable.success_image_ladybird_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_THREE(R.drawable.success_image_ladybird_03, R.drawable.success_image_ladybird_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_FOUR(R.drawable.success_image_ladybird_04, R.drawable.success_image_ladybird_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_FIVE(R.drawable.success_image_ladybird_05, R.drawable.success_image_ladybird_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_SIX(R.drawable.success_image_ladybird_06, R.drawable.success_image_ladybird_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_SEVEN(R.drawable.success_image_ladybird_07, R.drawable.success_image_ladybird_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_EIGHT(R.drawable.success_image_ladybird_08, R.drawable.success_image_ladybird_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_NINE(R.drawable.success_image_ladybird_09, R.drawable.success_image_ladybird_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_TEN(R.drawable.success_image_ladybird_10, R.drawable.success_image_ladybird_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),

    LADYBIRD_TWELVE(R.drawable.success_image_ladybird_12, R.drawable.success_image_ladybird_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_FOURTEEN(R.drawable.success_image_ladybird_14, R.drawable.success_image_ladybird_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    LADYBIRD_SIXTEEN(R.drawable.success_image_ladybird_16, R.drawable.success_image_ladybird_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),
    /**
     * As in every category, eighteen pairs the transparent minus drawable with padding_18 and the
     * plural noun.
     */
    LADYBIRD_EIGHTEEN(R.drawable.success_image_ladybird_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.LADYBIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LADYBIRD)),

    BIRD_ONE(R.drawable.success_image_bird_01, R.drawable.success_image_bird_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.BIRD)),
    BIRD_TWO(R.drawable.success_image_bird_02, R.drawable.success_image_bird_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    /**
     * Worked example: getSoundResources() for BIRD_THREE returns two items. The first is built
     * from IndividualImageConfiguration.THREE and carries THREE's sound ID and length. The second
     * is asPlural(BIRD), carrying BIRD.getPlural() and BIRD's own length.
     * getSoundDurationInMilliseconds() on the constant itself still returns 1500, which is
     * independent of both.
     */
    BIRD_THREE(R.drawable.success_image_bird_03, R.drawable.success_image_bird_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_FOUR(R.drawable.success_image_bird_04, R.drawable.success_image_bird_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_FIVE(R.drawable.success_image_bird_05, R.drawable.success_image_bird_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_SIX(R.drawable.success_image_bird_06, R.drawable.success_image_bird_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_SEVEN(R.drawable.success_image_bird_07, R.drawable.success_image_bird_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_EIGHT(R.drawable.success_image_bird_08, R.drawable.success_image_bird_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_NINE(R.drawable.success_image_bird_09, R.drawable.success_image_bird_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_TEN(R.drawable.success_image_bird_10, R.drawable.success_image_bird_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),

    BIRD_TWELVE(R.drawable.success_image_bird_12, R.drawable.success_image_bird_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_FOURTEEN(R.drawable.success_image_bird_14, R.drawable.success_image_bird_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_SIXTEEN(R.drawable.success_image_bird_16, R.drawable.success_image_bird_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),
    BIRD_EIGHTEEN(R.drawable.success_image_bird_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.BIRD,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BIRD)),

    /**
     * Each counting constant passes exactly two sound configurations, so
     * getSoundResources().size() is 2 for every ORANGE through LEMON entry. For the operator
     * entries it is 1.
     */
    DUCK_ONE(R.drawable.success_image_duck_01, R.drawable.success_image_duck_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.DUCK)),
    DUCK_TWO(R.drawable.success_image_duck_02, R.drawable.success_image_duck_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_THREE(R.drawable.success_image_duck_03, R.drawable.success_image_duck_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_FOUR(R.drawable.success_image_duck_04, R.drawable.success_image_duck_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_FIVE(R.drawable.success_image_duck_05, R.drawable.success_image_duck_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_SIX(R.drawable.success_image_duck_06, R.drawable.success_image_duck_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_SEVEN(R.drawable.success_image_duck_07, R.drawable.success_image_duck_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_EIGHT(R.drawable.success_image_duck_08, R.drawable.success_image_duck_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_NINE(R.drawable.success_image_duck_09, R.drawable.success_image_duck_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_TEN(R.drawable.success_image_duck_10, R.drawable.success_image_duck_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),

    DUCK_TWELVE(R.drawable.success_image_duck_12, R.drawable.success_image_duck_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_FOURTEEN(R.drawable.success_image_duck_14, R.drawable.success_image_duck_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_SIXTEEN(R.drawable.success_image_duck_16, R.drawable.success_image_duck_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),
    DUCK_EIGHTEEN(R.drawable.success_image_duck_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.DUCK,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.DUCK)),

    /**
     * Drawable arguments are int resource IDs from the generated R class, and this enum stores
     * them without resolving them. A drawable that no longer exists therefore shows up as a
     * compile error on its R.drawable reference, not as a failure here at runtime.
     */
    KIWI_ONE(R.drawable.success_image_kiwis_01, R.drawable.success_image_kiwis_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.KIWI)),
    KIWI_TWO(R.drawable.success_image_kiwis_02, R.drawable.success_image_kiwis_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_THREE(R.drawable.success_image_kiwis_03, R.drawable.success_image_kiwis_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_FOUR(R.drawable.success_image_kiwis_04, R.drawable.success_image_kiwis_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_FIVE(R.drawable.success_image_kiwis_05, R.drawable.success_image_kiwis_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_SIX(R.drawable.success_image_kiwis_06, R.drawable.success_image_kiwis_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_SEVEN(R.drawable.success_image_kiwis_07, R.drawable.success_image_kiwis_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_EIGHT(R.drawable.success_image_kiwis_08, R.drawable.success_image_kiwis_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_NINE(R.drawable.success_image_kiwis_09, R.drawable.success_image_kiwis_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_TEN(R.drawable.success_image_kiwis_10, R.drawable.success_image_kiwis_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),

    KIWI_TWELVE(R.drawable.success_image_kiwis_12, R.drawable.success_image_kiwis_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_FOURTEEN(R.drawable.success_image_kiwis_14, R.drawable.success_image_kiwis_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_SIXTEEN(R.drawable.success_image_kiwis_16, R.drawable.success_image_kiwis_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),
    KIWI_EIGHTEEN(R.drawable.success_image_kiwis_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.KIWI,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.KIWI)),

    /**
     * Constants are built during enum class initialisation, so asSingular(BUNNY) and the
     * SuccessImageType getters it calls run at that moment. An exception inside them would surface
     * as an initialisation error for the whole enum, not just for this one constant.
     */
    BUNNY_ONE(R.drawable.success_image_bunny_01, R.drawable.success_image_bunny_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.BUNNY)),
    BUNNY_TWO(R.drawable.success_image_bunny_02, R.drawable.success_image_bunny_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_THREE(R.drawable.success_image_bunny_03, R.drawable.success_image_bunny_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_FOUR(R.drawable.success_image_bunny_04, R.drawable.success_image_bunny_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_FIVE(R.drawable.success_image_bunny_05, R.drawable.success_image_bunny_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_SIX(R.drawable.success_image_bunny_06, R.drawable.success_image_bunny_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_SEVEN(R.drawable.success_image_bunny_07, R.drawable.success_image_bunny_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_EIGHT(R.drawable.success_image_bunny_08, R.drawable.success_image_bunny_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_NINE(R.drawable.success_image_bunny_09, R.drawable.success_image_bunny_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_TEN(R.drawable.success_image_bunny_10, R.drawable.success_image_bunny_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),

    BUNNY_TWELVE(R.drawable.success_image_bunny_12, R.drawable.success_image_bunny_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_FOURTEEN(R.drawable.success_image_bunny_14, R.drawable.success_image_bunny_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_SIXTEEN(R.drawable.success_image_bunny_16, R.drawable.success_image_bunny_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),
    BUNNY_EIGHTEEN(R.drawable.success_image_bunny_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.BUNNY,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.BUNNY)),

    /**
     * Within a category, a constant's position follows the list 1–10, 12, 14, 16, 18. For example,
     * LEMON_TWELVE sits 10 places after LEMON_ONE, not 11, because no eleven entry exists.
     */
    LEMON_ONE(R.drawable.success_image_lemons_01, R.drawable.success_image_lemons_01_minus, R.drawable.success_image_padding_01, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.ONE),
            SuccessImageSoundConfiguration.asSingular(SuccessImageType.LEMON)),
    LEMON_TWO(R.drawable.success_image_lemons_02, R.drawable.success_image_lemons_02_minus, R.drawable.success_image_padding_02, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWO),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_THREE(R.drawable.success_image_lemons_03, R.drawable.success_image_lemons_03_minus, R.drawable.success_image_padding_03, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.THREE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_FOUR(R.drawable.success_image_lemons_04, R.drawable.success_image_lemons_04_minus, R.drawable.success_image_padding_04, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOUR),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_FIVE(R.drawable.success_image_lemons_05, R.drawable.success_image_lemons_05_minus, R.drawable.success_image_padding_05, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FIVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_SIX(R.drawable.success_image_lemons_06, R.drawable.success_image_lemons_06_minus, R.drawable.success_image_padding_06, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIX),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_SEVEN(R.drawable.success_image_lemons_07, R.drawable.success_image_lemons_07_minus, R.drawable.success_image_padding_07, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SEVEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_EIGHT(R.drawable.success_image_lemons_08, R.drawable.success_image_lemons_08_minus, R.drawable.success_image_padding_08, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHT),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_NINE(R.drawable.success_image_lemons_09, R.drawable.success_image_lemons_09_minus, R.drawable.success_image_padding_09, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.NINE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_TEN(R.drawable.success_image_lemons_10, R.drawable.success_image_lemons_10_minus, R.drawable.success_image_padding_10, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),

    LEMON_TWELVE(R.drawable.success_image_lemons_12, R.drawable.success_image_lemons_12_minus, R.drawable.success_image_padding_12, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.TWELVE),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_FOURTEEN(R.drawable.success_image_lemons_14, R.drawable.success_image_lemons_14_minus, R.drawable.success_image_padding_14, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.FOURTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_SIXTEEN(R.drawable.success_image_lemons_16, R.drawable.success_image_lemons_16_minus, R.drawable.success_image_padding_16, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.SIXTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    LEMON_EIGHTEEN(R.drawable.success_image_lemons_18, R.drawable.transparent, R.drawable.success_image_padding_18, 1500, SuccessImageType.LEMON,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EIGHTEEN),
            SuccessImageSoundConfiguration.asPlural(SuccessImageType.LEMON)),
    // all operators use the operator type

    COMMA(R.drawable.operator_comma, R.drawable.operator_comma, R.drawable.operator_comma, 300, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.COMMA)),

    /**
     * Operator entries carry a single sound, taken from the IndividualImageConfiguration for the
     * symbol, and have no singular or plural noun. PLUS uses one drawable in all three image
     * slots. Its enum-level duration is 1000 ms, against 1500 for counting entries and 300 for
     * COMMA.
     */
    PLUS(R.drawable.number_plus_transparent, R.drawable.number_plus_transparent, R.drawable.number_plus_transparent, 1000, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.PLUS)),
    MINUS(R.drawable.number_minus_transparent, R.drawable.number_plus_transparent, R.drawable.number_minus_transparent, 1000, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.MINUS)),
    /**
     * The symbol's IndividualImageConfiguration supplies both the sound ID and its length, while
     * the 1000 ms value passed here is kept separately on the constant.
     */
    MULTIPLY(R.drawable.numbers_multiply_transparent, R.drawable.number_plus_transparent, R.drawable.numbers_multiply_transparent, 1000, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.MULTIPLY)),
    DIVIDE(R.drawable.number_division_transparent, R.drawable.number_plus_transparent, R.drawable.number_division_transparent, 1000, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.DIVIDE)),
    /**
     * Java allows the comma after the last constant. The semicolon then closes the constant list
     * so that fields and methods can follow.
     */
    EQUALS(R.drawable.number_equals_transparent, R.drawable.number_plus_transparent, R.drawable.number_equals_transparent, 1000, SuccessImageType.OPERATOR,
            new SuccessImageSoundConfiguration(IndividualImageConfiguration.EQUALS)),;

    /**
     * Drawable ID of the picture in its normal form, returned by getImageResource.
     */
    private final int imageResource;
    /**
     * Drawable ID of the minus variant of the picture. For the eighteen counts this is
     * R.drawable.transparent.
     */
    private final int imageResourceMinus;
    /**
     * Ordered sounds for this constant: for counts, the number sound then the noun; for operators,
     * a single symbol sound. The list is built once in the constructor and never reassigned. final
     * fixes only the reference, not the list's contents.
     */
    private final List<SuccessImageSoundConfiguration> soundResources;
    /**
     * Padding drawable ID, chosen by count so that entries of equal count share it. In the
     * operator entries it is the same ID as the main drawable.
     */
    private final int imagePadding;
    /**
     * Category of the entry. It is OPERATOR for the six symbol constants and one of the seven
     * object categories for the rest.
     */
    private final SuccessImageType imageType;
    /**
     * Enum-level duration held as an int: 1500, 1000 or 300 in the constants above. It is separate
     * from the long durations stored on each SuccessImageSoundConfiguration and is not derived
     * from them.
     */
    private final int soundDurationInMilliseconds;

    /**
     * Enum constructors are implicitly private, so these values can only come from the constant
     * list above. Any number of sound configurations may follow the category, including none.
     */
    SuccessImageConfiguration(int imageResource, int imageResourceMinus, int padding, int soundDurationInMilliseconds, SuccessImageType imageType, SuccessImageSoundConfiguration... soundResources) {
        this.imageResource = imageResource;
        this.imageResourceMinus = imageResourceMinus;
        // Arrays.asList wraps the varargs array, and the copy into a new ArrayList gives a
        // growable list whose order matches the argument order. With no sound arguments the list
        // is simply empty, not null.
        this.soundResources = new ArrayList<>(Arrays.asList(soundResources));
        this.imagePadding = padding;
        this.imageType = imageType;
        this.soundDurationInMilliseconds = soundDurationInMilliseconds;
    }

    /**
     * Returns the minus drawable stored at construction. For the eighteen counts this is the
     * transparent resource, not a count-specific _minus drawable.
     */
    public int getImageResourceMinus() {
        return imageResourceMinus;
    }

    /**
     * Returns a drawable resource ID, not a size in pixels, even though it is an int.
     */
    public int getImagePadding() {
        return imagePadding;
    }

    /**
     * Returns the enum-level int duration of 1500, 1000 or 300 ms. The length of each individual
     * sound lives on its SuccessImageSoundConfiguration instead.
     */
    public int getSoundDurationInMilliseconds() {
        return soundDurationInMilliseconds;
    }

    /**
     * Main drawable ID. For the operator constants it equals getImagePadding.
     */
    public int getImageResource() {
        return imageResource;
    }

    /**
     * Returns the stored list instance itself, not a copy. Every caller of this constant shares it
     * for the life of the process, so any add or remove through it changes what later callers see.
     */
    public List<SuccessImageSoundConfiguration> getSoundResources() {
        return soundResources;
    }

    /**
     * Category of the constant, usable for grouping. For example, all fourteen ORANGE_ constants
     * return SuccessImageType.ORANGE.
     */
    public SuccessImageType getImageType() {
        return imageType;
    }

    /**
     * Pairs a sound resource ID with its length in milliseconds; both are final and have no
     * setters. It is static nested so that enum constants can create instances during their own
     * initialisation without an outer instance.
     */
    public static class SuccessImageSoundConfiguration {
        /**
         * Sound resource ID as an int, copied from either an IndividualImageConfiguration or a
         * SuccessImageType.
         */
        private final int soundResource;
        /**
         * Length of this one sound in milliseconds. It is taken from the same source object as
         * soundResource, so the two stay paired.
         */
        private final long soundDurationInMilliseconds;

        /**
         * Builds the plural-noun sound for a category, with the resource from getPlural() and the
         * length from the category's getSoundDurationInMilliseconds(). The constants above use it
         * for every count from two upward.
         */
        public static SuccessImageSoundConfiguration asPlural(SuccessImageType successImageType) {
            return new SuccessImageSoundConfiguration(successImageType.getPlural(), successImageType.getSoundDurationInMilliseconds());
        }

        /**
         * Same as asPlural but reads getSingular(); the constants above use it only for count one.
         * The length comes from the same category getter as asPlural, so a category's singular and
         * plural sounds share one duration.
         */
        public static SuccessImageSoundConfiguration asSingular(SuccessImageType successImageType) {
            return new SuccessImageSoundConfiguration(successImageType.getSingular(), successImageType.getSoundDurationInMilliseconds());
        }

        /**
         * Public route for number and symbol sounds. It delegates to the private constructor with
         * the resource and length read from the given IndividualImageConfiguration. A null
         * argument throws NullPointerException on the first getter call, before any field is set.
         */
        public SuccessImageSoundConfiguration(IndividualImageConfiguration imageConfiguration) {
            this(imageConfiguration.getSoundResource(), imageConfiguration.getSoundDurationInMilliseconds());
        }

        /**
         * Private, so outside code can build instances only through the three routes above. That
         * keeps each resource ID and its length drawn from the same source.
         */
        private SuccessImageSoundConfiguration(int soundResource, long soundDurationInMilliseconds) {
            this.soundResource = soundResource;
            this.soundDurationInMilliseconds = soundDurationInMilliseconds;
        }

        /**
         * Sound resource ID for this step of the constant's sound list.
         */
        public int getSoundResource() {
            return soundResource;
        }

        /**
         * Length in milliseconds for this step, exactly as stored at construction.
         */
        public long getSoundDurationInMilliseconds() {
            return soundDurationInMilliseconds;
        }
    }
}
