package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.AddBrokerActivity;
import com.dorsarex.sevendoor.messagefriend.AddVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: adding a friend by invite code: an unknown code finds nobody; a known one shows the
 * broker, whose request with a verify note is sent and then waits for verification. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @Test
    public void aBrokerFoundByInviteCodeIsAskedWithANote() {
        final Activity add = Robolectric.buildActivity(AddBrokerActivity.class).setup().get();
        TextView key = (TextView) add.findViewById(R.id.et_key);
        key.setText("999999");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Idle.until(() -> "该用户不存在".equals(ChatTest.toast())));

        key.setText("100301");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Idle.until(() -> ChatTest.texts(add).contains("赵敏") && ChatTest.texts(add).contains("添加")));
        assertTrue(!ChatTest.texts(add).contains("周杰"));
        add.findViewById(R.id.tv_status).performClick();
        Intent asked = shadowOf(add).getNextStartedActivity();
        assertEquals(AddVerifyActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("13800000301", asked.getStringExtra("phone"));

        final Activity verify = Robolectric.buildActivity(AddVerifyActivity.class, asked).setup().get();
        ((TextView) verify.findViewById(R.id.et_text)).setText("我是七号楼的经纪人小张");
        verify.findViewById(R.id.text_right).performClick();
        assertTrue("the request is sent", Idle.until(verify::isFinishing));
        assertEquals(10001, shadowOf(verify).getResultCode());
        shadowOf(add).receiveResult(asked, 10001, shadowOf(verify).getResultIntent());
        assertTrue(Idle.until(() -> ChatTest.texts(add).contains("等待验证")));
    }
}
