/*
 * Builds three activities directly from hand-made intents and checks what they show, load and
 * start. Each test sets up its own session first: an edition, a finance master, or a login. The
 * finance publish test drives the page's JavaScript bridge through a whole picture upload. That
 * upload runs from a popup, to a gallery pick answered with a generated PNG, to a clip screen
 * whose result leads the WebView to receive a receiveImage call. The broker tests check the
 * profile's text, its web page URL and headline list, and the card opened by the bridge's
 * showTheBroker.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.activity.EmployeeDetailActivity;
import com.dorsarex.sevendoor.finance.info.FinanceBrokerActivity;
import com.dorsarex.sevendoor.finance.publish.FinancePublishActivity;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The screens nothing in the tree starts, opened from the intents their code reads: an adviser's
 * details (decoration), the loan publishing page with its picture upload (finance, 3003), and a
 * finance adviser's profile with products and headlines (broker edition, 1121 and 3376). */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Builds the adviser details screen with no intent extras and checks that its title and
     * transfer entry show.
     */
    @Test
    public void employeeDetailShowsItsCard() {
        // The edition is set before the activity is built, so the screen is created under the
        // decoration edition.
        Session.edition(AppConstant.APP_DECORATE);
        EmployeeDetailActivity a = Robolectric.buildActivity(EmployeeDetailActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(Session.shows(root, "顾问详情"));
        assertTrue(Session.shows(root, "转移客户"));
    }

    @Test
    public void financePublishPageUploadsAPicture() throws Exception {
        Session.financeMaster();
        String url = "finEdition/pubLoan/mortgage_loan?company_id=31&is_master=true";
        FinancePublishActivity page = Robolectric.buildActivity(FinancePublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinancePublishActivity.class).putExtra("url", url)).setup().get();
        // The WebView is the first child of the id_webview container.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.id_webview)).getChildAt(0);
        // The page loads the WEBVIEW base, then "/#/", then the url extra exactly as passed.
        assertEquals(AppConstant.WEBVIEW + "/#/" + url, shadowOf(web).getLastLoadedUrl());

        // The bridge is registered under the JavaScript name "android", so calling it here acts as
        // the page would.
        FinancePublishActivity.WebAppInterface bridge = (FinancePublishActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.imageUploader();
        // Permission is granted after imageUploader and before the photo item is clicked from the
        // popup it opened.
        shadowOf(page.getApplication()).grantPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // Runs the main looper's pending work so the intents started by the click are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Writes a 320×240 PNG into the cache directory so the picked picture is a readable file.
        File picture = new File(page.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = null;
        // Drains every started intent and keeps the last ACTION_PICK, because others may be queued
        // before it.
        for (Intent i = shadowOf(page).getNextStartedActivity(); i != null; i = shadowOf(page).getNextStartedActivity()) {
            if (Intent.ACTION_PICK.equals(i.getAction())) pick = i;
        }
        assertTrue("the gallery opens", pick != null);
        // Answers the gallery with the file's URI, which leads the page to start a clip screen for
        // that path.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent clip = Session.started(page);
        assertEquals(picture.getPath(), clip.getStringExtra("path"));
        // Returning the clip result with the same path starts the upload.
        shadowOf(page).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        // The upload is done once the last loaded URL is a receiveImage call carrying a server
        // "/files/" path.
        assertTrue("the page gets the uploaded picture", Idle.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith("javascript:receiveImage(") && shadowOf(web).getLastLoadedUrl().contains("/files/")));

        // Asking the bridge for the next step must start FinanceActivity on the offline product
        // management page.
        bridge.toNextManage();
        Intent manage = Session.started(page);
        assertEquals(FinanceActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("finEdition/prodManage?active=0&status=offline", manage.getStringExtra("url"));
    }

    @Test
    public void financeBrokerShowsTheAdviser() {
        Session.login("13800004202");
        // The extras give the broker's id, allow calls and set a display name, which the name
        // field must show once loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceBrokerActivity.class)
                .putExtra("broker_uid", "2101").putExtra("allow_call", true).putExtra("stage_name", "孙悦");
        final FinanceBrokerActivity a = Robolectric.buildActivity(FinanceBrokerActivity.class, intent).setup().get();
        assertTrue("the adviser's profile (1121)", Idle.until(() -> "孙悦".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString())));
        assertEquals("TA的产品  3 | 发布微头条 1", ((TextView) a.findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_addfriends).getVisibility());
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.id_webview)).getChildAt(0);
        // The products page URL ends with the broker_uid extra.
        assertEquals(AppConstant.WEBVIEW + "/#/recommend/hisProd/2101", shadowOf(web).getLastLoadedUrl());

        AppStart.onScreen(a.findViewById(R.id.all_wb)).performClick();
        // After the all_wb tab is clicked, the headline list is expected to hold exactly one row.
        ListView headlines = (ListView) AppStart.seen(Session.rows(a, R.id.lv_list, 1));
        assertEquals("the adviser's own (3376)", "汇通信用卡新户办卡礼，经纪人推荐有佣金", ((WHeadLineList) headlines.getAdapter().getItem(headlines.getHeaderViewsCount())).getContent());
    }

    @Test
    public void financeBrokerPageShowsAProductsAdviser() throws Exception {
        Session.login("13800004202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceBrokerActivity.class).putExtra("broker_uid", "2101");
        FinanceBrokerActivity a = Robolectric.buildActivity(FinanceBrokerActivity.class, intent).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.id_webview)).getChildAt(0);
        final FinanceBrokerActivity.WebAppInterface bridge = (FinanceBrokerActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("android");
        // The JSON payload names a different broker from the page's own, so the card that opens
        // belongs to that broker.
        Session.fromPage(() -> bridge.showTheBroker("{\"broker_uid\": \"2102\", \"broker_mobile\": \"13800002102\", \"company_id\": \"31\", \"product_id\": \"7\", \"type\": \"credit_card\", \"form\": 1}"));
        assertTrue("the adviser's card (3363)", Idle.until(() -> Session.adviserCard("钱峰")));
    }
}
