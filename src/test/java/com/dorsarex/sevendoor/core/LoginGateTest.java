/*
 * Checks the gate in front of gated actions for a visitor, an uncertified broker, a user certified
 * in another edition, and a page button after its prompt was closed with back. publishCustomer
 * taps the main tab's publish slot and then the menu's customer entry; prompt scans
 * AppStart.popupRoots for a shown content TextView holding a given text; fingerTap sends a real
 * down and up, so a view that does not take taps is not clicked. Both tap helpers idle the main
 * looper after tapping, so dialogs and started activities exist before the assertions read them.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.myself.activity.Certifi_CompanyActivity;
import com.dorsarex.sevendoor.myself.pop.IdentifySwitchPop;
import com.dorsarex.sevendoor.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: an action behind UserUtils.checkAndShowDialog (a publish-menu entry) goes on only for a
 * signed-in, certified broker; otherwise the login, certification or identity prompts. A prompt
 * closed with back leaves the button that opened it taking taps. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    /** Taps the publish slot and the menu's customer entry; the menu's content view. */
    private static void publishCustomer(Activity main) {
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2).performClick();
        // Idling runs the posted work, so the menu dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        View entry = menu.findViewById(R.id.customer_view);
        // isShown proves the customer entry is visible in the menu, so the click is one a user
        // could make.
        assertTrue(entry.isShown());
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVisitorIsAskedToLogIn() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        publishCustomer(main);
        // A visitor gets no prompt at all: the next activity started is the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUncertifiedBrokerIsAskedToCertify() {
        Activity main = Screens.loggedIn("13900002002");
        publishCustomer(main);
        View prompt = prompt("马上认证为独立经纪");
        assertNotNull(prompt);
        TextView go = (TextView) prompt.findViewById(R.id.yes);
        assertEquals("前往", go.getText().toString());
        go.performClick();
        Intent next;
        // Drains started intents until the certification screen turns up, since other screens may
        // have been started first; next ends as null if it never appears.
        do next = shadowOf(main).getNextStartedActivity(); while (next != null && !next.getComponent().getClassName().equals(Certifi_CompanyActivity.class.getName()));
        assertNotNull("the certification opens", next);
    }

    @Test
    public void aUserCertifiedInAnotherEditionIsOfferedTheSwitch() {
        Activity main = Screens.loggedIn("13900003001");
        publishCustomer(main);
        // Here the latest dialog itself must be the switch popup, not a prompt found through
        // popupRoots.
        assertTrue(ShadowDialog.getLatestDialog() instanceof IdentifySwitchPop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCertifyPromptClosedWithBackLeavesItsButtonTakingTaps() {
        Screens.loggedIn("13900002002");
        // The building page needs the id extra, and its name loads later, so the test waits for
        // the name before tapping.
        Activity page = Robolectric.buildActivity(PanXiangqingInfo.class, new Intent(RuntimeEnvironment.getApplication(),
                PanXiangqingInfo.class).putExtra("id", "201")).setup().get();
        assertTrue(Idle.until(() -> "滨江花园".equals(((TextView) page.findViewById(R.id.houses_name)).getText().toString())));
        View recommend = page.findViewById(R.id.button_tuijian);
        fingerTap(recommend);
        View prompt = prompt("马上认证为独立经纪");
        assertNotNull(prompt);
        // Back is sent as a down and an up sharing one down time, as a real key press arrives, and
        // both go to the prompt's root view.
        long t = SystemClock.uptimeMillis();
        prompt.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        prompt.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // prompt returns null once no popup root shows that text.
        assertNull("back closes the prompt", prompt("马上认证为独立经纪"));
        // The second finger tap must bring the prompt back; a button left not taking taps would
        // ignore the touch and this assertion fails.
        fingerTap(recommend);
        assertNotNull("推荐 takes a tap again", prompt("马上认证为独立经纪"));
    }

    /** Taps the view as a finger does (down and up at its middle): only a view that takes taps clicks. */
    private static void fingerTap(View v) {
        // The tap is aimed at half the view's width and height, for example 100 and 40 on a 200 by
        // 80 view.
        AppStart.seen(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown popup whose text contains that, or null. */
    private static View prompt(String text) {
        for (View root : AppStart.popupRoots()) {
            View content = root.findViewById(R.id.content);
            // Matches by containment, so a longer prompt text still matches, and the first
            // matching root is returned.
            if (content instanceof TextView && content.isShown() && ((TextView) content).getText().toString().contains(text)) return root;
        }
        return null;
    }
}
