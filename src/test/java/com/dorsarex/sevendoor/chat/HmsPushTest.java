package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorsarex.sevendoor.chitchat.receiver.HMSPushReceiver;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 17: the declared HMS push receiver hands the token it is sent on to the chat client, and
 * reads an opened notification's message. */
@RunWith(RobolectricTestRunner.class)
public class HmsPushTest {

    @Test
    public void theTokenGoesToTheChatClient() throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, HMSPushReceiver.class);
        assertNotNull(app.getPackageManager().getReceiverInfo(receiver, 0));

        app.sendBroadcast(new Intent().setComponent(receiver).putExtra("token", "hms-token-0815"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hms-token-0815", ReflectionHelpers.getField(EMClient.getInstance(), "pushToken"));

        // an opened notification: its "pushMsg" items are read (a malformed "e" would throw here)
        new HMSPushReceiver().onReceive(app, new Intent().putExtra("event", "NOTIFICATION_OPENED")
                .putExtra("pushMsg", "[{\"t\":\"13800000202\",\"f\":\"13800000201\",\"m\":\"你好\","
                        + "\"e\":\"{\\\"from\\\":\\\"13800000201\\\",\\\"append\\\":{\\\"sd_chat_type\\\":\\\"11\\\"}}\"}]"));
    }
}
