/*
 * Reads a contactless card over IsoDep on a worker thread and works out whether it is a transport
 * card, a wallet card or an e-cash card. It checks the card against a white-card table and the
 * expected card number, then hands the still-connected card manager and its records to one of
 * three callbacks. nfcInterceptWay drives the whole exchange. Rejection paths cancel the loading
 * dialog, close the card and usually post a message through showDialog, and NULLWHITECARD does the
 * same for a missing white-card entry. The context must be both an Activity and an
 * NBSMTPageBaseActivity, because both casts are applied to it.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils;

import android.app.Activity;
import android.content.Context;
import android.nfc.tech.IsoDep;

import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one callback per card family. Each branch calls its callback without a null check, so all
 * three must be supplied to the constructor.
 */
public class InterceptUtil {
	/**
	 * Two-digit string codes for the three card families.
	 */
	public static final String E_CASH = "01";
//	电子现金卡
	public static final String E_WALLET = "02";
//	电子钱包卡
	public static final String E_JTCARD = "03";
	/**
	 * The callbacks are invoked on the worker thread, not the UI thread, and each one receives the
	 * card manager without it having been closed.
	 */
	private InterceptUtil.onJKTway onJKTway=null;
	private InterceptUtil.onDZQBway onDZQBway=null;
	private InterceptUtil.onSMKway onSMKway=null;
	Context context;
	/**
	 * E-cash trade and recharge records. They are reassigned only in the e-cash branch but are
	 * also passed to the transport callback, which therefore sees empty lists or whatever an
	 * earlier e-cash read on this instance left behind.
	 */
	private List<ECashTradeRecord> tradeRecords = new ArrayList<ECashTradeRecord>();
	private List<ECashRechargeRecord> list = new ArrayList<ECashRechargeRecord>();
	/**
	 * Wallet records: tradeRecords_c holds local records followed by outbound ones, and records_c
	 * holds the recharge records.
	 */
	private List<CardTradeRecord> tradeRecords_c = new ArrayList<CardTradeRecord>();
	private List<CardTradeRecord> records_c = new ArrayList<CardTradeRecord>();
	public InterceptUtil(Context context,InterceptUtil.onJKTway onJKTway,InterceptUtil.onDZQBway onDZQBway,InterceptUtil.onSMKway onSMKway) {
		this.context = context;
		this.onJKTway=onJKTway;
		this.onDZQBway=onDZQBway;
		this.onSMKway=onSMKway;
	}
	public interface onJKTway{
		public void onJTKGet(String ppseResponse,final NFCCardOperateManager nfcCardOperateManager, JTCardBasicInfo jtbCardCity, WhiteCardInfo whiteCardInfo,List<ECashTradeRecord> tradeRecords,
							 List<ECashRechargeRecord> list);
	}
	public interface onDZQBway{
		public void onDZQGet(NFCCardOperateManager nfcCardOperateManager,CardBasicInfo cardNumber_noc,WhiteCardInfo whiteCardInfo,List<CardTradeRecord> tradeRecords,
							 List<CardTradeRecord> records,boolean eWalletBicycleIsEnable, boolean eWalletIsAllEnable);
	}
	public interface onSMKway{
		public void onSMKGet(final NFCCardOperateManager nfcCardOperateManager,ECashCardInfo eCashCardInfo,WhiteCardInfo whiteCardInfo,List<ECashTradeRecord> tradeRecords,List<ECashRechargeRecord> list,String ecashAid);
	}
	/**
	 *
	 * @param isoDep
	 * @param cardNum 期望的卡号，为空时不校验卡号
	 */
	public void nfcInterceptWay(IsoDep isoDep, final String cardNum) {
		// The manager is created on the calling thread, but it is connected and used only inside
		// the worker thread below.
		final NFCCardOperateManager nfcCardOperateManager = new NFCCardOperateManager(isoDep);
		// The loading dialog appears only when a card number is expected, yet cancelLoadingDialog
		// is called on rejection paths either way.
		if(!NullStringVerifyUtil.isNullString(cardNum)){
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((NBSMTPageBaseActivity)context).showLoadingDialog("正在处理，请勿移动卡片");
				}
			});
		}
		// All card I/O runs on this thread, so the caller returns at once. Results come back only
		// through the callbacks or showDialog.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					nfcCardOperateManager.connect();
//					先选择PPSE，判断是否是交通卡
					String response = nfcCardOperateManager
							.sendApdu("00A404000E325041592E5359532E4444463031");
					// tmp is the select command built from the first response. It stays null when
					// the response does not end with 9000 or when no AID can be cut out of it.
					String tmp=null;
					if(response.endsWith("9000")){
						try{
//							从PPSE响应中取交通卡应用AID
							String[] split = response.split("4f08");
							// split[2] is the text after the second occurrence of the lowercase
							// marker 4f08, and its first 16 hex characters are taken as the AID.
							// Example: "..4f08AAAA..4f08BBBBBBBBBBBBBBBB99" gives tmp
							// "00a4040008BBBBBBBBBBBBBBBB". With fewer than two markers or a short
							// tail, the index or substring throws and tmp is reset to null.
							String substring = split[2].substring(0,16);
							tmp = "00a4040008" + substring;
						}catch(Exception e){
							tmp=null;
						}
					}
