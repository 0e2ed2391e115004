package com.velrono.browsercore;

import android.webkit.CookieManager;

/** The browser's cookie store: cookies set here are the ones the WebViews send. */
public class CompactCookieManager {
    private static final CompactCookieManager sInstance = new CompactCookieManager();

    public static CompactCookieManager getInstance() {
        return sInstance;
    }

    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }
}
