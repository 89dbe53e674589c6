/*
 * A pager with a row of tabs under it, kept in step both ways. Tapping a tab moves the pager to
 * that tab's index. Each page selection marks the matching tab selected and forwards the index to
 * an OnPagerChangedListener. setView must be called to supply pages and tabs, and it finishes by
 * selecting index 0. Tab i is paired with page i only by their order in the two lists.
 */
package com.melvonex;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ztesoft.frameworklibrary.R;

import java.util.List;

public class BaseViewPagerTabView extends LinearLayout
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private OnPagerChangedListener listener;
    // 上层分割线
    private View divider;
    //上层分割线布局
    private LinearLayout dividerLayout;
    //底部选项卡布局
    private LinearLayout tabLayout;

    public BaseViewPagerTabView(Context context) {
        this(context, null);
    }

    public BaseViewPagerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化View
        View tabView = LayoutInflater.from(context).inflate(R.layout.base_view_pager_tab_layout,
                this, true);
        this.divider = tabView.findViewById(R.id.divider_view);
        this.dividerLayout = (LinearLayout) tabView.findViewById(R.id.divider_ll);
        this.tabLayout = ((LinearLayout) tabView.findViewById(R.id.tab_ll));
        this.viewPager = ((ViewPager) tabView.findViewById(R.id.viewpager_view));

        // Registering itself here means swipes as well as tab taps reach onPageSelected.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Marks only the child at position selected; a position outside the child range leaves every
     * tab unselected.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < this.tabLayout.getChildCount(); i++) {
            if (i == position) {
                this.tabLayout.getChildAt(position).setSelected(true);
            } else {
                this.tabLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    private void dispatchPageChanged(int position) {
        if (listener != null) {
            listener.onPagerChanged(position);
        }
    }

    public void hideDividerView() {
        this.divider.setVisibility(View.GONE);
        this.dividerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores taps on the already selected tab. Otherwise it finds the tapped view's index among
     * the tabs and lets the resulting page change drive tab selection and the listener through
     * onPageSelected.
     */
    public void onClick(View view) {
        if (!view.isSelected()) {
            for (int i = 0; i < this.tabLayout.getChildCount(); i++) {
                if (this.tabLayout.getChildAt(i) == view) {
                    this.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
        dispatchPageChanged(position);
    }

    /**
     * Only notifies the listener; it neither moves the pager nor changes tab selection.
     */
    public void selectByIndex(int index) {
        dispatchPageChanged(index);
    }

    /**
     * 初始化
     * @param pagerView
     * @param tabView
     * @param listener
     */
    public void setView(List<View> pagerView, List<View> tabView, OnPagerChangedListener listener) {
        this.viewPager.removeAllViews();
        if (pagerView != null) {
            this.viewPager.setAdapter(new AdViewPagerAdapter(pagerView));
        }
        //底部样式布局
        if (tabView != null) {
            for (View view:tabView) {
                // Width 0 with weight 1 splits the row equally, e.g. four tabs take a quarter
                // each.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1.0F;
                this.tabLayout.addView(view, layoutParams);
                view.setOnClickListener(this);
            }
        }
        // A null listener keeps any listener set earlier instead of clearing it.
        if (listener != null) {
            this.listener = listener;
        }
        this.viewPager.setCurrentItem(0);
        // The listener call and tab update are made directly so that index 0 is reported and
        // highlighted even when no page-change event fires.
        selectByIndex(0);
        updateTabSelection(0);
    }

}
