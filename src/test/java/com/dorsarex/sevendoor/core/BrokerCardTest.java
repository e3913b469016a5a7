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
 * server's name and note (3363), the note edited (3313), then chat with the counselor. */
@RunWith(RobolectricTestRunner.class)
public class BrokerCardTest {

    @Test
    public void cardShowsTheCounselorEditsTheNoteAndOpensTheChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View list = new View(activity);
        activity.setContentView(list);
        LoupanResponse.DataBean.ListBean.CounselorListBean counselor = new Gson().fromJson(
                "{\"broker_uid\":\"21\",\"broker_mobile\":\"13800000021\",\"favicon\":\"\",\"level\":\"3\"}",
                LoupanResponse.DataBean.ListBean.CounselorListBean.class);
        new PopHouseBroker(activity, 501, 0, counselor, "望京新城").show(list);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("13800000021", text(card, R.id.text_phone));
        assertTrue(Idle.until(() -> "李顾问".equals(text(card, R.id.text_name))));
        assertEquals("望京李姐", text(card, R.id.text_note));
        assertEquals(View.VISIBLE, card.findViewById(R.id.relave_note).getVisibility());

        EditText note = (EditText) card.findViewById(R.id.text_note);
        note.setText("望京李顾问");
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Idle.until(() -> "备注修改成功".equals(ShadowToast.getTextOfLatestToast())));

        card.findViewById(R.id.image_msg).performClick();
        assertFalse(popup.isShowing());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000021", chat.getStringExtra("userid"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
