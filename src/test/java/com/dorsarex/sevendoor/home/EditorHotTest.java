package com.dorsarex.sevendoor.home;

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
 * left open cannot pay the order again (3527). */
@RunWith(RobolectricTestRunner.class)
public class EditorHotTest {

    @Test
    public void hotAdPaidWithTheSmsCode() {
        Activity centre = Ui.advertCentre("13800007777", "韩先生");
        Ui.deliver(centre, 2, "首页热门位置");
        Activity editor = Ui.open(EditorHotActivity.class, Ui.started(centre, EditorHotActivity.class));
        Ui.awaitShown(editor, "10天", "20天/9.5折");
        Ui.pickProject(editor, "翠湖花园");

        AppStart.passTapGuard();
        Ui.tap(editor, R.id.system_city);
        Ui.pickCity("北京");
        AdapterView<?> days = (AdapterView<?>) editor.findViewById(R.id.hot_gridview);
        assertTrue(days.isShown());
        days.performItemClick(null, 0, 0);
        Ui.awaitShown(editor, "翠湖花园", "北京*10*1.0=1000.00元", "实付金额：1000.00元");

        Ui.tap(editor, R.id.ok_btn);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money_codeget) != null));
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money_codeget).getRootView()).containsAll(java.util.Arrays.asList("¥1000.00", "手机号码：13800007777")));
        View confirm = AppStart.payAdvert("13800007777");
        Ui.awaitShown(Ui.paidAdOpened(editor, "热门楼盘", HotAdvertActivity.class), "楼盘：", "翠湖花园", "北京", "100", "1000.00", "待审核");

        Ui.tap(confirm); // back in the editor, its popup still open: the order is paid already
        assertTrue(Idle.until(() -> "该订单已支付".equals(Ui.toast())));
        Ui.awaitShown(Ui.open(AdvertHomeActivity.class, new Intent()), "200"); // 1200 coins less 1000, once
    }
}
