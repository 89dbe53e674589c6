/*
 * A pager adapter that serves a fixed array of fragments, each with a page title at the same
 * position.
 */
package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CardOperationFragmentAdapter extends FragmentPagerAdapter {

	private String[] titles = new String[0];
	private Fragment[] fragments = new Fragment[0];
	
	public CardOperationFragmentAdapter(FragmentManager fm,String[] titleStrings, Fragment[] fragments) {
		super(fm);
		// The titles array needs at least as many entries as fragments, because getPageTitle
		// indexes it with every position up to getCount() - 1.
		this.titles = titleStrings;
		this.fragments = fragments;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

}
