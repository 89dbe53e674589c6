/*
 * Every reply from the three status queries and the auto-pay change comes back to one handler,
 * which tells them apart by the request's what code. onResume sends the three queries. Their
 * replies set accountMoney, accountStatus, autoPayStatus and two flags: isAccountActived gates the
 * menu actions through doWhenAccountActived, and isAutoPayOn decides which auto-pay change the
 * password dialog requests. The toggle runs in a fixed order: the dialog stores
 * requestedAutoPayOn, sends the change request, and only a successful reply applies that target
 * state.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CheckGreenAccountStatusEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.interfaces.GreenAccountActivedListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GreenAccountActivedListenerCallbackRegister;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.CheckGreenAccountStatus;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAutoPayChange;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 市民卡聚合页(绿色账户)
 * Shows the green account's balance, status and auto-pay switch, and leads to top-up, records,
 * refund and the pay-password screens. Those need an active account: until the status says so,
 * MainActivity checks it and either calls back here or leads the user through activation.
 */
public class AccountMainActivity extends NBSMTPageBaseActivity {

    /**
     * pageTitle is set in onFinishBindView. The other three TextViews are written only by replies
     * in handler.
     */
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.accountMoney)
    TextView accountMoney;
    @BindView(R.id.accountStatus)
    TextView accountStatus;
    @BindView(R.id.autoPayStatus)
    TextView autoPayStatus;

    // 绿色账户是否已激活
    private boolean isAccountActived = false;
    // 是否已开通免密支付
    private boolean isAutoPayOn = false;
    // 免密支付开关请求的目标状态
    private boolean requestedAutoPayOn = false;

    // 查询账户金额
    private final int QUERYACCOUTMONEY = 99;
    // 查询账户状态
    private final int QUERYACCOUNTSTATUS = 98;
    // 查询免密支付状态
    private final int QUERYAUTOPAYSTATUS = 97;
    // 开启/关闭免密支付
    private final int REQUESTAUTOPAYCHANGE = 96;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_accountmain);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("绿色账户");
    }

    @Override
    protected void onResume() {
        // Queried on every resume, so the page shows the result of a top-up, refund or activation.
        super.onResume();
        // The three requests run in parallel and their replies can arrive in any order. Until the
        // status reply lands, isAccountActived keeps its previous value (false on the first
        // resume), so an early tap goes through the status-check event.
        queryAccoutMoney();
        queryAccountStatus();
        queryAutoPayStatus();
    }

    @OnClick({R.id.accountStatus, R.id.depositItem, R.id.recordItem, R.id.refundItem,
            R.id.autoPayItem, R.id.modifyPayPasswordItem, R.id.resetPayPasswordItem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accountStatus:// 激活
                // When the account is already active the tap does nothing. Otherwise the check is
                // posted with no listener registered, so no page opens afterwards.
                if (!isAccountActived) {
                    EventBus.getDefault().post(new CheckGreenAccountStatusEvent());
                }
                break;
            case R.id.depositItem:// 充值
                // Each lambda is a GreenAccountActivedListener, and its onGetGreenAccountActived
                // opens the page.
                doWhenAccountActived(() -> startActivity(new Intent(this, AccountDepositMainActivity.class)));
                break;
            case R.id.recordItem:// 交易记录
                doWhenAccountActived(() -> startActivity(new Intent(this, AccountDepositRecordActivity.class)));
                break;
            case R.id.refundItem:// 退款
                doWhenAccountActived(() -> startActivity(new Intent(this, AccountRefundMainActivity.class)));
                break;
            case R.id.autoPayItem:// 免密支付
                // The password dialog opens only once the account is active, because the change
                // request needs the pay password.
                doWhenAccountActived(this::showAutoPayPasswordDialog);
                break;
            case R.id.modifyPayPasswordItem:// 修改支付密码
                doWhenAccountActived(() -> startActivity(new Intent(this, ModifyAccountPayPasswordActivity.class)));
                break;
            case R.id.resetPayPasswordItem:// 重置支付密码
                doWhenAccountActived(() -> startActivity(new Intent(this, ResetAccountPayPasswordActivity.class)));
                break;
            default:
                break;
        }
    }

    /**
     * Runs the action at once for an account known to be active. Otherwise MainActivity checks the
     * status: an active account calls the action back, any other status shows the activation
     * dialogs.
     */
    private void doWhenAccountActived(GreenAccountActivedListener action) {
        // Fast path for an account the last status reply marked active; no event is posted.
        if (isAccountActived) {
            action.onGetGreenAccountActived();
            return;
        }
        // The listener is registered before the post, so it is in place even if the event is
        // handled on this thread during post.
        GreenAccountActivedListenerCallbackRegister.registerGreenAccountActivedListenerCallback(action);
        EventBus.getDefault().post(new CheckGreenAccountStatusEvent());
    }

    /**
     * Asks for the pay password, then requests the opposite of the current auto-pay state.
     */
    private void showAutoPayPasswordDialog() {
        // The callback gets the typed password and whether the user confirmed; a cancel does
        // nothing.
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, (password, isConfirm) -> {
            if (!isConfirm) {
                return;
            }
            // String.matches must match the whole string, so only exactly six digits pass.
            // "123456" sends the request; "12345" or "12a456" shows the dialog and sends nothing.
            if (!password.matches("\\d{6}$")) {
                DialogsHelper.showEnsureDialog(AccountMainActivity.this, "支付密码为6位数字", null, null);
                return;
            }
            // The target state is kept in a field because the reply does not carry it. For
            // example, when auto-pay is off, the target is true and autoPay is "1"; success then
            // turns the switch on.
            requestedAutoPayOn = !isAutoPayOn;
            RequestAutoPayChange requestAutoPayChange = new RequestAutoPayChange();
            requestAutoPayChange.payPwd = password;
            requestAutoPayChange.autoPay = requestedAutoPayOn ? "1" : "0";
            // The loading dialog is closed at the start of the REQUESTAUTOPAYCHANGE case, before
            // any reply check, so it closes on every reply.
            showLoadingDialog("请稍后...");
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.autoPay",
                    requestAutoPayChange, AccountMainActivity.this, REQUESTAUTOPAYCHANGE, handler);
        });
        // h - rect.bottom is the height of the decor view hidden below the visible frame, such as
        // by the soft keyboard. With a decor height of 1920 and rect.bottom of 1200, the dialog
        // sits 720 px up from the bottom, above the hidden part.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int h = getWindow().getDecorView().getHeight();
        passwordInputDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, h - rect.bottom);
    }

    /**
     * 查询绿色账户金额
     */
    public void queryAccoutMoney() {
        // Sends no parameters; the reply is handled in the QUERYACCOUTMONEY case.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt",
                null, this, QUERYACCOUTMONEY, handler);
    }

    /**
     * 查询绿色账户状态
     */
    private void queryAccountStatus() {
        // Its reply sets isAccountActived, which gates every menu action.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.selectGreenAccountStatus",
                new CheckGreenAccountStatus(), this, QUERYACCOUNTSTATUS, handler);
    }

    /**
     * 查询免密支付状态
     */
    private void queryAutoPayStatus() {
        // Its reply goes through showAutoPayStatus, which also updates the stored flag.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.selectGreenAccountAuto",
                null, this, QUERYAUTOPAYSTATUS, handler);
    }

    /**
     * Shows the auto-pay state and keeps the stored flag that the bus-code page reads in step.
     */
    private void showAutoPayStatus(boolean autoPayOn) {
        // isAutoPayOn is what showAutoPayPasswordDialog inverts to choose the next request.
        isAutoPayOn = autoPayOn;
        AppSpecializedInfoStoreManager.setAutoPayEnable(autoPayOn);
        autoPayStatus.setText(autoPayOn ? "已开启" : "未开启");
    }

    /**
     * In every case, a non-effective or unsuccessful reply for the three queries changes nothing,
     * so the previous texts stay on screen. The whole body sits in a try block: a null data object
     * or an amt that is not a number throws, and the exception is printed rather than crashing the
     * page.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case QUERYACCOUTMONEY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                JSONObject data = RPCResultHelper.getRPCResultDataJSON(rpcJson, JSONObject.class);
                                String amt = data.optString("amt", "");
                                // A missing or empty amt leaves the previous amount in place.
                                if (!TextUtils.isEmpty(amt)) {
                                    // amt is in fen, e.g. "12345" is shown as 123.45.
                                    accountMoney.setText(String.format("%.2f", Float.parseFloat(amt) / 100));
                                }
                            }
                        }
                        break;
                    case QUERYACCOUNTSTATUS:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                JSONObject data = RPCResultHelper.getRPCResultDataJSON(rpcJson, JSONObject.class);
                                // "Actived" is the only active status; "needActive", "needBind"
                                // and an empty status all mean the account cannot be used yet.
                                isAccountActived = "Actived".equalsIgnoreCase(data.optString("greenAccountStatus", ""));
                                accountStatus.setText(isAccountActived ? "已激活" : "未激活，去激活");
                            }
                        }
                        break;
                    case QUERYAUTOPAYSTATUS:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                JSONObject data = RPCResultHelper.getRPCResultDataJSON(rpcJson, JSONObject.class);
                                // "1" is on, the value the bus-code page sends to turn it on.
                                showAutoPayStatus("1".equals(data.optString("autoPay", "")));
                            }
                        }
                        break;
                    case REQUESTAUTOPAYCHANGE:
                        // Closing the dialog comes before any check, so it also closes on an empty
                        // or failed reply.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                // Only on success are the flag, the stored value and the text
                                // changed. After a failure isAutoPayOn is unchanged, so the next
                                // tap asks for the same change again.
                                showAutoPayStatus(requestedAutoPayOn);
                                ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(rpcJson));
                            } else {
                                // A failure message is shown in a dialog that must be dismissed,
                                // while a success message goes to a toast.
                                DialogsHelper.showEnsureDialog(AccountMainActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(rpcJson), null, null);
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
}
