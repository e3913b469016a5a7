/*
 * Puts red-packet messages into the chat SDK with receive, opens ChatActivity on that conversation
 * and drives the packet popup. tapPacket waits for a packet card, clicks its clickable row and
 * waits for the open button; open clicks that button and returns the intent of the next started
 * screen. The tests check which details screen that intent names for each kind: a single packet
 * goes to LookOtherRedActivity, a group one to CheckLuckyActivity and an official one to
 * LookCompanyRedActivity, and they check what each screen shows. receive, tapPacket and open are
 * package-visible so other tests reuse them, and row finds the clickable ancestor of the card
 * title.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.dorsarex.sevendoor.chitchat.redpacket.CheckLuckyActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookCompanyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Job 7: a red packet received in a chat: tapping it shows the sender's packet, opening it claims
 * it and goes on to its details, which show what was grabbed; tapped again it shows the details.
 * A group packet grabbed shows my share among its receivers (and opens for another broker, whose
 * share is left), an official one too; a nearby packet
 * shows who sent it; an expired one's notice shows what was refunded. */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketTest {

    @Test
    public void aReceivedPacketIsOpenedAndItsDetailsShown() {
        // A single friend packet from 215 with id 703, which lands in the one-to-one conversation
        // with 215.
        receive("215", "703", "friend", "新年快乐，房源多多", false);
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "215").putExtra("chatType", 1)).setup().get();
        tapPacket(chat);
        // The popup shows the sender's name and the greeting the message carried.
        assertEquals("王磊", ((TextView) AppStart.popupView(R.id.tv_username)).getText().toString());
        assertEquals("新年快乐，房源多多", ((TextView) AppStart.popupView(R.id.tv_greeting)).getText().toString());
        Intent next = open(chat);
        assertEquals(LookOtherRedActivity.class.getName(), next.getComponent().getClassName());
        // bonus_id passes on the packet id given to receive.
        assertEquals("703", next.getStringExtra("bonus_id"));
        final Activity details = Robolectric.buildActivity(LookOtherRedActivity.class, next).setup().get();
        assertTrue("what was grabbed shows", Idle.until(() -> ChatTest.texts(details).containsAll(Arrays.asList("王磊的红包", "18.80"))));

        // Tapping the same card a second time, after the claim, must start the details screen
        // directly.
        View row = row(chat);
        row.performClick();
        final Intent[] again = new Intent[1];
        // The one-slot array keeps the intent that the polling lambda read.
        assertTrue("tapped again, its details open", Idle.until(() -> (again[0] = shadowOf(chat).getNextStartedActivity()) != null));
        assertEquals(LookOtherRedActivity.class.getName(), again[0].getComponent().getClassName());
        // No open button is shown, so the packet is not offered again.
        assertNull("no packet to open again", AppStart.popupView(R.id.btn_open_money));
    }

    @Test
    public void aGroupPacketIsGrabbedAndMyShareShown() {
        // A group packet: it comes from 216, is sent to group702 and has red_type common.
        receive("group702", "802", "group", "开单大吉", true);
        // Group chats are opened with chatType 2 and the circle id.
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "group702").putExtra("chatType", 2)
                .putExtra("circle_id", 702)).setup().get();
        tapPacket(chat);
        assertEquals("郑华", ((TextView) AppStart.popupView(R.id.tv_username)).getText().toString());
        Intent next = open(chat);
        assertEquals(CheckLuckyActivity.class.getName(), next.getComponent().getClassName());
        final Activity details = Robolectric.buildActivity(CheckLuckyActivity.class, next).setup().get();
        // Two shares make up 20.00 in total, and this broker's grabbed share is 10.00.
        assertTrue("my share of the two", Idle.until(() -> ChatTest.texts(details).containsAll(Arrays.asList("10.00", "1/2个红包，共20.00元"))));
        // After the account changes, tapping the same card must bring the open button back, so the
        // other share is still there to open.
        AppStart.login("13900027141");
        tapPacket(chat); // another broker, who has not grabbed it, has the other share to open
    }

    @Test
    public void anOfficialPacketIsGrabbedAndANearbyOneShowsItsSender() {
        // An official packet (s_type system) from admin, followed by a plain text that carries the
        // nearby chat type and a bonus id, in the same conversation.
        receive("admin", "902", "system", "家居节红包", false);
        EMMessage nearby = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        nearby.addBody(new EMTextMessageBody("钱芳给你发了红包"));
        nearby.setFrom("admin");
        nearby.setAttribute("sd_chat_type", "sd_chat_type_nearby_phone");
        nearby.setAttribute("bonus_id", "752");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(nearby));
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "admin").putExtra("chatType", 1)).setup().get();
        tapPacket(chat);
        Intent next = open(chat);
        assertEquals(LookCompanyRedActivity.class.getName(), next.getComponent().getClassName());
        final Activity details = Robolectric.buildActivity(LookCompanyRedActivity.class, next).setup().get();
        assertTrue("my share of the official packet", Idle.until(() -> ChatTest.texts(details).containsAll(Arrays.asList("8.00", "去看看七扇门家居"))));

        // The nearby message has no card title, so its clickable row is found from its text.
        View row = ChatTest.view(chat.getWindow().getDecorView(), "钱芳给你发了红包");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        assertTrue("the nearby packet shows its sender", Idle.until(() -> AppStart.popupView(R.id.tv_username) != null
                && "钱芳".contentEquals(((TextView) AppStart.popupView(R.id.tv_username)).getText())));
    }

    @Test
    public void anExpiredPacketsNoticeShowsItsRefund() {
        // Logs in the broker the expired-packet notice belongs to.
        AppStart.login("13766667601");
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.addBody(new EMTextMessageBody("你的红包已过期，未领取部分已退回"));
        notice.setFrom("admin");
        // The notice is marked overdue with a flag, and its refund amount and time are given as
        // strings.
        notice.setAttribute("is_overdue", true);
        notice.setAttribute("refund_money", "12.50");
        notice.setAttribute("refund_time", "1700000000");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(notice));
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "admin").putExtra("chatType", 1)).setup().get();
        // The chat must show the refunded amount followed by 元.
        assertTrue("the refund shows", Idle.until(() -> ChatTest.texts(chat).contains("12.50元")));
    }

    static void receive(String chat, String id, String type, String greeting, boolean group) {
        EMMessage packet = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        packet.addBody(new EMTextMessageBody(greeting));
        // A single packet comes from the chat id itself; a group one comes from 216 and is sent to
        // the group, with the GroupChat type.
        packet.setFrom(group ? "216" : chat);
        if (group) {
            packet.setTo(chat);
            packet.setChatType(EMMessage.ChatType.GroupChat);
        }
        // These attributes mark the message as a packet of the given kind and id.
        packet.setAttribute("is_redpacket", true);
        packet.setAttribute("s_type", type);
        // Group packets are sent as common and the others as single; the tests above expect each
        // kind to open its own details screen.
        packet.setAttribute("red_type", group ? "common" : "single");
        packet.setAttribute("s_red_packet_id", id);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(packet));
    }

    /** Taps the packet in the chat; its popup shows. */
    static void tapPacket(Activity chat) {
        // A card shows either label, 领取红包 or 官方红包, depending on its kind.
        assertTrue(Idle.until(() -> ChatTest.texts(chat).contains("领取红包") || ChatTest.texts(chat).contains("官方红包")));
        row(chat).performClick();
        // The popup is ready once its open button exists.
        assertTrue("the packet opens", Idle.until(() -> AppStart.popupView(R.id.btn_open_money) != null));
    }

    /** Taps 开: the packet is claimed and its details screen is started. A permission request
     * still waiting from an earlier screen (e.g. the wallet's) is not that screen: it is allowed,
     * as a user would, and the wait goes on for the claim's answer (3347). */
    static Intent open(Activity chat) {
        View open = AppStart.popupView(R.id.btn_open_money);
        // The open button must be enabled before it is clicked.
        assertTrue(open.isEnabled());
        open.performClick();
        final Intent[] next = new Intent[1];
        // Polls for the started screen and keeps its intent in a one-slot array for the lambda.
        assertTrue("claimed, its details open", Idle.until(() -> (next[0] = AppStart.nextStarted(chat)) != null));
        return next[0];
    }

    private static View row(Activity chat) {
        // findViewById returns the first card title in the tree, and the climb reaches its
        // clickable ancestor.
        View row = chat.findViewById(R.id.card_title);
        while (!row.isClickable()) row = (View) row.getParent();
        return row;
    }
}
