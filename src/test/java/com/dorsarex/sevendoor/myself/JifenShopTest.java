/*
 * Walks one broker through the points shop: browse the goods, sign in, try a dear item and then an
 * affordable one, set a mailing address, exchange, and read both histories. Navigation always goes
 * through real taps, and each started screen is opened from the intent that Me.next returns. That
 * keeps the extras a screen passes on, such as goods_id or id, exactly what the app sends. Two
 * private helpers carry most of the reading. shop re-enters through the me tab and my points, and
 * myPoints finds the balance label outside the goods grid. Server replies come later than the
 * taps, so every check after one polls with Idle.until. A second test scrolls the grid away and
 * back to check that a reused cell shows the discount again.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.My_Integral_Activity;
import com.dorsarex.sevendoor.myself.activity.My_Integral_NewActivity;
import com.dorsarex.sevendoor.myself.activity.UpdateDddressActivity;
import com.dorsarex.severdoor.home.jifenshop.DhHistoryActivity;
import com.dorsarex.severdoor.home.jifenshop.JifenDetailsInfo;
import com.dorsarex.severdoor.home.jifenshop.JifenDuhActivity;
import com.dorsarex.severdoor.home.jifenshop.JifenRuleActivity;
import com.dorsarex.severdoor.home.jifenshop.JifenShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the points shop, opened from my points, shows my points and the goods (MY_INTEGRAL
 * 3150, INTEGRAL_SHOP_GOODS 3146; dragged to their end, no goods again); signing in adds to my points and today's (QIANDAO 3170), kept on
 * the goods' pages; goods dearer than my points are refused on their page, affordable ones go on to
 * the exchange, which first asks for a mailing address; the address set (UPDATEADDRESS 4020) is
 * kept, so the exchange (3152) goes through, its price taken off my points, one less in stock, and the goods first in
 * the exchange history (3153), whose 点击加载更多 adds nothing shown already; the points history (3154) lists the exchange, then the sign-in;
 * the rules page shows the rules. Another fresh broker has their own points, signs in there too and
 * has no exchanges. */
@RunWith(RobolectricTestRunner.class)
public class JifenShopTest {

    /**
     * Step order matters: the sign-in brings the balance to 1220, the umbrella's 200 then brings
     * it to 1020, and the history checks expect just those two entries.
     */
    @Test
    public void showsGoodsSignsInAndExchangesOnlyWithinThePoints() {
        // The me tab is kept because shop() re-enters the shop through it each time.
        MySelfFragment me = Me.login("13900001005");
        JifenShopActivity shop = shop(me, null);
        final GridView grid = (GridView) shop.findViewById(R.id.my_recycler_view);
        assertTrue(Idle.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4));
        assertEquals("1200", myPoints(shop));
        assertEquals("蓝牙耳机", Me.text(grid.getAdapter().getView(1, null, grid), R.id.tv_userName));
        // Dragging from y 300 up to y 60 pulls past the fourth item, which asks the server for the
        // goods after the last id shown.
        AppStart.drag(grid, 300, 60);
        assertTrue("the goods after the last shown (3146 by id): none", Idle.until(() -> "没有更多的商品".equals(Me.toast())));
        assertEquals("so none shows twice", 4, grid.getAdapter().getCount());

        // The shop's own sign-in button adds 20: 1200 becomes 1220.
        Me.tap(shop, R.id.qiandao);
        assertTrue(Idle.until(() -> "1220".equals(myPoints(shop))));

        // Grid position 1 holds the earphones, goods id 2, which cost more than 1220.
        Intent dear = detailsOf(shop, grid, 1);
        assertEquals(2, dear.getIntExtra("goods_id", 0));
        JifenDetailsInfo details = Me.open(JifenDetailsInfo.class, dear);
        // endsWith is used because my_score carries a label ahead of the number.
        assertTrue(Idle.until(() -> Me.text(details, R.id.my_score).endsWith("1220")));
        Me.tap(details, R.id.duihuan);
        assertEquals("七贝不足", Me.toast());
        // Me.started returns null when no screen with a component was started, so the refusal
        // stays on the details page.
        assertEquals(null, Me.started(details));

