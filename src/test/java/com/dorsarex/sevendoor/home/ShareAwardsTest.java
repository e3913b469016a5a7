package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: a property's link shared to WeChat Moments for a red packet, opened from the home feed's
 * row of a property in the sharing area by its share icon (share count answered money_flag 1), after
 * a fresh login. A cancelled share earns nothing; a
 * share that goes through is reported (3216) and the red packet shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ShareAwardsTest {

    @After
    public void noShareSucceedsUnlessATestSaysSo() {
        ShareAction.setOutcome(ShareAction.OUTCOME_CANCEL);
    }

    @Test
    public void aSharedPropertyEarnsTheRedPacket() {
        android.support.v7.app.AppCompatActivity main = Ui.loggedInMain("13800005252");
        ListView nearby = Ui.nearby(main);
        assertTrue(Idle.until(() -> Ui.listShows(nearby, "翠湖花园")));
        View icon = Ui.shownRow(nearby, "翠湖花园").findViewById(R.id.three);
        assertTrue(icon.isShown() && icon.isEnabled());
        assertEquals(View.GONE, Ui.row(nearby, "星河湾").findViewById(R.id.three).getVisibility());
        Ui.tap(icon);
        Intent open = Ui.started(main, ShareAwardsActivity.class);
        assertEquals("101", open.getStringExtra("share_id"));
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
