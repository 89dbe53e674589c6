/*
 * Stand-in for the mPaaS startup safeguard: keeps the startup monitors' pending flags.
 */
package com.alipay.mobile.quinox.startup;

/**
 * Only stores the two flags; nothing here reads them back.
 */
public class StartupSafeguard {

    private static final StartupSafeguard INSTANCE = new StartupSafeguard();

    private volatile boolean startupPending;
    private volatile boolean internalPreparePending;

    public static StartupSafeguard getInstance() {
        return INSTANCE;
    }

    public void setStartupPending(boolean startupPending) {
        this.startupPending = startupPending;
    }

    public void setInternalPreparePending(boolean internalPreparePending) {
        this.internalPreparePending = internalPreparePending;
    }
}
