package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorSystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a system-message ad from the advertiser centre's 系统消息 offer (the centre opened by 发布广告
 * on a just-posted customer's success screen): a text-only message,
 * then its cities: the one picked (上海) shows with the brokers it reaches (systemPeople). */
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
    }
}
