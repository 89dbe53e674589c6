package com.mpaas.privacypermission;

import android.app.Instrumentation;
import android.os.Bundle;

/**
 * Started by CleanUtil#killSelfNoRestart: ends the app's process without restarting it.
 */
public class CleanInstrumentation extends Instrumentation {

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        if (arguments != null && arguments.getBoolean("privacy_kill_self", false)) {
            CleanUtil.killSelf(null);
        }
    }
}
