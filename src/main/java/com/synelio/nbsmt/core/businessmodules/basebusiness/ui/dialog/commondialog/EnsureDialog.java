/*
 * Builds a centered confirm dialog with a title, an optional subtitle, a confirm button and a
 * cancel button, through a fluent chain where every setter returns the same instance. The dialog
 * and its window are created in the constructor, but the child views exist only after builder()
 * inflates the layout, so calls must go constructor, builder(), setters, then show(). Button
 * clicks run the caller's listener and then dismiss the dialog. show() settles where the title and
 * subtitle text go, then displays the dialog; when the host is a PageBaseActivity, it does so only
 * while that activity is still alive.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.page.activity.PageBaseActivity;

// 描述： 公共弹出框，EnsureDialog
public class EnsureDialog {
    /**
     * Used by builder() to inflate the layout and by show() for the activity lifecycle check.
     */
    private Context context;
    private Dialog dialog;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private View view_center_line;
    /**
     * Default display from the window service, read in builder() to size the dialog width.
     */
    private final Display display;
    private Window dialogWindow;

    /**
     * Creates the styled dialog with no content yet; the TextView fields stay null until builder()
     * runs, so any setter or show() before it fails.
     */
    public EnsureDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    /**
     * Inflates the layout, captures the title, subtitle, button and divider views into the fields,
     * and installs the layout as the dialog content.
     */
    public EnsureDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ensure_layout, null, false);
        // 获取自定义Dialog布局中的控件
        LinearLayout linear_dialog = view.findViewById(R.id.linear_dialog);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvSubTitle = view.findViewById(R.id.tv_sub_title);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        view_center_line = view.findViewById(R.id.view_center_line);
        // 定义Dialog布局和参数
        dialog.setContentView(view);
        // The panel is 80% of the display width, truncated to int: a display 1080 px wide gives
        // 864 px. The height wraps the content.
        linear_dialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
        // Centered by default; setGravity() can override this afterwards.
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }


    /**
     * 设置自定义位置
     */
    public EnsureDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }


    /**
     * 设置标题
     */
    public EnsureDialog setTitle(String text) {
        // Null or empty text hides the title instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(text);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置标题
     */
    public EnsureDialog setTitle(String text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(text);
            mTvTitle.setGravity(gravity);
        }
        return this;
    }


    /**
     * 设置副标题
     */
    public EnsureDialog setSubTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            // When a subtitle is shown, the title text is pushed to the bottom of its view, toward
            // the subtitle.
            mTvTitle.setGravity(Gravity.BOTTOM);
            mTvSubTitle.setText(text);
        }
        return this;
    }

    /**
     * 设置副标题
     */
    public EnsureDialog setSubTitle(String text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            mTvSubTitle.setVisibility(View.GONE);
            // Clearing the text matters to show(), which reads the subtitle text to decide whether
            // to move it into the title.
            mTvSubTitle.setText("");
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvTitle.setGravity(Gravity.BOTTOM);
            mTvSubTitle.setText(text);
            mTvSubTitle.setGravity(gravity);
        }
        return this;
    }

    /**
     * The caller's listener runs first, then the dialog closes; a null listener only closes it.
     */
    public EnsureDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mTvSure.setText(text);
        mTvSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();

        });
        return this;
    }

    /**
     * 设置确定按钮
     */
    public EnsureDialog setPositiveButton(String text, int textColor, final View.OnClickListener listener) {
        mTvSure.setText(text);
        mTvSure.setTextColor(textColor);
        mTvSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();

        });
        return this;
    }

    /**
     * 设置取消按钮文字
     */
    public EnsureDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mTvCancel.setText(text);
        mTvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();

        });
        return this;
    }

    /**
     * Hides or shows the cancel button together with the divider between the buttons, so a lone
     * confirm button has no divider beside it.
     */
    public EnsureDialog setCancelVisble(boolean visible) {
        if(visible){
            mTvCancel.setVisibility(View.VISIBLE);
            view_center_line.setVisibility(View.VISIBLE);
        }else {
            mTvCancel.setVisibility(View.GONE);
            view_center_line.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置取消按钮文字颜色
     */
    public EnsureDialog setNegativeButton(String text, int textColor, final View.OnClickListener listener) {
        mTvCancel.setText(text);
        mTvCancel.setTextColor(textColor);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置Dialog是否可以点击dialog以外的地方关闭窗口
     */
    public EnsureDialog setCancelable(boolean cancelable) {
        // Both flags take the same value: the back key and a touch outside either both cancel the
        // dialog or neither does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    /**
     * Dismisses only while showing, so calling it on a hidden dialog does nothing.
     */
    public EnsureDialog dismiss(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        // If only a subtitle has text, that text moves into the title view and the subtitle view
        // is hidden, so the single line gets the title's style.
        if(!TextUtils.isEmpty(mTvSubTitle.getText().toString()) && TextUtils.isEmpty(mTvTitle.getText().toString())){
            mTvTitle.setText(mTvSubTitle.getText());
            mTvTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setVisibility(View.GONE);
        }
        try {
            // With a PageBaseActivity context, the dialog shows only while the activity is neither
            // finishing nor destroyed; any other context skips that check. Exceptions raised while
            // showing are printed, not rethrown.
            if(null != context && context instanceof PageBaseActivity){
                PageBaseActivity _act = (PageBaseActivity) context;
                if(null != _act && !_act.isFinishing() && !_act.isDestroyed()){
                    showDialog();
                }
            } else {
                showDialog();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showDialog() {
        // Skips show() when the dialog is already visible, so a second show() call does nothing.
        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * The listener fires on every dismissal, including the automatic one after a button click.
     */
    public EnsureDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if(null != dialog){
            dialog.setOnDismissListener(onDismissListener);
        }
        return this;
    }
}
