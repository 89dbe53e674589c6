/*
 * Holds app startup at a gate until the user confirms the terms of service, and guards against
 * that wait deadlocking the main thread. waitForUserConform first releases mPreInit and then, if
 * shouldWaitForUserConfirm says so, blocks on mPermissionGate. That latch is exposed through its
 * getter, and update also opens it when the launcher reports an init wait on the main thread. The
 * misWaitingUserConform and mIsWaitingInitOnMainThread flags are shared between these paths and
 * decide when a deadlock is reported. Callbacks registered in the meantime are told of agreement
 * once, on a background thread.
 */
package com.mpaas.privacypermission;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.utils.PrivacyUtil;
import com.alipay.mobile.framework.FrameworkMonitor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionGate implements Observer {

    public  static final String TAG = "PermissionGate";
    /**
     * Stays null when createInstance's conditions are not met, in which case getInstance returns
     * null.
     */
    private static PermissionGate sInstance;

    //已经初始化到pre-init了
    private CountDownLatch mPreInit = new CountDownLatch(1);
    //已经结束了userConform的等待了（拒绝或者同意都为true）
    private CountDownLatch mPermissionGate = new CountDownLatch(1);
    //是否正在等待用户确认
    private volatile AtomicBoolean misWaitingUserConform = new AtomicBoolean(false);
    //是否正在发的主线程的init上等待
    private volatile AtomicBoolean mIsWaitingInitOnMainThread = new AtomicBoolean(false);

    private MicroApplicationContext mMicroApplicationContext;

    /**
     * Set semantics: registering the same callback twice keeps one entry, so it is notified only
     * once.
     */
    private final CopyOnWriteArraySet<PrivacyCallback> mPrivacyCallbacks =
            new CopyOnWriteArraySet<PrivacyCallback>();

    /**
     * Created eagerly; the constructor registers it with the application only on API 23 and up.
     */
    private final PPLifeCycle mPermissionGateActivityLifeCycle = new PPLifeCycle();

    /**
     * Lifecycle callbacks are registered only on API 23+, even though createInstance also builds
     * the gate below 23 when NEW_PRIVACY is set.
     */
    private PermissionGate(Application application) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            application.registerActivityLifecycleCallbacks(mPermissionGateActivityLifeCycle);
        }
    }

    public PPLifeCycle getPermissionGateActivityLifeCycle(){
        return mPermissionGateActivityLifeCycle;
    }

    public CountDownLatch getPreInitCountDownLatch() {
        return mPreInit;
    }

    public CountDownLatch getPermissionGateCountDownLatch() {
        return mPermissionGate;
    }

    /**
     * 创建 PermissionGate 单例，仅允许初始化一次
     */
    public static void createInstance(Application application) {
        // The instance is created when NEW_PRIVACY is on or on API 23+, but the observer that
        // drives update is added only on API 23+. Once an instance exists, later calls do nothing.
        if (PrivacyUtil.NEW_PRIVACY || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (sInstance == null) {
                sInstance = new PermissionGate(application);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        LauncherApplicationAgent.addWaitInitObserver(sInstance);
                    } catch (Throwable t) {
                        TraceLogger.w(TAG, "addWaitInitObserver fail:" + t);
                    }
                }
            }
        }
    }

    /**
     * 获取 PermissionGate 单例
     * NOTE: 务必在调用 {@link PermissionGate#createInstance(Application)}
     * After create instance
     */
    public static PermissionGate getInstance() {
        return sInstance;
    }

    public void registerPrivacyCallback(PrivacyCallback callback) {
        TraceLogger.d(TAG, "registerPrivacyCallback: " + callback);
        if (callback != null) {
            mPrivacyCallbacks.add(callback);
        }
    }

    public void unregisterPrivacyCallback(PrivacyCallback callback) {
        TraceLogger.d(TAG, "unregisterPrivacyCallback: " + callback);
        if (callback != null) {
            mPrivacyCallbacks.remove(callback);
        }
    }

    /**
     * 在子线程中通知所有已注册的回调用户已同意协议，通知后清空回调
     */
    void notifyPrivacyAgreed() {
        TraceLogger.d(TAG, "notifyPrivacyAgreed() called");
        if (!mPrivacyCallbacks.isEmpty()) {
            // Callbacks are snapshotted and removed, so each registered one is told at most once;
            // later registrations wait for the next notification.
            final PrivacyCallback[] callbacks = mPrivacyCallbacks.toArray(new PrivacyCallback[0]);
            mPrivacyCallbacks.removeAll(Arrays.asList(callbacks));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //刷新utdid
                    DeviceInfo.forceRefreashInstance();
                    // The device id is rebuilt and refreshed before any callback runs, on the same
                    // new thread. Callbacks then run in the snapshot's insertion order.
                    DeviceInfo.getInstance().refreashUtDid();
                    for (PrivacyCallback callback : callbacks) {
                        TraceLogger.d(TAG, "onTermsOfUseAgreed: " + callback);
                        callback.onTermsOfUseAgreed();
                    }
                }
            }, "onTermsOfUseAgreed-callback").start();
        }
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mMicroApplicationContext;
    }

    /**
     * 此函数为调用PermissionGate的调用端与PermissionGate的接口，此接口涉及启动过程中使用
     * @param context
     * @param microApplicationContext
     */
    public void waitForUserConform(Context context, final MicroApplicationContext microApplicationContext) {
        // Saved here because reportPermissionDeadlock reads the application context from it.
        mMicroApplicationContext = microApplicationContext;

        // 此处必须在最开始 countdown mPreInit
        mPreInit.countDown();
        TraceLogger.i(TAG, "waitForUserConform() start. mPreInit.countDown()");

        final boolean isShouldWaitingUserConform = shouldWaitForUserConfirm(context, Caller.WAIT_FOR_USER_CONFIRM);
        TraceLogger.w(TAG, "waitForUserConform().shouldWaitForUserConfirm:"
                + isShouldWaitingUserConform
                + ", mIsWaitingInitOnMainThread:" + mIsWaitingInitOnMainThread);

        if (isShouldWaitingUserConform) {
            //如果在主线程上检测到被死锁，则此时必定出现问题，报警显示即可
            if (mIsWaitingInitOnMainThread.get()) {
                // Returns without waiting, so startup continues even though the user has not
                // confirmed.
                reportPermissionDeadlock();
                return;
            }

            TraceLogger.i(TAG, "mPermissionGate.await() start:" + mPermissionGate.getCount());
            try {
                // The flag is raised before await so that an update call on the main thread sees
                // the wait and reports a deadlock. It is lowered only when await returns normally;
                // an interrupt jumps to the catch and leaves it true.
                misWaitingUserConform.set(true);
                mPermissionGate.await();
                misWaitingUserConform.set(false);
                TraceLogger.i(TAG, "recover StartupPending and InternalPreparePending monitor");
                // Once the gate opens, both startup-safeguard pending states are set back to true.
                StartupSafeguard.getInstance().setStartupPending(true);
                StartupSafeguard.getInstance().setInternalPreparePending(true);
            } catch (Exception e) {
                TraceLogger.w(TAG, e);
            } finally {
                TraceLogger.i(TAG, "mPermissionGate.await() end");
            }

        }
        TraceLogger.w(TAG, "waitForUserConform() end.");
    }

    /**
     * 判断是否该等待用户确认
     * @param context
     * @param caller
     */
    public boolean shouldWaitForUserConfirm(Context context, @Caller int caller) {
        TraceLogger.d(TAG, "shouldWaitForUserConfirm: context=" + context + ", caller=" + caller);
        // Without NEW_PRIVACY, the terms check is always false, so only non-QUINOX callers can get
        // true, and only while another thread is blocked in waitForUserConform. QUINOX never
        // reaches the waiting branch. Example: caller LOGIN_GUIDE_HELPER, user already agreed,
        // waiting flag true gives true. Below API 23 the result is false.
        boolean ret = false;
        if ((caller != Caller.QUINOX || PrivacyUtil.NEW_PRIVACY) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //在用户同意用户协议之前或者同意了用户协议但是未同意被告知权限之前
            boolean userNotAgreed = CommonbizPrivacyUtil.shouldShowTermsOfServiceDialog(context);
            if (userNotAgreed) {
                TraceLogger.d(TAG, "should show TOS dialog");
                ret = true;
            } else if (caller != Caller.QUINOX && misWaitingUserConform.get()) {
                TraceLogger.d(TAG, "misWaitingUserConform is true");
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Acts only when called on the main thread. The argument is cast to Boolean and unboxed,
        // so it must be a non-null Boolean.
        if (Looper.getMainLooper() != null
                && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            //如果出现了在主线程上面的等待，则认为是出了故障
            mIsWaitingInitOnMainThread.set((Boolean) o);
            if ((boolean) o) {
                TraceLogger.w(TAG, "update, mIsWaitingInitOnMainThread=" +
                        mIsWaitingInitOnMainThread, new Throwable("stack"));
            } else {
                TraceLogger.w(TAG, "update, mIsWaitingInitOnMainThread=" +
                        mIsWaitingInitOnMainThread);
            }
            if (mIsWaitingInitOnMainThread.get()) {
                // Opens the gate, if it is still closed, so a thread blocked in waitForUserConform
                // proceeds instead of holding up the main thread's init wait.
                if (getPermissionGateCountDownLatch().getCount() != 0) {
                    TraceLogger.w(TAG, "CountDown PermissionGateCountDownLatch, " +
                            "misWaitingUserConform=" + misWaitingUserConform);
                    getPermissionGateCountDownLatch().countDown();
                }

                if (misWaitingUserConform.get()) {
                    //仍在等待用户确认时上报死锁
                    reportPermissionDeadlock();
                }
            }
        }
    }

    /**
     * Builds a Throwable that carries the main thread's current stack rather than this thread's,
     * logs it, and sends it to FrameworkMonitor with the waiting flag. Any failure, including a
     * microApplicationContext that was never set, is only logged.
     */
    private void reportPermissionDeadlock() {
        try {
            Map<String, String> params = new HashMap<>();
            Throwable e = new Throwable("reportPermissionDeadlock, " +
                    "isWaitingUserConform:" + misWaitingUserConform.toString());
            e.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
            params.put("StackTrace", Log.getStackTraceString(e));
            TraceLogger.e(TAG, e);
            FrameworkMonitor.getInstance(mMicroApplicationContext.getApplicationContext()).mtBizReport(TAG, misWaitingUserConform.toString(),params);
        } catch (Throwable tr) {
            TraceLogger.e(TAG, tr);
        }
    }

    /**
     * 调用方的标识
     */
    public @interface Caller{
        /**
         * Values for the caller argument of shouldWaitForUserConfirm; only QUINOX is treated
         * differently there, and the other two behave alike.
         */
        int QUINOX = 1;
        int LOGIN_GUIDE_HELPER = 2;
        int WAIT_FOR_USER_CONFIRM = 3;
    }


}
