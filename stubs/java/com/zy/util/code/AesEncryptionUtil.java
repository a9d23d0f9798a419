/* Stand-in for the private utility library's AesEncryptionUtil: AES encryption of a string, returned as
 * Base64. The key is this stand-in's own (the original key is not known). */
package com.zy.util.code;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptionUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "stand-in-aes-key".getBytes(UTF8);

    /** AES (ECB, PKCS5 padding) of the UTF-8 bytes, as Base64 without line breaks; null stays null. */
    public static String getEnAesBase64(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
