package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** Job 2: a one-to-one chat: a typed text is sent, stored and shown; a reply arriving shows too. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sentAndReceivedTextsShowInTheChat() {
        Intent intent = new Intent().putExtra("userid", "202").putExtra("chatType", 1);
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Idle.until(() -> chat.findViewById(R.id.input_menu) != null);
        EaseChatInputMenu input = (EaseChatInputMenu) chat.findViewById(R.id.input_menu);
        input.getPrimaryMenu().getEditText().setText("明天上午十点到售楼处");
        button(input, "发送").performClick();
        assertTrue("the sent text shows", Idle.until(() -> texts(chat).contains("明天上午十点到售楼处")));
        assertEquals("明天上午十点到售楼处", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("202").getLastMessage().getBody()).getMessage());
        assertEquals("", input.getPrimaryMenu().getEditText().getText().toString());

        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.addBody(new EMTextMessageBody("好的，不见不散"));
        reply.setFrom("202");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(reply));
        assertTrue("the reply shows", Idle.until(() -> texts(chat).contains("好的，不见不散")));
    }

    static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The text of the toast shown last (ToastUtils re-uses one toast and changes its text). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        Object text = t == null ? null : ReflectionHelpers.getField(t, "mText");
        return text != null ? text.toString() : ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(Activity a) {
        return AppStart.visibleTexts(a.getWindow().getDecorView());
    }
}
