/*
 * Covers two flows. The first test flips two switches on the message settings screen, builds the
 * screen again to show the states were stored, then follows the blacklist row to the blacklist
 * screen and waits for names from the server. The second logs in one broker, accepts a greeting
 * and blocks another sender through a long-press popup, unblocks a listed broker through a confirm
 * popup, rebuilds the blacklist to see both changes held, then logs in a second broker whose list
 * is left as it was. Views are found and logins done through helpers shared with other tests.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.BlackListActivity;
import com.dorsarex.sevendoor.messagefriend.HelloActivity;
import com.dorsarex.sevendoor.messagefriend.MessageSetActivity;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13: message settings switch (the greeting and top ones are kept), and lead to the blacklist, which shows the server's list; greetings
 * show, one is accepted, a sender is blocked (in my blacklist, not another broker's); a records' broker unblocked goes from my blacklist alone. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

    @Test
    public void settingsAreKeptAndTheBlacklistShows() {
        // On a fresh screen the greeting switch starts off and the top switch starts on.
        Activity set = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        EaseSwitchButton greet = (EaseSwitchButton) set.findViewById(R.id.switch_excuse);
        assertFalse(greet.isSwitchOpen());
        greet.performClick();
        assertTrue(greet.isSwitchOpen());
        assertTrue(((EaseSwitchButton) set.findViewById(R.id.switch_top)).isSwitchOpen());
        set.findViewById(R.id.switch_top).performClick();
        // A second instance reads the state anew, so the checks below show the flips were stored
        // and not only drawn.
        Activity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertTrue("the greeting switch is kept", ((EaseSwitchButton) again.findViewById(R.id.switch_excuse)).isSwitchOpen());
        assertFalse("the top switch is kept", ((EaseSwitchButton) again.findViewById(R.id.switch_top)).isSwitchOpen());

        again.findViewById(R.id.black_list_view).performClick();
        // The click on the blacklist row must start the blacklist screen.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), next.getComponent().getClassName());
        final Activity black = Robolectric.buildActivity(BlackListActivity.class, next).setup().get();
        // The list comes from the server, so the test polls until both names show.
        assertTrue(Idle.until(() -> ChatTest.texts(black).contains("钱多多") && ChatTest.texts(black).contains("孙悟")));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: all greetings in view
    public void greetingsAreAcceptedAndASenderBlocked() {
        // Logs in the broker whose greetings and blacklist the rest of the test acts on.
        BrokerMessageTest.login("13766660131");
        final Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        assertTrue("the greetings show", Idle.until(() -> ChatTest.texts(hello).contains("附近的同行，多多合作")));
        // Picks the 同意 button in 林雪's row and not in another sender's.
        NearbyBrokersTest.button(hello, "林雪", "同意").performClick();
        assertTrue("accepted", Idle.until(() -> ChatTest.texts(hello).contains("已添加")));

        View row = ChatTest.view(hello.getWindow().getDecorView(), "高远");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        // The long click goes to the list row, which is the direct child of the AdapterView
        // reached by the climb above.
        row.performLongClick();
        // Waits until the popup offers the blacklist item; the same id names the settings row used
        // in the first test.
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.black_list_view) != null));
        AppStart.popupView(R.id.black_list_view).performClick();
        assertTrue("blocked, the greeting goes", Idle.until(() -> !ChatTest.texts(hello).contains("高远")));
        final Activity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        assertTrue("and the sender is blacklisted", Idle.until(() -> ChatTest.texts(black).contains("高远")));
        View listed = ChatTest.view(black.getWindow().getDecorView(), "钱多多");
        while (listed.findViewById(R.id.cancel_tv) == null) listed = (View) listed.getParent();
        listed.findViewById(R.id.cancel_tv).performClick();
        // Unblocking asks for confirmation, and ok_tv confirms it.
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.ok_tv) != null));
        AppStart.popupView(R.id.ok_tv).performClick();
        assertTrue("unblocked, a records' broker goes", Idle.until(() -> !ChatTest.texts(black).contains("钱多多")));
        // A new instance loads the list again: 高远 stays blocked, and 钱多多's removal held.
        final Activity again = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        assertTrue("for good", Idle.until(() -> ChatTest.texts(again).contains("高远") && ChatTest.texts(again).contains("孙悟")));
        assertFalse(ChatTest.texts(again).contains("钱多多"));

        // A second broker's list still holds 钱多多 and lacks 高远, so blocking and unblocking change
        // only the first broker's list.
        BrokerMessageTest.login("13766660132");
        final Activity theirs = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        assertTrue("another broker's blacklist is his", Idle.until(() -> ChatTest.texts(theirs).contains("钱多多") && !ChatTest.texts(theirs).contains("高远")));
    }
}
