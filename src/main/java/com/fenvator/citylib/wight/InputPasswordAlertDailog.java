/*
 * Shows a full-width password dialog with entry and confirmation fields, and reports a choice only
 * after the input passes checks. The constructor inflates the layout, and onCreate attaches it and
 * routes both button clicks to onClick. Callers set button text and listeners through the setters,
 * which work before show() because the views already exist. On the positive button the two trimmed
 * entries must both be present, equal and at least 6 characters before the dialog closes. The
 * negative button always closes it.
 */
package com.fenvator.citylib.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvator.citylib.R;
import com.fenvator.citylib.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class InputPasswordAlertDailog extends Dialog implements View.OnClickListener,DialogInterface {

    private Context context;

    private View contentView;

    /**
     * Handed to the listeners as their dialog argument; it is only assigned in onCreate, which
     * runs before any button click can arrive.
     */
    private WeakReference<DialogInterface> mDialog;

    TextView  mNegativeButton;
    TextView  mPositiveButton;
    EditText mEtPwd;
    EditText mEtConfirmPwd;

    /**
     * Each stays null unless a setter receives a non-null listener, and a later null never clears
     * one set earlier.
     */
    DialogInterface.OnClickListener   negativeOnClickListener;
    DialogInterface.OnClickListener   positiveOnClickListener;

    public InputPasswordAlertDailog(Context context) {
        super(context, R.style.CustomerAlertDialogStyle);
        this.context = context;
        initViews(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view was inflated in the constructor, so text and listeners set before show() are
        // already applied to it.
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        mNegativeButton.setOnClickListener(this);
        mPositiveButton.setOnClickListener(this);
        mDialog = new WeakReference<DialogInterface>((DialogInterface) this);
        //全屏宽
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }


    /**
     * 初始化自定义view
     * @param context
     */
    private void initViews(Context context) {
        // With a null parent the layout root's own layout parameters are not applied, which is why
        // onCreate sets the window size itself.
        contentView= LayoutInflater.from(context).inflate(R.layout.dailog_input_password, null);
        mNegativeButton=(TextView)contentView.findViewById(R.id.negative_button);
        mPositiveButton=(TextView)contentView.findViewById(R.id.positive_button);
        mEtPwd=(EditText)contentView.findViewById(R.id.et_pwd);
        mEtConfirmPwd=(EditText)contentView.findViewById(R.id.et_confirm_pwd);
    }


    public String  getPwd(){
        return mEtPwd.getText().toString().trim();
    }
    public String  getConfirmPwd(){
        return mEtConfirmPwd.getText().toString().trim();
    }

    /**
     * 设置取消按钮
     * @param negativeButtonText
     * @param onClickListener
     */
    public void setNegativeButton(String negativeButtonText, final OnClickListener onClickListener) {
        // Null or empty text leaves the button's visibility and text as they already are.
        if ( !TextUtils.isEmpty(negativeButtonText) ) {
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(negativeButtonText);
        }
        if (onClickListener != null) { negativeOnClickListener =  onClickListener ; }
    }
    public void setNegativeButton(String negativeButtonText)
    {
        setNegativeButton(negativeButtonText,null);
    }

    /**
     * 设置确定按钮
     * @param positveButtonText
     * @param onClickListener
     */
    public void setPositiveButton(String positveButtonText, final OnClickListener onClickListener) {
        if ( !TextUtils.isEmpty(positveButtonText) ) {
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(positveButtonText);
        }
        if (onClickListener != null) {  positiveOnClickListener   =   onClickListener ; }
    }

    public void setPositiveButton(String positveButtonText)
    {
        setPositiveButton(positveButtonText,null);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.negative_button) {
            // The dialog closes before the listener runs, so the listener sees a dismissed dialog.
            this.dismiss();
            if (negativeOnClickListener == null) {
                return;
            }
            negativeOnClickListener.onClick(mDialog.get(), DialogInterface.BUTTON_NEGATIVE);
        }
        else  if(view.getId() == R.id.positive_button) {

            // Checks run in a fixed order and the first failure shows a toast and keeps the dialog
            // open. For example, "12345" in both fields passes the match check but fails the
            // length check. "  abcdef " becomes "abcdef", which has length 6 and passes.
            if(TextUtils.isEmpty(getPwd().trim()))
            {
                ToastUtils.showToast(context  ,"密码不能为空");
                return;
            }

            if(TextUtils.isEmpty(getConfirmPwd().trim()))
            {
                ToastUtils.showToast(context  ,"确认密码不能为空");
                return;
            }

            if(! getPwd().trim().equals(getConfirmPwd().trim()))
            {
                ToastUtils.showToast(context  ,"两次输入的密码不一致");
                return;
            }

            if(getPwd().trim().length()<6)
            {
                ToastUtils.showToast(context  ,"密码长度必需6位或以上");
                return;
            }
            // Reached only when all four checks pass; the listener is then called after the dialog
            // closes.
            this.dismiss();

            if(positiveOnClickListener==null)
            {
                return;
            }
            positiveOnClickListener.onClick(mDialog.get(), DialogInterface.BUTTON_POSITIVE);
        }
    }


}
