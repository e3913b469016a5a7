package com.dorsarex.sevendoor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.retrofit.OKHttpManager;
import com.dorsarex.stubserver.ApiServer;
import com.squareup.okhttp.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README): runs the app from its launcher as a first-time user would (privacy
 * consent, guidance pages) and follows every screen it starts up to the main screen, then starts
 * it again as a later start (splash, countdown, main screen), printing each screen with the texts
 * it shows. Not a test: surefire's default includes skip it; run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Screens are reached by name, so the command runs (and says where it stops) while parts of the
 * tree are still out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final int MAX_SCREENS = 8;
    private String mLastToast;

    @Test
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("=== First start (stand-in server " + System.getProperty("sevendoor.host") + ")");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launcher);
        if (screen == null) return;
        View agree = popupView(R.id.no_tv);
        if (agree != null) {
            act("taps \"" + ((TextView) agree).getText() + "\" on the privacy popup");
            agree.performClick();
            idle();
        }
        ViewPager pager = (ViewPager) screen.findViewById(R.id.guidance_pager);
        if (pager != null && pager.getAdapter() != null) {
            int pages = pager.getAdapter().getCount();
            for (int i = 1; i < pages; i++) {
                act("swipes to guidance page " + (i + 1) + " of " + pages);
                pager.setCurrentItem(i, false);
                idle();
            }
            print(screen);
            View start = lastPageButton(pager);
            if (start != null) {
                act("taps \"" + ((TextView) start).getText() + "\"");
                start.performClick();
                idle();
            }
        }
        follow(screen);

        System.out.println();
        System.out.println("=== Later start (guidance done)");
        screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (screen != null) follow(screen);
    }

    /** Follows the screens each one starts until none is started, printing each. */
    private void follow(Activity screen) {
        for (int n = 0; n < MAX_SCREENS && screen != null; n++) {
            Intent next = nextStarted(screen);
            if (next == null && "com.dorsarex.sevendoor.StartActivity".equals(screen.getClass().getName())) {
                waitForAd(screen);
                act("waits for the countdown");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                next = nextStarted(screen);
            }
            if (next == null) {
                System.out.println("--- stays on " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finishing)" : ""));
                return;
            }
            screen = open(next);
        }
    }

    /** The next screen the activity started; a permission request on the way is allowed, as a
     * user would, and printed. */
    public static Intent nextStarted(Activity activity) {
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return next;
            String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            act("allows " + Arrays.toString(names));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
    }

    /** Logs in on the login screen as a user does: the phone, a code asked for, the one the server
     * sent typed once the screen has been told it was sent, the agreement ticked, login tapped.
     * Answers the login screen once the user is logged in (what it started is next in its queue). */
    public static Activity login(String phone) {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    /** The same on a login screen that is open already (e.g. one a login gate started). */
    public static Activity login(Activity login, String phone) {
        typeCode(login, phone);
        login.findViewById(R.id.agree).performClick();
        login.findViewById(R.id.login).performClick();
        if (!Idle.until(() -> phone.equals(PreferencesUtils.getString(login, "phone")) && login.isFinishing())) throw new AssertionError("not logged in: " + toast());
        return login;
    }

    /** On the login screen: the phone typed, a code asked for, and the one the server sent typed
     * once the screen has been told it was sent (an earlier answer would empty the field). */
    public static void typeCode(Activity login, String phone) {
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ShadowToast.reset();
        login.findViewById(R.id.getCode).performClick();
        if (!Idle.until(() -> ApiServer.smsCode(phone) != null && "验证码发送成功".equals(toast()))) throw new AssertionError("no code sent: " + toast());
        ((TextView) login.findViewById(R.id.login_auth_code)).setText(ApiServer.smsCode(phone));
    }

    /** Logs in (login) and opens the main screen the login starts, once its start has set up the
     * user (the statuses saved). */
    public static Activity loggedIn(String phone) {
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login(phone))).setup().get();
        if (!Idle.until(() -> PreferencesUtils.getString(main, "finance_status") != null)) throw new AssertionError("no user");
        return main;
    }

    /** The splash: waits for the server's ad, prints it with its countdown. */
    private void waitForAd(Activity splash) {
        final View ad = splash.findViewById(R.id.iv_ad);
        Idle.until(() -> ad.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        print(splash);
    }

    /** Starts the intent's activity if it is in the build, prints it; null (with why) if not. */
    private Activity open(Intent intent) {
        String name = intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
        Class<? extends Activity> type = screenClass(name);
        if (type == null) {
            System.out.println("--- STOP: " + name + " is not in the build yet (it does not compile: see the pom's excludes)");
            return null;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        print(activity);
        return activity;
    }

    /** Opens a link as the system does: the screen that the package manager resolves the browsable
     * VIEW intent to, started with it. */
    public static Activity link(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (to == null) throw new AssertionError(uri + " opens nothing");
        Activity screen = Robolectric.buildActivity(screenClass(to.activityInfo.name), view.setClassName(to.activityInfo.packageName, to.activityInfo.name)).setup().get();
        idle();
        return screen;
    }

    /** The activity class of that name, or null while it is out of the build. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screenClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private void print(Activity activity) {
        System.out.println("--- Screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String t : visibleTexts(activity.getWindow().getDecorView())) System.out.println("    " + t);
        for (View root : popupRoots()) {
            System.out.println("    [popup " + root.getClass().getSimpleName() + "]");
            for (String t : visibleTexts(root)) System.out.println("        " + t);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mLastToast)) System.out.println("    [toast] " + toast);
        mLastToast = toast;
    }

    static void act(String what) {
        System.out.println(">>> user " + what);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button of the guidance pager's last page. */
    private static View lastPageButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.viewpager_bt);
            if (b != null && b.getVisibility() == View.VISIBLE) return b;
        }
        return null;
    }

    /** A view of that id in a dialog or popup window that is showing, or null. */
    public static View popupView(int id) {
        for (View root : popupRoots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The root views of the windows showing besides the activities' own (dialogs, popups), but
     * those of a finished screen (a device closes them with it). */
    public static List<View> popupRoots() {
        List<View> out = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root == null || !root.isShown() || finishing(root.getContext())) continue;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            out.add(root);
        }
        return out;
    }

    /** Whether the context is (or wraps) a screen that is finishing. */
    private static boolean finishing(Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity && ((Activity) c).isFinishing();
    }

    /** The texts of the shown TextViews (buttons, fields: "[field] text|hint") under root. */
    /** The text of the toast shown last (ToastMessage re-uses one toast and changes its text; a
     * custom toast's text is its view's first). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        Object text = ReflectionHelpers.getField(t, "mText");
        if (text == null && t.getView() != null) {
            List<String> shown = AppStart.visibleTexts(t.getView());
            text = shown.isEmpty() ? null : shown.get(0);
        }
        return text == null ? ShadowToast.getTextOfLatestToast() : text.toString();
    }

    /** Presses the keyboard's own action key on a field: the action its layout asks for (search,
     * done...), as a user's keyboard sends it, not one a test picks. */
    public static void pressKeyboardAction(android.widget.TextView field) {
        android.view.inputmethod.EditorInfo keyboard = new android.view.inputmethod.EditorInfo();
        field.onCreateInputConnection(keyboard);
        field.onEditorAction(keyboard.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    }

    /** The nearest view around v that takes taps: where a finger's tap on v lands. */
    public static View tappable(View v) {
        View at = v;
        while (!at.hasOnClickListeners()) {
            if (!(at.getParent() instanceof View)) throw new AssertionError("nothing takes a tap on " + v);
            at = (View) at.getParent();
        }
        return at;
    }

    /** Scrolls v into view as a user does (its scrolling parents bring it on screen) and checks
     * that a user sees it: shown, enabled, laid out with a size. */
    public static View seen(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || !v.isEnabled() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("not seen: " + v + " " + v.getWidth() + "x" + v.getHeight());
        }
        return v;
    }

    /** Whether done holds as the screen is drawn frame by frame (what slides only as the screen
     * draws: a drawer opening, a pager's pages after a tab is tapped). */
    public static boolean drawnUntil(Activity a, java.util.concurrent.Callable<Boolean> done) {
        View screen = a.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        return Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(frame);
            return done.call();
        });
    }

    /** seen, and within the screen once scrolled to (not left below its bottom). */
    public static View onScreen(View v) {
        if (!seen(v).getGlobalVisibleRect(new Rect())) throw new AssertionError("off the screen: " + v);
        return v;
    }

    /** Whether the text view's text fits its width on one line (measured as drawn: native graphics). */
    public static boolean readsWhole(TextView t) {
        return t.getPaint().measureText(t.getText().toString()) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight();
    }

    /** The shown text view under v that reads text (as a user finds it on the screen), or null. */
    public static View shownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** In an ad's payment popup: asks for the code, types the SMS the phone got and taps 确定;
     * answers 确定 (the popup stays open). */
    public static View payAdvert(String phone) {
        assertTrue(Idle.until(() -> popupView(R.id.pay_money_codeget) != null));
        popupView(R.id.pay_money_codeget).performClick();
        assertTrue(Idle.until(() -> ApiServer.smsCode(phone) != null));
        ((TextView) popupView(R.id.pay_money_codeadd)).setText(ApiServer.smsCode(phone));
        View confirm = popupView(R.id.ok_btn);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /** Joins an open circle from its profile, opened as a circle row of the circle tabs opens it (by
     * its chat group): 发起对话 joins it (v3/3409) and opens its chat. */
    public static void joinCircle(String group) {
        Activity info = Robolectric.buildActivity(GroupInfoOtherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupInfoOtherActivity.class).putExtra("easemob_groupid", group)).setup().get();
        TextView join = (TextView) info.findViewById(R.id.next);
        if (!Idle.until(() -> "发起对话".equals(join.getText().toString()) && join.isShown())) throw new AssertionError("no profile of " + group);
        join.performClick();
        if (!Idle.until(info::isFinishing)) throw new AssertionError("not joined: " + toast());
        nextStarted(info); // its chat, which the caller opens when it needs it
    }

    /** Lets ButtonUtils' one-second guard against repeated taps pass (it reads the real clock), as a
     * user's next tap comes: before a guarded tap, which would be dropped within that second. */
    public static void passTapGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags on the view from one height to another as a finger does (down, move, up). */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Whether every request sent through OkHttpUtils (e.g. an area picker's chain) has come back. */
    public static boolean noRequestsPending() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().getDispatcher();
        if (d.getRunningCallCount() + d.getQueuedCallCount() > 0) return false;
        shadowOf(Looper.getMainLooper()).idle(); // the answers' callbacks, which may ask again
        return d.getRunningCallCount() == 0 && d.getQueuedCallCount() == 0;
    }

    /** How many calls the app's NetWork client (okhttp3, which noRequestsPending does not see) has
     * sent: its cache counts each as it starts. */
    public static int networkCallsSent() {
        return OKHttpManager.getOkHttpClint().cache().requestCount();
    }

    /** Whether NetWork's client has sent at least more calls since it had sent sent, and none runs. */
    public static boolean networkAnswered(int sent, int more) {
        return networkCallsSent() >= sent + more && OKHttpManager.getOkHttpClint().dispatcher().runningCallsCount() == 0;
    }

    /** Whether the main screen's home tab shows the home city, which the start sets up (3011, 3195)
     * and the pages that list by city read. */
    public static boolean homeCityShown(Activity main) {
        TextView city = main.findViewById(R.id.tv_city);
        return city != null && city.getText().length() > 0;
    }

    /** Whether the main screen's start has loaded the user who logged in (NetWork's 1020). */
    public static boolean userLoaded() {
        return MyApplication.getInstance().getCurrentUser() != null && MyApplication.getInstance().getCurrentUser().getData().getBroker_uid()
                .equals(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "broker_uid"));
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.add("[field] " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
