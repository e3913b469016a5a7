package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.CastResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewEditotResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeInfoDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: a job ad's "send resume" lists my resumes (3138) and sends one (3139), which then shows
 * among the resumes sent to that ad (CastResumeActivity, 3182) and as sent when my resumes open again
 * (3138); a resume opens (3141), is edited and saved (modifyPosition 4100), and my resume list then
 * shows the new name. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Test
    public void sendAResumeThenEditIt() {
        Fp.loggedIn();
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "findnewJianliid", 52); // as the job ad stores it
        Intent apply = Fp.intent(FindnewResumeActivity.class).putExtra("project_type", "52");
        final FindnewResumeActivity mine = Fp.open(FindnewResumeActivity.class, apply);
        final View root = mine.getWindow().getDecorView();
        assertTrue("my resume listed", Idle.until(() -> Fp.shows(root, "简历名称：销售精英简历")));
        final View send = mine.findViewById(R.id.toudi);
        Fp.tap(send);
        assertTrue("sent", Idle.until(() -> !send.isEnabled()));
        assertEquals("投递成功", Fp.toast());
        final View sent = Fp.open(CastResumeActivity.class, Fp.intent(CastResumeActivity.class)
                .putExtra(CastResumeActivity.EXTRA_JOB_ID, "52")).getWindow().getDecorView();
        assertTrue("the ad's owner sees it", Idle.until(() -> Fp.shows(sent, "孙先生") && Fp.shows(sent, "孙磊")));
        final FindnewResumeActivity reopened = Fp.open(FindnewResumeActivity.class, apply);
        assertTrue(Idle.until(() -> Fp.shows(reopened.getWindow().getDecorView(), "简历名称：销售精英简历")));
        assertFalse("shown as sent to this ad (3138 by job_id)", reopened.findViewById(R.id.toudi).isEnabled());

        ListView rows = (ListView) mine.findViewById(R.id.jianli_listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final FindnewResumeInfoDataActivity resume = Fp.open(FindnewResumeInfoDataActivity.class, shadowOf(mine).getNextStartedActivity());
        assertTrue("the resume shows", Idle.until(() -> Fp.shows(resume.getWindow().getDecorView(), "五年二手房经验")));
        Fp.tap(resume.findViewById(R.id.find_new_baocun)); // "编辑"
        FindNewEditotResumeActivity editor = Fp.open(FindNewEditotResumeActivity.class, shadowOf(resume).getNextStartedActivity());
        assertEquals("销售精英简历", Fp.text(editor.getWindow().getDecorView(), R.id.jianli_name));
        ((EditText) editor.findViewById(R.id.jianli_name)).setText("金牌销售简历");
        Fp.tap(editor.findViewById(R.id.find_new_baocun));
        assertTrue("saved", Idle.until(editor::isFinishing));

        final View again = Fp.open(FindnewResumeActivity.class, apply).getWindow().getDecorView();
        assertTrue("the edited resume is listed", Idle.until(() -> Fp.shows(again, "简历名称：金牌销售简历")));
        assertFalse(Fp.shows(again, "简历名称：销售精英简历"));
    }
}
