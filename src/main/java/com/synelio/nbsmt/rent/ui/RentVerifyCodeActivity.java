/*
 * Second step of a rental. It reads the station, lock, order, trade and bike extras and starts a
 * 30-second countdown on the code button straight away. The button can request a new code through
 * chooseWithGAccount, and a 4-digit code is submitted through rentWithGAccount. Both calls report
 * to the handler. A reply with what 0 shows the error text. A reply with what 9 carries a
 * RentInfoBean. On that reply the activity updates two MainApplication statics, sets result 207,
 * opens RentSuccessInfoActivity and finishes.
 */
package com.synelio.nbsmt.rent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.RentInfoBean;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;
import com.synelio.nbsmt.usercenter.session.UserSession;

/**
 * 输入验证码
 */
public class RentVerifyCodeActivity extends BaseActivity {
    private String stationCode;
    private String lockId;
    private String stationName;
    private String tradeId;
    private String orderNo;
    private String bikeId;


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_bicycle_num)
    TextView tvBicycleNum;
    @BindView(R.id.tv_rent_area)
    TextView tvRentArea;
    @BindView(R.id.et_input_verifycode)
    EditText etInputVerifycode;
    @BindView(R.id.tb_get_verifycode)
    TimeButton tbGetVerifycode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private RentRecordService requester;
    private UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_verifycode);
        ButterKnife.bind(this);
        // The countdown length is 30 * 1000 = 30000 ms, and the timer starts at once because a
        // code is expected to have been requested already.
        tbGetVerifycode.setLenght(30 * 1000L);
        tbGetVerifycode.startTimer();
        tvTitleText.setText("租车");
        tvRightTitleText.setVisibility(View.GONE);
        stationCode = getIntent().getStringExtra("stationCode");
        lockId = getIntent().getStringExtra("lockId");
        stationName = getIntent().getStringExtra("stationName");
        tradeId = getIntent().getStringExtra("tradeId");
        orderNo = getIntent().getStringExtra("orderNo");
        bikeId = getIntent().getStringExtra("bikeId");
        // Shows only the last two characters of lockId plus "号". For example, "0012345" gives
        // "45号". lockId must be non-null and at least 2 characters long, or substring throws.
        tvBicycleNum.setText(lockId.substring(lockId.length() - 2, lockId.length()) + "号");
        tvRentArea.setText(stationName);
        requester = new RentRecordService(this, handler);
        session = new UserSession(this);
    }


    @OnClick({R.id.iv_back, R.id.tb_get_verifycode, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tb_get_verifycode:
                tbGetVerifycode.setCanStart(true);
                // Asks again for a code using the same user, station and lock as the original
                // request.
                requester.chooseWithGAccount(session.getUsername(), stationCode, lockId);
                break;

            case R.id.bt_confirm:
                String code = etInputVerifycode.getText().toString().trim();
                // matches() must cover the whole string, so this accepts exactly four digits.
                // "0123" passes, while "123" and "12345" fall through to the error prompt.
                if (code.matches("\\d{4}$")) {
                    showProgressDialog("正在处理...");
                    requester.rentWithGAccount(session.getUsername(), stationCode, lockId,
                            code,orderNo,tradeId,bikeId);
                } else {
                    showResult("请输入4位数字");
                }
                break;

        }
    }


    /**
     * Initialized at construction, so it already exists when onCreate passes it to
     * RentRecordService.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // msg.obj is expected to be a String error message here. The dialog is dismissed
                // first so the result is not hidden behind it.
                case 0:
                    dismissProgressDialog();
                    String exceptionMessage = (String) msg.obj;
                    showResult(exceptionMessage);
                    break;

                case 9:
                    RentInfoBean rentInfoBean = (RentInfoBean) msg.obj;
                    dismissProgressDialog();
                    String time = rentInfoBean.getTime();
                    // Two application-wide static fields are overwritten: the session token gets
                    // "00" and userAgent gets the current epoch milliseconds as a string.
                    MainApplication.sessionToken = "00";
                    MainApplication.userAgent = System.currentTimeMillis() + "";
                    // The result is set before finish(), so an activity that started this one for
                    // a result receives code 207.
                    setResult(207);
                    Intent intent = new Intent();
                    intent.putExtra("stationName", stationName);
                    // The "lockId" extra carries bikeId, not lockId, so RentSuccessInfoActivity
                    // shows the bike id as the bicycle number.
                    intent.putExtra("lockId", bikeId);
                    intent.putExtra("time", time);
                    intent.setClass(RentVerifyCodeActivity.this, RentSuccessInfoActivity.class);
                    startActivity(intent);
                    finish();
                    break;

            }
        }

    };

}
