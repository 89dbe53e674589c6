/*
 * Agreement-payment screen that sets its title and swaps the agree image on each tap of the
 * license button, with isLicenseAgree holding the current state.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCLicensePayActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    LinearLayout licenseAgreeButton;
    ImageView licenseAgreeImage;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_licensepay);
    }

    boolean isLicenseAgree = false;

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("协议支付");
    }

    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.licenseAgreeButton) {
            // The image is chosen from the state before the flip. Starting from false, the first
            // tap shows app_adddone and sets the flag to true; the second tap shows masterbank and
            // sets it back to false.
            if (isLicenseAgree) {
                licenseAgreeImage.setBackgroundResource(R.drawable.masterbank);
            } else {
                licenseAgreeImage.setBackgroundResource(R.drawable.app_adddone);
            }
            isLicenseAgree = !isLicenseAgree;
        }
    }
}
