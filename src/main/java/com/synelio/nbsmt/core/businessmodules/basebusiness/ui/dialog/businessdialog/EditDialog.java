/*
 * Wraps an Android Dialog that shows a title, one text input and two text buttons, set up through
 * chained calls. The constructor creates the styled dialog and keeps the default display.
 * builder() inflates the layout, keeps the child views and sizes the card. The setters then fill
 * those views and return this, and show() displays the result. show() and dismiss() act only when
 * the showing state differs, and getMsg() reads the input back.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.businessdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;

/**
 * @Description: 输入框Dialog：标题、一行输入和取消/确认按钮<br/>
 */
public class EditDialog {
    /**
     * Used only by builder() to get a LayoutInflater, so it must be a context that can inflate the
     * dialog layout.
     */
    private Context context;
    private Dialog dialog;
    private TextView mTvTitle;
    private EditText mEtMsg;
    private TextView mTvSure;
    private TextView mTvCancel;
    /**
     * Read once in the constructor; builder() takes the card width from its width.
     */
    private final Display display;

    public EditDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // The style is fixed here, before builder() sets any content, so it cannot be changed
        // later on the same dialog.
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
    }

    /**
     * Must be called before any other setter. Until then all view fields are null.
     */
    public EditDialog builder() {
        // Inflated with no parent, so the root's XML layout params are not applied; the card's
        // size is set explicitly below for that reason.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_layout, null, false);
        LinearLayout linear_dialog = view.findViewById(R.id.linear_dialog);
        mTvTitle = view.findViewById(R.id.tv_title);
        mEtMsg = view.findViewById(R.id.et_msg);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        dialog.setContentView(view);
        // The card is 80% of the screen width and its height follows the content.
        linear_dialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
        // Centres the dialog's window on the screen after the content has been set.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    public EditDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public EditDialog setEditHint(String hint) {
        mEtMsg.setHint(hint);
        return this;
    }

    /**
     * The text entered, trimmed.
     */
    public String getMsg() {
        // Surrounding spaces are removed, so "  abc " gives "abc" and input of only spaces gives
        // "".
        return mEtMsg.getText().toString().trim();
    }

    public EditDialog setCancelable(boolean cancelable) {
        // One flag drives both the back key and touches outside, so they either both cancel the
        // dialog or neither does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * The listener decides whether the dialog closes; it is not dismissed here.
     */
    public EditDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mTvSure.setText(text);
        // Replaces any listener set earlier, so only the last call's listener runs.
        mTvSure.setOnClickListener(listener);
        return this;
    }

    public EditDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mTvCancel.setText(text);
        // As with the positive button, the dialog stays open unless the listener calls dismiss().
        mTvCancel.setOnClickListener(listener);
        return this;
    }

    public EditDialog dismiss() {
        // Calling dismiss() on a hidden dialog does nothing, so callers may call it without
        // checking.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }

    public void show() {
        // A second show() while the dialog is visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
