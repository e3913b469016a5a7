package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.home.activity.FinanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: a finance web page (FinanceActivity, as the product list opens it with its hash route)
 * and its JavaScript bridge: the page asks to share a product, the share count (v5 1126) says a
 * red packet is waiting, so the share-for-reward screen opens for that product. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Test
    public void financePageSharesAProduct() throws Exception {
        Ui.loggedInMain("13800005656");
        Activity page = Ui.open(FinanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), FinanceActivity.class)
                .putExtra("url", "finEdition/prodManage?active=0&status=offline"));
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.id_webview)).getChildAt(0);
        assertEquals(AppConstant.WEBVIEW + "/#/finEdition/prodManage?active=0&status=offline", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("toSharePack", String.class).invoke(bridge,
                "{\"product_id\":\"801\",\"company_id\":\"901\",\"share_type\":\"2\",\"share_money\":\"8\",\"img_url\":\"\","
                        + "\"share_url\":\"http://web-dev.example/#/product/801\",\"share_title\":\"安居房贷 利率4.1%起\"}");
        Intent share = Ui.started(page, ShareAwardsActivity.class);
        assertEquals("finance", share.getStringExtra("share_content"));
        assertEquals("801", share.getStringExtra("share_id"));
        assertEquals("安居房贷 利率4.1%起", share.getStringExtra("house_name"));
        assertEquals(1, share.getIntExtra("money_flag", 0));
    }
}
