package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the start's tests share: screens reached by name (a test is skipped while its screen is
 * still out of the build), the next screen started, the texts a user sees, a login as the user
 * does it. */
public final class Screens {
    static final String PKG = "com.dorsarex.sevendoor.";

    private static final List<ActivityController<? extends Activity>> CONTROLLERS = new ArrayList<>();

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent intent(String screen) {
        return new Intent().setClassName(app(), PKG + screen);
    }

    /** Opens the screen the intent names (skips the test while it is out of the build). */
    static Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type = AppStart.screenClass(name);
        assumeTrue(name + " is not in the build yet", type != null);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The system's part after a tap: the main looper runs, finished screens are destroyed. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> c : new ArrayList<>(CONTROLLERS)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                CONTROLLERS.remove(c);
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap on the view. */
    static void tap(View v) {
        assertTrue("the view to tap is not shown", v.isShown());
        v.performClick();
        settle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A user's tap on a view as seen: enabled and laid out with a size. */
    static void tapSeen(View v) {
        tap(AppStart.seen(v));
    }

    static Activity open(String screen) {
        return open(intent(screen));
    }

    /** The screen the activity started, checked to be the one named. */
    static Intent started(Activity from, String screen) {
        settle();
        Intent next = AppStart.nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " started no screen (expected " + screen + ")", next);
        assertEquals(PKG + screen, next.getComponent().getClassName());
        return next;
    }

    /** Waits (server answers) until the activity starts a screen, then checks it. */
    static Intent awaitStarted(final Activity from, String screen) {
        final Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = AppStart.nextStarted(from)) != null);
        settle();
        assertNotNull(from.getClass().getSimpleName() + " started no screen (expected " + screen + ")", next[0]);
        assertEquals(PKG + screen, next[0].getComponent().getClassName());
        return next[0];
    }

    static String pref(String key) {
        return PreferencesUtils.getString(app(), key, "");
    }

    /** The text of the toast shown last (ToastMessage re-uses one toast and changes its text). */
    static String toast() {
        return AppStart.toast();
    }

    static List<String> texts(Activity activity) {
        return AppStart.visibleTexts(activity.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen as a user does (phone, the code sent, the agreement ticked). */
    public static Activity login(String phone) {
        Activity login = AppStart.login(phone);
        awaitStarted(login, "MainActivity");
        return login;
    }

    /** Logs in and opens the main screen the login starts; returns it once its start has loaded
     * the user. */
    public static Activity loggedIn(String phone) {
        Activity main = open(awaitStarted(AppStart.login(phone), "MainActivity"));
        assertTrue("the start loads the user", Idle.until(AppStart::userLoaded));
        return main;
    }

    /** The labels of the main screen's five bottom slots. */
    static List<String> slotLabels(Activity main) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            out.add(((TextView) tabs.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return out;
    }

    static void tapSlot(Activity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index));
    }

    /** The simple class name of the one tab fragment the user sees. */
    static String shownFragment(Activity main) {
        String shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().isShown()) {
                assertEquals("two tab fragments show at once", null, shown);
                shown = f.getClass().getSimpleName();
            }
        }
        return shown;
    }

    /** A shown view of that id in a dialog or popup, or null. */
    static View popupView(int id) {
        return AppStart.popupView(id);
    }
}
