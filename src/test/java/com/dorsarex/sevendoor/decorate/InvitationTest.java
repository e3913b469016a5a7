package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.TeamManagerActivity;
import com.dorsarex.sevendoor.finance.home.supers.FManagerDetailActivity;
import com.dorsarex.sevendoor.finance.home.supers.FTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7 and 15: a phone the boss adds to his team (团队管理 → 添加), or the finance master to his
 * advisers (超级管理员 → 添加), gets the invitation in his chat when he logs in; his 同意 makes him
 * one of them (the master moves a customer to the new adviser). (Not in TeamTest and
 * FinanceTeamTest: their tests count the team as the records hold it, and the server's writes last
 * for a class's run.) */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void anInvitedPhoneJoinsTheTeam() {
        TeamManagerActivity team = team(3);
        team.findViewById(R.id.add_tv).performClick();
        invite("13766559021", "已发送");
        Session.acceptInvitation("13766559021", "安居装饰邀请您加入");
        TeamManagerActivity again = team(4);
        assertEquals("共4人", ((TextView) again.findViewById(R.id.count_tv)).getText().toString());
        ListView list = (ListView) again.findViewById(R.id.xlistview);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("经纪人", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void anInvitedPhoneBecomesAnAdviser() {
        Session.financeMaster();
        Session.inHeaders(Session.superPage(Session.main(), 2), R.id.add_tv).performClick();
        invite("13688559032", "已发出邀请");
        Session.acceptInvitation("13688559032", "汇通金融邀请您加入");
        Session.financeMaster();
        MainActivity main = Session.main();
        ListView advisers = Session.superPage(main, 3);
        assertTrue(Session.shows(advisers.getAdapter().getView(advisers.getHeaderViewsCount(), null, advisers), "经纪人"));
        Session.inHeaders(advisers, R.id.detail_tv).performClick(); // 查看详情 → 转移客户
        FManagerDetailActivity manager = Session.open(main, FManagerDetailActivity.class);
        assertTrue(Idle.until(() -> "客户数量 2".equals(((TextView) manager.findViewById(R.id.total_count_tv)).getText().toString())));
        manager.findViewById(R.id.transfer_customer_tv).performClick();
        FTransferActivity transfer = Session.open(manager, FTransferActivity.class);
        FinanceTeamTest.pick(transfer, (ListView) AppStart.seen(Session.rows(transfer, R.id.lv_list, 2)), 2, "何敏");
        FinanceTeamTest.choose(transfer, "经纪人", 3); // beside 钱峰 and 孙悦
        assertEquals("经纪人", ((TextView) transfer.findViewById(R.id.other_tv_name)).getText().toString());
        FinanceTeamTest.move(transfer);
        assertEquals("the one moved is his", "1", ((TextView) transfer.findViewById(R.id.other_tv_customer_count)).getText().toString());
    }

    /** The boss's team, opened from the me tab's company counts, once it lists n. */
    private static TeamManagerActivity team(int n) {
        MainActivity main = Session.bossMeTab();
        assertTrue(Idle.until(() -> main.findViewById(R.id.company_root).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.company_root).performClick();
        TeamManagerActivity team = Session.open(main, TeamManagerActivity.class);
        Session.rows(team, R.id.xlistview, n);
        return team;
    }

    /** In the add dialog: the phone typed and sent; the toast says so. */
    private static void invite(String phone, String sent) {
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.number_et)).setText(phone);
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue(Idle.until(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
    }
}
