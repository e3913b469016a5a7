/*
 * Robolectric tests of the certification forms opened from the me tab's profile entry and its Big
 * V entry. Each test logs in a phone number whose state the server holds and opens each screen
 * from the next started intent. It waits with Idle.until for server answers and uploads. Photos go
 * through Me.pickPhoto, and because the upload finishes later, submit is tapped again inside the
 * wait until the form moves on. The outcome is then read back by opening the me tab afresh and
 * checking the review status.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.CertifiIdentity2Activity;
import com.dorsarex.sevendoor.myself.activity.Certifi_CompanyActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_IdentityActivity;
import com.dorsarex.sevendoor.myself.activity.Certifi_VipActivity;
import com.dorsarex.sevendoor.myself.activity.Info_updateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 4: certifications from the me tab. Real name: a new user's ID form is open at its first
 * step, its back arrow closes it; without the ID photo it refuses to go on; with the number typed
 * and a photo picked, cropped and uploaded (3003) the second step sends the ID (Certifi_info 3004)
 * and says it is under review, which the profile then shows. Business card (an uncertified user, the server's
 * profile of 13900002002): confirmed in words, sent (3005), and under review in the profile. Big V:
 * sent (5103), and the me tab then says it is under review. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    @Test
    public void aNewUserFillsTheIdFormAndSendsItForReview() throws Exception {
        MySelfFragment me = Me.login("13900001008");
        Info_updateActivity profile = profile(me);
        assertTrue(Idle.until(() -> "未绑定身份".equals(Me.text(profile, R.id.authentication_p))));
        // Before the photo slot is tapped, no 拍照 text may be visible, since it belongs to the
        // photo menu only.
        assertFalse("拍照 is the photo menu's alone", Me.shows(profile, "拍照"));
        Me.tap(profile, R.id.identity);
        Certifi_IdentityActivity left = Me.open(Certifi_IdentityActivity.class, Me.next(profile));
        Me.tapSeen(left.findViewById(R.id.title_img_back));
        assertTrue("the back arrow closes the form", left.isFinishing());
        Me.tap(profile, R.id.identity);
        // The form closed by its back arrow is left behind, and this is a newly opened one.
        Certifi_IdentityActivity first = Me.open(Certifi_IdentityActivity.class, Me.next(profile));
        EditText number = (EditText) first.findViewById(R.id.mysel_nike);
        // The number field is checked as enabled only once, after the requests have finished and
        // the tip is shown.
        assertTrue("the number can be typed", Idle.until(() -> AppStart.noRequestsPending() && first.findViewById(R.id.text_tishi).isShown()) && number.isEnabled());
        number.setText("440106199003071231");
        Me.tapSeen(first.findViewById(R.id.release));
        // With the number typed but no photo, release refuses with this toast and starts nothing.
        assertEquals("请上传图片", Me.toast());

        Me.pickPhoto(first, first.findViewById(R.id.picture), "idcard.png");
        // A one-element array lets the lambda hand out the intent, because a lambda cannot assign
        // a local variable.
        Intent[] second = new Intent[1];
        // Release is tapped again on each poll until the upload has finished and the form starts
        // step two.
        assertTrue("uploaded, the photo lets the form go on", Idle.until(() -> {
            Me.tap(first, R.id.release);
            return (second[0] = Me.next(first)) != null;
        }));
        assertEquals(CertifiIdentity2Activity.class.getName(), second[0].getComponent().getClassName());
        // The ID number reaches step two only through the "card_id" extra.
        assertEquals("440106199003071231", second[0].getStringExtra("card_id"));
        CertifiIdentity2Activity send = Me.open(CertifiIdentity2Activity.class, second[0]);
        Me.tap(send, R.id.release);
        // The confirmation appears in a popup, not a toast, so popupSays searches the popup
        // windows.
        assertTrue("the server's answer says it is under review", Idle.until(() -> popupSays("您的资料已提交成功")));

        Info_updateActivity again = profile(Me.meTab());
        assertTrue(Idle.until(() -> "绑定身份中".equals(Me.text(again, R.id.authentication_p))));
    }

    @Test
    public void aBusinessCardIsConfirmedSentAndUnderReview() throws Exception {
        Info_updateActivity profile = profile(Me.login("13900002002"));
        assertTrue(Idle.until(() -> "未认证".equals(Me.text(profile, R.id.authentication_c))));
        Me.tap(profile, R.id.company);
        Certifi_CompanyActivity card = Me.open(Certifi_CompanyActivity.class, Me.next(profile));
        assertTrue("the form asks for the card", Idle.until(() -> "上传名片或工牌或可证明地产人照片".equals(Me.text(card, R.id.text_tip))
                && card.findViewById(R.id.rl_pass_address).isShown()));
        ((EditText) card.findViewById(R.id.mysel_name)).setText("何静");
        Me.tap(card, R.id.rl_pass_address);
        // The region picker closes on save only once its lists have loaded, so save is clicked
        // until it is no longer showing.
        PopupWindow picker = shadowOf(Me.app()).getLatestPopupWindow();
        assertTrue(Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        ((EditText) card.findViewById(R.id.et_detailed_address)).setText("建国路99号");
        Me.pickPhoto(card, card.findViewById(R.id.picture), "card.png");
        // After the upload, commit shows a confirm popup. Until then the latest popup has no
        // tv_sure, so the lookup returns null and the wait goes on.
        assertTrue("uploaded, the form asks to confirm", Idle.until(() -> {
            Me.tap(card, R.id.rl_commit);
            return shadowOf(Me.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure) != null;
        }));
        TextView sure = (TextView) shadowOf(Me.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure);
        assertEquals("确认提交", sure.getText().toString());
        Me.tap(sure);
        assertTrue("sent (3005), the form closes", Idle.until(card::isFinishing));

        Info_updateActivity again = profile(Me.meTab());
        assertTrue(Idle.until(() -> "审核中".equals(Me.text(again, R.id.authentication_c))));
        // Under review, the form opens again with the tip 名片 and with its address input hidden.
        Me.tap(again, R.id.company); // under review, the card reads back what was sent
        Certifi_CompanyActivity sent = Me.open(Certifi_CompanyActivity.class, Me.next(again));
        assertTrue(Idle.until(() -> "名片".equals(Me.text(sent, R.id.text_tip))));
        assertFalse("no address to type", sent.findViewById(R.id.et_detailed_address).isShown());
    }

    @Test
    public void aCardPhotoTakenWhileTheFormIsRebuiltIsCropped() {
        Info_updateActivity profile = profile(Me.login("13900002001")); // the server's uncertified member
        Me.tap(profile, R.id.company);
        // The form is built through a controller so that it can be recreated below.
        ActivityController<Certifi_CompanyActivity> card = Robolectric.buildActivity(Certifi_CompanyActivity.class, Me.next(profile)).setup();
        // The wait for a laid-out photo slot comes first, so the tap lands on a view with a size.
        assertTrue(Idle.until(() -> card.get().findViewById(R.id.picture).getHeight() > 0));
        Me.tapSeen(card.get().findViewById(R.id.picture));
        // The permissions are granted before the camera entry is chosen, so the capture intent can
        // start.
        shadowOf(Me.app()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Me.tap(shadowOf(Me.app()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
        Intent camera = shadowOf(card.get()).getNextStartedActivity();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) camera = shadowOf(card.get()).getNextStartedActivity();
        // The output Uri is taken before recreate, so it can be compared with what the rebuilt
        // form passes on.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        card.recreate(); // the system rebuilds the form while the camera is open
        // The camera result is delivered to the rebuilt instance, and the crop screen must still
        // receive the photo's path.
        shadowOf(card.get()).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals("the crop gets the photo taken", photo.getPath(), Me.next(card.get()).getStringExtra("path"));
    }

    @Test
    public void aBigVRequestIsSentAndUnderReview() throws Exception {
        MySelfFragment me = Me.login("13900001009");
        Me.tap(me.getView().findViewById(R.id.linear_vip));
        Certifi_VipActivity vip = Me.open(Certifi_VipActivity.class, Me.next(me.getActivity()));
        assertFalse("拍照 is the photo menu's alone", Me.shows(vip, "拍照"));
        ((EditText) vip.findViewById(R.id.text_info)).setText("从业八年，专注城东新房");
        Me.pickPhoto(vip, vip.findViewById(R.id.picture), "work.png");
        // Commit is repeated until the upload has finished and the request closes the form.
        assertTrue("uploaded, the request is sent (5103)", Idle.until(() -> {
            Me.tap(vip, R.id.rl_commit);
            return vip.isFinishing();
        }));
        assertEquals("申请已提交，请等待审核", Me.toast());

        MySelfFragment again = Me.meTab();
        // The wait lets the me tab load the pending status before its entry is tapped.
        assertTrue("the me tab knows the request", Idle.until(AppStart::noRequestsPending));
        Me.tap(again.getView().findViewById(R.id.linear_vip));
        assertEquals("您提交的审核正在审核中", Me.toast());
        // While under review, the entry only shows a toast and starts no screen.
        assertEquals(null, Me.next(again.getActivity()));
    }

    /**
     * The profile is opened from the me tab's info row through the intent that the tap starts.
     */
    private static Info_updateActivity profile(MySelfFragment me) {
        Me.tap(me.getView().findViewById(R.id.linear_info));
        return Me.open(Info_updateActivity.class, Me.next(me.getActivity()));
    }

    /**
     * Returns true if any visible text in any popup root contains the text, and false when there
     * are no popups or no match.
     */
    private static boolean popupSays(String text) {
        for (View root : AppStart.popupRoots()) {
            for (String s : AppStart.visibleTexts(root)) {
                if (s.contains(text)) return true;
            }
        }
        return false;
    }
}
