package com.dorsarex.sevendoor.myself;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** What the me tab's tests share: a logged-in user's preferences, screens opened, taps, texts. */
final class Me {
    private Me() {
    }

    /** The preferences a logged-in broker has (the server takes any token). Also sets up what the
     * app's start has not set up yet (see the report: MyApplication does not init these). */
    static void loggedIn() {
        GlideUtils.init(app());
        ToastUtils.init(app());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app()));
        }
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_id", "metest-token");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "status", "audited");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "decorator_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "finance_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "broker_uid", "");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "is_show_ad_message", "");
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The next screen of the app the activity started (permission requests skipped), or null. */
    static Intent next(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The class name of the next screen the activity started, or null. */
    static String started(Activity from) {
        Intent next = next(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The text of the toast shown last (ToastMessage re-uses one toast and changes its text). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        Object text = ReflectionHelpers.getField(t, "mText");
        if (text == null && t.getView() != null) {
            List<String> shown = AppStart.visibleTexts(t.getView());
            text = shown.isEmpty() ? null : shown.get(0);
        }
        return text == null ? ShadowToast.getTextOfLatestToast() : text.toString();
    }
}
