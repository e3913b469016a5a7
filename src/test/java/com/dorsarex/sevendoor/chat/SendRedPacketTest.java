/*
 * Drives the red-packet sending screens and checks what they show and which payment screen they
 * start. The one-to-one test first types an amount over 200 and expects the inline warning, a
 * toast and no started screen. It then types 88.8 and waits through Idle.until until the screen
 * starts ChoosePayActivity with the packet id, amount and type as extras. A second test repeats
 * the displayed-sum check under the French locale. The group test waits for the circle's member
 * count before posting a three-packet order and reading the started intent's extras.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.ChoosePayActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendGroupRedActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SendSingleRedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a one-to-one red packet: more than 200 is refused with the screen's message; a valid
 * amount is posted and goes on to the payment choice with the server's packet id. A group packet
 * shows its circle's size and is made for it. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {

    @Test
    public void tooLargeAmountIsRefusedAndAValidOneGoesToPayment() {
        Intent intent = new Intent().putExtra("toChatUsername", "202");
        // setup() runs the activity through create, start and resume, so its views and text
        // watchers are live before any text is typed.
        final Activity send = Robolectric.buildActivity(SendSingleRedActivity.class, intent).setup().get();
        TextView amount = (TextView) send.findViewById(R.id.et_money_amount);
        amount.setText("250");
        // The warning appears on the text change alone, before any click; the click that follows
        // answers with a toast instead.
        assertTrue(send.findViewById(R.id.text_more).isShown());
        assertEquals("单个红包金额不可超过200元", ((TextView) send.findViewById(R.id.text_more)).getText().toString());
        send.findViewById(R.id.btn_single_put_money).performClick();
        assertEquals("红包金额不能大于200", ShadowToast.getTextOfLatestToast());
        // A refused amount must start no screen at all.
        assertNull(shadowOf(send).getNextStartedActivity());

        amount.setText("88.8");
        // The shown sum is the typed amount with two decimals: 88.8 shows as 88.80.
        assertEquals("88.80", ((TextView) send.findViewById(R.id.tv_money)).getText().toString());
        send.findViewById(R.id.btn_single_put_money).performClick();
        final Intent[] next = new Intent[1];
        // The payment screen starts only after the post is answered, so the loop keeps idling. The
        // array lets the lambda keep the intent it polled, because getNextStartedActivity hands
        // each intent out once.
        assertTrue(Idle.until(() -> (next[0] = shadowOf(send).getNextStartedActivity()) != null));
        assertEquals(ChoosePayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("the new packet", "753", next[0].getStringExtra("s_red_packet_id"));
        // The amount goes on as typed (88.8), not as the formatted 88.80.
        assertEquals("88.8", next[0].getStringExtra("bonus_money"));
        assertEquals("friend", next[0].getStringExtra("s_type"));
    }

    /** A phone in French (a comma for decimals): the amount typed still shows as its sum. */
    @Test
    @Config(qualifiers = "fr")
    public void anAmountIsShownOnAPhoneWritingACommaForDecimals() {
        Activity send = Robolectric.buildActivity(SendSingleRedActivity.class, new Intent().putExtra("toChatUsername", "202")).setup().get();
        ((TextView) send.findViewById(R.id.et_money_amount)).setText("88.8");
        // Even with a comma as the locale's decimal mark, the sum still reads 88.80 with a dot.
        assertEquals("88.80", ((TextView) send.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aGroupPacketKnowsItsCircle() {
        final Activity send = Robolectric.buildActivity(SendGroupRedActivity.class, new Intent().putExtra("toChatUsername", "group702")).setup().get();
        // The member count arrives after the screen opens, so the form is filled only once it
        // shows.
        assertTrue("the circle's size: its members counted", Idle.until(() -> "此圈子共3人".equals(((TextView) send.findViewById(R.id.tv_group_count)).getText().toString())));
        ((TextView) send.findViewById(R.id.et_money_count)).setText("3");
        ((TextView) send.findViewById(R.id.et_money_amount)).setText("6");
        send.findViewById(R.id.btn_group_put_money).performClick();
        final Intent[] next = new Intent[1];
        assertTrue(Idle.until(() -> (next[0] = shadowOf(send).getNextStartedActivity()) != null));
        // The type extra separates a group order ("group") from a one-to-one one ("friend").
        assertEquals("group", next[0].getStringExtra("s_type"));
        assertEquals("the group's new packet", "803", next[0].getStringExtra("s_red_packet_id"));
    }
}
