package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.CreateGroupActActivity;
import com.dorsarex.sevendoor.group.activity.CreateGroupActFinishActivity;
import com.dorsarex.sevendoor.group.activity.GroupActInfoActivity;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 9: a circle event's detail (v3/3414) as the chat's event banner opens it; signing up
 * (v3/4012), as a fresh broker, says so and the reloaded detail counts and names me among those
 * signed up and says I am; another broker's counts me, not him. Creating one, opened
 * from its intent (nothing starts it), asks for a topic of 2 to 12 characters and can't be sent
 * while the place, times and pictures are missing; filled, with a cropped cover and a picture, it
 * uploads them (v3/3050), creates the event (v3/3413) and its finish page leads to the new event,
 * which its creator can close (v3/3415) and another broker can't; an upload that fails (a picture gone
 * before sending) says 发布失败 and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class CircleEventTest {

    @Test
    public void showsTheEventAndSignsUp() {
        AppStart.loggedIn("13900027035"); // a fresh broker, named 经纪人
        GroupActInfoActivity event = Part.open(GroupActInfoActivity.class, Part.intent(GroupActInfoActivity.class)
                .putExtra("activity_id", 39).putExtra("circle_id", 302));
        assertTrue(Part.waitFor(() -> "通州新盘品鉴会".equals(Part.text(event, R.id.text_name))));
        assertEquals("通州万达广场", Part.text(event, R.id.text_address));
        assertEquals("1人已报名", Part.text(event, R.id.text_act_num));
        assertEquals("报名", Part.text(event, R.id.next));

        Part.tap(event, R.id.next);
        assertTrue(Idle.until(() -> "2人已报名".equals(Part.text(event, R.id.text_act_num))));
        assertEquals("报名成功", Part.toast());
        assertEquals("signed up", "已报名", Part.text(event, R.id.next));
        assertTrue("among those signed up by my name", Part.shows(event, "经纪人"));
        AppStart.loggedIn("13900027037");
        GroupActInfoActivity theirs = Part.open(GroupActInfoActivity.class, event.getIntent());
        assertTrue(Part.waitFor(() -> "2人已报名".equals(Part.text(theirs, R.id.text_act_num))));
        assertEquals("another broker has not signed up", "报名", Part.text(theirs, R.id.next));
    }

    @Test
    public void creatingOneAsksForATopicThenUploadsAndCreatesIt() throws Exception {
        Part.loggedIn();
        CreateGroupActActivity create = Part.open(CreateGroupActActivity.class, Part.intent(CreateGroupActActivity.class).putExtra("circle_id", 301));
        assertEquals("发起活动", Part.text(create, R.id.main_title));
        create.findViewById(R.id.next).performClick();
        assertEquals("活动主题最多12个字，最少2个字", Part.toast());

        ((EditText) create.findViewById(R.id.edit_name)).setText("周日看房团");
        ((EditText) create.findViewById(R.id.edit_adress)).setText("望京SOHO T1");
        assertFalse("without place, times and pictures it can't be sent", create.findViewById(R.id.next).isEnabled());
        placeTimesAndPictures(create, picture(create));
        assertTrue("the finished form can be sent", create.findViewById(R.id.next).isEnabled());

        create.findViewById(R.id.next).performClick();
        assertTrue("uploaded, created and closed", Idle.until(create::isFinishing));
        Intent done = shadowOf(create).getNextStartedActivity();
        assertEquals(CreateGroupActFinishActivity.class.getName(), done.getComponent().getClassName());
        CreateGroupActFinishActivity finish = Part.open(CreateGroupActFinishActivity.class, done);
        Part.tap(finish, R.id.text_lookinfo);
        Intent toEvent = shadowOf(finish).getNextStartedActivity();
        AppStart.login("13900027036"); // another fresh broker gets no creator's controls
        GroupActInfoActivity theirs = Part.open(GroupActInfoActivity.class, toEvent);
        assertTrue(Part.waitFor(() -> "周日看房团".equals(Part.text(theirs, R.id.text_name))));
        assertEquals("not theirs: they can sign up", "报名", Part.text(theirs, R.id.next));
        Part.loggedIn();
        GroupActInfoActivity mine = Part.open(GroupActInfoActivity.class, toEvent);
        assertTrue("the new event's detail opens", Part.waitFor(() -> "周日看房团".equals(Part.text(mine, R.id.text_name))));
        assertEquals("mine: I can close it", "关闭活动", Part.text(mine, R.id.next));
        Part.tap(mine, R.id.next);
        TextView confirm = (TextView) AppStart.popupView(R.id.text_cancle);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        assertTrue("closed, the detail closes", Idle.until(mine::isFinishing));
        assertEquals("活动已关闭", Part.toast());
    }

    @Test
    public void anUploadThatFailsSaysSoAndClosesTheDialog() throws Exception {
        Part.loggedIn();
        CreateGroupActActivity create = Part.open(CreateGroupActActivity.class, Part.intent(CreateGroupActActivity.class).putExtra("circle_id", 301));
        ((EditText) create.findViewById(R.id.edit_name)).setText("周日看房团");
        ((EditText) create.findViewById(R.id.edit_adress)).setText("望京SOHO T1");
        String photo = picture(create);
        placeTimesAndPictures(create, photo);
        assertTrue(new File(photo).delete()); // the picture is gone before it is sent, so its upload fails

        create.findViewById(R.id.next).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        assertTrue("the dialog closes", Idle.until(() -> !sending.isShowing()));
        assertEquals("发布失败", Part.toast());
    }

    /** The place (its ids as the place picker keeps them), both times, a cropped cover and a picture. */
    private static void placeTimesAndPictures(CreateGroupActActivity create, String photo) {
        create.getSharedPreferences("city", Context.MODE_PRIVATE).edit().putString("mCurrentProvinceid", "110000")
                .putString("mCurrentCityid", "110100").putString("mCurrentDistrictid", "110105").apply();
        ((TextView) create.findViewById(R.id.text_location)).setText("北京 北京 朝阳区"); // as the place picker does
        ((TextView) create.findViewById(R.id.text_start)).setText("2026-12-20 09:30"); // as the time pickers do
        ((TextView) create.findViewById(R.id.text_stop)).setText("2026-12-20 12:00");
        pick(create, "mCoverDialogUtil", photo);
        Intent toCrop = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra("path", photo)); // the crop's answer
        pick(create, "mHouseDialogUtil", photo);
    }

    private static String picture(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "event.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Picks the photo dialog's album row and hands the gallery's answer back to the screen. */
    private static void pick(Activity screen, String dialog, String path) {
        shadowOf(screen.getApplication()).grantPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        ReflectionHelpers.<PhotoDialogUtil>getField(screen, dialog).onOperItemClick(null, null, 0, 0);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(path))));
        Idle.until(() -> true);
    }
}
