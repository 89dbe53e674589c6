/*
 * Shows a settings screen whose push toggle and logout button reflect the login and push state
 * stored in UserSession. After the views are bound, a single click handler sends each tap to
 * logout, closing the screen, the push toggle, the feedback or about screens, or the version
 * check. The version check posts the installed version name and shows a forced or optional update
 * dialog only when the server reports a greater version. Logout posts to the server and, on
 * success, clears the stored login and user info before opening MainActivity. The handlers share
 * userPreferences and context12.
 */
package com.synelio.nbsmt.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.entity.UserInfo;
import com.synelio.nbsmt.base.entity.VersionInfo;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.repository.base.utils.AppStatusUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the context for intents and toasts inside the
     * network and push callbacks.
     */
    private Context context12;

    @BindView(R.id.setting_push_btn)
    Button pushBtn;

    @BindView(R.id.setting_layout2)
    RelativeLayout settingFeedback;
    @BindView(R.id.setting_layout3)
    RelativeLayout settingVersion;
    @BindView(R.id.setting_layout4)
    RelativeLayout settingAbout;

    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.log_login_btn)
    TextView exitBtn;
    private Unbinder unbinder;
    private UserSession userPreferences;
    /**
     * Created once per activity instance; togglePush uses it to enable or disable push delivery.
     */
    private PushAgent pushAgent = PushAgent.getInstance(this);
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context12 = this;
        // Binding must come before updateViews, because the annotated view fields stay unset until
        // ButterKnife fills them.
        unbinder = ButterKnife.bind(this);
        userPreferences = new UserSession(this);
        // The screen title comes from the launching intent's "title" extra.
        title = getIntent().getStringExtra("title");
        updateViews();
    }

    private void updateViews() {
        titleText.setText(title);
        // The toggle image mirrors the stored push flag, and togglePush switches between the same
        // two drawables.
        if (userPreferences.getPushStatus()) {
            pushBtn.setBackgroundResource(R.drawable.auto_on);
        } else {
            pushBtn.setBackgroundResource(R.drawable.autopay_off);
        }
        if (userPreferences.getLogin()) {
            exitBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the logout button while keeping its space in the layout, so the
            // screen layout is the same whether or not the user is logged in.
            exitBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each listed view id must also have a case below. An id listed here without a case reaches
     * the default branch and does nothing.
     */
    @OnClick({R.id.setting_push_btn, R.id.setting_layout2, R.id.setting_layout3, R.id.setting_layout4, R.id.app_left_textview, R.id.log_login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.log_login_btn:
                logout();
                break;
            case R.id.app_left_textview:
                finish();
                break;
            case R.id.setting_push_btn:
                togglePush();
                break;
            case R.id.setting_layout2:
                Intent intent = new Intent(context12, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_layout3:
                checkVersion();
                break;
            case R.id.setting_layout4:
                Intent about = new Intent(context12, AboutActivity.class);
                startActivity(about);
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        // When getAppVersionName returns null, the concatenation produces the text "null", and
        // that text is what is sent and compared.
        final String version = "" + getAppVersionName();
        Map<String, String> params = new HashMap<>();
        // The request carries a fixed platform code along with the installed version name.
        params.put("platType", "A");
        params.put("versionNbr", version);
        showProgressView();
        // The request is tagged with this activity so it can be found by that tag. onError hides
        // the progress view and shows a network message.
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/ver/queryUpdateVersionList.json").tag(this).params(params).build().execute(new GenericsCallback<VersionInfo>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(VersionInfo response, int id) {
                dismissProgressView();
                if (response.isSuccess()) {
                    // A successful response with no result, an equal or older server version, or a
                    // failed response all end in the same up-to-date message.
                    if(response.getResult() != null){
                        String versionNo = response.getResult().getVersionNbr();
                        // Versions are compared part by part, numerically where both parts are
                        // numbers. For example, "1.10" is greater than "1.9". An
                        // update is offered only when the server value is strictly greater.
                        if (versionNo != null && AppStatusUtil.compareVersionNames(versionNo, version) > 0) {
                            VersionInfo.VersionBean versionBean = response.getResult();
                            if (versionBean != null) {
                                // The server's force flag chooses which dialog is shown. Both
                                // dialogs receive the same bean and context12.
                                if (versionBean.isAppForce()) {
                                    showVersionDialogForce(versionBean, context12);
                                } else {
                                    showVersionDialog(versionBean, context12);
                                }
                            } else {
                                showResult("您当前已是最新版本");
                            }
                        } else {
                            showResult("您当前已是最新版本");
                        }
                    }else
                    showResult("您当前已是最新版本");
                }else {
                    showResult("您当前已是最新版本");
                }
            }
        });
    }

    private void logout() {
        Map<String, String> params = new HashMap<>();
        // Logout sends an empty parameter map and relies on whatever the request carries besides
        // it.
        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/logout.json").tag(this).params(params).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network error only a message is shown. The session stays logged in and the
                // screen stays open.
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(CommanResult response, int id) {
                if (response.isSuccess()) {
                    // On success the app-wide foreground counter is reset, the login flag is
                    // cleared, and an empty UserInfo replaces the stored one, so later reads find
                    // no user data.
                    MainApplication.foregroundCount = 0;
                    userPreferences.setLogin(false);
                    UserInfo userInfo = new UserInfo();
                    userPreferences.setUserInfo(userInfo);
                    Intent intent = new Intent(context12, MainActivity.class);
                    startActivity(intent);
                    Toast.makeText(context12, "退出成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // When the server refuses, the screen closes but the stored login and user
                    // info are left unchanged.
                    finish();
                }
            }
        });
    }

    /**
     * Reads versionName from this package's PackageInfo. If the lookup throws
     * NameNotFoundException, the trace is printed and null is returned.
     */
    private String getAppVersionName() {
        String version = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The stored flag and the button image change at once, before the push SDK reports back. Only
     * the success callbacks show a toast.
     */
    private void togglePush() {
        if (userPreferences.getPushStatus()) {
            userPreferences.setPushStatus(false);
            pushBtn.setBackgroundResource(R.drawable.autopay_off);
            pushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(context12,"推送已关闭",Toast.LENGTH_SHORT).show();
                }

                // A failure to disable push leaves the stored flag at false and the off image
                // showing.
                @Override
                public void onFailure(String s, String s1) {

                }
            });
        } else {
            userPreferences.setPushStatus(true);
            pushBtn.setBackgroundResource(R.drawable.auto_on);
            pushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(context12,"推送已开启",Toast.LENGTH_SHORT).show();
                }

                // A failure to enable push leaves the stored flag at true and the on image
                // showing.
                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the view references that ButterKnife set in
        // onCreate.
        unbinder.unbind();
    }
}
