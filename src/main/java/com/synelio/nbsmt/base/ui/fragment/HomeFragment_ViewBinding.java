/*
 * Links HomeFragment to its layout. The constructor first fills five typed fields, then looks up
 * three views that are only click sources and routes each one's taps to the same onClick, which
 * must tell them apart by the clicked view's id. Those three views are kept in fields only so
 * unbind can detach their listeners. Unbind clears the fragment's fields and listeners, and throws
 * if run again.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.widget.MyImgScroll;

/**
 * Wires HomeFragment's bound fields and its onClick handler to views in source. Each id is
 * required, so a layout lacking any of them fails at bind time rather than leaving a field null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View mycountllClickView;
  private View barcodeBtnClickView;
  private View rechargellClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each click-only lookup; none of these views is stored in the fragment.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.app_home_title_textview, "field 'titleView'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.column_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.myPager = Utils.findRequiredViewAsType(source, R.id.myvp, "field 'myPager'", MyImgScroll.class);
    target.ovalLayout = Utils.findRequiredViewAsType(source, R.id.vb, "field 'ovalLayout'", LinearLayout.class);
    // The three click sources only need to be Views, so no cast is made, but a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.mycountll, "method 'onClick'");
    mycountllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener passes the clicked view through, so onClick sees which of mycountll,
        // barcode_btn or rechargell was tapped.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_btn, "method 'onClick'");
    barcodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargell, "method 'onClick'");
    rechargellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.viewFlipper = null;
    target.recyclerView = null;
    target.myPager = null;
    target.ovalLayout = null;

    // Listeners are removed before the fields are nulled, since these fields are the only handle
    // on those views here.
    mycountllClickView.setOnClickListener(null);
    mycountllClickView = null;
    barcodeBtnClickView.setOnClickListener(null);
    barcodeBtnClickView = null;
    rechargellClickView.setOnClickListener(null);
    rechargellClickView = null;
  }
}
