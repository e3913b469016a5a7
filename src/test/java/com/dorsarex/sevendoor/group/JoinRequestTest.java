package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupSystemApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: a join request opened from the circle messages shows the applicant and the circle
 * (v3/4079); agreeing sends it (v3/3409), shows the server's message and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {

    @Test
    public void showsTheRequestAndAgreeing() {
        Part.loggedIn();
        GroupSystemApplyActivity apply = Part.open(GroupSystemApplyActivity.class, Part.intent(GroupSystemApplyActivity.class)
                .putExtra("circles_id", 301).putExtra("id", 1).putExtra("broker_mobile", "13800000304"));
        assertTrue(Part.waitFor(() -> "周婷".equals(Part.text(apply, R.id.text_nickname))));
        assertEquals("邀请码：QD8821", Part.text(apply, R.id.text_code));
        assertEquals("望京新房交流圈", Part.text(apply, R.id.text_groupname));

        apply.findViewById(R.id.text_sure).performClick();
        assertTrue("the server's answer closes the request", Idle.until(apply::isFinishing));
        assertEquals("操作成功", Part.toast());
    }
}
