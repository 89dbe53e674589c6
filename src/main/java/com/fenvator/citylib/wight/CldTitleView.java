/*
 * Compound title bar that inflates its toolbar layout into itself and applies the titleBar XML
 * attributes: title, right text and image, left image, background color and title color. One click
 * handler serves both sides. The left side finishes the hosting activity unless a left listener is
 * set; the right side does nothing without its listener. Setters adjust texts, colors, images and
 * visibility afterwards. On each side, showing the icon hides the image and showing the image
 * hides the icon.
 */
package com.fenvator.citylib.wight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvator.citylib.R;

public class CldTitleView extends LinearLayout implements View.OnClickListener {

    /**
     * Used for Glide loads and cast to Activity for the default back action, so that action needs
     * an Activity context.
     */
    private Context mContext;

    private TextView mTitle;

    protected TextView mRightTextView;

    private FreeIconView mRightIconView;

    private RelativeLayout rlRoot;
    private LinearLayout mRightLayout;
    protected ImageView mRightimageView;


    private FreeIconView mLeftIconArrow;
    private LinearLayout mLeftLayout;
    protected TextView mLeftTextView;
    protected ImageView mLeftImageView;


    /**
     * Passes null attributes, so every titleBar value below takes its default.
     */
    public CldTitleView(Context context) {
        this(context, null);
    }

    public CldTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        // Inflating with this view as root attaches the layout here, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.cld_title_toolbar, this);

        mTitle = (TextView) findViewById(R.id.title_textView);

        mRightTextView = (TextView) findViewById(R.id.right_textView);
        mRightimageView = (ImageView) findViewById(R.id.right_imageView);
        mRightIconView = (FreeIconView) findViewById(R.id.right_icon_arrow);

        mRightLayout = (LinearLayout) findViewById(R.id.right_layout);

        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        mLeftLayout=(LinearLayout)findViewById(R.id.left_layout);
        mLeftTextView=(TextView)findViewById(R.id.left_textView);
        mLeftIconArrow=(FreeIconView)findViewById(R.id.left_icon_arrow);
        mLeftImageView=(ImageView)findViewById(R.id.left_imageView);


        // Unset attributes read as null or 0. The TypedArray is recycled after the last read and
        // must not be touched afterwards.
        TypedArray typed = context.obtainStyledAttributes(attributeSet, R.styleable.titleBar);
        String title = typed.getString(R.styleable.titleBar_title);
        String rightText = typed.getString(R.styleable.titleBar_rightText);

        int rightImageResId = typed.getResourceId(R.styleable.titleBar_rightImageReId, 0);
        int leftImageResId = typed.getResourceId(R.styleable.titleBar_leftImageReId, 0);
        int viewbdColor = typed.getColor(R.styleable.titleBar_viewbg, 0);
        int textColor = typed.getColor(R.styleable.titleBar_textColor, 0);
        typed.recycle();
        if (TextUtils.isEmpty(title)){
            title="";
        }
        this.setTitle(title);
        this.mRightLayout.setOnClickListener(this);
        this.mLeftLayout.setOnClickListener(this);



