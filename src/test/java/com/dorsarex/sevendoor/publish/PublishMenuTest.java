/*
 * Drives the publish menu popup twice and checks where its entries lead. First it is shown on a
 * bare activity with no login, and tapping an entry there starts the login screen. Then a user
 * signs in through the login screen, and the menu is opened from the main screen's tab bar. That
 * menu is checked for its header (the day and the city's weather) and for the form each entry
 * starts. Both runs go through the shared Fp helpers, which tap views and report which activity
 * was started.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.popupwindow.PublishStartPagePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Job 1: the publish menu's entries open the login screen when logged out; right after a login,
 * with the start having set up the user and the city, the main screen's publish slot shows today's
 * date and the home city's weather (getWeather 4055), and each entry opens its form. */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {

    @Test
    public void entriesAskForALoginThenOpenTheirFormsWithTheCitysWeather() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublishStartPagePop out = new PublishStartPagePop(host);
        // show takes a bitmap; a small blank one is enough here, and nothing below checks its size
        // or content.
        out.show(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888));
        Fp.idle();
        Fp.tap(out.getWindow().getDecorView().findViewById(R.id.customer_view));
        // The started activity is compared by class name, so the logged-out tap must lead to login
        // and not to a form.
        assertEquals(LoginActivity.class.getName(), Fp.started(host));
        // Closes the logged-out popup so only the menu opened from the main screen is in use
        // below.
        out.dismiss();

        Activity main = Fp.signIn(Fp.open(LoginActivity.class), "13800006188");
        // Child 2 is the tab bar's third slot, the one that opens the publish menu.
        Fp.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2));
        // The menu opened by that tab is read back as the most recently created dialog.
        final View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The weather arrives asynchronously, so the check polls until the text matches instead of
        // asserting once.
        assertTrue("the home city's weather", Idle.until(() -> "北京市：晴3℃".equals(Fp.text(root, R.id.address_and_weather_tv))));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), Fp.text(root, R.id.day_tv));
        // entries and forms are parallel arrays: entries[i] must start forms[i], so both need the
        // same length and order; for example, index 2, customer_view, expects
        // PublishCustomerActivity.
        int[] entries = {R.id.second_house_view, R.id.rent_house_view, R.id.customer_view, R.id.active_view,
                R.id.position_view, R.id.recruitment_view, R.id.binding_view};
        String[] forms = {"PublishSecondHouseActivity", "PublishRentHouseActivity", "PublishCustomerActivity",
                "PublishActiveActivity", "PublishPositionActivity", "PublishRecruitmentActivity", "BuildingOneActivity"};
        for (int i = 0; i < entries.length; i++) {
            Fp.tap(root.findViewById(entries[i]));
            assertEquals("com.dorsarex.sevendoor.publish.activity." + forms[i], Fp.started(main));
        }
    }
}
