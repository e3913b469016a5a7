package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.MyGroupChangeGroupNameActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the settings of a circle I belong to, as its chat opens them, show that circle (v3/3407)
 * without the owner's controls; the reminder (v3/4021) and pin (v3/4071) switches and my nickname
 * in it (v3/3421) are kept when the settings open again; quitting it (v3/3410) takes it out of my
 * circles (v3/3401). */
@RunWith(RobolectricTestRunner.class)
public class CircleSettingsTest {

    @Test
    public void keepsTheSwitchesAndMyNicknameAndQuits() {
        Part.loggedIn();
        MyGroupInfoActivity settings = settings();
        assertFalse("not mine: no transfer", settings.findViewById(R.id.text_change).isShown());
        boolean notify = ((EaseSwitchButton) settings.findViewById(R.id.switch_is_notify)).isSwitchOpen();
        boolean top = ((EaseSwitchButton) settings.findViewById(R.id.switch_is_top)).isSwitchOpen();
        Part.tap(settings, R.id.linear_switch_notify);
        Part.tap(settings, R.id.linear_my_stagename);
        MyGroupChangeGroupNameActivity nick = Part.open(MyGroupChangeGroupNameActivity.class, shadowOf(settings).getNextStartedActivity());
        ((EditText) nick.findViewById(R.id.edit_groupname)).setText("老周");
        Part.tap(nick, R.id.text_right);
        assertTrue("saved, the editor closes", Idle.until(nick::isFinishing));

        MyGroupInfoActivity again = settings();
        assertTrue(Part.waitFor(() -> "老周".equals(Part.text(again, R.id.text_my_stagename))));
        assertEquals(!notify, ((EaseSwitchButton) again.findViewById(R.id.switch_is_notify)).isSwitchOpen());
        Part.tap(again, R.id.linear_switch_top);
        MyGroupInfoActivity third = settings();
        assertEquals(!top, ((EaseSwitchButton) third.findViewById(R.id.switch_is_top)).isSwitchOpen());

        Part.tap(third, R.id.text_logout);
        AppStart.popupView(R.id.text_sure).performClick();
        assertTrue("quit, the settings close", Idle.until(third::isFinishing));
        View mine = Part.open(GroupActivity.class, Part.intent(GroupActivity.class)).getWindow().getDecorView();
        assertTrue(Part.waitFor(() -> Part.find(mine, "望京新房交流圈") != null));
        assertNull("quit, it leaves my circles", Part.find(mine, "朝阳二手房联盟"));
    }

    private static MyGroupInfoActivity settings() {
        MyGroupInfoActivity settings = Part.open(MyGroupInfoActivity.class, Part.intent(MyGroupInfoActivity.class)
                .putExtra("groupId", "g302").putExtra("group", "group").putExtra("circle_id", 302));
        assertTrue(Part.waitFor(() -> "朝阳二手房联盟".equals(Part.text(settings, R.id.text_name))));
        return settings;
    }
}
