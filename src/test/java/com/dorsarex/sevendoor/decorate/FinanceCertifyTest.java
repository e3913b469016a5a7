/*
 * Robolectric tests for the finance certification and company-join screens. Each test first sets
 * up the session through Session. It then builds a starting activity and drives it with clicks,
 * waiting on asynchronous answers with Idle.until polls whose boolean result is asserted. Screens
 * started by a click are taken up with Session.open. A picked result is handed back to the form
 * with receiveResult, as Robolectric does not deliver an activity result to the caller by itself.
 * Toasts and shared preferences are read at the end to check what the app recorded.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.info.FCertificationActivity;
import com.dorsarex.sevendoor.finance.info.FComPanyMeActivity;
import com.dorsarex.sevendoor.finance.info.FJoinCompanyActivity;
import com.dorsarex.sevendoor.finance.info.Info_updateActivityF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 19: a user whose finance certification failed certifies again from the profile (the form
 * filled with the earlier answers, the company picked from the list; an empty name keeps it from
 * being sent), and asks to join a finance company (the list's next page repeats none). */
@RunWith(RobolectricTestRunner.class)
public class FinanceCertifyTest {

    /**
     * Reads a TextView's current text by id. The cast throws if the id names another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void certifyAgainWithAnotherCompany() {
        // The edition and the user are set before the profile is built, so the activity starts
        // against them.
        Session.edition(AppConstant.APP_FINANCE);
        Session.login("13900003002");
        final Info_updateActivityF profile = Robolectric.buildActivity(Info_updateActivityF.class).setup().get();
        // The status arrives later, so it is polled rather than read once. Asserting the result
        // makes a timeout fail here and not at a later, less clear check.
        assertTrue(Idle.until(() -> "认证未通过".equals(text(profile, R.id.authentication_c))));
        // Tapping the certification row starts the form, which Session.open returns from the
        // profile as a typed activity.
        profile.findViewById(R.id.myself_rz).performClick();
        final FCertificationActivity form = Session.open(profile, FCertificationActivity.class);
        assertEquals("吴婷", text(form, R.id.certificate_name));
        assertEquals("信达普惠", text(form, R.id.certificate_company_tv));
        // With a name present the submit button starts enabled. Clearing the name must disable it,
        // which shows that the button follows the name field as it changes.
        assertTrue(form.findViewById(R.id.certificate_button).isEnabled());
        ((TextView) form.findViewById(R.id.certificate_name)).setText("");
        assertFalse("no name, nothing to send", form.findViewById(R.id.certificate_button).isEnabled());
        ((TextView) form.findViewById(R.id.certificate_name)).setText("吴婷");

        form.findViewById(R.id.certificate_company).performClick();
        FComPanyMeActivity companies = Session.open(form, FComPanyMeActivity.class);
        // Two company rows are expected. performItemClick takes an adapter position that counts
        // headers, so getHeaderViewsCount is the first company.
        ListView list = Session.rows(companies, R.id.company_listview, 2);
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        companies.findViewById(R.id.company_button).performClick();
        // Passes the picker's result code and intent to the form as an activity result, so the
        // form's result handling runs and fills in the chosen company.
        shadowOf(form).receiveResult(companies.getIntent(), shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("汇通金融", text(form, R.id.certificate_company_tv));

        form.findViewById(R.id.certificate_button).performClick();
        // Submitting finishes the form with RESULT_OK and leaves "pending" stored under
        // finance_status.
        assertTrue("submitted for review", Idle.until(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("pending", PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "finance_status"));
    }

    @Test
    public void askToJoinACompany() {
        // Session.financeMaster replaces the separate edition and login calls of the other test.
        Session.financeMaster();
        FJoinCompanyActivity join = Robolectric.buildActivity(FJoinCompanyActivity.class).setup().get();
        ListView list = Session.rows(join, R.id.xlistview, 2);
        // The "load more" footer is found by its shown text and checked to be tappable before the
        // tap.
        TextView more = (TextView) AppStart.tappable(AppStart.shownText(list, "点击加载更多"));
        AppStart.seen(more).performClick();
        assertTrue("the next page (v5 1106 by page): none", Idle.until(() -> "没有更多了".equals(more.getText().toString())));
        // Real rows are the adapter count less headers and footers. It stays 2 after the next page
        // loads, so that page added no company already listed.
        assertEquals("so no company shows twice", 2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Header count plus 1 is the second company row.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
        join.findViewById(R.id.ok_btn).performClick();
        assertTrue(Idle.until(() -> "申请已提交，请等待公司审核".equals(ShadowToast.getTextOfLatestToast())));
    }
}
