package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.EditorBannerActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorBannerMessageActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorShareActivity;
import com.dorsarex.sevendoor.home.advert.activity.EditorShareMessagerActivity;
import com.dorsarex.sevendoor.home.advert.activity.HomeAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.ShareAdvertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the details of ads a fresh broker makes from the advertiser centre and pays, opened from
 * 我的广告 (the row opens them by the ad's project id, that ad's): a link share for 江南御府 in 北京,
 * 110 shares of 3元 (ShareAdvertActivity: link share, its link, project, city, amount, status); a
 * banner with no project (不进行跳转) and its own picture (HomeAdvertActivity: kind, city and price,
 * amount, status). */
@RunWith(RobolectricTestRunner.class)
public class AdvertDetailTest {

    @Test
    public void aShareAdsDetails() {
        Activity centre = Ui.advertCentre("13800005555", "褚女士");
        Ui.deliver(centre, 0, "朋友圈分享领红包");
        Activity editor = Ui.open(EditorShareActivity.class, Ui.started(centre, EditorShareActivity.class));
        Ui.tap(editor, R.id.rb_gwyy); // a link share
        Ui.type(editor, R.id.editor_share_title, "江南御府 样板间开放");
        Ui.type(editor, R.id.editor_share_links, "https://jnyf.example/open");
        Ui.pickProject(editor, "江南御府");
        Ui.tap(editor, R.id.ok_btn);
        Activity order = Ui.open(EditorShareMessagerActivity.class, Ui.started(editor, EditorShareMessagerActivity.class));
        AppStart.passTapGuard();
        Ui.tap(order, R.id.shape_city);
        Ui.pickCity("北京");
        Ui.type(order, R.id.shape_time, "110");
        Ui.type(order, R.id.shape_money, "3");
        Ui.awaitShown(order, "实付金额：801.90元");
        Ui.tap(order, R.id.ok_btn); // publishes (3521), then pays by SMS (3527)
        AppStart.payAdvert("13800005555");
        Ui.awaitShown(Ui.paidAdOpened(order, "分享红包", ShareAdvertActivity.class),
                "分享链接", "链接：", "https://jnyf.example/open", "江南御府", "北京", "801.90", "待审核");
    }

    @Test
    public void aBannerAdWithNoProjectOpensFromMyAds() throws Exception {
        Activity centre = Ui.advertCentre("13800005858", "钱先生");
        Ui.deliver(centre, 3, "首页轮播图");
        Activity editor = Ui.open(EditorBannerActivity.class, Ui.started(centre, EditorBannerActivity.class));
        Ui.tap(editor, R.id.rb_gwyyy); // 不进行跳转
        Ui.pickPicture(editor, R.id.gridViews); // its picture, from the album
        assertTrue(editor.findViewById(R.id.ok_btn).isEnabled());
        Ui.tap(editor, R.id.ok_btn);
        Activity order = Ui.open(EditorBannerMessageActivity.class, Ui.started(editor, EditorBannerMessageActivity.class));
        Ui.payTenDaysInBeijing(order, "13800005858"); // publishes (3524), pays (3527)
        Ui.awaitShown(Ui.paidAdOpened(order, "首页轮播", HomeAdvertActivity.class), "广告详情", "首页轮播", "北京", "100", "1000.00", "待审核");
    }
}
