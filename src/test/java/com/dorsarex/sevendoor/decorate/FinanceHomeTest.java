package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 12 (as far as the stand-in server's users reach: none is a certified finance adviser yet):
 * the finance home shows the platform's counts to a visitor. */
@RunWith(RobolectricTestRunner.class)
public class FinanceHomeTest {

    @Test
    public void platformCountsShown() {
        Session.edition(AppConstant.APP_FINANCE);
        MainActivity main = Session.main();
        final TextView brokers = (TextView) main.findViewById(R.id.d_home_jjr);
        // the counters count up over two seconds once the server's answer is in
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "3520".equals(brokers.getText().toString());
        });
        assertEquals("3520", brokers.getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.d_home_zcj)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_login_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_login_yes).getVisibility());
        assertTrue("the visitor sees them", brokers.isShown());
    }
}
