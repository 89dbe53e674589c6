/*
 * Runs the login screen, which offers one-key login through the OneKeyLoginManager auth page,
 * phone-number login that hands off to an SMS code screen, password login, and third-party OAuth
 * through UMShareAPI or an Alipay AuthTask. When the device has a SIM card the form stays hidden
 * while the auth page is tried, and restoreLoginPageUI shows it again on failure or when the user
 * picks another method. Every login path ends in an asynchronous RPC whose reply reaches mHandler
 * under a "what" code: LOGIN for flash, password and SMS logins, and OAUTHISEXIST for third-party
 * logins. The SMS screen and this activity talk through EventBus; this activity is registered from
 * onFinishBindView until onDestroy. A successful login stores the user data, may open the
 * union-city view, and then finishes the page.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.alipay.sdk.app.AuthTask;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.fenvator.citylib.base.CLConfigure;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.UserLoginFinishEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher.YYSMYApplication;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.SimCardUtil;
import com.synelio.nbsmt.core.businessmodules.login.config.shanyanconfig.ShanYanConfig;
import com.synelio.nbsmt.core.businessmodules.login.entity.AuthResult;
import com.synelio.nbsmt.core.businessmodules.login.entity.SMSToLogin;
import com.synelio.nbsmt.core.businessmodules.login.entity.ShanYanLoginEvent;
import com.synelio.nbsmt.core.businessmodules.login.utils.EventBusForLoginMessageUtil;
import com.synelio.nbsmt.core.businessmodules.login.utils.WarnningInfoLineAnimationUtil;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextWithDelInterface;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.AlipayGetSign;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.FlashLoginModel;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.FlashLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.PasswordLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.SmsLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ThirdLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.DeviceUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fields without a private modifier are bound to layout views, presumably by the base activity,
 * and must be non-null before onFinishBindView runs. The field names have to stay as they are in
 * this class.
 */
public class LoginActivity extends NBSMTPageBaseActivity {
    /**
     * This result code from BindPhoneNumberActivity, together with REQUESTCODE, tells
     * onActivityResult that a third-party account was bound and the page can close. Any other
     * result code goes to UMShareAPI.
     */
    public static final int bindPhoneNumResultCode = 38;
    private String TAG = LoginActivity.class.getSimpleName();
    RelativeLayout globalContainer;
    RelativeLayout loginPageHeadContainer;
    TextView logTypeName;
    TextView tag86;
    LinearLayout user_name_error;
    LinearLayout password_error;
    EditTextBlueWithDel username;
    EditTextBlueWithDel password;
    TextView login_usepassword;
    TextView passwordReget;
    TextView password_error_tip;
    LinearLayout passowordFrame;
    TextView log_login_btn;
    CheckBox agreeButton;
    TextView pageTitle;
    TextView login_protocol;
    LinearLayout login_bottom;
    ImageView loginBtnQQ;
    ImageView loginBtnWx;
    ImageView loginBtnZfb;
    /**
     * Holds "passwordLogin", "SMSLogin" or "extraordinaryLogin", and stays null for one-key login.
     * The LOGIN failure branch reads it to decide where the error is shown, so it must be set
     * before the matching RPC is sent.
     */
    private String currentLoginType; //记录手机号登录 或者 密码登录
    private String versionNum;
    /**
     * Set to "QQ", "WEIXIN" or "ALIPAY" after OAuth succeeds, then sent as the request source in
     * judgeAuthorize and passed on to the bind-phone screen.
     */
    private String oauthType = null;//oauthID类型
    private String openId;
    private String unionId;
    private String registrationId;
    private UMShareAPI mShareAPI = null;
    /**
     * These four values are Message.what codes for mHandler. Each RPC or thread that posts to the
     * handler must use the matching code, or its reply falls into the default branch and is
     * ignored.
     */
    private final int OAUTHISEXIST = 99;
    private final int LOGIN = 98;
    //获取支付宝授权签名参数
    private final int ALIPAYSIGN = 97;
    //支付宝授权
    private final int SDK_AUTH_FLAG = 96;
    /**
     * Holds the trimmed password for password login, or the SMS code for SMS login. When the SMS
     * screen sends a code with isFromUnused set, the code is written here directly and the
     * password field is not read.
     */
    private String passwordVerificationCodeComposition;
    private int warningLineColor;
    private int normalLineColor;

    LinearLayout tab2;
    View user_name_error_line;
    View password_error_line;
    /**
     * Request code for BindPhoneNumberActivity. It is checked together with bindPhoneNumResultCode
     * in onActivityResult.
     */
    private final int REQUESTCODE = 1;
    /**
     * Becomes true just before a successful login closes the one-key auth page. onLoingAuthExit
     * then ignores the exit event that the closing produces, so the page does not restore the form
     * or finish twice.
     */
    private boolean loginAuthActivitySuccess = false;
    /**
     * True once the one-key path has fallen back to the normal form. onLoingAuthExit reads it when
     * the auth page exits: true keeps this page open with the form shown, false closes this page
     * as well.
     */
    boolean isNeedOtherLoginType = false;
    LinearLayout ll_login_protocol;

    /**
     * Keeps the title animation to one run per entry into password mode. It is reset when the user
     * switches back to SMS mode.
     */
    private boolean isSwitchToPassowordStatusAnimationDone = false;

