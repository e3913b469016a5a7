/*
 * Drives image viewing, saving and sharing through real screens, and follows each screen to the
 * next one it starts. The open helper builds whatever activity was started, and row finds the
 * clickable view that carries a given text. The send helper taps that view and confirms the note
 * dialog. The first test shares a downloaded image to a friend and then to a searched circle. It
 * checks the result in the chat client's conversations. The second test fakes two received image
 * messages and opens the tapped one in the pager. The last two tests seed chats so that the friend
 * picker has rows to search.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.messagefriend.BigImageActivity;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.ImageFragment;
import com.dorsarex.sevendoor.messagefriend.ImageShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyFriendListActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 14: an image is viewed and saved, then shared through "my friends" to a friend picked
 * from the friend list (rows from the server), and through "my circles" (those I joined, v3/3401,
 * its search narrowing them by name) to a circle; a chat's
 * image, tapped in the chat, opens large on that one and is sent on to a friend. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    @Test
    public void anImageIsSavedAndSharedToAFriendAndACircle() {
        // The joined circles g303 and g304 are the ones the circle picker later lists as mine.
        BrokerMessageTest.login("13800001818");
        AppStart.joinCircle("g303");
        AppStart.joinCircle("g304");
        // Granting storage write up front lets the save run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image address comes from the configured host with its /api/ part swapped for
        // /files/, so the viewer downloads from the same server.
        String image = System.getProperty("sevendoor.host").replace("/api/", "/files/") + "ad_splash.png";
        final Activity viewer = Robolectric.buildActivity(ImageShareActivity.class,
                new Intent().putExtra("image_cover", image).putExtra("object_type", "home_Share")).setup().get();
        // Sharing needs the downloaded copy, held in the private field localFile, so the test
        // waits for it before tapping anything.
        assertTrue("a copy to share is kept", Idle.until(() -> ReflectionHelpers.getField(viewer, "localFile") != null));
        viewer.findViewById(R.id.iv_save).performClick();
        // Before any toast the text is null; String.valueOf turns it into "null", so startsWith
        // never throws while polling.
        assertTrue(Idle.until(() -> String.valueOf(ChatTest.toast()).startsWith("保存成功")));

        viewer.findViewById(R.id.iv_share).performClick();
        // The share popup offers a friend path (layout_friend) and a circle path (layout_group);
        // each leads through one or two screens before the picker.
        AppStart.popupView(R.id.layout_friend).performClick();
        Activity friends = open(viewer);
        friends.findViewById(R.id.linear_friend).performClick();
        final Activity list = open(friends);
        assertTrue("the friends' rows show", Idle.until(() -> ChatTest.texts(list).contains("李娜")));
        assertTrue(ChatTest.texts(list).contains("王磊"));
        // The note typed in the send dialog goes out with the image.
        send(row(list.getWindow().getDecorView(), "李娜"), "看看这套房");
        // A success toast alone is not enough: the picker must also close.
        assertTrue(Idle.until(() -> "分享成功".equals(ChatTest.toast()) && list.isFinishing()));
        // The share arrives as an image message, the first one in that friend's conversation.
        assertEquals(EMMessage.Type.IMAGE, EMClient.getInstance().chatManager()
                .getConversation("13800000202").getAllMessages().get(0).getType());

        viewer.findViewById(R.id.iv_share).performClick();
        AppStart.popupView(R.id.layout_group).performClick();
        final Activity circles = open(viewer);
        assertTrue("my circles show", Idle.until(() -> ChatTest.texts(circles).contains("北京租房同行群")));
        assertTrue(ChatTest.texts(circles).contains("海淀学区房圈"));
        assertFalse("not mine", ChatTest.texts(circles).contains("望京新房交流圈"));
        // The search input appears only after the search bar is tapped.
        circles.findViewById(R.id.relave_sreach).performClick();
        TextView search = circles.findViewById(R.id.search_et_input);
        search.setText("海淀");
        assertTrue("the search narrows", Idle.until(() -> !ChatTest.texts(circles).contains("北京租房同行群")));
        assertTrue(ChatTest.texts(circles).contains("海淀学区房圈"));
        search.setText("望京");
        // When no circle matches, a single 无搜索结果 row replaces the list.
        assertTrue("nothing matches", Idle.until(() -> ChatTest.texts(circles).contains("无搜索结果")));
        assertFalse(ChatTest.texts(circles).contains("海淀学区房圈"));
        // Typing a matching name again must bring the circle back, so the empty state does not
        // stick.
        search.setText("海淀");
        assertTrue(Idle.until(() -> ChatTest.texts(circles).contains("海淀学区房圈")));
        // An empty note still sends the image.
        send(row(circles.getWindow().getDecorView(), "海淀学区房圈"), "");
        // The circle's conversation exists only once the send is done, so the test waits before
        // reading its last message.
        assertTrue(Idle.until(() -> EMClient.getInstance().chatManager().getConversation("g303") != null));
        assertEquals(EMMessage.Type.IMAGE, EMClient.getInstance().chatManager().getConversation("g303").getLastMessage().getType());
    }

    @Test
    public void aChatImageOpensLargeAndGoesToAFriend() throws Exception {
        // Each message points at a real 40x30 PNG in the cache directory, so the chat can decode
        // and show it.
        final List<EMMessage> images = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png"}) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
            EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
            m.addBody(new EMImageMessageBody(f));
            m.setFrom("217");
            images.add(m);
        }
        // Receiving both messages at once makes them the conversation with 217, in the order a.png
        // then b.png.
        EMClient.getInstance().chatManager().receiveMessages(images);
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "217").putExtra("chatType", 1)).setup().get();
        List<View> bubbles = new ArrayList<>();
        // The list is refilled on each poll; it goes into the failure message to show what was
        // found.
        assertTrue(bubbles.toString(), Idle.until(() -> imageBubbles(chat.getWindow().getDecorView(), bubbles, false).size() == 2));
        // Index 1 is b.png, the second bubble, so the viewer must open on its second page.
        bubbles.get(1).performClick();
        Intent tapped = AppStart.nextStarted(chat);
        assertEquals(BigImageActivity.class.getName(), tapped.getComponent().getClassName());
        AppCompatActivity big = Robolectric.buildActivity(BigImageActivity.class, tapped).setup().get();
        final ViewPager pager = (ViewPager) big.findViewById(R.id.vp_pager);
        // The pager holds both chat images and starts on the tapped one, not on the first.
        assertTrue("opens on the tapped image", Idle.until(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1));
        for (Fragment page : big.getSupportFragmentManager().getFragments()) {
            // Only the page on screen has its menu visible in a ViewPager. A long press on that
            // page's image opens the popup with the send-to-friend action.
            if (page instanceof ImageFragment && page.isMenuVisible()) page.getView().findViewById(R.id.image_small).performLongClick();
        }
        AppStart.popupView(R.id.tv_send_to_friend).performClick();
        Intent share = AppStart.nextStarted(big);
        assertEquals(MyFriendListActivity.class.getName(), share.getComponent().getClassName());
        // The file passed on is the tapped image (b.png), not the first page's image.
        assertTrue(share.getStringExtra("file_path").endsWith("b.png"));
    }

    @Test
    public void theFriendsSearchAnswersEachNewPrefix() {
        final Activity friends = friendsChattedWith("13800000202", "13900000232");
        friends.findViewById(R.id.relave_sreach).performClick();
        TextView search = friends.findViewById(R.id.search_et_input);
        // Typing 138 first must hide the 139 friend, so the later check starts from a narrowed
        // list.
        search.setText("138");
        assertTrue(Idle.until(() -> !ChatTest.texts(friends).contains("13900000232")));
        search.setText("13");
        // Two prefixes typed back to back: the list must end on the answer for 139, not on a late
        // answer for 13.
        search.setText("139");
        assertTrue("the other one is found", Idle.until(() -> ChatTest.texts(friends).contains("13900000232")));
        assertFalse(ChatTest.texts(friends).contains("13800000202"));
    }

    @Test
    public void theFriendsSearchClearedShowsEveryFriendAgain() {
        final Activity friends = friendsChattedWith("13700000207", "13900000232");
        friends.findViewById(R.id.relave_sreach).performClick();
        ((TextView) friends.findViewById(R.id.search_et_input)).setText("137");
        assertTrue(Idle.until(() -> !ChatTest.texts(friends).contains("13900000232")));
        // Tapping the delete icon empties the search, and the full list must come back.
        AppStart.seen(friends.findViewById(R.id.search_iv_delete)).performClick();
        assertTrue("both friends again", Idle.until(() -> ChatTest.texts(friends).containsAll(Arrays.asList("13700000207", "13900000232"))));
    }

    /** The share's friend picker, after chats came from these friends. */
    private static Activity friendsChattedWith(String... friends) {
        final List<EMMessage> chats = new ArrayList<>();
        for (String from : friends) {
            EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            m.addBody(new EMTextMessageBody("你好"));
            m.setFrom(from);
            chats.add(m);
        }
        // The picker's friends come from these conversations, so each sender becomes a row.
        EMClient.getInstance().chatManager().receiveMessages(chats);
        // The shareNews type opens the picker for sharing to friends.
        return Robolectric.buildActivity(FriendShareActivity.class, new Intent().putExtra("shareType", "shareNews")).setup().get();
    }

    /** The bubbles (clickable parents) of the pictures shown in the chat's rows, in order. */
    private static List<View> imageBubbles(View v, List<View> out, boolean inRow) {
        // The call on the decor view is the one at the root, so each poll starts from an empty
        // list.
        if (v == v.getRootView()) out.clear();
        // A picture counts only inside a chat row, when it is shown and its parent takes clicks;
        // the parent is the bubble returned.
        if (inRow && v instanceof ImageView && v.isShown() && ((View) v.getParent()).hasOnClickListeners()) out.add((View) v.getParent());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // inRow turns true at an EaseChatRow and stays true for all its descendants, so nested
            // image views are still found.
            imageBubbles(((ViewGroup) v).getChildAt(i), out, inRow || v instanceof EaseChatRow);
        }
        return out;
    }

    /** The screen that the activity starts next. */
    private static Activity open(Activity from) {
        // peek leaves the intent queued for AppStart.nextStarted to take on the next line.
        assertTrue(Idle.until(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = AppStart.nextStarted(from);
        // The class is looked up by the intent's component name, so open builds whichever screen
        // was started.
        return Robolectric.buildActivity(AppStart.screenClass(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Taps the row, then in the send dialog types the note and taps send. */
    private static void send(View row, String note) {
        // A list item has no click listener of its own; its parent AdapterView takes the click at
        // the row's position instead.
        if (!row.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        } else {
            row.performClick();
        }
        // The note dialog opens asynchronously, so the test waits for its confirm button.
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.tv_queding) != null));
        ((TextView) AppStart.popupView(R.id.et_text)).setText(note);
        AppStart.popupView(R.id.tv_queding).performClick();
    }

    /** The clickable row (or list item) that shows the text. */
    private static View row(View v, String text) {
        // The whole text must match, and the view must be shown, so hidden copies of the same text
        // are skipped.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            View r = v;
            while (!r.hasOnClickListeners() && !(r.getParent() instanceof AdapterView)) r = (View) r.getParent();
            return r;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        // null means the text is nowhere in this subtree, so the caller's loop goes on to the next
        // child.
        return null;
    }
}
