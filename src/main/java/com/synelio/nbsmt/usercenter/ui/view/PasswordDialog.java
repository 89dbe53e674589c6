package com.synelio.nbsmt.usercenter.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.synelio.nbsmt.R;

/**
 * Dialog that asks for the six-digit pay password, made by PasswordDialogBuilder. Its confirm
 * (tv_confirm), forgot-password (tv_forget_pwd) and back (iv_back) views all go to the caller's
 * listener, which reads the input and dismisses the dialog itself.
 */
public class PasswordDialog extends Dialog {

    public PasswordDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class PasswordDialogBuilder {

        private Context context;
        /**
         * Set by create.
         */
        public PasswordDialog dialog;
        public EditText passwordInput;
        /**
         * The same input as passwordInput, under the name some screens use.
         */
        public EditText passwordEdit;

        public PasswordDialogBuilder(Context context) {
            this.context = context;
        }

        public PasswordDialog create(View.OnClickListener listener) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_password, null);
            passwordInput = (EditText) view.findViewById(R.id.et_pay_password);
            passwordEdit = passwordInput;
            view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
            view.findViewById(R.id.tv_forget_pwd).setOnClickListener(listener);
            view.findViewById(R.id.iv_back).setOnClickListener(listener);
            dialog = new PasswordDialog(context);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Focuses the input and opens the soft keyboard. It may be called from any thread (the
         * screens call it from a timer): the work runs on the input's thread.
         */
        public void showKeyboard() {
            passwordInput.post(new Runnable() {
                @Override
                public void run() {
                    passwordInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
