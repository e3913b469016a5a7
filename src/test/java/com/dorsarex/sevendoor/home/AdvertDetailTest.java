package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.HomeAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.ShareAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.StartAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: a share ad's details (ShareAdvertActivity, as my ads list's row opens it with the ad's
 * project id, that ad's): link share, its link, days and shares, the order's remarks; a banner ad's and a
 * start-page ad's details (HomeAdvertActivity, StartAdvertActivity): kind, project, dates, cities,
 * remarks. */
@RunWith(RobolectricTestRunner.class)
public class AdvertDetailTest {

    @Test
    public void aShareAdsDetails() {
        Activity centre = Ui.advertCentre("13800005555", "褚女士");
        Ui.tap(centre, R.id.my_advert_btn);
        ListView ads = (ListView) centre.findViewById(R.id.list_view);
        assertTrue(Idle.until(() -> Ui.listShows(ads, "星河湾")));
        int at = ads.getHeaderViewsCount() + 1;
        View row = ads.getAdapter().getView(at, null, ads);
        assertTrue(Ui.rowTexts(row).contains("星河湾"));
        ads.performItemClick(row, at, at);
        Activity detail = Ui.open(ShareAdvertActivity.class, Ui.started(centre, ShareAdvertActivity.class));
        String link = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/share_102.html";
        Ui.awaitShown(detail, "分享链接", "链接：", link, "15  30");
    }

    @Test
    public void aBannerAdsAndAStartAdsDetails() {
        Ui.loggedInMain("13800005858");
        Activity banner = Ui.open(HomeAdvertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAdvertActivity.class).putExtra("id", "101"));
        Ui.awaitShown(banner, "广告详情", "首页轮播", "翠湖花园", "投放中", "2026-12-03", "北京", "审核通过，开始投放");
        Activity start = Ui.open(StartAdvertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAdvertActivity.class).putExtra("id", "101"));
        Ui.awaitShown(start, "启动页", "翠湖花园", "2026-12-13", "北京", "广告已提交");
    }
}