        // The right text and image become visible only when their attribute is set. The left image
        // gets just its resource; its visibility stays as in the layout.
        this.mRightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        if (rightText != null && !rightText.isEmpty()) {
            this.mRightTextView.setText(rightText);
        }
        this.mRightimageView.setVisibility(rightImageResId != 0 ? VISIBLE : GONE);
        if (rightImageResId != 0) {
            this.mRightimageView.setImageResource(rightImageResId);
        }
        if (leftImageResId != 0) {
            this.mLeftImageView.setImageResource(leftImageResId);
        }
        this.mRightLayout.setOnClickListener(this);
        // A color of 0 is treated as unset and falls back to colorPrimary, so a fully transparent
        // 0 cannot be chosen here. The title color falls back to cllib_white the same way.
        this.rlRoot.setBackgroundColor(viewbdColor == 0 ? getResources().getColor(R.color.colorPrimary) : viewbdColor);
        this.mTitle.setTextColor(textColor == 0 ? getResources().getColor(R.color.cllib_white) : textColor);
    }

    public void setOnRightClickListener(OnRightClickListener onclick) {
        this.onRightClickListener = onclick;
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    @Override
    public void onClick(View v) {
        // Both areas share this handler, so the view id tells them apart.
        if (v.getId()==R.id.left_layout) {
            // Without a listener the back area closes the hosting activity
            if(onLeftClickListener==null){
                ((Activity)mContext).finish();
            }else{
                onLeftClickListener.onClick();
            }

        } else if (v.getId() == R.id.right_layout) {
            // A tap on the right area is ignored while no right listener is set.
            if (onRightClickListener == null) {
                return;
            }
            onRightClickListener.onClick();

        }
    }

    public void setTitle(String title) {
        this.mTitle.setText(title);
    }

    public void setViewBackgroundColor(int color) {
        this.rlRoot.setBackgroundColor(color);
    }

    public void setRightText(String rightText) {
        // Null or empty text clears the right text without changing its visibility.
        this.mRightTextView.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
    }

    public void setRightLayoutVisibility(int visibility) {
        this.mRightLayout.setVisibility(visibility);
    }

    public void setRightTextViewVisibility(int visibility) {
        this.mRightTextView.setVisibility(visibility);

    }

    /**
     * The icon and the image share the right side: showing the icon hides the image, while hiding
     * the icon leaves the image alone.
     */
    public void setRightIconViewVisibility(int visibility) {
        this.mRightIconView.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.mRightimageView.setVisibility(GONE);
        }
    }

    /**
     * Showing the image hides the right icon; other values leave the icon unchanged.
     */
    public void setRightImageViewVisibility(int visibility) {
        this.mRightimageView.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.mRightIconView.setVisibility(GONE);
        }
    }

    public void setRightImageViewResouse(int resouseid) {
        this.mRightimageView.setImageResource(resouseid);
    }

    /**
     * Loads the url into the right image with Glide, with the back drawable while loading and on
     * failure. A null or empty url keeps the current image.
     */
    public void setRightImageViewResouse(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.back)
                    .error(R.drawable.back)
                    .into(mRightimageView);
        }
    }


    public void setLeftLayoutVisibility(int visibility){
        this.mLeftLayout.setVisibility(visibility);
    }
    /**
     * Showing the left icon hides the left image; other values change only the icon.
     */
    public void setLeftIconViewVisibility(int visibility) {
        this.mLeftIconArrow.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.mLeftImageView.setVisibility(GONE);
        }
    }
    public void setLeftImageViewVisibility(int visibility) {
        this.mLeftImageView.setVisibility(visibility);
        if (visibility == VISIBLE) {
            this.mLeftIconArrow.setVisibility(GONE);
        }
    }
    public void setLeftTextViewVisibility(int visibility){
        this.mLeftTextView.setVisibility(visibility);
    }

    public void setLeftImageViewResouse(int resouseid) {
        this.mLeftImageView.setImageResource(resouseid);
    }

    /**
     * Same Glide load as the right side, but into the left image.
     */
    public void setLeftImageViewResouse(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.back)
                    .error(R.drawable.back)
                    .into(mLeftImageView);
        }
    }



    /**
     * Gives the title, both side texts and both icons one color.
     */
    public void settitleTextColor(int color){
        this.mTitle.setTextColor(color);
        this.mRightTextView.setTextColor(color);
        this.mLeftTextView.setTextColor(color);
        this.mLeftIconArrow.setIconColor(color);
        this.mRightIconView.setIconColor(color);
        this.mLeftIconArrow.setIconColor(color);
    }

    public interface OnRightClickListener {
        void onClick();
    }
    /**
     * Package-private and null until set; onClick checks it before each call.
     */
    OnRightClickListener onRightClickListener;

    public interface  OnLeftClickListener{
        void onClick();
    }
    /**
     * While null, a tap on the left area finishes the hosting activity.
     */
    OnLeftClickListener onLeftClickListener;


}
