package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: a picture shown at the screen's width in its own proportions (HomeImageActivity, as the
 * award page of a building row's red share mark opens the picture it shares), and a banner's web page
 * (ImageURLActivity, as the decoration companies' 推荐 banner, showing its picture, opens it: the page
 * served, under its back arrow, nothing of the update screen that shares its layout); both close with
 * their back key. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Test
    public void pictureAndWebPage() throws Exception {
        String files = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/";
        // a fresh broker's home tab: 长安公寓's red share mark opens its award page, which shares a picture; the picture opens the viewer
        AppCompatActivity main = Ui.loggedInMain("13866006616");
        ListView nearby = Ui.nearby(main);
        assertTrue(Idle.until(() -> Ui.listShows(nearby, "长安公寓") && AppStart.noRequestsPending()));
        for (int i = 0; i < 20 && !AppStart.visibleTexts(nearby).contains("长安公寓"); i++) AppStart.drag(nearby, nearby.getHeight() - 1, 1); // up to its row
        Ui.tap(AppStart.onScreen(Ui.shownRow(nearby, "长安公寓").findViewById(R.id.three)));
        Activity share = Ui.open(ShareAwardsActivity.class, Ui.started(main, ShareAwardsActivity.class));
        ImageView picture = (ImageView) share.findViewById(R.id.share_imageurl);
        assertTrue("the shared picture", Idle.until(() -> picture.getDrawable() instanceof GlideBitmapDrawable));
        Ui.tap(AppStart.onScreen(picture));
        Activity image = Ui.open(HomeImageActivity.class, Ui.started(share, HomeImageActivity.class));
        View shown = image.findViewById(R.id.vp_image_home);
        int screen = image.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(screen, shown.getLayoutParams().width);
        assertEquals(320 * screen / 600, shown.getLayoutParams().height);
        Ui.tap(image, R.id.goback);
        assertTrue(image.isFinishing());

        // 我的 → 我的客户 → 装修 → 推荐客户 opens the decoration companies; their 推荐 tab's banner (its picture, a web page)
        Activity companies = DecorateTest.companies(main);
        ViewGroup banner = (ViewGroup) companies.findViewById(R.id.hot_imagecycle);
        assertTrue("the banner loaded", Idle.until(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        ImageView slide = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertTrue("its picture", Idle.until(() -> slide.getDrawable() instanceof GlideBitmapDrawable));
        Ui.tap(AppStart.onScreen(slide));
        Activity web = Ui.open(ImageURLActivity.class, Ui.started(companies, ImageURLActivity.class));
        WebView wv = (WebView) web.findViewById(R.id.wv);
        assertEquals(files + "banner.html", wv.getUrl());
        try (Scanner page = new Scanner(new URL(wv.getUrl()).openStream(), "UTF-8")) { // as the WebView fetches it (Robolectric's loads nothing)
            assertTrue("the page served", page.useDelimiter("\\A").next().contains("推荐装修公司"));
        }
        // only the page under its back arrow: no update screen's 版本更新, version line or 去下载
        assertEquals(new ArrayList<String>(), Ui.texts(web));
        View back = AppStart.onScreen(web.findViewById(R.id.goback));
        View content = web.findViewById(android.R.id.content);
        int[] pageAt = new int[2], arrowAt = new int[2];
        AppStart.onScreen(wv).getLocationInWindow(pageAt);
        back.getLocationInWindow(arrowAt);
        assertEquals(arrowAt[1] + back.getHeight(), pageAt[1]);
        assertEquals(content.getWidth(), wv.getWidth());
        assertEquals(content.getHeight() - back.getHeight(), wv.getHeight());
        Ui.tap(web, R.id.goback);
        assertTrue(web.isFinishing());
    }
}
