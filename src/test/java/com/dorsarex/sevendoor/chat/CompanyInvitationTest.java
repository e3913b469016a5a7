/*
 * Company invitations are built by invitation, fed into the chat client, and answered from their
 * rows in ChatActivity. row finds the message's accept or refuse controls among the window's
 * touchables, so a tap reaches the right invitation. Each answer is checked by the row's label,
 * then by whether the company appears on the broker's company list: MyCompanyActivity for
 * decoration companies and FComPanyChooseActivity for finance ones. The first test answers each
 * invitation in a separate chat for the reason given in its opening comment.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.decorate.activity.MyCompanyActivity;
import com.dorsarex.sevendoor.finance.home.FComPanyChooseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 15: a decoration company's invitations in the system chat: one accepted, one refused, each
 * row then shows its answer, and the one accepted (not the one refused) is one of my companies, as a
 * finance company's accepted one is. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInvitationTest {

    @Test
    public void invitationsAreAcceptedAndRefusedFromTheirRows() {
        // (each in its own chat: the answered row's label is fixed when the row is made, and rows
        // of one kind are re-used within a list)
        AppStart.login("13766664098");
        // The two senders differ, so each invitation lands in its own conversation; they carry
        // company ids 22 and 23.
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(invitation("admin", "美家装饰邀请您加入", 22), invitation("company_89", "安居装修邀请您加入", 23)));
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "admin").putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> ChatTest.texts(chat).contains("美家装饰邀请您加入")));
        // The accept control is taken from the row that shows this text, not from whichever row
        // comes first.
        row(chat, "美家装饰邀请您加入").findViewById(R.id.text_yes).performClick();
        assertTrue("accepted", Idle.until(() -> ChatTest.texts(chat).contains("已同意")));

        final Activity other = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "company_89").putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> ChatTest.texts(other).contains("安居装修邀请您加入")));
        row(other, "安居装修邀请您加入").findViewById(R.id.text_no).performClick();
        assertTrue("refused", Idle.until(() -> ChatTest.texts(other).contains("已拒绝")));
        // The company list is opened after both answers, so it reflects both.
        final Activity mine = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        assertTrue("the company accepted is one of mine (4167)", Idle.until(() -> ChatTest.texts(mine).contains("美家装饰")));
        // The list must show neither the refused company nor names that belong to another broker.
        assertFalse("not the one refused, nor another broker's", ChatTest.texts(mine).contains("尚品宅装") || ChatTest.texts(mine).contains("安居装饰"));
    }

    @Test
    public void aFinanceInvitationAcceptedAddsTheCompany() {
        EMMessage m = invitation("finance_33", "信达普惠邀请您加入", 33);
        // Replaces the decoration chat type that invitation sets with the finance one; the other
        // attributes stay, with company id 33.
        m.setAttribute("sd_chat_type", "sd_chat_type_finance_news_msg");
        EMClient.getInstance().chatManager().receiveMessages(Arrays.asList(m));
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userid", "finance_33").putExtra("chatType", 1)).setup().get();
        assertTrue(Idle.until(() -> ChatTest.texts(chat).contains("信达普惠邀请您加入")));
        row(chat, "信达普惠邀请您加入").findViewById(R.id.text_yes).performClick();
        assertTrue("accepted", Idle.until(() -> ChatTest.texts(chat).contains("已同意")));
        // An accepted finance company shows on the finance company choice screen.
        final Activity mine = Robolectric.buildActivity(FComPanyChooseActivity.class).setup().get();
        assertTrue("the company is one of mine", Idle.until(() -> ChatTest.texts(mine).contains("信达普惠")));
    }

    /** A decoration company's invitation as it reaches the broker in the system chat (also MeTabTest). */
    public static EMMessage invitation(String from, String text, int company) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(text));
        m.setFrom(from);
        // Every invitation built here has the same chat type, title, broker id 1001 and status
        // "1"; only the sender, text and company id vary.
        m.setAttribute("sd_chat_type", "sd_chat_type_dec_news_msg");
        m.setAttribute("system_title", "公司邀请");
        m.setAttribute("invitation_broker_id", 1001);
        m.setAttribute("invitation_company_id", company);
        // The status is a string, while both ids are ints.
        m.setAttribute("invitation_status", "1");
        return m;
    }

    /** The chat row that shows the text. */
    private static View row(Activity chat, String text) {
        // Only touchable views are scanned; each accept or refuse control leads up to the nearest
        // ancestor holding tv_chatcontent, whose text is compared.
        for (View v : chat.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.text_yes || v.getId() == R.id.text_no) {
                View r = (View) v.getParent();
                while (r.findViewById(R.id.tv_chatcontent) == null) r = (View) r.getParent();
                if (text.contentEquals(((android.widget.TextView) r.findViewById(R.id.tv_chatcontent)).getText().toString())) return r;
            }
        }
        // Throws when no row matches, so the failure names the missing text.
        throw new AssertionError("no row shows " + text);
    }
}
