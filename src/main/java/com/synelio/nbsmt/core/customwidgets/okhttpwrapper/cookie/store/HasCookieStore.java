/*
 * Implemented by components that expose the CookieStore holding their cookies.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.cookie.store;

public interface HasCookieStore
{
    public CookieStore getCookieStore();
}
