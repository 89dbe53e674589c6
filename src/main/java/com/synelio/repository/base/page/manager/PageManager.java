package com.synelio.repository.base.page.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open pages in the order they were created, so code without a page of its own (push
 * receivers, app forwarding, dialogs) can reach the one on top.
 */
public class PageManager {

    private static final PageManager instance = new PageManager();

    private final List<Activity> activities = new ArrayList<>();

    private PageManager() {
    }

    public static PageManager getInstance() {
        return instance;
    }

    /**
     * Called by a page when it is created.
     */
    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * Called by a page when it is destroyed.
     */
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created page that is still open, or null when none is.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
