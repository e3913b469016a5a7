/*
 * Logs in as the account the seeded records belong to and opens DealRecordActivity. It then checks
 * that the pager's first page lists coin transactions and the second page cash ones, each without
 * the other's entries. page reaches a tab's content through the FragmentStatePagerAdapter's
 * fragment view, and DecorateTest reuses it for its own pager.
 */
package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.DealRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Job 5: the advertiser's transactions (DEAL_RECORD), his own, one tab per pay type: advert coins,
 * cash; those the records hold are 周明's. */
@RunWith(RobolectricTestRunner.class)
public class DealRecordTest {

    @Test
    public void coinAndCashTransactionsInTheirTabs() {
        AppStart.login("13800000300"); // 周明, whose deals the records hold
        Activity deals = Ui.open(DealRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), DealRecordActivity.class));
        Ui.awaitShown(deals, "交易记录", "广告币", "现金");
        ViewPager pager = (ViewPager) deals.findViewById(R.id.viewpager);
        View coins = page(pager, 0);
        // The rows may not be there yet, so the check is retried through Idle.until.
        assertTrue(Idle.until(() -> AppStart.visibleTexts(coins).containsAll(Arrays.asList("充值到账", "+1000", "分享红包广告", "-200"))));
        assertFalse(AppStart.visibleTexts(coins).contains("微信支付充值"));

        // Switching to tab 1 and idling the main looper lets the pager build the cash page before
        // its view is read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View cash = page(pager, 1);
        assertTrue(Idle.until(() -> AppStart.visibleTexts(cash).containsAll(Arrays.asList("微信支付充值", "-100.00"))));
        List<String> shown = AppStart.visibleTexts(cash);
        // shown.toString() is the failure message, so a failure reports everything the page
        // displayed.
        assertFalse(shown.toString(), shown.contains("分享红包广告"));
    }

    /** The page of the tab (its fragment's view). */
    static View page(ViewPager pager, int index) {
        // getView is null until the fragment's view exists, which is why DecorateTest waits for a
        // non-null page.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
