package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.BrokerMessageTest;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;
import com.dorsarex.sevendoor.home.tuijian.DecorateActivity;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.Tuijian_zxSucceedActivity;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.messagefriend.AddBrokerActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mine.MineDecorationActivity;
import com.dorsarex.sevendoor.myself.mine.MineRecommandActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: decoration companies (DecorateActivity, as the me tab opens it): the recommended
 * companies (decorate list); a tapped company's detail page (3012); a client recommended to it
 * from there (name, phone, region, address, area, kind, a visit in person) reaches the success page and
 * is kept as the recommender's own (我的客户 → 装修, 3015, and its record, 4004) and reaches the company's
 * home (its customers, 4002, counted, 4003);
 * the tabs and the drawer's sorts narrow and order the companies. */
@RunWith(RobolectricTestRunner.class)
public class DecorateTest {

    @Test
    public void companiesAndACompanysDetail() {
        Activity main = Ui.loggedInMain("13800005353");
        Activity companies = companies(main);
        ViewPager pager = (ViewPager) companies.findViewById(R.id.viewpager);
        ListView list = (ListView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.lv_zhuanxiu);
        assertTrue(Idle.until(() -> Ui.listShows(list, "安家装饰")));

        list.performItemClick(Ui.row(list, "安家装饰"), list.getHeaderViewsCount(), 0);
        Intent detail = Ui.started(companies, ZhuangxiuDetailsInfoActivity.class);
        assertEquals(11, detail.getIntExtra("commpy_id", 0));
        Activity company = Ui.open(ZhuangxiuDetailsInfoActivity.class, detail);
        Ui.awaitShown(company, "安家装饰", "北京市朝阳区建国路88号", "合同额的3%");
        assertFalse("the owner's 编辑 and 下架 are not a broker's", company.findViewById(R.id.edit_btn).isShown() || company.findViewById(R.id.online_btn).isShown());

        Ui.tap(AppStart.seen(company.findViewById(R.id.btn_tuijian)));
        Activity form = form(company, "邬静", "13599003344", "东湖路12号", "60-90㎡", "四居及以上");
        Ui.tap(form, R.id.rb_gwyy);
        assertFalse("顾问邀约 asks no visit time", form.findViewById(R.id.act_time).isShown());
        Ui.tap(form, R.id.rb_qzdk); // 亲自带客, six days ahead at 10:15
        Ui.tap(form, R.id.act_time);
        Calendar visit = Calendar.getInstance();
        visit.add(Calendar.DAY_OF_MONTH, 6);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(visit.get(Calendar.YEAR), visit.get(Calendar.MONTH), visit.get(Calendar.DAY_OF_MONTH));
        Ui.tap(day.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 15);
        Ui.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.tap(form, R.id.btn_tuijian);
        Ui.started(form, Tuijian_zxSucceedActivity.class);

        // 我的客户 → 装修: the recommendation is his, 未处理, with the records' customers; its record opens
        Activity mine = mine(main, "邬静");
        ListView customers = (ListView) mine.findViewById(R.id.lv_list);
        List<String> names = new ArrayList<>();
        for (View row : Ui.rows(customers)) names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("邬静", "吴女士", "孙丽"), names);
        assertTrue(Ui.rowTexts(Ui.row(customers, "邬静")).containsAll(Arrays.asList("未处理", "安家装饰")));
        View row = Ui.shownRow(customers, "邬静");
        customers.performItemClick(row, customers.getPositionForView(row), 0);
        Activity record = Ui.open(HomeDetailsActivity.class, Ui.started(mine, HomeDetailsActivity.class));
        Ui.awaitShown(record, "客户姓名：邬静", "60-90㎡", "四居及以上", "亲自带客");
        assertTrue(Ui.text(record, R.id.d_details_area).endsWith("东湖路12号"));
        assertTrue(Ui.text(record, R.id.d_details_time).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(visit.getTime())));
    }

    /** A recommendation to 安居装饰 (company 21), opened among his companies on the page of 陈立 who
     * runs it (a fresh broker's 添加经纪人 finds him by the invite code his 我的 shows), reaches the
     * company: his 装修 row names it, and its boss's home lists her among 全部客户,
     * 未处理, today, with him as her broker (the row's chat is with him), and counts her. */
    @Test
    public void recommendationReachesTheCompany() {
        Activity boss = Ui.loggedInMain("13900002001");
        Ui.tap(((ViewGroup) boss.findViewById(R.id.main_tab)).getChildAt(4)); // 我的, where his invite code shows
        assertTrue(Idle.until(() -> boss.findViewById(R.id.text_invite) != null && Ui.text(boss, R.id.text_invite).matches("邀请码：SD\\d+")));
        String code = Ui.text(boss, R.id.text_invite).substring("邀请码：".length());
        Activity main = BrokerMessageTest.openMessagesTab("13866519407"); // 消息 → 好友 → 添加经纪人
        Ui.tap(AppStart.seen(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1))); // the 好友 tab
        Ui.awaitShown(main, "添加经纪人");
        Ui.tapText(main, "添加经纪人");
        Activity add = Ui.open(AddBrokerActivity.class, Ui.started(main, AddBrokerActivity.class));
        Ui.type(add, R.id.et_key, code);
        AppStart.pressKeyboardAction((TextView) add.findViewById(R.id.et_key));
        ListView found = (ListView) add.findViewById(R.id.rlv_list);
        assertTrue("he is found by his code", Idle.until(() -> Ui.listShows(found, "陈立")));
        Ui.tap(AppStart.seen(Ui.shownRow(found, "陈立").findViewById(R.id.iv_header)));
        Activity his = Ui.open(BrokerDetialActivity.class, Ui.started(add, BrokerDetialActivity.class));
        assertTrue("his companies", Idle.until(() -> his.findViewById(R.id.lv_list_company) != null && Ui.listShows((ListView) his.findViewById(R.id.lv_list_company), "安居装饰")));
        ListView companies = (ListView) his.findViewById(R.id.lv_list_company);
        View listed = Ui.shownRow(companies, "安居装饰");
        companies.performItemClick(AppStart.seen(listed), companies.getPositionForView(listed), 0);
        Activity company = Ui.open(ZhuangxiuDetailsInfoActivity.class, Ui.started(his, ZhuangxiuDetailsInfoActivity.class));
        Ui.awaitShown(company, "安居装饰");
        Ui.tap(company, R.id.btn_tuijian);
        Activity form = form(company, "葛蕾", "13577120913", "锦康路31号", "90-120㎡", "二居");
        ListView advisers = (ListView) form.findViewById(R.id.listview_gw);
        assertTrue(Idle.until(() -> Ui.listShows(advisers, "周洁")));
        View adviser = Ui.shownRow(advisers, "周洁");
        advisers.performItemClick(adviser, advisers.getPositionForView(adviser), 0);
        Ui.tap(form, R.id.rb_gwyy);
        Ui.tap(form, R.id.btn_tuijian);
        Ui.started(form, Tuijian_zxSucceedActivity.class);
        assertTrue("his row names the company", Ui.rowTexts(Ui.row((ListView) mine(main, "葛蕾").findViewById(R.id.lv_list), "葛蕾")).contains("安居装饰"));

        MyApplication.getInstance().setAppIndentity(AppConstant.APP_DECORATE);
        Activity home = Ui.open(MainActivity.class, Ui.started(AppStart.login("13900002001"), MainActivity.class));
        assertTrue("the six records' customers and hers", Idle.until(() -> { // the counters count up over two seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return home.findViewById(R.id.home_pager_jjr) != null && "7".equals(Ui.text(home, R.id.home_pager_jjr));
        }));
        AppStart.onScreen(home.findViewById(R.id.home_pager_jjr)); // 全部客户's header
        assertEquals(Arrays.asList("3", "2", "0"), Arrays.asList(Ui.text(home, R.id.home_pager_tj), Ui.text(home, R.id.home_pager_df), Ui.text(home, R.id.home_pager_cj)));
        ListView all = (ListView) home.findViewById(R.id.listview);
        assertTrue("全部客户 lists her", Idle.until(() -> Ui.listShows(all, "葛蕾") && Ui.listShows(all, "王芳")));
        View row = Ui.shownRow(all, "葛蕾");
        assertTrue(Ui.rowTexts(row).containsAll(Arrays.asList("经纪人:经纪人", "安居装饰", "未处理")));
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime())));
        Ui.tap(AppStart.onScreen(row.findViewById(R.id.image_msg)));
        assertEquals("her broker", "13866519407", Ui.started(home, ChatActivity.class).getStringExtra("userid"));
    }

    /** The recommendation form the company's 推荐客户 opened, filled in: name, phone, the region
     * offered, address, area and kind. */
    private static Activity form(Activity company, String name, String phone, String address, String area, String kind) {
        Activity form = Ui.open(RecommendZhyangXiu.class, Ui.started(company, RecommendZhyangXiu.class));
        Ui.type(form, R.id.et_name_id, name);
        Ui.type(form, R.id.et_phone_id, phone);
        Ui.tap(form, R.id.my_publish_houses_edit_loction_xiala);
        assertTrue(Idle.until(() -> {
            AppStart.popupView(R.id.btn_save).performClick();
            return !Ui.text(form, R.id.my_publish_houses_edit_loction).isEmpty();
        }));
        Ui.type(form, R.id.et_location_xiangxi, address);
        Ui.tap(form, R.id.spinner_mianji);
        Ui.pick(form, area);
        Ui.tap(form, R.id.spinner_huxing);
        Ui.pick(form, kind);
        return form;
    }

    /** The me tab's 我的客户 → 装修. */
    private static Activity mine(Activity main) {
        Ui.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4));
        assertTrue(Idle.until(() -> main.findViewById(R.id.text_myclient) != null && main.findViewById(R.id.text_myclient).isShown()));
        Ui.tap(AppStart.seen(main.findViewById(R.id.text_myclient)));
        Activity kinds = Ui.open(MineRecommandActivity.class, Ui.started(main, MineRecommandActivity.class));
        Ui.tap(AppStart.seen(kinds.findViewById(R.id.all_deocra)));
        return Ui.open(MineDecorationActivity.class, Ui.started(kinds, MineDecorationActivity.class));
    }

    /** The me tab's 我的客户 → 装修, once it lists the customer. */
    private static Activity mine(Activity main, String customer) {
        Activity mine = mine(main);
        assertTrue("his recommendation is listed", Idle.until(() -> Ui.listShows((ListView) mine.findViewById(R.id.lv_list), customer)));
        return mine;
    }

    /** The decoration companies, as 我的 → 我的客户 → 装修 → 推荐客户 opens them. */
    static Activity companies(Activity main) {
        Activity mine = mine(main);
        Ui.tap(AppStart.onScreen(mine.findViewById(R.id.btn_recommand)));
        return Ui.open(DecorateActivity.class, Ui.started(mine, DecorateActivity.class));
    }

    /** The tabs narrow the companies (推荐: the recommended ones; 三居: those doing three-bedroom
     * homes); the drawer's 到访奖 orders them, 由低到高 the reverse of 由高到低. */
    @Test
    public void tabsNarrowAndSortsOrderTheCompanies() {
        Activity companies = companies(Ui.loggedInMain("13800005354"));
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
        assertTrue("the drawer slides open as the screen draws", AppStart.drawnUntil(companies, () -> drawer.isDrawerOpen(Gravity.RIGHT)));
        Ui.tap(AppStart.tappable(AppStart.seen(AppStart.shownText(companies.findViewById(R.id.fgv_visitemoney), order))));
        Ui.tap(companies, R.id.tv_sure);
    }
}
