/*
 * Stand-in for the mPaaS launcher agent: the entry to the framework's micro-application context.
 * The application hands its context to ContextHolder when it starts.
 */
package com.alipay.mobile.framework;

import android.content.Context;

import com.alipay.mobile.quinox.utils.ContextHolder;

import java.util.Observable;
import java.util.Observer;

public class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private static final Observable WAIT_INIT = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public Context getApplicationContext() {
        return ContextHolder.getContext();
    }

    /**
     * The observer is told (true/false) when the main thread starts or stops waiting for the
     * framework's init. The stand-in's init never blocks, so it is never told.
     */
    public static void addWaitInitObserver(Observer observer) {
        WAIT_INIT.addObserver(observer);
    }
}
