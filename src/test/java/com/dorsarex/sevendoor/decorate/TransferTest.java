package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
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

/** Job 8: from the boss's own details (team management's company info), customers transferred to
 * a chosen adviser (not before one is chosen), the counts computed from them, and the admin role
 * handed over to an adviser. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Test
    public void transferCustomersAndHandOverTheAdminRole() {
        MainActivity main = Session.bossMeTab();
        assertTrue(Idle.until(() -> main.findViewById(R.id.company_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.company_root).performClick();
        TeamManagerActivity team = Session.open(main, TeamManagerActivity.class);
        team.findViewById(R.id.detail_tv).performClick();
        ManagerDetailActivity me = Session.open(team, ManagerDetailActivity.class);
        assertTrue(Idle.until(() -> "客户数量 4".equals(text(me, R.id.total_count_tv))));
        assertEquals("陈立", text(me, R.id.name_tv));

        me.findViewById(R.id.transfer_customer_tv).performClick();
        TransferActivity transfer = Session.open(me, TransferActivity.class);
        ListView customers = Session.rows(transfer, R.id.lv_list, 4);
        transfer.findViewById(R.id.tv_transfer_all).performClick();
        assertEquals("您还未选择客户转移的装修顾问", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        transfer.findViewById(R.id.iv_select).performClick();
        pick(Session.open(transfer, PermissionsActivity.class), "周洁");
        assertEquals("周洁", text(transfer, R.id.other_tv_name));
        assertEquals("12", text(transfer, R.id.other_tv_customer_count));
        for (int i = customers.getHeaderViewsCount() + 1; i <= customers.getHeaderViewsCount() + 2; i++) {
            customers.performItemClick(customers.getAdapter().getView(i, null, customers), i, i);
        }
        assertEquals("(2)", text(transfer, R.id.tv_count));
        transfer.findViewById(R.id.tv_transfer).performClick();
        assertEquals("确定转移客户？", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("the adviser's 12 and the 2 moved", "14", text(transfer, R.id.other_tv_customer_count));
        assertEquals("the 4 listed less the 2 moved", "2", text(transfer, R.id.tv_customer_count));
        Session.rows(transfer, R.id.lv_list, 2);

        me.findViewById(R.id.permission_transfer_tv).performClick();
        PermissionsActivity handOver = Session.open(me, PermissionsActivity.class);
        pick(handOver, "周洁");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue("the hand-over is sent", Idle.until(handOver::isFinishing));
        assertEquals(TransferResultActivity.class.getName(), Session.started(handOver).getComponent().getClassName());
    }

    /** Ticks the adviser of that name on the adviser list and confirms. */
    private static void pick(PermissionsActivity list, String name) {
        assertTrue("the list shows " + name, Idle.until(() -> row(list, name) != null));
        row(list, name).findViewById(R.id.all_item).performClick();
        list.findViewById(R.id.tv_sure).performClick();
    }

    private static View row(PermissionsActivity a, String name) {
        ListView list = (ListView) a.findViewById(R.id.xlistview);
        if (list == null || list.getAdapter() == null) return null;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        return null;
    }

    /** The text of that view ("" while a loading view stands in its place). */
    private static String text(Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
