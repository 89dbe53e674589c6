package com.synelio.repository.webview.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synelio.repository.base.constants.FrameworkWebConstants;
import com.synelio.repository.webview.interfaces.JSBridgeInteractiveInterface;
import com.synelio.repository.webview.interfaces.STSTokenOfOSSCallbackInterface;
import com.synelio.repository.webview.jsapi.InnerRegisterHandler;
import com.synelio.repository.webview.jsbridge.BridgeWebView;

/**
 * Hosts a {@link BridgeWebView} filling the fragment. It loads the url given in the arguments
 * (FrameworkWebConstants.ORIGINALURL), or shows it as HTML text when
 * FrameworkWebConstants.ISRAWDATA is true. The framework's bridge handlers
 * ({@link InnerRegisterHandler}) are registered first, then the subclass's own in
 * {@link #initRegisterHandler(BridgeWebView)}. The hosting activity must implement
 * {@link JSBridgeInteractiveInterface}.
 */
public abstract class WebViewFragment extends Fragment {

    protected BridgeWebView webView;

    /**
     * Creates a fragment of class clazz with bundle as its arguments.
     */
    @SuppressWarnings("unchecked")
    public static <T extends WebViewFragment> T createInstance(Bundle bundle, Class<T> clazz, Context context) {
        return (T) Fragment.instantiate(context, clazz.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new BridgeWebView(getActivity());
        new InnerRegisterHandler(webView, this, (JSBridgeInteractiveInterface) getActivity()).registerHanlder();
        initRegisterHandler(webView);

        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString(FrameworkWebConstants.ORIGINALURL);
        if (url != null) {
            if (arguments.getBoolean(FrameworkWebConstants.ISRAWDATA, false)) {
                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            } else {
                webView.loadUrl(url);
            }
        }
        return webView;
    }

    /**
     * Registers the subclass's own bridge handlers on webView.
     */
    protected void initRegisterHandler(BridgeWebView webView) {
    }

    /**
     * Gets temporary Aliyun OSS credentials for uploading an image of type imgType and hands them
     * to ossCallback.
     */
    public abstract void getSTSTokenOfOSS(String imgType, STSTokenOfOSSCallbackInterface ossCallback);

    public BridgeWebView getWebView() {
        return webView;
    }

    public String getCurrentUrl() {
        return webView.getUrl();
    }

    public void reload() {
        webView.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
