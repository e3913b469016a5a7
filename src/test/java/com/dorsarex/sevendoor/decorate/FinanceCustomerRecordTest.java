package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a finance customer's record, opened from a customer row (its uid), shows the server's
 * record: customer, product, adviser, a home visit with its address. */
@RunWith(RobolectricTestRunner.class)
public class FinanceCustomerRecordTest {

    @Test
    public void recordShown() {
        Session.edition(AppConstant.APP_FINANCE);
        Session.login("13800004161");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FClientDetailsActivity.class)
                .putExtra("uid", "802").putExtra("object_type", false);
        FClientDetailsActivity record = Robolectric.buildActivity(FClientDetailsActivity.class, intent).setup().get();
        final TextView name = (TextView) record.findViewById(R.id.d_details_customer);
        assertTrue(Idle.until(() -> "客户姓名：何敏".equals(name.getText().toString())));
        assertEquals("抵押贷", ((TextView) record.findViewById(R.id.d_details_company)).getText().toString());
        assertEquals("金融顾问：孙悦", ((TextView) record.findViewById(R.id.d_details_agent)).getText().toString());
        assertEquals("上门办理", ((TextView) record.findViewById(R.id.text_type)).getText().toString());
        assertEquals("50万", ((TextView) record.findViewById(R.id.text_amount)).getText().toString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.text_adress).getVisibility());
        assertEquals("上海徐汇区漕溪北路200号", ((TextView) record.findViewById(R.id.text_adress)).getText().toString());
    }
}
