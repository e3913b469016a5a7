package com.dorsarex.sevendoor.wheadline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the headline tests share: a logged-in broker, screens opened, what they show. */
final class W {
    private W() {
    }

    /** The preferences a logged-in broker has (the server takes any token). */
    static void loggedIn(String brokerUid) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "app_id", "whtest-token");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "status", "audited");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "decorator_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "finance_status", "noaudit");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "is_show_ad_message", "");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "broker_uid", brokerUid);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Whether the screen (or a popup over it) shows a text containing what, waiting for answers. */
    static boolean shows(final Activity a, final String what) {
        return Idle.until(() -> text(a).contains(what));
    }

    static String text(Activity a) {
        StringBuilder out = new StringBuilder(AppStart.visibleTexts(a.getWindow().getDecorView()).toString());
        for (View root : AppStart.popupRoots()) out.append(AppStart.visibleTexts(root));
        return out.toString();
    }

    /** The list position (headers counted) of the headline with that content, or -1. */
    static int position(ListAdapter adapter, String content) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof WHeadLineList && content.equals(((WHeadLineList) item).getContent())) return i;
        }
        return -1;
    }

    /** The row of the headline with that content, scrolled into view. */
    static View row(Activity a, ListView list, String content) {
        int p = position(list.getAdapter(), content);
        list.setSelection(p);
        if (!shows(a, content)) throw new AssertionError("no row " + content);
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    /** Taps a shown, enabled view (of a row or a screen) as a user does. */
    static void tap(View v) {
        if (v == null || !v.isShown() || !v.isEnabled()) throw new AssertionError("not tappable: " + v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds the broker whose add-friend button the screen started from: the verify screen sends. */
    static void addsFriend(Activity from) {
        AddVerifyActivity verify = open(AddVerifyActivity.class, AppStart.nextStarted(from));
        tap(verify.findViewById(R.id.text_right));
        if (!Idle.until(() -> ShadowToast.showedToast("发送成功"))) throw new AssertionError(AppStart.toast());
    }
}
