package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 3: the last step of creating a circle, as the create screen opens it with the circle's name,
 * description, style, image and tags: my friends are offered (v3/4080); with one picked the circle
 * is created (v3/3406), and it then shows among my circles. (A tall screen, so every row is laid
 * out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CreateCircleTest {

    @Test
    public void picksAMemberCreatesTheCircleAndListsIt() {
        Part.loggedIn();
        CreatGroupAddMemberActivity pick = Part.open(CreatGroupAddMemberActivity.class, Part.intent(CreatGroupAddMemberActivity.class)
                .putExtra("group_name", "通州新房圈").putExtra("group_desc", "通州新房带看").putExtra("group_style", "PUBLIC_OPEN")
                .putExtra("group_image", 7).putExtra("is_show", 1).putExtra("ismaster", 1)
                .putIntegerArrayListExtra("group_tag", new ArrayList<>(Arrays.asList(10011))));
        View list = pick.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(list, "李娜") != null));

        View row = Part.find(list, "李娜");
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.linear_friend).performClick();
        pick.findViewById(R.id.invite).performClick();
        assertTrue(Idle.until(pick::isFinishing));
        assertEquals("圈子创建成功，请在首页圈子内查看", Part.toast());

        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue("the new circle is among mine", Part.waitFor(() -> Part.find(circles.getWindow().getDecorView(), "通州新房圈") != null));
    }
}
