/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the page's title, progress and file
 * chooser callbacks of a stand-in WebView; WebView adapts an android.webkit.WebChromeClient onto it. */
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    /** What the page asks of the file chooser; handed on from android.webkit. */
    public static abstract class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** The chooser call of older pages; by default nothing is chosen. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    /** false: this client does not show a chooser. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return false;
    }
}
