/*
 * Drives a single chat's settings screen for the contact 206, after a received message has created
 * that conversation. It checks that both switches survive a second launch. It checks that the
 * report dialog refuses to send until a type is chosen. It checks that creating a circle passes
 * the contact on, and that clearing deletes the conversation from the chat client.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.SingLeChatInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Job 4: a single chat's settings: mute and pin are kept, a report needs its type, clearing deletes
 * the conversation, a group is made from here. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatInfoTest {

    @Test
    public void muteAndPinAreKeptReportNeedsATypeAndClearDeletesTheChat() {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("资料发你了"));
        m.setFrom("206");
        // Without this received message there would be no conversation for 206, and the clear step
        // would have nothing to delete.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
        Intent intent = new Intent().putExtra("toChatUsername", "206").putExtra("msgsetting", "SingLeChatInfoActivity");

        Activity info = Robolectric.buildActivity(SingLeChatInfoActivity.class, intent).setup().get();
        // The mute switch starts on, so one tap on each row must turn it, and pin, off.
        assertTrue(((EaseSwitchButton) info.findViewById(R.id.switch_excuse)).isSwitchOpen());
        info.findViewById(R.id.rl_switch_excuse).performClick();
        info.findViewById(R.id.rl_switch_top).performClick();
        // A fresh instance with the same intent has no state of its own, so the switches it shows
        // come from what was stored.
        Activity again = Robolectric.buildActivity(SingLeChatInfoActivity.class, intent).setup().get();
        assertFalse("mute is kept", ((EaseSwitchButton) again.findViewById(R.id.switch_excuse)).isSwitchOpen());
        assertFalse("pin is kept", ((EaseSwitchButton) again.findViewById(R.id.switch_top)).isSwitchOpen());

        again.findViewById(R.id.text_jubao).performClick();
        Idle.until(() -> AppStart.popupView(R.id.jubao_queding) != null);
        // The result of the wait is not checked; a popup that never opened makes this line fail
        // instead.
        AppStart.popupView(R.id.jubao_queding).performClick();
        // Confirming before a type is chosen only shows a toast; the dialog stays open for the
        // next step.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        GridView reasons = (GridView) AppStart.popupView(R.id.jubao_pop_gridview);
        // Choosing the grid's first reason supplies the report type the confirm step asked for.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        // A condition that is already true makes Idle.until run the pending work once and return.
        Idle.until(() -> true); // the grid redraws with the reason marked
        AppStart.popupView(R.id.jubao_queding).performClick();
        assertTrue("the report is sent", Idle.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));

        again.findViewById(R.id.iv_creat_circe).performClick();
        // The circle screen gets the contact's name as its userPhone extra.
        assertEquals("206", shadowOf(again).getNextStartedActivity().getStringExtra("userPhone"));

        assertNotNull(EMClient.getInstance().chatManager().getConversation("206"));
        again.findViewById(R.id.clear_msg).performClick();
        Idle.until(() -> AppStart.popupView(R.id.tv_sure) != null);
        // The conversation is removed only after this second confirmation, not on the first tap.
        AppStart.popupView(R.id.tv_sure).performClick();
        assertNull("the conversation is cleared", EMClient.getInstance().chatManager().getConversation("206"));
    }
}
