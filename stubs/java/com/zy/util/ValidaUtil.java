/* Stand-in for the private utility library's ValidaUtil: input format checks. */
package com.zy.util;

import java.util.regex.Pattern;

public class ValidaUtil {

    /** Mainland mobile number: 11 digits, starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
