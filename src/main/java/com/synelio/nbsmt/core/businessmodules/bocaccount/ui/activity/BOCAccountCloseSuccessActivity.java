/*
 * Close-account success page: titles the page and labels the right header button 完成. Clicks either
 * go on to open a new account or simply leave.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCAccountCloseSuccessActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;
    TextView pageRightTextButton1;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountclosesuccess);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("关闭账户");
        pageRightTextButton1.setText("完成");

    }

    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.openAccount:
                // Opens the account-opening page and finishes this one, so Back does not return to
                // the success screen.
                startActivity(new Intent(this,BOCAccountOpenActivity.class));
                finish();
                break;
            case R.id.pageRightTextButton1:
                // The 完成 header button just closes the page.
                finish();
                break;
            default:
                break;
        }
    }

}
