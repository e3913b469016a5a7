package com.dorsarex.sevendoor.chitchat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings kept on this device.
 */
public class DemoModel {
    private static final String PREFS = "chat_settings";
    private static final String KEY_MSG_NOTIFICATION = "setting_msg_notification";
    private final SharedPreferences mPrefs;

    public DemoModel(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether new messages raise a notification (on unless switched off). */
    public boolean getSettingMsgNotification() {
        return mPrefs.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean enabled) {
        mPrefs.edit().putBoolean(KEY_MSG_NOTIFICATION, enabled).apply();
    }
}
