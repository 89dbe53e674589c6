/*
 * Lets the user choose a six-digit payment password and sends it in the green-account activation
 * RPC. The click handler checks the input, shows a loading dialog and posts the request with a
 * request code and the handler. After the base class's own processing, the handler matches that
 * code and closes the dialog. On success it toasts the server message and finishes the page;
 * otherwise it shows the message in a dialog. The handler field serves both as the RPC callback
 * and as the scheduler for the delayed finish.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.RequestGreenAccountActive;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 绿色账户激活: 设置支付密码
 * Opened after the user accepts the activation agreement. The password is sent with the
 * "needActive" activation request, which activates the account.
 */
public class AccountPayPasswordSettingActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.payPasswordEditText)
    EditText payPasswordEditText;
    @BindView(R.id.finishButton)
    TextView finishButton;

    // 激活绿色账户
    private final int REQUESTGREENACCOUNTACTIVE = 99;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_accountpaypasswordsetting);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("设置支付密码");
    }

    @OnClick(R.id.finishButton)
    public void onClick(View view) {
        // Trimming first means surrounding spaces are ignored, so " 123456 " is accepted as
        // 123456.
        String password = payPasswordEditText.getText().toString().trim();
        // matches tests the whole string: "123456" passes, while "12345", "1234567" and "12a456"
        // show the dialog.
        if (!password.matches("\\d{6}$")) {
            DialogsHelper.showEnsureDialog(this, "支付密码为6位数字", null, null);
            return;
        }
        // The handler closes this as soon as any reply with this request code arrives, whatever
        // its content.
        showLoadingDialog("请稍后...");
        RequestGreenAccountActive activeParam = new RequestGreenAccountActive();
        activeParam.type = "needActive";
        activeParam.greenpwd = password;
        // The reply reaches handler with msg.what equal to the code passed here, which is how
        // handleMessage recognises it.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.activationGreenAccount",
                activeParam, this, REQUESTGREENACCOUNTACTIVE, handler);
    }

    /**
     * Created during field initialisation, so it already exists when onClick hands it to the
     * request.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Any exception while handling, such as a reply whose obj is not a JSONObject, is
            // printed and swallowed, and the page stays open.
            try {
                // The base handler runs first on every message, including those for other codes.
                super.handleMessage(msg);
                if (msg.what == REQUESTGREENACCOUNTACTIVE) {
                    cancelLoadingDialog();
                    // If the message is not effective, the page stays open with no feedback beyond
                    // the closed dialog.
                    if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject result = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(result)) {
                            // The page closes a second after the server's message.
                            ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(result));
                            hiddenSoftKeyboard();
                            handler.postDelayed(() -> finish(), 1000);
                        } else {
                            DialogsHelper.showEnsureDialog(AccountPayPasswordSettingActivity.this,
                                    RPCResultHelper.getRPCResultMsgString(result), null, null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
