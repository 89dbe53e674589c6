package com.synelio.repository.base.component.portraitmarqueeview;

import android.view.View;

import java.util.List;

/**
 * Supplies the rows of a {@link PortraitMarqueeView}.
 *
 * @param <T> the type of one row's data
 */
public abstract class PortraitMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private Runnable onDataChangedListener;

    public PortraitMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Creates the view of one row.
     */
    public abstract View onCreateView(PortraitMarqueeView parent);

    /**
     * Fills view with the row at position.
     */
    public abstract void onBindView(View parent, View view, int position);

    /**
     * Tells the marquee view that the list changed, so it rebuilds its rows.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.run();
        }
    }

    void setOnDataChangedListener(Runnable onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }
}
