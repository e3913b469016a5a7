package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookMyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOtherRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOutRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyHelpH5Activity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyPlayH5Activity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 8: my red packets are mine: a fresh broker sends one (3335) and opens one (3347); the
 * received list (from the opened packet's details) and the sent list (from the red packet
 * assistant's bar) show the user's name, that packet and a header counted from it, and their year
 * pickers offer this year alone (the years of his packets). The sent list holds the packet once it is paid: not while 微信
 * failed, but once paid from the wallet. The assistant's help pages (common questions, how it works) show
 * their page; "go send one" opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketsTest {

    @Test
    public void myListsHoldThePacketsISentAndOpened() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the phone's clock reads today (Robolectric's starts in 1970)
        AppStart.nextStarted(AppStart.login("13800003365")); // the main screen it starts stays closed
        final Activity send = Robolectric.buildActivity(SendSingleRedActivity.class, new Intent().putExtra("toChatUsername", "202")).setup().get();
        ((TextView) send.findViewById(R.id.et_money_amount)).setText("16.8");
        send.findViewById(R.id.btn_single_put_money).performClick();
        final Intent[] paying = new Intent[1];
        assertTrue("sent (3335)", Idle.until(() -> (paying[0] = shadowOf(send).getNextStartedActivity()) != null));
        ActivityController<ChoosePayActivity> paid = Robolectric.buildActivity(ChoosePayActivity.class, paying[0]).setup();
        final Activity choose = paid.get();
        PayRedPacketTest.payByWeixin(choose);

        OpenRedPacketTest.receive("215", "703", "friend", "新年快乐，房源多多", false);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "215").putExtra("chatType", 1)).setup().get();
        OpenRedPacketTest.tapPacket(chat);
        Activity details = Robolectric.buildActivity(LookOtherRedActivity.class, OpenRedPacketTest.open(chat)).setup().get();
        details.findViewById(R.id.tv_money_use).performClick();
        final Activity received = Robolectric.buildActivity(LookMyRedActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertTrue("the opened packet (3342)", Idle.until(() -> "18.80".equals(text(received, R.id.tv_received_money_amount))));
        assertEquals("1", text(received, R.id.tv_received_count));
        assertEquals("经纪人", text(received, R.id.tv_username));
        assertTrue(ChatTest.texts(received).containsAll(Arrays.asList("王磊", "18.80元")));
        assertFalse("no one else's", ChatTest.texts(received).contains("李娜"));
        pickYear(received, R.id.relave_years);

        Activity assistant = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "redasist").putExtra("chatType", 1)).setup().get();
        AppStart.tappable(ChatTest.view(assistant.getWindow().getDecorView(), "我发出的红包")).performClick();
        final Activity unpaid = Robolectric.buildActivity(LookOutRedActivity.class, AppStart.nextStarted(assistant)).setup().get();
        assertTrue(Idle.until(() -> "经纪人".equals(text(unpaid, R.id.tv_username))));
        assertEquals("not paid, not sent", "0", text(unpaid, R.id.tv_send_money_count));
        assertEquals("0.00", text(unpaid, R.id.tv_send_money_amount));
        assertFalse(ChatTest.texts(unpaid).contains("普通红包"));

        PayRedPacketTest.setPasswordWhenAsked(paid, "135790");
        PayRedPacketTest.payFromWallet(choose, "135790");
        assertTrue("paid (3349)", Idle.until(choose::isFinishing));
        AppStart.tappable(ChatTest.view(assistant.getWindow().getDecorView(), "我发出的红包")).performClick();
        final Activity sent = Robolectric.buildActivity(LookOutRedActivity.class, AppStart.nextStarted(assistant)).setup().get();
        assertTrue("the packet sent (3341)", Idle.until(() -> "16.80".equals(text(sent, R.id.tv_send_money_amount))));
        assertEquals("1", text(sent, R.id.tv_send_money_count));
        assertEquals("经纪人", text(sent, R.id.tv_username));
        assertTrue(ChatTest.texts(sent).containsAll(Arrays.asList("普通红包", "16.80元")));
        pickYear(sent, R.id.text_years);
    }

    /** Opens the year picker: it offers the years of my packets, this one alone; picks it and confirms. */
    private static void pickYear(Activity a, int opener) {
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()) + "年";
        assertTrue("the years have come", Idle.until(AppStart::noRequestsPending)); // the picker takes them when opened
        a.findViewById(opener).performClick();
        assertTrue("the year picker opens", Idle.until(() -> AppStart.popupView(R.id.options1) != null));
        NumberPicker wheel = (NumberPicker) AppStart.popupView(R.id.options1);
        assertEquals(Arrays.asList(year), Arrays.asList(wheel.getDisplayedValues()));
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(year));
        AppStart.popupView(R.id.btnSubmit).performClick();
        assertEquals(year, text(a, R.id.text_years));
    }

    /** The view's text, or null before the list lays out its header. */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void helpPagesOpenOnTheirPage() throws Exception {
        Activity assistant = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "redasist").putExtra("chatType", 1)).setup().get();
        AppStart.tappable(ChatTest.view(assistant.getWindow().getDecorView(), "常见问题")).performClick();
        Activity help = Robolectric.buildActivity(MyHelpH5Activity.class, AppStart.nextStarted(assistant)).setup().get();
        assertEquals("常见问题", ((TextView) help.findViewById(R.id.title)).getText().toString());
        assertTrue("the questions page (3353)", read(page(help)).contains("红包未被领取怎么办"));

        AppStart.tappable(ChatTest.view(assistant.getWindow().getDecorView(), "玩法介绍")).performClick();
        Activity play = Robolectric.buildActivity(MyPlayH5Activity.class, AppStart.nextStarted(assistant)).setup().get();
        assertEquals("玩法介绍", ((TextView) play.findViewById(R.id.title)).getText().toString());
        assertTrue("the how-it-works page (3353)", read(page(play)).contains("拼手气红包"));
        play.findViewById(R.id.anniu).performClick();
        Intent chat = shadowOf(play).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("12300000000", chat.getStringExtra("userid"));
    }

    /** The page at the address the WebView loaded, as the WebView fetches it (Robolectric's loads nothing). */
    private static String read(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static String page(Activity a) {
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) a.findViewById(R.id.id_webview);
        return String.valueOf(shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }
}
