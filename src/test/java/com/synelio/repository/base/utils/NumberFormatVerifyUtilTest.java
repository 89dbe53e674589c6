/*
 * Pins the results of NumberFormatVerifyUtil's static checks with fixed inputs. checkMobileNO and
 * isNumeric return booleans. IDCardValidate returns "validate" when an ID number passes, or else
 * the message of the stage that rejects it: length, characters, region code, birth date or check
 * character. Each failing input is built to be rejected at a single named stage.
 */
package com.synelio.repository.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The number checks the login, password and real-name pages rest on: mobile number, ID card
 * number (length and characters, province, birth date, check character) and bank card number.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatVerifyUtilTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(NumberFormatVerifyUtil.checkMobileNO("13800000001"));
        assertTrue(NumberFormatVerifyUtil.checkMobileNO("19912345678"));
        // A second digit of 2 falls outside 3 to 9.
        assertFalse(NumberFormatVerifyUtil.checkMobileNO("12800000001"));
        // Ten digits, and twelve on the next line, fail on length alone.
        assertFalse(NumberFormatVerifyUtil.checkMobileNO("1380000000"));
        assertFalse(NumberFormatVerifyUtil.checkMobileNO("138000000012"));
        assertFalse(NumberFormatVerifyUtil.checkMobileNO("1380000000a"));
        assertFalse(NumberFormatVerifyUtil.checkMobileNO(null));
    }

    @Test
    public void idCardNumberIsSeventeenDigitsAndADigitOrX() {
        assertEquals("validate", NumberFormatVerifyUtil.IDCardValidate("11010519491231002X"));
        // A lower-case x is accepted the same as X.
        assertEquals("validate", NumberFormatVerifyUtil.IDCardValidate("11010519491231002x"));
        assertEquals("身份证号码长度应该为18位", NumberFormatVerifyUtil.IDCardValidate("33020319900307123"));
        // null is reported as a length error rather than throwing.
        assertEquals("身份证号码长度应该为18位", NumberFormatVerifyUtil.IDCardValidate(null));
        assertEquals("身份证号码前17位应为数字，最后一位应为数字或X", NumberFormatVerifyUtil.IDCardValidate("3302031990030712Y2"));
    }

    @Test
    public void idCardNumberStartsWithAKnownProvince() {
        // The first two digits, 99, are not a province code.
        assertEquals("身份证地区编码错误", NumberFormatVerifyUtil.IDCardValidate("990203199003071232"));
    }

    @Test
    public void idCardNumberHoldsARealPastBirthDate() {
        // Digits 7 to 14 hold the birth date, and 19900230 is not a calendar day.
        assertEquals("身份证生日无效", NumberFormatVerifyUtil.IDCardValidate("330203199002301232"));
        // 18990307 here and 29900307 below are real dates but fall outside the accepted range.
        assertEquals("身份证生日不在有效范围", NumberFormatVerifyUtil.IDCardValidate("330203189903071232"));
        assertEquals("身份证生日不在有效范围", NumberFormatVerifyUtil.IDCardValidate("330203299003071232"));
    }

    @Test
    public void idCardNumberEndsWithItsCheckCharacter() {
        // isIdCardNo agrees with IDCardValidate: the number ending in 2 passes, and the same
        // digits ending in 1 fail on the check character.
        assertTrue(NumberFormatVerifyUtil.isIdCardNo("330203199003071232"));
        assertEquals("身份证校验码错误", NumberFormatVerifyUtil.IDCardValidate("330203199003071231"));
        assertFalse(NumberFormatVerifyUtil.isIdCardNo("330203199003071231"));
    }

    @Test
    public void bankCardNumberIsDigitsOnly() {
        assertTrue(NumberFormatVerifyUtil.isNumeric("6217001234567890122"));
        assertFalse(NumberFormatVerifyUtil.isNumeric("6217 0012 3456"));
        // Empty and null strings are both reported as not numeric.
        assertFalse(NumberFormatVerifyUtil.isNumeric(""));
        assertFalse(NumberFormatVerifyUtil.isNumeric(null));
    }
}
