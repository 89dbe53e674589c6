package com.synelio.repository.base.component.pulltorefresh;

/**
 * Told by a {@link PullToRefreshLayout} when the user asks for fresh data or for more data. The
 * layout keeps showing its loading state until finishRefresh / finishLoadMore is called.
 */
public interface BaseRefreshListener {

    /**
     * The content was pulled down far enough and let go.
     */
    void refresh();

    /**
     * The content was pulled up at its bottom far enough and let go.
     */
    void loadMore();
}
