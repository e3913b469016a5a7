package com.dorsarex.sevendoor.home;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.sevendoor.home.advert.activity.ShareAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: a share ad's details (ShareAdvertActivity, as my ads list opens it with the ad's
 * project id): link share, its link, days and shares, the order's remarks. */
@RunWith(RobolectricTestRunner.class)
public class AdvertDetailTest {

    @Test
    public void aShareAdsDetails() {
        Ui.loggedInBroker("home-advert-test");
        Activity detail = Ui.open(ShareAdvertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareAdvertActivity.class).putExtra("id", "101"));
        String link = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/share_101.html";
        Ui.awaitShown(detail, "分享链接", "链接：", link, "10  12");
    }
}
