package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.CertifiIdentity2Activity;
import com.dorsarex.sevendoor.myself.activity.Certifi_IdentityActivity;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Job 4: real-name certification from my profile: a new user's ID form is open at its first
 * step; without the ID photo it refuses to go on; with the number typed and a photo picked,
 * cropped and uploaded (3003) the second step sends the ID (Certifi_info 3004) and says it is
 * under review, which the profile then shows. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    @Test
    public void aNewUserFillsTheIdFormAndSendsItForReview() throws Exception {
        MySelfFragment me = Me.login("13900001008");
        Me.tap(me.getView().findViewById(R.id.linear_info));
        Info_updateActivity profile = Me.open(Info_updateActivity.class, Me.next(me.getActivity()));
        assertTrue(Idle.until(() -> "未绑定身份".equals(Me.text(profile, R.id.authentication_p))));
        Me.tap(profile, R.id.identity);
        Certifi_IdentityActivity first = Me.open(Certifi_IdentityActivity.class, Me.next(profile));
        EditText number = (EditText) first.findViewById(R.id.mysel_nike);
        assertTrue("the number can be typed", Idle.until(() -> first.findViewById(R.id.text_tishi).isShown()) && number.isEnabled());
        number.setText("440106199003071231");
        Me.tap(first, R.id.release);
        assertEquals("请上传图片", Me.toast());

        Me.tap(first, R.id.picture);
        shadowOf(first.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Me.tap(shadowOf(first.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo));
        File photo = new File(first.getCacheDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(first).getNextStartedActivity();
        while (gallery != null && !Intent.ACTION_PICK.equals(gallery.getAction())) gallery = shadowOf(first).getNextStartedActivity();
        shadowOf(first).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Me.idle();
        shadowOf(first).receiveResult(Me.next(first), Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        Intent[] second = new Intent[1];
        assertTrue("uploaded, the photo lets the form go on", Idle.until(() -> {
            Me.tap(first, R.id.release);
            return (second[0] = Me.next(first)) != null;
        }));
        assertEquals(CertifiIdentity2Activity.class.getName(), second[0].getComponent().getClassName());
        assertEquals("440106199003071231", second[0].getStringExtra("card_id"));
        CertifiIdentity2Activity send = Me.open(CertifiIdentity2Activity.class, second[0]);
        Me.tap(send, R.id.release);
        assertTrue("the server's answer says it is under review", Idle.until(() -> popupSays("您的资料已提交成功")));

        Me.tap(Me.meTab().getView().findViewById(R.id.linear_info));
        Info_updateActivity again = Me.open(Info_updateActivity.class, Me.next(me.getActivity()));
        assertTrue(Idle.until(() -> "绑定身份中".equals(Me.text(again, R.id.authentication_p))));
    }

    private static boolean popupSays(String text) {
        for (View root : AppStart.popupRoots()) {
            for (String s : AppStart.visibleTexts(root)) {
                if (s.contains(text)) return true;
            }
        }
        return false;
    }
}
