/*
 * Opens another app by package name. It launches the app when ReadGoUtil reports it installed;
 * otherwise it opens the store listing through a market URI and shows a toast if no app can handle
 * that link.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.To;

public class OneDoorUtils {
    public static void gotoOne(Activity context) {
        PackageManager packageManager = context.getPackageManager();
        // The same package name is hard-coded in the check, in the launch intent lookup and in the
        // market URI, so all three must change together.
        if (ReadGoUtil.isHaveApp(context,"com.sevendoor.adoor.thefirstdoor")){
            context.startActivity(packageManager.getLaunchIntentForPackage("com.sevendoor.adoor.thefirstdoor"));
        }else {
            Uri uri = Uri.parse("market://details?id=com.sevendoor.adoor.thefirstdoor");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only the market branch is guarded. startActivity throws ActivityNotFoundException
            // when no installed app handles the market: scheme, and that is caught here instead of
            // crashing the caller.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                To.toast("前往失败");
                e.printStackTrace();
            }
        }
    }
}
