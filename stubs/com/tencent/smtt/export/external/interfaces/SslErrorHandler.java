/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): answers a certificate error by
 * handing proceed/cancel on to android.webkit.SslErrorHandler. */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
