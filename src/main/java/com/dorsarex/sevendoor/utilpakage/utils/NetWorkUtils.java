package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetWorkUtils {

    /** True when a network is connected. */
    public static boolean isConnectedByState(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile" and so on (lower case, as SkinActivity compares it), or "" without a network. */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null ? "" : info.getTypeName().toLowerCase(java.util.Locale.US);
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
