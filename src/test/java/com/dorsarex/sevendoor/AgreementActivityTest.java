/*
 * Opens the agreement screen under Robolectric and checks three things: the title bar view exists,
 * the title and the agreement text are both shown, and a tap on back finishes the screen.
 */
package com.dorsarex.sevendoor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void opensWithTitleBarAndBackClosesIt() {
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class).setup();
        AgreementActivity activity = controller.get();
        assertNotNull(activity.mLoginTitle);
        // AppStart.visibleTexts trims each text and turns line breaks into spaces, so the resource
        // string is changed the same way here, or a multi-line agreement would never match.
        assertTrue("title and text", AppStart.visibleTexts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "用户协议", activity.getString(R.string.agreement_content).trim().replace('\n', ' '))));
        activity.mBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
