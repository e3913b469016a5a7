package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientStatisticalDetailActivity;
import com.dorsarex.sevendoor.myself.mytask.fragment.ClientStatisticalFragment;
import com.dorsarex.sevendoor.myself.workteam.AddCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.ProjectListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: the workbench opens on my first project (4024) with the task board (4025 tabs, 4023
 * customers); customer statistics (4045) lead to the customers of a status (4044); the broker
 * invitations list the brokers waiting (3620); the step page is the project's web page, and back
 * there leaves the workbench. Choosing a project where I am super admin in the project list
 * switches the workbench to its tabs: the counselor team (4036), greeting scripts (5111), and the
 * project's posts, where a deleted post (3426) is gone after the list reloads. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void taskBoardStatisticsInvitationsAndStepPage() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        assertEquals("我的任务", Me.text(workbench, R.id.tv_title));
        assertTrue("the task board lists the project's customers", Idle.until(() -> Me.shows(workbench, "周先生")));

        Me.tap(workbench, R.id.rb_client);
        assertEquals("客户统计", Me.text(workbench, R.id.tv_title));
        assertTrue(Idle.until(() -> Me.shows(workbench, "已到访 3组")));
        ListView statuses = null;
        for (Fragment f : workbench.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientStatisticalFragment) statuses = (ListView) f.getView().findViewById(R.id.listview);
        }
        Me.tap(statuses.getAdapter().getView(0, null, statuses));
        Intent detail = Me.next(workbench);
        assertEquals(ClientStatisticalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("0", detail.getStringExtra("status"));
        ClientStatisticalDetailActivity customers = Me.open(ClientStatisticalDetailActivity.class, detail);
        assertTrue(Idle.until(() -> Me.shows(customers, "周先生")));

        Me.tap(workbench, R.id.appointment_broker_rbtn);
        assertTrue(Idle.until(() -> Me.shows(workbench, "刘经纪") && Me.shows(workbench, "共2条数据")));

        Me.tap(workbench, R.id.rb_statistical);
        com.tencent.smtt.sdk.WebView page = (com.tencent.smtt.sdk.WebView) workbench.findViewById(R.id.mWebview);
        assertTrue(page.getUrl().endsWith("/#/treadManage/201"));
        workbench.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Me.idle();
        assertTrue("back on the step page with no page history leaves the workbench", workbench.isFinishing());
    }

    @Test
    public void aSuperProjectManagesTheTeamMaterialAndPosts() {
        Me.loggedIn();
        EventBus.getDefault().removeAllStickyEvents();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        assertEquals(View.GONE, workbench.findViewById(R.id.rb_team).getVisibility());

        Me.tap(workbench, R.id.rl_choose_house);
        Intent choose = Me.next(workbench);
        assertEquals(ProjectListActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(201, choose.getIntExtra("checked_id", -1));
        ProjectListActivity projects = Me.open(ProjectListActivity.class, choose);
        ListView list = (ListView) projects.findViewById(R.id.lv_lis);
        assertTrue(Idle.until(() -> Me.shows(projects, "江南御府")));
        int row = list.getHeaderViewsCount() + 2;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Me.tap(projects, R.id.btn_sure);
        assertTrue(projects.isFinishing());

        assertEquals("江南御府", Me.text(workbench, R.id.tv_choose_house));
        assertEquals("我的任务(超级管理员)", Me.text(workbench, R.id.tv_title));
        assertEquals(View.VISIBLE, workbench.findViewById(R.id.rb_team).getVisibility());
        assertEquals(View.GONE, workbench.findViewById(R.id.rb_client).getVisibility());

        Me.tap(workbench, R.id.rb_team);
        assertTrue("the project's counselors (4036)", Idle.until(() -> Me.shows(workbench, "林顾问") && Me.shows(workbench, "(共2人)")));
        Me.tap(workbench, R.id.tv_add_broker);
        Intent add = Me.next(workbench);
        assertEquals(AddCouselorActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(203, add.getIntExtra("checked_id", -1));

        Me.tap(workbench, R.id.rb_data);
        Me.tap(workbench, R.id.guest_text);
        assertTrue("the greeting scripts (5111)", Idle.until(() -> Me.shows(workbench, "您好，滨江花园现正热销，地铁口三房，欢迎来电了解。")));

        Me.tap(workbench, R.id.rb_house);
        assertTrue("the project's posts (3425)", Idle.until(() -> Me.shows(workbench, "滨江花园开盘") && Me.shows(workbench, "样板间开放")));
        ListView posts = (ListView) workbench.findViewById(R.id.seven_listview);
        Me.tap(posts.getAdapter().getView(posts.getHeaderViewsCount(), null, posts).findViewById(R.id.tv_delete));
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        assertTrue("the deleted post (3426) is gone after the reload", Idle.until(() -> !Me.shows(workbench, "滨江花园开盘")));
        assertTrue(Me.shows(workbench, "样板间开放"));
    }
}
