/*
 * Account-opening failure page that shows the reason passed in the Intent extra named by
 * FAILMESSAGE; the retry button just closes it.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

//** 开通账户失败页
public class BOCAccountOpenFailActivity extends NBSMTPageBaseActivity {

    /**
     * Callers put the failure text under this key when starting the page.
     */
    public static String FAILMESSAGE  = "failMessage";

    TextView pageTitle;
    TextView failInfo;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountopenfail);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("中银宁波市民卡");
        String failMessage = getIntent().getStringExtra(FAILMESSAGE);
        // A missing extra gives null, which TextView shows as empty text.
        failInfo.setText(failMessage);
    }

    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.retryButton:
                // Retry only finishes, returning to whatever page lies beneath.
                finish();
                break;
        }
    }


}
