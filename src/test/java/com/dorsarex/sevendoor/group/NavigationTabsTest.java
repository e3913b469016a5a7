package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupChooseDaoHangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: editing the circles' navigation tabs from the circles screen's add button, with its tabs
 * (v3/3403): the tags to add come from the server (v3/3404); a picked one joins "my navigation",
 * the choice is saved (v3/3405), which closes the screen, and the circles screen then shows it,
 * not another broker's. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTabsTest {

    @Test
    public void addsATabAndSaves() {
        Part.loggedIn();
        GroupActivity circles = Part.open(GroupActivity.class, Part.intent(GroupActivity.class));
        View tabs = circles.findViewById(R.id.sliding_tabs);
        assertTrue(Part.waitFor(() -> Part.find(tabs, "二手房") != null));
        assertNull(Part.find(tabs, "租房"));
        Part.tap(circles, R.id.text_addtag);
        GroupChooseDaoHangActivity edit = Part.open(GroupChooseDaoHangActivity.class, shadowOf(circles).getNextStartedActivity());
        GridView had = edit.findViewById(R.id.gridview_had);
        GridView all = edit.findViewById(R.id.gridview_add);
        assertTrue(Part.waitFor(() -> Part.find(all, "租房") != null));
        assertNull(Part.find(had, "租房"));

        View item = Part.find(all, "租房");
        while (item.getParent() != all) item = (View) item.getParent();
        all.performItemClick(item, all.getPositionForView(item), 0);
        assertTrue("the tab joins my navigation", Idle.until(() -> Part.find(had, "租房") != null));

        Part.tap(edit, R.id.next);
        assertTrue("saved, the screen closes", Idle.until(edit::isFinishing));
        View again = Part.open(GroupActivity.class, Part.intent(GroupActivity.class)).findViewById(R.id.sliding_tabs);
        assertTrue("the saved tab shows", Part.waitFor(() -> Part.find(again, "租房") != null));
        AppStart.loggedIn("13900013405");
        View his = Part.open(GroupActivity.class, Part.intent(GroupActivity.class)).findViewById(R.id.sliding_tabs);
        assertTrue("another broker's tabs are not mine", Part.waitFor(() -> Part.find(his, "二手房") != null && Part.find(his, "租房") == null));
    }
}
