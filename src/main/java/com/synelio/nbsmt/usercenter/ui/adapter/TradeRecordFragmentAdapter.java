/*
 * Hands a pager the fragments of a fixed array by position, with the page count equal to the array
 * length and no page titles.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TradeRecordFragmentAdapter extends FragmentPagerAdapter {

	private Fragment[] fragments = {};

	public TradeRecordFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		// The pager requests positions from 0 to getCount() minus one, which stay within the
		// array.
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}
}
