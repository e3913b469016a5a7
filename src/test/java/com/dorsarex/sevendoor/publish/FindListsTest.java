package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewTenemrntInfoActivity;
import com.dorsarex.sevendoor.findnew.fragment.FragActivityFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragClientFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragLiveFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTwoHouseFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTenementFragment;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 4: each find tab page, made as FindNew_frag makes it (type "home") and shown as its pager
 * shows it (setUserVisibleHint(true): the pages load lazily, which is why a page merely added
 * never loaded), lists the server's rows, and the live page opens its web list; the clients'
 * "more" popup narrows them by room count (its first grid, sent as "list3"), their type and property
 * popups by the picked types (the empty-list text shows only when none is left), the second-hand
 * houses' property popup by the picked types (sent as keys, e.g. ["villa"]) and their area popup by
 * the picked district (its id), the rent houses' rent
 * type popup by the picked type and their price popup by the picked range; a client's and a rent's rows open their details. */
@RunWith(RobolectricTestRunner.class)
public class FindListsTest {

    @Test
    public void clientsListAndTheMorePopupNarrowsThem() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragClientFragment page = new FragClientFragment(null, new LinearLayout(host));
        final View root = show(host, page);
        assertTrue("the server's clients", Idle.until(() -> Fp.shows(root, "王女士")));
        View row = Fp.shownRow(root, "王女士");
        assertFalse("no comment field or 发送 on a row", row.findViewById(R.id.content).isShown() || row.findViewById(R.id.send).isShown());

        Fp.tap(root.findViewById(R.id.find_shaixuan_four));
        GridView rooms = (GridView) AppStart.popupView(R.id.kehu_gengduo_jushi);
        rooms.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the grid redraws its pick

        Fp.tap(AppStart.popupView(R.id.quedingLay));
        assertTrue("only the one-room renter", Idle.until(() -> Fp.shows(root, "赵先生")));
        assertFalse(Fp.shows(root, "王女士"));
        assertEquals("多选", Fp.text(root, R.id.find_shaixuan_text_four));
        Fp.tapRow(root, "赵先生"); // the client's detail (4054: the row of 4051), with what the row holds
        View client = Fp.open(FindClientInfoDataActivity.class, shadowOf(host).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue("the client's details", Idle.until(() -> Fp.shows(client, "客户姓名-赵先生")));
        for (String shown : new String[]{"住宅", "50-70㎡", "5000-6000元", "徐汇区"}) assertTrue(shown, Fp.shows(client, shown));
    }

    @Test
    @Config(qualifiers = "h2000dp") // both clients on screen
    public void clientTypeThenPropertyNarrowThem() {
        Fp.loggedIn();
        final View root = Fp.findPage(l -> new FragClientFragment(null, l));
        assertTrue("the server's clients", Idle.until(() -> Fp.shows(root, "王女士") && Fp.shows(root, "赵先生")));
        assertFalse("no empty-list text over them", Fp.shows(root, "您所选的城市还未拥有内容"));
        pick(root, R.id.find_shaixuan_three, "新房");
        assertTrue("only the buyer (type code 0)", Idle.until(() -> Fp.shows(root, "王女士") && !Fp.shows(root, "赵先生")));
        pick(root, R.id.find_shaixuan_two, "别墅");
        assertTrue("no villa buyer", Idle.until(() -> !Fp.shows(root, "王女士")));
        assertTrue(Fp.shows(root, "没有符合条件的信息"));
    }

    /** Taps the page's filter, that choice on its popup's grid, and the popup's 确定. */
    private static void pick(View page, int filter, String choice) {
        Fp.tap(page.findViewById(filter));
        Fp.tapRow(AppStart.popupView(R.id.pop_gridview), choice);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the grid redraws its pick
        Fp.tap(AppStart.popupView(R.id.quedingLay));
    }

    @Test
    public void secondHandPropertyFilterKeepsTheVillas() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final View root = show(host, new FragTwoHouseFragment(null, new LinearLayout(host)));
        assertTrue("the server's houses", Idle.until(() -> Fp.shows(root, "阳光小区")));

