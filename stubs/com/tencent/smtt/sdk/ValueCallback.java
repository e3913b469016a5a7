/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): receives a value from the page
 * (script results, chosen files), like android.webkit.ValueCallback. */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
