package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My listed company taken down from its detail (v4/4102) then offers 上架, which sends it for
 * review (v4/4101). A class of its own (a JVM and server of its own): PublishCompanyTest's edit
 * leaves the company waiting for review. */
@RunWith(RobolectricTestRunner.class)
public class CompanyShelfTest {

    @Test
    public void takeMyCompanyDownAndUpAgain() {
        ZhuangxiuDetailsInfoActivity company = PublishCompanyTest.myCompany(PublishCompanyTest.myPublications(), "安居装饰", "张杨路500号");
        TextView online = (TextView) company.findViewById(R.id.online_btn);
        assertTrue(Idle.until(() -> "下架".equals(online.getText().toString())));
        AppStart.seen(company.findViewById(R.id.edit_btn)); // his bar shows him 编辑 and 下架
        AppStart.seen(online).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv).performClick();
        assertTrue("taken down, it offers 上架", Idle.until(() -> "上架".equals(online.getText().toString())
                && "已下架".equals(((TextView) company.findViewById(R.id.identity_tv)).getText().toString())));
        online.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv).performClick();
        assertTrue("sent for review", Idle.until(() -> "审核中".equals(online.getText().toString())));
    }
}
