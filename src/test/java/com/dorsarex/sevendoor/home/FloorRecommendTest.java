/*
 * Walks the property picker end to end. It grants location permission and sets a GPS fix, logs in,
 * and lists the city's properties. It then opens one property's page and data screen, recommends a
 * customer with a chosen adviser, and finally checks the picker's area popup. The location has to
 * be in place before the main screen opens, and the picker activity opened early is tapped again
 * at the end.
 */
package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.FloorRecommendActivity;
import com.dorsarex.sevendoor.houses.activity.HouseInfoDataActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecCustomerGetMoneyDialog;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: pick a property to recommend (FloorRecommendActivity, as the recommendation result's
 * "see more" opens it): the city's properties (LOUPAN_LIST); a tapped row opens that property's
 * page (LOUPAN_XQ) and its data (HOUSEDATAINFO); recommending a customer there offers its advisers
 * (COUNSELOR) and shows no red packet where it has none (CUSTOMER_RED_PACKAGE_INFO); the area pop offers 全部区域. */
@RunWith(RobolectricTestRunner.class)
public class FloorRecommendTest {

    @Test
    public void propertiesToPickFrom() {
        Context app = RuntimeEnvironment.getApplication();
        // Both the permission and a last known GPS location (39.95, 116.28) are set before login,
        // so the main screen can keep the place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.95);
        here.setLongitude(116.28);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Ui.loggedInMain("13800005757"); // the main screen keeps the device's place, which the building's data reads
        Activity pick = Ui.open(FloorRecommendActivity.class, new Intent(app, FloorRecommendActivity.class));
        ListView list = (ListView) pick.findViewById(R.id.listview);
        // Polls until both properties are listed.
        assertTrue(Idle.until(() -> Ui.listShows(list, "翠湖花园") && Ui.listShows(list, "星河湾")));
        // The row's texts must include the district and the unit price.
        assertTrue(Ui.rowTexts(Ui.row(list, "星河湾")).containsAll(java.util.Arrays.asList("海淀区", "82000元/㎡")));

        // The row found by text is passed with a fixed position and id of 2.
        list.performItemClick(Ui.row(list, "星河湾"), 2, 2);
        Activity page = Ui.open(PanXiangqingInfo.class, Ui.started(pick, PanXiangqingInfo.class));
        Ui.awaitShown(page, "星河湾", "82000元/㎡", "海淀区西四环北路16号");
        Ui.tap(page, R.id.linear_houseinfo_data);
        // The data screen is opened from the intent the page started and must show the management
        // firm and the date.
        Ui.awaitShown(Ui.open(HouseInfoDataActivity.class, Ui.started(page, HouseInfoDataActivity.class)), "星河物业", "2027-12-31");

        Ui.tap(page, R.id.button_tuijian);
        Activity rec = Ui.open(RecommendFloorClientActivity.class, Ui.started(page, RecommendFloorClientActivity.class));
        ListView advisers = (ListView) rec.findViewById(R.id.listview_gw);
        // Only the positive check is retried; the absence of the other adviser is checked once,
        // after the first one appears.
        assertTrue("星河湾's advisers (COUNSELOR)", Idle.until(() -> Ui.listShows(advisers, "王顾问")) && !Ui.listShows(advisers, "刘洋"));
        Ui.tap(rec, R.id.rb_gwyy);
        // The position equals the header count, which is the first data row.
        advisers.performItemClick(Ui.row(advisers, "王顾问"), advisers.getHeaderViewsCount(), 0);
        Ui.type(rec, R.id.name_qizi, "张三");
        Ui.type(rec, R.id.phone_num, "13900000018");
        Ui.tap(rec, R.id.btn_tuijian);
        Activity done = Ui.open(RecommendFloorSuccessActivity.class, Ui.started(rec, RecommendFloorSuccessActivity.class));
        Ui.awaitShown(done, "王顾问");
        // Spins for about two seconds of wall time, calling Idle.until with an always-true
        // condition so pending work gets a chance to run before the dialog check.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) Idle.until(() -> true);
        // Any red-packet dialog would have been the latest one shown, so its absence means none
        // was offered.
        assertFalse("星河湾 has no red packet (CUSTOMER_RED_PACKAGE_INFO)", ShadowDialog.getLatestDialog() instanceof RecCustomerGetMoneyDialog);

        // The picker opened at the start is still there underneath, so its area control can be
        // tapped directly.
        Ui.tap(pick, R.id.loction);
        ListView areas = (ListView) AppStart.popupView(R.id.lv_area);
        // The popup must offer the 全部区域 entry alongside a specific district.
        assertTrue("the area pop offers all areas back", Ui.listShows(areas, "全部区域") && Ui.listShows(areas, "朝阳区"));
    }
}
