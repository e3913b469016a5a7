package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chat.ChatTest;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.group.activity.GroupInfoOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the circles screen's tabs come from the server (v3/3403); the first tab lists my
 * circles (v3/3401: those I am a member of, none for a new broker), the nearby tab other circles
 * (by circle_type_id), none saying the user was mentioned; one joined from its row (v3/3409) then
 * shows among mine with the date it was made. One joined from the 同城圈子 tab (发起对话): what I write
 * in its chat shows on the messages tab under the circle's name, and that row opens the chat so
 * titled. (A tall screen, so every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CirclesTest {

    @Test
    public void tabsListMyCirclesAndNearbyOnes() {
        AppStart.loggedIn("13766663401");
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        View screen = circles.getWindow().getDecorView();
        ViewPager tabs = (ViewPager) circles.findViewById(R.id.viewpager);
        assertTrue(Part.waitFor(() -> Part.find(screen, "附近圈子") != null));
        assertTrue("a new broker has none: the nearby tab shows", Idle.until(() -> tabs.getCurrentItem() == 1));
        assertNull(AppStart.shownText(mine(circles), "望京新房交流圈"));
        assertTrue("nearby circles", Idle.until(() -> Part.find(screen, "海淀学区房圈") != null));
        assertFalse("nobody mentioned the user", Part.shows(circles, "[有人@我]"));
        View row = Part.find(screen, "海淀学区房圈");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        GroupInfoOtherActivity info = Part.open(GroupInfoOtherActivity.class, AppStart.nextStarted(circles));
        assertTrue(Part.waitFor(() -> "发起对话".equals(Part.text(info, R.id.next))));
        Part.tap(info, R.id.next);
        assertTrue("joined, its chat opens", Idle.until(info::isFinishing));

        GroupActivity again = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        assertTrue("joined: among mine", Part.waitFor(() -> AppStart.shownText(mine(again), "海淀学区房圈") != null));
        assertEquals(0, ((ViewPager) again.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse("no empty-state note over them", mine(again).findViewById(R.id.text_no).isShown());
        View joined = AppStart.shownText(mine(again), "海淀学区房圈");
        while (joined.findViewById(R.id.text_time) == null) joined = (View) joined.getParent();
        String made = ((TextView) joined.findViewById(R.id.text_time)).getText().toString();
        assertTrue("the day it was made, not 1970: " + made, made.endsWith("11-20"));
    }

    @Test
    public void aJoinedCirclesConversationIsNamedByTheCircle() {
        AppStart.loggedIn("13577310748");
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        View tabs = circles.findViewById(R.id.sliding_tabs);
        assertTrue(Part.waitFor(() -> Part.find(tabs, "同城圈子") != null));
        Part.tapText(tabs, "同城圈子");
        assertTrue(Part.waitFor(() -> AppStart.shownText(circles.getWindow().getDecorView(), "北京租房同行群") != null));
        GroupInfoOtherActivity info = Part.open(GroupInfoOtherActivity.class, Part.chatOf(circles, "北京租房同行群"));
        assertTrue(Part.waitFor(() -> "发起对话".equals(Part.text(info, R.id.next))));
        Part.tap(info, R.id.next);
        assertTrue("joined, its chat opens", Idle.until(info::isFinishing));
        ChatTest.write(Part.open(ChatActivity.class, AppStart.nextStarted(info)), "今天下午有人一起去看朝阳门那套吗");

        Activity main = Part.messages("13577310748", "今天下午有人一起去看朝阳门那套吗");
        assertEquals("the row is named by the circle", "北京租房同行群", Part.nameOf(main, "今天下午有人一起去看朝阳门那套吗"));
        Activity again = Part.open(ChatActivity.class, Part.chatOf(main, "今天下午有人一起去看朝阳门那套吗"));
        assertEquals("[北京租房同行群]", AppStart.visibleTexts(again.findViewById(R.id.title_bar)).toString());
    }

    /** The tab of my circles. */
    static View mine(GroupActivity circles) {
        for (Fragment tab : circles.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GroupMyFragment) return tab.getView();
        }
        throw new AssertionError("no tab of my circles");
    }
}
