/*
 * Lets the user set a password for a phone number passed in by the launching Intent, then
 * registers, hands off to login, or resets the password depending on the "type" extra. onCreate
 * binds the views and reads the extras, the confirm button runs submit, and submit picks one of
 * three paths. registerUser and resetPassword POST an MD5-hashed password and switch to
 * LoginActivity on success. When the "directsign" extra is set, registration chains straight into
 * loginAndEnter, which stores the session and opens MainActivity.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.Call;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.entity.UserInfo;
import com.synelio.nbsmt.base.entity.UserInfoResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.repository.base.utils.DeviceUtil;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.umeng.message.PushAgent;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PwdSettingActivity extends BaseActivity {

    @BindView(R.id.tx_signin_tel)
    TextView txTel;
    @BindView(R.id.signin_password)
    EditTextBlueWithDel signinPwd;
    @BindView(R.id.signin_cfm_password)
    EditTextBlueWithDel signinCfmPwd;
    @BindView(R.id.signin_confirm)
    TextView signinCfmBtn;

    @BindView(R.id.app_title_textview)
    TextView titleText;
    private Unbinder unbinder;
    private String type;
    private String phone;
    /**
     * Holds the activity so the anonymous HTTP callbacks, where "this" is the callback, can build
     * Intents against it.
     */
    private Context context7;

    private UserSession userSession;
    /**
     * Filled in by initViews from the "thirdLogin" extra, so submit relies on initViews having run
     * first.
     */
    private boolean isThirdLogin = false;

    /**
     * Read once at startup and sent as the "version" login parameter; it stays null if the package
     * lookup fails.
     */
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_setting);
        context7 = this;
        // Binding must come before initViews, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        userSession = new UserSession(this);
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        // The progress view is set up here because every network path calls showProgressView or
        // dismissProgressView later.
        initProgressView();
        initViews();

    }

    private void initViews() {
        titleText.setText("密码设置");
        txTel.setText(phone);

        signinPwd.setHint("6-16位数字及字母");
        // Combining the password variation with the text class masks the characters; the variation
        // flag alone would not give a text field.
        signinPwd.setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        signinCfmPwd.setHint("6-16位数字及字母");
        signinCfmPwd.setEditTextInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//输入类型设置为密码


        // Defaults to false when the extra is missing, so only callers that set it take the
        // third-party path in submit.
        isThirdLogin = getIntent().getBooleanExtra("thirdLogin", false);
        versionName = getVersionName();

    }


    @OnClick({R.id.app_left_textview, R.id.signin_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_left_textview:
                finish();
                break;
            case R.id.signin_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        final String inputPwd = signinPwd.getEditTextString().trim();//获取密码输入框中输入的密码
        final String confirmPwd = signinCfmPwd.getEditTextString().trim();//获取确认密码框中输入的密码

        // An empty field and a field that returns its own prompt text are both treated as no
        // input.
        if ("请输入密码".equals(inputPwd) || "".equals(inputPwd)) {
            showResult("请输入密码");
            return;
        }

        if ("请再次输入密码".equals(confirmPwd) || "".equals(confirmPwd)) {
            showResult("请再次输入密码");
            return;
        }
        // Because the equality test follows, reaching a submit path needs equal strings, so
        // passing either check means both strings pass.
        if (MobileNumberUtils.checkPassword(inputPwd) || MobileNumberUtils.checkPassword(confirmPwd)) {
            if (inputPwd.equals(confirmPwd)) {

                // Only "1" and "2" lead anywhere; any other or missing type passes validation and
                // then does nothing.
                if ("1".equals(type)) {
                    if (isThirdLogin) {
                        goToLogin(inputPwd);
                    } else {
                        registerUser(inputPwd);
                    }

                } else if ("2".equals(type)) {
                    resetPassword(inputPwd);
                }

            } else {
                showResult("两次输入密码不一致");
            }
        } else {
            showResult("密码应为“6-16”位字母或者数字" );
        }
    }

    private void registerUser(final String inputPwd) {//注册账号并登录

        showProgressView();

        Map<String, String> params = new HashMap<String, String>();
        // Only the MD5 digest of the password is sent, and the phone number fills both the login
        // name and the TEL field.
        params.put("password", MD5Util.encrypt(inputPwd));
        params.put("loginName", phone);
        params.put("TEL", phone);

        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "api/addUser.json")
                .tag(this)
                .params(params)
                .build()
                .execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressView();
                        // Any transport failure is shown as the generic no-network message,
                        // whatever the exception.
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(CommanResult response, int id) {
                        dismissProgressView();
                        if (response.isSuccess()) {

                            if (getIntent() != null) {
                                // With "directsign" the user is logged in at once; otherwise
                                // LoginActivity gets the phone and the plain password, not the
                                // hash.
                                if (getIntent().getBooleanExtra("directsign", false)) {
                                    // The plain password is passed on because loginAndEnter hashes
                                    // it itself; passing the digest would hash it twice.
                                    loginAndEnter(phone, inputPwd);
                                } else {
                                    Intent intent = new Intent(PwdSettingActivity.this, LoginActivity.class);
                                    intent.putExtra("username", phone);
                                    intent.putExtra("pwd", inputPwd);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            showResult(response.getMessage());
                        }

                    }
                });


    }


    private void goToLogin(String inputPwd) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("username", phone);
        intent.putExtra("pwd", inputPwd);
        // Unlike registration, this path calls no server; it forwards the new password and the
        // third-party flag to LoginActivity.
        intent.putExtra("thirdLogin", isThirdLogin);
        startActivity(intent);
    }

    /**
     * 重置密码
     *
     * @param inputPwd
     */
    private void resetPassword(final String inputPwd) {

        showProgressView();

        Map<String, String> params = new HashMap<String, String>();
        params.put("password", MD5Util.encrypt(inputPwd));
        // The key here is lowercase "tel", unlike the "TEL" key sent by registerUser.
        params.put("tel", phone);

        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "api/realNameRegistration/resetUserPwdByPhone.json")
                .tag(this)
                .params(params)
                .build()
                .execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressView();
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(CommanResult response, int id) {
                        dismissProgressView();
                        if (response.isSuccess()) {
                            // On success the server's message is shown and LoginActivity opens
                            // with no extras, so the user has to type the credentials again.
                            showResult(response.getMessage());
                            Intent intent = new Intent(context7, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showResult(response.getMessage());
                        }

                    }
                });
    }

    private String getVersionName() {
        String versionName = null;
        try {
            // Flags of 0 ask only for the basic package info, which is enough to read versionName.
            PackageInfo pkInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pkInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, so callers get null and the version parameter goes
            // out as null.
            e.printStackTrace();
        }
        return versionName;

    }


    private void loginAndEnter(final String username, final String password) {

        // The push registration ID is fetched only when the stored value is the empty string, so a
        // stored ID is reused.
        if ("".equals(userSession.getPushId())) {
            String channelId = PushAgent.getInstance(this).getRegistrationId();
            userSession.setPushId(channelId);
        }

        // Sent as deviceId, taken from DeviceUtil's device ID.
        String imei = DeviceUtil.getInstance(this).getDeviceID();


        // Hashing the password here means callers pass plain text, as registerUser does.
        String encriptPwd = MD5Util.encrypt(password);

        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", username);
        params.put("password", encriptPwd);
        params.put("deviceId", imei);
        // Sent as the fixed value "A" on every login from this screen.
        params.put("platType", "A");
        // Read back from the session instead of using channelId directly, so it holds the ID
        // stored on a previous run or just saved.
        params.put("channelId", userSession.getPushId());
        params.put("version", versionName);//app版本号

        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "api/login.json")
                .tag(this)
                .params(params)
                .build()
                .execute(new GenericsCallback<UserInfoResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressView();
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(UserInfoResult response, int id) {
                        dismissProgressView();
                        if (response.isSuccess()) {
                            UserInfo userinfo = response.getResult();
                            // A successful login sets the shared foregroundCount to 2 and marks
                            // the session logged in before MainActivity starts.
                            MainApplication.foregroundCount = 2;
                            userSession.setLogin(true);
                            userSession.setUserInfo(userinfo);
                            Intent intent = new Intent(context7, MainActivity.class);
                            // MainActivity gets "loginSuccess" set to true so it can tell it was
                            // opened by a fresh login.
                            intent.putExtra("loginSuccess", true);
                            startActivity(intent);

                        } else {
                            // On failure the session is reset to logged out with an empty
                            // UserInfo, so stale user data from an earlier login is not kept.
                            MainApplication.foregroundCount = 0;
                            userSession.setLogin(false);
                            UserInfo userinfo = new UserInfo();
                            userSession.setUserInfo(userinfo);
                            showResult(response.getMessage());
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the ButterKnife view references held by this
        // activity.
        unbinder.unbind();
    }


}