//					按交通卡处理
					if (tmp != null && nfcCardOperateManager.checkCardType_noc(tmp)) {
						// The array is read as [0] validity date, [1] enable flag ("01" means
						// enabled) and [2] card number.
						String[] jtbCardValid = nfcCardOperateManager.getJTBCardValid();
						final JTCardBasicInfo jtbCardCity = nfcCardOperateManager
								.getJTBCardCity();
						if(jtbCardCity==null){
//							无法读取卡片城市信息
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							// With no expected number, the card is reported as unsupported;
							// otherwise the holder is asked for the expected card by its last four
							// characters. For example, "3100001234" gives "1234". A cardNum
							// shorter than four characters makes substring throw into the outer
							// catch.
							if(NullStringVerifyUtil.isNullString(cardNum)){
								showDialog("抱歉，此卡未开通查询充值功能");
								return;
							}else{
								showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
								return;
							}
						}else{
							jtbCardCity.setValidityDate(jtbCardValid[0]);
							jtbCardCity.setCardNum(jtbCardValid[2]);
						}
						WhiteCardInfo whiteCardInfo = NFCCardDataProcessUtil
								.queryWhiteCardInfo(jtbCardCity.getMainCardType(),
										jtbCardCity.getChildCardType());
						// NULLWHITECARD only reports the problem, and its return does not leave
						// this method. The null check right after it is what actually stops the
						// branch.
						NULLWHITECARD(whiteCardInfo,nfcCardOperateManager);
						if(whiteCardInfo==null){
							return;
						}
						// Only city number 3320 passes. The empty if-branch is the pass case.
						if("3320".equals(jtbCardCity.getCityNum())){
//							城市代码匹配，继续校验
						}else{
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("抱歉，此卡未开通查询充值功能");
							return;
						}
//						检查有效期
						if(!NFCCardDataProcessUtil.checkTime(jtbCardValid[0])){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("卡片已过有效期");
							return;
						}
//						检查启用性
						if(!"01".equals(jtbCardValid[1])){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("卡片未启用");
							return;
						}
						// For main type 80 with child type a4, a validity date starting with 2050
						// is rejected with a request to set the date at a service point. The date
						// then goes through checkTime once more.
						if("80".equals(jtbCardCity.getMainCardType())&&"a4".equals(jtbCardCity.getChildCardType())){
//							检查是否乱输有效期
							if(jtbCardValid[0].startsWith("2050")){
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("请携带有效证件到市民卡营业网点设置有效期");
								return;
							}
//							检查优惠有效期
							if (!NFCCardDataProcessUtil.checkTime(jtbCardValid[0])) {
								((NBSMTPageBaseActivity) context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("此卡已过优惠有效期");
								return;
							}
						}
//						检查卡号
						if(!NullStringVerifyUtil.isNullString(cardNum)&&!cardNum.equals(jtbCardCity.getCardNum())){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
							nfcCardOperateManager.close();
							return;
						}
						// Success path: the manager stays connected, and closing it is left to the
						// callback.
						onJKTway.onJTKGet(response,nfcCardOperateManager,jtbCardCity,whiteCardInfo,tradeRecords,list);
					}else if(nfcCardOperateManager.checkCardType_noc("00a4040009A00000000386980701")){
//						货币卡
						if(nfcCardOperateManager.cardIsLock()){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("卡片已锁定");
							return;
						}
//			判断卡类型，并且获取基本信息
							CardBasicInfo depositCardBasicInfo = nfcCardOperateManager
									.getCardNumber_noc();
						// The wallet application was selected but no basic info came back. The
						// card is treated as unsupported, or as the wrong card when a number is
						// expected.
						if(depositCardBasicInfo==null){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							if(NullStringVerifyUtil.isNullString(cardNum)){
								showDialog("抱歉，该卡片不支持此功能");
								return;
							}else{
								showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
								return;
							}
						}
						// Wallet cards are looked up by main type, child type and kafen type,
						// unlike the two-key lookup used in the other branches.
						WhiteCardInfo whiteCardInfo = NFCCardDataProcessUtil.queryWhiteCardInfoByKaFen(depositCardBasicInfo
								.getMainCardType(), depositCardBasicInfo.getChildCardType(),depositCardBasicInfo.getKafenType());
						NULLWHITECARD(whiteCardInfo,nfcCardOperateManager);
						if(whiteCardInfo==null){
							return;
						}
						LogUtil.e("whiteCardInfo:", "卡信息："+depositCardBasicInfo.toString());
//						检查优惠有效期
						if ("80".equals(depositCardBasicInfo.getMainCardType())&&"a4".equals(depositCardBasicInfo.getChildCardType())) {
							if(depositCardBasicInfo.getValidityDate().startsWith("2050")){
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("请携带有效证件到市民卡营业网点设置有效期");
								return;
							}
							if (!NFCCardDataProcessUtil.checkTime(depositCardBasicInfo.getValidityDate())) {
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("此卡已过优惠有效期");
								return;
							}
						}
//						检查启用性
						if(!"01".equals(depositCardBasicInfo.getIsEnable())){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("卡片未启用");
							return;
						}
//						检查卡号
						if(!NullStringVerifyUtil.isNullString(cardNum)&&!cardNum.equals(depositCardBasicInfo.getCardNum())){
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
							nfcCardOperateManager.close();
							return;
						}
						// The card's city number must equal the white-card entry's org number
						// before any records are read.
						if(whiteCardInfo.getOrgNum().equals(depositCardBasicInfo.getCityNum())){
							// The balance is read here only to be logged.
							LogUtil.e("cardBalance:", "卡片余额：" + nfcCardOperateManager
									.getCardBalance_noc());
							List<CardTradeRecord> tradeRecord = nfcCardOperateManager
									.getLocalTradeRecord_noc();
							LogUtil.e("tradeRecord:", "本地交易记录：" + tradeRecord.toString());
							List<CardTradeRecord> outbound = nfcCardOperateManager
									.getOutboundTradeRecord_noc();
							LogUtil.e("tradeRecord:", "异地交易记录：" + outbound.toString());
//							=========交易记录处理=========
							List<CardTradeRecord> tempArray = new ArrayList<CardTradeRecord>();
							tempArray.addAll(tradeRecord);
							tempArray.addAll(outbound);
							tradeRecords_c=tempArray;
							NFCCardInfo.tradeRecords_wallet=tempArray;
//							=========交易记录处理完成=========
							records_c = nfcCardOperateManager
									.getRechargeRecord_noc();
							// records_c and NFCCardInfo.rechargeRecords_wallet likewise share one
							// list object.
							NFCCardInfo.rechargeRecords_wallet=records_c;
							LogUtil.e("rechargeRecord:", "卡片充值记录："+ records_c.toString());
							// Both flags are read before the queryTag check, so this card exchange
							// happens even when querying is then refused.
							boolean LEDYVersion = nfcCardOperateManager.eWalletIsAllEnable();
							boolean BicycleisEnable = nfcCardOperateManager.eWalletBicycleIsEnable();
							// A queryTag of "01" is the only value that lets the wallet callback
							// run.
							if("01".equals(whiteCardInfo.getQueryTag())){
//								 如果远程查询启用性为true
								onDZQBway.onDZQGet(nfcCardOperateManager,depositCardBasicInfo, whiteCardInfo,tradeRecords_c,records_c,
										BicycleisEnable, LEDYVersion);
							}else {
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("抱歉，此卡未开通查询功能");
								return;
							}
						}else{
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							showDialog("抱歉，此卡未开通查询充值功能");
							return;
						}
					} else {
//						此卡不为交通卡，也不为货币卡，分析电子现金
						if (response.endsWith("9000")) {
							//从PPSE响应中取电子现金应用AID
							try{
								String[] split = response.split("4f08");
								String substring = split[1].substring(0,16);
								tmp = "00a4040008" + substring;
							}catch(Exception e){
								tmp=null;
							}
						}
//						电子现金卡号逻辑
						if (tmp != null && nfcCardOperateManager.checkCardType_noc(tmp)) {
							// Expiry is checked from a separate card read before the full card
							// info is fetched.
							if (!NFCCardDataProcessUtil
									.checkTime(nfcCardOperateManager
											.getECashCardValid())) {
//								 检测电子现金卡有效期
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("卡片已过有效期");
								return;
							}
							ECashCardInfo eCashCardInfo = nfcCardOperateManager
									.getEcashCardInfo_noc(tmp);
							if (eCashCardInfo == null) {
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("卡片读取失败");
								return;
							}
							// The card number is published to NFCCardInfo before the lock,
							// privilege, number and region checks, so a card rejected afterwards
							// still leaves it set.
							NFCCardInfo.cardNum_cash=eCashCardInfo.getCardNum();
							LogUtil.e("eCashCardInfo", "现金卡卡信息:" + eCashCardInfo.toString());
							if ("01".equals(eCashCardInfo.getAppLock())) {
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								nfcCardOperateManager.close();
								showDialog("卡片已锁定");
								return;
							}
							// Only main type 01 with child type 00 gets the extra privilege-date
							// check.
							if ("01".equals(eCashCardInfo.getMainCardType())&&"00".equals(eCashCardInfo.getChildCardType())) {
								if (!NFCCardDataProcessUtil
										.checkTime(eCashCardInfo
												.getPrivilegeIndate())) {
//									如果是普通用户优惠卡则需要检测优惠有效期
									((NBSMTPageBaseActivity)context).cancelLoadingDialog();
									nfcCardOperateManager.close();
									showDialog("此卡已过优惠有效期");
									return;
								}
							}
							if(!NullStringVerifyUtil.isNullString(cardNum)&&!cardNum.equals(eCashCardInfo.getCardNum())){
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
								nfcCardOperateManager.close();
								return;
							}
//							检验行政区划代码
							WhiteCardInfo whiteCardInfo = NFCCardDataProcessUtil
									.queryWhiteCardInfo(eCashCardInfo
											.getMainCardType(), eCashCardInfo
											.getChildCardType());
							NULLWHITECARD(whiteCardInfo,nfcCardOperateManager);
							if(whiteCardInfo==null){
								return;
							}
							// The upper-cased region code must start with the white-card area
							// code, and the issuer tag must start with the org number. For
							// example, region "3302ab" with area "3302" passes the first test.
							if (eCashCardInfo.getRegionalCode()
									.toUpperCase()
									.startsWith(whiteCardInfo.getAreaCode())&&eCashCardInfo.getIssuerTag().startsWith(whiteCardInfo.getOrgNum())) {
								NFCCardInfo.cardBalance_cash=nfcCardOperateManager.getECashBalance_noc();
								LogUtil.e("cardBalance:", "卡片余额：" + NFCCardInfo.cardBalance_cash);

								// A failure while reading records is logged and swallowed. The
								// callback then still runs, with each list holding whatever it had
								// before the failing read, possibly the initial empty list.
								try {


								tradeRecords= nfcCardOperateManager
										.getECashTradeRecord_noc();
								NFCCardInfo.tradeRecords_cash=tradeRecords;
								LogUtil.e("tradeRecord:", "交易记录："+ tradeRecords.toString());
								list = nfcCardOperateManager
										.getECashRechargeRecord_noc();
								NFCCardInfo.rechargeRecords_cash=list;
								LogUtil.e("cardBalance:", "卡片充值记录："+ list.toString());
								}catch (Exception e){
									LogUtil.e("records","===");
								}
								// tmp, the whole select command string and not just the AID, is
								// passed as the ecashAid argument.
								if("01".equals(whiteCardInfo.getQueryTag())){
//									 如果远程查询启用性为true
									onSMKway.onSMKGet(nfcCardOperateManager,eCashCardInfo,whiteCardInfo,tradeRecords,list,tmp);
								}else {
									nfcCardOperateManager.close();
									((NBSMTPageBaseActivity)context).cancelLoadingDialog();
									showDialog("抱歉，此卡未开通查询功能");
									return;
								}
							}else{
								// This path has no return of its own; the return after the outer
								// branch ends the run.
								nfcCardOperateManager.close();
								((NBSMTPageBaseActivity)context).cancelLoadingDialog();
								showDialog("抱歉，此卡未开通查询充值功");
							}
						}else{
							((NBSMTPageBaseActivity)context).cancelLoadingDialog();
							nfcCardOperateManager.close();
							if(!NullStringVerifyUtil.isNullString(cardNum)){
								showDialog("请贴尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡");
							}
						}
						return;
					}
				} catch (Exception e) {
					// Any exception from the card exchange ends the thread here. The stack trace
					// is printed, the card is closed and a read failure is shown.
					e.printStackTrace();
					((NBSMTPageBaseActivity)context).cancelLoadingDialog();
					// close has its own try, so a failing close cannot skip the failure dialog
					// that follows.
					try {
						nfcCardOperateManager.close();
					} catch (Exception closeException) {
						closeException.printStackTrace();
					}
					showDialog("卡片读取失败");
				}
			}
		}).start();
	}
	/**
	 * Posts to the UI thread, so it can be called from the worker thread. The dialog carries only
	 * the title; both other arguments are null.
	 */
	public void showDialog(final String title){
		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogsHelper.showEnsureDialog(context, title, null, null);
			}
		});
	}

	/**
	 * Does nothing for a non-null entry. For null, it closes the card, cancels loading and shows
	 * the unsupported message. If close throws, the trace is printed and the remaining two steps
	 * are skipped.
	 */
	public void NULLWHITECARD(WhiteCardInfo whiteCardInfo,NFCCardOperateManager nfcCardOperateManager){
		if (whiteCardInfo == null) {
			try {
				nfcCardOperateManager.close();
				((NBSMTPageBaseActivity)context).cancelLoadingDialog();
				showDialog("抱歉，此卡未开通查询充值功能");
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
