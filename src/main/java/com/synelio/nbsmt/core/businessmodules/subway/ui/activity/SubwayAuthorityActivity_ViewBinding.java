package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the authorization page's views and sends clicks on cancel, confirm and the license link to
 * target.onClick.
 */
public class SubwayAuthorityActivity_ViewBinding implements Unbinder {
  private SubwayAuthorityActivity target;

  private View licenseButtonView;

  private View cancelButtonView;

  private View confirmButtonView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public SubwayAuthorityActivity_ViewBinding(SubwayAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public SubwayAuthorityActivity_ViewBinding(final SubwayAuthorityActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.licenseButton, "field 'licenseButton' and method 'onClick'");
    target.licenseButton = Utils.castView(view, R.id.licenseButton, "field 'licenseButton'", TextView.class);
    licenseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SubwayAuthorityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.licenseButton = null;

    licenseButtonView.setOnClickListener(null);
    licenseButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
