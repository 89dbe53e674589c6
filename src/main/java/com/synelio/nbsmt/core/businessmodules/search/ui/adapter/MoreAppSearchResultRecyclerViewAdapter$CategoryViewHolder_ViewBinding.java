/*
 * Copies the typeName and moreClickArea views of a category row into its CategoryViewHolder, and
 * clears them on unbind; ButterKnife.bind finds this class by the holder's class name.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class MoreAppSearchResultRecyclerViewAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MoreAppSearchResultRecyclerViewAdapter.CategoryViewHolder target;

  public MoreAppSearchResultRecyclerViewAdapter$CategoryViewHolder_ViewBinding(MoreAppSearchResultRecyclerViewAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks this id or the view has another type, so
    // holder creation fails early.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.moreClickArea = Utils.findRequiredViewAsType(source, R.id.moreClickArea, "field 'moreClickArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreAppSearchResultRecyclerViewAdapter.CategoryViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.moreClickArea = null;
  }
}
