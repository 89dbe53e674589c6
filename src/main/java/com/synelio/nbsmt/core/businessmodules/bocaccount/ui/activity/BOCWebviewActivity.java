/*
 * Opens the bank's account-opening page in a BOCWebViewFragment and passes the user pre-info
 * string from the launching intent into the fragment's arguments.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.synelio.nbsmt.core.businessmodules.bocaccount.ui.fragment.BOCWebViewFragment;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.fragment.NBSMTWebViewFragment;

public class BOCWebviewActivity extends NBSMTWebViewActivity {

    /**
     * The same key names both the intent extra read here and the fragment argument that
     * BOCWebViewFragment reads back.
     */
    public static String BOCACCOUNTOPENUSERPREINFO = "BOCAccountOpenUserPreInfo";

    @Override
    protected NBSMTWebViewFragment createAttachedFragment(Bundle webBundle) {
        String bocAccountOpenUserPreInfo = getIntent().getStringExtra(BOCACCOUNTOPENUSERPREINFO);
        // A missing or empty extra is not copied, so the fragment reads null for it.
        if (!TextUtils.isEmpty(bocAccountOpenUserPreInfo)) {
            webBundle.putString(BOCACCOUNTOPENUSERPREINFO, bocAccountOpenUserPreInfo);
        }
        return BOCWebViewFragment.createInstance(webBundle, BOCWebViewFragment.class, this);
    }
}
