package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: my profile as the me tab opens it: my nickname and phone (1020); a blank nickname is
 * refused, a new one is sent (nickname 3031, saveinfo 3007) and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void showsMyProfileAndSavesANewNickname() {
        Me.loggedIn();
        Info_updateActivity profile = Me.open(Info_updateActivity.class);
        assertTrue(Idle.until(() -> "张三".equals(Me.text(profile, R.id.mysel_nike))));
        assertEquals("13800000000", Me.text(profile, R.id.mysel_phone));

        EditText nickname = (EditText) profile.findViewById(R.id.mysel_nike);
        nickname.setText("  ");
        Me.tap(profile, R.id.text_right);
        assertEquals("昵称不能为空", Me.toast());
        assertFalse(profile.isFinishing());

        nickname.setText("小张经纪");
        Me.tap(profile, R.id.text_right);
        assertTrue("the new nickname is saved and the screen closes", Idle.until(profile::isFinishing));
    }
}
