package com.synelio.nbsmt.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.synelio.nbsmt.R;

/**
 * Makes the screens' loading dialog: a spinner image (progress_img), which the screens animate
 * while the dialog shows, above a tip (progress_tip).
 */
public class LoadingDialogFactory {

    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.progress_tip)).setText(msg);
        return dialog;
    }
}
