package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a building's counselor card (PopHouseBroker), opened from the counselor a building's row
 * lists, found by the home's search: the server's name and note of that counselor (3363), the note
 * edited (3313) and kept, then chat. */
@RunWith(RobolectricTestRunner.class)
public class BrokerCardTest {

    @Test
    public void cardShowsTheCounselorEditsTheNoteAndOpensTheChat() {
        Activity main = AppStart.loggedIn("13800016262");
        main.findViewById(R.id.text_Search).performClick();
        FloorSeacrchActivity activity = Robolectric.buildActivity(FloorSeacrchActivity.class, AppStart.nextStarted(main)).setup().get();
        ((EditText) activity.findViewById(R.id.search_et_input)).setText("星河");
        ListView results = (ListView) activity.findViewById(R.id.main_lv_search_results);
        assertTrue(Idle.until(() -> results.getChildCount() == 1));
        ViewGroup counselors = (ViewGroup) ((ViewGroup) results.getChildAt(0).findViewById(R.id.listview_user)).getChildAt(0);
        assertEquals("the building lists its counselor", 1, counselors.getChildCount());
        View counselor = counselors.getChildAt(0);
        counselor.performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("13800000022", text(card, R.id.text_phone));
        assertTrue(Idle.until(() -> "王顾问".equals(text(card, R.id.text_name))));
        assertEquals("滨江王哥", text(card, R.id.text_note));
        assertEquals(View.VISIBLE, card.findViewById(R.id.relave_note).getVisibility());

        EditText note = (EditText) card.findViewById(R.id.text_note);
        note.setText("滨江王顾问");
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Idle.until(() -> "备注修改成功".equals(ShadowToast.getTextOfLatestToast())));

        card.findViewById(R.id.image_msg).performClick();
        assertFalse(popup.isShowing());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000022", chat.getStringExtra("userid"));

        // the note is kept: the card opened again shows it
        counselor.performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Idle.until(() -> "滨江王顾问".equals(text(again, R.id.text_note))));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
