/*
 * Shows a privacy settings page with a single switch that turns personalized recommendation on or
 * off. The switch starts from the flag in AppSpecializedInfoStoreManager, and each toggle writes
 * the new value straight back there, with no server call.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.component.button.SwitchButton;

public class PrivacySettingsActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;

    @BindView(R.id.recommend_switch_button)
    SwitchButton recommend_switch_button;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_privacysetting);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("隐私设置");
        switchButtonClickEventBind();
        initView();
    }

    /**
     * The listener is attached before initView sets the saved state. If setChecked notifies
     * listeners, that call only writes the stored value back unchanged.
     */
    private void switchButtonClickEventBind() {
        //是否开启个性化推荐
        recommend_switch_button.setOnCheckedChangeListener((buttonView, isChecked) -> AppSpecializedInfoStoreManager.setEnableRecommend(isChecked));

    }

    /**
     * If reading the flag throws, the exception is printed and the switch keeps its layout
     * default.
     */
    private void initView() {
        try {
            //推荐服务
            boolean isEnableRecommend = AppSpecializedInfoStoreManager.isEnableRecommend();
            if (isEnableRecommend) {
                recommend_switch_button.setChecked(true);
            } else {
                recommend_switch_button.setChecked(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
