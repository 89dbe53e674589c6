package com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher;

import com.alibaba.fastjson.parser.ParserConfig;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application as Robolectric (the host) runs it: Robolectric picks this class by its
 * name. It adds what a phone gives the app and the JVM does not: fastjson reads beans by
 * reflection, as it does on Android (its JVM-only ASM readers fail on some of the app's models),
 * and ButterKnife's click debounce, re-enabled by a main-looper task that Robolectric drops
 * between tests, starts each test enabled.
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
