/*
 * Hashes text with MD5, either as raw bytes (AES uses these for its key) or as hex text.
 */
package com.fenvator.citylib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    public static String getMD5String(String s) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest(s)) {
            // Masking makes the byte unsigned and %02x pads it, e.g. -1 gives "ff" and 10 gives
            // "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static byte[] digest(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
