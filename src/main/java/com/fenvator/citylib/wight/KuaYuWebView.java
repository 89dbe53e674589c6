/*
 * Extends WebView with one method that uses reflection to reach the provider's private core and
 * native handle, then registers http and https as local URL schemes. It depends on internal field
 * and method names, so if any lookup fails the error is caught and only logged.
 */
package com.fenvator.citylib.wight;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class KuaYuWebView extends WebView {

	public KuaYuWebView(Context context) {
		super(context, null);
	}

	// 通过反射调用WebViewCore的nativeRegisterURLSchemeAsLocal方法
	public void enablecrossdomain() {
		try {
			// Each step reads a private field through the object found by the step before:
			// provider, then its core and native handle.
			Field mProviderField = WebView.class
					.getDeclaredField("mProvider");
			mProviderField.setAccessible(true);
			Object mProviderObject = mProviderField.get(this);

			Field mWebViewCoreField = mProviderObject.getClass()
					.getDeclaredField("mWebViewCore");
			mWebViewCoreField.setAccessible(true);
			Object mWebViewCoreObject = mWebViewCoreField.get(mProviderObject);

			Field mNativeClassField = mProviderObject.getClass()
					.getDeclaredField("mNativeClass");
			mNativeClassField.setAccessible(true);
			Object mNativeClass = mNativeClassField.get(mProviderObject);
			Method method = mWebViewCoreObject.getClass().getDeclaredMethod(
					"nativeRegisterURLSchemeAsLocal",
					new Class[] { int.class, String.class });

			method.setAccessible(true);
			// Called once for each scheme, with the same core object and native handle both times.
			method.invoke(mWebViewCoreObject,
					new Object[] { mNativeClass, "http" });
			method.invoke(mWebViewCoreObject,
					new Object[] { mNativeClass, "https" });
		} catch (Exception e) {
			Log.d("wokao", "enablecrossdomain error");
			e.printStackTrace();
		}
	}
}
