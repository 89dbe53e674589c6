package com.melvonex.adPagerView;

/**
 * Told about touches on an ad pager, and asked how many pages it has.
 */
public interface OnADChangeListener {

    void onADTouchDown();

    void onADTouchMove();

    void onADTouchUp();

    int onADPagerCount();
}
