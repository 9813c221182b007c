/*
 * Checks the plain helpers FormatUtils, ChineseNumberUtils, StepCalculator and Range against
 * worked inputs, using only JUnit assertions. No runner is declared and no state is shared, so
 * each test stands alone and needs no Android runtime.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The plain rules that updates, timers, voice commands and parameter editing rest on.
 */
public class FormatRulesTest {

    /**
     * Parts compare as numbers, so "1.10.0" beats "1.9.9" although "1" sorts before "9" as text;
     * "1.2.0" is not less than "1.2", while "1.2" is less than "1.2.1".
     */
    @Test
    public void versionsCompareNumericallyPartByPart() {
        assertTrue(FormatUtils.isNotLessThan("1.2.0", "1.2.0"));
        assertTrue(FormatUtils.isNotLessThan("1.10.0", "1.9.9"));
        assertFalse(FormatUtils.isNotLessThan("1.2", "1.2.1"));
        assertTrue(FormatUtils.isNotLessThan("1.2.0", "1.2"));
        assertFalse(FormatUtils.isNotLessThan("0.9", "1.0"));
    }

    @Test
    public void firmwareHexBecomesDottedDecimalComparableWithServerVersion() {
        assertEquals("1.2", FormatUtils.hexToDecimalString("0102"));
        assertEquals("1.2.3", FormatUtils.hexToDecimalString("010203"));
        assertEquals("0.1.16.255", FormatUtils.hexToDecimalString("000110FF"));
        assertTrue(FormatUtils.isNotLessThan(FormatUtils.hexToDecimalString("00010200"), "0.1.2"));
        assertFalse(FormatUtils.isNotLessThan(FormatUtils.hexToDecimalString("00010200"), "0.1.3"));
    }

    /**
     * Leading zero units are dropped but later ones stay: 3723 = 3600 + 120 + 3 gives "1时2分3秒",
     * 3600 keeps "1时0分0秒", and 0 still shows "0秒".
     */
    @Test
    public void durationsDropLeadingZeroUnits() {
        assertEquals("0秒", FormatUtils.formatDuration(0));
        assertEquals("1分2秒", FormatUtils.formatDuration(62));
        assertEquals("1时2分3秒", FormatUtils.formatDuration(3723));
        assertEquals("1时0分0秒", FormatUtils.formatDuration(3600));
    }

    /**
     * The bare label "定时" maps to 0, the cancel value; hours scale by 60, so "0.5小时" gives 30.
     */
    @Test
    public void timingEntriesBecomeMinutesAndTheLabelCancels() {
        assertEquals(0, FormatUtils.parseHoursToMinutes("定时"));
        assertEquals(30, FormatUtils.parseHoursToMinutes("0.5小时"));
        assertEquals(60, FormatUtils.parseHoursToMinutes("1小时"));
        assertEquals(480, FormatUtils.parseHoursToMinutes("8小时"));
    }

    /**
     * "二十六" reads as 2 × 10 + 6 = 26, "十六" with no tens digit as 16, and text without a number
     * gives -1.
     */
    @Test
    public void voiceTemperatureAcceptsArabicAndChineseNumerals() {
        assertEquals(26, FormatUtils.parseDigits("设置温度26度"));
        assertEquals(26, FormatUtils.parseDigits("设置温度二十六度"));
        assertEquals(16, FormatUtils.parseDigits("设置温度十六度"));
        assertEquals(-1, FormatUtils.parseDigits("设置温度"));
    }

    /**
     * A tens digit of one is written as "十" alone, and a zero units digit is left off ("二十").
     */
    @Test
    public void chineseNumeralsForFaultTitles() {
        assertEquals("一", ChineseNumberUtils.toChineseNumber(1));
        assertEquals("十", ChineseNumberUtils.toChineseNumber(10));
        assertEquals("十一", ChineseNumberUtils.toChineseNumber(11));
        assertEquals("二十", ChineseNumberUtils.toChineseNumber(20));
        assertEquals("九十九", ChineseNumberUtils.toChineseNumber(99));
    }

    /**
     * The delta is 0, so the results must be exactly the floats nearest 1.15 and 0.1; a plain 1.1f
     * − 1.0f gives 0.100000024f, which fails here.
     */
    @Test
    public void decimalStepsAndInclusiveRanges() {
        assertEquals(1.15f, StepCalculator.stepUp(0.15f, 1.0f), 0f);
        assertEquals(0.1f, StepCalculator.stepDown(1.1f, 1.0f), 0f);
        // Both ends are inclusive, and values just past either end (one tenth or one step) are
        // outside.
        Range floats = new Range(0f, 6553.5f);
        assertTrue(floats.contains(0f) && floats.contains(6553.5f));
        assertFalse(floats.contains(-0.1f) || floats.contains(6553.6f));
        Range ints = new Range(1, 255);
        assertTrue(ints.contains(1) && ints.contains(255));
        assertFalse(ints.contains(0) || ints.contains(256));
    }
}
