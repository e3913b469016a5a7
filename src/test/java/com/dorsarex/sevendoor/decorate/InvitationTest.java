package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.BrokerMessageTest;
import com.dorsarex.sevendoor.decorate.activity.TeamManagerActivity;
import com.dorsarex.sevendoor.finance.home.supers.FManagerDetailActivity;
import com.dorsarex.sevendoor.finance.home.supers.FTransferActivity;
import com.dorsarex.sevendoor.myself.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7 and 15: a phone the boss adds to his team (团队管理 → 添加), or the finance master to his
 * advisers (超级管理员 → 添加), gets the invitation in his chat when he logs in; his 同意 makes him
 * one of them (the master moves a customer to the new adviser). The chat is his alone: not the
 * next broker's who logs in on the phone. (Not in TeamTest and FinanceTeamTest: their tests count
 * the team as the records hold it, and the server's writes last for a class's run.) */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Test
    public void anInvitedPhoneJoinsTheTeam() {
        TeamManagerActivity team = team(3);
        team.findViewById(R.id.add_tv).performClick();
        invite("13766559021", "已发送");
        logOut(Session.acceptInvitation("13766559021", "安居装饰邀请您加入"));
        // the next broker on this phone has none of the invitee's chats; the invitee's come back
        Activity next = BrokerMessageTest.openMessagesTab("13766559047");
        assertTrue(Idle.until(() -> next.findViewById(R.id.list) != null && ((ListView) next.findViewById(R.id.list)).getAdapter() != null));
        assertNull("not his invitation", AppStart.shownText(next.getWindow().getDecorView(), "安居装饰邀请您加入"));
        logOut(next);
        Activity back = BrokerMessageTest.openMessagesTab("13766559021");
        assertTrue(Idle.until(() -> AppStart.shownText(back.getWindow().getDecorView(), "安居装饰邀请您加入") != null));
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

    /** The broker logs out as a user does: me tab → 设置 → 退出登录, confirmed. */
    private static void logOut(Activity main) {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        assertTrue(Idle.until(() -> main.findViewById(R.id.linear_setting) != null));
        AppStart.seen(main.findViewById(R.id.linear_setting)).performClick();
        SettingActivity settings = Session.open(main, SettingActivity.class);
        AppStart.seen(settings.findViewById(R.id.y)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Idle.until(() -> Session.started(settings) != null));
    }

    /** In the add dialog: the phone typed and sent; the toast says so. */
    private static void invite(String phone, String sent) {
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.number_et)).setText(phone);
        add.findViewById(R.id.ok_tv).performClick();
        assertTrue(Idle.until(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
    }
}
