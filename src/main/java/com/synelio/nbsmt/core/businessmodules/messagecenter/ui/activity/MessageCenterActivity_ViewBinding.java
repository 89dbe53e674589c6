/*
 * Connects MessageCenterActivity's seven view fields and its onClick handler to views under a
 * root, and releases them in unbind. The constructor first fills every field with a type-checked
 * lookup. It then attaches one debouncing listener to each of the three container views. The
 * activity has no field for these containers, so this binding keeps them for unbind. Lookups run
 * in order; a missing id or wrong type throws at that point, and the fields assigned before it
 * stay assigned.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the seven views of MessageCenterActivity (the title from the default head, the rest from
 * R.layout.activity_messagecenter). Taps on appServiceContainer, discoverContainer and
 * messageContainer go to onClick.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private MessageCenterActivity target;

  /**
   * Held only so unbind can detach the container listeners.
   */
  private View appServiceContainerView;
  private View discoverContainerView;
  private View messageContainerView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and class; for example, a pageTitle view that is not a
    // TextView throws IllegalStateException naming the field.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.discover, "field 'discover'", TextView.class);
    target.appService = Utils.findRequiredViewAsType(source, R.id.appService, "field 'appService'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The three _line fields are typed as plain View, so any view class under those ids passes the
    // check.
    target.discover_line = Utils.findRequiredViewAsType(source, R.id.discover_line, "field 'discover_line'", View.class);
    target.appService_line = Utils.findRequiredViewAsType(source, R.id.appService_line, "field 'appService_line'", View.class);
    target.message_line = Utils.findRequiredViewAsType(source, R.id.message_line, "field 'message_line'", View.class);
    // Containers use findRequiredView without a cast, since only their click listener is needed.
    view = Utils.findRequiredView(source, R.id.appServiceContainer, "method 'onClick'");
    appServiceContainerView = view;
    // onClick receives the container view, not the TextView inside it, so it has to switch on the
    // container ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discoverContainer, "method 'onClick'");
    discoverContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageContainer, "method 'onClick'");
    messageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.discover = null;
    target.appService = null;
    target.message = null;
    target.discover_line = null;
    target.appService_line = null;
    target.message_line = null;

    // Listeners go before the references because each one captures target.
    appServiceContainerView.setOnClickListener(null);
    appServiceContainerView = null;
    discoverContainerView.setOnClickListener(null);
    discoverContainerView = null;
    messageContainerView.setOnClickListener(null);
    messageContainerView = null;
  }
}
