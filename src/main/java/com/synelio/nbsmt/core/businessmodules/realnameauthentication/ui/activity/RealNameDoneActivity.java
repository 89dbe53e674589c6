/*
 * Shows the user's completed real-name details. Once views are bound, it shows a loading dialog
 * and sends a realNameInfo RPC with no parameters. The handler closes the dialog and, on success,
 * fills the name and ID number views from the reply data; on failure it shows the server's message
 * in a dialog. The view fields are set by a binding step before onFinishBindView.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

public class RealNameDoneActivity extends NBSMTPageBaseActivity {
    TextView pageTitle ;
    TextView realname_name_text;
    TextView realname_idumber_text;

    /**
     * Request code sent with the RPC and matched against msg.what in the handler.
     */
    private final int REQUESTREALNAMEINFO = 99 ;
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {

                super.handleMessage(msg);

                switch (msg.what) {

                    case REQUESTREALNAMEINFO:
                        // Cancelled before the effectiveness check, so the dialog closes even when
                        // the reply is empty.
                        RealNameDoneActivity.this.cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            // 是否调用成功
                            JSONObject JsonResult = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(JsonResult)) {
                                JSONObject jData = RPCResultHelper.getRPCResultDataJSON(JsonResult, JSONObject.class);
                                // Missing keys show empty text rather than failing.
                                realname_name_text.setText(jData.optString("realName",""));
                                realname_idumber_text.setText(jData.optString("idCard",""));
                            }else {
                                DialogsHelper.showEnsureDialog(RealNameDoneActivity.this,RPCResultHelper.getRPCResultMsgString(JsonResult), null ,null);
                            }
                        }
                        break;
                }

            } catch (Exception e) {
                // Exceptions during reply handling are printed and dropped, and the views keep
                // their previous text.
                e.printStackTrace();
            }
        }
    };
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_realname_done);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("实名认证");
        // Runs each time the views are bound, so the details are fetched afresh whenever the page
        // opens.
        requestRealNameInfo();
    }

    private void requestRealNameInfo(){
        // Paired with the cancelLoadingDialog call at the top of the handler's case for this
        // request.
        showLoadingDialog("请稍后...");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.realNameInfo",null,this,REQUESTREALNAMEINFO,handler);
    }
}
