package com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher;

import android.app.Activity;

import com.alibaba.fastjson.parser.ParserConfig;
import com.synelio.repository.base.page.manager.PageManager;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application as Robolectric (the host) runs it: Robolectric picks this class by its
 * name. It adds what a phone gives the app and the JVM does not: fastjson reads beans by
 * reflection, as it does on Android (its JVM-only ASM readers fail on some of the app's models).
 * And each test starts as a fresh process would, though the tests share one JVM: ButterKnife's
 * click debounce (re-enabled by a main-looper task that Robolectric drops between tests) is
 * enabled, and the pages of earlier tests, which Robolectric never destroys, are neither the
 * EventBus's subscribers nor PageManager's pages.
 */
public class TestYYSMYApplication extends YYSMYApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            defaultBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Activity page; (page = PageManager.getInstance().getTopActivity()) != null; ) {
            PageManager.getInstance().removeActivity(page);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
