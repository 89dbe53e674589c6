/*
 * Connects FeedbackActivity's input fields, counter, type labels and chooser to views under a root
 * view, and sends five tap targets to the activity's OnClick. Three views (img_feed_choose,
 * tv_lx_type1 and tv_lx_type2) are both stored on the activity and clickable, so each is found
 * once and reused for both roles. unbind clears the nine fields and the five listeners, and may
 * run only once per binding.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the nine views of FeedbackActivity (the title from the default head, the rest from
 * R.layout.activity_feedback). Taps on feedback_btn, img_feed_choose, tv_lx_type1, tv_lx_type2 and
 * ll_lx_type go to OnClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind relies on this.
   */
  private FeedbackActivity target;

  private View feedbackBtnView;
  private View imgFeedChooseView;
  private View tvLxType1View;
  private View tvLxType2View;
  private View llLxTypeView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view, so it only succeeds once the activity's layout is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.edt_feedmobile = Utils.findRequiredViewAsType(source, R.id.edt_feedmobile, "field 'edt_feedmobile'", EditText.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.textlength = Utils.findRequiredViewAsType(source, R.id.textlength, "field 'textlength'", TextView.class);
    target.editFeedbook = Utils.findRequiredViewAsType(source, R.id.edit_feedbook, "field 'editFeedbook'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks the type and throws
    // IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_feed_choose, "field 'img_feed_choose' and method 'OnClick'");
    target.img_feed_choose = Utils.castView(view, R.id.img_feed_choose, "field 'img_feed_choose'", ImageView.class);
    imgFeedChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A missing id aborts the constructor at that point, leaving the fields assigned above it set
    // and those below it untouched.
    target.tv_lx_type = Utils.findRequiredViewAsType(source, R.id.tv_lx_type, "field 'tv_lx_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lx_type1, "field 'tv_lx_type1' and method 'OnClick'");
    target.tv_lx_type1 = Utils.castView(view, R.id.tv_lx_type1, "field 'tv_lx_type1'", TextView.class);
    tvLxType1View = view;
    // Every debounced tap is forwarded with the tapped view, so OnClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lx_type2, "field 'tv_lx_type2' and method 'OnClick'");
    target.tv_lx_type2 = Utils.castView(view, R.id.tv_lx_type2, "field 'tv_lx_type2'", TextView.class);
    tvLxType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_choose_type = Utils.findRequiredViewAsType(source, R.id.ll_choose_type, "field 'll_choose_type'", LinearLayout.class);
    // feedback_btn and ll_lx_type are clickable only, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'OnClick'");
    feedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx_type, "method 'OnClick'");
    llLxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second call trips the check above.
    this.target = null;

    target.edt_feedmobile = null;
    target.pageTitle = null;
    target.textlength = null;
    target.editFeedbook = null;
    target.img_feed_choose = null;
    target.tv_lx_type = null;
    target.tv_lx_type1 = null;
    target.tv_lx_type2 = null;
    target.ll_choose_type = null;

    // Listeners are removed from all five click targets, including the three whose activity fields
    // were already cleared, because the binder holds its own references to them.
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
    imgFeedChooseView.setOnClickListener(null);
    imgFeedChooseView = null;
    tvLxType1View.setOnClickListener(null);
    tvLxType1View = null;
    tvLxType2View.setOnClickListener(null);
    tvLxType2View = null;
    llLxTypeView.setOnClickListener(null);
    llLxTypeView = null;
  }
}
