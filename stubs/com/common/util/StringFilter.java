/*
 * Stand-in for the StringFilter of a common utility library that com.selvinex's input box uses:
 * strips the characters a text field does not take, with the same filter as the app's own
 * NumberFormatVerifyUtil.StringFilterS.
 */
package com.common.util;

import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

public class StringFilter {

    public static String StringFilterS(String text) {
        return NumberFormatVerifyUtil.StringFilterS(text);
    }
}
