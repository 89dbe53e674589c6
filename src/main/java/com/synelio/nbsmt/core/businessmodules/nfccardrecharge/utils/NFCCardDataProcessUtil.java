/*
 * Static helpers that turn hex strings read from a card into entity objects, convert amounts
 * between yuan, cents and hex, and build the concatenated field strings and the GET PROCESSING
 * OPTIONS command (80A8) used during a recharge. The parsers cut fixed character offsets out of
 * one hex string, so each one depends on its input's exact layout and length. The field builders
 * reuse the parsed entities and moneyTo12String, which rounds amounts to whole cents and zero-pads
 * them. Two pieces of outside state are read: the static NFCCardOperateManager.tradeDate and the
 * white-card list from AppSpecializedInfoStoreManager.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils;

import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardPreRechargeData;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CashCardPreRechargeDate;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NFCCardDataProcessUtil {
	public static String padding(String str,String padding) {//对固定字符串补位到8的倍数
		// Works in bytes of a hex string, counting two characters per byte. A 10-character string
		// is 5 bytes, 5 % 8 = 5, so xx = 3 and padding is appended three times. A length of 16, 32
		// and so on gives xx = 8, and the string is returned unchanged.
		int xx = 8 - ((str.length()) / 2) % 8;
		String zz = "";
		if( xx != 8 ){
			for (int i = 0; i < xx; i++) {
				zz = zz + padding;
			}
			str = str + zz;
		}
		return str;
	}	
	public static String getyyMMdd() {//取得系统年月日（yyMMdd）
		Calendar c = Calendar.getInstance();
	 	SimpleDateFormat sdf=new SimpleDateFormat("yyMMdd"); 
		return  sdf.format(c.getTime());
	}	
	public static String getyyyyMMdd() {//取得系统年月日(yyyyMMdd)
		Calendar c = Calendar.getInstance();
	 	SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd"); 
		return  sdf.format(c.getTime());
	}
	public static byte[] str2bytes(String src) {
		// Null, empty and odd-length input give null rather than an exception. Any character that
		// is not hex still throws NumberFormatException from parseInt.
		if ((src == null) || (src.length() == 0) || (src.length() % 2 != 0)) {
			return null;
		}
		byte[] result = new byte[src.length() / 2];
		StringBuilder msg = new StringBuilder(src);
		String sub = "";
		int begin = 0;
		int end = 2;

		for (begin = 0; begin < msg.length() - 1; end += 2) {
			sub = src.substring(begin, end);

			// Each pair of characters becomes one byte: "0aff" gives 0x0a and (byte)0xff, which is
			// -1.
			result[(begin / 2)] = ((byte) Integer.parseInt(sub, 16));
			begin = end;
		}
		return result;
	}
	public static String Int2HexStr(int x, int len) {//数字转16进制字符串
		// The result keeps only the lowest len digits or is left-padded with zeros. For example,
		// 300 is "12C", which becomes "2C" for len 2 and "012C" for len 4. A negative x comes out
		// in two's complement, so -1 gives "FFFFFFFF".
		String Z = Integer.toHexString(x).toUpperCase();
		int len0 = Z.length();
		if (len0 > len)
			Z = Z.substring(len0 - len, len0);
		else if ((len0 != len)) {
			String S = Z;
			StringBuilder sb = new StringBuilder(S);
			for (int i = 0; i < (len - len0); i++) {
				sb.insert(0, '0');
			}
			Z = sb.toString();
		}
		return Z;
	}
	public static String bytesToHex(byte[] bytes) {//字节数组转16进制字符串
		if (bytes == null) return "";
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// The mask stops the sign from extending, so byte -1 gives "ff" rather than
			// "ffffffff". The output is lowercase with two characters per byte, and null input
			// gives "".
			String str = Integer.toHexString(b & 0xFF);
			if (str.length() < 2) sb.append('0');
			sb.append(str);
		}
		return sb.toString();
	}
	public static String moneyHexToDouble(String hex){//金额十六进制字符串转换成double
		// Reads the hex as cents and returns yuan as text: "01F4" is 500, which gives "5.0". Null
		// gives "0.0". Any character that is not hex throws.
		return  hex != null ? (Integer.parseInt(hex, 16) / 100.0)+"" : 0.0 + "";
	}	
	public static double moneyToDouble(String hex){//金额十进制字符串转换成double
		// Same as moneyHexToDouble but reads decimal and returns a number: "000000001234" gives
		// 12.34, and null gives 0.
		return hex != null ? Integer.parseInt(hex) / 100.0 : 0;
	}
	public static double convertResToBalance(String res) {
		String balance = "";
		double money = 0.0;
		double b = 0;
		try {
			// Drops the last four characters and reads the rest as hex cents: "000003E89000"
			// becomes "000003E8", which is 1000 and gives 10.0. Only NumberFormatException is
			// caught, and then the result is 0.0. A null res or one shorter than four characters
			// throws instead.
			balance = res.substring(0, res.length() - 4);
			LogUtil.e("convertResToBalance","16进制余额值为\ufffd? "+ balance);
			b = Integer.parseInt(balance, 16);
			LogUtil.e("convertResToBalance","10进制未处理的余额值为\ufffd? "+ b);
			money = b / 100.0;
			LogUtil.e("convertResToBalance","10进制处理后的余额值为\ufffd? "+ money);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			LogUtil.e("convertResToBalance","转换余额异常 ");
		}
		return money;
	}
	public static CardBasicInfo parseCardInfo(String postData) {  
	    CardBasicInfo cardinfo = null;
	    if (postData != null) {
	      // Only an input of exactly 96 characters is parsed, and any other length or null returns
	      // null. The deposit alone is converted, from hex cents to yuan text, and every other
	      // field stays a raw substring.
	      if (postData.length() == 96) {
        	cardinfo = new CardBasicInfo();
	        cardinfo.setIssuerNum(postData.substring(0, 4));//发卡机构编号
	        cardinfo.setCityNum(postData.substring(4, 8));//地市编码
	        cardinfo.setIndustryNum(postData.substring(8, 12));//行业编码
	        cardinfo.setMerchantsNum(postData.substring(12, 16));//商户号
	    	cardinfo.setCardNum(postData.substring(16, 32));//卡号
	        cardinfo.setMainCardType(postData.substring(32, 34));//主卡类型编码
	        cardinfo.setChildCardType(postData.substring(34, 36));//子卡类型编码
	        cardinfo.setIssueTime(postData.substring(36, 44));//发卡时间
	        cardinfo.setPosNum(postData.substring(44, 50));//POS机编号
	        cardinfo.setAreaNum(postData.substring(50, 54));//地区编号
	        cardinfo.setIsEnable(postData.substring(54, 56));//卡片启用
	        cardinfo.setKafenType(postData.substring(56, 58));//IC卡卡分类型
	        cardinfo.setCosVersion(postData.substring(58, 60));//COS版本
	        cardinfo.setTicketType(postData.substring(60, 62));//票种
	        cardinfo.setSellCardDate(postData.substring(62, 70));//售卡日期
	        cardinfo.setSellCallTime(postData.substring(70, 76));//售卡时间
	        cardinfo.setSellerNum(postData.substring(76, 82));//售票员编号
	        cardinfo.setSellPlaceNum(postData.substring(82, 86));//售票地点编号
	        cardinfo.setDeposit(moneyHexToDouble(postData.substring(86, 88)));//押金
	        cardinfo.setValidityDate(postData.substring(88, 96));//有效期
	      }
	    }
	    return cardinfo;  
	}
	public static JTCardBasicInfo parseJTCardInfo(String  postData){//解析交通联合卡基本信息
		JTCardBasicInfo cardinfo = null;
		if (postData != null) {
		      // Needs exactly 120 characters, or else returns null. Only the first 88 characters
		      // are read, and the deposit here stays as its raw two hex characters.
		      if (postData.length() == 120) {
	        	cardinfo = new JTCardBasicInfo();
	        	cardinfo.setInternationalNum(postData.substring(0, 8));//国际编号
	        	cardinfo.setProvincialNum(postData.substring(8, 12));//省际编号
	        	cardinfo.setCityNum(postData.substring(12, 16));//市行业编号
	        	cardinfo.setEachCardKind(postData.substring(16, 20));//每卡种类
	        	cardinfo.setCardType(postData.substring(20, 22));//读卡类别
	        	cardinfo.setUnknownValue(postData.substring(22, 30));//不知道
	        	cardinfo.setTourismYearCardStartDate(postData.substring(30, 38));//旅游年票启用开始日期
	        	cardinfo.setTourismYearCardEndDate(postData.substring(38, 46));//旅游年票启用结束日期
	        	cardinfo.setMerchantNum(postData.substring(46, 50));//商户号
	        	cardinfo.setAreaNum(postData.substring(50, 54));//地区编号
	        	cardinfo.setKafenType(postData.substring(54, 56));//卡分类型
	        	cardinfo.setBikeCashPledgeStatus(postData.substring(56, 58));//自行车押金状态
	        	cardinfo.setBikeCashPledge(postData.substring(58, 62));//自行车押金
	        	cardinfo.setBikeCashPledgeDate(postData.substring(62, 68));//自行车押金日期
	        	cardinfo.setDeposit(postData.substring(68, 70));//押金
	        	cardinfo.setSellCallTime(postData.substring(70, 76));
	        	cardinfo.setApplicationAuthorizationIdentification(postData.substring(76, 80));
	        	cardinfo.setTicketType(postData.substring(80, 82));//票种
	        	cardinfo.setOANCardIdentification(postData.substring(82, 84));
	        	cardinfo.setMainCardType(postData.substring(84, 86));//主卡类型
	        	cardinfo.setChildCardType(postData.substring(86, 88));//子卡类型
		      }
		    }
		    return cardinfo;  
	}
	public static CardTradeRecord parseTradeRecord(String postData) {
	    // Null input or a length other than 46 gives an empty record rather than null. Null means
	    // an amount field of "ffffffff", which is compared in lowercase only.
	    CardTradeRecord cardTradeRecord = new CardTradeRecord();
	    if (postData != null) {
	      if (postData.length() == 46) {//索引0-3为消费流水号，索引4-9为交易商户编码，索引10-17为交易金额，索引18-19为交易类型，索引20-31为终端机编号，索引32-39为交易日期，索引40-45为交易时间
	        // The serial number is read as hex and stored as decimal text before the amount is
	        // checked, so "000a" is stored as "10".
	        cardTradeRecord.setConsumNum(Integer.parseInt(postData.substring(0, 4), 16)+"");//消费流水号
	        if(postData.substring(10, 18).equals("ffffffff")){
	        	return null;
	        }	
	        cardTradeRecord.setTradeSum(moneyHexToDouble(postData.substring(10, 18)));//交易金额
	        cardTradeRecord.setTradeType(Integer.parseInt(postData.substring(18, 20), 16)+"");//交易类型
	        cardTradeRecord.setTerminalMachineNum(postData.substring(20, 32));//终端机编号
	        cardTradeRecord.setTradeDate(postData.substring(32, 40));//交易日期
	        cardTradeRecord.setTradeTime(postData.substring(40, 46));//交易时间
	      }
	    }
	    return cardTradeRecord;
	}
	public static ECashRechargeRecord parseECashRechargeRecord(String postData){//解析电子现金充值记录
		ECashRechargeRecord eCashRechargeRecord = new ECashRechargeRecord();
		// Null input throws here, and empty input gives an empty record. Any other input must be
		// at least 88 characters, and its first four characters are skipped. The amounts are read
		// as decimal cents and stored as yuan text, for example "000000001234" becomes "12.34".
		if(!postData.isEmpty()){
			eCashRechargeRecord.setOldSum(moneyToDouble(postData.substring(4, 16))+"");
			eCashRechargeRecord.setNewSum(moneyToDouble(postData.substring(16, 28))+"");
			eCashRechargeRecord.setTradeDate(postData.substring(28, 34));
			eCashRechargeRecord.setTradeTime(postData.substring(34, 40));
			eCashRechargeRecord.setTerminalCode(postData.substring(40, 44));
			eCashRechargeRecord.setMerchantName(postData.substring(44, 84));
			eCashRechargeRecord.setAtc(postData.substring(84, 88));
		}
		return eCashRechargeRecord;
	}
	public static ECashTradeRecord parseECashTradeRecord(String postData){//解析电子现金交易记录
		ECashTradeRecord eCashTradeRecord = new ECashTradeRecord();
		// Empty input gives an empty record, and anything else must be at least 90 characters
		// long. The two amounts are decimal cents converted to yuan text, as in
		// parseECashRechargeRecord.
		if(!postData.isEmpty()){
			eCashTradeRecord.setTradeDate(postData.substring(0, 6));//交易日期
			eCashTradeRecord.setTradeTime(postData.substring(6, 12));//交易时间
			eCashTradeRecord.setPermissionMoney(moneyToDouble(postData.substring(12, 24))+"");//授权金额
			eCashTradeRecord.setOtherMoney(moneyToDouble(postData.substring(24, 36))+"");//其它金额
			eCashTradeRecord.setTerminalCode(postData.substring(36, 40));//终端国家代码
			eCashTradeRecord.setTradeCurrencyCode(postData.substring(40, 44));//交易货币代码
			eCashTradeRecord.setMerchantName(postData.substring(44, 84));//商户名称
			eCashTradeRecord.setTradeType(postData.substring(84, 86));//交易类型
			eCashTradeRecord.setAtc(postData.substring(86, 90));//ATC（应用交易计数器）
		}
		return eCashTradeRecord;
	}
	public static String splitCardNo(String postData,String splitTag, int x){
		String resStr = "";
		int labelIndex = 0;
		// The tag itself is included: x characters are returned starting where splitTag begins. If
		// the tag is absent, indexOf gives -1 and substring throws.
		labelIndex = postData.indexOf(splitTag);
		resStr = postData.substring(labelIndex, labelIndex + x);
		LogUtil.e("splitCardNo:", "splitString:" + resStr);
		return resStr;
	}
	public static String spliteForNum(String postData,String  splitTag, int x){
		String resStr = "";
		int labelIndex = 0;
		labelIndex = postData.indexOf(splitTag);
		// Unlike splitCardNo, the x characters are taken after the end of splitTag, so the tag is
		// excluded.
		resStr = postData.substring(labelIndex+splitTag.length(), labelIndex + splitTag.length() +x);
		LogUtil.e("spliteForNum", "resStr:"+resStr);
		return resStr;
	}
	public static ECashCardInfo parseECashCardInfo(String postData) {  
		ECashCardInfo eCashCardInfo = new ECashCardInfo();
		// Non-empty input must be at least 86 characters, and characters 4 to 7 are skipped.
		if(!postData.isEmpty()){
			eCashCardInfo.setIdTag(postData.substring(0, 4));//标识标签
			//索引4-7为卡片数据
			eCashCardInfo.setExtendAppTag(postData.substring(8, 10));//扩展应用标签
			eCashCardInfo.setAppLock(postData.substring(10, 12));//应用锁定
			eCashCardInfo.setIssuerTag(postData.substring(12, 28));//银行标识
			eCashCardInfo.setRegionalCode(postData.substring(28, 34));//地域代码
			eCashCardInfo.setSupportFinancialAppCode(postData.substring(34, 38));//支持的金融应用代码
			String tempRes = postData.substring(38, 58);
			// The card number runs up to the first lowercase 'f' in its 20-character slot:
			// "1234567890123456ffff" gives "1234567890123456". A slot with no 'f' makes indexOf
			// return -1, and substring throws.
			eCashCardInfo.setCardNum(tempRes.substring(0, tempRes.indexOf("f")));//卡号
			eCashCardInfo.setCardFee(postData.substring(58, 62));//工本费
			eCashCardInfo.setCardSellSchema(postData.substring(62, 64));//售卡机构
			eCashCardInfo.setMainCardType(postData.substring(64, 66));//主卡类型
			eCashCardInfo.setChildCardType(postData.substring(66, 68));//子卡类型
			eCashCardInfo.setSupplyCardTag(postData.substring(68, 70));//补卡标志
			eCashCardInfo.setCardDiscount(postData.substring(70, 72));//卡折扣
			eCashCardInfo.setAreaCode(postData.substring(72, 76));//地市编码
			eCashCardInfo.setAppendProperty(postData.substring(76, 80));//附加属性
			eCashCardInfo.setPrivilegeIndate(postData.substring(80, 86));//优惠截止日期
		}
	    return eCashCardInfo;  
	}
	public static CardPreRechargeData parseEWalletCardData(String postData) {//解析电子钱包卡预充值数据
		CardPreRechargeData cardPreRechargeData = new CardPreRechargeData();
		// Needs at least 32 characters. Every field is kept as raw hex, including the balance.
		if(!postData.isEmpty()){
			cardPreRechargeData.setBalance(postData.substring(0, 8));//余额
			cardPreRechargeData.setOnlineTradeNum(postData.substring(8, 12));//联机交易序号
			cardPreRechargeData.setPwdVersion(postData.substring(12, 14));//密码版本
			cardPreRechargeData.setAlgorithmTag(postData.substring(14, 16));//算法标识
			cardPreRechargeData.setPseudoRandomNumber(postData.substring(16, 24));//伪随机数
			cardPreRechargeData.setMac1(postData.substring(24, 32));//mac1
		}
	    return cardPreRechargeData;  
	}
	public static  String money10ToHex(String money) {
		String moneyhex="";
		// Yuan to cents, with any fraction of a cent dropped: "12.34" becomes 1234,
		// "4d2", then "000004d2". Output is lowercase.
		int moneyint=BigDecimal.valueOf(Double.parseDouble(money)).movePointRight(2).intValue();
		// A result longer than eight digits is not cut down, because the padding loop then runs
		// zero times.
		moneyhex=Integer.toString(moneyint, 16);
		int length=8-moneyhex.length();
		for (int i = 0; i < length; i++) {
			moneyhex="0"+moneyhex;
		}
		return moneyhex;
	}
	public static String moneyTo12String(double money,int leng) {
		// Rounds half up to whole cents, then left-pads with zeros to leng: 12.345 gives 1234.5 +
		// 0.5, which is 1235, and with leng 6 that is "001235". Longer results are kept whole.
		String str=(""+(long)(money*100+0.5));
		int len=leng-str.length();
		for (int i = 0; i < len; i++) {
			str="0"+str;	
		}
		return str;
	}
	public static String getField58(CardPreRechargeData rechargeData,String tunneivId,double rechargeMoney,double smoneyaccount,String mainCardNo,String public_exp_n){
		String field58 ="";
		// The order of concatenation is the field layout: tunnel id, random number, online trade
		// number, 6-digit recharge cents, 8-digit balance cents, a fixed literal, MAC1, card
		// number and public_exp_n. The whole string is uppercased.
		field58 = tunneivId+rechargeData.getPseudoRandomNumber()+rechargeData.getOnlineTradeNum()+moneyTo12String(rechargeMoney, 6)+moneyTo12String(smoneyaccount, 8)+"02000002000011"+rechargeData.getMac1()+mainCardNo+public_exp_n;
		return 	field58.toUpperCase();
	}
	public static String getCashField58(CashCardPreRechargeDate cashcardprerechargedate,String rechargemoney){//封装现金充值field58域数据
		String fiedl58 = "";
		// MAC1, "80", issuer application data, online trade number, recharge amount as given, "01"
		// and the interaction feature, in that order and then uppercased.
		fiedl58 = cashcardprerechargedate.getMac1()+"80"+cashcardprerechargedate.getIssuerAppData()+cashcardprerechargedate.getOnlineTradeNum()+rechargemoney+"01"+cashcardprerechargedate.getAppInteractFeature();
		return fiedl58.toUpperCase();
	}
	public static String getCashField63(ECashCardInfo ecashcardinfo,String rechargemoney,String oldbalance){
		String field63 = "";
		// Ends with the balance after recharge as 6-digit cents from getMoneySum. For recharge
		// "10" and old balance "5.5", that is "001550".
		field63 = "999"+ ecashcardinfo.getMainCardType() + ecashcardinfo.getChildCardType() + ecashcardinfo.getAppendProperty() +ecashcardinfo.getPrivilegeIndate()+ecashcardinfo.getAreaCode()+"00000011"+getMoneySum(rechargemoney,oldbalance);
		return field63.toUpperCase();
	}
	public static String getCashRechargeResultField58(CashCardPreRechargeDate cashcardprerechargedate,String newbalance){
		String field58 = "";
		// Reads the static NFCCardOperateManager.tradeDate, so that value must already be set
		// before this is called. newbalance is appended as given.
		field58 = cashcardprerechargedate.getMac1() + cashcardprerechargedate.getIssuerAppData()+ cashcardprerechargedate.getOnlineTradeNum()+ NFCCardOperateManager.tradeDate + "7c00"+ newbalance;
		return field58.toUpperCase();
	}
	
	public static CashCardPreRechargeDate getCashRechargeResultData(String postData){//解析充值返回的重要数据
		CashCardPreRechargeDate obj = new CashCardPreRechargeDate();
		// Needs at least 64 characters. Characters 6 to 9 hold the trade number, 10 to 25 hold
		// MAC1, and 26 to 63 hold 38 characters of issuer data.
		obj.setMac1(postData.substring(10,26));//mac1
		obj.setOnlineTradeNum(postData.substring(6, 10));//联机交易序号
		// The issuer data is padded to 64 characters with trailing spaces.
		obj.setIssuerAppData(StringTo64(postData.substring(26, 64)));//发卡行应用数据
		return obj;
	}
	public static String StringTo64(String iad) {
		int le = 0;
		// Appends spaces up to a length of 64. Input already 64 characters or longer is returned
		// unchanged.
		le = 64 - iad.length();
		for (int i = 0; i < le; i++) {
			iad += " ";
		}
		return iad;
	}
	public static String getMoneySum(String rechargemoney,String oldbalance){//充值后的余额
		// Both amounts are decimal yuan text. Their sum is rounded to cents and padded to six
		// digits, so "10" plus "5.5" gives "001550".
		return moneyTo12String(Double.parseDouble(rechargemoney) + Double.parseDouble(oldbalance), 6);
	}

	public static String get0To100() {
		String temp = "";
		// Builds a string of 100 zeros.
		for (int i = 0; i < 100; i++) {
			temp = temp + "0";
		}
		return temp;
	}

	public static String getFTo100() {
		String temp = "";
		// Builds a string of 100 uppercase 'F' characters.
		for (int i = 0; i < 100; i++) {
			temp = temp + "F";
		}
		return temp;
	}
	public static String getGpoApdu(String getString,String rechargemoney,String untpredictnum,String atc) {
		// Finds tag "9f38" in the card response. The two characters after it give the list length
		// in bytes, which is doubled to get a count of hex characters: "06" means 12 characters.
		int indexof = getString.indexOf("9f38");
		int len1 = indexof + 6;

		String lenTag = getString.substring(indexof + 4, len1);

		int lenPDOL = Integer.parseInt(lenTag, 16) * 2;
		String pdoltag = "9f38" + lenTag;
		int indexOfPDOLData = getString.indexOf(pdoltag);

		LogUtil.e("CommonMesthods", "indexof:" + indexof + "===lenTag:" + lenTag + "===allTagLen:" + lenPDOL + "==indexOfAllTag:" + indexOfPDOLData);
		// Slices out the list body that follows the tag and its length byte, then replaces it with
		// the data values that getGpoData picks for its tags.
		getString = getString.substring(indexOfPDOLData + 6, len1 + lenPDOL);
		getString = getGpoData(getString,rechargemoney,untpredictnum,atc);

		// 计算字节数
		int y = getString.length() / 2;
		String chagguLenString = Int2HexStr(y, 2);
		// Wraps the data as "83", a one-byte length and the data. For 20 bytes of data this gives
		// "8314" plus the data, which is 22 bytes.
		getString = "83" + chagguLenString + getString;

		int z = getString.length() / 2;
		String lenapdu = Int2HexStr(z, 2);
		// Adds the command header and an Lc byte that counts the whole "83" block: 22 bytes gives
		// "80a8000016" in front of it.
		getString = "80a8" + "0000" + lenapdu + getString;
		return getString;
	}

	public static String getGpoData(String dolString,String rechargemoney,String untpredictnum,String atc) {
		// Maps the position where each known tag is found to a fixed value or an argument.
		// Afterwards the positions are sorted so that the values come out in the same order as the
		// tags in the list.
		HashMap<Integer, String> map = new HashMap<>();
		int indexOf_9F66 = dolString.indexOf("9f66");
		if (indexOf_9F66 != -1) map.put(indexOf_9F66, "40000000");

		int indexOf_9F02 = dolString.indexOf("9f02");
		// The recharge amount becomes 12-digit cents: "20" gives "000000002000".
		rechargemoney = moneyTo12String(Double.parseDouble(rechargemoney),12);
		if (indexOf_9F02 != -1) map.put(indexOf_9F02, rechargemoney);// 由充值金额决定

		int indexOf_9F03 = dolString.indexOf("9f03");
		if (indexOf_9F03 != -1) map.put(indexOf_9F03, "000000000000");

		int indexOf_9F1A = dolString.indexOf("9f1a");
		if (indexOf_9F1A != -1) map.put(indexOf_9F1A, "0156");

		int indexOf_95 = dolString.indexOf("95");
		// Tags are found by plain substring search, and only the first match is used for each tag.
		// Two tags found at the same position keep the value of whichever one was put last.
		if (indexOf_95 != -1) map.put(indexOf_95, "0000000000");

		int indexOf_5F2A = dolString.indexOf("5f2a");
		if (indexOf_5F2A != -1) map.put(indexOf_5F2A, "0156");
		int indexOf_9A = dolString.indexOf("9a");		
		// Tag "9a" is filled with the untpredictnum argument, and tag "9f21" is filled with atc.
		if (indexOf_9A != -1) map.put(indexOf_9A, untpredictnum);
		
		int indexOf_9F21 = dolString.indexOf("9f21");		
		if (indexOf_9F21 != -1) map.put(indexOf_9F21, atc);
		int indexOf_9C = dolString.indexOf("9c");
		if (indexOf_9C != -1) map.put(indexOf_9C, "00");
		int indexOf_9F37 = dolString.indexOf("9f37");
		if (indexOf_9F37 != -1) map.put(indexOf_9F37, "88888888");
		int indexOf_DF60 = dolString.indexOf("df60");
		if (indexOf_DF60 != -1) map.put(indexOf_DF60, "00");

		Set<Integer> set = map.keySet();

		ArrayList<Integer> list = new ArrayList<Integer>();
		// The map's keys come in no set order, so they are copied into an int array for sorting.
		int[] keys = new int[map.size()];
		Iterator<Integer> iterator = set.iterator();
		while (iterator.hasNext()) {
			Integer next = iterator.next();
			list.add(next);
			LogUtil.e("NFCCardDataProcessUtil","getGpoData:"+"==key:"+next+"==value:"+map.get(next));
		}
		for (int i = 0; i < list.size(); i++) {
			keys[i] = list.get(i);
		}

		// 按标签在DOL中的位置排序后拼接数据
		bubblesort(keys);
		String pdolData = "";
		for (int i = 0; i < keys.length; i++) {
			// Each tag that was found contributes its value once. Tags that were not found add
			// nothing, so an empty map gives "".
			pdolData += map.get(keys[i]);

		}
		return pdolData;
	}
	public static void bubblesort(int[] num)
	{
		// Sorts in place, in ascending order. Each outer pass moves the smallest remaining value
		// down to index i by swapping neighbours from the end.
		for(int i=0;i<num.length;i++) {
			for(int j = num.length-1;j>i;j--) {
				if(num[j] < num[j-1]) {
					int temp = num[j];
					num[j] = num[j-1];
					num[j-1] = temp;
				}
			}
		}
	}
	/*
	 * 读取交通卡卡片票种
	 */
	public static String getCardTypeText(String mainType, String chiledType) {
		int type = -1;
		// Main type "00", "01" or "02" picks the table to use. Any other main type leaves type at
		// -1 and returns "".
		switch (mainType) {
		case "00":
			type = 0;
			break;
		case "01":
			type = 1;
			break;
		case "02":
			type = 2;
			break;
		default:
			break;
		}

		String typeText = "";
		switch (type) {
		case 0:
			// Child codes are matched exactly and are case-sensitive, so "2a" does not match "2A"
			// and falls to the default.
			switch (chiledType) {
			case "00":
				typeText = "市民卡通用卡";
				break;
			case "01":
			case "04":
				typeText = "市民卡志愿者卡";
				break;
			case "02":
			case "05":
				typeText = "市民卡公务员卡";
				break;
			case "03":
				typeText = "市民卡教职工卡";
				break;
			case "06":
				typeText = "市民卡工会卡";
				break;
			case "07":
			case "08":
				typeText = "市民卡居民健康卡";
				break;
			case "09":
				typeText = "市民卡定制卡";
				break;
			case "10":
			case "11":
			case "12":
				typeText = "银行市民卡";
				break;
			case "20":
			case "21":
			case "22":
			case "23":
			case "24":
			case "25":
				typeText = "市民卡移动支付卡";
				break;
			case "26":
			case "27":
			case "28":
			case "29":
			case "2A":
			case "2B":
				typeText = "银行手机市民卡";
				break;
			default:
				typeText = "市民卡";
				break;
			}
			break;

		case 1:
			// Main type "01" knows only child codes "00" and "01". Any other child code returns
			// "".
			if (chiledType.equals("00")) {
				typeText = "市民卡特惠学生卡";
			} else if (chiledType.equals("01")) {
				typeText = "市民卡低保户卡";
			}
			break;

		case 2:
			switch (chiledType) {
			case "00":
				typeText = "市民卡老年卡";
				break;
			case "01":
				typeText = "市民卡爱心卡";
				break;
			case "02":
				typeText = "市民卡军烈属卡";
				break;
			case "03":
				typeText = "市民卡离休干部卡";
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}

		return typeText;
	}

	/*
	 * 读取交通卡卡片票种
	 */
	public static String getCardTypeText_wallet(String mainType, String chiledType) {
		// Child codes are uppercased before matching, unlike getCardTypeText. The default label is
		// returned when the main type is not "80" and when the child code is not listed.
		String upperChildType = chiledType.toUpperCase();
		String typeText = "甬城通普惠卡";
		if (mainType.equals("80")) {
			switch (upperChildType) {
			case "01":
				typeText = "甬城通普惠卡";
				break;
			case "A2":
				typeText = "甬城通普惠卡";
				break;
			case "A3":
				typeText = "甬城通普惠卡";
				break;
			case "A4":
				typeText = "甬城通特惠学生卡";
				break;
			case "A5":
				typeText = "甬城通特惠卡";
				break;
			case "B5":
				typeText = "甬城通免费乘车卡";
				break;
			case "30":
				typeText = "甬城通互联互通卡";
				break;
			default:
				break;
			}
		}

		return typeText;
	}

	public static boolean checkTime(String validTime) {
		int vT = validTime.length();
		// A 6-digit value is compared with today as yyMMdd, and an 8-digit value with today as
		// yyyyMMdd, both as integers. A date equal to today counts as valid, any other length is
		// invalid, and characters that are not digits throw NumberFormatException.
		if (vT == 6) {
			LogUtil.e("NFCCardDataProcessUtil", "validTime:" + validTime+"===yyMMdd:"+getyyMMdd());
			if (Integer.parseInt(validTime) < Integer.parseInt(getyyMMdd())) {// yyMMdd
				return false;
			}
		} else if (validTime.length() == 8) {
			LogUtil.e("NFCCardDataProcessUtil", "validTime:" + validTime+"===yyyyMMdd:"+getyyyyMMdd());
			if (Integer.parseInt(validTime) < Integer.parseInt(getyyyyMMdd())) {// yyyyMMdd
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public static WhiteCardInfo queryWhiteCardInfo(String mainType, String childType) {
		WhiteCardInfo desiredInfo = null;
		// When either type fails NullStringVerifyUtil.isNullString, null is returned without
		// reading the stored list.
		if (NullStringVerifyUtil.isNullString(mainType) || NullStringVerifyUtil.isNullString(childType)) {
			return desiredInfo;
		}

		List<WhiteCardInfo> list = AppSpecializedInfoStoreManager.getWhiteCardList();
		for (int i = 0; i < list.size(); i++) {
			WhiteCardInfo temp = list.get(i);
			// The comparison ignores case. The loop does not stop at a match, so when several
			// entries match, the last one is returned.
			if (mainType.toUpperCase().equals(temp.getMainType().toUpperCase())
					&& childType.toUpperCase().equals(temp.getChildType().toUpperCase())) {
				desiredInfo = temp;
			}
		}
		return desiredInfo;
	}

	public static WhiteCardInfo queryWhiteCardInfoByKaFen(String mainType, String childType, String account) {
		WhiteCardInfo desiredInfo = null;
		if (NullStringVerifyUtil.isNullString(mainType) || NullStringVerifyUtil.isNullString(childType)) {
			return desiredInfo;
		}

		List<WhiteCardInfo> list = AppSpecializedInfoStoreManager.getWhiteCardList();
		for (int i = 0; i < list.size(); i++) {
			WhiteCardInfo temp = list.get(i);
			// Unlike queryWhiteCardInfo, the types here are compared case-sensitively, and the
			// entry's part type must also equal account. A null account throws only once both
			// types match an entry. The last match is returned.
			if (mainType.equals(temp.getMainType()) && childType.equals(temp.getChildType())) {
				if (account.equals(temp.getPartType())) {
					desiredInfo = temp;
				}
			}
		}
		return desiredInfo;
	}
}
