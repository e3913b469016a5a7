package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.ActivityBaomingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: my event's detail (tapped in my posts) opens the brokers who signed up for it (3183, by
 * activity_id), listed with their phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class SignUpListTest {

    @Test
    public void listsWhoSignedUpForTheEvent() {
        Fp.loggedIn();
        Activity event = Fp.detail(4, "周末看房团"); // my event's detail (fd_act_info 3196)
        assertTrue("its sign-ups counted", Fp.shows(event.getWindow().getDecorView(), "2人"));
        Fp.tap(event.findViewById(R.id.baoming_click));
        ActivityBaomingListActivity a = Fp.open(ActivityBaomingListActivity.class, shadowOf(event).getNextStartedActivity());
        final View root = a.getWindow().getDecorView();
        assertTrue("sign-ups listed", Idle.until(() -> Fp.shows(root, "吴经纪") && Fp.shows(root, "郑经纪")));
        assertTrue(Fp.shows(root, "联系电话：13800000701"));
        assertTrue(Fp.shows(root, "已报名"));
        assertFalse("another event's sign-up", Fp.shows(root, "冯经纪"));
    }
}
