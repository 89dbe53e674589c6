/*
 * Hosts a JavaScript-enabled WebView for a payment page and hands payment links to an external
 * app. The page comes from the intent's url extra, or from a fixed default address when the intent
 * has no extras. If extras exist but url is empty, nothing is loaded. PayUrlClient intercepts
 * links that start with PAY_SCHEME.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.repository.base.utils.LogUtil;

public class CCBWebViewActivity extends BaseActivity {

    public static final String TAG = "CCBWebViewActivity";

    public static final String PAY_SCHEME = "mbspay://";

    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        if(getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("url");
            if(!TextUtils.isEmpty(url))
                webView.loadUrl(url);
        } else {
            webView.loadUrl("http://203.0.113.10:8001/app/V5/CN/STY1/M.htm");
        }
    }

    private void initWebView() {
        webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new PayUrlClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private class PayUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d(TAG, "shouldOverrideUrlLoading() url : " + url);
            boolean isOverridUrl = false;
            // Returning true for links that start with PAY_SCHEME stops the WebView from loading
            // them itself. Any other URL returns false and loads normally in the page.
            if(url.startsWith(PAY_SCHEME)) {
                openPayApp(url);
                isOverridUrl = true;
            }
            return isOverridUrl;
        }

        private void openPayApp(String url) {
            // The launch-intent lookup only checks that the package is installed. When it is, the
            // link itself is opened with ACTION_VIEW and this screen finishes; otherwise the click
            // does nothing.
            Intent in = getPackageManager().getLaunchIntentForPackage("com.chinamworld.main");
            if(in != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
            }
        }
    }
}
