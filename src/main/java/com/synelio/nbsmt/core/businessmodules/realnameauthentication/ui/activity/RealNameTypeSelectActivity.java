/*
 * Lets the user pick one of three real-name checks and closes with RESULT_OK once a check
 * succeeds. The bank choice opens RealNameByBankActivity for a result. The operator choice sends a
 * single RPC. The Alipay choice first requests a createUrl and bizNo and opens Alipay with that
 * URL; on the next onResume it sends bizNo back to fetch the outcome. Every RPC answers through
 * one handler, which switches on the request code, stores the returned real-name level and name,
 * and finishes after a short delay. Every path uses the name and card extras of the intent that
 * launched this page.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetAuthenticationUrl;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OauthResult;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OperationBankRealNametAuthRequset;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class RealNameTypeSelectActivity extends NBSMTPageBaseActivity {


    @BindView(R.id.pageTitle)
    TextView pageTitle;

    /**
     * Order number from the Alipay init response. checkAlipayVerificationResult sends it back, so
     * the init answer must be handled before the check runs.
     */
    private String bizNo = null;

    /**
     * Stays null until an Alipay init succeeds. It then holds the returned URL, or an empty string
     * if the response has none. onResume requires it to be non-null before checking a result.
     */
    private String createUrl = null;

    /**
     * Set just before Alipay is opened and cleared in onResume, so only the first resume after
     * that launch triggers a result check.
     */
    private boolean callbackFromAlipay = false;

    /**
     * Request codes 97 to 99 come back as msg.what in handler and choose its branch, so they must
     * stay distinct. 96 is the startActivityForResult code for the bank page.
     */
    private final int VERIFYBYOPERATION = 99;

    private final int CHECKALIPAYVERIFICATIONRESULT = 98;

    private final int verifyByAlipay = 97;

    private final int REQUESTREALNAMEBYBANKACTIVITY = 96;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_realnametypeselect);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("\u5b9e\u540d\u8ba4\u8bc1");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so later resumes do not send the check again. A
        // check that fails is not retried automatically.
        if (createUrl != null && callbackFromAlipay)//从支付宝跳回
        {
            showLoadingDialog("\u8bf7\u7a0d\u540e...");
            callbackFromAlipay = false;
            checkAlipayVerificationResult();
        }

    }

    /**
     * The two RPC paths show a loading dialog here. Each handler branch cancels that dialog as
     * soon as its answer arrives.
     */
    @OnClick({R.id.rl_realnamebybank, R.id.rl_realnamebyoperation, R.id.rl_realnamebyzfb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_realnamebybank:
                // Forwards the same name and card extras this page received. The outcome returns
                // through onActivityResult.
                Intent intent = getForwardIntent(this, RealNameByBankActivity.class);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("card", getIntent().getStringExtra("card"));
                startActivityForResult(intent,REQUESTREALNAMEBYBANKACTIVITY);
                break;
            case R.id.rl_realnamebyoperation:
                showLoadingDialog("\u8bf7\u7a0d\u540e...");
                verifyByOperation();
                break;
            case R.id.rl_realnamebyzfb:
                showLoadingDialog("\u8bf7\u7a0d\u540e...");
                verifyByAlipay();
                break;
        }
    }


    private void verifyByOperation() {
        OperationBankRealNametAuthRequset requset = new OperationBankRealNametAuthRequset();
        requset.name = getIntent().getStringExtra("name");
        requset.idCard = getIntent().getStringExtra("card");
        requset.mobile = AppSpecializedInfoStoreManager.getUserMobileNumber();
        // Sends name, card and the stored mobile number. The answer reaches handler with msg.what
        // VERIFYBYOPERATION.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.threeEleAuth", requset, this, VERIFYBYOPERATION, handler);
    }

    /**
     * 校验支付宝认证校验结果(回掉)
     */
    private void checkAlipayVerificationResult() {
        OauthResult result = new OauthResult();
        result.name = getIntent().getStringExtra("name");
        result.idCard = getIntent().getStringExtra("card");
        result.mobile = AppSpecializedInfoStoreManager.getUserMobileNumber();
        // bizNo is the value saved from the init response. It is still null if no init has
        // succeeded in this activity instance.
        result.bizNo = bizNo;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.usercenter.alipayRealNameReuslt", result, this, CHECKALIPAYVERIFICATIONRESULT, handler);
    }

    /**
     * 支付宝实名认证
     */
    private void verifyByAlipay() {
        GetAuthenticationUrl auth = new GetAuthenticationUrl();
        auth.name = getIntent().getStringExtra("name");
        auth.idCard = getIntent().getStringExtra("card");
        auth.mobile = AppSpecializedInfoStoreManager.getUserMobileNumber();
        auth.returnUrl = NBSmtConstants.ALIPAYREALNAMERETURNURL;
        // The response branch verifyByAlipay (97) saves createUrl and bizNo, then launches Alipay.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.usercenter.alipayRealNameInit", auth, this, verifyByAlipay, handler);
    }


    /**
     * 调起支付宝
     */
    private void callAlipayForVerification(String url) {

        // If Alipay is installed, the URL is percent-encoded and passed as a single query value of
        // an alipays: link. Otherwise a confirm dialog offers to open the Alipay mobile site in a
        // browser.
        if (AppStatusUtil.isAliPayInstalled(this))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
        }else
        {
            DialogsHelper.showEnsureDialog(this, "\u662f\u5426\u4e0b\u8f7d\u5e76\u5b89\u88c5\u652f\u4ed8\u5b9d\u5b8c\u6210\u8ba4\u8bc1?", null, null, null,
                    view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.alipay.com"))));
        }

    }



    /**
     * One handler serves all three RPCs. An exception while reading a response, such as a null
     * data object, is printed and dropped. The loading dialog has already been cancelled by then,
     * so no message appears.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case VERIFYBYOPERATION:
                        cancelLoadingDialog();
                        // A message that fails isEffectiveMessage only dismisses the dialog;
                        // nothing is stored and nothing is shown.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                JSONObject obj = RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class);
                                // A missing realNameLevel is stored as 0, and a missing realName
                                // as an empty string.
                                int level = obj.optInt("realNameLevel", 0);
                                AppSpecializedInfoStoreManager.setRealNameLevel(level);
                                AppSpecializedInfoStoreManager.setUserRealName(obj.optString("realName", ""));
                                ToastUtil.showToast(RealNameTypeSelectActivity.this, RPCResultHelper.getRPCResultMsgString(json));
                                // Waits 1000 ms so the toast appears before the page returns
                                // RESULT_OK and closes.
                                handler.postDelayed(() -> finishSelfWithPreProcessRealNameActivity(),
                                        1000);

                            } else {
                                // On failure the stored level and name are reset to 0 and an empty
                                // string, so an earlier success does not survive a rejected check.
                                AppSpecializedInfoStoreManager.setRealNameLevel(0);
                                AppSpecializedInfoStoreManager.setUserRealName("");
                                DialogsHelper.showEnsureDialog(RealNameTypeSelectActivity.this, RPCResultHelper.getRPCResultMsgString(json), null, null);
                            }
                        }
                        break;
                    // Uses the same success and failure handling as VERIFYBYOPERATION, here for
                    // the Alipay outcome requested from onResume.
                    case CHECKALIPAYVERIFICATIONRESULT:
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                JSONObject obj = RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class);
                                int level = obj.optInt("realNameLevel", 0);
                                AppSpecializedInfoStoreManager.setRealNameLevel(level);
                                AppSpecializedInfoStoreManager.setUserRealName(obj.optString("realName", ""));
                                ToastUtil.showToast(RealNameTypeSelectActivity.this, RPCResultHelper.getRPCResultMsgString(json));
                                handler.postDelayed(() -> finishSelfWithPreProcessRealNameActivity(),
                                        1000);
                            } else {
                                AppSpecializedInfoStoreManager.setRealNameLevel(0);
                                AppSpecializedInfoStoreManager.setUserRealName("");
                                DialogsHelper.showEnsureDialog(RealNameTypeSelectActivity.this, RPCResultHelper.getRPCResultMsgString(json), null, null);
                            }
                        }

                        break;
                    case verifyByAlipay:
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                JSONObject obj = RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class);
                                // The defaults keep createUrl non-null after any successful init,
                                // so onResume runs the check even when the URL is empty.
                                createUrl = obj.optString("createUrl", "");
                                bizNo = obj.optString("bizNo", "");
                                //改变标志位
                                callbackFromAlipay = true;
                                // The flag is set before Alipay is launched, even when Alipay is
                                // not installed. The next onResume, such as one after visiting the
                                // download site, then runs the check with this bizNo.
                                callAlipayForVerification(createUrl);
                            } else {
                                // An init failure leaves createUrl, bizNo and the flag unchanged.
                                DialogsHelper.showEnsureDialog(RealNameTypeSelectActivity.this, RPCResultHelper.getRPCResultMsgString(json), null, null);
                            }
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this page, because requestCode is not checked. The bank page is the
        // only activity started for a result here.
        if (resultCode == RESULT_OK)
        {
            finishSelfWithPreProcessRealNameActivity();
        }
    }

    /**
     * 返回成功结果并关闭当前页面
     */
    private void finishSelfWithPreProcessRealNameActivity()
    {
        // The returned Intent is empty, so RESULT_OK is the only signal. The level and name are
        // kept only in AppSpecializedInfoStoreManager.
        setResult(RESULT_OK,new Intent());
        finish();
    }
}
