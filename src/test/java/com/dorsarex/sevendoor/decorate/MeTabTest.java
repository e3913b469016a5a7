package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6 (as far as the stand-in server's users reach: none is a certified decoration adviser
 * yet, so the customer and company counts stay hidden): the decoration me tab shows the user. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheUser() {
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13800004061");
        MainActivity main = Session.meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_hadlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_notlogin).getVisibility());
        assertEquals("经纪人", ((TextView) main.findViewById(R.id.text_name)).getText().toString());
        assertEquals("邀请码：SD1001", ((TextView) main.findViewById(R.id.text_invite)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.customer_root).getVisibility());
        assertEquals("客户统计（本人）", ((TextView) main.findViewById(R.id.customer_count_tv)).getText().toString());
    }
}
