/*
 * Runs the payment step of an NFC card recharge. It reads the amount and card details from the
 * launching intent, looks up each channel's fee for that amount, and pays either straight from the
 * green account or by first topping that account up through the selected channel.
 * GreenAccountService replies arrive on the handler as messages 0, 51, 52 and 63, and the Alipay
 * SDK result comes back from a worker thread as SDK_PAY_FLAG. onResume re-queries the balance
 * every time, so a successful result recorded in onActivityResult is acted on by the next balance
 * reply. A successful pre-pay response opens SwipingToRechargeActivity and closes this screen.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.nfc_recharge.global.BalanceHolder;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.utils.NFCCardDataProcessUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.GaInfoBean;
import com.synelio.nbsmt.usercenter.bean.GaPayBean;
import com.synelio.nbsmt.usercenter.bean.PayFeeInfo;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PayResult;
import com.synelio.nbsmt.usercenter.ui.CCBWebViewActivity;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;
import com.synelio.nbsmt.usercenter.ui.VerifynumActivity;
import com.synelio.nbsmt.usercenter.ui.view.PasswordDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the RequestCallback for RechargeApi.nfcPrePayRequest, it receives pre-pay replies through
 * onReqSucceeded and onReqError.
 */
public class OrderPayActivity extends NFCBaseActivity implements RequestCallback {
    private static final String TAG = "OrderPayActivity";

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_recharge_amt)
    TextView tvRechargeAmt;
    @BindView(R.id.iv_green_account)
    ImageView ivGreenAccount;
    @BindView(R.id.ar_green_account_pay)
    AutoRelativeLayout arGreenAccountPay;
    @BindView(R.id.ar_unionpay)
    AutoRelativeLayout arUnionpay;
    @BindView(R.id.ar_alipay)
    AutoRelativeLayout arAlipay;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.iv_green_account_checked)
    ImageView ivGreenAccountChecked;
    @BindView(R.id.account_balance)
    TextView accountBalance;

    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_gapay)
    TextView tvGapay;
    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay;
    @BindView(R.id.cb_cbc)
    CheckBox cbCbc;
    @BindView(R.id.alipay_box)
    CheckBox cbAlipay;
    @BindView(R.id.al_ga_recharge)
    AutoLinearLayout alGaRecharge;
    @BindView(R.id.tv_unionFee)
    TextView tvUnionFee;
    @BindView(R.id.tv_feeCut)
    TextView tvFeeCut;
    @BindView(R.id.tv_cbcFee)
    TextView tvCbcFee;
    @BindView(R.id.tv_feeCut_cbc)
    TextView tvFeeCutCbc;
    @BindView(R.id.tv_alipay)
    TextView tvAlipayFee;
    @BindView(R.id.tv_feeCut_alipay)
    TextView tvFeeCutAlipay;
    @BindView(R.id.al_fee_cut)
    AutoLinearLayout al_fee_cut;
    @BindView(R.id.al_fee_cut_cbc)
    AutoLinearLayout al_fee_cut_cbc;
    @BindView(R.id.al_fee_cut_alipay)
    AutoLinearLayout al_fee_cut_alipay;

    /**
     * The amount is in whole yuan as an integer string, because it is fed to Integer.parseInt. For
     * example, "50" becomes the fen key "5000" used for fee lookups and top-up orders.
     */
    public String rechargeMoney;
    public String cardType;
    public String cardNum;
    public String balance;
    /**
     * Only one of these two card objects is replaced from the intent, chosen by cardType: "01"
     * uses eCashCardInfo and "02" uses cardBasicInfo.
     */
    public ECashCardInfo eCashCardInfo = new ECashCardInfo();
    public CardBasicInfo cardBasicInfo = new CardBasicInfo();
    /**
     * Green account balance in yuan, set only by handler case 51. Until that first reply it stays
     * 0, so a pay tap before then takes the top-up path for any positive amount.
     */
    private float balanceAmount;
    /**
     * Kept after the password dialog closes, so case 51 can reuse it for the pre-pay that follows
     * a successful external payment.
     */
    private String payPassword;

    /**
     * Set by onActivityResult on a "success" result. It is consumed and cleared by the next
     * balance reply in case 51.
     */
    private boolean pendingPay = false;
    /**
     * Order id from the most recent top-up order in case 52. Because it is public and static, it
     * is shared by every instance and is readable from other classes.
     */
    public static String orderId;

    private GreenAccountService greenAccountPresenter;
    private DecimalFormat moneyFormat;

    /**
     * Each label is the text for btPay under its channel. Each amount is the fen total (amount
     * plus fee minus cut) that is sent to gaRechargeOrder for that channel.
     */
    private String unionPayLabel;
    private String unionAmount;
    private String cbcPayLabel;
    private String cbcAmount;
    private String alipayPayLabel;
    private String alipayAmount;

    /**
     * feeList comes from the intent, while cbcFeeList and alipayFeeList arrive in turn through
     * handler case 63.
     */
    private ArrayList<PayFeeInfo> feeList;
    private ArrayList<PayFeeInfo> cbcFeeList;
    private ArrayList<PayFeeInfo> alipayFeeList;

    /**
     * These are the entries of each list whose amt equals the recharge amount in fen. A null entry
     * makes the matching refresh method show the fee error dialog.
     */
    private PayFeeInfo unionFeeInfo;
    private PayFeeInfo cbcFeeInfo;
    private PayFeeInfo alipayFeeInfo;

    /**
     * Marks that the first fee-list reply has been handled, so the second case-63 message is
     * treated as the Alipay list.
     */
    private boolean feeListLoaded;
    /**
     * Read from the intent only for "02" cards, and passed on unchanged to
     * SwipingToRechargeActivity.
     */
    private boolean eWalletAllEnable;

    /**
     * The handler is built during field initialisation, so it uses that thread's looper. Replies
     * from the service and from the Alipay worker thread are therefore processed there, one at a
     * time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A service request failed: its message is shown and the progress dialog is
                // closed.
                case 0:
                    dismissProgressDialog();
                    String errMsg = (String) msg.obj;
                    showResult(errMsg);
                    //绿色通道账户余额未获取到
                    if (accountBalance.getText().toString().endsWith("00")) {
                        tvGapay.setText("绿色账户余额获取失败");
                        accountBalance.setText("账户余额：未知 ");
                        btPay.setEnabled(false);
                        btPay.setBackgroundColor(getResources().getColor(R.color.gray));
                        btPay.setText("");
                    }
                    break;
                case 51:
                    dismissProgressDialog();
                    GaInfoBean bean = (GaInfoBean) msg.obj;
                    // The service reports the balance in fen, so "1250" becomes 12.5 yuan.
                    Float balance = Float.parseFloat(bean.getAmt()); //balance用分为单位
                    balanceAmount = balance / 100;
                    accountBalance.setText("账户余额：￥ " + balanceAmount);
                    // When the balance is below the recharge amount, the top-up row is shown, and
                    // Alipay is preselected once its fee entry has been found.
                    if (balanceAmount < Float.parseFloat(rechargeMoney)) { //绿色账户余额不足
                        insufficientBalance = true;
                        alGaRecharge.setVisibility(View.VISIBLE);
                        tvGapay.setText("余额不足，绿色账户充值" + rechargeMoney + "元");
                        // Refreshing first sets alipayPayLabel, and checking the box then fires
                        // its listener, which puts that label on btPay.
                        if (alipayFeeInfo != null) {
                            refreshAlipayFee();
                            cbAlipay.setChecked(true);
                        }
                    } else {
                        insufficientBalance = false;
                        alGaRecharge.setVisibility(View.GONE);
                        tvGapay.setText("绿色账户支付");
                    }

                    // The refreshed balance decides what happens after an external payment. If the
                    // balance is still short, only a message is shown. Otherwise the pre-pay is
                    // sent with the password saved from the dialog.
                    if (pendingPay) { //外部支付已返回成功，待处理
                        if (balanceAmount < Float.parseFloat(rechargeMoney)) {
                            showResult("支付宝处理中，请稍后再试");
                            pendingPay = false;
                            return;
                        }
                        showProgressDialog("正在处理...");
                        if (cardType.equals("01")) { //ecash
                            // The same request as in the password dialog. It sends the amount and
                            // the cached card balance through moneyTo12String at length 12, and
                            // the first four characters of the regional code.
                            RechargeApi.nfcPrePayRequest(cardType, payPassword,
                                    LoginState.userName,
                                    eCashCardInfo.getCardNum(),
                                    NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                    eCashCardInfo.getRegionalCode().substring(0, 4),
                                    eCashCardInfo.getMainCardType(),
                                    eCashCardInfo.getChildCardType(),
                                    NFCCardDataProcessUtil.moneyTo12String(BalanceHolder.eCashBalance, 12),
                                    OrderPayActivity.this,
                                    OrderPayActivity.this);
                        } else if (cardType.equals("02")) { //ewallet
                            RechargeApi.nfcPrePayRequest(cardType, payPassword,
                                    LoginState.userName,
                                    cardBasicInfo.getCardNum(),
                                    NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                    cardBasicInfo.getAreaNum(),
                                    cardBasicInfo.getMainCardType(),
                                    cardBasicInfo.getChildCardType(),
                                    NFCCardDataProcessUtil.moneyTo12String(BalanceHolder.eWalletBalance, 12),
                                    OrderPayActivity.this,
                                    OrderPayActivity.this);
                        }
                    }
                    // Cleared after every balance reply, so one successful result triggers at most
                    // one pre-pay.
                    pendingPay = false;
                    break;
                // A top-up order was created and its id is stored. With no url, the payment
                // continues in the app: a payment query for cbUnionpay, or the Alipay SDK for
                // cbAlipay. With a url, payment continues in CCBWebViewActivity.
                case 52:
                    dismissProgressDialog();
                    GaPayBean gaPayBean = (GaPayBean) msg.obj;
                    orderId = gaPayBean.getOrderId();
                    String payId = gaPayBean.getPayId();
                    String url = gaPayBean.getUrl();
                    String data = gaPayBean.getAlipayData();
                    if (url == null) {
                        if (cbUnionpay.isChecked()) { //取银联支付结果
                            greenAccountPresenter.queryPay(payId,OrderPayActivity.this);
                        } else if (cbAlipay.isChecked()){//支付宝支付
                            payByAlipay(data);
                        }
                    } else { //网页支付
                        Intent intent = new Intent(OrderPayActivity.this, CCBWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                    break;
                // Fee lists arrive here in request order. The first reply, requested with "02" in
                // onCreate, fills cbcFeeList, hides arUnionpay and requests the "05" list. The
                // second reply fills alipayFeeList and checks cbAlipay.
                case 63:
                    dismissProgressDialog();
                    if (!feeListLoaded) {
                        cbcFeeList = (ArrayList<PayFeeInfo>) msg.obj;
                        arUnionpay.setVisibility(View.GONE);
                        // "50" becomes 50 * 100 = 5000, and then the string "5000", which is
                        // compared with each entry's amt.
                        findCbcFee(cbcFeeList, "" + Integer.parseInt(rechargeMoney) * 100);
                        refreshCbcFee();
                        greenAccountPresenter.getRechargeFeeList("05");
                        feeListLoaded = true;
                    } else {
                        alipayFeeList = (ArrayList<PayFeeInfo>) msg.obj;
                        arAlipay.setVisibility(View.VISIBLE);
                        findAlipayFee(alipayFeeList, "" + Integer.parseInt(rechargeMoney) * 100);
                        refreshAlipayFee();
                        cbAlipay.setChecked(true);
                    }
                    break;
                // Posted by payByAlipay once PayTask returns its result map.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showResult("支付成功");
                    } else {
                        // Any other status shows the SDK memo text. Neither branch sets
                        // pendingPay.
                        showResult(payResult.getMemo());
                    }
                    break;
                }
            }
        }
    };

    /**
     * Decides whether refreshUnionFee and refreshCbcFee rewrite their button labels with
     * fee-inclusive totals. refreshAlipayFee rewrites its label either way.
     */
    private boolean insufficientBalance = false;

    /**
     * This value only has to differ from the service message codes handled above, which are 0, 51,
     * 52 and 63.
     */
    private static final int SDK_PAY_FLAG = 80;

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map goes
     * back to the handler, where it is read on the handler's thread.
     */
    private void payByAlipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //支付宝支付参数在服务器端生成
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_nfc_orderpay;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sets the title texts and the card-type caption. The initial button label shows only the
     * recharge amount, with no fee.
     */
    @Override
    protected void initData() {
        tvTitleText.setText(R.string.order_pay);
        tvRightTitleText.setText("绿色账户充值");
        tvRechargeAmt.setText("￥" + rechargeMoney);
        if (cardType.equals("01")) {
            tvCardType.setText("市民卡充值");
        } else if(cardType.equals("02")) {
            tvCardType.setText("甬城通卡充值");
        }
        unionPayLabel = "确认支付￥" + rechargeMoney + "元";
        btPay.setText(unionPayLabel);
    }

    /**
     * The extras are read before super.onCreate, so rechargeMoney and cardType are already set for
     * anything the base class runs during its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取充值页面传过来的参数
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        rechargeMoney = bundle.getString("rechargeMoney");
        cardType = bundle.getString("cardType");

        if ("01".equals(cardType)) {
            eCashCardInfo = bundle.getParcelable("info");
            cardNum = eCashCardInfo.getCardNum();
            balance = bundle.getString("balance");
            LogUtil.e("NFCCardOperationAct", "cardType:" + cardType + "===info:"
                    + eCashCardInfo + "===money:" + balance);
        } else if (cardType.equals("02")) {//ewallet卡
            cardBasicInfo = bundle.getParcelable("info");
            cardNum = cardBasicInfo.getCardNum();
            eWalletAllEnable = bundle.getBoolean("eWalletIsAllEnable");
            balance = bundle.getString("balance");
        }
        // findUnionFee needs a non-null list that includes an entry whose amt equals the fen
        // amount. Otherwise unionFeeInfo stays unset.
        feeList = (ArrayList<PayFeeInfo>) bundle.get("payfeeinfolist");
        findUnionFee(feeList,"" + Integer.parseInt(rechargeMoney) * 100);
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate. The image, the button text and the listeners
        // below all depend on these bindings.
        ButterKnife.bind(this);
        ivGreenAccountChecked.setImageResource(R.drawable.choice_on);
        // The service receives the handler, so its results come back as the messages handled
        // above.
        greenAccountPresenter = new GreenAccountService(OrderPayActivity.this, handler);
        moneyFormat = new DecimalFormat("0.00");
        greenAccountPresenter.getRechargeFeeList("02");
        unionPayLabel = "确认支付￥" + rechargeMoney + "元";
        btPay.setText(unionPayLabel);

        // The three boxes work as a single choice. Checking one unchecks the others, which fires
        // their listeners with false. The checked box's own listener runs last, so its label ends
        // up on btPay. For example, checking cbCbc while cbAlipay is checked sets cbcPayLabel,
        // then unionPayLabel, then cbcPayLabel.
        cbUnionpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cbCbc.setChecked(false);
                    cbAlipay.setChecked(false);
                }
                // This runs on both check and uncheck, so unionAmount is recalculated whenever the
                // box changes state.
                findUnionFee(feeList,"" + Integer.parseInt(rechargeMoney) * 100);
                refreshUnionFee();
                if(isChecked){
                    btPay.setText(unionPayLabel);
                } else {
                    btPay.setText(cbcPayLabel);
                }
            }
        });

        cbCbc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cbUnionpay.setChecked(false);
                    cbAlipay.setChecked(false);
                }
                // This guard covers an early tap that comes before the first case-63 list has
                // arrived.
                if (cbcFeeList != null)
                    findCbcFee(cbcFeeList,"" + Integer.parseInt(rechargeMoney) * 100);
                refreshCbcFee();
                if(isChecked){
                    btPay.setText(cbcPayLabel);
                } else {
                    btPay.setText(unionPayLabel);
                }
            }
        });

        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cbUnionpay.setChecked(false);
                    cbCbc.setChecked(false);
                    // While checked, the Alipay box cannot be unchecked by tapping it. Only
                    // checking another box clears it.
                    buttonView.setClickable(false);
                } else {
                    buttonView.setClickable(true);
                }
                findAlipayFee(alipayFeeList,"" + Integer.parseInt(rechargeMoney) * 100);
                refreshAlipayFee();
                if(isChecked){
                    btPay.setText(alipayPayLabel);
                } else {
                    btPay.setText(unionPayLabel);
                }
            }
        });

    }

    /**
     * Finds the total for the current cbUnionpay entry. If there is no entry, a dialog is shown,
     * and its action falls back to cbCbc, or closes the screen if that channel has no entry
     * either. Example: amt 5000, payFee 150, payFeeCut 50 gives a label of 50 + 1.50 - 0.50 =
     * "51.00" and unionAmount "5100".
     */
    private void refreshUnionFee() {
        if(unionFeeInfo == null){
            showResultAndDosomething(OrderPayActivity.this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if(cbcFeeInfo == null)
                    {
                        OrderPayActivity.this.finish();
                    } else {
                        cbCbc.setChecked(true);
                    }
                }
            });
            return;
        }
        //手续费单位为分
        double payFeeD = Double.parseDouble(unionFeeInfo.getPayFee()) / 100;
        tvUnionFee.setText(moneyFormat.format(payFeeD) + "元");
        // A fee cut is applied only when the value is present and non-zero. Otherwise the cut row
        // is hidden and the total is amount plus fee.
        if ((unionFeeInfo.getPayFeeCut() != null) && (Integer.parseInt(unionFeeInfo.getPayFeeCut()) != 0)) {
            al_fee_cut.setVisibility(View.VISIBLE);
            double payFeeCutD = Double.parseDouble(unionFeeInfo.getPayFeeCut()) / 100;
            tvFeeCut.setText(moneyFormat.format(payFeeCutD) + "元");
            // The integer division gives whole yuan, so 5000 fen becomes 50. The fee and the cut
            // are added as two-decimal yuan.
            double pay=Integer.parseInt(unionFeeInfo.getAmt())/100 + payFeeD - payFeeCutD;
            if(insufficientBalance){
                unionPayLabel = "确认支付￥" + moneyFormat.format(pay);
            }
            unionAmount = "" + (Integer.parseInt(unionFeeInfo.getAmt())+ Integer.parseInt(unionFeeInfo.getPayFee())
                    - Integer.parseInt(unionFeeInfo.getPayFeeCut()));
        } else {
            al_fee_cut.setVisibility(View.GONE);
            double pay=Integer.parseInt(unionFeeInfo.getAmt())/100 + payFeeD;
            if(insufficientBalance){
                unionPayLabel = "确认支付￥" + moneyFormat.format(pay);
            }
            unionAmount = "" +(Integer.parseInt(unionFeeInfo.getAmt()) + Integer.parseInt(unionFeeInfo.getPayFee()));
        }
    }

    /**
     * Same calculation as refreshUnionFee but for the cbcFeeInfo entry. Its fallback switches to
     * cbUnionpay, and the screen closes only when neither entry exists.
     */
    private void refreshCbcFee() {
        if(cbcFeeInfo == null){
            showResultAndDosomething(OrderPayActivity.this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if(unionFeeInfo == null)
                    {
                        OrderPayActivity.this.finish();
                    } else {
                        cbUnionpay.setChecked(true);
                    }
                }
            });
            return;
        }
        // The amount shown at the top is replaced by this entry's amt in whole yuan, so 5000 shows
        // "￥50".
        tvRechargeAmt.setText("￥" + Integer.parseInt(cbcFeeInfo.getAmt())/100);
        //手续费单位为分
        double payFeeD = Double.parseDouble(cbcFeeInfo.getPayFee()) / 100;
        tvCbcFee.setText(moneyFormat.format(payFeeD) + "元");
        if ((cbcFeeInfo.getPayFeeCut() != null) && (Integer.parseInt(cbcFeeInfo.getPayFeeCut()) != 0)) {
            al_fee_cut_cbc.setVisibility(View.VISIBLE);
            double payFeeCutD = Double.parseDouble(cbcFeeInfo.getPayFeeCut()) / 100;
            tvFeeCutCbc.setText(moneyFormat.format(payFeeCutD) + "元");
            double pay=Integer.parseInt(cbcFeeInfo.getAmt())/100 + payFeeD - payFeeCutD;
            if(insufficientBalance){
                cbcPayLabel = "确认支付￥" + moneyFormat.format(pay);
            }
            cbcAmount = "" + (Integer.parseInt(cbcFeeInfo.getAmt()) + Integer.parseInt(cbcFeeInfo.getPayFee())
                    - Integer.parseInt(cbcFeeInfo.getPayFeeCut()));
        } else {
            al_fee_cut_cbc.setVisibility(View.GONE);
            double pay=Integer.parseInt(cbcFeeInfo.getAmt())/100 + payFeeD;
            if(insufficientBalance){
                cbcPayLabel = "确认支付￥" + moneyFormat.format(pay);
            }
            cbcAmount = "" +(Integer.parseInt(cbcFeeInfo.getAmt()) + Integer.parseInt(cbcFeeInfo.getPayFee()));
        }
    }

    /**
     * Unlike the other two refresh methods, this one always updates alipayPayLabel, whatever
     * insufficientBalance is. After a missing entry it does not return early, so the calculation
     * below is guarded separately.
     */
    private void refreshAlipayFee() {
        if(alipayFeeInfo == null){
            showResultAndDosomething(OrderPayActivity.this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if(unionFeeInfo == null)
                    {
                        OrderPayActivity.this.finish();
                    } else {
                        cbUnionpay.setChecked(true);
                    }
                }
            });
        }
        if (alipayFeeInfo != null) {
            tvRechargeAmt.setText("￥" + Integer.parseInt(alipayFeeInfo.getAmt())/100);
            //手续费单位为分
            double payFeeD = Double.parseDouble(alipayFeeInfo.getPayFee()) / 100;
            tvAlipayFee.setText(moneyFormat.format(payFeeD) + "元");
            if ((alipayFeeInfo.getPayFeeCut() != null) && (Integer.parseInt(alipayFeeInfo.getPayFeeCut()) != 0)) {
                al_fee_cut_alipay.setVisibility(View.VISIBLE);
                double payFeeCutD = Double.parseDouble(alipayFeeInfo.getPayFeeCut()) / 100;
                tvFeeCutAlipay.setText(moneyFormat.format(payFeeCutD) + "元");
                double pay=Integer.parseInt(alipayFeeInfo.getAmt())/100 + payFeeD - payFeeCutD;
                alipayPayLabel = "确认支付￥" + moneyFormat.format(pay);
                alipayAmount = "" + (Integer.parseInt(alipayFeeInfo.getAmt()) + Integer.parseInt(alipayFeeInfo.getPayFee())
                        - Integer.parseInt(alipayFeeInfo.getPayFeeCut()));
            } else {
                al_fee_cut_alipay.setVisibility(View.GONE);
                double pay=Integer.parseInt(alipayFeeInfo.getAmt())/100 + payFeeD;
                alipayPayLabel = "确认支付￥" + moneyFormat.format(pay);
                alipayAmount = "" +(Integer.parseInt(alipayFeeInfo.getAmt()) + Integer.parseInt(alipayFeeInfo.getPayFee()));
            }
        }
    }

    /**
     * Keeps the first entry whose amt matches. If none matches, the earlier unionFeeInfo is left
     * unchanged.
     */
    private void findUnionFee(ArrayList<PayFeeInfo> infos, String amt) {
        for(PayFeeInfo info : infos){
            if(info.getAmt().equals(amt)){
                unionFeeInfo = info;
                break;
            }
        }
    }

    /**
     * Keeps the first match. If there is none, the entry is set to null, so refreshCbcFee shows
     * the fee error.
     */
    private void findCbcFee(ArrayList<PayFeeInfo> infos, String amt) {
        for(PayFeeInfo info : infos){
            if(info.getAmt().equals(amt)){
                cbcFeeInfo = info;
                return;
            }
        }
        cbcFeeInfo = null;
    }

    /**
     * Same lookup as findCbcFee, but for the Alipay list. A miss sets alipayFeeInfo to null.
     */
    private void findAlipayFee(ArrayList<PayFeeInfo> infos, String amt) {
        for(PayFeeInfo info : infos){
            if(info.getAmt().equals(amt)){
                alipayFeeInfo = info;
                return;
            }
        }
        alipayFeeInfo = null;
    }

    /**
     * Any open progress dialog is closed before a new one is shown. The balance reply, case 51 or
     * case 0, closes the new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次回到本页面都重新查询绿色账户余额
        dismissProgressDialog();
        showProgressDialog("正在处理...");
        greenAccountPresenter.queryGaInfo(LoginState.userName);
    }


    /**
     * Tapping the green account row only marks it as chosen. The pay path depends on the balance
     * and on which checkbox is checked.
     */
    @OnClick({R.id.iv_back, R.id.ar_green_account_pay, R.id.bt_pay, R.id.ar_unionpay,R.id.tv_right_title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title_text:
                Intent intent = new Intent(OrderPayActivity.this, GreenAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.ar_green_account_pay:
                ivGreenAccountChecked.setImageResource(R.drawable.choice_on);
                break;
            case R.id.bt_pay:
                LogUtil.e("OrderPayActivity", "account_balance:" + balanceAmount + "===rechargeMoney:" + rechargeMoney);
                //在点击"确认支付"按钮后，弹出"请输入您的支付密码"对话框
                showPasswordDialog();
                break;
        }
    }

    /**
     * 请求数据成功后回调
     */
    @Override
    public void onReqSucceeded(int opt, String url, String response) {
        dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rspnMsg = jsonObject.getString("rspnMsg");
            JSONObject rspnMsgObj = new JSONObject(rspnMsg);
            if(rspnMsgObj.has("rjctCd") && "100012".equals(rspnMsgObj.getString("rjctCd"))){
                showResult("支付宝处理中，请稍后再试");
                return;
            }
            String rechargeRecordId = jsonObject.getString("rechargeRecordId");
            Intent intent = new Intent(OrderPayActivity.this, SwipingToRechargeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cardNum", cardNum);
            bundle.putString("amt", rechargeMoney);
            bundle.putString("cardType", cardType);
            bundle.putString("rechargeRecordId", rechargeRecordId);
            // Only "02" cards carry eWalletIsAllEnable forward, which matches how it was read in
            // onCreate.
            if(cardType.equals("02")){ //ewallet
                bundle.putBoolean("eWalletIsAllEnable",eWalletAllEnable);
            }
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求数据时调用
     */
    @Override
    public void onReqStart(int opt) {

    }


    /**
     * 请求数据失败后调用
     */
    @Override
    public void onReqError(int opt, String url, String errorMsg) {
        dismissProgressDialog();
        showResult(errorMsg);
    }

    /**
     * Any returned intent with pay_result "success" sets pendingPay. Android calls
     * onActivityResult before onResume, so the balance query there finds the flag already set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            String payResult = bundle.getString("pay_result");
            if ("success".equalsIgnoreCase(payResult)) {
                pendingPay=true;
            }
        }
    }

    /**
     * Checks the password and then chooses a path. If the balance is short, a top-up order is
     * placed for the checked channel, using channel code "01" for cbUnionpay, "02" for cbCbc and
     * "05" for cbAlipay. Otherwise the pre-pay request is sent at once.
     */
    private void showPasswordDialog() {
        final PasswordDialog.PasswordDialogBuilder builder = new PasswordDialog.PasswordDialogBuilder(this);
        builder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        builder.dialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        payPassword = builder.passwordEdit.getText().toString().trim();
                        if (payPassword.isEmpty()) {
                            showResult("请输入支付密码");
                            return;
                        }
                        // matches() must cover the whole string, so only exactly six digits pass.
                        // "12345a" and "1234567" are both rejected.
                        if (!payPassword.matches("\\d{6}$")) {
                            showResult("支付密码为6位数字");
                            return;
                        }
                        if (balanceAmount < Float.parseFloat(rechargeMoney)) { //绿色账户余额不足，先给绿色账户充值
                            showProgressDialog("正在处理..");
                            if(cbUnionpay.isChecked()){
                                // The first amount is the recharge in fen. The second is the
                                // fee-inclusive total computed by refreshUnionFee, which is null
                                // if that method never reached its calculation.
                                greenAccountPresenter.gaRechargeOrder(LoginState.userName,
                                        "" + Integer.parseInt(rechargeMoney) * 100,unionAmount, "01");
                            } else if (cbCbc.isChecked()) {
                                greenAccountPresenter.gaRechargeOrder(LoginState.userName,
                                        "" + Integer.parseInt(rechargeMoney) * 100,cbcAmount, "02");
                            } else if (cbAlipay.isChecked()) {
                                greenAccountPresenter.gaRechargeOrder(LoginState.userName,
                                        "" + Integer.parseInt(rechargeMoney) * 100,alipayAmount, "05");
                            } else {
                                dismissProgressDialog();
                            }
                            builder.dialog.dismiss();
                            return;
                        }
                        //调用pre-pay后台接口
                        showProgressDialog("正在处理..");
                        if (cardType.equals("01")) { //ecash
                            RechargeApi.nfcPrePayRequest(cardType, payPassword, LoginState.userName,
                                    eCashCardInfo.getCardNum(),
                                    NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                    eCashCardInfo.getRegionalCode().substring(0, 4),
                                    eCashCardInfo.getMainCardType(),
                                    eCashCardInfo.getChildCardType(),
                                    NFCCardDataProcessUtil.moneyTo12String(BalanceHolder.eCashBalance, 12),
                                    OrderPayActivity.this,
                                    OrderPayActivity.this);
                        } else if (cardType.equals("02")) { //ewallet
                            RechargeApi.nfcPrePayRequest(cardType, payPassword, LoginState.userName,
                                    cardBasicInfo.getCardNum(),
                                    NFCCardDataProcessUtil.moneyTo12String(Double.parseDouble(rechargeMoney), 12),
                                    cardBasicInfo.getAreaNum(),
                                    cardBasicInfo.getMainCardType(),
                                    cardBasicInfo.getChildCardType(),
                                    NFCCardDataProcessUtil.moneyTo12String(BalanceHolder.eWalletBalance, 12),
                                    OrderPayActivity.this,
                                    OrderPayActivity.this);
                        }
                        builder.dialog.dismiss();
                        break;

                    case R.id.tv_forget_pwd: //忘记绿色账户支付密码
                        Intent intent = new Intent();
                        intent.setClass(OrderPayActivity.this, VerifynumActivity.class);
                        intent.putExtra("resetpaypwd","resetpaypwd");
                        startActivity(intent);
                        builder.dialog.dismiss();
                        break;
                }
            }
        }).show();

        // After 200 ms, the keyboard is shown for the password field. The timer then cancels
        // itself so that its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                builder.showKeyboard();
                timer.cancel();
            }
        }, 200L);
    }
}
