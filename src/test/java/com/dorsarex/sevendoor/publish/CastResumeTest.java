package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.CastResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Job 10: my job ad's detail (tapped in my posts) opens the resumes sent to it (castResumeList 3182,
 * by job_id); a row opens that resume with its details (talents 3141). */
@RunWith(RobolectricTestRunner.class)
public class CastResumeTest {

    @Test
    public void listsTheResumesOfMyJobAndOpensOne() {
        Fp.loggedIn();
        Activity job = Fp.detail(5, "置业顾问"); // my job ad's detail (4058)
        Fp.tap(job.findViewById(R.id.baoming_click));
        final CastResumeActivity a = Fp.open(CastResumeActivity.class, shadowOf(job).getNextStartedActivity());
        final View root = a.getWindow().getDecorView();
        assertTrue("resumes listed", Idle.until(() -> Fp.shows(root, "陈晓") && Fp.shows(root, "刘洋")));
        assertTrue(Fp.shows(root, "一周内到岗"));
        assertFalse("another ad's resume", Fp.shows(root, "孙磊"));

        ListView list = (ListView) a.findViewById(R.id.fd_two_listview);
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FindNewTalentInfoDataActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("801", open.getStringExtra("id"));
        final View resume = Fp.open(FindNewTalentInfoDataActivity.class, open).getWindow().getDecorView();
        assertTrue("the resume opens with its details", Idle.until(() -> Fp.shows(resume, "三年新房销售经验")));
        assertTrue(Fp.shows(resume, "绿地置业"));
    }
}
