package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupActInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: a circle event's detail (v3/3414) as the chat's event banner opens it; signing up
 * (v3/4012) says so and the reloaded detail counts me among those signed up. */
@RunWith(RobolectricTestRunner.class)
public class CircleEventTest {

    @Test
    public void showsTheEventAndSignsUp() {
        Part.loggedIn();
        GroupActInfoActivity event = Part.open(GroupActInfoActivity.class, Part.intent(GroupActInfoActivity.class)
                .putExtra("activity_id", 41).putExtra("circle_id", 301));
        assertTrue(Part.waitFor(() -> "周末带看团".equals(Part.text(event, R.id.text_name))));
        assertEquals("望京SOHO T1", Part.text(event, R.id.text_address));
        assertEquals("2人已报名", Part.text(event, R.id.text_act_num));
        assertEquals("报名", Part.text(event, R.id.next));

        event.findViewById(R.id.next).performClick();
        assertTrue(Idle.until(() -> "3人已报名".equals(Part.text(event, R.id.text_act_num))));
        assertEquals("报名成功", Part.toast());
    }
}
