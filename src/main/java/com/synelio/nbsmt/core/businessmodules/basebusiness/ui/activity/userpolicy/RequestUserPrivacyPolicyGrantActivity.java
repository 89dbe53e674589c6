/*
 * Acts as a consent gate: it inflates a bare layout and shows the policy agreement dialog at once.
 * Closing the dialog resets stored user info, records consent as false and ends the process.
 * Agreeing initializes UMInit and OneKeyInit, records consent as true, then forwards to the class
 * in the "nextPageClazz" extra, or to GuidePageActivity when that extra is absent. In both cases
 * this activity finishes.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.userpolicy;

import android.content.Intent;
import android.view.ViewGroup;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.init.OneKeyInit;
import com.synelio.nbsmt.core.businessmodules.basebusiness.init.UMInit;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.guide.GuidePageActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class RequestUserPrivacyPolicyGrantActivity extends NBSMTPageBaseActivity {

    @Override
    protected ViewGroup onInitContentView() {
        return (ViewGroup) inflateViewGroup(this, R.layout.init);
    }

    @Override
    protected void onFinishBindView() {
        DialogsHelper.showUserPolicyAgreementDialog(this, new DialogsHelper.PolicyAgreementDialogInterface() {
            @Override
            public void onClose() {
                AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(RequestUserPrivacyPolicyGrantActivity.this);
                AppSpecializedInfoStoreManager.setGrantedUserPrivacyPolicy(false);
                // The process ends right after the writes above, so they must come first.
                System.exit(0);
            }

            @Override
            public void onAgreement() {
                // The UMInit and OneKeyInit setups run only after agreement and before the consent
                // flag is stored.
                initUMSocialConfig();
                initOneKey();
                AppSpecializedInfoStoreManager.setGrantedUserPrivacyPolicy(true);
                // "nextPageClazz" must hold a Class. It is read as Serializable and cast without
                // checking, so another type throws ClassCastException here.
                if(RequestUserPrivacyPolicyGrantActivity.this.getIntent().getSerializableExtra("nextPageClazz") != null){
                    Class forwardPage = (Class) RequestUserPrivacyPolicyGrantActivity.this.getIntent().getSerializableExtra("nextPageClazz");
                    Intent jumpIntent = new Intent(RequestUserPrivacyPolicyGrantActivity.this, forwardPage);
                    // The banner extra is copied to the next page under the same "ADDataTransfer"
                    // key, and only when present.
                    BannerInfoBean transferAd = RequestUserPrivacyPolicyGrantActivity.this.getIntent().getParcelableExtra("ADDataTransfer");
                    if(transferAd != null){
                        jumpIntent.putExtra("ADDataTransfer", transferAd);
                    }
                    startActivity(jumpIntent);
                    // finish removes the consent page, so going back does not show it again.
                    finish();
                }else{
                    // No next page given: show the guide page
                    Intent jumpIntent = new Intent(RequestUserPrivacyPolicyGrantActivity.this, GuidePageActivity.class);
                    startActivity(jumpIntent);
                    finish();
                }
            }
        });
    }

    /**
     * Both init helpers get the application context, so they keep no reference to this activity.
     */
    private void initUMSocialConfig(){
        UMInit umInit = new UMInit();
        umInit.init(getApplicationContext());
    }

    private void initOneKey(){
        OneKeyInit oneKeyInit = new OneKeyInit();
        oneKeyInit.init(getApplicationContext());
    }

    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    @Override
    protected boolean isMockStatusBar() {
        return false;
    }
}
