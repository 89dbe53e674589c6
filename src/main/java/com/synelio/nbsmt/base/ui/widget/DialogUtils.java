package com.synelio.nbsmt.base.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import permissions.dispatcher.PermissionRequest;

/**
 * The service screens' plain dialogs and pop-up windows.
 */
public class DialogUtils {

    /**
     * A message with a title and one button that closes it.
     */
    public static void confirm_ex(Context context, String title, String message, String buttonText) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonText, null).show();
    }

    /**
     * A message with an OK button.
     */
    public static void info(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * A focusable pop-up holding the view, closed by a tap outside it.
     */
    public static PopupWindow createPopWindow(Context context, View view) {
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        window.setOutsideTouchable(true);
        return window;
    }

    /**
     * Explains why a permission is asked for; the user lets the request go on or cancels it.
     */
    public static void showRationaleDialog(Context context, int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(context)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }
}
