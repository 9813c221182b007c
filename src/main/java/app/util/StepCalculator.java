package app.util;

import java.math.BigDecimal;

/**
 * Adds or subtracts a step in decimal, going through each float's shortest text, so 0.15 + 1
 * gives 1.15 and not 1.1500001.
 */
public class StepCalculator {

    public static float stepUp(float value, float step) {
        return decimal(value).add(decimal(step)).floatValue();
    }

    public static float stepDown(float value, float step) {
        return decimal(value).subtract(decimal(step)).floatValue();
    }

    private static BigDecimal decimal(float f) {
        return new BigDecimal(String.valueOf(f));
    }
}
