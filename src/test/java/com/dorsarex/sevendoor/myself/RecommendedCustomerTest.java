/*
 * Robolectric tests of the recommended-customer screens. Three tests start at
 * MineRecommandActivity and tap a category row (buildings, decoration or finance). Each checks the
 * list's rows, clicks one, and opens the intent that click produced as the detail screen. Each
 * then narrows the list with its status filter. filterByTheFirstStatus, shared by the building and
 * decoration tests, opens the filter, checks that every status label is at least 10sp, picks the
 * first status, confirms, and expects one row to remain. The ZhuangXiuActivity test builds its own
 * intent with a "uid" extra and follows the complaint intent it starts.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.myself.mine.KeHuActivity;
import com.dorsarex.sevendoor.myself.mine.MineBuildingActivity;
import com.dorsarex.sevendoor.myself.mine.MineDecorationActivity;
import com.dorsarex.sevendoor.myself.mine.MineFinanceActivity;
import com.dorsarex.sevendoor.myself.mine.MineRecommandActivity;
import com.dorsarex.sevendoor.myself.mine.ZhuangXiuActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13: customers I recommended to buildings (3125, narrowed by the status filter), the tapped
 * one's detail (KEHU_XIANGWING 4069) with the phone masked until shown (OpenOrOff 3192, after which
 * the detail and the list read again show it), and urging the counselor (CUI_BAN 4066). */
