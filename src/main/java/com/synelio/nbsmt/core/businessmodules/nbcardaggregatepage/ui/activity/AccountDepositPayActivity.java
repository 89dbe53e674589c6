/*
 * Shows a payment page for a deposit amount given in fen and carries it through one of two flows.
 * For a green-account deposit it fetches the fee, asks the server for an order through
 * greenAccountRecharge, runs the Alipay SDK on a worker thread and posts the result back. For the
 * "nfc" purpose a password dialog comes first. If accountMoney covers the amount it calls
 * nfcRechargePay directly; otherwise it pays through Alipay, queries the balance again and then
 * calls nfcRechargePay. On success it opens SwipingToRechargeActivity. Every RPC and pay result
 * arrives on the one handler, switched by request code, and updates the shared fee, free and
 * accountMoney fields.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PayResult;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.CardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.ECashCardInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.JTCardBasicInfo;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.SwipingToRechargeActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.DepositAccount;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetDepositAccountFee;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.NFCRechargePay;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

public class AccountDepositPayActivity extends NBSMTPageBaseActivity {
    /************************************common param***************************************/
    TextView pageTitle,depositAmountLabel,feeNumber,freeNumber;
    Button confirmButton;
    LinearLayout alipayTypeArea;//支付宝支付区域
    private float depositAmount;
    private float fee,free,accountMoney;
    private boolean eWlletIsAllEnable; //电子钱包是否已开启全自动
    /**
     * Request codes passed with each RPC and returned as msg.what so the handler can tell the
     * responses apart; PAYRESULT is only posted locally by the Alipay thread.
     */
    private final int QUERYALIPAYFEE=99,REQUESTDEPOSIT=98,PAYRESULT=97,REQUESTNFC=96,QUERYACCOUTMONY=95;
    private String depositPurpose;//充值原因
    /**
     * These start as empty instances and only the one matching cardType is replaced from the
     * intent.
     */
    public ECashCardInfo info_cash = new ECashCardInfo();
    public CardBasicInfo info_wallet = new CardBasicInfo();//电子钱包卡
    public JTCardBasicInfo info_jtwallet = new JTCardBasicInfo();//交通联合卡
    /************************************common param***************************************/


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_accountdepositpay);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("支付");
        // If the extra is missing, 500 fen is used, which is shown as ￥5.00.
        depositAmount=getIntent().getFloatExtra("depositAmount",500);//这里的单位默认为 “分”
        depositPurpose=getIntent().getStringExtra("depositPurpose");//充值原因（NFC开通自动充值，绿卡账户充值）
        // Balance, current card amount and card data are read only for the nfc purpose; for other
        // purposes they keep their defaults (accountMoney 0).
        if("nfc".equals(depositPurpose)){
            accountMoney=getIntent().getFloatExtra("accountMoney",0);
            currentAmt=getIntent().getDoubleExtra("currentAmt",0);
            cardType = getIntent().getStringExtra("cardType");
           Bundle bundle=getIntent().getExtras();
           // Card type "01" reads no eWalletIsAllEnable flag, so eWlletIsAllEnable stays false for
           // it.
           if("01".equals(cardType)){
               info_cash= (ECashCardInfo) bundle.getParcelable("info");
               cardNum  = info_cash.getCardNum();
           }else if("02".equals(cardType)){
               info_wallet = bundle.getParcelable("info");
               cardNum  = info_wallet.getCardNum();
               eWlletIsAllEnable=bundle.getBoolean("eWalletIsAllEnable");
           }else if("03".equals(cardType)){
               info_jtwallet = bundle.getParcelable("info");
               cardNum  = info_jtwallet.getCardNum();
                eWlletIsAllEnable=bundle.getBoolean("eWalletIsAllEnable");
           }
        }
        // A null purpose falls back here so that every later check sees a non-null value and takes
        // the green-account branch.
        if(depositPurpose==null){
            depositPurpose="greenAccout";//绿卡账号充值
        }
        // The fee query is asynchronous, so initView shows the bare amount now and the fee and
        // button text are filled in when QUERYALIPAYFEE returns.
        queryAlipayFee();
        initView();
    }

    private void initView(){
        // Fen to yuan with two decimals, e.g. 1234 becomes "￥12.34".
        depositAmountLabel.setText("￥"+ String.format("%.2f",depositAmount/100));
    }


    private void dealDepositFeeAndButtonUI(){
        // This is the same balance test the password listener uses, so the button text matches the
        // route taken. Example: with 500 in, a fee of 3 and a cut of 1, the button shows ￥5.02.
        if("nfc".equals(depositPurpose)&&accountMoney>=depositAmount){//不用支付宝支付，绿卡充值
            alipayTypeArea.setVisibility(View.GONE);
            confirmButton.setText("确认支付￥"+String.format("%.2f",depositAmount/100)+"元");

        }else{//重置界面
            alipayTypeArea.setVisibility(View.VISIBLE);
            feeNumber.setText(String.format("%.2f",fee/100)+"元");
            freeNumber.setText(String.format("%.2f",free/100)+"元");
            confirmButton.setText("确认支付￥"+String.format("%.2f",(depositAmount+fee-free)/100)+"元");
        }

    }

    /******************************************** Request Part   *********************************/
    /**
     * @description 查询手续费用
     */
    private void queryAlipayFee(){
        GetDepositAccountFee depositAccountFee= new GetDepositAccountFee();
        depositAccountFee.payType="05";
        // "%.0f" sends a whole number of fen, e.g. 500.0 becomes "500".
        depositAccountFee.amout=String.format("%.0f",depositAmount);
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.payFeeInfoSearch",depositAccountFee,this, QUERYALIPAYFEE,handler);
    }

    /**
     * @描述 点击事件
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.confirmButton:
                // The nfc path needs the payment password before any request is made; the
                // green-account path goes straight to the deposit request.
                if("nfc".equals(depositPurpose)){
                    //先输入支付密码，再根据绿卡账户余额决定是否经过支付宝充值
                    showTurnOnAutoPayDialog();
                }else{
                    startDepositForGreenAccount();
                }
                break;

        }
    }


    /** 支付密码输入完成监听*/
    private PasswordInputDialog.OnPopWindowClickListener passwordInputDialogListener = new PasswordInputDialog.OnPopWindowClickListener() {
        @Override
        public void onPasswordDialogClick(String password, boolean ensureButton) {
            // Only the confirm action proceeds. runOnUiThread makes the loading dialog show on the
            // UI thread whatever thread invokes the callback.
            if (ensureButton) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog("请稍后");
                    }
                });
                // The password is kept in a field because startNFCRecharge may run later, after
                // the Alipay payment and the balance re-query.
                AccountDepositPayActivity.this.password=password;
                if(accountMoney>=depositAmount){//不用支付宝支付，绿卡充值
                    startNFCRecharge();
                }else{//支付宝充值，然后充值绿卡账号
                    startDepositForGreenAccount();
                }

            }
        }
    };

    /**
     * 显示支付密码输入框
     */
    private void showTurnOnAutoPayDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, passwordInputDialogListener);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // This is the height of the decor view below the visible frame, so the dialog sits above
        // whatever covers the bottom. Example: a height of 2000 with rect.bottom 1880 gives an
        // offset of 120.
        int bottom = getWindow().getDecorView().getHeight() - rect.bottom;
        passwordInputDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, bottom);

    }

    /**
     * @描述 查询绿卡账户余额
     */
    private void queryAccountMoney(){
        // No parameters are sent; the reply is handled under QUERYACCOUTMONY.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt",null,this, QUERYACCOUTMONY,handler);
    }

    /**
     * @描述 充值到绿卡账户，如果绿卡的钱不够，则要调起支付宝SDK进行支付
     */
    private void startDepositForGreenAccount(){
        showLoadingDialog("请稍后...");
        DepositAccount depositAccount=new DepositAccount();
        depositAccount.amt=String.format("%.0f",depositAmount);
        // payAmt depends on fee and free from the fee query. Both are 0 if that reply has not
        // arrived yet, and then payAmt equals amt.
        depositAccount.payAmt=String.format("%.0f",(depositAmount+fee-free));
        depositAccount.payType="05";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountRecharge",depositAccount,this, REQUESTDEPOSIT,handler);
    }

    /**
     * The order string comes from the REQUESTDEPOSIT reply. payV2 runs on a new thread, and its
     * result map is handed back to the UI through the handler as PAYRESULT.
     */
    private void startAlipayToDeposit(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask payTask = new PayTask(AccountDepositPayActivity.this);
                Map<String, String> result = payTask.payV2(orderInfo,true);

                Message msg = handler.obtainMessage();
                msg.what = PAYRESULT;
                msg.obj = result;
                handler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * @描述 支付宝支付后，绿卡余额充足，调统一RPC接口，进行电子钱包充值
     */
    public String cardNum;//保存卡号
    public String cardType;//保存卡种
    public String password;//保存支付密码
    public double currentAmt;
    private void startNFCRecharge(){
        showLoadingDialog("请稍后...");
        NFCRechargePay nfcRechargePay=new NFCRechargePay();
        // The amount is converted from fen to yuan before formatting; currentAmt from the intent
        // is passed unconverted.
        nfcRechargePay.amt=ClutteredUtil.moneyTo12String(depositAmount/100.0,12);
        nfcRechargePay.payPwd=password;
        nfcRechargePay.cardCode = cardType;
        if ("01".equals(cardType)) {
            nfcRechargePay.cardNum = info_cash.getCardNum();
            // Only the first four characters of the regional code are sent for card type "01".
            nfcRechargePay.areaCode = info_cash.getRegionalCode().substring(0, 4);
            nfcRechargePay.mainCardCode = info_cash.getMainCardType();
            nfcRechargePay.childCardCode = info_cash.getChildCardType();
            nfcRechargePay.currentAmt=ClutteredUtil.moneyTo12String(currentAmt,12);
        } else if ("02".equals(cardType)) {
            nfcRechargePay.cardNum = info_wallet.getCardNum();
            nfcRechargePay.areaCode = info_wallet.getAreaNum();
            nfcRechargePay.mainCardCode = info_wallet.getMainCardType();
            nfcRechargePay.childCardCode = info_wallet.getChildCardType();
            nfcRechargePay.currentAmt=ClutteredUtil.moneyTo12String(currentAmt,12);
        } else if ("03".equals(cardType)) {
            // Card type "03" is sent with card code "02", while its other fields come from
            // info_jtwallet.
            nfcRechargePay.cardCode ="02";
            nfcRechargePay.cardNum = info_jtwallet.getCardNum();
            nfcRechargePay.areaCode = info_jtwallet.getAreaNum();
            nfcRechargePay.mainCardCode = info_jtwallet.getMainCardType();
            nfcRechargePay.childCardCode = info_jtwallet.getChildCardType();
            nfcRechargePay.currentAmt=ClutteredUtil.moneyTo12String(currentAmt,12);
        }
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.nfc.nfcRechargePay",nfcRechargePay,this, REQUESTNFC,handler);
    }
    /******************************************** Request Part   *********************************/

    /******************************************* Handle Part   ************************************/
    private Handler handler = new NBSMTRPCResultBaseHandler(this){
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler processes the message first; the switch below then acts on the
                // request code.
                super.handleMessage(msg);
                switch (msg.what){
                    case QUERYALIPAYFEE:
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            JSONObject alipayFeeJSONObject=(JSONObject)msg.obj;
                            if(RPCResultHelper.isSuccess(alipayFeeJSONObject)){
                                JSONObject receiveJSON=RPCResultHelper.getRPCResultDataJSON(alipayFeeJSONObject,JSONObject.class);
                                // Both values are in fen. A missing or non-numeric field makes
                                // parseFloat throw, and the catch below then leaves the fee UI
                                // unchanged.
                                fee=Float.parseFloat(receiveJSON.optString("payFee"));
                                free=Float.parseFloat(receiveJSON.optString("payFeeCut"));
                                dealDepositFeeAndButtonUI();
                            }else{
                                // A failed fee query closes the page once the user confirms the
                                // dialog.
                                DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, RPCResultHelper.getRPCResultMsgString(alipayFeeJSONObject), null,(view) -> finish());
                            }
                        }
                        break;
                    case REQUESTDEPOSIT:
                        // The loading dialog shown by startDepositForGreenAccount is dismissed
                        // before the result is checked, so it closes on failure too.
                        cancelLoadingDialog();
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            JSONObject depositJSONObject=(JSONObject)msg.obj;
                            if(RPCResultHelper.isSuccess(depositJSONObject)){
                                JSONObject receiveJSON=RPCResultHelper.getRPCResultDataJSON(depositJSONObject,JSONObject.class);
                                // The order string for the SDK is read from data inside alipayMap.
                                String orderInfo = receiveJSON.optJSONObject("alipayMap").optString("data");
                                startAlipayToDeposit(orderInfo);

                            }else{
                                DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, RPCResultHelper.getRPCResultMsgString(depositJSONObject), null,null);
                            }
                        }
                        break;
                    case PAYRESULT:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResultStatus();
                        // Code 9000 is toasted as success and 6001 as cancel, and both take the
                        // same follow-up path; any other status shows the SDK memo.
                        if (TextUtils.equals(resultInfo, "9000") || TextUtils.equals(resultInfo, "6001")) {
                            if (TextUtils.equals(resultInfo, "9000")) {
                                ToastUtil.showToast(getApplicationContext(),"支付成功");
                            }else{
                                ToastUtil.showToast(getApplicationContext(),"取消支付");
                            }
                            // The nfc flow re-queries the balance, and its reply triggers the NFC
                            // recharge. The green-account flow returns RESULT_OK and closes after
                            // a 1000 ms delay.
                            if("NFC".equalsIgnoreCase(depositPurpose)){
                                queryAccountMoney();
                            }else{
                                handler.postDelayed(()->{
                                    Intent intent = new Intent();
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                },1000);
                            }
                            hiddenSoftKeyboard();
                        }else{
                            // resultStatus 既不是9000也不是6001，提示支付结果信息
                            DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, payResult.getMemo(), null,null);
                        }
                        break;
                        //查询绿卡账户余额
                    case QUERYACCOUTMONY:
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            JSONObject accountMoneyJSONObject=(JSONObject)msg.obj;
                            if(RPCResultHelper.isSuccess(accountMoneyJSONObject)){
                                JSONObject receiveJSON=RPCResultHelper.getRPCResultDataJSON(accountMoneyJSONObject,JSONObject.class);
                                // An empty or missing amt is treated as a failed query rather than
                                // a zero balance.
                                String amt = receiveJSON.optString("amt", "");
                                if (!TextUtils.isEmpty(amt)){
                                    accountMoney = Float.parseFloat(amt);
                                    // The loading dialog stays up here; the REQUESTNFC branch does
                                    // not dismiss it before finishing or showing its error.
                                    startNFCRecharge();
                                }else{
                                    cancelLoadingDialog();
                                    DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, "查询账户余额失败", null,null);
                                }
                            }else{
                                cancelLoadingDialog();
                                DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, RPCResultHelper.getRPCResultMsgString(accountMoneyJSONObject), null,null);
                            }
                        }
                        break;
                    case REQUESTNFC:
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            JSONObject depositJSONObject=(JSONObject)msg.obj;
                            if(RPCResultHelper.isSuccess(depositJSONObject)){
                              JSONObject  resultJSON = RPCResultHelper.getRPCResultDataJSON(depositJSONObject,JSONObject.class);
                                // getString throws if rechargeRecordId is missing, and that
                                // failure is swallowed by the catch below.
                                String rechargeRecordId=resultJSON.getString("rechargeRecordId");
                              Intent intent=new Intent(AccountDepositPayActivity.this, SwipingToRechargeActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putString("cardNum",cardNum);
                                // The amount is passed as a yuan string from float division, e.g.
                                // 500 becomes "5.0".
                                bundle.putString("amt",depositAmount/100+"");
                                bundle.putString("cardType",cardType);
                                bundle.putString("rechargeRecordId",rechargeRecordId);
                                // The eWalletIsAllEnable flag is forwarded only for card type
                                // "02".
                                if(cardType.equals("02")){
                                    bundle.putBoolean("eWalletIsAllEnable",eWlletIsAllEnable);
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }else{
                                DialogsHelper.showEnsureDialog(AccountDepositPayActivity.this, RPCResultHelper.getRPCResultMsgString(depositJSONObject), null,(view) -> finish());
                            }
                        }
                        break;


                }
            } catch (Exception e) {
                // Any exception from a branch, such as a parse failure, is printed and the message
                // is dropped.
                e.printStackTrace();
            }
        }
    };
    /******************************************* Handle Part   ************************************/
}
