/*
 * Lets the user pick one of four preset deposit amounts and then opens AccountDepositPayActivity
 * to pay it. When the page is bound, it requests a tip text and the maximum total balance. It
 * requests the current balance on every resume, so the balance stays current after returning from
 * payment. All three RPC replies arrive on one handler and are told apart by msg.what. On confirm,
 * the current balance plus the chosen amount is checked against the limit. The limit is divided by
 * 100 and shown in yuan, so these amounts are held in hundredths of a yuan.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetNBCardSceneDictionTip;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

/**
 * 账户充值主界面
 */


public class AccountDepositMainActivity extends NBSMTPageBaseActivity{
	
	
	@BindView(R.id.pageTitle)
	TextView pageTitle;
	/**
	 * 充值金额提示
	 */
	@BindView(R.id.depositTip)
	TextView depositTip;



	
	@BindView(R.id.fiveButton)
	Button fiveButton;
	@BindView(R.id.tweentyButton)
	Button tweentyButton;
	@BindView(R.id.onehundredButton)
	Button onehundredButton;
	
	@BindView(R.id.twohundredButton)
	Button twohundredButton;
	
	/**
	 * The default of 500 matches fiveButton, which onFinishBindView highlights first.
	 */
	private float depositAmount = 500;
	/**
	 * The balance stays 0 until the balance query succeeds, so a confirm before that checks only
	 * the chosen amount against the limit.
	 */
	private float accountMoney = 0;
	/**
	 * These codes tag each async request so the handler can tell the replies apart. REQUESTPAY is
	 * used only as the startActivityForResult request code.
	 */
	private final int QUERYACCOUTMONY = 99;
	private final int REQUESTPAY = 98;
	private final int REQUESTDEPOSITTIP = 97;
	private final int REQUESTMAXDEPOSITVALUE = 96;
	/**最大充值金额*/
	private String maxDepositValue = "100000";

	@Override
	protected ViewGroup onInitContentView() {
		return inflateViewGroup(this, R.layout.activity_accountdeposit);
	}

	@Override
	protected void onFinishBindView() {
		pageTitle.setText("充值");
		showBtnEffect(fiveButton,tweentyButton,onehundredButton,twohundredButton);
		getDepositRefundTip();
		getMaxDepositValue();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//请求存款总额数据
		queryAccountMoney();
	}

	private void queryAccountMoney() {
		NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt", null, this, QUERYACCOUTMONY, handler);
	}
	
	/**
	 * The first button gets the selected background and the other three the unselected one, so
	 * each case must pass its own button first.
	 */
	private void showBtnEffect(Button target,Button otherBtn_1,Button otherBtn_2,Button otherBtn_3){
		target.setBackgroundResource(R.mipmap.money_on);
		otherBtn_1.setBackgroundResource(R.mipmap.money_off);
		otherBtn_2.setBackgroundResource(R.mipmap.money_off);
		otherBtn_3.setBackgroundResource(R.mipmap.money_off);
	}
	

	@OnClick({R.id.fiveButton,R.id.tweentyButton,R.id.twohundredButton,R.id.onehundredButton,R.id.confirmButton})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fiveButton:
				this.depositAmount = 500f;
				showBtnEffect(fiveButton,tweentyButton,onehundredButton,twohundredButton);
				break;

			case R.id.tweentyButton:
				this.depositAmount = 2000f;
				showBtnEffect(tweentyButton,fiveButton,onehundredButton,twohundredButton);
				break;
			case R.id.onehundredButton:
			this.depositAmount = 10000f;
				showBtnEffect(onehundredButton,fiveButton,tweentyButton,twohundredButton);
				break;
			case R.id.twohundredButton:
				this.depositAmount = 20000f;
				showBtnEffect(twohundredButton,fiveButton,tweentyButton,onehundredButton);
				break;
			case R.id.confirmButton:
				doDepositAccount();
				break;
		
			default:
				break;
		}
	}

	private void doDepositAccount() {
		// With the default limit of 100000, a balance of 99000 plus 2000 gives 101000, which is
		// over the limit, so the dialog shows 1000 元 and nothing is opened. A total equal to the
		// limit passes.
		if((accountMoney + depositAmount)>Double.parseDouble(maxDepositValue)){
			DialogsHelper.showEnsureDialog(this, "总金额上限不能超过" + String.format("%.0f",Double.parseDouble(maxDepositValue)/100) + "元", null, null);
			return;
		}
		Intent intent = new Intent(AccountDepositMainActivity.this,AccountDepositPayActivity.class);
		intent.putExtra("depositAmount", depositAmount);
		startActivityForResult(intent, REQUESTPAY);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any child result of RESULT_OK closes this page, while a
		// cancel keeps it open with the same selection.
		if(resultCode == RESULT_OK){
			finish();
		}
	}
	
	/**
	 * The whole switch is in a try block, so a bad reply (a cast, a null or a parse error) is
	 * printed and dropped, and the previous balance, tip and limit stay as they were.
	 */
	private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
        	try {
        		super.handleMessage(msg);
        		switch (msg.what) {
				case QUERYACCOUTMONY:
					if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject response = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(response)) {
                            JSONObject data = RPCResultHelper.getRPCResultDataJSON(response, JSONObject.class);
                            String amt = data.optString("amt", "");
                            // An empty amt keeps the previous balance, while a non-numeric amt
                            // throws into the catch below.
                            if(!TextUtils.isEmpty(amt)){
                            	AccountDepositMainActivity.this.accountMoney = Float.parseFloat(amt);
                            }
                        }
                    }
					break;
				case REQUESTDEPOSITTIP:
					 if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
	                        JSONObject response = (JSONObject) msg.obj;
	                        if (RPCResultHelper.isSuccess(response)) {
	                            String rpcResultDataJSON = RPCResultHelper.getRPCResultDataJSON(response, String.class);
	                            // An empty tip hides the label. A failed request changes nothing,
	                            // so the label keeps its layout visibility.
	                            if(!TextUtils.isEmpty(rpcResultDataJSON)){
	                            	depositTip.setVisibility(View.VISIBLE);
	                            	depositTip.setText(rpcResultDataJSON);
	                            }else{
	                            	depositTip.setVisibility(View.GONE);
	                            }
	                        }
	                 }
					break;

				case REQUESTMAXDEPOSITVALUE:
					if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
						JSONObject response = (JSONObject) msg.obj;
						if (RPCResultHelper.isSuccess(response)) {
							// Kept as the returned string and parsed again on each confirm.
							// A value that does not parse throws here and keeps the previous limit.
							String value = RPCResultHelper.getRPCResultDataJSON(response, String.class) ;
							Double.parseDouble(value);
							maxDepositValue = value;
						}
					}
					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    };

	public void getDepositRefundTip(){
		// The tip and the limit use the same RPC with different dictionary keys, and their replies
		// are told apart only by the request code.
		GetNBCardSceneDictionTip getNBCardSceneDictionTip = new GetNBCardSceneDictionTip("depositTip");
		NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.dictionariesList", getNBCardSceneDictionTip, this, REQUESTDEPOSITTIP,handler);
	}
	public void getMaxDepositValue(){
		GetNBCardSceneDictionTip getNBCardSceneDictionTip = new GetNBCardSceneDictionTip("maxDepositValue");
		NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.dictionariesList", getNBCardSceneDictionTip, this, REQUESTMAXDEPOSITVALUE,handler);
	}
}
