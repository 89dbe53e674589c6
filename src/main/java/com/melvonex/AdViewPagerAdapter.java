/*
 * Serves a caller-supplied list of ready-made views as ViewPager pages, one page per list element,
 * using each view itself as its page object.
 */
package com.melvonex;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter {

	private List<View> views = null;

	public AdViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	/**
	 * Removes by position from the list, so the list must still hold the same view at that index
	 * when the pager destroys the page.
	 */
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	public int getCount() {
		// A null list, as AdPagerView passes before any pages are set, yields zero pages.
		return views != null ? views.size() : 0;
	}

	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.views.get(position), 0);
		return this.views.get(position);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void setPagerViews(List<View> views) {
		this.views = views;
	}
}
