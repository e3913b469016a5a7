/*
 * Opens LocationChoose on a TextView in a bare Activity, waits for the picker's first load to
 * settle, drags the province wheel up one row and saves. The outcome is checked twice: in the
 * TextView's text and in the city id written through PreferencesUtils.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the address field's province, city and district picker, filled from citylist 3011. */
@RunWith(RobolectricTestRunner.class)
public class LocationChooseTest {

    @Test
    public void picksAnotherProvinceAndSavesItsCityAndDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView area = new TextView(activity);
        activity.setContentView(area);
        final LocationChoose choose = new LocationChoose(activity, area, activity.getWindow());
        choose.showPop();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Waiting on noRequestsPending as well as the district keeps the drag from racing the
        // province, city and district loads.
        assertTrue(Idle.until(() -> AppStart.noRequestsPending() && "东城区".equals(choose.mCurrentDistrict)));

        // The user drags the province wheel up one row, to the server's second province.
        View provinces = popup.getContentView().findViewById(R.id.provinceView);
        // A wheel row is taken as 40dp; at a density of 1.5 that is 60 pixels, so the drag runs
        // from y 300 to 240.
        float row = 40 * activity.getResources().getDisplayMetrics().density;
        AppStart.drag(provinces, 300, 300 - row);
        assertTrue(Idle.until(() -> AppStart.noRequestsPending() && "天河区".equals(choose.mCurrentDistrict)));

        // Saving writes both the text shown in the TextView and the city id kept in the
        // preferences, which the two assertions below check.
        popup.getContentView().findViewById(R.id.btn_save).performClick();
        assertFalse(popup.isShowing());
        assertEquals("广东省 广州市 天河区", area.getText().toString());
        assertEquals(21, PreferencesUtils.getInt(activity, "mCurrentCityid"));
    }
}
