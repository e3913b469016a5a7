/*
 * Reads the active network from ConnectivityManager. isNetworkAvailable reports whether it is
 * connected, and getNetType sorts it into WIFI, MOBILE or NONE.
 */
package com.dorsarex.sevendoor.publish.activity.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具: whether a network is up, and of which kind.
 */
public class NetworkUtil {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    public static NetType getNetType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Every connected type other than Wi-Fi, ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no active network, so the callers return NONE or false
        // instead of failing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
