/*
 * Binds FeedbackActivity's feedback form to the activity's fields: title, content and phone
 * inputs, a radio group with three buttons, and the type row with its text. Taps on the type row,
 * the left title view and the feedback button all go to the activity's OnClick, which receives the
 * tapped view. unbind clears nine fields and three listeners and throws if called a second time.
 */
package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.selvinex.EditTextWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds the views of FeedbackActivity's layout to its fields and routes its clicks to OnClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Views that carry listeners, kept so unbind can set each listener back to null.
   */
  private View typeLayoutClickView;
  private View appLeftTextviewClickView;
  private View feedbackBtnClickView;

  /**
   * Uses the decor view as the search root, so the content view must already be set, or the
   * required lookups throw.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // Content and phone use two different delete-button edit text classes. Each field must match
    // its class, or the cast throws at bind time.
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditTextWithDel.class);
    target.feedbackTel = Utils.findRequiredViewAsType(source, R.id.feedback_tel, "field 'feedbackTel'", EditTextBlueWithDel.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.feedback_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.feedback_radiobutton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.feedback_radiobutton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.feedback_radiobutton3, "field 'radioButton3'", RadioButton.class);
    // type_layout is found once and then used twice: cast into typeLayout and given a listener.
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'OnClick'");
    target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
    typeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler is named OnClick with a capital O, as it is declared on the activity, not
        // onClick.
        target.OnClick(clickedView);
      }
    });
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'OnClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // feedback_btn, like the left title view, gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'OnClick'");
    feedbackBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.titleText = null;
    target.feedbackContent = null;
    target.feedbackTel = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.typeLayout = null;
    target.typeText = null;

    // Detaching each listener releases the activity reference that the anonymous listener
    // captured.
    typeLayoutClickView.setOnClickListener(null);
    typeLayoutClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
    feedbackBtnClickView.setOnClickListener(null);
    feedbackBtnClickView = null;
  }
}
