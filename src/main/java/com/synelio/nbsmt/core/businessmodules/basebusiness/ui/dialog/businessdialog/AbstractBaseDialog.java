/*
 * Base for dialogs whose content is a LinearLayout built by a subclass. The constructor creates a
 * title-less Dialog with a transparent window background, asks createDialogView for the content
 * and installs it. The setters change window or content attributes and return this, cast to the
 * self type T. A subclass declared as X extends AbstractBaseDialog<X> can therefore chain them and
 * keep its own methods. show and hidde open or dismiss the wrapped Dialog.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.businessdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * @Description: 公共空白父类。<br/>
 */
public abstract class AbstractBaseDialog<T extends AbstractBaseDialog> {

    protected Dialog dialog;
    protected LinearLayout dialogView;

    public AbstractBaseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must come before setContentView, or Android throws. The transparent
        // window background lets dialogView's own background and padding define the visible shape.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs before the subclass constructor body and its field initializers, so
        // createDialogView must not depend on subclass state set there.
        dialogView = createDialogView(context);
        dialog.setContentView(dialogView);
    }

    protected abstract LinearLayout createDialogView(Context context);

    /**
     * dialog窗口透明度
     *
     * @param a
     * @return
     */
    public T setAlpha(float a) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Window alpha runs from 0 (fully transparent) to 1 (opaque). For example, 0.9 leaves the
        // dialog slightly see-through.
        params.alpha = a;
        dialog.getWindow().setAttributes(params);
        return (T) this;
    }

    /**
     * 窗口周围界面透明度
     *
     * @param a
     * @return
     */
    public T setDimAmount(float a) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Without FLAG_DIM_BEHIND, dimAmount has no effect. A value of 0 leaves the screen behind
        // undimmed and 1 makes it fully dark.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.dimAmount = a;
        dialog.getWindow().setAttributes(params);
        return (T) this;
    }

    /**
     * 点击窗外时释放窗口
     *
     * @param cancel
     * @return
     */
    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return (T) this;
    }

    /**
     * 点击返回键时释放窗口
     *
     * @param cancel
     * @return
     */
    public T setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return (T) this;
    }

    /**
     * 设置隐藏监听器
     *
     * @param listener 监听器
     * @return
     */
    public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return (T) this;
    }

    /**
     * 设置自定义背景
     *
     * @param backgroundDrawbale
     * @return
     */
    public T setBackgroundDrawable(Drawable backgroundDrawbale) {
        dialogView.setBackground(backgroundDrawbale);
        return (T) this;
    }

    /**
     * dialogView边界间隔
     *
     * @param left  左间隔
     * @param top   上间隔
     * @param right 右间隔
     * @param down  下间隔
     */
    public T setPadding(int left, int top, int right, int down) {
        dialogView.setPadding(left, top, right, down);
        return (T) this;
    }

    /**
     * 显示此窗口
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 隐藏此窗口
     */
    public void hidde() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
