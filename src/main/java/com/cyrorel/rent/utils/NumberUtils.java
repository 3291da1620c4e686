/*
 * Rounds half up through BigDecimal.valueOf, which uses the double's shortest decimal text, so
 * 2.675 gives 2.68.
 */
package com.cyrorel.rent.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字处理
 */
public class NumberUtils {

    /**
     * 四舍五入保留两位小数,如 4.567 -> 4.57
     */
    public static double getTwoNumber(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
