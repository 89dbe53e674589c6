package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.widget.EditText;

/**
 * Shows a bank card number in groups of four digits while it is typed.
 */
public class BankNumberSplitUtil {

    /**
     * The spaces are only shown; callers strip them before using the number.
     */
    public static void split(EditText bankNumber) {
        ClutteredUtil.setBankNumberFormatListener(bankNumber);
    }
}
