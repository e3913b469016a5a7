package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.DealRecordActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorStartActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorStartMessageActivity;
import com.dorsarex.sevendoor.home.advert.activity.PromoteCityActivity;
import com.dorsarex.sevendoor.home.advert.activity.StartAdvertActivity;
import com.dorsarex.sevendoor.home.advert.fragment.MyAdvertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 5: the advertiser centre, opened by 发布广告 on a just-posted customer's success screen
 * (ReadyGo.readyGo): the offers as tabs and rows (ADVERT_HOME) and the coin balance
 * (ADVERT_BALANCE); the start-page offer (开屏广告) is on sale (抢位中) until a start-page ad is
 * bought: a fresh broker's, for 江南御府 with its own picture, in 北京 for 10 days (the editor, its
 * order, publishStart 3525, paid by SMS 3527), opens from 我的广告 (StartAdvertActivity), and the
 * offer then reads 已抢空; its reminder is set (SET_ADVERT_ALERT) and stays set on reopening. His
 * 我的广告 lists his ad alone (not the records' 翠湖花园 ones) and its 交易记录 (the menu) lists the
 * 1000.00 coins paid under 广告币, his only deal.
 * PromoteCityActivity, which nothing starts and which reads no extras, opens under its title.
 * Each test class runs in its own JVM, so its own stand-in server: only this test buys a start-page
 * ad there. */
@RunWith(RobolectricTestRunner.class)
public class AdvertHomeTest {

    @Test
    @Config(qualifiers = "h900dp") // a tall screen: the editor's picture grid in view
    public void aStartPageAdBoughtThenTheOfferIsSoldOut() throws Exception {
        Activity centre = Ui.advertCentre("13766664047", "蒋先生");
        Ui.awaitShown(centre, "广告主", "1200", "分享红包", "系统消息", "开屏广告");
        assertTrue("on sale", offer(centre).containsAll(java.util.Arrays.asList("开屏展示七天", "抢位中")));
        Ui.deliver(centre, 4, "开屏展示七天");
        Activity editor = Ui.open(EditorStartActivity.class, Ui.started(centre, EditorStartActivity.class));
        Ui.awaitConfig(editor);
        Ui.pickProject(editor, "江南御府");
        Ui.pickPicture(editor, R.id.gridViews);
        Ui.tap(editor, R.id.ok_btn);
        Activity order = Ui.open(EditorStartMessageActivity.class, Ui.started(editor, EditorStartMessageActivity.class));
        Ui.payTenDaysInBeijing(order, "13766664047"); // publishes (3525), pays (3527)
        Ui.awaitShown(Ui.paidAdOpened(order, "启动页", StartAdvertActivity.class), "广告详情", "楼盘：", "江南御府", "北京", "1000.00", "待审核");

        Activity after = Ui.open(AdvertHomeActivity.class, new Intent());
        Ui.awaitShown(after, "200"); // 1200 coins less 1000
        assertTrue("sold out", Idle.until(() -> offer(after).containsAll(java.util.Arrays.asList("已抢空", "设置开抢提醒"))));
        Ui.tapText(after, "设置开抢提醒");
        assertTrue(Idle.until(() -> Ui.texts(after).contains("取消开抢提醒")));
        assertFalse(Ui.texts(after).contains("设置开抢提醒"));
        Activity reopened = Ui.open(AdvertHomeActivity.class, new Intent());
        assertTrue("the reminder kept", Idle.until(() -> offer(reopened).containsAll(java.util.Arrays.asList("已抢空", "取消开抢提醒"))));

        Ui.tap(reopened, R.id.my_advert_btn);
        Ui.awaitShown(reopened, "我的广告", "启动页", "待审核");
        assertFalse("his ads only", Ui.texts(reopened).contains("翠湖花园"));
        for (Fragment f : ((FragmentActivity) reopened).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAdvertFragment) ((MyAdvertFragment) f).getmToolbar().getMenu().performIdentifierAction(R.id.menu_deal_record, 0);
        }
        Activity deals = Ui.open(DealRecordActivity.class, Ui.started(reopened, DealRecordActivity.class));
        Ui.awaitShown(deals, "广告币", "启动页广告", "-1000.00");
        assertFalse("his deals only", Ui.texts(deals).contains("+1000"));
    }

    @Test
    public void promoteCityOpensUnderItsTitle() {
        Activity city = Ui.open(PromoteCityActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromoteCityActivity.class));
        Ui.awaitShown(city, "推广城市");
    }

    /** The texts of the start-page offer's row, its tab (开屏广告) selected. */
    private static List<String> offer(Activity centre) {
        TabLayout tabs = (TabLayout) centre.findViewById(R.id.tab_layout);
        if (tabs == null) return java.util.Collections.emptyList(); // still loading the offers
        TabLayout.Tab splash = tabs.getTabAt(4);
        assertEquals("开屏广告", String.valueOf(splash.getText()));
        splash.select();
        Ui.awaitShown(centre, "开屏展示七天");
        ViewGroup offers = (ViewGroup) centre.findViewById(R.id.recycler_view);
        for (int i = 0; i < offers.getChildCount(); i++) {
            View row = offers.getChildAt(i);
            if (Ui.rowTexts(row).contains("开屏展示七天")) return Ui.rowTexts(row);
        }
        throw new AssertionError("no start-page offer");
    }
}
