/*
 * Shows one finished bike ride for payment and pays for it from the account. It reads the first
 * order from the "bean" list extra, fills in the times, sites, duration and amount on each resume,
 * and asks for the balance. The balance reply and the payment reply share one handler, told apart
 * by message code. A confirm click opens the password dialog; a valid six-digit password sends the
 * bill-payment RPC. On success the page moves to the result page and closes itself.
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
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.bikeBillPayment;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

public class RentPayActivity extends NBSMTPageBaseActivity {


    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton)
    TextView pageRightTextButton;
    private BikeOrderBean bikeOrderBean;
    /**
     * These message codes route replies in handler. QUERYACCOUTMONY refreshes the balance label;
     * BillCONFIRM handles the payment result.
     */
    private final int QUERYACCOUTMONY = 99, BillCONFIRM = 98;
    @BindView(R.id.tv_rent_time)
    TextView tv_rent_time;
    @BindView(R.id.tv_revert_time)
    TextView tv_revert_time;
    @BindView(R.id.tv_rent_area)
    TextView tv_rent_area;
    @BindView(R.id.tv_revert_area)
    TextView tv_revert_area;
    @BindView(R.id.tv_using_time)
    TextView tv_using_time;
    @BindView(R.id.tv_using_amt_right)
    TextView tv_using_amt_right;
    @BindView(R.id.confirmButton)
    TextView confirmButton;
    @BindView(R.id.tv_rent_date)
    TextView tv_rent_date;
    @BindView(R.id.tv_greenAccountBalance)
    TextView tv_greenAccountBalance;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_rent_pay);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("支付");
        pageRightTextButton.setText("充值");
        // Only the first element of the list passed under "bean" is used. All later display and
        // payment use this object.
        bikeOrderBean = (BikeOrderBean) ((List) getIntent().getSerializableExtra("bean")).get(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is queried on every resume. It is refreshed after the user comes back from
        // the top-up page opened by the right button.
        queryAccountMoney();
        if (null != bikeOrderBean) {
            // The time strings are cut by character position. Characters 8–9 and 10–11 make the
            // "hh:mm" label, and 4–5 and 6–7 the month.day label. A blank value shows dashes
            // instead.
            tv_rent_time.setText(NullStringVerifyUtil.isNullString(bikeOrderBean.getRentTime()) ? "--:--" : bikeOrderBean.getRentTime().substring(8, 10) + ":" + bikeOrderBean.getRentTime().substring(10, 12));
            tv_rent_area.setText(bikeOrderBean.getRentSite());
            tv_revert_area.setText(bikeOrderBean.getReturnSite());
            tv_revert_time.setText(!NullStringVerifyUtil.isNullString(bikeOrderBean.getReturnTime()) ? bikeOrderBean.getReturnTime().substring(8, 10) + ":" + bikeOrderBean.getReturnTime().substring(10, 12) : "--:--");
            tv_rent_date.setText(NullStringVerifyUtil.isNullString(bikeOrderBean.getRentTime()) ? "--.--" : bikeOrderBean.getRentTime().substring(4, 6) + "." + bikeOrderBean.getRentTime().substring(6, 8));
            tv_using_time.setText(ClutteredUtil.getTimeBySec(bikeOrderBean.getDurationTime()));
            // tradeSum is a whole number in hundredths and is divided by 100 as a float. "1250" is
            // shown as " ￥12.5", and the same value appears on the confirm button.
            tv_using_amt_right.setText(" ￥" + Float.parseFloat(bikeOrderBean.getTradeSum()) / 100 + "");
            confirmButton.setText("确定支付￥" + Float.parseFloat(bikeOrderBean.getTradeSum()) / 100 + "");
        } else {
            DialogsHelper.showEnsureDialog(this, "没有正在进行的租车交易", null, null);
        }

    }

    /**
     * 查询账户余额
     */
    private void queryAccountMoney() {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt", null, this, QUERYACCOUTMONY, handler);
    }

    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case QUERYACCOUTMONY:
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                String amt = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).optString("amt", "");
                                if (!TextUtils.isEmpty(amt)) {
                                    Float account = Float.valueOf(amt);
                                    account = account / 100;
                                    // The balance is also divided by 100. The label only shows the
                                    // figure; payment is not blocked here when the balance is
                                    // short.
                                    tv_greenAccountBalance.setText("账户余额：￥ " + account);
                                }
                            }
                        }
                        break;
                    case BillCONFIRM:
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // The result page gets the raw tradeSum under "amt", not the
                                // divided amount. finish() removes this page so Back does not
                                // return to a bill that is already paid.
                                Intent intent = new Intent(RentPayActivity.this, RentPayResultActivity.class);
                                intent.putExtra("amt", bikeOrderBean.getTradeSum());
                                startActivity(intent);
                                finish();
                            } else {
                                // A failed payment shows the server message in a dialog. The user
                                // stays on the page and can confirm again.
                                DialogsHelper.showEnsureDialog(RentPayActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null);
                            }

                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton://确认支付
                showTurnOnOrOffAutoPayDialog();
                break;
            case R.id.pageRightTextButton1://充值
                startActivity(new Intent(this, AccountMainActivity.class));
                break;
        }
    }


    private PasswordInputDialog.OnPopWindowClickListener passwordInputDialogListener = new PasswordInputDialog.OnPopWindowClickListener() {
        @Override
        public void onPasswordDialogClick(String payPwd, boolean isConfirm) {

            // String.matches requires the whole input to be exactly six digits. Anything else
            // shows a message and keeps the dialog flow open.
            if (isConfirm) {
                if (TextUtils.isEmpty(payPwd)) {
                    DialogsHelper.showEnsureDialog(RentPayActivity.this, "请输入支付密码", null, null);
                    return;
                } else if (!payPwd.matches("\\d{6}$")) {
                    DialogsHelper.showEnsureDialog(RentPayActivity.this, "支付密码为6位数字", null, null);
                    return;
                }
                bikeBillPayment parama = new bikeBillPayment();
                parama.payPwd = payPwd;
                // Both payId and tradeId come from the order's trade id. tradeSum is sent as the
                // raw string, without dividing by 100.
                parama.payId = bikeOrderBean.getTradeId();
                parama.tradeId = bikeOrderBean.getTradeId();
                parama.tradeSum = bikeOrderBean.getTradeSum();
                NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeBillPayment", parama, RentPayActivity.this, BillCONFIRM, handler);
            }
        }
    };

    private void showTurnOnOrOffAutoPayDialog() {
        PasswordInputDialog paymentDialog = new PasswordInputDialog(this, passwordInputDialogListener);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int h = getWindow().getDecorView().getHeight(); //获取屏幕高度
        // The popup is raised by the height hidden below the visible window frame. It therefore
        // sits just above the keyboard or other bottom bar.
        paymentDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, h - rect.bottom);
    }

}
