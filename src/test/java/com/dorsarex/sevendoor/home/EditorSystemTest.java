package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemMessageActivity;
import com.dorsarex.sevendoor.home.advert.activity.SystemAdvertActivity;
import com.dorsarex.sevendoor.publish.view.ImageRelative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a system-message ad from the advertiser centre's 系统消息 offer (the centre opened by 发布广告
 * on a just-posted customer's success screen): a message that opens a project (翠湖花园),
 * then its cities: the one picked (上海) shows with the brokers it reaches (systemPeople); paid, the ad
 * (stored by 3522) shows in 我的广告, waiting for review, opens its detail with its project, city,
 * people and amount, and its 950 came off the coins. */
@RunWith(RobolectricTestRunner.class)
public class EditorSystemTest {

    @Test
    public void pickedCityShowsItsBrokers() {
        Activity centre = Ui.advertCentre("13800002626", "卫先生"); // as a customer's success screen opens it
        Ui.deliver(centre, 1, "推送到经纪人的系统消息");
        Activity editor = Ui.open(EditorSystemActivity.class, Ui.started(centre, EditorSystemActivity.class));
        Ui.awaitConfig(editor);
        Ui.tap(editor, R.id.rb_qzdk); // a message that opens a project
        assertFalse("it asks no picture", editor.findViewById(R.id.gridView).isShown());
        Ui.pickProject(editor, "翠湖花园");
        Ui.type(editor, R.id.editor_share_title, "周末开盘");
        Ui.type(editor, R.id.editor_share_content, "本周六开盘，欢迎带客");
        assertTrue(editor.findViewById(R.id.ok_btn).isEnabled());
        Ui.tap(editor, R.id.ok_btn);
        Activity cities = Ui.open(EditorSystemMessageActivity.class, Ui.started(editor, EditorSystemMessageActivity.class));

        AppStart.passTapGuard();
        Ui.tapText(cities, "选择推广城市");
        Ui.pickCity("上海");
        Ui.awaitShown(cities, "上海", "950/人");
        View seek = cities.findViewById(R.id.city_seekbar); // dragged to its end: all 950 brokers
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, seek.getWidth(), seek.getHeight() / 2f, 0));
        }
        Ui.awaitShown(cities, "950人", "实付金额：950.0元");

        Ui.tap(cities, R.id.ok_btn); // publishes (3522), then pays the order code (3527) by SMS
        AppStart.payAdvert("13800002626");
        Ui.awaitShown(Ui.paidAdOpened(cities, "系统消息", SystemAdvertActivity.class), // its detail (3548)
                "本周六开盘，欢迎带客", "项目：", "翠湖花园", "上海", "上海：", "950人", "950.00");
        Ui.awaitShown(Ui.open(AdvertHomeActivity.class, new Intent()), "250"); // 1200 coins less 950
    }

    @Test
    public void deletedPictureTakesBackOk() throws Exception {
        Activity centre = Ui.advertCentre("13800002627", "蒋先生");
        Ui.deliver(centre, 1, "推送到经纪人的系统消息");
        Activity editor = Ui.open(EditorSystemActivity.class, Ui.started(centre, EditorSystemActivity.class));
        Ui.awaitConfig(editor);
        Ui.tap(editor, R.id.rb_gwyy); // a message that opens its picture
        Ui.type(editor, R.id.editor_share_title, "样板间实拍");
        Ui.type(editor, R.id.editor_share_content, "点开看大图");
        Ui.pickPicture(editor, R.id.gridView);
        assertTrue(editor.findViewById(R.id.ok_btn).isEnabled());
        GridView grid = (GridView) AppStart.seen(editor.findViewById(R.id.gridView));
        Ui.tap(AppStart.seen(((ImageRelative) grid.getChildAt(0)).getCloseImg()));
        assertFalse("its picture deleted, it needs another", editor.findViewById(R.id.ok_btn).isEnabled());
    }
}
