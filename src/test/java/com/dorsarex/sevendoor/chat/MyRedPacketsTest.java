package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookMyRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.LookOutRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyHelpH5Activity;
import com.dorsarex.sevendoor.chitchat.redpacket.MyPlayH5Activity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: the red packets received, with the totals; another year picked shows that year's; the same
 * for the packets sent. The
 * help pages (common questions, how it works) open on their page; "go send one" opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketsTest {

    @Test
    public void receivedPacketsShowByYear() {
        final Activity red = Robolectric.buildActivity(LookMyRedActivity.class).setup().get();
        // this year's first row (2025's own row leads the list when this year is 2025)
        assertTrue(Idle.until(() -> ChatTest.texts(red).contains("10.00元") || ChatTest.texts(red).contains("8.80元")));
        assertTrue(ChatTest.texts(red).contains("12.50"));

        red.findViewById(R.id.relave_years).performClick();
        assertTrue("the year picker opens", Idle.until(() -> AppStart.popupView(R.id.btnSubmit) != null));
        OptionsPopupWindow years = ReflectionHelpers.getField(red, "pwOptions");
        years.setSelectOptions(1); // the wheel turned to the server's second year, 2025
        AppStart.popupView(R.id.btnSubmit).performClick();
        assertEquals("2025年", ((TextView) red.findViewById(R.id.text_years)).getText().toString());
        assertTrue("that year's packets show", Idle.until(() -> ChatTest.texts(red).contains("张伟")));
    }

    @Test
    public void sentPacketsShowByYear() {
        AppStart.login("13800003341");
        final Activity sent = Robolectric.buildActivity(LookOutRedActivity.class).setup().get();
        assertTrue("the page loads", Idle.until(() -> "我".equals(text(sent, R.id.tv_username))));
        sent.findViewById(R.id.text_years).performClick();
        assertTrue("the year picker opens", Idle.until(() -> AppStart.popupView(R.id.btnSubmit) != null));
        ((OptionsPopupWindow) ReflectionHelpers.getField(sent, "pwOptions")).setSelectOptions(1); // 2025
        AppStart.popupView(R.id.btnSubmit).performClick();
        assertTrue("2025's (3341 by search_time)", Idle.until(() -> "6.60".equals(text(sent, R.id.tv_send_money_amount))));
        assertEquals("1", text(sent, R.id.tv_send_money_count));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void helpPagesOpenOnTheirPage() {
        Activity help = Robolectric.buildActivity(MyHelpH5Activity.class, new Intent().putExtra("type", "1")).setup().get();
        assertEquals("常见问题", ((TextView) help.findViewById(R.id.title)).getText().toString());
        assertTrue(page(help).endsWith("v3/3353/android/1"));

        Activity play = Robolectric.buildActivity(MyPlayH5Activity.class, new Intent().putExtra("type", "intro")).setup().get();
        assertEquals("玩法介绍", ((TextView) play.findViewById(R.id.title)).getText().toString());
        assertTrue(page(play).endsWith("v3/3353/android/intro"));
        play.findViewById(R.id.anniu).performClick();
        Intent chat = shadowOf(play).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("12300000000", chat.getStringExtra("userid"));
    }

    private static String page(Activity a) {
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) a.findViewById(R.id.id_webview);
        return String.valueOf(shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }
}
