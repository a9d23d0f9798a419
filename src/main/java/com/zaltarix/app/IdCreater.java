/*
 * Makes lowercase-hex MD5 hashes of passwords, merged with an optional salt in the form
 * password{salt}, and produces random ids and UUID strings.
 */
package com.zaltarix.app;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class IdCreater {
    public static final String SALT = "QIYU";

    /**
     * A null password becomes "". In strict mode, braces in the salt are rejected because they
     * would make the merged form ambiguous. A null or empty salt returns the password alone;
     * otherwise ("abc", "QIYU") gives "abc{QIYU}".
     */
    public static String mergePasswordAndSalt(String password, Object salt, boolean strict) {
        if (password == null) {
            password = "";
        }

        if (strict && (salt != null)) {
            if ((salt.toString().lastIndexOf("{") != -1) || (salt.toString().lastIndexOf("}") != -1)) {
                throw new IllegalArgumentException("Cannot use { or } in salt.toString()");
            }
        }

        if ((salt == null) || "".equals(salt)) {
            return password;
        } else {
            return (password + "{" + salt.toString() + "}");
        }
    }

    /**
     * Hashes the password with the fixed SALT, so "abc" is hashed as "abc{QIYU}".
     */
    public static String crypt2(String password) {
        String pass = mergePasswordAndSalt(password, SALT, false);
        return crypt(pass);
    }

    public static String crypt(String password, String salt) {
        String pass = mergePasswordAndSalt(password, salt, false);
        return crypt(pass);
    }

    /**
     * A null or empty input returns "". Otherwise each digest byte becomes two hex digits, with a
     * leading zero below 0x10 (0x0a gives "0a"), for 32 characters in all. If the digest fails,
     * the error is printed and a shorter string is returned.
     */
    public static String crypt(String password) {
        if ((password == null) || (password.length() == 0)) {
            return "";
        }

        MessageDigest msgDigest;
        StringBuilder sb = new StringBuilder();

        try {
            msgDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII passwords hash according
            // to that charset.
            msgDigest.update(password.getBytes());

            byte[] bytes = msgDigest.digest();

            for (byte aByte : bytes) {
                if ((aByte & 0xFF) < 0x10) {
                    sb.append("0");
                    sb.append(Integer.toHexString(aByte & 0xFF));
                } else {
                    sb.append(Integer.toHexString(aByte & 0xFF));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * MD5 of the current millis plus a random double, giving a 32-character hex id.
     */
    public static String getId() {
        String text = String.valueOf(System.currentTimeMillis()) + Math.random();
        return crypt(text);
    }

    /**
     * A random UUID in upper case, with dashes, 36 characters long.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().toUpperCase(Locale.CHINESE);
    }

    /**
     * A random UUID in lower case with the dashes removed, leaving 32 hex characters.
     */
    public static String getSimpleUUID() {
        String id = UUID.randomUUID().toString().toLowerCase(Locale.CHINESE);
        return id.replaceAll("-", "");
    }
}
