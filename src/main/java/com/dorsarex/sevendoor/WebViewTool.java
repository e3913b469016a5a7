/*
 * Keeps one process-wide cache of MyWebView instances keyed by URL, so a page's view can be stored
 * and found again later. The single instance is created by the holder class the first time
 * getInstance is called, and all callers share its plain HashMap.
 */
package com.dorsarex.sevendoor;

import android.view.ViewGroup;

import com.dorsarex.sevendoor.home.message.MyWebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebViewTool {
    private Map<String,MyWebView> webViews = new HashMap<String,MyWebView>();

    private WebViewTool(){}
    private static class LazyHolder {
        private static final WebViewTool INSTANCE = new WebViewTool();
    }
    public static final WebViewTool getInstance() {
        return LazyHolder.INSTANCE;
    }


    /**
     * Returns the live map, not a copy, so changes made through it affect the cache.
     */
    public Map<String,MyWebView> getWebViews(){
        return webViews;
    }
    /**
     * A second view put under the same URL replaces the first one without destroying it.
     */
    public void putWebView(String url,MyWebView webView){
        webViews.put(url,webView);
    }
    /**
     * Returns null when no view is stored for the URL.
     */
    public MyWebView getWebView(String url){
        MyWebView webView = webViews.get(url);
        if (webView!=null){
            return webView;
        }
        return null;
    }

    /**
     * 销毁所有缓存的webView
     */
    public void destoryAll(){
        // Removes through the iterator to avoid a ConcurrentModificationException. Views are
        // stopped, destroyed and dropped from the cache.
        Iterator<Map.Entry<String,MyWebView>> iterator = webViews.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,MyWebView> entry = iterator.next();
            MyWebView webView = entry.getValue();
            webView.stopLoading();
            webView.destroy();
            iterator.remove();
        }
    }
    /**
     * Detaches the view from its parent layout but leaves it in the cache and does not destroy it.
     */
    public void removeWebView(MyWebView webView){
        if (webView!=null){
            ((ViewGroup)webView.getParent()).removeView(webView);
        }
    }

}
