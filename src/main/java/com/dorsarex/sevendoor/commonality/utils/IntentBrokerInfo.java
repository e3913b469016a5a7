/*
 * Opens the broker detail screen for a given broker id, using one lazily created, synchronized
 * singleton.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;

/**
 * 跳转到经纪人详情页
 */

public class IntentBrokerInfo {

    private IntentBrokerInfo() {
    }

    private static IntentBrokerInfo instance;

    public synchronized static IntentBrokerInfo getInstance() {
        if (instance == null) {
            instance = new IntentBrokerInfo();
        }
        return instance;
    }

    public void goBroker(Context context, String broker_uid){
        Intent mIntent = new Intent(context, BrokerDetialActivity.class);
        mIntent.putExtra("broker_uid", broker_uid);
        // An Activity context can start the screen within its own task. Any other context, such as
        // a service or the application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity fails.
        if (context instanceof Activity){
            context.startActivity(mIntent);
        }else{
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);  //如果是service里调用，必须加入new task标识
        }
    }
}
