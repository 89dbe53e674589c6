package com.synelio.nbsmt.nfc_recharge.global;

import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * What the last card read left for the following NFC screens: the balances in yuan (-1.0 when the
 * card could not be read) and the records read from the card, newest first.
 */
public class BalanceHolder {
    public static double eCashBalance = -1.0;
    public static double eWalletBalance = -1.0;
    public static String eCashCardNum;
    public static String cardNum;
    public static List<ECashTradeRecord> eCashTradeRecords = new ArrayList<>();
    public static List<ECashRechargeRecord> eCashRechargeRecords = new ArrayList<>();
    public static List<CardTradeRecord> walletTradeRecords = new ArrayList<>();
    public static List<CardTradeRecord> walletRechargeRecords = new ArrayList<>();
}
