/*
 * Shows the bill for a finished rental and pays it from the user's green account once a six-digit
 * payment password is entered. onCreate reads the rental record from the launching intent and
 * builds two services that report back through the shared handler. onResume asks for the account
 * balance and fills in the bill fields, and confirming the password dialog sends the bill
 * confirmation. Handler message 12 closes this screen and opens RentPayResultActivity with the
 * trade sum, while message 0 shows an error.
 */
package com.synelio.nbsmt.rent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.usercenter.bean.GaInfoBean;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;
import com.synelio.nbsmt.usercenter.ui.VerifynumActivity;
import com.synelio.nbsmt.usercenter.ui.view.PasswordDialog;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付
 */
public class RentPayActivity extends RentBaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_title_text)
    TextView tvRightTitleText;
    @BindView(R.id.tv_rent_time)
    TextView startTimeTv;
    @BindView(R.id.tv_rent_area)
    TextView startStationTv;
    @BindView(R.id.tv_rent_date)
    TextView dateTv;
    @BindView(R.id.tv_revert_time)
    TextView revertTimeTv;
    @BindView(R.id.tv_revert_area)
    TextView revertStationTv;
    @BindView(R.id.al_rent_desitination)
    AutoRelativeLayout alRentDesitination;
    //用车时长
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.tv_using_time)
    TextView usingTimeTv;
    //租金
    @BindView(R.id.tv_zujin_right)
    TextView tvZujinRight;
    @BindView(R.id.tv_using_amt_right)
    TextView amtTv;
    @BindView(R.id.al_rent_amt_right)
    AutoLinearLayout alRentAmtRight;
    //绿色账户
    @BindView(R.id.tv_green_account_balance)
    TextView tvGreenAccountBalance;
    @BindView(R.id.al_green_account_pay)
    AutoLinearLayout alGreenAccountPay;
    @BindView(R.id.bt_confirm_pay)
    Button btConfirmPay;

    /**
     * Taken from the intent in onCreate; its trade sum is shown here and forwarded to the result
     * screen.
     */
    private RentRecord rentRecord;
    private RentRecordService rentPresenter;
    private GreenAccountService greenAccountPresenter;
    private String payPassword;
    private UserSession user;

    /**
     * Built with no looper argument, so it runs messages on the thread that created the activity;
     * both services post their results here, and each handled case first closes the progress
     * dialog opened before the request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://错误
                    dismissProgressDialog();
                    String errMsg = (String) msg.obj;
                    showResult(errMsg);
                    break;

                case 51://绿色账户余额
                    dismissProgressDialog();
                    GaInfoBean bean = (GaInfoBean) msg.obj;
                    //当前绿币余额
                    Float balance = Float.parseFloat(bean.getAmt());
                    // The balance arrives in hundredths, so "2550" becomes 25.5; a non-numeric amt
                    // throws NumberFormatException.
                    balance = balance / 100;
                    tvGreenAccountBalance.setText("账户余额：￥ " + balance);
                    break;

                case 12://支付成功
                    dismissProgressDialog();
                    // Clears the shared session token before leaving the screen.
                    MainApplication.sessionToken = "";
                    setResult(210);
                    Intent successIntent = new Intent();
                    successIntent.setClass(RentPayActivity.this, RentPayResultActivity.class);
                    // Passes the raw trade sum string, and the result screen divides it by 100
                    // itself.
                    successIntent.putExtra("amt", rentRecord.getTradeSum());//交易金额
                    startActivity(successIntent);
                    finish();
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_rent_pay;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        tvTitleText.setText("支付");
        tvRightTitleText.setText("充值");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance refreshes after coming back from the top-up screen
        // opened by the right title text; the dialog closes when message 51 or 0 arrives.
        showProgressDialog("正在处理...");
        greenAccountPresenter.queryGaInfo(user.getUsername());
        if (rentRecord != null) {
            String startTime = rentRecord.getStartTime();
            // The start time needs at least 12 characters: characters 8 to 11 become a
            // colon-separated pair and characters 4 to 7 a dot-separated pair, so a value whose
            // last eight of twelve characters are 05130930 gives "09:30" and "05.13"; a shorter
            // string throws StringIndexOutOfBoundsException.
            startTime = startTime.substring(8, 10) + ":" + startTime.substring(10, 12);
            String date = rentRecord.getStartTime().substring(4, 6) + "."
                    + rentRecord.getStartTime().substring(6, 8);
            String endTime = rentRecord.getEndTime();
            // A null end time shows a placeholder instead of throwing on substring.
            if (endTime != null) {
                endTime = endTime.substring(8, 10) + ":" + endTime.substring(10, 12);
            } else {
                endTime = "--:--";
            }
            startTimeTv.setText(startTime);
            startStationTv.setText(rentRecord.getStartStation());
            revertStationTv.setText(rentRecord.getEndStation());
            revertTimeTv.setText(endTime);
            dateTv.setText(date);
            usingTimeTv.setText(ClutteredUtil.getTimeBySec(rentRecord.getRentTime()));
            // The trade sum is in hundredths, so "1250" shows as ￥12.5 here and on the confirm
            // button.
            amtTv.setText(" ￥" + Float.parseFloat(rentRecord.getTradeSum()) / 100);
            btConfirmPay.setText("确定支付￥" + Float.parseFloat(rentRecord.getTradeSum()) / 100);
        } else {
            showResult("没有正在进行的租车交易");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the first element of the "bean" list is used; a missing or empty list throws before
        // super.onCreate runs.
        rentRecord = (RentRecord) getIntent().getParcelableArrayListExtra("bean").get(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The services are created here and not in onResume, which relies on them already existing
        // when it queries the balance.
        rentPresenter = new RentRecordService(this, handler);
        greenAccountPresenter = new GreenAccountService(this, handler);
        user = new UserSession(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_confirm_pay, R.id.tv_right_title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right_title_text:
                Intent intent = new Intent(this, GreenAccountActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_confirm_pay:
                showPayPasswordDialog();
                break;

        }
    }

    /**
     * Builds the password dialog; its confirm branch is the only place a payment request is sent.
     */
    private void showPayPasswordDialog() {
        final PasswordDialog.PasswordDialogBuilder builder = new PasswordDialog
                .PasswordDialogBuilder(this);
        builder.create(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_forget_pwd:
                        Intent intent = new Intent();
                        intent.setClass(RentPayActivity.this, VerifynumActivity.class);
                        intent.putExtra("resetpaypwd", "resetpaypwd");
                        startActivity(intent);
                        builder.dialog.dismiss();
                        break;

                    case R.id.iv_back:
                        builder.dialog.dismiss();
                        break;

                    case R.id.tv_confirm:// 确定
                        // Stored in a field before validation; empty or malformed input stops here
                        // with a message and leaves the dialog open.
                        payPassword = builder.passwordInput.getText().toString().trim();
                        if (payPassword.isEmpty()) {
                            showResult("请输入支付密码");
                            break;
                        }

                        // matches() checks the whole string, so exactly six digits pass: "123456"
                        // is accepted, while "12345" and "12a456" are rejected.
                        if (!payPassword.matches("\\d{6}$")) {// 只能是数字且为六位
                            showResult("支付密码为6位数字");
                            break;
                        }

                        showProgressDialog("正在处理...");
                        // The result comes back as handler message 12 on success or 0 on error.
                        rentPresenter.billConfirm(user.getUsername(), rentRecord, payPassword);


                        builder.dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }).show();
        // Shows the soft keyboard 200 ms after the dialog opens, on the timer's own thread; the
        // timer cancels itself after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                builder.showKeyboard();
                timer.cancel();
            }
        }, 200);
    }
}
