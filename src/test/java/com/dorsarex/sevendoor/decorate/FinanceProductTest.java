/*
 * Checks the finance products tab for a certified master and for a visitor. For the master, tab 1
 * loads a web page whose query holds company_id 31 and is_master true. The page's JavaScript
 * interface "android" then starts FinanceActivity with the product's path in the "url" extra. Tab
 * 2 opens a dialog whose customer_view item starts the loan publishing page the same way. A
 * visitor tapping tab 1 gets no web view at all.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.finance.bean.product.ProductFragment;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: the products tab shows the company's product page, whose bridge opens a product's page;
 * the publish menu opens the loan publishing page of the company. */
@RunWith(RobolectricTestRunner.class)
public class FinanceProductTest {

    @Test
    public void productPageItsBridgeAndThePublishMenu() {
        Session.financeMaster();
        MainActivity main = Session.companyPanel();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_tab);
        tabs.getChildAt(1).performClick();
        // Idling the main looper lets the tab switch and the page setup run before the web view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) main.findViewById(R.id.id_webview);
        assertEquals(AppConstant.WEBVIEW + "/#/finEdition/myProd?company_id=31&is_master=true&from=finance", page.getUrl());

        // The page's first child is a platform WebView, whose shadow keeps the objects added with
        // addJavascriptInterface. Calling toNextDetail on it does what the page's script would do
        // for product "5".
        android.webkit.WebView browser = (android.webkit.WebView) page.getChildAt(0);
        ((ProductFragment.WebAppInterface) shadowOf(browser).getJavascriptInterface("android")).toNextDetail("5");
        Intent detail = Session.started(main);
        assertEquals(FinanceActivity.class.getName(), detail.getComponent().getClassName());
        // The id passed to the interface, "5", ends up in the started page's path.
        assertEquals("finEdition/prodDetails/5?from=finance", detail.getStringExtra("url"));

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2 opens a dialog and not a screen, so the latest dialog is that menu.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.customer_view).performClick();
        Intent publish = Session.started(main);
        assertEquals(FinanceActivity.class.getName(), publish.getComponent().getClassName());
        // The publish path carries the same company_id and is_master as the product page.
        assertEquals("finEdition/pubLoan/credit_loan?company_id=31&is_master=true", publish.getStringExtra("url"));
    }

    @Test
    public void aVisitorStaysOnTheHome() {
        Session.edition(AppConstant.APP_FINANCE);
        MainActivity main = Session.main();
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns null, so no product web view was ever added for the visitor.
        assertNull("no product page before certification", main.findViewById(R.id.id_webview));
    }
}
