package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.activity.HouseDateInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17, project posts and sharing: a post's page, opened as a post row opens it ("id", and
 * "from" true where sharing is offered), shows the post (3427); share opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPostTest {

    @Test
    public void showsAPostAndSharesIt() {
        Me.loggedIn();
        HouseDateInfoActivity post = Me.open(HouseDateInfoActivity.class,
                new Intent(Me.app(), HouseDateInfoActivity.class).putExtra("id", 1).putExtra("from", true));
        assertTrue(Idle.until(() -> Me.shows(post, "滨江花园开盘")));
        assertTrue(Me.shows(post, "本周六滨江花园正式开盘，欢迎带客户到访。"));
        Me.tap(post, R.id.share);
        assertNotNull("share opens its sheet", AppStart.popupView(R.id.rv_share));
    }
}
