package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupChooseDaoHangActivity;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 6: editing the circles' navigation tabs as the circles screen opens it with its tabs: the
 * tags to add come from the server (v3/3404); a picked one joins "my navigation" and the choice is
 * saved (v3/3405), which closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTabsTest {

    @Test
    public void addsATabAndSaves() {
        Part.loggedIn();
        ArrayList<GroupMenuEntity.DataBean> tabs = new ArrayList<>();
        String[] names = {"我的圈子", "附近圈子", "同城圈子"};
        for (int i = 0; i < names.length; i++) {
            GroupMenuEntity.DataBean tab = new GroupMenuEntity.DataBean();
            tab.setId(10001 + i);
            tab.setTag_name_zh(names[i]);
            tabs.add(tab);
        }
        GroupChooseDaoHangActivity edit = Part.open(GroupChooseDaoHangActivity.class,
                Part.intent(GroupChooseDaoHangActivity.class).putExtra("mGroupMenuEntity", tabs));
        GridView had = edit.findViewById(R.id.gridview_had);
        GridView all = edit.findViewById(R.id.gridview_add);
        assertTrue(Part.waitFor(() -> Part.find(all, "租房") != null));
        assertNull(Part.find(had, "租房"));

        View item = Part.find(all, "租房");
        while (item.getParent() != all) item = (View) item.getParent();
        all.performItemClick(item, all.getPositionForView(item), 0);
        assertTrue("the tab joins my navigation", Idle.until(() -> Part.find(had, "租房") != null));

        edit.findViewById(R.id.next).performClick();
        assertTrue("saved, the screen closes", Idle.until(edit::isFinishing));
    }
}
