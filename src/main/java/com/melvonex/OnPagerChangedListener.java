package com.melvonex;

/**
 * Told which page a pager view now shows.
 */
public interface OnPagerChangedListener {

    void onPagerChanged(int position);
}
