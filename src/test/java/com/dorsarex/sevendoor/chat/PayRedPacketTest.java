package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SingleOwerSendActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopWalletPasswordActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 6: paying a red packet: Ping++ answers not paid and nothing is sent; the wallet takes the
 * pay password, a wrong one is refused, the right one pays and sends the packet into the chat,
 * shown there on return, where my packet shows as waiting. */
@RunWith(RobolectricTestRunner.class)
public class PayRedPacketTest {

    @Test
    public void pingppIsNotPaidWalletChecksThePasswordThenSendsThePacket() {
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "203").putExtra("chatType", 1)).setup();
        chat.pause().stop();
        final Activity send = Robolectric.buildActivity(SendSingleRedActivity.class, new Intent().putExtra("toChatUsername", "203")).setup().get();
        ((TextView) send.findViewById(R.id.et_money_amount)).setText("88.8");
        send.findViewById(R.id.btn_single_put_money).performClick();
        final Intent[] paying = new Intent[1];
        assertTrue(Idle.until(() -> (paying[0] = shadowOf(send).getNextStartedActivity()) != null));
        Intent intent = paying[0];
        final Activity choose = Robolectric.buildActivity(ChoosePayActivity.class, intent).setup().get();
        assertTrue(Idle.until(() -> "当前余额:1280.00".equals(text(choose, R.id.text_mywallet))));

        choose.findViewById(R.id.radio_wx).performClick();
        choose.findViewById(R.id.btn_pay).performClick();
        assertTrue("Ping++ pays nothing", Idle.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(EMClient.getInstance().chatManager().getConversation("203").getLastMessage());

        choose.findViewById(R.id.radio_packge).performClick();
        choose.findViewById(R.id.btn_pay).performClick();
        final Intent[] next = new Intent[1];
        assertTrue(Idle.until(() -> (next[0] = shadowOf(choose).getNextStartedActivity()) != null));
        assertEquals("RP701", next[0].getStringExtra("bonus_order_id"));

        final Activity pop = Robolectric.buildActivity(PopWalletPasswordActivity.class, next[0]).setup().get();
        assertEquals("¥88.8元", text(pop, R.id.content));
        ((TextView) pop.findViewById(R.id.input_pass)).setText("654321");
        assertTrue("a wrong password shows the retry panel", Idle.until(() -> pop.findViewById(R.id.ll_forget).isShown()));
        assertNull(EMClient.getInstance().chatManager().getConversation("203").getLastMessage());

        pop.findViewById(R.id.restart).performClick();
        ((TextView) pop.findViewById(R.id.input_pass)).setText("123456");
        assertTrue(Idle.until(() -> pop.isFinishing() && choose.isFinishing()));
        EMMessage packet = EMClient.getInstance().chatManager().getConversation("203").getLastMessage();
        assertTrue(packet.getBooleanAttribute("is_redpacket", false));
        assertEquals("701", packet.getStringAttribute("s_red_packet_id", ""));
        chat.restart().resume();
        assertTrue("back in the chat, the packet shows", Idle.until(() -> ChatTest.texts(chat.get()).contains("领取红包")));
        View row = chat.get().findViewById(R.id.card_title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent mine = shadowOf(chat.get()).getNextStartedActivity();
        final Activity own = Robolectric.buildActivity(SingleOwerSendActivity.class, mine).setup().get();
        assertTrue("my packet waits for its receiver", Idle.until(() -> ChatTest.texts(own).contains("1个红包共88.80元,等待对方领取")));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
