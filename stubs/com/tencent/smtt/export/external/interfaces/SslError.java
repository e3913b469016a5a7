/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the certificate error handed to
 * WebViewClient.onReceivedSslError, taken from android.webkit's own error. */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();
}
