/*
 * Opens the main screen on its messages tab, turns the pager to the nearby brokers page and waits
 * for the brokers and a distance label. It greets a stranger through the add-verify screen, asks
 * for a free call and reads the number in the popup, then messages a friend and checks the chat
 * screen it starts. button and find locate a shown TextView by its exact text and accept it only
 * when the row around it carries the wanted name; button is package-visible and
 * MessageSettingsTest uses it too.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.messagefriend.NearbyAddVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: the nearby brokers tab: the server's brokers with their distance; a stranger is greeted,
 * a friend is messaged; a free call gets the broker's number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen: both brokers' rows in view
public class NearbyBrokersTest {

    @Test
    public void nearbyBrokersAreGreetedOrMessaged() {
        final Activity main = BrokerMessageTest.openMessagesTab();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page index 3 of the pager is the nearby list; the wait covers the server load of names
        // and distances.
        assertTrue(Idle.until(() -> ChatTest.texts(main).contains("赵强") && ChatTest.texts(main).contains("1.6(朋友)")));

        button(main, "赵强", "打招呼").performClick();
        Intent greet = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyAddVerifyActivity.class.getName(), greet.getComponent().getClassName());
        // The greeting screen gets the broker's short id "301" as phone, while the call popup
        // later shows the full number.
        assertEquals("301", greet.getStringExtra("phone"));
        Activity verify = Robolectric.buildActivity(NearbyAddVerifyActivity.class, greet).setup().get();
        ((TextView) verify.findViewById(R.id.et_text)).setText("你好，我在望京做二手房");
        ((Toolbar) verify.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.send_item, 0);
        // The send action is fired through the toolbar menu; the screen finishing is taken as the
        // greeting having been sent.
        assertTrue("the greeting is sent", Idle.until(verify::isFinishing));

        ((View) button(main, "赵强", "打电话").getParent()).performClick(); // the phone button around its word
        // The click goes to the parent of the 打电话 text, and the popup's tv_phone must come to read
        // the broker's number.
        assertTrue("a free call gets the number", Idle.until(() -> AppStart.popupView(R.id.tv_phone) != null
                && "13800000301".contentEquals(((TextView) AppStart.popupView(R.id.tv_phone)).getText())));

        button(main, "孙丽", "发消息").performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A friend's 发消息 opens ChatActivity with his full number as userid.
        assertEquals("13800000302", chat.getStringExtra("userid"));
    }

    /** The shown button with this text in the row of that broker. */
    static View button(Activity main, String name, String text) {
        View v = find(main.getWindow().getDecorView(), name, text);
        // A missing button fails the test, naming the button and the broker.
        if (v == null) throw new AssertionError("no " + text + " for " + name);
        return v;
    }

    private static View find(View v, String name, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            // Climbs from the matched text until an ancestor contains a name_tv; findViewById also
            // searches the view's descendants, so that ancestor is the broker's row.
            View row = v;
            while (row.findViewById(R.id.name_tv) == null) row = (View) row.getParent();
            // A match in the wrong row gives null and the search goes on: 打招呼 under 孙丽 is skipped,
            // and the one under 赵强 is returned.
            return name.contentEquals(((TextView) row.findViewById(R.id.name_tv)).getText()) ? v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name, text);
                // Children are searched in order, and the first accepted match is returned.
                if (f != null) return f;
            }
        }
        return null;
    }
}
