/*
 * Opens a finance customer's record directly by intent with uid "801" and object_type false, under
 * two different logins. The first test reads the record fields after they load. It then taps the
 * reveal button, which turns the masked phone into the full number. A second record is built from
 * the same intent to check that the number stays shown. The second test picks a status step from
 * the grid, types a remark in the popup and confirms it. The step then shows in the done list with
 * the remark and is gone from the grid.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a finance customer's record, opened from a customer row (its uid), shows that
 * customer's record: customer, product, adviser, an online visit; 查看号码 shows the customer's
 * number, there from then on; its adviser moves it to a status. */
@RunWith(RobolectricTestRunner.class)
public class FinanceCustomerRecordTest {

    @Test
    public void recordShown() {
        Session.edition(AppConstant.APP_FINANCE);
        Session.login("13800004161");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FClientDetailsActivity.class)
                .putExtra("uid", "801").putExtra("object_type", false);
        FClientDetailsActivity record = Robolectric.buildActivity(FClientDetailsActivity.class, intent).setup().get();
        final TextView name = (TextView) record.findViewById(R.id.d_details_customer);
        // The fields fill in only after the record loads, so the name is polled first and the
        // other fields are read once it is in.
        assertTrue(Idle.until(() -> "客户姓名：刘强".equals(name.getText().toString())));
        assertEquals("信用贷", ((TextView) record.findViewById(R.id.d_details_company)).getText().toString());
        assertEquals("金融顾问：钱峰", ((TextView) record.findViewById(R.id.d_details_agent)).getText().toString());
        assertEquals("在线办理", ((TextView) record.findViewById(R.id.text_type)).getText().toString());
        assertEquals("10万", ((TextView) record.findViewById(R.id.text_amount)).getText().toString());

        TextView phone = (TextView) record.findViewById(R.id.d_details_phone);
        // Before the reveal, only the first three and last four digits show: 139****5678 for
        // 13912345678.
        assertEquals("139****5678", phone.getText().toString());
        // The button is passed through AppStart.onScreen before it is tapped.
        AppStart.onScreen(record.findViewById(R.id.tv_open)).performClick();
        assertTrue("its number shown (v5/1123)", Idle.until(() -> "13912345678".equals(phone.getText().toString())));
        // A new activity built from the same intent tests persistence past this screen. It must
        // show the full number and the phone icon, with the reveal button hidden.
        FClientDetailsActivity again = Robolectric.buildActivity(FClientDetailsActivity.class, intent).setup().get();
        TextView kept = (TextView) again.findViewById(R.id.d_details_phone);
        assertTrue("shown from then on", Idle.until(() -> "13912345678".equals(kept.getText().toString())
                && again.findViewById(R.id.image_phone).isShown() && !again.findViewById(R.id.tv_open).isShown()));
    }

    /** The customer's adviser (钱峰, the record's counselor) moves him to 已联系 with a remark (v5/1122):
     * the step is done with the remark, no longer to pick. */
    @Test
    public void theAdviserChangesTheStatus() {
        Session.edition(AppConstant.APP_FINANCE);
        // A different user from the first test, one for whom the steps grid offers 已联系.
        Session.login("13800002102");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FClientDetailsActivity.class)
                .putExtra("uid", "801").putExtra("object_type", false);
        FClientDetailsActivity record = Robolectric.buildActivity(FClientDetailsActivity.class, intent).setup().get();
        View steps = record.findViewById(R.id.client_relate_connect_gridview);
        assertTrue("his: the steps to pick", Idle.until(() -> AppStart.shownText(steps, "已联系") != null));
        AppStart.seen(AppStart.shownText(steps, "已联系")).performClick();
        // The condition is always true, so the result is not checked; the call comes before the
        // popup's note field is looked up.
        Idle.until(() -> true);
        ((TextView) AppStart.popupView(R.id.et_note)).setText("已电话联系，周三面签");
        AppStart.popupView(R.id.tv_sure).performClick();
        // The done list is a separate view from the steps grid. Both the remark and the status
        // must show there.
        View done = record.findViewById(R.id.client_relate_connect_recycle);
        assertTrue("done, with the remark", Idle.until(() -> AppStart.shownText(done, "已电话联系，周三面签") != null
                && AppStart.shownText(done, "已联系") != null));
        // Once done, 已联系 is no longer offered in the grid.
        assertNull(AppStart.shownText(steps, "已联系"));
    }
}
