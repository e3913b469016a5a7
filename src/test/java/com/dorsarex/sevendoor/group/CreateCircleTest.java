package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupChangeDescActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupChangeGroupNameActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 3: the last step of creating a circle, as the create screen opens it with the circle's name,
 * description, style, image and tags: my friends are offered (v3/4080); with one picked the circle
 * is created (v3/3406), and it then shows among my circles; its settings (v3/3407) are the owner's
 * (transfer, dissolve, join style), and its new name (v3/3325) and description (v3/3418) show when
 * they open again. (A tall screen, so every row is laid out.) */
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

        Part.tapText(list, "李娜");
        pick.findViewById(R.id.invite).performClick();
        assertTrue(Idle.until(pick::isFinishing));
        assertEquals("圈子创建成功，请在首页圈子内查看", Part.toast());

        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue("the new circle is among mine", Part.waitFor(() -> Part.find(circles.getWindow().getDecorView(), "通州新房圈") != null));
        View mine = Part.find(circles.getWindow().getDecorView(), "通州新房圈");
        while (mine.findViewById(R.id.text_time) == null) mine = (View) mine.getParent();
        assertTrue("created now: today's time", ((TextView) mine.findViewById(R.id.text_time)).getText().toString().matches("\\d{2}:\\d{2}"));

        MyGroupInfoActivity settings = settings();
        assertTrue("mine: transfer, dissolve and join style", settings.findViewById(R.id.text_change).isShown()
                && settings.findViewById(R.id.text_del).isShown() && settings.findViewById(R.id.linear_group_auth).isShown());
        Part.tap(settings, R.id.linear_groupname);
        MyGroupChangeGroupNameActivity name = Part.open(MyGroupChangeGroupNameActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) name.findViewById(R.id.edit_groupname)).setText("通州新房精英圈");
        Part.tap(name, R.id.text_right);
        assertTrue(Idle.until(name::isFinishing));
        Part.tap(settings, R.id.linear_group_desc);
        GroupChangeDescActivity desc = Part.open(GroupChangeDescActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) desc.findViewById(R.id.edit_groupname)).setText("只做通州新房");
        Part.tap(desc, R.id.text_right);
        assertTrue(Idle.until(desc::isFinishing));
        MyGroupInfoActivity again = settings();
        assertEquals("通州新房精英圈", Part.text(again, R.id.text_name));
        assertEquals("只做通州新房", Part.text(again, R.id.text_group_desc));
    }

    /** The settings as the new circle's chat opens them. */
    private static MyGroupInfoActivity settings() {
        MyGroupInfoActivity settings = Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class)
                .putExtra("groupId", "g_new").putExtra("group", "group"));
        assertTrue(Part.waitFor(() -> Part.text(settings, R.id.text_name).startsWith("通州新房")));
        return settings;
    }
}
