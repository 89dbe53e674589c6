/*
 * Static fields that any code in the process can read or replace, keeping one card number, balance
 * and record lists for the wallet card and another set for the transport cash card. They remain
 * null or zero until some caller assigns them.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import java.util.List;

/**
 * 存放一些NFC交易中需要用到的数据
 *
 */
public class NFCCardInfo {
    public static  String cardNum_wallet;//电子钱包卡号
    public static  double cardBalance_wallet;//电子钱包卡余额
    public static List<CardTradeRecord> rechargeRecords_wallet; //充值交易记录
    public static List<CardTradeRecord> tradeRecords_wallet; //只记录消费交易记录


    public static  String cardNum_cash;//交通卡号
    public static  double cardBalance_cash;//交通余额
    public static List<ECashRechargeRecord> rechargeRecords_cash; //充值交易记录
    public static List<ECashTradeRecord> tradeRecords_cash; //只记录消费交易记录

}
