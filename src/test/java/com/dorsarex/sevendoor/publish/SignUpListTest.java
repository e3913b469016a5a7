/*
 * Runs one scenario across two users in a single test. The poster submits an event form and waits
 * for it to finish. A second phone then signs in, reaches the event through the find tab's 活动 page
 * and likes it, chats with the poster and signs up. Finally the poster's session is back to check
 * the counts and the sign-up list. The order matters: each new screen is built from the intent the
 * previous screen recorded as started, and the poster's detail must be opened only after the like
 * and the sign-up.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.findnew.activity.ActivityBaomingListActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: I post an event (3142); another broker opens it from the find tab's 活动 (3143), where
 * 查看报名 is not theirs, likes it (3148), chats with me by my phone (发消息) and signs up (actapply
 * 3144); my event's detail (tapped in my posts) counts the like and the sign-up and opens who signed
 * up for it (3183, by activity_id), listed with their phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // a tall screen: the find tab's rows in view
public class SignUpListTest {

    @Test
    public void anotherBrokerSignsUpForMyEventAndIListThem() throws Exception {
        Fp.loggedIn();
        Activity form = Fp.event("春季看房团");
        Fp.send(form);
        // Posting counts as done once the form finishes itself; later steps find the event by its
        // title, so this has to hold first.
        assertTrue("posted", Idle.until(form::isFinishing));

        // The acting user changes here to a second phone; the bottom bar's child at index 1 is the
        // find tab, and the sliding tabs are only accepted while shown, so a hidden view with the
        // same id is skipped.
        Activity main = Fp.signIn(Fp.open(LoginActivity.class), "13900027028");
        Fp.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1));
        View tabs = Fp.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.sliding_tabs && v.isShown());
        Fp.tap(Fp.find(tabs, v -> v instanceof TextView && "活动".equals(((TextView) v).getText().toString())));
        final View find = main.getWindow().getDecorView();
        assertTrue("my event is found", Idle.until(() -> Fp.shows(find, "主题：春季看房团")));
        Fp.tapRow(find, "主题：春季看房团");
        // The detail screen is built from the intent the main screen recorded for the tapped row,
        // so it gets that row's extras.
        final Activity theirs = Fp.open(FindNewActivityInfoDataActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue("detailed", Idle.until(() -> Fp.shows(theirs.getWindow().getDecorView(), "春季看房团")));
        assertFalse("查看报名 is the poster's", theirs.findViewById(R.id.baoming_click).isShown());
        Fp.tap(theirs.findViewById(R.id.find_new_info_dianzan));
        Fp.tap(theirs.findViewById(R.id.client_xiaoxi));
        // getNextStartedActivity takes the recorded intent off the queue, so it is read right
        // after the 发消息 tap, before the sign-up tap.
        Intent chat = shadowOf(theirs).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("发消息 chats with the poster", "13900027027", chat.getStringExtra("userid"));
        final TextView signUp = (TextView) theirs.findViewById(R.id.info_baoming);
        Fp.tap(signUp);
        // The sign-up is confirmed in a dialog found as the latest one shown, so no other dialog
        // may open between these two taps.
        Fp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.jubao_queding));
        // The button text turning to 已报名 is taken as the sign-up being accepted.
        assertTrue("signed up", Idle.until(() -> "已报名".equals(signUp.getText().toString())));

        // The rest of the test checks the poster's side of the same event.
        Fp.loggedIn();
        Activity event = Fp.detail(4, "春季看房团");
        // Exactly one other user liked the event and signed up in this test, so both counts are
        // expected to be one.
        assertTrue("the sign-up counted", Fp.shows(event.getWindow().getDecorView(), "1人"));
        assertEquals("the like counted (3148)", "1", ((TextView) event.findViewById(R.id.likecont)).getText().toString());
        Fp.tap(event.findViewById(R.id.baoming_click));
        ActivityBaomingListActivity a = Fp.open(ActivityBaomingListActivity.class, shadowOf(event).getNextStartedActivity());
        final View root = a.getWindow().getDecorView();
        // The list is matched on the second phone, the one that signed up above.
        assertTrue("the sign-up listed", Idle.until(() -> Fp.shows(root, "联系电话：13900027028")));
        // A sign-up belonging to a different event must be absent, so the list holds only this
        // event's sign-ups.
        assertFalse("another event's sign-up", Fp.shows(root, "吴经纪"));
    }
}
