/*
 * Runs the privacy-settings page, where onClick dispatches on view id. permissionManage opens the
 * system app-details settings for this package. cancelUserPrivacyPolicy asks for confirmation
 * first. On confirm it resets stored user info, records consent as not granted, and starts
 * MainActivity with position 0 and FORCEEXITAPP set to true.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class UserPrivacyPolicyManageActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return (ViewGroup) inflateViewGroup(this, R.layout.activity_userprivacypolicymanage);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("授权管理");
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.permissionManage:
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK makes the settings screen start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The URI is built from the "package" scheme and this app's package name, so the
                // settings screen shows this app.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.cancelUserPrivacyPolicy:
                DialogsHelper.showEnsureDialog(this, "撤回同意隐私协议将退出APP，请确认", null, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // User info is reset and consent is cleared before MainActivity starts, so
                        // the next page reads the withdrawn state.
                        AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(UserPrivacyPolicyManageActivity.this);
                        AppSpecializedInfoStoreManager.setGrantedUserPrivacyPolicy(false);
                        Intent intent = getForwardIntent(UserPrivacyPolicyManageActivity.this, MainActivity.class);
                        intent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0);
                        // FORCEEXITAPP set to true is what sets this start apart from the one on
                        // the account-cancellation page.
                        intent.putExtra(NBSmtConstants.FORCEEXITAPP, true);
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
