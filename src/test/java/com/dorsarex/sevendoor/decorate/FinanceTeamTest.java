/*
 * Team admin tests for a finance master. Each starts in master(), which waits until "31" is stored
 * as the company id before going on. The shared helpers carry the transfer flow: opening an
 * adviser's details from the super page and reading its count, picking one customer and a target
 * adviser on FTransferActivity, then confirming. Counts read before a move are compared with the
 * screens after it, so each move must change the counts by exactly one. The advisers list is kept
 * from the start and reused to open details again after a move.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.finance.home.supers.FCounselorDetailActivity;
import com.dorsarex.sevendoor.finance.home.supers.FCustomerCountActivity;
import com.dorsarex.sevendoor.finance.home.supers.FGroupCustomerActivity;
import com.dorsarex.sevendoor.finance.home.supers.FManagerDetailActivity;
import com.dorsarex.sevendoor.finance.home.supers.FPermissionsActivity;
import com.dorsarex.sevendoor.finance.home.supers.FTransferActivity;
import com.dorsarex.sevendoor.myself.workteam.TransferResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the finance master's team admin: invite an adviser, the manager's customer counts, a
 * status's customers, the admin role handed over; an adviser's customer moved to another (removing
 * her first asks for it), which her and his counts, his customers and her record follow; the
 * manager moving one of the company's customers to an adviser. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTeamTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as the finance master and opens the me tab. It then polls the stored ComPany_id
     * until it reads "31", so a test goes on only once the company is known.
     */
    private static MainActivity master() {
        Session.financeMaster();
        MainActivity main = Session.meTab();
        assertTrue(Idle.until(() -> "31".equals(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "ComPany_id"))));
        return main;
    }

    @Test
    public void adviserInvited() {
        MainActivity main = master();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        ListView advisers = Session.superPage(main, 2);
        Session.inHeaders(advisers, R.id.add_tv).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.ok_tv).performClick();
        // ok_tv with an empty phone leaves the dialog open. Once a number is typed, the same tap
        // sends the invite, reported by a toast.
        assertTrue("an empty phone is not sent", add.isShowing());
        ((EditText) add.findViewById(R.id.number_et)).setText("13800005555");
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue(Idle.until(() -> "已发出邀请".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void managerCountsStatusCustomersAndHandover() {
        master();
        final FManagerDetailActivity manager = Robolectric.buildActivity(FManagerDetailActivity.class).setup().get();
        assertTrue(Idle.until(() -> "客户数量 2".equals(text(manager, R.id.total_count_tv))));
        assertEquals("周磊", text(manager, R.id.name_tv));
        GridView grid = (GridView) manager.findViewById(R.id.gv_list);
        // Grid item 0 opens that status's customers, read as one row whose first entry shows 刘强.
        shadowOf(grid).performItemClick(0);
        FGroupCustomerActivity group = Session.open(manager, FGroupCustomerActivity.class);
        ListView customers = Session.rows(group, R.id.xlistview, 1);
        assertTrue(Session.shows(customers.getAdapter().getView(customers.getHeaderViewsCount(), null, customers), "刘强"));
        // The count screen is built directly, and its total is polled until it reads "2组".
        final FCustomerCountActivity counts = Robolectric.buildActivity(FCustomerCountActivity.class).setup().get();
        assertTrue(Idle.until(() -> "2组".equals(text(counts, R.id.total_count_tv))));

        manager.findViewById(R.id.permission_transfer_tv).performClick();
        FPermissionsActivity handover = Session.open(manager, FPermissionsActivity.class);
        // Handing over the admin role starts with a 提交审核 button. Picking the first row, then
        // confirming on the button and in the dialog, finishes the screen and starts
        // TransferResultActivity.
        assertEquals("提交审核", text(handover, R.id.tv_sure));
        ListView list = Session.rows(handover, R.id.xlistview, 2);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.all_item).performClick();
        handover.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(handover::isFinishing));
        assertEquals(TransferResultActivity.class.getName(), Session.started(handover).getComponent().getClassName());
    }

    @Test
    public void aCustomerMovedToAnotherAdviser() {
        MainActivity main = master();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        ListView advisers = Session.superPage(main, 2);
        // Both counts are read before any move: his from 钱峰's details and hers from 孙悦's.
        int his = customers(adviser(main, advisers, "钱峰"));
        FCounselorDetailActivity sun = adviser(main, advisers, "孙悦");
        int hers = customers(sun);
        sun.findViewById(R.id.remove_counselor_tv).performClick();
        // Removing 孙悦 while she has customers offers a transfer. Its ok opens FTransferActivity
        // with her uid, 2101.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick(); // 转移客户: she has customers
        final FTransferActivity transfer = Session.open(sun, FTransferActivity.class);
        assertEquals("2101", transfer.getIntent().getStringExtra("uid"));
        ListView list = (ListView) AppStart.seen(Session.rows(transfer, R.id.lv_list, hers));
        // all_other with no customer picked only shows a toast and opens nothing, so the pick must
        // come before the choose.
        transfer.findViewById(R.id.all_other).performClick();
        assertEquals("请选择要转移的客户", ShadowToast.getTextOfLatestToast());
        pick(transfer, list, hers, "何敏");
        choose(transfer, "钱峰", 2);
        assertEquals("钱峰", text(transfer, R.id.other_tv_name));
        // After the target is chosen, the screen shows his name and a count equal to the one his
        // details showed.
        assertEquals("his customers, as his details count them", String.valueOf(his), text(transfer, R.id.other_tv_customer_count));
        move(transfer);
        // Say she had 2 and he 1: after the move the screen reads 1 for her and 2 for him.
        assertEquals("hers less the one moved", String.valueOf(hers - 1), text(transfer, R.id.tv_customer_count));
        assertEquals("his and the one moved", String.valueOf(his + 1), text(transfer, R.id.other_tv_customer_count));
        // Rereads the list, now one row shorter. The picked count falls to (0) and the transfer
        // button is disabled.
        Session.rows(transfer, R.id.lv_list, hers - 1);
        assertEquals("the one moved is no longer picked", "(0)", text(transfer, R.id.tv_count));
        assertFalse("nothing left to move", transfer.findViewById(R.id.tv_transfer).isEnabled());

        FCounselorDetailActivity qian = adviser(main, advisers, "钱峰");
        assertEquals(his + 1, customers(qian));
        GridView grid = (GridView) qian.findViewById(R.id.gv_list);
        // The 已办理 cell is found by its text rather than by a fixed position. It is clicked through
        // the GridView itself, which runs its item click listener.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (Session.shows(cell, "已办理")) grid.performItemClick(cell, i, i);
        }
        FGroupCustomerActivity group = Session.open(qian, FGroupCustomerActivity.class);
        ListView his2 = Session.rows(group, R.id.xlistview, 1);
        View row = his2.getAdapter().getView(his2.getHeaderViewsCount(), null, his2);
        assertTrue("his 已办理 customers: hers moved", Session.shows(row, "何敏"));
        row.findViewById(R.id.ll_whole).performClick();
        final FClientDetailsActivity record = Session.open(group, FClientDetailsActivity.class);
        // The record is polled for her name before the adviser field is compared.
        assertTrue(Idle.until(() -> "客户姓名：何敏".equals(text(record, R.id.d_details_customer))));
        assertEquals("her record names her new adviser", "金融顾问：钱峰", text(record, R.id.d_details_agent));
    }

    @Test
    public void theManagerMovesACompanyCustomer() {
        MainActivity main = master();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        ListView advisers = Session.superPage(main, 2);
        int hers = customers(adviser(main, advisers, "孙悦"));
        Session.inHeaders(advisers, R.id.detail_tv).performClick();
        final FManagerDetailActivity manager = Session.open(main, FManagerDetailActivity.class);
        // Polled until the total reads "客户数量" followed by digits, since the exact figure is not
        // fixed in advance.
        assertTrue(Idle.until(() -> text(manager, R.id.total_count_tv).matches("客户数量 \\d+")));
        // Strips every non-digit, so "客户数量 2" becomes "2". That string is later compared with the
        // transfer screen's count.
        String company = text(manager, R.id.total_count_tv).replaceAll("\\D", "");
        manager.findViewById(R.id.transfer_customer_tv).performClick();
        FTransferActivity transfer = Session.open(manager, FTransferActivity.class);
        int n = Integer.parseInt(company);
        // The manager's transfer list shows all n company customers, so n rows are expected.
        ListView list = (ListView) AppStart.seen(Session.rows(transfer, R.id.lv_list, n)); // the company's customers, he counsels none
        pick(transfer, list, n, "刘强"); // 钱峰's
        choose(transfer, "孙悦", 2);
        move(transfer);
        assertEquals("hers and the one moved", String.valueOf(hers + 1), text(transfer, R.id.other_tv_customer_count));
        // A move within the company leaves the company total unchanged, so the digits read before
        // must still match.
        assertEquals("the company's customers, as before", company, text(transfer, R.id.tv_customer_count));
        Session.rows(transfer, R.id.lv_list, n);
        // Her details, opened again from the kept list, show one more customer.
        assertEquals(hers + 1, customers(adviser(main, advisers, "孙悦")));
    }

    /** On the transfer screen: picks the customer's row among the rows listed; one is picked. */
    static void pick(FTransferActivity transfer, ListView list, int rows, String customer) {
        // Visits data positions only, from the header count to the header count plus rows. Every
        // row showing the name is clicked, so a name on two rows would fail the check for "(1)".
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + rows; i++) {
            if (Session.shows(list.getAdapter().getView(i, null, list), customer)) shadowOf(list).performItemClick(i);
        }
        assertEquals("(1)", text(transfer, R.id.tv_count));
    }

    /** On the transfer screen: chooses the adviser to move to from the n listed (FPermissionsActivity). */
    static void choose(FTransferActivity transfer, String adviser, int n) {
        // With a customer picked, all_other opens FPermissionsActivity to choose the adviser who
        // receives them.
        transfer.findViewById(R.id.all_other).performClick();
        FPermissionsActivity choose = Session.open(transfer, FPermissionsActivity.class);
        ListView picks = Session.rows(choose, R.id.xlistview, n);
        // Positions are shifted past the headers. Each row naming the adviser gets its all_item
        // tapped, then tv_sure confirms the choice.
        for (int i = 0; i < n; i++) {
            View row = picks.getAdapter().getView(picks.getHeaderViewsCount() + i, null, picks);
            if (Session.shows(row, adviser)) row.findViewById(R.id.all_item).performClick();
        }
        choose.findViewById(R.id.tv_sure).performClick();
    }

    /** Taps 转移客户 (scrolled on screen) and confirms; the move is reported done. */
    static void move(FTransferActivity transfer) {
        // The button goes through AppStart.onScreen before the tap. The confirm dialog's tv_sure
        // starts the move, and a "转移成功" toast ends it.
        AppStart.onScreen(transfer.findViewById(R.id.tv_transfer)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The details of the adviser of that name, opened from the super-admin page, once counted. */
    private static FCounselorDetailActivity adviser(MainActivity main, ListView advisers, String name) {
        // Scans from the header count to the adapter count less footers. The row showing the name
        // has its detail_tv tapped, which opens that adviser's details.
        for (int i = advisers.getHeaderViewsCount(); i < advisers.getAdapter().getCount() - advisers.getFooterViewsCount(); i++) {
            View row = advisers.getAdapter().getView(i, null, advisers);
            if (Session.shows(row, name)) row.findViewById(R.id.detail_tv).performClick();
        }
        final FCounselorDetailActivity adviser = Session.open(main, FCounselorDetailActivity.class);
        // The opened screen must name the adviser asked for. Its count is polled until it reads
        // "客户数量：" followed by digits and "组".
        assertEquals(name, text(adviser, R.id.name_tv));
        assertTrue(Idle.until(() -> text(adviser, R.id.total_count_tv).matches("客户数量：\\d+组")));
        return adviser;
    }

    /** The customers the adviser's details count (客户数量：N组). */
    private static int customers(FCounselorDetailActivity adviser) {
        // Removing non-digits turns "客户数量：2组" into 2. The pattern that adviser waits for ensures
        // at least one digit is there for parseInt.
        return Integer.parseInt(text(adviser, R.id.total_count_tv).replaceAll("\\D", ""));
    }
}
