package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.tuijian.DecorateActivity;
import com.dorsarex.sevendoor.home.tuijian.RecommendZhyangXiu;
import com.dorsarex.sevendoor.home.tuijian.Tuijian_zxSucceedActivity;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: decoration companies (DecorateActivity, as the me tab opens it): the recommended
 * companies (decorate list); a tapped company's detail page (3012); a client recommended to it
 * from there (name, phone, region, address, area, kind, adviser invitation) reaches the success page. */
@RunWith(RobolectricTestRunner.class)
public class DecorateTest {

    @Test
    public void companiesAndACompanysDetail() {
        Ui.loggedInMain("13800005353");
        Activity companies = Ui.open(DecorateActivity.class, new Intent(RuntimeEnvironment.getApplication(), DecorateActivity.class));
        ViewPager pager = (ViewPager) companies.findViewById(R.id.viewpager);
        ListView list = (ListView) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.lv_zhuanxiu);
        assertTrue(Idle.until(() -> Ui.listShows(list, "安家装饰")));

        list.performItemClick(Ui.row(list, "安家装饰"), list.getHeaderViewsCount(), 0);
        Intent detail = Ui.started(companies, ZhuangxiuDetailsInfoActivity.class);
        assertEquals(11, detail.getIntExtra("commpy_id", 0));
        Activity company = Ui.open(ZhuangxiuDetailsInfoActivity.class, detail);
        Ui.awaitShown(company, "安家装饰", "北京市朝阳区建国路88号", "合同额的3%");

        Ui.tap(company, R.id.btn_tuijian);
        Activity form = Ui.open(RecommendZhyangXiu.class, Ui.started(company, RecommendZhyangXiu.class));
        Ui.type(form, R.id.et_name_id, "赵女士");
        Ui.type(form, R.id.et_phone_id, "13900001234");
        Ui.tap(form, R.id.my_publish_houses_edit_loction_xiala);
        assertTrue(Idle.until(() -> {
            AppStart.popupView(R.id.btn_save).performClick();
            return !Ui.text(form, R.id.my_publish_houses_edit_loction).isEmpty();
        }));
        Ui.type(form, R.id.et_location_xiangxi, "建国路 1 号");
        Ui.tap(form, R.id.spinner_mianji);
        Ui.pick(form, "90-120㎡");
        Ui.tap(form, R.id.spinner_huxing);
        Ui.pick(form, "全包");
        Ui.tap(form, R.id.rb_gwyy);
        Ui.tap(form, R.id.btn_tuijian);
        Ui.started(form, Tuijian_zxSucceedActivity.class);
    }
}
