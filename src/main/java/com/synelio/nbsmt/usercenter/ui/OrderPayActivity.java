/*
 * Shows a recharge amount with its fee under up to three pay channels (union, CBC, Alipay), lets
 * the user pick one, and submits a recharge order for it. onCreate reads the union fee list and
 * amount from the intent and asks the service for the CBC fee list; the handler takes the first 63
 * message as that list, then requests the Alipay list and takes the next 63 as it. Pressing pay
 * sends an order with the chosen channel's code and total. The 52 reply then opens a web view,
 * queries the union payment, or runs Alipay on a worker thread, which posts an 80 message back to
 * the same handler.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PayResult;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.GaPayBean;
import com.synelio.nbsmt.usercenter.bean.PayFeeInfo;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * 付款界面
 */
public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    //金额
    @BindView(R.id.tv_recharge_amt)
    TextView tvRechargeAmt;
    @BindView(R.id.ar_unionpay)
    AutoRelativeLayout arUnionpay;
    @BindView(R.id.ar_alipay)
    AutoRelativeLayout arAlipay;
    //付款按钮
    @BindView(R.id.bt_pay)
    Button btPay;
    //选择支付方式
    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay;
    @BindView(R.id.cb_cbc)
    CheckBox cbCbc;
    @BindView(R.id.alipay_box)
    CheckBox cbAlipay;
    //手续费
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
    //feecut
    @BindView(R.id.al_fee_cut)
    AutoLinearLayout al_fee_cut;
    @BindView(R.id.al_fee_cut_cbc)
    AutoLinearLayout al_fee_cut_cbc;
    @BindView(R.id.al_fee_cut_alipay)
    AutoLinearLayout al_fee_cut_alipay;

    /**
     * Tells the two fee-list replies apart: false until the CBC list has been handled and the
     * Alipay list requested, so every later 63 message is read as the Alipay list.
     */
    private boolean feeListLoaded;
    //绿色账户业务
    private GreenAccountService rechargeService;
    //跟绿色账户充值相关的费率列表
    private ArrayList<PayFeeInfo> feeList;
    //金额对应的银联费率信息
    private PayFeeInfo unionFeeInfo;
    private ArrayList<PayFeeInfo> cbcFeeList;
    //金额对应的CBC费率信息
    private PayFeeInfo cbcFeeInfo;
    //支付宝费率列表
    private ArrayList<PayFeeInfo> alipayFeeList;
    //支付宝费率信息
    private PayFeeInfo alipayFeeInfo;

    private UserSession userSession;
    //显示金额禁止使用指数表示
    private DecimalFormat moneyFormat;

    /**
     * Amount in hundredths of a yuan, copied from the intent; each select method matches it
     * exactly against a PayFeeInfo amt string, so "5000" will not match "5000.00".
     */
    private String amount;
    private String unionPayLabel;
    /**
     * Totals are integer strings in hundredths sent as the order total; labels are the button
     * texts. Each pair stays null until its refresh method finds fee info.
     */
    private String unionTotal;
    private String cbcPayLabel;
    private String cbcTotal;
    private String alipayPayLabel;
    private String alipayTotal;

    /**
     * Built with no Looper argument while the activity is constructed, so it runs on the main
     * thread; the Alipay worker thread posts here to get back onto the UI.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 80:
                    // 支付宝支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();   // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showResult("支付成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则显示支付宝返回的说明
                        showResult(payResult.getMemo());
                    }
                    break;
                case 0:
                    // Error reply: obj carries the text to show, and the progress dialog opened by
                    // onClick is closed first.
                    dismissProgressDialog();
                    String errMsg = (String) msg.obj;
                    showResult(errMsg);
                    break;
                case 52:
                    dismissProgressDialog();
                    GaPayBean bean = (GaPayBean) msg.obj;
                    String payId = bean.getPayId();
                    String url = bean.getUrl();
                    String alipayData = bean.getAlipayData();
                    // A non-null url always means the web route; otherwise the route follows
                    // whichever box is checked now, and if neither union nor Alipay is checked
                    // nothing further happens.
                    if(url == null) {
                        if(cbUnionpay.isChecked()) {
                            //如果是银联，查询支付
                            rechargeService.queryPay(payId, OrderPayActivity.this);
                        } else if(cbAlipay.isChecked()) {
                            //使用支付宝支付
                            payWithAlipay(bean.getAlipayData());
                        }
                    } else {
                        //如果是cbc, 打开网页支付
                        Intent intent = new Intent(OrderPayActivity.this, CCBWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        // Closing here means leaving the web view does not return to this screen.
                        finish();
                    }
                    break;
                case 63:
                    dismissProgressDialog();
                    if (!feeListLoaded) {
                        cbcFeeList = (ArrayList) msg.obj;
                        // Once the CBC list arrives the union row is hidden and the CBC fee is
                        // computed against the same amount.
                        arUnionpay.setVisibility(View.GONE);
                        selectCbcFee(cbcFeeList, amount);
                        refreshCbcFeeView();
                        // The Alipay list is requested only after the CBC list is handled, which
                        // is what lets the feeListLoaded flag decide which list a 63 message
                        // holds.
                        rechargeService.getRechargeFeeList("05");
                        feeListLoaded = true;
                    } else {
                        alipayFeeList = (ArrayList) msg.obj;
                        arAlipay.setVisibility(View.VISIBLE);
                        selectAlipayFee(alipayFeeList, amount);
                        refreshAlipayFeeView();
                        // Checking Alipay runs its listener, which unchecks the other boxes and
                        // sets the button to the Alipay label.
                        cbAlipay.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map goes
     * back through messageHandler as what 80 and is handled on the main thread.
     */
    private void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 80;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the service gets the handler before the first request, and
        // loadPayArguments must run before initViews because initViews draws from unionFeeInfo.
        // Replies are handled only after onCreate returns, so amount is already set when they
        // arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_orderpay);
        ButterKnife.bind(this);
        userSession = new UserSession(this);
        moneyFormat = new DecimalFormat("0.00");
        feeListLoaded = false;
        rechargeService = new GreenAccountService(this, messageHandler);
        rechargeService.getRechargeFeeList("02");
        loadPayArguments();
        initViews();
    }

    private void loadPayArguments() {
        // The caller must supply the "payfee" bundle with "payfeeinfolist" and "amt"; a missing
        // bundle makes get throw.
        Bundle bundle = getIntent().getBundleExtra("payfee");
        feeList = (ArrayList<PayFeeInfo>) bundle.get("payfeeinfolist");
        amount = bundle.getString("amt");
        selectUnionFee(feeList, amount);
    }

    /**
     * Linear search: the first entry whose amt equals the amount wins, and with no match the field
     * is cleared to null, which the refresh method then reports as an error.
     */
    private void selectUnionFee(ArrayList<PayFeeInfo> feeInfos, String amount) {
        for(PayFeeInfo feeInfo : feeInfos){
            if(feeInfo.getAmt().equals(amount)){
                unionFeeInfo = feeInfo;
                return;
            }
        }
        unionFeeInfo = null;
    }

    /**
     * Same first-match rule as selectUnionFee, against the CBC list.
     */
    private void selectCbcFee(ArrayList<PayFeeInfo> feeInfos, String amount) {
        for (PayFeeInfo feeInfo : feeInfos) {
            if (feeInfo.getAmt().equals(amount)) {
                cbcFeeInfo = feeInfo;
                return;
            }
        }
        cbcFeeInfo = null;
    }

    /**
     * Same first-match rule, against the Alipay list.
     */
    private void selectAlipayFee(ArrayList<PayFeeInfo> feeInfos, String amount) {
        for (PayFeeInfo feeInfo : feeInfos) {
            if (feeInfo.getAmt().equals(amount)) {
                alipayFeeInfo = feeInfo;
                return;
            }
        }
        alipayFeeInfo = null;
    }

    private void initViews() {
        tvTitleText.setText("支付");
        tvRightTitleText.setVisibility(View.GONE);

        refreshUnionFeeView();

        // Checking one box unchecks the others, which runs their listeners with isChecked false.
        // Unchecking union falls back to the CBC label.
        cbUnionpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cbCbc.setChecked(false);
                    cbAlipay.setChecked(false);
                }
                selectUnionFee(feeList, amount);
                refreshUnionFeeView();
                if(isChecked)
                    btPay.setText(unionPayLabel);
                else {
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
                // cbcFeeList is null until the first 63 reply, so the old cbcFeeInfo is kept until
                // then.
                if(cbcFeeList != null)
                    selectCbcFee(cbcFeeList, amount);
                refreshCbcFeeView();
                if(isChecked)
                    btPay.setText(cbcPayLabel);
                else
                    btPay.setText(unionPayLabel);
            }
        });

        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cbUnionpay.setChecked(false);
                    cbCbc.setChecked(false);
                    // A checked Alipay box cannot be tapped off; it is cleared only when union or
                    // CBC is checked, which makes it clickable again.
                    cbAlipay.setClickable(false);
                } else {
                    cbAlipay.setClickable(true);
                }
                selectAlipayFee(alipayFeeList, amount);
                refreshAlipayFeeView();
                if(isChecked)
                    btPay.setText(alipayPayLabel);
                else
                    btPay.setText(unionPayLabel);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Amounts are strings in hundredths of a yuan. For example, amt "5000", payFee "30" and
     * payFeeCut "10" show ￥50.00, fee 0.30 and cut 0.10; the label reads "确认支付￥50.20" and unionTotal
     * is "5020".
     */
    private void refreshUnionFeeView() {
        // With no union fee the user sees an error dialog; on dismissal the screen switches to CBC
        // if a CBC fee exists, otherwise it closes. The return keeps the old texts and totals.
        if(unionFeeInfo == null){
            showResultAndDoSomething(this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if(cbcFeeInfo == null){
                        finish();
                    } else {
                        cbCbc.setChecked(true);
                    }
                }
            });
            return;
        }

        // Stored amounts are hundredths, so dividing by 100 gives yuan for display.
        tvRechargeAmt.setText("￥"+moneyFormat.format(Double.parseDouble(unionFeeInfo.getAmt())/100));
        //银联手续费
        double payFee = Double.parseDouble((unionFeeInfo.getPayFee()))/100;
        tvUnionFee.setText(moneyFormat.format(payFee)+"元");

        double pay;
        //选择银联支付的实际到账现金(包括手续费)
        if(unionFeeInfo.getPayFeeCut()!=null && Integer.parseInt(unionFeeInfo.getPayFeeCut())!=0){ //入账有减免
            al_fee_cut.setVisibility(View.VISIBLE);
            //减免费用
            double payFeeCut = Double.parseDouble(unionFeeInfo.getPayFeeCut())/100;
            tvFeeCut.setText(moneyFormat.format(payFeeCut)+"元");
            pay = Double.parseDouble(unionFeeInfo.getAmt())/100+payFee-payFeeCut;
            unionPayLabel = "确认支付￥" + moneyFormat.format(pay);
            // The total uses integer hundredths while the label uses doubles, so the submitted
            // total avoids floating-point rounding.
            unionTotal = (Integer.parseInt(unionFeeInfo.getAmt()) +Integer.parseInt(unionFeeInfo.getPayFee())-Integer.parseInt(unionFeeInfo.getPayFeeCut()))+"";
        } else { //入账无减免
            al_fee_cut.setVisibility(View.GONE);
            pay = Double.parseDouble(unionFeeInfo.getAmt())/100+payFee;
            unionPayLabel = "确认支付￥" + moneyFormat.format(pay);
            unionTotal = (Integer.parseInt(unionFeeInfo.getAmt())+Integer.parseInt(unionFeeInfo.getPayFee()))+"";
        }
    }

    /**
     * Mirror of refreshUnionFeeView for CBC; when no CBC fee matches, dismissing the dialog falls
     * back to union, or closes if union is also missing.
     */
    private void refreshCbcFeeView() {
        if (cbcFeeInfo == null) {
            showResultAndDoSomething(this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if (unionFeeInfo == null) {
                        finish();
                    } else {
                        cbUnionpay.setChecked(true);
                    }
                }
            });
            return;
        }

        tvRechargeAmt.setText("￥" + moneyFormat.format(Double.parseDouble(cbcFeeInfo.getAmt()) / 100));
        //cbc手续费
        double payFee = Double.parseDouble((cbcFeeInfo.getPayFee())) / 100;
        tvCbcFee.setText(moneyFormat.format(payFee) + "元");

        double pay;
        //选择CBC支付的实际到账现金(包括手续费)
        if (cbcFeeInfo.getPayFeeCut() != null && Integer.parseInt(cbcFeeInfo.getPayFeeCut()) != 0) { //入账有减免
            al_fee_cut_cbc.setVisibility(View.VISIBLE);
            //减免费用
            double payFeeCut = Double.parseDouble(cbcFeeInfo.getPayFeeCut()) / 100;
            tvFeeCutCbc.setText(moneyFormat.format(payFeeCut) + "元");
            pay = Double.parseDouble(cbcFeeInfo.getAmt()) / 100 + payFee - payFeeCut;
            cbcPayLabel = "确认支付￥" + moneyFormat.format(pay);
            cbcTotal = (Integer.parseInt(cbcFeeInfo.getAmt()) + Integer.parseInt(cbcFeeInfo.getPayFee()) - Integer.parseInt(cbcFeeInfo.getPayFeeCut())) + "";
        } else { //入账无减免
            al_fee_cut_cbc.setVisibility(View.GONE);
            pay = Double.parseDouble(cbcFeeInfo.getAmt()) / 100 + payFee;
            cbcPayLabel = "确认支付￥" + moneyFormat.format(pay);
            // Example: amt "10000", payFee "50", no cut gives "确认支付￥100.50" and cbcTotal "10050".
            cbcTotal = (Integer.parseInt(cbcFeeInfo.getAmt()) + Integer.parseInt(cbcFeeInfo.getPayFee())) + "";
        }
    }

    private void refreshAlipayFeeView() {
        // No return follows this dialog; the null check below is what skips the update, and the
        // previous Alipay label and total stay as they were.
        if (alipayFeeInfo == null) {
            showResultAndDoSomething(this, "手续费处理异常", new ActionCallback() {
                @Override
                public void doSomething() {
                    if (unionFeeInfo == null) {
                        finish();
                    } else {
                        cbUnionpay.setChecked(true);
                    }
                }
            });
        }

        // Same amount, fee and cut rules as the union and CBC versions, writing to the Alipay
        // views and fields.
        if(alipayFeeInfo != null) {

            tvRechargeAmt.setText("￥" + moneyFormat.format(Double.parseDouble(alipayFeeInfo.getAmt()) / 100));
            //支付宝手续费
            double payFee = Double.parseDouble((alipayFeeInfo.getPayFee())) / 100;
            tvAlipayFee.setText(moneyFormat.format(payFee) + "元");

            double pay;
            //选择支付宝支付的实际到账现金(包括手续费)
            if (alipayFeeInfo.getPayFeeCut() != null && Integer.parseInt(alipayFeeInfo.getPayFeeCut()) != 0) { //入账有减免
                al_fee_cut_alipay.setVisibility(View.VISIBLE);
                //减免费用
                double payFeeCut = Double.parseDouble(alipayFeeInfo.getPayFeeCut()) / 100;
                tvFeeCutAlipay.setText(moneyFormat.format(payFeeCut) + "元");
                pay = Double.parseDouble(alipayFeeInfo.getAmt()) / 100 + payFee - payFeeCut;
                alipayPayLabel = "确认支付￥" + moneyFormat.format(pay);
                alipayTotal = (Integer.parseInt(alipayFeeInfo.getAmt()) + Integer.parseInt(alipayFeeInfo.getPayFee()) - Integer.parseInt(alipayFeeInfo.getPayFeeCut())) + "";
            } else { //入账无减免
                al_fee_cut_alipay.setVisibility(View.GONE);
                pay = Double.parseDouble(alipayFeeInfo.getAmt()) / 100 + payFee;
                alipayPayLabel = "确认支付￥" + moneyFormat.format(pay);
                alipayTotal = (Integer.parseInt(alipayFeeInfo.getAmt()) + Integer.parseInt(alipayFeeInfo.getPayFee())) + "";
            }
        }
    }

    @OnClick(R.id.bt_pay)
    public void onClick() {
        showProgressDialog("正在处理...");
        if(cbUnionpay.isChecked()) {
            rechargeService.gaRechargeOrder(userSession.getUsername(), unionFeeInfo.getAmt(), unionTotal, "01");
        } else if(cbCbc.isChecked()) {
            rechargeService.gaRechargeOrder(userSession.getUsername(), cbcFeeInfo.getAmt(), cbcTotal, "02");
        } else if(cbAlipay.isChecked()) {
            rechargeService.gaRechargeOrder(userSession.getUsername(), alipayFeeInfo.getAmt(), alipayTotal, "05");
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(str)) {
            setResult(214);
            finish();
        }
    }
}
