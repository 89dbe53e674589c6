/*
 * Screen for entering a four-digit SMS code: one hidden numeric field takes the input, and a text
 * watcher copies each digit into four boxes whose underlines light up for filled slots and the
 * next one. The masked phone number comes from the stored user name. A 60-second countdown blocks
 * resend until it ends, and the keyboard is raised on resume and hidden on pause.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCSMSActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView phone;
    TextView timeTip;
    TextView time;
    EditText input;

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is forced each time the screen resumes so the keyboard opens on the hidden field.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        showSoftKeyboard(input);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hiddenSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the screen is destroyed.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private String smsContent;
    private String phoneNum;

    TextView sms_1_text;
    View sms_1_line;
    TextView sms_2_text;
    View sms_2_line;
    TextView sms_3_text;
    View sms_3_line;
    TextView sms_4_text;
    View sms_4_line;

    private int sms_selectedLineColor = Color.parseColor("#ff29a5f7");
    private int sms_unselectedLineColor = Color.parseColor("#ffcccccc");

    private TextView[] smsTextArray = null;
    private View[] smsLineArray = null;
    private SMSCountDownTimer smsCountDownTimer = null;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bocsms);
    }

    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.timeTip) {
            // onTick clears timeTip's clickable flag and onFinish sets it again, so a tap restarts
            // the existing timer only after a countdown has ended.
            if (timeTip.isClickable()) {
                smsCountDownTimer.start();
            }
        }
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("中银宁波市民卡");
        // The arrays are built here, after binding, because the fields are not set before it; the
        // watcher indexes them by digit position.
        smsTextArray = new TextView[]{sms_1_text, sms_2_text, sms_3_text, sms_4_text};
        smsLineArray = new View[]{sms_1_line, sms_2_line, sms_3_line, sms_4_line};
        String userName = AppSpecializedInfoStoreManager.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            // Hides the middle four of eleven digits, so "12345678901" becomes "123****8901";
            // every matching digit run in the name is masked.
            String mobile = userName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phone.setText("短信验证码已发送至  " + mobile);
        }
        startCountDownTimer();
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        //限制输入
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(4)};
        // The length filter caps input at four characters, which keeps the indexes below inside
        // the four-slot arrays.
        input.setFilters(filters);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsContent = s.toString();
                for(View view: smsLineArray){
                    view.setBackgroundColor(sms_unselectedLineColor);
                }
                // The first line is lit even when the field is empty, marking where the first
                // digit goes.
                smsLineArray[0].setBackgroundColor(sms_selectedLineColor);
                if (smsContent.length() == 4) {
                    for (int i = 0; i<smsContent.length();i++){
                        smsLineArray[i].setBackgroundColor(sms_selectedLineColor);
                    }
                } else if (smsContent.length() > 0) {
                    for (int i = 0; i <= smsContent.length(); i++) {
                        smsLineArray[i].setBackgroundColor(sms_selectedLineColor);
                    }
                }
                if (TextUtils.isEmpty(smsContent)) {
                    for (TextView textView : smsTextArray) {
                        textView.setText("");
                    }
                } else {
                    for (int i = 0; i < smsContent.length(); i++) {
                        smsTextArray[i].setText(String.valueOf(smsContent.charAt(i)));
                    }
                    // Boxes from the current length up to index 3 are cleared, so deleted digits
                    // disappear.
                    for (int i = smsContent.length(); i <= 3; i++) {
                        smsTextArray[i].setText("");
                    }
                }

                if(smsContent.length() == 4){
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    class SMSCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时结束的时间
         * @param countDownInterval 间隔时间
         */
        public SMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the seconds down, so 59400 ms shows as 59.
            time.setText("" + millisUntilFinished / 1000);
            time.setVisibility(View.VISIBLE);
            timeTip.setTextColor(Color.parseColor("#FFCCCCCC"));
            timeTip.setText(" 秒后可重新获取");
            timeTip.setClickable(false);
        }

        @Override
        public void onFinish() {
            time.setVisibility(View.GONE);
            // Making timeTip clickable again is what lets onClick restart the countdown.
            timeTip.setClickable(true);
            timeTip.setTextColor(getResources().getColor(R.color.blue_text));
            timeTip.setText("重新发送");
        }
    }

    private void startCountDownTimer() {
        // The timer is created once here and reused when onClick restarts it.
        smsCountDownTimer = new SMSCountDownTimer(1000 * 60, 1000);
        smsCountDownTimer.start();
    }
}
