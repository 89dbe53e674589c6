/*
 * Signs a user in either with a phone number and password or through QQ or WeChat authorization,
 * posting form data to the server and keeping the returned user in UserSession. The password path
 * in login() hashes the password with MD5, adds the device id, push registration id and app
 * version, and on success sets a result intent and finishes. The third-party path runs in a fixed
 * order: oauthListener, then infoListener, then checkOauthExist(). An account the server does not
 * know opens SigninActivity with thirdLogin set, and a later intent carrying that flag reaches
 * onNewIntent, which calls oauthLogin() with the stored oauth id. onActivityResult also hands
 * every activity result to UMShareAPI.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.ThirdLoginDto;
import com.synelio.nbsmt.base.entity.UserInfo;
import com.synelio.nbsmt.base.entity.UserInfoResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.repository.base.utils.DeviceUtil;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;

import com.synelio.nbsmt.usercenter.session.UserSession;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登陆逻辑实现类
 */
public class LoginActivity extends BaseActivity {

    /**
     * Kept because inside the anonymous listeners and HTTP callbacks `this` is the callback
     * object, so toasts and intents use this activity reference instead.
     */
    private Context context3;
    @BindView(R.id.app_title_textview)
    TextView titleText;          //标题
    @BindView(R.id.app_right_textview)
    TextView rightText;          //右侧按钮
    @BindView(R.id.edit_username)
    EditTextBlueWithDel username;        //用户名
    @BindView(R.id.edit_password)
    EditTextBlueWithDel password;        //用户密码
    @BindView(R.id.log_login_btn)
    TextView loginBtn;           //登陆按钮
    @BindView(R.id.log_signin_btn)
    TextView signinBtn;           //注册按钮
    @BindView(R.id.login_btn_qq)
    ImageView loginBtnQQ;
    @BindView(R.id.login_btn_wx)
    ImageView loginBtnWx;
    private Unbinder unbinder;
    /**
     * Shared session store, written by login(), checkOauthExist() and oauthLogin(), and read for
     * the cached push id.
     */
    private UserSession userInfoManager; //用户信息管理类
    /**
     * Filled once in initViews() and sent as "version" by login(); it stays null if the package
     * lookup fails.
     */
    private String versionName;
    /**
     * Obtained in onCreate; the QQ and WeChat buttons and both listeners depend on it being set
     * first.
     */
    private UMShareAPI shareApi = null;
    /**
     * Set from the authorization data and used only to decide whether authorization succeeded
     * before the profile is requested.
     */
    private String openId;
    private String screenName;//第三方用户昵称
    /**
     * Set by infoListener and read later by checkOauthExist() and oauthLogin(), so those requests
     * only carry an id if the profile step ran earlier on this same activity instance.
     */
    private String oauthOpenId;//第三方唯一标识
    /**
     * Holds "QQ" or "WEIXIN" after a profile fetch; for any other platform it keeps its previous
     * value, which is null at first.
     */
    private String oauthPlatType = null; //第三方登录渠道分类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        shareApi = UMShareAPI.get(this);
        context3 = this;
        // Binding has to come before initViews(), which dereferences the bound widgets.
        unbinder = ButterKnife.bind(this);
        userInfoManager = new UserSession(this);
        // The progress view is set up here so that the request methods can show and dismiss it.
        initProgressView();
        initViews();

    }

    private void initViews() {
        username.setHint("请输入手机号");
        username.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
        password.setHint("请输入密码");
        // The text class combined with the password variation makes the field mask its characters.
        password.setEditTextInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_TEXT);
        titleText.setText("登录");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("忘记密码");
        versionName = this.getVersionName();

    }


    /**
     * Dispatches every bound click: password login, sign-up, the two third-party logins, back, and
     * forgot-password.
     */
    @OnClick({R.id.log_login_btn, R.id.log_signin_btn,R.id.login_btn_qq, R.id.login_btn_wx, R.id.app_left_textview, R.id.app_right_textview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.log_login_btn://登陆
                login();
                break;
            case R.id.log_signin_btn://注册
                Intent intent = new Intent(context3, SigninActivity.class);
                // Request code 192 is only passed on to UMShareAPI in onActivityResult; this class
                // takes no other action on that result.
                startActivityForResult(intent, 192);
                break;
            case R.id.login_btn_qq://qq登录

                // Starts authorization; the result comes back through oauthListener and, from
                // there, infoListener.
                shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, oauthListener);
                break;
            case R.id.login_btn_wx://微信登录
                shareApi.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, oauthListener);
                break;
            case R.id.app_left_textview:        //后退
                finish();
                break;
            case R.id.app_right_textview://忘记密码
                forgetPassword();
                break;
            default:
                break;
        }
    }
    /**
     * First stage of third-party login: it confirms authorization and then requests the user's
     * platform profile.
     */
    private UMAuthListener oauthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Authorization counts as successful only when the returned map has a non-empty
            // "openid".
            openId = data.get("openid");
            if (data != null && !TextUtils.isEmpty(openId)) {
//                已授权
                Toast.makeText(context3, "授权成功.", Toast.LENGTH_SHORT).show();
                // The second stage continues in infoListener with the same platform value.
                shareApi.getPlatformInfo(LoginActivity.this, platform, infoListener);

            } else {
                Toast.makeText(context3, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(context3, "授权失败", Toast.LENGTH_SHORT).show();
        }
        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context3, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Second stage: it records the platform type and the profile's openid, then asks the server
     * whether that account is already linked.
     */
    private UMAuthListener infoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            if (map != null) {

                screenName = map.get("screen_name").toString();


                // The platform enum is turned into the string the server expects as oauthPlatType.
                if (platform == SHARE_MEDIA.QQ) {
                    oauthPlatType = "QQ";
                } else if (platform == SHARE_MEDIA.QQ) {
                    oauthPlatType = "tencent";
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    oauthPlatType = "WEIXIN";
                }

                oauthOpenId = map.get("openid");
                // Both oauthOpenId and oauthPlatType must be assigned before this call, because
                // checkOauthExist() reads the fields rather than taking parameters.
                checkOauthExist();

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(context3, "get fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(context3, "get cancel", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Posts oauthId, deviceId and oauthPlatType to getOauthIsExist.json; the ThirdLoginDto reply
     * wraps a UserInfoResult that getJson() returns.
     */
    private void checkOauthExist() {

        Map<String, String> map = new HashMap<>();
        DeviceUtil helper = DeviceUtil.getInstance(this);
        String deviceId = helper.getDeviceID();
        map.put("oauthId", oauthOpenId);
        map.put("deviceId", deviceId);
        map.put("oauthPlatType", oauthPlatType);
        showProgressView();
        PostFormBuilder builder = OkHttpUtils.post().url(ApiConfig.SERVER_URL + "/api/getOauthIsExist.json").tag(this);
        ((PostFormBuilder) builder).params(map).build().execute(new GenericsCallback<ThirdLoginDto>(new ResponseParser()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress view shown before the request is dismissed on every outcome,
                // whether error or response.
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(ThirdLoginDto response, int id) {
                dismissProgressView();
                // A null result and an unsuccessful result are handled alike: both lead to
                // SigninActivity flagged for third-party sign-up.
                UserInfoResult result = response.getJson();
                if (result != null) {
                    if (result.isSuccess()) {
                        final UserInfo userInfo = result.getResult();
                        // A value of 2 marks the logged-in state, and the isLogin extra below is
                        // computed from it, so it is true here (2 == 2).
                        MainApplication.foregroundCount = 2;
                        userInfoManager.setLogin(true);
                        // The channel name is replaced only by a non-empty certNbr; when certNbr
                        // is null or empty, the current value is kept.
                        if (result.getResult().getCertNbr() != null && !"".equals(result.getResult().getCertNbr())) {
                            MainApplication.channelName = result.getResult().getCertNbr();
                        }

                        //save userinfo
                        userInfoManager.setUserInfo(userInfo);

                        Intent intent = new Intent();
                        intent.putExtra("userName",userInfo.getLoginName());
                        intent.putExtra("isLogin", MainApplication.foregroundCount == 2);
                        // Gives the launching activity the login name and login flag before this
                        // screen closes.
                        setResult(RESULT_OK, intent);

                        finish();

                    } else {
                        userInfoManager.setLogin(false);
                        MainApplication.foregroundCount = 0;
                        Intent intent = new Intent(context3, SigninActivity.class);
                        // onNewIntent looks for this same "thirdLogin" extra to decide between
                        // oauthLogin() and login().
                        intent.putExtra("thirdLogin",true);
                        startActivity(intent);

                    }
                } else {
                    userInfoManager.setLogin(false);
                    MainApplication.foregroundCount = 0;
                    Intent intent = new Intent(context3, SigninActivity.class);
                    intent.putExtra("thirdLogin",true);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 获取版本名
     */
    private String getVersionName() {
        // Returns null when the package manager cannot find this app's own package.
        String version = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 登陆接口
     */
    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String userName = username.getEditTextString().trim();
        String passWord = password.getEditTextString().trim();
        // The phone number is checked first: an empty number or the placeholder text shows the
        // phone message and skips the password check.
        if (!"请输入手机号码".equals(userName) && !"".equals(userName)) {
            if ("请输入密码".equals(passWord) || "".equals(passWord)) {
                showResult("密码不能为空");
            } else {
                // The push registration id is fetched and cached only while the stored value is
                // the empty string; after that the cached id is reused.
                if ("".equals(userInfoManager.getPushId())) { //没有保存PUSH后台pushAgent id
                    //获取pushId,并保存
                    PushAgent mPushAgent = PushAgent.getInstance(this);
                    userInfoManager.setPushId(mPushAgent.getRegistrationId());
                }
                String channelId = userInfoManager.getPushId();
                //获取设备号
                DeviceUtil helper = DeviceUtil.getInstance(this);
                String deviceId = helper.getDeviceID();
                //密码需要加密
                passWord = MD5Util.encrypt(passWord);

                //封装登陆参数
                Map<String, String> map = new HashMap<>();
                map.put("loginName", userName);
                // The server receives the MD5 digest of the trimmed password, not the typed text.
                map.put("password", passWord);
                map.put("deviceId", deviceId);
                map.put("platType", "A");
                map.put("channelId", channelId);
                // May be null when getVersionName() failed.
                map.put("version", versionName);
                showProgressView();

                //登陆数据请求
                PostFormBuilder builder = OkHttpUtils.post().url(ApiConfig.SERVER_URL + "api/login.json").tag(this);
                ((PostFormBuilder) builder).params(map).build().execute(new GenericsCallback<UserInfoResult>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressView();
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(UserInfoResult response, int id) {
                        dismissProgressView();
                        // On success the user is saved and a result intent is returned, following
                        // the same steps as the third-party success path in checkOauthExist().
                        if (response.isSuccess()) {
                            final UserInfo userInfo = response.getResult();
                            MainApplication.foregroundCount = 2;
                            userInfoManager.setLogin(true);
                            if (response.getResult().getCertNbr() != null && !"".equals(response.getResult().getCertNbr())) {
                                MainApplication.channelName = response.getResult().getCertNbr();
                            }

                            //save userinfo
                            userInfoManager.setUserInfo(userInfo);

                            Intent intent = new Intent();
                            intent.putExtra("userName",userInfo.getLoginName());
                            intent.putExtra("isLogin", MainApplication.foregroundCount == 2);
                            setResult(RESULT_OK, intent);


                            // The soft keyboard is hidden from the username field's window before
                            // the activity finishes.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(username.getWindowToken(), 0);

                            finish();

                        } else {
                            // On failure the session is cleared by marking it logged out,
                            // resetting foregroundCount to 0 and storing an empty UserInfo, then
                            // the server message is shown and the screen stays open.
                            userInfoManager.setLogin(false);
                            MainApplication.foregroundCount = 0;
                            UserInfo userInfo = new UserInfo();
                            userInfoManager.setUserInfo(userInfo);
                            showResult(response.getMessage());
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(username.getWindowToken(), 0);
                        }
                    }
                });
            }
        } else {
            showResult("手机号码不能为空");
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        // The phone number is passed to the recovery screen only when it passes the mobile-number
        // check; otherwise the screen opens empty.
        String userName = username.getEditTextString().trim();
        Intent intent = new Intent(context3, GetBackPwdActivity.class);
        if (MobileNumberUtils.getInstance().checkMobileNO(userName)) {
            intent.putExtra("phone", userName);
        }
        startActivity(intent);
    }

    /**
     * Links the third-party account to a phone number and password, using oauthOpenId and
     * oauthPlatType left over from the earlier authorization.
     */
    private void oauthLogin(String phone, String pwd) {
        showProgressView();

        // Same lazy push-id caching as in login(), so channelId below is the stored value.
        if ("".equals(userInfoManager.getPushId())) { //没有保存PUSH后台pushAgent id
            //获取pushId,并保存
            PushAgent mPushAgent = PushAgent.getInstance(this);
            userInfoManager.setPushId(mPushAgent.getRegistrationId());
        }
        //获取设备号
        DeviceUtil helper = DeviceUtil.getInstance(this);
        String deviceId = helper.getDeviceID();

        Map<String, String> map = new HashMap<>();
        map.put("oauthId", oauthOpenId);
        map.put("deviceId", deviceId);
        map.put("channelId", userInfoManager.getPushId());
        map.put("oauthPlatType", oauthPlatType);
        map.put("phoneNum", phone);
        // As in login(), only the MD5 digest of the password is sent.
        map.put("password", MD5Util.encrypt(pwd));
        PostFormBuilder builder = OkHttpUtils.post().url(ApiConfig.SERVER_URL + "/api/oauthLogin.json").tag(this);
        ((PostFormBuilder) builder).params(map).build().execute(new GenericsCallback<UserInfoResult>(new ResponseParser()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(UserInfoResult response, int id) {
                dismissProgressView();
                // A failed response dismisses the progress view and shows the server message.
                if (response.isSuccess()) {
                    // Unlike login(), the session fields are stored one by one instead of through
                    // setUserInfo(), and no result intent is set before finishing.
                    String pubUserId = response.getResult().getPubUserId();
                    String loginName = response.getResult().getLoginName();
                    String realNameState = response.getResult().getRealNameState();
                    String tel = response.getResult().getTel();
                    String userType = response.getResult().getUserType();

                    userInfoManager.setPubUserId(pubUserId);
                    userInfoManager.setLoginName(loginName);
                    userInfoManager.setRealNameState(realNameState);
                    userInfoManager.setTelphone(tel);
                    userInfoManager.setUserType(userType);
                    userInfoManager.setLogin(true);


                    finish();

                } else {
                    showResult(response.getMessage());
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String userName = intent.getStringExtra("username");
            String pwd = intent.getStringExtra("pwd");

            boolean thirdLogin = intent.getBooleanExtra("thirdLogin",false);
            if(thirdLogin){

                // Called even when the extras are missing, so phone and pwd may be null.
                oauthLogin(userName, pwd);

            }else {
                // The fields are filled before login() because login() reads the credentials from
                // the widgets, not from these variables.
                if (userName != null && pwd != null) {
                    username.setText(userName);
                    password.setText(pwd);
                    login();
                }
            }

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result to UMShareAPI, as well as to the superclass.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
