/*
 * Drives the circle membership screens through Part and AppStart. A circle is created or joined,
 * and its member or add screen is opened from an intent holding circles_id. Rows are ticked with
 * Part.tapText, and 邀请 sends the choice. The screens close on success, so each result is checked
 * by opening a fresh member list and looking for names with Part.find. Several tests mix 全选
 * (ck_all) with the search field to check what stays ticked once rows are filtered out. Private
 * helpers open the add screen once friends load, send and open the member list, and open a
 * circle's settings.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupNewDelMemberActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 4: removing members of my circle (its settings' last member tile): the members but the
 * owner are listed (v3/3408); removing with nobody chosen asks for a choice; a chosen member is
 * removed (v3/3410), the screen closes and the members listed again no longer hold them (the
 * settings count one fewer), while another circle's members still do. Members added to a circle
 * I joined (v3/3409) are listed among its members, and the member search narrows the list.
 * (A tall screen, so that every member row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class RemoveMemberTest {

    @Test
    public void listsMembersAndRemovesTheChosenOne() {
        AppStart.loggedIn("13766663410");
        // The circle is created with two friends, so with the owner it has three members, the
        // count checked below.
        Part.create("昌平新房圈", "李娜", "王磊");
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue(Part.waitFor(() -> Part.find(circles.getWindow().getDecorView(), "昌平新房圈") != null));
        // The chat intent's userid extra is the group id that the settings screen takes as
        // groupId.
        String group = Part.chatOf(circles, "昌平新房圈").getStringExtra("userid");
        MyGroupInfoActivity settings = settings(group);
        AdapterView<?> grid = (AdapterView<?>) settings.findViewById(R.id.gridView_member);
        // More than two tiles means the members have loaded. The last tile is the one that opens
        // the removal screen.
        assertTrue(Part.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 2));
        assertEquals("查看全部3位成员", Part.text(settings, R.id.text_num));
        // The last tile is built from the adapter and its my_group_change view is clicked. Its
        // started intent is kept so the same screen can be reopened later.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.my_group_change).performClick();
        Intent tile = AppStart.nextStarted(settings);
        GroupNewDelMemberActivity del = Part.open(GroupNewDelMemberActivity.class, tile);
        View list = del.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(list, "王磊") != null));
        assertTrue(Part.find(list, "李娜") != null);
        // The owner's display name is absent, so the list leaves the owner out.
        assertNull("the owner can't be removed", Part.find(list, "经纪人"));

        // Sending with no row ticked shows the toast and keeps the screen open.
        del.findViewById(R.id.invite).performClick();
        assertEquals("请选择", Part.toast());

        Part.tapText(list, "王磊");
        del.findViewById(R.id.invite).performClick();
        assertTrue("the member is removed and the screen closes", Idle.until(del::isFinishing));

        // new Intent(tile) copies the recorded intent, so the reopened list carries the same
        // extras as before.
        GroupNewDelMemberActivity again = Part.open(GroupNewDelMemberActivity.class, new Intent(tile));
        View members = again.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(members, "李娜") != null));
        assertNull("removed", Part.find(members, "王磊"));
        // The settings screen is opened again rather than reused, so its member count is loaded
        // after the removal.
        MyGroupInfoActivity counted = settings(group);
        assertTrue("one member fewer", Part.waitFor(() -> "查看全部2位成员".equals(Part.text(counted, R.id.text_num))));
        // Circle 701 still lists the removed member, so the removal touched only the created
        // circle.
        GroupNewDelMemberActivity other = Part.open(GroupNewDelMemberActivity.class,
                Part.intent(GroupNewDelMemberActivity.class).putExtra("circles_id", 701));
        View others = other.findViewById(R.id.list_tongxunlu);
        assertTrue("still a member of another circle", Part.waitFor(() -> Part.find(others, "王磊") != null));
    }

    @Test
    public void anAddedMemberIsListedAndTheSearchNarrows() {
        AppStart.loggedIn("13766663409");
        // The broker first joins g303. The add screen is then opened for circle 303 with the
        // master extra.
        AppStart.joinCircle("g303");
        CreatGroupAddMemberActivity add = addMembers(303);
        View friends = add.findViewById(R.id.list_tongxunlu);
        Part.tapText(friends, "李娜");
        GroupNewDelMemberActivity members = invited(add, 303);
        View list = members.findViewById(R.id.list_tongxunlu);
        assertTrue("the added member is listed", Part.waitFor(() -> Part.find(list, "李娜") != null));
        assertFalse("取消 waits for a search", members.findViewById(R.id.search_back).isShown());
        // Opening the search hides its bar. 取消 (search_back) shows only while searching.
        Part.tap(members, R.id.relave_sreach);
        assertFalse("searching, the 搜索 bar gives way to the field", members.findViewById(R.id.relave_sreach).isShown());
        ((EditText) members.findViewById(R.id.search_et_input)).setText("孙");
        // One typed character filters the list to names containing it: two names vanish and the
        // third stays.
        assertTrue(Idle.until(() -> Part.find(list, "赵倩") == null && Part.find(list, "李娜") == null));
        assertTrue(Part.find(list, "孙浩") != null);
    }

    @Test
    public void selectAllClearedThenARowTickedAndUntickedLeavesNothingChosen() {
        AppStart.loggedIn("13766663411");
        GroupNewDelMemberActivity del = Part.open(GroupNewDelMemberActivity.class,
                Part.intent(GroupNewDelMemberActivity.class).putExtra("circles_id", 701));
        View list = del.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> Part.find(list, "王磊") != null));
        // Ticking 全选 twice clears every row. Ticking and then unticking one row must not turn 全选
        // back on.
        Part.tap(del, R.id.ck_all);
        Part.tap(del, R.id.ck_all);
        Part.tapText(list, "王磊");
        Part.tapText(list, "王磊");
        assertFalse("全选 stays clear", ((CheckBox) del.findViewById(R.id.ck_all)).isChecked());
    }

    @Test
    public void aFriendUntickedBySelectAllInASearchIsNotAdded() {
        AppStart.loggedIn("13766663412");
        AppStart.joinCircle("g304");
        CreatGroupAddMemberActivity add = addMembers(304);
        View friends = add.findViewById(R.id.list_tongxunlu);
        // 全选 ticks every friend, and the search then narrows the list to one of them.
        Part.tap(add, R.id.ck_all);
        Part.tap(add, R.id.relave_sreach);
        ((EditText) add.findViewById(R.id.search_et_input)).setText("李");
        assertTrue(Idle.until(() -> Part.find(friends, "王磊") == null && Part.find(friends, "李娜") != null));
        // 全选 now unticks only the shown row, and the friend hidden by the search stays ticked.
        Part.tap(add, R.id.ck_all);
        GroupNewDelMemberActivity members = invited(add, 304);
        View list = members.findViewById(R.id.list_tongxunlu);
        Part.tap(members, R.id.relave_sreach);
        EditText search = members.findViewById(R.id.search_et_input);
        search.setText("王");
        // Searching the member list by name shows that only the friend still ticked was added.
        assertTrue("the friend still ticked is added", Part.waitFor(() -> Part.find(list, "王磊") != null));
        search.setText("李");
        assertTrue(Idle.until(() -> Part.find(list, "王磊") == null));
        assertNull("the friend unticked is not", Part.find(list, "李娜"));
    }

    @Test
    public void friendsUntickedBySelectAllStayUntickedInASearch() {
        AppStart.loggedIn("13766663413");
        // Circle 302 is opened without joining first; the master extra alone makes this the
        // master's add screen.
        CreatGroupAddMemberActivity add = addMembers(302);
        View friends = add.findViewById(R.id.list_tongxunlu);
        Part.tap(add, R.id.ck_all);
        // The second tap clears every row before the search, so the filtered row must show its
        // checkbox unticked.
        Part.tap(add, R.id.ck_all);
        Part.tap(add, R.id.relave_sreach);
        ((EditText) add.findViewById(R.id.search_et_input)).setText("李");
        assertTrue(Idle.until(() -> Part.find(friends, "王磊") == null && Part.find(friends, "李娜") != null));
        // AppStart.tappable finds the row around the name, and the row holds the checkbox.
        View row = AppStart.tappable(Part.find(friends, "李娜"));
        assertFalse("李娜 is not picked", ((CheckBox) row.findViewById(R.id.checkbox_select)).isChecked());
    }

    /** Taps 邀请 on the add screen, which closes, and opens the circle's member list. */
    private static GroupNewDelMemberActivity invited(CreatGroupAddMemberActivity add, int circle) {
        // AppStart.passTapGuard is called before 邀请, as Part.create does before the same button.
        AppStart.passTapGuard();
        Part.tap(add, R.id.invite);
        assertTrue("added, the screen closes", Idle.until(add::isFinishing));
        return Part.open(GroupNewDelMemberActivity.class,
                Part.intent(GroupNewDelMemberActivity.class).putExtra("circles_id", circle));
    }

    /** The circle's 添加成员 as its master opens it, once the friends 李娜 and 王磊 are listed. */
    private static CreatGroupAddMemberActivity addMembers(int circle) {
        CreatGroupAddMemberActivity add = Part.open(CreatGroupAddMemberActivity.class,
                Part.intent(CreatGroupAddMemberActivity.class).putExtra("circles_id", circle).putExtra("master", "master"));
        View friends = add.findViewById(R.id.list_tongxunlu);
        // Both friends are listed before the helper returns, so callers can tick either without
        // waiting.
        assertTrue(Part.waitFor(() -> Part.find(friends, "李娜") != null && Part.find(friends, "王磊") != null));
        return add;
    }

    /** The settings as the circle's chat opens them. */
    private static MyGroupInfoActivity settings(String group) {
        // Each call builds a new settings screen, so its member count is loaded when it opens.
        return Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class).putExtra("groupId", group).putExtra("group", "group"));
    }
}
