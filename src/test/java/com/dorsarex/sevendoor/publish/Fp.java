package com.dorsarex.sevendoor.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** What the find and publish tests share: a logged-in broker, screens opened, taps, texts. */
final class Fp {
    private Fp() {
    }

    static void loggedIn() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_id", "fptest-token");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13800000600");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "status", "audited");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "decorator_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "finance_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "ding_home_city", "上海");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "is_show_ad_message", "");
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, intent(type));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, String text) {
        return AppStart.visibleTexts(root).contains(text);
    }

    /** The class name of the screen the activity started last, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String toast() {
        return AppStart.toast();
    }
}
