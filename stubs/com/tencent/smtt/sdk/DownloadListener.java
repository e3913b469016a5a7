/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): told when the page starts a
 * download, like android.webkit.DownloadListener. */
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength);
}
