/*
 * Drives the one-item picker round trip by hand. Tapping the customer-type field must start the
 * picker for a result, and the picker is built from that exact intent. The returned intent is then
 * fed back to the form through receiveResult, and the field shows the value.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a form's field opens the one-item picker with its choices; the picked item goes back
 * to the form and shows in the field. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectTest {

    @Test
    public void pickingACustomerTypeFillsTheField() {
        Fp.loggedIn();
        PublishCustomerActivity form = Fp.open(PublishCustomerActivity.class);
        Fp.tap(form.findViewById(R.id.customer_type_fsv));
        // The request is taken from the form's started-for-result queue, and the same intent
        // object is passed to receiveResult later so its request code matches.
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SingleSelectActivity.class.getName(), ask.getComponent().getClassName());

        SingleSelectActivity picker = Fp.open(SingleSelectActivity.class, ask);
        // The picker shows the field's title and its choices from that intent.
        assertTrue(Fp.shows(picker.getWindow().getDecorView(), "客户类型"));
        assertTrue(Fp.shows(picker.getWindow().getDecorView(), "求租"));
        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.recycler_view);
        // The child at index 2 is expected to be 求租; tapping it finishes the picker at once with
        // RESULT_OK and the value under RESULT_VALUE.
        Fp.tap(rows.getChildAt(2));
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("求租", picked.getStringExtra(SingleSelectActivity.RESULT_VALUE));

        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, picked);
        assertEquals("求租", ((FieldSelectView) form.findViewById(R.id.customer_type_fsv)).getValueText());
    }
}
