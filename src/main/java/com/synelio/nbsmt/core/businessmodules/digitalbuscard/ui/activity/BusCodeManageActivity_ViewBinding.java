/*
 * Binds BusCodeManageActivity in the Butter Knife style. pageTitle is the only field written into
 * the activity. Six views get debounced listeners that all call the same target.onClick, which has
 * to tell them apart by id. The six views are kept in private fields only so that unbind() can
 * remove their listeners. unbind() then clears the title field and throws if it is called a second
 * time.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the title and sends clicks on the close button and the five items to target.onClick.
 */
public class BusCodeManageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the binding as cleared.
   */
  private BusCodeManageActivity target;

  /**
   * Each of these six views is held only for unbind(); the activity gets no field for any of them.
   */
  private View confirmButtonView;

  private View queryBusCodeRecordItemView;

  private View openLineItemView;

  private View protocolItemView;

  private View helpItemView;

  private View greenAccountItemView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BusCodeManageActivity_ViewBinding(BusCodeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BusCodeManageActivity_ViewBinding(final BusCodeManageActivity target, View source) {
    this.target = target;

    View view;
    // The title is the only view written into the activity.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // Lookup order follows the code; the first missing id throws, and the listeners set before it
    // stay attached.
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target passes its own view here, so one onClick handles all six.
        target.onClick(p0);
      }
    });
    // The same pattern as above: find, keep for unbind(), set a debounced forwarding listener.
    view = Utils.findRequiredView(source, R.id.queryBusCodeRecordItem, "method 'onClick'");
    queryBusCodeRecordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openLineItem, "method 'onClick'");
    openLineItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolItem, "method 'onClick'");
    protocolItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpItem, "method 'onClick'");
    helpItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click target; all six are wired only after pageTitle has been bound.
    view = Utils.findRequiredView(source, R.id.greenAccountItem, "method 'onClick'");
    greenAccountItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is taken and the field nulled first, so a second call fails at the check
    // before touching any view.
    BusCodeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only activity field this binding sets, so it is the only one cleared.
    target.pageTitle = null;

    // Each listener is removed and its view reference dropped, so no view keeps a path back to the
    // activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    queryBusCodeRecordItemView.setOnClickListener(null);
    queryBusCodeRecordItemView = null;
    openLineItemView.setOnClickListener(null);
    openLineItemView = null;
    protocolItemView.setOnClickListener(null);
    protocolItemView = null;
    helpItemView.setOnClickListener(null);
    helpItemView = null;
    greenAccountItemView.setOnClickListener(null);
    greenAccountItemView = null;
  }
}
