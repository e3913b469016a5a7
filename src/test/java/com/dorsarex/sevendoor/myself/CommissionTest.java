/*
 * Logs a broker in, goes from the me tab into the wallet, opens the commission history through the
 * wallet's popup menu, and checks rows on the income tab, then on the withdrawn tab once its pager
 * has slid, then the pending total on the me tab and the pending screen it opens. Two static
 * helpers carry the checks. list finds the ListView inside the first created fragment of a given
 * type. row waits for a row by its first text, climbs to the row's own view, and requires each
 * further text of that row to be on screen.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.MyWalletActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletHostry2Activity;
import com.dorsarex.sevendoor.myself.fragment.Wallet_backFragment;
import com.dorsarex.sevendoor.myself.fragment.Wallet_outFragment;
import com.dorsarex.sevendoor.myself.money.MyNoauditMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: commission records, opened from the wallet's menu (佣金明细), income (wallet_back 3225) and
 * withdrawn (lishi 3036) tabs, and the pending commission (MYNOAUDITMONEY 3051) from the me tab, each
 * with the server's rows, 周明's (3300). */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @Test
    public void showsIncomeWithdrawnAndPendingRows() {
        // The phone number picks the logged-in broker, and the server answers with that broker's
        // records, so every row asserted below belongs to this user.
        MySelfFragment me = Me.login("13800000300"); // 周明, whose rows the records hold
        Me.tapSeen(me.getView().findViewById(R.id.linear_total));
        MyWalletActivity wallet = Me.open(MyWalletActivity.class, Me.next(me.getActivity()));
        Me.tapSeen(wallet.findViewById(R.id.pop));
        Me.tapSeen(AppStart.popupView(R.id.commission_list));
        MyWalletHostry2Activity history = Me.open(MyWalletHostry2Activity.class, Me.next(wallet));
        ListView income = list(history, Wallet_backFragment.class);
        row(income, "推荐客户成交佣金", "+1000.00");
        // Dragging from the list's bottom edge to its top scrolls it by almost one full height,
        // which brings the next income row into view before it is checked.
        AppStart.drag(income, income.getHeight() - 1, 1); // up to his next row
        row(income, "盟友奖励", "+30.00");
        assertFalse("no ally's 未认证/提醒认证 on the page", Me.shows(history, "未认证") || Me.shows(history, "提醒认证"));

        Me.tapSeen(history.findViewById(R.id.wallet_out));
        View pager = history.findViewById(R.id.wallet_vp);
        // The tab tap does not switch pages at once: the pager scrolls while frames draw, so this
        // waits until scrollX equals one page width, meaning the second page is fully in view.
        assertTrue("the pages slide to 提现记录 as the screen draws", AppStart.drawnUntil(history, () -> pager.getScrollX() == pager.getWidth()));
        // The withdrawn list is looked up only after the slide, once its fragment has a view.
        row(list(history, Wallet_outFragment.class), "500.00", "汇款完成");

        // The pending total sits lower on the me tab, so it is scrolled into view before its text
        // is read.
        AppStart.seen(me.getView().findViewById(R.id.text_noaudit_commisson));
        assertEquals("the sum of his pending rows", "¥350.00", Me.text(me.getView(), R.id.text_noaudit_commisson));
        Me.tapSeen(me.getView().findViewById(R.id.linear_noaudit_commisson));
        MyNoauditMoneyActivity pending = Me.open(MyNoauditMoneyActivity.class, Me.next(me.getActivity()));
        row((ListView) pending.findViewById(R.id.listview), "滨江花园", "¥350.00");
    }

    /** Waits for the list's row that reads first on the screen and checks that it shows each text on the
     * screen, scrolled to as a user does. */
    static void row(ListView list, String first, String... texts) {
        // Throws its own AssertionError so that the failure message names the missing row.
        if (!Idle.until(() -> AppStart.shownText(list, first) != null)) throw new AssertionError("no row " + first + " on screen");
        // The row view is the ancestor whose parent is the list itself, so the later texts are
        // searched only in this row and never in a neighbouring one.
        View row = AppStart.onScreen(AppStart.shownText(list, first));
        while (row.getParent() != list) row = (View) row.getParent();
        for (String t : texts) AppStart.onScreen(AppStart.shownText(row, t));
    }

    static ListView list(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not created yet are skipped. Both tabs' layouts hold their
            // list under the same id.
            if (type.isInstance(f) && f.getView() != null) return (ListView) f.getView().findViewById(R.id.my_ally_lv);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
