package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.SettingPasswordActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 9: setting the wallet pay password with the SMS code sent to the broker's phone. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Test
    public void passwordIsSetWithTheSmsCode() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13800007777");
        Intent intent = new Intent().putExtra("title", "setting");
        final Activity set = Robolectric.buildActivity(SettingPasswordActivity.class, intent).setup().get();
        assertEquals("设置支付密码", text(set, R.id.text_title));
        assertEquals("13800007777", text(set, R.id.edit_phone));

        set.findViewById(R.id.text_getCode).performClick();
        assertTrue(Idle.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the code button counts down", text(set, R.id.text_getCode).endsWith("秒"));
        ((TextView) set.findViewById(R.id.edit_inputcode)).setText(ApiServer.smsCode("13800007777"));
        ((TextView) set.findViewById(R.id.edit_pass)).setText("1234");
        set.findViewById(R.id.text_submit).performClick();
        assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        ((TextView) set.findViewById(R.id.edit_pass)).setText("123456");
        set.findViewById(R.id.text_submit).performClick();
        assertTrue("the password is set and the screen closes", Idle.until(set::isFinishing));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
