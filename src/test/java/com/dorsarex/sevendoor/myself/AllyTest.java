/*
 * Robolectric tests of the my-allies screens, reached by logging in a known phone number and
 * tapping from the me tab. Each ally list is found by scanning the info screen's fragments for the
 * My_Ally_Pager_List whose "level" argument matches. The test then waits with Idle.until for that
 * list's adapter to reach the expected count, since the rows arrive from the server later. The
 * second test builds an invite chain through invited, which logs a broker in with a code and
 * returns that broker's own code. Every login replaces the stored one in PreferencesUtils, so the
 * inviter logs in again before his allies are read.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.activity.My_Ally_NewActivity;
import com.dorsarex.sevendoor.myself.activity.My_Ally_NewInfoActivity;
import com.dorsarex.sevendoor.myself.fragment.My_Ally_Pager_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: my allies, from the me tab: the first visit's guide shows its tip until tapped; counts
 * and reward (Allylist 3017); the rules and each level's row open (scrolled to, as a user does);
 * the first level's list (3035) shows each ally, and an uncertified one can be reminded (4073);
 * the second level's tab lists the second level's allies (those the records hold, 周明's). A fresh
 * broker's allies are the brokers who logged in with his invite code, and theirs; his reward is
 * what they earned him (none: 0.00). */
@RunWith(RobolectricTestRunner.class)
public class AllyTest {

