/*
 * Shows a list of data as swipeable pages, each built by a fresh holder from the creator, with a
 * row of dots marking the current page. setPages installs a private PagerAdapter and moves to the
 * start item; with looping on, the adapter reports LOOP_COPIES times the data count and maps every
 * pager position back to a data index by modulo. Autoplay is a Runnable on the main-thread handler
 * that advances one page and reposts itself while isPlaying holds; start, pause, touches and
 * window attach and detach add or remove it. Pager events reach the registered listeners except
 * while setPages moves to the start item, but the dots always follow.
 */
package com.synelio.repository.base.component.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.synelio.repository.base.component.banner.holder.MZHolderCreator;
import com.synelio.repository.base.component.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages the views made by its holders in a ViewPager. With looping on, the pager
 * holds many copies of the pages so it can keep moving forward, and autoplay turns to the next
 * page every few seconds. Page change listeners get the pager position; click listeners get the
 * position in the data list.
 */
public class MZBannerView extends FrameLayout {

    /** Copies of the page list the pager holds when looping. */
    private static final int LOOP_COPIES = 500;
    /**
     * Milliseconds between autoplay steps; also the wait after start and after a finger lifts.
     */
    private static final int AUTOPLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    /**
     * Main-looper handler, so autoplay steps run on the UI thread where the pager is changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<?> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> holderCreator;
    private boolean canLoop = true;
    private boolean isPlaying = false;
    private BannerPageClickListener bannerPageClickListener;
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    /**
     * True only inside setPages, to keep its jump to the start item from reaching the page change
     * listeners.
     */
    private boolean settingPages = false;

    private final Runnable autoplayRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the chain; with looping off or fewer than two
            // pages there is nothing to turn to.
            if (!isPlaying || !canLoop || datas.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Past the last copy the pager jumps back to the start item without animation, and
            // that item shows the first data item; otherwise it scrolls one page.
            if (next >= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(getStartItem(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            // Reposting on each run keeps autoplay going until pause, a touch or detaching removes
            // it.
            handler.postDelayed(this, AUTOPLAY_DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The dots sit at the bottom centre over the pager, 8 dp above the edge.
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp2px(8);
        addView(indicatorContainer, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!settingPages) {
                    for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots follow every selection, including the jumps made by setPages and
                // autoplay.
                updateIndicator(position);
                if (!settingPages) {
                    for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageSelected(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!settingPages) {
                    for (ViewPager.OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        });
    }

    /**
     * Shows datas, one page each, with views from the holders creator gives.
     */
    public <T> void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // null is treated as no pages.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.holderCreator = creator;
        // The dots are rebuilt for the new count before the adapter is set, so updateIndicator
        // below colours the right number of dots.
        buildIndicator();
        // Moving to the start page is not reported to the page change listeners: the caller's
        // own indicator may not exist yet.
        settingPages = true;
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(getStartItem(), false);
        settingPages = false;
        // Called directly because the pager reports a selection only when the item changes, so a
        // start item of 0 would leave the dots uncoloured.
        updateIndicator(viewPager.getCurrentItem());
        // Restarts the autoplay delay for the new pages.
        if (isPlaying) {
            start();
        }
    }

    /**
     * Turns looping and autoplay on or off. Call before setPages.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        this.bannerPageClickListener = bannerPageClickListener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /**
     * Starts (or restarts) autoplay.
     */
    public void start() {
        isPlaying = true;
        // Removing first keeps at most one pending step, so repeated start calls do not speed
        // autoplay up.
        handler.removeCallbacks(autoplayRunnable);
        handler.postDelayed(autoplayRunnable, AUTOPLAY_DELAY);
    }

    /**
     * Stops autoplay until the next start.
     */
    public void pause() {
        isPlaying = false;
        handler.removeCallbacks(autoplayRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds autoplay back until it is lifted.
        if (isPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // The pending step is dropped while the finger is down; lifting the finger
                // schedules a fresh full delay.
                handler.removeCallbacks(autoplayRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(autoplayRunnable);
                handler.postDelayed(autoplayRunnable, AUTOPLAY_DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // isPlaying is kept, so onAttachedToWindow restarts autoplay when the view comes back.
        handler.removeCallbacks(autoplayRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying) {
            start();
        }
    }

    private int getStartItem() {
        if (!canLoop || datas.isEmpty()) {
            return 0;
        }
        // The middle of the copies, and a multiple of the data count, so it shows data item 0 with
        // room to swipe both ways: 3 pages give item 750 of 1500, and 750 % 3 = 0.
        return datas.size() * (LOOP_COPIES / 2);
    }

    private void buildIndicator() {
        indicatorContainer.removeAllViews();
        // A single page or none gets no dots, and updateIndicator then has no children to colour.
        if (datas.size() < 2) {
            return;
        }
        // Dots are 6 dp with 3 dp on each side; updateIndicator sets their colours.
        int size = dp2px(6);
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorContainer.addView(dot, params);
        }
    }

    private void updateIndicator(int pagerPosition) {
        int count = indicatorContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The pager position is folded to a data index: with 3 dots, position 751 lights dot 1
            // and the rest are half-transparent white. The loop runs only when count is above 0,
            // so the modulo never divides by zero.
            dot.setColor(i == pagerPosition % count ? Color.WHITE : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told which page was clicked, as a position in the data list.
     */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // An empty list gives 0, so instantiateItem is never asked for a page and never takes
            // a modulo by zero.
            return canLoop ? datas.size() * LOOP_COPIES : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the page view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Every copy maps back to its data index; for example, position 752 with 3 items is
            // item 2.
            final int realPosition = position % datas.size();
            // A new holder and a new view for each page; pages are not reused after destroyItem.
            MZViewHolder holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, datas.get(realPosition));
            view.setOnClickListener(v -> {
                if (bannerPageClickListener != null) {
                    // Clicks report the data index, not the pager position.
                    bannerPageClickListener.onPageClick(v, realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager is dropping.
            container.removeView((View) object);
        }
    }
}
