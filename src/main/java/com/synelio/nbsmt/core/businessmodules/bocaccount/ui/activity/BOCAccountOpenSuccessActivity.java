/*
 * Screen shown after a BOC account opens: it inflates its success layout and sets the page title
 * once views are bound. BANKCARDNUM names the intent extra under which a card number is looked up.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public class BOCAccountOpenSuccessActivity extends NBSMTPageBaseActivity {
    public static String BANKCARDNUM = "bankCardNum";

    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountopensuccess);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("中银宁波市民卡");
        getIntent().getStringExtra(BANKCARDNUM);
    }

    public void onClick(View view) {
        view.getId();
    }
}
