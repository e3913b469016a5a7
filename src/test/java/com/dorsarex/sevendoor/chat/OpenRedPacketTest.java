package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 7: a red packet received in a chat: tapping it shows the sender's packet, opening it claims
 * it and goes on to its details. */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketTest {

    @Test
    public void aReceivedPacketIsOpenedAndItsDetailsShown() {
        EMMessage packet = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        packet.addBody(new EMTextMessageBody("恭喜发财，大吉大利"));
        packet.setFrom("205");
        packet.setAttribute("is_redpacket", true);
        packet.setAttribute("s_type", "friend");
        packet.setAttribute("red_type", "single");
        packet.setAttribute("s_red_packet_id", "702");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(packet));

        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "205").putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> ChatTest.texts(chat).contains("领取红包")));
        View row = chat.findViewById(R.id.card_title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();

        assertTrue("the packet opens", Idle.until(() -> AppStart.popupView(R.id.btn_open_money) != null));
        assertEquals("李娜", ((TextView) AppStart.popupView(R.id.tv_username)).getText().toString());
        assertEquals("恭喜发财，大吉大利", ((TextView) AppStart.popupView(R.id.tv_greeting)).getText().toString());
        AppStart.popupView(R.id.btn_open_money).performClick();

        final Intent[] next = new Intent[1];
        assertTrue("claimed, its details open", Idle.until(() -> (next[0] = shadowOf(chat).getNextStartedActivity()) != null));
        assertEquals(LookOtherRedActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("702", next[0].getStringExtra("bonus_id"));
    }
}
