/* Stand-in for the instant-messaging UI kit (com.hyphenate.easeui): tells the user about new
 * messages with a status-bar notification (sender and the message's digest). */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseNotifier {
    private static final String CHANNEL = "chat_messages";
    private static final int NOTIFY_ID = 0x1e45;
    private Context appContext;
    private int newCount;

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Shows one notification for the newest of the messages, counting all since the last reset. */
    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Unlike the kit's notifier, which also plays a tone or vibrates for new messages, this
        // stub only counts them and posts or updates a single status-bar notification.
        newCount += messages.size();
        if (appContext == null) {
            return;
        }
        EMMessage last = messages.get(messages.size() - 1);
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(appContext, CHANNEL);
        } else {
            b = new Notification.Builder(appContext);
        }
        b.setSmallIcon(appContext.getApplicationInfo().icon != 0 ? appContext.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(last.getFrom())
                .setContentText(EaseCommonUtils.getMessageDigest(last, appContext))
                .setNumber(newCount)
                .setAutoCancel(true);
        nm.notify(NOTIFY_ID, b.build());
    }

    /** Clears the notification and the count. */
    public synchronized void reset() {
        newCount = 0;
        if (appContext != null) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(NOTIFY_ID);
            }
        }
    }
}
