/*
 * Collects a mobile number to bind to a third-party login, then finishes the binding once the SMS
 * code page supplies a code. The third-party IDs arrive as Intent extras. The next button is
 * enabled only at eleven digits; it validates the number and opens SMSLoginActivity in bindPhone
 * mode. An SMSToBindPhone event carrying the code triggers the bind RPC. Its reply reaches
 * mHandler, which drives the SMS page's dialog, success and error states through
 * EventBusForLoginMessageUtil. The EventBus registration lasts from onFinishBindView to onDestroy.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.login.entity.SMSToBindPhone;
import com.synelio.nbsmt.core.businessmodules.login.utils.EventBusForLoginMessageUtil;
import com.synelio.nbsmt.core.businessmodules.login.utils.WarnningInfoLineAnimationUtil;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextWithDelInterface;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ThirdLoginBindRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 绑定手机号界面
 *
 */

public class BindPhoneNumberActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageBack)
    ImageView pageBack;

    @BindView(R.id.edit_username)
    EditTextBlueWithDel edit_username;

    @BindView(R.id.next_btn)
    TextView next_btn;
    @BindView(R.id.nextButton_error_line)
    View nextButton_error_line;
    @BindView(R.id.user_name_error)
    LinearLayout user_name_error;

    /**
     * Underline colours, parsed once in onFinishBindView: red for the error animation, light grey
     * to reset the line before each check.
     */
    private int warningLineColor;
    private int normalLineColor;
    private String oauthId = "";//第三方登录ID
    private String unionId = "";//第三方统一ID
    private String oauthType = "";//第三方登录类型

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bindphone);
    }

    /**
     * Runs once the views are bound; the colours must be set before any click so onClick can reset
     * and animate the error line, and initView then wires the input listener.
     */
    @Override
    protected void onFinishBindView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        warningLineColor = Color.parseColor("#FF5E5E");
        normalLineColor = Color.parseColor("#ffdddddd");
        initView();
    }

    @Override
    protected void onResume() {
        // Runs every time the page returns to the foreground, including when the user comes back
        // from the SMS page, so focus and the keyboard are restored each time.
        super.onResume();
        //自动获取焦点与弹出键盘
        EditText editText = edit_username.getEditText();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        showSoftKeyboard(editText);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏键盘
        hiddenSoftKeyboard();
    }

    private void initView() {
        // getStringExtra returns null when an extra is absent, so a missing extra replaces the
        // empty-string default with null; oauthType later becomes the request's source and oauthId
        // its uniqueId.
        oauthId = getIntent().getStringExtra("oauthId");
        unionId = getIntent().getStringExtra("unionId");
        oauthType = getIntent().getStringExtra("oauthType");
        //初始化绑定手机号的输入框
        edit_username.setTextSize(16);
        // Caps input at 11 characters, which matches the exact-length test in onAfterChanged; the
        // number input type brings up a numeric keyboard.
        edit_username.setEditLength(11);
        edit_username.setHint("请输入手机号");
        edit_username.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        //获取原始EditText
        EditText editText_un = edit_username.getEditText();
        //绑定输入监听
        edit_username.setOnTextChangedListener(new EditTextWithDelInterface() {
            @Override
            public void onTextChanged() {
            }

            @Override
            public void onAfterChanged(String s) {
                // The button is enabled only at exactly 11 characters; for example 10 digits or an
                // empty field disables it, so onClick never sees a shorter number.
                if (TextUtils.isEmpty(editText_un.getText().toString()) || editText_un.getText().toString().length() != 11) {
                    setNextStepButtonStatus(false);
                } else {
                    setNextStepButtonStatus(true);
                }
            }

        });
    }

    /**
     * 设置下一步按钮的状态,状态发生变化时,修改界面
     *
     * @param buttonStatus 按钮状态，true为可用
     */
    private void setNextStepButtonStatus(boolean buttonStatus) {
        // Enabled and clickable are always set together; onClick tests isClickable, so the two
        // flags must stay in step.
        if (buttonStatus) {
            next_btn.setBackgroundResource(R.drawable.new_btn_checked);
        } else {
            next_btn.setBackgroundResource(R.drawable.new_btn_unchecked);
        }
        next_btn.setEnabled(buttonStatus);
        next_btn.setClickable(buttonStatus);
    }

    @OnClick({
            R.id.next_btn
    })
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.next_btn) {
            if (next_btn.isClickable()) {
                // Clears any earlier tip and line colour first, so a retry that passes validation
                // shows no stale warning.
                user_name_error.setVisibility(View.INVISIBLE);
                nextButton_error_line.setBackgroundColor(normalLineColor);
                // The length rule only ensures 11 characters; checkMobileNO decides whether they
                // form a valid mobile number. On failure the tip is shown, the underline animates
                // across its full width in the warning colour, and navigation is skipped.
                if (!NumberFormatVerifyUtil.checkMobileNO(edit_username.getEditTextString())) {
                    user_name_error.setVisibility(View.VISIBLE);
                    WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(nextButton_error_line, 0, nextButton_error_line.getWidth(), warningLineColor, 500);
                    return;
                }
                // Passes the number and the bindPhone type to the SMS page; startActivity is used,
                // so the code comes back as an SMSToBindPhone event handled below, not as an
                // activity result.
                Intent intent = new Intent(BindPhoneNumberActivity.this, SMSLoginActivity.class);
                intent.putExtra("phoneNum", edit_username.getEditTextString());
                intent.putExtra("type", "bindPhone");
                startActivity(intent);
            }
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageFromSMSPage(SMSToBindPhone logInfo) {
        // Delivered on the main thread; only getSMSCode starts the bind, other types such as
        // dissAllDialog are ignored here, and exceptions are printed rather than thrown.
        try {
            if (null == logInfo) {
                return;
            }
            if (SMSToBindPhone.Type.getSMSCode == logInfo.type) {
                bindPhoneVerify(logInfo.info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起绑定手机请求
     */
    private void bindPhoneVerify(String smsCode) {
        // Reads the number from the field again, so the request uses whatever this page shows when
        // the code arrives.
        String userName = edit_username.getEditTextString();

        // Asks the SMS page to show its wait dialog; mHandler sends the matching dismiss message
        // when the reply comes in.
        EventBusForLoginMessageUtil.sendShowDialogMessageToSMS("请稍后...");
        String interfaceID = "com.synelio.smt.user.thirdPartyLoginBind";

        ThirdLoginBindRequest thirdLoginBindRequest = new ThirdLoginBindRequest();
        // Sends this device's push registration ID from JPushInterface along with the number, the
        // code and the third-party source and ID.
        thirdLoginBindRequest.jPushChannelId = JPushInterface.getRegistrationID(getApplicationContext());
        thirdLoginBindRequest.mobile = userName;
        thirdLoginBindRequest.smsCode = smsCode;
        thirdLoginBindRequest.source = oauthType;
        thirdLoginBindRequest.uniqueId = oauthId;
        // Asynchronous call; CHECKRANDOM is passed as the tag that mHandler compares with msg.what
        // to pick out this reply.
        NetworkRequestManager
                .getInstance()
                .requestMpaasRPCAsync(interfaceID, thirdLoginBindRequest, this, CHECKRANDOM, mHandler);
    }

    /**
     * Tag shared by the RPC call and mHandler; past the base class's processing, messages with any
     * other what value are ignored.
     */
    private final int CHECKRANDOM = 99;
    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                if (msg.what == CHECKRANDOM) {
                    // Dismisses the SMS page's dialog before the validity check, so it closes even
                    // when the reply is empty or invalid.
                    EventBusForLoginMessageUtil.sendDissDialogMessageToSMS();
                    if (!MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        return;
                    }
                    JSONObject rpcResult = (JSONObject) msg.obj;
                    // On success the returned data is stored as the user's info, and the stored
                    // mobile number and login flag are handed back as this activity's result.
                    if (RPCResultHelper.isSuccess(rpcResult)) {
                        JSONObject userInfoData = RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class);
                        //保存登录信息
                        AppSpecializedInfoStoreManager.setUserInfoData(userInfoData);
                        //返回登录成功信息
                        Intent intent = new Intent();
                        intent.putExtra("userName", AppSpecializedInfoStoreManager.getUserMobileNumber());
                        intent.putExtra("isLogin", AppSpecializedInfoStoreManager.isUserLogin());
                        setResult(38, intent);
                        // Handler.postDelayed waits 2000 ms; the SMS page is then told of success
                        // and this page finishes, taking the result set above with it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //关闭验证码界面
                                EventBusForLoginMessageUtil.sendLoginSuccessMessageToSMS("恭喜你，绑定成功!");
                                finish();
                            }
                        }, 2000);
                    } else {//如果绑定失败
                        // On failure the stored user data is reset and the server's message is
                        // forwarded to the SMS page as an error; both pages stay open so the user
                        // can try again.
                        AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(BindPhoneNumberActivity.this);
                        String msgString = RPCResultHelper.getRPCResultMsgString(rpcResult);
                        EventBusForLoginMessageUtil.sendErrorMessageToSMS(msgString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onDestroy() {
        // EventBus holds a reference to every registered subscriber, so without unregistering,
        // this destroyed activity would stay reachable and keep receiving events.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
