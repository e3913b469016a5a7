/*
 * Logs in a broker with no pay password, opens the wallet and reaches the pay settings screen
 * through the wallet popup. He sets a password with the SMS code that the stub ApiServer holds for
 * his phone, after a four-digit try is refused by a toast. He then changes it by typing the old
 * password on the check screen, which starts the new-password screen, and a fresh check screen
 * shows that only the new password passes. next waits for the started intent, checks its class and
 * builds that screen; text reads a view's text.
 */
package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.ChangeNewPasswordActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.ChangePasswordActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPasswordActivity;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPayActivity;
import com.dorsarex.sevendoor.myself.activity.MyWalletActivity;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: a broker with no pay password of his own is offered 设置支付密码 in the wallet's 支付管理; he
 * sets it with the SMS code sent to his phone, and changes it after the old one. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void passwordIsSetWithTheSmsCodeThenChangedAfterTheOldOne() {
        BrokerMessageTest.login("13800007777");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance comes from the server, so the test waits until it shows.
        assertTrue(Idle.until(() -> "¥1280.00".equals(text(wallet, R.id.enable_money))));
        // 同意 must not be among the wallet's visible texts, since it belongs to the withdrawal
        // popup alone.
        assertFalse("同意 is the withdrawal popup's alone", AppStart.visibleTexts(wallet.getWindow().getDecorView()).contains("同意"));
        wallet.findViewById(R.id.pop).performClick();
        AppStart.popupView(R.id.pay_manage).performClick();
        // pay_manage in the wallet popup leads to the pay settings screen.
        Activity pay = next(wallet, SettingPayActivity.class);
        assertTrue("none of his yet: 设置支付密码 offered", pay.findViewById(R.id.setting_password).isShown());
        // Without a password only setting is offered, and changing is hidden.
        assertFalse(pay.findViewById(R.id.change_password).isShown());
        pay.findViewById(R.id.setting_password).performClick();
        final Activity set = next(pay, SettingPasswordActivity.class);
        assertEquals("设置支付密码", text(set, R.id.text_title));
        assertEquals("13800007777", text(set, R.id.edit_phone));

        set.findViewById(R.id.text_getCode).performClick();
        // Once the code is sent, the button text turns into a countdown ending in 秒.
        assertTrue("the code is sent, its button counts down", Idle.until(() -> text(set, R.id.text_getCode).endsWith("秒")));
        ((TextView) set.findViewById(R.id.edit_inputcode)).setText(ApiServer.smsCode("13800007777"));
        ((TextView) set.findViewById(R.id.edit_pass)).setText("1234");
        set.findViewById(R.id.text_submit).performClick();
        // 1234 has four digits, so a toast asks for six and the screen stays open.
        assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        ((TextView) set.findViewById(R.id.edit_pass)).setText("123456");
        set.findViewById(R.id.text_submit).performClick();
        // With six digits and the code the password is set, and the screen closes.
        assertTrue("the password is set and the screen closes", Idle.until(set::isFinishing));

        pay.findViewById(R.id.change_password).performClick();
        Activity check = next(pay, ChangePasswordActivity.class);
        ((TextView) check.findViewById(R.id.input_pass)).setText("654321");
        // No submit is clicked, so the check runs on the typed text; a wrong old password gives
        // the error toast.
        assertTrue("a wrong old one is refused", Idle.until(() -> "支付密码输入错误".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) check.findViewById(R.id.input_pass)).setText("123456");
        // The right old password starts the new-password screen.
        Activity change = next(check, ChangeNewPasswordActivity.class);
        ((TextView) change.findViewById(R.id.input_pass)).setText("246810");
        // The new password is typed, the 修改成功 toast shows and the screen closes.
        assertTrue(Idle.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && change.isFinishing()));

        // A fresh check screen, built without an intent, tests which password is now current.
        Activity again = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.input_pass)).setText("123456");
        assertTrue("the old one no longer", Idle.until(() -> "支付密码输入错误".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) again.findViewById(R.id.input_pass)).setText("246810");
        // 246810 passes, which shows the change was stored.
        next(again, ChangeNewPasswordActivity.class);
    }

    /** The screen of that class that the activity starts next (permission requests skipped). */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        final Intent[] next = new Intent[1];
        // Skips nothing of its own; it waits for the next start and fails if none comes.
        assertTrue(Idle.until(() -> (next[0] = AppStart.nextStarted(from)) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static String text(Activity a, int id) {
        // The view must exist and be a TextView, or the cast and getText fail the test.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
