/*
 * Runs one long scenario across two users, where each step depends on the one before. The first
 * user posts a job ad and notes their uid. A second user makes a resume, finds the ad among the
 * first user's posts, sends the resume, and checks that the send shows on reopening and in their
 * send record. Then the first user returns to see the resume in the ad's list and open it. Each
 * screen is opened from the intent the previous tap started, and Idle.until waits wherever a
 * screen fills in after loading.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.CastResumeActivity;
import com.dorsarex.sevendoor.findnew.activity.FindNewTalentInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindRecruitInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.FindnewResumeActivity;
import com.dorsarex.sevendoor.myself.activity.MyRecordActivity;
import com.dorsarex.sevendoor.myself.activity.MyResumeActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRecruitmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: another broker opens my job ad from my posts (without 查看报名, the poster's) and
 * sends it their resume (made on the job-seeker form, 3137) from its 投递简历 (their resumes, 3138,
 * SENDVIRTAE 3139), shown as sent when the list opens again; my ad's detail (tapped in my posts)
 * opens the resumes sent to it (castResumeList 3182, by job_id), each dated the day it was sent, with
 * its arrival time in words; a row opens that resume with its details (talents 3141). The sender's
 * 我 → 我的简历 → 投递记录 (3182 by vitae_id) lists that ad alone, and its row opens the ad. */
@RunWith(RobolectricTestRunner.class)
public class CastResumeTest {

    @Test
    public void listsTheResumesSentToMyJobAndOpensOne() {
        Fp.loggedIn();
        PublishRecruitmentActivity form = Fp.open(PublishRecruitmentActivity.class);
        Fp.jobAd(form, "销售主管");
        Fp.send(form);
        assertTrue("posted", Idle.until(form::isFinishing));
        // The poster's uid is read while the first user is still logged in, and later it selects
        // that user's posts.
        String mine = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "broker_uid");

        // A second login makes the ad someone else's, which the checks on its buttons rely on.
        Activity main = AppStart.loggedIn("13900027028");
        PublishPositionActivity seeker = Fp.seeker("韩梅");
        Fp.send(seeker);
        assertTrue("their resume made", Idle.until(seeker::isFinishing));
        Activity ad = Fp.detail(Fp.posts(mine, 5), "七扇门地产");
        assertFalse("查看报名 is the poster's", ad.findViewById(R.id.baoming_click).isShown());
        Fp.tap(ad.findViewById(R.id.toudi));
        // The intent is kept in apply so that the same resume list can be opened a second time.
        Intent apply = shadowOf(ad).getNextStartedActivity();
        final FindnewResumeActivity resumes = Fp.open(FindnewResumeActivity.class, apply);
        assertTrue("their resume listed", Idle.until(() -> Fp.shows(resumes.getWindow().getDecorView(), "简历名称：我的简历")));
        final View send = resumes.findViewById(R.id.toudi);
        Fp.tap(send);
        // The send button turning disabled is the sign that the send went through.
        assertTrue("sent", Idle.until(() -> !send.isEnabled()));
        // A fresh screen from the same intent shows that the sent state is loaded again and is not
        // carried over from the first screen.
        final FindnewResumeActivity reopened = Fp.open(FindnewResumeActivity.class, apply);
        assertTrue(Idle.until(() -> Fp.shows(reopened.getWindow().getDecorView(), "简历名称：我的简历")));
        assertFalse("shown as sent to this ad (3138 by job_id)", reopened.findViewById(R.id.toudi).isEnabled());
        // Child index 4 of the tab bar is the fifth tab.
        Fp.tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(4));
        Fp.tap(main.findViewById(R.id.linear_resume));
        final MyResumeActivity myResumes = Fp.open(MyResumeActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(Idle.until(() -> Fp.shows(myResumes.getWindow().getDecorView(), "投递记录")));
        Fp.tap(myResumes.findViewById(R.id.toudi));
        final MyRecordActivity records = Fp.open(MyRecordActivity.class, shadowOf(myResumes).getNextStartedActivity());
        final View sentTo = records.getWindow().getDecorView();
        assertTrue("the ad it was sent to", Idle.until(() -> Fp.shows(sentTo, "职位名称：销售主管")));
        assertTrue(Fp.shows(sentTo, "七扇门地产"));
        assertFalse("its project, not filled in, reads no null", Fp.shows(sentTo, "null"));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerview);
        // The adapter count, not the laid-out rows, proves that only one ad is in the record.
        assertEquals("that ad alone", 1, rows.getAdapter().getItemCount());
        Fp.tap(rows.getChildAt(0).findViewById(R.id.myrecord_item));
        Intent sentAdIntent = shadowOf(records).getNextStartedActivity();
        // The row must start the job ad detail screen, checked by the component's class name.
        assertEquals(FindRecruitInfoDataActivity.class.getName(), sentAdIntent.getComponent().getClassName());
        final View sentAd = Fp.open(FindRecruitInfoDataActivity.class, sentAdIntent).getWindow().getDecorView();
        assertTrue("the row opens that ad", Idle.until(() -> Fp.shows(sentAd, "职位名称-销售主管") && Fp.shows(sentAd, "联系人:钱经理")));

        // Returns to the first user so that the ad detail shows the poster's button.
        Fp.loggedIn();
        Activity job = Fp.detail(5, "销售主管");
        Fp.tap(job.findViewById(R.id.baoming_click));
        final CastResumeActivity a = Fp.open(CastResumeActivity.class, shadowOf(job).getNextStartedActivity());
        final View root = a.getWindow().getDecorView();
        assertTrue("the resume sent is listed", Idle.until(() -> Fp.shows(root, "韩梅")));
        // A resume sent to another ad must be absent, so the list is limited to this job.
        assertFalse("another ad's resume", Fp.shows(root, "陈晓"));
        ListView list = (ListView) a.findViewById(R.id.fd_two_listview);
        View row = Fp.row(list, "韩梅");
        // The expected date is today in yyyy-MM-dd form, since the resume was sent during this
        // test.
        assertTrue("sent today", Fp.shows(row, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue("arrival as the resume gives it", Fp.shows(row, "随时到岗"));

        // Clicks the item at list position 1, and the intent it starts must target the talent
        // detail screen.
        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FindNewTalentInfoDataActivity.class.getName(), open.getComponent().getClassName());
        final View resume = Fp.open(FindNewTalentInfoDataActivity.class, open).getWindow().getDecorView();
        assertTrue("the resume opens with its details", Idle.until(() -> Fp.shows(resume, "韩梅")));
        // The resume's contact number from the job-seeker form must show as well.
        assertTrue(Fp.shows(resume, "13700001234"));
    }
}
