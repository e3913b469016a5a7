package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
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

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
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

/** Job 15: the finance master's team admin: invite an adviser, an adviser's and the manager's
 * customer counts, a status's customers, customers transferred, the admin role handed over. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTeamTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainActivity master() {
        Session.financeMaster();
        MainActivity main = Session.meTab();
        assertTrue(Idle.until(() -> "31".equals(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "ComPany_id"))));
        return main;
    }

    @Test
    public void adviserInvitedAndAdviserDetails() {
        MainActivity main = master();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        ListView advisers = Session.superPage(main, 2);
        Session.inHeaders(advisers, R.id.add_tv).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue("an empty phone is not sent", add.isShowing());
        ((EditText) add.findViewById(R.id.number_et)).setText("13800005555");
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue(Idle.until(() -> "已发出邀请".equals(ShadowToast.getTextOfLatestToast())));

        advisers.getAdapter().getView(advisers.getHeaderViewsCount(), null, advisers).findViewById(R.id.detail_tv).performClick();
        final FCounselorDetailActivity adviser = Session.open(main, FCounselorDetailActivity.class);
        assertEquals("孙悦", text(adviser, R.id.name_tv));
        assertTrue("孙悦's own customers (1113 by broker_uid)", Idle.until(() -> "客户数量：1组".equals(text(adviser, R.id.total_count_tv))));
        adviser.findViewById(R.id.remove_counselor_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertEquals("2101", Session.open(adviser, FTransferActivity.class).getIntent().getStringExtra("uid"));
    }

    @Test
    public void managerCountsStatusCustomersAndHandover() {
        master();
        final FManagerDetailActivity manager = Robolectric.buildActivity(FManagerDetailActivity.class).setup().get();
        assertTrue(Idle.until(() -> "客户数量 2".equals(text(manager, R.id.total_count_tv))));
        assertEquals("周磊", text(manager, R.id.name_tv));
        GridView grid = (GridView) manager.findViewById(R.id.gv_list);
        shadowOf(grid).performItemClick(0);
        FGroupCustomerActivity group = Session.open(manager, FGroupCustomerActivity.class);
        ListView customers = Session.rows(group, R.id.xlistview, 1);
        assertTrue(Session.shows(customers.getAdapter().getView(customers.getHeaderViewsCount(), null, customers), "刘强"));
        final FCustomerCountActivity counts = Robolectric.buildActivity(FCustomerCountActivity.class).setup().get();
        assertTrue(Idle.until(() -> "2组".equals(text(counts, R.id.total_count_tv))));

        manager.findViewById(R.id.permission_transfer_tv).performClick();
        FPermissionsActivity handover = Session.open(manager, FPermissionsActivity.class);
        assertEquals("提交审核", text(handover, R.id.tv_sure));
        ListView list = Session.rows(handover, R.id.xlistview, 2);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.all_item).performClick();
        handover.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(handover::isFinishing));
        assertEquals(TransferResultActivity.class.getName(), Session.started(handover).getComponent().getClassName());
    }

    @Test
    public void customersTransferredToAnotherAdviser() {
        master();
        FManagerDetailActivity manager = Robolectric.buildActivity(FManagerDetailActivity.class).setup().get();
        assertTrue(Idle.until(() -> !text(manager, R.id.total_count_tv).isEmpty()));
        manager.findViewById(R.id.transfer_customer_tv).performClick();
        final FTransferActivity transfer = Session.open(manager, FTransferActivity.class);
        ListView list = Session.rows(transfer, R.id.lv_list, 2);
        transfer.findViewById(R.id.all_other).performClick();
        assertEquals("请选择要转移的客户", ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
        assertEquals("(2)", text(transfer, R.id.tv_count));
        transfer.findViewById(R.id.all_other).performClick();
        FPermissionsActivity choose = Session.open(transfer, FPermissionsActivity.class);
        ListView advisers = Session.rows(choose, R.id.xlistview, 2);
        for (int i = 0; i < 2; i++) {
            View row = advisers.getAdapter().getView(advisers.getHeaderViewsCount() + i, null, advisers);
            if (Session.shows(row, "钱峰")) row.findViewById(R.id.all_item).performClick();
        }
        choose.findViewById(R.id.tv_sure).performClick();
        assertEquals("钱峰", text(transfer, R.id.other_tv_name));
        transfer.findViewById(R.id.tv_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(Idle.until(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("both moved", "0", text(transfer, R.id.tv_customer_count));
        assertEquals("钱峰's 7 and the 2 moved", "9", text(transfer, R.id.other_tv_customer_count));
    }
}
