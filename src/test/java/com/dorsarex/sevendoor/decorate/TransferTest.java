/*
 * Moves customers from one adviser on the boss's team to another, then hands the boss's admin role
 * to an adviser, checking the counts each screen shows along the way. The single test takes one
 * path: team list, first adviser's details, transfer page, adviser picker, back to the transfer
 * page, then both advisers' details, the moved customer's record, and finally the boss's own
 * details and role picker. Both advisers' customer counts are read before anything moves, and
 * every later count is checked against them. The private helpers open a team row's details once
 * its count has loaded, parse that count, tick a named row in the picker, and read view text.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.dorsarex.sevendoor.decorate.activity.GroupCustomerActivity;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.decorate.activity.ManagerDetailActivity;
import com.dorsarex.sevendoor.decorate.activity.PermissionsActivity;
import com.dorsarex.sevendoor.decorate.activity.TeamManagerActivity;
import com.dorsarex.sevendoor.decorate.activity.TransferActivity;
import com.dorsarex.sevendoor.myself.workteam.TransferResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: from an adviser's details (the boss's team), customers transferred to a chosen adviser
 * (not before one is chosen): both advisers' counts, the other's customers and a moved customer's
 * record follow; from the boss's own details (team management's company info), the admin role
 * handed over to an adviser. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * One continuous test, because each later check depends on the state the earlier steps left on
     * the server and on screen.
     */
    @Test
    public void transferCustomersAndHandOverTheAdminRole() {
        MainActivity main = Session.bossMeTab();
        // Waits for the company row to become visible before clicking it.
        assertTrue(Idle.until(() -> main.findViewById(R.id.company_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.company_root).performClick();
        TeamManagerActivity team = Session.open(main, TeamManagerActivity.class);
        // The team list is expected to hold three data rows, and rows 0 and 1 are the two advisers
        // used throughout.
        ListView list = Session.rows(team, R.id.xlistview, 3);
        // These baseline counts must be read before the transfer, since the later assertions add
        // or subtract 2 from them.
        int hers = customers(adviser(team, list, 0, "周洁"));
        int his = customers(adviser(team, list, 1, "李明"));

        // Opens a fresh details screen for the first adviser, because the one opened for counting
        // is not reused.
        CounselorDetailActivity zhou = adviser(team, list, 0, "周洁");
        zhou.findViewById(R.id.transfer_customer_tv).performClick();
        TransferActivity transfer = Session.open(zhou, TransferActivity.class);
        // Ties the transfer list to the count her details showed, so a list of a different length
        // fails here.
        ListView customers = (ListView) AppStart.seen(Session.rows(transfer, R.id.lv_list, hers));
        // Transferring before a target adviser is chosen must raise a prompt instead, which the
        // next lines check and dismiss.
        transfer.findViewById(R.id.tv_transfer_all).performClick();
        assertEquals("您还未选择客户转移的装修顾问", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        transfer.findViewById(R.id.iv_select).performClick();
        pick(Session.open(transfer, PermissionsActivity.class), "李明");
        assertEquals("李明", text(transfer, R.id.other_tv_name));
        assertEquals("his customers, as his details count them", String.valueOf(his), text(transfer, R.id.other_tv_customer_count));
        // Adapter positions start after the header views, so this is the position of the first
        // customer row.
        int first = customers.getHeaderViewsCount();
        // Records the first customer's name so it can be looked for later in the target adviser's
        // list.
        String moved = ((TextView) customers.getAdapter().getView(first, null, customers).findViewById(R.id.tv_name)).getText().toString();
        // Clicks two consecutive customer rows, which checks both and makes the counter read (2).
        for (int i = first; i < first + 2; i++) {
            customers.performItemClick(customers.getAdapter().getView(i, null, customers), i, i);
        }
        assertEquals("(2)", text(transfer, R.id.tv_count));
        AppStart.onScreen(transfer.findViewById(R.id.tv_transfer)).performClick();
        assertEquals("确定转移客户？", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast())));
        // With, for example, hers = 5 and his = 3, the target's count must now read 5 and hers
        // must read 3.
        assertEquals("his and the 2 moved", String.valueOf(his + 2), text(transfer, R.id.other_tv_customer_count));
        assertEquals("hers less the 2 moved", String.valueOf(hers - 2), text(transfer, R.id.tv_customer_count));
        // After the transfer, the list reloads with two fewer rows, and its checked count resets.
        Session.rows(transfer, R.id.lv_list, hers - 2);
        assertEquals("none checked in the reloaded list", "(0)", text(transfer, R.id.tv_count));

        // Reopens both advisers' details so the counts are read again after the transfer.
        CounselorDetailActivity li = adviser(team, list, 1, "李明");
        assertEquals(his + 2, customers(li));
        assertEquals(hers - 2, customers(adviser(team, list, 0, "周洁")));
        GridView grid = (GridView) li.findViewById(R.id.gv_list);
        View cell = grid.getAdapter().getView(0, null, grid); // 已推荐, the status of those moved
        // The number on the grid cell becomes the expected row count of the list it opens.
        int count = Integer.parseInt(((TextView) cell.findViewById(R.id.count_tv)).getText().toString());
        grid.performItemClick(cell, 0, 0);
        GroupCustomerActivity recommended = Session.open(li, GroupCustomerActivity.class);
        ListView rows = Session.rows(recommended, R.id.xlistview, count);
        // The first data row of that list must be the customer whose name was saved before the
        // move.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("his customers hold the one moved", moved, ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.findViewById(R.id.ll_whole).performClick();
        HomeDetailsActivity record = Session.open(recommended, HomeDetailsActivity.class);
        assertTrue("the moved customer's record names her new adviser", Idle.until(() -> "装修顾问：李明".equals(text(record, R.id.d_details_agent))));

        // Returns to the team screen, whose detail entry opens the boss's own details instead of
        // an adviser's.
        team.findViewById(R.id.detail_tv).performClick();
        ManagerDetailActivity me = Session.open(team, ManagerDetailActivity.class);
        assertTrue(Idle.until(() -> text(me, R.id.total_count_tv).startsWith("客户数量 ")));
        assertEquals("陈立", text(me, R.id.name_tv));
        me.findViewById(R.id.permission_transfer_tv).performClick();
        PermissionsActivity handOver = Session.open(me, PermissionsActivity.class);
        pick(handOver, "周洁");
        // Picking an adviser brings up a confirmation dialog, and this confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue("the hand-over is sent", Idle.until(handOver::isFinishing));
        // Sending the hand-over finishes the picker and starts the transfer result screen.
        assertEquals(TransferResultActivity.class.getName(), Session.started(handOver).getComponent().getClassName());
    }

    /** The details of the team's row i (the adviser of that name), once counted. */
    private static CounselorDetailActivity adviser(TeamManagerActivity team, ListView list, int i, String name) {
        // Row i counts from the first data row. With one header, i = 1 becomes adapter position 2.
        int at = list.getHeaderViewsCount() + i;
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        CounselorDetailActivity adviser = Session.open(team, CounselorDetailActivity.class);
        // Waits for both the name and the count prefix, so customers() never parses a count that
        // has not loaded yet.
        assertTrue(Idle.until(() -> name.equals(text(adviser, R.id.name_tv)) && text(adviser, R.id.total_count_tv).startsWith("客户数量 ")));
        return adviser;
    }

    /** The customers the adviser's details count (客户数量 N). */
    private static int customers(CounselorDetailActivity adviser) {
        // Strips every non-digit, so "客户数量 12" becomes "12" and then 12. Text with no digits makes
        // parseInt throw.
        return Integer.parseInt(text(adviser, R.id.total_count_tv).replaceAll("\\D", ""));
    }

    /** Ticks the adviser of that name on the adviser list and confirms. */
    private static void pick(PermissionsActivity list, String name) {
        // The picker's list loads asynchronously, so this waits until a row with that name exists
        // before clicking.
        assertTrue("the list shows " + name, Idle.until(() -> row(list, name) != null));
        row(list, name).findViewById(R.id.all_item).performClick();
        list.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Returns the first data row whose name matches, or null while the list or its adapter is
     * missing or no row matches.
     */
    private static View row(PermissionsActivity a, String name) {
        ListView list = (ListView) a.findViewById(R.id.xlistview);
        if (list == null || list.getAdapter() == null) return null;
        // Scans only the positions between the header and footer views, building each row with a
        // null convert view.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        return null;
    }

    /** The text of that view ("" while a loading view stands in its place). */
    private static String text(Activity a, int id) {
        // A missing view gives an empty string rather than an exception, so it is safe to call
        // inside waiting predicates.
        TextView v = (TextView) a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /**
     * Unlike the activity version, this one has no null check, so a missing id fails with an
     * exception.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
