/*
 * Serves a fixed, caller-supplied array of fragments to a pager, one page per element, with no
 * page titles.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TradeRecordFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Replaced by the constructor's array; getItem indexes it directly, so positions must lie in
     * 0..length-1.
     */
    private Fragment[] fragments=new Fragment[0];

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
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
