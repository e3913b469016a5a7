package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import android.view.ViewGroup;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.util.IdentityUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the decoration and finance tests share: the edition chosen as the app does, and a login as
 * the user does it on the login screen (phone, the code the server sent, the agreement ticked). */
final class Session {
    private Session() {
    }

    static void edition(int identity) {
        MyApplication.getInstance().setAppIndentity(identity);
    }

    static void login(final String phone) {
        // what the app's start does not set up yet (core: MyApplication inits no ToastUtils)
        ToastUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dorsarex.sevendoor.LoginActivity");
        Activity login;
        try {
            login = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        login.findViewById(R.id.getCode).performClick();
        assertTrue("the server sent no code", Idle.until(() -> ApiServer.smsCode(phone) != null));
        ((TextView) login.findViewById(R.id.login_auth_code)).setText(ApiServer.smsCode(phone));
        login.findViewById(R.id.agree).performClick();
        login.findViewById(R.id.login).performClick();
        assertTrue("logged in", Idle.until(() -> IdentityUtils.getLogin(RuntimeEnvironment.getApplication())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen of the chosen edition, as the login opens it. */
    static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start_come", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The me tab (bottom slot 4), once it has loaded the user. */
    static MainActivity meTab() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4).performClick();
        assertTrue("the me tab loads the user", Idle.until(() -> MyApplication.getInstance().getCurrentUser() != null));
        return main;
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
}
