/*
 * Account-and-security menu screen: sets its title and opens a separate screen for each of four
 * rows, recording an analytics event for the quick-login binding row.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class SafeSettingsActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_safesetting);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("账号与安全");
    }

    /**
     * Row ids other than the four cases fall through to default and do nothing; each case only
     * starts the target screen and never finishes this one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_layout1:
                startActivity(getForwardIntent(SafeSettingsActivity.this,ModifyPasswordActivity.class));
                break;
            case R.id.bind_layout:
                startActivity(getForwardIntent(SafeSettingsActivity.this,QuickLoginBindActivity.class));
                // Logged after the binding screen is started, under the "set-fastlogin" event key.
                MobclickAgent.onEvent(SafeSettingsActivity.this,"set-fastlogin");
                break;
            case R.id.userPrivacyPolicyManage:
                startActivity(getForwardIntent(SafeSettingsActivity.this,UserPrivacyPolicyManageActivity.class));
                break;
            case R.id.unreigster_layout:
                startActivity(getForwardIntent(SafeSettingsActivity.this,UnregisterAccountActivity.class));
                break;
            default:
                break;
        }
    }
}
