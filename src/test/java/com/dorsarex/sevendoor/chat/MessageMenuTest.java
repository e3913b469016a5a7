/*
 * Drives a one-to-one chat screen under Robolectric: two texts are sent to user 204, then each of
 * the four menu actions is reached by long-pressing a bubble, building the menu screen the chat
 * started for a result, clicking one item and handing the menu's result code back to the chat. All
 * helpers read the shared chat field, so the test must set it before calling any of them. send
 * waits for a text to show, longPress climbs to the long-clickable bubble and builds the menu,
 * answer returns the result, and find searches the view tree depth-first. The checks read the
 * clipboard, the started forward screen, the recall notice and the stored conversation.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.chitchat.ContextMenuActivity;
import com.dorsarex.sevendoor.chitchat.ForwardMessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 3: a long press on a sent message opens its menu: copy, delete, forward and recall act on it. */
@RunWith(RobolectricTestRunner.class)
public class MessageMenuTest {
    /**
     * The chat screen under test; each helper reads it, so it is set at the start of the test.
     */
    private Activity chat;

    @Test
    public void copyDeleteForwardAndRecallASentMessage() {
        // chatType 1 with userid 204 opens a one-to-one chat, and the same id is used at the end
        // to read that conversation from EMClient.
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "204").putExtra("chatType", 1)).setup().get();
        send("三号楼还有房源");
        send("这句发错了");

        Activity menu = longPress("三号楼还有房源");
        // Recall (chehui) must be offered for a message that was just sent.
        assertTrue(menu.findViewById(R.id.chehui).isShown());
        // The request is peeked, not taken, so answer can hand this same intent to receiveResult
        // once the menu has finished.
        Intent asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        menu.findViewById(R.id.copy).performClick();
        answer(asked, menu);
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("三号楼还有房源", clip.getPrimaryClip().getItemAt(0).getText().toString());

        menu = longPress("三号楼还有房源");
        asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        menu.findViewById(R.id.forward).performClick();
        answer(asked, menu);
        // This takes the plain start the chat made after it handled the forward result, not the
        // menu request.
        Intent forward = shadowOf(chat).getNextStartedActivity();
        assertEquals(ForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
        Activity to = Robolectric.buildActivity(ForwardMessageActivity.class, forward).setup().get();
        // Polls until the forward screen's texts include both targets, circles and friends.
        assertTrue("circles and friends to forward to", Idle.until(() -> ChatTest.texts(to).containsAll(Arrays.asList("转发到圈子", "转发给好友"))));

        menu = longPress("这句发错了");
        asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        menu.findViewById(R.id.chehui).performClick();
        answer(asked, menu);
        String recalled = chat.getString(R.string.msg_recall_by_self);
        // The original text must be gone and the recall string must appear; toString on the
        // collection lets the notice be part of a longer line.
        assertTrue(Idle.until(() -> !ChatTest.texts(chat).contains("这句发错了") && ChatTest.texts(chat).toString().contains(recalled)));

        menu = longPress("三号楼还有房源");
        asked = shadowOf(chat).peekNextStartedActivityForResult().intent;
        menu.findViewById(R.id.delete).performClick();
        answer(asked, menu);
        assertTrue(Idle.until(() -> !ChatTest.texts(chat).contains("三号楼还有房源")));
        // Beyond the views, every stored message of conversation 204 is checked, and each body is
        // cast to a text body because only texts were sent here.
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation("204").getAllMessages()) {
            assertFalse("deleted from the conversation", "三号楼还有房源".equals(((EMTextMessageBody) m.getBody()).getMessage()));
        }
    }

    private void send(String text) {
        ChatTest.write(chat, text);
        // Returns only once the sent text shows in the chat, so the next long press can find its
        // bubble.
        assertTrue(Idle.until(() -> ChatTest.texts(chat).contains(text)));
    }

    /** Long-presses the message's bubble; opens the menu screen the chat started for it. */
    private Activity longPress(String text) {
        View v = find(chat.getWindow().getDecorView(), text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        // Peeked again, so the caller can still peek the same request as the one to answer.
        Intent next = shadowOf(chat).peekNextStartedActivityForResult().intent;
        assertEquals(ContextMenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContextMenuActivity.class, next).setup().get();
    }

    /** The menu closes and its result goes back to the chat. */
    private void answer(Intent asked, Activity menu) {
        // The clicked item must finish the menu before its result is handed back.
        assertTrue(menu.isFinishing());
        // Removes the pending request so the next longPress sees a fresh one.
        shadowOf(chat).getNextStartedActivityForResult();
        // Delivers the menu's result code, with no data, to the chat as the answer to the request
        // it made with asked.
        shadowOf(chat).receiveResult(asked, shadowOf(menu).getResultCode(), null);
        Idle.until(() -> true);
    }

    private static View find(View v, String text) {
        // A match needs an exact text match on a shown TextView, so hidden copies of the same text
        // are skipped.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first search in child order: the first shown match wins, and null comes
                // back when no view matches.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
