package com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter;

import android.content.Context;
import android.text.TextUtils;

import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ADClick;

/**
 * Reports ad clicks to the server.
 */
public class ADReportHelper {

    private static final int REPORTADCLICK = 0;

    private ADReportHelper() {
    }

    public static class ADReportHelperInnerHolder {
        private static ADReportHelper instance = new ADReportHelper();
    }

    public static ADReportHelper getInstance() {
        return ADReportHelperInnerHolder.instance;
    }

    /**
     * Reports one click on the ad mId. The reply is not needed, so no handler receives it; an
     * empty mId reports nothing.
     */
    public void reportADClickEvent(String mId, Context context) {
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.banner.setClick",
                new ADClick(mId), context, REPORTADCLICK, null);
    }
}
