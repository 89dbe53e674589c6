/*
 * Fills the one-small-image news holder's view fields from its item layout and clears them again.
 * The constructor looks up every id beneath source and assigns the typed result to the holder.
 * unbind releases the holder and nulls each field in turn. Calling unbind a second time throws
 * IllegalStateException, so each binding instance is single-use.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;

import pl.droidsonroids.gif.GifImageView;

public class FindRecyclerViewAdapter$NewsBeanOneSmallImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live. unbind uses null as its "already cleared" marker.
   */
  private FindRecyclerViewAdapter.NewsBeanOneSmallImageViewHolder target;

  /**
   * Must be called on the UI thread with the inflated item view as source. If a listed id is
   * missing, or its view has a different class, findRequiredViewAsType throws
   * IllegalStateException carrying the quoted field text.
   */
  @UiThread
  public FindRecyclerViewAdapter$NewsBeanOneSmallImageViewHolder_ViewBinding(FindRecyclerViewAdapter.NewsBeanOneSmallImageViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundAngleImageView.class);
    target.labelsContainer = Utils.findRequiredViewAsType(source, R.id.labelsContainer, "field 'labelsContainer'", LinearLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // This is the container whose visibility the adapter toggles, depending on whether the item
    // has any image URL.
    target.oneSmallImageContainer = Utils.findRequiredViewAsType(source, R.id.oneSmallImageContainer, "field 'oneSmallImageContainer'", LinearLayout.class);
    target.gifImageCardView = Utils.findRequiredViewAsType(source, R.id.gifImageCardView, "field 'gifImageCardView'", CardView.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.gifImage, "field 'gifImage'", GifImageView.class);
    // The tag view is fetched as a plain View, with no class check.
    target.gifUrlTagView = Utils.findRequiredView(source, R.id.gifUrlTagView, "field 'gifUrlTagView'");
  }

  @Override
  public void unbind() {
    FindRecyclerViewAdapter.NewsBeanOneSmallImageViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    // Each field is set to null so the holder drops its view references.
    target.title = null;
    target.image = null;
    target.labelsContainer = null;
    target.label1 = null;
    target.label2 = null;
    target.author = null;
    target.time = null;
    target.oneSmallImageContainer = null;
    target.gifImageCardView = null;
    target.gifImage = null;
    target.gifUrlTagView = null;
  }
}
