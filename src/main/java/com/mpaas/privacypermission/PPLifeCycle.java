/*
 * Keeps the most recently resumed activity so that getTopActivity can hand it out. Only resume and
 * destroy events change it, so a paused or stopped activity is still returned until another
 * resumes.
 */
package com.mpaas.privacypermission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity in the foreground while PermissionGate waits for the user's consent.
 */
public class PPLifeCycle implements Application.ActivityLifecycleCallbacks {

    private Activity topActivity;

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume, not create or start, marks the activity now in front; each later resume replaces
        // it.
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the stored activity itself is destroyed; destroying a background
        // activity leaves the current one in place.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
