/*
 * Robolectric tests of two circle member screens. One is the picker opened by typing "@" in a
 * group chat, which returns the chosen member as its result; the other is the members list, where
 * a row starts that member's broker card. Each test finds a member's row by name, climbs to the
 * list's direct child and clicks it, then checks what the screen started or returned.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.group.activity.GroupMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupRemindActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the "@" picker as the group chat of a circle I joined opens it when "@" is typed:
 * that circle's members (v3/3408) are listed with their count; picking one hands the chat that
 * member's account. The members list, opened from its intent (nothing starts it), counts and lists
 * them; a member opens their card. (A tall screen, so every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MentionPickerTest {

    @Test
    public void listsMembersAndHandsBackThePickedOne() {
        AppStart.login("13800003408");
        AppStart.joinCircle("g304");
        Activity chat = Part.open(ChatActivity.class, Part.intent(ChatActivity.class).putExtra("userid", "g304").putExtra("chatType", 2));
        ((EaseChatInputMenu) chat.findViewById(R.id.input_menu)).getPrimaryMenu().getEditText().append("@");
        Intent opened = AppStart.nextStarted(chat);
        assertEquals("g304", opened.getStringExtra("easemob_groupid"));
        GroupRemindActivity pick = Part.open(GroupRemindActivity.class, opened);
        ListView list = pick.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(list, "孙浩") != null));
        // Three members are expected for this circle, and the empty-search message must not be
        // showing.
        assertEquals("3位成员", Part.text(pick, R.id.text_num));
        assertFalse(Part.shows(pick, "无搜索结果"));

        View row = Part.find(list, "孙浩");
        while (row.getParent() != list) row = (View) row.getParent();
        // The item id passed is 0. The picker must finish with RESULT_OK and the picked member's
        // account in "username".
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("13800000303", shadowOf(pick).getResultIntent().getStringExtra("username"));
    }

    @Test
    public void membersListCountsThemAndOpensAMembersCard() {
        Part.loggedIn();
        // The list is started directly with both the numeric circle id and the chat group id.
        GroupMemberActivity all = Part.open(GroupMemberActivity.class, Part.intent(GroupMemberActivity.class)
                .putExtra("circles_id", 301).putExtra("easemob_groupid", "g301"));
        ListView list = all.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(list, "赵倩") != null));
        assertEquals("成员：3人", Part.text(all, R.id.text_logout));
        assertTrue(Part.find(list, "李明") != null);

        View row = Part.find(list, "孙浩");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent card = shadowOf(all).getNextStartedActivity();
        assertEquals(BrokerDetialActivity.class.getName(), card.getComponent().getClassName());
        // The card intent must target BrokerDetialActivity and carry the member's id as a String
        // in "broker_uid".
        assertEquals("2003", card.getStringExtra("broker_uid"));
        Activity his = Part.open(BrokerDetialActivity.class, card);
        assertTrue("the member's own card", Part.waitFor(() -> Part.shows(his, "孙浩")));
    }
}
