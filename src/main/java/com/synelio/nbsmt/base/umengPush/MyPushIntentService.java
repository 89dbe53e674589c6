/*
 * Receives Umeng push messages and turns each one into a PushMessageModel. It then either posts a
 * notification whose tap opens a screen chosen from the jump data, or, for receiver 3, opens the
 * jump URL at once. onMessage parses the "body" extra, records a click with UTrack and fills
 * missing payload keys with defaults. buildIntent picks the tap target, or relaunches the app when
 * its process is not alive. showNotification maps noticeType to sound, vibration and light, then
 * posts under a fixed id, so each new push replaces the one before.
 */
package com.synelio.nbsmt.base.umengPush;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.entity.JumpTo;
import com.synelio.nbsmt.base.entity.PushMessageModel;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.WebViewExitActivity;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.usercenter.ui.MessageBoxActivity;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

	private static final String logTag = MyPushIntentService.class.getName();

	@Override
	public void onMessage(Context context, Intent intent) {
		// Any failure, such as an unparsable body or a non-numeric field, ends here with a printed
		// stack trace, and nothing is shown.
		try {
			String message = intent.getStringExtra("body");
			System.out.println(message);
			


			UMessage msg = new UMessage(new JSONObject(message));
			// The click is recorded as soon as the message arrives, before any notification
			// exists.
			UTrack.getInstance(context).trackMsgClick(msg); // 打开统计功能
			PushMessageModel mPushData;

			// Messages with custom key-value pairs take the payload path; the others get a fixed
			// model whose title and content are both msg.custom.
			if (msg.extra != null) {

				System.out.println(msg.extra);
				// 收到带有自定义键值对的消息
				JSONObject mPayload;
				mPushData = null;
				try {
					mPayload = new JSONObject(msg.extra);

					if (!mPayload.has("jumpVal")) {
						mPayload.put("jumpVal", "no");
					}
					if (!mPayload.has("userId")) {
						mPayload.put("userId", "system");
					}
					int id = 255;
					// optString returns an empty string for a missing key, so the emptiness test
					// decides whether jumpId is parsed or stays 255; a non-numeric jumpId throws
					// NumberFormatException and falls through to the outer handler.
					if (mPayload.optString("jumpId") != null && !"".equals(mPayload.optString("jumpId")))
						id = Integer.parseInt(mPayload.getString("jumpId"));
					if (!mPayload.has("noticeType")) {
						mPayload.put("noticeType", 1);
					}
					// pushId, content, receiver, expireAt and title have no defaults. If any is
					// missing, getString throws JSONException, mPushData stays null and nothing is
					// shown. A defaulted noticeType of 1 is read back as the string "1" and
					// parsed.
					mPushData = new PushMessageModel(mPayload.getString("pushId"), mPayload.getString("content"),
							new JumpTo(id, mPayload.getString("jumpVal")),
							Integer.parseInt(mPayload.getString("noticeType")),
							Integer.parseInt(mPayload.getString("receiver")),
							Long.parseLong(mPayload.getString("expireAt")), mPayload.getString("title"), false,
							mPayload.getString("userId"));
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Intent mIntent;
				if (mPushData != null) {
					// Receivers 1, 2 and 8 post a notification, 3 opens the jump URL directly, and
					// any other value does nothing.
					switch (mPushData.getReceiver()) {
					case 2:
						mIntent = buildIntent(context, mPushData);
						showNotification(context, mPushData, mIntent);
						break;
					case 1:
						mIntent = buildIntent(context, mPushData);
						showNotification(context, mPushData, mIntent);
						break;
					case 3:
						Uri uri = Uri.parse(mPushData.getJumpTo().getJumpVal());
						Intent mIntent1 = new Intent(Intent.ACTION_VIEW, uri);
						// NEW_TASK is required because the activity is started from a service
						// context rather than an Activity.
						mIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mIntent1);
						break;
					case 8:
						mIntent = buildIntent(context, mPushData);
						showNotification(context, mPushData, mIntent);
						break;
					}
				}
			} else {
				mPushData = new PushMessageModel("23", msg.custom, new JumpTo(333, null), 1, 1,
						Long.parseLong("1503898440007"), msg.custom, false, "9");
				Intent mIntent = buildIntent(context, mPushData);
				showNotification(context, mPushData, mIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Intent buildIntent(Context context, PushMessageModel mPushData) {
		Intent intent;
		// The tap target depends on whether the app process is still alive; if it is not, the app
		// is relaunched and given the jump id instead.
		boolean isAlive = AppStatusUtil.isAppAlive(context, "com.synelio.nbsmt");
		if (isAlive) {
			if (mPushData.getJumpTo().getJumpId() == 298) {
				// 打开网页
				Uri uri = null;
				// With a null jumpVal the view intent carries no data URI.
				if (mPushData.getJumpTo().getJumpVal() != null) {
					uri = Uri.parse(mPushData.getJumpTo().getJumpVal());
				}
				intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (mPushData.getJumpTo().getJumpId() == 221) {
				//打开理车管理界面
				intent = new Intent();
				// The rent_manage extra is added only when MainApplication.foregroundCount equals
				// 2; otherwise BikeMainActivity opens without it.
				if (MainApplication.foregroundCount == 2) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("rent_manage", "rent_manage");
					intent.setClass(context, BikeMainActivity.class);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, BikeMainActivity.class);
				}
			} else {
				// 打开消息界面
				if (mPushData.getJumpTo().getJumpVal() != null && !"".equals(mPushData.getJumpTo().getJumpVal())) {
					intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, WebViewExitActivity.class);
					intent.putExtra("url", mPushData.getJumpTo().getJumpVal());
					intent.putExtra("title", "内容");
				} else {
					intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setClass(context, MessageBoxActivity.class);
				}
			}
		} else {
			// 如果app进程已经被杀死，重新启动app
			LogUtil.i("NotificationReceiver", "the app process is dead");
			Intent intent2 = context.getPackageManager().getLaunchIntentForPackage("com.synelio.nbsmt");
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			Bundle bundle = new Bundle();
			// The jump id travels inside the "launchBundle" extra under "notification", so the
			// launched activity can route to it after startup.
			bundle.putInt("notification", mPushData.getJumpTo().getJumpId());
			intent2.putExtra("launchBundle", bundle);
			intent = intent2;
		}
		return intent;
	}

	private void showNotification(Context context, PushMessageModel mPushData, Intent intent) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
		int icon;
		// Both branches use the same drawable, so every receiver value gets the same small icon.
		switch (mPushData.getReceiver()) {
		case 1:
		default:
			icon = R.drawable.push;
			break;
		case 2:
			icon = R.drawable.push;
			break;
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setAutoCancel(true);
		builder.setSmallIcon(icon);
		builder.setContentTitle(mPushData.getTitle());
		builder.setContentText(mPushData.getContent());
		Notification notification = builder.build();
		// Request code 0 with FLAG_UPDATE_CURRENT means pushes that target the same activity share
		// one PendingIntent, and the newest push's extras replace the earlier ones.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		notification.contentIntent = contentIntent;
		// For example, 5 gives sound plus vibration and 8 gives all three; 4 and unlisted values
		// leave the defaults empty, so the notification is silent.
		switch (mPushData.getNoticeType()) {
		case 1:
			notification.defaults = Notification.DEFAULT_SOUND;
			break;
		case 2:
			notification.defaults = Notification.DEFAULT_VIBRATE;
			break;
		case 3:
			notification.defaults = Notification.DEFAULT_LIGHTS;
			break;
		case 5:
			notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
			break;
		case 6:
			notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
			break;
		case 7:
			notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
			break;
		case 8:
			notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS
					| Notification.DEFAULT_SOUND;
			break;
		}
		// The flags are set outright here, replacing whatever the builder set, so auto-cancel is
		// the only flag.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// The fixed id 0 replaces any notification this service posted earlier.
		mNotificationManager.notify(0, notification);
	}

	/**
	 * if the activity is Foregroud return true
	 */
	public boolean isForeground(String PackageName) {
		// Reads the top activity of the most recent task and returns true only when its class name
		// equals the argument.
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getRunningTasks(1);
		ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
		String currentPackageName = cn.getClassName();

		if (currentPackageName.equals(PackageName)) {
			return true;
		}
		return false;
	}
}
