package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOutRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPasswordActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SingleOwerSendActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.PopWalletPasswordActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletActivity;
import com.dorsarex.stubserver.ApiServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 6: paying a red packet: Ping++ answers not paid and nothing is sent; the wallet takes the
 * pay password (a fresh broker is asked to set his first), a wrong one is refused, the right one pays and sends the packet into the chat,
 * shown there on return, and comes off my wallet's balance; my packet shows as waiting until the other
 * broker opens it in that chat, then as opened, and counted received in 我发出的红包. */
@RunWith(RobolectricTestRunner.class)
public class PayRedPacketTest {

    @Test
    public void pingppIsNotPaidWalletChecksThePasswordThenSendsThePacketTheOtherOpens() {
        AppStart.nextStarted(AppStart.login("13766663701")); // the main screen it starts stays closed
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", OTHER).putExtra("chatType", 1)).setup();
        chat.pause().stop();
        final Activity send = Robolectric.buildActivity(SendSingleRedActivity.class, new Intent().putExtra("toChatUsername", OTHER)).setup().get();
        ((TextView) send.findViewById(R.id.et_money_amount)).setText("88.8");
        ((TextView) send.findViewById(R.id.et_greetings)).setText("合作愉快");
        send.findViewById(R.id.btn_single_put_money).performClick();
        final Intent[] paying = new Intent[1];
        assertTrue(Idle.until(() -> (paying[0] = shadowOf(send).getNextStartedActivity()) != null));
        ActivityController<ChoosePayActivity> paid = Robolectric.buildActivity(ChoosePayActivity.class, paying[0]).setup();
        final Activity choose = paid.get();
        assertTrue(Idle.until(() -> "当前余额:1280.00".equals(text(choose, R.id.text_mywallet))));

        payByWeixin(choose);
        assertNull(EMClient.getInstance().chatManager().getConversation(OTHER).getLastMessage());
        setPasswordWhenAsked(paid, "123456");

        final Activity pop = payFromWallet(choose, "654321");
        assertEquals("¥88.8元", text(pop, R.id.content));
        assertTrue("a wrong password shows the retry panel", Idle.until(() -> pop.findViewById(R.id.ll_forget).isShown()));
        assertFalse("in place of the input", pop.findViewById(R.id.input_pass).isShown());
        assertNull(EMClient.getInstance().chatManager().getConversation(OTHER).getLastMessage());

        pop.findViewById(R.id.restart).performClick();
        assertFalse("重试 gives way to the input", pop.findViewById(R.id.restart).isShown());
        ((TextView) pop.findViewById(R.id.input_pass)).setText("123456");
        assertTrue(Idle.until(() -> pop.isFinishing() && choose.isFinishing()));
        EMMessage packet = EMClient.getInstance().chatManager().getConversation(OTHER).getLastMessage();
        assertTrue(packet.getBooleanAttribute("is_redpacket", false));
        String id = packet.getStringAttribute("s_red_packet_id", "");
        final Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertTrue("the wallet paid it", Idle.until(() -> "¥1191.20".equals(text(wallet, R.id.enable_money))));
        chat.restart().resume();
        assertTrue("back in the chat, the packet shows", Idle.until(() -> ChatTest.texts(chat.get()).contains("领取红包")));
        View row = chat.get().findViewById(R.id.card_title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent mine = shadowOf(chat.get()).getNextStartedActivity();
        final Activity own = Robolectric.buildActivity(SingleOwerSendActivity.class, mine).setup().get();
        assertTrue("my packet waits for its receiver", Idle.until(() -> ChatTest.texts(own).contains("1个红包共88.80元,等待对方领取")));
        assertFalse("no receiver's row yet", own.findViewById(R.id.iv_item_avatar_icon).isShown());

        AppStart.nextStarted(AppStart.login(OTHER)); // the other broker (the main screen left closed) gets the packet in the chat with me, and opens it
        OpenRedPacketTest.receive("13766663701", id, "friend", "合作愉快", false);
        Activity theirs = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "13766663701").putExtra("chatType", 1)).setup().get();
        OpenRedPacketTest.tapPacket(theirs);
        assertEquals("合作愉快", ((TextView) AppStart.popupView(R.id.tv_greeting)).getText().toString());
        final Activity details = Robolectric.buildActivity(LookOtherRedActivity.class, OpenRedPacketTest.open(theirs)).setup().get();
        assertTrue("what the other got", Idle.until(() -> ChatTest.texts(details).containsAll(Arrays.asList("经纪人的红包", "88.80", "合作愉快"))));