    @Test
    public void showsCountsAndTheFirstLevelAndRemindsAnUncertifiedAlly() {
        MySelfFragment me = Me.login("13800000300"); // 周明, whose allies the records hold
        Me.tapSeen(me.getView().findViewById(R.id.text_myally));
        My_Ally_NewActivity allies = Me.open(My_Ally_NewActivity.class, Me.next(me.getActivity()));
        // The wait covers the server's answer. A total of 3 against 2 first-level allies fits the
        // single level-two ally checked below (2 + 1).
        assertTrue(Idle.until(() -> "3".equals(Me.text(allies, R.id.num))));
        assertTrue("the first visit's guide shows its tip", Me.shows(allies, "点击分享邀请好友成为盟友"));
        // The tip is tapped where it is shown, and the next assertion checks that the tap removes
        // the guide.
        Me.tapSeen(AppStart.tappable(AppStart.shownText(allies.getWindow().getDecorView(), "点击分享邀请好友成为盟友")));
        assertFalse("tapped, the guide is gone", Me.shows(allies, "点击分享邀请好友成为盟友"));
        assertEquals("60.00", Me.text(allies, R.id.money_num));
        assertEquals("2", Me.text(allies, R.id.one_num));

        Me.tapSeen(allies.findViewById(R.id.text_right));
        // Me.next hands back the next started intent, and the rules page is told apart by its
        // "type" extra.
        assertEquals("the rules", "ally_rule", Me.next(allies).getStringExtra("type"));
        Me.tapSeen(allies.findViewById(R.id.ll_two));
        // The level-two and level-three entries are only checked by their "page" extra. The tests
        // open only the level-one entry.
        assertEquals("two", Me.next(allies).getStringExtra("page"));
        Me.tapSeen(allies.findViewById(R.id.ll_three));
        assertEquals("three", Me.next(allies).getStringExtra("page"));
        Me.tapSeen(allies.findViewById(R.id.ll_one));
        Intent next = Me.next(allies);
        assertEquals(My_Ally_NewInfoActivity.class.getName(), next.getComponent().getClassName());
        My_Ally_NewInfoActivity info = Me.open(My_Ally_NewInfoActivity.class, next);
        ListView first = null;
        // The loop keeps the last attached fragment of level 1. If none is attached, first stays
        // null.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof My_Ally_Pager_List && f.getArguments().getInt("level") == 1) first = (ListView) f.getView().findViewById(R.id.my_ally_lv);
        }
        // The copy is final because first is reassigned in the loop and so cannot be used inside
        // the lambda.
        final ListView list = first;
        assertTrue(Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // getView with a null convertView builds a fresh row from the adapter's data, so rows are
        // read whether or not they are laid out on screen.
        View done = list.getAdapter().getView(0, null, list);
        assertEquals("李四", Me.text(done, R.id.nickname));
        // A certified ally, here the first row, has its remind button hidden.
        assertEquals(View.GONE, done.findViewById(R.id.remind).getVisibility());
        View notYet = list.getAdapter().getView(1, null, list);
        assertEquals("王五", Me.text(notYet, R.id.nickname));
        // Tapping remind on the uncertified row sends the reminder, and the wait ends on the toast
        // that confirms it.
        Me.tap(notYet.findViewById(R.id.remind));
        assertTrue(Idle.until(() -> "已提醒该盟友尽快认证".equals(Me.toast())));

        // Switching to the level-two tab is followed by a fresh scan for its fragment, which the
        // next wait needs to load its list.
        Me.tap(info, R.id.my_ally_level_two);
        ListView second = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof My_Ally_Pager_List && f.getArguments().getInt("level") == 2) second = (ListView) f.getView().findViewById(R.id.my_ally_lv);
        }
        final ListView levelTwo = second;
        assertTrue("the second level lists its own allies", Idle.until(() -> levelTwo.getAdapter() != null && levelTwo.getAdapter().getCount() == 1));
        assertEquals("钱八", Me.text(levelTwo.getAdapter().getView(0, null, levelTwo), R.id.nickname));
    }

    @Test
    public void myAlliesAreTheBrokersMyCodeInvited() {
        Me.login("13766660351");
        // The invite code is "SD" followed by the stored broker_uid; invited builds and returns
        // codes the same way.
        String mine = "SD" + PreferencesUtils.getString(Me.app(), "broker_uid");
        // The inner call runs first: 13766660352 joins with mine, and his returned code then
        // invites 13766660353. This gives one first-level ally and one second-level ally.
        invited("13766660353", invited("13766660352", mine));
        // invited left the last invited broker logged in, so the inviter logs in again before his
        // own counts are read.
        MySelfFragment me = Me.login("13766660351");
        Me.tapSeen(me.getView().findViewById(R.id.text_myally));
        My_Ally_NewActivity allies = Me.open(My_Ally_NewActivity.class, Me.next(me.getActivity()));
        assertTrue(Idle.until(() -> "2".equals(Me.text(allies, R.id.num))));
        assertEquals("1", Me.text(allies, R.id.one_num));
        assertEquals("1", Me.text(allies, R.id.two_num));
        assertEquals("his allies earned him nothing", "0.00", Me.text(allies, R.id.money_num));

        Me.tapSeen(allies.findViewById(R.id.ll_one));
        My_Ally_NewInfoActivity info = Me.open(My_Ally_NewInfoActivity.class, Me.next(allies));
        ListView first = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof My_Ally_Pager_List && f.getArguments().getInt("level") == 1) first = (ListView) f.getView().findViewById(R.id.my_ally_lv);
        }
        final ListView list = first;
        assertTrue(Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The single level-one row is the broker invited directly with mine. 13766660353 is
        // counted under two_num instead.
        assertEquals("经纪人", Me.text(list.getAdapter().getView(0, null, list), R.id.nickname));
    }

    /** A new broker logs in with the invite code on the login screen; answers his own code. */
    static String invited(String phone, String code) {
        // A fresh login screen is built on each call, so nested calls do not share one.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.typeCode(login, phone);
        ((TextView) login.findViewById(R.id.login_company)).setText(code);
        Me.tap(login, R.id.agree);
        Me.tap(login, R.id.login);
        // Login counts as done once the stored phone matches the one typed.
        assertTrue(Idle.until(() -> phone.equals(PreferencesUtils.getString(login, "phone"))));
        // The me tab is opened before broker_uid is read, and the returned code is built from that
        // value.
        Me.meTab();
        return "SD" + PreferencesUtils.getString(Me.app(), "broker_uid");
    }
}
