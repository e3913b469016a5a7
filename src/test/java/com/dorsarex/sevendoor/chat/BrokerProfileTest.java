package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 11: a broker's profile, opened from a nearby broker's avatar: its posts and headlines, and
 * the greeting a stranger gets. */
@RunWith(RobolectricTestRunner.class)
public class BrokerProfileTest {

    @Test
    public void theBrokersProfileShows() {
        Intent intent = new Intent().putExtra("broker_uid", "1201").putExtra("is_nearby", true);
        final Activity profile = Robolectric.buildActivity(BrokerDetialActivity.class, intent).setup().get();
        // the profile comes once the server's broker arrives: posts and headlines tabs, a greeting
        assertTrue(Idle.until(() -> ChatTest.texts(profile).containsAll(Arrays.asList("动态", "微头条", "打招呼"))));
    }
}
