package com.dorsarex.sevendoor.myself;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the me tab's tests share: a logged-in user's preferences, screens opened, taps, texts. */
final class Me {
    private Me() {
    }

    /** The preferences a logged-in broker has (the server takes any token). */
    static void loggedIn() {
        AppStart.loggedIn("13800000700");
    }

    /** Logs in on the login screen as a user does (phone, the code the server sent, agreement
     * ticked), then the me tab shows (and saves) the user; the server keeps this user's writes. */
    static MySelfFragment login(String phone) {
        AppStart.login(phone);
        return meTab();
    }

    /** The me tab, once it shows the logged-in user. */
    static MySelfFragment meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySelfFragment me = new MySelfFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        if (!Idle.until(() -> !text(me.getView(), R.id.text_name).isEmpty()
                && PreferencesUtils.getString(app(), "decorator_status") != null)) throw new AssertionError("no user");
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the screens the login and the tab started are behind the user now
        }
        return me;
    }

    /** The user picks a photo for the form: taps the opener, allows storage, takes the sheet's
     * album row, picks a picture in the gallery and keeps the crop as it is. */
    static void pickPhoto(Activity form, View opener, String name) throws IOException {
        tapSeen(opener);
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo));
        File photo = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(form).getNextStartedActivity();
        while (gallery != null && !Intent.ACTION_PICK.equals(gallery.getAction())) gallery = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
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

    /** Taps v as a finger does, once scrolled to: it is shown, enabled and laid out with a size
     * (AppStart.seen). */
    static void tapSeen(View v) {
        tap(AppStart.seen(v));
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The view's text, or null while the view is not on screen (a list's header before the list lays out). */
    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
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
        return AppStart.toast();
    }

    /** Whether the screen shows the text: in a shown view, or in a row of a shown list (rows are
     * made from the list's adapter, since a list is not laid out here). */
    static boolean shows(View root, String text) {
        return shown(root).contains(text);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The texts of the shown views under root, with the rows of its shown lists. */
    static List<String> shown(View root) {
        List<String> out = new ArrayList<>(AppStart.visibleTexts(root));
        addRows(root, out);
        return out;
    }

    private static void addRows(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts(list.getAdapter().getView(i, null, list), out);
            }
        } else if (v instanceof android.support.v7.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
            out.addAll(AppStart.visibleTexts(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) addRows(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of a row not attached to a window: its visible text views. */
    private static void texts(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
