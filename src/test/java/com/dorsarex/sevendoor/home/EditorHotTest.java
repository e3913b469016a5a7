package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
 * days), published (publishHot) and confirmed against the coin balance with the SMS code sent to
 * the broker's phone; the success page follows. */
@RunWith(RobolectricTestRunner.class)
public class EditorHotTest {

    @Test
    public void hotAdPaidWithTheSmsCode() {
        Ui.loggedInBroker("home-editor-test");
        com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13800007777");
        EditorHotParams detail = new EditorHotParams();
        detail.setProject_name("翠湖花园");
        detail.setType("house");
        detail.setType_id("101");
        detail.setIsmaster(true);
        detail.setDays("10");
        AdvertCityParams beijing = new AdvertCityParams();
        beijing.setArea("1");
        beijing.setArea_id("110100");
        ArrayList<AdvertCityParams> cities = new ArrayList<>();
        cities.add(beijing);
        detail.setCity(cities);
        Activity editor = Ui.open(EditorHotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorHotActivity.class).putExtra("mDetail", detail));
        Ui.awaitShown(editor, "翠湖花园");

        Ui.tap(editor, R.id.ok_btn);
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.pay_money_codeget) != null));
        assertTrue(AppStart.visibleTexts(AppStart.popupView(R.id.pay_money_codeget).getRootView()).contains("手机号码：13800007777"));
        Ui.tap(AppStart.popupView(R.id.pay_money_codeget));
        assertTrue(Idle.until(() -> ApiServer.smsCode("13800007777") != null));
        ((TextView) AppStart.popupView(R.id.pay_money_codeadd)).setText(ApiServer.smsCode("13800007777"));
        View confirm = AppStart.popupView(R.id.ok_btn);
        assertTrue(confirm.isEnabled());
        Ui.tap(confirm);
        Ui.started(editor, PublishSuccessActivity.class);
    }
}
