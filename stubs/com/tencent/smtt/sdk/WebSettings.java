/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt): the settings of a stand-in WebView,
 * each call handed on to the android.webkit.WebSettings of the system WebView inside it. */
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    /**
     * Has fewer values than the X5 enum, which also has NORMAL; setLayoutAlgorithm maps each value
     * by name onto the android.webkit value.
     */
    public enum LayoutAlgorithm { SINGLE_COLUMN, NARROW_COLUMNS }

    /**
     * Only ON, where X5, like android.webkit, also has ON_DEMAND and OFF.
     */
    public enum PluginState { ON }

    /**
     * Only HIGH, where X5 also has NORMAL and LOW.
     */
    public enum RenderPriority { HIGH }

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        mSettings.setJavaScriptEnabled(flag);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        mSettings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        mSettings.setDomStorageEnabled(flag);
    }

    public void setDatabaseEnabled(boolean flag) {
        mSettings.setDatabaseEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        mSettings.setGeolocationEnabled(flag);
    }

    public void setAppCacheEnabled(boolean flag) {
        mSettings.setAppCacheEnabled(flag);
    }

    public void setAppCachePath(String path) {
        mSettings.setAppCachePath(path);
    }

    public void setCacheMode(int mode) {
        mSettings.setCacheMode(mode);
    }

    public void setBlockNetworkImage(boolean flag) {
        mSettings.setBlockNetworkImage(flag);
    }

    public void setSupportZoom(boolean flag) {
        mSettings.setSupportZoom(flag);
    }

    public void setBuiltInZoomControls(boolean flag) {
        mSettings.setBuiltInZoomControls(flag);
    }

    public void setDisplayZoomControls(boolean flag) {
        mSettings.setDisplayZoomControls(flag);
    }

    public void setUseWideViewPort(boolean flag) {
        mSettings.setUseWideViewPort(flag);
    }

    public void setLoadWithOverviewMode(boolean flag) {
        mSettings.setLoadWithOverviewMode(flag);
    }

    public void setSaveFormData(boolean flag) {
        mSettings.setSaveFormData(flag);
    }

    public void setSavePassword(boolean flag) {
        mSettings.setSavePassword(flag);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        mSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setPluginState(PluginState state) {
        mSettings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }

    public void setPluginState(android.webkit.WebSettings.PluginState state) {
        mSettings.setPluginState(state);
    }

    public void setRenderPriority(android.webkit.WebSettings.RenderPriority priority) {
        mSettings.setRenderPriority(priority);
    }

    public void setRenderPriority(RenderPriority priority) {
        mSettings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }
}
