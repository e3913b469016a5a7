package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.finance.recomend.RecommendSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20 (broker edition): recommend a customer for a credit card: an empty name is refused; the
 * filled form with an adviser picked goes to the success screen showing that adviser. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFinanceTest {

    @Test
    public void recommendForACreditCard() {
        Session.login("13800004201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendFinanceXYK.class)
                .putExtra("product_id", "7").putExtra("type", "credit_card").putExtra("company_id", "31")
                .putExtra("form", 0).putExtra("position", -1);
        final RecommendFinanceXYK form = Robolectric.buildActivity(RecommendFinanceXYK.class, intent).setup().get();
        ListView advisers = Session.rows(form, R.id.listview, 2);
        assertEquals("孙悦", ((TextView) advisers.getAdapter().getView(0, null, advisers).findViewById(R.id.text)).getText().toString());

        // the time as the picker writes it
        ((TextView) form.findViewById(R.id.text_choose_time)).setText("2026-12-20 14:30");
        ((TextView) form.findViewById(R.id.edit_phone)).setText("13912345678");
        form.findViewById(R.id.btn_recomend).performClick();
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((TextView) form.findViewById(R.id.edit_name)).setText("刘强");
        advisers.performItemClick(advisers.getAdapter().getView(0, null, advisers), 0, 0);
        form.findViewById(R.id.btn_recomend).performClick();
        assertTrue("the recommendation is sent", Idle.until(form::isFinishing));
        Intent next = Session.started(form);
        assertEquals(RecommendSuccessActivity.class.getName(), next.getComponent().getClassName());
        RecommendSuccessActivity done = Robolectric.buildActivity(RecommendSuccessActivity.class, next).setup().get();
        assertEquals("孙悦", ((TextView) done.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("13", ((TextView) done.findViewById(R.id.text_housenum)).getText().toString());
    }
}
