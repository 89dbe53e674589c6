/*
 * Wraps an IsoDep channel to drive a contactless card through hexadecimal command strings and turn
 * the replies into balances, card numbers, validity dates, feature flags and record lists. Every
 * public method goes through sendApdu, and in most of them the reply is accepted only when it ends
 * in the status word 9000. Many queries first send a fixed selection command and read data only if
 * that succeeds. For stored-value cash cards, a top-up runs getGpoRes, then getFirstGacRes (both
 * inside getECashPreCardData_noc), then externalAuth, sendSecondGac and eCashPutData. These steps
 * pass the amount, date, time and fixed number between them through four static fields, so they
 * are shared by all instances and the steps must run in that order.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager;

import android.nfc.tech.IsoDep;
import android.util.Log;

import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardPreRechargeData;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CashCardPreRechargeDate;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.repository.base.utils.LogUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于获取nfc卡的余额、卡号、交易记录等
 */

public class NFCCardOperateManager {

    /**
     * The card channel given to the constructor; every command goes through it, so connect must be
     * called before any query and close after the last one.
     */
    private IsoDep isodep;
    private static final String TAG = "NFCCardOperateManager";
    /**
     * These four static fields carry values between the top-up steps: getGpoRes sets tradeDate and
     * tradeTime, getFirstGacRes sets qcMoney and noPreditNo, and sendSecondGac reads all four.
     * They start as empty strings and keep whatever the last session left.
     */
    public static String qcMoney = "";
    public static String noPreditNo = "";
    public static String tradeDate = "";
    public static String tradeTime = "";

    /**
     * Only stores the channel; nothing is sent to the card until connect is called.
     */
    public NFCCardOperateManager(IsoDep isoDep) {
        this.isodep = isoDep;
    }

    /**
     * Must succeed before sendApdu is used; IsoDep.transceive throws IOException when the tag is
     * not connected.
     */
    public void connect() throws IOException {
        isodep.connect();
    }

    /**
     * Turns the hex command into bytes with str2bytes, exchanges it over IsoDep and returns the
     * reply formatted by bytesToHex, or null if transceive gave no bytes.
     */
    public String sendApdu(String apdu) throws IOException {
        String response = null;

        // The reply includes the two trailing status bytes, which is why callers test the end of
        // the string for 9000.
        byte[] data = isodep.transceive(NFCCardDataProcessUtil.str2bytes(apdu));
        if (null != data) {
            response = NFCCardDataProcessUtil.bytesToHex(data);
        }
        return response;
    }

    public void close() throws IOException {
        isodep.close();
    }

