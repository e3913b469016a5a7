/*
 * A single Robolectric test walks the settings screen row by row, then the feedback screen. The
 * cache row must raise a confirmation popup that disappears once 确定 is tapped. The unregister row
 * must show a dialog with the service number, which is dismissed before the next row. The about,
 * agreement and privacy rows are checked only by the intent each one starts. The feedback screen
 * is then opened on its own and submitted twice through its toolbar menu item: first empty,
 * expecting a refusal and an open screen, then with text, expecting the screen to finish with a
 * thank-you toast.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.AgreementActivity;
import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.SettingActivity;
import com.dorsarex.sevendoor.myself.activity.Setting_feedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 15: settings, each row scrolled to as a user does: clearing the cache asks first, in words,
 * and closes on 确定; 注销 gives the service number; about us, the agreement and the privacy policy
 * open their pages; they open the feedback screen; an empty opinion is refused on the spot, a typed one
 * is sent (feedback 3162), thanked for, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class SettingFeedbackTest {

    @Test
    public void emptyFeedbackIsRefusedAndATypedOneIsSent() {
        Me.loggedIn();
        SettingActivity settings = Me.open(SettingActivity.class);
        Me.tapSeen(settings.findViewById(R.id.setting_cache));
        // The popup's confirm button is found by the id give_up_tv. Its text is asserted to be 确定
        // below.
        View clear = AppStart.popupView(R.id.give_up_tv);
        assertTrue("clearing the cache asks in words", Me.shows(clear.getRootView(), "确定清除缓存吗？") && Me.shows(clear.getRootView(), "取消"));
        assertEquals("确定", ((TextView) clear).getText().toString());
        Me.tap(clear);
        // After the tap, no view with that id can be found, so the popup has closed.
        assertEquals(null, AppStart.popupView(R.id.give_up_tv));

        Me.tapSeen(settings.findViewById(R.id.text_unregister));
        assertTrue(Me.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "注销请拨打客服电话4000000000"));
        ShadowDialog.getLatestDialog().dismiss();
        Me.tapSeen(settings.findViewById(R.id.setting_about));
        // The about and privacy rows are told apart only by their "type" extra. The agreement row
        // is identified by the class it starts.
        assertEquals("aboutus", Me.next(settings).getStringExtra("type"));
        Me.tapSeen(settings.findViewById(R.id.setting_agreet));
        assertEquals(AgreementActivity.class.getName(), Me.started(settings));
        Me.tapSeen(settings.findViewById(R.id.setting_private));
        assertEquals("隐私政策", Me.next(settings).getStringExtra("type"));

        Me.tapSeen(settings.findViewById(R.id.setting_feedback));
        assertEquals(Setting_feedbackActivity.class.getName(), Me.started(settings));

        // A plain intent with no extras opens the feedback screen, independent of the intent the
        // settings row produced.
        Setting_feedbackActivity feedback = Me.open(Setting_feedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Setting_feedbackActivity.class));
        Toolbar bar = (Toolbar) feedback.findViewById(R.id.title_toolbar);
        assertEquals("the field says what to type", "请输入您的宝贵意见", String.valueOf(((EditText) feedback.findViewById(R.id.content)).getHint()));
        // performIdentifierAction runs the commit item's action as a menu tap would.
        bar.getMenu().performIdentifierAction(R.id.commit_item, 0);
        Me.idle();
        // The refusal toast repeats the field's hint text. The screen stays open.
        assertEquals("请输入您的宝贵意见", Me.toast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.content)).setText("希望增加夜间模式");
        bar.getMenu().performIdentifierAction(R.id.commit_item, 0);
        // Only the finishing state is waited on. The thank-you toast is read once finishing is
        // true.
        assertTrue("the server's success closes the screen", Idle.until(feedback::isFinishing));
        assertEquals("小七已收到您的建议，非常感谢！", Me.toast());
    }
}
