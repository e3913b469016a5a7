/*
 * Two sharing tests with their helpers. The first fetches the invite with OkHttpUtils, builds
 * PopTwoDimension from its fields, decodes the shown QR bitmap with ZXing to compare it with the
 * link, and checks that the window dims to 0.5 and returns to 1 on close. The second logs in,
 * joins a circle, opens MyCicleActivity with a WDetailedParams card and shareNews, taps the circle
 * row, confirms the share popup, then reads the group conversation through EMClient for the card
 * message and the note message. ShareAction's outcome is a static setting, and the @After method
 * resets it to cancel so one test's success cannot carry into the next.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.Two_Dimension;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.popupwindow.PopTwoDimension;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Job 4: sharing. The invite QR code popup (PopTwoDimension) with the server's link, shared to
 * WeChat; a building shared into a circle I joined: the circle picker that the share popup opens
 * ("shareNews"), a circle row, then PopShareFriends sends the card and the note to its group. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Written by the network callback and polled by the test; it stays null until the response is
     * parsed.
     */
    private Two_Dimension invite;

    @After
    public void noShareSucceedsUnlessATestSaysSo() {
        // Runs after each test, whatever outcome that test set.
        ShareAction.setOutcome(ShareAction.OUTCOME_CANCEL);
    }

    @Test
    public void qrCodePopupShowsTheInviteLinkAndSharesItToWeChat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView balance = new TextView(activity);
        activity.setContentView(balance);
        // As the points and ally screens do: fetch the invite (3008), then show its QR code.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3008/android").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                invite = new Gson().fromJson(response, Two_Dimension.class);
            }
        });
        assertTrue(Idle.until(() -> invite != null));
        Two_Dimension.DataBean d = invite.getData();
        // The popup is anchored on the content TextView, and the invite's url, title, description
        // and logo are passed as they arrived.
        new PopTwoDimension(activity, d.getUrl(), d.getTitle(), d.getDescribe(), d.getLogo()).show(balance);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Reading the drawn code back proves the bitmap encodes the link, not merely that some
        // image is set.
        assertEquals(d.getUrl(), qrText((ImageView) popup.getContentView().findViewById(R.id.iv_qr_image)));
        // Showing the popup halves the activity window's alpha; the tolerance allows for float
        // rounding.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.01f);

        ShareAction.setOutcome(ShareAction.OUTCOME_SUCCESS);
        popup.getContentView().findViewById(R.id.wx_friend).performClick();
        // The expected toast begins with a space, and the comparison is exact.
        assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());

        popup.getContentView().findViewById(R.id.image_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);
    }

    @Test
    @Config(qualifiers = "h900dp") // the picker's title, search and hint rows fill the default 470dp
    public void sharesTheBuildingCardAndNoteToThePickedCircle() {
        WDetailedParams card = new WDetailedParams();
        card.setContent("地铁口精装两居，南北通透");
        card.setTitle("望京新房首开");
        card.setShareUrl("http://127.0.0.1/share/501");
        card.setShareChat("2");
        card.setShareType("shareNews");
        card.setWheadline_id(501);
        card.setFindtype("apartment");
        AppStart.login("13766664078");
        AppStart.joinCircle("g304");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCicleActivity.class)
                .putExtra("wdetailedparams", card).putExtra("shareType", "shareNews");
        MyCicleActivity activity = Robolectric.buildActivity(MyCicleActivity.class, intent).setup().get();
        ListView circles = (ListView) activity.findViewById(R.id.lv_list);
        // rowNamed scans only laid-out children, so the row must be on screen before its position
        // is known.
        assertTrue(Idle.until(() -> rowNamed(circles, "北京租房同行群") >= 0));

        int row = rowNamed(circles, "北京租房同行群");
        circles.performItemClick(circles.getChildAt(row), row, row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View shareCard = popup.getContentView();
        assertEquals("北京租房同行群", ((TextView) shareCard.findViewById(R.id.share_user)).getText().toString());
        assertEquals("望京新房首开", ((TextView) shareCard.findViewById(R.id.share_content)).getText().toString());
        ((EditText) shareCard.findViewById(R.id.share_note)).setText("这套适合你的客户");
        // Sending is triggered by the popup's button with the id no.
        shareCard.findViewById(R.id.no).performClick();

        assertTrue(Idle.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful share also finishes the picker activity.
        assertTrue(activity.isFinishing());
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("g304").getAllMessages();
        // The card is the second to last message and the note the last, so the card must be sent
        // before the note; earlier messages in the conversation are ignored.
        EMMessage shared = sent.get(sent.size() - 2);
        assertEquals("望京新房首开", ((EMTextMessageBody) shared.getBody()).getMessage());
        assertEquals("share_new", shared.getStringAttribute("type", ""));
        assertEquals("这套适合你的客户", ((EMTextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage());
    }

    /** The position of the shown row with the circle's name, or -1. */
    private static int rowNamed(ListView list, String name) {
        // Only children currently laid out are scanned; child index i becomes an adapter position
        // by adding getFirstVisiblePosition, for example child 2 with first visible 5 gives
        // position 7.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the name view are skipped by the null check.
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_cicle_name);
            if (text != null && name.equals(text.getText().toString())) return list.getFirstVisiblePosition() + i;
        }
        return -1;
    }

    /** The text the QR code in the image view reads as (a drawn code, read as a pure one: the
     * default reading fails on some drawn codes, as for about one server port in 200). */
    private static String qrText(ImageView view) {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, so a 300 by 300 code needs 90000 entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            // HybridBinarizer turns the luminance into black and white, and the PURE_BARCODE hint
            // reads the image as a bare code instead of searching for one inside it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode failure becomes an assertion failure that keeps the original exception as
            // its cause.
            throw new AssertionError("no readable QR code", e);
        }
    }
}
