package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a picture shown at the screen's width in its own proportions (HomeImageActivity, as a
 * red packet's company page opens it), and a banner's web page (ImageURLActivity, as the decoration
 * companies' 推荐 banner opens it: the page under its back arrow, nothing of the update screen that
 * shares its layout); both close with their back key. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Test
    public void pictureAndWebPage() {
        Context app = RuntimeEnvironment.getApplication();
        String files = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/";
        Activity image = Ui.open(HomeImageActivity.class, new Intent(app, HomeImageActivity.class)
                .putExtra("img_url", files + "company_ad.png").putExtra("width", 800).putExtra("height", 600));
        View shown = image.findViewById(R.id.vp_image_home);
        int screen = image.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(screen, shown.getLayoutParams().width);
        assertEquals(600 * screen / 800, shown.getLayoutParams().height);
        Ui.tap(image, R.id.goback);
        assertTrue(image.isFinishing());

        // a fresh broker's 我的 → 我的客户 → 装修 → 推荐客户 opens the decoration companies; their 推荐 tab's banner (a web page)
        Activity companies = DecorateTest.companies(Ui.loggedInMain("13866006616"));
        ViewGroup banner = (ViewGroup) companies.findViewById(R.id.hot_imagecycle);
        assertTrue("the banner loaded", Idle.until(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        Ui.tap(AppStart.onScreen(((ViewGroup) banner.getChildAt(0)).getChildAt(0)));
        Activity web = Ui.open(ImageURLActivity.class, Ui.started(companies, ImageURLActivity.class));
        WebView wv = (WebView) web.findViewById(R.id.wv);
        assertEquals(files + "banner.html", wv.getUrl());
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
