/*
 * Binds an NFCRechargeFragment to a caller-supplied root view. The four amount buttons become
 * TextView fields on the fragment. Those four and the confirm button each get a debouncing
 * listener that passes the clicked view to the fragment's single onClick. The binding also keeps
 * its own references to the clickable views, so unbind can detach their listeners and then drop
 * the fragment's references.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the four amount buttons of the fragment's content and sends their clicks and
 * confirmButton's to target.onClick.
 */
public class NFCRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already spent.
   */
  private NFCRechargeFragment target;

  /**
   * Same view as target.tweentyButton, kept separately because unbind nulls the fragment field but
   * still needs this reference to remove the listener.
   */
  private View tweentyButtonView;

  private View fiveButtonView;

  private View onehundredButtonView;

  private View twohundredButtonView;

  /**
   * confirmButton has no fragment field, so this is the only reference the binding keeps to it.
   */
  private View confirmButtonView;

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public NFCRechargeFragment_ViewBinding(final NFCRechargeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tweentyButton, "field 'tweentyButton' and method 'onClick'");
    target.tweentyButton = Utils.castView(view, R.id.tweentyButton, "field 'tweentyButton'", TextView.class);
    tweentyButtonView = view;
    // Every listener calls the same onClick with the clicked view, so the fragment has to tell the
    // buttons apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveButton, "field 'fiveButton' and method 'onClick'");
    target.fiveButton = Utils.castView(view, R.id.fiveButton, "field 'fiveButton'", TextView.class);
    fiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and field names differ here: R.id.onehundredButton fills target.hundredButton, and
    // the error text names the field.
    view = Utils.findRequiredView(source, R.id.onehundredButton, "field 'hundredButton' and method 'onClick'");
    target.hundredButton = Utils.castView(view, R.id.onehundredButton, "field 'hundredButton'", TextView.class);
    onehundredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twohundredButton, "field 'twohundredButton' and method 'onClick'");
    target.twohundredButton = Utils.castView(view, R.id.twohundredButton, "field 'twohundredButton'", TextView.class);
    twohundredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NFCRechargeFragment target = this.target;
    // Unbinding twice throws here instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tweentyButton = null;
    target.fiveButton = null;
    target.hundredButton = null;
    target.twohundredButton = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable after unbind.
    tweentyButtonView.setOnClickListener(null);
    tweentyButtonView = null;
    fiveButtonView.setOnClickListener(null);
    fiveButtonView = null;
    onehundredButtonView.setOnClickListener(null);
    onehundredButtonView = null;
    twohundredButtonView.setOnClickListener(null);
    twohundredButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
