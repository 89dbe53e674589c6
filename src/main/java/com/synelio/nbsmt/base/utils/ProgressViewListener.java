package com.synelio.nbsmt.base.utils;

/**
 * A screen's progress view, which a web view shows while a page loads.
 */
public interface ProgressViewListener {

    void showProgressView();

    void dismissProgressView();
}
