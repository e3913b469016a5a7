package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.houses.LoupanResponse;
import com.dorsarex.sevendoor.popupwindow.PopHouseBroker;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a building's counselor card (PopHouseBroker, as the building list opens it): the
 * server's name and note of that counselor (3363), the note edited (3313) and kept, then chat. */
@RunWith(RobolectricTestRunner.class)
public class BrokerCardTest {

    @Test
    public void cardShowsTheCounselorEditsTheNoteAndOpensTheChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View list = new View(activity);
        activity.setContentView(list);
        LoupanResponse.DataBean.ListBean.CounselorListBean counselor = new Gson().fromJson(
                "{\"broker_uid\":\"22\",\"broker_mobile\":\"13800000022\",\"favicon\":\"\",\"level\":\"3\"}",
                LoupanResponse.DataBean.ListBean.CounselorListBean.class);
        new PopHouseBroker(activity, 501, 0, counselor, "滨江花园").show(list);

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
        new PopHouseBroker(activity, 501, 0, counselor, "滨江花园").show(list);
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Idle.until(() -> "滨江王顾问".equals(text(again, R.id.text_note))));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
