/*
 * Collects a bank card number and a phone number, checks them locally, and then binds the card in
 * two steps. First, a server RPC returns contract parameters. Second, setPayContact hands those
 * parameters to CommonApi.SetPayContact, and on success the returned PayContext URL opens in a web
 * view. At startup the screen requests the real-name info that fills the name and ID fields. It
 * also requests the return URL kept in NBSmtConstants.SUBWAYOPENRETURNURL, which SetPayContact
 * reads later. All three RPC replies arrive on one handler, sorted by request code, and each
 * outcome of the second step is posted as a SubwayEvent.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PayContractResponse;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.BankNumberSplitUtil;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayKeyValueRecordUtil;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetNBCardSceneDictionTip;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.SubwayPayContract;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.selsarel.sdk.CommonApi;
import com.selsarel.sdk.util.http.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SubwayAddBankActivity extends NBSMTPageBaseActivity {


    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.certificateType)
    TextView certificateType;
    @BindView(R.id.bankNum)
    EditText bankNum;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.certificateNum)
    TextView certificateNum;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.payTypeContainer)
    LinearLayout payTypeContainer;

    /**
     * Read from the launching intent. When true, the screen uses the verification title and shows
     * the pay-type section; otherwise it uses the add-card title and hides that section.
     */
    boolean isFirstOpenSubway = false;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_subway_addbank);
    }

    @OnClick(R.id.confirmButton)
    public void onClick(View view){
        if (view.getId() == R.id.confirmButton){
            doAddBank();
        }
    }


    private void doAddBank(){
        // Spaces are removed before validation, so a number typed as "6222 0200 1234" is checked
        // and sent as "622202001234".
        String bankAccount = bankNum.getText().toString().replaceAll(" ", "");
        // The checks run in order and stop at the first failure, each showing one dialog: empty
        // card, non-numeric card, empty phone, then a phone that is not 11 characters.
        if (NullStringVerifyUtil.isNullString(bankAccount)){
            DialogsHelper.showEnsureDialog(this, "银行卡号不能为空", null, null);
            return;
        }
        if (!NumberFormatVerifyUtil.isNumeric(bankAccount)){
            DialogsHelper.showEnsureDialog(this, "请输入正确的银行卡号", null, null);
            return;
        }
        if (NullStringVerifyUtil.isNullString(mobile.getText().toString())){
            DialogsHelper.showEnsureDialog(this, "手机号不能为空", null, null);
            return;
        }
        // Length is measured after trim, so " 12345678901 " passes and a 10-character entry fails.
        // The characters themselves are not checked to be digits.
        if (mobile.getText().toString().trim().length() != 11){
            DialogsHelper.showEnsureDialog(this, "请输入正确的手机号", null, null);
            return;
        }

        // Starts the first step. The reply comes back to the handler under REQUESTSETPAYCONTACT.
        requestSetPayContact(bankAccount.trim(), mobile.getText().toString().trim());

    }


    private void requestSetPayContact(String bankAccount, String phone) {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.subway.getPayContractParams",
                new SubwayPayContract(bankAccount, phone), this, REQUESTSETPAYCONTACT, handler);
    }


    /**
     * Receives all three RPC replies. The base handler's handleMessage runs first, and any
     * exception while reading a reply is caught and printed rather than thrown.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    // On success, the returned string becomes the global return URL that
                    // setPayContact later passes to SetPayContact. On failure, the global keeps
                    // whatever it held before.
                    case REQUESTSUBWAYADDBANKRETURNURL:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseObject = (JSONObject)msg.obj;
                            if (RPCResultHelper.isSuccess(responseObject)) {
                                NBSmtConstants.SUBWAYOPENRETURNURL = RPCResultHelper.getRPCResultDataJSON(responseObject, String.class);
                            }
                        }
                        break;
                    // First step of the bind: the contract parameters are parsed into
                    // PayContractResponse and passed on to the second step. Nothing follows if the
                    // reply is unsuccessful.
                    case REQUESTSETPAYCONTACT:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseObject = (JSONObject)msg.obj;
                            if (RPCResultHelper.isSuccess(responseObject)) {
                                PayContractResponse payContractResponse = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(responseObject, JSONObject.class).toString(), PayContractResponse.class);
                                setPayContact(payContractResponse);
                            }
                        }
                        break;
                    case REQUESTREALNAMEINFO:
                        // The loading dialog opened by requestRealNameInfo closes before the
                        // message is checked, so it also closes for empty or failed replies.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject responseObject = (JSONObject)msg.obj;
                            if (RPCResultHelper.isSuccess(responseObject)) {
                                JSONObject realNameObject = RPCResultHelper.getRPCResultDataJSON(responseObject, JSONObject.class);
                                // Missing keys fall back to empty text rather than null.
                                realName.setText(realNameObject.optString("realName", ""));
                                certificateNum.setText(realNameObject.optString("idCard", ""));
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Request codes that tag each RPC so the shared handler can tell the replies apart. They must
     * stay distinct.
     */
    private final int REQUESTREALNAMEINFO = 99;
    private final int REQUESTSETPAYCONTACT = 98;
    private final int REQUESTSUBWAYADDBANKRETURNURL = 97;

    @Override
    protected void onFinishBindView() {
        isFirstOpenSubway = getIntent().getBooleanExtra("isFirstOpenSubway", false);
        if (isFirstOpenSubway){
            pageTitle.setText("信息验证");
            payTypeContainer.setVisibility(View.VISIBLE);
        }else {
            pageTitle.setText("添加银行卡");
            payTypeContainer.setVisibility(View.GONE);
        }
        // Both startup requests are asynchronous, so their replies can arrive in either order.
        setBankNumInputStyle();
        requestRealNameInfo();
        getSubwayAddBankReturnURL();
    }


    public void setBankNumInputStyle(){
        BankNumberSplitUtil.split(bankNum);
    }


    private void requestRealNameInfo() {
        showLoadingDialog("请稍后...");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.realNameInfo", null,
                this, REQUESTREALNAMEINFO, handler);
    }


    /**
     * Builds two copies of the contract data. biz uses the key spellings sent to SetPayContact.
     * logJSON uses lower-camel keys and is attached to the SubwayEvent posted for either outcome.
     */
    private void setPayContact(PayContractResponse response) {
        JSONObject biz = new JSONObject();
        try {
            biz.put("AccountNumber", response.accountNumber);
            biz.put("CertifiTp", response.certifiTp);
            biz.put("CertifiId", response.certifiId);
            biz.put("PhoneNumber", response.phoneNumber);
            biz.put("CustomerName", response.customerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject logJSON = new JSONObject();
        try {
            logJSON.put("accountNumber", response.accountNumber);
            logJSON.put("certifiTp", response.certifiTp);
            logJSON.put("certifiId", response.certifiId);
            logJSON.put("phoneNumber", response.phoneNumber);
            logJSON.put("customerName", response.customerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFailure and onSuccess move their UI work onto runOnUiThread, so they are not assumed
        // to run on the main thread.
        CommonApi.SetPayContact("23", NBSmtConstants.SUBWAYOPENRETURNURL, biz.toString(), new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                // The failure event carries logJSON combined by SubwayEvent.appendFailDetail with
                // the error number and message. It is posted before the dialog is shown.
                JSONObject failJSON = SubwayEvent.appendFailDetail(logJSON, errorNo, errorMsg);
                EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYADDBANK, false, failJSON));
                runOnUiThread(() -> {
                    DialogsHelper.showEnsureDialog(SubwayAddBankActivity.this, errorMsg, null, null);
                });

            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    // If obj's text does not parse as JSON, the exception is caught and printed,
                    // and the screen neither navigates nor posts an event.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    final String url = jsonObject.optString("PayContext");
                    // Stored in a shared static before the thread switch, so it is already set
                    // when the web view opens.
                    SubwayKeyValueRecordUtil.openRecordGuid = jsonObject.optString("OpenRecordGuid");
                    runOnUiThread(() -> {
                        // On success the event is posted, the web view opens with the returned
                        // URL, and this screen finishes so that going back does not return to the
                        // form.
                        EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYADDBANK, true, logJSON));
                        startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityRawDataIntent(SubwayAddBankActivity.this, "绑定银行卡", url));
                        finish();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getSubwayAddBankReturnURL() {
        // Asks the dictionary service for the subwayAddBankReturnURL entry. The reply is handled
        // under REQUESTSUBWAYADDBANKRETURNURL.
        GetNBCardSceneDictionTip getNBCardSceneDictionTip = new GetNBCardSceneDictionTip("subwayAddBankReturnURL");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.dictionariesList", getNBCardSceneDictionTip,
                this, REQUESTSUBWAYADDBANKRETURNURL, handler);
    }
}