        AppStart.nextStarted(AppStart.login("13766663701")); // back to me: my packet was opened
        final Activity opened = Robolectric.buildActivity(SingleOwerSendActivity.class, mine).setup().get();
        assertTrue(Idle.until(() -> ChatTest.texts(opened).containsAll(Arrays.asList("1个红包共88.80元", "88.80元"))));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the phone's clock reads this year (Robolectric's starts in 1970)
        Activity assistant = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "redasist").putExtra("chatType", 1)).setup().get();
        AppStart.tappable(ChatTest.view(assistant.getWindow().getDecorView(), "我发出的红包")).performClick();
        final Activity sent = Robolectric.buildActivity(LookOutRedActivity.class, AppStart.nextStarted(assistant)).setup().get();
        assertTrue("my sent packet counts it received", Idle.until(() -> ChatTest.texts(sent).contains("1/1个")));
    }

    /** Pays by 微信 on the payment choice, once it shows his balance (1028, the answer its 确认支付 reads): Ping++ pays nothing. */
    static void payByWeixin(Activity choose) {
        assertTrue("his balance shows (1028)", Idle.until(() -> text(choose, R.id.text_mywallet).startsWith("当前余额:")));
        choose.findViewById(R.id.radio_wx).performClick();
        choose.findViewById(R.id.btn_pay).performClick();
        assertTrue("Ping++ pays nothing", Idle.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Pays from the wallet on the payment choice with no pay password of his yet: he is asked to
     * set one, sets it with the SMS code sent to his phone (设置支付密码) and is back on the choice. */
    static void setPasswordWhenAsked(ActivityController<ChoosePayActivity> choose, String password) {
        choose.get().findViewById(R.id.radio_packge).performClick();
        choose.get().findViewById(R.id.btn_pay).performClick();
        assertTrue("no pay password of his: asked to set one", Idle.until(() -> AppStart.popupView(R.id.content) != null
                && "您还未设置支付密码，请先设置".equals(((TextView) AppStart.popupView(R.id.content)).getText().toString())));
        AppStart.popupView(R.id.yes).performClick();
        choose.pause();
        final Activity set = Robolectric.buildActivity(SettingPasswordActivity.class, AppStart.nextStarted(choose.get())).setup().get();
        assertEquals("设置支付密码", text(set, R.id.text_title));
        set.findViewById(R.id.text_getCode).performClick();
        assertTrue(Idle.until(() -> text(set, R.id.text_getCode).endsWith("秒")));
        ((TextView) set.findViewById(R.id.edit_inputcode)).setText(ApiServer.smsCode(text(set, R.id.edit_phone)));
        ((TextView) set.findViewById(R.id.edit_pass)).setText(password);
        set.findViewById(R.id.text_submit).performClick();
        assertTrue(Idle.until(set::isFinishing));
        choose.resume();
        assertTrue("his password is known there", Idle.until(AppStart::noRequestsPending));
    }

    /** Pays from the wallet on the payment choice: its order's password popup, the password typed. */
    static Activity payFromWallet(Activity choose, String password) {
        choose.findViewById(R.id.radio_packge).performClick();
        choose.findViewById(R.id.btn_pay).performClick();
        final Intent[] next = new Intent[1];
        assertTrue(Idle.until(() -> (next[0] = shadowOf(choose).getNextStartedActivity()) != null));
        Activity pop = Robolectric.buildActivity(PopWalletPasswordActivity.class, next[0]).setup().get();
        ((TextView) pop.findViewById(R.id.input_pass)).setText(password);
        return pop;
    }

    private static final String OTHER = "13766663702";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
