package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.PromoteCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the advertiser centre, opened by 发布广告 on a just-posted customer's success screen
 * (ReadyGo.readyGo): the offers as tabs and rows (ADVERT_HOME) and the coin balance
 * (ADVERT_BALANCE); a sold-out offer's reminder is set (SET_ADVERT_ALERT) and its button turns to
 * "cancel" once the server answers; "我的广告" lists my ads (MY_ADVERT). PromoteCityActivity, which
 * nothing starts and which reads no extras, opens under its title. */
@RunWith(RobolectricTestRunner.class)
public class AdvertHomeTest {

    @Test
    public void offersBalanceReminderAndMyAds() {
        Activity centre = Ui.advertCentre("13800007373", "蒋先生");
        Ui.awaitShown(centre, "广告主", "1200", "分享红包", "系统消息", "开屏广告");

        TabLayout.Tab splash = ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(4);
        assertEquals("开屏广告", String.valueOf(splash.getText()));
        splash.select();
        Ui.awaitShown(centre, "开屏展示七天", "已抢空", "设置开抢提醒");
        Ui.tapText(centre, "设置开抢提醒");
        assertTrue(Idle.until(() -> Ui.texts(centre).contains("取消开抢提醒")));
        assertFalse(Ui.texts(centre).contains("设置开抢提醒"));

        Ui.tap(centre, R.id.my_advert_btn);
        Ui.awaitShown(centre, "我的广告", "翠湖花园", "分享红包", "投放中", "2026-12-13");
    }

    @Test
    public void promoteCityOpensUnderItsTitle() {
        Activity city = Ui.open(PromoteCityActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromoteCityActivity.class));
        Ui.awaitShown(city, "推广城市");
    }
}
