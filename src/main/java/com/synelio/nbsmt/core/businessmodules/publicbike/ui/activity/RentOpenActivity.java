/*
 * Runs the page where a user turns on the public bike service, either with a physical card number
 * or without a card. When the page resumes it fetches the account balance through an async RPC
 * whose reply lands in mHandler. A confirm click checks the input, then asks for a six-digit
 * payment password. The no-card path needs a balance of at least 200; if it is short, a deposit
 * page opens first. After returning, onActivityResult sets isPayResult, the next balance reply
 * sees it and calls OpenRent with the stored payPwd. The open result also comes back through
 * mHandler.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositPayActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ConfirmBikeOpen;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * The two option boxes act as a pair. chosenaImg means the user enters a card number in et_cardNo;
 * chosenbImg means no card is used. The click handlers and the change listeners keep exactly one
 * of them checked.
 */
public class RentOpenActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.chosenaImg)
    CheckBox chosenaImg;
    @BindView(R.id.et_cardNo)
    EditText et_cardNo;
    @BindView(R.id.chosenbImg)
    CheckBox chosenbImg;
    String cardNo;
    /**
     * These are the message codes passed to requestMpaasRPCAsync. mHandler switches on msg.what to
     * tell the balance reply from the open reply, so the values must stay distinct.
     */
    private final int REQUESTPAY = 98, RENTOPEN = 99, QUERYACCOUTMONY = 97;
    /**
     * Holds the balance in display units: the server's amt divided by 100. An amt of "20000" is
     * stored as 200.0, the least amount that passes the no-card check.
     */
    private float accountMoney;
    /**
     * Set only after the deposit page returns. It makes the next balance reply continue the
     * opening with the saved password instead of just updating accountMoney.
     */
    private boolean isPayResult = false;
    @BindView(R.id.checkImg)
    CheckBox checkImg;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_rent_open);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog("请稍后");
        queryAccountMoney();

    }

    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is closed for every reply, before the reply is checked. A failed
            // or empty reply still leaves the page usable.
            cancelLoadingDialog();
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case QUERYACCOUTMONY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                String amt = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).optString("amt", "");
                                if (!TextUtils.isEmpty(amt)) {
                                    Float account = Float.parseFloat(amt);
                                    accountMoney = account / 100;
                                    // Reached only right after a deposit. The flag is cleared on
                                    // both branches, so a later onResume only refreshes the
                                    // balance.
                                    if (isPayResult) {
                                        if (accountMoney < 200) {
                                            DialogsHelper.showEnsureDialog(RentOpenActivity.this, "银联支付处理中，请稍后再试", null, null);
                                            isPayResult = false;
                                        } else {
                                            showLoadingDialog("请稍后");
                                            // payPwd was saved by the password listener before the
                                            // deposit page opened. cardNo was set to "" on that
                                            // path, so the request opens without a card.
                                            OpenRent(payPwd);
                                            isPayResult = false;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case RENTOPEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                DialogsHelper.showEnsureDialog(RentOpenActivity.this, "开通成功", "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();

                                    }
                                });

                            } else {
                                // A failed open shows the server's message. The page stays open so
                                // the user can try again.
                                ToastUtil.showToast(RentOpenActivity.this, RPCResultHelper.getRPCResultMsgString(result));
                            }

                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("自行车应用开通");
        // Both boxes are set before the listeners are attached, so these calls trigger no keyboard
        // or enable logic. The page starts on the no-card option.
        chosenbImg.setChecked(true);
        chosenaImg.setChecked(false);
        chosenaImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the card option unchecks the no-card box. That box's listener then
                // disables et_cardNo, so the enable call that follows restores it.
                if (isChecked) {
                    chosenbImg.setChecked(false);
                    et_cardNo.setEnabled(true);
                    showSoftKeyboard(et_cardNo);
                }
                if (chosenaImg.isChecked()) {
                    et_cardNo.setFocusable(true);
                    showSoftKeyboard(et_cardNo);
                } else {
                    hiddenSoftKeyboard();
                }

            }
        });

        chosenbImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the no-card option unchecks the card box and locks the number field.
                // The field is not cleared, but the password listener ignores it on this path.
                if (isChecked) {
                    chosenaImg.setChecked(false);
                    et_cardNo.setEnabled(false);
                }
                if (chosenaImg.isChecked()) {
                    et_cardNo.setFocusable(true);
                    showSoftKeyboard(et_cardNo);
                } else {
                    hiddenSoftKeyboard();
                }
            }
        });

        // The formatter may put spaces in the number as it is typed. Every read of et_cardNo
        // therefore strips spaces before checking the length or sending it.
        ClutteredUtil.setBankNumberFormatListener(et_cardNo);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                if (chosenaImg.isChecked()) {
                    if (NullStringVerifyUtil.isNullString(et_cardNo.getText())) {
                        DialogsHelper.showEnsureDialog(this, "请输入实体卡号", null, null);
                        return;
                    }
                    // The length check runs on the number without spaces. Only 8, 16 or 19 digits
                    // pass; for example "1234 5678" becomes "12345678" and is accepted.
                    cardNo = et_cardNo.getText().toString().trim().replace(" ", "");
                    if (cardNo.length() != 8 && cardNo.length() != 16 && cardNo.length() != 19) {
                        DialogsHelper.showEnsureDialog(this, "请确认输入的卡号是否有误", null, null);
                        return;

                    }
                }
                // The terms must be accepted on both options. Only after that does the password
                // dialog open, which starts the flow.
                if (!checkImg.isChecked()) {
                    DialogsHelper.showEnsureDialog(this, "请先阅读并同意条款", null, null);
                    return;
                }
                showTurnOnAutoPayDialog();
                break;
            case R.id.cardLay:
                chosenaImg.setChecked(true);
                break;
            case R.id.gaLay:
                chosenbImg.setChecked(true);
                break;
            case R.id.protocolTxt://自行车开通协议

                // The terms page is loaded from the nbsmt.server system property, with a built-in
                // default when it is unset. The two buttons only set checkImg; they send nothing.
                DialogsHelper.showWebViewEnsureDialog(this, "自行车开通协议", System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/h5/bikeProtocol.html", "不同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkImg.setChecked(false);
                    }
                }, "已同意并确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkImg.setChecked(true);
                    }
                });
                break;
        }
    }

    private PasswordInputDialog.OnPopWindowClickListener passwordInputDialogListener = new PasswordInputDialog.OnPopWindowClickListener() {
        @Override
        public void onPasswordDialogClick(String password, boolean isConfirm) {
            // A cancel (isConfirm false) does nothing. String.matches must match the whole input,
            // so only exactly six digits pass, such as "123456".
            if (isConfirm) {
                if (NullStringVerifyUtil.isNullString(password)) {
                    DialogsHelper.showEnsureDialog(RentOpenActivity.this, "请输入支付密码", null, null);
                    return;
                } else if (!password.matches("\\d{6}$")) {
                    DialogsHelper.showEnsureDialog(RentOpenActivity.this, "支付密码为6位数字", null, null);
                    return;
                }
                payPwd = password;
                // The card number is read again here because the field may have changed since the
                // confirm click. A leading "3150" is cut off, so "3150123456789012" is sent as
                // "123456789012".
                if (chosenaImg.isChecked()) {
                    cardNo = et_cardNo.getText().toString().trim().replace(" ", "");
                    if (cardNo.startsWith("3150")) {
                        cardNo = cardNo.substring(4, cardNo.length());
                    }
                } else {
                    cardNo = "";
                    // With too little balance the password is kept in payPwd and the deposit page
                    // opens. The open request is sent after the deposit, from the balance reply,
                    // not here.
                    if (accountMoney < 200) {
                        Intent intent = new Intent(RentOpenActivity.this, AccountDepositPayActivity.class);
                        intent.putExtra("depositAmount", 20000f);
                        startActivityForResult(intent, REQUESTPAY);
                        return;
                    }
                }
                showLoadingDialog("请稍后");
                OpenRent(password);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning page closes the loading dialog. Only the deposit request code sets
        // isPayResult; the result code is not checked.
        cancelLoadingDialog();
        if (requestCode == REQUESTPAY) {
            isPayResult = true;

        }
    }

    private String payPwd;

    private void showTurnOnAutoPayDialog() {
        PasswordInputDialog paymentDialog = new PasswordInputDialog(this, passwordInputDialogListener);

        Rect rect = new Rect();
        // h - rect.bottom is the part of the decor view below the visible frame, such as the area
        // under the soft keyboard. With a height of 1920 and a visible bottom of 1800, the dialog
        // is raised by 120 pixels.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int h = getWindow().getDecorView().getHeight(); //获取屏幕高度

        paymentDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, h - rect.bottom);
    }

    /**
     * 开通
     */
    public void OpenRent(String payPwd) {
        ConfirmBikeOpen confirmParma = new ConfirmBikeOpen();
        // cardNo holds the trimmed card number, or "" on the no-card path. It comes from the
        // password listener that ran just before this call.
        confirmParma.cardNo = cardNo;
        confirmParma.creditOpenBike = "0";
        confirmParma.payPwd = payPwd;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.confirmBikeOpen", confirmParma, this, RENTOPEN, mHandler);

    }

    /**
     * 查询账户余额
     */
    private void queryAccountMoney() {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt", null, this, QUERYACCOUTMONY, mHandler);
    }

}
