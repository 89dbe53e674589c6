/*
 * Shows the close-account failure page, giving it the title 关闭账户 once pageTitle is bound.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCAccountCloseFailActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountclosefail);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("关闭账户");
    }

    public void onClick(View button) {
        switch (button.getId()) {
            default:
                break;
        }
    }

}
