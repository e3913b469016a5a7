/* Stand-in for the Umeng share SDK (com.umeng.socialize): the stand-in ShareAction starts no other
 * app, so no activity result ever belongs to a share and onActivityResult has nothing to finish. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
