package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupChangeDescActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: a circle's settings as its chat opens them show the circle (v3/3407); its owner edits
 * the description (v3/3418), which saves and closes the editor. */
@RunWith(RobolectricTestRunner.class)
public class CircleSettingsTest {

    @Test
    public void showsTheCircleAndSavesANewDescription() {
        Part.loggedIn();
        MyGroupInfoActivity settings = Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class)
                .putExtra("groupId", "g303").putExtra("id", "303"));
        assertTrue(Part.waitFor(() -> "查看全部3位成员".equals(Part.text(settings, R.id.text_num))));
        assertEquals("海淀学区房圈", Part.text(settings, R.id.text_name));

        GroupChangeDescActivity desc = Part.open(GroupChangeDescActivity.class, Part.intent(GroupChangeDescActivity.class)
                .putExtra("master", "is_master").putExtra("circle_id", 303).putExtra("group_desc", "海淀学区房房源、客源互通"));
        EditText text = desc.findViewById(R.id.edit_groupname);
        assertEquals("海淀学区房房源、客源互通", text.getText().toString());
        text.setText("海淀学区房，只做中关村片区");
        desc.findViewById(R.id.text_right).performClick();
        assertTrue("saved, the editor closes", Idle.until(desc::isFinishing));
    }
}
