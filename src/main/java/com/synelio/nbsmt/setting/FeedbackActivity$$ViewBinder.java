package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvinex.EditTextBlueWithDel;
import com.selvinex.EditTextWithDel;
import com.synelio.nbsmt.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.feedback_tel, "field 'feedbackTel'");
    target.feedbackTel = finder.castView(view, R.id.feedback_tel, "field 'feedbackTel'");
    view = finder.findRequiredView(source, R.id.feedback_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.feedback_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.feedback_radiobutton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.feedback_radiobutton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.feedback_radiobutton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.feedback_radiobutton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.feedback_radiobutton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.feedback_radiobutton3, "field 'radioButton3'");
    // type_layout is bound both as a field and as a click target.
    view = finder.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'OnClick'");
    target.typeLayout = finder.castView(view, R.id.type_layout, "field 'typeLayout'");
    // All three click targets route to the one OnClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_btn, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the debounced click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.feedbackContent = null;
    target.feedbackTel = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.typeLayout = null;
    target.typeText = null;
  }
}
