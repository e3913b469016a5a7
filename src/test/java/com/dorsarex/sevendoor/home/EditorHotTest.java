package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorHotActivity;
import com.dorsarex.sevendoor.home.advert.activity.HotAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a hot-property ad from the advertiser centre's 热门楼盘 offer: its project picked, a city
 * picked from the city picker's letter list and the days' discounted price in the order, published
 * (publishHot) and paid with the SMS code sent to the broker's phone: the coins lose the 1000 the
 * popup showed, and the ad opens from 我的广告 with its project, city, price and amount; the popup
 * left open cannot pay the order again (3527). His ad of 翠湖花园 still opens as his after another
 * broker orders one (上海) of it. */
@RunWith(RobolectricTestRunner.class)
public class EditorHotTest {

    @Test
    public void hotAdPaidWithTheSmsCode() {
        Activity editor = ordered("13800007777", "韩先生", "北京", "北京*10*1.0=1000.00元", "1000.00");
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money_codeget).getRootView()).containsAll(java.util.Arrays.asList("¥1000.00", "手机号码：13800007777")));
        View confirm = AppStart.payAdvert("13800007777");
        Ui.awaitShown(Ui.paidAdOpened(editor, "热门楼盘", HotAdvertActivity.class), "楼盘：", "翠湖花园", "北京", "100", "1000.00", "待审核");

        Ui.tap(confirm); // back in the editor, its popup still open: the order is paid already
        assertTrue(Idle.until(() -> "该订单已支付".equals(Ui.toast())));
        Ui.awaitShown(Ui.open(AdvertHomeActivity.class, new Intent()), "200"); // 1200 coins less 1000, once

        ordered("13800007778", "柏先生", "上海", "上海*10*1.0=1200.00元", "1200.00"); // another broker's, ordered after it, not paid
        HotAdvertActivity own = Ui.myAdOpened("13800007777", "热门楼盘", HotAdvertActivity.class);
        Ui.awaitShown(own, "翠湖花园", "北京", "1000.00", "待审核");
        assertFalse(Ui.texts(own).contains("上海"));
    }

    /** A fresh broker's 1200 coins pay a hot ad of exactly 1200.00 (上海): the popup asks for the
     * SMS code, not a top-up. */
    @Test
    public void coinsEqualToThePricePayTheAd() {
        Activity editor = ordered("13800007779", "祁先生", "上海", "上海*10*1.0=1200.00元", "1200.00");
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money).getRootView()).containsAll(java.util.Arrays.asList("¥1200.00", "手机号码：13800007779")));
        AppStart.payAdvert("13800007779");
        Ui.awaitShown(Ui.paidAdOpened(editor, "热门楼盘", HotAdvertActivity.class), "翠湖花园", "上海", "1200.00", "待审核");
    }

    /** A fresh broker's hot ad of 翠湖花园: the city picked, 10天, the price and amount shown, 确定
     * publishes it (publishHot) and shows the payment popup. Answers the editor. */
    private static Activity ordered(String phone, String customer, String city, String price, String amount) {
        Activity centre = Ui.advertCentre(phone, customer);
        Ui.deliver(centre, 2, "首页热门位置");
        Activity editor = Ui.open(EditorHotActivity.class, Ui.started(centre, EditorHotActivity.class));
        Ui.awaitShown(editor, "10天", "20天/9.5折");
        Ui.pickProject(editor, "翠湖花园");

        AppStart.passTapGuard();
        Ui.tap(editor, R.id.system_city);
        Ui.pickCity(city);
        AdapterView<?> days = (AdapterView<?>) editor.findViewById(R.id.hot_gridview);
        assertTrue(days.isShown());
        days.performItemClick(null, 0, 0);
        Ui.awaitShown(editor, "翠湖花园", price, "实付金额：" + amount + "元");

        Ui.tap(editor, R.id.ok_btn);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money) != null));
        return editor;
    }
}
