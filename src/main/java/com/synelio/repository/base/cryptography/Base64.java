package com.synelio.repository.base.cryptography;

/**
 * Base64 decoding of text such as parameters that a server link carries encoded.
 */
public class Base64 {

    /**
     * Decodes standard Base64 text; line breaks are allowed and padding is optional.
     *
     * @throws IllegalArgumentException when the text is not Base64
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
