package com.synelio.repository.base.component.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one banner page.
 *
 * @param <T> the type of the page data
 */
public interface MZViewHolder<T> {

    /**
     * Creates the page view.
     */
    View createView(Context context);

    /**
     * Fills the view last returned by createView with the data of the page at position.
     */
    void onBind(Context context, int position, T data);
}
