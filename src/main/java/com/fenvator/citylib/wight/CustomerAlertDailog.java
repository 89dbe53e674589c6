/*
 * An alert dialog whose views are inflated in the constructor, so the title, message and buttons
 * can be set before it is shown. onCreate attaches the content and wires both buttons to one click
 * handler. That handler dismisses the dialog, then calls the listener kept for the pressed button
 * with BUTTON_NEGATIVE or BUTTON_POSITIVE.
 */
package com.fenvator.citylib.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvator.citylib.R;

/**
 * Alert with a title, a message and up to two buttons; a button shows once its text is set.
 * Either button closes the dialog before its listener runs.
 */
public class CustomerAlertDailog extends Dialog implements View.OnClickListener {

    private View contentView;

    TextView mTitle;
    TextView mMessage;
    TextView mNegativeButton;
    TextView mPositiveButton;

    DialogInterface.OnClickListener negativeOnClickListener;
    DialogInterface.OnClickListener positiveOnClickListener;

    public CustomerAlertDailog(Context context) {
        super(context, R.style.CustomerAlertDialogStyle);
        // Inflating here rather than in onCreate lets the setters work before the first show.
        contentView = LayoutInflater.from(context).inflate(R.layout.citylib_customer_alert_dialog, null);
        mTitle = (TextView) contentView.findViewById(R.id.alert_title);
        mMessage = (TextView) contentView.findViewById(R.id.alert_message);
        mNegativeButton = (TextView) contentView.findViewById(R.id.negative_button);
        mPositiveButton = (TextView) contentView.findViewById(R.id.positive_button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // A touch outside does not close it.
        setCanceledOnTouchOutside(false);
        mNegativeButton.setOnClickListener(this);
        mPositiveButton.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * Sets the text with no listener, so a press only closes the dialog.
     */
    public void setNegativeButton(String negativeButtonText) {
        setNegativeButton(negativeButtonText, null);
    }

    public void setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener onClickListener) {
        // Empty or null text leaves the button's visibility and text unchanged, but the listener
        // is still replaced.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(negativeButtonText);
        }
        negativeOnClickListener = onClickListener;
    }

    /**
     * Follows the same rules as setNegativeButton.
     */
    public void setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(positiveButtonText)) {
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(positiveButtonText);
        }
        positiveOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the listener runs after the dialog has closed; a button with no
        // listener just closes it.
        dismiss();
        if (view.getId() == R.id.negative_button && negativeOnClickListener != null) {
            negativeOnClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (view.getId() == R.id.positive_button && positiveOnClickListener != null) {
            positiveOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
