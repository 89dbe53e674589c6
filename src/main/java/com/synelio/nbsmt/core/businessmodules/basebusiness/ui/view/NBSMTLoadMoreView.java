/*
 * A FrameLayout that implements FooterView using the same arrow, hint and spinner layout as the
 * pull-down header. init inflates that layout and starts in the normal state. progress turns the
 * arrow and changes the hint from the drag distance. loading swaps the arrow for the spinner, and
 * normal swaps them back. begin and finishing do nothing, and getView hands out the view itself.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.view.FooterView;

/**
 * Pull-up load-more footer. It shares the header's layout: an arrow and hint text while dragging,
 * and a spinner while loading.
 */
public class NBSMTLoadMoreView extends FrameLayout implements FooterView {

    /**
     * Found in init and then only changed, never replaced.
     */
    private TextView infotip;
    private ImageView arrow;
    private ProgressBar progressBar;

    public NBSMTLoadMoreView(Context context) {
        this(context, null);
    }

    public NBSMTLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBSMTLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All three constructors end here, so the views exist before any FooterView method can be
        // called.
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added, so the root gets FrameLayout's default
        // match-parent params instead of its XML size.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_smt_pulldownrefreshandpulluploadmore, null);
        addView(root);

        infotip = (TextView) root.findViewById(R.id.infotip);
        arrow = (ImageView) root.findViewById(R.id.arrow);
        progressBar = (ProgressBar) root.findViewById(R.id.progress);
        // Sets the starting state: arrow shown, spinner hidden, pull-up hint.
        normal();
    }

    @Override
    public void begin() {

    }

    /**
     * The arrow and the hint use different thresholds. With all = 100, both change at 90, because
     * 90/100 ≥ 0.9 and 90 ≥ 100 - 10. With all = 200, the arrow flips at 180 but the hint changes
     * only at 190.
     */
    @Override
    public void progress(float progress, float all) {
        // The arrow points up while pulling and flips down once letting go would load more.
        if (progress / all >= 0.9f) {
            arrow.setRotation(0f);
        } else {
            arrow.setRotation(180f);
        }

        if (progress >= all - 10) {
            infotip.setText("松开加载更多");
        } else {
            infotip.setText("上拉加载更多");
        }
    }

    @Override
    public void loading() {
        // The arrow and spinner occupy the same spot, so only one is shown at a time.
        arrow.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        infotip.setText("正在加载中...");
    }

    @Override
    public void finishing(float progress, float all) {

    }

    @Override
    public void normal() {
        // Undoes loading(); calling it again after a load restores the dragging look.
        arrow.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        infotip.setText("上拉加载更多");
    }

    @Override
    public View getView() {
        // The footer is its own view, and no wrapper is created.
        return this;
    }
}
