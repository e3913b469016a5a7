/*
 * Drives the profile screen from the me tab to check nickname and region edits, then an avatar
 * upload. Each check after a save opens a fresh tab or profile, so it reads what the server kept,
 * not the old screen. The open helper waits until the nickname field has text, a sign that the
 * user info has loaded. The second test repeats its whole reopen inside Idle.until, because the
 * upload and the save finish some time after the photo is picked.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.HeadPhotosActivity;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 2: my profile as the me tab opens it: my nickname and phone (1020), identity not yet
 * bound; a blank nickname is refused, a new one and a region are sent (nickname 3031, saveinfo
 * 3007) and the screen closes; the me tab and the profile opened again show them; another broker
 * who then types that nickname is told it is taken (3031: 100041) and keeps his own. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The second broker's attempt must come after the first broker's save, since it is that saved
     * nickname that clashes.
     */
    @Test
    public void aNewNicknameAndRegionAreKept() {
        MySelfFragment me = Me.login("13900001007");
        Info_updateActivity profile = open(me);
        assertEquals("13900001007", Me.text(profile, R.id.mysel_phone));
        assertEquals("未绑定身份", Me.text(profile, R.id.authentication_p));
        assertEquals("his city", "上海 上海市", Me.text(profile, R.id.my_publish_houses_edit_loction));

        // AppStart.seen makes sure the field is shown, enabled and laid out before its text is
        // set.
        EditText nickname = (EditText) AppStart.seen(profile.findViewById(R.id.mysel_nike));
        // Two spaces still count as blank, so the check is made on the trimmed text.
        nickname.setText("  ");
        Me.tap(profile, R.id.text_right);
        assertEquals("昵称不能为空", Me.toast());
        assertFalse(profile.isFinishing());

        nickname.setText("小张经纪");
        Me.tap(profile, R.id.cityLocation);
        PopupWindow picker = Shadows.shadowOf(Me.app()).getLatestPopupWindow();
        // The save click is retried on each poll until the picker closes, because its region lists
        // load after it opens.
        assertTrue("the region picked once its lists are in", Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        Me.tap(profile, R.id.text_right);
        assertTrue("the new nickname is saved and the screen closes", Idle.until(profile::isFinishing));

        MySelfFragment again = Me.meTab();
        assertEquals("小张经纪", Me.text(again.getView(), R.id.text_name));
        Info_updateActivity reopened = open(again);
        assertEquals("小张经纪", Me.text(reopened, R.id.mysel_nike));
        // The profile shows the region saved from the picker, not the 上海 上海市 it started with.
        assertEquals("北京 北京市 东城区", Me.text(reopened, R.id.my_publish_houses_edit_loction));

        Info_updateActivity other = open(Me.login("13900001027"));
        ((EditText) AppStart.seen(other.findViewById(R.id.mysel_nike))).setText("小张经纪");
        Me.tap(other, R.id.text_right);
        // The server's refusal arrives as a toast, so the test polls for it and the screen stays
        // open.
        assertTrue(Idle.until(() -> "昵称已经存在".equals(Me.toast())));
        assertFalse(other.isFinishing());
        // Me.meTab now shows the second broker, whose default name is unchanged.
        assertEquals("经纪人", Me.text(Me.meTab().getView(), R.id.text_name));
    }

    @Test
    public void aNewAvatarIsKept() throws Exception {
        Info_updateActivity profile = open(Me.login("13900001008"));
        Me.tap(profile, R.id.change_heard);
        HeadPhotosActivity photos = Me.open(HeadPhotosActivity.class, Me.next(profile));
        Me.pickPhoto(photos, photos.findViewById(R.id.updateImg), "portrait.png");
        // Each poll opens a new profile from a new tab, so the check passes only once the upload
        // and save have reached the server.
        assertTrue("the reopened profile's avatar is the uploaded picture (3003, then 3006)", Idle.until(() -> {
            Info_updateActivity reopened = open(Me.meTab());
            Me.tap(reopened, R.id.change_heard);
            // String.valueOf turns a missing extra into the text null, which fails the match
            // instead of throwing; the pattern wants a file URL on the local test server.
            return String.valueOf(Me.next(reopened).getStringExtra("imageshow")).matches("http://127.0.0.1:\\d+/files/\\d+_.*");
        }));
    }

    /**
     * It waits for a non-empty nickname, which means the user info has filled the form.
     */
    private static Info_updateActivity open(MySelfFragment me) {
        Me.tap(me.getView().findViewById(R.id.linear_info));
        Info_updateActivity profile = Me.open(Info_updateActivity.class, Me.next(me.getActivity()));
        assertTrue(Idle.until(() -> !Me.text(profile, R.id.mysel_nike).isEmpty()));
        return profile;
    }
}
