/*
 * Checks the finance me tab's name and invite code for a master. From the tab it opens the profile
 * and the activities list, each through Session.open. The profile is read once its certification
 * status arrives, and the company-certification row is gone for a certified member. The activities
 * screen is searched by text over its whole window: the empty-page message must show, and another
 * broker's event must not.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.info.FMyActiviteActivity;
import com.dorsarex.sevendoor.finance.info.Info_updateActivityF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the finance me tab shows the user; the profile shows the certified company member; my
 * activities list what the user published (nothing yet: the empty page, no other broker's event). */
@RunWith(RobolectricTestRunner.class)
public class FinanceMeTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabProfileAndMyActivities() {
        Session.financeMaster();
        MainActivity main = Session.meTab();
        assertEquals("周磊", text(main, R.id.text_name));
        assertEquals("邀请码：SD3001", text(main, R.id.text_invite));

        main.findViewById(R.id.linear_info).performClick();
        final Info_updateActivityF profile = Session.open(main, Info_updateActivityF.class);
        // The status arrives after loading, so it is polled before the other fields are read.
        assertTrue(Idle.until(() -> "已认证".equals(text(profile, R.id.authentication_c))));
        assertEquals("周磊", text(profile, R.id.mysel_nike));
        assertEquals("13900003001", text(profile, R.id.mysel_phone));
        assertEquals("汇通金融", text(profile, R.id.myself_company));
        // GONE and not merely invisible, so the row takes no space.
        assertEquals(View.GONE, profile.findViewById(R.id.mysel_companyattestation).getVisibility());

        AppStart.onScreen(main.findViewById(R.id.linear_activite)).performClick(); // scrolled to: below the screen at first
        final FMyActiviteActivity activities = Session.open(main, FMyActiviteActivity.class);
        // The decor view covers the whole window, so the text search finds the message wherever
        // the screen puts it.
        final View mine = activities.getWindow().getDecorView();
        assertTrue("none posted yet", Idle.until(() -> Session.shows(mine, "少侠还没有发布过活动信息哦！")));
        // Checked only after the empty message shows, so loading is over when the event is looked
        // for.
        assertFalse("another broker's event", Session.shows(mine, "周末看房团"));
    }
}
