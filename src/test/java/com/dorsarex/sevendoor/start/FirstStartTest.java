/*
 * Checks the launch path from the package's launcher intent. On a first start a privacy popup
 * decides whether the guidance pages run or the process exits. A completed first start makes the
 * next launch skip the popup and go to the splash. Each test starts without a finished first
 * start, so the later-start test walks the whole first start itself before launching again.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/** Job 1: the first start (privacy consent, guidance pages) and a later start (the splash). */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Launches whatever activity the manifest marks as the launcher, as the home screen would,
     * rather than naming it.
     */
    private Activity launch() {
        return Screens.open(Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName()));
    }

    @Test
    public void agreeingLeadsThroughTheGuidancePagesToTheMainScreen() {
        Activity guidance = launch();
        // In these tests the popup's view with id no_tv agrees and the one with ok_tv declines; a
        // null view means no popup is shown.
        View agree = Screens.popupView(R.id.no_tv);
        assertNotNull("the privacy popup shows on the first start", agree);
        Screens.tap(agree);
        assertNull("the popup closes", Screens.popupView(R.id.no_tv));
        // Agreeing stores guidance under the guidance key; the declining test checks that this
        // value stays empty.
        assertEquals("guidance", Screens.pref("guidance"));

        ViewPager pager = (ViewPager) guidance.findViewById(R.id.guidance_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages with no animation; the loop then scans every
        // laid-out page and requires exactly one visible enter button.
        pager.setCurrentItem(3, false);
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.viewpager_bt);
            if (b.getVisibility() == View.VISIBLE) {
                assertNull("only the last page has the button", enter);
                enter = b;
            }
        }
        assertNotNull(enter);
        Screens.tap(enter);
        Screens.started(guidance, "MainActivity");
        assertTrue(guidance.isFinishing());
    }

    @Test
    public void decliningEndsTheApp() {
        launch();
        View decline = Screens.popupView(R.id.ok_tv);
        assertNotNull(decline);
        final int[] exit = {-1};
        // System.exit cannot be allowed to run in a test, so a SecurityManager records the exit
        // status and throws instead; checkPermission is overridden to allow every other check.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("the app ends");
            }
        });
        try {
            decline.performClick();
            fail("declining did not end the app");
        } catch (SecurityException expected) {
            // The decline must exit with status 0.
            assertEquals(0, exit[0]);
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // trap even when an assertion fails.
            System.setSecurityManager(before);
            Screens.settle();
        }
        // Declining stores nothing under the guidance key.
        assertEquals("", Screens.pref("guidance"));
    }

    @Test
    public void aLaterStartGoesStraightToTheSplash() {
        Activity first = launch();
        Screens.tap(Screens.popupView(R.id.no_tv));
        ViewPager pager = (ViewPager) first.findViewById(R.id.guidance_pager);
        pager.setCurrentItem(3, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.viewpager_bt);
            // Tapping whichever page shows its button finishes the first start.
            if (b.getVisibility() == View.VISIBLE) Screens.tap(b);
        }
        Screens.started(first, "MainActivity");
        // The second launch of the same launcher activity must start the splash screen and skip
        // the popup.
        Activity guidance = launch();
        assertNull("no privacy popup on a later start", Screens.popupView(R.id.no_tv));
        Screens.started(guidance, "StartActivity");
        assertTrue(guidance.isFinishing());
    }
}
