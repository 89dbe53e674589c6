/*
 * Cookie storage contract that adds and looks up cookies per URL. It can also list every cookie,
 * remove one, or remove all; both removals return a boolean.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore
{
    public void add(HttpUrl uri, List<Cookie> cookie);

    public List<Cookie> get(HttpUrl uri);

    public List<Cookie> getCookies();

    public boolean remove(HttpUrl uri, Cookie cookie);

    public boolean removeAll();
}
