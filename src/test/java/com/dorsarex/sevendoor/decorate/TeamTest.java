/*
 * Exercises the decoration boss's team screens from the me tab, moving between screens with
 * Session.open and waiting for list contents with Session.rows. The first test changes an
 * employee's online state, rebuilds the screen from the same intent to see that the server kept
 * it, invites a phone, searches by name, removes the third employee, and then checks the me tab's
 * counts. The second test expires the stub server's sessions before a status tap. The third
 * compares each shown count with the rows of the screen it opens. The row, rows and text helpers
 * take care of header offsets and loading views.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.CounselorDetailActivity;
import com.dorsarex.sevendoor.decorate.activity.CustomerCountActivity;
import com.dorsarex.sevendoor.decorate.activity.GroupCustomerActivity;
import com.dorsarex.sevendoor.decorate.activity.SearchEmployeeActivity;
import com.dorsarex.sevendoor.decorate.activity.TeamManagerActivity;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the boss's team, opened from the me tab's company counts: the employees listed, one
 * set on line (and still so once reloaded), a phone invited, one found by name, and an adviser
 * without customers shown with his counts and removed from the team, which the me tab's head counts
 * follow; the company's customer counts (the customers the home lists), and each status count of an
 * adviser, which is what that status's group lists. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void bossManagesTheTeam() {
        MainActivity main = Session.bossMeTab();
        // The company entry is waited for before the tap, since the me tab may still be filling
        // itself.
        assertTrue(Idle.until(() -> main.findViewById(R.id.company_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.company_root).performClick();
        TeamManagerActivity team = Session.open(main, TeamManagerActivity.class);
        ListView list = Session.rows(team, R.id.xlistview, 3);
        assertEquals("共3人", text(team, R.id.count_tv));
        assertEquals("周洁", text(row(list, 0), R.id.name_tv));
        // The button shows the action to take, not the state: the third employee's 上线 turns into
        // 下线 once he is set on line.
        assertEquals("下线", text(row(list, 0), R.id.online_tv));
        assertEquals("上线", text(row(list, 2), R.id.online_tv));
        row(list, 2).findViewById(R.id.online_tv).performClick();
        assertTrue("set on line", Idle.until(() -> "下线".equals(text(row(list, 2), R.id.online_tv))));
        // A second activity built from the same intent loads the list again, so 下线 here shows the
        // change was stored on the server and not only drawn.
        TeamManagerActivity reloaded = Robolectric.buildActivity(TeamManagerActivity.class, team.getIntent()).setup().get();
        assertEquals("the server keeps it", "下线", text(row(Session.rows(reloaded, R.id.xlistview, 3), 2), R.id.online_tv));

        team.findViewById(R.id.add_tv).performClick();
        // The invite form is the latest dialog, taken right after tapping add.
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.number_et)).setText("13800001009");
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue(Idle.until(() -> "已发送".equals(ShadowToast.getTextOfLatestToast())));

        team.findViewById(R.id.search_text_layout).performClick();
        SearchEmployeeActivity search = Session.open(team, SearchEmployeeActivity.class);
        assertEquals("请输入姓名或手机号搜索", String.valueOf(((TextView) search.findViewById(R.id.search_et_input)).getHint()));
        ((TextView) search.findViewById(R.id.search_et_input)).setText("李");
        // No search button is pressed, so typing alone must start the search; exactly one match
        // for the typed text is expected.
        ListView found = Session.rows(search, R.id.xlistview, 1);
        assertEquals("李明", text(row(found, 0), R.id.name_tv));
        AppStart.seen(search.findViewById(R.id.search_btn_back)).performClick();
        // isFinishing is checked without waiting, so the back button must finish the search at
        // once.
        assertTrue("返回 closes the search", search.isFinishing());

        // The position is header-adjusted: with one header, the third employee is position 3, and
        // the same value is passed as the id.
        int third = list.getHeaderViewsCount() + 2;
        list.performItemClick(row(list, 2), third, third);
        CounselorDetailActivity adviser = Session.open(team, CounselorDetailActivity.class);
        assertTrue(Idle.until(() -> "孙悦".equals(text(adviser, R.id.name_tv))));
        assertEquals("客户数量 0", text(adviser, R.id.total_count_tv));
        adviser.findViewById(R.id.remove_counselor_tv).performClick();
        // Removal asks for confirmation, and its ok button is in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertTrue("removed", Idle.until(adviser::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(adviser).getResultCode());
        // The finished adviser screen's result is handed to the team screen by hand. After that
        // the list must drop to two rows.
        shadowOf(team).receiveResult(adviser.getIntent(), Activity.RESULT_OK, null);
        Session.rows(team, R.id.xlistview, 2);
        // A fresh main screen is built so the me tab reads the counts again after the removal.
        final MainActivity again = Session.meTab();
        assertTrue("the me tab counts the team as it stands (4199)", Idle.until(() -> "2人".equals(text(again, R.id.counselor_count_tv))));
        // Neither of the two employees left is counted as offline.
        assertEquals("0人", text(again, R.id.offline_count_tv));
    }

    /** A status change the server refuses (the session expired meanwhile) shows the server's
     * message and leaves the employee as he was. */
    @Test
    public void aRefusedStatusChangeTellsWhy() {
        MainActivity main = Session.bossMeTab();
        assertTrue(Idle.until(() -> main.findViewById(R.id.company_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.company_root).performClick();
        ListView list = Session.rows(Session.open(main, TeamManagerActivity.class), R.id.xlistview, 3);
        // Sessions are expired only after the list has loaded, so only the status call meets the
        // expired session.
        ApiServer.expireSessions();
        row(list, 2).findViewById(R.id.online_tv).performClick();
        assertTrue(Idle.until(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        // The label is unchanged, so a refused call leaves the row as it was.
        assertEquals("上线", text(row(list, 2), R.id.online_tv));
    }

    @Test
    public void customerCountsFollowTheCustomers() {
        MainActivity main = Session.bossMeTab();
        ListView home = (ListView) main.findViewById(R.id.listview);
        // The home list must have rows before the counts screen is opened, because its count is
        // compared with them.
        assertTrue("the home lists the customers", Idle.until(() -> home.getAdapter() != null && rows(home) > 0));
        assertTrue(Idle.until(() -> main.findViewById(R.id.customer_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.customer_root).performClick();
        CustomerCountActivity counts = Session.open(main, CustomerCountActivity.class);
        // The total reads the home's data row count followed by 组: 5 rows on the home must show
        // "5组".
        assertTrue("the company's: the customers the home lists", Idle.until(() -> (rows(home) + "组").equals(text(counts, R.id.total_count_tv))));

        main.findViewById(R.id.company_root).performClick();
        TeamManagerActivity team = Session.open(main, TeamManagerActivity.class);
        assertTrue("the team is listed", Idle.until(() -> team.findViewById(R.id.xlistview) != null
                && rows((ListView) team.findViewById(R.id.xlistview)) >= 2));
        ListView list = (ListView) team.findViewById(R.id.xlistview);
        // Only the first two rows are visited; the loop body is the same for each.
        for (int i = 0; i < 2; i++) { // 周洁, 李明: each status's count is what its group lists
            int at = list.getHeaderViewsCount() + i;
            list.performItemClick(row(list, i), at, at);
            CounselorDetailActivity adviser = Session.open(team, CounselorDetailActivity.class);
            // The cells are read only after the total line has loaded, when the grid holds its
            // counts.
            assertTrue(Idle.until(() -> text(adviser, R.id.total_count_tv).startsWith("客户数量 ")));
            GridView grid = (GridView) adviser.findViewById(R.id.gv_list);
            for (int c = 0; c < grid.getAdapter().getCount(); c++) {
                View cell = grid.getAdapter().getView(c, null, grid);
                String value = text(cell, R.id.count_tv);
                grid.performItemClick(cell, c, c);
                GroupCustomerActivity group = Session.open(adviser, GroupCustomerActivity.class);
                // A zero count opens a group with the empty-state message instead of a list.
                if ("0".equals(value)) {
                    assertTrue(text(cell, R.id.status_tv) + ": none", Idle.until(() -> Session.shows(group.getWindow().getDecorView(), "您所选的状态当前暂无客户")));
                } else {
                    // A non-zero count must equal the group's data rows and its total: "3" needs 3
                    // rows and "3组".
                    Session.rows(group, R.id.xlistview, Integer.parseInt(value));
                    assertEquals(value + "组", text(group, R.id.total_count_tv));
                }
            }
        }
    }

    /** The data rows a list shows. */
    private static int rows(ListView list) {
        // Returns 0 when the adapter is missing, as when a loading view has replaced the list;
        // otherwise it counts the data rows without headers and footers.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int i) {
        // i is a data index, shifted past the header views to the adapter position.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The text of that view ("" while a loading view stands in its place). */
    private static String text(Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        // A missing view reads as "", so a check inside Idle.until can keep waiting instead of
        // throwing.
        return v == null ? "" : v.getText().toString();
    }

    private static String text(View v, int id) {
        // Unlike the Activity overload, this expects the view to exist inside the row.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
