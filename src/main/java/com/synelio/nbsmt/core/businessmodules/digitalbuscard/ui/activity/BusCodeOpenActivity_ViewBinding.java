/*
 * Connects BusCodeOpenActivity's view fields and its onClick handler to views found under a root
 * view, and undoes both in unbind. The constructor fills four activity fields and keeps the three
 * clickable views in fields of its own, so that unbind can later remove their listeners. The calls
 * must come in order: construct first, then unbind once.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the open page's views and sends clicks on the protocol link, the confirm button and the
 * check box area to target.onClick.
 */
public class BusCodeOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; the null is what makes a second unbind throw.
   */
  private BusCodeOpenActivity target;

  /**
   * Kept only so unbind can clear this view's listener. The activity holds the same view as
   * confirmButton.
   */
  private View confirmButtonView;

  private View protocolView;

  private View protocolCheckBoxClickAreaView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BusCodeOpenActivity_ViewBinding(BusCodeOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BusCodeOpenActivity_ViewBinding(final BusCodeOpenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // All three listeners call the same target.onClick, so the activity must tell them apart by
    // view id. DebouncingOnClickListener drops any click that arrives while an earlier click on a
    // debounced view is still pending in the same main-thread pass, so a double tap yields one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.protocolCheckBox = Utils.findRequiredViewAsType(source, R.id.protocolCheckBox, "field 'protocolCheckBox'", CheckBox.class);
    // The click area has no activity field and is bound only for its listener, so this binding
    // holds the only reference to it here.
    view = Utils.findRequiredView(source, R.id.protocolCheckBoxClickArea, "method 'onClick'");
    protocolCheckBoxClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusCodeOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.protocol = null;
    target.pageTitle = null;
    target.protocolCheckBox = null;

    // Each anonymous listener captures target. Removing the listeners stops a view that outlives
    // the activity from keeping the activity reachable.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    protocolCheckBoxClickAreaView.setOnClickListener(null);
    protocolCheckBoxClickAreaView = null;
  }
}
