/*
 * Drives the finance recommendation flow end to end under Robolectric. It logs in through Session
 * and reaches each next screen with Session.open, which builds the activity from the intent the
 * previous screen started last. The first test enters through a page's JavaScript bridge and takes
 * the credit card form through its refusal toasts to the success screen twice. It then follows the
 * details link and the me tab's finance list, and replays the bridge calls on an adviser's card
 * page. The second test builds the success screen straight from extras and asks its bridge for an
 * adviser card from a background thread.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.home.FClientDetailsActivity;
import com.dorsarex.sevendoor.finance.info.FinanceBrokerActivity;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceDiYa;
import com.dorsarex.sevendoor.finance.recomend.RecommendFinanceXYK;
import com.dorsarex.sevendoor.finance.recomend.RecommendSuccessActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerOtherFragment;
import com.dorsarex.sevendoor.myself.mine.MineFinanceActivity;
import com.dorsarex.sevendoor.myself.mine.MineRecommandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20 (broker edition): from a finance adviser's page (its web page asks to recommend a
 * customer for its door-to-door credit card), the form shows the address block; an empty name is
 * refused; the filled form with the product's adviser picked goes to the success screen showing that
 * adviser and their customers, one more with each recommendation (继续推荐); 查看详情 opens the
 * customer recommended, and my recommendations (我的客户 → 金融) list the fresh broker's two. The
 * adviser's card (BrokerDetialActivity) offers the door-to-door card as 上门办理, an online one with no
 * region, and a loan whose time is asked for unless the adviser invites (顾问邀约). The success
 * screen's page asking for an adviser shows that adviser's card. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFinanceTest {

    @Test
    public void recommendForACreditCard() throws Exception {
        Session.login("13800004201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceBrokerActivity.class).putExtra("broker_uid", "2101");
        FinanceBrokerActivity page = Robolectric.buildActivity(FinanceBrokerActivity.class, intent).setup().get();
        // The web view is taken as the first child of the id_webview container. shadowOf(web) then
        // returns the interface registered under the name android, so calling it directly plays
        // the call the page's script would make.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.id_webview)).getChildAt(0);
        ((FinanceBrokerActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("android")).skipRecommendClient(
                "{\"type\": \"credit_card\", \"product_id\": 7, \"company_id\": 31, \"form\": 1}");
        // Session.open asserts that the last intent started by the page targets this class, so the
        // JSON with form 1 must lead to the credit card form.
        final RecommendFinanceXYK form = Session.open(page, RecommendFinanceXYK.class);
        // form 1 is what brings up the address block and the 上门办理 visit type; the card page later
        // sends form 0 and the region row is gone.
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_adress).getVisibility());
        assertEquals("上门办理", ((TextView) form.findViewById(R.id.text_visit_type)).getText().toString());
        assertEquals("请输入客户姓名", String.valueOf(((TextView) form.findViewById(R.id.edit_name)).getHint()));
        // Session.rows waits until the adapter holds exactly one data row, headers and footers not
        // counted, and fails the test otherwise.
        ListView advisers = Session.rows(form, R.id.listview, 1);
        assertEquals("the credit card's adviser (1117 by product)", "钱峰", ((TextView) advisers.getAdapter().getView(0, null, advisers).findViewById(R.id.text)).getText().toString());

        // The first send has nothing filled in, and the toast names the time, so the time is
        // checked before the name.
        AppStart.seen(form.findViewById(R.id.btn_recomend)).performClick();
        assertEquals("no time picked", "请选择带客时间", ShadowToast.getTextOfLatestToast());
        // the time as the picker writes it
        ((TextView) form.findViewById(R.id.text_choose_time)).setText("2026-12-20 14:30");
        ((TextView) form.findViewById(R.id.edit_phone)).setText("13522223333");
        // With time and phone set but the name still empty, the next check the form reaches is the
        // name.
        form.findViewById(R.id.btn_recomend).performClick();
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the form open; the recommend helper later treats isFinishing as the
        // sign that a send went through.
        assertFalse(form.isFinishing());

        RecommendSuccessActivity done = recommend(form, "陆婷", "13522223333");
        assertEquals("the adviser picked", "钱峰", ((TextView) done.findViewById(R.id.tv_nickname)).getText().toString());
        // The count is read rather than fixed, so the later check needs only one more per
        // recommendation: if it shows 2 here, it must show 3 after the second send.
        int customers = Integer.parseInt(((TextView) done.findViewById(R.id.text_housenum)).getText().toString());

        done.findViewById(R.id.tv_info_continue).performClick();
        // Continuing opens a new credit card form from the success screen, and it needs its own
        // time before recommend can send it.
        RecommendFinanceXYK again = Session.open(done, RecommendFinanceXYK.class);
        ((TextView) again.findViewById(R.id.text_choose_time)).setText("2026-12-21 10:00");
        done = recommend(again, "方杰", "13633334444");
        assertEquals("钱峰's customers and this one", String.valueOf(customers + 1), ((TextView) done.findViewById(R.id.text_housenum)).getText().toString());

        done.findViewById(R.id.tv_lookinfo).performClick();
        FClientDetailsActivity record = Session.open(done, FClientDetailsActivity.class);
        // The details arrive after the screen is built, so the customer line is awaited rather
        // than read at once; it must name the second customer, the one this success screen came
        // from.
        assertTrue("the customer recommended", Idle.until(() -> "客户姓名：方杰".equals(((TextView) record.findViewById(R.id.d_details_customer)).getText().toString())));
        assertEquals("金融顾问：钱峰", ((TextView) record.findViewById(R.id.d_details_agent)).getText().toString());
        assertEquals("信用贷", ((TextView) record.findViewById(R.id.d_details_company)).getText().toString());
        assertFalse("上门办理 shows its own time, not the 带客 one", record.findViewById(R.id.d_details_time).isShown());

        // Session.meTab builds a fresh main screen for the logged-in user and waits until the me
        // tab hides its logged-out panel.
        MainActivity main = Session.meTab();
        main.findViewById(R.id.text_myclient).performClick();
        MineRecommandActivity kinds = Session.open(main, MineRecommandActivity.class);
        kinds.findViewById(R.id.all_finance).performClick();
        MineFinanceActivity mine = Session.open(kinds, MineFinanceActivity.class);
        // Exactly two rows are expected, so the logged-in broker must have no finance
        // recommendations before this test.
        ListView rows = Session.rows(mine, R.id.lv_list, 2);
        // Adapter positions include header views, so data rows start at getHeaderViewsCount():
        // with one header, the first row is position 1 and the second is position 2.
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        View second = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
        assertEquals("the latest first", "方杰", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("钱峰", ((TextView) first.findViewById(R.id.tv_broker_name)).getText().toString());
        assertEquals("陆婷", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The same header-adjusted position is passed that a real tap on the second row would
        // report.
        rows.performItemClick(second, rows.getHeaderViewsCount() + 1, 0);
        FClientDetailsActivity hers = Session.open(mine, FClientDetailsActivity.class);
        assertTrue("her record", Idle.until(() -> "客户姓名：陆婷".equals(((TextView) hers.findViewById(R.id.d_details_customer)).getText().toString())));

        // the adviser's card (金融顾问详情, TA的产品) asks the same: a door-to-door card, an online one, a loan
        Activity card = Robolectric.buildActivity(BrokerDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrokerDetialActivity.class).putExtra("broker_uid", "2101")).setup().get();
        // Session.shows looks for a text view with exactly this text anywhere under the decor
        // view.
        assertTrue(Idle.until(() -> Session.shows(card.getWindow().getDecorView(), "金融顾问详情")));
        assertFalse("no broker's tiles", card.findViewById(R.id.second_house_cv).isShown());
        WebView products = (WebView) ((ViewGroup) card.findViewById(R.id.id_webview)).getChildAt(0);
        // The interface registered on this page is BrokerOtherFragment's, not
        // FinanceBrokerActivity's, but it takes the same product JSON.
        BrokerOtherFragment.WebAppInterface bridge = (BrokerOtherFragment.WebAppInterface) shadowOf(products).getJavascriptInterface("android");
        // Each bridge call starts a new form. Session.open drains the started intents and keeps
        // the latest, so each check reads the form this call just opened.
        bridge.skipRecommendClient("{\"type\": \"credit_card\", \"product_id\": 7, \"company_id\": 31, \"form\": 1}");
        assertEquals("上门办理", ((TextView) Session.open(card, RecommendFinanceXYK.class).findViewById(R.id.text_visit_type)).getText().toString());
        bridge.skipRecommendClient("{\"type\": \"credit_card\", \"product_id\": 7, \"company_id\": 31, \"form\": 0}");
        // form 0 is the only difference from the call above, and it hides the region row.
        assertFalse("an online card asks no region", Session.open(card, RecommendFinanceXYK.class).findViewById(R.id.text_location).isShown());
        // With type mortgage_loan and no form key, the bridge opens the loan form instead of the
        // credit card one.
        bridge.skipRecommendClient("{\"type\": \"mortgage_loan\", \"product_id\": 8, \"company_id\": 31}");
        RecommendFinanceDiYa loan = Session.open(card, RecommendFinanceDiYa.class);
        assertTrue("亲自带客, as the form posts at the start", ((CompoundButton) loan.findViewById(R.id.radio_self)).isChecked());
        assertEquals("请输入贷款金额", String.valueOf(((TextView) loan.findViewById(R.id.edit_money)).getHint()));
        // With the default self mode, a send with no time picked is refused, as on the credit card
        // form.
        AppStart.seen(loan.findViewById(R.id.btn_recomend)).performClick();
        assertEquals("no time picked", "请选择带客时间", ShadowToast.getTextOfLatestToast());
        AppStart.seen(loan.findViewById(R.id.radio_adviser)).performClick();
        // Choosing the adviser mode hides the time row, so that mode does not ask for the time.
        assertFalse("顾问邀约 takes no time", loan.findViewById(R.id.text_choose_time).isShown());
        // Session.fromPage runs the call on a new thread and rethrows whatever it throws there as
        // an AssertionError, so a failure in the bridge off the main thread fails the test here.
        Session.fromPage(() -> bridge.showTheBroker("{\"broker_uid\": \"2102\", \"broker_mobile\": \"13800002102\", \"company_id\": \"31\", \"product_id\": \"7\", \"type\": \"credit_card\", \"form\": 1}"));
        // Session.adviserCard checks that the latest popup is showing and that its text_name
        // matches.
        assertTrue("a product's adviser, asked from the page's thread (3363)", Idle.until(() -> Session.adviserCard("钱峰")));
    }

    @Test
    public void successPageShowsAnAdvisersCard() throws Exception {
        Session.login("13800004201");
        // as the credit card form opens it once 钱峰 is picked and the customer sent (1110)
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), RecommendSuccessActivity.class).putExtra("url", "recommend/similarRec/credit_card")
                .putExtra("broker_info", "{\"counselor_name\": \"钱峰\", \"counselor_mobile\": \"13800002102\", \"rec_customer_count\": \"2\"}");
        // The success screen is built straight from its extras, without going through the form;
        // broker_info carries the chosen adviser as a JSON string.
        RecommendSuccessActivity done = Robolectric.buildActivity(RecommendSuccessActivity.class, sent).setup().get();
        // Here the web view sits in the container with id webview, not id_webview as on the
        // adviser's page.
        final RecommendSuccessActivity.WebAppInterface bridge = (RecommendSuccessActivity.WebAppInterface) shadowOf((WebView) ((ViewGroup) done.findViewById(R.id.webview)).getChildAt(0)).getJavascriptInterface("android");
        Session.fromPage(() -> bridge.showTheBroker("{\"broker_uid\": \"2101\", \"broker_mobile\": \"13800002101\", \"company_id\": \"31\", \"product_id\": \"8\", \"type\": \"mortgage_loan\"}"));
        // The expected name is not the counselor_name in broker_info, so the card must be filled
        // for the requested broker_uid rather than from the extras.
        assertTrue("the adviser's card (3363)", Idle.until(() -> Session.adviserCard("孙悦")));
    }

    /** Fills in the customer, picks the form's adviser, the region and address that 上门办理 needs, and sends: the success screen it opens. */
    private static RecommendSuccessActivity recommend(RecommendFinanceXYK form, String name, String phone) {
        ((TextView) form.findViewById(R.id.edit_name)).setText(name);
        ((TextView) form.findViewById(R.id.edit_phone)).setText(phone);
        // The adviser is picked before sending, so the region toast below is the first refusal
        // left once name, phone and time are set.
        ListView advisers = Session.rows(form, R.id.listview, 1);
        advisers.performItemClick(advisers.getAdapter().getView(0, null, advisers), 0, 0);
        form.findViewById(R.id.btn_recomend).performClick();
        // The region is checked before the address, and both are asked only because form 1 made
        // the visit 上门办理.
        assertEquals("上门办理 needs a region", "请选择区域", ShadowToast.getTextOfLatestToast());
        AppStart.seen(form.findViewById(R.id.text_location)).performClick();
        // The region picker is a popup, fetched as the application's latest popup right after the
        // tap.
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The assertion waits until no requests are pending before the popup's save button is
        // pressed.
        assertTrue(Idle.until(AppStart::noRequestsPending));
        regions.getContentView().findViewById(R.id.btn_save).performClick();
        ((TextView) form.findViewById(R.id.edit_adress)).setText("建国路88号");
        form.findViewById(R.id.btn_recomend).performClick();
        // Success is seen as the form finishing itself; the success screen is then built from the
        // intent the form started.
        assertTrue("the recommendation is sent", Idle.until(form::isFinishing));
        return Session.open(form, RecommendSuccessActivity.class);
    }
}
