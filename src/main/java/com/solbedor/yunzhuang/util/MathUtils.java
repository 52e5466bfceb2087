package com.solbedor.yunzhuang.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts and scores given as text.
 */
public class MathUtils {

    private MathUtils() {
    }

    /**
     * a times b; an empty or null value counts as 0.
     */
    public static BigDecimal multiply(String a, String b) {
        return toDecimal(a).multiply(toDecimal(b));
    }

    private static BigDecimal toDecimal(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
