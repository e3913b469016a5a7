package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.FindTwoHouseInfoDataActivity;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.findnew.fragment.FragTwoHouseFragment;
import com.dorsarex.sevendoor.publish.activity.CustomerPubSucActivity;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.PublishSecondHouseActivity;
import com.dorsarex.sevendoor.publish.activity.SecondPubSucActivity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Job 2: a form refuses a choice made out of order; a customer (4047) and a second-hand house
 * (PUBLISH_SECOND_HOUSE 4056), filled as a user does until 发布 is enabled, post, open their
 * success screens (whose 去看看 opens what was posted: the answer's id), and head their tabs of my
 * publications; each is edited from its detail, the form opening with what was picked (both of the
 * house's photos), the detail behind it showing the edit; another broker
 * calls the poster from his page (job 11) and sees the house there. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormTest {

    @Test
    public void customerBudgetNeedsTheTypeFirst() {
        Fp.loggedIn();
        PublishCustomerActivity form = Fp.open(PublishCustomerActivity.class);
        Fp.tap(form.findViewById(R.id.budget_fsv));
        assertEquals("请选择客户类型", Fp.toast());
    }

    @Test
    public void customerPostsAndShowsInMyCustomers() {
        Fp.loggedIn();
        PublishCustomerActivity form = Fp.customer("吴女士");
        Fp.pick(form, R.id.property_type_fsv, "商铺"); // posted as shop, the code the detail reads as 商铺
        Fp.posted(form, CustomerPubSucActivity.class, "吴女士"); // 去看看 opens it

        // its detail, opened from my row, shows what was picked (its district by name, 求购's type code
        // as the detail maps it), and takes a like, still counted when it opens again
        final Activity detail = Fp.detail(1, "吴女士");
        for (String shown : new String[]{"天河区", "商铺", "90-110㎡", "300-400万", "新房"}) assertTrue(shown, Fp.shows(detail.getWindow().getDecorView(), shown));
        assertTrue("mine to edit", detail.findViewById(R.id.edit_tv).isShown());
        Fp.tap(detail.findViewById(R.id.find_new_info_dianzan));
        assertEquals("1", Fp.text(detail.getWindow().getDecorView(), R.id.likecont));
        final View again = Fp.detail(1, "吴女士").getWindow().getDecorView();
        assertTrue("the like kept (3148)", Idle.until(() -> "1".equals(Fp.text(again, R.id.likecont))));

        // 编辑 there opens the form with its size and budget (4054), and a save with a new budget keeps both (4047)
        Fp.tap(detail.findViewById(R.id.edit_tv));
        PublishCustomerActivity edit = Fp.open(PublishCustomerActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("90-110", ((FieldSelectView) edit.findViewById(R.id.area_fsv)).getValueText());
        assertEquals("300-400万", ((FieldSelectView) edit.findViewById(R.id.budget_fsv)).getValueText());
        Fp.pick(edit, R.id.budget_fsv, "400-500万");
        Fp.send(edit);
        assertTrue("the edit is posted", Idle.until(edit::isFinishing));
        assertTrue("the detail behind it shows the edit, its like kept", Idle.until(() -> Fp.shows(detail.getWindow().getDecorView(), "400-500万")
                && "1".equals(Fp.text(detail.getWindow().getDecorView(), R.id.likecont))));

        // another broker sees my customer's row in my posts with those words
        String mine = PreferencesUtils.getString(detail, "broker_uid");
        AppStart.loggedIn("13900027028");
        final View theirs = Fp.open(MyPublishActivity.class, Fp.intent(MyPublishActivity.class).putExtra("id", mine).putExtra("index", 1)).getWindow().getDecorView();
        assertTrue("the row", Idle.until(() -> Fp.shows(theirs, "吴女士")));
        View row = Fp.shownRow(theirs, "吴女士");
        for (String shown : new String[]{"天河区", "90-110㎡", "400-500万", "求购"}) assertTrue(shown, Fp.shows(row, shown));
    }

    @Test
    public void secondHousePostsOpensSuccessAndShowsInMyList() throws Exception {
        Fp.loggedIn();
        final PublishSecondHouseActivity form = Fp.open(PublishSecondHouseActivity.class);
        // each row says what it asks
        String[] labels = {"小区名称", "建筑面积", "总价（万）", "所在地区", "物业类型", "居室", "房龄", "装修", "结佣类型", "结佣周期"};
        int[] rows = {R.id.plot_name_difv, R.id.coverd_area_difv, R.id.total_price_difv, R.id.address_fsv, R.id.property_type_fsv,
                R.id.ju_shi_fsv, R.id.house_age_fsv, R.id.decorate_fsv, R.id.jie_yong_type_fsv, R.id.jie_yong_cycle_fsv};
        for (int i = 0; i < rows.length; i++) assertTrue(labels[i], Fp.shows(form.findViewById(rows[i]), labels[i]));
        Fp.type(form, R.id.plot_name_difv, "翠湖天地");
        Fp.address(form);
        Fp.pick(form, R.id.property_type_fsv, "别墅");
        Fp.type(form, R.id.coverd_area_difv, "120");
        Fp.type(form, R.id.total_price_difv, "980");
        Fp.pick(form, R.id.ju_shi_fsv, "三室");
        Fp.pick(form, R.id.house_age_fsv, "十年以内");
        Fp.pick(form, R.id.decorate_fsv, "精装修");
        Fp.type(form, R.id.return_commission_et, "2");
        Fp.pick(form, R.id.jie_yong_cycle_fsv, "月结");
        Fp.tapRow(form.findViewById(R.id.house_type_gv), "地铁口");
        ViewGroup photos = (ViewGroup) form.findViewById(R.id.photo_grid);
        Fp.tap(photos.getChildAt(photos.getChildCount() - 1));
        Fp.album(form, Fp.picture(form), Fp.picture(form));
        Fp.posted(form, SecondPubSucActivity.class, "翠湖天地"); // 去看看 opens it

        Intent mine = Fp.mine(2);
        final MyPublishActivity list = Fp.open(MyPublishActivity.class, mine);
        assertTrue("the house heads my list", Idle.until(() -> Fp.shows(list.getWindow().getDecorView(), "翠湖天地")));

        // Job 6: its details (with its label), and 编辑 there opens the form with what was picked.
        Fp.tapRow(list.getWindow().getDecorView(), "翠湖天地");
        final FindTwoHouseInfoDataActivity detail = Fp.open(FindTwoHouseInfoDataActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue("its details show", Idle.until(() -> Fp.shows(detail.getWindow().getDecorView(), "翠湖天地")));
        assertFalse(Fp.shows(detail.getWindow().getDecorView(), "碧云花园"));
        for (String shown : new String[]{"980万", "120㎡", "天河区", "近地铁"}) assertTrue(shown, Fp.shows(detail.getWindow().getDecorView(), shown));
        Fp.tap(detail.findViewById(R.id.edit_tv));
        PublishSecondHouseActivity edit = Fp.open(PublishSecondHouseActivity.class, shadowOf(detail).getNextStartedActivity());
        String[] picked = {"别墅", "三室", "十年以内", "精装修", "月结"};
        int[] fields = {R.id.property_type_fsv, R.id.ju_shi_fsv, R.id.house_age_fsv, R.id.decorate_fsv, R.id.jie_yong_cycle_fsv};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(picked[i], ((FieldSelectView) edit.findViewById(fields[i])).getValueText());
        }
        assertEquals("both photos, and the add tile", 3, ((ViewGroup) edit.findViewById(R.id.photo_grid)).getChildCount());
        assertEquals("the commission as a number", "2", Fp.text(edit.getWindow().getDecorView(), R.id.return_commission_et));
        Fp.type(edit, R.id.total_price_difv, "950");
        Fp.send(edit); // 发布 is enabled: the address came back too
        assertTrue("the edit is posted", Idle.until(edit::isFinishing));
        assertTrue("the detail behind it shows the edit", Idle.until(() -> Fp.shows(detail.getWindow().getDecorView(), "950万")));
        final View again = Fp.open(MyPublishActivity.class, Fp.mine(2)).getWindow().getDecorView();
        assertTrue("the edit takes the house's place", Idle.until(() -> Collections.frequency(AppStart.visibleTexts(again), "翠湖天地") == 1));
        Activity edited = Fp.detail(2, "翠湖天地");
        assertTrue("with its new price", Idle.until(() -> Fp.shows(edited.getWindow().getDecorView(), "950万")));
        final View found = Fp.findPage(l -> new FragTwoHouseFragment(null, l));
        assertTrue("the find tab's houses list it once, edited, its type in words", Idle.until(() -> Fp.shows(found, "950")
                && Collections.frequency(AppStart.visibleTexts(found), "翠湖天地") == 1 && Fp.shows(found, "别墅")));

        // Job 11: another broker opens my page from that row's avatar: no "null" under 打电话, whose
        // popup shows my number and 呼叫 dials it (3701), and its 二手房 tile lists the house, its type in words
        String me = PreferencesUtils.getString(list, "phone");
        AppStart.loggedIn("13766665762");
        Activity page = Fp.posterPage(Fp.findPage(l -> new FragTwoHouseFragment(null, l)), "翠湖天地");
        assertEquals("", Fp.text(page.getWindow().getDecorView(), R.id.text_expired));
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + me));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.phone";
        dialer.activityInfo.name = "Dialer";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(call, dialer); // the phone's dialer
        Fp.tap(page.findViewById(R.id.phone_linear));
        assertTrue("my number", Idle.until(() -> AppStart.popupView(R.id.tv_phone) != null && me.equals(Fp.text(AppStart.popupView(R.id.tv_phone), R.id.tv_phone))));
        Fp.tap(AppStart.shownText(AppStart.popupView(R.id.tv_phone).getRootView(), "呼叫"));
        Intent dialled = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dialled.getAction());
        assertEquals("tel:" + me, dialled.getDataString());
        View tile = Fp.tileRow(page, R.id.second_house_cv, "翠湖天地");
        assertTrue(Fp.shows(tile, "别墅") && Fp.shows(tile, "2元")); // its commission with its unit
    }
}
