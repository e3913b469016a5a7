package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemMessageActivity;
import com.dorsarex.sevendoor.home.advert.activity.PublishSuccessActivity;
import com.dorsarex.sevendoor.home.advert.activity.SystemAdvertActivity;

import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a system-message ad from the advertiser centre's 系统消息 offer (the centre opened by 发布广告
 * on a just-posted customer's success screen): a text-only message,
 * then its cities: the one picked (上海) shows with the brokers it reaches (systemPeople); paid, the ad
 * (stored by 3522) shows first in 我的广告, waiting for review, opens its detail, and its 950 came off the coins. */
@RunWith(RobolectricTestRunner.class)
public class EditorSystemTest {

    @Test
    public void pickedCityShowsItsBrokers() {
        Activity centre = Ui.advertCentre("13800002626", "卫先生"); // as a customer's success screen opens it
        Ui.awaitShown(centre, "系统消息");
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Ui.awaitShown(centre, "推送到经纪人的系统消息");
        Ui.tapText(centre, "立即投放");
        Activity editor = Ui.open(EditorSystemActivity.class, Ui.started(centre, EditorSystemActivity.class));
        Ui.tap(editor, R.id.rb_gwyyy);
        Ui.type(editor, R.id.editor_share_title, "周末开盘");
        Ui.type(editor, R.id.editor_share_content, "本周六开盘，欢迎带客");
        assertTrue(editor.findViewById(R.id.ok_btn).isEnabled());
        Ui.tap(editor, R.id.ok_btn);
        Activity cities = Ui.open(EditorSystemMessageActivity.class, Ui.started(editor, EditorSystemMessageActivity.class));

        Ui.tapText(cities, "选择推广城市");
        RecyclerView letters = (RecyclerView) AppStart.popupView(R.id.city_promote_reall);
        for (int i = 0; i < letters.getChildCount(); i++) {
            AdapterView<?> letter = (AdapterView<?>) letters.getChildAt(i).findViewById(R.id.city_promote_all);
            if (Ui.listShows(letter, "上海")) letter.performItemClick(null, 0, 0);
        }
        Ui.tap(letters.getRootView().findViewById(R.id.ok_btn));
        Ui.awaitShown(cities, "上海", "950/人");
        View seek = cities.findViewById(R.id.city_seekbar); // dragged to its end: all 950 brokers
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seek.getWidth(), seek.getHeight() / 2f, 0));
        }
        Ui.awaitShown(cities, "950人", "实付金额：950.0元");

        Ui.tap(cities, R.id.ok_btn); // publishes (3522), then pays the order code (3527) by SMS
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money_codeget) != null));
        Ui.tap(AppStart.popupView(R.id.pay_money_codeget));
        assertTrue(Idle.until(() -> ApiServer.smsCode("13800002626") != null));
        ((EditText) AppStart.popupView(R.id.pay_money_codeadd)).setText(ApiServer.smsCode("13800002626"));
        Ui.tap(AppStart.popupView(R.id.ok_btn));
        Ui.started(cities, PublishSuccessActivity.class);
        Activity again = Ui.open(AdvertHomeActivity.class, new Intent());
        Ui.awaitShown(again, "250"); // 1200 coins less 950
        Ui.tap(again, R.id.my_advert_btn);
        Ui.awaitShown(again, "系统消息", "待审核");
        AdapterView<?> ads = (AdapterView<?>) again.findViewById(R.id.list_view);
        assertTrue(Ui.rowTexts(Ui.rows(ads).get(1)).contains("系统消息"));
        ads.performItemClick(Ui.rows(ads).get(1), 1, 0); // its detail (3548)
        Ui.awaitShown(Ui.open(SystemAdvertActivity.class, Ui.started(again, SystemAdvertActivity.class)), "本周六开盘，欢迎带客");
    }
}
