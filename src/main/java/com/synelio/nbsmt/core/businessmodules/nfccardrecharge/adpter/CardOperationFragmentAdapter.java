/*
 * Serves a fixed set of fragments to a view pager, taking each page's title from a parallel array
 * at the same index.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CardOperationFragmentAdapter extends FragmentPagerAdapter {

    private String[] titleStrings = new String[] {};
    private Fragment[] fragments = new Fragment[] {};

    public CardOperationFragmentAdapter(FragmentManager fm, String[] title, Fragment[] fragments) {
        super(fm);
        this.titleStrings = title;
        this.fragments = fragments;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleStrings[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragment array, so the title array needs at least as many
        // entries for getPageTitle to stay in bounds.
        return fragments.length;
    }
}
