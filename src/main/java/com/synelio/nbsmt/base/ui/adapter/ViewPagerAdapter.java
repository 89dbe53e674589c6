/*
 * Pages a fixed list of prebuilt views through a ViewPager. Each page's view doubles as its key
 * object, so isViewFromObject can compare by identity. When the last page is created, its start
 * button is wired to the supplied ActionCallback.
 */
package com.synelio.nbsmt.base.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views = null;
    private ActionCallback startListener;

    public ViewPagerAdapter(List<View> inViews, ActionCallback actionCallback) {
        this.views = inViews;
        this.startListener = actionCallback;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        if (views != null)
            return views.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity check works because instantiateItem returns the very view it added.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1));
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(views.get(arg1), 0);
        //最后一页添加按钮监听
        if (arg1 == views.size() - 1) {
            // The search runs on the ViewPager rather than the page view, so it finds the first
            // attached view with this id.
            Button startBt = (Button) arg0.findViewById(R.id.iv_start_nbt);
            startBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A null callback makes the start button do nothing.
                    if (startListener != null) {
                        startListener.doSomething();
                    }
                }
            });
        }
        return views.get(arg1);
    }
}
