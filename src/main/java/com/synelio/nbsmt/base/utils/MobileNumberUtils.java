package com.synelio.nbsmt.base.utils;

import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

import java.util.regex.Pattern;

/**
 * The login screens' input checks: the phone, ID card and card number checks of
 * NumberFormatVerifyUtil, plus the password and nickname rules.
 */
public class MobileNumberUtils extends NumberFormatVerifyUtil {

    private static final MobileNumberUtils INSTANCE = new MobileNumberUtils();

    public static MobileNumberUtils getInstance() {
        return INSTANCE;
    }

    /**
     * A password is 6 to 16 letters or digits.
     */
    public static boolean checkPassword(String password) {
        return password != null && Pattern.matches("^[a-zA-Z0-9]{6,16}$", password);
    }

    /**
     * A nickname is 1 to 16 Chinese characters, letters, digits or underscores.
     */
    public static boolean nickName(String name) {
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9_]{1,16}$", name);
    }
}
