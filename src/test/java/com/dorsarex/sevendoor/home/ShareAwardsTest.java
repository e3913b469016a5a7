package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: a property's link shared to WeChat Moments for a red packet, opened as a feed row's
 * share icon opens it (share count answered money_flag 1). A cancelled share earns nothing; a
 * share that goes through is reported (3216) and the red packet shows. */
@RunWith(RobolectricTestRunner.class)
public class ShareAwardsTest {

    @After
    public void noShareSucceedsUnlessATestSaysSo() {
        ShareAction.setOutcome(ShareAction.OUTCOME_CANCEL);
    }

    @Test
    public void aSharedPropertyEarnsTheRedPacket() {
        Context app = RuntimeEnvironment.getApplication();
        Ui.loggedInBroker("home-share-test");
        PreferencesUtils.putString(app, "share_money", "5");
        PreferencesUtils.putString(app, "share_area", "110105");
        Intent open = new Intent(app, ShareAwardsActivity.class).putExtra("share_type", "2").putExtra("share_content", "floor")
                .putExtra("money_flag", 1).putExtra("share_id", "101").putExtra("img_url", "")
                .putExtra("share_url", System.getProperty("sevendoor.host").replace("/api/", "/") + "files/share_101.html").putExtra("house_name", "翠湖花园 地铁旁精装两居");
        Activity share = Ui.open(ShareAwardsActivity.class, open);
        Ui.awaitShown(share, "翠湖花园 地铁旁精装两居", "分享即可获得¥5红包");

        Ui.tap(share, R.id.iv_share);
        assertEquals("分享取消了", Ui.toast().trim());
        assertEquals(View.GONE, share.findViewById(R.id.share_after_layout).getVisibility());

        ShareAction.setOutcome(ShareAction.OUTCOME_SUCCESS);
        Ui.tap(share, R.id.iv_share);
        Idle.until(() -> share.findViewById(R.id.share_after_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_after_layout).getVisibility());
        assertEquals("恭喜你获得5元红包", Ui.text(share, R.id.got_money_tv));
    }
}