    /**
     * 页面切换处理
     *
     * @param activity
     * @param intent
     */
    public static void openLoginActivity(NBSMTPageBaseActivity activity, Intent intent) {
        // The quick-enter transition must follow startActivity, because overridePendingTransition
        // only affects the transition that was just started.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_quickenter, R.anim.activity_stay);
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_login);
    }

    @Override
    protected Drawable getHeadContainerBackgroundDrawable() {
        // The header starts fully transparent. hiddenLoginPageUI keeps it that way while the
        // one-key auth page is shown, and restoreLoginPageUI paints it white.
        return new ColorDrawable(Color.parseColor("#00000000"));
    }

    /**
     * 初始化View
     */
    @Override
    protected void onFinishBindView() {
        // Registration happens first so that SMSToLogin and ShanYanLoginEvent events from the SMS
        // page or the auth page are never missed. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        processPolicy();
        // With third-party login turned off, the bottom row and tab2 are hidden and their heights
        // set to 1 px. INVISIBLE alone would still hold their space in the RelativeLayout.
        if (!AppSpecializedInfoStoreManager.getThirdLoginEnable()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) login_bottom.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tab2.getLayoutParams();
            login_bottom.setVisibility(View.INVISIBLE);
            tab2.setVisibility(View.INVISIBLE);
            layoutParams.height = 1;
            layoutParams1.height = 1;
            login_bottom.setLayoutParams(layoutParams);
            tab2.setLayoutParams(layoutParams1);
        }
        pageTitle.setVisibility(View.INVISIBLE);
        pageTitle.setText("密码登录");
        // Red and light-grey underline colours, used by the warning line animation and reset on
        // each press of the login button.
        warningLineColor = Color.parseColor("#FF5E5E");
        normalLineColor = Color.parseColor("#ffdddddd");
        mShareAPI = UMShareAPI.get(this); // 第三方登录
        // The device registration ID is read once here and sent as jPushChannelId with every login
        // request.
        registrationId = JPushInterface.getRegistrationID(getApplicationContext()); // 获得极光设备唯一码
        // The form stays hidden until we know whether the one-key auth page opens. This prevents
        // the form from flashing behind that page.
        hiddenLoginPageUI();
        setLog_login_btn(false);
        // Prefills the last account that logged in successfully and puts the cursor at its end. An
        // empty or null value leaves the field blank.
        String lastLoginAccount = AppSpecializedInfoStoreManager.getLastLoginAccount();
        if (!TextUtils.isEmpty(lastLoginAccount)) {
            username.setText(lastLoginAccount);
            username.getEditText().setSelection(username.getEditText().getText().toString().length());
        }
        // initView attaches the listeners and runs the first button-state check, so it must come
        // after the prefill to see the restored number. For example, an 11-digit number enables
        // the button straight away in SMS mode.
        initView();

        // One-key login only starts on a device with a SIM card. Without one, the form is shown at
        // once and the auth page is never opened.
        if (SimCardUtil.hasSimCard(this)) {//有sim卡才有免密登录
            // 是否可以一键登录，弹出授权页面
            startOneKeyLogin();
        } else {
            // 恢复登录页面UI
            restoreLoginPageUI();
        }
    }

    /**
     * 个人信息协议处理
     */
    private void processPolicy() {
        // The span offsets index into the literal below, so any change to that text needs them
        // recomputed. Characters 7 to 17 hold the first bracketed agreement title; the second span
        // runs from index 20 to the end of the 32-character string.
        int startPosi = 7, endPosi = 18;
        SpannableString spannableString = new SpannableString("登录即代表同意《宁波市民通用户协议》与《宁波市民通用户隐私协议》");
        //用户协议
        ClickableSpan myClickableSpan = new ClickableSpan() {
            //重写onClick，实现点击后的事件处理
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                // Clearing the highlight colour stops LinkMovementMethod from leaving a coloured
                // block on the text after a tap.
                textView.setHighlightColor(ContextCompat.getColor(LoginActivity.this, android.R.color.transparent));
                Intent intent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(LoginActivity.this,
                        "宁波市民通用户协议", NBSmtConstants.USERPOLICY);
                startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue with no underline or shadow, replacing the default
                // ClickableSpan style.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(myClickableSpan, startPosi, endPosi, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户隐私
        startPosi = 20;
        endPosi = 32;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(ContextCompat.getColor(LoginActivity.this, android.R.color.transparent));
                Intent intent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(LoginActivity.this,
                        "宁波市民通用户隐私协议", NBSmtConstants.USERPRIVACYPOLICY);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, startPosi, endPosi, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans only receive taps because LinkMovementMethod is set on the next line; without
        // it the text would render but never respond.
        login_protocol.setText(spannableString);
        login_protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 密码过于简单时提示并打开重置密码页面
     *
     * @return
     */
    private boolean modifyPasswordIfSampleStyle() {
        //密码校验
        if ("passwordLogin".equalsIgnoreCase(currentLoginType)) {
            // Only password login is checked; any other login type returns false, so the caller's
            // flow carries on unchanged.
            String checkPassword = password.getEditTextString().trim();
            // The password counts as too simple when it is empty, shorter than 8 characters,
            // flagged by isExcludeOfLetterNum, or lacking either a letter or a digit. For example,
            // "12345678" fails for having no letter, and "abc1234" fails for length 7.
            if (TextUtils.isEmpty(checkPassword) || checkPassword.length() < 8 || NumberFormatVerifyUtil.isExcludeOfLetterNum(checkPassword)
                    || !NumberFormatVerifyUtil.isIncludeLetter(checkPassword) || !NumberFormatVerifyUtil.isIncludeNum(checkPassword)) {
                // The dialog's confirm action opens the reset screen with the phone number and the
                // old password. This is called only after the server has accepted the login, and
                // returning true stops the handler from storing the session.
                DialogsHelper.showEnsureDialog(LoginActivity.this, "系统检测您的登录密码过于简单，请重置后再登录", null, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginActivity.this, PasswordReGetConfirmActivity.class);
                        intent.putExtra("phoneNum", username.getEditTextString().trim());
                        intent.putExtra("oldPassword", password.getEditTextString().trim());
                        startActivity(intent);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * 第三方登录,绑定手机号
     */
    private void processPhoneBind() {
        // The OAuth identifiers collected by the UMShareAPI or Alipay callbacks go to the bind
        // screen. Its result arrives in onActivityResult under REQUESTCODE.
        Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
        intent.putExtra("thirdLogin", true);
        intent.putExtra("oauthId", this.openId);
        intent.putExtra("unionId", this.unionId);
        intent.putExtra("oauthType", this.oauthType);
        startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * 闪验一键登录
     */
    public void startOneKeyLogin() {
        //设置UI配置
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfig.getUiConfig(getApplicationContext(), shanYanCallbackListener));
        // 是否可以一键登录，弹出授权页面
        OneKeyLoginManager.getInstance().openLoginAuth(false, (callBackCode, result) -> {
            // The first callback reports the pre-fetch and auth-page launch. Code 1000 with the
            // page present means the page is up, so the form stays hidden; any other outcome falls
            // back to the form.
            try {
                if (1000 == callBackCode) {  //预取号成功
                    // Code 1000 can arrive even when the auth page could not be found. In that
                    // case the form is restored and isNeedOtherLoginType is set, so that a later
                    // exit event does not close this activity.
                    if (YYSMYApplication.isLoginAuthActivityExist) {
                        isNeedOtherLoginType = false;
                    } else {//授权页已经拉起，但是页面获取不到，需要重新开启页面
                        // 恢复登录页面UI
                        isNeedOtherLoginType = true;
                        restoreLoginPageUI();
                    }
                } else {  //预取号失败,直接走原登录逻辑
                    // 恢复登录页面UI
                    isNeedOtherLoginType = true;
                    restoreLoginPageUI();
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }, (code, result) -> {
            // The second callback reports what happened on the auth page. Code 1000 carries the
            // token JSON for fastLogin, 1011 means the user closed the page, 1014 means the user
            // switched method, and any other code shows a failure toast.
            try {
                if (1000 == code) {//一键登录成功
                    Log.d(TAG, "\u2f00\u952e\u767b\u5f55\u6210\u529f");
                    // fastjson maps the callback JSON onto FlashLoginModel. Only its token is
                    // used, and a null parse result sends nothing.
                    FlashLoginModel loginModel = JSON.parseObject(result, FlashLoginModel.class);
                    if (loginModel != null) { //判断是否oftenUsed = false  是则就走原登录逻辑  否则 通过一键登录接口获取用户数据
                        fastLogin(loginModel);
                    }
                } else if (1011 == code) {//用户关闭授权页面
                    Log.d(TAG, "\u70b9\u51fb\u8fd4\u56de\uff0c\u2f64\u6237\u53d6\u6d88\u514d\u5bc6\u767b\u5f55");
                } else if (1014 == code) {//用户切换其他登录方式
                    // Posted to the UI thread because this branch touches views and the callback
                    // thread is not guaranteed to be the main one.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isNeedOtherLoginType = true;
                            // 恢复登录页面UI
                            restoreLoginPageUI();
                        }
                    });
                } else {
                    ToastUtil.showToast(getApplicationContext(), "登录失败，请使用其他登录方式");
                }
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        });
    }

    /**
     * 设置UI配置监听
     */
    private ShanYanConfig.ShanYanCallbackListener shanYanCallbackListener = new ShanYanConfig.ShanYanCallbackListener() {
        //切换到其他登录方式
        @Override
        public void onLoginOtherTypeClick() {
            // The flag is set before the auth page is closed, because closing it fires the
            // ShanYanLoginEvent that onLoingAuthExit reads this flag from.
            isNeedOtherLoginType = true;
            // 恢复登录页面UI
            restoreLoginPageUI();
            //关闭授权页面
            OneKeyLoginManager.getInstance().finishAuthActivity();
        }
    };


    /**
     * 恢复登录页面UI
     */
    public void restoreLoginPageUI() {

        // Paints the header white and shows the whole form. It is the reverse of hiddenLoginPageUI
        // and is safe to call more than once.
        setHeadContainerBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        globalContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏登录页面UI
     */
    public void hiddenLoginPageUI() {
        //登录页头部背景透明
        setHeadContainerBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //隐藏全局容器
        globalContainer.setVisibility(View.GONE);
    }

    /**
     * Sets up the account field as an 11-digit numeric input, wires click, focus and text
     * listeners to both fields, and configures the password field as hidden text of up to 16
     * characters.
     */
    private void initView() {
        versionNum = AppStatusUtil.getVersionName(this);
        username.setHint("请输入手机号");
        username.setTextSize(16);
        // The limit of 11 matches the length checks that enable the login button. Changing one
        // without the other would leave the button permanently disabled or enabled too early.
        username.setEditLength(11);
        username.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
        EditText editText_un = username.getEditText();
        EditText editText_pd = password.getEditText();
        // The first check runs before any typing, so a prefilled 11-digit number enables the
        // button immediately.
        modifyLoginButtonStatusBaseOnUsernameInput(editText_un, editText_pd);
        // A tap or focus on either field while the password frame is visible starts the title
        // animation. switchToPassowordStatus makes sure it runs only once.
        editText_un.setOnClickListener(v -> {
            //切换到密码登录状态的动画
            if (passowordFrame.getVisibility() == View.VISIBLE) {
                switchToPassowordStatus();
            }
        });
        editText_pd.setOnClickListener(v -> {
            //切换到密码登录状态的动画
            if (passowordFrame.getVisibility() == View.VISIBLE) {
                switchToPassowordStatus();
            }
        });
        editText_un.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                modifyLoginButtonStatusBaseOnUsernameInput(editText_un, editText_pd);
                //切换到密码登录状态的动画
                if (passowordFrame.getVisibility() == View.VISIBLE) {
                    switchToPassowordStatus();
                }
            }
        });
        editText_pd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                modifyLoginButtonStatusBaseOnPasswordInput(editText_un, editText_pd);
                //切换到密码登录状态的动画
                if (passowordFrame.getVisibility() == View.VISIBLE) {
                    switchToPassowordStatus();
                }
            }
        });
        // Each text change re-evaluates the button. The username rule hands off to the password
        // rule whenever the password frame is visible.
        username.setOnTextChangedListener(new EditTextWithDelInterface() {
            @Override
            public void onAfterChanged(String s) {
                modifyLoginButtonStatusBaseOnUsernameInput(editText_un, editText_pd);
            }

            @Override
            public void onTextChanged() {
            }
        });
        password.setOnTextChangedListener(new EditTextWithDelInterface() {
            @Override
            public void onAfterChanged(String s) {
                modifyLoginButtonStatusBaseOnPasswordInput(editText_un, editText_pd);
            }

            @Override
            public void onTextChanged() {
            }
        });
        password.setHint("请输入密码");
        password.setTextSize(16);
        password.setEditLength(16);
        // The password field only masks its input once this type combination is applied; the same
        // combination is set again when entering password mode.
        password.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Applies only in password mode. The button is enabled when the account has exactly 11
     * characters and the password is non-empty, so "13800000000" with an empty password stays
     * disabled.
     */
    private void modifyLoginButtonStatusBaseOnPasswordInput(EditText editText_un, EditText editText_pd) {
        if (passowordFrame.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(editText_un.getText().toString()) && editText_un.getText().toString().length() == 11 && !TextUtils.isEmpty(editText_pd.getText().toString())) {
                setLog_login_btn(true);
            } else {
                setLog_login_btn(false);
            }
        }
    }

    /**
     * In SMS mode only the number's length matters, 11 characters enabling the button. In password
     * mode it uses the password rule, so both listeners always agree on the button state.
     */
    private void modifyLoginButtonStatusBaseOnUsernameInput(EditText editText_un, EditText editText_pd) {
        if (passowordFrame.getVisibility() != View.VISIBLE) {
            if (!TextUtils.isEmpty(editText_un.getText().toString()) && editText_un.getText().toString().length() == 11) {
                setLog_login_btn(true);
            } else {
                setLog_login_btn(false);
            }
        } else {
            modifyLoginButtonStatusBaseOnPasswordInput(editText_un, editText_pd);
        }
    }

    /**
     * This method always hides the +86 prefix, but the animation runs only while the flag is
     * false, so repeated focus or click events do not stack animations.
     */
    public synchronized void switchToPassowordStatus() {
        tag86.setVisibility(View.GONE);
        if (!isSwitchToPassowordStatusAnimationDone) {
            showAnimation();
            isSwitchToPassowordStatusAnimationDone = true;
        }
    }

    /**
     * 页标题从底部通过动画移动到页头
     * Animation动画不会实质上改变View对象本身
     */
    public void showAnimation() {
        // Both rectangles are in screen coordinates, so their difference is the distance from the
        // mode label to the header title. The extra 60 dp right and 32 dp up set where the label
        // finally lands, for example (100,300) to (40,50) becomes (-60+60dp, -250-32dp).
        Rect rect = new Rect();
        logTypeName.getGlobalVisibleRect(rect);
        Rect title = new Rect();
        pageTitle.getGlobalVisibleRect(title);
        int x = title.left - rect.left;
        int y = title.top - rect.top;
        x = x + ScreenUtil.dp2px(this, 60);
        y = y - ScreenUtil.dp2px(this, 32);

        // ABSOLUTE values are pixel offsets from the view's own layout position, so x and y act
        // directly as the computed distances.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,    //x轴初始值
                Animation.ABSOLUTE, x,  //x坐标移动的位置
                Animation.ABSOLUTE, 0f, //y轴初始值
                Animation.ABSOLUTE, y);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hides the real label as soon as the animation starts. The animation only draws a
                // moving transform and never changes the view's actual layout position.
                logTypeName.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The label shrinks to 67 percent of its width and 72 percent of its height, pivoting at
        // its top-left corner so the translation still lines up.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.67f, 1f, 0.72f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(ta);
        set.addAnimation(scaleAnimation);
        // fillAfter keeps the final transform after the animation ends. The SMS-mode switch calls
        // clearAnimation to undo it.
        set.setFillAfter(true);
        set.setDuration(600);
        logTypeName.startAnimation(set);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loginPageHeadContainer.getLayoutParams();
        // Over the same 600 ms, the header's bottom margin shrinks to 0. The SMS-mode switch later
        // sets it back to 32 dp.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.bottomMargin, 0);
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.bottomMargin = (int) animation.getAnimatedValue();
                loginPageHeadContainer.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * The button's look, enabled state and clickable state always change together. onClick reads
     * isClickable as its guard.
     */
    private void setLog_login_btn(boolean enableStatus) {
        if (enableStatus) {
            log_login_btn.setBackgroundResource(R.drawable.new_btn_checked);
        } else {
            log_login_btn.setBackgroundResource(R.drawable.new_btn_unchecked);
        }
        log_login_btn.setEnabled(enableStatus);//是否可用
        log_login_btn.setClickable(enableStatus);
    }

    /**
     * Handles every button on the page by view ID. The login button checks the agreement box
     * first, and then the button's clickable state before validating anything.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_login_btn:
                if (!isAgreePrivacy()) {  // 提示用户勾选协议
                    showNotAgreePrivacyToast();
                    return;
                }
                if (!log_login_btn.isClickable()) {
                    return;
                }
                // Both warning underlines go back to grey before validation, so a warning from an
                // earlier attempt does not linger.
                user_name_error_line.setBackgroundColor(normalLineColor);
                password_error_line.setBackgroundColor(normalLineColor);
                // A visible password frame means password mode: the number is validated and the
                // password login RPC is sent. Otherwise the number is validated and the SMS code
                // screen opens, which sends the code back later through an SMSToLogin event.
                if (passowordFrame.getVisibility() == View.VISIBLE) {   //密码登录
                    user_name_error.setVisibility(View.INVISIBLE);
                    password_error.setVisibility(View.INVISIBLE);
                    if (!NumberFormatVerifyUtil.checkMobileNO(username.getEditTextString())) {
                        user_name_error.setVisibility(View.VISIBLE);
                        WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(user_name_error_line, 0, user_name_error_line.getWidth(), warningLineColor, 500);
                        return;
                    }
                    // The login type must be set before logIn, because the LOGIN failure branch
                    // uses it to put the server error under the password field.
                    currentLoginType = "passwordLogin";
                    logIn(1, false);
                } else {   //跳转短信验证码登录页面
                    user_name_error.setVisibility(View.INVISIBLE);
                    if (!NumberFormatVerifyUtil.checkMobileNO(username.getEditTextString())) {
                        user_name_error.setVisibility(View.VISIBLE);
                        WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(user_name_error_line, 0, user_name_error_line.getWidth(), warningLineColor, 500);
                        return;
                    }
                    currentLoginType = "SMSLogin";
                    user_name_error.setVisibility(View.INVISIBLE);
                    Intent intent2sms = new Intent(LoginActivity.this, SMSLoginActivity.class);
                    intent2sms.putExtra("phoneNum", username.getEditTextString());
                    // The SMS screen uses this "login" type. The success path later opens the same
                    // screen with "extraordinaryLogin".
                    intent2sms.putExtra("type", "login");
                    startActivity(intent2sms);
                }
                break;
            case R.id.login_usepassword:
                // The label reads "SMS code login" only while password mode is active, so its text
                // doubles as the current mode. Both branches swap it, which keeps that rule true.
                if (login_usepassword.getText().equals("短信验证码登录")) {
                    passowordFrame.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loginPageHeadContainer.getLayoutParams();
                    // Resets the header margin and clears the title animation and its flag. This
                    // undoes showAnimation, so the next switch to password mode animates again.
                    layoutParams.bottomMargin = ScreenUtil.dp2px(this, 32);
                    loginPageHeadContainer.setLayoutParams(layoutParams);
                    logTypeName.clearAnimation();
                    isSwitchToPassowordStatusAnimationDone = false;
                    login_usepassword.setText("密码登录");
                    tag86.setVisibility(View.VISIBLE);
                    logTypeName.setText("手机号登录");
                    logTypeName.setVisibility(View.VISIBLE);
                    EditText editText_un = username.getEditText();
                    if (!TextUtils.isEmpty(editText_un.getText().toString()) && editText_un.getText().toString().length() == 11) {
                        setLog_login_btn(true);
                    } else {
                        setLog_login_btn(false);
                    }
                    // 隐藏登录页面UI
                    hiddenLoginPageUI();
                    // Returning to phone mode hides the form and tries one-key login again, the
                    // same way as on first bind.
                    if (SimCardUtil.hasSimCard(this)) {// 是否可以一键登录，弹出授权页面
                        startOneKeyLogin();
                    } else {
                        // 恢复登录页面UI
                        restoreLoginPageUI();
                    }
                } else {
                    passowordFrame.setVisibility(View.VISIBLE);
                    logTypeName.setText("密码登录");
                    login_usepassword.setText("短信验证码登录");
                    password.setHint("请输入密码");
                    password.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setEditLength(16);
                    // The password is cleared on each entry to password mode, so a previously
                    // entered value or SMS code is never submitted again.
                    password.setText("");
                }
                break;
            case R.id.passwordReget:
                Intent intent = new Intent(LoginActivity.this, PasswordReGetActivity.class);
                intent.putExtra("phoneNum", username.getEditTextString());
                startActivity(intent);
                break;
            case R.id.pageBack:
                hiddenSoftKeyboard();
                finish();
                break;
            // Both OAuth providers report through umAuthListener. Their activity results only
            // reach the listener because onActivityResult forwards them to UMShareAPI.
            case R.id.login_btn_qq:
                mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_btn_wx:
                mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            // Alipay needs a server-signed authInfo first. The reply arrives under ALIPAYSIGN,
            // which then starts the SDK.
            case R.id.login_btn_zfb:
                getAlipaySign();
                break;
            default:
                break;
        }
    }

    //请求结果处理
    Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        // Every RPC reply and the Alipay SDK result arrive here on the handler's thread. The base
        // class runs first, and the whole switch sits in a try so a malformed reply only prints a
        // stack trace.
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case ALIPAYSIGN: //获取支付宝授权签名参数
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            final JSONObject jsonData = (JSONObject) msg.obj;
                            // On success, authInfo is read from the result data, with an empty
                            // string if the field is missing, and handed to AuthTask.
                            if (RPCResultHelper.isSuccess(jsonData)) {
                                //获取成功
                                JSONObject object = RPCResultHelper.getRPCResultDataJSON(jsonData, JSONObject.class);
                                final String authInfo = object.optString("authInfo", "");
                                //传给sdk，唤起授权
                                Runnable authRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        AuthTask authTask = new AuthTask(LoginActivity.this);
                                        // authV2 blocks until the user finishes with the Alipay
                                        // page, which is why it runs on a new thread. Its result
                                        // map is posted back to mHandler as SDK_AUTH_FLAG.
                                        Map<String, String> result = authTask.authV2(authInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_AUTH_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 在子线程中调用
                                Thread authThread = new Thread(authRunnable);
                                authThread.start();
                            } else {
                                //获取失败，提示错误原因。
                                DialogsHelper.showEnsureDialog(LoginActivity.this, jsonData.optString("message"), null, null);
                            }
                        }
                        break;
                    // Only resultStatus "9000" together with result code "200" counts as success.
                    // That success stores the Alipay openId as openId with type ALIPAY and
                    // continues through judgeAuthorize; "6001" shows a cancel toast and any other
                    // value shows the memo.
                    case SDK_AUTH_FLAG:
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            ToastUtil.showToast(LoginActivity.this, "授权成功");
                            openId = authResult.getAlipayOpenId();
                            oauthType = "ALIPAY";
                            judgeAuthorize();
                        } else {
                            // 其他状态值则为授权失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.showToast(LoginActivity.this, "取消授权");
                            } else {
                                ToastUtil.showToast(LoginActivity.this, "授权失败" + authResult.getMemo());
                            }
                        }
                        break;
                    // Handles replies from flash, password and SMS logins. Both loading dialogs
                    // are dismissed first: this page's own and, through EventBus, the SMS page's.
                    case LOGIN:   //判断是否绑定手机号 是否第一次登录
                        cancelLoadingDialog();
                        EventBusForLoginMessageUtil.sendDissDialogMessageToSMS();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {   //登录成功
                                // 字段，oftenUsed：true，老用户，需要走正常的登录流程；
                                // oftenUsed:false，新用户，一键登录接口已执行过注册，
                                // 执行登录，直接获取用户信息
                                if (!RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class).optBoolean("oftenUsed")) {
                                    EventBusForLoginMessageUtil.sendCloseMessageToSMS();
                                    //密码校验
                                    if (modifyPasswordIfSampleStyle()) return;
                                    Intent intent2sms = new Intent(LoginActivity.this, SMSLoginActivity.class);
                                    intent2sms.putExtra("phoneNum", username.getEditTextString());
                                    intent2sms.putExtra("type", "extraordinaryLogin");
                                    startActivity(intent2sms);
                                    currentLoginType = "extraordinaryLogin";
                                } else {
                                    //密码校验
                                    if (modifyPasswordIfSampleStyle()) return;
                                    // With oftenUsed true the session is stored and the SMS page
                                    // is told about the success. The one-key page is closed only
                                    // after loginAuthActivitySuccess is set, so its exit event is
                                    // ignored.
                                    AppSpecializedInfoStoreManager.setUserInfoData(RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class));
                                    EventBusForLoginMessageUtil.sendLoginSuccessMessageToSMS(null);
                                    if (YYSMYApplication.isLoginAuthActivityExist) {//一键登录框存在
                                        loginAuthActivitySuccess = true;//登录成功不要处理界面被销毁的逻辑
                                        OneKeyLoginManager.getInstance().finishAuthActivity();//关闭授权页面
                                    }
                                    // The union-city forward finishes the page itself, so
                                    // returning skips storing the last account and the second
                                    // finish.
                                    if (goToCLCity()) {
                                        return;
                                    }
                                    AppSpecializedInfoStoreManager.setLastLoginAccount(AppSpecializedInfoStoreManager.getUserName());
                                    onLoginPageFinish();
                                }
                            } else {//登录失败
                                // Any failed login clears stored user data first. The error is
                                // then routed by currentLoginType: SMS and extraordinary logins go
                                // to the SMS page, password login goes under the password field,
                                // and a null type (one-key) goes to a dialog or to a toast that
                                // also closes the auth page.
                                AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(LoginActivity.this);
                                if ("SMSLogin".equalsIgnoreCase(currentLoginType)) {
                                    //发送错误消息
                                    EventBusForLoginMessageUtil.sendErrorMessageToSMS(RPCResultHelper.getRPCResultMsgString(jsonObject));
                                } else if ("passwordLogin".equalsIgnoreCase(currentLoginType)) {
                                    //密码登录错误提示
                                    password_error.setVisibility(View.VISIBLE);
                                    password_error_tip.setText(RPCResultHelper.getRPCResultMsgString(jsonObject));
                                    WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(password_error_line, 0, password_error_line.getWidth(), warningLineColor, 500);
                                } else if ("extraordinaryLogin".equalsIgnoreCase(currentLoginType)) {
                                    EventBusForLoginMessageUtil.sendErrorMessageToSMS(RPCResultHelper.getRPCResultMsgString(jsonObject));
                                } else {
                                    if (!YYSMYApplication.isLoginAuthActivityExist) {
                                        DialogsHelper.showEnsureDialog(LoginActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj), null, null);
                                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        inputMethodManager.hideSoftInputFromWindow(username.getWindowToken(), 0);
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(jsonObject));
                                        OneKeyLoginManager.getInstance().finishAuthActivity();
                                    }
                                }
                            }
                        }
                        break;
                    // Third-party login reply. When oftenUsed is false the user must bind a phone
                    // number first; otherwise the user data is stored and the page finishes, or
                    // the union-city view opens.
                    case OAUTHISEXIST:// 第三方登录,如果未绑定手机号，则跳转绑定页面
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            try {
                                if (RPCResultHelper.isSuccess((JSONObject) msg.obj)) {
                                    if (!RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class).optBoolean("oftenUsed")) {
                                        processPhoneBind();
                                    } else {
                                        AppSpecializedInfoStoreManager.setUserInfoData(RPCResultHelper.getRPCResultDataJSON((JSONObject) msg.obj, JSONObject.class));
                                        if (goToCLCity()) {
                                            return;
                                        }

                                        onLoginPageFinish();
                                    }
                                } else { //登录失败
                                    DialogsHelper.showEnsureDialog(LoginActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj), null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // What code 0 carries a plain error string rather than JSON, so it is shown
                    // directly in a dialog after the loading dialog is closed.
                    case 0:
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            String errmessage = (String) msg.obj;
                            DialogsHelper.showEnsureDialog(LoginActivity.this, errmessage, null, null);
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

    /**
     * 第三方登录
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        // The first OAuth step only checks that an openid came back. Platform info is then
        // requested, and the second listener fills in the identifiers and the type.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openId = data != null ? data.get("openid") : null;
            if (data != null && !NullStringVerifyUtil.isNullString(openId)) {
                mShareAPI.getPlatformInfo(LoginActivity.this, platform, umPlatformInfoAuthListener);
            } else {
                ToastUtil.showToast(LoginActivity.this, "授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An error whose text contains "2008" shows a prompt to install the app. Every other
            // error gives the generic failure toast.
            if (t.toString().contains("2008")) {
                DialogsHelper.showEnsureDialog(LoginActivity.this, "请先安装应用", null, null);
                return;
            }
            ToastUtil.showToast(LoginActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(LoginActivity.this, "取消授权");
        }
    };

    /**
     * 第三方登录结果
     */
    private UMAuthListener umPlatformInfoAuthListener = new UMAuthListener() {
        // QQ and WEIXIN overwrite openId from the platform data, and WEIXIN also takes unionId
        // from the "uid" key. ALIPAY only sets the type and keeps the openId already stored, and a
        // missing openId stops the flow with a failure toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                if (platform == SHARE_MEDIA.QQ) {
                    oauthType = "QQ";
                    openId = data.get("openid");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    oauthType = "WEIXIN";
                    openId = data.get("openid");
                    unionId = data.get("uid");
                } else if (platform == SHARE_MEDIA.ALIPAY) {
                    oauthType = "ALIPAY";
                }
                if (NullStringVerifyUtil.isNullString(openId)) {
                    ToastUtil.showToast(LoginActivity.this, "授权失败");
                    return;
                }
                judgeAuthorize();
            } else {
                ToastUtil.showToast(LoginActivity.this, "授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * 判断是否绑定手机号 是否第一次登录
     */
    private void judgeAuthorize() {
        // Sends the stored openId and oauthType, so both must be set by an OAuth callback first.
        // The reply is handled under OAUTHISEXIST.
        showLoadingDialog("登录中...");
        ThirdLoginRequest loginRequest = new ThirdLoginRequest();
        loginRequest.jPushChannelId = registrationId;
        loginRequest.uniqueId = openId;
        loginRequest.source = oauthType;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.thirdPartyLogin", loginRequest, this,
                OAUTHISEXIST, mHandler);
    }

    /**
     * 一键登录
     */
    private void fastLogin(FlashLoginModel loginModel) {
        // Only the one-key token and the device registration ID are sent. The reply shares the
        // LOGIN branch with password and SMS login, with currentLoginType left as it was.
        FlashLoginRequest loginRequest = new FlashLoginRequest();
        loginRequest.jPushChannelId = registrationId;
        loginRequest.accessToken = loginModel.token;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.flashLogin", loginRequest, this,
                LOGIN, mHandler);
    }

    /**
     * 密码登录
     * 短信验证码登录
     */
    private void logIn(int loginType, boolean isFromUnused) {
        // loginType 1 means password login and 0 means SMS login. isFromUnused keeps a code
        // already stored by onGetMessageFromSMSPage instead of reading the password field.
        String memberName = username.getEditTextString().trim();
        if (!isFromUnused) {
            passwordVerificationCodeComposition = password.getEditTextString().trim();
        }
        String passwordVerificationCodeCompositionStr = passwordVerificationCodeComposition;
        // 获取设备号
        DeviceUtil.getInstance(this).getDeviceID();
        // The number must not be empty or equal to the placeholder text. The password is checked
        // only for type 1, because an SMS code comes from the other screen.
        if ("请输入手机号码".equals(memberName) || "".equals(memberName)) {
            DialogsHelper.showEnsureDialog(LoginActivity.this, "手机号码不能为空", null, null);
            return;
        }
        if (loginType == 1 && ("请输入密码".equals(passwordVerificationCodeCompositionStr) || "".equals(passwordVerificationCodeCompositionStr))) {
            DialogsHelper.showEnsureDialog(LoginActivity.this, "密码不能为空", null, null);
            return;
        }
        // SMS login runs with the SMS page in front, so its loading dialog is shown there through
        // EventBus; password login shows the dialog on this page.
        if (loginType == 0) {
            EventBusForLoginMessageUtil.sendShowDialogMessageToSMS("登录中...");
        } else {
            showLoadingDialog("登录中...");
        }
        if (loginType == 1) {
            PasswordLoginRequest loginRequest = new PasswordLoginRequest();
            loginRequest.jPushChannelId = registrationId;
            loginRequest.mobile = memberName;
            // The password is sent as its MD5 hash, while the SMS code is sent as entered. Both
            // replies arrive under LOGIN.
            loginRequest.password = MD5Util.encrypt(passwordVerificationCodeCompositionStr);
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.passwordLogin", loginRequest, this,
                    LOGIN, mHandler);
        } else {
            SmsLoginRequest loginRequest = new SmsLoginRequest();
            loginRequest.jPushChannelId = registrationId;
            loginRequest.mobile = memberName;
            loginRequest.smsCode = passwordVerificationCodeCompositionStr;
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.smsLogin", loginRequest, this,
                    LOGIN, mHandler);
        }
    }

    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFinishBindView. Without it, EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检验用户是否同意保护条款
     *
     * @return
     */
    public boolean isAgreePrivacy() {
        // The agreement box gates only the main login button. The third-party buttons in onClick
        // do not check it.
        return agreeButton.isChecked();
    }

    /**
     * 未同意隐私政策的吐丝
     */
    public void showNotAgreePrivacyToast() {
        ToastUtil.showToast(this, "请先勾选同意相关用户协议");
    }

    /**
     * 登录页面关闭
     */
    private void onLoginPageFinish() {
        // The UserLoginFinishEvent is posted 200 ms after finish is requested, on the main looper,
        // so subscribers receive it after this page has begun closing.
        finish();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new UserLoginFinishEvent());
            }
        }, 200);
    }

    private void getAlipaySign() {
        AlipayGetSign request = new AlipayGetSign();
        // The request carries no fields. The server reply holds the authInfo string that AuthTask
        // needs, delivered under ALIPAYSIGN.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.aliPayAuthInfo", request, this,
                ALIPAYSIGN, mHandler);
    }

    /**
     * 重写回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind-phone result, matched by both codes, finishes the page here. Every other
        // result goes to UMShareAPI, which OAuth callbacks depend on.
        if (resultCode == bindPhoneNumResultCode) {
            switch (requestCode) {
                case REQUESTCODE:
                    if (goToCLCity()) {
                        return;
                    }

                    onLoginPageFinish();
                    break;
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 登陆成功后的一些处理
     */
    private boolean goToCLCity() {
        //打开城市联盟页面
        if (NBSmtConstants.OPENUNIONCITYUIREQUEST.equals(getIntent().getStringExtra(NBSmtConstants.FORWARDACTIONTYPE))) {
            // Runs only when the launching intent asked to forward to the union city. The page ID
            // extra must be a numeric string, because Integer.parseInt throws on a missing or
            // non-numeric value.
            CLConfigure.startUnionView(LoginActivity.this,
                    getIntent().getStringExtra(NBSmtConstants.UNIONCITYCODE),
                    Integer.parseInt(getIntent().getStringExtra(NBSmtConstants.UNIONCITYHOMEPAGEID)),
                    AppSpecializedInfoStoreManager.getUserName(),
                    NBSmtConstants.UNIONCITYKEY,
                    AppSpecializedInfoStoreManager.getUserNickName());
            onLoginPageFinish();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoingAuthExit(ShanYanLoginEvent event) {
        // Only events of type 1 are handled, and not after a successful login has itself closed
        // the auth page.
        if (event == null || event.type != 1 || loginAuthActivitySuccess) {
            return;
        }
        // If the user fell back to the form and this activity is still alive, the form is
        // restored. Otherwise leaving the auth page closes this page too, with the close
        // animation.
        if (isNeedOtherLoginType && !isFinishing() && !isDestroyed()) {
            // 恢复登录页面UI
            restoreLoginPageUI();
        } else {
            onLoginPageFinish();
            overridePendingTransition(R.anim.activity_stay,R.anim.activity_close);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageFromSMSPage(SMSToLogin msg) {
        if (null != msg) {
            try {
                SMSToLogin.Type mSMSToLoginFlag = msg.type;
                // A getSMSCode event starts SMS login with the received code. With isFromUnused
                // set the code goes straight into the stored field; otherwise it is put in the
                // password box, and logIn reads it from there.
                if (SMSToLogin.Type.getSMSCode == mSMSToLoginFlag) {
                    if (msg.isFromUnused) {
                        passwordVerificationCodeComposition = msg.info;
                    } else {
                        password.setText(msg.info);
                    }
                    logIn(0, msg.isFromUnused);
                } else if (SMSToLogin.Type.dissAllDialog == mSMSToLoginFlag) {
                    // The SMS page can ask for this page's loading dialog to be dismissed, for
                    // example when it is closing.
                    cancelLoadingDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
