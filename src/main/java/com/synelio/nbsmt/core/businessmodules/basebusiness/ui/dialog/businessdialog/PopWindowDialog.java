/*
 * Builds a notification popup on a Dialog that the back key and outside taps cannot cancel.
 * builder() inflates R.layout.dialog_notification, looks up its views, sets the width and wires
 * the close icon. It must run before any setter, because the view fields are assigned only there.
 * The setters fill in the image, title, content and button text and attach handlers. setType picks
 * which views are visible for a style code, and show and dismiss act only when the showing state
 * calls for it.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.businessdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

/**
 * @Description:通知弹窗的Dialog<br/>
 */
public class PopWindowDialog {

    private ImageView img_close_pop;
    private ImageView img_showpop, img_showpop2;
    private TextView tv_showpopTitle, tv_showpopContent;
    private TextView tv_showbutton;
    private Context context;
    private Window dialogWindow;
    private LinearLayout ll_showpop;
    private Dialog dialog;
    private final Display display;

    public PopWindowDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel paths off, the popup closes only through dismiss(). The close icon, the
        // button and the style C images call it.
        dialog.setCancelable(false);
        dialogWindow = dialog.getWindow();
    }

    public PopWindowDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_notification, null, false);

        // 获取自定义Dialog布局中的控件
        img_close_pop = (ImageView) view.findViewById(R.id.img_close_pop);
        img_showpop = (ImageView) view.findViewById(R.id.img_showpop);
        img_showpop2 = (ImageView) view.findViewById(R.id.img_showpop2);

        ll_showpop = (LinearLayout) view.findViewById(R.id.ll_showpop);

        tv_showpopTitle = (TextView) view.findViewById(R.id.tv_showpopTitle);
        tv_showpopContent = (TextView) view.findViewById(R.id.tv_showpopContent);
        tv_showbutton = (TextView) view.findViewById(R.id.tv_showbutton);

        dialog.setContentView(view);
        dialogWindow.setGravity(Gravity.CENTER);

        // The width is 80% of the display width, truncated to int: a 1080 px wide screen gives 864
        // px. The height wraps the content.
        LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_showpop.setLayoutParams(lp);

        img_close_pop.setOnClickListener(view1 -> dismiss());

        return this;
    }

    public PopWindowDialog setGravity(int gravity){
        dialogWindow.setGravity(gravity);
        return this;
    }

    public PopWindowDialog setImgShowPopResource(String imgShowPopResource){
        // The same URL goes into both image views, and setType leaves at most one of them visible
        // for any style. A null or empty URL leaves both unchanged.
        if(!NullStringVerifyUtil.isNullString(imgShowPopResource)) {
            Glide.with(context).load(imgShowPopResource).dontAnimate().into(img_showpop);
            Glide.with(context).load(imgShowPopResource).dontAnimate().into(img_showpop2);
        }
        return this;
    }

    public PopWindowDialog setTitle(String title) {
        tv_showpopTitle.setText(title);
        return this;
    }

    public PopWindowDialog setContent(String content){
        tv_showpopContent.setText(content);
        return this;
    }

    public PopWindowDialog setShowButton(final View.OnClickListener listener){

        // Dismisses before calling the listener. A null listener just closes the popup.
        tv_showbutton.setOnClickListener(view -> {
            dismiss();
            if(null != listener) listener.onClick(view);
        });

        return this;
    }

    public PopWindowDialog setCloseButton(final View.OnClickListener listener){
        // Replaces the handler set in builder(), so the close icon no longer dismisses the popup
        // by itself. A null listener makes the icon do nothing.
        img_close_pop.setOnClickListener(view -> {
            if(null != listener) listener.onClick(view);
        });

        return this;
    }

    public PopWindowDialog setShowImg(String style,final View.OnClickListener listener) {
        if ("C".equals(style)) {
            img_showpop2.setOnClickListener(v -> {
                dismiss();
                if(null != listener) listener.onClick(v);
            });
            img_showpop.setOnClickListener(v -> {
                dismiss();
                if(null != listener) listener.onClick(v);
            });
        }

        return this;
    }

    public PopWindowDialog setType(String supplyTitle,String style) {

        // Every view is made visible again first, so a repeated call starts from a known state.
        // The close icon is not reset, so once an unknown style hides it, it stays hidden.
        img_showpop.setVisibility(View.VISIBLE);
        img_showpop2.setVisibility(View.VISIBLE);
        tv_showbutton.setVisibility(View.VISIBLE);
        tv_showpopTitle.setVisibility(View.VISIBLE);
        tv_showpopContent.setVisibility(View.VISIBLE);

        tv_showbutton.setText(supplyTitle);
        // A hides the title and second image. B also hides the button. C keeps only the second
        // image and close icon. D hides both images. Any other value, including null, hides both
        // images and the close icon.
        if ("A".equals(style)) {//活动类型如果是A就隐藏标题
            tv_showpopTitle.setVisibility(View.GONE);
            img_showpop2.setVisibility(View.GONE);
        } else if ("B".equals(style)) {
            tv_showpopTitle.setVisibility(View.GONE);
            tv_showbutton.setVisibility(View.GONE);
            img_showpop2.setVisibility(View.GONE);
        }else if ("C".equals(style)) {
            tv_showpopTitle.setVisibility(View.GONE);
            tv_showpopContent.setVisibility(View.GONE);
            tv_showbutton.setVisibility(View.GONE);
            img_showpop.setVisibility(View.GONE);
        } else if ("D".equals(style)) {
            img_showpop.setVisibility(View.GONE);
            img_showpop2.setVisibility(View.GONE);
        } else {
            img_showpop.setVisibility(View.GONE);
            img_showpop2.setVisibility(View.GONE);
            img_close_pop.setVisibility(View.GONE);
        }

        return this;
    }

    public PopWindowDialog dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
