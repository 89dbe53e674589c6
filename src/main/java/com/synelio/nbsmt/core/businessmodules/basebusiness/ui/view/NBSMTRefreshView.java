/*
 * A pull-to-refresh header showing an arrow, a hint text and a progress spinner, driven through
 * the HeadView callbacks. The container calls progress while the user drags, loading when a
 * refresh starts and normal when it ends. normal is what restores the arrow and hides the spinner
 * after loading. getView returns this view, so the container displays this FrameLayout wrapping
 * the inflated layout.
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
import com.synelio.repository.base.component.pulltorefresh.view.HeadView;

public class NBSMTRefreshView extends FrameLayout implements HeadView {

    private TextView infotip;
    private ImageView arrow;
    private ProgressBar progressBar;

    public NBSMTRefreshView(Context context) {
        this(context, null);
    }

    public NBSMTRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBSMTRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context){
        // Inflated with no parent, so the layout root's own params are dropped, and addView gives
        // it FrameLayout's default match-parent params.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_smt_pulldownrefreshandpulluploadmore, null);
        addView(root);

        infotip = (TextView) root.findViewById(R.id.infotip);
        arrow = (ImageView) root.findViewById(R.id.arrow);
        progressBar = (ProgressBar) root.findViewById(R.id.progress);
    }

    @Override
    public void begin() {

    }

    @Override
    public void progress(float progress, float all) {
        // The arrow flips at 90% of all, while the text changes ten units short of all. With all =
        // 200, the arrow turns at 180, and "release to refresh" only appears at 190.
        if (progress / all >= 0.9f) {
            arrow.setRotation(180f);
        } else {
            arrow.setRotation(0f);
        }

        if (progress >= all - 10){
            // The hint reads "release to refresh" here and "pull down to refresh" otherwise.
            infotip.setText("松开刷新");
        }else {
            infotip.setText("下拉刷新");
        }
    }

    @Override
    public void loading() {
        // The spinner replaces the arrow and the hint reads "refreshing…" until normal swaps them
        // back.
        arrow.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        infotip.setText("正在刷新中...");
    }

    @Override
    public void finishing(float progress, float all) {

    }

    @Override
    public void normal() {
        arrow.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        infotip.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
