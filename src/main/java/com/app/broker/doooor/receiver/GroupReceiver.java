/*
 * A broadcast receiver whose onReceive returns at once, doing nothing with the context or intent.
 */
package com.app.broker.doooor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GroupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
