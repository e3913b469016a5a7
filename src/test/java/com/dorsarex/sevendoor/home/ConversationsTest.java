/*
 * Exercises the conversation list under Robolectric. Received text messages are pushed into the
 * chat client, EaseMessageFragment is hosted in a bare AppCompatActivity, and rows are tapped to
 * see which screen each conversation starts. The messages are delivered before the fragment is
 * added, and the rows are checked right after commitNow with no waiting. The message helper builds
 * each received message. The position helper turns a row's text into the index passed to
 * performItemClick with that row's view.
 */
package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.home.activity.TakeMoneyActivity;
import com.dorsarex.sevendoor.home.fragment.EaseMessageFragment;
import com.dorsarex.sevendoor.messagefriend.CommentsListActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 12: the conversation list (EaseMessageFragment, as the messages tab hosts it): a reserved
 * conversation ("small_msg", the coin box) opens its own screen and is marked read; a broker's
 * conversation opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    @Test
    public void reservedAndPlainConversations() {
        // Two senders, the reserved one at time 1000 and a plain user at 2000, both delivered in
        // one call.
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(
                message("small_msg", "您有一笔佣金到账", 1000L), message("u2001", "周末一起去看翠湖花园吗", 2000L)));
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view, and R.id.list
        // within it, exist for the next line.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EaseMessageFragment()).commitNow();
        ListView list = (ListView) tab.findViewById(R.id.list);
        assertTrue(Ui.listShows(list, "您有一笔佣金到账"));
        assertTrue(Ui.listShows(list, "周末一起去看翠湖花园吗"));

        // The row is found by its text, and its index comes from position over the same Ui.rows
        // list.
        list.performItemClick(Ui.row(list, "您有一笔佣金到账"), position(list, "您有一笔佣金到账"), 0);
        Ui.started(tab, TakeMoneyActivity.class);
        // Opening the reserved conversation must leave its unread count at zero, though its one
        // message arrived unread.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("small_msg").getUnreadMsgCount());

        list.performItemClick(Ui.row(list, "周末一起去看翠湖花园吗"), position(list, "周末一起去看翠湖花园吗"), 0);
        // For a plain conversation the started chat carries the sender id under "userid".
        assertEquals("u2001", Ui.started(tab, ChatActivity.class).getStringExtra("userid"));
    }

    /**
     * A "comment" conversation whose message carries a system_title of 点赞 but no post: it leads to
     * the news list, and tapping the like there starts nothing.
     */
    @Test
    public void aLikeNamingNoPostStaysOnTheNews() {
        EMMessage like = message("comment", "赞了你", 1000L);
        // The system_title attribute is the text the news list is expected to show for this entry.
        like.setAttribute("system_title", "点赞");
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(like));
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EaseMessageFragment()).commitNow();
        ListView list = (ListView) tab.findViewById(R.id.list);
        assertTrue(Ui.listShows(list, "赞了你"));
        list.performItemClick(Ui.row(list, "赞了你"), position(list, "赞了你"), 0);
        // The intent the tab started CommentsListActivity with is fed to a real built activity, so
        // its own list can be checked.
        AppCompatActivity news = Robolectric.buildActivity(CommentsListActivity.class, Ui.started(tab, CommentsListActivity.class)).setup().get();
        ListView likes = (ListView) news.findViewById(R.id.lv_list);
        assertTrue(Ui.listShows(likes, "点赞"));
        likes.performItemClick(Ui.row(likes, "点赞"), position(likes, "点赞"), 0);
        // getNextStartedActivity is null only if the tap started no activity at all.
        assertNull("no post to open", shadowOf(news).getNextStartedActivity());
    }

    /**
     * Builds a received TXT message with one text body, a sender id and a timestamp in
     * milliseconds.
     */
    private static EMMessage message(String from, String text, long time) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(text));
        m.setFrom(from);
        m.setMsgTime(time);
        return m;
    }

    /**
     * Returns the index of the first row whose texts contain the text, or -1 if none does. For
     * example, a match in the second row gives 1.
     */
    private static int position(ListView list, String text) {
        java.util.List<android.view.View> rows = Ui.rows(list);
        for (int i = 0; i < rows.size(); i++) if (Ui.rowTexts(rows.get(i)).contains(text)) return i;
        return -1;
    }
}
