/*
 * Drives the counselor-team screen under Robolectric. The screen first loads the team of the
 * user's first managed project. Tapping the project label starts the project picker with the
 * current project checked. The picker's confirmed choice renames the label at once and reloads the
 * team for the chosen project. The second test repeats the switch, then checks that a counselor
 * row's edit button carries both that counselor and the switched project into the editor.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.workteam.EditCouselorActivity;
import com.dorsarex.sevendoor.myself.workteam.SelectProjectActivity;
import com.dorsarex.sevendoor.myself.workteam.TeamWokerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17, counselor team management as its own screen (TeamWokerActivity, which nothing starts;
 * it reads no extras): my first managed project (4035) with its counselors (4036); choosing another
 * project in SelectProjectActivity reloads the team for that project, whose counselor's 编辑 opens
 * that counselor. */
@RunWith(RobolectricTestRunner.class)
public class TeamWorkerTest {

    @Test
    public void showsTheTeamOfTheChosenProject() {
        Me.loggedIn();
        TeamWokerActivity team = Me.open(TeamWokerActivity.class);
        // The counselors come from a server answer, so the check is polled through Idle.until
        // instead of made once; the label and count below are read only after the first counselor
        // shows.
        assertTrue(Idle.until(() -> Me.shows(team, "陈顾问")));
        assertEquals("滨江花园", Me.text(team, R.id.tv_project));
        assertEquals("(1)", Me.text(team, R.id.tv_count));
        // The switched project's counselor must be absent here; that absence is what later shows
        // the reload replaced the list.
        assertFalse(Me.shows(team, "林顾问"));

        Me.tap(team, R.id.tv_project);
        Intent choose = Me.next(team);
        assertEquals(SelectProjectActivity.class.getName(), choose.getComponent().getClassName());
        // 201 is the current project's id; in the editor's intent it is replaced by 202 once the
        // project is switched.
        assertEquals(201, choose.getIntExtra("checked_id", -1));
        SelectProjectActivity projects = Me.open(SelectProjectActivity.class, choose);
        ListView list = (ListView) projects.findViewById(R.id.lv_lis);
        assertTrue(Me.shows(projects, "城市之光"));
        // Adding the header count turns data index 1, the second project row, into its list
        // position.
        int row = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Me.tap(projects, R.id.btn_sure);
        assertTrue(projects.isFinishing());

        // The label is read without waiting, so it changes as soon as the picker finishes, while
        // the count (1 to 2) changes only with the reload.
        assertEquals("城市之光", Me.text(team, R.id.tv_project));
        assertTrue(Idle.until(() -> Me.shows(team, "林顾问")));
        assertEquals("(2)", Me.text(team, R.id.tv_count));
    }

    @Test
    public void editOpensTheTappedCounselorOfTheProject() {
        Me.loggedIn();
        TeamWokerActivity team = Me.open(TeamWokerActivity.class);
        assertTrue(Idle.until(() -> Me.shows(team, "陈顾问")));
        Me.tap(team, R.id.tv_project);
        SelectProjectActivity projects = Me.open(SelectProjectActivity.class, Me.next(team));
        ListView list = (ListView) projects.findViewById(R.id.lv_lis);
        int row = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Me.tap(projects, R.id.btn_sure);
        assertTrue(Idle.until(() -> Me.shows(team, "林顾问")));

        RecyclerView counselors = (RecyclerView) team.findViewById(R.id.rv_list);
        // Adapter position 1 is the second counselor of the switched project; its view holder
        // exists only once that row is laid out.
        Me.tapSeen(counselors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit));
        Intent edit = Me.next(team);
        assertEquals("林顾问 of 城市之光", 2002, edit.getIntExtra("couselor_id", -1));
        assertEquals(202, edit.getIntExtra("checked_id", -1));
        assertEquals("林顾问", Me.text(Me.open(EditCouselorActivity.class, edit), R.id.tv_name));
    }
}
