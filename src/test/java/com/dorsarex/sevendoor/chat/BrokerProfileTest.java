/*
 * Walks a broker from the friends page of the messages tab to a friend's profile and checks what
 * that screen offers. BrokerMessageTest opens the tab, ChatTest's helpers find the friend's row
 * and read the screen and the last toast, and AppStart's helpers reach the avatar's popup. Each
 * screen after the first is built from the intent the previous tap started, because a click under
 * Robolectric starts nothing by itself. The note is set before the second broker logs in, so the
 * last check shows the note is kept for the broker who wrote it.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.myself.mine.HeaderImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 11: a friend's profile, opened from the friend's avatar: the name, message and call, a note
 * kept for the friend (his alone), and the friend's avatar saved from its long-press popup. */
@RunWith(RobolectricTestRunner.class)
public class BrokerProfileTest {

    @Test
    public void aFriendsProfileShowsTheNameAndButtons() {
        final Activity main = BrokerMessageTest.openMessagesTab();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The friends page fills only after its load, so the row is searched for only once the
        // name is visible.
        assertTrue(Idle.until(() -> ChatTest.texts(main).contains("李娜")));
        // Climbs from the name's TextView through its parents until one holds an iv_header, which
        // gives the friend's row; a missing header would end in a null parent and a
        // NullPointerException.
        View row = ChatTest.view(main.getWindow().getDecorView(), "李娜");
        while (row.findViewById(R.id.iv_header) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_header).performClick();
        // The tap's intent is read from the shadow and checked for its target and the friend's
        // broker_uid of "202".
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrokerDetialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("202", intent.getStringExtra("broker_uid"));

        // Built from that same intent, so the profile gets the broker_uid extra.
        final Activity profile = Robolectric.buildActivity(BrokerDetialActivity.class, intent).setup().get();
        assertTrue("the friend, to message and call", Idle.until(() -> ChatTest.texts(profile).containsAll(Arrays.asList("李娜", "发消息", "打电话"))));
        // performClick acts even on a hidden or disabled view, so the edit control is first
        // checked to be shown and enabled.
        View edit = profile.findViewById(R.id.iv_back_up);
        assertTrue(edit.isShown() && edit.isEnabled());
        edit.performClick();
        EditText note = (EditText) profile.findViewById(R.id.et_backup);
        note.setText("李娜店长");
        // The DONE editor action commits the note; the check reads the messages screen's friend
        // list, not the profile.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("the note names the friend", Idle.until(() -> ChatTest.texts(main).contains("李娜店长")));

        profile.findViewById(R.id.iv_header).performClick();
        Activity avatar = Robolectric.buildActivity(HeaderImageActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // Both storage permissions are granted before the save, so saving is not held up by a
        // permission request.
        shadowOf(avatar.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Before the long press the label must not be on screen, which proves it comes from the
        // popup.
        assertFalse("保存图片 is the long press's menu's alone", AppStart.visibleTexts(avatar.getWindow().getDecorView()).contains("保存图片"));
        avatar.findViewById(R.id.image).performLongClick();
        View save = AppStart.popupView(R.id.tv_save_image);
        assertTrue("the popup offers 保存图片", AppStart.visibleTexts(save).contains("保存图片"));
        save.performClick();
        // startsWith lets the toast carry more text after the prefix.
        assertTrue("the avatar is saved", Idle.until(() -> String.valueOf(ChatTest.toast()).startsWith("保存成功")));

        // the note is mine: another broker's friend list names the friend as before
        final Activity other = BrokerMessageTest.openMessagesTab("13766660626");
        ((ViewPager) other.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The other broker's list must still show the plain name and never the note.
        assertTrue(Idle.until(() -> ChatTest.texts(other).contains("李娜") && !ChatTest.texts(other).contains("李娜店长")));
    }
}
