package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.DownAppActivity;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowBBGX;
import com.dorsarex.sevendoor.popupwindow.PopWindowLoction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the new-version prompt ("去下载" opens DownAppActivity, whose button opens the download)
 * and the home-city change prompt (PopWindowLoction). */
@RunWith(RobolectricTestRunner.class)
public class VersionAndCityPopupsTest {

    @Test
    public void updatePromptOpensTheDownloadScreen() {
        AppConstant.version = "3.2.0";
        AppConstant.newEditionUrl = Urls.WEB_SERVER_PATH.replace("api/", "files/sevendoor-3.2.0.apk");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button check = new Button(activity);
        activity.setContentView(check);

        PopWindowBBGX prompt = new PopWindowBBGX(activity, activity.getWindow(), check);
        prompt.showPopupWindow();
        prompt.setContent(false);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("发现新版本3.2.0是否前往下载", ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString());
        assertFalse(check.isClickable());

        TextView yes = (TextView) popup.getContentView().findViewById(R.id.yes);
        assertEquals("去下载", yes.getText().toString());
        yes.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownAppActivity.class.getName(), started.getComponent().getClassName());

        DownAppActivity down = Robolectric.buildActivity(DownAppActivity.class, started).setup().get();
        assertEquals("发现新版本3.2.0", ((TextView) down.findViewById(R.id.down_app_version)).getText().toString());
        down.findViewById(R.id.down_app_download).performClick();
        Intent download = shadowOf(down).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppConstant.newEditionUrl, download.getDataString());
    }

    @Test
    public void declinedCityChangeKeepsTheCityAndRestartsTheMainScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView title = new TextView(activity);
        activity.setContentView(title);
        PreferencesUtils.putString(activity, "home_city", "上海市");
        PreferencesUtils.putString(activity, "city_id", "310100");
        PreferencesUtils.putString(activity, "ding_home_city", "北京市");

        PopWindowLoction prompt = new PopWindowLoction(activity, activity.getWindow(), title);
        prompt.showPopupWindow();
        prompt.setContent("定位到您在北京市，是否切换到北京市？");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("定位到您在北京市，是否切换到北京市？", ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString());

        popup.getContentView().findViewById(R.id.no).performClick();
        assertFalse(popup.isShowing());
        assertEquals("上海市", title.getText().toString());
        assertEquals("上海市", PreferencesUtils.getString(activity, "last_home_city"));
        assertEquals("310100", PreferencesUtils.getString(activity, "last_city_id"));
        assertEquals("北京市", PreferencesUtils.getString(activity, "his_home_city"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
