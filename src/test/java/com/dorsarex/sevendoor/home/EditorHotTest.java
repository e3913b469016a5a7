package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorHotActivity;
import com.dorsarex.sevendoor.home.advert.activity.HotAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.PublishSuccessActivity;
import com.dorsarex.stubserver.ApiServer;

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
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Ui.awaitShown(centre, "首页热门位置");
        Ui.tapText(centre, "立即投放");
        Activity editor = Ui.open(EditorHotActivity.class, Ui.started(centre, EditorHotActivity.class));
        Ui.awaitShown(editor, "10天", "20天/9.5折");
        Ui.tap(editor, R.id.editor_check_sh);
        RecyclerView projects = (RecyclerView) AppStart.popupView(R.id.editor_pop_recycleview);
        for (int i = 0; i < projects.getChildCount(); i++) {
            TextView name = (TextView) projects.getChildAt(i).findViewById(R.id.share_item_text);
            if ("翠湖花园".equals(name.getText().toString())) Ui.tap(AppStart.tappable(name));
        }

        Ui.tap(editor, R.id.system_city);
        RecyclerView letters = (RecyclerView) AppStart.popupView(R.id.city_promote_reall);
        AdapterView<?> b = (AdapterView<?>) letters.getChildAt(0).findViewById(R.id.city_promote_all);
        assertTrue(b.isShown() && Ui.listShows(b, "北京"));
        b.performItemClick(null, 0, 0);
        Ui.tap(letters.getRootView().findViewById(R.id.ok_btn));
        AdapterView<?> days = (AdapterView<?>) editor.findViewById(R.id.hot_gridview);
        assertTrue(days.isShown());
        days.performItemClick(null, 0, 0);
        Ui.awaitShown(editor, "翠湖花园", "北京*10*1.0=1000.00元", "实付金额：1000.00元");

        Ui.tap(editor, R.id.ok_btn);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money_codeget) != null));
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money_codeget).getRootView()).containsAll(java.util.Arrays.asList("¥1000.00", "手机号码：13800007777")));
        Ui.tap(AppStart.popupView(R.id.pay_money_codeget));
        assertTrue(Idle.until(() -> ApiServer.smsCode("13800007777") != null));
        ((TextView) AppStart.popupView(R.id.pay_money_codeadd)).setText(ApiServer.smsCode("13800007777"));
        View confirm = AppStart.popupView(R.id.ok_btn);
        assertTrue(confirm.isEnabled());
        Ui.tap(confirm);
        Activity success = Ui.open(PublishSuccessActivity.class, Ui.started(editor, PublishSuccessActivity.class));
        Ui.tapText(success, "我知道了");
        Intent mine = Ui.started(success, AdvertHomeActivity.class);
        Activity myAds = Ui.open(AdvertHomeActivity.class, mine); // opens on 我的广告
        Ui.awaitShown(myAds, "热门楼盘", "楼盘：", "待审核");
        AdapterView<?> ads = (AdapterView<?>) myAds.findViewById(R.id.list_view);
        int at = 0;
        while (!Ui.rowTexts(Ui.rows(ads).get(at)).contains("热门楼盘")) at++;
        ads.performItemClick(Ui.rows(ads).get(at), at, at);
        Ui.awaitShown(Ui.open(HotAdvertActivity.class, Ui.started(myAds, HotAdvertActivity.class)),
                "楼盘：", "翠湖花园", "北京", "100", "1000.00", "待审核");

        Ui.tap(confirm); // back in the editor, its popup still open: the order is paid already
        assertTrue(Idle.until(() -> "该订单已支付".equals(Ui.toast())));
        Activity again = Ui.open(AdvertHomeActivity.class, mine);
        Ui.tap(again, R.id.create_btn);
        Ui.awaitShown(again, "200"); // 1200 coins less 1000, once
    }
}
