/*
 * Logs in and opens the invite QR screen. It waits for the invite code, built from "SD" and the
 * stored broker_uid, then checks the name label and that the QR image is a 340-pixel-wide bitmap.
 * Finally it taps share and expects the popup holding the share list.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.activity.ErweimaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: my invite QR code (erweima 3008): a fresh broker's name and own invite code and a QR
 * code of the invite link; share opens the share popup. */
@RunWith(RobolectricTestRunner.class)
public class ErweimaTest {

    @Test
    public void showsMyInviteCodeAsQrAndShares() {
        Me.loggedIn();
        final ErweimaActivity erweima = Me.open(ErweimaActivity.class);
        // The expected text is built from preferences, so it matches whatever uid the login
        // stored: a uid of 42 gives "邀请码：SD42".
        String mine = "邀请码：SD" + PreferencesUtils.getString(Me.app(), "broker_uid");
        assertTrue(Idle.until(() -> mine.equals(Me.text(erweima, R.id.text_invite_code))));
        assertEquals("经纪人", Me.text(erweima, R.id.text_name));
        ImageView qr = (ImageView) erweima.findViewById(R.id.image_erweima);
        assertTrue("a QR code is drawn", qr.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 340);

        Me.tapSeen(erweima.findViewById(R.id.text_share));
        assertTrue("share opens its popup", AppStart.popupView(R.id.rv_share) != null);
    }
}
