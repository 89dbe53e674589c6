package com.melvonex;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class AdViewPagerAdapter extends PagerAdapter {

	private List<View> views = null;

	public AdViewPagerAdapter(List<View> paramList) {
		this.views = paramList;
	}

	/**
	 * Uses the View-based PagerAdapter callbacks; the container is always a ViewPager.
	 */
	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager) paramView).removeView(views.get(paramInt));
	}

	public int getCount() {
		// A null list counts as zero pages.
		return views != null ? views.size() : 0;
	}

	/**
	 * The page view itself is the key, which matches the identity check in isViewFromObject.
	 */
	public Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView((View) this.views.get(paramInt), 0);
		return this.views.get(paramInt);
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	/**
	 * Callers must call notifyDataSetChanged afterwards so the pager picks up the new list.
	 */
	public void setPagerViews(List<View> paramList) {
		this.views = paramList;
	}
}
