/*
 * Shows a four-digit SMS code entry screen for the phone number in the launching Intent. The
 * "type" extra (login, extraordinaryLogin, rePassword or bindPhone) decides which code request is
 * sent and where the typed code goes. One hidden EditText drives four digit TextViews and four
 * underline Views. When the fourth digit arrives, rePassword checks the code over RPC; the other
 * types post it on EventBus for the page that sent the user here. RPC replies return through
 * mHandler, keyed by request code, and other pages answer with LoginToSMS and
 * MessageFromPasswordReGetConfirm events. A 60-second countdown on infotip controls when a code
 * can be requested again.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.login.entity.LoginToSMS;
import com.synelio.nbsmt.core.businessmodules.login.entity.MessageFromPasswordReGetConfirm;
import com.synelio.nbsmt.core.businessmodules.login.entity.SMSToBindPhone;
import com.synelio.nbsmt.core.businessmodules.login.entity.SMSToLogin;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.ForgetpwdverifycodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SMSLoginActivity extends NBSMTPageBaseActivity
{
    /**
     * Supplies the layout that holds the hidden input, the digit boxes, the underlines and the
     * error frame bound below.
     */
    @Override
    protected ViewGroup onInitContentView ()
    {
        return inflateViewGroup(SMSLoginActivity.this, R.layout.activity_smslogin);
    }

    /**
     * Read from the Intent in onFinishBindView; shown on screen, sent in every request and passed
     * on to PasswordReGetConfirmActivity.
     */
    private String phoneNum;
    /**
     * Compared case-insensitively everywhere; a null or unknown value sends no request and starts
     * no timer.
     */
    private String type;
    /**
     * Latest full text of the input; mHandler reads it when opening the password reset page, so it
     * must still hold the checked code then.
     */
    private String smsContent;

    /**
     * Underline colours in ARGB hex: blue for filled or next slot, grey for empty, red after an
     * error.
     */
    private int sms_selectedLineColor = Color.parseColor("#ff29a5f7");
    private int sms_unselectedLineColor = Color.parseColor("#ffcccccc");
    private int sms_errorLineColor = Color.parseColor("#ffff5e5e");
    /**
     * Filled in box order in onFinishBindView, so index i is the i-th digit; null until then.
     */
    private TextView[] smsTextArray = null;
    private View[] smsLineArray = null;

    /**
     * Created only by startCountDownTimer, so it stays null for an unknown type, which onDestroy
     * checks for.
     */
    private CustomCountDownTimer customCountDownTimer = null;//验证倒计时

    @Override
    protected void onFinishBindView ()
    {
        // Needed for the @Subscribe methods below to receive events; matched by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        smsTextArray = new TextView[]{sms_1_text, sms_2_text, sms_3_text, sms_4_text};
        smsLineArray = new View[]{sms_1_line, sms_2_line, sms_3_line, sms_4_line};

        phoneNum = getIntent().getStringExtra("phoneNum");
        type = getIntent().getStringExtra("type");
        phone.setText(phoneNum);
        // Each known type sends a code at once and starts the countdown; extraordinaryLogin also
        // swaps the title views, and bindPhone reuses the login send request.
        if ("login".equalsIgnoreCase(type)) //登录获取验证码
        {
            getSMSCodeForLogin();
            startCountDownTimer();
        }
        else if ("extraordinaryLogin".equalsIgnoreCase(type)) //登录获取验证码
        {
            logTypeName.setVisibility(View.GONE);
            extraordinaryLoginTypeName.setVisibility(View.VISIBLE);
            getSMSCodeForLogin();
            startCountDownTimer();
        }
        else if ("rePassword".equalsIgnoreCase(type)) //忘记密码获取验证码
        {
            getSMSCodeForRePassword();
            startCountDownTimer();
        }
        else if ("bindPhone".equalsIgnoreCase(type)) //绑定手机号获取验证码
        {
            getSMSCodeForLogin();
            startCountDownTimer();
        }

        // The four-character cap keeps every index below inside the four-element arrays; the
        // numeric input type brings up a digit keyboard.
        input.setCursorVisible(false);  //设置输入框中的光标不可见
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});    //限制长度
        input.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count)
            {
                smsContent = s.toString();
                for (View view : smsLineArray)
                {
                    view.setBackgroundColor(sms_unselectedLineColor);
                }
                smsLineArray[0].setBackgroundColor(sms_selectedLineColor);
                if (smsContent.length() == 4)
                {
                    for (int i = 0; i < smsContent.length(); i++)
                    {
                        smsLineArray[i].setBackgroundColor(sms_selectedLineColor);
                    }

                }
                else if (smsContent.length() > 0)
                {
                    for (int i = 0; i <= smsContent.length(); i++)
                    {
                        smsLineArray[i].setBackgroundColor(sms_selectedLineColor);
                    }
                }

                // Copies one character per box and blanks the rest, e.g. "12" gives "1", "2", "",
                // "".
                if (TextUtils.isEmpty(smsContent))
                {
                    for (TextView textView : smsTextArray)
                    {
                        textView.setText("");
                    }
                }
                else
                {
                    for (int i = 0; i < smsContent.length(); i++)
                    {
                        smsTextArray[i].setText(String.valueOf(smsContent.charAt(i)));
                    }
                    for (int i = smsContent.length(); i <= 3; i++)
                    {
                        smsTextArray[i].setText("");
                    }
                }

                // Runs on every edit that reaches four characters, so deleting and retyping a
                // digit sends the code again; extraordinaryLogin posts the same SMSToLogin event
                // as login but with isFromUnused set.
                if (smsContent.length() == 4)
                {
                    if ("rePassword".equalsIgnoreCase(type))
                    {
                        checkSMSCodeGet(phoneNum, smsContent);
                    }
                    else if ("bindPhone".equalsIgnoreCase(type))
                    {
                        SMSToBindPhone event = new SMSToBindPhone();
                        event.type = SMSToBindPhone.Type.getSMSCode;
                        event.info = smsContent;
                        EventBus.getDefault().post(event);
                    }
                    else if ("login".equalsIgnoreCase(type))
                    {
                        SMSToLogin event = new SMSToLogin();
                        event.type = SMSToLogin.Type.getSMSCode;
                        event.info = smsContent;
                        EventBus.getDefault().post(event);
                    }
                    else if ("extraordinaryLogin".equalsIgnoreCase(type))
                    {
                        SMSToLogin event = new SMSToLogin();
                        event.type = SMSToLogin.Type.getSMSCode;
                        event.info = smsContent;
                        event.isFromUnused = true;
                        EventBus.getDefault().post(event);
                    }
                }

                // Hides the error tip as soon as the user edits the code; the line colours were
                // already reset above.
                if (s.length() <= 4)
                {
                    errorTipFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged (Editable s)
            {

            }
        });
    }


    @BindView(R.id.infotip)
    TextView infotip;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.sms_1_text)
    TextView sms_1_text;
    @BindView(R.id.sms_2_text)
    TextView sms_2_text;
    @BindView(R.id.sms_3_text)
    TextView sms_3_text;
    @BindView(R.id.sms_4_text)
    TextView sms_4_text;
    @BindView(R.id.sms_1_line)
    View sms_1_line;
    @BindView(R.id.sms_2_line)
    View sms_2_line;
    @BindView(R.id.sms_3_line)
    View sms_3_line;
    @BindView(R.id.sms_4_line)
    View sms_4_line;
    @BindView(R.id.pageBack)
    ImageView pageBack;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.errorTipFrame)
    LinearLayout errorTipFrame;
    @BindView(R.id.errorTip)
    TextView errorTip;


    @BindView(R.id.logTypeName)
    TextView logTypeName;   //普通登录时的Title
    @BindView(R.id.extraordinaryLoginTypeName)
    LinearLayout extraordinaryLoginTypeName;    //使用非常用设备登录时的Title


    /**
     * Turns all four underlines red; the next text change repaints them.
     */
    public void showSmsLineAllError ()
    {
        for (View view : smsLineArray)
        {
            view.setBackgroundColor(sms_errorLineColor);
        }
    }

    /**
     * Closes the loading dialog before checking the result, so a null reply still clears it.
     * Success moves focus back to the input; failure shows the server message and red underlines.
     */
    private void showSMSCodeCallbackInfo (JSONObject result)
    {
        cancelLoadingDialog();
        if (null == result)
        {
            return;
        }
        if (RPCResultHelper.isSuccess(result))
        {
            input.requestFocus();
        }
        else
        {
            errorTip.setText(RPCResultHelper.getRPCResultMsgString(result));
            errorTipFrame.setVisibility(View.VISIBLE);
            showSmsLineAllError();
        }
    }


    /**
     * Handled on the main thread. The event type chooses the action: show or close the loading
     * dialog, show an error, toast a non-empty success message then close, or just close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageFromLoginPage (LoginToSMS event)
    {
        if (null == event)
        {
            return;
        }
        if (LoginToSMS.Type.showDialog == event.type)
        {
            showLoadingDialog(event.info);
        }
        else if (LoginToSMS.Type.dissDialog == event.type)
        {
            cancelLoadingDialog();
        }
        else if (LoginToSMS.Type.error == event.type)
        {
            errorTip.setText(event.info);
            errorTipFrame.setVisibility(View.VISIBLE);
            showSmsLineAllError();
        }
        else if (LoginToSMS.Type.LoginSuccess == event.type)
        {
            if (!TextUtils.isEmpty(event.info))
            {
                ToastUtil.showToast(SMSLoginActivity.this, event.info);
            }
            onPageFinish();
        }
        else if (LoginToSMS.Type.close == event.type)
        {
            onPageFinish();
        }

    }

    /**
     * A resend happens only while infotip is clickable; it restarts the existing countdown and
     * clears any shown error before requesting a new code for the current type.
     */
    @OnClick(R.id.infotip)
    public void onClick (View v)
    {
        switch (v.getId())
        {
            case R.id.infotip:
            {
                if (infotip.isClickable())
                {
                    customCountDownTimer.start();
                    errorTipFrame.setVisibility(View.GONE);
                    if ("login".equalsIgnoreCase(type) || "extraordinaryLogin".equalsIgnoreCase(type))
                    {
                        getSMSCodeForLogin();
                    }
                    else if ("rePassword".equalsIgnoreCase(type))
                    {
                        getSMSCodeForRePassword();
                    }
                    else if ("bindPhone".equalsIgnoreCase(type))
                    {
                        getSMSCodeForLogin();
                    }
                }
            }
            break;
        }
    }

    /**
     * Closes this page when the password reset page posts its close event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageFromPasswordReGetConfirmPage (MessageFromPasswordReGetConfirm event)
    {
        if (null == event)
        {
            return;
        }
        if (MessageFromPasswordReGetConfirm.Type.close == event.type)
        {
            onPageFinish();
        }
    }

    /**
     * Posts dissAllDialog so listening pages close their dialogs before this activity finishes;
     * every close path in this class goes through here.
     */
    public void onPageFinish ()
    {
        SMSToLogin event = new SMSToLogin();
        event.type = SMSToLogin.Type.dissAllDialog;
        EventBus.getDefault().post(event);
        finish();
    }

    //***************************************************************************************************************//
    //***********************************************验证码***********************************************************//
    //***************************************************************************************************************//
    private final int SMSCODE_LOGIN = 99;
    /**
     * Request codes given to requestMpaasRPCAsync and matched against msg.what in mHandler; both
     * send requests use SMSCODE_LOGIN.
     */
    private final int SMSCODE_BINDPHONE = 98;
    private final int CHECKSMSCODE = 97;

    /**
     * 网络请求结果处理
     */
    private Handler mHandler = new NBSMTRPCResultBaseHandler(SMSLoginActivity.this)
    {

        // Runs the base handler first, then acts only on messages that isEffectiveMessage accepts.
        // A successful code check opens PasswordReGetConfirmActivity with the phone and
        // smsContent; other replies go to showSMSCodeCallbackInfo. Exceptions such as a failed
        // cast are printed and swallowed.
        @Override
        public void handleMessage (Message msg)
        {
            try
            {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case SMSCODE_LOGIN:
                    case SMSCODE_BINDPHONE:
                    {
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            showSMSCodeCallbackInfo((JSONObject) msg.obj);
                        }
                    }
                    break;

                    case CHECKSMSCODE:
                    {
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg))
                        {
                            if (RPCResultHelper.isSuccess((JSONObject) msg.obj))
                            {
                                Intent intent = new Intent(SMSLoginActivity.this, PasswordReGetConfirmActivity.class);
                                intent.putExtra("phoneNum", phoneNum);
                                intent.putExtra("smsCode", smsContent);
                                startActivity(intent);
                            }
                            else
                            {
                                showSMSCodeCallbackInfo((JSONObject) msg.obj);
                            }
                        }
                    }
                    break;
                }

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    };

    /**
     * 启动验证码重新发送倒计时，默认60秒
     */
    private void startCountDownTimer ()
    {
        // 60 * 1000 = 60000 ms total with 1000 ms ticks, so about 60 updates of infotip. The
        // prefix, suffix and colour apply while counting; the finish text and colour apply at the
        // end.
        customCountDownTimer = new CustomCountDownTimer(60 * 1000, 1000, infotip);
        customCountDownTimer.setTextPrefixDuringTick("验证码已发送(");
        customCountDownTimer.setTextSuffixDuringTick("s)");
        customCountDownTimer.setTextColorDuringTick("#ff999999");
        customCountDownTimer.setTextOnFinish("重新获取验证码");
        customCountDownTimer.setTextColorOnFinish("#ff29a5f7");
        customCountDownTimer.start();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        // Makes the hidden input take focus and opens the keyboard, so typing goes straight into
        // it each time the page resumes.
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        showSoftKeyboard(input);
    }

    @Override
    protected void onPause ()
    {
        super.onPause();
        // Closes the keyboard so it does not stay open over the next page.
        hiddenSoftKeyboard();
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        // Stops event delivery to the destroyed activity and cancels the timer so it no longer
        // updates infotip.
        EventBus.getDefault().unregister(this);
        if (null != customCountDownTimer)
        {
            customCountDownTimer.cancel();
        }
    }

    /**
     * 获取登录的验证码
     */
    private void getSMSCodeForLogin ()
    {
        // Only the mobile number is sent; the reply arrives in mHandler as SMSCODE_LOGIN.
        SendverifycodGetReq params = new SendverifycodGetReq();
        params.mobile = phoneNum; // 手机号码
        // 发送短信验证码
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.sendVerifyCode",
                params, SMSLoginActivity.this, SMSCODE_LOGIN, mHandler);
    }

    /**
     * 忘记密码验证码获取
     */
    private void getSMSCodeForRePassword ()
    {
        // Same RPC method and request code as the login send, so its reply is handled the same
        // way.
        SendverifycodGetReq params = new SendverifycodGetReq();
        params.mobile = phoneNum; // 手机号码
        // 发送短信验证码
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.sendVerifyCode",
                params, SMSLoginActivity.this, SMSCODE_LOGIN, mHandler);
    }

    /**
     * 忘记密码短信验证码校验
     */
    private void checkSMSCodeGet (String phoneNum, String smsCode)
    {
        // Sends both phone and code for server verification; CHECKSMSCODE routes success to the
        // reset page and failure to the error display.
        ForgetpwdverifycodeGetReq params = new ForgetpwdverifycodeGetReq();
        params.mobile = phoneNum; // 手机号码
        params.smsCode = smsCode; // 短信验证码
        // 提交忘记密码短信校验
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.forgetPwdVerifyCode",
                params, SMSLoginActivity.this, CHECKSMSCODE, mHandler);
    }

}
