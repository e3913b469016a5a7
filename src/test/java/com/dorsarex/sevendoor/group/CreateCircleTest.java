package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.ChatTest;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.group.activity.GroupChangeActivity;
import com.dorsarex.sevendoor.group.activity.GroupChangeDescActivity;
import com.dorsarex.sevendoor.group.activity.GroupRemindActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupChangeGroupNameActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Job 3: the last step of creating a circle, as the create screen opens it with the circle's name,
 * description, style, image and tags: my friends are offered (v3/4080); with one picked the circle
 * is created (v3/3406) under a group chat of its own, and it then shows among my circles (v3/3401)
 * with its members counted: its creator and the friend picked (v3/3408), who is in its chat's "@"
 * picker and, with the creator, on its members screen (only he to greet); what he writes in it shows on the messages tab under
 * the circle's name; its settings (v3/3407) are the owner's
 * (transfer, dissolve, join style), and its new name (v3/3325) and description (v3/3418) show when
 * they open again; dissolved after its question (v3/3411), it leaves my circles. (A tall screen,
 * so every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CreateCircleTest {

    @Test
    public void picksAMemberCreatesTheCircleAndListsIt() {
        AppStart.loggedIn("13800003406");
        Part.create("通州新房圈", "李娜");
        assertEquals("圈子创建成功，请在首页圈子内查看", Part.toast());
        Part.create("顺义二手房圈", "王磊");

        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue("the new circle is among mine", Part.waitFor(() -> Part.find(circles.getWindow().getDecorView(), "通州新房圈") != null));
        View mine = Part.row(circles, "通州新房圈");
        assertTrue("created now: today's time", ((TextView) mine.findViewById(R.id.text_time)).getText().toString().matches("\\d{2}:\\d{2}"));
        Intent chat = Part.chatOf(circles, "通州新房圈");
        assertEquals("counted: its creator and the friend picked", 2, chat.getIntExtra("total_member_count", 0));
        String group = chat.getStringExtra("userid");
        assertNotEquals("each circle has its own group chat", group, Part.chatOf(circles, "顺义二手房圈").getStringExtra("userid"));

        Activity talk = Part.open(ChatActivity.class, chat);
        ((EaseChatInputMenu) talk.findViewById(R.id.input_menu)).getPrimaryMenu().getEditText().append("@");
        GroupRemindActivity at = Part.open(GroupRemindActivity.class, AppStart.nextStarted(talk));
        assertTrue("the friend picked, the user left out", Part.waitFor(() -> "1位成员".equals(Part.text(at, R.id.text_num))));
        assertTrue(Part.find(at.findViewById(R.id.list_tongxunlu), "李娜") != null);
        ChatTest.write(talk, "明天带看通州新房");
        assertEquals("its conversation is named by it", "通州新房圈", Part.nameOf(Part.messages("13800003406", "明天带看通州新房"), "明天带看通州新房"));

        MyGroupInfoActivity settings = settings(group);
        assertEquals("查看全部2位成员", Part.text(settings, R.id.text_num));
        Part.tap(settings, R.id.text_num);
        GroupChangeActivity members = Part.open(GroupChangeActivity.class, AppStart.nextStarted(settings));
        View listed = members.findViewById(R.id.list_tongxunlu);
        assertTrue("the creator and the friend", Part.waitFor(() -> Part.find(listed, "经纪人") != null && Part.find(listed, "李娜") != null));
        assertEquals("2位成员", Part.text(members, R.id.text_num));
        assertFalse("the members to read, none to search", members.findViewById(R.id.relave_sreach).isShown());
        assertFalse("nothing to greet myself with", Part.row(members, "经纪人").findViewById(R.id.message_tv).isShown());
        assertTrue(Part.row(members, "李娜").findViewById(R.id.message_tv).isShown());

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
        MyGroupInfoActivity again = settings(group);
        assertEquals("通州新房精英圈", Part.text(again, R.id.text_name));
        assertEquals("只做通州新房", Part.text(again, R.id.text_group_desc));

        Part.tapSeen(again.findViewById(R.id.text_del));
        assertEquals("确定解散该圈子吗？", ((TextView) AppStart.popupView(R.id.text_content)).getText().toString());
        assertEquals("取消", ((TextView) AppStart.popupView(R.id.text_cancle)).getText().toString());
        Part.tapSeen(AppStart.popupView(R.id.text_cancle));
        assertTrue("取消 keeps the circle", AppStart.popupView(R.id.text_sure) == null && !again.isFinishing());
        Part.tapSeen(again.findViewById(R.id.text_del));
        Part.tapSeen(AppStart.popupView(R.id.text_sure));
        assertTrue("dissolved (v3/3411), the settings close", Idle.until(again::isFinishing));
        View left = Part.open(GroupActivity.class, Part.intent(GroupActivity.class)).getWindow().getDecorView();
        assertTrue(Part.waitFor(() -> Part.find(left, "顺义二手房圈") != null));
        assertNull("it leaves my circles", Part.find(left, "通州新房精英圈"));
    }

    /** The settings as the new circle's chat opens them. */
    private static MyGroupInfoActivity settings(String group) {
        MyGroupInfoActivity settings = Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class)
                .putExtra("groupId", group).putExtra("group", "group"));
        assertTrue(Part.waitFor(() -> Part.text(settings, R.id.text_name).startsWith("通州新房")));
        return settings;
    }
}
