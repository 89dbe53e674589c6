/*
 * Wraps a WebView inside a LinearLayout, sets it up once in the two-argument constructor, and
 * passes loading, history and lifecycle calls through to it. A WebChromeClient reports load
 * progress to an optional ProgressViewListener. It also stores each page title and hides or shows
 * an optional title view depending on that title. A WebViewClient keeps every followed link inside
 * this WebView and installs a download listener that sends download URLs to an ACTION_VIEW
 * activity. The listener and title view fields are null-checked, so setting them after loading
 * starts only misses the callbacks that have already fired.
 */
package com.synelio.nbsmt.base.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.utils.ProgressViewListener;

import java.util.Map;

@SuppressLint("NewApi")
public class MyWebView extends LinearLayout{

	private WebView webView;
	private WebSettings webSettings;
	/**
	 * Optional header view that onReceivedTitle hides or shows; while null, only the title text is
	 * recorded.
	 */
	private View titleView=null;
	/**
	 * Last title reported by the page; null until the first onReceivedTitle call.
	 */
	private String receiveTitle;
	/**
	 * Set only by the two-argument constructor; used to read string resources and to start the
	 * download activity.
	 */
	private Context context;
	private ProgressViewListener progressListener;
	/**
	 * Delegates to the two-argument constructor, so this path also creates and configures the
	 * inner WebView.
	 */
	public MyWebView(Context context) {
		this(context, null);
	}
	
	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Creates the WebView to fill this layout, adds it as the only child, then applies
	 * configureWebView; every other method relies on this WebView existing.
	 */
	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		webView=new WebView(context);
		webSettings=webView.getSettings();
		webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webSettings.setDefaultTextEncodingName("UTF-8");
		addView(webView);
		configureWebView();
	}
	/**
	 * 浏览器配置
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		// This second cache-mode call replaces LOAD_DEFAULT above, so cached pages are used
		// whenever present, even if stale, and the network only on a miss.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.requestFocusFromTouch();
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Each progress value below 100 calls showProgressView again; for example, steps
				// 10, 60 and 100 give two show calls and one dismiss.
				if(newProgress==100){
					if(progressListener!=null)progressListener.dismissProgressView();
				}else{
					if(progressListener!=null)progressListener.showProgressView();
				}
			}
			/**
			 * 获取网页Title
			 */
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// A title containing any of the three resource strings hides the title view, and
				// any other title shows it; in both cases the title is then stored for
				// getReceiveTitle.
				if(title.contains(context.getString(R.string.express_msg)) || title.contains(context.getString(R.string.search_result)) || title.contains(context.getString(R.string.express_company))){
					if(titleView!=null)titleView.setVisibility(View.GONE);
				}else{
					if(titleView!=null)titleView.setVisibility(View.VISIBLE);
				}
				receiveTitle=title;
			};
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps navigation in this WebView instead
				// of handing it to another app; each navigation also installs a new download
				// listener.
				setDwodload();
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	public String getReceiveTitle() {
		return receiveTitle;
	}

	public void setProgressViewListener(ProgressViewListener listener) {
		this.progressListener = listener;
	}

	public void setTitleView(View titleView) {
		this.titleView = titleView;
	}

	public void setUrl(String url){
		webView.loadUrl(url);
	}
	
	public void loadDatas(String datas){
		// Loads markup with a null base URL, so relative paths in it have no site to resolve
		// against; setContent does the same.
		webView.loadDataWithBaseURL(null, datas, "text/html", "UTF-8", null);
	}
	
	public void setUrlParam(String url,Map<String,String> params){
		webView.loadUrl(url,params);
	}
	
	//加载但文件 静态数据
	public void setContent(String data) {
		webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
	}
	
	/**
	 * Returns whether a history step was taken, so a back-key handler can fall back to its default
	 * action when this is false.
	 */
	public boolean webViewGoBack(){
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
	
	public boolean webViewCanGoBack(){
		return webView.canGoBack();
	}
	
	public void goBack(){
		webView.goBack();
	}
	
	public void webViewResume(){
		webView.onResume();
	}
	
	public void webViewPause(){
		webView.onPause();
	}
	
	/**
	 * Detaches the WebView from this layout before hiding it, clearing its children and destroying
	 * it; afterwards no other method here should be called.
	 */
	public void webViewDestroy(){
		if(webView!=null){
			ViewGroup parent=(ViewGroup) webView.getParent();
			if(parent!=null){
				parent.removeView(webView);
			}
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
			webView.destroy();
		}
	}
	/**
	 * Replaces any earlier download listener. The URL is handed to ACTION_VIEW without
	 * FLAG_ACTIVITY_NEW_TASK, so the constructor's context must be one that can start activities
	 * that way, such as an Activity.
	 */
	public void setDwodload(){
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Gives callers direct access for settings and calls not wrapped by this class.
	 */
	public WebView getWebView() {
		return webView;
	}
}
