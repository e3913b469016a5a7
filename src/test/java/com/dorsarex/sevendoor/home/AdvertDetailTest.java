package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertFalse;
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
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the details of ads a fresh broker makes from the advertiser centre and pays, opened from
 * 我的广告 (the row opens them by the ad's project id, his own ad of it): a link share for 江南御府 in
 * 北京, 110 shares of 3元 (ShareAdvertActivity: link share, its link, project, city, amount, status),
 * still his after another broker's picture share of 江南御府 (its album picture uploaded, which its
 * 点击查看 opens); a banner with no project (不进行跳转) and its own picture (HomeAdvertActivity:
 * kind, city and price, amount, status). */
@RunWith(RobolectricTestRunner.class)
public class AdvertDetailTest {

    @Test
    public void aShareAdsDetails() throws Exception {
        Activity editor = shareEditor("13800005555", "褚女士");
        Ui.tap(editor, R.id.rb_gwyy); // a link share
        assertFalse("a link share asks no picture", editor.findViewById(R.id.gridView).isShown());
        Ui.type(editor, R.id.editor_share_title, "江南御府 样板间开放");
        Ui.type(editor, R.id.editor_share_links, "https://jnyf.example/open");
        Activity order = paidInBeijing(editor, "110", "3", "801.90", "13800005555");
        Ui.awaitShown(Ui.paidAdOpened(order, "分享红包", ShareAdvertActivity.class),
                "分享链接", "链接：", "https://jnyf.example/open", "江南御府", "北京", "801.90", "待审核");

        Activity pictureEditor = shareEditor("13800005556", "卫先生"); // another broker's, made after it
        Ui.tap(pictureEditor, R.id.rb_qzdk); // a picture share, its picture from the album
        assertFalse("a picture share asks no link", pictureEditor.findViewById(R.id.editor_share_links).isShown());
        Ui.pickPicture(pictureEditor, R.id.gridView);
        Activity pictureOrder = paidInBeijing(pictureEditor, "150", "2", "730.50", "13800005556"); // uploads it (3003) first
        Activity picture = Ui.paidAdOpened(pictureOrder, "分享红包", ShareAdvertActivity.class);
        Ui.awaitShown(picture, "分享图片", "图片：", "点击查看", "730.50");
        Ui.tapText(picture, "点击查看");
        String shown = Ui.started(picture, ImagePhotosActivity.class).getStringArrayListExtra("imageshow").get(0);
        assertTrue("the uploaded picture: " + shown, shown.startsWith(System.getProperty("sevendoor.host").replace("/api/", "/files/")));

        Ui.awaitShown(Ui.myAdOpened("13800005555", "分享红包", ShareAdvertActivity.class), "分享链接", "https://jnyf.example/open", "801.90");
    }

    @Test
    public void aBannerAdWithNoProjectOpensFromMyAds() throws Exception {
        Activity centre = Ui.advertCentre("13800005858", "钱先生");
        Ui.deliver(centre, 3, "首页轮播图");
        Activity editor = Ui.open(EditorBannerActivity.class, Ui.started(centre, EditorBannerActivity.class));
        Ui.awaitConfig(editor);
        Ui.tap(editor, R.id.rb_gwyyy); // 不进行跳转
        assertFalse("no project to pick", editor.findViewById(R.id.editor_check_sh).isShown());
        Ui.pickPicture(editor, R.id.gridViews); // its picture, from the album
        assertTrue(editor.findViewById(R.id.ok_btn).isEnabled());
        Ui.tap(editor, R.id.ok_btn);
        Activity order = Ui.open(EditorBannerMessageActivity.class, Ui.started(editor, EditorBannerMessageActivity.class));
        Ui.payTenDaysInBeijing(order, "13800005858"); // publishes (3524), pays (3527)
        Activity banner = Ui.paidAdOpened(order, "首页轮播", HomeAdvertActivity.class);
        Ui.awaitShown(banner, "广告详情", "首页轮播", "北京", "100", "1000.00", "待审核");
        assertFalse("nothing to open, no 图片：/项目： line", banner.findViewById(R.id.obj_type_tv).isShown());
    }

    /** A fresh broker's share editor, from the advertiser centre's 分享红包 offer, its configuration come. */
    private static Activity shareEditor(String phone, String customer) {
        Activity centre = Ui.advertCentre(phone, customer);
        Ui.deliver(centre, 0, "朋友圈分享领红包");
        Activity editor = Ui.open(EditorShareActivity.class, Ui.started(centre, EditorShareActivity.class));
        Ui.awaitConfig(editor);
        return editor;
    }

    /** In the share editor: 江南御府 picked, then in its order 北京, the shares and each one's money
     * typed and the amount shown; 确定 publishes (3521), paid by SMS (3527). Answers the order. */
    private static Activity paidInBeijing(Activity editor, String shares, String money, String amount, String phone) {
        Ui.pickProject(editor, "江南御府");
        Ui.tap(editor, R.id.ok_btn);
        Activity order = Ui.open(EditorShareMessagerActivity.class, Ui.started(editor, EditorShareMessagerActivity.class));
        AppStart.passTapGuard();
        Ui.tap(order, R.id.shape_city);
        Ui.pickCity("北京");
        Ui.type(order, R.id.shape_time, shares);
        Ui.type(order, R.id.shape_money, money);
        Ui.awaitShown(order, "实付金额：" + amount + "元");
        Ui.tap(order, R.id.ok_btn);
        AppStart.payAdvert(phone);
        return order;
    }
}
