/*
 * Connects the voice assistant activity's fields to views found under a source root, and
 * ButterKnife's Utils throws when a required ID is absent. Four views send their clicks to the
 * activity's single onClick, debounced so rapid repeats are dropped, and the input field forwards
 * only afterTextChanged. Each view that carries a listener is kept in a private field so unbind
 * can detach exactly that listener. unbind nulls every bound field and may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class VoiceAIActivity_ViewBinding implements Unbinder {
  private VoiceAIActivity target;

  /**
   * Views with listeners are held here, apart from the activity's fields, so unbind can still
   * reach them after it has cleared the target's references.
   */
  private View keyboardButtonClickView;
  private View inputTextView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher inputTextWatcher;
  private View switchToVoiceClickView;
  private View sendClickView;
  private View exitClickView;

  public VoiceAIActivity_ViewBinding(VoiceAIActivity target) {
    // The lookup root is the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceAIActivity_ViewBinding(final VoiceAIActivity target, View source) {
    this.target = target;

    View view;
    target.whole = Utils.findRequiredViewAsType(source, R.id.whole, "field 'whole'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switchToKeyBoardButton, "field 'switchToKeyBoardButton' and method 'onClick'");
    target.switchToKeyBoardButton = Utils.castView(view, R.id.switchToKeyBoardButton, "field 'switchToKeyBoardButton'", ImageView.class);
    keyboardButtonClickView = view;
    // All four clickable views share target.onClick, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.voiceGuideContainer = Utils.findRequiredViewAsType(source, R.id.voiceGuideContainer, "field 'voiceGuideContainer'", LinearLayout.class);
    target.voiceGuideItemContainer = Utils.findRequiredViewAsType(source, R.id.voiceGuideItemContainer, "field 'voiceGuideItemContainer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.talkRequestResponseContainer = Utils.findRequiredViewAsType(source, R.id.talkRequestResponseContainer, "field 'talkRequestResponseContainer'", LinearLayout.class);
    target.keyboardInputArea = Utils.findRequiredViewAsType(source, R.id.keyboardInputArea, "field 'keyboardInputArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'afterTextChanged'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", EditText.class);
    inputTextView = view;
    // Only afterTextChanged reaches the activity; onTextChanged and beforeTextChanged are left
    // empty.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    view = Utils.findRequiredView(source, R.id.switchToVoiceButton, "field 'switchToVoiceButton' and method 'onClick'");
    target.switchToVoiceButton = Utils.castView(view, R.id.switchToVoiceButton, "field 'switchToVoiceButton'", ImageView.class);
    switchToVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.voiceInputArea = Utils.findRequiredViewAsType(source, R.id.voiceInputArea, "field 'voiceInputArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.voiceButton = Utils.findRequiredViewAsType(source, R.id.voiceButton, "field 'voiceButton'", ImageView.class);
    target.voiceTip = Utils.findRequiredViewAsType(source, R.id.voiceTip, "field 'voiceTip'", TextView.class);
    // The exit view is bound only for its click and has no activity field, so exitClickView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceAIActivity target = this.target;
    // Copying target to a local before nulling it means a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whole = null;
    target.switchToKeyBoardButton = null;
    target.voiceGuideContainer = null;
    target.voiceGuideItemContainer = null;
    target.nestedScrollView = null;
    target.talkRequestResponseContainer = null;
    target.keyboardInputArea = null;
    target.inputEditText = null;
    target.switchToVoiceButton = null;
    target.voiceInputArea = null;
    target.sendButton = null;
    target.voiceButton = null;
    target.voiceTip = null;

    // Detaching the listeners drops the views' references to the anonymous classes, each of which
    // captures target.
    keyboardButtonClickView.setOnClickListener(null);
    keyboardButtonClickView = null;
    ((TextView) inputTextView).removeTextChangedListener(inputTextWatcher);
    // The watcher is cleared only after the removal above, since that removal needs this same
    // instance.
    inputTextWatcher = null;
    inputTextView = null;
    switchToVoiceClickView.setOnClickListener(null);
    switchToVoiceClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
  }
}
