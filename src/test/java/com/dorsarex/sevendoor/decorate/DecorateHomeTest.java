package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.HomeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the decoration home shows the server's customer counts; the search lists the customer found;
 * the company's list narrows to a customer status picked in the filter. */
@RunWith(RobolectricTestRunner.class)
public class DecorateHomeTest {

    @Test
    public void homeCountsAndCustomerSearch() {
        MyApplication.getInstance().setAppIndentity(AppConstant.APP_DECORATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("start_come", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final TextView total = (TextView) main.findViewById(R.id.d_home_jjr);
        // the counters count up over two seconds once the server's answer is in
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "1286".equals(total.getText().toString());
        });
        assertEquals("1286", total.getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.d_home_zcj)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_login_no).getVisibility());

        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.index_search)).setText("赵磊");
        final ListView list = (ListView) search.findViewById(R.id.index_xlistview);
        final int frame = list.getHeaderViewsCount() + list.getFooterViewsCount();
        assertTrue("one customer is found", Idle.until(() -> list.getAdapter().getCount() - frame == 1));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("赵磊", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void customersOfAStatus() {
        MainActivity main = Session.bossMain();
        Session.rows(main, R.id.listview, 4);
        main.findViewById(R.id.d_home_screening).performClick();
        GridView statuses = (GridView) AppStart.popupView(R.id.gv_filter);
        View called = statuses.getAdapter().getView(3, null, statuses);
        assertEquals("已回访", ((TextView) called.findViewById(R.id.tv_filter)).getText().toString());
        statuses.performItemClick(called, 3, 3);
        AppStart.popupView(R.id.tv_wancheng).performClick();
        ListView list = Session.rows(main, R.id.listview, 1);
        assertEquals("赵磊", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.name)).getText().toString());
    }
}
