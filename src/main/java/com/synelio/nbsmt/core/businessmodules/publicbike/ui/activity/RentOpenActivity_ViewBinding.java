/*
 * Wires RentOpenActivity to its layout. Five views are looked up by id and stored in the
 * activity's fields, and four clickable views get debounced listeners that forward the tapped view
 * to the activity's single onClick. The clickable views are kept in this object's own fields only
 * so that unbind can detach their listeners. unbind may run once; after it the activity's bound
 * fields are null.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the bike-opening page's views and sends clicks on the confirm button, the two choice rows
 * and the protocol link to target.onClick.
 */
public class RentOpenActivity_ViewBinding implements Unbinder {
  private RentOpenActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  private View confirmBtnView;

  private View cardLayView;

  private View gaLayView;

  private View protocolTxtView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public RentOpenActivity_ViewBinding(RentOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public RentOpenActivity_ViewBinding(final RentOpenActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, stored in its field, and then
    // given a listener.
    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.chosenaImg = Utils.findRequiredViewAsType(source, R.id.chosenaImg, "field 'chosenaImg'", CheckBox.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
    target.chosenbImg = Utils.findRequiredViewAsType(source, R.id.chosenbImg, "field 'chosenbImg'", CheckBox.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.checkImg, "field 'checkImg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the post
    // that re-enables it. This keeps a quick double tap on confirm from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLay, "method 'onClick'");
    cardLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaLay, "method 'onClick'");
    gaLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolTxt, "method 'onClick'");
    protocolTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.pageTitle = null;
    target.chosenaImg = null;
    target.et_cardNo = null;
    target.chosenbImg = null;
    target.checkImg = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    cardLayView.setOnClickListener(null);
    cardLayView = null;
    gaLayView.setOnClickListener(null);
    gaLayView = null;
    protocolTxtView.setOnClickListener(null);
    protocolTxtView = null;
  }
}
