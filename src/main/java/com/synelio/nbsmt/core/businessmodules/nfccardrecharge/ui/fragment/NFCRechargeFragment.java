/*
 * Lets the user pick one of four preset recharge amounts for an NFC card and, on confirm, checks
 * the card against the hosting NFCCardOperationActivity before opening AccountDepositPayActivity.
 * Each onResume asks the server for the account balance through NetworkRequestManager. The reply
 * arrives on the handler built in onFinishBindView, which stores it in accountMoney for the
 * payment screen. The handler also accepts a maximum-deposit reply into maxDepositValue. onClick
 * changes depositAmount and the highlighted button together, so the highlighted button always
 * matches the amount sent.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositPayActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.NFCCardOperationActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

import butterknife.OnClick;

public class NFCRechargeFragment extends NBSMTPageBaseFragment {

    TextView tweentyButton;
    TextView fiveButton;
    TextView hundredButton;
    TextView twohundredButton;
    /**
     * Starts at 500 fen (5 yuan), matching the button highlighted in onFinishBindView.
     */
    private float depositAmount = 500;//充值金额,单位分
    private NFCCardOperationActivity activity;
    private float accountMoney = 0;//账户余额
    private String maxDepositValue = "100000";//充值上限
    /**
     * The first and third codes tag RPC replies in the handler; REQUESTPAY is the request code for
     * the payment activity.
     */
    private final int QUERYACCOUTMONY = 99, REQUESTPAY = 98, REQUESTMAXDEPOSITVALUE = 96;
    private Handler handler;

    private Handler createHandler() {
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler runs first; any exception below, such as a non-numeric amt, is
                // printed and the message dropped, so the fields keep their previous values.
                super.handleMessage(msg);
                switch (msg.what) {
                    case QUERYACCOUTMONY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                JSONObject dataJsonObj = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                                String amt = dataJsonObj.optString("amt", "");//账户余额
                                // An empty or missing amt leaves accountMoney unchanged, so it
                                // stays 0 until a balance arrives.
                                if (!TextUtils.isEmpty(amt)) {
                                    accountMoney = Float.parseFloat(amt);
                                }

                            }
                        }
                        break;
                    case REQUESTMAXDEPOSITVALUE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {

                                // The whole result data is taken as a string and stored without
                                // parsing.
                                maxDepositValue = RPCResultHelper.getRPCResultDataJSON(jsonObject, String.class);

                            }//end if isSuccess
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    }

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup pageContentContainer, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_recharge);
    }

    @Override
    protected void onFinishBindView() {
        handler = createHandler();
        activity = (NFCCardOperationActivity) getActivity();
        // Highlights the five button at start, in step with the default depositAmount of 500.
        showBtnEffect(fiveButton, tweentyButton, hundredButton, twohundredButton);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment screen re-reads the balance.
        queryAccountMoney();
    }


    /**
     * 改变Button背景色
     */
    private void showBtnEffect(TextView onTextView, TextView offTextView1, TextView offTextView2, TextView offTextView3) {
        onTextView.setBackgroundResource(R.mipmap.money_on);
        offTextView1.setBackgroundResource(R.mipmap.money_off);
        offTextView2.setBackgroundResource(R.mipmap.money_off);
        offTextView3.setBackgroundResource(R.mipmap.money_off);
    }

    @OnClick({R.id.fiveButton, R.id.tweentyButton, R.id.onehundredButton, R.id.twohundredButton, R.id.confirmButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                doDepositAccount();
                break;
            // Amounts are in fen: 500, 2000, 10000 and 20000 are 5, 20, 100 and 200 yuan.
            case R.id.fiveButton:
                depositAmount = 500f;
                showBtnEffect(fiveButton, tweentyButton, hundredButton, twohundredButton);
                break;
            case R.id.tweentyButton:
                depositAmount = 2000f;
                showBtnEffect(tweentyButton, fiveButton, hundredButton, twohundredButton);
                break;
            case R.id.onehundredButton:
                depositAmount = 10000f;
                showBtnEffect(hundredButton, fiveButton, tweentyButton, twohundredButton);
                break;
            case R.id.twohundredButton:
                depositAmount = 20000f;
                showBtnEffect(twohundredButton, fiveButton, tweentyButton, hundredButton);
                break;
        }
    }

    /***
     * 查询账户余额
     */
    private void queryAccountMoney() {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt", null, getActivity(), QUERYACCOUTMONY,
                handler);

    }


    private void doDepositAccount() {
        // Only cards whose pay tag is exactly "01" can be recharged; a null tag also fails this
        // check.
        if(!"01".equals(activity.whiteCardInfo.getPayTag())){
            DialogsHelper.showEnsureDialog(
                    getActivity(),
                    "对不起，不支持该卡片充值",
                    null, null);
            return;
        }

        // depositAmount/100 converts fen to the unit of money and getPayTop. For example, money of
        // 950.5 plus 10000 fen gives 1050.5, which exceeds a top of "1000", so the dialog shows
        // and nothing is launched. getPayTop must parse as a number.
        if (activity.money+(double)depositAmount/100>Double.parseDouble(activity.whiteCardInfo.getPayTop())){

            DialogsHelper.showEnsureDialog(
                    getActivity(),
                    "超过卡片"+activity.whiteCardInfo.getPayTop()+"元充值上限",
                    null, null);
            return;
        }

        Intent intent = new Intent(getActivity(), AccountDepositPayActivity.class);
        Bundle bundle=activity.bundle;
        intent.putExtra("depositAmount", depositAmount);
        intent.putExtra("currentAmt", activity.money);
        intent.putExtra("depositPurpose", "nfc");
        intent.putExtra("accountMoney", accountMoney);
        intent.putExtra("cardType", activity.cardType);
        intent.putExtra("cardNum", activity.cardNum);
        // Added last, so any key in the activity's bundle with the same name replaces the extras
        // set above.
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUESTPAY);

    }

}
