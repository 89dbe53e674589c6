/*
 * Links CommunityFragment to its layout. The constructor fills titleView, parent, myPager and
 * ovalLayout from required ids and makes taps on the title call the fragment's onClick. Unbind
 * clears those fields and the listener, and it may be called once per binding.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.widget.MyImgScroll;

/**
 * Binds the views of CommunityFragment's layout to its fields and routes its clicks to onClick.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View appCmtyTitleTextviewClickView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as titleView and as the click source, so one lookup feeds both. A
    // missing id or a view that is not a TextView raises an error naming the field.
    view = Utils.findRequiredView(source, R.id.app_cmty_title_textview, "field 'titleView' and method 'onClick'");
    target.titleView = Utils.castView(view, R.id.app_cmty_title_textview, "field 'titleView'", TextView.class);
    appCmtyTitleTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.cmty_column_parent, "field 'parent'", LinearLayout.class);
    target.myPager = Utils.findRequiredViewAsType(source, R.id.myvp, "field 'myPager'", MyImgScroll.class);
    target.ovalLayout = Utils.findRequiredViewAsType(source, R.id.vb, "field 'ovalLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.parent = null;
    target.myPager = null;
    target.ovalLayout = null;

    appCmtyTitleTextviewClickView.setOnClickListener(null);
    appCmtyTitleTextviewClickView = null;
  }
}