@RunWith(RobolectricTestRunner.class)
public class RecommendedCustomerTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured by its size, as on a phone
    public void listsTheCustomerShowsThePhoneAndUrges() {
        Me.loggedIn();
        MineRecommandActivity kinds = Me.open(MineRecommandActivity.class);
        Me.tap(kinds, R.id.all_build);
        Intent buildings = Me.next(kinds);
        // The category tap is checked only by the intent it produced. That intent is then used to
        // open the list, so the list gets whatever extras the tap put in.
        assertEquals(MineBuildingActivity.class.getName(), buildings.getComponent().getClassName());
        MineBuildingActivity list = Me.open(MineBuildingActivity.class, buildings);
        // A count of exactly one fails both when the filter label is missing and when it is drawn
        // twice.
        assertEquals("one 筛选", 1, Collections.frequency(AppStart.visibleTexts(list.getWindow().getDecorView()), "筛选"));
        final ListView rows = (ListView) list.findViewById(R.id.lv_list);
        // The adapter fills after the screen opens, so the row count is waited on rather than read
        // at once. Two rows means index 1 below is the second customer.
        assertTrue(Idle.until(() -> rows.getAdapter().getCount() == 2));
        // Passing a null convertView makes the adapter build a fresh row, so its texts can be read
        // without a layout pass.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("吴女士", Me.text(row, R.id.tv_name));
        // Position and id are both 1, matching the row built above, so the click listener reads
        // the second customer.
        rows.performItemClick(row, 1, 1);
        Intent detail = Me.next(list);
        assertEquals(KeHuActivity.class.getName(), detail.getComponent().getClassName());

        KeHuActivity customer = Me.open(KeHuActivity.class, detail);
        // Before the number is shown, the middle four digits are starred: 13900000004 appears as
        // 139****0004.
        assertTrue(Idle.until(() -> "139****0004".equals(Me.text(customer, R.id.tv_number))));
        Me.tap(AppStart.onScreen(customer.findViewById(R.id.tv_open)));
        assertTrue(Idle.until(() -> "13900000004".equals(Me.text(customer, R.id.tv_number))));
        // Once the full number is shown, the call icon is expected to be visible.
        assertEquals(View.VISIBLE, customer.findViewById(R.id.iv_call).getVisibility());
        Me.tap(AppStart.onScreen(customer.findViewById(R.id.tv_cui_ban)));
        assertTrue(Idle.until(() -> "已催促置业顾问跟进".equals(Me.toast())));
        // The same detail intent opens a new activity instance. The full number must therefore
        // come from what the screen reads, not from the earlier instance's state.
        KeHuActivity again = Me.open(KeHuActivity.class, detail);
        assertTrue("shown once, the detail read again shows it", Idle.until(() -> "13900000004".equals(Me.text(again, R.id.tv_number))));
        // The building list is reopened with its original intent. The second row's phone must now
        // read in full there too.
        ListView reread = (ListView) Me.open(MineBuildingActivity.class, buildings).findViewById(R.id.lv_list);
        assertTrue("and so does the list read again", Idle.until(() -> reread.getAdapter().getCount() == 2
                && "13900000004".equals(Me.text(reread.getAdapter().getView(1, null, reread), R.id.tv_phone))));

        // The filter runs on the first list instance. rows still refers to that instance's
        // ListView, so its single remaining row is read at index 0.
        filterByTheFirstStatus(list, rows); // 已报备
        assertEquals("周先生", Me.text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));
    }

    /** Decoration customers I recommended (3015): the second opens its record (HomeDetailsActivity,
     * its full number on request), the status filter keeps those of its status, its names drawn readable on a 1080 px phone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured by its size, as on a phone
    public void decorationCustomersOpenAndFilter() {
        Me.loggedIn();
        MineRecommandActivity kinds = Me.open(MineRecommandActivity.class);
        Me.tap(kinds, R.id.all_deocra);
        // Unlike the building test, the started intent's target is not asserted here. It is opened
        // directly.
        MineDecorationActivity list = Me.open(MineDecorationActivity.class, Me.next(kinds));
        assertEquals("one 筛选", 1, Collections.frequency(AppStart.visibleTexts(list.getWindow().getDecorView()), "筛选"));
        final ListView rows = (ListView) list.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> rows.getAdapter().getCount() == 2));
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("孙丽", Me.text(row, R.id.tv_name));
        rows.performItemClick(row, 1, 1);
        HomeDetailsActivity record = Me.open(HomeDetailsActivity.class, Me.next(list));
        // The name arrives with its label and a full-width colon, so the whole string is compared.
        assertTrue(Idle.until(() -> "客户姓名：孙丽".equals(Me.text(record, R.id.d_details_customer))));
        Me.tap(AppStart.onScreen(record.findViewById(R.id.tv_open))); // a broker's 查看号码 (3192)
        assertTrue(Idle.until(() -> "13500003003".equals(Me.text(record, R.id.d_details_phone))));
        // Reopening with the record's own intent gives a new instance. Both name and number must
        // reappear from a fresh read.
        HomeDetailsActivity again = Me.open(HomeDetailsActivity.class, record.getIntent());
        assertTrue("shown once, the record read again shows it", Idle.until(() -> "客户姓名：孙丽".equals(Me.text(again, R.id.d_details_customer))
                && "13500003003".equals(Me.text(again, R.id.d_details_phone))));

        filterByTheFirstStatus(list, rows); // 未处理
        assertEquals("孙丽", Me.text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));
    }

    /** Finance customers I recommended (5120, the user's own: 李明's two): the second opens its
     * record (FClientDetailsActivity), the status filter keeps those of its status. */
    @Test
    public void financeCustomersOpenAndFilter() {
        // The finance list belongs to the logged-in user, so this test signs in with a specific
        // account instead of the default one.
        AppStart.loggedIn("13800001002");
        MineRecommandActivity kinds = Me.open(MineRecommandActivity.class);
        Me.tap(kinds, R.id.all_finance);
        MineFinanceActivity list = Me.open(MineFinanceActivity.class, Me.next(kinds));
        assertEquals("one 筛选", 1, Collections.frequency(AppStart.visibleTexts(list.getWindow().getDecorView()), "筛选"));
        final ListView rows = (ListView) list.findViewById(R.id.lv_list);
        // This list has header views. Every data position is offset by the header count.
        int first = rows.getHeaderViewsCount();
        // Footers are subtracted, so the condition counts headers plus data rows. Example: with
        // one header and one footer, an adapter count of 4 gives 4 - 1 == 1 + 2, which is two
        // customers.
        assertTrue(Idle.until(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == first + 2));
        View row = rows.getAdapter().getView(first + 1, null, rows);
        assertEquals("刘强", Me.text(row, R.id.tv_name));
        rows.performItemClick(row, first + 1, first + 1);
        FClientDetailsActivity record = Me.open(FClientDetailsActivity.class, Me.next(list));
        assertTrue(Idle.until(() -> "客户姓名：刘强".equals(Me.text(record, R.id.d_details_customer))));

        // The filter is driven inline here rather than through the helper. This grid is expected
        // to hold exactly two statuses, and the second one is picked.
        Me.tap(list, R.id.tv_filter);
        GridView statuses = (GridView) list.findViewById(R.id.gv_list);
        assertTrue(Idle.until(() -> statuses.getAdapter().getCount() == 2));
        statuses.performItemClick(statuses.getAdapter().getView(1, null, statuses), 1, 1); // 已放款
        Me.tap(list, R.id.tv_sure);
        // One data row left means the adapter count minus footers equals the header count plus
        // one. That row sits at position first.
        assertTrue("the filter keeps the customers of its status", Idle.until(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == first + 1));
        assertEquals("刘强", Me.text(rows.getAdapter().getView(first, null, rows), R.id.tv_name));
    }

    /** ZhuangXiuActivity, a decoration customer's detail (4068), which nothing starts: opened with
     * the "uid" it reads; the phone is shown on request, and a complaint opens for the customer. */
    @Test
    public void showsADecorationCustomer() {
        Me.loggedIn();
        ZhuangXiuActivity customer = Me.open(ZhuangXiuActivity.class,
                new Intent(Me.app(), ZhuangXiuActivity.class).putExtra("uid", "301"));
        // The label here uses an ASCII colon and a space, unlike the full-width colon on the
        // decoration record.
        assertTrue(Idle.until(() -> "客户姓名: 钱女士".equals(Me.text(customer, R.id.tv_buyer_name))));
        assertEquals("安家装饰", Me.text(customer, R.id.tv_build_company));
        assertTrue("the status history", Me.shows(customer, "已量房"));
        // Once the name has loaded, the phone is read immediately, still in its starred form.
        assertEquals("139****0003", Me.text(customer, R.id.tv_number));
        Me.tap(customer, R.id.tv_open);
        assertTrue(Idle.until(() -> "13900000003".equals(Me.text(customer, R.id.tv_number))));
        Me.tap(customer, R.id.tv_tou_su);
        Intent complain = Me.next(customer);
        assertEquals(ComplaintActivity.class.getName(), complain.getComponent().getClassName());
        // The "uid" given to the screen is passed on as the complaint's "buyer" extra.
        assertEquals("301", complain.getStringExtra("buyer"));
    }

    /** Picks the first status in the list's filter, its names drawn readable, and confirms; the list keeps one customer. */
    private static void filterByTheFirstStatus(Activity list, ListView rows) {
        Me.tap(list, R.id.tv_filter);
        GridView statuses = (GridView) list.findViewById(R.id.gv_list);
        // The size check reads the grid's laid-out children, not adapter views, so the test waits
        // for at least one child to exist.
        assertTrue(Idle.until(() -> statuses.getChildCount() > 0));
        for (int i = 0; i < statuses.getChildCount(); i++) {
            TextView name = (TextView) statuses.getChildAt(i);
            // getTextSize is in pixels, and dividing by scaledDensity gives sp. Example: on xxhdpi
            // at the default font scale, scaledDensity is 3, so 30 px reads as exactly 10sp.
            assertTrue(name.getText() + " reads at 10sp or more", name.getTextSize() / name.getResources().getDisplayMetrics().scaledDensity >= 10);
        }
        // The first status is picked by building its view from the adapter and clicking position 0
        // with id 0.
        statuses.performItemClick(statuses.getAdapter().getView(0, null, statuses), 0, 0);
        Me.tap(list, R.id.tv_sure);
        assertTrue("the filter keeps the customers of its status", Idle.until(() -> rows.getAdapter().getCount() == 1));
    }
}
