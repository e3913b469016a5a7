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
 * finance edition, whose card shows only when AppConstant.is_check is set. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    @After
    public void reset() {
        AppConstant.is_check = false;
    }

    /** Swipes the identity cards to that card and taps it; returns the main screen it opens. */
    private Intent pick(int card) {
        Activity identity = Screens.open("myself.activity.IdentityActivity");
        ViewPager pager = (ViewPager) identity.findViewById(R.id.vp_main_pager);
        pager.setCurrentItem(card, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            if (shown == null || Math.abs(c.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) shown = c;
        }
        assertNotNull(shown);
        Screens.tap(shown);
        return Screens.started(identity, "MainActivity");
    }

    private Activity mainWith(int labels) {
        Activity main = Screens.open(Screens.intent("MainActivity"));
        assertEquals(Arrays.asList(main.getResources().getStringArray(labels)), Screens.slotLabels(main));
        return main;
    }

    @Test
    public void switchToDecorationAndBack() {
        Activity broker = mainWith(R.array.bottom_bar_labels);
        Intent toDecoration = pick(1000001);
        assertEquals(AppConstant.APP_BROKER, toDecoration.getIntExtra("after_identity", 0));
        assertEquals(AppConstant.APP_DECORATE, MyApplication.getInstance().CURRENT_IDENTITY);
        Activity decoration = Screens.open(toDecoration);
        assertEquals(Arrays.asList(decoration.getResources().getStringArray(R.array.bottom_bar_labels_decorate)), Screens.slotLabels(decoration));
        assertEquals("HomeFragmentD", Screens.shownFragment(decoration));
        assertTrue("the broker edition's screens close", broker.isFinishing());

        Intent back = pick(1000000);
        assertEquals(AppConstant.APP_DECORATE, back.getIntExtra("after_identity", 0));
        Activity again = Screens.open(back);
        assertEquals(Arrays.asList(again.getResources().getStringArray(R.array.bottom_bar_labels)), Screens.slotLabels(again));
        assertEquals("HomeNewFragment", Screens.shownFragment(again));
        assertTrue(decoration.isFinishing());
    }

    @Test
    public void theFinanceCardShowsOnlyWhenCheckedAndOpensItsTabs() {
        assertFalse("no finance card unless is_check", showsFinanceCard());
        AppConstant.is_check = true;
        assertTrue(showsFinanceCard());
        Intent toFinance = pick(1000004);
        assertEquals(AppConstant.APP_FINANCE, MyApplication.getInstance().CURRENT_IDENTITY);
        Activity finance = Screens.open(toFinance);
        assertEquals(Arrays.asList(finance.getResources().getStringArray(R.array.bottom_bar_labels_finance)), Screens.slotLabels(finance));
        assertEquals("HomeFragmentFinance", Screens.shownFragment(finance));
    }

    /** Whether any of the identity cards shown is the finance one. */
    private boolean showsFinanceCard() {
        Activity identity = Screens.open("myself.activity.IdentityActivity");
        ViewPager pager = (ViewPager) identity.findViewById(R.id.vp_main_pager);
        boolean finance = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            int art = shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId();
            finance |= art == R.mipmap.identity_finance || art == R.mipmap.identity_finance_now;
        }
        identity.finish();
        return finance;
    }
}
