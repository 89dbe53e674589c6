/*
 * Tears down the current app before it ends itself: it cancels scheduled alarms, unbinds service
 * connections, stops services, finishes activities, kills the app's sibling processes and finally
 * its own process. Most steps reach into private framework state through reflection, reading the
 * mServices, mActivities and mPackageInfo fields by name. Each public step catches Throwable and
 * only logs it under TAG, so one failing step does not stop the steps after it. killSelf runs the
 * steps in a fixed order, while killSelfNoRestart instead starts an instrumentation component with
 * a flag bundle.
 */
package com.mpaas.privacypermission;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.Callback;
import com.alipay.mobile.quinox.utils.ContextHolder;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 清理工具，提供服务、闹钟、绑定等清理操作，主要服务于killSelf之前的清理工作
 *
 */
public class CleanUtil {

    static final String TAG = "ProcessReset";

    /**
     * Reads the mServices map of the current ActivityThread through reflection and calls stopSelf
     * on every service instance in this process. A missing field or a failed cast lands in the
     * catch and is only logged.
     */
    public static void stopAllServices() {
        try {
            Object currentActivityThread = ReflectUtil.invokeMethod("android.app.ActivityThread", "currentActivityThread");
            Map<IBinder, Service> mServices = (Map<IBinder, Service>) ReflectUtil.getFieldValue(currentActivityThread, "mServices");
            Collection<Service> services = mServices.values();
            for (Service service : services) {
                service.stopSelf();
                TraceLogger.w(TAG, "stop service:" + service.getClass().getName());
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
    }

    /**
     * 清除所有alarm
     * @param context
     */
    public static void cleanAlarm(Context context) {
        // AlarmManager.cancel removes alarms whose intent matches the given one by filterEquals,
        // and the PendingIntent must also match in request code and type. Each intent is therefore
        // rebuilt with the same package, action string and request code. There are three
        // broadcasts, with request codes 100, 0 and 0, and one service intent.
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                String packageName = context.getPackageName();
                final Intent pollingCheckIntent = new Intent();
                pollingCheckIntent.setPackage(packageName);
                pollingCheckIntent.setAction(packageName+".push.action.CHECK");
                alarmManager.cancel(PendingIntent.getBroadcast(context, 100, pollingCheckIntent, 0));
                final Intent staticAlarmIntent = new Intent();
                staticAlarmIntent.setPackage(packageName);
                staticAlarmIntent.setAction(packageName+".push.action.KEEPLIVE");
                alarmManager.cancel(PendingIntent.getBroadcast(context, 0, staticAlarmIntent, 0));
                final Intent pushServerIntent = new Intent();
                pushServerIntent.setPackage(packageName);
                pushServerIntent.setAction(packageName+".push.action.CONNECT");
                alarmManager.cancel(PendingIntent.getBroadcast(context, 0, pushServerIntent, 0));
                final Intent delayMsgIntent = new Intent();
                delayMsgIntent.setPackage(packageName);
                delayMsgIntent.setAction(packageName+".push.action.DELAYMSG");
                // Unlike the three broadcasts, which pass no flags, this one is a service
                // PendingIntent built with FLAG_UPDATE_CURRENT.
                alarmManager.cancel(PendingIntent.getService(context, 0, delayMsgIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG, e);
        }
    }

    /**
     * unbind framework所有服务
     */
    public static void unbindAllService() {
        // Unbinds each ServiceConnection this process holds. It reads the mServices map from the
        // base context's mPackageInfo; that map is keyed by the context that made the binding, and
        // each binding is undone through that same context.
        try {
            Context context = ContextHolder.getContext();
            // The holder's context can be a wrapper, and the private mPackageInfo field is read
            // from the unwrapped context, so it is unwrapped first.
            context = getContextImpl(context);

            Object mPackageInfo = ReflectUtil.getFieldValue(context, "mPackageInfo");
            Map<Context, Map<ServiceConnection, ?>> mServices = (Map<Context, Map<ServiceConnection, ?>>) ReflectUtil.getFieldValue(mPackageInfo, "mServices");
            // Keys and connections are copied into lists so the loops do not iterate the maps
            // while unbindService may change them.
            List<Context> boundContexts = new ArrayList<Context>(mServices.keySet());
            for(Context boundContext : boundContexts) {
                Map<ServiceConnection, ?> connectionMap = mServices.get(boundContext);
                List<ServiceConnection> serviceConnections = new ArrayList<ServiceConnection>();
                serviceConnections.addAll(connectionMap.keySet());
                for(ServiceConnection service : serviceConnections) {
                    try {
                        boundContext.unbindService(service);
                    } catch(Throwable e){
                        // A failed unbind skips only that connection; the remaining ones are still
                        // processed.
                        continue;
                    }
                }
            }
        } catch(Throwable e) {
            TraceLogger.w(TAG,e);
        }
    }

    /**
     * finish 所有Activity
     *
     */
    public static void finishAllActivity() {
        // Collects the Activity from each record in the ActivityThread's mActivities map (through
        // each record's activity field) in a first pass. It then finishes them in a second pass,
        // so finish is never called while iterating the framework map. A failing finish skips just
        // that activity.
        try {
            Object mainThread = ReflectUtil.invokeMethod("android.app.ActivityThread", "currentActivityThread");
            Map<IBinder, Object> activityRecordMap = (Map<IBinder, Object>) ReflectUtil.getFieldValue(mainThread, "mActivities");

            List<Activity> activities = new ArrayList<Activity>();
            for (Object activityRecordObj : activityRecordMap.values()) {
                Activity activity = (Activity) ReflectUtil.getFieldValue(activityRecordObj, "activity");
                activities.add(activity);
            }

            for (Activity activity : activities) {
                try {
                    activity.finish();
                } catch (Throwable throwable) {
                    continue;
                }
            }
        } catch (Throwable e) {
            TraceLogger.w(TAG,e);
        }
    }

    /**
     * Same as killSelf(callback) with no callback.
     */
    public static void killSelf() {
        killSelf(null);
    }

    /**
     * 杀死进程
     *
     * @param callback 回调，表示killSelf是否存在异常
     */
    public static void killSelf(@Nullable final Callback<Boolean> callback) {
        // Order is alarms, bindings, in-process services, services the system still lists for this
        // package, activities, the app's other processes, and last this process. The callback gets
        // true just before the final kill, because System.exit never returns. A Throwable anywhere
        // before that reports false instead, and the process is then left running.
        try {
            cleanAlarm(ContextHolder.getContext());
            unbindAllService();
            stopAllServices();

            Context context = ContextHolder.getContext();
            ActivityManager am = (ActivityManager) ContextHolder.getContext().getSystemService(
                    Context.ACTIVITY_SERVICE);
            // On API 23 and up, asks for at most 200 running services and stops those whose
            // component package equals this app's package name. Each stop has its own try, so one
            // failure does not stop the rest.
            if (Build.VERSION.SDK_INT >= 23 && am != null) {
                List<ActivityManager.RunningServiceInfo> serviceInfoList =
                        am.getRunningServices(200);
                if (serviceInfoList != null) {
                    for (ActivityManager.RunningServiceInfo runningServiceInfo : serviceInfoList) {
                        if (TextUtils.equals(runningServiceInfo.service.getPackageName(), context.getPackageName())) {
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(runningServiceInfo.service);
                                context.stopService(intent);
                                LoggerFactory.getTraceLogger().info(TAG ,
                                        "stop service " + runningServiceInfo.service.toShortString());
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().warn(TAG , "stop service failed.", e);
                            }
                        }
                    }
                }
            }
            CleanUtil.finishAllActivity();

            // Kills every other running process whose name starts with the package name taken from
            // LoggerFactory's process info. For example, with prefix "pkg", the processes "pkg"
            // and "pkg:push" are both killed unless one of them has the current pid, which is
            // skipped so this code can finish the sequence.
            int pid = android.os.Process.myPid();
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcessInfos =
                        am.getRunningAppProcesses();
                if (appProcessInfos != null) {
                    final String processPrefix = LoggerFactory.getProcessInfo().getPackageName();
                    for(ActivityManager.RunningAppProcessInfo processInfo : appProcessInfos){
                        if (pid != processInfo.pid && processInfo.processName.startsWith(processPrefix)) {
                            android.os.Process.killProcess(processInfo.pid);
                            TraceLogger.w(TAG,"kill process " + processInfo.processName);
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onCallback(true);
            }
            android.os.Process.killProcess(pid);
            System.exit(0);

        } catch (Throwable e) {
            TraceLogger.w(TAG,e);
            if (callback != null) {
                callback.onCallback(false);
            }
        }
    }

    /**
     * 杀死进程，使用的是startInstrumentation的方式
     *
     * @param context
     */
    @Keep
    public static void killSelfNoRestart(@NonNull Context context) {
        // Logs are flushed synchronously because the process is about to end. The kill itself goes
        // through startInstrumentation of CleanInstrumentation with privacy_kill_self set to true
        // in its arguments bundle. Failures are only logged.
        try {
            TraceLogger.d(TAG, "killSelfNoRestart");
            LoggerFactory.getLogContext().flush(true); //先flush，再杀
            ComponentName componentName = new ComponentName(context, CleanInstrumentation.class);

            Bundle bundle = new Bundle();
            bundle.putBoolean("privacy_kill_self", true);
            context.startInstrumentation(componentName, null, bundle);
        } catch (Throwable throwable) {
            TraceLogger.e(TAG, "killSelfNoRestart", throwable);
        }
    }

    /**
     * Unwraps only one ContextWrapper layer, so a wrapper around another wrapper returns the inner
     * wrapper; a context that is not a wrapper is returned unchanged.
     */
    private static Context getContextImpl(Context context){
        if(context instanceof ContextWrapper){
            return ((ContextWrapper)context).getBaseContext();
        }
        return context;
    }
}
