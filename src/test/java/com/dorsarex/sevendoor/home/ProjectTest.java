package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.project.ProjectActivity;
import com.dorsarex.sevendoor.home.project.ProjectFindAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: project cooperation (ProjectActivity, started by its intent alone): the first kind's
 * projects (PROJECTTLIST); its publish button opens that kind's form, which refuses an empty
 * project name. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Test
    public void projectsOfAKindAndItsForm() {
        Activity projects = Ui.open(ProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class));
        Ui.awaitShown(projects, "项目合作", "项目找代理", "代理找项目");
        Fragment first = ((FragmentActivity) projects).getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) first.getView().findViewById(R.id.seven_listview);
        assertTrue(Idle.until(() -> Ui.listShows(list, "项目名称：翠湖花园二期")));
        assertTrue(Ui.rowTexts(Ui.row(list, "项目名称：翠湖花园二期")).contains("代理佣金：2%"));

        Ui.tap(first.getView().findViewById(R.id.publish_btn));
        Intent form = Ui.started(projects, ProjectFindAgentActivity.class);
        assertEquals("project_find_agent", form.getStringExtra("type"));
        Activity publish = Ui.open(ProjectFindAgentActivity.class, form);
        Ui.awaitShown(publish, "项目找代理");
        Ui.tap(publish, R.id.text_sure);
        assertEquals("请输入项目名称", Ui.toast());
        assertFalse(publish.isFinishing());
    }
}
