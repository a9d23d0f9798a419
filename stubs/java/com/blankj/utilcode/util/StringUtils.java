/* Stand-in for the utility library's StringUtils: upper-cases the first letter. */
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static String upperFirstLetter(String s) {
        if (s == null || s.isEmpty() || !Character.isLowerCase(s.charAt(0))) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
