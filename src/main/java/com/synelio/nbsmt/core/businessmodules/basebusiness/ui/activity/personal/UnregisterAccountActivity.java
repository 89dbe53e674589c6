/*
 * Runs the account-cancellation page: a WebView shows a fixed web page, and the commit button
 * opens a confirmation dialog whose confirm click sends an asynchronous RPC. The RPC is tagged
 * with REQUESTUNREGISTERACCOUTN, and its result comes back to the handler as a Message carrying
 * that code in msg.what. The handler picks a success or a failure dialog from the JSON result.
 * Confirming the success dialog resets stored user info and starts MainActivity at position 0.
 * pageTitle and unregisteraccountWebview must already be bound, by
 * UnregisterAccountActivity_ViewBinding, when onFinishBindView runs.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

public class UnregisterAccountActivity extends NBSMTPageBaseActivity {

    WebView unregisteraccountWebview;
    TextView pageTitle;

    /**
     * The value 99 is handed to the RPC request and comes back as msg.what, so the handler acts
     * only on replies to this request.
     */
    private final int REQUESTUNREGISTERACCOUTN = 99;

    /**
     * The handler is built with this activity. super.handleMessage runs before the code check, so
     * the base handler sees every message first.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                int what = msg.what;
                if(what == REQUESTUNREGISTERACCOUTN){
                    // Only messages that pass isEffectiveMessage reach the cast. If msg.obj is not
                    // a JSONObject, the ClassCastException is caught below and only printed.
                    if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                        JSONObject rpcResultJsonObj = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(rpcResultJsonObj)) {
                            // Both branches show the server's own message text from the same
                            // result object.
                            showUnregisterAccountSuccessDialog(RPCResultHelper.getRPCResultMsgString(rpcResultJsonObj));
                        }else{
                            showUnregisterAccountFailDialog(RPCResultHelper.getRPCResultMsgString(rpcResultJsonObj));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showUnregisterAccountFailDialog(String message){
        // The failure dialog gets no listeners, so a failed cancellation changes no stored state
        // and starts no page.
        DialogsHelper.showEnsureDialog(this, message, null, null);
    }

    private void showUnregisterAccountSuccessDialog(String message){
        DialogsHelper.showEnsureDialog(this, message, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored user info is reset before MainActivity is started, so the page opened
                // next already sees the reset state.
                AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(UnregisterAccountActivity.this);
                Intent intent = getForwardIntent(UnregisterAccountActivity.this, MainActivity.class);
                // Position 0 is passed under REQUESTFRAGMENTPOSITION to pick which part of
                // MainActivity to show.
                intent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected ViewGroup onInitContentView() {
        return (ViewGroup) inflateViewGroup(this, R.layout.activity_unregisteraccount);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("注销账号");
        // This needs unregisteraccountWebview to be non-null, which holds only after binding.
        initWebView();
    }

    public void initWebView(){
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        unregisteraccountWebview.getSettings().setJavaScriptEnabled(true);
        unregisteraccountWebview.loadUrl("https://thirdparty.example/zxzhxy.html");
    }

    /**
     * The bound commit button calls this through a debouncing listener. Ids other than
     * commitButton are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commitButton:
                // The listener is the last argument. The RPC is sent only from that click, never
                // directly by the button.
                DialogsHelper.showEnsureDialog(this, "确认是否注销账号？", null, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestUnregisterUserAccount();
                    }
                });
                break;
        }
    }

    public void requestUnregisterUserAccount(){
        // The call passes no parameters, this activity as context, the request code and the
        // handler. The reply reaches handleMessage above.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync(
                "com.synelio.smt.user.canclellation",
                null,
                this,
                REQUESTUNREGISTERACCOUTN,
                handler);
    }

}
