package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;
import com.dorsarex.sevendoor.home.broadcast.activity.BroadcastMenuActivity;
import com.dorsarex.sevendoor.home.broadcast.activity.LittleBroadcastActivity;
import com.dorsarex.sevendoor.home.broadcast.fragment.BroadcastChatFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Job 13: the voice broadcast channel (LittleBroadcastActivity, started by its intent): a
 * recorded voice message is sent into the channel, its file uploaded (OSS stand-in) and reported
 * to the server (sendVoiceMessage), whose broadcast id (each message its own) and tip the message
 * then carries; a long press on it opens the message menu, whose delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    @Test
    public void aVoiceMessageIsBroadcast() throws Exception {
        Ui.loggedInMain("13800005454");
        // The system's part: the channel's player service binds as on a device.
        Intent service = new Intent(RuntimeEnvironment.getApplication(), BroadcastService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
                service.getComponent(), Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        FragmentActivity channel = Ui.open(LittleBroadcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LittleBroadcastActivity.class).putExtra("is_say_hello", true));
        Fragment chat = channel.getSupportFragmentManager().getFragments().get(0);
        assertTrue(chat instanceof BroadcastChatFragment);

        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broadcast_voice.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[] {'#', '!', 'A', 'M', 'R', '\n', 0, 0, 0, 0});
        }
        // What the voice recorder's release does with the recording, twice.
        Method send = BroadcastChatFragment.class.getDeclaredMethod("sendVoiceMessage", String.class, int.class);
        send.setAccessible(true);
        send.invoke(chat, voice.getAbsolutePath(), 3);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("broadcast");
        assertTrue(Idle.until(() -> conversation.getLastMessage().getIntAttribute("broadcast_id", 0) > 0));
        EMMessage first = conversation.getLastMessage();
        send.invoke(chat, voice.getAbsolutePath(), 5);
        assertTrue(Idle.until(() -> conversation.getLastMessage() != first
                && conversation.getLastMessage().getIntAttribute("broadcast_id", 0) > 0));
        EMMessage sent = conversation.getLastMessage();
        assertEquals(EMMessage.Type.VOICE, sent.getType());
        assertEquals("已发送到附近的经纪人", sent.getStringAttribute("tips", null));
        assertNotEquals(first.getIntAttribute("broadcast_id", 0), sent.getIntAttribute("broadcast_id", 0));

        // A long press on the last bubble opens the message menu; its delete removes the message.
        Ui.longPressText(channel, "((( 5\"");
        Intent menuIntent = Ui.started(channel, BroadcastMenuActivity.class);
        Activity menu = Ui.open(BroadcastMenuActivity.class, menuIntent);
        Ui.tapText(menu, "删除");
        assertTrue(menu.isFinishing());
        shadowOf(channel).receiveResult(menuIntent, shadowOf(menu).getResultCode(), null);
        assertFalse(conversation.getAllMessages().contains(sent));
        assertTrue(conversation.getAllMessages().contains(first));
    }
}
