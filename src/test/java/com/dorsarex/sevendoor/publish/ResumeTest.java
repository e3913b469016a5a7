/*
 * Checks that resumes belong to the broker who made them and can be edited end to end. The first
 * test makes a resume with the job-seeker form and opens the resume list. It opens and edits that
 * resume, picking an arrival time, a sex and a cropped avatar, then saves it. It then opens the
 * list again from the same intent and checks that both the row and the reopened resume carry the
 * new values. The second test drives the resume screen's lifecycle by hand, so a reload is still
 * in flight when the screen is left and destroyed.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.FindNewEditotResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewEducationActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeInfoDataActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: my resumes (3138, as a job ad's 投递简历 opens them) are mine: a fresh broker's list
 * holds the resume they made (the job-seeker form, 3137), no other broker's; it opens (3141), is
 * edited with an avatar picked, cropped and uploaded (3003) and an arrival time picked, and saved
 * (modifyPosition 4100), and my resume list then shows the new name and sex, and opens the same
 * resume with them and that arrival time. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Test
    public void editAResumeThenOpenIt() throws Exception {
        Fp.loggedIn();
        PublishPositionActivity form = Fp.seeker("韩磊");
        Fp.send(form);
        // Waiting for the form to finish makes sure the resume exists before the list asks for it.
        assertTrue("my resume made", Idle.until(form::isFinishing));
        // The same intent is kept so the list can be opened the same way again after the edit.
        Intent apply = Fp.intent(FindnewResumeActivity.class).putExtra("project_type", "53");
        final FindnewResumeActivity mine = Fp.open(FindnewResumeActivity.class, apply);
        final View root = mine.getWindow().getDecorView();
        assertTrue("my resume listed", Idle.until(() -> Fp.shows(root, "简历名称：我的简历")));
        assertFalse("another broker's", Fp.shows(root, "简历名称：销售精英简历"));

        ListView rows = (ListView) mine.findViewById(R.id.jianli_listview);
        // Row 0 is expected to be the resume just made, since the list should hold only this
        // broker's resumes.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final FindnewResumeInfoDataActivity resume = Fp.open(FindnewResumeInfoDataActivity.class, shadowOf(mine).getNextStartedActivity());
        assertTrue("the resume shows", Idle.until(() -> Fp.shows(resume.getWindow().getDecorView(), "韩磊")));
        // No work experience was added on the form, so the screen keeps that list hidden.
        assertFalse("no work history, no list of it", resume.findViewById(R.id.jinliList).isShown());
        Fp.tap(resume.findViewById(R.id.find_new_baocun)); // "编辑"
        FindNewEditotResumeActivity editor = Fp.open(FindNewEditotResumeActivity.class, shadowOf(resume).getNextStartedActivity());
        assertEquals("我的简历", Fp.text(editor.getWindow().getDecorView(), R.id.jianli_name));
        for (int field : new int[]{R.id.jianli_name, R.id.jianli_username, R.id.jianli_phone, R.id.jianli_youshi}) {
            // String.valueOf turns a missing hint into "null", so a field without a hint fails the
            // assertion instead of throwing.
            assertTrue("each field says what to type", String.valueOf(((EditText) editor.findViewById(field)).getHint()).startsWith("请填写"));
        }
        ((EditText) editor.findViewById(R.id.jianli_name)).setText("金牌销售简历");
        Fp.tap(editor.findViewById(R.id.radioFemale));
        Fp.tap(editor.findViewById(R.id.select_jobtime)); // 到岗时间, posted as its code (2)
        // The time picker is opened for a result; Fp.back later hands the tapped row back to the
        // editor as that result.
        Intent toTimes = shadowOf(editor).getNextStartedActivityForResult().intent;
        FindNewEducationActivity times = Fp.open(FindNewEducationActivity.class, toTimes);
        Fp.tapRow(times.getWindow().getDecorView(), "考虑机会");
        Fp.back(editor, toTimes, times);
        Fp.tap(editor.findViewById(R.id.favicon)); // the avatar the editor asks for
        Fp.album(editor, Fp.picture(editor));
        // Picking from the album leads to a crop screen, whose result is passed back the same way.
        Intent toCrop = shadowOf(editor).getNextStartedActivityForResult().intent;
        Fp.back(editor, toCrop, Fp.crop(toCrop));
        // The upload shows a dialog; saving waits until it has closed.
        assertTrue("uploaded", Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // This id is 编辑 on the resume screen but the save button here in the editor.
        Fp.tap(editor.findViewById(R.id.find_new_baocun));
        assertTrue("saved", Idle.until(editor::isFinishing));

        // A new list activity from the same intent, so it loads the resumes again.
        final FindnewResumeActivity reopened = Fp.open(FindnewResumeActivity.class, apply);
        final View again = reopened.getWindow().getDecorView();
        assertTrue("the edited resume is listed", Idle.until(() -> Fp.shows(again, "简历名称：金牌销售简历")));
        assertFalse(Fp.shows(again, "简历名称：我的简历"));
        // The female radio button shows up in the list as the word 女.
        assertEquals("the sex in words", "女", Fp.text(again, R.id.jianli_xingbie));
        ListView edited = (ListView) reopened.findViewById(R.id.jianli_listview);
        edited.performItemClick(edited.getChildAt(0), 0, 0); // the same resume, updated
        final View opened = Fp.open(FindnewResumeInfoDataActivity.class, shadowOf(reopened).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue("it opens with its new values", Idle.until(() -> Fp.shows(opened, "金牌销售简历") && Fp.shows(opened, "女")));
        assertEquals("考虑机会", Fp.text(opened, R.id.text_jobtime));
    }

    @Test
    public void leaveAResumeBeforeItReloads() {
        Fp.loggedIn();
        // Opens a resume directly by its id extra; setup runs create, start and resume, which
        // triggers the first load.
        ActivityController<FindnewResumeInfoDataActivity> screen = Robolectric.buildActivity(FindnewResumeInfoDataActivity.class,
                Fp.intent(FindnewResumeInfoDataActivity.class).putExtra("id", "802")).setup();
        assertTrue("the resume shows", Idle.until(() -> Fp.shows(screen.get().getWindow().getDecorView(), "刘洋的简历")));
        screen.pause().stop().restart().start().resume(); // back on the screen, which asks for the resume (3141) again
        View back = screen.get().findViewById(R.id.find_new_back);
        assertTrue(back.isShown() && back.isEnabled());
        back.performClick(); // and left before it answers
        screen.pause().stop().destroy();
        // Idle.until passes only once every pending request has been answered; an exception while
        // the late answer is handled would fail the test.
        assertTrue("the answer reaches the closed screen without a crash", Idle.until(AppStart::noRequestsPending));
    }
}
