package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: another circle's profile (v3/3407) as a circle row of GroupFragment opens it (by its chat
 * group alone) shows that circle and its members counted; joining the open circle (v3/3409) says
 * so and opens its group chat, its members counted with me. */
@RunWith(RobolectricTestRunner.class)
public class CircleProfileTest {

    @Test
    public void showsTheProfileAndJoins() {
        Part.loggedIn();
        GroupInfoOtherActivity info = Part.open(GroupInfoOtherActivity.class, Part.intent(GroupInfoOtherActivity.class)
                .putExtra("easemob_groupid", "g304"));
        assertTrue(Part.waitFor(() -> "北京租房同行群".equals(Part.text(info, R.id.text_groupname))));
        assertEquals("王强", Part.text(info, R.id.text_name));
        assertEquals("its members counted", "3人", Part.text(info, R.id.text_num));
        assertEquals("发起对话", Part.text(info, R.id.next));

        assertTrue(info.findViewById(R.id.next).isShown() && info.findViewById(R.id.next).isEnabled());
        info.findViewById(R.id.next).performClick();
        assertTrue("joined, the chat opens instead", Idle.until(info::isFinishing));
        assertEquals("成功加入圈子", Part.toast());
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g304", chat.getStringExtra("userid"));
        assertEquals("counted with me", 4, chat.getIntExtra("total_member_count", 0));
    }
}
