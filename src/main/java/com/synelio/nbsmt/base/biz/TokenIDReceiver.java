/*
 * Reacts to any broadcast it receives by sending this device's id and the push id stored in the
 * user session to the server's api/updateChannelId.json endpoint as deviceId and channelId.
 * onReceive calls uploadChannelId and then writes a log line. The request is built and run through
 * the OkHttp wrapper, and its result comes back through a GenericsCallback that parses it with
 * ResponseParser into a UserInfoResult.
 */
package com.synelio.nbsmt.base.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.UserInfoResult;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.repository.base.utils.DeviceUtil;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import okhttp3.Call;

public class TokenIDReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		uploadChannelId(context);
	    LogUtil.e("广播接收器","保存成功");
	}
	
	/**
	 * 上传channelId
	 */
	private void uploadChannelId(final Context context){
		// A new UserSession is built on the given context each time, and its push id is read as
		// the channelId value.
		UserSession us = new UserSession(context);
		String deviceId = DeviceUtil.getInstance(context).getDeviceID();
		OkHttpUtils
		.post()
		.url(ApiConfig.SERVER_URL+"api/updateChannelId.json")
		.tag(this)
		.addParams("deviceId", deviceId)
		.addParams("channelId", us.getPushId())
		.build()
		.execute(new GenericsCallback<UserInfoResult>(new ResponseParser()) {
					@Override
					public void onError(Call call,Exception e,int id){
					}

					@Override
					public void onResponse(UserInfoResult user,int id){

					}
				});
	}

}
