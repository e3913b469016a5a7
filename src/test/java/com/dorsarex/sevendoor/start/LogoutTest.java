/*
 * Covers three ways a session ends. The user can confirm logout in the settings, the stub server
 * can mark sessions expired before the main screen's first request, or a post can be sent on an
 * expired session. Both logout paths clear app_id. The settings path also logs out of the IM
 * client and goes through the main screen, which then starts login.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.stubserver.ApiServer;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: logging out in the settings, and the forced logout when the server answers 600001. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutInTheSettingsAsksForLogin() {
        Screens.login("13800004444");
        // The start_come extra is set as the start flow would set it, and the IM login checked
        // next depends on it.
        Screens.open(Screens.intent("MainActivity").putExtra("start_come", true));
        assertEquals("the start logs in to the IM service", "13800004444", EMClient.getInstance().getCurrentUser());
        Activity settings = Screens.open("myself.activity.SettingActivity");
        Screens.tap(AppStart.seen(settings.findViewById(R.id.y))); // scrolled to, as a user does
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("logging out is confirmed first", confirm);
        // Only the positive button of the latest dialog logs out.
        Screens.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent main = Screens.awaitStarted(settings, "MainActivity");
        // The main intent carries operaing set to 1, and opening that intent must start the login
        // screen.
        assertEquals(1, main.getIntExtra("operaing", 0));
        assertEquals("", Screens.pref("app_id"));
        assertEquals("and out again", "", EMClient.getInstance().getCurrentUser());
        Activity shown = Screens.open(main);
        Screens.started(shown, "LoginActivity");
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogin() {
        Screens.login("13800005555");
        // The finance edition's home asks the server through NetWork (CusTransformer) at once.
        MyApplication.getInstance().setAppIndentity(AppConstant.APP_FINANCE);
        // Sessions expire on the stub server before the main screen opens, so its first request
        // already gets the expiry answer.
        ApiServer.expireSessions();
        Activity main = Screens.open(Screens.intent("MainActivity").putExtra("start_come", true));
        assertTrue("the session is cleared", Idle.until(() -> Screens.pref("app_id").isEmpty()));
        final Intent[] login = new Intent[1];
        // Started intents are taken one by one until one targets LoginActivity, and any others are
        // skipped; the match is kept in an array so the lambda can write it.
        assertTrue("login is asked for", Idle.until(() -> {
            Intent next = AppStart.nextStarted(main);
            if (next != null && next.getComponent().getClassName().endsWith(".LoginActivity")) login[0] = next;
            return login[0] != null;
        }));
        assertTrue("the main screen closes", main.isFinishing());
    }

    /** A headline posted once the session has expired is not told as published: the server's
     * message shows instead. */
    @Test
    public void aPostOnAnExpiredSessionIsNotToldAsPublished() {
        Screens.loggedIn("13800005566");
        ApiServer.expireSessions();
        Activity form = Screens.open(Screens.intent("wheadline.activity.SimplePublishActivity").putExtra("tag", "font"));
        Screens.type(form, R.id.et_content, "周末看房团，欢迎报名");
        Screens.tap(form, R.id.tv_publish);
        // The wait ends on either toast, so a wrongly reported success also stops it, and the next
        // line tells which toast appeared.
        assertTrue(Idle.until(() -> "发布成功".equals(Screens.toast()) || "登录已过期，请重新登录".equals(Screens.toast())));
        assertEquals("登录已过期，请重新登录", Screens.toast());
    }
}
