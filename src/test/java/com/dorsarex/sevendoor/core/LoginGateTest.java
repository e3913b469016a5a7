package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.LoginActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.activity.Certifi_CompanyActivity;
import com.dorsarex.sevendoor.myself.pop.IdentifySwitchPop;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: an action behind UserUtils.checkAndShowDialog (e.g. a points-shop button) goes on only
 * for a signed-in, certified broker; otherwise login, certification, review or identity prompts. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Test
    public void gateFollowsTheStoredStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button exchange = new Button(activity);
        activity.setContentView(exchange);

        assertFalse(UserUtils.checkAndShowDialog(activity, exchange));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        store(activity, "noaudit", "noaudit");
        assertFalse(UserUtils.checkAndShowDialog(activity, exchange));
        View prompt = latestPopup().getContentView();
        assertTrue(text(prompt, R.id.content).contains("马上认证为独立经纪"));
        assertEquals("前往", text(prompt, R.id.yes));
        prompt.findViewById(R.id.yes).performClick();
        assertEquals(Certifi_CompanyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exchange.isClickable());

        store(activity, "pending", "noaudit");
        assertFalse(UserUtils.checkAndShowDialog(activity, exchange));
        assertTrue(text(latestPopup().getContentView(), R.id.content).startsWith("您的资料已提交成功"));
        latestPopup().getContentView().findViewById(R.id.no).performClick();

        store(activity, "noaudit", "audited");
        AppConstant.IS_STETAS_SHOW = false;
        assertFalse(UserUtils.checkAndShowDialog(activity, exchange));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IdentifySwitchPop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        store(activity, "audited", "noaudit");
        PopupWindow before = latestPopup();
        assertTrue(UserUtils.checkAndShowDialog(activity, exchange));
        assertEquals(before, latestPopup());
    }

    /** The session and statuses as the login screen and position 3041 store them. */
    private static void store(Activity activity, String status, String decoratorStatus) {
        PreferencesUtils.putString(activity, "app_id", "a1b2c3");
        PreferencesUtils.putString(activity, "is_show_ad_message", "");
        PreferencesUtils.putString(activity, "status", status);
        PreferencesUtils.putString(activity, "decorator_status", decoratorStatus);
        PreferencesUtils.putString(activity, "finance_status", "noaudit");
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
