/*
 * Runs a screen that shows web content and connects the page to device features. onCreate builds
 * the layout in code (title bar, thin progress bar, WebView), configures the WebView, and picks
 * what to load: a direct URL, inline HTML, or a page ID resolved by an HTTP post. Optional
 * "statusBarState" and "titleState" intent extras hold JSON that styles the status bar and title
 * bar. The page reaches native code through the "csi" JavaScript interface. Requests for the file
 * chooser, QR scanning and location go through one permission dispatcher, and results return to
 * the page by callback or by evaluating a stored JavaScript function name. The pending
 * file-chooser callback is static and is cleared after every delivery, so the page receives
 * exactly one answer per request.
 */
package com.fenvator.citylib.base;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fenvator.citylib.AndroidToJs;
import com.fenvator.citylib.R;
import com.fenvator.citylib.flyn.Eyes;
import com.fenvator.citylib.http.HttpManager;
import com.fenvator.citylib.http.JsonCallBack;
import com.fenvator.citylib.runtimepermissions.PermissionApply;
import com.fenvator.citylib.utils.AppUtils;
import com.fenvator.citylib.utils.CLLog;
import com.fenvator.citylib.utils.Config;
import com.fenvator.citylib.utils.DialogUtils;
import com.fenvator.citylib.utils.ToastUtils;
import com.fenvator.citylib.view.ActionSheetDialog;
import com.fenvator.citylib.wight.CldTitleView;
import com.fenvator.citylib.wight.CustomerAlertDailog;
import com.fenvator.citylib.zxing.activity.CaptureActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the content source and title through four abstract getters. initWebView reads
 * the URL, HTML and page ID, and initTitleView reads the title. Permission outcomes come back
 * through the permissionSuccess and permissionFail overrides, keyed by the request codes declared
 * below.
 */
public abstract class BaseWebActivity extends CLBaseActivity {
    /**
     * Request codes for startActivityForResult. onActivityResult routes on them to the gallery,
     * camera or scan result handler.
     */
    private static final int REQUEST_CODE_TAKE_PICETURE = 11;
    private static final int REQUEST_CODE_PICK_PHOTO = 12;
    /**
     * Public request code for the scan screen. onActivityResult returns directly after handling
     * it.
     */
    public static final int REQUEST_CODE = 111;
    private Context mContext;
    public WebView mWebView;
    HttpManager httpManager;
    private ProgressBar progressBar;
    private boolean isShow;
    private String referer;

