/*
 * Drives the points screen as one logged-in broker would, then repeats the key checks as a second
 * broker. Each step taps a view through the shared Me helpers and then polls with Idle.until,
 * because the screens fill from server replies after the looper first idles. The steps depend on
 * their order: the sign-in must come before the reopened screen shows 1220 and the history has its
 * one row. The second login must come last, so it can show that the first broker's sign-in and
 * rows stay with that broker.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.My_Integral_Activity;
import com.dorsarex.sevendoor.myself.activity.My_Integral_NewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: my points (MY_INTEGRAL 3150) with the tasks (TASK_SEVEN 4065), done ones marked done,
 * the others named; signing in (3170) marks the day's task done and adds its points to mine and
 * today's, kept on reopening;
 * the history (INTEGRAL_HISTORY 3154) lists what was earned and spent, the sign-in first, and its
 * next page (pulled up for) adds nothing shown already; all of
 * them the user's own: another fresh broker has the starting points, is not signed in, and has no rows. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    /**
     * One long test on purpose: each block builds on the state the server kept from the blocks
     * before it.
     */
    @Test
    public void showsPointsTasksAndHistory() {
        Me.login("13900001016");
        My_Integral_NewActivity points = Me.open(My_Integral_NewActivity.class);
        ListView tasks = (ListView) points.findViewById(R.id.task);
        // The adapter stays null until the task list arrives, so the null check must come first or
        // getCount would throw.
        assertTrue(Idle.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 9));
        assertTrue(Idle.until(() -> "我的七贝：1200".equals(Me.text(points, R.id.qibei))));
        assertEquals("his level, as the me tab's LV.1", "一级会员", Me.text(points, R.id.tx_grade));
        // getView(0, null, tasks) builds a fresh row from the adapter instead of reading a
        // laid-out child; the later poll expects the tap's handler to update this very row.
        View signIn = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("每日签到", Me.text(signIn, R.id.name));
        assertEquals("签到", Me.text(signIn, R.id.title_tx));
        View profile = tasks.getAdapter().getView(1, null, tasks);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.complete_tx).getVisibility());
        assertEquals("已完成", Me.text(profile, R.id.complete_tx));
        // Row 2 is a task not yet done, so it offers 去完成 instead of a done mark.
        assertEquals("去完成", Me.text(tasks.getAdapter().getView(2, null, tasks), R.id.title_tx));

        Me.tap(signIn.findViewById(R.id.title_tx));
        assertTrue(Idle.until(() -> "已签到".equals(Me.text(signIn, R.id.complete_tx)) && signIn.findViewById(R.id.complete_tx).getVisibility() == View.VISIBLE));
        // A fresh activity rereads the server, so 1220 (1200 + 20) shows the points were stored
        // and not just drawn on the old screen.
        My_Integral_NewActivity again = Me.open(My_Integral_NewActivity.class);
        assertTrue("the sign-in's points are kept (3170)", Idle.until(() -> "我的七贝：1220".equals(Me.text(again, R.id.qibei))));
        assertEquals("and today's", "今日已获取20七贝", Me.text(again, R.id.today_get));
        ListView tasks2 = (ListView) again.findViewById(R.id.task);
        assertTrue("and the day's task is done", Idle.until(() -> tasks2.getAdapter() != null
                && tasks2.getAdapter().getView(0, null, tasks2).findViewById(R.id.complete_tx).getVisibility() == View.VISIBLE));

        Me.tap(points, R.id.text_right);
        // Me.next skips started intents that have no component, so permission requests do not
        // count as the next screen.
        Intent next = Me.next(points);
        assertEquals(My_Integral_Activity.class.getName(), next.getComponent().getClassName());
        My_Integral_Activity history = Me.open(My_Integral_Activity.class, next);
        ListView rows = (ListView) history.findViewById(R.id.my_integral_lv);
        // Exactly one row: the sign-in made above is the only thing this broker has earned or
        // spent.
        assertTrue(Idle.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        View signedIn = rows.getAdapter().getView(0, null, rows);
        assertEquals("today's sign-in", "每日签到", Me.text(signedIn, R.id.desc));
        assertEquals("+20", Me.text(signedIn, R.id.score));
        // The drag starts halfway down the first row and moves up 100 pixels, which is the pull
        // that asks for the next page.
        float row = rows.getChildAt(0).getBottom() / 2f;
        AppStart.drag(rows, row, row - 100); // the row pulled up for more
        assertTrue("a next page (page 2) has nothing more", Idle.until(() -> "没有更多数据".equals(Me.toast())));
        assertEquals("so the sign-in shows once", 1, rows.getAdapter().getCount());

        // Me.login replaces the logged-in user. The server keeps each user's writes apart, so this
        // broker starts again at 1200.
        Me.login("13900001017");
        My_Integral_NewActivity theirs = Me.open(My_Integral_NewActivity.class);
        ListView their = (ListView) theirs.findViewById(R.id.task);
        assertTrue("another broker has their own points", Idle.until(() -> "我的七贝：1200".equals(Me.text(theirs, R.id.qibei)) && their.getAdapter() != null));
        assertEquals("今日已获取0七贝", Me.text(theirs, R.id.today_get));
        assertEquals("and is not signed in yet", "签到", Me.text(their.getAdapter().getView(0, null, their), R.id.title_tx));
        assertEquals(View.GONE, their.getAdapter().getView(0, null, their).findViewById(R.id.complete_tx).getVisibility());
        Me.tap(theirs, R.id.text_right);
        ListView none = (ListView) Me.open(My_Integral_Activity.class, Me.next(theirs)).findViewById(R.id.my_integral_lv);
        // The && sits outside Idle.until, so the count is read once, right after the adapter
        // appears; zero means none of the first broker's rows leak through.
        assertTrue("and no rows of the first", Idle.until(() -> none.getAdapter() != null) && none.getAdapter().getCount() == 0);
    }
}
