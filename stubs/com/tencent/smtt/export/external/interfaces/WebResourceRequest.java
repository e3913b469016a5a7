/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the navigation request handed to
 * WebViewClient.shouldOverrideUrlLoading, taken from android.webkit.WebResourceRequest. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
