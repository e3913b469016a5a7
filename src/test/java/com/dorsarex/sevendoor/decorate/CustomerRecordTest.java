package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a customer's record (opened from a customer row with the record's uid) shows the
 * server's record, and urging the counselor tells what the server said. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRecordTest {

    @Test
    public void recordShownAndCounselorUrged() {
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13800004031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class)
                .putExtra("broker_uid", 1002).putExtra("uid", "501");
        HomeDetailsActivity record = Robolectric.buildActivity(HomeDetailsActivity.class, intent).setup().get();
        final TextView name = (TextView) record.findViewById(R.id.d_details_customer);
        assertTrue(Idle.until(() -> "客户姓名：王芳".equals(name.getText().toString())));
        assertEquals("装修顾问：周洁", ((TextView) record.findViewById(R.id.d_details_agent)).getText().toString());
        assertEquals("亲自带客", ((TextView) record.findViewById(R.id.d_details_way)).getText().toString());
        assertEquals("三室两厅", ((TextView) record.findViewById(R.id.d_details_model)).getText().toString());

        record.findViewById(R.id.tv_cui_ban).performClick();
        assertTrue(Idle.until(() -> "已催促置业顾问跟进".equals(ShadowToast.getTextOfLatestToast())));
    }
}
