package com.synelio.repository.base.component.pulltorefresh.view;

import android.view.View;

/**
 * The view shown above the content of a PullToRefreshLayout while it is pulled down.
 */
public interface HeadView {

    /**
     * A pull has started.
     */
    void begin();

    /**
     * The pull moved.
     *
     * @param progress how far the content is pulled, in pixels
     * @param all      the distance from which letting go starts a refresh
     */
    void progress(float progress, float all);

    /**
     * The refresh is running.
     */
    void loading();

    /**
     * The view is going back out of sight.
     *
     * @param progress how far the content is pulled, in pixels
     * @param all      the distance from which letting go starts a refresh
     */
    void finishing(float progress, float all);

    /**
     * Back at rest, ready for the next pull.
     */
    void normal();

    /**
     * The view itself.
     */
    View getView();
}
