package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.info.FinanceBrokerActivity;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.finance.recomend.RecommendSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20 (broker edition): from a finance adviser's page (its web page asks to recommend a
 * customer for its door-to-door credit card), the form shows the address block; an empty name is
 * refused; the filled form with the product's adviser picked goes to the success screen showing that adviser. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFinanceTest {

    @Test
    public void recommendForACreditCard() {
        Session.login("13800004201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceBrokerActivity.class).putExtra("broker_uid", "2101");
        FinanceBrokerActivity page = Robolectric.buildActivity(FinanceBrokerActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.id_webview)).getChildAt(0);
        ((FinanceBrokerActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("android")).skipRecommendClient(
                "{\"type\": \"credit_card\", \"product_id\": 7, \"company_id\": 31, \"form\": 1}");
        final RecommendFinanceXYK form = Session.open(page, RecommendFinanceXYK.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_adress).getVisibility());
        assertEquals("上门办理", ((TextView) form.findViewById(R.id.text_visit_type)).getText().toString());
        ListView advisers = Session.rows(form, R.id.listview, 1);
        assertEquals("the credit card's adviser (1117 by product)", "钱峰", ((TextView) advisers.getAdapter().getView(0, null, advisers).findViewById(R.id.text)).getText().toString());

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
        assertEquals("the adviser picked", "钱峰", ((TextView) done.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("钱峰's 7 customers and this one", "8", ((TextView) done.findViewById(R.id.text_housenum)).getText().toString());
    }
}
