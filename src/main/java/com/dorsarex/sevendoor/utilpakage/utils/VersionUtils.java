package com.dorsarex.sevendoor.utilpakage.utils;

import android.content.pm.PackageManager;

import com.dorsarex.sevendoor.MyApplication;

/**
 * The installed app's version.
 */
public class VersionUtils {

    /** The versionCode of this app, or 0 when the package manager does not know it. */
    public static int getVersionCode() {
        try {
            return MyApplication.context.getPackageManager()
                    .getPackageInfo(MyApplication.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
