/*
 * Settings page with two switches whose states are stored through AppSpecializedInfoStoreManager.
 * The message switch also stops or resumes JPush for the app, and the pop-up switch only stores
 * its flag. onFinishBindView binds the listeners and then sets both switches from the stored
 * values.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.component.button.SwitchButton;

public class MessagePushSettingsActivity extends NBSMTPageBaseActivity {
    @BindView(R.id.messagepush_switch_button)
    SwitchButton messagepushSwitchButton;
    @BindView(R.id.pop_switch_button)
    SwitchButton popSwitchButton;
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_messagepushsetting);
    }
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @Override
    protected void onFinishBindView() {
        pageTitle.setText("消息与推送通知");
        switchButtonClickEventBind();
        initView();
    }
    /**
     * Each change is stored at once, so there is no separate save step.
     */
    private void switchButtonClickEventBind() {
        //消息与通知
        messagepushSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSpecializedInfoStoreManager.setEnablePushMessage(isChecked);
            if(isChecked){
                // JPush is resumed or stopped only when its current state differs from the
                // requested one.
                if (JPushInterface.isPushStopped(getApplicationContext())) {
                    JPushInterface.resumePush(getApplicationContext());
                }
            }else{
                if (!JPushInterface.isPushStopped(getApplicationContext())) {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
        //弹框
        popSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) ->
                AppSpecializedInfoStoreManager.setEnablePopWindowOnHomePage(isChecked));

    }

    /**
     * Reads the two stored flags into the switches; if reading throws, the exception is printed
     * and the switches keep their layout defaults.
     */
    private void initView() {
        try {
            if (AppSpecializedInfoStoreManager.isEnablePushMessage()) {
                messagepushSwitchButton.setChecked(true);
            } else {
                messagepushSwitchButton.setChecked(false);
            }
            if (AppSpecializedInfoStoreManager.isEnablePopWindowOnHomePage()) {
                popSwitchButton.setChecked(true);
            } else {
                popSwitchButton.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
