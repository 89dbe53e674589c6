/*
 * Binds BikeCollectionActivity's title, list, empty-state views and pull-to-refresh layout from
 * the inflated layout into its fields. The constructor looks each one up once under the given
 * root; unbind nulls them and drops the activity reference. No click listeners are registered
 * here, so unbind has nothing to detach.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class BikeCollectionActivity_ViewBinding implements Unbinder {
    private BikeCollectionActivity target;

    public BikeCollectionActivity_ViewBinding(BikeCollectionActivity bikeCollectionActivity) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(bikeCollectionActivity, bikeCollectionActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type fails at once with a
     * message naming the field, rather than leaving it null.
     */
    public BikeCollectionActivity_ViewBinding(BikeCollectionActivity bikeCollectionActivity, View view) {
        this.target = bikeCollectionActivity;
        bikeCollectionActivity.pageTitle = Utils.findRequiredViewAsType(view, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        // The layout id (view_novalue) differs from the field name (v_novalue); renaming either
        // side means updating this line.
        bikeCollectionActivity.v_novalue = Utils.findRequiredViewAsType(view, R.id.view_novalue, "field 'v_novalue'", RelativeLayout.class);
        bikeCollectionActivity.img_novalue = Utils.findRequiredViewAsType(view, R.id.img_novalue, "field 'img_novalue'", ImageView.class);
        bikeCollectionActivity.tv_novalue = Utils.findRequiredViewAsType(view, R.id.tv_novalue, "field 'tv_novalue'", TextView.class);
        bikeCollectionActivity.collectionRecyclerView = Utils.findRequiredViewAsType(view, R.id.collectionRecyclerView, "field 'collectionRecyclerView'", RecyclerView.class);
        bikeCollectionActivity.pullToRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BikeCollectionActivity bikeCollectionActivity = this.target;
        // The first unbind clears target, so a second call throws instead of nulling fields that
        // are already gone.
        if (bikeCollectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bikeCollectionActivity.pageTitle = null;
        bikeCollectionActivity.v_novalue = null;
        bikeCollectionActivity.img_novalue = null;
        bikeCollectionActivity.tv_novalue = null;
        bikeCollectionActivity.collectionRecyclerView = null;
        bikeCollectionActivity.pullToRefreshLayout = null;
    }
}
