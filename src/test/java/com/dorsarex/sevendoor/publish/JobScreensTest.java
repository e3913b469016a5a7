/*
 * Drives two screens under Robolectric with no earlier navigation. The job hunt screen is checked
 * one tab at a time, and the intent its seeker row starts is then handed to the seeker detail. The
 * experience form is driven through its two date dialogs. The submit and find helpers at the
 * bottom serve only the second test: submit takes whichever dialog was shown last and taps the
 * view that find locates by a depth-first walk of the view tree for exact text. Since the latest
 * dialog is tracked statically, each date tap must come right before its submit.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindNewJobJingliActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.HomeFindJobActivity;
import com.dorsarex.sevendoor.view.NoViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The two screens nothing starts, opened by the plain intent their code reads: the job hunt's
 * two tabs list the server's job ads (findRecruit 4057) and job seekers (talentlist 3140), a
 * seeker's row opening its details (another broker's: no 编辑); the work-experience form turns its
 * save on once name, start, end and content are all filled. */
@RunWith(RobolectricTestRunner.class)
public class JobScreensTest {

    @Test
    public void jobHuntTabsListAdsAndSeekers() {
        Fp.loggedIn();
        HomeFindJobActivity a = Fp.open(HomeFindJobActivity.class);
        final View root = a.getWindow().getDecorView();
        assertEquals("求职招聘", Fp.text(root, R.id.main_title));
        assertTrue("the job ads", Idle.until(() -> Fp.shows(root, "安居地产")));
        ((NoViewPager) a.findViewById(R.id.find_vp)).setCurrentItem(1);
        assertTrue("the job seekers", Idle.until(() -> Fp.shows(root, "置业顾问")));
        Fp.tapRow(root, "置业顾问"); // a seeker's detail (talents 3141), with the experience it lists
        // The intent that the row tap started is fed into a new activity, so the detail runs with
        // whatever extras the row put into it.
        final View talent = Fp.open(FindNewTalentInfoDataActivity.class, shadowOf(a).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue("the seeker's details", Idle.until(() -> Fp.shows(talent, "中原地产")));
        assertFalse("编辑 is the poster's", talent.findViewById(R.id.edit_tv).isShown());
        assertFalse("a seeker's detail, no resume sender's avatar", talent.findViewById(R.id.head_img).isShown());
    }

    @Test
    public void workExperienceSavesOnceAllFourAreFilled() {
        FindNewJobJingliActivity a = Fp.open(FindNewJobJingliActivity.class);
        View save = a.findViewById(R.id.jingli_baocun);
        ((EditText) a.findViewById(R.id.jingli_name)).setText("链家");
        ((EditText) a.findViewById(R.id.jingli_content)).setText("二手房销售");
        // The date tap is expected to show a picker dialog, and submit then confirms it. The order
        // matters because submit reads only the most recently shown dialog.
        Fp.tap(a.findViewById(R.id.jingli_start));
        submit();
        // With the start date set but the end date still empty, the save keeps the grey
        // background. Reading the background as a ColorDrawable assumes the form sets a plain
        // colour on it.
        assertEquals("no end yet", a.getResources().getColor(R.color.bg_ccc), ((ColorDrawable) save.getBackground()).getColor());
        Fp.tap(a.findViewById(R.id.jingli_end));
        submit();
        // The end date must show as four digits, a dash and two digits.
        assertTrue(Fp.text(a.getWindow().getDecorView(), R.id.jingli_end).matches("\\d{4}-\\d{2}"));
        assertEquals(a.getResources().getColor(R.color.green_5fad3a), ((ColorDrawable) save.getBackground()).getColor());
    }

    /** Taps the date picker's "完成". */
    private static void submit() {
        View done = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        Fp.tap(done);
    }

    private static View find(View v, String text) {
        // contentEquals compares characters, so an Editable or styled text still matches the plain
        // string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are searched in order and the first match in pre-order wins, so a repeated
            // 完成 resolves to the earliest one.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no view under v carries the text.
        return null;
    }
}
