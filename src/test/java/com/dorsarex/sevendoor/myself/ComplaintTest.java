/*
 * Opens the complaint reasons screen with the extras the customer detail passes, a buyer id and a
 * source. It waits for the server's reasons, picks one, and checks that the form's intent carries
 * that reason's type and the same buyer. On the form, a send with an empty note brings the
 * server's message and leaves the form open. A send with a written note closes the form.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.activity.ComplaintActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.WriteComplaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: a complaint about a customer's handling, opened as the customer detail opens it: the
 * reasons (CUSTOMER_COMPLAINT 4075), then the form for one (CUSTOMER_SUBMIT 4074); an empty note
 * gets the server's message and the form stays, a written one is sent and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void picksAReasonAndSendsTheComplaint() {
        // A logged-in user is needed before the screens call the server.
        Me.loggedIn();
        ComplaintActivity reasons = Me.open(ComplaintActivity.class, new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("buyer", "5001").putExtra("source", "1"));
        final RecyclerView list = (RecyclerView) reasons.findViewById(R.id.complaint_recycle);
        // The reasons arrive from the server after the screen opens, so the check waits until all
        // four rows are laid out.
        assertTrue(Idle.until(() -> list.getChildCount() == 4));
        assertEquals("客户被其他经纪人抢单", Me.text(list.getChildAt(1), R.id.complaint_recycle_tv));
        Me.tap(list.getChildAt(1).findViewById(R.id.complaint_recycle_item));
        Intent form = Me.next(reasons);
        assertEquals(WriteComplaintActivity.class.getName(), form.getComponent().getClassName());
        // The second row's reason is handed to the form as type "2".
        assertEquals("2", form.getStringExtra("type"));
        assertEquals("5001", form.getStringExtra("buyer"));

        WriteComplaintActivity write = Me.open(WriteComplaintActivity.class, form);
        // The form opens showing "0" in this text view, before anything is typed.
        assertEquals("0", Me.text(write, R.id.write_complaint_tv2));
        Me.tap(write, R.id.text_right);
        assertTrue(Idle.until(() -> "请填写投诉内容".equals(Me.toast())));
        // After the empty send, the form must still be open, not closed behind the message.
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.write_complaint_et)).setText("客户已到访但被他人报备");
        Me.tap(write, R.id.text_right);
        // Closing happens only after the server replies, so the check waits for isFinishing rather
        // than testing it at once.
        assertTrue("the complaint is sent and the form closes", Idle.until(write::isFinishing));
    }
}
