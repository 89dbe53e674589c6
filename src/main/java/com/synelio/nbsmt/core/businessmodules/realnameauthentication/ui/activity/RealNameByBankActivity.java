/*
 * Completes real-name authentication with a bank card. The name and ID number arrive as intent
 * extras and are shown for display; the user enters a bank card number and submits, which sends a
 * bank-card auth RPC along with the stored mobile number. On success the handler stores the
 * returned real-name level and name, shows the server message, and after one second returns
 * RESULT_OK. On failure it resets the stored level and name and shows the message in a dialog. A
 * separate toggle masks or shows the ID number.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OperationBankRealNametAuthRequset;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

public class RealNameByBankActivity extends NBSMTPageBaseActivity {
    TextView pageTitle ;
    ImageView img_realman_eyes;
    TextView ed_realman_idumber;
    TextView ed_realman_name;
    EditText ed_realname_cardno;


    /**
     * Tracks whether the ID number is masked. Starting at false matches initView, which shows the
     * number in plain text.
     */
    private boolean isHidden  = false;
    /**
     * Passed with the RPC and compared with msg.what in the handler to pick out this reply.
     */
    private final int REQUESTREALNAMEBYBANK = 99 ;
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {

                // The base handler sees every message before the switch below.
                super.handleMessage(msg);

                switch (msg.what) {
                    case REQUESTREALNAMEBYBANK:
                        RealNameByBankActivity.this.cancelLoadingDialog();
                        // Messages that fail this check are dropped without any dialog.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            // 是否调用成功
                            JSONObject JsonResult = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(JsonResult)) {
                                JSONObject jData = RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class);
                                // Missing keys fall back to level 0 and an empty name.
                                AppSpecializedInfoStoreManager.setRealNameLevel(jData.optInt("realNameLevel",0));
                                AppSpecializedInfoStoreManager.setUserRealName(jData.optString("realName",""));
                                ToastUtil.showToast(RealNameByBankActivity.this,RPCResultHelper.getRPCResultMsgString(JsonResult));
                                // Closing is delayed by 1000 ms, so the toast appears while the
                                // page is still open. The lambda is posted to this same handler
                                // and runs on its thread.
                                handler.postDelayed(() -> RealNameByBankActivity.this.finishSelfWithPreProcessRealNameActivity(), 1000);

                            } else {
                                // On failure the stored level and name are cleared, whatever they
                                // held before.
                                AppSpecializedInfoStoreManager.setRealNameLevel(0);
                                AppSpecializedInfoStoreManager.setUserRealName("");
                                DialogsHelper.showEnsureDialog(RealNameByBankActivity.this,RPCResultHelper.getRPCResultMsgString(JsonResult), null ,null);
                            }

                        }
                        break;
                }

            } catch (Exception e) {
                // Any exception while reading the reply is printed and swallowed, leaving the page
                // as it is.
                e.printStackTrace();
            }
        }
    };
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_realman_bank);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("实名认证");
        initView();
    }

    private void initView(){
        String realName = getIntent().getStringExtra("name");
        String cardNumber = getIntent().getStringExtra("card");

        // Starts in the shown state, consistent with isHidden being false.
        img_realman_eyes.setImageResource(R.mipmap.eyes_open);
        ed_realman_idumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        if(!NullStringVerifyUtil.isNullString(realName))
            ed_realman_name.setText(realName);
        if(!NullStringVerifyUtil.isNullString(cardNumber))
            ed_realman_idumber.setText(cardNumber);

    }

    public void onClick(View vID){
        switch (vID.getId()) {
            case R.id.ll_realman_eyes:
                // Each click flips between masked (password transformation) and plain display. A
                // transformation changes only what is drawn, not the text that getText returns.
                if(!isHidden) {
                    img_realman_eyes.setImageResource(R.drawable.new_eyeclose);
                    ed_realman_idumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHidden = true;
                }
                else {
                    img_realman_eyes.setImageResource(R.mipmap.eyes_open);
                    ed_realman_idumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHidden = false;
                }
                break;
            case R.id.img_tgk:
                DialogsHelper.showEnsureDialog(this,"只能使用用户本人的银行卡进行实名认证", null ,null);
                break;
            // The submit case is the last one, so no break is needed after it.
            case R.id.realname_commit:
                requestRealNameByBank();

        }
    }

    private void requestRealNameByBank(){
        // An empty card number is rejected before any other check.
        if(NullStringVerifyUtil.isNullString(ed_realname_cardno.getText())){
            DialogsHelper.showEnsureDialog(this,"请输入银行卡号", null ,null);
            return;
        }
        String realname = ed_realman_name.getText().toString();
        // Reads the ID view's actual text, so masking it does not change what is sent.
        String idcard = ed_realman_idumber.getText().toString();
        String bankcardno = ed_realname_cardno.getText().toString();
        // isNumeric is the only format check made on the card number before sending.
        if(!NumberFormatVerifyUtil.isNumeric(bankcardno)){
            DialogsHelper.showEnsureDialog(this,"请输入正确的银行卡号", null ,null);
            return;
        }

        //请求实名认证
        OperationBankRealNametAuthRequset operationBankRealNametAuthRequset = new OperationBankRealNametAuthRequset();
        operationBankRealNametAuthRequset.idCard = idcard ;
        operationBankRealNametAuthRequset.bankCard = bankcardno ;
        operationBankRealNametAuthRequset.mobile = AppSpecializedInfoStoreManager.getUserMobileNumber() ;
        operationBankRealNametAuthRequset.name = realname ;
        // The reply comes back to handler with msg.what equal to REQUESTREALNAMEBYBANK.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.bankCardAuth",operationBankRealNametAuthRequset,this,REQUESTREALNAMEBYBANK,handler);

    }

    private void finishSelfWithPreProcessRealNameActivity() {
        Intent intent = new Intent();
        // RESULT_OK is what callers check before closing themselves, as PreProcessRealNameActivity
        // does in its onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
