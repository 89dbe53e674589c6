package com.synelio.nbsmt.core.widgets.passworddialogview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.synelio.nbsmt.R;

/**
 * 支付密码输入框
 * A pop-up for the 6-digit pay password, shown by the caller with showAtLocation at the bottom of
 * its window. Both buttons close it and hand the typed text to the listener; the caller checks
 * the format.
 */
public class PasswordInputDialog extends PopupWindow {

    /**
     * Gets the typed password: isConfirm is true for the confirm button, false for cancel.
     */
    public interface OnPopWindowClickListener {
        void onPasswordDialogClick(String password, boolean isConfirm);
    }

    public PasswordInputDialog(Context context, final OnPopWindowClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_passwordinput, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = getContentView();
        final EditText passwordEditText = contentView.findViewById(R.id.passwordInputEditText);
        // Closed before the listener runs, so a dialog the listener opens is not covered.
        contentView.findViewById(R.id.passwordInputCancelButton).setOnClickListener(v -> {
            dismiss();
            listener.onPasswordDialogClick(passwordEditText.getText().toString().trim(), false);
        });
        contentView.findViewById(R.id.passwordInputConfirmButton).setOnClickListener(v -> {
            dismiss();
            listener.onPasswordDialogClick(passwordEditText.getText().toString().trim(), true);
        });
        // A background lets a touch outside or the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
