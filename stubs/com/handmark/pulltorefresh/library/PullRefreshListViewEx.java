/*
 * Stand-in for PullRefreshListViewEx, a list with pull-to-refresh that the app's copy of
 * Android-PullToRefresh held and that no release has: a PullToRefreshListView that can be pulled
 * up for more rows and, unless switched off, down to reload, and tells one listener which.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullRefreshListViewEx extends PullToRefreshListView {

    public PullRefreshListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.BOTH);
    }

    /** Whether a pull down reloads; a pull up always asks for more. */
    public void setPullDownRefreshFlag(boolean pullDownRefresh) {
        setMode(pullDownRefresh ? Mode.BOTH : Mode.PULL_FROM_END);
    }

    public void setonRefreshListener(final OnPullRefreshListener listener) {
        setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.onPullDownRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.onPullUpRefresh();
            }
        });
    }

    public interface OnPullRefreshListener {
        void onPullDownRefresh();

        void onPullUpRefresh();
    }
}
