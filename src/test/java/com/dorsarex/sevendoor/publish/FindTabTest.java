package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.FindNew_frag;
import com.donkingliang.imageselector.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the find tab lists clients (loadClientList 4051) and second-hand houses
 * (loadSecondHouseList 4050) from the server, each on its page. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void clientsAndSecondHandHousesShowOnTheirPages() {
        Fp.loggedIn();
        // The image-selector library's times the tab compares with this week; its stand-in sets none.
        DateUtils.time = DateUtils.time1 = DateUtils.time2 = DateUtils.time3 = "0";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferencesUtils.putString(host, "city_id", "90001");
        FindNew_frag find = new FindNew_frag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        final View v = find.getView();
        ViewPager pages = (ViewPager) v.findViewById(R.id.find_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() == 7 ? 1 : 0);
        assertTrue("clients listed", Idle.until(() -> Fp.shows(v, "王女士") && Fp.shows(v, "300-400万")));
        pages.setCurrentItem(pages.getAdapter().getCount() == 7 ? 2 : 1, false);
        assertTrue("houses listed", Idle.until(() -> Fp.shows(v, "碧云花园") && Fp.shows(v, "南北通透 满五唯一")));
    }
}
