/*
 * Publishes a project through the cooperation screen and checks that it comes back in that
 * screen's list. The activity is built through a kept ActivityController, so the same list screen
 * can be paused and resumed after the form closes; the new project is only expected after that
 * resume. The list view taken at the start is reused to the end. The form is opened from the
 * intent the first page's add icon started. Its pickers are popups reached through
 * AppStart.popupView, and success is judged by the form finishing and its toast.
 */
package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.home.project.ProjectActivity;
import com.dorsarex.sevendoor.home.project.ProjectFindAgentActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 15: project cooperation (ProjectActivity, started by its intent alone): the first kind's
 * projects (PROJECTTLIST); its add icon opens that kind's form, which refuses an empty
 * project name; filled in (area and commission picked from the server's options) it is published
 * (PROJECTTPUBLISH) and shows in the list, with the picked option's name, when the user is back;
 * its poster is the user (its avatar opens the user's card); each row's 全文 opens its own introduction. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Test
    public void projectsOfAKindAndItsForm() {
        AppStart.login("13900027031"); // a fresh broker
        // The controller is kept rather than using Ui.open, so the screen can later be driven
        // through pause and resume.
        ActivityController<ProjectActivity> screen = Robolectric.buildActivity(ProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)).setup();
        ProjectActivity projects = screen.get();
        Ui.awaitShown(projects, "项目合作", "项目找代理", "代理找项目");
        // The first fragment in the manager is taken as the first kind's page.
        Fragment first = projects.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) first.getView().findViewById(R.id.seven_listview);
        assertTrue(Idle.until(() -> Ui.listShows(list, "项目名称：翠湖花园二期")));
        assertTrue(Ui.rowTexts(Ui.row(list, "项目名称：翠湖花园二期")).containsAll(Arrays.asList("代理佣金：2%", "全文")));

        // isShown is also false when an ancestor is hidden, so this holds whichever view hides the
        // empty page.
        assertFalse("the empty page's 发布 is not over the projects", first.getView().findViewById(R.id.publish_btn).isShown());
        Ui.tap(first.getView().findViewById(R.id.iamge_add));
        Intent form = Ui.started(projects, ProjectFindAgentActivity.class);
        assertEquals("project_find_agent", form.getStringExtra("type"));
        Activity publish = Ui.open(ProjectFindAgentActivity.class, form);
        Ui.awaitShown(publish, "项目找代理");
        // Tapped with every field empty, the form must refuse on the name first and stay open.
        Ui.tap(publish, R.id.text_sure);
        assertEquals("请输入项目名称", Ui.toast());
        assertFalse(publish.isFinishing());

        Ui.type(publish, R.id.edit_progect_name, "望京国际公寓");
        Ui.tap(publish, R.id.linear_adress);
        // No area is chosen by hand: save is clicked on each round until the popup's current
        // selection reaches the form, which must read 东城区.
        assertTrue(Idle.until(() -> {
            AppStart.popupView(R.id.btn_save).performClick();
            return Ui.text(publish, R.id.text_adress).contains("东城区");
        }));
        Ui.type(publish, R.id.edit_adress_info, "望京街 9 号");
        Ui.tap(publish, R.id.linear_commission);
        NumberPicker commissions = (NumberPicker) AppStart.popupView(R.id.options1);
        assertEquals(Arrays.asList("1%", "2%", "3%"), Arrays.asList(commissions.getDisplayedValues()));
        // With the picker's values at indices 0, 1 and 2, value 2 picks 3%, and the published row
        // must then read 代理佣金：3%.
        commissions.setValue(2);
        AppStart.popupView(R.id.btnSubmit).performClick();
        Ui.type(publish, R.id.edit_introduce, "精装公寓, 寻找代理");
        Ui.type(publish, R.id.edit_contact, "李经理");
        Ui.type(publish, R.id.edit_mobile, "13800000002");
        Ui.tap(publish, R.id.text_sure);
        assertTrue(Idle.until(publish::isFinishing));
        assertEquals("发布成功", Ui.toast());

        // Stands for the user coming back to the list screen.
        screen.pause().resume();
        assertTrue(Idle.until(() -> Ui.listShows(list, "项目名称：望京国际公寓")));
        assertTrue(Ui.rowTexts(Ui.row(list, "项目名称：望京国际公寓")).containsAll(Arrays.asList(
                "项目位置：望京街 9 号", "代理佣金：3%", "联 系 人：李经理", "13800000002")));
        Ui.tap(Ui.row(list, "项目名称：望京国际公寓").findViewById(R.id.iv_head)); // its poster's card: mine
        // The card must be opened for the uid stored at login under broker_uid.
        assertEquals(PreferencesUtils.getString(projects, "broker_uid"), Ui.started(projects, BrokerDetialActivity.class).getStringExtra("broker_uid"));

        Ui.tap(Ui.shownRow(list, "项目名称：望京国际公寓").findViewById(R.id.tv_all));
        // After the drag the other row is looked up again among the rows on screen, since a row
        // taken before the drag may no longer be shown.
        AppStart.drag(list, 400, 0); // on to the next row
        TextView other = (TextView) Ui.shownRow(list, "项目名称：翠湖花园二期").findViewById(R.id.tv_all);
        Ui.tap(AppStart.seen(other));
        // Tapping 全文 must turn that row's own toggle into 收起, even though the new row was expanded
        // first.
        assertEquals("another row's 全文 opens its own introduction", "收起", other.getText().toString());
    }
}
