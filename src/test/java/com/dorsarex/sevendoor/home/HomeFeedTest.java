package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.activity.HomeSecondLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the home tab (HomeNewFragment) of the main screen a fresh login opens, the user and the
 * city set up by the start: channels (HOUSEMENU) as tabs with the channel's properties (LOUPAN_LIST), the
 * area bar (citys), a property favourited from its row, and "more properties"
 * (HomeSecondLevelActivity, the same feed with a back key and no red packet). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void channelsPropertiesAreaFavouriteAndMore() {
        AppCompatActivity main = Ui.loggedInMain("13800005151");
        Ui.awaitShown(main, "北京市", "附近", "热门", "高佣", "快佣", "更多楼盘");
        ListView nearby = Ui.nearby(main);
        assertTrue(Idle.until(() -> Ui.listShows(nearby, "翠湖花园") && Ui.listShows(nearby, "星河湾")));
        assertTrue(Ui.rowTexts(Ui.row(nearby, "翠湖花园")).containsAll(java.util.Arrays.asList("朝阳区", "68000元/㎡")));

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

        Ui.tap(main, R.id.text_houses_list_url);
        Activity more = Ui.open(HomeSecondLevelActivity.class, Ui.started(main, HomeSecondLevelActivity.class));
        Ui.awaitShown(more, "附近", "热门");
        assertEquals(View.VISIBLE, more.findViewById(R.id.iv_back).getVisibility());
        assertFalse(Ui.texts(more).contains("更多楼盘"));
    }
}
