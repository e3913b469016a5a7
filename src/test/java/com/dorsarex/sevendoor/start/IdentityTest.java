/*
 * Exercises the identity switcher. Each switch opens the identity screen, moves its pager to a
 * card position, taps the card in view and checks which edition's main screen is requested. It
 * also checks that screen's bottom-bar labels and home fragment. The identity being left travels
 * as the after_identity extra, and the new one is stored on the application. AppConstant.is_check
 * is a static flag shared by all tests, so it is cleared after each one.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Job 5: switching identity (IdentityActivity) to the decoration edition and back, and the
 * finance edition, whose card shows only when AppConstant.is_check is set; each after a fresh login. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    @After
    public void reset() {
        // is_check is static, so without this reset a test that sets it would show the finance
        // card in later tests.
        AppConstant.is_check = false;
    }

    /** Swipes the identity cards to that card and taps it; returns the main screen it opens. */
    private Intent pick(int card) {
        Activity identity = Screens.open("myself.activity.IdentityActivity");
        ViewPager pager = (ViewPager) identity.findViewById(R.id.vp_main_pager);
        pager.setCurrentItem(card, false);
        // The main looper is advanced 100 ms so the pager lays out the pages around the new
        // position before the children are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            // The page in view is the one whose left edge is nearest the scroll offset; for
            // example, with scrollX 1080, a child at left 1080 beats children at 0 and 2160.
            if (shown == null || Math.abs(c.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) shown = c;
        }
        assertNotNull(shown);
        Screens.tapSeen(shown);
        // Returns the intent started for the main screen, not an opened activity.
        return Screens.started(identity, "MainActivity");
    }

    /**
     * Opens the main screen and asserts that its slot labels equal the given string array, in
     * order.
     */
    private Activity mainWith(int labels) {
        Activity main = Screens.open(Screens.intent("MainActivity"));
        assertEquals(Arrays.asList(main.getResources().getStringArray(labels)), Screens.slotLabels(main));
        return main;
    }

    /** After a fresh login, without the me tab: the user's status that the start loaded keeps
     * slots 1 and 3 behind the edition's certification, the home tab stays. */
    private void uncertifiedSlotsStay(Activity main, String status, String home) {
        // Waits for the loaded status before tapping; without this wait the taps could run before
        // the status is known.
        assertTrue(Idle.until(() -> "noaudit".equals(Screens.pref(status))));
        Screens.tapSlot(main, 1);
        Screens.tapSlot(main, 3);
        assertEquals(home, Screens.shownFragment(main));
    }

    @Test
    public void switchToDecorationAndBack() {
        Screens.login("13800008888");
        Activity broker = mainWith(R.array.bottom_bar_labels);
        // Leaving the broker edition, so the extra carries APP_BROKER while the application
        // already holds APP_DECORATE.
        Intent toDecoration = pick(1000001);
        assertEquals(AppConstant.APP_BROKER, toDecoration.getIntExtra("after_identity", 0));
        assertEquals(AppConstant.APP_DECORATE, MyApplication.getInstance().CURRENT_IDENTITY);
        Activity decoration = Screens.open(toDecoration);
        assertEquals(Arrays.asList(decoration.getResources().getStringArray(R.array.bottom_bar_labels_decorate)), Screens.slotLabels(decoration));
        assertEquals("HomeFragmentD", Screens.shownFragment(decoration));
        assertTrue("the broker edition's screens close", broker.isFinishing());
        uncertifiedSlotsStay(decoration, "decorator_status", "HomeFragmentD");

        // Switching back reports the decoration edition as the one left, and opening the broker
        // screen closes the decoration one.
        Intent back = pick(1000000);
        assertEquals(AppConstant.APP_DECORATE, back.getIntExtra("after_identity", 0));
        Activity again = Screens.open(back);
        assertEquals(Arrays.asList(again.getResources().getStringArray(R.array.bottom_bar_labels)), Screens.slotLabels(again));
        assertEquals("HomeNewFragment", Screens.shownFragment(again));
        assertTrue(decoration.isFinishing());
    }

    @Test
    public void theFinanceCardShowsOnlyWhenCheckedAndOpensItsTabs() {
        Screens.login("13800009999");
        // With is_check false, no laid-out page may carry either finance artwork.
        assertFalse("no finance card unless is_check", showsFinanceCard());
        AppConstant.is_check = true;
        assertTrue(showsFinanceCard());
        Intent toFinance = pick(1000004);
        assertEquals(AppConstant.APP_FINANCE, MyApplication.getInstance().CURRENT_IDENTITY);
        Activity finance = Screens.open(toFinance);
        assertEquals(Arrays.asList(finance.getResources().getStringArray(R.array.bottom_bar_labels_finance)), Screens.slotLabels(finance));
        assertEquals("HomeFragmentFinance", Screens.shownFragment(finance));
        uncertifiedSlotsStay(finance, "finance_status", "HomeFragmentFinance");
    }

    /** Whether any of the identity cards shown is the finance one. */
    private boolean showsFinanceCard() {
        Activity identity = Screens.open("myself.activity.IdentityActivity");
        ViewPager pager = (ViewPager) identity.findViewById(R.id.vp_main_pager);
        boolean finance = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page is an ImageView whose drawable's source resource identifies the card;
            // either finance artwork, plain or the current-identity one, counts.
            int art = shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId();
            finance |= art == R.mipmap.identity_finance || art == R.mipmap.identity_finance_now;
        }
        // Finishing the screen means each call starts from a new identity screen.
        identity.finish();
        return finance;
    }
}
