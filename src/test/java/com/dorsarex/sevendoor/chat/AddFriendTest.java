/*
 * Drives the add-friend screens under Robolectric against the server that the test run starts.
 * Each test builds its screens itself and gives a later screen the intent that an earlier one
 * queued, read with getNextStartedActivity or AppStart.nextStarted. Server answers are waited for
 * with Idle.until. Text lookups go through ChatTest's helpers and through inRow, which ties a
 * button to the name in its list row. Steps within a test act on server state that earlier steps
 * changed, such as a request accepted or deleted, and brokers logged in through BrokerMessageTest
 * decide whose lists are read.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.messagefriend.AddBrokerActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;
import com.dorsarex.sevendoor.messagefriend.NewFriendActivity;
import com.dorsarex.sevendoor.messagefriend.SreachActivity;
import com.dorsarex.sevendoor.messagefriend.TongXunLuActivity;
import com.dorsarex.sevendoor.myself.ContactSelectTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 10: adding a friend by invite code: an unknown code finds nobody; a known one shows the
 * broker, whose request with a verify note is sent and then waits for verification. A request to me
 * is accepted: the new friend is found by name (mine, not another broker's); a friend deleted goes; a request deleted goes
 * (from mine: another broker's requests are still to accept). In
 * the phone's contacts (通讯录好友) the new friend is added and the deleted one is to invite. Two
 * brokers of the run: one found by the code his 添加经纪人 shows is asked, accepts in his 新的朋友
 * (the request his alone), and each has the other in his 好友. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @Test
    public void aBrokerFoundByInviteCodeIsAskedWithANote() {
        final Activity add = Robolectric.buildActivity(AddBrokerActivity.class).setup().get();
        TextView key = (TextView) add.findViewById(R.id.et_key);
        key.setText("999999");
        // The search runs through the action key the field's layout declares, as a keyboard would
        // send it, not through a search button.
        AppStart.pressKeyboardAction(key);
        assertTrue(Idle.until(() -> "该用户不存在".equals(ChatTest.toast())));

        key.setText("100301");
        AppStart.pressKeyboardAction(key);
        assertTrue(Idle.until(() -> ChatTest.texts(add).contains("赵敏") && ChatTest.texts(add).contains("添加")));
        // The found list must hold only the owner of code 100301.
        assertTrue(!ChatTest.texts(add).contains("周杰"));
        add.findViewById(R.id.tv_status).performClick();
        // getNextStartedActivity removes the intent from the queue; asked is used both to build
        // the verify screen and to route its result back.
        Intent asked = shadowOf(add).getNextStartedActivity();
        assertEquals(AddVerifyActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("13800000301", asked.getStringExtra("phone"));

        final Activity verify = Robolectric.buildActivity(AddVerifyActivity.class, asked).setup().get();
        TextView box = (TextView) verify.findViewById(R.id.et_text);
        box.requestFocus(); // the greeting fills the box
        box.setText("我是七号楼的经纪人小张");
        // Losing focus and gaining it again must not refill the box with the greeting over the
        // typed note.
        box.clearFocus();
        box.requestFocus();
        assertEquals("the note typed stays when its box is focused again", "我是七号楼的经纪人小张", box.getText().toString());
        verify.findViewById(R.id.text_right).performClick();
        assertTrue("the request is sent", Idle.until(verify::isFinishing));
        assertEquals(10001, shadowOf(verify).getResultCode());
        // The separately built verify screen's result code 10001 and intent are handed to add by
        // hand through receiveResult, keyed by the asked intent, standing in for onActivityResult.
        shadowOf(add).receiveResult(asked, 10001, shadowOf(verify).getResultIntent());
        assertTrue(Idle.until(() -> ChatTest.texts(add).contains("等待验证")));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: all requests in view
    public void anAcceptedRequestIsAFriendFoundAndDeleted() {
        BrokerMessageTest.login("13800001919"); // the broker whose messages tab follows
        final Activity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        // The list fills from a server answer, so the row is waited for, then looked up again
        // because the lambda's result is not kept.
        assertTrue(Idle.until(() -> inRow(requests.getWindow().getDecorView(), "陈静", "同意") != null));
        View agree = inRow(requests.getWindow().getDecorView(), "陈静", "同意");
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertTrue("accepted", Idle.until(() -> inRow(requests.getWindow().getDecorView(), "陈静", "已添加") != null));
        // 黄涛's 同意 button only locates his row: climbing to the direct child of the AdapterView
        // gives the list item that takes the long press.
        View request = inRow(requests.getWindow().getDecorView(), "黄涛", "同意");
        while (!(request.getParent() instanceof AdapterView)) request = (View) request.getParent();
        request.performLongClick();
        // button1 is the confirm dialog's positive button; popupView searches only showing windows
        // other than the activities' own.
        assertTrue(Idle.until(() -> AppStart.popupView(android.R.id.button1) != null));
        AppStart.popupView(android.R.id.button1).performClick();
        assertTrue("a deleted request goes", Idle.until(() -> !ChatTest.texts(requests).contains("黄涛")));

        final Activity main = BrokerMessageTest.openMessagesTab();
        View find = main.findViewById(R.id.ll_sreach);
        assertTrue(find.isShown());
        find.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("the messages tab's search opens the friend search", SreachActivity.class.getName(), opened.getComponent().getClassName());
        final Activity search = Robolectric.buildActivity(SreachActivity.class, opened).setup().get();
        TextView input = (TextView) search.findViewById(R.id.search_et_input);
        input.setText("陈静");
        AppStart.pressKeyboardAction(input);
        assertTrue("the new friend is found", Idle.until(() -> ChatTest.texts(search).contains("陈静")));
        assertFalse("no empty-search note", search.findViewById(R.id.message_info).isShown());
        View found = ChatTest.view(search.findViewById(R.id.lv_result), "陈静");
        while (!(found.getParent() instanceof AdapterView)) found = (View) found.getParent();
        // performClick answers true only if the row view itself has a click listener, so a tap
        // that the row ignores fails here.
        assertTrue("the row takes the tap", found.performClick());
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals("tapping the row opens the chat", ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the friend's phone, the same number given to 陈静 in the contacts
        // provider below.
        assertEquals("13800000232", chat.getStringExtra("userid"));

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(Idle.until(() -> ChatTest.texts(main).contains("陈静") && ChatTest.texts(main).contains("李娜")));
        View row = ChatTest.view(main.getWindow().getDecorView(), "李娜");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        assertTrue(Idle.until(() -> AppStart.popupView(android.R.id.button1) != null));
        AppStart.popupView(android.R.id.button1).performClick();
        // 陈静 must remain, so only the friend that was long-pressed is removed.
        assertTrue("deleted, the friend is gone", Idle.until(() -> !ChatTest.texts(main).contains("李娜") && ChatTest.texts(main).contains("陈静")));

        // the phone's contacts: the friend deleted is to invite again, the new one is added
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // 陈静's number is written with spaces, yet her row must still show 已添加 against the friend
        // 13800000232.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY,
                new ContactSelectTest.Contacts(new Object[]{"李娜", "13800000202"}, new Object[]{"陈静", "138 0000 0232"}));
        AppStart.tappable(ChatTest.view(main.getWindow().getDecorView(), "通讯录好友")).performClick();
        Activity contacts = Robolectric.buildActivity(TongXunLuActivity.class, AppStart.nextStarted(main)).setup().get();
        assertTrue(Idle.until(() -> inRow(contacts.getWindow().getDecorView(), "陈静", "已添加") != null));
        AppStart.tappable(ChatTest.view(contacts.getWindow().getDecorView(), "李娜")).performClick();
        // 李娜 was deleted, so she is not added; tapping her selects her for inviting, which raises
        // the count to 1.
        assertEquals("邀请(1)", ((TextView) contacts.findViewById(R.id.tv_invite)).getText().toString());

        // another broker's friends are the records' alone, the one I deleted too: not the one I accepted
        final Activity other = BrokerMessageTest.openMessagesTab("13766660271");
        ((ViewPager) other.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The other broker still has 李娜 and lacks 陈静, so accepting and deleting changed only the
        // first broker's friends.
        assertTrue(Idle.until(() -> ChatTest.texts(other).contains("王磊") && ChatTest.texts(other).contains("李娜") && !ChatTest.texts(other).contains("陈静")));
        // Built after the other broker's tab opened, so it lists his requests, which still hold 陈静
        // to accept and 黄涛.
        final Activity his = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        assertTrue("his requests", Idle.until(() -> inRow(his.getWindow().getDecorView(), "陈静", "同意") != null && ChatTest.texts(his).contains("黄涛")));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: all requests in view
    public void brokersOfTheRunBecomeFriendsByInviteCode() {
        final Activity mine = friendsTab("13766658801");
        final Activity code = Robolectric.buildActivity(AddBrokerActivity.class, opened(mine, "添加经纪人")).setup().get();
        TextView shown = (TextView) code.findViewById(R.id.tv_invite_code);
        // The code comes from the server; the pattern requires the label followed by SD and
        // digits, so the substring below is the code alone (for example 我的邀请码：SD123 gives SD123).
        assertTrue(Idle.until(() -> shown.getText().toString().matches("我的邀请码：SD\\d+")));
        String myCode = shown.getText().toString().substring("我的邀请码：".length());

        final Activity his = friendsTab("13766658802");
        final Activity add = Robolectric.buildActivity(AddBrokerActivity.class, opened(his, "添加经纪人")).setup().get();
        TextView key = (TextView) add.findViewById(R.id.et_key);
        assertEquals("the field says what to type", "请输入对方的邀请码", String.valueOf(key.getHint()));
        // The clear icon stays hidden while the field is empty.
        assertFalse("nothing to clear yet", add.findViewById(R.id.search_iv_delete).isShown());
        key.setText(myCode);
        AppStart.pressKeyboardAction(key);
        assertTrue("a broker of the run is found by his code", Idle.until(() -> inRow(add.getWindow().getDecorView(), "经纪人", "添加") != null));
        inRow(add.getWindow().getDecorView(), "经纪人", "添加").performClick();
        Intent asked = shadowOf(add).getNextStartedActivity();
        // The request goes to the first broker's phone, which shows that his code found him.
        assertEquals("13766658801", asked.getStringExtra("phone"));
        final Activity verify = Robolectric.buildActivity(AddVerifyActivity.class, asked).setup().get();
        ((TextView) verify.findViewById(R.id.et_text)).setText("我是南门店的小周");
        verify.findViewById(R.id.text_right).performClick();
        assertTrue("the request is sent", Idle.until(verify::isFinishing));

        final Activity again = friendsTab("13766658801");
        final Activity requests = Robolectric.buildActivity(NewFriendActivity.class, opened(again, "新的朋友")).setup().get();
        assertTrue("his request, with its note, is mine to accept", Idle.until(() -> inRow(requests.getWindow().getDecorView(), "经纪人", "同意") != null
                && ChatTest.texts(requests).contains("我是南门店的小周")));
        inRow(requests.getWindow().getDecorView(), "经纪人", "同意").performClick();
        assertTrue("accepted", Idle.until(() -> inRow(requests.getWindow().getDecorView(), "经纪人", "已添加") != null));
        // Tapping his row opens a chat whose userid extra is his phone.
        assertEquals("my new friend is he", "13766658802", friendChat(again).getStringExtra("userid"));
        final Activity hisTab = friendsTab("13766658802");
        assertEquals("and he has me", "13766658801", friendChat(hisTab).getStringExtra("userid"));
        final Activity hisRequests = Robolectric.buildActivity(NewFriendActivity.class, opened(hisTab, "新的朋友")).setup().get();
        // 王顾问 being present shows the list has loaded, so the missing note means the request is
        // not listed for its sender, not that the list is empty.
        assertTrue("his request is not his to accept", Idle.until(() -> ChatTest.texts(hisRequests).contains("王顾问") && !ChatTest.texts(hisRequests).contains("我是南门店的小周")));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: all friends in view
    public void aFriendHeldDownAndLetGoIsOnlyAskedToBeDeleted() {
        final Activity main = friendsTab("13766660951");
        View row = ChatTest.view(main.getWindow().getDecorView(), "王磊");
        while (!row.isLongClickable()) row = (View) row.getParent();
        int x = row.getWidth() - 5, y = row.getHeight() / 2; // beside the name, off the avatar
        // The down event, then the looper run past tap timeout plus long-press timeout so the
        // long-press callback fires, then the up event at the same point.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Idle.until(() -> AppStart.popupView(android.R.id.button2) != null));
        // The lift after the long press must not also count as a tap that opens the chat.
        assertNull("no chat opens behind the question", shadowOf(main).getNextStartedActivity());
    }

    /** The messages tab of a broker logged in, its 好友 page shown. */
    private static Activity friendsTab(String phone) {
        Activity main = BrokerMessageTest.openMessagesTab(phone);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // 王磊 appears in the 好友 of every broker these tests open this way, so his name signals that
        // the list has loaded.
        assertTrue(Idle.until(() -> ChatTest.texts(main).contains("王磊")));
        return main;
    }

    /** The screen that a tap on the shown text opens. */
    private static Intent opened(Activity from, String text) {
        // tappable climbs from the text to the nearest ancestor with a click listener; nextStarted
        // grants any permission request on the way.
        AppStart.tappable(ChatTest.view(from.getWindow().getDecorView(), text)).performClick();
        return AppStart.nextStarted(from);
    }

    /** The chat that a tap on the friend named 经纪人 (a new broker's name) opens. */
    private static Intent friendChat(Activity main) {
        // The new friend's row arrives from the server, so it is waited for before opened looks it
        // up.
        assertTrue("he is in the 好友", Idle.until(() -> ChatTest.view(main.getWindow().getDecorView(), "经纪人") != null));
        return opened(main, "经纪人");
    }

    /** The shown view with that text in the list row whose name starts with the given one. */
    private static View inRow(View v, String name, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.findViewById(R.id.tv_name) == null && row.findViewById(R.id.tv_lv_item_name) == null) row = (View) row.getParent();
            TextView shown = (TextView) (row.findViewById(R.id.tv_name) != null ? row.findViewById(R.id.tv_name) : row.findViewById(R.id.tv_lv_item_name));
            // A match in another person's row gives null, so the search goes on; for example, name
            // 陈静 with text 同意 skips the 同意 in 黄涛's row.
            return shown.getText().toString().startsWith(name) ? v : null;
        }
        // Searches depth first in child order, so the first matching row in layout order is
        // returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = inRow(((ViewGroup) v).getChildAt(i), name, text);
            if (f != null) return f;
        }
        return null;
    }
}
