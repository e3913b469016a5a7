/*
 * Robolectric tests of the decoration edition's me tab, driven through the Session and AppStart
 * helpers. One test logs in a plain broker and checks the logged-in header, the invite code, the
 * hidden company customer counts and the help link. The other first has a fresh broker accept
 * another company's invitation in chat. It then opens the boss's me tab and checks its customer
 * counts against the home list and the statistics grid, and its head counts once a drag brings
 * them on screen. The small helpers at the end read text, data rows and grid cells straight off
 * views and adapters.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.CompanyInvitationTest;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.activity.CustomerCountActivity;
import com.dorsarex.sevendoor.decorate.activity.Info_updateActivityD;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 6: the decoration me tab shows the user; an uncertified user sees no counts, the boss of
 * an audited decoration company sees the company's customer counts (its customers' statuses and
 * recommenders, as the home lists them and its statistics count them) and head counts (its team's:
 * not a broker's who joined another company), on screen once the column is dragged to its end. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheUser() {
        // The edition and the login are set before the me tab is opened, so the tab is built for
        // this user.
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13800004061");
        MainActivity main = Session.meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_hadlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_notlogin).getVisibility());
        assertEquals("经纪人", ((TextView) main.findViewById(R.id.text_name)).getText().toString());
        // The expected code is built from the stored broker_uid preference behind the SD prefix;
        // for example, a stored uid 42 must show 邀请码：SD42.
        assertEquals("its own invite code", "邀请码：SD" + PreferencesUtils.getString(main, "broker_uid"), ((TextView) main.findViewById(R.id.text_invite)).getText().toString());
        // This user gets no customer_root, yet the count label still carries the personal title.
        assertEquals(View.GONE, main.findViewById(R.id.customer_root).getVisibility());
        assertEquals("客户统计（本人）", ((TextView) main.findViewById(R.id.customer_count_tv)).getText().toString());
        AppStart.seen(main.findViewById(R.id.setting_help)).performClick();
        // Session.started gives the Intent the click started; a null Intent fails the assertion
        // just as a wrong type extra does.
        Intent help = Session.started(main);
        assertTrue("帮助 opens the help page", help != null && "usehelp".equals(help.getStringExtra("type")));
    }

    @Test
    public void bossSeesCustomerAndCompanyCounts() {
        // He joins the other company before the boss's tab loads, so the head counts read below
        // already leave him out.
        AppStart.login("13766664199"); // a fresh broker joins another company (美家装饰): not counted in the boss's
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(CompanyInvitationTest.invitation("admin", "美家装饰邀请您加入", 22)));
        // Opening the chat with userid admin and chatType 1 shows the conversation the invitation
        // was just delivered to.
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "admin").putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> AppStart.shownText(chat.getWindow().getDecorView(), "同意") != null));
        AppStart.seen(AppStart.shownText(chat.getWindow().getDecorView(), "同意")).performClick();
        assertTrue("accepted", Idle.until(() -> AppStart.shownText(chat.getWindow().getDecorView(), "已同意") != null));
        final MainActivity main = Session.bossMeTab();
        final ListView home = (ListView) main.findViewById(R.id.listview);
        // The wait needs both an adapter and at least one data row, because the next check
        // compares the label with that row count.
        assertTrue("the home lists the company's customers", Idle.until(() -> home.getAdapter() != null && rows(home) > 0));
        // The label is polled until it matches; for example, 5 data rows must read 5组.
        assertTrue("the customer counts: the customers the home lists", Idle.until(() -> (rows(home) + "组").equals(text(main, R.id.recommend_count_tv))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.customer_root).getVisibility());
        assertEquals("客户统计（公司）", text(main, R.id.customer_count_tv));
        assertEquals("陈立", text(main, R.id.text_name));
        assertEquals("安居装饰", text(main, R.id.company_name_tv));
        main.findViewById(R.id.customer_root).performClick();
        final CustomerCountActivity counts = Session.open(main, CustomerCountActivity.class);
        assertTrue("the company's statistics", Idle.until(() -> {
            // The grid is looked up again on each poll, since it is absent while the loading view
            // stands.
            GridView shown = (GridView) counts.findViewById(R.id.gv_list); // out while the loading view stands
            return shown != null && shown.getAdapter().getCount() == 3;
        }));
        final GridView grid = (GridView) counts.findViewById(R.id.gv_list);
        // count returns the cell's own text; a cell showing 4 under 已到访 expects 4组, and a missing
        // status yields null, which becomes null组 and fails.
        assertEquals("已到访, as the statistics count them", count(grid, "已到访") + "组", text(main, R.id.visited_count_tv));
        assertEquals("已成交, as the statistics count them", count(grid, "已成交") + "组", text(main, R.id.deal_count_tv));
        assertEquals("their recommenders: 李明, 陈静", "2位", text(main, R.id.recommend_counselor_count_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.company_root).getVisibility());
        assertTrue("the company counts arrive", Idle.until(() -> "3人".equals(text(main, R.id.counselor_count_tv))));
        assertEquals("2人", text(main, R.id.online_count_tv));
        assertEquals("1人", text(main, R.id.offline_count_tv));
        final View screen = main.getWindow().getDecorView();
        // The drag runs from three quarters to a quarter of the window height; on a 1600 px
        // screen, that is from y 1200 to y 400.
        AppStart.drag(screen, screen.getHeight() * 3 / 4, screen.getHeight() / 4); // the column flings up to its end
        // drawnUntil keeps drawing until the offline count has a visible rectangle on the screen.
        assertTrue("the head counts dragged onto the screen", AppStart.drawnUntil(main, () -> main.findViewById(R.id.offline_count_tv).getGlobalVisibleRect(new Rect())));
        for (int id : new int[] {R.id.counselor_count_tv, R.id.online_count_tv, R.id.offline_count_tv}) AppStart.onScreen(main.findViewById(id));
        // The info row is checked on screen before its click, which must open the profile editor.
        AppStart.onScreen(main.findViewById(R.id.linear_info)).performClick(); // 个人资料, scrolled back to
        Session.open(main, Info_updateActivityD.class);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int rows(ListView list) {
        // Only data rows are counted; for example, 12 adapter items with one header and one footer
        // give 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The count the statistics grid shows under that status. */
    private static String count(GridView grid, String status) {
        // Each cell is built fresh through getView, and the first cell showing the status supplies
        // the count.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (Session.shows(cell, status)) return ((TextView) cell.findViewById(R.id.count_tv)).getText().toString();
        }
        return null;
    }
}
