package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.workteam.ProjectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the workbench opens on my first project (4024) with the task board; choosing the
 * project opens the project list with that project ticked. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void showsTheFirstProjectAndOpensTheProjectList() {
        Me.loggedIn();
        TaskActivity workbench = Me.open(TaskActivity.class);
        assertTrue(Idle.until(() -> "滨江花园".equals(Me.text(workbench, R.id.tv_choose_house))));
        assertEquals("我的任务", Me.text(workbench, R.id.tv_title));

        Me.tap(workbench, R.id.rl_choose_house);
        Intent choose = Me.next(workbench);
        assertEquals(ProjectListActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(201, choose.getIntExtra("checked_id", -1));
    }
}
