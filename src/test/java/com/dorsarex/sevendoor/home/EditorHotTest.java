package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.EditorHotActivity;
import com.dorsarex.sevendoor.home.advert.activity.PublishSuccessActivity;
import com.dorsarex.sevendoor.home.advert.bean.AdvertCityParams;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 6: a hot-property ad, as its detail page opens the editor again ("mDetail": project, city,
 * days), a city picked from the city picker's letter list and the days' discounted price in the
 * order, published (publishHot) and confirmed against the coin balance with the SMS code sent to
 * the broker's phone; the success page follows. */
@RunWith(RobolectricTestRunner.class)
public class EditorHotTest {

    @Test
    public void hotAdPaidWithTheSmsCode() {
        Ui.loggedInMain("13800007777");
        EditorHotParams detail = new EditorHotParams();
        detail.setProject_name("翠湖花园");
        detail.setType("house");
        detail.setType_id("101");
        detail.setIsmaster(true);
        detail.setDays("20");
        detail.setCity(new ArrayList<AdvertCityParams>());
        Activity editor = Ui.open(EditorHotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorHotActivity.class).putExtra("mDetail", detail));
        Ui.awaitShown(editor, "翠湖花园", "10天", "20天/9.5折");

        Ui.tap(editor, R.id.system_city);
        RecyclerView letters = (RecyclerView) AppStart.popupView(R.id.city_promote_reall);
        AdapterView<?> b = (AdapterView<?>) letters.getChildAt(0).findViewById(R.id.city_promote_all);
        assertTrue(b.isShown() && Ui.listShows(b, "北京"));
        b.performItemClick(null, 0, 0);
        Ui.tap(letters.getRootView().findViewById(R.id.ok_btn));
        Ui.awaitShown(editor, "北京*20*0.95=1900.00元", "实付金额：1900.00元");
        AdapterView<?> days = (AdapterView<?>) editor.findViewById(R.id.hot_gridview);
        assertTrue(days.isShown());
        days.performItemClick(null, 0, 0);
        Ui.awaitShown(editor, "北京*10*1.0=1000.00元", "实付金额：1000.00元");

        Ui.tap(editor, R.id.ok_btn);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money_codeget) != null));
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money_codeget).getRootView()).containsAll(java.util.Arrays.asList("¥1000.00", "手机号码：13800007777")));
        Ui.tap(AppStart.popupView(R.id.pay_money_codeget));
        assertTrue(Idle.until(() -> ApiServer.smsCode("13800007777") != null));
        ((TextView) AppStart.popupView(R.id.pay_money_codeadd)).setText(ApiServer.smsCode("13800007777"));
        View confirm = AppStart.popupView(R.id.ok_btn);
        assertTrue(confirm.isEnabled());
        Ui.tap(confirm);
        Ui.started(editor, PublishSuccessActivity.class);
    }
}
