package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.CertifiIdentity2Activity;
import com.dorsarex.sevendoor.myself.activity.Certifi_IdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: real-name certification: without the ID photo the first step refuses to go on; the
 * second step, opened as the first opens it, sends the ID (Certifi_info 3004) and says it is under
 * review. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    @Test
    public void refusesWithoutAPhotoAndSendsTheIdForReview() {
        Me.loggedIn();
        Certifi_IdentityActivity first = Me.open(Certifi_IdentityActivity.class);
        Me.tap(first, R.id.release);
        assertEquals("请上传图片", Me.toast());
        assertNull(Me.next(first));

        CertifiIdentity2Activity second = Me.open(CertifiIdentity2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertifiIdentity2Activity.class)
                        .putExtra("card_id", "11010519491231002X").putExtra("image_url", "").putExtra("image", 7));
        Me.tap(second, R.id.release);
        assertTrue("the server's answer says it is under review", Idle.until(() -> popupSays("您的资料已提交成功")));
    }

    private static boolean popupSays(String text) {
        for (View root : AppStart.popupRoots()) {
            for (String s : AppStart.visibleTexts(root)) {
                if (s.contains(text)) return true;
            }
        }
        return false;
    }
}
