package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: shared links (sevendoor://, the query names the screens read) open, as the system
 * resolves them, the event, job seeker, job ad (one of a broker's posts, 4095, with its contact), rent
 * and circle they name (a headline's link: HeadlinePageTest). */
@RunWith(RobolectricTestRunner.class)
public class SharedLinksTest {

    @Test
    public void eachLinkOpensWhatItNames() {
        AppStart.login("13912342801");
        String[][] links = {{"sevendoor://find/activity?id=34", "楼盘开放日"}, {"sevendoor://find/personnel?id=163", "置业顾问"},
                {"sevendoor://find/recruit?id=53", "店长"}, {"sevendoor://find/recruit?id=51", "联系人:李经纪"},
                {"sevendoor://find/rent_house?id=521", "陆家嘴公寓"},
                {"sevendoor://circle/info?circle_id=303&easemob_groupid=g303", "海淀学区房圈"}};
        for (String[] link : links) {
            Activity screen = AppStart.link(link[0]);
            assertTrue(link[0] + " shows " + link[1], Idle.until(() -> AppStart.visibleTexts(screen.getWindow().getDecorView()).toString().contains(link[1])));
        }
    }
}
