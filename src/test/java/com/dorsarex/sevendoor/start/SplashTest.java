/*
 * Checks the splash screen on a paused main looper. Each test grants location permissions, opens
 * StartActivity through Screens and waits for the server's ad to show. It then advances the looper
 * clock by hand or taps, and reads which screen the splash started. Each test also idles past the
 * countdown's end to check that no second screen is started.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 2: the splash shows the city's ad from the server with its countdown; skip or the
 * countdown's end opens the main screen; tapping the ad opens its target. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Activity splash;

    @Before
    public void openSplashWithItsAd() {
        // Granted before open, because open runs the whole setup, so the splash finds them already
        // held.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        splash = Screens.open("StartActivity");
        final View ad = splash.findViewById(R.id.iv_ad);
        assertTrue("the server's ad shows", Idle.until(() -> ad.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theCountdownEndsOnTheMainScreen() {
        TextView skip = (TextView) splash.findViewById(R.id.tv_time);
        // Clock trace: at 200 ms the label reads 3, at 1200 ms it reads 2 with nothing started
        // yet, and after 3200 ms the main screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("跳过 3", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过 2", skip.getText().toString());
        assertEquals(null, AppStart.nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = Screens.started(splash, "MainActivity");
        // The main screen's intent must carry operaing 3 and start_come true; the defaults 0 and
        // false would fail these checks.
        assertEquals(3, main.getIntExtra("operaing", 0));
        assertTrue(main.getBooleanExtra("start_come", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        Screens.tap(splash, R.id.tv_time);
        Screens.started(splash, "MainActivity");
        assertTrue(splash.isFinishing());
        // Four seconds covers the rest of the countdown, so a timer left running would start
        // another screen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("the countdown does not open it twice", null, AppStart.nextStarted(splash));
    }

    @Test
    public void tappingTheAdOpensItsPage() {
        Screens.tap(splash, R.id.iv_ad);
        Intent page = Screens.started(splash, "messagefriend.AdActivity");
        assertTrue(page.hasExtra("ad_bean"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("the countdown does not open the main screen over it", null, AppStart.nextStarted(splash));
    }
}
