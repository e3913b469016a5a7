/*
 * Drives the address field of the publish forms through the picker under Robolectric. A tap on the
 * field starts the picker for a result, and the test opens the picker with that same intent. It
 * then taps one row per column on the area or metro page and finally hands the picker's result
 * intent back to the form. The checks read the field's shown text and the form's private mParam.
 * The helpers find a page's fragment view and wait until a named row is listed before tapping it,
 * because the lists may still be empty when the page exists.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.PublishRentHouseActivity;
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.activity.SelectAddressActivity;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.publish.fragment.AddressFragment;
import com.dorsarex.sevendoor.publish.fragment.SubwayFragment;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 3: a form's address field opens the area and metro picker; a place is picked level by level
 * from the server's places (loadAddress 3011) or a station by city and line (4059), and goes back
 * to the form. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickTest {

    @Test
    public void pickingAPlaceLevelByLevelFillsTheForm() {
        Fp.loggedIn();
        PublishRentHouseActivity form = Fp.open(PublishRentHouseActivity.class);
        Fp.tap(form.findViewById(R.id.address_fsv));
        // The intent the field tap started is kept and passed back in receiveResult, so the form
        // gets the result for its own request.
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectAddressActivity picker = Fp.open(SelectAddressActivity.class, ask);
        View areas = page(picker, AddressFragment.class);
        choose(areas, R.id.province_rv, "广东省");
        choose(areas, R.id.city_rv, "广州市");
        choose(areas, R.id.district_rv, "天河区");
        // At the street level the row 全部 ends the pick, and the picker must be finishing with no
        // further column.
        choose(areas, R.id.street_rv, "全部");
        assertTrue(picker.isFinishing());

        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The field joins the picked names with tabs in pick order, so the four picks give
        // "广东省\t广州市\t天河区\t全部".
        assertEquals("广东省\t广州市\t天河区\t全部", ((FieldSelectView) form.findViewById(R.id.address_fsv)).getValueText());
        // mParam is private, so it is read by reflection to check the id the pick stored.
        RentHouseParam p = ReflectionHelpers.getField(form, "mParam");
        assertEquals("211", p.getArea_id());
    }

    @Test
    public void pickingAMetroStationFillsTheForm() {
        Fp.loggedIn();
        PublishRentHouseActivity form = Fp.open(PublishRentHouseActivity.class);
        Fp.tap(form.findViewById(R.id.address_fsv));
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectAddressActivity picker = Fp.open(SelectAddressActivity.class, ask);
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1); // the "地铁" tab
        // Lets the pager settle after the page switch before the fragments are searched.
        Fp.idle();
        View metro = page(picker, SubwayFragment.class);
        // The metro page reuses the same column ids for city, line and station, and three picks
        // end it.
        choose(metro, R.id.province_rv, "北京");
        choose(metro, R.id.city_rv, "1号线");
        choose(metro, R.id.district_rv, "国贸");
        assertTrue(picker.isFinishing());

        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("北京\t1号线\t国贸", ((FieldSelectView) form.findViewById(R.id.address_fsv)).getValueText());
        RentHouseParam p = ReflectionHelpers.getField(form, "mParam");
        assertEquals("10101", p.getSubway_station_id());
    }

    /** A station of a city other than the first goes back with its city: the form gets its id. */
    @Test
    public void aMetroStationKeepsItsCity() {
        Fp.loggedIn();
        PublishSecondHouseActivity form = Fp.open(PublishSecondHouseActivity.class);
        Fp.tap(form.findViewById(R.id.address_fsv));
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectAddressActivity picker = Fp.open(SelectAddressActivity.class, ask);
        // Switches page by tapping the clickable tab view that shows the metro label, not by
        // setting the pager.
        Fp.tap(Fp.find(picker.findViewById(R.id.tab_layout), v -> v.isClickable() && Fp.shows(v, "地铁")));
        View metro = page(picker, SubwayFragment.class);
        choose(metro, R.id.province_rv, "广州市");
        choose(metro, R.id.city_rv, "3号线");
        choose(metro, R.id.district_rv, "体育西路");
        Fp.back(form, ask, picker);
        HouseParam p = ReflectionHelpers.getField(form, "mParam");
        // The city's type, carried back with the station, must reach the second-hand form's
        // parameters.
        assertEquals("21", p.getSubway_city_type());
    }

    /**
     * Returns the view of the first fragment of that class. It fails with the class name rather
     * than giving a null view later.
     */
    private static View page(SelectAddressActivity picker, Class<? extends Fragment> type) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the row in that column of the picker's page and taps it. */
    private static void choose(View page, int column, final String name) {
        final RecyclerView rows = (RecyclerView) page.findViewById(column);
        // A one-element array lets the lambda hand the found row out, since captured locals must
        // be effectively final.
        final View[] row = new View[1];
        // The assignment inside the condition keeps the row from the check that found it, and the
        // message names the row that never appeared.
        assertTrue(name + " listed", Idle.until(() -> (row[0] = rowOf(rows, name)) != null));
        Fp.tap(row[0]);
    }

    private static View rowOf(RecyclerView rows, String name) {
        // Only child views the list has laid out are checked, and nothing is found while the list
        // is not shown.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.isShown() && Fp.shows(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        return null;
    }
}
