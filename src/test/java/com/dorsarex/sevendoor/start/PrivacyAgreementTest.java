/*
 * Follows the two links on the login screen. One opens the agreement screen, which shows its text
 * and closes with back. The other starts a web page screen with the privacy URL and title as
 * extras. A second test opens the privacy screen directly.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the agreement and the privacy page from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    @Test
    public void theLoginScreenOpensTheAgreementAndThePrivacyPage() {
        Activity login = Screens.open("LoginActivity");
        Screens.tap(login, R.id.agree_content);
        Activity agreement = Screens.open(Screens.started(login, "AgreementActivity"));
        // The screen's texts are joined with no separator, so the phrase is found even if it spans
        // several views.
        assertTrue("the agreement shows its text", String.join("", Screens.texts(agreement)).contains("欢迎使用七扇门"));
        Screens.tap(agreement, R.id.back);
        assertTrue(agreement.isFinishing());

        Screens.tap(login, R.id.agree_privite);
        // The privacy link starts a web page screen; only the extras of its intent are checked,
        // and the screen is not opened.
        Intent privacy = Screens.started(login, "houses.activity.FloorPanParameterActivity");
        assertEquals(AppConstant.WEBVIEW_PRIVATE, privacy.getStringExtra("info_url"));
        assertEquals("隐私政策", privacy.getStringExtra("type"));
        assertFalse("the login screen stays", login.isFinishing());
    }

    @Test
    public void thePrivacyScreenShowsAndGoesBack() {
        Activity page = Screens.open("PrivateActivity");
        // The privacy screen must show at least one text.
        assertFalse(Screens.texts(page).isEmpty());
        Screens.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
