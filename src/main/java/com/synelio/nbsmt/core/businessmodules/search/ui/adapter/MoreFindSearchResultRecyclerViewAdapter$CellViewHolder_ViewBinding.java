/*
 * Copies the views of one find result row into its CellViewHolder: the static image, the card
 * around the GIF view, the GIF view itself, the view that carries the GIF url tag, title, author,
 * time and separator. unbind nulls every field and can run only once per instance.
 * ButterKnife.bind in the holder constructor runs this, before the adapter's onBindViewHolder uses
 * the fields.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;

import pl.droidsonroids.gif.GifImageView;

public class MoreFindSearchResultRecyclerViewAdapter$CellViewHolder_ViewBinding implements Unbinder {
  private MoreFindSearchResultRecyclerViewAdapter.CellViewHolder target;

  public MoreFindSearchResultRecyclerViewAdapter$CellViewHolder_ViewBinding(MoreFindSearchResultRecyclerViewAdapter.CellViewHolder target,
      View source) {
    this.target = target;

    target.gifUrlTagView = Utils.findRequiredViewAsType(source, R.id.gifUrlTagView, "field 'gifUrlTagView'", LinearLayout.class);
    // Field names differ from ids here: roundAngleImageView comes from R.id.image and cardView
    // from R.id.gifImageCardView, so renaming either id in the layout must be matched here.
    target.roundAngleImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'roundAngleImageView'", RoundAngleImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.gifImageCardView, "field 'cardView'", CardView.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.gifImage, "field 'gifImage'", GifImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.speratorLine = Utils.findRequiredView(source, R.id.speratorLine, "field 'speratorLine'");
  }

  @Override
  public void unbind() {
    MoreFindSearchResultRecyclerViewAdapter.CellViewHolder target = this.target;
    // The first call clears target, which makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifUrlTagView = null;
    target.roundAngleImageView = null;
    target.cardView = null;
    target.gifImage = null;
    target.title = null;
    target.author = null;
    target.time = null;
    target.speratorLine = null;
  }
}
