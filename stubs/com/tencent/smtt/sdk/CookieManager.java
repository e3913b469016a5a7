/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): hands on to android.webkit.CookieManager. */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager sInstance;

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public void removeSessionCookies(final ValueCallback<Boolean> callback) {
        system().removeSessionCookies(callback == null ? null : new android.webkit.ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                callback.onReceiveValue(value);
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        system().removeSessionCookie();
    }

    public void flush() {
        system().flush();
    }
}
