package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class CommunityFragment$$ViewBinder<T extends com.synelio.nbsmt.base.ui.fragment.CommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The title view is both a bound
    // field and the onClick target.
    view = finder.findRequiredView(source, R.id.app_cmty_title_textview, "field 'titleView' and method 'onClick'");
    target.titleView = finder.castView(view, R.id.app_cmty_title_textview, "field 'titleView'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens the map picker once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cmty_column_parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.cmty_column_parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.myvp, "field 'myPager'");
    target.myPager = finder.castView(view, R.id.myvp, "field 'myPager'");
    view = finder.findRequiredView(source, R.id.vb, "field 'ovalLayout'");
    target.ovalLayout = finder.castView(view, R.id.vb, "field 'ovalLayout'");
  }

  /**
   * This nulls every bound view so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.parent = null;
    target.myPager = null;
    target.ovalLayout = null;
  }
}
