package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindClientInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.myself.mine.MineCollectionActivity;
import com.dorsarex.sevendoor.myself.mine.MineCollectionBuildFragment;
import com.dorsarex.sevendoor.myself.mine.MineCollectionCustomerFragment;
import com.dorsarex.sevendoor.myself.mine.MineCollectionRentHouseFragment;
import com.dorsarex.sevendoor.myself.mine.MineCollectionUsedHouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Job 12: 我的收藏 is the user's own: a fresh broker's favourites hold none of the records' (broker
 * 602's); a second-hand house favourited on its detail (collect 3115), reached from the find tab's
 * 二手房 list (its last row), is on the 二手房 tab (4092, type collect) with 删除; tapping its shown
 * name opens its detail (4052), starred as a favourite; its 删除 (3039) takes it out, also on
 * reopening. A rent favourited by its star on the find tab's 租房 row stays starred when the list is
 * pulled to reload (4049 stars the user's own favourites) and is on 我的收藏's 租房 tab once; a building
 * favourited from its home row is on the 楼盘 tab, its labels side by side. A client favourited on
 * its detail and deleted on the 客户 tab is deleted, with 删除成功, also when the user has left
 * 我的收藏 before the reply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen: the find tab's second house in view
public class CollectionTest {

    @Test
    public void aHouseFavouritedFromItsDetailIsTheUsersOwnAndIsDeleted() {
        Activity main = favouritedFromTheFindTab("13700003502", "二手房", "望京花园", FindTwoHouseInfoDataActivity.class, "近望京SOHO");

        Me.tapSeen(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4));
        Me.tapSeen(main.findViewById(R.id.linear_collect));
        MineCollectionActivity favourites = opened(main, MineCollectionActivity.class);
        assertTrue(Me.shows(favourites, "楼盘") && Me.shows(favourites, "招聘") && Me.shows(favourites, "人才"));
        View buildings = tab(favourites, MineCollectionBuildFragment.class);
        assertTrue("no building of the records' (602's 滨江花园)", emptied(buildings));

        Me.tap(favourites, R.id.rb_used_house);
        assertEquals("二手房 opens its page", 2, ((ViewPager) favourites.findViewById(R.id.vp_pager)).getCurrentItem());
        View used = tab(favourites, MineCollectionUsedHouseFragment.class);
        assertTrue("the user's favourite with 删除", Idle.until(() -> Me.shown(used).containsAll(Arrays.asList("望京花园", "删除"))));
        assertFalse("not 602's 阳光小区", Me.shows(used, "阳光小区"));
        Me.tapSeen(AppStart.tappable(AppStart.shownText(used, "望京花园")));
        FindTwoHouseInfoDataActivity detail = opened(favourites, FindTwoHouseInfoDataActivity.class);
        assertTrue("the tapped favourite's detail", Idle.until(() -> Me.shows(detail, "望京花园") && Me.shows(detail, "900万")));
        assertEquals("starred (4052's is_favorite)", R.mipmap.find_new_xiangqing_soucang_btn_yes,
                shadowOf(((ImageView) detail.findViewById(R.id.find_new_choucang)).getDrawable()).getCreatedFromResId());

        Me.tapSeen(AppStart.tappable(AppStart.shownText(used, "删除")));
        assertTrue(Idle.until(() -> "删除成功".equals(Me.toast())));
        assertTrue(emptied(used));
        MineCollectionActivity reopened = Me.open(MineCollectionActivity.class);
        Me.tap(reopened, R.id.rb_used_house);
        View kept = tab(reopened, MineCollectionUsedHouseFragment.class);
        assertTrue("the deletion is kept (3039)", emptied(kept));
        Me.tapSeen(AppStart.shownText(kept, "去收藏"));
        assertTrue("去收藏 closes 我的收藏", reopened.isFinishing());
    }

    @Test
    public void aRentFavouritedFromItsFindRowStaysStarredAndIsListedOnce() {
        Activity main = AppStart.loggedIn("13766664048");
        View screen = main.getWindow().getDecorView();
        Me.tapSeen(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1));
        Me.tapSeen(AppStart.tappable(AppStart.shownText(screen, "租房")));
        assertTrue("the find tab's rents", Idle.until(() -> Me.shows(screen, "陆家嘴公寓")));
        assertEquals("not starred yet", R.mipmap.home_shoucang_icon_nor, star(screen, "陆家嘴公寓"));
        Me.tapSeen(row(screen, "陆家嘴公寓").findViewById(R.id.ll_collect));
        assertTrue(Idle.until(() -> "收藏成功".equals(Me.toast())));

        AdapterView<?> rents = list(screen, "陆家嘴公寓");
        pull(rents);
        assertNotNull("pulled to reload (4049)", AppStart.shownText(rents, "正在刷新..."));
        assertTrue("reloaded", Idle.until(() -> AppStart.shownText(rents, "正在刷新...") == null));
        assertTrue(Idle.until(() -> Me.shows(screen, "陆家嘴公寓")));
        assertEquals("still starred (the user's favourite)", R.mipmap.fidnnew_shoucheng_lan_yes, star(screen, "陆家嘴公寓"));
        assertEquals("徐家汇花园 not", R.mipmap.home_shoucang_icon_nor, star(screen, "徐家汇花园"));
        Me.tapSeen(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0));
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        Me.tapSeen(row(screen, "长安公寓").findViewById(R.id.ll_collect));
        assertTrue(Idle.until(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "收藏成功".equals(Me.toast())));

        Me.tapSeen(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4));
        Me.tapSeen(main.findViewById(R.id.linear_collect));
        MineCollectionActivity favourites = opened(main, MineCollectionActivity.class);
        View built = tab(favourites, MineCollectionBuildFragment.class);
        assertTrue(AppStart.drawnUntil(favourites, () -> AppStart.shownText(built, "不限购") != null));
        View sale = AppStart.shownText(built, "现房"), buy = AppStart.shownText(built, "不限购");
        assertTrue("the labels side by side", buy.getLeft() > sale.getRight() && buy.getTop() == sale.getTop());
        Me.tap(favourites, R.id.rb_rent_house);
        View rented = tab(favourites, MineCollectionRentHouseFragment.class);
        assertTrue(Idle.until(() -> Me.shows(rented, "陆家嘴公寓")));
        ListView rows = (ListView) rented.findViewById(R.id.lv_list);
        assertEquals("listed once", 1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertFalse("no empty state's 去收藏 under it", Me.shows(rented, "去收藏"));
    }

    @Test
    public void aClientDeletedJustBeforeLeavingIsDeleted() {
        favouritedFromTheFindTab("13700003503", "客户", "赵先生", FindClientInfoDataActivity.class, "客户姓名-赵先生");

        ActivityController<MineCollectionActivity> shown = Robolectric.buildActivity(MineCollectionActivity.class).setup();
        MineCollectionActivity favourites = shown.get();
        Me.tap(favourites, R.id.rb_customer);
        View clients = tab(favourites, MineCollectionCustomerFragment.class);
        assertTrue(Idle.until(() -> Me.shown(clients).containsAll(Arrays.asList("赵先生", "删除"))));
        AppStart.seen(AppStart.tappable(AppStart.shownText(clients, "删除"))).performClick();
        favourites.findViewById(R.id.news_info_return).performClick(); // left before the reply
        shown.pause().stop().destroy();
        assertTrue("the reply after the screen is gone", Idle.until(() -> "删除成功".equals(Me.toast())));
    }

    /** A fresh user logs in, opens the find tab's section, taps the row that shows row, and on its
     * detail (which shows detailShows) taps the star: 收藏成功. Answers the main screen. */
    private static Activity favouritedFromTheFindTab(String phone, String section, String row,
                                                     Class<? extends Activity> detail, String detailShows) {
        Activity main = AppStart.loggedIn(phone);
        View screen = main.getWindow().getDecorView();
        Me.tapSeen(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1));
        Me.tapSeen(AppStart.tappable(AppStart.shownText(screen, section)));
        assertTrue("the find tab's " + section, Idle.until(() -> Me.shows(screen, row)));
        tapRow(screen, row);
        Activity opened = opened(main, detail);
        assertTrue(Idle.until(() -> Me.shows(opened, detailShows)));
        Me.tapSeen(opened.findViewById(R.id.find_new_choucang));
        assertTrue(Idle.until(() -> "收藏成功".equals(Me.toast())));
        return main;
    }

    /** Pulls the list down as a finger does, the screen redrawn at each step, and lets go. */
    private static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 660; y += 50) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 10, 660, 0));
    }

    /** The star's picture on the shown row of the list under root that shows that text. */
    private static int star(View root, String text) {
        return shadowOf(((ImageView) row(root, text).findViewById(R.id.collect)).getDrawable()).getCreatedFromResId();
    }

    private static View row(View root, String text) {
        AdapterView<?> list = list(root, text);
        View[] row = new View[1];
        assertTrue(text + " in view", Idle.until(() -> (row[0] = AppStart.shownText(list, text)) != null || scrolled(list)));
        while (row[0].getParent() != list) row[0] = (View) row[0].getParent();
        return row[0];
    }

    /** Scrolls the list down by half its height, as a finger does; false: the row is not seen yet. */
    private static boolean scrolled(AdapterView<?> list) {
        ((AbsListView) list).scrollListBy(list.getHeight() / 2);
        return false;
    }

    private static View tab(MineCollectionActivity favourites, Class<? extends Fragment> type) {
        View page = null;
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) page = f.getView();
        }
        assertNotNull(type.getSimpleName() + " shows", page);
        return page;
    }

    /** Whether the page, loaded and slid in (the pager slides as the screen draws), shows its empty
     * state (the list hidden): its note and, under it, 去收藏, both on screen. */
    private static boolean emptied(View page) {
        View empty = page.findViewById(R.id.all_empty);
        if (!AppStart.drawnUntil((Activity) page.getContext(), () -> page.findViewById(R.id.lv_list).getVisibility() == View.INVISIBLE
                && empty.isShown() && empty.getGlobalVisibleRect(new android.graphics.Rect()))) return false;
        View note = AppStart.onScreen(page.findViewById(R.id.tv_empty));
        return AppStart.onScreen(AppStart.shownText(page, "去收藏")).getTop() >= note.getBottom();
    }

    /** Taps the shown row of a list under root that shows that text. */
    private static void tapRow(View root, String text) {
        AdapterView<?> list = list(root, text);
        View row = row(root, text);
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        Me.idle();
    }

    private static AdapterView<?> list(View v, String text) {
        if (v instanceof AdapterView && v.isShown() && Me.shows(v, text)) return (AdapterView<?>) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen of that type that the activity started, opened. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        for (Intent next = Me.next(from); next != null; next = Me.next(from)) {
            if (type.getName().equals(next.getComponent().getClassName())) return Me.open(type, next);
        }
        throw new AssertionError(type.getSimpleName() + " not opened");
    }
}
