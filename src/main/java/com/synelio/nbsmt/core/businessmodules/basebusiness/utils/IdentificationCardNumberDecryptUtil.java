package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the identification card number that the server sends encrypted.
 */
public class IdentificationCardNumberDecryptUtil {

    /**
     * Decrypts Base64 text made by AES (ECB mode, PKCS5 padding) with the UTF-8 bytes of key,
     * which must be 16, 24 or 32 bytes long, and returns the plain text as UTF-8.
     *
     * @throws Exception when the text is not Base64 or does not decrypt with this key
     */
    public static String decryptAES(String encryptedText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
