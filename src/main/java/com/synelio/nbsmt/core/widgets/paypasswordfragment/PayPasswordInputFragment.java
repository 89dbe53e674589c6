/*
 * Shows a dialog fragment with no title, a close button and one password field. A TextWatcher
 * checks the field's length after each change. At six characters, it dismisses the dialog and
 * passes the text to the callback set through setPwdInputFinishCallBack. The callback should be
 * set before that point: if it is null, the dialog still closes and the password is dropped.
 */
package com.synelio.nbsmt.core.widgets.paypasswordfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.synelio.nbsmt.R;

/**
 * 支付密码输入框
 * A dialog asking for the 6-digit pay password. When the sixth digit is typed it closes and hands
 * the password to the PayPasswordInputCallBack; the close button only closes it.
 */
public class PayPasswordInputFragment extends DialogFragment {

    private static final int PAYPASSWORDLENGTH = 6;

    private PayPasswordInputCallBack pwdInputFinishCallBack;

    public void setPwdInputFinishCallBack(PayPasswordInputCallBack pwdInputFinishCallBack) {
        this.pwdInputFinishCallBack = pwdInputFinishCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is added as a plain view rather than shown as a
        // dialog. The title feature has to be requested before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.fragment_paypasswordinput, container, false);
        view.findViewById(R.id.payPasswordCloseButton).setOnClickListener(v -> dismiss());
        EditText payPasswordInput = view.findViewById(R.id.payPasswordInput);
        payPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses ==, not >=, so a paste that jumps past six characters does not
                // finish the input.
                if (s.length() == PAYPASSWORDLENGTH) {
                    dismiss();
                    if (pwdInputFinishCallBack != null) {
                        pwdInputFinishCallBack.onInputFinishDoSomething(s.toString());
                    }
                }
            }
        });
        return view;
    }
}
