package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.findnew.activity.CastResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Job 10: the resumes sent to my job ad (castResumeList 3182, by job_id) are listed; a row opens
 * that resume. */
@RunWith(RobolectricTestRunner.class)
public class CastResumeTest {

    @Test
    public void listsTheResumesOfMyJobAndOpensOne() {
        Fp.loggedIn();
        final CastResumeActivity a = Fp.open(CastResumeActivity.class,
                Fp.intent(CastResumeActivity.class).putExtra(CastResumeActivity.EXTRA_JOB_ID, "51"));
        final View root = a.getWindow().getDecorView();
        assertTrue("resumes listed", Idle.until(() -> Fp.shows(root, "陈晓") && Fp.shows(root, "刘洋")));
        assertTrue(Fp.shows(root, "一周内到岗"));
        assertFalse("another ad's resume", Fp.shows(root, "孙磊"));

        ListView list = (ListView) a.findViewById(R.id.fd_two_listview);
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FindNewTalentInfoDataActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("801", open.getStringExtra("id"));
    }
}
