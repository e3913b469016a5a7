package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the circles screen's tabs come from the server (v3/3403); the first tab lists my
 * circles, the nearby tab other circles (v3/3401 by circle_type_id), none saying the user was
 * mentioned. (A tall screen, so every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CirclesTest {

    @Test
    public void tabsListMyCirclesAndNearbyOnes() {
        Part.loggedIn();
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        View screen = circles.getWindow().getDecorView();
        assertTrue(Part.waitFor(() -> Part.find(screen, "附近圈子") != null));
        assertTrue("my circles", Idle.until(() -> Part.find(screen, "望京新房交流圈") != null));

        ((ViewPager) circles.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue("nearby circles", Idle.until(() -> Part.find(screen, "海淀学区房圈") != null));
        assertFalse("nobody mentioned the user", Part.shows(circles, "[有人@我]"));
    }
}
