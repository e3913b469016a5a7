package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import android.view.View;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.BrokerMessageTest;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** What the decoration and finance tests share: the edition chosen as the app does, and a login as
 * the user does it on the login screen (phone, the code the server sent, the agreement ticked). */
final class Session {
    private Session() {
    }

    static void edition(int identity) {
        MyApplication.getInstance().setAppIndentity(identity);
    }

    static void login(final String phone) {
        AppStart.login(phone);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The decoration edition, logged in as the boss of 安居装饰 (company 21), an audited
     * decoration company member (the server's profile of 13900002001). */
    static void boss() {
        edition(AppConstant.APP_DECORATE);
        login("13900002001");
    }

    /** The finance edition, logged in as the master of 汇通金融 (company 31), an audited finance
     * company member (the server's profile of 13900003001). */
    static void financeMaster() {
        edition(AppConstant.APP_FINANCE);
        login("13900003001");
    }

    /** A broker invited to a company logs in (the broker edition): his messages tab shows the
     * invitation (the text) that reached him at his login; he opens its chat and taps its 同意 (the
     * only one: an invitation answered on this device shows its answer instead); his main screen. */
    static Activity acceptInvitation(String phone, String text) {
        edition(AppConstant.APP_BROKER);
        final Activity main = BrokerMessageTest.openMessagesTab(phone);
        assertTrue("the invitation reaches him", Idle.until(() -> AppStart.shownText(main.getWindow().getDecorView(), text) != null));
        View row = AppStart.shownText(main.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        final ChatActivity chat = open(main, ChatActivity.class);
        assertTrue(Idle.until(() -> AppStart.shownText(chat.getWindow().getDecorView(), text) != null));
        AppStart.seen(AppStart.shownText(chat.getWindow().getDecorView(), "同意")).performClick();
        assertTrue("accepted", Idle.until(() -> AppStart.shownText(chat.getWindow().getDecorView(), "同意") == null
                && AppStart.shownText(chat.getWindow().getDecorView(), "已同意") != null));
        return main;
    }

    /** The boss's main screen, once its home tab has shown the boss's company (the home saves
     * the user's certification, which the other tabs read). */
    static MainActivity bossMain() {
        boss();
        final MainActivity main = main();
        assertTrue("the home shows the company", Idle.until(() ->
                "安居装饰".equals(((TextView) main.findViewById(R.id.home_company)).getText().toString())));
        return main;
    }

    /** The boss's me tab (bottom slot 4), once it has loaded the user and shows him. */
    static MainActivity bossMeTab() {
        final MainActivity main = bossMain();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        assertTrue("the me tab loads the boss", Idle.until(() -> MyApplication.getInstance().getCurrentUser() != null
                && "boss".equals(MyApplication.getInstance().getCurrentUser().getData().getDecorator_identity())
                && showsUser(main)));
        return main;
    }

    /** The screen that {@code from} started last (checked to be of that type), built from its intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = started(from);
        assertTrue("opens " + type.getSimpleName(), next != null && type.getName().equals(next.getComponent().getClassName()));
        T a = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The user picks a picture from the gallery: taps opener, takes the photo sheet's album row
     * (album, camera), and the picker started for form hands back a new PNG of that name. */
    static void pickPicture(Activity form, View opener, String name) throws IOException {
        File picture = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form.getApplication()).grantPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        opener.performClick();
        ListView sheet = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.performItemClick(sheet.getAdapter().getView(0, null, sheet), 0, 0);
        ArrayList<String> gallery = new ArrayList<>();
        gallery.add(picture.getPath());
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", gallery));
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The main screen of the chosen edition, as the login opens it. */
    static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start_come", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The me tab (bottom slot 4), once it has loaded the user and shows him. */
    static MainActivity meTab() {
        final MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        assertTrue("the me tab loads the user", Idle.until(() -> MyApplication.getInstance().getCurrentUser() != null && showsUser(main)));
        return main;
    }

    /** Whether the me tab has filled itself with the user (its logged-out panel gone). The main
     * screen's own load of the user may set him before the tab has shown him: the tab fills
     * itself only on resume with a user already there, or on its own load's answer. */
    private static boolean showsUser(MainActivity main) {
        View notLoggedIn = main.findViewById(R.id.linear_notlogin);
        return notLoggedIn != null && notLoggedIn.getVisibility() == View.GONE;
    }

    /** The screen started last (Robolectric hands the latest first; earlier ones, e.g. the main
     * screen the login opened, are dropped). */
    static Intent started(Activity from) {
        Intent last = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (last == null && next.getComponent() != null) last = next;
        }
        return last;
    }

    /** The list of that id once it shows n data rows (headers and footers not counted; a screen
     * takes the list out while its loading view shows). */
    static ListView rows(final Activity a, final int id, final int n) {
        assertTrue("the list shows " + n + " rows", Idle.until(() -> {
            ListView list = (ListView) a.findViewById(id);
            return list != null && list.getAdapter() != null
                    && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == n;
        }));
        return (ListView) a.findViewById(id);
    }

    /** The finance home of a certified company member: the company panel, once the home has read
     * the user (shown the company's name; stored it, its id and the master flag, as the other
     * screens read them). */
    static MainActivity companyPanel() {
        final MainActivity main = main();
        assertTrue("the company panel shows", Idle.until(() -> ((TextView) main.findViewById(R.id.home_company)).getText().length() > 0));
        return main;
    }

    /** The finance home's super-admin page (the "超级管理员" switch), once it lists n advisers. */
    static ListView superPage(final MainActivity main, int n) {
        assertTrue("the company panel shows", Idle.until(() -> ((TextView) main.findViewById(R.id.home_company)).getText().length() > 0));
        main.findViewById(R.id.text_super).performClick();
        return rows(main, R.id.xlistview, n);
    }

    /** The view of that id in the list's header views (the last header that holds one). */
    static View inHeaders(ListView list, int id) {
        View found = null;
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            if (v != null) found = v;
        }
        return found;
    }

    /** Makes a web page's call into its bridge as the page makes it, on the web view's own
     * thread, not the main one; fails with what the call throws there. */
    static void fromPage(Runnable call) throws InterruptedException {
        final Throwable[] failed = new Throwable[1];
        Thread page = new Thread(call);
        page.setUncaughtExceptionHandler((t, e) -> failed[0] = e);
        page.start();
        page.join();
        if (failed[0] != null) throw new AssertionError("the bridge call failed on the page's thread", failed[0]);
    }

    /** Whether the popup shown last is an adviser's card (PopFinanceBroker) showing that adviser's
     * name, as 3363 answers it. */
    static boolean adviserCard(String name) {
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return card != null && card.isShowing() && name.equals(((TextView) card.getContentView().findViewById(R.id.text_name)).getText().toString());
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
