package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: a picture shown at the screen's width in its own proportions (HomeImageActivity, as a
 * red packet's company page opens it), and an ad's web page (ImageURLActivity, as the home red
 * packet popup opens it); both close with their back key. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Test
    public void pictureAndWebPage() {
        Context app = RuntimeEnvironment.getApplication();
        String picture = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/company_ad.png";
        Activity image = Ui.open(HomeImageActivity.class, new Intent(app, HomeImageActivity.class)
                .putExtra("img_url", picture).putExtra("width", 800).putExtra("height", 600));
        View shown = image.findViewById(R.id.vp_image_home);
        int screen = image.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(screen, shown.getLayoutParams().width);
        assertEquals(600 * screen / 800, shown.getLayoutParams().height);
        Ui.tap(image, R.id.goback);
        assertTrue(image.isFinishing());

        String page = System.getProperty("sevendoor.host").replace("/api/", "/") + "files/houses_list.html";
        Activity web = Ui.open(ImageURLActivity.class, new Intent(app, ImageURLActivity.class).putExtra("h5url", page));
        assertEquals(page, ((WebView) web.findViewById(R.id.wv)).getUrl());
        Ui.tap(web, R.id.goback);
        assertTrue(web.isFinishing());
    }
}
