package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.findnew.activity.ActivityBaomingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the brokers who signed up for my event (3183, by activity_id) are listed with their
 * phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class SignUpListTest {

    @Test
    public void listsWhoSignedUpForTheEvent() {
        Fp.loggedIn();
        ActivityBaomingListActivity a = Fp.open(ActivityBaomingListActivity.class,
                Fp.intent(ActivityBaomingListActivity.class).putExtra("id", "31"));
        final View root = a.getWindow().getDecorView();
        assertTrue("sign-ups listed", Idle.until(() -> Fp.shows(root, "吴经纪") && Fp.shows(root, "郑经纪")));
        assertTrue(Fp.shows(root, "联系电话：13800000701"));
        assertTrue(Fp.shows(root, "已报名"));
        assertFalse("another event's sign-up", Fp.shows(root, "冯经纪"));
    }
}
