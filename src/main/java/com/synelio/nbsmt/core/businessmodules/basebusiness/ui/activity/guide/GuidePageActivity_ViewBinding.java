/*
 * Looks up the guide screen's dot container and pager under a root view, stores them in the
 * activity's fields, and clears those fields again in unbind, which may run once per binding.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the two views of GuidePageActivity from R.layout.guide.
 */
public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Searching the window's decor view finds these ids only after the activity's content view is
    // set; if an id is absent, the lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    target.guideDotsContainer = Utils.findRequiredViewAsType(source, R.id.guideDotsContainer, "field 'guideDotsContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideDotsContainer = null;
    target.viewPager = null;
  }
}