    /**
     * Sends the caller's command and reports true only when the reply ends in 9000; the reply
     * content itself is ignored.
     */
    public boolean checkCardType_noc(String apdu) throws IOException {
        String responseStr = sendApdu(apdu);
        LogUtil.e("checkCardType_noc", responseStr);
        if (responseStr.endsWith("9000")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the balance read from the fixed command's reply, or -1.0 when the reply does not end
     * in 9000.
     */
    public double getECashBalance_noc() throws IOException {
        String apdu = "80CA9F7909";
        double amout = -1.0;
        String responseStr = sendApdu(apdu);
        LogUtil.e("responseStr:", "responseStr:" + responseStr);
        // On success the amount is cut out after the tag 9f79 by splitString and converted by
        // moneyToDouble.
        if (responseStr.endsWith("9000")) {
            String money = splitString(responseStr, "9f79");
            amout = NFCCardDataProcessUtil.moneyToDouble(money);
        }
        return amout;
    }

    /**
     * 从原字符串中截取key对应的那一段数据
     *
     * @param resStr 原字符串
     * @param key    截取关键字
     * @return
     */
    public String splitString(String resStr, String key) {
        // start is the position of the first occurrence of key, or -1 if absent, in which case the
        // later substring throws StringIndexOutOfBoundsException.
        int start = resStr.indexOf(key);
        // Every occurrence of key is removed by splitting and rejoining, so after the join the
        // characters that followed the first key sit at index start.
        String[] temp = resStr.split(key);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < temp.length; i++) {
            sb.append(temp[i]);
        }
        String s = sb.toString();
        // The two characters after the key are read as a decimal count of bytes. Example:
        // "9f7906000000010000" plus "9000" gives start 0, the joined string "060000000100009000",
        // and a length of 6.
        String lengthStr = s.substring(start, start + 2);
        int length = Integer.parseInt(lengthStr);
        // Takes length * 2 hex characters after the count; in the example, characters 2 to 13,
        // "000000010000".
        String moneyHex = s.substring(start + 2, start + 2 + length * 2);
        Log.e("spliteString:", "spliteString:" + moneyHex);
        return moneyHex;
    }

    /**
     * Returns the value found after tag 5f24 in the record reply, or an empty string when the
     * reply is null or does not end in 9000.
     */
    public String getECashCardValid() throws IOException {
        String strlen;
        String responseStr = sendApdu("00b2011400");
        LogUtil.e(TAG, "responseStr:" + responseStr);
        String validTime = "";
        if (null != responseStr && responseStr.endsWith("9000")) {
            // The two characters read here are taken as a hex byte count for the next step.
            strlen = NFCCardDataProcessUtil.spliteForNum(responseStr, "5f24", 2);
            LogUtil.e(TAG, "strlen:" + strlen);
            // The search key is the tag plus its length, and twice the byte count gives the number
            // of characters; a length of "03" asks for 6 characters.
            validTime = NFCCardDataProcessUtil.spliteForNum(responseStr, "5f24" + strlen, Integer.parseInt(strlen, 16) * 2);
            LogUtil.e(TAG, "validTime:" + validTime);
        }
        return validTime;
    }

    /**
     * The caller's command must succeed first; only then is getCashCardInfo sent. Returns null
     * when the first reply is null or does not end in 9000.
     */
    public ECashCardInfo getEcashCardInfo_noc(String apdu) throws IOException {
        ECashCardInfo eCashCardInfo = null;
        String responseStr = sendApdu(apdu);
        if (null != responseStr && responseStr.endsWith("9000")) {
            eCashCardInfo = getCashCardInfo();
        }
        return eCashCardInfo;
    }

    /**
     * 获取现金卡的信息
     *
     * @return
     * @throws IOException
     */
    public ECashCardInfo getCashCardInfo() throws IOException {
        // Unlike most methods here, a failed reply returns a new empty ECashCardInfo rather than
        // null. On success the last four characters, the status word, are dropped before parsing.
        String apdu = "80B400D0022601";
        String responseStr = "";
        String cardNo = "";
        ECashCardInfo cardInfo = new ECashCardInfo();
        responseStr = sendApdu(apdu);
        if (responseStr.endsWith("9000")) {
            cardNo = responseStr.substring(0, responseStr.length() - 4);
            LogUtil.e("cardNo:", "卡号：" + cardNo);
            cardInfo = NFCCardDataProcessUtil.parseECashCardInfo(cardNo);
        }
        return cardInfo;
    }

    /**
     * 获取交通百事通卡有效期、卡状态、卡号
     *
     * @return
     * @throws IOException
     */
    public String[] getJTBCardValid() throws IOException {
        // Slices fixed positions from the reply: characters 0-1 are the state, 3-21 the card
        // number and 30-37 the validity date. The array order is {validTime, state, cardNum}, and
        // all three stay empty when the reply is null or does not end in 9000.
        String responseStr = sendApdu("00B0950913");
        LogUtil.e("NfcCardOperateManager", "responseStr:" + responseStr);
        String state = "";
        String validTime = "";
        String cardNum = "";
        if (null != responseStr && responseStr.endsWith("9000")) {
            state = responseStr.substring(0, 2);
            LogUtil.e("NfcCardOperateManager", "IsOpen:" + state);
            validTime = responseStr.substring(30, 38);
            LogUtil.e("NfcCardOperateManager", "validTime:" + validTime);
            // Starts at index 3, one character past the state field, and yields 19 characters.
            cardNum = responseStr.substring(3, 22);
            LogUtil.e("NfcCardOperateManager", "cardNum:" + cardNum);
        }
        return new String[]{validTime, state, cardNum};
    }

    /**
     * 获取交通百事通卡余额
     *
     * @return
     * @throws IOException
     */
    public Double getJTBCardMoney() throws IOException {
        // Returns the balance parsed by convertResToBalance, or -1 when the reply does not end in
        // 9000.
        String selectResponse;
        String apdu = "805C000204";

        selectResponse = sendApdu(apdu);
        LogUtil.e(TAG, "getBalance response: " + selectResponse);
        if (selectResponse.endsWith("9000")) {
            return NFCCardDataProcessUtil.convertResToBalance(selectResponse);
        } else {
            return -1d;
        }
    }

    /**
     * 交通百事通卡、社保卡 获取城市编码
     *
     * @return
     * @throws IOException
     */
    public JTCardBasicInfo getJTBCardCity() throws IOException {
        // Returns null when the reply does not end in 9000; otherwise the data before the status
        // word is parsed by parseJTCardInfo.
        String cardNo = "";
        JTCardBasicInfo cardBasicInfo = null;
        String apdu = "00B0970000";
        String responseStr = sendApdu(apdu);
        LogUtil.e(TAG, "getBalance response: " + responseStr);
        if (responseStr.endsWith("9000")) {
            cardNo = responseStr.substring(0, responseStr.length() - 4);
            LogUtil.e("cardNo:", "卡号：" + cardNo);
            cardBasicInfo = NFCCardDataProcessUtil.parseJTCardInfo(cardNo);
        }
        return cardBasicInfo;
    }

    /**
     * 交通百事通 卡锁定状态的判断
     *
     * @return
     * @throws IOException
     */
    public boolean cardIsLock() throws IOException {
        // The record is read only if the first fixed command succeeds. The card counts as locked
        // only when that record's reply starts with "534b"; any other reply, or a failed first
        // command, gives false.
        String apdu = "00a40000023f00";
        if (sendApdu(apdu).endsWith("9000")) {
            apdu = "00B203D410";
            String responseStr = sendApdu(apdu);
            LogUtil.e("NFCcardOperteManager", "response:" + responseStr);
            if (responseStr.startsWith("534b")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the command as a fixed prefix, then the amount converted by money10ToHex, then a
     * fixed suffix, and sends it in upper case. Returns the parsed data, or null when the reply
     * does not end in 9000. It sends no preliminary command, unlike getEWallCardData_noc.
     */
    public CardPreRechargeData getnewEWallCardData_noc(String money) throws IOException {
        String apdu = "";
        String md5Str = "805000020B01";
        md5Str += NFCCardDataProcessUtil.money10ToHex(money);
        md5Str += "000002000011";
        apdu = md5Str;
        LogUtil.e("getJTCardData_noc", "apdu:" + apdu);
        String responseStr = sendApdu(apdu.toUpperCase());
        LogUtil.e("getJTCardData_noc", "responseStr:" + responseStr);
        if (responseStr.endsWith("9000")) {
            String cardNo = responseStr.substring(0, responseStr.length() - 4);
            return NFCCardDataProcessUtil.parseEWalletCardData(cardNo);
        } else {
            return null;
        }
    }

    /**
     * 获取线上交易序列号
     *
     * @return
     * @throws IOException
     */
    public String getOnlineTradeNum() throws IOException {
        // Returns an empty string when the reply does not end in 9000.
        String responseStr = sendApdu("80CA9F3600");
        LogUtil.e("NFCcardOperteManager", "response:" + responseStr);
        if (responseStr.endsWith("9000")) {
            // Same two-step read as getECashCardValid, for tag 9f36: two characters give a hex
            // byte count, then twice that many characters follow the tag and its length.
            String lengthStr = NFCCardDataProcessUtil.spliteForNum(responseStr, "9f36", 2);
            String str = NFCCardDataProcessUtil.spliteForNum(responseStr, "9f36" + lengthStr, Integer.parseInt(lengthStr, 16) * 2);
            LogUtil.e("NFCcardOperteManager", "str:" + str);
            return str;
        }
        return "";
    }

    /**
     * Reads records 1 through 10 and adds each reply that ends in 9000. A reply of exactly "6a83"
     * stops the loop early, and other failed replies are skipped.
     */
    public List<ECashRechargeRecord> getECashRechargeRecord_noc() throws IOException {
        List<ECashRechargeRecord> recordArr = new ArrayList<>();
        String responseStr = "";
        for (int i = 1; i <= 10; i++) {
            String apdu = "";
            // Pads the record number to two hex digits; i = 10 gives "a", so the command becomes
            // "00b20a6400".
            if (i < 16) {
                apdu = "00b20" + Integer.toHexString(i) + "6400";
            } else {
                apdu = "00b2" + Integer.toHexString(i) + "6400";
            }
            responseStr = sendApdu(apdu);
            LogUtil.e("apdu:", "apdu:" + apdu);
            LogUtil.e("responseStr", "responseStr:" + responseStr);
            if (responseStr.equals("6a83")) {
                break;
            }
            if (responseStr.endsWith("9000")) {
                String record = responseStr.substring(0, responseStr.length() - 4);
                ECashRechargeRecord eCashRechargeRecord = NFCCardDataProcessUtil.parseECashRechargeRecord(record);
                recordArr.add(eCashRechargeRecord);
            }
        }
        return recordArr;
    }

    /**
     * Keeps reading records from 1 upward until a reply is null or does not end in 9000. There is
     * no fixed upper bound, so the card's failure reply is what ends the loop.
     */
    public List<ECashTradeRecord> getECashTradeRecord_noc() throws IOException {
        int i = 1;
        String responseStr = "";
        List<ECashTradeRecord> recordArr = new ArrayList<>();
        do {
            String apdu = "";
            if (i < 16) {
                apdu = "00b20" + Integer.toHexString(i) + "5c2d";
            } else {
                apdu = "00b2" + Integer.toHexString(i) + "5c2d";
            }
            LogUtil.e("apdu:", "apdu:" + apdu);
            responseStr = sendApdu(apdu);
            LogUtil.e("responseStr", "responseStr:" + responseStr);
            // i advances only after a successful read, and the loop condition rechecks this same
            // reply, so the first failure ends the loop without retrying.
            if (null != responseStr && responseStr.endsWith("9000")) {
                i++;
                String record = responseStr.substring(0, responseStr.length() - 4);
                ECashTradeRecord eCashTradeRecord = NFCCardDataProcessUtil.parseECashTradeRecord(record);
                // Only records whose trade type is "00" are kept; the others are read but dropped.
                if ("00".equals(eCashTradeRecord.getTradeType())) {
                    recordArr.add(eCashTradeRecord);
                }
            }
        } while (null != responseStr && responseStr.endsWith("9000"));
        return recordArr;
    }

    /**
     * Each of these four methods sends its own fixed command and returns true only when the reply
     * ends in 9000.
     */
    public boolean eCashParkEnable_noc() throws IOException {
        String apdu = "80b400c0022401";
        String enable = "";
        enable = sendApdu(apdu);
        if (enable.endsWith("9000")) {
            return true;
        }
        return false;
    }

    public boolean eCashBusEnable_noc() throws IOException {
        String apdu = "80b400b0022201";
        String enable = "";
        enable = sendApdu(apdu);
        if (enable.endsWith("9000")) {
            return true;
        }
        return false;
    }

    public boolean eCashMetroEnable_noc() throws IOException {
        String apdu = "80b400a8022101";
        String enable = "";
        enable = sendApdu(apdu);
        if (enable.endsWith("9000")) {
            return true;
        }
        return false;
    }

    public boolean eCashMiBiaoEnable_noc() throws IOException {
        String apdu = "80b400c0022405";
        String enable = "";
        enable = sendApdu(apdu);
        if (enable.endsWith("9000")) {
            return true;
        }
        return false;
    }

    /**
     * Three commands in a chain, each sent only if the previous reply ends in 9000. The result is
     * -1.0 if any step fails, otherwise the value from convertResToBalance.
     */
    public double getCardBalance_noc() throws IOException {
        String apdu = "00A40000023F00";
        String responseStr = "";
        double amout = -1.0;
        responseStr = sendApdu(apdu);
        if (responseStr.endsWith("9000")) {
            apdu = "00A40000023F01";
            responseStr = sendApdu(apdu);
            LogUtil.e("NFCCardOperateManager", "selectApp response: " + responseStr);
            if (responseStr.endsWith("9000")) {
                apdu = "805C000204";
                responseStr = sendApdu(apdu);
                LogUtil.e("NFCCardOperateManager", "getBalance response: " + responseStr);
                if (responseStr.endsWith("9000")) {
                    amout = NFCCardDataProcessUtil.convertResToBalance(responseStr);
                }
            }
        }
        return amout;
    }

    /**
     * 城市一卡通获取卡号
     *
     * @return
     * @throws IOException
     */
    public CardBasicInfo getCardNumber_noc() throws IOException {
        // The card-number read is sent only after the first command succeeds. Returns null on any
        // failure, otherwise the data before the status word parsed by parseCardInfo.
        String apdu = "00A40000023F00";
        String responseStr = "";
        String cardNo = "";
        CardBasicInfo cardInfo = null;
        responseStr = sendApdu(apdu);
        if (null != responseStr && responseStr.endsWith("9000")) {
            apdu = "00b0850000";
            responseStr = sendApdu(apdu);
            if (responseStr.endsWith("9000")) {
                cardNo = responseStr.substring(0, responseStr.length() - 4);
                LogUtil.e("cardNo:", "卡号：" + cardNo);
                cardInfo = NFCCardDataProcessUtil.parseCardInfo(cardNo);
            }
        }
        return cardInfo;
    }

    /**
     * After the fixed command succeeds, the read reply is tested at characters 20-23 against
     * "3150"; any failure gives false.
     */
    public boolean eWalletIsAllEnable() throws IOException {
        String apdu = "00A40000023F01";
        String responseStr = "";
        responseStr = sendApdu(apdu);
        if (responseStr.endsWith("9000")) {
            apdu = "00b0950000";
            responseStr = sendApdu(apdu);
            LogUtil.e("NfcCardOperationManager", "all:" + responseStr);
            if (responseStr.endsWith("9000")) {
                LogUtil.e("NfcCardOperationManager", "all:" + responseStr.substring(20, 24));
                // The substring assumes the reply has at least 24 characters; a shorter success
                // reply throws StringIndexOutOfBoundsException.
                return "3150".equals(responseStr.substring(20, 24));
            }
        }
        return false;
    }

    /**
     * Same pattern as eWalletIsAllEnable, but the first command and the file read differ, and
     * characters 18-21 must equal "0400".
     */
    public boolean eWalletBicycleIsEnable() throws IOException {
        String apdu = "00A40000023F00";
        String responseStr = "";
        responseStr = sendApdu(apdu);
        if (responseStr.endsWith("9000")) {
            apdu = "00b0860000";
            responseStr = sendApdu(apdu);
            LogUtil.e("NfcCardOperationManager", "bicycle:" + responseStr);
            if (responseStr.endsWith("9000")) {
                LogUtil.e("NfcCardOperationManager", "bicycle:" + responseStr.substring(18, 22));
                return "0400".equals(responseStr.substring(18, 22));
            }
        }
        return false;
    }

    /**
     * 获取充值记录
     *
     * @return
     * @throws IOException
     */
    public List<CardTradeRecord> getRechargeRecord_noc() throws IOException {
        // The records are read only if the first command succeeds. Records 1 to 10 are read, a
        // reply of exactly "6a83" returns what has been collected so far, and records that
        // parseTradeRecord returns as null are left out.
        String apdu = "00A40000023F01";
        String responseStr = "";
        List<CardTradeRecord> recordArr = new ArrayList<>();
        responseStr = sendApdu(apdu);
        LogUtil.e("apdu:", "apdu:" + apdu);
        LogUtil.e("responseStr", "responseStr:" + responseStr);
        if (null != responseStr && responseStr.endsWith("9000")) {
            for (int i = 1; i <= 10; i++) {
                if (i < 16) {
                    apdu = "00b20" + Integer.toHexString(i) + "d400";
                } else {
                    apdu = "00b2" + Integer.toHexString(i) + "d400";
                }
                responseStr = sendApdu(apdu);
                LogUtil.e("apdu:", "apdu:" + apdu);
                LogUtil.e("responseStr", "responseStr:" + responseStr);
                if (responseStr.equals("6a83")) {
                    return recordArr;
                }
                if (responseStr.endsWith("9000")) {
                    String record = responseStr.substring(0, responseStr.length() - 4);
                    CardTradeRecord cardTradeRecord = NFCCardDataProcessUtil.parseTradeRecord(record);
                    // parseTradeRecord may return null, so records it rejects are not added to the
                    // list.
                    if (null != cardTradeRecord) {
                        recordArr.add(cardTradeRecord);
                    }
                }
            }
        }
        return recordArr;
    }

    /**
     * 获取本地交易记录
     *
     * @return
     * @throws IOException
     */
    public List<CardTradeRecord> getLocalTradeRecord_noc() throws IOException {
        // The reply to the first command gates the loop: if it fails, the list comes back empty.
        // Each later reply decides whether the next record is read.
        String responseStr = "";
        List<CardTradeRecord> recordArr = new ArrayList<>();
        String apdu = "00A40000023F01";
        responseStr = sendApdu(apdu);
        LogUtil.e("apdu:", "apdu:" + apdu);
        LogUtil.e("responseStr", "responseStr:" + responseStr);
        int i = 1;
        // Reads records 1, 2, 3 and so on until a reply is null or does not end in 9000. i is
        // raised only on success, so no record number is skipped.
        while (null != responseStr && responseStr.endsWith("9000")) {
            if (i < 16) {
                apdu = "00b20" + Integer.toHexString(i) + "c400";
            } else {
                apdu = "00b2" + Integer.toHexString(i) + "c400";
            }
            LogUtil.e("apdu:", "apdu:" + apdu);
            responseStr = sendApdu(apdu);
            LogUtil.e("responseStr", "responseStr:" + responseStr);
            if (null != responseStr && responseStr.endsWith("9000")) {
                i++;
                String record = responseStr.substring(0, responseStr.length() - 4);
                CardTradeRecord cardTradeRecord = NFCCardDataProcessUtil.parseTradeRecord(record);
                if (null != cardTradeRecord) {
                    recordArr.add(cardTradeRecord);
                }
            }
        }
        return recordArr;
    }

    /**
     * 获取异地交易记录
     *
     * @return
     * @throws IOException
     */
    public List<CardTradeRecord> getOutboundTradeRecord_noc() throws IOException {
        // Same loop as getLocalTradeRecord_noc, but it reads a different record file, whose
        // command ends in "8400" instead of "c400".
        String responseStr = "";
        List<CardTradeRecord> recordArr = new ArrayList<>();
        String apdu = "00A40000023F01";
        responseStr = sendApdu(apdu);
        LogUtil.e("apdu:", "apdu:" + apdu);
        LogUtil.e("responseStr", "responseStr:" + responseStr);
        int i = 1;
        // The loop runs while the last reply ended in 9000; the first failure ends it.
        while (null != responseStr && responseStr.endsWith("9000")) {
            if (i < 16) {
                apdu = "00b20" + Integer.toHexString(i) + "8400";
            } else {
                apdu = "00b2" + Integer.toHexString(i) + "8400";
            }
            LogUtil.e("apdu:", "apdu:" + apdu);
            responseStr = sendApdu(apdu);
            LogUtil.e("responseStr", "responseStr:" + responseStr);
            if (null != responseStr && responseStr.endsWith("9000")) {
                i++;
                String record = responseStr.substring(0, responseStr.length() - 4);
                CardTradeRecord cardTradeRecord = NFCCardDataProcessUtil.parseTradeRecord(record);
                if (null != cardTradeRecord) {
                    recordArr.add(cardTradeRecord);
                }
            }
        }
        return recordArr;
    }

    /**
     * Sends a fixed command first and builds the amount command only if that reply ends in 9000.
     * The amount command is built as in getnewEWallCardData_noc but sent as built, without
     * upper-casing. A failure at either step returns null.
     */
    public CardPreRechargeData getEWallCardData_noc(String money) throws IOException {
        String apdu = "0020000003596872";
        String responseStr = "";
        responseStr = sendApdu(apdu);
        LogUtil.e("getEWallCardData_noc", "responseStr:" + responseStr);

        if (null != responseStr && responseStr.endsWith("9000")) {
            String md5Str = "805000020B01";
            md5Str += NFCCardDataProcessUtil.money10ToHex(money);
            md5Str += "000002000011";
            apdu = md5Str;
            LogUtil.e("getEWallCardData_noc", "apdu:" + apdu);
            responseStr = sendApdu(apdu);
            LogUtil.e("getEWallCardData_noc", "responseStr:" + responseStr);
            if (responseStr.endsWith("9000")) {
                String cardNo = responseStr.substring(0, responseStr.length() - 4);
                return NFCCardDataProcessUtil.parseEWalletCardData(cardNo);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 城市一卡通 外部认证写卡数据
     *
     * @return
     * @throws IOException
     */
    public String eWalletPutData(String amountAuthorise, String Mac2, String ic) throws IOException {
        // Appends the three arguments in the order amount, Mac2, ic to the fixed prefix. The raw
        // reply is returned unchecked, status word included, and may be null.
        String apdu = "805200000b";
        apdu += amountAuthorise;
        apdu += Mac2;
        apdu += ic;
        LogUtil.e("NFCCardOperateManager", "apdu:" + apdu);
        String responseStr = sendApdu(apdu);
        LogUtil.e("NFCCardOperateManager", "responseStr:" + responseStr);
        return responseStr;
    }

    /**
     * 获取圈存数据
     *
     * @param firString 初始化返回数据
     * @param money     充值金额
     * @return
     * @throws IOException
     */
    public CashCardPreRechargeDate getECashPreCardData_noc(String firString, String money) throws IOException {
        // Runs GPO and then the first GAC. It returns null if either reply fails; otherwise the
        // result is built from fixed slices of both replies. It must come before sendSecondGac
        // because it fills the shared static fields.
        CashCardPreRechargeDate date = new CashCardPreRechargeDate();

        //GPO
        String gpoRes;
        gpoRes = getGpoRes(firString, money);
        LogUtil.e("NFCCardOperateManager", "gpoRes: " + gpoRes);
        if (!gpoRes.isEmpty()) {
            // Characters 4-7 of the GPO reply become the app interaction feature; getGpoRes has
            // already replaced a failed reply with an empty string.
            date.setAppInteractFeature(gpoRes.substring(4, 8));
        } else {
            return null;
        }

        //first GAC
        String firstGacRes = getFirstGacRes(money);
        LogUtil.e("NFCCardOperateManager", "firstGacRes:" + firstGacRes);
        if (firstGacRes.endsWith("9000")) {
            // Slices from the first GAC reply: characters 10-25 are Mac1 and 6-9 the online trade
            // number. Characters 26-63 go through StringTo64 as issuer app data, so the reply must
            // have at least 64 characters.
            date.setMac1(firstGacRes.substring(10, 26));
            date.setOnlineTradeNum(firstGacRes.substring(6, 10));
            date.setIssuerAppData(NFCCardDataProcessUtil.StringTo64(firstGacRes.substring(26, 64)));
            LogUtil.e("NFCCardOperateManager", "firstGacRes: " + firstGacRes);
        } else {
            return null;
        }
        return date;
    }

    /**
     * 发送GPO指令
     *
     * @param firString 初始化返回字符串
     * @param money     充值金额
     * @return
     * @throws IOException
     */
    public String getGpoRes(String firString, String money) throws IOException {
        // "HH" gives hours 00 to 23. Both formats use the device's default time zone.
        SimpleDateFormat OPDateFormat = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat TimeFormat = new SimpleDateFormat("HHmmss");
        // Kept in static fields so that the first and second GAC send the same date and time as
        // this GPO.
        tradeDate = OPDateFormat.format(System.currentTimeMillis());
        tradeTime = TimeFormat.format(System.currentTimeMillis());
        String gpoRes = "";
        LogUtil.e("NfcCardOperationManager", "firString:" + firString);
        // The command itself is assembled by getGpoApdu from the setup reply, the amount and the
        // just-set date and time. A reply that does not end in 9000 is replaced by an empty
        // string.
        String gpoApdu = NFCCardDataProcessUtil.getGpoApdu(firString, money, tradeDate, tradeTime);
        LogUtil.e("NFCCardOperateManager", "gpoApdu:" + gpoApdu);
        gpoRes = sendApdu(gpoApdu);
        if (!gpoRes.endsWith("9000")) {
            return "";
        }
        return gpoRes;
    }

    /**
     * 第一次 GAC
     *
     * @param money 充值金额
     * @return
     * @throws IOException
     */
    public String getFirstGacRes(String money) throws IOException {
        // The local variables shadow the static fields of the same names, so the assignments
        // through this write the static values that sendSecondGac later reads.
        String qcMoney = "";
        qcMoney = NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(money), 12);
        // The amount is padded to 12 characters by moneyTo12String; a money string that is not a
        // number makes Double.parseDouble throw NumberFormatException.
        this.qcMoney = qcMoney;
        String noPreditNo = "88888888";
        this.noPreditNo = noPreditNo;
        LogUtil.e("NFCCardOperateManager", "first GAC noPreditNo: " + noPreditNo);
        String zeroCode = "000000000000";
        String countryNum = "0156";
        String tvrCode = "0000000000";
        String currencyCode = "0156";
        String oneCode = "01";
        String reserveOne = "0000000000000000000000000000000000000000";
        String gacApdu = "";
        String s = qcMoney + zeroCode + countryNum + tvrCode + currencyCode + tradeDate + oneCode + noPreditNo
                + tradeTime + reserveOne;
        // The byte count is half the hex length; with a 12-character amount, the fields before
        // reserveOne add up to 64 characters, or 32 bytes. Int2HexStr with width 2 turns the count
        // into the length field.
        int len = s.length() / 2;
        String capLen = NFCCardDataProcessUtil.Int2HexStr(len, 2);
        // The reply is returned unchecked; getECashPreCardData_noc tests it for 9000.
        gacApdu = "80ae8000" + capLen + s;
        LogUtil.e("NFCCardOperateManager", "gacApdu:" + gacApdu);
        String gacRes;
        gacRes = sendApdu(gacApdu);
        return gacRes;
    }

    /**
     * 现金卡外部认证
     *
     * @param mac2String mac2
     */
    public String externalAuth(String mac2String) throws IOException {
        // Appends mac2String to the fixed prefix. The reply is returned only if it ends in 9000,
        // otherwise an empty string.
        String extaApdu = "";
        String responseStr = "";
        extaApdu = "008200000a" + mac2String;
        LogUtil.e("NFCCardOperateManager", "外部认证：responseStr:" + responseStr);
        responseStr = sendApdu(extaApdu);
        LogUtil.e("NFCCardOperateManager", "外部认证：responseStr:" + responseStr);
        if (responseStr.endsWith("9000")) {
            return responseStr;
        } else {
            return "";
        }
    }

    /**
     * 第二次GAC
     *
     * @return
     * @throws IOException
     */
    public String sendSecondGac() throws IOException {
        // Rebuilds the first GAC data with authResCode at the front and without the reserve block.
        // With a 12-character amount the data is 68 characters, so the length field is built from
        // 34.
        String secondGACApdu = "";
        String authResCode = "3030";
        String zeroCode = "000000000000";
        String countryNum = "0156";
        String tvrCode = "0000000000";
        String currencyCode = "0156";
        String oneCode = "01";
        // qcMoney, tradeDate and tradeTime are also the static values, so they must come from the
        // same session's getGpoRes and getFirstGacRes. If those did not run, they hold an earlier
        // session's values or their initial empty strings.
        String noPreditNo = this.noPreditNo;
        String n1 = authResCode + qcMoney + zeroCode + countryNum + tvrCode + currencyCode + tradeDate + oneCode
                + noPreditNo + tradeTime;
        secondGACApdu = "80ae4000" + NFCCardDataProcessUtil.Int2HexStr(n1.length() / 2, 2)
                + n1;
        LogUtil.e("NFCCardOperateManager", "secondGACApdu: " + secondGACApdu);
        String secondGacRes = sendApdu(secondGACApdu);
        LogUtil.e("NFCCardOperateManager", "第二次GAC：secondGacRes:" + secondGacRes);
        if (secondGacRes.endsWith("9000")) {
            return secondGacRes;
        } else {
            return "";
        }
    }

    /**
     * 现金卡写卡
     *
     * @param writeCardString
     * @return
     * @throws IOException
     */
    public String eCashPutData(String writeCardString) throws IOException {
        // Sends the caller's complete command string as is; the reply is returned only when it
        // ends in 9000, otherwise an empty string.
        String responseStr = "";
        responseStr = sendApdu(writeCardString);
        LogUtil.e("NFCCardOperateManager", "现金写卡：responseStr:" + responseStr);
        if (responseStr.endsWith("9000")) {
            return responseStr;
        } else {
            return "";
        }
    }

}
