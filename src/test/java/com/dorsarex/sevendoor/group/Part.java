package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.BrokerMessageTest;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** What the tests of circles, buildings and partner-app leads share: a broker logged in, screens
 * opened from an intent, the texts a screen shows, the last toast. */
final class Part {
    private Part() {
    }

    /** Logs in as broker 13800000300 as a user does (phone, the code sent, the agreement) and lets
     * the main screen the login opens load and save the user. */
    static void loggedIn() {
        Activity login = AppStart.login(PHONE);
        Activity main = open(MainActivity.class, AppStart.nextStarted(login));
        if (!waitFor(() -> "3300".equals(PreferencesUtils.getString(main, "broker_uid")))) throw new AssertionError("no user");
    }

    static final String PHONE = "13800000300";

    /** Like Idle.until, but waits up to 20 seconds: the first screen of a test JVM is slow. */
    static boolean waitFor(Callable<Boolean> condition) {
        for (int i = 0; i < 4; i++) {
            if (Idle.until(condition)) return true;
        }
        return false;
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows the text anywhere. */
    static boolean shows(Activity a, String text) {
        return AppStart.visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    /** The first view under root whose text is the given one, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps a shown, enabled view of the screen and lets the main looper run. */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.isShown() || !v.isEnabled()) throw new AssertionError("not shown or not enabled: " + a.getResources().getResourceEntryName(id));
        v.performClick();
        Idle.until(() -> true);
    }

    /** Taps the view as a finger does: shown, enabled and laid out with a size. */
    static void tapSeen(View v) {
        AppStart.seen(v).performClick();
        Idle.until(() -> true);
    }

    /** Taps the shown text under root as a finger does: the nearest view around it that takes taps. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null || !v.isShown()) throw new AssertionError("not shown: " + text);
        AppStart.tappable(v).performClick();
        Idle.until(() -> true);
    }

    /** Creates a circle: picks the friends on the last step of creating it, as the create screen
     * opens it, and taps 邀请 (v3/3406). */
    static void create(String name, String... friends) {
        createAs("PUBLIC_OPEN", name, friends);
    }

    /** The same with the join style picked on the create screen (PUBLIC_JOIN: 需要验证). */
    static void createAs(String style, String name, String... friends) {
        CreatGroupAddMemberActivity pick = open(CreatGroupAddMemberActivity.class, intent(CreatGroupAddMemberActivity.class)
                .putExtra("group_name", name).putExtra("group_desc", "通州新房带看").putExtra("group_style", style)
                .putExtra("group_image", 7).putExtra("is_show", 1).putExtra("ismaster", 1)
                .putIntegerArrayListExtra("group_tag", new ArrayList<>(Arrays.asList(10011))));
        View list = pick.findViewById(R.id.list_tongxunlu);
        for (String friend : friends) {
            if (!waitFor(() -> find(list, friend) != null)) throw new AssertionError("no friend " + friend);
            tapText(list, friend);
        }
        AppStart.passTapGuard();
        pick.findViewById(R.id.invite).performClick();
        if (!Idle.until(pick::isFinishing)) throw new AssertionError("not created: " + toast());
    }

    /** The row of the circle's name in the circles screen's lists. */
    static View row(Activity circles, String name) {
        View row = find(circles.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        return row;
    }

    /** The group chat that tapping the circle's row opens, tapped once the screen's answers have
     * come (its lists first show the rows cached by whoever opened it last); permission requests
     * started on the way are allowed, not taken for the chat. */
    static Intent chatOf(Activity circles, String name) {
        assertTrue("the circles answered", waitFor(AppStart::noRequestsPending));
        View row = row(circles, name);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent[] chat = new Intent[1];
        assertTrue(waitFor(() -> (chat[0] = AppStart.nextStarted(circles)) != null));
        return chat[0];
    }

    /** The broker's messages tab (BrokerMessageTest.openMessagesTab) once a conversation shows the text. */
    static Activity messages(String phone, String text) {
        Activity main = BrokerMessageTest.openMessagesTab(phone);
        if (!waitFor(() -> AppStart.shownText(main.getWindow().getDecorView(), text) != null)) throw new AssertionError("no conversation shows " + text);
        return main;
    }

    /** The name on the conversation row that shows the text. */
    static String nameOf(Activity messages, String text) {
        return ((TextView) row(messages, text).findViewById(R.id.name)).getText().toString();
    }

    static String toast() {
        return AppStart.toast();
    }
}
