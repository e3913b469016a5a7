/*
 * Logs a fresh broker in and checks every total the me tab fills in from the server: name, invite
 * code, level, balance, pending commission and hotline. It then follows the pending entry and the
 * share button. A second broker then logs in on a new login screen, typing the first broker's
 * invite code in the company field. Both brokers' codes are built from the broker_uid the login
 * saves in preferences, so each must be read right after its own login.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.money.MyNoauditMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the me tab of a fresh broker logged in shows their name (the one their posts carry),
 * their own invite code, level, balance, pending commission (none: his own, 3051) and hotline from the server (user
 * info 1020, sendtotalmoney 1028); share opens the share popup (3008). Another broker logs in
 * with that invite code and has a code of their own. */
@RunWith(RobolectricTestRunner.class)
public class MySelfFragmentTest {

    /**
     * The invite code read from the first login is reused for the second, so the two parts must
     * run in this order.
     */
    @Test
    public void showsTheUserAndTheTotalsAndSharesTheApp() {
        final MySelfFragment me = Me.login("13800000700");
        final View v = me.getView();
        // The hotline is polled because it comes from a later reply than the user info that
        // Me.login waits for.
        assertTrue("the hotline comes from the server", Idle.until(() -> "400-820-7000".equals(text(v, R.id.service_phone_tv))));
        assertEquals(View.VISIBLE, v.findViewById(R.id.linear_hadlogin).getVisibility());
        assertEquals("经纪人", text(v, R.id.text_name));
        // The expected code is SD followed by the broker_uid that the first login saved.
        String code = "SD" + PreferencesUtils.getString(Me.app(), "broker_uid");
        assertEquals("邀请码：" + code, text(v, R.id.text_invite));
        assertEquals("LV.1", text(v, R.id.text_leavl));
        assertEquals("¥1280.00", text(v, R.id.text_total));
        assertEquals("none pending of his (3051)", "¥0.00", text(v, R.id.text_noaudit_commisson));
        Me.tapSeen(v.findViewById(R.id.linear_noaudit_commisson));
        MyNoauditMoneyActivity pending = Me.open(MyNoauditMoneyActivity.class, Me.next(me.getActivity()));
        assertTrue("no pending rows of his", Idle.until(() -> Me.shows(pending, "还没有待审佣金记录")));

        // The click is made without idling, so the popup is polled for until it appears.
        v.findViewById(R.id.linear_share_qishanmen).performClick();
        assertTrue("share opens its popup", Idle.until(() -> AppStart.popupView(R.id.rv_share) != null));
        assertNotNull(AppStart.popupView(R.id.tv_cancle));

        // A new login screen; typeCode fills in the phone and the sent code before the first
        // broker's code is typed in.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStart.typeCode(login, "13800000701");
        ((TextView) login.findViewById(R.id.login_company)).setText(code);
        Me.tap(login, R.id.agree);
        Me.tap(login, R.id.login);
        // The login is complete once the saved phone preference switches to the second broker.
        assertTrue("my code invites (3002)", Idle.until(() -> "13800000701".equals(PreferencesUtils.getString(login, "phone"))));
        // Me.meTab builds a fresh tab, which shows the broker now logged in.
        View other = Me.meTab().getView();
        assertEquals("经纪人", text(other, R.id.text_name));
        assertNotEquals("邀请码：" + code, text(other, R.id.text_invite));
        assertEquals("邀请码：SD" + PreferencesUtils.getString(Me.app(), "broker_uid"), text(other, R.id.text_invite));
    }

    /**
     * There is no null check here, unlike Me.text: the view must exist in the tab's layout.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
