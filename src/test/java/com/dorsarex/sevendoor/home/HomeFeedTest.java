package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.activity.HomeSecondLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1: the home tab (HomeNewFragment) of the main screen a fresh login opens, the user and the
 * city set up by the start: channels (HOUSEMENU) as tabs with the channel's properties (LOUPAN_LIST), the
 * area bar (citys) narrowing them to the area, a property favourited from its row, and "more properties"
 * (HomeSecondLevelActivity, the same feed with a back key and no red packet); the filter (FilterPop,
 * 299 of the design's 360 wide, its options whole), also after 点击加载更多, narrows the properties (楼盘属性) and orders them (总价, 佣金). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void channelsPropertiesAreaFavouriteAndMore() {
        AppCompatActivity main = Ui.loggedInMain("13800005151");
        Ui.awaitShown(main, "北京市", "附近", "热门", "高佣", "快佣", "更多楼盘");
        ListView nearby = Ui.nearby(main);
        assertTrue(Idle.until(() -> Ui.listShows(nearby, "翠湖花园") && Ui.listShows(nearby, "星河湾")));
        assertTrue(Ui.rowTexts(Ui.row(nearby, "翠湖花园")).containsAll(java.util.Arrays.asList("朝阳区", "68000元/㎡")));
        assertFalse("its id, which the row keeps for its page, is not shown", Ui.rowTexts(Ui.row(nearby, "翠湖花园")).contains("101"));

        View collect = Ui.shownRow(nearby, "翠湖花园").findViewById(R.id.ll_collect);
        Ui.tap(AppStart.seen(collect));
        Idle.until(() -> "收藏成功".equals(Ui.toast()));
        assertEquals("收藏成功", Ui.toast());

        Ui.tap(main, R.id.loction);
        ListView areas = (ListView) AppStart.popupView(R.id.lv_area);
        assertTrue(Ui.listShows(areas, "全部区域") && Ui.listShows(areas, "朝阳区") && Ui.listShows(areas, "海淀区"));
        areas.performItemClick(null, 1, 1);
        assertEquals("朝阳区", Ui.text(main, R.id.tv_quyu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tfl_layout).getVisibility());
        Ui.awaitShown(main, "朝阳区");
        assertTrue("the area's properties", Idle.until(() -> names(nearby).equals(Arrays.asList("翠湖花园"))));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) if (Ui.rowTexts(tabs.getChildAt(i)).contains("热门")) Ui.tap(AppStart.seen(tabs.getChildAt(i)));
        assertTrue("the channel's properties", Idle.until(() -> names(shownChannel(main)).equals(Arrays.asList("翠湖花园", "香山美墅"))));
        assertFalse("热门's rows have no mark bar", Ui.shownRow(shownChannel(main), "翠湖花园").findViewById(R.id.ll_collect).isShown());

        Ui.tap(main, R.id.text_houses_list_url);
        Activity more = Ui.open(HomeSecondLevelActivity.class, Ui.started(main, HomeSecondLevelActivity.class));
        Ui.awaitShown(more, "附近", "热门");
        assertEquals(View.VISIBLE, more.findViewById(R.id.iv_back).getVisibility());
        assertFalse(Ui.texts(more).contains("更多楼盘"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured by its size, as on a phone
    public void filterNarrowsAndOrdersTheProperties() {
        AppCompatActivity main = Ui.loggedInMain("13800005919");
        ListView nearby = Ui.nearby(main);
        assertTrue(Idle.until(() -> names(nearby).equals(Arrays.asList("翠湖花园", "星河湾", "长安公寓"))));
        nearby.setSelection(nearby.getCount() - 1); // scrolled down to its end
        assertTrue(Idle.until(() -> AppStart.shownText(nearby, "点击加载更多") != null));
        Ui.tap(AppStart.seen(AppStart.tappable(AppStart.shownText(nearby, "点击加载更多"))));
        assertTrue("none after them", Idle.until(() -> AppStart.shownText(nearby, "点击加载更多") == null));

        filter(main, false, "楼盘属性", "现房在售");
        assertTrue("existing houses", Idle.until(() -> names(nearby).equals(Arrays.asList("翠湖花园", "长安公寓"))));
        filter(main, false, "楼盘属性", "期房在售");
        assertTrue("forward houses", Idle.until(() -> names(nearby).equals(Arrays.asList("星河湾"))));

        filter(main, true, "总价", "由高到低");
        assertTrue("dearest first", Idle.until(() -> names(nearby).equals(Arrays.asList("星河湾", "翠湖花园", "长安公寓"))));
        filter(main, false, "总价", "由低到高");
        assertTrue("cheapest first", Idle.until(() -> names(nearby).equals(Arrays.asList("长安公寓", "翠湖花园", "星河湾"))));

        filter(main, true, "佣金", "固定佣金高到低");
        assertTrue("highest fixed commission first", Idle.until(() -> names(nearby).equals(Arrays.asList("翠湖花园", "长安公寓", "星河湾"))));
        filter(main, false, "佣金", "返利百分比低到高"); // the grid's second row
        assertTrue("lowest percentage first", Idle.until(() -> names(nearby).equals(Arrays.asList("长安公寓", "翠湖花园", "星河湾"))));
    }

    /** Opens the filter, clears it first (清除) if asked, picks the option of the group and taps 完成. */
    private static void filter(AppCompatActivity main, boolean clear, String group, String option) {
        Ui.tap(AppStart.seen(main.findViewById(R.id.fift)));
        if (clear) Ui.tap(AppStart.seen(AppStart.popupView(R.id.tv_qingchu)));
        ViewGroup groups = (ViewGroup) ((ViewGroup) AppStart.popupView(R.id.sv_scroll)).getChildAt(0);
        assertEquals("as wide as drawn: 299 of 360", Math.round(main.getWindow().getDecorView().getWidth() * 299 / 360f), groups.getRootView().getWidth());
        for (int g = 0; g < groups.getChildCount(); g++) {
            GridView options = (GridView) groups.getChildAt(g).findViewById(R.id.gv_filter);
            for (int i = 0; i < options.getChildCount(); i++) {
                TextView o = (TextView) options.getChildAt(i).findViewById(R.id.tv_filter);
                String text = o.getText().toString();
                assertTrue(text + " reads whole", AppStart.readsWhole(o));
                if (group.equals(((TextView) groups.getChildAt(g).findViewById(R.id.tv_filter_key)).getText().toString()) && option.equals(text)) {
                    options.performItemClick(AppStart.seen(options.getChildAt(i)), i, i);
                }
            }
        }
        Ui.tap(AppStart.seen(AppStart.popupView(R.id.tv_wancheng)));
    }

    /** The names of the properties a list shows, in its order. */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (View row : Ui.rows(list)) {
            TextView name = (TextView) row.findViewById(R.id.name_tv);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** The list of the channel tab shown on the home tab. */
    private static ListView shownChannel(AppCompatActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeNewFragment)) continue;
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.getUserVisibleHint() && c.getView() != null) return (ListView) c.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no channel shown");
    }
}
