/*
 * A two-option toggle that inflates a layout holding a radio group with two radio buttons and adds
 * it as its only child. It exposes the pair as a left and a right choice. Callers set texts,
 * backgrounds and padding on both buttons. They read which button the group has checked through
 * getSelectedIndex. A TabClickListener registered through setOnClick is reached from the group's
 * check-change callback, which calls leftOnClick or rightOnClick with a fixed position.
 */
package com.dalmebex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ztesoft.frameworklibrary.R;

public class TabMenu extends LinearLayout {
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private View rootView;
    private Context context;
    private RadioGroup radioGroup;
    private LayoutParams layoutParams;

    public TabMenu(Context context) {
        super(context);
        // The context is stored before initViews runs because inflation in initViews reads it; the
        // same order holds in all three constructors.
        this.context = context;
        initViews();
    }

    public TabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the layout root's own size attributes are not applied; the
        // explicit wrap-content params below give it a size before it is added.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.view_mychoose, null);
        this.radioButton1 = ((RadioButton) this.rootView.findViewById(R.id.mychoose_radioButton1));
        this.radioButton2 = ((RadioButton) this.rootView.findViewById(R.id.mychoose_radioButton2));
        this.radioGroup = ((RadioGroup) this.rootView.findViewById(R.id.mychoose_radioGroup));
        this.layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.rootView.setLayoutParams(this.layoutParams);
        setLayoutParams(this.layoutParams);
        addView(this.rootView);
    }

    /**
     * Maps the checked button id to 0 for the first button and 1 for the second. When nothing is
     * checked (id -1) or any other id comes back, the result stays 0, the same as for the first
     * button.
     */
    public int getSelectedIndex() {
        int count = 0;
        int id = this.radioGroup.getCheckedRadioButtonId();
        if (id == R.id.mychoose_radioButton1) {
            count = 0;
        } else if (id == R.id.mychoose_radioButton2) {
            count = 1;
        }
        return count;
    }

    public void setBackgroundImg(int resId) {
        this.radioButton1.setBackgroundResource(resId);
        this.radioButton2.setBackgroundResource(resId);
    }

    public void setBackgroundImg(int left, int right) {
        this.radioButton1.setBackgroundResource(left);
        this.radioButton2.setBackgroundResource(right);
    }

    /**
     * Changes the selected state, not the checked state, so it affects selector-driven drawables
     * but leaves the group's checked id, getSelectedIndex and any listener untouched.
     */
    public void setChoose(boolean leftCheck) {
        this.radioButton1.setSelected(leftCheck);
        this.radioButton2.setSelected(!leftCheck);
    }

    /**
     * Replaces any earlier check-change listener on the group. The position is captured once and
     * passed back unchanged on every callback, and a null listener makes the callback do nothing.
     */
    public void setOnClick(final TabClickListener listener, final int position) {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mychoose_radioButton1) {
                    if (listener != null) {
                        listener.leftOnClick(position);
                    }
                } else if ((checkedId == R.id.mychoose_radioButton2) && (listener != null)) {
                    listener.rightOnClick(position);
                }
            }
        });
    }

    public void setTextPadding() {
        // Padding is in pixels: the first button gets 32 left and right, the second 20, and both
        // get 10 top and bottom.
        this.radioButton1.setPadding(32,10,32,10);
        this.radioButton2.setPadding(20,10,20,10);
    }

    public void setTexts(String left, String right) {
        this.radioButton1.setText(left);
        this.radioButton2.setText(right);
    }

    /**
     * Receives the position given to setOnClick; leftOnClick fires when the first button becomes
     * checked, rightOnClick when the second does.
     */
    public static abstract interface TabClickListener {
        public abstract void leftOnClick(int postion);
        public abstract void rightOnClick(int postion);
    }

}
