/*
 * All views are looked up in the constructor, which throws at once for a missing id or a view of
 * the wrong type, so it must run after the activity's layout is set. From then on, the binding
 * holds the activity through target and through both listeners until unbind clears them. unbind
 * may run only once.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Assigns nickName, saveBtn and titleText and routes the save and back clicks to onClick.
 */
public class ModeNickNameActivity_ViewBinding implements Unbinder {
  private ModeNickNameActivity target;

  private View saveNicknameBtnClickView;
  private View appLeftTextviewClickView;

  public ModeNickNameActivity_ViewBinding(ModeNickNameActivity target) {
    // Searches the window's decor view, which contains whatever layout the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public ModeNickNameActivity_ViewBinding(final ModeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'nickName'", EditTextBlueWithDel.class);
    view = Utils.findRequiredView(source, R.id.save_nickname_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_nickname_btn, "field 'saveBtn'", TextView.class);
    saveNicknameBtnClickView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // The back text view has no field in the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModeNickNameActivity target = this.target;
    // A second unbind throws here rather than failing on the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.saveBtn = null;
    target.titleText = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    saveNicknameBtnClickView.setOnClickListener(null);
    saveNicknameBtnClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
