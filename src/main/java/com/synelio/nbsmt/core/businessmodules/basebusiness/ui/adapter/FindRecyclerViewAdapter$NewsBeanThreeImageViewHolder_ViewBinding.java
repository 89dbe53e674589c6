/*
 * Binds the three-image news holder's nineteen view fields to its item layout and unbinds them
 * later. The fields form three parallel image slots, each with a still image view, a card holding
 * a GIF view, and a tag view. Around these slots sit the title, labels, author, time and the
 * container that wraps all three images. The constructor resolves each id under source and writes
 * it into the holder. unbind clears the holder reference and then every field, and it refuses to
 * run twice.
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

public class FindRecyclerViewAdapter$NewsBeanThreeImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards, which the check in unbind relies on.
   */
  private FindRecyclerViewAdapter.NewsBeanThreeImageViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is mandatory: a missing id, or a view of the wrong
   * class, makes findRequiredViewAsType throw IllegalStateException whose message includes the
   * quoted field description. Later lookups are then skipped, leaving the remaining fields unset.
   */
  @UiThread
  public FindRecyclerViewAdapter$NewsBeanThreeImageViewHolder_ViewBinding(FindRecyclerViewAdapter.NewsBeanThreeImageViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // image1, image2 and image3 are the still-image views for slots one to three. The adapter
    // shows either the still image or the GIF card in each slot.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundAngleImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", RoundAngleImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", RoundAngleImageView.class);
    target.labelsContainer = Utils.findRequiredViewAsType(source, R.id.labelsContainer, "field 'labelsContainer'", LinearLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.threeImageContainer = Utils.findRequiredViewAsType(source, R.id.threeImageContainer, "field 'threeImageContainer'", LinearLayout.class);
    // Card and GIF views come in pairs per slot. The adapter toggles the card's visibility, while
    // the GIF view inside it receives the animation.
    target.gifImage1CardView = Utils.findRequiredViewAsType(source, R.id.gifImage1CardView, "field 'gifImage1CardView'", CardView.class);
    target.gifImage1 = Utils.findRequiredViewAsType(source, R.id.gifImage1, "field 'gifImage1'", GifImageView.class);
    target.gifImage2CardView = Utils.findRequiredViewAsType(source, R.id.gifImage2CardView, "field 'gifImage2CardView'", CardView.class);
    target.gifImage2 = Utils.findRequiredViewAsType(source, R.id.gifImage2, "field 'gifImage2'", GifImageView.class);
    target.gifImage3CardView = Utils.findRequiredViewAsType(source, R.id.gifImage3CardView, "field 'gifImage3CardView'", CardView.class);
    target.gifImage3 = Utils.findRequiredViewAsType(source, R.id.gifImage3, "field 'gifImage3'", GifImageView.class);
    // The three tag views are looked up without a type check. The adapter passes them to
    // processImgs in the same slot order as the images above.
    target.gifUrl1TagView = Utils.findRequiredView(source, R.id.gifUrl1TagView, "field 'gifUrl1TagView'");
    target.gifUr12TagView = Utils.findRequiredView(source, R.id.gifUr12TagView, "field 'gifUr12TagView'");
    target.gifUr13TagView = Utils.findRequiredView(source, R.id.gifUr13TagView, "field 'gifUr13TagView'");
  }

  @Override
  public void unbind() {
    FindRecyclerViewAdapter.NewsBeanThreeImageViewHolder target = this.target;
    // Throws when bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second call is rejected by the check above.
    this.target = null;

    // All nineteen fields are cleared, so the holder stops referencing the item's views.
    target.title = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.labelsContainer = null;
    target.label1 = null;
    target.label2 = null;
    target.author = null;
    target.time = null;
    target.threeImageContainer = null;
    target.gifImage1CardView = null;
    target.gifImage1 = null;
    target.gifImage2CardView = null;
    target.gifImage2 = null;
    target.gifImage3CardView = null;
    target.gifImage3 = null;
    target.gifUrl1TagView = null;
    target.gifUr12TagView = null;
    target.gifUr13TagView = null;
  }
}
