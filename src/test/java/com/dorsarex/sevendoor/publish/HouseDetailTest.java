package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Job 6: a second-hand house's details are the tapped house's (loadSecondHouseDetail 4052), with its comments; chat
 * opens a chat with its broker. Job 8: the other details answer the row tapped in a broker's posts;
 * a job seeker's 拨打电话 dials his number. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @Test
    public void showsTheHouseAndChatsWithItsBroker() {
        Fp.loggedIn();
        final FindTwoHouseInfoDataActivity a = Fp.open(FindTwoHouseInfoDataActivity.class,
                Fp.intent(FindTwoHouseInfoDataActivity.class).putExtra("id", "511").putExtra("type", "1"));
        final View root = a.getWindow().getDecorView();
        assertTrue("details shown", Idle.until(() -> Fp.shows(root, "碧云花园")));
        assertTrue(Fp.shows(root, "760万"));
        assertTrue(Fp.shows(root, "96㎡"));
        assertTrue(Fp.shows(root, "南北通透 满五唯一"));
        assertTrue("its labels in words", Fp.shows(root, "满五年") && Fp.shows(root, "近地铁"));
        for (String label : new String[]{"总价：", "面积：", "装修：", "物业类型：", "房龄："}) assertTrue(label, Fp.shows(root, label));
        assertTrue("its comment (3109), as many as its row counts", Idle.until(() -> Fp.shows(root, "满五唯一，税费省不少")));
        assertEquals("1", Fp.text(root, R.id.add_pinglun));

        Fp.tap(a.findViewById(R.id.client_xiaoxi));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000601", chat.getStringExtra("userid"));
        assertFalse("发送 waits for 评论", a.findViewById(R.id.pinglunSend).isShown());
        Fp.tap(a.findViewById(R.id.add_pinglun)); // 评论: the comment box takes the action bar's place
        assertFalse(a.findViewById(R.id.client_xiaoxi).isShown());
    }

    /** Job 8: a broker's client (4054), rent (4053) and job seeker (3141) details, opened from their
     * posts, answer the row tapped, with what they show of it. */
    @Test
    public void brokersPostsDetailsAnswerTheTappedRow() {
        Fp.loggedIn();
        assertTrue(Fp.shows(Fp.detail(Fp.posts("601", 1), "钱先生").getWindow().getDecorView(), "住宅"));
        View rent = Fp.detail(Fp.posts("602", 3), "城市花园").getWindow().getDecorView();
        for (String shown : new String[]{"5200元/月", "月付", "65㎡", "整租", "精装修"}) assertTrue(shown, Fp.shows(rent, shown));
        Activity seeker = Fp.detail(Fp.posts("601", 6), "销售经理");
        assertTrue(Fp.shows(seeker.getWindow().getDecorView(), "我爱我家"));
        // 拨打电话 dials the seeker's own number
        shadowOf(seeker.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13700000611"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.phone";
        dialer.activityInfo.name = "Dialer";
        shadowOf(seeker.getPackageManager()).addResolveInfoForIntent(call, dialer); // the phone's dialer
        Fp.tap(AppStart.tappable(AppStart.shownText(seeker.getWindow().getDecorView(), "拨打电话")));
        Intent dialled = shadowOf(seeker).getNextStartedActivity();
        assertEquals("tel:13700000611", dialled == null ? Fp.toast() : dialled.getDataString());
    }
}
