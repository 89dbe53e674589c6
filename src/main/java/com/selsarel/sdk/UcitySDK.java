/*
 * Holds process-wide SDK state in static fields: the application context, a shared OkHttpClient
 * with 10-second connect, read and write timeouts, the private "userInfo" SharedPreferences with
 * its editor, and the session token. initUcitySDK fills all of these and must run first. Before it
 * runs, the getters return null, and getPacketID and setToken throw NullPointerException.
 */
package com.selsarel.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsarel.sdk.bean.DeviceInfo;
import com.selsarel.sdk.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class UcitySDK {
	private static final int CONNECT_TIMEOUT = 10;
	private static final int READ_TIMEOUT = 10;
	private static final int WRITE_TIMEOUT = 10;

	private static SharedPreferences.Editor editor;
	private static SharedPreferences shared;
	private static OkHttpClient okHttpClient;
	private static Context sContext;
	private static String token;

	public static SharedPreferences getShared() {
		return shared;
	}

	public static SharedPreferences.Editor getEditor() {
		return editor;
	}

	public static String getPacketID() {
		String packageName = getAppContext().getPackageName();
		return packageName;
	}

	public static DeviceInfo getDeviceInfo() {
		String uniqueDeviceID = DeviceUtils.getUniqueDeviceId("", false, getAppContext());
		return new DeviceInfo(1, uniqueDeviceID);
	}

	public static OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	public static String getToken() {
		return token;
	}
	public static void setToken(String token) {
		// commit writes synchronously before the in-memory copy changes, so the next initUcitySDK
		// reads back the token set here.
		editor.putString("token",token).commit();
		UcitySDK.token=token;
	}

	public static Context getAppContext() {
		return sContext;
	}

	public static void initUcitySDK(Context context) {
		// Keeping the application context rather than the caller's means a static field never
		// holds on to an Activity.
		sContext = context.getApplicationContext();
		okhttpClient();

		/* 获取SharedPreferences并读取token */
		shared = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();

		// A missing token reads as an empty string, not null.
		token = shared.getString("token", "");
	}

	/**
	 * 创建OkHttpClient
	 */
	public static void okhttpClient() {
		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		okHttpClient = new OkHttpClient.Builder()
				.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
				.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
				.build();
	}

	/**
	 * 取版本号
	 */
	public static String getSDKVersion() {
		return "1.0.4";
	}
}
