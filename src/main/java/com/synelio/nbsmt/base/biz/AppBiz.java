package com.synelio.nbsmt.base.biz;

/**
 * The splash screen's business helper; the screen keeps a field of it and calls nothing on it.
 */
public class AppBiz {
}
