/*
 * Collects a holder name and account number for a deposit refund, sends them through
 * RentRecordService with the bank fixed to "alipay", and reacts to the service's reply on a
 * Handler. The service and the session are created in initListeners, and the handler is passed to
 * the service so that replies arrive as Messages. A reply with what 0 shows its error text, and a
 * reply with what 14 opens BikeCloseResultActivity. Leaving by the back key or the back view sets
 * rent status "02" and finishes.
 */
package com.synelio.nbsmt.rent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeCloseResultActivity;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.usercenter.session.UserSession;

/**
 * 保证金退款
 */
public class RentRefundActivity extends RentBaseActivity {
    /**
     * Built in initListeners with the handler below, so every reply from earnestmoneyBack is
     * delivered to that handler's handleMessage.
     */
    private RentRecordService requester;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.et_input_username)
    EditText etInputUsername;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_input_cardnum)
    EditText etInputCardnum;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private UserSession session;

    @Override
    public int layoutId() {
        return R.layout.activity_rent_refund;
    }

    @Override
    protected void initListeners() {
        // The handler field is set by its initializer while the object is constructed, before any
        // lifecycle callback, so it is non-null here.
        requester = new RentRecordService(this,handler);
        session = new UserSession(this);
    }

    @Override
    protected void initViews() {
        tvTitleText.setText("支付宝退款");
        tvRightTitleText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is intercepted, because a held key gives a repeat count
        // above 0. It does what the iv_back click does: it stores status "02" and closes without
        // calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            session.setRentStatus("02");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back,R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                session.setRentStatus("02");
                finish();
                break;
            case R.id.bt_confirm:
                String name = etInputUsername.getText().toString().trim();
                // The bank is a constant, so only the trimmed name or account can fail the
                // emptiness check below. A whitespace-only entry trims to "" and counts as empty.
                String bank = "alipay";
                String account = etInputCardnum.getText().toString().trim();
                if (!name.isEmpty() && !bank.isEmpty() && !account.isEmpty()) {
                    showProgressDialog("正在处理...");
                    requester.earnestmoneyBack(session.getUsername(), name, bank, account);
                } else {
                    showResult("输入内容不能为空");
                }
                break;
        }
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // A failure also resets the rent status to "02". msg.obj must be the error text as
                // a String, or the cast throws.
                case 0:
                    session.setRentStatus("02");
                    dismissProgressDialog();
                    String exceptionMessage = (String) msg.obj;
                    showResult(exceptionMessage);
                    break;

                // 14 means the refund succeeded. Status becomes "01" and this screen is replaced
                // by BikeCloseResultActivity.
                case 14:
                    dismissProgressDialog();
                    session.setRentStatus("01");
                    Intent closeIntent = new Intent();
                    closeIntent.setClass(RentRefundActivity.this, BikeCloseResultActivity.class);
                    startActivity(closeIntent);
                    finish();
                    break;
            }
        }

    };

}
