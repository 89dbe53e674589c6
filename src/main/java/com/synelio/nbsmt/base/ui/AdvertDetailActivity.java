/*
 * Shows a detail page whose title, time and HTML body come from intent extras, rendered in a
 * MyWebView as a page built in code. A script that runs on load rewrites relative image sources
 * against ApiConfig.BASE_URL and stretches those images to full width. The back key and the
 * title-bar back button share one rule: leave when the loaded page title contains the express_msg
 * string; otherwise step back in web history, and finish only when there is nothing to go back to.
 */
package com.synelio.nbsmt.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.ui.widget.MyWebView;
import com.synelio.nbsmt.base.utils.ProgressViewListener;

public class AdvertDetailActivity extends BaseActivity implements ProgressViewListener {

    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.webview_content)
    MyWebView myWebView;
    private Unbinder unbinder;

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertdeatil);
        context = this;
        // ButterKnife fills titleText and myWebView here, so this must run before loadContent;
        // onDestroy unbinds.
        unbinder = ButterKnife.bind(this);

        initProgressView();
        loadContent();
    }

    private void loadContent(){

        myWebView.setProgressViewListener(this);


        titleText.setText("详情");
        // A missing extra becomes the text "null" through String.valueOf below; title and time are
        // HTML-escaped, but content is inserted as markup.
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");


        String baseUrl = ApiConfig.BASE_URL;

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<!DOCTYPE html>");
        strBuilder.append("<html>");
        strBuilder.append("<head>");
        strBuilder.append("<meta charset=\"UTF-8\">");
        strBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />");
        strBuilder.append("<title></title>");
        strBuilder.append("<style type=\"text/css\">");
        strBuilder.append("html{margin: 0px; padding: 0px;}");
        strBuilder.append("body{width: 100%; margin: 0px; padding: 0px;}");
        strBuilder.append("</style>");
        strBuilder.append("</head>");
        strBuilder.append("<body>");
        strBuilder.append("<header style=\"text-align: center; font-size:18px; margin: 10px; font-weight:bold;\">");
        strBuilder.append(TextUtils.htmlEncode(String.valueOf(title)));
        strBuilder.append("</header>");
        strBuilder.append("<div style=\"padding-left: 10px;\">");
        strBuilder.append(TextUtils.htmlEncode(String.valueOf(time)));
        strBuilder.append("</div>");
        strBuilder.append("<div style=\"padding-left: 10px; padding-right: 10px;\">");
        strBuilder.append(content);
        strBuilder.append("</div>");
        strBuilder.append("</body>");


        strBuilder.append("<script type='text/javascript'>");
        strBuilder.append("window.onload = function(){");                     //将图片相对路径补全为完整地址
        strBuilder.append("var $img = document.getElementsByTagName('img');");
        strBuilder.append("for(var p in  $img){");
        strBuilder.append("var src = $img[p].getAttribute(\"src\");");
        // Only sources not starting with "http" get the prefix; for example "/img/a.png" becomes
        // BASE_URL followed by "/img/a.png". Those images lose their inline size and scale to the
        // page width.
        strBuilder.append("if(src && src.indexOf(\"http\") != 0) {");
        strBuilder.append("var src = ");
        strBuilder.append("'");
        strBuilder.append(ApiConfig.BASE_URL);
        strBuilder.append("'");
        strBuilder.append("+");
        strBuilder.append("$img[p].getAttribute(\"src\");");
        strBuilder.append("$img[p].setAttribute(\"src\", src);");
        strBuilder.append("$img[p].style = '';");
        strBuilder.append("$img[p].width = '';");
        strBuilder.append("$img[p].height = '';");

        strBuilder.append("$img[p].style.width = '100%';");
        strBuilder.append("$img[p].style.height ='auto';");

        strBuilder.append("}");
        strBuilder.append("}");
        strBuilder.append("}");
        strBuilder.append("</script>");
        strBuilder.append("</html>");

        if(strBuilder != null){
            myWebView.setContent(strBuilder.toString());
        }
    }

    @OnClick({R.id.app_left_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_left_textview:
                // Same rule as onKeyDown: a page whose title contains express_msg closes at once;
                // otherwise web history is walked back first.
                if (myWebView.getReceiveTitle()!=null && myWebView.getReceiveTitle().contains(getString(R.string.express_msg))) {
                    finish();
                }
                else if(!myWebView.webViewGoBack())
                    finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (myWebView != null) {
            // The web view is released before super.onDestroy, and the ButterKnife bindings are
            // removed last.
            myWebView.webViewDestroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the activity.
        myWebView.webViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        myWebView.webViewPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //页面标题包含express_msg时点击返回 直接退出当前
            if (myWebView.getReceiveTitle()!=null && myWebView.getReceiveTitle().contains(getString(R.string.express_msg))) {
                return super.onKeyDown(keyCode, event);
            }
            // Consumes the key when the web view went back a page; when it could not, the default
            // handling below runs.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.webViewGoBack()) {//表示按返回键
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
