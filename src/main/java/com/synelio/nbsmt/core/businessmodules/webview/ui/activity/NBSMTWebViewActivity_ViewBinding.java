/*
 * Binds the web view activity's title, header buttons, back button and fragment container from a
 * layout root into the activity's fields, and sends clicks on two of the image views to one back
 * handler. Each constructor looks up every required view by id and casts it. For the two clickable
 * views it also keeps the view and attaches a listener. unbind later clears the activity fields
 * and detaches those listeners, and it may run only once per binding.
 */
package com.synelio.nbsmt.core.businessmodules.webview.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class NBSMTWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a second unbind call is detected through that null.
   */
  private NBSMTWebViewActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach this view after it has nulled the
   * activity's fields.
   */
  private View pageLeftImageButton1View;

  private View pageBackView;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * content when this runs.
   */
  public NBSMTWebViewActivity_ViewBinding(NBSMTWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBSMTWebViewActivity_ViewBinding(final NBSMTWebViewActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    View view;
    // Both pageLeftImageButton1 and pageBack call onClickWithPageBackButton, so changing that
    // method changes what both views do.
    view = Utils.findRequiredView(source, R.id.pageLeftImageButton1, "field 'pageLeftImageButton1' and method 'onClickWithPageBackButton'");
    target.pageLeftImageButton1 = Utils.castView(view, R.id.pageLeftImageButton1, "field 'pageLeftImageButton1'", ImageView.class);
    pageLeftImageButton1View = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps do
    // not run the back action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWithPageBackButton(clickedView);
      }
    });
    target.pageRightTextButton1 = Utils.findRequiredViewAsType(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    target.pageRightImageButton1 = Utils.findRequiredViewAsType(source, R.id.pageRightImageButton1, "field 'pageRightImageButton1'", ImageView.class);
    target.pageRightTextButton2 = Utils.findRequiredViewAsType(source, R.id.pageRightTextButton2, "field 'pageRightTextButton2'", TextView.class);
    target.pageRightImageButton2 = Utils.findRequiredViewAsType(source, R.id.pageRightImageButton2, "field 'pageRightImageButton2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pageBack, "field 'pageBack' and method 'onClickWithPageBackButton'");
    target.pageBack = Utils.castView(view, R.id.pageBack, "field 'pageBack'", ImageView.class);
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWithPageBackButton(clickedView);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NBSMTWebViewActivity target = this.target;
    // A second call throws instead of returning quietly, because the fields below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageLeftImageButton1 = null;
    target.pageRightTextButton1 = null;
    target.pageRightImageButton1 = null;
    target.pageRightTextButton2 = null;
    target.pageRightImageButton2 = null;
    target.pageBack = null;
    target.fragmentContainer = null;

    // Listeners are removed after the fields are cleared, using the views held here, so the views
    // stop holding the anonymous listeners that reference the activity.
    pageLeftImageButton1View.setOnClickListener(null);
    pageLeftImageButton1View = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
