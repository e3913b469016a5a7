package com.dorsarex.sevendoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

import com.tencent.smtt.sdk.WebView;

/**
 * A WebView that reports its scrolling to a ScrollInterface. It is an X5 WebView, so the layout
 * that MyHelpH5Activity (X5 WebView) and MyPlayH5Activity (MyWebView) share serves both.
 */
public class MyWebView extends WebView {

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollInterface mScrollInterface;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    /** A system chrome client, handed to the browser view inside. */
    public void setWebChromeClient(WebChromeClient client) {
        ((android.webkit.WebView) getView()).setWebChromeClient(client);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
