/*
 * Copies the icon, name and separator views of an app result row into its CellViewHolder and nulls
 * them on unbind; ButterKnife.bind in the holder constructor runs this before the adapter binds
 * data.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class MoreAppSearchResultRecyclerViewAdapter$CellViewHolder_ViewBinding implements Unbinder {
  private MoreAppSearchResultRecyclerViewAdapter.CellViewHolder target;

  public MoreAppSearchResultRecyclerViewAdapter$CellViewHolder_ViewBinding(MoreAppSearchResultRecyclerViewAdapter.CellViewHolder target,
      View source) {
    this.target = target;

    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    // speratorLine stays a plain View because the adapter only toggles its visibility, so no cast
    // to a widget type is made.
    target.speratorLine = Utils.findRequiredView(source, R.id.speratorLine, "field 'speratorLine'");
  }

  @Override
  public void unbind() {
    MoreAppSearchResultRecyclerViewAdapter.CellViewHolder target = this.target;
    // A second unbind throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_icon = null;
    target.item_name = null;
    target.speratorLine = null;
  }
}
