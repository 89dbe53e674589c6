/*
 * Hosts a MyWebView that loads the "url" intent extra under a title bar showing the "title" extra.
 * Lifecycle events are forwarded to the web view. The back key first steps back inside the web
 * view before closing the activity, and the exit button closes it directly.
 */
package com.synelio.nbsmt.base.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.widget.MyWebView;
import com.synelio.nbsmt.base.utils.ProgressViewListener;

public class WebViewExitActivity extends BaseActivity implements View.OnClickListener,ProgressViewListener {

    private String title;
    private String url;
    private MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_exit);
        // Both extras are read before initView, which needs them for the title text and the page
        // to load.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initProgressView();
        initView();
    }

    public void initView() {
        TextView appTitileTv = (TextView) findViewById(R.id.app_title_tv);
        appTitileTv.setVisibility(View.VISIBLE);
        findViewById(R.id.app_exit_imgBtn).setOnClickListener(this);
        appTitileTv.setText(title);
        webView = (MyWebView) findViewById(R.id.myWebview);
        // The activity itself receives the web view's progress callbacks as its
        // ProgressViewListener.
        webView.setProgressViewListener(this);
        webView.setUrl(url);
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.app_exit_imgBtn:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.webViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.webViewPause();
    }

    @Override
    protected void onDestroy() {
        // Null check covers destruction before initView assigned the web view.
        if (webView != null) {
            webView.webViewDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When webViewGoBack returns true the key is consumed and the activity stays open;
            // otherwise default handling runs, which closes it.
            if (webView.webViewGoBack()) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
