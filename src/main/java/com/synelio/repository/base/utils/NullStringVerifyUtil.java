package com.synelio.repository.base.utils;

/**
 * Null and empty checks for text.
 */
public class NullStringVerifyUtil {

    /**
     * True for null or zero-length text. The text is not trimmed, so callers trim first when only
     * spaces should count as empty.
     */
    public static boolean isNullString(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
