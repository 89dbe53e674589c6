/*
 * Runs a card top-up over NFC for two kinds of card, a cash-type card and an e-wallet card, and
 * shows a tap prompt with animations while it works. onCreate reads the order from the launching
 * intent, and foreground dispatch sends each tap to onNewIntent, which starts a worker thread. The
 * worker identifies the card, checks it, reads its balance and pre-recharge data, sends the
 * recharge request, writes the server's reply to the card, re-reads the balance and uploads the
 * result. Three progress flags outlive a single tap, so if the card is lost, the next tap resumes
 * by checking whether the card was already credited or by sending the result again. The request
 * callbacks and the Handler m move the screen to the result page, and the pulse and shake
 * animations loop until the activity is destroyed.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.CheckPermissionsActivity;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.repository.base.utils.LogUtil;
import com.fenvator.citylib.utils.customtoast.CustomToast;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardPreRechargeData;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CashCardPreRechargeDate;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.NFCCardOperateManager;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * 功能：NFC充值:贴卡进行充值
 */
public class SwipingToRechargeActivity extends CheckPermissionsActivity implements
        RequestCallback {

    private static final String TAG = "STRActivity";
    /**
     * Full application-select command built on each tap from the directory-select response: the
     * fixed prefix plus the 16 characters that follow the first lowercase "4f08". For example, a
     * response holding "4f08A1B2C3D4E5F60708..." gives "00a4040008A1B2C3D4E5F60708". It is null
     * when the response does not end in 9000, lacks the marker, or has fewer than 16 characters
     * after it; null skips the cash check and moves on to the e-wallet check.
     */
    private String N8050AID;
    /**
     * Empty until a tap picks a branch: "01" for the cash branch and "02" for the e-wallet branch.
     * openResultPage uses "01" to decide which card-info object goes into the success bundle.
     */
    private String cardType = "";
    /**
     * Amount from the "amt" extra. Each use parses it with Double.parseDouble, so a missing or
     * non-numeric extra makes those calls throw into the surrounding catch blocks.
     */
    private String rechargeMoney = "";
    /**
     * Number the caller expects; each tap compares it with the number read from the card. Its last
     * four characters appear in prompts, so it needs at least four characters: "ABCD1234" shows
     * "1234".
     */
    private String cardNum;
    /**
     * Read only when the "cardType" extra equals "02", and otherwise left false. Forwarded to the
     * result page only in the e-wallet success bundle.
     */
    private boolean eWalletIsAllEnable;
    /**
     * Each tap of the matching type replaces these two objects with what the card returns, and the
     * later uploads and the success bundle read them from here.
     */
    private CardBasicInfo cardInfo = new CardBasicInfo();
    private ECashCardInfo eCashCardInfo = new ECashCardInfo();
    /**
     * Wraps the IsoDep of the latest accepted tap. A new instance is made per tap and is used only
     * on that tap's worker thread.
     */
    NFCCardOperateManager cardReader;
    /**
     * Set on the main thread when a tap starts work and cleared in the worker's finally block. It
     * is volatile so the main thread sees the reset, and taps that arrive while it is set are
     * dropped.
     */
    private volatile boolean isCardBusy = false;
    /**
     * Request fields built from the card's pre-recharge data just before cardRecharge is called.
     * The e-wallet request sends "" instead of field63.
     */
    private String field58 = "";
    private String field63 = "";
    /**
     * Copies LoginState.userName once, when the activity object is constructed, and is passed as
     * the first argument of RechargeApi.cardRecharge. Later changes to LoginState are not seen
     * here.
     */
    private String currentIp = LoginState.userName;
    /**
     * Set just before the request. The e-wallet flow then overwrites both with values cut from the
     * server's field58, and both go into the success bundle.
     */
    private String payDate;
    private String payTime;
    /**
     * First of three flags that survive between taps and choose the branch on the next tap. It
     * turns true just before the recharge request is sent, again in onReqStart for opt 502, and on
     * a timeout message. After that, a new tap checks whether the card was already credited
     * instead of sending a new request.
     */
    private boolean isOnlineTradeResponseSuccess = false;
    /**
     * Turns true once the server's reply has been written to the card, whatever status the write
     * returned. While the result is not yet done, a later tap only re-reads the balance and
     * uploads the result again.
     */
    private boolean is8050R20200003SendSecondGACSuccess = false;
    /**
     * Set when the result request (opt 503) starts. After that, losing the card no longer brings
     * up the re-tap prompt.
     */
    private boolean is8050R20200003ResultDone = false;
    /**
     * Starts from the launching extra and is replaced by the server's rechargeRecordId from the
     * reply JSON. It is uploaded with the result and put in the success bundle.
     */
    private String rechargeRecordId;
    /**
     * Stays "100000" unless a write response ends in 9000 or a resumed tap finds the balance
     * raised by exactly the amount; both cases set "200000". openResultPage treats only "200000"
     * as success.
     */
    private String swpResult = "100000";
    /**
     * Set to "00" when the balance after the attempt equals the balance before it, and "01"
     * otherwise, using exact double comparison. With 10.5 before and 30.5 after, it is "01".
     */
    private String response78 = "00";
    /**
     * balance is read on the first tap of an attempt, and -1 means the read failed. balance_latest
     * is read after the write or on a resumed tap, and is also stored in BalanceHolder for other
     * screens.
     */
    private double balance;
    private double balance_latest;
    /**
     * Hex strings taken from the card's pre-recharge data. Resumed taps parse them in radix 16, so
     * "00FF" (255) followed by "0100" (256) counts as a single step.
     */
    private String onlineTradeNum;
    private String onlineTradeNum_latest;
    /**
     * Null on devices without NFC; onPause and onResume then skip foreground dispatch.
     */
    private NfcAdapter adapter;
    /**
     * Targets this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a dispatched tag reaches
     * onNewIntent of the running instance instead of starting a new one.
     */
    private PendingIntent pi;
    // 上送充值结果时使用的field58
    String resultField58 = NFCCardDataProcessUtil.get0To100();
    /**
     * Defaults to eight zeros. The e-wallet flow replaces it with the first eight characters of a
     * put-data response that ends in 9000, and it is sent uppercased with the result.
     */
    String ascii = "00000000";
    // 写卡指令的响应
    String putDataResponse = "";
    // 第二次GAC指令的响应
    String secondGacResponse = "";

    /**
     * Message codes handled by m: 1 shows a timeout prompt and marks the request as sent, 2 shows
     * the server's error text and then opens the result page, 3 opens the result page directly.
     */
    private static final int MEG_CONNECTION_TIMEOUT = 1;//网络超时
    private static final int MSG_REMOTE_ERROR_PAGE = 2;
    private static final int MSG_PROCESSING_REMOTE_CARD = 3;
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.iv_card_right)
    ImageView ivCardRight;
    @BindView(R.id.iv_phone_left)
    AutoRelativeLayout ivPhoneLeft;
    @BindView(R.id.tv_secondSwipTip)
    TextView tvSecondSwipTip;
    @BindView(R.id.iv_circle_bg_1)
    ImageView ivCircleBg1;
    @BindView(R.id.iv_circle_bg_2)
    ImageView ivCircleBg2;

    @Override
    public int layoutId() {
        return R.layout.activity_nfc_swiping_to_recharge;
    }

    @Override
    protected void initData() {
        //do nothing
    }

    @Override
    protected void initViews() {
        tvTitleText.setText("支付结果");
        tvRightTitleText.setVisibility(View.INVISIBLE);
        ivBack.setVisibility(View.GONE);

        // Builds the tip from the last four characters of cardNum, so cardNum must already be set
        // from the extras when this runs.
        tvSecondSwipTip.setText("温馨提示：请将尾号为" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + "的卡" +
                "紧贴手机");
        // Both views slide 30dp toward each other; see startShakeAnimation for the timing.
        startShakeAnimation(ivPhoneLeft, ivCardRight);
        // h starts pulsing the second circle at once, and the nested post starts g one second
        // later. Because each runnable re-posts itself every PULSE_PERIOD, the two circles pulse
        // in turn: the second at 0, 2, 4 s and the first at 1, 3, 5 s.
        f.postDelayed(h, 0);
        f.postDelayed(new Runnable() {
            @Override
            public void run() {
                f.postDelayed(g, 0);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so cardNum and the other order fields already
        // hold values during any setup the base class does there. getExtras returns null for an
        // intent without extras, which would throw here.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        cardNum = extras.getString("cardNum");
        rechargeMoney = extras.getString("amt");
        rechargeRecordId = extras.getString("rechargeRecordId");
        if ("02".equals(extras.getString("cardType"))) {
            eWalletIsAllEnable = extras.getBoolean("eWalletIsAllEnable");
        }


        // ButterKnife looks up the annotated views in the activity's content view, so binding has
        // to come after whatever sets that view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getDefaultAdapter returns null when the device has no NFC hardware.
        adapter = NfcAdapter.getDefaultAdapter(this);
        pi = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    @Override
    protected void onPause() {
        // Android requires foreground dispatch to be turned off before the activity leaves the
        // foreground, and it is turned back on in onResume. Taps are therefore caught only while
        // this screen is visible, filtered by CardManager.FILTERS and CardManager.TECHLISTS.
        super.onPause();
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.enableForegroundDispatch(this, pi, CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }

    /****************** 以下为卡操作 *****************
     * 充值过程分2步：
     * 1、将充值金额及卡余额等数据通过指令传给卡片，由卡片生成充值数据
     * 2、将卡片生成的数据通过充值接口上送给充值平台，再将平台返回的数据写入卡片
     * ***********************************************************/
    @Override
    protected void onNewIntent(Intent intent) {
        intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // Tag delivered by foreground dispatch through the pending intent set up in onCreate.
        Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        LogUtil.e("p", "p:" + p);
        Tag tag = (Tag) p;
        // IsoDep.get returns null for a tag without ISO-DEP support. Such a tag is not processed;
        // the user is told to present the expected card.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            showResult("请贴尾号为" + cardNum.substring(cardNum.length() - 4, cardNum.length()) + "的卡");
        } else {
            // A second tap during a running attempt is ignored instead of opening a competing
            // session on the card.
            if (isCardBusy) {
                return;
            }
            isCardBusy = true;
            // A new reader wraps this tap's IsoDep, and the progress dialog appears before the
            // worker starts, so the user is told not to move the card.
            cardReader = new NFCCardOperateManager(isoDep);
            showProgressDialog("正在处理，请勿移动卡片...");
            // Card commands and the synchronous RechargeApi.cardRecharge call run here, off the
            // main thread. Every UI change goes back through runOnUiThread or the Handler m.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    /*连接卡，并发送选择应用指令判断卡种类*/
                        cardReader.connect();
                        // Directory-select command. Only a response ending in 9000 is parsed for
                        // the application name.
                        String selectEntry = cardReader.sendApdu("00A404000E325041592E5359532E4444463031");
                        LogUtil.e(TAG, "selectEntry:" + selectEntry);
                        if (selectEntry.endsWith("9000")) {
                            try {
                                // If "4f08" is missing, split returns a single element and index 1
                                // throws. If fewer than 16 characters follow it, substring throws.
                                // Both land in the catch below and make N8050AID null.
                                String DFName = selectEntry.split("4f08")[1];
                                N8050AID = "00a4040008" + DFName.substring(0, 16);
                                LogUtil.e(TAG, "aid:" + N8050AID);
                            } catch (Exception e) {
                                N8050AID = null;
                            }
                        } else {
                            N8050AID = null;
                        }

                    /*判断是不是现金卡*/
                        if (N8050AID != null && cardReader.checkCardType_noc(N8050AID)) {

                        /**********现金卡：进行充值过程*/
                            cardType = "01";
                            // Reads the cash card's info through the application selected by
                            // N8050AID. The checks below use its lock flag, card types, dates and
                            // number.
                            eCashCardInfo = cardReader.getEcashCardInfo_noc(N8050AID);
                            LogUtil.e("eCashCardInfo", "现金卡卡信息:" + eCashCardInfo.toString());

                            // An app-lock value of "01" ends the tap before any balance is read.
                            if (eCashCardInfo.getAppLock().equals("01")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("卡片已锁定");
                                    }
                                });
                                return;
                            }

                            // checkTime returning false for the card's validity ends the tap as
                            // expired.
                            String validity = cardReader.getECashCardValid();
                            if (!NFCCardDataProcessUtil.checkTime(validity)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("此卡已过期");
                                    }
                                });
                                return;
                            }

                            // The extra date check applies only to main type "01" with child type
                            // "00". Other cash cards skip it.
                            if ("01".equals(eCashCardInfo.getMainCardType())
                                    && "00".equals(eCashCardInfo.getChildCardType())
                                    && !NFCCardDataProcessUtil.checkTime(eCashCardInfo.getPrivilegeIndate())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("此卡已过优惠有效期");
                                    }
                                });
                                return;
                            }

                            // A card whose number differs from the order's stops here. The reader
                            // is closed at once and closed again in the finally block, where
                            // errors are ignored.
                            if (!cardNum.equals(eCashCardInfo.getCardNum())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("请贴尾号为" + cardNum.substring(cardNum.length() - 4,
                                                cardNum.length()) + "的卡");
                                    }
                                });
                                cardReader.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                    }
                                });
                                return;
                            }


                        /* 已发送充值请求但尚未写卡：核对余额和联机交易序号后上送充值结果*/
                            if (isOnlineTradeResponseSuccess && !is8050R20200003SendSecondGACSuccess) {
                                // Resume path: the request was sent on an earlier tap but no write
                                // was recorded. Nothing is sent to the card server again; the code
                                // re-selects the application, reads the trade number and balance,
                                // and decides from them what to report.
                                LogUtil.e(TAG, "1");
                                String rechargeApdu = N8050AID;
                                // Uses the select command built on this tap. A response not ending
                                // in 9000 ends the tap with a write-error prompt.
                                String r2000 = cardReader.sendApdu(rechargeApdu);
                                if (r2000.endsWith("9000")) {
                                    // 获取联机交易序号
                                    onlineTradeNum_latest = cardReader.getOnlineTradeNum();
                                    // An empty trade number means the card gave no usable value,
                                    // and the tap ends without uploading.
                                    if (onlineTradeNum_latest.isEmpty()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                showResult("写卡异常，请更换卡片");
                                            }
                                        });
                                        return;
                                    }
                                    // (现金卡) 获取最新余额，与充值前余额比较
                                    balance_latest = cardReader.getECashBalance_noc();
                                    LogUtil.e("SwiActivity", "onlineTradeNum:" + onlineTradeNum);
                                    LogUtil.e("SwiActivity", "onlineTradeNum_latest:" + onlineTradeNum_latest);
                                    // The re-read balance is published before the comparison, so
                                    // other screens see it even if nothing is uploaded.
                                    BalanceHolder.eCashBalance = balance_latest;
                                    // Unchanged balance with the same or the next trade number
                                    // uploads the result with the current swpResult and
                                    // response78, "100000" and "00" unless changed earlier.
                                    // Example: balance 10.5 both times with trade numbers "001A"
                                    // and "001B" (26 and 27) takes this path.
                                    if (balance == balance_latest && (onlineTradeNum.equals(onlineTradeNum_latest)
                                            || Integer.valueOf(onlineTradeNum, 16) + 1 == Integer.valueOf
                                            (onlineTradeNum_latest, 16))) {

                                        //1.4 发送充值结果
                                        RechargeApi.nfcRechargeResult_cash(swpResult, response78, LoginState.userName,
                                                eCashCardInfo.getCardNum(), rechargeRecordId, NFCCardDataProcessUtil
                                                        .moneyTo12String(Double.parseDouble(rechargeMoney), 12), NFCCardDataProcessUtil
                                                        .moneyTo12String(balance_latest, 12), resultField58,
                                                cardType, SwipingToRechargeActivity.this,
                                                SwipingToRechargeActivity.this);
                                        return;
                                    }
                                    // 余额已增加充值金额，按充值成功上送
                                    if (BigDecimal.valueOf(balance).add(BigDecimal.valueOf(Double.parseDouble(rechargeMoney)))
                                            .compareTo(BigDecimal.valueOf(balance_latest)) == 0) {
                                        // The balance rose by exactly the amount, compared as
                                        // BigDecimal: 10.5 + 20 = 30.5 matches a latest balance of
                                        // 30.5. This is reported as success with response78 "01".
                                        swpResult = "200000";
                                        response78 = "01";
                                        //1.4 发送充值结果
                                        RechargeApi.nfcRechargeResult_cash(swpResult, response78, LoginState.userName,
                                                eCashCardInfo.getCardNum(), rechargeRecordId, NFCCardDataProcessUtil
                                                        .moneyTo12String(Double.parseDouble(rechargeMoney), 12), NFCCardDataProcessUtil
                                                        .moneyTo12String(balance_latest, 12), resultField58,
                                                cardType, SwipingToRechargeActivity.this,
                                                SwipingToRechargeActivity.this);
                                    }
                                    // When neither comparison holds, the tap ends here without
                                    // uploading a result.
                                    return;
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                            } else if (is8050R20200003SendSecondGACSuccess && !is8050R20200003ResultDone) {
                                // Resume path after a write: the put-data and second-GAC responses
                                // kept from the earlier tap are reused. swpResult is rebuilt from
                                // them, the balance is re-read and the result is uploaded again.
                                LogUtil.e(TAG, "2");
                                if (putDataResponse.endsWith("9000")) {
                                    swpResult = "200000";
                                }
                                CashCardPreRechargeDate cashCardPreRechargeDate = NFCCardDataProcessUtil.getCashRechargeResultData(secondGacResponse);
                                // resultField58 keeps the value given at construction unless this
                                // resume path recomputes it from the saved second-GAC response and
                                // swpResult.
                                resultField58 = NFCCardDataProcessUtil.getCashRechargeResultField58(cashCardPreRechargeDate, swpResult);

                                //充值后卡余额
                                balance_latest = cardReader.getECashBalance_noc();
                                BalanceHolder.eCashBalance = balance_latest;
                                LogUtil.e("balance:", "balance:" + balance + "====balance_latest:" +
                                        balance_latest);
                                // Exact double comparison: any change from the pre-recharge
                                // balance reports "01".
                                response78 = (balance == balance_latest) ? "00" : "01";
                                cardReader.close();
                                //1.4 发送充值结果
                                RechargeApi.nfcRechargeResult_cash(swpResult, response78, LoginState.userName,
                                        eCashCardInfo.getCardNum(), rechargeRecordId, NFCCardDataProcessUtil
                                                .moneyTo12String(Double.parseDouble(rechargeMoney), 12), NFCCardDataProcessUtil
                                                .moneyTo12String(balance_latest, 12), resultField58,
                                        cardType, SwipingToRechargeActivity.this,
                                        SwipingToRechargeActivity.this);
                                return;
                            } else {
                                /* 1.1 读取卡余额，读取失败则提示*/
                                balance = cardReader.getECashBalance_noc();
                                // -1 is the reader's failure value for a balance read. The tap
                                // ends before any request is made.
                                if (-1 == balance) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("卡余额获取失败");
                                        }
                                    });
                                    return;
                                }

                                /*  1.2 选择应用*/
                                String rechargeApdu = N8050AID;
                                // Re-selects the application; its response is handed to
                                // getECashPreCardData_noc below together with the amount.
                                String r2000 = cardReader.sendApdu(rechargeApdu);
                                if (!r2000.endsWith("9000")) {
                                    LogUtil.e(TAG, "4");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                                LogUtil.e(TAG, "3");
                                // 获取充值前卡数据及联机交易序号
                                CashCardPreRechargeDate cashCardPreRechargeDate = cardReader.getECashPreCardData_noc(r2000, rechargeMoney);
                                // A null pre-recharge result ends the tap with a write-error
                                // prompt, and nothing has been sent to the server yet.
                                if (cashCardPreRechargeDate == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                                // This trade number is the reference for the resume comparison on
                                // a later tap.
                                onlineTradeNum = cashCardPreRechargeDate.getOnlineTradeNum();
                                if (onlineTradeNum.isEmpty()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("卡信息异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                                LogUtil.e(TAG, "onlineTradeNum:" + onlineTradeNum);
                                // payDate comes from NFCCardOperateManager.tradeDate, but payTime from the
                                // phone clock.
                                payDate = NFCCardOperateManager.tradeDate;
                                payTime = ClutteredUtil.getCurrentTime();
                                // Built from the pre-recharge data and the date taken from
                                // NFCCardOperateManager.tradeDate.
                                field58 = NFCCardDataProcessUtil.getCashField58(cashCardPreRechargeDate, payDate);
                                LogUtil.e(TAG, "field58:" + field58);
                                // The balance is turned into text by string concatenation: 10.5
                                // gives "10.5" and 10 gives "10.0".
                                field63 = NFCCardDataProcessUtil.getCashField63(eCashCardInfo, balance + "",
                                        rechargeMoney);

                            /*1.3 发送充值请求*/
                                try {
                                    // Set before the request, so after any failure from here on,
                                    // the next tap takes a resume path instead of sending a second
                                    // request.
                                    isOnlineTradeResponseSuccess = true;
                                    // The cash request drops the last character of the card
                                    // number: "12345678901" is sent as "1234567890". The amount
                                    // and balance are formatted by moneyTo12String.
                                    String jsonStr = RechargeApi.cardRecharge(currentIp, eCashCardInfo.getCardNum().substring(0,
                                            eCashCardInfo.getCardNum().length() - 1), rechargeRecordId, NFCCardDataProcessUtil
                                            .moneyTo12String(balance, 12), field58, field63, NFCCardDataProcessUtil
                                            .moneyTo12String(Double.parseDouble(rechargeMoney), 12), cardType,
                                            SwipingToRechargeActivity.this, SwipingToRechargeActivity.this);
                                    LogUtil.e(TAG, "6");
                                    // A null, empty or blank reply goes to the error page with a
                                    // fixed message instead of being parsed.
                                    if (jsonStr != null && !"".equals(jsonStr) && jsonStr.trim().length() != 0) {
                                        if (jsonStr.startsWith("error:")) {
                                            LogUtil.e(TAG, jsonStr);
                                            // The "error:" prefix is cut off before display:
                                            // "error:bad card" shows "bad card".
                                            m.obtainMessage(MSG_REMOTE_ERROR_PAGE, jsonStr.substring("error:".length())).sendToTarget();
                                        } else {
                                            JSONObject jsonObject = new JSONObject(jsonStr);

                                        /* 获取field62 byte0-byte9 */
                                            String field62 = jsonObject.getString("field62");
                                            // tag91 is the first 20 characters of field62, and
                                            // tag72 runs from character 24 to the end, so
                                            // characters 20 to 23 are skipped. A 40-character
                                            // field62 gives a 20-character tag91 and a
                                            // 16-character tag72. A field62 shorter than 24
                                            // characters throws.
                                            String tag91 = field62.substring(0, 20);
                                            String tag72 = field62.substring(24, field62.length());
                                            // From here on, the server's record id replaces the
                                            // one from the launching extra.
                                            rechargeRecordId = jsonObject.getString("rechargeRecordId");

                                            // Sent as field58 of this result. It stays "" unless
                                            // both the external authentication and the second GAC
                                            // return non-empty responses.
                                            String cashRechargeResultField58 = "";
                                            // An empty authentication response skips the second
                                            // GAC and the write. The balance is still re-read and
                                            // the result is uploaded with swpResult unchanged.
                                            String r4000 = cardReader.externalAuth(tag91);
                                            if (!r4000.isEmpty()) {
                                                secondGacResponse = cardReader.sendSecondGac();
                                                if (!secondGacResponse.isEmpty()) {
                                                    putDataResponse = cardReader.eCashPutData(tag72);
                                                    // Marked once put-data has returned, whether or not
                                                    // it ended in 9000, so a later tap only re-reports
                                                    // instead of writing again.
                                                    is8050R20200003SendSecondGACSuccess = true;
                                                    // 写卡响应以9000结尾则充值成功，否则保持原结果
                                                    if (putDataResponse.endsWith("9000")) {
                                                        swpResult = "200000";
                                                    }
                                                    // The same result data is rebuilt from the saved
                                                    // second-GAC response when a later tap resumes after
                                                    // the write.
                                                    cashCardPreRechargeDate = NFCCardDataProcessUtil.getCashRechargeResultData(secondGacResponse);
                                                    cashRechargeResultField58 = NFCCardDataProcessUtil.getCashRechargeResultField58(cashCardPreRechargeDate, swpResult);
                                                }
                                            }

                                            //充值后卡余额
                                            balance_latest = cardReader.getECashBalance_noc();
                                            BalanceHolder.eCashBalance = balance_latest;
                                            LogUtil.e("balance:", "balance:" + balance + "====balance_latest:" +
                                                    balance_latest);
                                            // Compares the post-write balance with the balance
                                            // read before the request.
                                            response78 = (balance == balance_latest) ? "00" : "01";
                                            //1.4 发送充值结果
                                            cardReader.close();
                                            // Starting this upload fires onReqStart with opt 503,
                                            // which marks the result done and opens the result
                                            // page.
                                            RechargeApi.nfcRechargeResult_cash(swpResult, response78, LoginState.userName,
                                                    eCashCardInfo.getCardNum(), rechargeRecordId, NFCCardDataProcessUtil
                                                            .moneyTo12String(Double.parseDouble(rechargeMoney), 12), NFCCardDataProcessUtil
                                                            .moneyTo12String(balance_latest, 12), cashRechargeResultField58,
                                                    cardType, SwipingToRechargeActivity.this,
                                                    SwipingToRechargeActivity.this);
                                        }
                                    } else {
                                        m.obtainMessage(MSG_REMOTE_ERROR_PAGE, "服务器返回无效").sendToTarget();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Both timeout types send message 1. Its handler shows a
                                    // re-tap prompt, and the flag already set leads the next tap
                                    // into the resume path.
                                    if (e instanceof ConnectTimeoutException) {
                                        m.sendEmptyMessage(MEG_CONNECTION_TIMEOUT);
                                    } else if (e instanceof SocketTimeoutException) {
                                        m.sendEmptyMessage(MEG_CONNECTION_TIMEOUT);
                                    } else if (e instanceof ConnectException) {
                                        // A refused connection opens the result page directly,
                                        // which shows failure unless swpResult was already
                                        // "200000".
                                        m.sendEmptyMessage(MSG_PROCESSING_REMOTE_CARD);
                                    } else if (e instanceof UnsupportedEncodingException) {
                                        m.obtainMessage(MSG_REMOTE_ERROR_PAGE, "服务器返回无效").sendToTarget();
                                    } else if (e instanceof TagLostException) {
                                        // Card loss during the request or write: the dialog is
                                        // dismissed and the re-tap prompt is shown while the
                                        // result upload has not started. Once the result is done,
                                        // only the dialog is dismissed.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                            }
                                        });
                                        if (!isOnlineTradeResponseSuccess) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                            return;
                                        } else if (isOnlineTradeResponseSuccess && !is8050R20200003SendSecondGACSuccess) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                        }
                                        if (is8050R20200003SendSecondGACSuccess && !is8050R20200003ResultDone) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                        }
                                    } else {
                                        // Any other exception, including a JSON parse error or a
                                        // bad substring, shows the generic re-tap prompt.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                showResult("处理异常，请再次贴卡");
                                            }
                                        });
                                    }
                                }
                            }


                        } else if (cardReader.checkCardType_noc("00a4040009A00000000386980701")) {
                            /*************电子钱包卡：进行充值过程*****************/
                            cardType = "02";
                            //电子钱包应用选择指令
                            String cardNumberInfo = "00a4040009A00000000386980701";
                            //1、获取用户电子市民卡信息
                            cardInfo = cardReader.getCardNumber_noc();
                            // E-wallet branch, chosen when selecting the fixed e-wallet
                            // application succeeds. A null card info means the card number could
                            // not be read, and the user is asked for the expected card.
                            if (cardInfo == null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("请贴尾号为" + cardNum.substring(cardNum.length() - 4,
                                                cardNum.length()) + "的卡");
                                    }
                                });
                                return;
                            }
                            LogUtil.e("cardInfo:", "卡信息：" + cardInfo.toString());
                            // For main type "80" with child type "a4" and a validity date starting
                            // with "2050", the tap stops with a prompt to have a validity date set
                            // at a service counter.
                            if (cardInfo.getMainCardType().equals("80") && cardInfo.getChildCardType().equals("a4") && cardInfo.getValidityDate().startsWith("2050")) {
                                if (cardInfo.getValidityDate().startsWith("2050")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("请携带有效证件到市民卡营业网点设置有效期");
                                        }
                                    });
                                    return;
                                } else {
                                    if (!NFCCardDataProcessUtil.checkTime(cardInfo.getValidityDate())) {
                                        showResult("此卡已过优惠有效期");
                                        return;
                                    }
                                }
                            }
                            // checkTime false on the validity date ends the tap as expired.
                            if (!NFCCardDataProcessUtil.checkTime(cardInfo.getValidityDate())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("此卡已过有效期");
                                    }
                                });
                                return;
                            }

                            // The enabled flag must be exactly "01". A null value would throw into
                            // the outer catch.
                            if (!cardInfo.getIsEnable().equals("01")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("卡片未启用");
                                    }
                                });
                                return;
                            }
                            // The lock state is read from the card separately from the card info.
                            boolean cardIsLock = cardReader.cardIsLock();
                            if (cardIsLock) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showResult("卡片已锁定");
                                    }
                                });
                                return;
                            }

                            // A mismatched card ends the tap. The reader is closed here and again
                            // in finally.
                            if (!cardNum.equals(cardInfo.getCardNum())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult("请贴尾号为" + cardNum.substring(cardNum.length() - 4,
                                                cardNum.length()) + "的卡");
                                    }
                                });
                                cardReader.close();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                    }
                                });
                                return;
                            }
                            /* 已发送充值请求但尚未写卡：核对余额和联机交易序号后上送充值结果*/
                            if (isOnlineTradeResponseSuccess && !is8050R20200003SendSecondGACSuccess) {

                                // E-wallet resume path: the request was sent but no write was
                                // recorded. The code re-selects the application, reads fresh
                                // pre-recharge data for its trade number, then reads the balance.
                                String r2000 = cardReader.sendApdu(cardNumberInfo);
                                if (r2000.endsWith("9000")) {
                                    // Read again only to obtain the card's current trade number
                                    // for comparison.
                                    CardPreRechargeData eWalletCardPreRechargeDate = cardReader.getEWallCardData_noc(rechargeMoney);
                                    if (eWalletCardPreRechargeDate == null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                showResult("写卡异常，请更换卡片");
                                            }
                                        });
                                        return;
                                    }
                                    onlineTradeNum_latest = eWalletCardPreRechargeDate.getOnlineTradeNum();
                                    LogUtil.e(TAG, "onlineTradeNum:" + onlineTradeNum);
                                    LogUtil.e(TAG, "onlineTradeNum_latest:" + onlineTradeNum_latest);
                                    // 充值后卡余额
                                    balance_latest = cardReader.getCardBalance_noc();
                                    // Published before the comparison, just as in the cash resume
                                    // path.
                                    BalanceHolder.eWalletBalance = balance_latest;
                                    // Stricter than the cash check: an unchanged balance is
                                    // reported only if the trade number is identical. With "001A"
                                    // before and "001A" now, the result is uploaded with the
                                    // current swpResult.
                                    if (balance == balance_latest && onlineTradeNum.equals(onlineTradeNum_latest)) {//卡余额和联机交易编号一致
                                        //1.4 发送充值结果
                                        RechargeApi.nfcRechargeResult(swpResult, response78,
                                                LoginState.userName, cardInfo.getCardNum(),
                                                rechargeRecordId, NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                                NFCCardDataProcessUtil.moneyTo12String(balance_latest, 12),
                                                cardType, ascii.toUpperCase(),
                                                onlineTradeNum.toUpperCase(), SwipingToRechargeActivity.this,
                                                SwipingToRechargeActivity.this);
                                        return;
                                    }
                                    // 余额已增加充值金额且联机交易序号加1，按充值成功上送
                                    if (BigDecimal.valueOf(balance).add(BigDecimal.valueOf(Double.parseDouble(rechargeMoney)))
                                            .compareTo(BigDecimal.valueOf(balance_latest)) == 0 &&
                                            (Integer.parseInt(onlineTradeNum, 16) + 1 == Integer.parseInt(onlineTradeNum_latest, 16))) {
                                        // Success needs both conditions: balance plus amount
                                        // equals the new balance (10.5 + 20 = 30.5), and the trade
                                        // number moved by exactly one ("001A" to "001B").
                                        // Otherwise nothing is uploaded.
                                        swpResult = "200000";
                                        response78 = "01";
                                        //1.4 发送充值结果
                                        RechargeApi.nfcRechargeResult(swpResult, response78,
                                                LoginState.userName, cardInfo.getCardNum(),
                                                rechargeRecordId, NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                                NFCCardDataProcessUtil.moneyTo12String(balance_latest, 12),
                                                cardType, ascii.toUpperCase(),
                                                onlineTradeNum.toUpperCase(), SwipingToRechargeActivity.this,
                                                SwipingToRechargeActivity.this);
                                    }
                                    return;
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                            } else if (is8050R20200003SendSecondGACSuccess && !is8050R20200003ResultDone) {//已写卡，上送充值结果
                                // The saved put-data response from the earlier tap decides ascii
                                // and swpResult here, just as it did right after the write.
                                if (putDataResponse.endsWith("9000")) {
                                    ascii = putDataResponse.substring(0, 8);
                                    swpResult = "200000";
                                }
                                // The reader is closed before the upload, and the finally block
                                // closes it again.
                                balance_latest = cardReader.getCardBalance_noc();
                                BalanceHolder.eWalletBalance = balance_latest;
                                cardReader.close();
                                LogUtil.e(TAG, "balance_latest:" + balance_latest);
                                response78 = (balance == balance_latest) ? "00" : "01";
                                RechargeApi.nfcRechargeResult(swpResult, response78,
                                        LoginState.userName, cardInfo.getCardNum(),
                                        rechargeRecordId, NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                        NFCCardDataProcessUtil.moneyTo12String(balance_latest, 12),
                                        cardType, ascii.toUpperCase(),
                                        onlineTradeNum.toUpperCase(), SwipingToRechargeActivity.this,
                                        SwipingToRechargeActivity.this);
                                return;

                            } else {
                                //1.1 读取卡余额
                                balance = cardReader.getCardBalance_noc();
                                // A failed balance read returns -1.0, and the tap ends before any
                                // request.
                                if (-1.0 == balance) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("卡余额获取失败");
                                        }
                                    });
                                    return;
                                }

                                //1.2 选择应用
                                String r2000 = cardReader.sendApdu(cardNumberInfo);
                                // The select must succeed before the pre-recharge data is read.
                                if (!r2000.endsWith("9000")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }

                                // A null result ends the tap with a write-error prompt, and
                                // nothing has been sent yet.
                                CardPreRechargeData eWalletCardPreRechargeDate = cardReader.getEWallCardData_noc(rechargeMoney);
                                if (eWalletCardPreRechargeDate == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            showResult("写卡异常，请更换卡片");
                                        }
                                    });
                                    return;
                                }
                                // Kept as the reference for the e-wallet resume comparison.
                                onlineTradeNum = eWalletCardPreRechargeDate.getOnlineTradeNum();
                                LogUtil.e("onlineTradeNum", "onlineTradeNum:" + onlineTradeNum + "====8050balance:" +
                                        eWalletCardPreRechargeDate.getBalance() + "====balance:" + balance);
                                // Phone date and time are used only to build field58 here; the
                                // server's values replace them once the reply arrives.
                                payDate = ClutteredUtil.getCurrentDate();
                                payTime = ClutteredUtil.getCurrentTime();
                                // Unlike the cash flow, this field58 takes the card number, the
                                // balance, the amount as a double and both date and time.
                                field58 = NFCCardDataProcessUtil.getField58(eWalletCardPreRechargeDate, cardInfo.getCardNum(), balance, Double.parseDouble(rechargeMoney), payDate, payTime);

                                try {

                                    // Set before the request for the same reason as in the cash
                                    // flow: after a failure, a later tap resumes instead of
                                    // requesting again.
                                    isOnlineTradeResponseSuccess = true;
                                    //电子钱包卡不上送field63
                                    String jsonStr = RechargeApi.cardRecharge(
                                            currentIp, cardInfo.getCardNum(), rechargeRecordId,
                                            NFCCardDataProcessUtil.moneyTo12String(balance, 12), field58, "",
                                            NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12), cardType,
                                            SwipingToRechargeActivity.this, SwipingToRechargeActivity.this);

                                    // Same reply checks as the cash flow: a null or blank reply
                                    // goes to the error page.
                                    if (jsonStr != null && !"".equals(jsonStr) && jsonStr.trim().length() != 0) {
                                        if (jsonStr.startsWith("error:")) {
                                            LogUtil.e(TAG, jsonStr);
                                            m.obtainMessage(MSG_REMOTE_ERROR_PAGE, jsonStr.substring("error:".length())).sendToTarget();
                                        } else {
                                            JSONObject jsonObject = new JSONObject(jsonStr);
                                        /* 从返回的field58中获取mac2及充值日期、时间 */
                                            String field58 = jsonObject.getString("field58");
                                            // This local field58 hides the member built before the
                                            // request, which stays unchanged. From the reply's
                                            // field58, mac2 is characters 64 to 71, payDate 50 to
                                            // 57 and payTime 58 to 63. A reply shorter than 72
                                            // characters throws.
                                            String mac2 = field58.substring(64, 72);
                                            payDate = field58.substring(50, 58);
                                            payTime = field58.substring(58, 64);
                                            rechargeRecordId = jsonObject.getString("rechargeRecordId");
                                            LogUtil.e(TAG, "mac2:" + mac2 + "===rechargeDate:" + payDate +
                                                    "====rechargeTime:" + payTime);
                                        /* 加载钱包 */
                                            putDataResponse = cardReader.eWalletPutData(payDate, payTime, mac2);
                                        /* 写卡指令：日期(4) 时间(3) MAC2(4) */
                                            String putData8050 = "805200000b" + payDate + payTime + mac2;
                                            // Holds the command text and the card's response
                                            // joined by "===". It is sent as an extra argument of
                                            // the result upload, while the card write itself is
                                            // done by eWalletPutData.
                                            String field63 = putData8050 + "===" + putDataResponse;
                                            // Marked whatever status the write returned, so a
                                            // later tap goes to the re-report path.
                                            is8050R20200003SendSecondGACSuccess = true;

                                            //1.3 写卡响应以9000结尾则充值成功
                                            if (putDataResponse.endsWith("9000")) {
                                                // Only a 9000-ended response replaces the eight-zero
                                                // default with its first eight characters.
                                                ascii = putDataResponse.substring(0, 8);
                                                swpResult = "200000";
                                            }
                                            balance_latest = cardReader.getCardBalance_noc();
                                            BalanceHolder.eWalletBalance = balance_latest;
                                            cardReader.close();
                                            LogUtil.e(TAG, "balance_latest:" + balance_latest);
                                            // Exact comparison with the balance read before the
                                            // request decides "00" or "01".
                                            response78 = (balance == balance_latest) ? "00" : "01";
                                            //1.4 发送充值结果
                                            RechargeApi.nfcRechargeResult(swpResult, response78,
                                                    LoginState.userName, cardInfo.getCardNum(),
                                                    rechargeRecordId, NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                                    NFCCardDataProcessUtil.moneyTo12String(balance_latest, 12),
                                                    cardType, ascii.toUpperCase(),
                                                    onlineTradeNum.toUpperCase(), field63, SwipingToRechargeActivity.this,
                                                    SwipingToRechargeActivity.this);
                                        }
                                    } else {
                                        // A null or blank reply shows a fixed message and then the
                                        // result page.
                                        m.obtainMessage(MSG_REMOTE_ERROR_PAGE, "服务器返回无效").sendToTarget();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (e instanceof ConnectTimeoutException) {
                                        m.sendEmptyMessage(MEG_CONNECTION_TIMEOUT);
                                    } else if (e instanceof SocketTimeoutException) {
                                        m.sendEmptyMessage(MEG_CONNECTION_TIMEOUT);
                                    } else if (e instanceof ConnectException) {
                                        m.sendEmptyMessage(MSG_PROCESSING_REMOTE_CARD);
                                    } else if (e instanceof UnsupportedEncodingException) {
                                        m.obtainMessage(MSG_REMOTE_ERROR_PAGE, "服务器返回无效").sendToTarget();
                                    } else if (e instanceof TagLostException) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                            }
                                        });
                                        if (!isOnlineTradeResponseSuccess) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                            return;
                                        } else if (isOnlineTradeResponseSuccess && !is8050R20200003SendSecondGACSuccess) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                        }
                                        if (is8050R20200003SendSecondGACSuccess && !is8050R20200003ResultDone) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showResult("卡片移除，请再次贴卡");
                                                }
                                            });
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                showResult("处理异常，请再次贴卡");
                                            }
                                        });
                                    }
                                }
                            }

                        } else {
                            // A card that matches neither application gets an unsupported-card
                            // message.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    showResult("抱歉，该卡片不支持此功能");
                                }
                            });
                        }
                        // Paths that reach here close the reader, and the finally block closes it
                        // once more with errors ignored.
                        cardReader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Card loss outside the request block, such as during selection, checks or
                        // a resume path. The dialog is dismissed, and the re-tap prompt is shown
                        // unless the result upload has already started.
                        if (e instanceof TagLostException) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                            if (!isOnlineTradeResponseSuccess) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult("卡片移除，请再次贴卡");
                                    }
                                });
                            } else if (isOnlineTradeResponseSuccess && !is8050R20200003SendSecondGACSuccess) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult("卡片移除，请再次贴卡");
                                    }
                                });
                            }
                            if (is8050R20200003SendSecondGACSuccess && !is8050R20200003ResultDone) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResult("卡片移除，请再次贴卡");
                                    }
                                });
                            }
                        } else {
                            // Any other failure outside the request block, such as a null card
                            // field or an unparsable hex trade number, shows the generic re-tap
                            // prompt.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    showResult("处理异常，请再次贴卡");
                                }
                            });
                        }
                    } finally {
                        // Runs on every exit, including the early returns, so the reader is closed
                        // and isCardBusy is reset. Close errors are ignored so the reset is always
                        // reached.
                        try {
                            cardReader.close();
                        } catch (Exception ignored) {
                        }
                        isCardBusy = false;
                    }
                }
            }).

                    start();
        }
    }

    /*视觉动画*/
    Handler f = new Handler();
    /**
     * Pulses the first circle to double size and re-posts itself on f every PULSE_PERIOD. It keeps
     * running until onDestroy removes it.
     */
    Runnable g = new Runnable() {

        @Override
        public void run() {
            startCirclePulse(ivCircleBg1, SCALE_FACTOR_1);
            f.postDelayed(this, PULSE_PERIOD);
        }
    };

    /**
     * Same loop as g for the second circle at triple size. initViews starts it one second before
     * g, so the two circles alternate.
     */
    Runnable h = new Runnable() {
        @Override
        public void run() {
            startCirclePulse(ivCircleBg2, SCALE_FACTOR_2);
            f.postDelayed(this, PULSE_PERIOD);
        }
    };


    /**
     * Scale targets of the two circles, the alpha keyframes of each pulse, the 2000 ms pulse and
     * shake pass, and the repeat count of the shake.
     */
    private static final float SCALE_FACTOR_1 = 2;
    private static final float SCALE_FACTOR_2 = 3;
    private static final float SCALE_ALPHA_FACTOR_1 = 0.5F;
    private static final float SCALE_ALPHA_FACTOR_2 = 0.3F;
    private static final int PULSE_PERIOD = 2000;
    private static final int SHAKE_REPEAT_COUNT = 5;

    /**
     * Scales the view from 1 to scaleFactor on both axes while fading it, all over one
     * PULSE_PERIOD. Each call restarts from scale 1, so repeated calls give separate pulses
     * instead of growing the view further.
     */
    private void startCirclePulse(ImageView imageView, float scaleFactor) {
        ObjectAnimator sy = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, scaleFactor);
        sy.setDuration(PULSE_PERIOD);
        ObjectAnimator sx = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, scaleFactor);
        sx.setDuration(PULSE_PERIOD);
        // Alpha goes through three keyframes, 1, then 0.5, then 0.3, in one 2000 ms pass.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, SCALE_ALPHA_FACTOR_1, SCALE_ALPHA_FACTOR_2);
        alpha.setDuration(PULSE_PERIOD);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(sy, sx, alpha);
        animatorSet.start();
    }
    private void startShakeAnimation(View leftView, View rightView) {
        // 30dp converted to pixels for the current screen. At a density of 3 that is 90px, and the
        // cast drops any fraction.
        int transfromValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        ObjectAnimator scrollLeftAnimator = ObjectAnimator.ofFloat(leftView, "translationX", 0.0f, transfromValue);
        scrollLeftAnimator.setDuration(PULSE_PERIOD);
        // A repeat count of 5 gives six passes of 2000 ms, about 12 seconds. With the default
        // restart mode, each pass jumps back to 0 before sliding again.
        scrollLeftAnimator.setRepeatCount(SHAKE_REPEAT_COUNT);
        ObjectAnimator scrollRightAnimator = ObjectAnimator.ofFloat(rightView, "translationX", 0.0f, -transfromValue);
        scrollRightAnimator.setDuration(PULSE_PERIOD);
        scrollRightAnimator.setRepeatCount(SHAKE_REPEAT_COUNT);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scrollLeftAnimator, scrollRightAnimator);
        animatorSet.start();
    }

    @Override
    public void onReqSucceeded(int opt, String url, String data) {
    }

    @Override
    public void onReqStart(int opt) {
        LogUtil.e("SwipingToRechargeActivity", "发送请求 RECHARGE_VERIFY");
        // Integer.parseInt("0502") is 502 because the leading zero is dropped, so opt must be 502.
        // Setting the flag here also moves later taps to the resume path.
        if (opt == Integer.parseInt("0502")) {//联机交易请求0502
            LogUtil.e("SwipingToRechargeActivity", "发送充值请求");
            isOnlineTradeResponseSuccess = true;
        } else if (opt == Integer.parseInt("0503")) {//充值结果请求0503

            // Marked when the result request starts, not when it succeeds. The result page opens
            // right away, on the UI thread, with whatever swpResult holds at that moment.
            is8050R20200003ResultDone = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    openResultPage();
                }
            });
        }
    }

    @Override
    public void onReqError(int opt, String url, String msg) {
        // Shows the error text as a toast with 5000 passed as its duration. Only an error on the
        // recharge request (opt 502) goes on to the result page; other request errors leave the
        // user on this screen.
        dismissProgressDialog();
        CustomToast.makeText(this, msg, 5000).show();
        if (opt == Integer.parseInt("0502")) {
            LogUtil.e("onReqError", "跳转到充值请求失败页面");
            openResultPage();
        }
    }

    /**
     * Opens the result screen and finishes this one, so Back does not return to the tap prompt.
     */
    private void openResultPage() {
        Intent intent = new Intent(SwipingToRechargeActivity.this, NFCRechargeResultActivity.class);
        Bundle bundle = new Bundle();
        // Only "200000" counts as success. A failed attempt sends just the false flag and none of
        // the card or payment details.
        if (swpResult.equals("200000")) {
            //充值成功
            bundle.putBoolean("result", true);
            bundle.putString("rechargeRecordId", rechargeRecordId);
            bundle.putString("cardType", cardType);
            if (cardType.equals("01")) {
                bundle.putParcelable("cardInfo", eCashCardInfo);
            } else {
                bundle.putParcelable("cardInfo", cardInfo);
                bundle.putBoolean("eWalletIsAllEnable", eWalletIsAllEnable);
            }
            bundle.putString("cardNum", cardNum);
            bundle.putString("rechargeMoney", rechargeMoney);
            // The balance is sent as text by concatenation: 30.5 gives "30.5" and 30 gives "30.0".
            bundle.putString("latestBalance", balance_latest + "");
            bundle.putString("payDate", payDate);
            bundle.putString("payTime", payTime);
        } else {
            //充值失败
            bundle.putBoolean("result", false);
        }

        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Dismisses any progress dialog and asks the user to confirm leaving an unfinished recharge.
     * Confirming opens the history screen and finishes this activity; cancelling only closes the
     * dialog.
     */
    public void showDialog(String str) {
        dismissProgressDialog();
        //1.创建一个AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        //2.设置标题
        builder.setTitle("提示");
        //3.参数设置
        //--3.1设置取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //--3.2确定按钮，跳转到充值记录页面并退出
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(SwipingToRechargeActivity.this, NFCHistoryRecordActivity.class);
                startActivity(intent);
                finish();

            }
        });

        //4.参数设置完毕，创建对话框
        builder.setMessage(str);
        AlertDialog adg = builder.create();
        //5.显示
        adg.show();
    }

    //拦截Back按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back never reaches super.onKeyDown; the confirmation dialog decides whether to leave.
        // Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击back键，弹出确认退出对话框
            showDialog("充值未完成，确认退出？");
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing g and h stops the pulse loops. The final call with null also drops the delayed
        // starter posted in initViews, so no animation runs on views of a destroyed activity.
        f.removeCallbacks(g);
        f.removeCallbacks(h);
        f.removeCallbacksAndMessages(null);
    }

    /**
     * 处理充值请求的超时与错误
     */
    Handler m = new Handler() {

        // m is created with the thread that constructs the activity, normally the main thread, so
        // this method runs there. The worker thread uses it to post timeout, error and connection
        // outcomes.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MEG_CONNECTION_TIMEOUT:
                    dismissProgressDialog();
                    showResult("连接超时,请再次贴卡");
                    // Marks the request as sent, so the next tap checks the card instead of
                    // sending a new request.
                    isOnlineTradeResponseSuccess = true;
                    break;
                case MSG_REMOTE_ERROR_PAGE:
                    dismissProgressDialog();
                    // Shows the server's message or the fixed invalid-reply text, and opens the
                    // result page when the user acts on it.
                    showResultAndDoSomething(SwipingToRechargeActivity.this, (String) msg.obj, new ActionCallback() {
                                @Override
                                public void doSomething() {
                                    openResultPage();
                                }
                            }
                    );
                    break;
                case MSG_PROCESSING_REMOTE_CARD:
                    dismissProgressDialog();
                    //卡充值缺省异常页面
                    openResultPage();
                    break;

                default:
                    break;
            }
        }
    };
}
