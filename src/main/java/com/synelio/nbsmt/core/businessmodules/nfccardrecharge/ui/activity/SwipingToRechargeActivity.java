/*
 * Runs the tap-to-recharge screen for a contactless card. After reading the order from the
 * launching extras, it animates a phone-and-card hint and waits for the card through NFC
 * foreground dispatch. Each tap reaches onNewIntent, which hands the IsoDep link to InterceptUtil.
 * InterceptUtil then runs the callback for the detected card kind (cardType "03", "02" or "01"),
 * which reads the balance and pre-recharge data and sends the recharge RPC. mHandler receives the
 * reply, writes it to the card, reads the new balance and sends the confirm RPC, whose reply opens
 * the result screen. The flags hasRequestRecharge and rechargeComplete, shared by the callbacks
 * and mHandler, decide on a later tap whether to start a recharge or to reconcile one already
 * begun.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardPreRechargeData;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CashCardPreRechargeDate;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashRechargeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashTradeRecord;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.NFCCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.InterceptUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCRecharge;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCRechargeConfirm;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * @describe: 刷卡充值（将卡紧贴手机）
 */

public class SwipingToRechargeActivity extends NBSMTPageBaseActivity {

    /**
     * Card session handed over by the latest InterceptUtil callback. mHandler uses it to write the
     * server reply and read the balance, so it must be set before an AirRecharge reply arrives;
     * cardRecharge is only called from those callbacks after they assign it.
     */
    NFCCardOperateManager nfcCardOperateMan;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.iv_circle_bg1)
    ImageView ivCircleBg1;
    @BindView(R.id.iv_circle_bg2)
    ImageView ivCircleBg2;
    @BindView(R.id.iv_phone_left)
    RelativeLayout ivPhoneLeft;
    @BindView(R.id.iv_card_right)
    ImageView ivCardRight;
    @BindView(R.id.tv_second_swip_tip)
    TextView tvSecondSwipTip;
    /**
     * Card number from the launching intent. The tip text and the wrong-card dialog use its last
     * four characters, so it must be at least four characters long.
     */
    private String cardNum;
    /**
     * Recharge amount as a decimal string, parsed with Double.parseDouble wherever it is sent or
     * compared.
     */
    private String rechargeMoney = "";
    /**
     * Balance read on the first tap, before any write; the card readers return -1 when the read
     * fails. It is later compared with balance_latest to set isAmtDiff and to recognise a
     * completed write.
     */
    private double balance;
    /**
     * Balance read after the write or on a reconciling tap. It is sent as currentAmt in the
     * confirm request and shown as latestBalance on the result screen.
     */
    private double balance_latest;
    /*充值请求记录id*/
    private String rechargeRecordId;
    /**
     * Hexadecimal trade counter read on the first tap. A reconciling tap compares it with
     * onlineTradeNum_latest, and the confirm request sends it upper-cased.
     */
    private String onlineTradeNum;
    private String onlineTradeNum_latest;
    /**
     * Date and time sent with the recharge. For non-cash cards mHandler overwrites them with the
     * values cut from the server field58, and both go to the result screen.
     */
    private String rechargeDate;
    private String rechargeTime;

    /**
     * Null on devices without NFC; then foreground dispatch is never enabled and no tag reaches
     * onNewIntent.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    /**
     * TAC sent in the confirm request. It keeps this initial value unless a non-cash put-data
     * reply ending in 9000 replaces it with that reply's first eight characters.
     */
    String tac = "00000000";
    /**
     * Card reply to the put-data step, kept so that a tap after rechargeComplete can still decide
     * success from it.
     */
    String putDataRes = "";
    /**
     * Cash-card reply to the second GAC step, kept so that a later tap can rebuild the result
     * field58 from it.
     */
    String secondGacRes = "";
    private CardBasicInfo info_wallet = new CardBasicInfo();
    private JTCardBasicInfo jtCardBasicInfo = new JTCardBasicInfo();
    private ECashCardInfo info_cash = new ECashCardInfo();
    /**
     * Recharge field58 built on the first tap and sent by cardRecharge.
     */
    private String myField58 = "";
    /**
     * Filled only for cash cards, from the card info, balance and amount.
     */
    private String field63 = "";
    /**
     * Set by whichever callback handled the last tap. mHandler and toRechargeResultUi branch on
     * it, and any value other than "01" takes the non-cash path.
     */
    private String cardType = "";
    /**
     * Set once mHandler has sent put-data to the card. A later tap then only re-reads the balance
     * and confirms.
     */
    private boolean rechargeComplete = false;
    /**
     * Set by cardRecharge before the request leaves. A later tap while rechargeComplete is false
     * reconciles instead of starting a new recharge.
     */
    private boolean hasRequestRecharge = false;
    /**
     * Guards the post-write branch of each callback together with rechargeComplete.
     */
    private boolean hasRechargeResponse = false;
    /**
     * Read from the extras only when cardType is "02"; forwarded to the result screen for non-cash
     * cards.
     */
    private boolean eWalletIsAllEnable;
    /**
     * Outcome code sent in the confirm request. It becomes "200000" when the write is judged
     * successful, and toRechargeResultUi reports success only for that value.
     */
    private String retCode = "100000";
    private String isAmtDiff = "00"; //充值金额是否存在差异 00 否 01 是
    /**
     * Replaced on a post-write cash-card tap before it is sent.
     */
    String cashRechargeResultField58 = ClutteredUtil.get0To100();
    //流线动画所需变量
    private static final float SCALE_OUT = 3.0f;
    /**
     * Final scale factors: the outer circle grows to three times its size and the inner circle to
     * twice.
     */
    private static final float SCALE_INNER = 2.0f;
    /**
     * Alpha steps the circles fade through after starting fully opaque.
     */
    private static final float ALPHA_INNER = 0.5f;
    private static final float ALPHA_OUT = 0.3f;
    /**
     * Length of every animation and repeat period of each runnable, in milliseconds.
     */
    private static final int ANIM_DURATION = 2 * 1000;
    /**
     * Message what codes the RPC layer returns to mHandler, which tell the recharge reply apart
     * from the confirm reply.
     */
    public final int AirRecharge = 99;   //复充值的handler值
    public final int RechargeConfirm = 98;   //充值确认的handler值

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activtiy_nfcswiping_recharge);
    }

    @Override
    protected void onFinishBindView() {
        this.pageTitle.setText("支付结果");
        Bundle bundle = getIntent().getExtras();
        // Reads the extras cardNum, amt and rechargeRecordId. A missing bundle or a card number
        // shorter than four characters makes this method throw.
        this.cardNum = bundle.getString("cardNum");
        rechargeMoney = bundle.getString("amt");
        rechargeRecordId = bundle.getString("rechargeRecordId");
        if ("02".equals(bundle.getString("cardType"))) {
            this.eWalletIsAllEnable = bundle.getBoolean("eWalletIsAllEnable");
        }
        // Shows the last four characters of the card number, e.g. "12345678" gives "5678".
        tvSecondSwipTip.setText("温馨提示：请将尾号为"+cardNum.substring(cardNum.length()-4, cardNum.length())+"的卡紧贴手机");
        // The outer circle and the phone/card hint start at once and the inner circle after 1000
        // ms. With a 2000 ms period, the two circles therefore pulse half a cycle apart.
        handler.postDelayed(runnable_out, 0);
        handler.postDelayed(runnable_phonehand, 0);
        handler.postDelayed(runnable_inner, 1000);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // FLAG_ACTIVITY_SINGLE_TOP makes a tap while this screen is on top arrive in onNewIntent
        // of this same instance. That way the recharge flags and balances held in fields survive
        // between taps.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }


    /**
     * Handler on the thread that creates the activity; it drives the repeating animations, and
     * onDestroy removes all three runnables from it.
     */
    Handler handler = new Handler();
    /**
     * Each runnable starts one animation cycle and re-posts itself ANIM_DURATION later, so cycles
     * run back to back until they are removed.
     */
    Runnable runnable_phonehand = new Runnable() {//手机手和银行卡动画
        @Override
        public void run() {
            PhoneAndCardAnim(ivPhoneLeft, ivCardRight);
            handler.postDelayed(this, ANIM_DURATION);
        }
    };
    Runnable runnable_inner = new Runnable() {//内圆放大动画
        @Override
        public void run() {
            circleAnim(ivCircleBg1, SCALE_INNER);
            handler.postDelayed(this, ANIM_DURATION);
        }
    };
    Runnable runnable_out = new Runnable() {//外圆放大
        @Override
        public void run() {
            circleAnim(ivCircleBg2, SCALE_OUT);
            handler.postDelayed(this, ANIM_DURATION);
        }
    };


    /**
     * 手机和卡片的横向动画
     *
     * @param image
     * @param image2
     */
    private void PhoneAndCardAnim(View image, View image2) {
        // 将 30dp 转换为像素
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics());

        // 30dp is converted with the screen density; e.g. at density 3.0 it is 90 px. The phone
        // moves 90 px right while the card moves 90 px left, and each new cycle restarts both from
        // 0.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(image,
                "translationX", 0.0F, px);

        anim1.setDuration(ANIM_DURATION);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(image2,
                "translationX", 0.0F, -px);
        anim2.setDuration(ANIM_DURATION);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2);
        animSet.start();
    }

    /**
     * 圆圈放大并且透明度变化的动画
     *
     * @param image
     * @param scale 放大多少倍
     */
    private void circleAnim(ImageView image, float scale) {
        // Scales X and Y together from 1 to the given factor while alpha falls from 1 through 0.5
        // to 0.3, all over 2000 ms. The next cycle restarts at scale 1 and full alpha.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(image,
                "scaleY", 1.0F, scale);
        anim1.setDuration(ANIM_DURATION);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(image,
                "scaleX", 1.0F, scale);
        anim2.setDuration(ANIM_DURATION);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(image, "alpha", 1.0F,
                ALPHA_INNER, ALPHA_OUT);
        anim3.setDuration(ANIM_DURATION);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2, anim3);
        animSet.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch is turned off here and on again in onResume, so tags reach this
        // screen only while it is in the foreground.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // CardManager.FILTERS and TECHLISTS limit which tags are dispatched to this activity.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent,
                    CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }

    /**
     * Handles each tap. It builds an InterceptUtil with one callback per card kind, takes the
     * IsoDep tech from the tag, and lets nfcInterceptWay pick and run a callback. Any exception is
     * caught and printed, leaving the flags as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            InterceptUtil interceptUtil = new InterceptUtil(this, new InterceptUtil.onJKTway() {
                // Callback for cardType "03"; showTypeCode is the card reply InterceptUtil passes
                // in. The flags pick one of three stages: reconcile after a request with no write,
                // finish after a write, or the first tap that reads the card and calls
                // cardRecharge.
                @Override
                public void onJTKGet(String showTypeCode, NFCCardOperateManager nfcCardOperateManager, JTCardBasicInfo jtCardBasicInfo, WhiteCardInfo whiteCardInfo, List<ECashTradeRecord> eCashTradeRecordlist, List<ECashRechargeRecord> ECashRechargeRecordList) {
                    try {
                        cardType = "03";
                        nfcCardOperateMan = nfcCardOperateManager;
                        SwipingToRechargeActivity.this.jtCardBasicInfo = jtCardBasicInfo;
                        // Recharge was requested but mHandler never set rechargeComplete, e.g. the
                        // card left before or during the write. The card is re-read to learn
                        // whether the value already reached it.
                        if (hasRequestRecharge && !rechargeComplete) {
                            if (!showTypeCode.endsWith("9000")) {
                                showDialog("写卡异常，请更换卡片");
                                return;
                            } else {
                                // For this card kind the amount is cut to whole units, so "50.80"
                                // becomes "50".
                                CardPreRechargeData data = nfcCardOperateManager.getnewEWallCardData_noc(""+(int)Double.parseDouble(rechargeMoney));
                                if (data == null) {
                                    showDialog("写卡异常，请更换卡片");
                                    return;
                                } else {
                                    onlineTradeNum_latest = data.getOnlineTradeNum();
                                    balance_latest = nfcCardOperateManager.getJTBCardMoney();
                                    // An unchanged balance and counter means nothing was written,
                                    // so the confirm goes out without marking success. A balance
                                    // up by exactly the amount, compared in rounded cents, plus a
                                    // counter up by one means the write landed. Example: balance
                                    // 12.3, amount "50", latest 62.3 gives 6230 on both sides, and
                                    // counter "00FF" to "0100" is 255+1=256.
                                    if (balance == balance_latest && onlineTradeNum.equals(onlineTradeNum_latest)) {
                                        cardRechargeConfirm(tac);
                                    } else if (Math.round((balance + Double.parseDouble(rechargeMoney)) * 100) == Math.round(balance_latest * 100) &&
                                            (Integer.parseInt(onlineTradeNum, 16) + 1) == Integer.parseInt(onlineTradeNum_latest, 16)) {
                                        retCode = "200000";
                                        isAmtDiff = "01";
                                        cardRechargeConfirm(tac);
                                    }
                                    // Any other combination sends nothing and leaves the flags
                                    // unchanged, so the card can be tapped again.
                                    return;
                                }
                            }
                        } else if (rechargeComplete && !hasRechargeResponse) {
                            // Post-write tap: the put-data reply kept by mHandler decides success,
                            // and the fresh balance sets isAmtDiff before confirming.
                            if (putDataRes.endsWith("9000")) {
                                tac = putDataRes.substring(0, 8);
                                retCode = "200000";
                            }
                            balance_latest = nfcCardOperateManager.getJTBCardMoney();
                            nfcCardOperateManager.close();
                            isAmtDiff = (balance == balance_latest) ? "00" : "01";
                            cardRechargeConfirm(tac);
                            return;
                        }
                        // First tap. A balance of -1 means the card could not be read.
                        balance = nfcCardOperateManager.getJTBCardMoney();
                        if (-1 == balance) {
                            showDialog("卡余额获取失败");
                            return;
                        }

                        CardPreRechargeData newEWallCardData = nfcCardOperateManager.getnewEWallCardData_noc(""+(int)Double.parseDouble(rechargeMoney));
                        if (newEWallCardData == null) {
                            showDialog("写卡异常，请更换卡片");
                            return;
                        }
                        // The counter saved here is the baseline that a reconciling tap compares
                        // against.
                        onlineTradeNum = newEWallCardData.getOnlineTradeNum();
                        rechargeDate = ClutteredUtil.getCurrentDate();
                        rechargeTime = ClutteredUtil.getCurrentTime();
                        // Packs the pre-recharge data, the card number from this callback's card
                        // info, the balance, the amount and the local date and time.
                        myField58 = ClutteredUtil.getField58(newEWallCardData, jtCardBasicInfo.getCardNum(), balance, Double.parseDouble(rechargeMoney), rechargeDate, rechargeTime);

                        // Sets hasRequestRecharge; the server's answer comes back to mHandler as
                        // AirRecharge.
                        cardRecharge(myField58, "", "02");

                    } catch (IOException e) {
                        e.printStackTrace();
                        showDialog("写卡异常，请更换卡片");
                    }
                }
            }, new InterceptUtil.onDZQBway() {
                // Callback for cardType "02", with the same three stages as the "03" callback.
                // Here the amount goes to the card manager as the original string, and the
                // application is selected by an explicit command before pre-recharge data is read.
                @Override
                public void onDZQGet(NFCCardOperateManager nfcCardOperateManager, CardBasicInfo cardBasicInfo, WhiteCardInfo whiteCardInfo, List<CardTradeRecord> cardTradeRecordList, List<CardTradeRecord> rechargeRecordList, boolean isBalanceZero, boolean is5kESurpUseAllEnable) {
                    try {
                        cardType = "02";
                        nfcCardOperateMan = nfcCardOperateManager;
                        info_wallet = cardBasicInfo;
                        if (hasRequestRecharge && !rechargeComplete) {
                            // The card counts as ready only when the reply ends in 9000.
                            String showTypeCode = nfcCardOperateMan.sendApdu("00a4040009A00000000386980701");
                            if (!showTypeCode.endsWith("9000")) {
                                showDialog("写卡异常，请更换卡片");
                                return;
                            } else {
                                CardPreRechargeData data = nfcCardOperateManager.getEWallCardData_noc(rechargeMoney);
                                if (data == null) {
                                    showDialog("写卡异常，请更换卡片");
                                    return;
                                } else {
                                    onlineTradeNum_latest = data.getOnlineTradeNum();
                                    balance_latest = nfcCardOperateManager.getCardBalance_noc();
                                    if (balance == balance_latest && onlineTradeNum.equals(onlineTradeNum_latest)) {
                                        cardRechargeConfirm(tac);
                                    } else if (Math.round((balance + Double.parseDouble(rechargeMoney)) * 100) == Math.round(balance_latest * 100) &&
                                            (Integer.parseInt(onlineTradeNum, 16) + 1) == Integer.parseInt(onlineTradeNum_latest, 16)) {
                                        retCode = "200000";
                                        isAmtDiff = "01";
                                        cardRechargeConfirm(tac);
                                    }
                                    return;
                                }
                            }
                        } else if (rechargeComplete && !hasRechargeResponse) {
                            if (putDataRes.endsWith("9000")) {
                                tac = putDataRes.substring(0, 8);
                                retCode = "200000";
                            }
                            balance_latest = nfcCardOperateManager.getCardBalance_noc();
                            // Also stores the new balance in the shared static
                            // NFCCardInfo.cardBalance_wallet.
                            NFCCardInfo.cardBalance_wallet = balance_latest;
                            nfcCardOperateManager.close();
                            isAmtDiff = (balance == balance_latest) ? "00" : "01";
                            cardRechargeConfirm(tac);
                            return;
                        }
                        balance = nfcCardOperateManager.getCardBalance_noc();

                        if (balance == -1) {
                            cancelLoadingDialog();
                            showDialog("卡余额获取失败");
                            return;
                        }
                        String showTypeCode = nfcCardOperateManager.sendApdu("00a4040009A00000000386980701");

                        if (!showTypeCode.endsWith("9000")) {
                            showDialog("写卡异常，请更换卡片");
                            return;
                        } else {
                            CardPreRechargeData eWallCardData_noc = nfcCardOperateMan.getEWallCardData_noc(rechargeMoney);
                            if (eWallCardData_noc == null) {
                                showDialog("写卡异常，请更换卡片");
                                return;
                            }
                            onlineTradeNum = eWallCardData_noc.getOnlineTradeNum();
                            rechargeDate = ClutteredUtil.getCurrentDate();
                            rechargeTime = ClutteredUtil.getCurrentTime();
                            // Field58 uses the card number from cardBasicInfo.
                            myField58 = ClutteredUtil.getField58(eWallCardData_noc, info_wallet.getCardNum(), balance, Double.parseDouble(rechargeMoney), rechargeDate, rechargeTime);

                            cardRecharge(myField58, "", "02");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showDialog("写卡异常，请更换卡片");
                    }
                }
            }, new InterceptUtil.onSMKway() {
                // Callback for cardType "01". initceshi is a command supplied by InterceptUtil: it
                // is sent on a reconciling tap, and on the first tap its reply feeds the
                // pre-recharge data.
                @Override
                public void onSMKGet(NFCCardOperateManager nfcCardOperateManager, ECashCardInfo eCardBasicInfo, WhiteCardInfo whiteCardInfo, List<ECashTradeRecord> eCashTradeRecordlist, List<ECashRechargeRecord> ECashRechargeRecordList, String initceshi) {
                    try {
                        cardType = "01";
                        nfcCardOperateMan = nfcCardOperateManager;
                        info_cash = eCardBasicInfo;
                        if (hasRequestRecharge && !rechargeComplete) {
                            String waitDealwithresult;
                            waitDealwithresult = nfcCardOperateManager.sendApdu(initceshi);
                            if (waitDealwithresult.endsWith("9000")) {
                                onlineTradeNum_latest = nfcCardOperateMan.getOnlineTradeNum();
                                if (NullStringVerifyUtil.isNullString(onlineTradeNum_latest)) {
                                    showDialog("写卡异常，请更换卡片");
                                    return;
                                } else {
                                    balance_latest = nfcCardOperateMan.getECashBalance_noc();
                                    // For this card kind, an unchanged balance counts as no write
                                    // whether the counter stayed the same or rose by one. A
                                    // balance up by exactly the amount counts as a write
                                    // regardless of the counter.
                                    if (balance == balance_latest &&
                                            (onlineTradeNum.equals(onlineTradeNum_latest) || ((Integer.valueOf(onlineTradeNum, 16) + 1) == Integer.valueOf(onlineTradeNum_latest, 16)))) {
                                        cardRechargeConfirm(tac);
                                    } else if (Math.round((balance + Double.parseDouble(rechargeMoney)) * 100) == Math.round(balance_latest * 100)) {
                                        retCode = "200000";
                                        isAmtDiff = "01";
                                        cardRechargeConfirm(tac);
                                    }
                                    return;
                                }
                            } else {
                                showDialog("写卡异常，请更换卡片");
                                return;
                            }
                        } else if (rechargeComplete && !hasRechargeResponse) {
                            // Post-write tap. This path carries no TAC; the confirm sends a
                            // field58 rebuilt from the saved second-GAC reply and retCode.
                            if (putDataRes.endsWith("9000")) {
                                retCode = "200000";
                            }
                            CashCardPreRechargeDate cashCardPreRechargeDate = ClutteredUtil.getCashRechargeResultData(secondGacRes);
                            cashRechargeResultField58 = ClutteredUtil.getCashRechargeResultField58(cashCardPreRechargeDate, retCode);
                            balance_latest = nfcCardOperateManager.getECashBalance_noc();
                            isAmtDiff = (balance == balance_latest) ? "00" : "01";
                            nfcCardOperateManager.close();
                            cardRechargeConfirm(cashRechargeResultField58);
                            return;
                        }
                        balance = nfcCardOperateManager.getECashBalance_noc();

                        if (-1 == balance) {
                            showDialog("卡余额获取失败");
                            return;
                        }
                        String SelectApplication_noc;
                        SelectApplication_noc = nfcCardOperateManager.sendApdu(initceshi);

                        if (SelectApplication_noc.endsWith("9000")) {
                            // The reply from the select command is passed in together with the
                            // amount string.
                            CashCardPreRechargeDate eCashPreCardData_noc = nfcCardOperateMan.getECashPreCardData_noc(SelectApplication_noc, rechargeMoney);
                            if (eCashPreCardData_noc == null) {
                                showDialog("写卡异常，请更换卡片");
                                return;
                            }
                            onlineTradeNum = eCashPreCardData_noc.getOnlineTradeNum();
                            if (NullStringVerifyUtil.isNullString(onlineTradeNum)) {
                                showDialog("卡信息异常，请更换卡片");
                                return;
                            } else {
                                // The date comes from the static NFCCardOperateManager.tradeDate
                                // rather than the clock.
                                rechargeDate = NFCCardOperateManager.tradeDate;
                                rechargeTime = ClutteredUtil.getCurrentTime();
                                myField58 = ClutteredUtil.getCashField58(eCashPreCardData_noc, rechargeDate);
                            }
                        } else {
                            showDialog("写卡异常，请更换卡片");
                            return;
                        }
                        // The balance is passed in its default string form, e.g. 12.3 becomes
                        // "12.3".
                        field63 = ClutteredUtil.getCashField63(info_cash, "" + balance, rechargeMoney);
                        // Sends the cash field58 and field63 with card code "01".
                        cardRecharge(myField58, field63, "01");
                    } catch (IOException e) {
                        e.printStackTrace();
                        showDialog("写卡异常，请更换卡片");
                    }
                }
            });

            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // A tag without IsoDep cannot be handled, so the user is asked to present the card
            // ending in the last four characters of cardNum.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            IsoDep isoDep = IsoDep.get(tag);
            if (null == isoDep) {
                DialogsHelper.showEnsureDialog(this, "请贴尾号为" + cardNum.substring(cardNum.length()-4, cardNum.length()) + "的卡", "确认", null);
                return;
            }

            // Passes cardNum along; one of the three callbacks then runs with the opened card
            // manager.
            interceptUtil.nfcInterceptWay(isoDep, cardNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not reach super.onKeyDown. It opens a confirmation whose confirm action opens
        // the history record screen and finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogsHelper.showEnsureDialog(this, "充值未完成，确认退出？", null, null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SwipingToRechargeActivity.this, NFCHistoryRecordActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without these removals each runnable would keep re-posting itself and animating views of
        // a destroyed activity.
        handler.removeCallbacks(runnable_inner);
        handler.removeCallbacks(runnable_out);
        handler.removeCallbacks(runnable_phonehand);
    }
    public void showDialog(final String tip) {
        // Runs through runOnUiThread, immediately when already on the UI thread, so callbacks and
        // handler code can both call it. Any loading dialog is closed before the message shows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoadingDialog();
                DialogsHelper.showEnsureDialog(SwipingToRechargeActivity.this, tip, null, null);
            }
        });
    }

    /**
     * The result screen gets result true and full details only when retCode is "200000"; otherwise
     * it gets result false alone. finish removes this screen, so Back from the result does not
     * return here.
     */
    private void toRechargeResultUi() {
        Intent intent = new Intent(SwipingToRechargeActivity.this, NFCRechargeResultActivity.class);
        Bundle bundle = new Bundle();
        if (retCode.equals("200000")) {
            bundle.putBoolean("result", true);
            bundle.putString("rechargeRecordId", rechargeRecordId);
            bundle.putString("cardType", cardType);
            // The card info parcel depends on cardType; "03" and any value other than "01" also
            // pass eWalletIsAllEnable.
            if (cardType.equals("01")) {
                bundle.putParcelable("cardInfo", info_cash);
            } else if (cardType.equals("03")) {
                bundle.putParcelable("cardInfo", jtCardBasicInfo);
                bundle.putBoolean("eWalletIsAllEnable", eWalletIsAllEnable);
            } else {
                bundle.putParcelable("cardInfo", info_wallet);
                bundle.putBoolean("eWalletIsAllEnable", eWalletIsAllEnable);
            }
            bundle.putString("cardNum", cardNum);
            bundle.putString("rechargeMoney", rechargeMoney);
            // The balance goes as its default string form, e.g. 62.3 becomes "62.3".
            bundle.putString("latestBalance", "" + balance_latest);
            bundle.putString("payDate", rechargeDate);
            bundle.putString("payTime", rechargeTime);
        } else {
            bundle.putBoolean("result", false);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }



    /*
   * 充值
  */
    public void cardRecharge(String field58, String field63, String cardCode) {
        // Set before the request is sent, so any later tap takes a reconciling branch instead of
        // starting a second recharge. No shown code clears it, even when the reply reports
        // failure.
        hasRequestRecharge = true;
        NFCRecharge nfcRecharge = new NFCRecharge();
        // Both amounts go through moneyTo12String with width 12. currentAmt is the balance read
        // before any write.
        nfcRecharge.amt = ClutteredUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12);
        nfcRecharge.cardCode = cardCode;
        nfcRecharge.rechargeRecordId = rechargeRecordId;
        nfcRecharge.cardNum = cardNum;
        nfcRecharge.field58 = field58;
        nfcRecharge.field63 = field63;
        nfcRecharge.currentAmt = ClutteredUtil.moneyTo12String(balance, 12);
        // The reply arrives in mHandler with what equal to AirRecharge.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcRecharge", nfcRecharge, this, AirRecharge, mHandler);
    }

    /*
   * 充值确认
  */
    public void cardRechargeConfirm(String field58) {
        // Reports the outcome to the server: the amount, the post-write balance, isAmtDiff,
        // retCode, the TAC and the first-tap counter, plus the caller's field58. That field58 is
        // the TAC for non-cash cards and the cash result field58 for cash cards. onlineTradeNum
        // must already be set by a first tap, or toUpperCase throws.
        NFCRechargeConfirm nFCRechargeConfirm = new NFCRechargeConfirm();
        nFCRechargeConfirm.amt = ClutteredUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12);
        nFCRechargeConfirm.cardNum = cardNum;
        nFCRechargeConfirm.currentAmt = ClutteredUtil.moneyTo12String(balance_latest, 12);
        nFCRechargeConfirm.field58 = field58;
        nFCRechargeConfirm.imei = "";
        nFCRechargeConfirm.isAmtDiff = isAmtDiff;
        nFCRechargeConfirm.onlineTradeNum = onlineTradeNum.toUpperCase();
        nFCRechargeConfirm.retCode = retCode;
        nFCRechargeConfirm.tac = tac.toUpperCase();
        nFCRechargeConfirm.rechargeRecordId = rechargeRecordId;
        nFCRechargeConfirm.payId = "";
        // The reply arrives in mHandler with what equal to RechargeConfirm.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcRechargeConfirm", nFCRechargeConfirm, this, RechargeConfirm, mHandler);
    }


    /**
     * Receives both RPC replies. It closes the loading dialog and lets the base handler process
     * the message before branching. Every exception is caught and printed; a card call that throws
     * before rechargeComplete is set sends the next tap to the reconciling branch.
     */
    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                cancelLoadingDialog();
                super.handleMessage(msg);
                switch (msg.what) {
                    case RechargeConfirm:
                        // Messages that fail the effectiveness check are dropped without further
                        // action.
                        if (!MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            return;
                        }
                        // The result screen opens whatever the confirm reply contains; the outcome
                        // it shows comes from retCode.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toRechargeResultUi();
                            }
                        });
                        break;
                    case AirRecharge:
                        if (!MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            return;
                        }
                        JSONObject json = (JSONObject) msg.obj;

                        // A failed recharge reply only shows the server message as a toast.
                        if (RPCResultHelper.isSuccess(json)) {
                            JSONObject rpcResultDataJSON = RPCResultHelper.getRPCResultDataJSON(json, JSONObject.class);
                            if (cardType.equals("01")) {
                                String field62 = rpcResultDataJSON.getString("field62");

                                // field62 is split by position: characters 0–19 go to external
                                // authentication, 24 to the end go to put-data, and 20–23 are not
                                // used.
                                String externalAuthComplete = field62.substring(0, 20);
                                String putData_noc = field62.substring(24, field62.length());
                                rechargeRecordId = rpcResultDataJSON.getString("rechargeRecordId");
                                String realResponse = "";
                                String s = nfcCardOperateMan.externalAuth(externalAuthComplete);

                                // Each card step runs only if the previous reply was non-empty. If
                                // either is empty, rechargeComplete stays false and the confirm
                                // carries an empty field58.
                                if (!s.isEmpty()) {
                                    secondGacRes = nfcCardOperateMan.sendSecondGac();
                                    if (!secondGacRes.isEmpty()) {
                                        putDataRes = nfcCardOperateMan.eCashPutData(putData_noc);
                                        // Set as soon as put-data has been sent, before its status
                                        // is checked, so a later tap treats the write as done.
                                        rechargeComplete = true;
                                        if (putDataRes.endsWith("9000")) {
                                            retCode = "200000";
                                        }
                                        realResponse = ClutteredUtil.getCashRechargeResultField58(ClutteredUtil.getCashRechargeResultData(secondGacRes), retCode);
                                    }
                                }
                                // The balance is re-read whether or not the write steps ran, then
                                // published to the static NFCCardInfo.cardBalance_cash and
                                // compared for isAmtDiff. The card link is closed before
                                // confirming.
                                balance_latest = nfcCardOperateMan.getECashBalance_noc();
                                NFCCardInfo.cardBalance_cash = balance_latest;
                                isAmtDiff = (balance == balance_latest) ? "00" : "01";
                                nfcCardOperateMan.close();
                                cardRechargeConfirm(realResponse);
                            } else {
                                // The server field58 is cut by position: 50–57 is the date, 58–63
                                // the time, and 64–71 the MAC2 passed to the card.
                                String field58 = rpcResultDataJSON.getString("field58");
                                String mac2 = field58.substring(64, 72);
                                rechargeDate = field58.substring(50, 58);
                                rechargeTime = field58.substring(58, 64);
                                rechargeRecordId = rpcResultDataJSON.getString("rechargeRecordId");
                                putDataRes = nfcCardOperateMan.eWalletPutData(rechargeDate, rechargeTime, mac2);
                                String sendRes = "805200000b" + rechargeDate + rechargeTime + mac2;
                                String realReponse = putDataRes;
                                // Set once put-data has been sent, whatever its status; success
                                // additionally takes the TAC from the reply's first eight
                                // characters.
                                rechargeComplete = true;
                                if (putDataRes.endsWith("9000")) {
                                    tac = putDataRes.substring(0, 8);
                                    retCode = "200000";
                                }
                                // The balance is re-read with the reader that matches cardType:
                                // "02", or the other non-cash kind.
                                if (cardType.equals("02")) {
                                    balance_latest = nfcCardOperateMan.getCardBalance_noc();
                                } else {
                                    balance_latest = nfcCardOperateMan.getJTBCardMoney();
                                }
                                isAmtDiff = (balance == balance_latest) ? "00" : "01";
                                nfcCardOperateMan.close();
                                // Non-cash confirms send the TAC as field58.
                                cardRechargeConfirm(tac);
                            }

                        } else {
                            ToastUtil.showToast(SwipingToRechargeActivity.this, RPCResultHelper.getRPCResultMsgString(json));
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


}
