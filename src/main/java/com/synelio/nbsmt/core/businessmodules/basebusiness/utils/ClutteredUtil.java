/*
 * Static helpers for a card and recharge app, with no instance state. They turn compact date
 * strings such as yyyyMMddHHmmss into display text, and millisecond timestamps or the current time
 * into compact strings. They also mask card numbers and account names for display, and map card
 * codes to label text. The recharge field builders join entity getters and fixed codes in a fixed
 * order, then uppercase the result; amounts enter as zero-padded cent strings from
 * moneyTo12String. The only outside state read is NFCCardOperateManager.tradeDate. Every
 * SimpleDateFormat here uses the default locale and time zone.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardPreRechargeData;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CashCardPreRechargeDate;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClutteredUtil {

    /**
     * Reads a yyyyMMddHHmmss string and rewrites it as yyyy-MM-dd HH:mm:ss, so "20161111194808"
     * becomes "2016-11-11 19:48:08". A null or unparsable input is swallowed by the catch and
     * gives "".
     */
    public static String formatDate2(String str) {
        Date date;
        String time = "";
        try {
            date = new SimpleDateFormat("yyyyMMddHHmmss").parse(str);
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (Exception e) {
        }
        return time;
    }

    /*
     * 获取100个0组成的字符串
     */
    public static String get0To100() {
        // Appends one "0" per pass, so the result is always exactly 100 characters.
        String value = "";
        for (int i = 0; i < 100; i++) {
            value += "0";
        }
        return value;
    }

    /**
     * Gives the same text as getTradeTime: the current moment as yyyy-MM-dd HH:mm:ss.
     */
    public static String getNowDateTimeString() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 获取当前日期 20161111
     *
     * @return
     */
    public static String getCurrentDate() {
        // Returns the eight-digit date form that getNFCRecordDate also produces from a stored
        // timestamp.
        long time = System.currentTimeMillis();
        SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMdd");
        return df2.format(new Date(time));
    }

    /**
     * 获取当前时分秒
     *
     * @return
     */
    public static String getCurrentTime() {
        // Six digits in 24-hour form: 19:48:08 gives "194808".
        long time = System.currentTimeMillis();
        SimpleDateFormat df2 = new SimpleDateFormat("HHmmss");
        return df2.format(new Date(time));
    }

    /**
     * 获取日期20161111
     */
    public static String getNFCRecordDate(String unixTime) {
        // Date(long) reads the number as milliseconds since the epoch, not seconds. Text that is
        // not a number throws NumberFormatException.
        long date1 = Long.parseLong(unixTime);
        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMdd");
        return df1.format(new Date(date1));
    }


    /**
     * 功能：拼合58域
     */
    public static String getField58(CardPreRechargeData cardData, String payChannel, double rechargeOMon, double currentPurseBalance,
                                    String mac2, String KeyIndex) {
        // Amounts become cent strings: a recharge of 50.0 gives "005000" (6 digits), and a balance
        // of 12.34 gives "00001234" (8 digits). The parts then go in a fixed order: channel,
        // pseudo-random number, online trade number, amount, balance, device number, MAC1, MAC2,
        // key index. Any part longer than its width stays longer and shifts every later part.
        String oMon = moneyTo12String(rechargeOMon, 6);
        String cBalance = moneyTo12String(currentPurseBalance, 8);
        String deviceNumber = "02000002000011";
        return (payChannel + cardData.getPseudoRandomNumber() + cardData.getOnlineTradeNum() + oMon + cBalance + deviceNumber +
                cardData.getMac1() + mac2 + KeyIndex).toUpperCase();
    }

    /**
     * 功能：拼合58域
     */
    public static String getCashField58(CashCardPreRechargeDate cardData, String KeyIndex) {
        // Fixed order: MAC1, the "80" channel code, issuer application data, online trade number,
        // key index, the "01" algorithm code, then the interaction feature. The whole string is
        // uppercased.
        String payChannel = "80";
        String algorithmicSymbol = "01";
        return (cardData.getMac1() + payChannel + cardData.getIssuerAppData() + cardData.getOnlineTradeNum() + KeyIndex +
                algorithmicSymbol + cardData.getAppInteractFeature()).toUpperCase();
    }


    /**
     * 功能：拼合63域
     */
    public static String getCashField63(ECashCardInfo info, String intrans, String dailyCounter) {
        // The amount part is the sum of the two numeric strings, as six cent digits from
        // getMoneySum. It goes last, after "999", the card-info getters and the fixed "00000011".
        String moneySum = getMoneySum(intrans, dailyCounter);
        String field = "999" + info.getMainCardType() + info.getChildCardType() + info.getAppendProperty() + info.getPrivilegeIndate() +
                info.getAreaCode() + "00000011" + moneySum;
        return field.toUpperCase();
    }


    /**
     * 功能：拼合58域
     */
    public static String getCashRechargeResultField58(CashCardPreRechargeDate cardData, String status) {
        String algorithmicSymbol = "7c00";
        // Reads whatever NFCCardOperateManager.tradeDate holds at the moment of the call, so that
        // static value must already match the current trade.
        return (cardData.getMac1() + cardData.getIssuerAppData() + cardData.getOnlineTradeNum() + NFCCardOperateManager.tradeDate +
                algorithmicSymbol + status).toUpperCase();
    }

    /**
     * 功能：解析充值结果数据
     */
    public static CashCardPreRechargeDate getCashRechargeResultData(String res) {
        CashCardPreRechargeDate data = new CashCardPreRechargeDate();
        // Fixed offsets: characters 0–5 are skipped, 6–9 are the online trade number, 10–25 are
        // MAC1, and 26–63 are issuer data. Any input shorter than 64 characters throws
        // StringIndexOutOfBoundsException.
        data.setMac1(res.substring(10, 26));
        data.setOnlineTradeNum(res.substring(6, 10));
        // The 38 issuer characters are padded with spaces to 64, the same width used when the
        // string is placed back into a field 58.
        data.setIssuerAppData(StringTo64(res.substring(26, 64)));
        return data;
    }

    public static String StringTo64(String s) {
        // Right-pads with spaces to 64 characters. Longer input makes j negative, the loop is
        // skipped, and the string comes back unchanged.
        int j = 64 - s.length();
        for (int i = 0; i < j; i++) {
            s += " ";
        }
        return s;
    }

    /**
     * 获取时分秒 194808
     */
    public static String getNFCRecordTime(String unixTime) {
        // Same timestamp reading as getNFCRecordDate, in milliseconds, but keeps only the HHmmss
        // part.
        long date1 = Long.parseLong(unixTime);
        SimpleDateFormat df1 = new SimpleDateFormat("HHmmss");
        return df1.format(new Date(date1));
    }


    public static String getMoneySum(String rechargeCPSMon, String rechargeCC) {
        // Both strings are parsed as doubles and added, then turned into six cent digits: "1.5"
        // and "2.25" give 3.75, which becomes "000375".
        double RCPSM = Double.parseDouble(rechargeCPSMon);
        double RCC = Double.parseDouble(rechargeCC);
        double sum = RCPSM + RCC;
        return moneyTo12String(sum, 6);
    }

    public static String formatRecordTime(String time) {
        // "000000" marks a missing time and shows as "--:--". Otherwise "194808" becomes
        // "19:48:08". Input needs at least six characters.
        if (time.equals("000000")) {
            return "--:--";
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    public static String getCurrentDate_yy(String useDate) {
        // Same conversion as getCurrentDate(String): milliseconds since the epoch to yyyyMMdd.
        long time = Long.parseLong(useDate);
        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMdd");
        return df1.format(new Date(time));
    }

    public static String getCurrentDate(String date) {
        long time = Long.parseLong(date);
        SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMdd");
        return df2.format(new Date(time));
    }

    public static String formatMonAndDay(String time) {
        String timeStr = "";
        int length = time.length();
        // Keeps only month and day. "20161111" (yyyyMMdd) and "161111" (yyMMdd) both give "11.11",
        // all-zero input gives "--.--.--", and any other length gives "".
        if (time.equals("000000") || time.equals("00000000")) {
            timeStr = "--.--.--";
        } else if (length == 8) {
            timeStr = time.substring(4, 6) + "." + time.substring(6, 8);
        } else if (length == 6) {
            timeStr = time.substring(2, 4) + "." + time.substring(4, 6);
        }
        return timeStr;
    }


    public static String formatRecordDate_y(String time) {
        String timeStr = "";
        int length = time.length();
        // Only the six-zero form gets the zero placeholder. "00000000" has eight characters, so it
        // takes the next branch and gives "0000.00.00".
        if (time.equals("000000")) {
            timeStr = "00.00.00";
        } else if (length == 8) {
            timeStr = time.substring(0, 4) + "." + time.substring(4, 6) + "." + time.substring(6, 8);
        } else if (length == 6) {
            // The int 20 joins the string as the text "20", so "161111" becomes "2016.11.11".
            timeStr = 20 + time.substring(0, 2) + "." + time.substring(2, 4) + "." + time.substring(4, 6);
        }
        return timeStr;
    }

    public static String formatRecordTime_s(String time) {
        // Same split as formatRecordTime, but a missing time shows as "00:00:00" instead of
        // dashes.
        if (time.equals("000000")) {
            return "00:00:00";
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    /**
     * 获取当前201611
     *
     * @return
     */
    public static String getCurrentYAM() {
        // Six digits, year then month.
        long time = System.currentTimeMillis();
        SimpleDateFormat df2 = new SimpleDateFormat("yyyyMM");
        return df2.format(new Date(time));
    }

    /**
     * 获取当前月份的天数
     *
     * @return
     */
    public static int getCurrentDayOfMonth() {
        // getActualMaximum returns the length of the current month (for example 29 in a leap-year
        // February), not today's day number.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析订单状态详情的时间
     *
     * @param time
     * @return
     */
    public static String parsePayTime_order(String time) {
        // Needs at least 14 characters. "20161111194808" gives "2016-11-11    19：48: 08": a
        // full-width colon after the hour, and an ASCII colon plus a space before the seconds.
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + "    " + time.substring(8, 10) + "：" + time.substring
                (10, 12) + ": " + time.substring(12, 14);
    }

    public static String getTimeBySec_order(String seconds) {
        if (seconds == null)
            return "--时--分--秒";
        String hours = "";
        // Hours are whole 3600s, minutes are whole 60s of the rest, and seconds are what is left.
        // "3725" gives 1, 2 and 5, shown as "01时02分05秒". Each part is padded only to two digits,
        // so hours of 100 or more print in full. Text that is not a number throws.
        int h = Integer.parseInt(seconds) / 3600;
        if (h < 10) {
            hours = "0" + h;
        } else {
            hours = "" + h;
        }
        String minutes = "";
        int m = (Integer.parseInt(seconds) - h * 3600) / 60;
        if (m < 10) {
            minutes = "0" + m;
        } else {
            minutes = "" + m;
        }
        String second = "";
        int s = Integer.parseInt(seconds) - h * 3600 - m * 60;
        if (s < 10) {
            second = "0" + s;
        } else {
            second = "" + s;
        }
        return hours + "时" + minutes + "分" + second + "秒";
    }

    public static String formatRecordDate(String time) {
        String timeStr = "";
        int length = time.length();
        // Drops the century for eight-digit input: "20161111" gives "16.11.11", and "161111" gives
        // the same. Other lengths give "".
        if (time.equals("000000") || time.equals("00000000")) {
            timeStr = "--.--.--";
        } else if (length == 8) {
            timeStr = time.substring(2, 4) + "." + time.substring(4, 6) + "." + time.substring(6, 8);
        } else if (length == 6) {
            timeStr = time.substring(0, 2) + "." + time.substring(2, 4) + "." + time.substring(4, 6);
        }
        return timeStr;
    }


    //根据年 月 获取对应的月份 天数
    public static int getMonthDays(String year) {
        Calendar mycalendar = Calendar.getInstance(); //获得一个日历实例
        // The day is set to 1 before year and month so the lenient calendar cannot roll over.
        // Keeping a 31st with month February would resolve into March and return 31. The input is
        // yyyyMM, so "201602" gives 29.
        mycalendar.set(Calendar.DAY_OF_MONTH, 1);
        mycalendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
        mycalendar.set(Calendar.MONTH, Integer.parseInt(year.substring(4, 6)) - 1);
        int MaxDate = mycalendar.getActualMaximum(Calendar.DAY_OF_MONTH); //获取某月最大天数
        return MaxDate;

    }

    //日期时间戳
    public static String getRecordDate(String time) {
        // Returns the yyyyMMdd prefix only when the string is longer than eight characters. Null,
        // empty or exactly-eight input gives the "000000" placeholder.
        if (time == null || time.length() <= 8) {
            return "000000";
        }
        return time.substring(0, 8);
    }

    //时间戳的时分秒
    public static String getRecordTime(String time) {
        // yyyyMMddHHmmss gives HHmmss. Null or a shorter string yields "000000", which
        // formatRecordTime shows as a placeholder.
        if (time == null || time.length() < 14) {
            return "000000";
        }
        return time.substring(8, 14);
    }

    /*
  * 将yyyyMMdd格式的日期转换为yyyy.MM.dd
  *
  */
    public static String formatDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(s);
        // The dot at index 6 goes in first, so the later insert at 4 does not shift it: "20161111"
        // becomes "201611.11", then "2016.11.11". Non-empty input under six characters throws.
        stringBuilder.insert(6, ".");
        stringBuilder.insert(4, ".");
        return stringBuilder.toString();
    }

    /*
  * 将以分为单位的金额转换为以元为单位的字符串
  *
  */
    public static String parseRecordAmt(String amt) {
        // Divides cents by 100 and keeps two decimals, so "1234" gives "12.34" and "5" gives
        // "0.05". DecimalFormat rounds half-even and uses the default locale's decimal separator.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(Double.parseDouble(amt) / 100);
    }

    public static String formatTimeStr(String time) {
        // Null gives "", and anything under 14 characters gives a dashed placeholder. Otherwise
        // yyyyMMddHHmmss becomes "yyyy-MM-dd    HH:mm:ss".
        if (time == null) {
            return "";
        }
        if (time.length() < 14) {
            return "------ --:--:--";
        }
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + "    " + time.substring(8, 10) + ":" + time.substring
                (10, 12) + ":" + time.substring(12, 14);
    }

    /**
     * 解析订单状态详情的时间
     *
     * @param time
     * @return
     */
    public static String parsePayTime(String time) {
        // Needs at least 12 characters. Year and seconds are dropped: "201611111948" gives "11月11日
        // 19：48".
        return time.substring(4, 6) + "月" + time.substring(6, 8) + "日    " + time.substring(8, 10) + "：" + time.substring(10, 12);
    }

    public static String getTimeBySec(String seconds) {
        // Same hour, minute and second split as getTimeBySec_order, joined with full-width colons:
        // "3725" gives "01：02：05".
        if (seconds == null)
            return "--：--：--";
        String hours = "";
        int h = Integer.parseInt(seconds) / 3600;
        if (h < 10) {
            hours = "0" + h;
        } else {
            hours = "" + h;
        }
        String minutes = "";
        int m = (Integer.parseInt(seconds) - h * 3600) / 60;
        if (m < 10) {
            minutes = "0" + m;
        } else {
            minutes = "" + m;
        }
        String second = "";
        int s = Integer.parseInt(seconds) - h * 3600 - m * 60;
        if (s < 10) {
            second = "0" + s;
        } else {
            second = "" + s;
        }
        return hours + "：" + minutes + "：" + second;
    }

    public static String getRentTime(String startRentTime, String endTime) {
        if (startRentTime.isEmpty()) {
            return "--时--分";
        }
        String s1 = date2TimeStamp(startRentTime, "yyyyMMddHHmmss");
        // The start is parsed to milliseconds and subtracted from endTime, which must already be
        // milliseconds, then divided to whole seconds. A gap of 9300 s gives 2 hours and (9300 −
        // 7200) / 60 = 35 minutes, shown as "2时35分" with no padding. If the start cannot be
        // parsed, date2TimeStamp returns "" and Long.parseLong throws.
        int totalS = (int) ((Long.parseLong(endTime) - Long.parseLong(s1)) / 1000);
        int hour = totalS / 3600;
        return hour + "时" + (totalS - hour * 3600) / 60 + "分";
    }

    public static String date2TimeStamp(String date_str, String format) {
        // Returns the parsed moment as a decimal string of epoch milliseconds, read in the default
        // time zone. On any parse error it prints the stack trace and returns "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            long currentUnixTime = sdf.parse(date_str).getTime();
            return String.valueOf(currentUnixTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static boolean isRightTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat df1 = new SimpleDateFormat("HHmm");
        // HHmm read as an int turns 21:30 into 2130 and 00:30 into 30. The window runs from 21:00
        // through 07:00 inclusive, across midnight, so 07:01 (701) is false.
        int useTime = Integer.parseInt(df1.format(new Date(time)));
        return useTime >= 2100 || useTime <= 700;
    }

    /**
     * 获取当前日期 20161111194808
     */
    public static String getCurrentDetailTime() {
        // This 14-digit form is the one that formatDate2, getRecordDate, getRecordTime and
        // formatTimeStr take apart.
        long time = System.currentTimeMillis();
        SimpleDateFormat df2 = new SimpleDateFormat("yyyyMMddHHmmss");
        return df2.format(new Date(time));
    }


    /**
     * 设置本地交易记录第一个字段
     */
    public static String getRecordCardNum(String number) {
        String showNum = "";
        int length = number.length();
        StringBuilder builder = new StringBuilder(number);
        // The middle is replaced by exactly four asterisks whatever its length, so the result
        // always shows the first and last four characters. For "1234567890123456", "1234****3456"
        // comes out.
        builder.replace(4, length - 4, "****");
        showNum = builder.toString();
        if (length < 4) {
            return showNum;
        }
        StringBuilder builder2 = new StringBuilder(showNum);
        int groupCount = (int) builder.length() / 4;
        // Spaces go in from the highest index down, so earlier inserts do not shift later
        // positions. Twelve characters give groupCount 3 and inserts at 12, 8 and 4: "1234  ****
        // 3456" with two more spaces after the last group.
        while (groupCount >= 1) {
            int insertIndex = 4 * groupCount;
            builder2.insert(insertIndex, "  ");
            groupCount--;
        }
        showNum = builder2.toString();
        return showNum;
    }

    /**
     * 设置交通部卡号
     */
    public static String formatCardNo(String number) {
        String showNum = "";
        int length = number.length();
        StringBuilder builder = new StringBuilder(number);
        // Six characters, from ten before the end to four before it, become six asterisks, so the
        // length is kept. The input needs at least ten characters.
        builder.replace(length - 10, length - 4, "******");
        showNum = builder.toString();
        if (length < 4) {
            return showNum;
        }
        StringBuilder builder2 = new StringBuilder(showNum);
        // Groups follow the unmasked length. Sixteen characters give inserts at 16, 12, 8 and 4,
        // for example "1234  56**  ****  3456" plus two trailing spaces.
        int groupCount = (int) length / 4;
        while (groupCount >= 1) {
            int insertIndex = 4 * groupCount;
            builder2.insert(insertIndex, "  ");
            groupCount--;
        }
        showNum = builder2.toString();
        return showNum;
    }

    /**
     * 设置配卡卡号
     */
    public static String formatCardNo2(String number) {
        String showNum = "";
        int length = number.length();
        // Up to four characters are returned as they are. Five to eight characters have the first
        // four replaced by "**** " (with a space), so "12345678" gives "**** 5678".
        if (length <= 4) {
            return number;
        } else if (length <= 8) {
            StringBuilder builder = new StringBuilder(number);
            builder.replace(0, 4, "**** ");
            showNum = builder.toString();
            return showNum;
        } else {
            StringBuilder builder = new StringBuilder(number);
            StringBuilder buffer = new StringBuilder();
            // Over eight characters, the middle gets one asterisk per hidden character, so the
            // length is kept. "123456789012" becomes "1234****9012", then is grouped as in
            // formatCardNo.
            for (int i = 0; i < length - 8; i++) {
                buffer.append("*");
            }
            builder.replace(4, length - 4, buffer.toString());
            showNum = builder.toString();
            StringBuilder builder2 = new StringBuilder(showNum);
            int groupCount = (int) length / 4;
            while (groupCount >= 1) {
                int insertIndex = 4 * groupCount;
                builder2.insert(insertIndex, "  ");
                groupCount--;
            }
            showNum = builder2.toString();
            return showNum;
        }
    }


    //这种格式专门给登录时的账号格式化用 只是登录时账号格式化用的
    public static String formatAccountNo(String number) {
        String showNum = "";
        // Phone numbers keep the first three and last four digits: "13812345678" becomes
        // "138****5678".
        if (number.matches(PHONENUM)) {
            StringBuilder builder = new StringBuilder(number);
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < number.length() - 7; i++) {
                stringBuffer.append("*");
            }
            builder.replace(3, number.length() - 4, stringBuffer.toString());
            showNum = builder.toString();
            StringBuilder builder2 = new StringBuilder(showNum);
            return showNum = builder2.toString();
        }
        if (number.contains("@")) {
            int index = number.indexOf("@");
            StringBuilder builder = new StringBuilder(number);
            builder.replace(index - 2, index, "**");
            showNum = builder.toString();
            StringBuilder builder2 = new StringBuilder(showNum);
            return showNum = builder2.toString();
        }
        return formatCardNo2(number);
    }

    /**
     * Exactly 11 digits, starting with 1, with a second digit from 3 to 9.
     */
    public static final String PHONENUM = "^1[3456789][0-9]{9}$";

    public static int checkDecimal(float abc) {
        // Counts the characters after the dot in Float.toString: 1.25f gives 2, and 3.0f gives 1
        // because the text is "3.0". Exponent forms such as "1.0E10" count the exponent too,
        // giving 4.
        String abcStr = abc + "";
        int interceptBasis = abcStr.indexOf(".");
        int length = abcStr.length() - interceptBasis - 1;
        Log.e("Utils", "length:" + length);
        return length;
    }


    /**
     * 设置卡包卡号
     */
    public static String cardBagNum(String s) {
        String showNum = "";
        int length = s.length();
        // Under four characters the input comes back as is. Four to eight characters keep two at
        // each end and put "****" between, so "1234" grows to "12****34" and is then grouped as
        // "12**  **34" plus two spaces.
        if (length < 4) {
            return s;
        }
        if (length <= 8) {
            StringBuilder builder = new StringBuilder(s);
            builder.replace(2, length - 2, "****");
            showNum = builder.toString();
            StringBuilder builder2 = new StringBuilder(showNum);
            int groupCount = (int) builder.length() / 4;
            while (groupCount >= 1) {
                int insertIndex = 4 * groupCount;
                builder2.insert(insertIndex, "  ");
                groupCount--;
            }
            showNum = builder2.toString();
            return showNum;
        }
        // Longer numbers are handled the same way as in getRecordCardNum: the first and last four
        // stay, with four asterisks and spaced groups.
        StringBuilder builder = new StringBuilder(s);
        builder.replace(4, length - 4, "****");
        showNum = builder.toString();
        StringBuilder builder2 = new StringBuilder(showNum);
        int groupCount = (int) builder.length() / 4;
        while (groupCount >= 1) {
            int insertIndex = 4 * groupCount;
            builder2.insert(insertIndex, "  ");
            groupCount--;
        }
        showNum = builder2.toString();
        return showNum;
    }

    /**
     * 获取当前交易时间
     */
    public static String getTradeTime() {
        String cutTradeTime = null;
        // The same result as getNowDateTimeString.
        String realTradeTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        cutTradeTime = realTradeTimeStr;
        return cutTradeTime;
    }

    /**
     * 输入银行卡号的数字格式化
     *
     * @param bank_number
     */
    public static void setBankNumberFormatListener(EditText bank_number) {
        if (bank_number == null) {
            return;
        }
        // The watcher's fields persist across edits, and Android calls beforeTextChanged, then
        // onTextChanged, then afterTextChanged for each edit.
        bank_number.addTextChangedListener(new TextWatcher() {
            /**
             * 改变之前字符串的长度
             */
            int beforeTextLength = 0;
            /**
             * 改变后字符串的长度
             */
            int onTextLength = 0;
            /**
             * 是否改变了字符串
             */
            boolean isChanged = false;

            /**
             * 记录光标的位置
             */
            int location = 0;

            /**
             * EdiitText中输入的数字
             */
            private char[] tempChar;

            // Holds a copy of the new text from onTextChanged. beforeTextChanged empties it so
            // each edit starts fresh.
            private StringBuffer buffer = new StringBuffer();
            /**
             * 卡号中的空格数，因为字符变化就是增加或者删除，所以只需要记录增加的数量
             */
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                onTextLength = s.length();

                //必须要在onTextChanged中获取，在afterTextChanged中获取不到start值。
                buffer.append(s.toString());
                // A reformat is marked only when the length changed, the new text has at least
                // four characters, and no reformat is already running. The setText in
                // afterTextChanged re-enters this method while isChanged is still true, so it
                // resets the flag, and the nested afterTextChanged does nothing. That stops
                // endless recursion.
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                    return;
                }
                isChanged = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Records the old length and space count before each edit. afterTextChanged
                // compares that count with the spaces it inserts.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = bank_number.getSelectionEnd();
                    int index = 0;
                    // Removes every space without advancing the index on a deletion, so adjacent
                    // spaces are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // The index moves past each inserted space, so spaces land before the 5th,
                        // 9th, 13th and 17th digits: sixteen digits become "1234 5678 9012 3456".
                        // There are at most four spaces.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // A newly added space at the cursor would leave the cursor in front of the
                    // digit just typed. Typing the fifth digit into "1234" gives "1234 5", and the
                    // cursor moves from 5 to 6.
                    if (konggeNumberC > konggeNumberB) {
                        if (location == 5 || location == 10 || location == 15 || location == 20) {
                            location++;
                        }
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The cursor is clamped to the new text length before setSelection, because
                    // deleting can shorten the text below the old cursor position.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    bank_number.setText(str);
                    Editable etable = bank_number.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    public static String getCardTypeText(String cardKind, String cardType) {
        String res = "";
        // Looks up by card kind first, then by card type. Unknown types under "00" fall back to
        // the generic label, but unknown kinds, or unknown types under "01" and "02", give "".
        // Matching is case-sensitive, and a null argument throws NullPointerException.
        switch (cardKind) {
            case "00":
                switch (cardType) {
                    case "00":
                        // 所有人
                        res = "市民卡通用卡";
                        break;
                    case "01":
                        // 志愿者
                        res = "市民卡志愿者卡";
                        break;
                    case "04":
                        // 志愿者
                        res = "市民卡志愿者卡";
                        break;
                    case "02":
                        // 公务员
                        res = "市民卡公务员卡";
                        break;
                    case "05":
                        // 公务员
                        res = "市民卡公务员卡";
                        break;
                    case "03":
                        // 教育员 教职工
                        res = "市民卡教职工卡";
                        break;
                    case "06":
                        // 工会
                        res = "市民卡工会卡";
                        break;
                    case "07":
                        // 居民健康
                        res = "市民卡居民健康卡";
                        break;
                    case "08":
                        // 居民健康
                        res = "市民卡居民健康卡";
                        break;
                    case "09":
                        // 定制
                        res = "市民卡定制卡";
                        break;
                    case "10":
                        // 银行定制
                        res = "银行市民卡";
                        break;
                    case "11":
                        // 银行定制
                        res = "银行市民卡";
                        break;
                    case "12":
                        // 银行定制
                        res = "银行市民卡";
                        break;

                    // Codes 20 through 25 fall through to one shared label, as do 26 through 2B
                    // below.
                    case "20":
                        // 移动支付
                    case "21":
                        // 移动支付
                    case "22":
                        // 移动支付
                    case "23":
                        // 移动支付
                    case "24":
                        // 移动支付
                    case "25":
                        // 移动支付
                        res = "市民卡移动支付卡";
                        break;
                    case "26":
                        // 手机市民卡
                    case "27":
                        // 手机市民卡
                    case "28":
                        // 手机市民卡
                    case "29":
                        // 手机市民卡
                    case "2A":
                        // 手机市民卡
                    case "2B":
                        // 手机市民卡
                        res = "银行手机市民卡";
                        break;
                    default:
                        res = "市民卡";
                }
                break;
            case "01":
                switch (cardType) {
                    case "00":
                        // 学生卡
                        res = "市民卡特惠学生卡";
                        break;
                    case "01":
                        // 白公交
                        res = "市民卡低保户卡";
                        break;
                }
                break;
            case "02":
                switch (cardType) {
                    case "00":
                        // 老年卡
                        res = "市民卡老年卡";
                        break;
                    case "01":
                        // 爱心卡
                        res = "市民卡爱心卡";
                        break;
                    case "02":
                        // 军烈属
                        res = "市民卡军烈属卡";
                        break;
                    case "03":
                        // 离休干部卡
                        res = "市民卡离休干部卡";
                        break;
                }
                break;
        }
        return res;
    }

    // 钱包或市民卡 80--钱包 d1--交通部 或者根据卡面类型
    public static String getCardTypeText_wallet(String banlanceZone, String faceType) {
        // Face type is uppercased first, so "a4" matches "A4". Balance zone is compared exactly,
        // so only lowercase "d1" selects the second label. Anything unmatched keeps the default
        // label set just below.
        String upperFaceType = faceType.toUpperCase();
        String res = "甬城通普惠卡";
        if (banlanceZone.equals("80")) {
            switch (upperFaceType) {
                case "01":
                    // 钱包
                    res = "甬城通普惠卡";
                    break;
                case "A2":
                    // 钱包 通用卡  特惠卡
                    res = "甬城通普惠卡";
                    break;
                case "A3":
                    // 钱包 通用卡  特惠卡
                    res = "甬城通普惠卡";
                    break;
                case "A4":
                    // 钱包 特惠生卡
                    res = "甬城通特惠学生卡";
                    break;
                case "A5":
                    // 钱包 老人卡
                    res = "甬城通特惠卡";
                    break;
                case "30":
                    // 钱包 互联互通卡
                    res = "甬城通互联互通卡";
                    break;
                case "B5":
                    res = "甬城通免费乘车卡";
                    break;
                default:
                    break;
            }
        } else if (banlanceZone.equals("d1")) {
            res = "交通部互通卡";
        }
        return res;
    }

    public static String moneyTo12String(double payAmount, int length) {
        // Turns the amount into whole cents, rounding half up for non-negative values: 12.345
        // gives 1234.5 + 0.5, which becomes 1235.
        long tempMon = (long) (payAmount * 100 + 0.5);
        String msMon = tempMon + "";

        // Left-pads with zeros to the requested width: 1235 with width 6 gives "001235". A value
        // with more digits than the width gets no padding and keeps its full length.
        int i = length - msMon.length();
        for (int j = 0; j < i; j++) {
            msMon = "0" + msMon;
        }
        return msMon;
    }

}
