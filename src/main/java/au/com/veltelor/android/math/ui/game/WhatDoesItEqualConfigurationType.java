/*
 * Holds a fixed set of addition and subtraction questions, each stored as an ordered list of five
 * IndividualImageConfiguration values: left operand, operator, right operand, EQUALS, and a final
 * entry whose name ends in _UNKNOWN. For example, TWO_MINUS_ONE holds TWO, MINUS, ONE, EQUALS,
 * ONE_UNKNOWN. Each constant builds its list once when the enum class initialises, and the
 * ScreenConfigurationType methods getImageConfigurations and getOperator hand that list out
 * unchanged. The static getHard and getEasy walk values() in declaration order and split the
 * constants using isHard, which marks a constant hard once any of its five images has an id longer
 * than one character. No state changes after initialisation; the only data shared with callers is
 * each constant's list.
 */
package au.com.veltelor.android.math.ui.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum WhatDoesItEqualConfigurationType implements ScreenConfigurationType {
    /**
     * Subtractions of ONE come first. The declaration order set here is the order values()
     * returns, so it is also the order of the lists built by getHard and getEasy. In every
     * constant below the operator sits at index 1, which getOperator relies on; TWO_MINUS_ONE, for
     * example, puts MINUS at position 1 between TWO and ONE.
     */
    TWO_MINUS_ONE(IndividualImageConfiguration.TWO, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    THREE_MINUS_ONE(IndividualImageConfiguration.THREE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    FOUR_MINUS_ONE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    FIVE_MINUS_ONE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    SIX_MINUS_ONE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    SEVEN_MINUS_ONE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    EIGHT_MINUS_ONE(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    NINE_MINUS_ONE(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    TEN_MINUS_ONE(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),

    /**
     * Subtractions of TWO take left operands THREE through TEN and then the even operands TWELVE
     * to EIGHTEEN, so each result is two below the left operand. For example, EIGHTEEN minus TWO
     * lists SIXTEEN_UNKNOWN as its fifth entry.
     */
    THREE_MINUS_TWO(IndividualImageConfiguration.THREE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    FOUR_MINUS_TWO(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    FIVE_MINUS_TWO(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    SIX_MINUS_TWO(IndividualImageConfiguration.SIX, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    SEVEN_MINUS_TWO(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    EIGHT_MINUS_TWO(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    NINE_MINUS_TWO(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    TEN_MINUS_TWO(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    TWELVE_MINUS_TWO(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    FOURTEEN_MINUS_TWO(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    SIXTEEN_MINUS_TWO(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    EIGHTEEN_MINUS_TWO(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),

    /**
     * Subtractions of THREE use left operands FOUR through TEN only, so the smallest result in the
     * group is ONE_UNKNOWN (FOUR minus THREE) and the largest is SEVEN_UNKNOWN (TEN minus THREE).
     */
    FOUR_MINUS_THREE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    FIVE_MINUS_THREE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    SIX_MINUS_THREE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    SEVEN_MINUS_THREE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    EIGHT_MINUS_THREE(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    NINE_MINUS_THREE(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    TEN_MINUS_THREE(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),

    /**
     * Subtractions of FOUR cover left operands FIVE through TEN, then the even operands TWELVE to
     * EIGHTEEN. For example, TWELVE minus FOUR ends in EIGHT_UNKNOWN and EIGHTEEN minus FOUR ends
     * in FOURTEEN_UNKNOWN.
     */
    FIVE_MINUS_FOUR(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    SIX_MINUS_FOUR(IndividualImageConfiguration.SIX, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    SEVEN_MINUS_FOUR(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    EIGHT_MINUS_FOUR(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    NINE_MINUS_FOUR(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    TEN_MINUS_FOUR(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    TWELVE_MINUS_FOUR(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    FOURTEEN_MINUS_FOUR(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    SIXTEEN_MINUS_FOUR(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    EIGHTEEN_MINUS_FOUR(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),

    /**
     * Subtractions of FIVE list four left operands (SIX, SEVEN, EIGHT and TEN), giving results
     * ONE, TWO, THREE and FIVE.
     */
    SIX_MINUS_FIVE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    SEVEN_MINUS_FIVE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    EIGHT_MINUS_FIVE(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    TEN_MINUS_FIVE(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),

    /**
     * Subtractions of SIX take left operands SEVEN through TEN, then the even operands TWELVE to
     * EIGHTEEN. For example, EIGHTEEN minus SIX ends in TWELVE_UNKNOWN.
     */
    SEVEN_MINUS_SIX(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    EIGHT_MINUS_SIX(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    NINE_MINUS_SIX(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    TEN_MINUS_SIX(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    TWELVE_MINUS_SIX(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    FOURTEEN_MINUS_SIX(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    SIXTEEN_MINUS_SIX(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    EIGHTEEN_MINUS_SIX(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),

    /**
     * Subtractions of SEVEN stop at a left operand of TEN, so the largest result in this group is
     * THREE_UNKNOWN.
     */
    EIGHT_MINUS_SEVEN(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    NINE_MINUS_SEVEN(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    TEN_MINUS_SEVEN(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),

    /**
     * Subtractions of EIGHT use NINE and TEN, then even left operands up to EIGHTEEN, whose
     * constant ends in TEN_UNKNOWN.
     */
    NINE_MINUS_EIGHT(IndividualImageConfiguration.NINE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),
    TEN_MINUS_EIGHT(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    TWELVE_MINUS_EIGHT(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    FOURTEEN_MINUS_EIGHT(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    SIXTEEN_MINUS_EIGHT(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    EIGHTEEN_MINUS_EIGHT(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),

    /**
     * TEN_MINUS_NINE is the only subtraction of NINE in the enum, and its result entry is
     * ONE_UNKNOWN.
     */
    TEN_MINUS_NINE(IndividualImageConfiguration.TEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.NINE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.ONE_UNKNOWN),

    /**
     * Subtractions of TEN take only the even left operands TWELVE to EIGHTEEN, so every result
     * here is even, from TWO_UNKNOWN up to EIGHT_UNKNOWN.
     */
    TWELVE_MINUS_TEN(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    FOURTEEN_MINUS_TEN(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    SIXTEEN_MINUS_TEN(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    EIGHTEEN_MINUS_TEN(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),

    /**
     * TWELVE is subtracted from FOURTEEN, SIXTEEN and EIGHTEEN, giving TWO_UNKNOWN, FOUR_UNKNOWN
     * and SIX_UNKNOWN in turn.
     */
    FOURTEEN_MINUS_TWELVE(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    SIXTEEN_MINUS_TWELVE(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    EIGHTEEN_MINUS_TWELVE(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),

    /**
     * FOURTEEN is subtracted from SIXTEEN and EIGHTEEN, giving TWO_UNKNOWN and FOUR_UNKNOWN.
     */
    SIXTEEN_MINUS_FOURTEEN(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    EIGHTEEN_MINUS_FOURTEEN(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),

    /**
     * This is the last subtraction. In every subtraction declared above, the left operand is
     * larger than the right, so no result entry names zero or a negative value.
     */
    EIGHTEEN_MINUS_SIXTEEN(IndividualImageConfiguration.EIGHTEEN, IndividualImageConfiguration.MINUS, IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),

    /**
     * Additions begin here, with ONE as the left operand and right operands ONE to NINE, for sums
     * TWO to TEN. ONE_PLUS_ONE lists ONE1 as its right operand, so its list holds ONE and ONE1
     * rather than ONE twice.
     */
    ONE_PLUS_ONE(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWO_UNKNOWN),
    ONE_PLUS_TWO(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    ONE_PLUS_THREE(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    ONE_PLUS_FOUR(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    ONE_PLUS_FIVE(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    ONE_PLUS_SIX(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    ONE_PLUS_SEVEN(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    ONE_PLUS_EIGHT(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    ONE_PLUS_NINE(IndividualImageConfiguration.ONE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.NINE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),

    /**
     * TWO is added to ONE through FOUR and then to the even right operands SIX to SIXTEEN,
     * reaching EIGHTEEN_UNKNOWN. TWO_PLUS_TWO lists TWO1 as its right operand.
     */
    TWO_PLUS_ONE(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.THREE_UNKNOWN),
    TWO_PLUS_TWO(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    TWO_PLUS_THREE(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    TWO_PLUS_FOUR(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    TWO_PLUS_SIX(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    TWO_PLUS_EIGHT(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    TWO_PLUS_TEN(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    TWO_PLUS_TWELVE(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    TWO_PLUS_FOURTEEN(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    TWO_PLUS_SIXTEEN(IndividualImageConfiguration.TWO, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * THREE is added to ONE through SEVEN and to NINE, for sums FOUR to TEN and TWELVE.
     * THREE_PLUS_THREE lists THREE1 as its right operand.
     */
    THREE_PLUS_ONE(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOUR_UNKNOWN),
    THREE_PLUS_TWO(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    THREE_PLUS_THREE(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    THREE_PLUS_FOUR(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    THREE_PLUS_FIVE(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    THREE_PLUS_SIX(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    THREE_PLUS_SEVEN(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    THREE_PLUS_NINE(IndividualImageConfiguration.THREE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.NINE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),

    /**
     * FOUR is added to ONE through SIX and then to EIGHT, TEN, TWELVE and FOURTEEN, so sums run up
     * to EIGHTEEN_UNKNOWN. FOUR_PLUS_FOUR lists FOUR1 as its right operand.
     */
    FOUR_PLUS_ONE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FIVE_UNKNOWN),
    FOUR_PLUS_TWO(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    FOUR_PLUS_THREE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    FOUR_PLUS_FOUR(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    FOUR_PLUS_FIVE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FIVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    FOUR_PLUS_SIX(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    FOUR_PLUS_EIGHT(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    FOUR_PLUS_TEN(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    FOUR_PLUS_TWELVE(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    FOUR_PLUS_FOURTEEN(IndividualImageConfiguration.FOUR, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * FIVE is added to ONE through FIVE, then to SEVEN and NINE. FIVE_PLUS_FIVE lists FIVE1 as its
     * right operand, and FIVE_PLUS_NINE ends in FOURTEEN_UNKNOWN.
     */
    FIVE_PLUS_ONE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIX_UNKNOWN),
    FIVE_PLUS_TWO(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    FIVE_PLUS_THREE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    FIVE_PLUS_FOUR(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    FIVE_PLUS_FIVE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FIVE1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    FIVE_PLUS_SEVEN(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    FIVE_PLUS_NINE(IndividualImageConfiguration.FIVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.NINE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),

    /**
     * SIX is added to ONE through FOUR and to the even right operands SIX to TWELVE, for sums
     * SEVEN to EIGHTEEN.
     */
    SIX_PLUS_ONE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SEVEN_UNKNOWN),
    SIX_PLUS_TWO(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    SIX_PLUS_THREE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    SIX_PLUS_FOUR(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    SIX_PLUS_SIX(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    SIX_PLUS_EIGHT(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    SIX_PLUS_TEN(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    SIX_PLUS_TWELVE(IndividualImageConfiguration.SIX, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * SEVEN is added to ONE, TWO, THREE, SEVEN and NINE. SEVEN_PLUS_SEVEN lists SEVEN1 as its
     * right operand and ends in FOURTEEN_UNKNOWN.
     */
    SEVEN_PLUS_ONE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHT_UNKNOWN),
    SEVEN_PLUS_TWO(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    SEVEN_PLUS_THREE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.THREE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    SEVEN_PLUS_SEVEN(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SEVEN1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    SEVEN_PLUS_NINE(IndividualImageConfiguration.SEVEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.NINE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),

    /**
     * EIGHT is added to ONE, TWO and the even right operands FOUR to TEN. EIGHT_PLUS_EIGHT lists
     * EIGHT1 as its right operand and ends in SIXTEEN_UNKNOWN.
     */
    EIGHT_PLUS_ONE(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.NINE_UNKNOWN),
    EIGHT_PLUS_TWO(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    EIGHT_PLUS_FOUR(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    EIGHT_PLUS_SIX(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    EIGHT_PLUS_EIGHT(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    EIGHT_PLUS_TEN(IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TEN, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * NINE is added only to ONE and to itself. NINE_PLUS_NINE lists NINE1 as its right operand and
     * ends in EIGHTEEN_UNKNOWN.
     */
    NINE_PLUS_ONE(IndividualImageConfiguration.NINE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.ONE, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TEN_UNKNOWN),
    NINE_PLUS_NINE(IndividualImageConfiguration.NINE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.NINE1, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * TEN is added to the even right operands TWO to EIGHT, for sums TWELVE to EIGHTEEN.
     */
    TEN_PLUS_TWO(IndividualImageConfiguration.TEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.TWELVE_UNKNOWN),
    TEN_PLUS_FOUR(IndividualImageConfiguration.TEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    TEN_PLUS_SIX(IndividualImageConfiguration.TEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    TEN_PLUS_EIGHT(IndividualImageConfiguration.TEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.EIGHT, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * TWELVE is added to TWO, FOUR and SIX, for sums FOURTEEN, SIXTEEN and EIGHTEEN.
     */
    TWELVE_PLUS_TWO(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.FOURTEEN_UNKNOWN),
    TWELVE_PLUS_FOUR(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    TWELVE_PLUS_SIX(IndividualImageConfiguration.TWELVE, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.SIX, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * FOURTEEN is added to TWO and FOUR, for sums SIXTEEN and EIGHTEEN.
     */
    FOURTEEN_PLUS_TWO(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.SIXTEEN_UNKNOWN),
    FOURTEEN_PLUS_FOUR(IndividualImageConfiguration.FOURTEEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.FOUR, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),

    /**
     * This is the last constant. Checked group by group, no sum or difference declared in the enum
     * has a result entry beyond EIGHTEEN_UNKNOWN.
     */
    SIXTEEN_PLUS_TWO(IndividualImageConfiguration.SIXTEEN, IndividualImageConfiguration.PLUS, IndividualImageConfiguration.TWO, IndividualImageConfiguration.EQUALS, IndividualImageConfiguration.EIGHTEEN_UNKNOWN),
    /**
     * The lone semicolon closes the constant list, which Java requires because a field, a
     * constructor and methods follow. A new question must be inserted above this line with its
     * five entries in the same slot order, or getOperator and the result position shift.
     */
    ;

    /**
     * Builds a new ArrayList holding every constant whose isHard is true, in declaration order.
     * isHard is recomputed for each constant on every call, and the caller receives its own list,
     * so adding to or removing from it leaves the enum and later calls unaffected.
     */
    public static List<WhatDoesItEqualConfigurationType> getHard() {
        List<WhatDoesItEqualConfigurationType> words = new ArrayList<WhatDoesItEqualConfigurationType>();

        // values() yields the constants in the order they are declared above, which fixes the
        // order of the returned list.
        for (WhatDoesItEqualConfigurationType type : WhatDoesItEqualConfigurationType.values()) {
            if (type.isHard()) {
                words.add(type);
            }
        }

        return words;
    }

    /**
     * Mirrors getHard with the test negated. Since isHard gives one boolean per constant, each
     * constant lands in exactly one of the two lists for a given set of ids, and both lists
     * together cover all constants.
     */
    public static List<WhatDoesItEqualConfigurationType> getEasy() {
        List<WhatDoesItEqualConfigurationType> words = new ArrayList<WhatDoesItEqualConfigurationType>();

        for (WhatDoesItEqualConfigurationType type : WhatDoesItEqualConfigurationType.values()) {
            // A constant goes here when none of its five images has an id longer than one
            // character.
            if (!type.isHard()) {
                words.add(type);
            }
        }

        return words;
    }

    /**
     * Holds exactly five entries per constant in a fixed slot order: index 0 is the left operand,
     * 1 the operator read by getOperator, 2 the right operand, 3 EQUALS and 4 the result image.
     */
    private final List<IndividualImageConfiguration> imageConfigurations;

    /**
     * Runs once per constant while the enum class initialises. The arguments of each constant
     * declaration arrive as a newly created varargs array.
     */
    private WhatDoesItEqualConfigurationType(IndividualImageConfiguration... imageConfigurations) {
        // Arrays.asList wraps the varargs array without copying it. The resulting list has a fixed
        // size, so add or remove throws UnsupportedOperationException, while set writes through to
        // the array.
        this.imageConfigurations = Arrays.asList(imageConfigurations);
    }

    /**
     * Returns the stored list itself rather than a copy. Because each constant is a single
     * instance for the whole process, a set() by any caller changes that question for every later
     * reader.
     */
    @Override
    public List<IndividualImageConfiguration> getImageConfigurations() {
        return imageConfigurations;
    }

    /**
     * Reads slot 1, which holds MINUS or PLUS for every constant declared above. For example,
     * FIVE_PLUS_FOUR returns PLUS and TEN_MINUS_NINE returns MINUS.
     */
    @Override
    public IndividualImageConfiguration getOperator() {
        return imageConfigurations.get(1);
    }

    /**
     * A constant is hard when at least one of its five images has an id of two or more characters.
     * Ids of length zero or one never make it hard.
     */
    public boolean isHard() {
        // The local hard is set to true and never reassigned, so it only supplies the value
        // returned from inside the loop.
        boolean hard = true;

        // The loop visits images in slot order and stops at the first qualifying id, so images
        // after that one are not read.
        for (IndividualImageConfiguration configuration : imageConfigurations) {
            String id = configuration.getId();
            // The comparison is strict: an id of exactly one character does not count. Only
            // lengths of two or more return true.
            if (id.length()>1) {
                return hard;
            }
        }

        // This is reached only when all five ids have length at most one, which puts the constant
        // in getEasy's list.
        return false;
    }

}
