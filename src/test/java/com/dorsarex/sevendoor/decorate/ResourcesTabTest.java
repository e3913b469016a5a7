/*
 * Checks the decoration boss's resources tab by tapping bottom slot 1 of the main screen, then
 * switches sections with the circle and invitation buttons and looks for the texts each section
 * shows. The local shows helper matches part of any text among AppStart's visible texts, so a
 * section that is hidden counts as absent.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the resources tab (bottom slot 1) of an audited decoration company's boss: the headline
 * feed, the circles with their navigation tabs, and the company's invitations. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTabTest {

    @Test
    public void headlinesCirclesAndInvitations() {
        MainActivity main = Session.bossMain();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        assertTrue("the headline feed", Idle.until(() -> shows(main, "滨江花园三期今日开盘")));

        main.findViewById(R.id.resource_circle_ll).performClick();
        assertTrue("the circles' tabs", Idle.until(() -> shows(main, "附近圈子")));
        assertTrue(shows(main, "同城圈子"));
        // Opening the circles must hide the headline feed, not only add the circle tabs.
        assertFalse("the feed is hidden", shows(main, "滨江花园三期今日开盘"));

        // The invitation button must be visible to this boss before it is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.resource_invitation_ll).getVisibility());
        main.findViewById(R.id.resource_invitation_ll).performClick();
        assertTrue("the company's invitations", Idle.until(() -> shows(main, "待邀约")));
        assertTrue(shows(main, "安居装饰"));
    }

    /**
     * Unlike Session.shows, this accepts any visible text that contains the given text, not only
     * an exact match.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : AppStart.visibleTexts(a.getWindow().getDecorView())) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
