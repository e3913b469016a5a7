/*
 * Drives ChatActivity after a login through BrokerMessageTest.login, feeds incoming messages
 * straight into the chat client's receiveMessages, and checks what the window shows or which
 * screen a tap starts. The helpers search the view tree depth-first and return the first match in
 * child order: view finds a shown TextView with exactly the given text, button finds a Button by
 * its label, and avatar finds a shown ImageView that has a click listener. A message's row is
 * reached by climbing parents from its text up to the EaseChatRow. Started screens are read back
 * through opened, which waits until AppStart.nextStarted returns an intent. texts, view and toast
 * are also used by BrokerProfileTest and CompanyInvitationTest.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewActivityInfoDataActivity;
import com.dorsarex.sevendoor.group.activity.MyGroupInfoActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 2: a one-to-one chat: a typed text is sent, stored and shown; a reply arriving shows too;
 * each row shows an avatar; an event notice and a circle share open the event and the circle; a broker's avatar opens his page. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sentAndReceivedTextsShowInTheChat() {
        BrokerMessageTest.login("13766664107");
        Intent intent = new Intent().putExtra("userid", "202").putExtra("chatType", 1);
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The input menu is looked for only once it exists, since write casts and uses it straight
        // away.
        Idle.until(() -> chat.findViewById(R.id.input_menu) != null);
        write(chat, "明天上午十点到售楼处");
        assertTrue("the sent text shows", Idle.until(() -> texts(chat).contains("明天上午十点到售楼处")));
        // Checks that the text was stored as the last message of conversation "202", not only
        // drawn on screen.
        assertEquals("明天上午十点到售楼处", ((EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("202").getLastMessage().getBody()).getMessage());
        // After a send the input field must be empty.
        assertEquals("", ((EaseChatInputMenu) chat.findViewById(R.id.input_menu)).getPrimaryMenu().getEditText().getText().toString());

        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.addBody(new EMTextMessageBody("好的，不见不散"));
        reply.setFrom("202");
        // The reply enters through receiveMessages, the same path the chat client uses for
        // incoming messages.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(reply));
        assertTrue("the reply shows", Idle.until(() -> texts(chat).contains("好的，不见不散")));
        // drawn needs a drawable with a positive intrinsic width, so a missing picture or one with
        // no size fails the check.
        assertTrue("each row's avatar draws", Idle.until(() -> drawn(chat, "明天上午十点到售楼处") && drawn(chat, "好的，不见不散")));
    }

    @Test
    public void anEventNoticeAndACircleShareOpenWhatTheyTellOf() {
        BrokerMessageTest.login("13766663322");
        // The circle is joined first, so the share is expected to open the joined circle's info
        // screen.
        AppStart.joinCircle("g304");
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.addBody(new EMTextMessageBody("楼盘开放日开始报名"));
        notice.setFrom("admin");
        // These three attributes mark the text as a system notice of type "activity" for id "34",
        // and the tap must open FindNewActivityInfoDataActivity with id "34".
        notice.setAttribute("sd_chat_type", "sd_chat_type_system");
        notice.setAttribute("system_type", "activity");
        notice.setAttribute("system_id", "34");
        EMMessage share = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        share.addBody(new EMTextMessageBody("[分享]"));
        share.setFrom("219");
        share.setAttribute("type", "share");
        // group_id is sent as the string "304", yet the started intent must carry it as the int
        // 304 under circle_id.
        share.setAttribute("group_id", "304");
        share.setAttribute("title", "北京租房同行群");
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(notice, share));

        // Each sender's chat is opened on its own and the row showing the given text is tapped.
        Activity admin = open("admin", "楼盘开放日开始报名");
        Intent next = opened(admin);
        assertEquals(FindNewActivityInfoDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("34", next.getStringExtra("id"));
        Activity circle = open("219", "北京租房同行群");
        next = opened(circle);
        assertEquals("a circle I joined", MyGroupInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(304, next.getIntExtra("circle_id", 0));
    }

    @Test
    public void aRunBrokersAvatarInTheChatOpensHisPage() {
        BrokerMessageTest.login("13766663223");
        // The uid saved by the first broker's login is read before the second login.
        String his = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "broker_uid");
        BrokerMessageTest.login("13766662223");
        // The chat's userid and the message's sender are the first broker's phone, not his uid.
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "13766663223").putExtra("chatType", 1)).setup().get();
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.addBody(new EMTextMessageBody("你好，我是新来的"));
        hello.setFrom("13766663223");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(hello));
        assertTrue(Idle.until(() -> texts(chat).contains("你好，我是新来的")));
        View row = view(chat.getWindow().getDecorView(), "你好，我是新来的");
        while (!(row instanceof EaseChatRow)) row = (View) row.getParent();
        avatar(row).performClick();
        Intent page = opened(chat);
        assertEquals(BrokerDetialActivity.class.getName(), page.getComponent().getClassName());
        // The profile must carry the uid saved at the first login, not the phone the chat was
        // opened with.
        assertEquals(his, page.getStringExtra("broker_uid"));
    }

    /** The avatar in a message's row: the picture in it that takes a tap. */
    private static View avatar(View v) {
        // Returns null when the subtree holds no match; drawn would then fail with a
        // NullPointerException.
        if (v instanceof ImageView && v.isShown() && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = avatar(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** Whether the avatar of the row that shows the text has a picture to draw. */
    private static boolean drawn(Activity chat, String text) {
        View row = view(chat.getWindow().getDecorView(), text);
        while (!(row instanceof EaseChatRow)) row = (View) row.getParent();
        Drawable d = ((ImageView) avatar(row)).getDrawable();
        // For example, a drawable with an intrinsic width of -1 or 0 counts as not drawn.
        return d != null && d.getIntrinsicWidth() > 0;
    }

    /** Opens the chat with that user and taps the row that shows the text. */
    private static Activity open(String user, String text) {
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", user).putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> texts(chat).contains(text)));
        // The click goes to the view that AppStart.tappable returns for the found text.
        View v = AppStart.tappable(view(chat.getWindow().getDecorView(), text));
        // performClick would act on a hidden or disabled view too, so both are checked first.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        return chat;
    }

    private static Intent opened(Activity from) {
        // The one-element array lets the lambda keep the intent it found; the wait ends on the
        // first non-null one.
        final Intent[] next = new Intent[1];
        assertTrue(Idle.until(() -> (next[0] = AppStart.nextStarted(from)) != null));
        return next[0];
    }

    static View view(View v, String text) {
        // contentEquals compares by characters, so styled text still matches; only shown views
        // count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = view(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Types the text in the chat's input and taps its shown 发送. */
    public static void write(Activity chat, String text) {
        EaseChatInputMenu input = (EaseChatInputMenu) chat.findViewById(R.id.input_menu);
        input.getPrimaryMenu().getEditText().setText(text);
        // button returns null when no 发送 button exists; the result is passed to AppStart.seen
        // before the tap.
        AppStart.seen(button(input, "发送")).performClick();
    }

    static Button button(View v, String text) {
        // Unlike view, this search does not check whether the button is shown.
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
        // The text field is read from the toast by reflection, because a re-used toast keeps its
        // first text in the shadow.
        Object text = t == null ? null : ReflectionHelpers.getField(t, "mText");
        // Falls back to the shadow's text when there is no toast or the field is null; the result
        // may still be null.
        return text != null ? text.toString() : ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(Activity a) {
        return AppStart.visibleTexts(a.getWindow().getDecorView());
    }
}
