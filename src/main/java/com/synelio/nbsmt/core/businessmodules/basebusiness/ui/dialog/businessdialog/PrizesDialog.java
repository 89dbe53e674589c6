/*
 * A prize popup built on AbstractBaseDialog. createDialogView inflates
 * R.layout.layout_prizesdialog, and the close icon dismisses the dialog. A tap on the prize image
 * calls the ClickListener and then dismisses. setPrizesImage sets the picture as the image view's
 * background.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.businessdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synelio.nbsmt.R;

public class PrizesDialog extends AbstractBaseDialog<PrizesDialog> {

    /**
     * prizesImage and prizesClose are assigned in createDialogView during the super constructor.
     * These fields have no initializers, which would run after super() and overwrite those values.
     */
    private ImageView prizesImage;

    private ImageView prizesClose;

    private ClickListener clickListener;

    public PrizesDialog(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout createDialogView(Context context) {
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_prizesdialog,null);
        prizesImage = (ImageView) dialogView.findViewById(R.id.prizesImage);
        prizesClose = (ImageView) dialogView.findViewById(R.id.prizesClose);

        prizesClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidde();
            }
        });

        prizesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, a tap on the prize image does nothing and does not close the
                // dialog.
                if(clickListener!=null){
                    clickListener.onClick();
                    hidde();
                }
            }
        });

        return dialogView;
    }

    public PrizesDialog setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
        return this;
    }

    public LinearLayout getDialogView() {
        return dialogView;
    }

    /**
     * 设置奖品图片
     */
    public PrizesDialog setPrizesImage(int resId) {
        prizesImage.setBackgroundResource(resId);
        return this;
    }

    public interface ClickListener{
        void onClick();
    }

    @Override
    public void hidde() {
        // Works like the base hidde, except that any exception from dismiss is caught and printed
        // instead of thrown.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
