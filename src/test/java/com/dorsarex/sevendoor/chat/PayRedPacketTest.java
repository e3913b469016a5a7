package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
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
 * pay password, a wrong one is refused, the right one pays and sends the packet into the chat, shown there on return. */
@RunWith(RobolectricTestRunner.class)
public class PayRedPacketTest {

    @Test
    public void pingppIsNotPaidWalletChecksThePasswordThenSendsThePacket() {
        Intent intent = new Intent().putExtra("s_red_packet_id", "701").putExtra("bonus_money", "88.8")
                .putExtra("money_greeting", "恭喜发财").putExtra("s_type", "friend").putExtra("red_type", "single")
                .putExtra("toChatUsername", "203").putExtra("moneytype", "friend");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "203").putExtra("chatType", 1)).setup();
        chat.pause().stop();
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
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
