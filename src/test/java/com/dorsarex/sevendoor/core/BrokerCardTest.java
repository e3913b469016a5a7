/*
 * Drives the counselor card popup end to end under Robolectric. One logged-in broker first accepts
 * the counselor's friend request in NewFriendActivity, then reaches the counselor's view through
 * the building search and taps it, and the test reads the latest popup's content view. The card's
 * phone, name, note and visibility flags are asserted, a note is saved through the editor's done
 * action, and the message icon must close the popup and start ChatActivity with the counselor's
 * id. Reopening the card checks that the note was kept, and a second login then sees the
 * non-friend layout of the same card.
 */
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
import com.dorsarex.sevendoor.messagefriend.NewFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a building's counselor card (PopHouseBroker), opened from the counselor a building's row
 * lists, found by the home's search: the server's name of that counselor (3363); a friend (his
 * request accepted) edits the note (3313), kept, then chats; another broker is offered 加好友 and no
 * note field. */
@RunWith(RobolectricTestRunner.class)
public class BrokerCardTest {

    @Test
    public void cardShowsTheCounselorEditsTheNoteAndOpensTheChat() {
        Activity main = AppStart.loggedIn("13800016262");
        // The request has to be accepted before the card opens, because the card's assertions
        // below expect the friend layout: a note row shown and the add-friend link hidden.
        Activity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        View rows = requests.findViewById(R.id.lv_list);
        // Waits until the list has bound a row whose name starts with the counselor's, so the
        // status tap below lands on his request rather than on an empty or unrelated row.
        assertTrue("his request first", Idle.until(() -> rows.findViewById(R.id.tv_name) != null && text(rows, R.id.tv_name).startsWith("王顾问")));
        rows.findViewById(R.id.tv_status).performClick();
        assertTrue("accepted", Idle.until(() -> "已添加".equals(text(rows, R.id.tv_status))));

        View counselor = counselor(main);
        counselor.performClick();

        // getLatestPopupWindow returns the most recent popup the application shadow recorded, so
        // it must be read right after the click, before anything else opens a popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("13800000022", text(card, R.id.text_phone));
        // The phone is checked at once but the name only after polling, so the name reaches the
        // card later than the phone.
        assertTrue(Idle.until(() -> "王顾问".equals(text(card, R.id.text_name))));
        assertEquals("", text(card, R.id.text_note));
        assertEquals(View.VISIBLE, card.findViewById(R.id.relave_note).getVisibility());
        // INVISIBLE rather than GONE, so the hidden link still keeps its place in the layout.
        assertEquals("a friend", View.INVISIBLE, card.findViewById(R.id.text_addfriend).getVisibility());

        EditText note = (EditText) card.findViewById(R.id.text_note);
        note.setText("滨江王顾问");
        // Calling onEditorAction with IME_ACTION_DONE plays the keyboard's done key; the save is
        // confirmed only through the toast text.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Idle.until(() -> "备注修改成功".equals(ShadowToast.getTextOfLatestToast())));

        card.findViewById(R.id.image_msg).performClick();
        assertFalse(popup.isShowing());
        // The chat intent is read from the activity the counselor's row belongs to, the search
        // screen built in counselor(), because that activity is the one that starts it.
        Intent chat = shadowOf((Activity) counselor.getContext()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000022", chat.getStringExtra("userid"));

        // the note is kept: the card opened again shows it
        counselor.performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The latest popup is fetched again instead of reusing card, so the check reads the note
        // that the reopened card loads.
        assertTrue(Idle.until(() -> "滨江王顾问".equals(text(again, R.id.text_note))));

        // another broker: not the counselor's friend, offered 加好友
        counselor(AppStart.loggedIn("13766662626")).performClick();
        View his = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Idle.until(() -> "王顾问".equals(text(his, R.id.text_name))));
        assertEquals(View.VISIBLE, his.findViewById(R.id.text_addfriend).getVisibility());
        assertEquals(View.INVISIBLE, his.findViewById(R.id.relave_note).getVisibility());
        // isShown checks the field and all of its ancestors, so this holds whether the field
        // itself or a parent row is hidden.
        assertFalse("no note field for a non-friend", his.findViewById(R.id.text_note).isShown());
    }

    /** The counselor that 星河湾's row lists, found by the home's search. */
    private static View counselor(Activity main) {
        // Tapping the home's search box starts the search screen; the intent main started is
        // passed on, so the screen is built as that tap launched it.
        main.findViewById(R.id.text_Search).performClick();
        FloorSeacrchActivity activity = Robolectric.buildActivity(FloorSeacrchActivity.class, AppStart.nextStarted(main)).setup().get();
        ((EditText) activity.findViewById(R.id.search_et_input)).setText("星河");
        ListView results = (ListView) activity.findViewById(R.id.main_lv_search_results);
        // Exactly one result is expected for the term, so child 0 below is that building's row.
        assertTrue(Idle.until(() -> results.getChildCount() == 1));
        // The row's listview_user holds a container at child 0 whose children are the counselor
        // views; a layout change there breaks these casts.
        ViewGroup counselors = (ViewGroup) ((ViewGroup) results.getChildAt(0).findViewById(R.id.listview_user)).getChildAt(0);
        assertEquals("the building lists its counselor", 1, counselors.getChildCount());
        return counselors.getChildAt(0);
    }

    /**
     * Throws ClassCastException if the id finds a view that is not a TextView, and
     * NullPointerException if it finds nothing.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
