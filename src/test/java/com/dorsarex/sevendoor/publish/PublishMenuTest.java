package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.publish.popupwindow.PublishStartPagePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Job 1: the publish menu shows today's date and the city's weather (getWeather 4055); its entries
 * open the login screen when logged out, and their forms when logged in. */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {

    @Test
    public void showsDateAndWeatherAndEntriesOpenTheirFormsBehindLogin() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "ding_home_city", "上海");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishStartPagePop menu = new PublishStartPagePop(host);
        menu.show(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888));
        final View root = menu.getWindow().getDecorView();
        assertTrue("weather shown", Idle.until(() -> "上海：多云18℃".equals(Fp.text(root, R.id.address_and_weather_tv))));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), Fp.text(root, R.id.day_tv));

        Fp.tap(root.findViewById(R.id.customer_view));
        assertEquals("com.dorsarex.sevendoor.LoginActivity", Fp.started(host));

        Fp.loggedIn();
        int[] entries = {R.id.second_house_view, R.id.rent_house_view, R.id.customer_view, R.id.active_view,
                R.id.position_view, R.id.recruitment_view, R.id.binding_view};
        String[] forms = {"PublishSecondHouseActivity", "PublishRentHouseActivity", "PublishCustomerActivity",
                "PublishActiveActivity", "PublishPositionActivity", "PublishRecruitmentActivity", "BuildingOneActivity"};
        for (int i = 0; i < entries.length; i++) {
            Fp.tap(root.findViewById(entries[i]));
            assertEquals("com.dorsarex.sevendoor.publish.activity." + forms[i], Fp.started(host));
        }
    }
}
