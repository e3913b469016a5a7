package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.HouseDateInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 17, project posts and sharing: a post's page, opened as a post row opens it ("id", and
 * "from" true where sharing is offered), shows the post (3427); share opens the share sheet; a
 * project whose posts are all deleted says it has none. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPostTest {

    @Test
    public void showsAPostAndSharesIt() {
        Me.loggedIn();
        HouseDateInfoActivity post = Me.open(HouseDateInfoActivity.class,
                new Intent(Me.app(), HouseDateInfoActivity.class).putExtra("id", 1).putExtra("from", true));
        assertTrue(Idle.until(() -> Me.shows(post, "滨江花园开盘")));
        assertTrue(Me.shows(post, "本周六滨江花园正式开盘，欢迎带客户到访。"));
        Me.tap(post, R.id.share);
        assertNotNull("share opens its sheet", AppStart.popupView(R.id.rv_share));
    }

    /** The posts of my super project (3425) each deleted from their row (3426): once the last is
     * gone, the reloaded list says there are none. */
    @Test
    public void deletingTheLastPostLeavesTheEmptyNote() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        WorkbenchTest.superProject(workbench);
        Me.tap(workbench, R.id.rb_house);
        assertTrue(Idle.until(() -> Me.shows(workbench, "江南御府认筹开启") && Me.shows(workbench, "江南御府样板间开放")));
        ListView posts = (ListView) workbench.findViewById(R.id.seven_listview);
        String[] shown = {"江南御府认筹开启", "江南御府样板间开放"};
        for (int row = shown.length - 1; row >= 0; row--) { // the second first
            String post = shown[row];
            Me.tap(posts.getAdapter().getView(posts.getHeaderViewsCount() + row, null, posts).findViewById(R.id.tv_delete));
            Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
            assertTrue("deleted (3426), it leaves the reloaded list", Idle.until(() -> !Me.shows(workbench, post)));
        }
        assertTrue("none left: the list says so", Idle.until(() -> Me.shows(workbench, "暂无楼盘动态哦")));
    }
}
