/*
 * Runs the tap-to-read screen: it animates a phone and card while waiting for a tap, reads the
 * tapped card over IsoDep and opens NFCCardOperationActivity with what it read. onCreate stores
 * login data from the launching intent in the static LoginState, checks the NFC adapter and, for a
 * logged-in user, starts a proxy-info query and an unfinished-order request. onResume and onPause
 * turn foreground dispatch on and off, so each tap arrives in onNewIntent, which tries the e-cash
 * path before the e-wallet path. Balances and records are also copied into the static
 * BalanceHolder. resultHandler and the RequestCallback methods update the screen when the network
 * replies come back.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.DisplayUtils;
import com.synelio.nbsmt.R;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.nfc_recharge.db.WhiteCardDao;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.ProxyInfoBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷卡界面
 */
public class SwipingCardActivity extends NFCBaseActivity implements RequestCallback{

    /**
     * Log tag passed to LogUtil in onNewIntent.
     */
    private static final String logTag = "SwipingCardActivity";

    @BindView(R.id.iv_phone_left)AutoRelativeLayout ivPhoneLeft;
    @BindView(R.id.iv_card_right)ImageView ivCardRight;
    @BindView(R.id.iv_back)TextView ivBack;
    @BindView(R.id.iv_circle_bg_1)ImageView ivCircleBg1;
    @BindView(R.id.iv_circle_bg_2)ImageView ivCircleBg2;
    @BindView(R.id.tdbTv)TextView tdbTv;
    @BindView(R.id.tv_title_text)TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)TextView tvRightTitleText;
    /**
     * Obtained once in onCreate; it stays null on devices without NFC, and onResume and onPause
     * check for null before using it.
     */
    private NfcAdapter nfcAdapter2;
    /**
     * Targets this same class with FLAG_ACTIVITY_SINGLE_TOP, so a tag dispatched while this screen
     * is on top goes to onNewIntent of this instance instead of starting a new one.
     */
    private PendingIntent pendingIntent2;

    /**
     * Filled only by the e-cash path of onNewIntent; the e-wallet path uses local lists of its
     * own.
     */
    private List<ECashTradeRecord> tradeRecords;
    private List<ECashRechargeRecord> rechargeRecords;


    /**
     * Built in onCreate with pattern "0.00", so the amounts shown by resultHandler always have two
     * decimals, for example 5 becomes "5.00".
     */
    private DecimalFormat decimalFormat;
    /**
     * Local whitelist store; onNewIntent finds a card's WhiteCardInfo by card type here, and a
     * missing row ends the read with a not-opened message.
     */
    private WhiteCardDao whiteCardDao;

    /**
     * Serves as the length of every animation and as the repost interval of both pulse runnables,
     * so each pulse begins as the one before it ends.
     */
    private static final int animationDurationMs = 2000;
    /**
     * ObjectAnimator counts repeats after the first run, so the card slide plays 6 times, about 12
     * seconds, and then stops.
     */
    private static final int repeatCount = 5;// 动画重复次数
    private static final float midAlpha = 0.5f;
    private static final float lowAlpha = 0.3f;
    /**
     * End scale of circle 1; circle 2 grows to scaleBg2, so the two rings finish at different
     * sizes.
     */
    private static final float scaleBg1 = 2f;
    private static final float scaleBg2 = 3f;

    /* ************************ 缩放和透明度动画 *************************************** */
    Handler handler = new Handler();
    /**
     * Reposts itself at the end of every run, so the pulse goes on until onDestroy removes it from
     * handler.
     */
    Runnable circle1PulseRunnable = new Runnable() {
        public void run() {
            pulseCircle(ivCircleBg1, scaleBg1);
            handler.postDelayed(this, animationDurationMs);
        }
    };
    /**
     * Same loop as circle1PulseRunnable but on the larger ring; initData starts it 1000 ms
     * earlier, so the two rings pulse half a cycle apart.
     */
    Runnable circle2PulseRunnable = new Runnable() {
        public void run() {
            pulseCircle(ivCircleBg2, scaleBg2);
            handler.postDelayed(this, animationDurationMs);
        }
    };
    
    
    /**
     * Icon indices are used as fixed positions by the four icon builders: 0 bicycle, 1 bus, 2
     * park, 3 taxi, 4 mibiao, 5 subway, 6 library, 7 shop, 8 gm. The order must match
     * offIconResIds.
     */
    private int [] onIconResIds = {
            R.drawable.bicycle_on,
            R.drawable.bus_on,
            R.drawable.park_on,
            R.drawable.taxi_on,
            R.drawable.mibiao_on,
            R.drawable.subway_on,
            R.drawable.library_on,
            R.drawable.shop_on,
            R.drawable.gm_on
    };
    
    /**
     * Disabled icons in the same index order as onIconResIds; the builders pick entries by index,
     * so both arrays must stay aligned.
     */
    private int [] offIconResIds = {
            R.drawable.bicycle_off,
            R.drawable.bus_off,
            R.drawable.park_off,
            R.drawable.taix_off,
            R.drawable.mibiao_off,
            R.drawable.subway_off,
            R.drawable.library_off,
            R.drawable.shop_off,
            R.drawable.gm_off    
    };

    @Override
    public int layoutId() {
        return R.layout.activity_nfc_swiping_card;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Starts the waiting animations: the slide runs at once, ring 2 pulses at once and ring 1 is
     * started from a runnable posted 1000 ms later.
     */
    @Override
    protected void initData() {
        tvTitleText.setText(R.string.query_recharge);
        tvRightTitleText.setText("用户充值记录");
        animateCards(ivPhoneLeft, ivCardRight);
        handler.postDelayed(circle2PulseRunnable, 0);
        // Posted to the same handler as the pulses, so onDestroy's
        // removeCallbacksAndMessages(null) also cancels this starter if the screen closes within
        // the first second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(circle1PulseRunnable, 0);
            }
        },1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcAdapter2 = NfcAdapter.getDefaultAdapter(this);
        // With no adapter this shows a message and finishes the activity; with NFC off it shows a
        // dialog that can open NFC settings.
        checkNfcAvailable();
        pendingIntent2 = PendingIntent.getActivity(this, 0, new Intent(this,
                getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);


        // Expects the extras userName, isLogin and activity; the values go into static LoginState,
        // which onClick, the login dialog and onActivityResult read and update later.
        Bundle bundle = getIntent().getExtras();
        LoginState.userName = bundle.getString("userName");
        LoginState.isLogin = bundle.getBoolean("isLogin");
        LoginState.loginActivity = (Class) bundle.getSerializable("activity");

        decimalFormat = new DecimalFormat("0.00");
        whiteCardDao = WhiteCardDao.getInstance(this);

        // Requests go out only for a logged-in user; the progress dialog shown here is dismissed
        // by onReqSucceeded or onReqError.
        if (LoginState.isLogin) {
            GreenAccountService userHttpManager = new GreenAccountService(this, resultHandler);
            userHttpManager.proxyInfoQuery(LoginState.userName);
            showProgressDialog("正在处理...");
            RechargeApi.unfinishedOrderRequest(LoginState.userName, this, this);
        }
    }

    private void checkNfcAvailable() {
        if (nfcAdapter2 == null) {
            showResultAndFinish(this, "该手机不支持NFC通讯");
            return;
        } else if (!nfcAdapter2.isEnabled()) {
            showNfcDisabledDialog();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch may only be on while the activity is in the foreground, so it is
        // turned on here and off again in onPause; the filters and tech lists come from
        // CardManager.
        if (nfcAdapter2 != null) {
            nfcAdapter2.enableForegroundDispatch(this, pendingIntent2, CardManager.FILTERS,
                    CardManager.TECHLISTS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror onResume; leaving dispatch on after the activity is paused is not allowed by
        // the platform.
        if (nfcAdapter2 != null) {
            nfcAdapter2.disableForegroundDispatch(this);
        }
    }

    /**
     * Runs once per tap. The e-cash path is tried first. The e-wallet path runs only when no aid
     * was found or the e-cash type check fails. An IOException from the card closes it and shows a
     * read failure message.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 当刷卡发起后的一系列动作
        intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // The tag is read from the EXTRA_TAG extra of the dispatched intent; the NDEF message read
        // on the line above is not kept.
        Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LogUtil.e("p", "p:"+p);
        Tag tag = (Tag) p;
        // IsoDep.get returns null for tags without that technology; such cards end the flow here
        // before any connection is opened.
        IsoDep isodep = IsoDep.get(tag);
        if(isodep == null){
            //该卡片不支持IsoDep通信技术
            showResultAndFinish(this, "抱歉，该卡片不支持此功能");
            return;
        }
        // One manager instance holds the connection for the whole read; every exit below closes it
        // before showing a message or starting the next screen.
        final NFCCardOperateManager nfcCardOperateManager = new NFCCardOperateManager(isodep);
        try {
        	// 先寻电子现金应用，找不到再寻电子钱包应用
		    nfcCardOperateManager.connect();
		    // The response is kept as a hex string; only when it ends in "9000" is an aid taken
		    // from it.
		    String selectEntry = nfcCardOperateManager.sendApdu("00A404000E325041592E5359532E4444463031");
            LogUtil.e(logTag, "selectEntry" + selectEntry);
		    // Stays null if the select fails or the parse below throws, and a null aid sends the
		    // flow straight to the e-wallet check.
		    String aid = null;
		    if(selectEntry.endsWith("9000")){
                try {
                    // Takes the 16 hex characters after the first "4f08" in the response and puts
                    // the fixed select prefix before them; if the marker is missing or too little
                    // text follows, the exception is swallowed and aid stays null.
                    aid = "00a4040008" + selectEntry.split("4f08")[1].substring(0, 16);
                    LogUtil.e(logTag, "aid:" + aid);
                } catch (Exception e) {

                }
            }
            // E-cash checks run in this order: card validity date, card info read, app lock,
            // preferential date for type 01/00, whitelist lookup, region and issuer match, then
            // the balance and record reads.
            if (aid != null && nfcCardOperateManager.checkCardType_noc(aid)) {
                //电子现金卡
                if (!NFCCardDataProcessUtil.checkTime(nfcCardOperateManager.getECashCardValid())) {
                    nfcCardOperateManager.close();
                    showResult("卡片已过有效期");
                    return;
                }
                ECashCardInfo eCashCardInfo = nfcCardOperateManager.getEcashCardInfo_noc(aid);
                if (eCashCardInfo == null) {
                    nfcCardOperateManager.close();
                    showResult("卡片读取失败");
                    return;
                } else {
                    BalanceHolder.eCashCardNum = eCashCardInfo.getCardNum();
                    LogUtil.e("eCashCardInfo", "现金卡卡信息:" + eCashCardInfo.toString());
                    // An app lock value of "01" stops the read before the whitelist is consulted.
                    if (eCashCardInfo.getAppLock().equals("01")) {
                        nfcCardOperateManager.close();
                        showResult("卡片已锁定");
                        return;
                    } else {
                        // Only cards whose main type is "01" and child type is "00" get the extra
                        // preferential-date check.
                        if ("01".equals(eCashCardInfo.getMainCardType()) && "00".equals(eCashCardInfo.getChildCardType())){
                            if (!NFCCardDataProcessUtil.checkTime(eCashCardInfo.getPrivilegeIndate())) {
                                nfcCardOperateManager.close();
                                showResult("此卡已过优惠有效期");
                                return;
                            }
                        }
                        //查询是否存在卡信息
                        WhiteCardInfo resultInfo = whiteCardDao.queryWhiteCardInfo(eCashCardInfo.getMainCardType(), eCashCardInfo.getChildCardType());
                        // A null row means this main/child type pair is not in the local
                        // whitelist, so the card is closed and not read further.
                        if (resultInfo == null) {
                            nfcCardOperateManager.close();
                            showResult("抱歉，此卡未开通查询充值功能");
                            return;
                        }
                        
                        LogUtil.e("SwipingCardActivity", "regionalcode:" + eCashCardInfo.getRegionalCode() + "    issuerTag:" + eCashCardInfo.getIssuerTag());
                        // The card's region code is upper-cased before the prefix test against the
                        // whitelist area code; the issuer tag is compared as is against the
                        // organisation number.
                        if (eCashCardInfo.getRegionalCode().toUpperCase().startsWith(resultInfo.getAreaCode()) && eCashCardInfo.getIssuerTag().startsWith(resultInfo.getOrgNum())){
                            //查询电子现金余额
                            double money = nfcCardOperateManager.getECashBalance_noc();
                            // The balance goes into BalanceHolder at once, before the records are
                            // read, so it is stored even if the record reads fail.
                            BalanceHolder.eCashBalance = money;
                            LogUtil.e("cardBalance:", "卡片余额：" + money);
                            //查询交易记录
                            tradeRecords = new ArrayList<>();
                            // Both lists are set empty and stored in BalanceHolder before the card
                            // is read, so a failed read below still leaves empty lists there and
                            // in the bundle, never null.
                            rechargeRecords = new ArrayList<>();
                            BalanceHolder.eCashTradeRecords = tradeRecords;
                            BalanceHolder.eCashRechargeRecords = rechargeRecords;
                            // Any exception in here is only logged, so missing records do not stop
                            // the flow; if the trade read succeeds and the recharge read fails,
                            // the trade records are kept.
                            try {
                                tradeRecords = nfcCardOperateManager.getECashTradeRecord_noc();
                                BalanceHolder.eCashTradeRecords = tradeRecords;
                                LogUtil.e("tradeRecord:", "交易记录：" + tradeRecords.toString());
                                //查询充值记录
                                rechargeRecords = nfcCardOperateManager.getECashRechargeRecord_noc();
                                BalanceHolder.eCashRechargeRecords = rechargeRecords;
                                LogUtil.e("cardBalance:", "卡片充值记录：" + rechargeRecords.toString());
                            } catch (Exception e) {
                                LogUtil.e("records", "===");
                            }
                            //自行车、公交、地铁、咪表、停车开通状态
                            boolean eCashBicycleEnable = eCashCardInfo.getSupportFinancialAppCode().substring(2, 3).equals("1");
                            // The bicycle flag above comes from the third character (index 2) of
                            // the supported-app code, for example "001..." gives true; the other
                            // four flags are read from the card by the manager.
                            boolean eCashBusEnable = nfcCardOperateManager.eCashBusEnable_noc();
                            boolean eCashMetroEnable = nfcCardOperateManager.eCashMetroEnable_noc();
                            boolean eCashMiBiaoEnable = nfcCardOperateManager.eCashMiBiaoEnable_noc();
                            boolean eCashParkEnable = nfcCardOperateManager.eCashParkEnable_noc();

                            // The enabled and disabled icon lists come from the same five flags,
                            // so a service appears in only one of them.
                            ArrayList<Integer> images_on = (ArrayList<Integer>) getEnabledIcons(eCashBicycleEnable, eCashBusEnable, eCashMetroEnable, eCashMiBiaoEnable, eCashParkEnable);
                            ArrayList<Integer> images_off = (ArrayList<Integer>) getDisabledIcons(eCashBicycleEnable, eCashBusEnable, eCashMetroEnable, eCashMiBiaoEnable, eCashParkEnable);
                            nfcCardOperateManager.close();
                            // The query tag is checked only after all card reads and after the
                            // card is closed; anything but "01" stops before the next screen
                            // opens.
                            if (!resultInfo.getQueryTag().equals("01")) {
                                nfcCardOperateManager.close();
                                showResult("抱歉，此卡未开通查询功能");
                                return;
                            }
                            // Card type "01" in the bundle marks the e-cash layout; the records
                            // are passed under the key "tradRecords", spelled as the next activity
                            // reads it.
                            Bundle bundle = new Bundle();
                            bundle.putString("cardType", "01");
                            bundle.putParcelable("info", eCashCardInfo);
                            bundle.putString("balance",money+"");
                            bundle.putIntegerArrayList("images_on",images_on);
                            bundle.putIntegerArrayList("images_off",images_off);
                            bundle.putParcelableArrayList("tradRecords", (ArrayList)tradeRecords);
                            bundle.putParcelableArrayList("rechargeRecords", (ArrayList)rechargeRecords);
                            bundle.putParcelable("whitecardinfo",resultInfo);
                            Intent cash_intent = new Intent(this, NFCCardOperationActivity.class);
                            cash_intent.putExtras(bundle);
                            startActivity(cash_intent);
                        } else {
                            nfcCardOperateManager.close();
                            showResult("抱歉，此卡未开通查询充值功能");
                        }
                    }
                }
            } else if (nfcCardOperateManager.checkCardType_noc("00a4040009A00000000386980701")) {
                //电子钱包
                boolean isLock = nfcCardOperateManager.cardIsLock();
                // E-wallet checks run in this order: lock, card info, whitelist by main type,
                // child type and kafen type, the special rules for type 80/a4, the general
                // validity date, the enable flag, then the city code match.
                if (isLock) {
                	nfcCardOperateManager.close();
                	showResult("卡片已锁定");
                	return;
                } else {
                    // The result is final because the runnables below capture it.
                    final CardBasicInfo info = nfcCardOperateManager.getCardNumber_noc();
                    if (info == null) {
                    	nfcCardOperateManager.close();
                    	// The message is posted to the UI thread, like the 2050 case below; the
                    	// other messages on this path are shown directly.
                    	runOnUiThread(new Runnable() {
			   				public void run() {
			  					showResult("抱歉，该卡片不支持此功能");
			   				}
			   			});
                        return;
                    } else {
                        LogUtil.e("cardInfo:", "卡信息：" + info.toString());
                        
                        //查询本地支持的白名单
                        final WhiteCardInfo resultInfo = whiteCardDao.queryWhiteCardInfoByKaFen(info.getMainCardType(), info.getChildCardType(), info.getKafenType());
                        // The lookup uses kafen type as well, so the same main/child pair can be
                        // whitelisted for one kafen type and refused for another.
                        if (resultInfo == null ) {
                        	nfcCardOperateManager.close();
                        	showResult("抱歉，此卡未开通查询充值功能");
                        	return;
                        }
                        
                        //保存市民卡号
                        BalanceHolder.cardNum = info.getCardNum();
                        
                        //一、根据主索引和子索引，判断卡片是否已过优惠有效期。
                        //1、如果主索引是80H、子索引是A4，则根据卡内的“卡有效期”判断：
                        if ("80".equals(info.getMainCardType()) && "a4".equals(info.getChildCardType())) {
                            //1.1卡有效期以2050开头时，提示【请携带有效证件到市民卡营业网点设置有效期。】
                            if (info.getValidityDate().startsWith("2050")) {
                            	// A validity date starting with "2050" on an 80/a4 card is treated
                            	// as not yet set, and the user is sent to a service point instead
                            	// of being shown an expiry message.
                            	nfcCardOperateManager.close();
                            	runOnUiThread(new Runnable() {
				   				public void run() {
				   					showResult("请携带有效证件到市民卡营业网点设置有效期");
				   				}
				   				});
                                return;
                            }
                            //1.2如果卡有效期已经过期，那么显示已过优惠有效期的提示，否则进入下一部处理。
                            if (!NFCCardDataProcessUtil.checkTime(info.getValidityDate())) {
                                // For 80/a4 cards an expired date gives the preferential-period
                                // message here, so those cards never reach the general expiry
                                // message below.
                                nfcCardOperateManager.close();
                                showResult("此卡已过优惠有效期");
                                return;
                            }
                            
                        }
                        //2、判断卡有效期，再根据卡内的“启用标志”判断，启用标志不为“01”，则判断为未启用；
                        if (!NFCCardDataProcessUtil.checkTime(info.getValidityDate())) {
                            // Any card past its validity date stops here; one that is still valid
                            // must also have an enable flag of exactly "01".
                            nfcCardOperateManager.close();
                            showResult("卡片已过有效期");
                            return;
                        } else {
                            if (!"01".equals(info.getIsEnable())) {
                                nfcCardOperateManager.close();
                                showResult("卡片未启用");
                                return;
                            }
                        }
                        
                        //二、根据本地数据库中所保存的白名单中的机构编码，与卡内的城市代码进行比较。
                        //如果一致，则继续处理。
                        String cityNum = info.getCityNum();
                        // The e-wallet whitelist is matched by full equality of organisation
                        // number and city code, unlike the prefix tests on the e-cash path.
                        if (resultInfo.getOrgNum().equals(cityNum)) {
                            //查询余额
                            double money = nfcCardOperateManager.getCardBalance_noc();
                            // Stored in BalanceHolder as well as the bundle, which gets it as a
                            // decimal string.
                            BalanceHolder.eWalletBalance = money;;
                            LogUtil.e("cardBalance:", "卡片余额：" + money);
                            //查询交易记录
                            List<CardTradeRecord> tradeRecords_local = nfcCardOperateManager.getLocalTradeRecord_noc();
                            LogUtil.e("tradeRecord:", "本地交易记录：" + tradeRecords_local.toString());
                            List<CardTradeRecord> tradeRecords_out = nfcCardOperateManager.getOutboundTradeRecord_noc();
                            // Local records come first and outbound records follow, so the merged
                            // list keeps both groups in their own order.
                            List<CardTradeRecord> tradeRecords = new ArrayList<>();
                            tradeRecords.addAll(tradeRecords_local);
                            tradeRecords.addAll(tradeRecords_out);
                            LogUtil.e("tradeRecord:", "异地交易记录：" + tradeRecords_out.toString());
                            BalanceHolder.walletTradeRecords = tradeRecords;
                            //查询充值记录
                            List<CardTradeRecord> rechargeRecords = nfcCardOperateManager.getRechargeRecord_noc();
                            // The recharge records are stored in BalanceHolder as read and also go
                            // into the bundle.
                            BalanceHolder.walletRechargeRecords = rechargeRecords;
                            LogUtil.e("rechargeRecord:", "卡片充值记录：" + rechargeRecords.toString());
                            // Both flags are read before close on the next line, because they come
                            // from the open card.
                            boolean eWalletIsAllEnable = nfcCardOperateManager.eWalletIsAllEnable();
                            boolean eWalletBicycleIsEnable = nfcCardOperateManager.eWalletBicycleIsEnable();
                            nfcCardOperateManager.close();
                            // As on the e-cash path, the query tag is checked only after the card
                            // is closed.
                            if (!resultInfo.getQueryTag().equals("01")) {
                                nfcCardOperateManager.close();
                                showResult("抱歉，此卡未开通查询功能");
                                return;
                            }

                            // Icons depend on the bicycle flag and the main and child card types;
                            // see the two e-wallet icon builders for worked cases.
                            ArrayList<Integer> images_on = (ArrayList<Integer>) getEWalletEnabledIcons(eWalletBicycleIsEnable, info.getMainCardType(), info.getChildCardType());
                            ArrayList<Integer> images_off = (ArrayList<Integer>) getEWalletDisabledIcons(eWalletBicycleIsEnable, info.getMainCardType(), info.getChildCardType());

                            Bundle bundle = new Bundle();
                            // Card type "02" marks the e-wallet layout; "Image_on" carries the
                            // all-enabled flag and is only sent on this path.
                            bundle.putString("cardType", "02");
                            bundle.putParcelable("info", info);
                            bundle.putBoolean("Image_on", eWalletIsAllEnable);
                            bundle.putBoolean("eWalletBicycleIsEnable", eWalletBicycleIsEnable);
                            bundle.putIntegerArrayList("images_on", images_on);
                            bundle.putIntegerArrayList("images_off", images_off);
                            bundle.putString("balance", money + "");
                            bundle.putParcelableArrayList("tradRecords", (ArrayList) tradeRecords);
                            bundle.putParcelableArrayList("rechargeRecords", (ArrayList) rechargeRecords);
                            bundle.putParcelable("whitecardinfo", resultInfo);
                            Intent cash_intent = new Intent(this, NFCCardOperationActivity.class);
                            cash_intent.putExtras(bundle);
                            startActivity(cash_intent);

                        } else {
                            nfcCardOperateManager.close();
                            showResult("抱歉，此卡未开通查询充值功能");
                        }
                    }
                }
            } else {
                // A card that answers neither the e-cash check nor the e-wallet select is closed
                // and refused.
                nfcCardOperateManager.close();
                showResult("抱歉，该卡片不支持此功能");
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Close may throw on a card that is already gone, so its failure is ignored and the
            // read-failure message is still shown.
            try {
                nfcCardOperateManager.close();
            } catch (Exception ignored) {
            }
            showResult("卡片读取失败");
        }
    }
    
    /**
     * The back button only finishes the screen; the record button needs login state from
     * LoginState.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_title_text})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title_text:
                //判断用户是否登录，未登录则弹出提示框。
                if (!LoginState.isLogin) {
                    // Not logged in: the dialog offers the login screen, and onActivityResult
                    // writes the returned login data back into LoginState.
                    showLoginRequiredDialog();
                    return;
                } else {
                    // A logged-in state without a user name is refused here instead of opening the
                    // history screen.
                    if (LoginState.userName == null) {
                        showResult("用户信息有误，无法查询记录");
                        return;
                    } else {
                        intent = new Intent(this, NFCHistoryRecordActivity.class);
                        startActivity(intent);
                    }
                }
                break;


        }
    }

    /**
     * Grows the view on both axes from 1 to the given scale while alpha fades from 1 through
     * midAlpha to lowAlpha, all over animationDurationMs; a new AnimatorSet is built on every
     * call.
     */
    private void pulseCircle(ImageView iv, float shortestScale) {
        ObjectAnimator aX = ObjectAnimator.ofFloat(iv, "scaleY", 1f, shortestScale);
        aX.setDuration(animationDurationMs);
        ObjectAnimator aY = ObjectAnimator.ofFloat(iv, "scaleX", 1f, shortestScale);
        aY.setDuration(animationDurationMs);
        ObjectAnimator aP = ObjectAnimator.ofFloat(iv, "alpha", 1f, midAlpha, lowAlpha);
        aP.setDuration(animationDurationMs);
        AnimatorSet as = new AnimatorSet();
        as.playTogether(aX, aY, aP);
        as.start();
    }

    /**
     * Slides the two views apart: v1 moves right and v2 moves left by the same distance, then both
     * jump back on each repeat.
     */
    private void animateCards(View v1, View v2) {
        // 30 dp is turned into pixels for the current screen, for example 60 px at density 2.
        final int translation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        ObjectAnimator aX = ObjectAnimator.ofFloat(v1, "translationX", 0, translation);
        aX.setDuration(animationDurationMs);
        aX.setRepeatCount(repeatCount);
        ObjectAnimator aY = ObjectAnimator.ofFloat(v2, "translationX", 0, -translation);
        aY.setDuration(animationDurationMs);
        aY.setRepeatCount(repeatCount);
        AnimatorSet as = new AnimatorSet();
        as.playTogether(aX, aY);
        as.start();
    }

    /**
     * The pulse runnables repost themselves forever, so they must be removed here or they keep
     * animating views of a closed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(circle1PulseRunnable);
        handler.removeCallbacks(circle2PulseRunnable);
        // Clearing with a null token removes everything still queued on handler, including the
        // delayed starter from initData.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 获取电子现金卡已开通应用的图标
     */
    private List<Integer> getEnabledIcons(boolean eCashBicycleEnable,
                                          boolean eCashBusEnable, boolean eCashMetroEnable,
                                          boolean eCashMiBiaoEnable, boolean eCashParkEnable) {
        // Flags add only their own icons, in the order bicycle, bus, subway, mibiao, park; taxi,
        // shop and gm are always added. With all five flags true the indices come out 0, 1, 5, 4,
        // 2, 3, 7, 8.
        List<Integer> enableAppList = new ArrayList<>();
        if (eCashBicycleEnable) {
            enableAppList.add(onIconResIds[0]);
        }
        if (eCashBusEnable) {
            enableAppList.add(onIconResIds[1]);
        }
        if (eCashMetroEnable) {
            enableAppList.add(onIconResIds[5]);
        }
        if (eCashMiBiaoEnable) {
            enableAppList.add(onIconResIds[4]);
        }
        if (eCashParkEnable) {
            enableAppList.add(onIconResIds[2]);
        }
        // Taxi, shop and gm are always shown as enabled for e-cash cards, and getDisabledIcons
        // skips indices 3, 7 and 8 to match.
        enableAppList.add(onIconResIds[3]);  //出租车
        enableAppList.add(onIconResIds[7]);
        enableAppList.add(onIconResIds[8]);



        return enableAppList;
    }

    /**
     * 获取电子现金卡未开通应用的图标
     */
    private List<Integer> getDisabledIcons(boolean eCashBicycleEnable,
                                           boolean eCashBusEnable, boolean eCashMetroEnable,
                                           boolean eCashMiBiaoEnable, boolean eCashParkEnable) {
        // Goes through every index in order: 0, 1, 2, 4 and 5 are added when their flag is false,
        // 3, 7 and 8 never, and the remaining index 6 (library) always.
        List<Integer> unableAppList = new ArrayList<>();
        for (int i = 0; i < offIconResIds.length; ++i) {
            if (i == 0) {
                if (!eCashBicycleEnable) {
                    unableAppList.add(offIconResIds[i]);
                }
            } else if (i == 1) {
                if (!eCashBusEnable) {
                    unableAppList.add(offIconResIds[i]);
                }
            } else if (i == 2) {
                if (!eCashParkEnable) {
                    unableAppList.add(offIconResIds[i]);
                }
            } else if (i == 4) {
                if (!eCashMiBiaoEnable) {
                    unableAppList.add(offIconResIds[i]);
                }
            } else if (i == 5) {
                if (!eCashMetroEnable) {
                    unableAppList.add(offIconResIds[i]);
                }
            } else if (i != 3 && i!=7 && i!=8){
                unableAppList.add(offIconResIds[i]);
            }
        }

        return unableAppList;
    }

    /**
     *@描述 获取钱包可用的图标
     */
    private List<Integer> getEWalletEnabledIcons(boolean eWalletBicycleEnable, String mainCardType, String childCardType) {
        // Bus and subway are always enabled. Mibiao needs both the bicycle flag and type 80/30,
        // and taxi and park need type 80/30. Example: bicycle true and 80/30 gives indices 0, 4,
        // 1, 5, 3, 2.
        List<Integer> enableAppList = new ArrayList<>();

        if (eWalletBicycleEnable) {
            enableAppList.add(onIconResIds[0]);
            // Mibiao is grouped with bicycle, so a card without bicycle never shows it as enabled.
            if ("80".equals(mainCardType) && "30".equals(childCardType)){
                enableAppList.add(onIconResIds[4]);
            }
        }
        enableAppList.add(onIconResIds[1]);
        enableAppList.add(onIconResIds[5]);
        if ("80".equals(mainCardType) && "30".equals(childCardType)){
            enableAppList.add(onIconResIds[3]);
            enableAppList.add(onIconResIds[2]);
        }
        return enableAppList;
    }





    /**
     *@描述 获取钱包不可用的图标
     */
    private List<Integer> getEWalletDisabledIcons(boolean eWalletBicycleEnable, String mainCardType, String childCardType) {
        // Library, gm and shop are always listed as disabled. Example: bicycle false on type 80/a4
        // gives indices 0, 4, 6, 3, 2, 8, 7.
        List<Integer> unableAppList = new ArrayList<>();
        if (!eWalletBicycleEnable) {
            unableAppList.add(offIconResIds[0]);
            unableAppList.add(offIconResIds[4]);
        } else {
            // With bicycle on, an 80 card of any child type except 30 still lists mibiao and park
            // as disabled.
            if ("80".equals(mainCardType) && !"30".equals(childCardType)){
             unableAppList.add(offIconResIds[4]);
                unableAppList.add(offIconResIds[2]);  //停车缴费
            }

        }

        unableAppList.add(offIconResIds[6]);
        // The contains check keeps park from being added twice when the bicycle branch above has
        // already added it; bicycle true on 80/a4 gives 4, 2, 6, 3, 8, 7.
        if ("80".equals(mainCardType) && !"30".equals(childCardType)){
            unableAppList.add(offIconResIds[3]);
            if (!unableAppList.contains(offIconResIds[2])){
                unableAppList.add(offIconResIds[2]);
            }
        }

        // Gm comes before shop here, the opposite of the enabled builders' order.
        unableAppList.add(offIconResIds[8]);
        unableAppList.add(offIconResIds[7]);


        return unableAppList;
    }

    /**
     * Shown when the adapter exists but NFC is off; the dialog can't be dismissed by back or
     * outside touch, so the user must pick one of the two buttons.
     */
    private void showNfcDisabledDialog() {
        final AlertDialog.Builder build = new AlertDialog.Builder(
                SwipingCardActivity.this);
        final AlertDialog dialog = build.create();
        dialog.show();
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();

        View view = LayoutInflater.from(SwipingCardActivity.this).inflate(
                R.layout.activedialog, null);
        window.setContentView(view);
        // The width is fixed at 250 dp turned into pixels, and the height follows the content.
        window.setLayout(DisplayUtils.dip2px(this, 250),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        final TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        final TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        final TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

        contentTv.setText("NFC功能未开启");
        registerTv.setText("去开启");
        cancelTv.setText("取消");

        // Cancel ends the screen, since cards can't be read without NFC.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        // The settings screen opens on top of this one, which stays alive; onResume turns dispatch
        // on once the user returns.
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);

            }
        });
    }

    /**
     * Receives the GreenAccountService reply started in onCreate. What 0 shows the error text in
     * obj, and what 36 carries a ProxyInfoBean.
     */
    private Handler resultHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    String errMsg = (String) msg.obj;
                    showResult(errMsg);
                    break;
                // The earnings line is shown only when the status is "O"; otherwise tdbTv is left
                // as it was.
                case 36:
                    ProxyInfoBean proxyInfoBean = (ProxyInfoBean) msg.obj;
                    if ("O".equals(proxyInfoBean.getStatus())) {
                        String proxyMemberTdb = proxyInfoBean.getTdb();
                        // The value is divided by 100 before formatting, for example "12345"
                        // becomes 123.45 and is shown as "123.45"; a value that isn't a number
                        // makes parseDouble throw.
                        double llb = Double.parseDouble(proxyMemberTdb) / 100;
                        SpannableStringBuilder sb = new SpannableStringBuilder("已赚佣金" + decimalFormat.format(llb) + "元");   //定义要显示的字符串
                        ForegroundColorSpan annyzoomSpan = new ForegroundColorSpan(Color.parseColor("#FF8060"));   //定义文字颜色
                        // The span starts after the four-character prefix and covers exactly the
                        // formatted number, for example characters 4 to 10 for "123.45", so only
                        // the amount is coloured and tripled in size.
                        sb.setSpan(annyzoomSpan, 4, decimalFormat.format(llb).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(3.0f);     //大小的倍数
                        sb.setSpan(sizeSpan, 4, decimalFormat.format(llb).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tdbTv.setText(sb);
                        tdbTv.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        ;
    };
    /**
     * Unlike the NFC dialog this one can be cancelled; the login button starts the activity class
     * stored in LoginState from the launch extras.
     */
    private void showLoginRequiredDialog() {
        final AlertDialog.Builder build = new AlertDialog.Builder(
                SwipingCardActivity.this);
        final AlertDialog dialog = build.create();
        dialog.show();
        final Window window = dialog.getWindow();

        View view = LayoutInflater.from(SwipingCardActivity.this).inflate(
                R.layout.activedialog, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

        contentTv.setText("请先登录再查看交易记录");
        registerTv.setText("去登录");
        cancelTv.setText("取消");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwipingCardActivity.this, LoginState.loginActivity);
                // Request code 0xC0 ties this launch to the branch in onActivityResult that reads
                // the login result.
                startActivityForResult(intent, 0xC0);
                dialog.cancel();
            }
        });
    }


    /**
     * Opened from onReqSucceeded when the unfinished-order reply has status "01"; "查看" opens the
     * history screen and "忽略" just closes the dialog.
     */
    private void showUnfinishedOrderDialog() {
        final AlertDialog.Builder build = new AlertDialog.Builder(
                SwipingCardActivity.this);
        final AlertDialog dialog = build.create();
        dialog.show();
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();

        View view = LayoutInflater.from(SwipingCardActivity.this).inflate(
                R.layout.activedialog, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

        contentTv.setText("存在未完结的充值订单，请及时处理");
        registerTv.setText("查看");
        cancelTv.setText("忽略");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(SwipingCardActivity.this, NFCHistoryRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the login screen started by showLoginRequiredDialog is handled; other request
            // codes are ignored.
            case 0xC0:
                // A null result leaves LoginState unchanged; a result without the isLogin extra
                // sets the state to logged out.
                if (data != null) {
                    LoginState.userName = data.getStringExtra("userName");
                    LoginState.isLogin = data.getBooleanExtra("isLogin", false);
                }
                break;
        }
    }

    @Override
    public void onReqStart(int opt) {

    }

    /**
     * The progress dialog from onCreate is closed on any reply before it is parsed.
     */
    @Override
    public void onReqSucceeded(int opt, String url, String response) {
        dismissProgressDialog();
        // "0202" parses to 202, so only replies to operation 202 are handled here; replies to
        // other operations only close the progress dialog.
        if (opt == Integer.parseInt("0202")){

            try {
                JSONObject result = new JSONObject(response);
                String status = result.getString("status");
                // Only status "01" opens the unfinished-order dialog; JSON that can't be parsed or
                // lacks status is printed and ignored.
                if ("01".equals(status)){
                    showUnfinishedOrderDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An error only closes the progress dialog; nothing is shown to the user.
     */
    @Override
    public void onReqError(int opt, String url, String errorMsg) {
        dismissProgressDialog();
    }
}
