/*
 * Compound input field: a RelativeLayout inflates a layout holding an EditText and a delete
 * ImageView, and most public methods forward to that EditText. An internal TextWatcher hides the
 * delete icon while the text is empty and shows it otherwise. When a change listener is
 * registered, the watcher also runs the text through NumberFormatVerifyUtil.StringFilterS and
 * writes it back if the result differs. It then moves the cursor to the end and calls
 * onTextChanged unless the one-shot skip flag is set. Clicking the icon clears the text and
 * notifies the tag listener, which also receives every focus change.
 */
package com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

/**
 * 自定义EditTextView,带删除按钮
 */
public class EditTextBlueWithDel extends RelativeLayout {
    private EditText mEditText;
    private ImageView mImageView;
    private EditTextWithDelInterface textChangedListener;//回调
    private EditTextWithTagInterface tagListener;
    /**
     * One-shot flag, reset only in the watcher's non-empty branch while a change listener is set;
     * if the next edit empties the field or no listener is registered, it stays set and suppresses
     * a later callback instead.
     */
    private boolean isCanceled = false;//控制输入内容改变时不回调


    public EditTextBlueWithDel(Context context) {
        this(context, null);
    }

    public EditTextBlueWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        View it = LayoutInflater.from(context).inflate(R.layout.app_editview_blue_with_del, this, true);
        mEditText = (EditText) it.findViewById(R.id.blue_edit_text);
        mImageView = (ImageView) it.findViewById(R.id.edit_blue_del_image);
        mImageView.setVisibility(GONE);
        // Instance field initializers run before this constructor body, so these listener fields
        // are non-null here even though they are declared further down.
        mImageView.setOnClickListener(clickListener);
        mEditText.addTextChangedListener(watcher);
        mEditText.setOnFocusChangeListener(focusChange);
    }

    /**
     * A null background falls back to plain white. edit_view_textfont goes through the
     * one-argument setTextSize, so it is in sp, unlike setTextSize below. hintId must be a string
     * resource id.
     */
    public void setEditTextAttribute(Drawable backgroundDrawable, int edit_view_textfont,
                                     int edit_view_textcolor, int hintId, int inputType) {
        if (backgroundDrawable != null) {
            mEditText.setBackgroundDrawable(backgroundDrawable);
        } else {
            mEditText.setBackgroundColor(Color.WHITE);
        }
        mEditText.setTextColor(edit_view_textcolor);
        mEditText.setTextSize(edit_view_textfont);
        mEditText.setHint(hintId);
        mEditText.setInputType(inputType);
    }

    /**
     * 设置editText键盘类型
     */
    public void setEditInputType(int type) {
        mEditText.setInputType(type);
    }

    /**
     * 设置editText text大小
     */
    public void setTextSize(int textSize) {

        // textSize is taken in dp, not sp.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    public void setTextGravity(int gravity) {
        mEditText.setGravity(gravity);

    }

    public void setEditTextAttribute(int bgColor) {
        mEditText.setBackgroundColor(bgColor);
        // Padding values are in pixels and replace any earlier padding on all four sides.
        mEditText.setPadding(5, 5, 5, 5);
    }

    public void setEditTextInputType(int input) {
        mEditText.setInputType(input);
    }

    /**
     * 返回真正的输入框
     */
    public EditText getEditTextView() {
        return mEditText;
    }

    /**
     * 设置输入框的背景和pad
     */
    public void setEditTextBackgroundAndPadding(int res, int pad, String msg) {
        // Horizontal padding is zeroed, and pad pixels go above and below the text.
        mEditText.setPadding(0, pad, 0, pad);
        mEditText.setBackgroundResource(res);
        mEditText.setHint(msg);
    }

    /**
     * 设置输入框内容改变监听器,当输入框内容改变时触发该监听器
     */
    public void setOnTextChangedListener(EditTextWithDelInterface listener) {
        textChangedListener = listener;
    }

    /**
     * 移除对编辑框的内容改变进行监听的监听器
     */

    public void removeTextChangedListener() {
        textChangedListener = null;
    }

    public void setEditTextTagListener(EditTextWithTagInterface listener) {
        tagListener = listener;
    }

    /**
     * 得到当前光标是否在输入框上
     */
    public boolean getFocusedState() {
        return mEditText.isFocused();
    }

    /**
     * 下一次文字改变时不执行文字监听回调
     */
    public void setCancelTextChangedListenerFlag() {
        // Only onTextChanged is skipped; onAfterChanged still fires for that edit.
        isCanceled = true;

    }

    /**
     * 设置EditText的最大输入长度
     *
     * @param length EditText的可输入文字的最大长度
     */
    public void setEditLength(int length) {
        // Replaces every filter already on the field with this single length limit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 根据editText输入数是0否，判定editText是否为空
     */
    public boolean checkIsEmpty() {
        return (mEditText.length() == 0 || "".equals(String.valueOf(mEditText.getText().toString()))) ? true : false;
    }

    /**
     * 获取输入框中的内容，结果为字符串
     */
    public String getEditTextString() {
        return mEditText.getText().toString();
    }

    /**
     * 设置hint的内容
     */
    public void setHint(String info) {
        mEditText.setHint(info);
    }

    /**
     * 设置输入框的内容
     */
    public void setText(String editTextContent) {
        mEditText.setText(editTextContent);
    }

    /**
     * 添加editText监听
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Extra watchers run beside the internal one. Only the internal watcher detaches during
        // filtering rewrites, so these are notified of the rewritten text too.
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 获取editText内容长度
     */
    public int getLength() {
        return mEditText.length();
    }

    /**
     * 设置光标位置
     */
    public void setEditTextSelection(int length) {
        // The position must lie within 0..getLength(), or EditText throws
        // IndexOutOfBoundsException.
        mEditText.setSelection(length);
    }

    public EditText getEditText() {
        return mEditText;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v == mImageView) {
                // Clearing triggers the watcher, which hides the icon and passes null to
                // onAfterChanged if a change listener is set.
                mEditText.getText().clear();
                if (tagListener != null) {
                    tagListener.onClearTagObj();
                }
            }
        }
    };

    private TextWatcher watcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (textChangedListener != null) {
                // Empty text is reported as null rather than an empty string; otherwise the
                // listener receives the filtered form of the text.
                String str = null;
                if (s.length() != 0) {
                    str = NumberFormatVerifyUtil.StringFilterS(s.toString());
                }
                textChangedListener.onAfterChanged(str);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Visibility follows the whole field content, so the icon appears with the first
            // character and hides again when the last one is removed.
            if (mEditText.getText().toString().equals("") || mEditText.getText().toString() == null) {
                mImageView.setVisibility(GONE);
            } else {
                mImageView.setVisibility(VISIBLE);

                // 以下代码控制编辑框输入的内容
                if (textChangedListener != null) {
                    String oldStr = mEditText.getText().toString();
                    String str = NumberFormatVerifyUtil.StringFilterS(oldStr);
                    if (!oldStr.equals(str)) {
                        // Detaching the watcher keeps setText from re-entering this method while
                        // the filtered text is written back.
                        mEditText.removeTextChangedListener(watcher);
                        mEditText.setText(str);
                        mEditText.addTextChangedListener(watcher);
                    }
                    // setText leaves the cursor at the start, so it is moved to the end. This runs
                    // on every non-empty change, so an edit in the middle also jumps the cursor to
                    // the end.
                    mEditText.setSelection(mEditText.length());
                    // 标志位被设置时跳过本次回调并复位
                    if (!isCanceled) {
                        textChangedListener.onTextChanged();
                    } else {
                        isCanceled = false;
                    }
                }
            }
        }
    };
    private OnFocusChangeListener focusChange = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus changes reach only the tag listener.
            if (tagListener != null) {
                tagListener.onFocusChange(hasFocus);
            }
        }
    };
}
