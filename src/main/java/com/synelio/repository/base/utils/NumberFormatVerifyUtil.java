package com.synelio.repository.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Format checks for phone numbers, ID card numbers, card numbers and passwords.
 */
public class NumberFormatVerifyUtil {

    /**
     * Weights of the first 17 digits of an ID card number (GB 11643).
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Check characters for weighted sums modulo 11 of 0 to 10.
     */
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Two-digit province codes that start an ID card number.
     */
    private static final String ID_CARD_PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * A mainland mobile number: 11 digits, starting with 1 followed by 3 to 9.
     */
    public static boolean checkMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * True when the text is one or more digits only, as a bank card number must be.
     */
    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^[0-9]+$", str);
    }

    /**
     * True when the text contains any character that is neither a letter nor a digit.
     */
    public static boolean isExcludeOfLetterNum(String str) {
        return str != null && Pattern.compile("[^a-zA-Z0-9]").matcher(str).find();
    }

    /**
     * True when the text contains at least one ASCII letter.
     */
    public static boolean isIncludeLetter(String str) {
        return str != null && Pattern.compile("[a-zA-Z]").matcher(str).find();
    }

    /**
     * True when the text contains at least one digit.
     */
    public static boolean isIncludeNum(String str) {
        return str != null && Pattern.compile("[0-9]").matcher(str).find();
    }

    /**
     * Removes every character that is not a letter or a digit, so "ab c#1" becomes "abc1".
     */
    public static String StringFilterS(String str) {
        return Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("");
    }

    /**
     * True when IDCardValidate accepts the number.
     */
    public static boolean isIdCardNo(String idCard) {
        return "validate".equals(IDCardValidate(idCard));
    }

    /**
     * Checks an 18-character resident ID card number: 17 digits then a check character (digit or
     * X), a known province code, a real birth date not in the future, and the check character
     * computed from the weighted digits. Returns "validate" when all pass, otherwise a message
     * naming the first failed rule.
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String id = idCard.toUpperCase(Locale.ROOT);
        if (!Pattern.matches("^\\d{17}[0-9X]$", id)) {
            return "身份证号码前17位应为数字，最后一位应为数字或X";
        }
        if (!ID_CARD_PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        if (ID_CARD_CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证校验码错误";
        }
        return "validate";
    }
}
