/*
 * Account management screen that inflates its layout and sets the page title once views are bound.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCManagementActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_management);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("管理");
    }

    public void closeBOCAccount(View view) {
    }

    public void switchToGreenAccount(View view) {
    }
}
