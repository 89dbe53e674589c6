/*
 * Looks up the title text, right title text and list views of RentDesFragment's layout, stores
 * them in the fragment's fields, and sends taps on the back image to the fragment's onClick. The
 * constructor binds everything at once, and unbind undoes it.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * findRequiredView fails at bind time when an id is absent from the inflated layout, rather than
 * leaving a null field.
 */
public class RentDesFragment_ViewBinding implements Unbinder {
  private RentDesFragment target;

  private View viewIvBack;

  public RentDesFragment_ViewBinding(final RentDesFragment target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rent_des_list, "field 'listView'", ListView.class);
    target.rightTitleView = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'rightTitleView'", TextView.class);
    // iv_back gets only a listener and no field. viewIvBack holds it just so unbind can detach
    // that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener keeps the final target, so the view refers to the fragment until
        // unbind clears the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind call fail the check above instead
    // of clearing again.
    this.target = null;

    target.titleText = null;
    target.listView = null;
    target.rightTitleView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
