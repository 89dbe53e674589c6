/*
 * A web view fragment that gives the bank page a "BocBridge" JavaScript object, which hands it the
 * pre-filled user info and receives its result. After the base handlers are registered, it reads
 * the pre-info from its arguments and then adds the bridge. A result whose resultCode is "z003"
 * opens the success screen with the card number. Any other result that parses opens the fail
 * screen with its message, and either outcome finishes the hosting activity.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity.BOCAccountOpenFailActivity;
import com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity.BOCAccountOpenSuccessActivity;
import com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity.BOCWebviewActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.fragment.NBSMTWebViewFragment;
import com.synelio.repository.webview.jsbridge.BridgeWebView;

import org.json.JSONObject;

public class BOCWebViewFragment extends NBSMTWebViewFragment {

    /**
     * Null when the launching intent carried no pre-info or an empty string.
     */
    private String BOCAccountOpenUserPreInfoString;

    @Override
    protected void initRegisterHandler(BridgeWebView webView) {
        super.initRegisterHandler(webView);
        // The value is read before the bridge is added, so page script never sees it unset.
        parseBOCAccountOpenUserPreInfoString();

        addBOCJSAPI();

    }

    /**
     * Exposes {@link BocJSInterface} to the page's JavaScript as "BocBridge".
     */
    private void addBOCJSAPI() {
        webView.addJavascriptInterface(new BocJSInterface(), "BocBridge");
    }

    /**
     * Whether the page in the view has the origin (scheme, host and port) of the bank page that
     * this fragment opened.
     */
    private boolean isBankPage() {
        return webView.isLoadedOrigin(webView.getPageUrl());
    }

    /**
     * Methods callable from the bank page's JavaScript; other pages get nothing.
     */
    class BocJSInterface {
        /**
         * Bridge methods are called on a background thread rather than the UI thread, which is why
         * getResult posts its screen changes with runOnUiThread.
         */
        @JavascriptInterface
        public String fixedinfo() {
            return isBankPage() ? BOCAccountOpenUserPreInfoString : null;
        }

        @JavascriptInterface
        public void getResult(String result) {
            // Empty results and results from a page of another origin are ignored without any
            // reply.
            if (!TextUtils.isEmpty(result) && isBankPage()) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Missing keys become "", so {"resultMsg":"x"} has no "z003" code and opens
                    // the fail screen with "x".
                    String resultCode = jsonObject.optString("resultCode", "");
                    String bankCardNum = jsonObject.optString("bankCardNum", "");
                    String resultMsg = jsonObject.optString("resultMsg", "");

                    if ("z003".equals(resultCode)) {
                        getActivity().runOnUiThread(() -> BOCAccountOpenSuccess(bankCardNum));
                    } else {
                        getActivity().runOnUiThread(() -> BOCAccountOpenFail(resultMsg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void parseBOCAccountOpenUserPreInfoString() {
        // Expects the arguments bundle to be set, which createInstance is given by
        // BOCWebviewActivity.
        BOCAccountOpenUserPreInfoString = getArguments().getString(BOCWebviewActivity.BOCACCOUNTOPENUSERPREINFO, null);
    }


    private void BOCAccountOpenSuccess(String bankCardNum) {
        Intent intent = new Intent(getActivity(), BOCAccountOpenSuccessActivity.class);
        intent.putExtra(BOCAccountOpenSuccessActivity.BANKCARDNUM, bankCardNum);
        getActivity().startActivity(intent);
        // Finishing the host keeps the user from going back to the bank page after the result.
        getActivity().finish();
    }

    private void BOCAccountOpenFail(String FailMessage) {
        Intent intent = new Intent(getActivity(), BOCAccountOpenFailActivity.class);
        intent.putExtra(BOCAccountOpenFailActivity.FAILMESSAGE, FailMessage);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

}
