package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the me tab of a logged-in user shows name, invite code, level, balance, pending
 * commission and hotline from the server (user info 1020, sendtotalmoney 1028); share opens the
 * share popup (3008). */
@RunWith(RobolectricTestRunner.class)
public class MySelfFragmentTest {

    @Test
    public void showsTheUserAndTheTotalsAndSharesTheApp() {
        Me.loggedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MySelfFragment me = new MySelfFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        final View v = me.getView();

        assertTrue("the hotline comes from the server", Idle.until(() -> "400-820-7000".equals(text(v, R.id.service_phone_tv))));
        assertEquals(View.VISIBLE, v.findViewById(R.id.linear_hadlogin).getVisibility());
        assertEquals("张三", text(v, R.id.text_name));
        assertEquals("邀请码：SD1001", text(v, R.id.text_invite));
        assertEquals("LV.1", text(v, R.id.text_leavl));
        assertEquals("¥1280.00", text(v, R.id.text_total));
        assertEquals("¥350.00", text(v, R.id.text_noaudit_commisson));

        v.findViewById(R.id.linear_share_qishanmen).performClick();
        assertTrue("share opens its popup", Idle.until(() -> AppStart.popupView(R.id.rv_share) != null));
        assertNotNull(AppStart.popupView(R.id.tv_cancle));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
