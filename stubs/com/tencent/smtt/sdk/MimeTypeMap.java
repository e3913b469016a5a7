/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): hands on to android.webkit.MimeTypeMap. */
package com.tencent.smtt.sdk;

public class MimeTypeMap {
    public static String getFileExtensionFromUrl(String url) {
        return android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
    }
}
