/*
 * Checks two start-up popups of MainActivity under Robolectric: the new-version prompt, and the
 * offer to switch to a city the device is located in. The tests fake the device's position in two
 * ways: at() plants a GPS fix and the Address that the shadowed Geocoder will return. main()
 * builds and sets up the activity, pref() reads what the app saved, and prompt() finds a shown
 * popup by the start of its text. offeredBeijing() starts the app twice, first to fix the home
 * city and then in another city to raise the offer, which the two city tests answer.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.DownAppActivity;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Job 8: the new-version prompt at the start ("是" opens DownAppActivity, whose button opens the
 * download) and the prompt for a located city other than the home city (PopWindowLoction). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VersionAndCityPopupsTest.DeviceGeocoder.class)
public class VersionAndCityPopupsTest {

    /** The device's geocoder: names the place the device is at. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Every lookup returns this address, or an empty list while it is null; at() sets it
         * because Robolectric creates the shadow instance itself.
         */
        static Address sPlace;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> out = new ArrayList<>();
            if (sPlace != null) out.add(sPlace);
            return out;
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device is at that place (its location, as the geocoder names it). */
    private static void at(String city, String area, double lat, double lng) {
        // The fine-location permission is granted before the fix is planted, so the app's
        // permission check does not stop its location read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow reports this fix only for an enabled provider, so the provider is switched on
        // first.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Only the locality and sub-locality are set on the address; the coordinates live on the
        // Location. For example, at("上海市", "徐汇区", …) makes the app see that city and area.
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        a.setSubLocality(area);
        DeviceGeocoder.sPlace = a;
    }

    private static Activity main(Intent intent) {
        // setup() takes the activity through create, start and resume, so its start-up work has
        // begun when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String pref(String key) {
        // The value is read through the app's own preferences helper, so the test sees exactly
        // what the app stored.
        return PreferencesUtils.getString(app(), key);
    }

    /** The shown popup whose text starts so, or null. */
    private static View prompt(String start) {
        // Each popup root is checked in turn. A root is skipped when its content view is not a
        // TextView, is hidden, or starts with other text; the first match wins.
        for (View root : AppStart.popupRoots()) {
            View content = root.findViewById(R.id.content);
            if (content instanceof TextView && content.isShown() && ((TextView) content).getText().toString().startsWith(start)) return root;
        }
        return null;
    }

    /** Home 上海市 from the first start there, then a start in 北京市 offers it. */
    private View offeredBeijing() {
        // On the first start the home city is saved only after location and geocoding finish, so
        // the test waits for it before checking the saved ids.
        at("上海市", "徐汇区", 31.19, 121.43);
        main(new Intent(app(), MainActivity.class));
        assertTrue(Idle.until(() -> "上海市".equals(pref("home_city"))));
        // The stored ids are compared as literal strings.
        assertEquals("90001", pref("city_id"));
        assertEquals("90011", pref("share_area"));
        assertEquals("上海市", pref("ding_home_city"));
        // The device moves before the second start while the saved home city stays the first one;
        // this mismatch is what raises the offer.
        at("北京市", "海淀区", 39.96, 116.30);
        main(new Intent(app(), MainActivity.class));
        // A one-element array lets the lambda hand the found popup out, because captured locals
        // must be effectively final.
        final View[] shown = new View[1];
        assertTrue(Idle.until(() -> (shown[0] = prompt("定位到您在北京市")) != null));
        assertEquals("定位到您在北京市，是否切换到北京市？", ((TextView) shown[0].findViewById(R.id.content)).getText().toString());
        return shown[0];
    }

    @Test
    public void updatePromptAtTheStartOpensTheDownloadScreen() {
        // This start sets start_come to true, while the city tests start without it.
        Activity main = main(new Intent(app(), MainActivity.class).putExtra("start_come", true));
        final View[] shown = new View[1];
        assertTrue(Idle.until(() -> (shown[0] = prompt("发现新版本")) != null));
        assertEquals("发现新版本6.1.0是否前往下载", ((TextView) shown[0].findViewById(R.id.content)).getText().toString());
        TextView yes = (TextView) shown[0].findViewById(R.id.yes);
        assertEquals("是", yes.getText().toString());
        yes.performClick();
        // getNextStartedActivity takes the intent that the 是 tap started from this activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DownAppActivity.class.getName(), started.getComponent().getClassName());

        // The download screen is built from the very intent the app started, so it gets the extras
        // the app passed.
        DownAppActivity down = Robolectric.buildActivity(DownAppActivity.class, started).setup().get();
        AppStart.onScreen(AppStart.shownText(down.getWindow().getDecorView(), "版本更新"));
        assertEquals("发现新版本6.1.0", ((TextView) AppStart.onScreen(down.findViewById(R.id.down_app_version))).getText().toString());
        AppStart.onScreen(down.findViewById(R.id.down_app_download)).performClick();
        // The download button starts a VIEW intent. Only the end of its data is checked, so the
        // host part of the address is not fixed by the test.
        Intent download = shadowOf(down).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("files/sevendoor-6.1.0.apk"));
    }

    @Test
    public void aDeclinedCityKeepsTheHomeCityAndIsNotOfferedAgain() {
        View offer = offeredBeijing();
        offer.findViewById(R.id.no).performClick();
        assertEquals("上海市", pref("home_city"));
        assertEquals("90001", pref("city_id"));
        // Declining keeps the home city and city id, and remembers the declined city under
        // his_home_city.
        assertEquals("北京市", pref("his_home_city"));
        // The next start uses the intent recorded on the application. With the declined city
        // remembered, no offer is shown and the city label still reads the home city.
        Activity again = main(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(prompt("定位到您在"));
        assertEquals("上海市", ((TextView) again.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aTakenCityBecomesTheHomeCity() {
        View offer = offeredBeijing();
        // Accepting rewrites the city id, level and share area to the located city's values.
        offer.findViewById(R.id.yes).performClick();
        assertEquals("北京市", pref("home_city"));
        assertEquals("110100", pref("city_id"));
        assertEquals("2", pref("level"));
        assertEquals("110108", pref("share_area"));
    }
}
