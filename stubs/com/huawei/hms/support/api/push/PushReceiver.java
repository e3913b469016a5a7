/* Stand-in for Huawei HMS push (com.huawei.hms.support.api.push): no HMS service runs here; this
 * BroadcastReceiver hands a broadcast on to the callbacks a subclass overrides: extra "token" ->
 * onToken, extra "event" (an Event name) -> onEvent, each with the broadcast's extras. */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_EVENT = "event";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey(EXTRA_TOKEN)) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        }
        String event = extras.getString(EXTRA_EVENT);
        if (event != null) {
            onEvent(context, Event.valueOf(event), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
