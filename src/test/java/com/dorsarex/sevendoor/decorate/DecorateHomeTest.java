package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Job 1: the decoration home shows the customer counts, counted from the customers; the search lists the customer found by name or phone;
 * the company's list narrows to a customer status picked in the filter, to today's customers on its
 * tabs, and is ordered by the budget picked there and narrowed to the recommending time picked there. */
@RunWith(RobolectricTestRunner.class)
public class DecorateHomeTest {

    @Test
    public void homeCountsAndCustomerSearch() {
        MyApplication.getInstance().setAppIndentity(AppConstant.APP_DECORATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start_come", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final TextView total = (TextView) main.findViewById(R.id.d_home_jjr);
        // the counters count up over two seconds once the server's answer is in
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "6".equals(total.getText().toString());
        });
        assertEquals("the customers (4002), counted (4003)", "6", total.getText().toString());
        assertEquals("those recommended today", "2", ((TextView) main.findViewById(R.id.d_home_ztj)).getText().toString());
        assertEquals("none dealt today", "0", ((TextView) main.findViewById(R.id.d_home_zcj)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_login_no).getVisibility());
        assertTrue("a visitor sees the counts", total.isShown());
        assertFalse("and no company, he has none", main.findViewById(R.id.home_company).isShown());

        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.index_search)).setText("赵磊");
        final ListView list = (ListView) search.findViewById(R.id.index_xlistview);
        final int frame = list.getHeaderViewsCount() + list.getFooterViewsCount();
        assertTrue("one customer is found", Idle.until(() -> list.getAdapter().getCount() - frame == 1));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("赵磊", ((TextView) row.findViewById(R.id.name)).getText().toString());
        ((EditText) search.findViewById(R.id.index_search)).setText("139");
        assertTrue("two customers' phones hold 139", Idle.until(() -> list.getAdapter().getCount() - frame == 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured by its size, as on a phone
    public void customersOfAStatus() {
        MainActivity main = Session.bossMain();
        Session.rows(main, R.id.listview, 6);
        AppStart.tappable(AppStart.seen(main.findViewById(R.id.d_home_screening))).performClick();
        GridView statuses = (GridView) AppStart.seen(AppStart.popupView(R.id.gv_filter));
        for (int i = 0; i < statuses.getChildCount(); i++) {
            TextView o = (TextView) statuses.getChildAt(i).findViewById(R.id.tv_filter);
            assertTrue(o.getText() + " reads whole", AppStart.readsWhole(o));
        }
        View called = statuses.getAdapter().getView(3, null, statuses);
        assertEquals("已回访", ((TextView) called.findViewById(R.id.tv_filter)).getText().toString());
        statuses.performItemClick(called, 3, 3);
        AppStart.popupView(R.id.tv_wancheng).performClick();
        ListView list = Session.rows(main, R.id.listview, 1);
        assertEquals("赵磊", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.name)).getText().toString());
    }

    /** The home's tabs keep the customers recommended today (今日推荐, shown with today's date) and
     * those to visit today (今日回访); the filter, still shown after the tabs, orders them by
     * budget (装修预算), 从高到低 the reverse of 从低到高, and its 推荐时间 一周内 drops 周强,
     * recommended 40 days ago. */
    @Test
    public void tabsAndBudgetOrder() {
        MainActivity main = Session.bossMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.d_home_viewpager);
        ListView all = Session.rows(main, R.id.listview, 6);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.d_home_tablayout);
        tab(tabs, "今日推荐");
        assertTrue("today's recommended", Idle.until(() -> Arrays.asList("王芳", "钱进").equals(names(page(pager, 1), R.id.name))));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String time : names(page(pager, 1), R.id.time)) assertTrue(time, time.startsWith(today));
        tab(tabs, "今日回访");
        assertTrue("today's visits", Idle.until(() -> Arrays.asList("赵磊", "吴倩").equals(names(page(pager, 2), R.id.name))));

        tab(tabs, "全部客户");
        List<String> cheapFirst = Arrays.asList("孙丽", "赵磊", "王芳", "周强", "吴倩", "钱进");
        filter(main, "从低到高");
        assertTrue("cheapest first", Idle.until(() -> cheapFirst.equals(names(all, R.id.name))));
        filter(main, "从高到低");
        List<String> dearFirst = new ArrayList<>(cheapFirst);
        Collections.reverse(dearFirst);
        assertTrue("dearest first", Idle.until(() -> dearFirst.equals(names(all, R.id.name))));
        filter(main, "一周内");
        List<String> thisWeek = new ArrayList<>(dearFirst);
        thisWeek.remove("周强");
        assertTrue("recommended this week", Idle.until(() -> thisWeek.equals(names(all, R.id.name))));
    }

    /** Taps the tab of that title. */
    private static void tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The list of the home's page at that tab, once shown. */
    private static ListView page(ViewPager pager, int tab) {
        assertTrue(Idle.until(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null));
        return (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.listview);
    }

    /** The texts of that view in the list's rows, in order. */
    private static List<String> names(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps the home's 筛选 where it is shown, picks the option in its group and taps 完成. */
    private static void filter(MainActivity main, String option) {
        AppStart.tappable(AppStart.seen(main.findViewById(R.id.d_home_screening))).performClick();
        View list = AppStart.popupView(R.id.sv_scroll);
        for (GridView group : grids(list)) {
            for (int i = 0; i < group.getAdapter().getCount(); i++) {
                View cell = group.getAdapter().getView(i, null, group);
                if (option.equals(((TextView) cell.findViewById(R.id.tv_filter)).getText().toString())) group.performItemClick(cell, i, i);
            }
        }
        AppStart.popupView(R.id.tv_wancheng).performClick();
    }

    private static List<GridView> grids(View v) {
        List<GridView> out = new ArrayList<>();
        if (v instanceof GridView) out.add((GridView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(grids(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