        // Position 3 is the cheap goods, passed on as id 4 to the exchange screen.
        JifenDetailsInfo cheap = Me.open(JifenDetailsInfo.class, detailsOf(shop, grid, 3));
        assertTrue(Idle.until(() -> Me.text(cheap, R.id.my_score).endsWith("1220")));
        Me.tap(cheap, R.id.duihuan);
        Intent exchange = Me.next(cheap);
        assertEquals(JifenDuhActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(4, exchange.getIntExtra("id", 0));

        JifenDuhActivity duh = Me.open(JifenDuhActivity.class, exchange);
        // With no address stored yet, the exchange screen opens a popup first; its ok_tv leads to
        // the address screen.
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.ok_tv) != null));
        assertEquals("您还没有设置收货地址，请先设置收货地址", ((TextView) AppStart.popupView(R.id.content_tv)).getText().toString());
        Me.tap(AppStart.popupView(R.id.ok_tv));
        UpdateDddressActivity address = Me.open(UpdateDddressActivity.class, Me.next(duh));
        Me.tap(address, R.id.tv_local);
        PopupWindow picker = org.robolectric.Shadows.shadowOf(Me.app()).getLatestPopupWindow();
        // The save click is retried on each poll, because the picker stays open until its region
        // lists have loaded.
        assertTrue("the region picked once its lists are in", Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        ((EditText) address.findViewById(R.id.et_detailed_address)).setText("长安街1号");
        Me.tap(address, R.id.rl_commit);
        // top_view shows once an address is set, and the exchange screen shows the address the
        // address screen just saved.
        assertTrue(Idle.until(() -> "长安街1号".equals(Me.text(duh, R.id.detail_address_tv)) && duh.findViewById(R.id.top_view).isShown()));
        assertEquals("北京 北京市 东城区", Me.text(duh, R.id.address_tv));

        // Reopening with the same intent rereads the stored address, so no popup appears and the
        // exchange button is enabled.
        JifenDuhActivity again = Me.open(JifenDuhActivity.class, exchange);
        assertTrue("the address is kept", Idle.until(() -> "长安街1号".equals(Me.text(again, R.id.detail_address_tv))));
        assertEquals(null, AppStart.popupView(R.id.ok_tv));
        assertTrue(again.findViewById(R.id.shop_duihuan).isEnabled());
        Me.tap(again, R.id.shop_duihuan);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.content) != null
                && "兑换成功，请等待发货".equals(((TextView) AppStart.popupView(R.id.content)).getText().toString())));
        // Passing today's text makes shop() wait until my points show the sign-in, so the shop is
        // opened after the exchange has settled.
        JifenShopActivity reopened = shop(me, "今日已获取20七贝");
        assertTrue("the price is taken off", Idle.until(() -> "1020".equals(myPoints(reopened))));
        GridView goods = (GridView) reopened.findViewById(R.id.my_recycler_view);
        // Stock is read from row 3, the goods just exchanged: 80 minus 1 is 79.
        assertTrue("one less in stock (of 80)", Idle.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 4 && "79".equals(Me.text(goods.getAdapter().getView(3, null, goods), R.id.total))));
        Me.tap(reopened, R.id.dh_history);
        DhHistoryActivity history = Me.open(DhHistoryActivity.class, Me.next(reopened));
        ListView rows = (ListView) history.findViewById(R.id.xlistview);
        // The adapter count includes the list's header and footer views, so it must exceed the
        // headers plus one before a data row exists.
        assertTrue(Idle.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1));
        // The first data row sits right after the header views.
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("the goods are the first exchange", "折叠雨伞", Me.text(first, R.id.dh_name));
        assertEquals("-200七贝", Me.text(first, R.id.dh_score));
        int shown = rows.getAdapter().getCount();
        // The 点击加载更多 text is found among the shown views, and the view that handles the tap is
        // taken from it.
        View more = AppStart.tappable(AppStart.shownText(rows, "点击加载更多"));
        Me.tapSeen(more);
        // When the next page is empty the load-more view hides, so it is no longer shown.
        assertTrue("the rows after the last one shown: none, so no more", Idle.until(() -> !more.isShown()));
        assertEquals("so the exchange shows once", shown, rows.getAdapter().getCount());
        Me.tap(me.getView().findViewById(R.id.text_myjifen));
        My_Integral_NewActivity points = Me.open(My_Integral_NewActivity.class, Me.next(me.getActivity()));
        Me.tap(points, R.id.text_right);
        ListView notes = (ListView) Me.open(My_Integral_Activity.class, Me.next(points)).findViewById(R.id.my_integral_lv);
        // Two entries, newest first: the exchange, then the earlier sign-in.
        assertTrue("the points history (3154)", Idle.until(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 2));
        assertEquals("兑换折叠雨伞 -200", note(notes, 0));
        assertEquals("每日签到 +20", note(notes, 1));
        // again is still the exchange screen; its title image opens the rules.
        Me.tap(again, R.id.title_right_img);
        JifenRuleActivity rules = Me.open(JifenRuleActivity.class, Me.next(again));
        // Me.shown gathers the texts of shown views together with the rows of shown lists, so the
        // rule text is found wherever it sits.
        assertTrue(Me.shown(rules.getWindow().getDecorView()).toString().contains("七贝可在七贝商城兑换商品"));

        // The second broker's today text must read 0 before the shop opens, which confirms they
        // start from nothing.
        JifenShopActivity theirs = shop(Me.login("13900001018"), "今日已获取0七贝");
        assertTrue("another broker has their own points", Idle.until(() -> "1200".equals(myPoints(theirs))));
        Me.tap(theirs, R.id.qiandao);
        // Their balance goes 1200 to 1220, so the first broker's sign-in did not count as theirs.
        assertTrue("and is not signed in yet", Idle.until(() -> "1220".equals(myPoints(theirs))));
        Me.tap(theirs, R.id.dh_history);
        ListView none = (ListView) Me.open(DhHistoryActivity.class, Me.next(theirs)).findViewById(R.id.xlistview);
        // An adapter holding only header and footer views means this broker has no exchange rows.
        assertTrue("and no exchanges of the first", Idle.until(() -> none.getAdapter() != null)
                && none.getAdapter().getCount() == none.getHeaderViewsCount() + none.getFooterViewsCount());
    }

    /** Scrolled to the last goods and back, the earphones show their 8折 in a row that showed goods
     * without a discount. */
    @Test
    public void aDiscountShowsAgainWhenScrolledBackTo() {
        JifenShopActivity shop = shop(Me.login("13900001082"), null);
        GridView grid = (GridView) shop.findViewById(R.id.my_recycler_view);
        assertTrue(Idle.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4));
        // The upward drag repeats until the umbrella shows and the earphones have left the screen,
        // so their cell can go to other goods.
        assertTrue(Idle.until(() -> {
            AppStart.drag(grid, 400, 20);
            return AppStart.shownText(grid, "折叠雨伞") != null && AppStart.shownText(grid, "蓝牙耳机") == null;
        }));
        // The drag back down repeats until the earphones come back into view.
        assertTrue(Idle.until(() -> {
            AppStart.drag(grid, 100, 160);
            return AppStart.shownText(grid, "蓝牙耳机") != null;
        }));
        // The code climbs from the matched text to the grid's direct child, which is the whole
        // cell of that goods.
        View row = AppStart.shownText(grid, "蓝牙耳机");
        while (row.getParent() != grid) row = (View) row.getParent();
        // The 8折 is looked for only inside that cell, so another goods' discount cannot satisfy
        // the check.
        assertTrue("its discount shows", AppStart.shownText(row, "8折") != null);
    }

    /**
     * Joins the row's description and score with a space; 每日签到 and +20 give 每日签到 +20.
     */
    private static String note(ListView notes, int i) {
        View row = notes.getAdapter().getView(i, null, notes);
        return Me.text(row, R.id.desc) + " " + Me.text(row, R.id.score);
    }

    /** The shop as my points (the me tab's 七贝) open it from 今日已获取…, once that reads today (if given). */
    private static JifenShopActivity shop(MySelfFragment me, String today) {
        // It opens my points from the me tab's 七贝 entry and takes the started intent from the
        // tab's host activity.
        Me.tap(me.getView().findViewById(R.id.text_myjifen));
        My_Integral_NewActivity points = Me.open(My_Integral_NewActivity.class, Me.next(me.getActivity()));
        // When today is null, the || short-circuits and no wait takes place.
        assertTrue("today's points", today == null || Idle.until(() -> today.equals(Me.text(points, R.id.today_get))));
        Me.tap(points, R.id.today_get);
        return Me.open(JifenShopActivity.class, Me.next(points));
    }

    /** My points at the top of the shop (the goods in the grid have a "score" of their own). */
    private static String myPoints(JifenShopActivity shop) {
        // The search climbs from the grid's parent to the topmost ViewGroup so the whole screen is
        // searched, and the grid itself is passed as the subtree to skip.
        View grid = shop.findViewById(R.id.my_recycler_view);
        ViewGroup parent = (ViewGroup) grid.getParent();
        while (parent.getParent() instanceof ViewGroup) parent = (ViewGroup) parent.getParent();
        return find(parent, grid);
    }

    /**
     * A depth-first search in child order: the first TextView with the id score wins, and null
     * comes back for the skipped subtree or when nothing matches.
     */
    private static String find(View v, View skip) {
        if (v == skip) return null;
        if (v.getId() == R.id.score && v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = find(((ViewGroup) v).getChildAt(i), skip);
                if (s != null) return s;
            }
        }
        return null;
    }

    private static Intent detailsOf(JifenShopActivity shop, GridView grid, int position) {
        // The row passed in is freshly built; the position is used as both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // Idling runs the click handler, so the details intent has been started before Me.next
        // reads it.
        Me.idle();
        Intent next = Me.next(shop);
        assertEquals(JifenDetailsInfo.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
