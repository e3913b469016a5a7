/*
 * Walks the decoration edition's certification flow through the Session helpers: choosing the
 * edition, logging in, opening started screens, waiting for list rows and picking a picture. Each
 * screen is built separately, so results go back by hand with receiveResult. The first test goes
 * from the me tab to the profile and on to the form, which the company list fills in. It then
 * checks that the send button stays off until every field is set, and that the review status
 * survives a fresh load. The second test checks that a company picked in search lands on the form
 * that is already open.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.CertificationActivity;
import com.dorsarex.sevendoor.decorate.activity.ComPanyIndexActivity;
import com.dorsarex.sevendoor.decorate.activity.ComPanyMeActivity;
import com.dorsarex.sevendoor.decorate.activity.Info_updateActivityD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: an uncertified user's profile (the me tab's info row) shows the user; its certification
 * row opens the form, which waits for every field (name, address, company from the list, ID
 * photo, area) and is sent for review, which the profile then shows, and shows again when opened anew;
 * a company found by the search is brought back to the open form. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    /**
     * The edition is chosen before logging in, and the whole flow is then driven from the me tab.
     */
    @Test
    public void profileAndCertificationAsACompanyMember() throws Exception {
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13900002002");
        MainActivity main = Session.meTab();
        main.findViewById(R.id.linear_info).performClick();
        Info_updateActivityD profile = Session.open(main, Info_updateActivityD.class);
        // The profile fills its fields from the server, so the test waits for the name before
        // checking the rest.
        assertTrue(Idle.until(() -> "何静".equals(text(profile, R.id.mysel_nike))));
        assertEquals("13900002002", text(profile, R.id.mysel_phone));
        assertEquals("未认证", text(profile, R.id.authentication_c));

        profile.findViewById(R.id.myself_rz).performClick();
        CertificationActivity form = Session.open(profile, CertificationActivity.class);
        ((TextView) form.findViewById(R.id.certificate_name)).setText("何静");
        ((TextView) form.findViewById(R.id.certificate_addressall)).setText("东直门南大街2号");
        form.findViewById(R.id.certificate_company).performClick();
        ComPanyMeActivity companies = Session.open(form, ComPanyMeActivity.class);
        // This waits until the company list holds three rows. Positions are then offset by the
        // header count, so "first" is the first company rather than a header.
        ListView list = Session.rows(companies, R.id.company_listview, 3);
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        companies.findViewById(R.id.company_button).performClick();
        // Robolectric does not pass results between activities built on their own, so the company
        // screen's result code and intent are handed to the form here.
        shadowOf(form).receiveResult(companies.getIntent(), shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("安居装饰", text(form, R.id.certificate_company_tv));
        // With name, address and company filled, the button is still disabled; it waits for the ID
        // photo and the area as well.
        assertFalse("the ID photo is still missing", form.findViewById(R.id.certificate_button).isEnabled());

        Session.pickPicture(form, form.findViewById(R.id.certificate_photo), "idcard.png");
        assertFalse("the area is still to be picked", form.findViewById(R.id.certificate_button).isEnabled());
        form.findViewById(R.id.certificate_address).performClick();
        // The area popup's save is tapped on each wait round until the address text holds the
        // picked district, since the popup and its data may appear later.
        assertTrue(Idle.until(() -> {
            AppStart.popupView(R.id.btn_save).performClick();
            return text(form, R.id.certificate_address_tv).contains("东城区");
        }));
        assertTrue(form.findViewById(R.id.certificate_button).isEnabled());
        form.findViewById(R.id.certificate_button).performClick();
        // A sent form finishes itself with RESULT_OK, which is then passed back to the profile as
        // it would be on return.
        assertTrue("sent for review", Idle.until(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(profile).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("认证中", text(profile, R.id.authentication_c));
        // A new profile built from the same intent loads afresh, so the status it shows comes from
        // the server, not from the result just received.
        Info_updateActivityD again = Robolectric.buildActivity(Info_updateActivityD.class, profile.getIntent()).setup().get();
        assertTrue("the server keeps it for review", Idle.until(() -> "认证中".equals(text(again, R.id.authentication_c))));
    }

    @Test
    public void companyFoundBySearchGoesBackToTheForm() throws Exception {
        Session.edition(AppConstant.APP_DECORATE);
        Session.login("13800004081");
        // This form is built without an intent, and it stays open while the company and search
        // screens are stacked on it.
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        form.findViewById(R.id.certificate_company).performClick();
        ComPanyMeActivity companies = Session.open(form, ComPanyMeActivity.class);
        companies.findViewById(R.id.company_sousuo).performClick();
        ComPanyIndexActivity search = Session.open(companies, ComPanyIndexActivity.class);
        ((TextView) search.findViewById(R.id.index_search)).setText("尚品宅装");
        ListView found = Session.rows(search, R.id.index_xlistview, 1);
        int first = found.getHeaderViewsCount();
        found.performItemClick(found.getAdapter().getView(first, null, found), first, first);
        assertTrue(search.findViewById(R.id.index_button).isEnabled());
        search.findViewById(R.id.index_button).performClick();
        Intent back = Session.started(search);
        assertEquals(CertificationActivity.class.getName(), back.getComponent().getClassName());
        // The launch mode comes from the manifest. Single-task means starting the form again
        // brings back the open instance.
        ActivityInfo mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals("the open form comes back", ActivityInfo.LAUNCH_SINGLE_TASK, mode.launchMode);
        // The company is read from the original form, which was never rebuilt.
        assertEquals("尚品宅装", text(form, R.id.certificate_company_tv));
    }

    /** The text of that view ("" while a loading view stands in its place). */
    private static String text(Activity a, int id) {
        // When the view is absent the cast gives null, and the result is "" rather than an
        // exception.
        TextView v = (TextView) a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }
}