        Fp.tap(root.findViewById(R.id.find_shaixuan_two));
        Fp.tapRow(AppStart.popupView(R.id.pop_gridview), "别墅");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the grid redraws its pick
        Fp.tap(AppStart.popupView(R.id.quedingLay));
        assertTrue("only the villa", Idle.until(() -> Fp.shows(root, "佘山庄园") && !Fp.shows(root, "阳光小区")));
        assertFalse(Fp.shows(root, "碧云花园"));
    }

    @Test
    public void theAreaPopupsDistrictKeepsItsHouses() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final View root = show(host, new FragTwoHouseFragment(null, new LinearLayout(host)));
        assertTrue("the server's houses", Idle.until(() -> Fp.shows(root, "阳光小区")));

        Fp.tap(root.findViewById(R.id.find_shaixuan_one)); // 区域: the home city's (北京市) districts
        View areas = AppStart.popupView(R.id.list).getRootView();
        Fp.choose(areas, R.id.list, "朝阳区");
        Fp.choose(areas, R.id.list1, "不限"); // the whole district (its id sent as area_id)
        assertTrue("only the house in 朝阳区", Idle.until(() -> Fp.shows(root, "望京花园") && !Fp.shows(root, "阳光小区")));
        assertFalse(Fp.shows(root, "碧云花园"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // both rent houses on screen
    public void rentTypeKeepsTheJointRents() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final View root = show(host, new FragTenementFragment(null, new LinearLayout(host)));
        assertTrue("the server's rent houses", Idle.until(() -> Fp.shows(root, "徐家汇花园") && Fp.shows(root, "陆家嘴公寓")));

        Fp.tap(root.findViewById(R.id.find_shaixuan_two));
        Fp.tapRow(AppStart.popupView(R.id.pop_gridview), "合租");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the grid redraws its pick
        Fp.tap(AppStart.popupView(R.id.quedingLay));
        assertTrue("only the joint rent (4049 by rent_type)", Idle.until(() -> !Fp.shows(root, "徐家汇花园")));
        assertTrue(Fp.shows(root, "陆家嘴公寓"));
        Fp.tapRow(root, "陆家嘴公寓"); // its detail (4053: the row of 4049) with price, payment, area, rent type, decoration
        View rent = Fp.open(FindnewTenemrntInfoActivity.class, shadowOf(host).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue("the rent's details", Idle.until(() -> Fp.shows(rent, "3200元/月")));
        for (String shown : new String[]{"月付", "45㎡", "合租", "普通装修"}) assertTrue(shown, Fp.shows(rent, shown));
    }

    @Test
    @Config(qualifiers = "h2000dp") // both rent houses on screen
    public void rentPriceKeepsTheRentsInItsRange() {
        Fp.loggedIn();
        final View root = Fp.findPage(l -> new FragTenementFragment(null, l));
        assertTrue("the server's rent houses", Idle.until(() -> Fp.shows(root, "徐家汇花园") && Fp.shows(root, "陆家嘴公寓")));
        pick(root, R.id.find_shaixuan_three, "5000-8000元"); // sent as the range "5000-8000"
        assertTrue("only the 7800 rent", Idle.until(() -> !Fp.shows(root, "陆家嘴公寓")));
        assertTrue(Fp.shows(root, "徐家汇花园"));
    }

    @Test
    public void theOtherListsGetTheServersRows() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout loading = new LinearLayout(host);
        rows(host, new FragTwoHouseFragment(null, loading), "阳光小区"); // loadSecondHouseList 4050
        rows(host, new FragTenementFragment(null, loading), "2026-12-13 12:26"); // loadRentHouseList 4049, its times as text
        rows(host, new FragActivityFragment(null, loading), "主题：新春看房团"); // activitylist 3143
        rows(host, new FragRecruitFragment(null, loading), "2026-12-13 12:26"); // findRecruit 4057, its times as text
        rows(host, new FragTalentsFragment(null, loading), "2026-12-13 09:30"); // talentlist 3140, its times as text
    }

    @Test
    public void theLivePageOpensItsWebList() {
        Fp.loggedIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView live = (WebView) show(host, new FragLiveFragment()).findViewById(R.id.id_webview);
        assertTrue(shadowOf((android.webkit.WebView) live.getView()).getLastLoadedUrl().endsWith("/#/findLive"));
    }

    private static void rows(AppCompatActivity host, Fragment page, final String shown) {
        final View root = show(host, page);
        assertTrue(page.getClass().getSimpleName() + " lists " + shown, Idle.until(() -> Fp.shows(root, shown)));
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
    }

    static View show(AppCompatActivity host, Fragment page) {
        Bundle args = new Bundle();
        args.putString("type", "home");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        Fp.idle();
        return page.getView();
    }
}
