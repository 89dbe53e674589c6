/*
 * A result page shown after the bike service is closed. It sets a fixed title and labels the
 * right-hand header button; tapping that button closes the page. Both views are assigned by the
 * matching _ViewBinding class before onFinishBindView runs.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

public  class BikeCloseResultActivity extends NBSMTPageBaseActivity {
    TextView pageRightTextButton1;

    TextView pageTitle;

    /**
     * Receives clicks routed by the binding class. Only the right header button is handled, and
     * other ids fall through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pageRightTextButton1:
                finish();
                break;
        }
    }
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this,R.layout.activity_bikecloseresult);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("关闭自行车服务");
        pageRightTextButton1.setText("完成");
    }
}
