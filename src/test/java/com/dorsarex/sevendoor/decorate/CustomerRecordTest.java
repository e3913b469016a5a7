/*
 * Opens a customer record in two ways: from the boss's home list, and directly with extras as the
 * counselor. On the boss's record it checks what is shown and hidden, then urges the counselor and
 * reads the toast. As the counselor it picks a next step through a popup with a note. After the
 * server confirms, the record reloads, with one step fewer offered and one recorded.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.HomeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a customer's record (opened from the boss's customer row) shows that customer with its
 * counselor, and urging the counselor tells what the server said; the
 * counselor (李明, 13800001002) on their own customer moves it to a next step, which the reloaded
 * record shows. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRecordTest {

    @Test
    public void recordShownAndCounselorUrged() {
        // The boss's home list must hold all six customers before a row is read.
        MainActivity main = Session.bossMain();
        ListView list = Session.rows(main, R.id.listview, 6);
        // The second customer row, just past the headers, is the one opened.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("赵磊", ((TextView) row.findViewById(R.id.name)).getText().toString());
        AppStart.tappable(row.findViewById(R.id.name)).performClick(); // tapped as a finger does
        HomeDetailsActivity record = Session.open(main, HomeDetailsActivity.class);
        final TextView name = (TextView) record.findViewById(R.id.d_details_customer);
        // The record loads its text from the server, so the test waits for the name line before
        // checking the others.
        assertTrue(Idle.until(() -> "客户姓名：赵磊".equals(name.getText().toString())));
        // the boss is not the customer's counselor: the counselor is shown, not the broker
        assertEquals("装修顾问：李明", ((TextView) record.findViewById(R.id.d_details_agent)).getText().toString());
        assertEquals("顾问邀约", ((TextView) record.findViewById(R.id.d_details_way)).getText().toString());
        // This way of recommending hides the visit-time row, so it must not be shown.
        assertFalse("顾问邀约 shows no visit time", record.findViewById(R.id.d_details_time).isShown());
        assertEquals("两室一厅", ((TextView) record.findViewById(R.id.d_details_model)).getText().toString());
        assertFalse("查看号码 is a broker's, not the boss's", record.findViewById(R.id.tv_open).isShown());
        AppStart.onScreen(record.findViewById(R.id.tv_cui_ban)).performClick();
        // The toast carries the server's answer to the urge request.
        assertTrue(Idle.until(() -> "已催促置业顾问跟进".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void counselorMovesTheCustomerOn() {
        // The edition is set before logging in as the counselor, and the record is then opened
        // directly rather than from a list.
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13800001002");
        // broker_uid is passed as an int and uid as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class)
                .putExtra("broker_uid", 1003).putExtra("uid", "502");
        HomeDetailsActivity record = Robolectric.buildActivity(HomeDetailsActivity.class, intent).setup().get();
        final TextView agent = (TextView) record.findViewById(R.id.d_details_agent);
        // The counselor sees the broker line where the boss saw the counselor line.
        assertTrue(Idle.until(() -> "经纪人：陈静".equals(agent.getText().toString())));
        final GridView next = (GridView) record.findViewById(R.id.client_relate_yes_gridview);
        // Two next steps are offered at first; the first one is picked.
        assertEquals(2, next.getAdapter().getCount());
        View visited = next.getAdapter().getView(0, null, next).findViewById(R.id.detail_grid_tv);
        assertEquals("已到访", ((TextView) visited).getText().toString());
        visited.performClick();
        ((EditText) AppStart.popupView(R.id.et_note)).setText("客户到店看了样板间");
        AppStart.popupView(R.id.tv_sure).performClick();
        assertTrue(Idle.until(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Once the change succeeds the record reloads, leaving one step offered and one recorded
        // in the done list.
        assertTrue("the reloaded record shows the step", Idle.until(() -> next.getAdapter().getCount() == 1));
        RecyclerView done = (RecyclerView) record.findViewById(R.id.client_relate_yes_recycle);
        assertEquals(1, done.getAdapter().getItemCount());
    }
}
