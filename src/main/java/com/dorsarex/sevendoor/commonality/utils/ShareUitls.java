package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

/**
 * 抽出来的友盟回调;
 */

public class ShareUitls {
    private static ShareUitls instance;


    /**
     * Lazily created shared instance.
     */
    public synchronized static ShareUitls getInstance() {
        if (instance == null) {
            instance = new ShareUitls();
        }
        return instance;
    }

    private Context mContext;

    /**
     * 友盟返回接口 在onActivityResult中调用
     */
    public void umengback(Context mContext, int requestCode, int resultCode, Intent data) {
        // The singleton keeps the application Context of the last Context passed in.
        this.mContext = mContext.getApplicationContext();
        // This must be called from the host Activity's onActivityResult, or share/login results
        // are not delivered to UMShareAPI.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);

    }


}
