/* Stand-in for the private utility library's StringUtils: number formatting. */
package com.zy.util.code;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** The number with exactly two decimals, rounded half up, e.g. 12.5f gives "12.50". */
    public static String floatTo2(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
