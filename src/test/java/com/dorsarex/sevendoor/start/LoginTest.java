/*
 * Checks the login screen against the stub server. askCode hands the phone to AppStart.typeCode
 * and then ticks the agreement. A phone without an invite must show the invite field, and a
 * correct login stores the session and opens the main screen. A wrong code or an empty phone
 * leaves the screen open with a toast.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: log in with phone, SMS code (asked from the server and typed back) and invite code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity askCode(String phone) {
        Activity login = Screens.open("LoginActivity");
        AppStart.typeCode(login, phone);
        Screens.tap(login, R.id.agree);
        return login;
    }

    @Test
    public void phoneCodeAndInviteCodeLogIn() {
        Activity login = askCode("13800001111");
        View invite = login.findViewById(R.id.login_company);
        assertEquals("a phone not yet invited is asked for an invite code", View.VISIBLE, invite.getVisibility());
        Screens.type(login, R.id.login_company, "100001");
        Screens.tap(login, R.id.login);
        Screens.awaitStarted(login, "MainActivity");
        // A successful login stores a non-empty app_id together with the phone and the audited
        // status.
        assertFalse(Screens.pref("app_id").isEmpty());
        assertEquals("13800001111", Screens.pref("phone"));
        assertEquals("audited", Screens.pref("status"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        Activity login = askCode("13800002222");
        // Types a code the server rejects over the code field.
        Screens.type(login, R.id.login_auth_code, "000000");
        Screens.tap(login, R.id.login);
        assertTrue(Idle.until(() -> "验证码错误".equals(Screens.toast())));
        // A rejected code stores no session: app_id stays empty.
        assertEquals("", Screens.pref("app_id"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneShowsTheFormsMessage() {
        Activity login = Screens.open("LoginActivity");
        // Only the agreement is ticked, so both the login button and the code button meet an empty
        // phone and show their own toasts.
        Screens.tap(login, R.id.agree);
        Screens.tap(login, R.id.login);
        assertEquals("请填写正确的手机号或验证码", Screens.toast());
        Screens.tap(login, R.id.getCode);
        assertEquals("手机号码错误", Screens.toast());
        assertFalse(login.isFinishing());
    }
}
