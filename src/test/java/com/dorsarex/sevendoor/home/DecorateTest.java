package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.DecorateActivity;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.Tuijian_zxSucceedActivity;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: decoration companies (DecorateActivity, as the me tab opens it): the recommended
 * companies (decorate list); a tapped company's detail page (3012); a client recommended to it
 * from there (name, phone, region, address, area, kind, adviser invitation) reaches the success page;
 * the tabs and the drawer's sorts narrow and order the companies. */
@RunWith(RobolectricTestRunner.class)
public class DecorateTest {

    @Test
    public void companiesAndACompanysDetail() {
        Ui.loggedInMain("13800005353");
        Activity companies = Ui.open(DecorateActivity.class, new Intent(RuntimeEnvironment.getApplication(), DecorateActivity.class));
        ViewPager pager = (ViewPager) companies.findViewById(R.id.viewpager);
        ListView list = (ListView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.lv_zhuanxiu);
        assertTrue(Idle.until(() -> Ui.listShows(list, "安家装饰")));

        list.performItemClick(Ui.row(list, "安家装饰"), list.getHeaderViewsCount(), 0);
        Intent detail = Ui.started(companies, ZhuangxiuDetailsInfoActivity.class);
        assertEquals(11, detail.getIntExtra("commpy_id", 0));
        Activity company = Ui.open(ZhuangxiuDetailsInfoActivity.class, detail);
        Ui.awaitShown(company, "安家装饰", "北京市朝阳区建国路88号", "合同额的3%");

        Ui.tap(company, R.id.btn_tuijian);
        Activity form = Ui.open(RecommendZhyangXiu.class, Ui.started(company, RecommendZhyangXiu.class));
        Ui.type(form, R.id.et_name_id, "赵女士");
        Ui.type(form, R.id.et_phone_id, "13900001234");
        Ui.tap(form, R.id.my_publish_houses_edit_loction_xiala);
        assertTrue(Idle.until(() -> {
            AppStart.popupView(R.id.btn_save).performClick();
            return !Ui.text(form, R.id.my_publish_houses_edit_loction).isEmpty();
        }));
        Ui.type(form, R.id.et_location_xiangxi, "建国路 1 号");
        Ui.tap(form, R.id.spinner_mianji);
        Ui.pick(form, "90-120㎡");
        Ui.tap(form, R.id.spinner_huxing);
        Ui.pick(form, "全包");
        Ui.tap(form, R.id.rb_gwyy);
        assertFalse("顾问邀约 asks no visit time", form.findViewById(R.id.act_time).isShown());
        Ui.tap(form, R.id.btn_tuijian);
        Ui.started(form, Tuijian_zxSucceedActivity.class);
    }

    /** The tabs narrow the companies (推荐: the recommended ones; 三居: those doing three-bedroom
     * homes); the drawer's 到访奖 orders them, 由低到高 the reverse of 由高到低. */
    @Test
    public void tabsNarrowAndSortsOrderTheCompanies() {
        Ui.loggedInMain("13800005354");
        Activity companies = Ui.open(DecorateActivity.class, new Intent(RuntimeEnvironment.getApplication(), DecorateActivity.class));
        ViewPager pager = (ViewPager) companies.findViewById(R.id.viewpager);
        assertTrue("推荐", Idle.until(() -> Arrays.asList("安家装饰", "名匠装饰").equals(names(page(pager, 0)))));
        Ui.tapText(companies, "三居");
        assertTrue("三居", Idle.until(() -> Arrays.asList("美家装饰").equals(names(page(pager, 5)))));

        Ui.tapText(companies, "全部");
        ListView all = page(pager, 1);
        assertTrue(Idle.until(() -> Arrays.asList("安家装饰", "美家装饰", "名匠装饰").equals(names(all))));
        sortByVisitReward(companies, "由高到低");
        // (the drawer's choice is sent without the home's city: every city's companies)
        assertTrue("the highest 到访奖 first", Idle.until(() -> Arrays.asList("美家装饰", "申城装饰", "安家装饰", "名匠装饰").equals(names(all))));
        sortByVisitReward(companies, "由低到高");
        assertTrue("the lowest first", Idle.until(() -> Arrays.asList("名匠装饰", "安家装饰", "申城装饰", "美家装饰").equals(names(all))));
    }

    /** The company list of the page at that tab, once shown. */
    private static ListView page(ViewPager pager, int tab) {
        assertTrue(Idle.until(() -> DealRecordTest.page(pager, tab) != null));
        return (ListView) DealRecordTest.page(pager, tab).findViewById(R.id.lv_zhuanxiu);
    }

    /** The companies the list shows, in order. */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (View row : Ui.rows(list)) {
            for (String text : Ui.rowTexts(row)) if (text.endsWith("装饰")) out.add(text);
        }
        return out;
    }

    /** Opens the drawer, picks the 到访奖 order and taps 确定. */
    private static void sortByVisitReward(Activity companies, String order) {
        Ui.tap(companies, R.id.fift);
        DrawerLayout drawer = (DrawerLayout) companies.findViewById(R.id.activity_decorate);
        View screen = companies.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue("the drawer slides open as the screen draws", Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(frame);
            return drawer.isDrawerOpen(Gravity.RIGHT);
        }));
        Ui.tap(AppStart.tappable(AppStart.seen(AppStart.shownText(companies.findViewById(R.id.fgv_visitemoney), order))));
        Ui.tap(companies, R.id.tv_sure);
    }
}
