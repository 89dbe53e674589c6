package com.fenvator.citylib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with Base64 text. The 128-bit key is the MD5 digest of the key text, so a
 * key of any length works.
 */
public class AES {

    /**
     * Returns "" when the content cannot be encrypted.
     */
    public static String encrypt(String content, String key) {
        try {
            byte[] result = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            CLLog.e("AES encrypt failed: " + e);
            return "";
        }
    }

    /**
     * Returns "" for empty content or content that does not decrypt with this key.
     */
    public static String decrypt(String content, String key) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            byte[] result = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            CLLog.e("AES decrypt failed: " + e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MD5.digest(key == null ? "" : key), "AES"));
        return cipher;
    }
}
