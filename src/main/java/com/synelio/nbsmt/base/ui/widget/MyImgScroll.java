package com.synelio.nbsmt.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Advert carousel: pages through the given views on a timer, with a row of dots (one per page)
 * whose focused dot follows the page shown.
 */
public class MyImgScroll extends ViewPager {

    private final Handler handler = new Handler();
    private Runnable timer;

    public MyImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows views, turning the page every scrollMillis ms; after the last page the first follows
     * when loop is set, else the carousel stops there. Each dot is made from ovalLayoutId, its
     * ovalItemId view showing focusedId or normalId.
     */
    public void start(Activity activity, final List<View> views, final int scrollMillis, final LinearLayout ovalLayout,
                      int ovalLayoutId, final int ovalItemId, final int focusedId, final int normalId, final boolean loop) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        for (int i = 0; i < views.size(); i++) {
            LayoutInflater.from(activity).inflate(ovalLayoutId, ovalLayout);
        }
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                    ovalLayout.getChildAt(i).findViewById(ovalItemId)
                            .setBackgroundResource(i == position ? focusedId : normalId);
                }
            }
        });
        setCurrentItem(0);
        for (int i = 0; i < ovalLayout.getChildCount(); i++) {
            ovalLayout.getChildAt(i).findViewById(ovalItemId).setBackgroundResource(i == 0 ? focusedId : normalId);
        }
        timer = new Runnable() {
            @Override
            public void run() {
                int next = getCurrentItem() + 1;
                if (next < views.size() || loop) {
                    setCurrentItem(next % views.size());
                    handler.postDelayed(this, scrollMillis);
                }
            }
        };
        handler.postDelayed(timer, scrollMillis);
    }

    public void stopTimer() {
        if (timer != null) {
            handler.removeCallbacks(timer);
            timer = null;
        }
    }

    /**
     * Removes the dots of the last start.
     */
    public void removeAllOval(LinearLayout ovalLayout) {
        ovalLayout.removeAllViews();
    }
}
