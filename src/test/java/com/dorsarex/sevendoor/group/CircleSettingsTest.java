/*
 * Robolectric tests of the settings screen of a circle, first as a member and then as its owner.
 * Each test has one broker create a circle with Part.create and reads its group chat id from the
 * intent its row on the circles screen opens; a second broker joins it through
 * AppStart.joinCircle. AppStart.loggedIn switches the acting broker between steps, so every screen
 * opened afterwards answers for whoever logged in last. Settings screens come from
 * settings(group[, name]), which waits until the circle's name shows. tapSwitch waits for the
 * server's answer before the next screen opens, and member and joiner search only the list rows
 * already laid out.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupChangeActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupChangeGroupNameActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: the settings of a circle I joined (another broker's), as its chat opens them, show that
 * circle (v3/3407) without the owner's controls; the reminder (v3/4021) and pin (v3/4071) switches and my nickname
 * in it (v3/3421) are kept when the settings open again, mine, not its creator's; quitting it (v3/3410) takes it out of my
 * circles (v3/3401), not out of its creator's. (A tall screen, so every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CircleSettingsTest {

    @Test
    public void keepsTheSwitchesAndMyNicknameAndQuits() {
        // The creator acts first and picks 李娜 as the circle's member.
        AppStart.loggedIn("13766663412");
        Part.create("密云新房圈", "李娜");
        GroupActivity made = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue(Part.waitFor(() -> Part.find(made.getWindow().getDecorView(), "密云新房圈") != null));
        // Every later screen and the join address the circle by this group chat id.
        String group = Part.chatOf(made, "密云新房圈").getStringExtra("userid");
        // A second broker joins, so the settings opened next are a member's, not the owner's.
        AppStart.loggedIn("13766663407");
        AppStart.joinCircle(group);
        MyGroupInfoActivity settings = settings(group);
        assertFalse("not mine: no transfer, no dissolving", settings.findViewById(R.id.text_change).isShown() || settings.findViewById(R.id.text_del).isShown());
        // The starting states are recorded so that later checks compare against their opposite
        // rather than a fixed value.
        boolean notify = ((EaseSwitchButton) settings.findViewById(R.id.switch_is_notify)).isSwitchOpen();
        boolean top = ((EaseSwitchButton) settings.findViewById(R.id.switch_is_top)).isSwitchOpen();
        tapSwitch(settings, R.id.linear_switch_notify);
        Part.tap(settings, R.id.linear_my_stagename);
        MyGroupChangeGroupNameActivity nick = Part.open(MyGroupChangeGroupNameActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) nick.findViewById(R.id.edit_groupname)).setText("老周");
        Part.tap(nick, R.id.text_right);
        assertTrue("saved, the editor closes", Idle.until(nick::isFinishing));

        // A freshly opened screen, so the nickname and the reminder switch come from a reload, not
        // from the first screen's views.
        MyGroupInfoActivity again = settings(group);
        assertTrue(Part.waitFor(() -> "老周".equals(Part.text(again, R.id.text_my_stagename))));
        assertEquals(!notify, ((EaseSwitchButton) again.findViewById(R.id.switch_is_notify)).isSwitchOpen());
        // The pin switch is flipped on the second screen and checked on a third one, the same way
        // as the reminder switch.
        tapSwitch(again, R.id.linear_switch_top);
        MyGroupInfoActivity third = settings(group);
        assertEquals(!top, ((EaseSwitchButton) third.findViewById(R.id.switch_is_top)).isSwitchOpen());

        Part.tap(third, R.id.text_logout);
        // Confirming in the popup sends the quit.
        AppStart.popupView(R.id.text_sure).performClick();
        assertTrue("quit, the settings close", Idle.until(third::isFinishing));
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        ViewPager tabs = (ViewPager) circles.findViewById(R.id.viewpager);
        // Waiting for no pending requests as well keeps tab 1 from being read before the answer
        // about my circles has arrived.
        assertTrue("quit, none of mine: the nearby tab shows", Part.waitFor(() -> AppStart.noRequestsPending() && tabs.getCurrentItem() == 1));
        assertNull(AppStart.shownText(CirclesTest.mine(circles), "密云新房圈"));
        // Back as the creator, whose own list of circles must still hold the circle.
        AppStart.loggedIn("13766663412");
        GroupActivity creators = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue("still its creator's, as answered to him (his own run cached it)", Part.waitFor(() -> AppStart.noRequestsPending()
                && AppStart.shownText(CirclesTest.mine(creators), "密云新房圈") != null));
        // Opened as the creator, the settings show his nickname, which must not be the one the
        // member saved.
        assertFalse("my nickname is not its creator's", "老周".equals(Part.text(settings(group), R.id.text_my_stagename)));
    }

    /** The owner's 转让 (v3/3412) makes the member picked the circle's 群主: the owner's controls
     * are his, no longer the old owner's; his 退出圈子 (v3/3416) hands it on likewise and leaves it. */
    @Test
    public void theOwnerTransfersTheCircleToAMember() {
        AppStart.loggedIn("13766663521");
        Part.create("怀柔别墅圈", "李娜");
        GroupActivity made = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue(Part.waitFor(() -> Part.find(made.getWindow().getDecorView(), "怀柔别墅圈") != null));
        String group = Part.chatOf(made, "怀柔别墅圈").getStringExtra("userid");
        AppStart.loggedIn("13766663522");
        AppStart.joinCircle(group);
        // The owner logs back in, because only his settings show the transfer control.
        AppStart.loggedIn("13766663521");
        MyGroupInfoActivity mine = settings(group, "怀柔别墅圈");
        Part.tap(mine, R.id.text_change);
        GroupChangeActivity change = Part.open(GroupChangeActivity.class, shadowOf(mine).getNextStartedActivity());
        ListView list = (ListView) change.findViewById(R.id.list_tongxunlu);
        // joiner accepts only a row that shows both 经纪人 and 成员, so the owner's row, marked 创建者,
        // and 李娜's row are skipped.
        assertTrue("the joiner's row: 经纪人, a 成员 (not 李娜, not me, the 创建者)", Part.waitFor(() -> joiner(list) != null));
        View row = joiner(list);
        // performItemClick needs the row's adapter position, which getPositionForView looks up
        // from the row view.
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppStart.passTapGuard();
        Part.tap(change, R.id.next);
        // Tapping the popup's text_cancle view carries the transfer through, as the list closing
        // afterwards shows.
        AppStart.popupView(R.id.text_cancle).performClick();
        // The toast is added to the message so a failed transfer shows what the server said.
        assertTrue("transferred, the list closes: " + Part.toast(), Idle.until(change::isFinishing));

        // Opened as the old owner, the transfer control is hidden.
        assertFalse("no longer mine to transfer", settings(group, "怀柔别墅圈").findViewById(R.id.text_change).isShown());
        AppStart.loggedIn("13766663522");
        MyGroupInfoActivity his = settings(group, "怀柔别墅圈");
        assertTrue("the new owner's controls", his.findViewById(R.id.text_change).isShown() && his.findViewById(R.id.text_del).isShown());

        Part.tap(his, R.id.text_logout); // he leaves it, handing it on to 李娜, whose name differs from ours
        GroupChangeActivity again = Part.open(GroupChangeActivity.class, shadowOf(his).getNextStartedActivity());
        ListView members = (ListView) again.findViewById(R.id.list_tongxunlu);
        assertTrue(Part.waitFor(() -> member(members, "李娜") != null));
        // Each call to member rescans the rows currently laid out, so all three calls find the
        // same row.
        members.performItemClick(member(members, "李娜"), members.getPositionForView(member(members, "李娜")), 0);
        AppStart.passTapGuard();
        Part.tap(again, R.id.next);
        AppStart.popupView(R.id.text_cancle).performClick();
        assertTrue(Idle.until(again::isFinishing));
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        ViewPager tabs = (ViewPager) circles.findViewById(R.id.viewpager);
        assertTrue("left (v3/3416), none of his: the nearby tab shows", Part.waitFor(() -> tabs.getCurrentItem() == 1));
        assertNull(AppStart.shownText(CirclesTest.mine(circles), "怀柔别墅圈"));
        // A third broker, who never joined, checks the owner name in the circle's public profile.
        AppStart.loggedIn("13766663523");
        GroupInfoOtherActivity profile = Part.open(GroupInfoOtherActivity.class, Part.intent(GroupInfoOtherActivity.class).putExtra("easemob_groupid", group));
        assertTrue("a non-member sees the new 群主 (3407)", Part.waitFor(() -> "李娜".equals(Part.text(profile, R.id.text_name))));
    }

    /**
     * Returns the first child row of the list that shows the name, or null. Only rows that are
     * laid out count, which is why the tall screen is configured.
     */
    private static View member(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.shownText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Like member, but the row must show both texts. Returns null while the list has not filled in
     * yet, so waitFor keeps polling.
     */
    private static View joiner(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppStart.shownText(row, "经纪人") != null && AppStart.shownText(row, "成员") != null) return row;
        }
        return null;
    }

    /** Taps the switch's row and waits for the server's answer to it (4021, 4071), which is what
     * keeps it: the switch moves at once, and the settings opened next show what the server keeps. */
    private static void tapSwitch(Activity a, int row) {
        // Counting the calls before the tap lets networkAnswered(sent, 1) wait for the answer to
        // exactly the call this tap sends.
        final int sent = AppStart.networkCallsSent();
        Part.tap(a, row);
        assertTrue("the switch is kept", Part.waitFor(() -> AppStart.networkAnswered(sent, 1)));
    }

    private static MyGroupInfoActivity settings(String group) {
        // Defaults to the circle's name used in the first test.
        return settings(group, "密云新房圈");
    }

    private static MyGroupInfoActivity settings(String group, String name) {
        // The extras are those the circle's chat uses to open its settings. The wait until
        // text_name equals name ensures the returned screen has loaded the circle.
        MyGroupInfoActivity settings = Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class)
                .putExtra("groupId", group).putExtra("group", "group"));
        assertTrue(Part.waitFor(() -> name.equals(Part.text(settings, R.id.text_name))));
        return settings;
    }
}
