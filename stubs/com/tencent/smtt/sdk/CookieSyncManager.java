/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): sync() writes the cookies through
 * android.webkit.CookieManager.flush(). */
package com.tencent.smtt.sdk;

public class CookieSyncManager {
    private static CookieSyncManager sInstance;

    public static synchronized CookieSyncManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
