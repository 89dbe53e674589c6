/*
 * Management screen for the virtual transit card. It sets a fixed page title once views are bound
 * and routes six tappable items through one click method. Most items open another activity or an
 * in-app web page; the close item first asks for confirmation and then sends an asynchronous close
 * request tagged with request code 99. The reply comes back on the activity's handler: a failure
 * shows the server message in a dialog and leaves the page open, while a success shows it as a
 * toast and closes the page one second later.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBusCodeQRPost;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 虚拟交通卡管理
 */
public class BusCodeManageActivity extends NBSMTPageBaseActivity {

    /**
     * Bound by Butterknife from the page's header layout and set only in onFinishBindView.
     */
    @BindView(R.id.pageTitle)
    TextView pageTitle;

    /**
     * Supplies the root that the base page inflates for this screen. The id-based bindings and
     * clicks below depend on this layout.
     */
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_buscode_manage);
    }

    /**
     * Runs after binding, so pageTitle is already set when the text is applied.
     */
    @Override
    protected void onFinishBindView() {
        pageTitle.setText("宁波市民通");
    }

    /**
     * Only these six ids reach onClick. Any other id falls into the default branch and does
     * nothing.
     */
    @OnClick({
            R.id.confirmButton,
            R.id.queryBusCodeRecordItem,
            R.id.openLineItem,
            R.id.protocolItem,
            R.id.helpItem,
            R.id.greenAccountItem
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The close request is sent only from the dialog's confirm callback, so dismissing the
            // dialog sends nothing.
            case R.id.confirmButton://确认关闭虚拟交通卡
                DialogsHelper.showConfirmCloseBusCodeDialog(this, (v) -> {
                    requestCloseBusCode();
                });
                break;
            case R.id.queryBusCodeRecordItem://查看乘车记录
                startActivity(new Intent(this, BusCodeRecordActivity.class));
                break;
            case R.id.openLineItem://开通线路
                // Each web entry passes a page title and an address to the shared web-view screen.
                // This screen does nothing further with the result.
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this,
                        "开通线路", NBSmtConstants.DIGITALBUSCARDOPENLINE));
                break;
            case R.id.protocolItem://市民卡·交通云卡开通及使用协议
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this,
                        "市民卡·交通云卡开通及使用协议", NBSmtConstants.DIGITALBUSCARDPOLICY));
                break;
            case R.id.helpItem://使用帮助
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this,
                        "使用帮助", "http://transit-help.example/help"));
                break;
            case R.id.greenAccountItem://账户
                startActivity(new Intent(this, AccountMainActivity.class));
                break;
            default:
                break;
        }
    }

    //region 关闭虚拟交通卡

    private final int REQUESTCLOSEBUSCODE = 99;

    /**
     * Sends an empty post body, since no fields are set here. The request code lets the shared
     * handler recognise this reply among other messages.
     */
    public void requestCloseBusCode() {
        RequestBusCodeQRPost requestBusCodeQRPost = new RequestBusCodeQRPost();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.closeVirtualCard",
                requestBusCodeQRPost, this, REQUESTCLOSEBUSCODE, handler);
    }

    /**
     * Created as a field, so it is tied to this activity's lifetime. It receives the RPC reply on
     * the thread the handler is bound to.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler sees every message first, before the close-specific check runs.
                super.handleMessage(msg);
                // Messages with other codes, or ones that fail the null check, are ignored after
                // the base handling.
                if (msg.what == REQUESTCLOSEBUSCODE && MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                    JSONObject result = (JSONObject) msg.obj;
                    // On failure the activity stays open so the user can read the server message.
                    if (!RPCResultHelper.isSuccess(result)) {
                        DialogsHelper.showEnsureDialog(BusCodeManageActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null);
                        return;
                    }
                    ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(result));
                    // The one-second delay leaves the toast visible before finish(). The runnable
                    // is posted on this same handler.
                    handler.postDelayed(() -> BusCodeManageActivity.this.finish(), 1000);
                }
            } catch (Exception e) {
                // Any exception is only printed, including a cast failure if msg.obj is not a
                // JSONObject, so the screen stays open with no message shown.
                e.printStackTrace();
            }
        }
    };
    //endregion
}
