package com.dorsarex.sevendoor.wheadline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** What the headline tests share: a login, screens opened and tapped, what they show. */
final class W {
    private W() {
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

    /** Logs in as a user does on the login screen (phone, the code the server sent, the agreement
     * ticked) and reaches the main screen: the server knows the user, whose posts are the user's. */
    static void login(String phone) {
        Activity login = AppStart.login(phone);
        // the main screen the login opens loads and saves the user (statuses, stage name)
        Activity main = open(MainActivity.class, AppStart.nextStarted(login));
        if (!Idle.until(() -> PreferencesUtils.getString(main, "finance_status") != null)) throw new AssertionError("no user");
    }

    /** Takes a photo for the publish form as its camera does: tap the add tile, the camera, and the
     * camera writes the picture where the form asked. */
    static void photo(Activity form, int color) throws Exception {
        RecyclerView grid = (RecyclerView) form.findViewById(R.id.rv_iv_show);
        int before = grid.getAdapter().getItemCount();
        tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_show));
        tap(AppStart.popupView(R.id.tv_camera));
        Intent camera = AppStart.nextStarted(form);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        if (!Idle.until(() -> grid.getAdapter().getItemCount() > before)) throw new AssertionError("no photo added");
    }

    /** Publishes a text headline as the feed's "文字" button opens the form. */
    static void post(String text) {
        SimplePublishActivity form = open(SimplePublishActivity.class, intent(SimplePublishActivity.class).putExtra("tag", "font"));
        ((TextView) form.findViewById(R.id.et_content)).setText(text);
        tap(form.findViewById(R.id.tv_publish));
        if (!Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing())) throw new AssertionError(AppStart.toast());
    }
}