    private CldTitleView cldTitleView;
    private Dialog loadingDialog;
    /**
     * Static, so one pending chooser callback is shared by all instances. onShowFileChooser sets
     * it. Each result or cancel path hands it a value and then nulls it, so the WebView never
     * receives two answers.
     */
    public static ValueCallback mFilePathCallback;
    private boolean quit;
    /**
     * Set by takeForPicture and read by takePictureResult when the camera returns. The camera
     * returns no data Uri when an output location is given, so the result handler depends on these
     * fields.
     */
    private File picturefile; //拍照文件路径
    /**
     * Non-null only on API levels above M, where the photo goes through a MediaStore row. When it
     * is null, takePictureResult falls back to a file Uri built from picturefile.
     */
    private Uri pictureUri;
    private RelativeLayout relativeLayout;
    /**
     * Public static so it can be read without an instance. It holds the decoded text after a
     * successful scan, or a fixed failure text when the scan screen reports result type 2.
     */
    public static String scanResult;
    /**
     * Camera plus storage is checked both for taking a photo and for opening the scan screen.
     */
    String[] permissionsTack = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    String[] permissionsPic = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] permissionsLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Each permission flow has a distinct code so permissionSuccess and permissionFail can tell
     * the flows apart.
     */
    private int REQUEST_CODE_PERMISSION_PICTURE = 17;
    private int REQUEST_CODE_PERMISSION_PHOTO = 34;
    private int REQUEST_CODE_PERMISSION_SCAN = 51;
    private int REQUEST_CODE_PERMISSION_LOCATION = 68;
    /**
     * Evaluates to 85, distinct from 17, 34, 51 and 68. permissionFail can therefore recognise the
     * silent startup location request and skip both the JavaScript callback and the dialog.
     */
    private int REQUEST_CODE_PERMISSION_LOCATION_NO_CALL = 68 + 17;
    /**
     * Names of JavaScript functions on the page. They are invoked as name(true) or name(false), so
     * each must be set before the matching permission or scan flow finishes.
     */
    private String scanCallBack;
    private String locationCallBack;
    private String scanStyleJson;

    protected abstract String getUrl();

    protected abstract String getData();

    protected abstract String getPageId();

    protected abstract String getWebTitle();

    /**
     * Returns null when the launching intent has no "homePageUuid" extra.
     */
    protected String getPageUuid() {
        return getIntent().getStringExtra("homePageUuid");
    }

    /**
     * 是否隐藏顶部导航条
     */
    public void hideActionBar() {
    }

    /**
     * Stores the flag that onProgressChanged reads. It is false until a subclass or caller sets
     * it, so the progress bar stays hidden by default.
     */
    public void isShowloading(boolean isShow) {
        this.isShow = isShow;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView(getView()) must come before initWebView and initTitleView, because
        // getView is what creates mWebView and cldTitleView. Both init methods would otherwise hit
        // null fields.
        super.onCreate(savedInstanceState);
        mContext = this;

        setContentView(getView());
        httpManager = new HttpManager();
        initWebView();
        initTitleView();

        //设置状态栏
        String statusBarState = getIntent().getStringExtra("statusBarState");
        if (!TextUtils.isEmpty(statusBarState)) {
            initStatusBar(statusBarState);
        }

        //设置标题栏
        String titleState = getIntent().getStringExtra("titleState");
        if (!TextUtils.isEmpty(titleState)) {
            initTitleState(titleState);
        }
        // Startup request with mode 4. It asks for location only if permission is missing and
        // never calls into the page.
        applyLoactionPermission();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleState(String titleState) {
        // Each missing key falls back to false or an empty string. For example,
        // {"isShow":true,"title":"A","isRightTextShow":true} shows the bar with title A, the left
        // area and a right button that closes the screen. The left area is always passed as shown
        // here.
        try {
            JSONObject jsonObject = new JSONObject(titleState);
            boolean isShowTitleView = jsonObject.has("isShow") ? jsonObject.getBoolean("isShow") : false;
            boolean isRightViewShow = jsonObject.has("isRightTextShow") ? jsonObject.getBoolean("isRightTextShow") : false;
            setTitleViewState(isShowTitleView,
                    jsonObject.has("title") ? jsonObject.getString("title") : "",
                    jsonObject.has("titleColor") ? jsonObject.getString("titleColor") : "",
                    jsonObject.has("backgroundColor") ? jsonObject.getString("backgroundColor") : "",
                    jsonObject.has("leftImageUrl") ? jsonObject.getString("leftImageUrl") : "",
                    true,
                    isRightViewShow);

            // setTitleViewState has already registered a right listener that finishes when
            // isRightViewShow is true. This one replaces it with the same effect.
            if (isRightViewShow) {
                cldTitleView.setOnRightClickListener(new CldTitleView.OnRightClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            CLLog.e("标题栏Json格式不正确");
        }
    }

    /**
     * Hiding the bar returns early, so the title, colors and buttons are only applied when the bar
     * is visible. Empty strings leave the current title and colors as they were.
     */
    public void setTitleViewState(boolean isShowTitleView,
                                  String title,
                                  String titleColor,
                                  String backgroundColor,
                                  String leftImageUrl,
                                  boolean isLeftViewShow,
                                  boolean isRightViewShow) {
        cldTitleView.setVisibility(isShowTitleView ? View.VISIBLE : View.GONE);
        if (!isShowTitleView) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            cldTitleView.setTitle(title);
        }
        // With an image URL the image view is shown and loaded. Otherwise the built-in icon view
        // is shown. The literal 0 equals View.VISIBLE.
        if (!TextUtils.isEmpty(leftImageUrl)) {
            cldTitleView.setLeftImageViewVisibility(0);
            cldTitleView.setLeftImageViewResouse(leftImageUrl);
        } else {
            cldTitleView.setLeftIconViewVisibility(0);
        }
        cldTitleView.setLeftLayoutVisibility(isLeftViewShow ? View.VISIBLE : View.GONE);
        cldTitleView.setRightLayoutVisibility(isRightViewShow ? View.VISIBLE : View.GONE);
        // The listener captures the parameter, so a right-button tap finishes only if the button
        // was requested shown in this call.
        cldTitleView.setOnRightClickListener(new CldTitleView.OnRightClickListener() {
            @Override
            public void onClick() {
                if (isRightViewShow) {
                    finish();
                }
            }
        });

        // Color.parseColor throws IllegalArgumentException on malformed input. The type marker
        // tells the catch block which color failed. If titleColor is bad, type is still 0 and the
        // title message is logged. If the title color parses but the background fails, type is 1.
        try {
            type = 0;
            if (!TextUtils.isEmpty(titleColor)) {
                cldTitleView.settitleTextColor(Color.parseColor(titleColor));
            }
            type = 1;
            if (!TextUtils.isEmpty(backgroundColor)) {
                cldTitleView.setViewBackgroundColor(Color.parseColor(backgroundColor));
            }

        } catch (Exception e) {
            e.printStackTrace();
            CLLog.e((type == 0 ? "标题" : "背景") + "颜色值不正确");
        }
    }

    /**
     * Used only by setTitleViewState, to label which color string failed to parse.
     */
    private int type;

    /**
     * An empty or absent "color" uses Config's default status-bar color. JSONException is caught
     * before the general Exception, because Java requires the more specific catch to come first.
     * That lets bad JSON and bad color values log different messages.
     */
    private void initStatusBar(String statusBarState) {
        try {
            JSONObject jsonObject = new JSONObject(statusBarState);
            String colorStr = jsonObject.has("color") ? jsonObject.getString("color") : "";
            int statusBarColor = TextUtils.isEmpty(colorStr) ? Config.getDefalutStateBarColor(this) : Color.parseColor(colorStr);

            boolean isDark = jsonObject.has("dark") ? jsonObject.getBoolean("dark") : false;

            boolean isTranslucent = jsonObject.has("isTranslucent") ? jsonObject.getBoolean("isTranslucent") : false;
            Eyes.setStatusBarState(this, statusBarColor, isDark, isTranslucent);
        } catch (JSONException e) {
            e.printStackTrace();
            CLLog.e("状态栏Json格式不正确");
        } catch (Exception e) {
            e.printStackTrace();
            CLLog.e("状态栏颜色值不正确");
        }
    }

    /**
     * Builds three stacked children in a RelativeLayout: the title bar at the top, a progress bar
     * BELOW it, and the WebView BELOW the progress bar. The BELOW rules resolve through the fixed
     * resource ids assigned here. Each call creates new views and reassigns the fields.
     */
    public View getView() {
        relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams cldTitleViewLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        cldTitleView = new CldTitleView(this);
        cldTitleView.setId(R.id.title_view_id);
        cldTitleView.setLayoutParams(cldTitleViewLayoutPrams);
        relativeLayout.addView(cldTitleView, 0);

        RelativeLayout.LayoutParams progressBarLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
        progressBarLayoutPrams.addRule(RelativeLayout.BELOW, cldTitleView.getId());
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(progressBarLayoutPrams);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setId(R.id.progressbar_view_id);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_progressbar));
        relativeLayout.addView(progressBar, 1);

        RelativeLayout.LayoutParams webViewLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webViewLayoutPrams.addRule(RelativeLayout.BELOW, progressBar.getId());
        mWebView = new WebView(this);
        mWebView.setLayoutParams(webViewLayoutPrams);
        relativeLayout.addView(mWebView, 2);
        return relativeLayout;
    }

    /**
     * The bar is hidden when getWebTitle is empty. The left button first walks back through
     * WebView history and finishes the activity only when no history is left.
     */
    private void initTitleView() {
        cldTitleView.setVisibility(TextUtils.isEmpty(getWebTitle()) ? View.GONE : View.VISIBLE);
        cldTitleView.setTitle(TextUtils.isEmpty(getWebTitle()) ? "" : getWebTitle());
        cldTitleView.setOnLeftClickListener(new CldTitleView.OnLeftClickListener() {
            @Override
            public void onClick() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Settings are applied, history and cache are cleared, and then the initial load is chosen.
     * The WebViewClient and WebChromeClient are attached afterwards, in the same call on the main
     * thread.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setSavePassword(false);// 不保存密码
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能 
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);//禁止File域下跨域访问
        // Applies the same file-URL setting again through reflection.
        setAllowUniversal(webSettings);
        // Two mixed-content modes are set in a row. The later one, compatibility mode, is the one
        // in effect.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 打开js支持
        webSettings.setJavaScriptEnabled(true);
        // 添加JS回调
        mWebView.addJavascriptInterface(new AndroidToJs(this, mWebView), "csi");

        // No caching is used, and both cache and history are cleared, so every open fetches the
        // content fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + getResources().getString(R.string.app_name));
        mWebView.clearCache(true);
        mWebView.clearHistory();
        String pageId = getPageId();
        String url = getUrl();
        String data = getData();
        // A page ID of "-1" or empty means local choice: the URL first, then inline HTML, then the
        // fallback page. The fallback is the bundled asset in debug and the server error page
        // otherwise. Any other ID is resolved asynchronously by getUrlFromId. Both operands are
        // evaluated and both tolerate null.
        if ("-1".equals(pageId) | TextUtils.isEmpty(pageId)) {
            if (!TextUtils.isEmpty(getUrl())) {
                mWebView.loadUrl(url);
            } else if (!TextUtils.isEmpty(getData())) {
                // The null base URL gives the inline HTML no origin to resolve relative links
                // against.
                mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            } else {
                mWebView.loadUrl(Config.isClDebug ? "file:///android_asset/page.html" : Config.URL + "/page/error.html");
            }
        } else {
            getUrlFromId(pageId);
        }
        // Downloads are not handled in the WebView; MyDownLoad passes them to an external viewer.
        mWebView.setDownloadListener(new MyDownLoad());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { //证书错误时中止加载
                // Cancelling the handler aborts the load on any certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For http and https, a set referer makes the client reload the URL itself with a
                // Referer header and consume the event. Without a referer, the default return lets
                // the WebView load the URL normally.
                if (url == null) return false;

                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        if (!TextUtils.isEmpty(referer)) {
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", referer);
                            view.loadUrl(url, header);
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        return true;
                    }

                    // Matches "mailto:" anywhere in the URL and hands it to an external app.
                    if (url.contains("mailto:")) {//处理邮箱
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?") && !AppUtils.isWeixinAvilible(BaseWebActivity.this)) {//处理微信支付短连接
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInstallAppDialog("您还没有安装微信,立即安装？", 0);
                            }
                        });
                        return true;
                    } else if (url.startsWith("alipays://platformapi/startApp?") && !AppUtils.checkAliPayInstalled(BaseWebActivity.this)) {//处理支付宝
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showInstallAppDialog("您还没有安装支付宝,立即安装？", 1);
                            }
                        });
                        return true;
                    }

                    // Any other scheme opens in an external activity. If no activity can handle
                    // it, startActivity throws, the catch returns false, and the WebView tries the
                    // URL itself.
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    BaseWebActivity.this.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A dialog is created only when none exists, so redirects within one load
                        // do not stack dialogs. onPageFinished closes the dialog and nulls the
                        // field for the next load.
                        if (loadingDialog == null) {
                            loadingDialog = DialogUtils.createLoadingDialog(mContext);
                            if (!loadingDialog.isShowing())
                                loadingDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {

                // The title is read on the callback thread, and the UI update is then posted with
                // runOnUiThread.
                final String title = view.getTitle();

                BaseWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(title) && !url.contains(title)) {
                            cldTitleView.setTitle(title);
                        }
                        if (loadingDialog != null) {
                            DialogUtils.closeLoadingDialog(loadingDialog);
                            loadingDialog = null;
                        }
                    }
                });
            }
        });
        mWebView.setWebChromeClient(new MyChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin and asks WebView to retain the grant, so the
                // page is never prompted.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // When loading display is off, the bar stays hidden. Otherwise it tracks progress
                // and hides at 100.
                if (!isShow) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Once set, the value is sent as the Referer header on every later http or https navigation
     * that shouldOverrideUrlLoading intercepts.
     */
    public void setWeiXinReferer(String referer) {
        this.referer = referer;
    }

    /**
     * Type 0 opens the store page for the first package name; any other value opens the second.
     * Cancel only closes the dialog.
     */
    private void showInstallAppDialog(String message, final int type) {
        CustomerAlertDailog dialog = new CustomerAlertDailog(this);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setNegativeButton(getResources().getString(R.string.cancel));
        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                AppUtils.gotoMacket(BaseWebActivity.this, type == 0 ? "com.tencent.mm" : "com.eg.android.AlipayGphone");

            }
        });

        dialog.show();
    }


    /**
     * 关闭File域下javascript跨域访问
     *
     * @param webSettings
     */

    private void setAllowUniversal(WebSettings webSettings) {
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                Class<?> clazz = webSettings.getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts {"pageID": id} to Config.getUrlFromPageId(). A success response carries "data" as text
     * that is parsed a second time. pageType 0 with content loads inline HTML, pageType 1 with a
     * URL loads that URL, and anything else loads the fallback page. Request failures are only
     * logged, so nothing new is loaded.
     */
    private void getUrlFromId(String pageId) {
        Map<String, String> map = new HashMap<>();
        map.put("pageID", pageId);
        CLLog.e(Config.getUrlFromPageId(), "requst==pageID:" + pageId);
        httpManager.asyncHttpPost(Config.getUrlFromPageId(), map, new JsonCallBack() {
            @Override
            public void onReqFailed(int errCode, Exception e) {
                CLLog.e(Config.getUrlFromPageId(), "fail" + errCode + e.getMessage());
            }

            @Override
            public void Success(String result) {
                CLLog.e(Config.getUrlFromPageId(), "success-result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    boolean success = object.has("success") ? object.getBoolean("success") : false;
                    String message = object.has("message") ? object.getString("message") : "";
                    String data = object.has("data") ? object.getString("data") : "";
                    if (success) {
                        JSONObject object1 = new JSONObject(data);
                        int pageType = object1.has("pageType") ? object1.getInt("pageType") : 0;
                        String pageUrl = object1.has("pageUrl") ? object1.getString("pageUrl") : "";
                        String pageData = object1.has("pageContent") ? object1.getString("pageContent") : "";
                        // The response can arrive after onDestroy has nulled mWebView. This check
                        // drops it instead of touching a destroyed view.
                        if (mWebView == null) {
                            return;
                        }
                        // pageType 0：加载页面内容，1：加载页面地址
                        if (pageType == 0 && !TextUtils.isEmpty(pageData)) {
                            mWebView.loadDataWithBaseURL(null, pageData, "text/html", "UTF-8", null);
                        } else if (pageType == 1 && !TextUtils.isEmpty(pageUrl)) {
                            mWebView.loadUrl(pageUrl);
                        } else {
                            mWebView.loadUrl(Config.isClDebug ? "file:///android_asset/page.html" : Config.URL + "/page/error.html");
                        }


                    } else {

                        // A response with success false shows the server's message as a toast, and
                        // the WebView keeps its current content.
                        ToastUtils.showToast(BaseWebActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CLLog.e("json格式不正确" + e.toString());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (null != mWebView) {
            // Loads an empty page, clears history and detaches the view from its parent before
            // destroy. The field is then nulled so late callbacks, such as the page-ID response,
            // skip their work.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists, reports itself connected, and is in state
     * CONNECTED. A null manager or no active network gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (null != info && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 根据页面ID加载页面
     */
    public void loadUrlLocal(String pageID) {
        if (!TextUtils.isEmpty(pageID)) {
            getUrlFromId(pageID);
        }

    }


    /**
     * Only the URL is used. The user agent, disposition, MIME type and length are not read.
     */
    class MyDownLoad implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first steps back through WebView history. It reaches the default handling,
        // which normally finishes, only when no history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A confirm dialog whose positive button finishes the activity. The negative button only
     * closes it.
     */
    private void showFinishConFirmDialog() {
        CustomerAlertDailog dialog = new CustomerAlertDailog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否关闭当前窗口");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();

            }
        });

        dialog.show();
    }

    /**
     * Base chrome client that initWebView extends anonymously to add the geolocation and progress
     * handling.
     */
    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            CLLog.d("TITLE=" + title);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            CLLog.e("CHOOSE FILE", "调取选择文件方法");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            });


            mFilePathCallback = filePathCallback;
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, final long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Doubles the required size. For example, a 5 MB requirement sets a 10 MB quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {

            // Page console output is logged at error level as "message -- From line N of source".
            CLLog.e("h5端的log", String.format("%s -- From line %s of %s", message, lineNumber, sourceID));

        }
    }

    /**
     * 启动扫码界面
     */
    public void startCaptureActivity(String scanCallBack, String scanStyleJson) {
        this.scanCallBack = scanCallBack;
        this.scanStyleJson = scanStyleJson;
        checkPermisson(2);


    }

    /**
     * The callback name must be stored before mode 3 runs, since callBackLocation builds its
     * script from it.
     */
    public void applyLoactionPermission(String locationCallBack) {
        this.locationCallBack = locationCallBack;
        checkPermisson(3);
    }

    /**
     * Mode 4 only requests missing permission. It never calls into the page, on grant or on
     * denial.
     */
    public void applyLoactionPermission() {
        checkPermisson(4);
    }

    /**
     * A null style is sent as an empty string. The result comes back to onActivityResult under
     * REQUEST_CODE.
     */
    private void gotoCaptureActivity() {
        startActivityForResult(new Intent(getApplication(), CaptureActivity.class)
                .putExtra("scanStyleJson", TextUtils.isEmpty(scanStyleJson) ? "" : scanStyleJson), REQUEST_CODE);
    }

    /**
     * The camera item runs mode 0 and the gallery item runs mode 1. The dialog's own click
     * listener cancels the pending file callback, so dismissing the sheet still gives the WebView
     * an answer.
     */
    private void showDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkPermisson(0);
                    }
                }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkPermisson(1);
            }
        }).setCancelable(true).setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFilePathCallback();
            }
        });

    }

    /**
     * Modes are 0 camera, 1 gallery, 2 scan, 3 location with callback, 4 silent location. Below
     * API 23, permissions are granted at install, so modes 0 to 3 act at once and mode 4 does
     * nothing. From API 23 on, each mode either acts or requests with its own code, and the
     * outcome arrives later in permissionSuccess or permissionFail.
     */
    private void checkPermisson(int i) {
        if (Build.VERSION.SDK_INT < 23) {
            if (i == 0) {
                takeForPicture();
            } else if (i == 1) {
                takeForPhoto();
            } else if (i == 2) {//去扫码界面
                gotoCaptureActivity();
            } else if (i == 3) {
                callBackLocation(true);
            }
            return;
        }
        if (i == 0) {
            if (checkPermissions(permissionsTack)) {
                takeForPicture();
            } else {
                requestPermission(permissionsTack, REQUEST_CODE_PERMISSION_PICTURE);
            }
        }
        if (i == 1) {
            if (checkPermissions(permissionsPic)) {
                takeForPhoto();
            } else {
                requestPermission(permissionsPic, REQUEST_CODE_PERMISSION_PHOTO);
            }
        }
        if (i == 2) //去扫码界面
        {
            if (checkPermissions(permissionsTack)) {
                gotoCaptureActivity();
            } else {
                requestPermission(permissionsTack, REQUEST_CODE_PERMISSION_SCAN);
            }
        }
        if (i == 3) {
            if (checkPermissions(permissionsLocation)) {
                callBackLocation(true);
            } else {
                requestPermission(permissionsLocation, REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
        if (i == 4) {
            if (!checkPermissions(permissionsLocation)) {
                requestPermission(permissionsLocation, REQUEST_CODE_PERMISSION_LOCATION_NO_CALL);
            }
        }

    }

    @Override
    public void permissionSuccess(int permissionCode) {
        super.permissionSuccess(permissionCode);
        if (permissionCode == REQUEST_CODE_PERMISSION_PICTURE) {
            takeForPicture();
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_PHOTO) {
            takeForPhoto();
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_SCAN) {
            gotoCaptureActivity();
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_LOCATION) {
            callBackLocation(true);
        }

    }

    /**
     * With locationCallBack "onLoc", the script is "onLoc(true)". It is posted to the UI thread,
     * where the WebView must be called.
     */
    private void callBackLocation(final boolean _isHaveLocactionPermision) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(locationCallBack + "(" + _isHaveLocactionPermision + ")", null);
            }
        });

    }

    @Override
    public void permissionFail(int permissionCode) {
        super.permissionFail(permissionCode);
        cancelFilePathCallback();
        String sourceTip = "";
        if (permissionCode == REQUEST_CODE_PERMISSION_PICTURE) {
            sourceTip = "使用相机需开启相机和存储使用权限";
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_PHOTO) {
            sourceTip = "使用相册需开启存储使用权限";
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_SCAN) {
            sourceTip = "扫描二维码需开启相机和存储使用权限";
        }
        if (permissionCode == REQUEST_CODE_PERMISSION_LOCATION) {
            callBackLocation(false);
            sourceTip = "使用此功能需要开启定位权限";

        }
        if (permissionCode == REQUEST_CODE_PERMISSION_LOCATION_NO_CALL) {
            return;
        }

        showNoPermissionDialog(sourceTip);
    }

    /**
     * The positive button opens the permission settings through PermissionApply. The negative
     * button only closes the dialog.
     */
    private void showNoPermissionDialog(String message) {
        CustomerAlertDailog dailog = new CustomerAlertDailog(this);
        dailog.setTitle("提示");
        dailog.setMessage(message + "，立即前往？");
        dailog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dailog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionApply.gotoPermissionSetting(BaseWebActivity.this);
            }
        });
        dailog.show();
    }


    //相册
    private void takeForPhoto() {
        // The picked image returns under REQUEST_CODE_PICK_PHOTO with its Uri in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    //拍照
    private void takeForPicture() {
        // Creates the MyPictures folder under the public Pictures directory if needed. The file
        // name is "IvMG_" plus the current time in milliseconds, so successive shots do not
        // overwrite each other.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "MyPictures";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        picturefile = new File(dir + File.separator + "IvMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        CLLog.e("BaseWebActivity", "拍照所存路径: ===" + picturefile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, picturefile.getPath());
            //设置保存路径
            Uri uri = getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            pictureUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            pictureUri = null;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picturefile));
        }
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICETURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes other than the three handled ones are ignored after the superclass call.
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                takePhotoResult(resultCode, data);
                break;
            case REQUEST_CODE_TAKE_PICETURE:
                takePictureResult(resultCode);

                break;
            case REQUEST_CODE:
                takeScanResult(data);
                return;
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key. Any result type other than 1 or 2, or missing
     * data or extras, leaves the page without a callback.
     */
    private void takeScanResult(Intent data) {

        if (null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                CLLog.d("二维码解析结果:" + scanResult);
                setScanCallBack(true);
            } else if (bundle.getInt("result_type") == 2) {
                scanResult = " 解析二维码失败";
                setScanCallBack(false);
            }

        }
    }

    /**
     * Only the success flag is passed to the page, as scanCallBack(true) or scanCallBack(false).
     * The decoded text stays in scanResult.
     */
    private void setScanCallBack(final boolean isScanSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(scanCallBack + "(" + isScanSuccess + ")", null);
            }
        });

    }

    /**
     * Delivering null tells the WebView the chooser was cancelled. Nulling the field prevents a
     * second answer.
     */
    private void cancelFilePathCallback() {
        if (null != mFilePathCallback) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }

    }

    /**
     * A cancel, missing data or a null Uri delivers null. Otherwise either version branch delivers
     * a one-element array and clears the field.
     */
    private void takePhotoResult(int resultCode, Intent data) {
        if (mFilePathCallback != null) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            if (null == uri) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                    mFilePathCallback = null;
                } else {

                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                    mFilePathCallback = null;
                }
            }
        }
    }

    /**
     * The photo Uri comes from the fields set before capture, not from result data. On old
     * versions a bare Uri is delivered instead of an array, which the raw callback type allows. A
     * non-OK result delivers null.
     */
    private void takePictureResult(int resultCode) {
        if (mFilePathCallback != null) {
            if (resultCode == RESULT_OK) {
                Uri uri = pictureUri != null ? pictureUri : Uri.fromFile(picturefile);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                    mFilePathCallback = null;
                } else {
                    mFilePathCallback.onReceiveValue(uri);
                    mFilePathCallback = null;
                }
            } else {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    public void setWindowBrightness(float birghtValue) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Values run from 0 to 1. A negative value, such as -1, returns the window to the system
        // brightness.
        lp.screenBrightness = birghtValue;
        window.setAttributes(lp);
    }

}
