/*
 * A banner pager with a row of dot indicators. addPagerView swaps in an adapter over the given
 * views and rebuilds one dot per view. Every page selection enables only the dot at that index,
 * records the index and forwards it to an optional OnPagerChangedListener. Touch callbacks
 * registered through setOnADChangeListener go straight to the inner MyViewPager. Until
 * addPagerView is called, the adapter wraps a null list and shows no pages.
 */
package com.melvonex.adPagerView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvonex.AdViewPagerAdapter;
import com.melvonex.OnPagerChangedListener;
import com.ztesoft.frameworklibrary.R;

import java.util.List;

public class AdPagerView extends LinearLayout implements ViewPager.OnPageChangeListener{
    private AdViewPagerAdapter adapter;
    private Context context;
    private LinearLayout dotsLayout;
    private int pagerViewIndex;
    private OnPagerChangedListener pageChangedListener;
    private MyViewPager viewPager;

    public AdPagerView(final Context context) {
        this(context, null);
    }

    public AdPagerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View rootView = LayoutInflater.from(context).inflate(R.layout.ad_pager_framework_layout,
                this, true);
        this.viewPager = ((MyViewPager) rootView.findViewById(R.id.ad_viewpager_view));
        // Starting with an empty adapter gives the pager an adapter from construction on.
        this.adapter = new AdViewPagerAdapter(null);

        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setOnPageChangeListener(this);
        this.dotsLayout = ((LinearLayout) rootView.findViewById(R.id.ad_dots_linearlayout));
        this.context = context;
    }

    /**
     * 添加轮播View
     * @param views
     */
    public void addPagerView(List<View> views) {
        // A null list is ignored, keeping the current pages, dots and index.
        if (views != null) {
            this.adapter = new AdViewPagerAdapter(views);
            this.viewPager.setAdapter(this.adapter);

            //轮播条目大小
            int numberOfView = views.size();
            // A single view gets no dots: the row is cleared and hidden, but it keeps its space
            // because it is INVISIBLE rather than GONE. An empty list falls into the other branch
            // and leaves an empty but visible row.
            if (numberOfView == 1) {
                this.dotsLayout.removeAllViews();
                this.dotsLayout.setVisibility(View.INVISIBLE);
            } else {
                ImageView[] views1 = new ImageView[numberOfView];
                final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                //初始化小圆点
                this.dotsLayout.removeAllViews();
                this.dotsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < numberOfView;i++) {
                    ImageView dotView= new ImageView(this.context);
                    dotView.setLayoutParams(layoutParams);
                    // The dot drawable's enabled state marks the current page. Dot 0 starts
                    // enabled and the rest disabled, and onPageSelected moves that state.
                    dotView.setBackgroundResource(R.drawable.dot_img_bg);
                    views1[i] = dotView;
                    this.dotsLayout.addView(views1[i], layoutParams);
                    if (i == 0) {
                        views1[i].setEnabled(true);
                    } else {
                        views1[i].setEnabled(false);
                    }
                }
            }
            // The stored index is reset; setting the new adapter also returns the pager to its first page.
            this.pagerViewIndex = 0;
        }
    }

    /**
     * Returns the last position reported through onPageSelected, or 0 after addPagerView.
     */
    public int getPagerViewIndex() {
        return this.pagerViewIndex;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With one page or none there are no dot children, so only the index and the listener are
        // updated.
        int numberOfDot = this.dotsLayout.getChildCount();
        for (int i = 0; i < numberOfDot; i++) {
            View view = this.dotsLayout.getChildAt(i);
            if (i == position) {
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
            }
        }
        this.pagerViewIndex = position;
        if (this.pageChangedListener != null) {
            this.pageChangedListener.onPagerChanged(position);
        }
    }

    public void setCurrentItem(int item) {
        this.viewPager.setCurrentItem(item);
    }

    public void setOnADChangeListener(OnADChangeListener listener) {
        this.viewPager.setOnADChangeListener(listener);
    }

    public void setPageChangedListener(OnPagerChangedListener pageChangedListener) {
        this.pageChangedListener = pageChangedListener;
    }
}
