package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTenementFragment;
import com.dorsarex.sevendoor.publish.activity.ActiveSucActivity;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.activity.BuildingPubSucActivity;
import com.dorsarex.sevendoor.publish.activity.BuildingTwoActivity;
import com.dorsarex.sevendoor.publish.activity.JobExperienceActivity;
import com.dorsarex.sevendoor.publish.activity.PosPubSucActivity;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRecruitmentActivity;
import com.dorsarex.sevendoor.publish.activity.PublishRentHouseActivity;
import com.dorsarex.sevendoor.publish.activity.RecruitmentSucActivity;
import com.dorsarex.sevendoor.publish.activity.RentPubSucActivity;
import com.dorsarex.sevendoor.publish.activity.SelectDoorModeActivity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.ImageRelative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Job 2, the other forms, each filled as a user does until 发布 is enabled: each posts, opens its
 * success screen (whose 去看看 opens what was posted), and what it posted heads its tab of my
 * publications: a rent house with facilities and two photos (4048), edited from its detail, in words on its poster's page too, a job ad (3135) and, from its
 * detail, its edit (4101), a job seeker with work experience (3137) and, from its detail, its edit in
 * place (4100), an event whose cover is picked, cropped (job 3: ClipImageActivity) and uploaded
 * (3050) (3142), its detail opened from my row and its edit (4099), whose form shows its place by name, and a building in two steps with
 * a unit type and a consultant found by phone (3101, 3119), priced 每平米, its 结佣 按比例 (read with "%" on its row and its page), its row showing its district and
 * cover, its page (3121) opened from my row showing what was posted
 * and listing the unit type (3123), with no other project's copy (5111), in review (审核中: 编辑 gives the hint), where a unit type deleted
 * (4103) leaves the form. */
@RunWith(RobolectricTestRunner.class)
public class PublishMoreFormsTest {

    @Before
    public void broker() {
        Fp.loggedIn();
    }

    @Test
    public void rentHouse() throws Exception {
        PublishRentHouseActivity form = Fp.open(PublishRentHouseActivity.class);
        Fp.type(form, R.id.plot_name_difv, "静安雅苑");
        Fp.address(form);
        Fp.pick(form, R.id.ju_shi_fsv, "两室");
        Fp.type(form, R.id.coverd_area_difv, "78");
        Fp.pick(form, R.id.decorate_fsv, "普通装修");
        Fp.type(form, R.id.rent_price_et, "6500");
        Fp.pick(form, R.id.rent_way_fsv, "整租");
        Fp.pick(form, R.id.pay_way_fsv, "季付");
        Fp.type(form, R.id.commission_et, "3000");
        Fp.pick(form, R.id.jie_yong_cycle_fsv, "周结");
        Fp.tapRow(form.findViewById(R.id.room_type_gv), "空调");
        ViewGroup photos = (ViewGroup) form.findViewById(R.id.photo_grid);
        Fp.tap(photos.getChildAt(photos.getChildCount() - 1));
        Fp.album(form, Fp.picture(form), Fp.picture(form));
        posts(form, RentPubSucActivity.class, 3, "静安雅苑");
        Activity item = Fp.detail(3, "静安雅苑"); // opened from my row
        View detail = item.getWindow().getDecorView();
        for (String shown : new String[]{"6500元/月", "季付", "78㎡", "整租", "普通装修", "天河区", "空调"}) assertTrue(shown, Fp.shows(detail, shown));
        Fp.tap(detail.findViewById(R.id.edit_tv)); // edited from there (4048)
        PublishRentHouseActivity edit = Fp.open(PublishRentHouseActivity.class, shadowOf(item).getNextStartedActivity());
        assertEquals("both photos, and the add tile", 3, ((ViewGroup) edit.findViewById(R.id.photo_grid)).getChildCount());
        Fp.type(edit, R.id.rent_price_et, "6800");
        Fp.send(edit);
        assertTrue("the detail behind it shows the edit", Idle.until(() -> edit.isFinishing() && Fp.shows(detail, "6800元/月")));
        final View found = Fp.findPage(l -> new FragTenementFragment(null, l));
        assertTrue("the find tab's rents list it", Idle.until(() -> Fp.shows(found, "静安雅苑")));
        for (String shown : new String[]{"两室", "整租", "3000元", "周结"}) assertTrue(shown, Fp.shows(found, shown));
        // another broker opens my page from that row's avatar: its 租房 tile lists the rent in words too
        AppStart.loggedIn("13766665782");
        View mine = Fp.tileRow(Fp.posterPage(Fp.findPage(l -> new FragTenementFragment(null, l)), "静安雅苑"), R.id.rent_house_cv, "静安雅苑");
        for (String shown : new String[]{"两室", "整租", "周结", "3000元"}) assertTrue(shown, Fp.shows(mine, shown));
    }

    /** Its area typed last, 发布 is enabled and the rent posts (another fresh broker), without the
     * facility tapped and tapped off again. */
    @Test
    public void rentHouseWhoseAreaIsTypedLast() throws Exception {
        AppStart.loggedIn("13900027091");
        PublishRentHouseActivity form = Fp.open(PublishRentHouseActivity.class);
        Fp.type(form, R.id.plot_name_difv, "虹桥花苑");
        Fp.address(form);
        Fp.pick(form, R.id.ju_shi_fsv, "一室");
        Fp.pick(form, R.id.decorate_fsv, "精装修");
        Fp.type(form, R.id.rent_price_et, "4200");
        Fp.pick(form, R.id.rent_way_fsv, "合租");
        Fp.pick(form, R.id.pay_way_fsv, "月付");
        Fp.type(form, R.id.commission_et, "2000");
        Fp.pick(form, R.id.jie_yong_cycle_fsv, "月结");
        Fp.tapRow(form.findViewById(R.id.room_type_gv), "空调");
        Fp.tapRow(form.findViewById(R.id.room_type_gv), "空调");
        ViewGroup photos = (ViewGroup) form.findViewById(R.id.photo_grid);
        Fp.tap(photos.getChildAt(photos.getChildCount() - 1));
        Fp.album(form, Fp.picture(form));
        Fp.type(form, R.id.coverd_area_difv, "45");
        posts(form, RentPubSucActivity.class, 3, "虹桥花苑");
        View detail = Fp.detail(3, "虹桥花苑").getWindow().getDecorView();
        assertTrue(Fp.shows(detail, "45㎡"));
        assertFalse("no facility", Fp.shows(detail, "空调"));
    }

    /** Its place picked last, 发布 is enabled and the resume posts (another fresh broker). */
    @Test
    public void jobSeekerWhosePlaceIsPickedLast() {
        AppStart.loggedIn("13900027092");
        PublishPositionActivity form = Fp.open(PublishPositionActivity.class);
        Fp.type(form, R.id.name_difv, "周先生");
        Fp.type(form, R.id.mobile_difv, "13700005678");
        Fp.tap(form.findViewById(R.id.age_fsv));
        Fp.date(28);
        Fp.tap(form.findViewById(R.id.male_rbtn));
        Fp.pick(form, R.id.xue_li_fsv, "本科");
        Fp.pick(form, R.id.position_fsv, "置业顾问");
        Fp.pick(form, R.id.base_salary_fsv, "5000-10000元");
        Fp.pick(form, R.id.go_company_time_fsv, "随时到岗");
        Fp.place(form);
        posts(form, PosPubSucActivity.class, 6, "置业顾问");
    }

    @Test
    public void jobAdPostedThenEditedFromItsDetail() {
        PublishRecruitmentActivity form = Fp.open(PublishRecruitmentActivity.class);
        Fp.jobAd(form, "销售经理");
        posts(form, RecruitmentSucActivity.class, 5, "销售经理");

        Activity mine = Fp.detail(5, "销售经理"); // my ad's detail (4058), edited from there (4101)
        assertTrue("its experience", Fp.shows(mine.getWindow().getDecorView(), "1-3年"));
        Fp.tap(mine.findViewById(R.id.find_new_info_dianzan));
        Fp.tap(mine.findViewById(R.id.edit_tv));
        PublishRecruitmentActivity edit = Fp.open(PublishRecruitmentActivity.class, shadowOf(mine).getNextStartedActivity());
        Fp.jobAd(edit, "销售总监");
        View list = posts(edit, RecruitmentSucActivity.class, 5, "销售总监");
        assertFalse("the old ad is replaced", Fp.shows(list, "销售经理"));
        View edited = Fp.detail(5, "销售总监").getWindow().getDecorView();
        assertTrue("still mine, its like kept", edited.findViewById(R.id.edit_tv).isShown() && Idle.until(() -> "1".equals(Fp.text(edited, R.id.likecont))));
        final View found = Fp.findPage(l -> new FragRecruitFragment(null, l));
        assertTrue("the find tab's job ads list it, edited", Idle.until(() -> Fp.shows(found, "职位名称：销售总监")));
        for (String shown : new String[]{"天河区", "10000-20000"}) assertTrue(shown, Fp.shows(found, shown));
        assertFalse(Fp.shows(found, "职位名称：销售经理"));
    }

    @Test
    public void jobSeekerWithWorkExperience() {
        PublishPositionActivity form = Fp.seeker("孙先生");
        Fp.tap(form.findViewById(R.id.add_job_experience_view));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        JobExperienceActivity exp = Fp.open(JobExperienceActivity.class, asked);
        Fp.type(exp, R.id.company_name_difv, "链家");
        Fp.tap(exp.findViewById(R.id.start_time_tv));
        Fp.date(5);
        Fp.tap(exp.findViewById(R.id.end_time_tv));
        Fp.date(1);
        Fp.type(exp, R.id.job_note_et, "二手房销售");
        Fp.send(exp);
        Fp.back(form, asked, exp);
        assertTrue("the experience is listed", Fp.shows(form.getWindow().getDecorView(), "链家"));
        posts(form, PosPubSucActivity.class, 6, "营销总监");
        Activity mine = Fp.detail(6, "营销总监"); // opened from my row: mine to edit, with its experience
        for (String shown : new String[]{"链家", "男", "3-5年", "5000-10000元"}) assertTrue(shown, Fp.shows(mine.getWindow().getDecorView(), shown));
        assertTrue("mine to edit", mine.findViewById(R.id.edit_tv).isShown());
        Fp.tap(mine.findViewById(R.id.edit_tv)); // edited in place (modifyPosition 4100)
        PublishPositionActivity edit = Fp.open(PublishPositionActivity.class, shadowOf(mine).getNextStartedActivity());
        Fp.pick(edit, R.id.position_fsv, "置业顾问");
        assertFalse("edited in place", Fp.shows(posts(edit, PosPubSucActivity.class, 6, "置业顾问"), "营销总监"));
        final View found = Fp.findPage(l -> new FragTalentsFragment(null, l));
        assertTrue("the find tab's job seekers list it, edited, with its poster", Idle.until(() -> Fp.shows(found, "经纪人")));
        assertTrue(Fp.shows(found, "5000-10000元"));
        assertFalse(Fp.shows(found, "营销总监"));
        View row = Fp.shownRow(found, "经纪人");
        assertTrue("its time as text", Fp.text(row, R.id.created_at).startsWith(new SimpleDateFormat("yyyy-MM-dd ").format(new Date())));
    }

    @Test
    public void eventWithACroppedCover() throws Exception {
        PublishActiveActivity form = Fp.event("冬季看房节");
        Fp.tap(form.findViewById(R.id.address_fsv)); // its place picked again: 东城区 to 朝阳区
        assertTrue("the area picker (3011) loaded", Idle.until(AppStart::noRequestsPending));
        AppStart.drag(AppStart.popupView(R.id.districtView), 300, 300 - 40 * form.getResources().getDisplayMetrics().density);
        AppStart.popupView(R.id.btn_save).performClick();
        View list = posts(form, ActiveSucActivity.class, 4, "冬季看房节");
        assertFalse("another broker's event", Fp.shows(list, "周末看房团"));
        Activity mine = Fp.detail(4, "冬季看房节"); // opened from my row: its end as picked, mine to edit
        assertTrue(Fp.text(mine.getWindow().getDecorView(), R.id.act_leixing).startsWith(Calendar.getInstance().get(Calendar.YEAR) + 2 + "-"));
        assertTrue("mine to edit", mine.findViewById(R.id.edit_tv).isShown());
        Fp.tap(mine.findViewById(R.id.edit_tv)); // edited from there (modifyActivity 4099)
        PublishActiveActivity edit = Fp.open(PublishActiveActivity.class, shadowOf(mine).getNextStartedActivity());
        assertEquals("its place by name", "北京北京市朝阳区", ((FieldSelectView) edit.findViewById(R.id.address_fsv)).getValueText());
        Fp.type(edit, R.id.name_difv, "冬季看房节二期");
        assertFalse("the old event is replaced", Fp.shows(posts(edit, ActiveSucActivity.class, 4, "冬季看房节二期"), "冬季看房节"));
        assertTrue("the detail behind it shows the edit", Idle.until(() -> Fp.shows(mine.getWindow().getDecorView(), "冬季看房节二期")));
    }

    @Test
    public void buildingInTwoStepsWithAUnitTypeAndAConsultant() throws Exception {
        BuildingOneActivity one = Fp.open(BuildingOneActivity.class);
        Fp.type(one, R.id.houses_name_difv, "七扇门公馆");
        Fp.type(one, R.id.developer_difv, "七扇门置业");
        Fp.type(one, R.id.houses_address_difv, "滨河路18号");
        Fp.pick(one, R.id.property_type_fsv, "住宅");
        Fp.tap(one.findViewById(R.id.address_fsv));
        assertTrue("the area picker (3011) loaded", Idle.until(AppStart::noRequestsPending));
        AppStart.drag(AppStart.popupView(R.id.districtView), 300, 300 - 40 * one.getResources().getDisplayMetrics().density); // 东城区 to 朝阳区
        Fp.tap(AppStart.popupView(R.id.btn_save));
        assertTrue("每套 at the start", ((RadioButton) one.findViewById(R.id.every_house_rbtn)).isChecked() && Fp.shows(one.findViewById(R.id.salary_unit1_tv), "万元"));
        Fp.tap(one.findViewById(R.id.every_meter_rbtn));
        assertTrue("每平米: the unit beside the prices", Fp.shows(one.findViewById(R.id.salary_unit1_tv), "元") && Fp.shows(one.findViewById(R.id.salary_unit2_tv), "元"));
        Fp.type(one, R.id.houses_min_price_et, "32000");
        Fp.type(one, R.id.houses_max_price_et, "45000");
        Fp.type(one, R.id.min_acreage_et, "80");
        Fp.type(one, R.id.max_acreage, "140");
        Fp.tapRow(one.findViewById(R.id.building_type_gv), "精装房");
        Fp.tap(((ViewGroup) one.findViewById(R.id.house_grid)).getChildAt(0)); // the cover tile
        Fp.album(one, Fp.picture(one));
        Intent toCrop = shadowOf(one).getNextStartedActivityForResult().intent;
        Fp.back(one, toCrop, Fp.crop(toCrop));

        unitType(one, "两室");

        Fp.send(one);
        assertTrue("step two opens", Idle.until(() -> shadowOf(one).peekNextStartedActivityForResult() != null // once the upload answers
                && BuildingTwoActivity.class.getName().equals(shadowOf(one).peekNextStartedActivityForResult().intent.getComponent().getClassName())));
        final BuildingTwoActivity two = Fp.open(BuildingTwoActivity.class, shadowOf(one).getNextStartedActivityForResult().intent);
        Fp.pick(two, R.id.jie_yong_type_fsv, "按比例");
        assertFalse("按比例 asks no fixed amount", two.findViewById(R.id.yong_jin_min_et).isShown());
        Fp.type(two, R.id.percentage_min_et, "2.5");
        Fp.type(two, R.id.return_rule_et, "网签后结佣");
        Fp.type(two, R.id.visit_money_et, "200");
        Fp.tap(two.findViewById(R.id.add_consultant));
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.find_consultant_et)).setText("13800000602");
        Fp.tap(search.findViewById(R.id.find_consultant_ok_tv));
        assertTrue("the consultant is added", Idle.until(() -> Fp.shows(two.getWindow().getDecorView(), "周经纪")));
        View mine = posts(two, BuildingPubSucActivity.class, 0, "七扇门公馆");
        View row = Fp.shownRow(mine, "七扇门公馆");
        assertFalse("mine: no collect mark", row.findViewById(R.id.ll_collect).isShown());
        assertTrue("its 结佣 in percent", Fp.shows(row.findViewById(R.id.return_price_tv), "2.5%"));
        final ImageView cover = (ImageView) row.findViewById(R.id.img);
        assertTrue("its district and cover (4090)", Fp.shows(row, "朝阳区")
                && Idle.until(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.mipmap.placeholder_img_16_9));
        View page = Fp.detail(0, "七扇门公馆").getWindow().getDecorView(); // its page (3121), opened from my row
        assertTrue("its unit type (3123)", Fp.shows(page, "全部户型1张") && Fp.shows(page, "两室") && Fp.shows(page, "89㎡"));
        for (String shown : new String[]{"32000-45000元/㎡", "滨河路18号", "七扇门置业", "住宅"}) assertTrue(shown, Fp.shows(page, shown));
        assertTrue("its 佣金 in percent", Fp.shows(page.findViewById(R.id.tv_money_coompny), "2.5%"));
        assertTrue(Idle.until(AppStart::noRequestsPending)); // its copy (5111) answered
        assertFalse("no field reads null", Fp.shows(page, "null"));
        assertFalse("no other project's copy", AppStart.visibleTexts(page).toString().contains("滨江花园"));
        assertEquals("it waits for review", "审核中", Fp.text(page, R.id.show_tv));
        Fp.tap(page.findViewById(R.id.edit_tv));
        assertEquals("编辑 gives the review hint", "内容正在审核中，审核通过后才能编辑", ((TextView) AppStart.popupView(R.id.delete_hint_content_tv)).getText().toString());
    }

    /** A unit type added to the building form and deleted again (4103) leaves the form. */
    @Test
    public void buildingUnitTypeDeleted() throws Exception {
        BuildingOneActivity one = Fp.open(BuildingOneActivity.class);
        unitType(one, "三室");
        ViewGroup types = (ViewGroup) one.findViewById(R.id.door_model_grid);
        assertTrue(Fp.shows(types, "三室"));
        Fp.tap(((ImageRelative) types.getChildAt(0).findViewById(R.id.image_relative)).getCloseImg());
        assertTrue("deleted", Idle.until(() -> "删除成功".equals(Fp.toast())));
        assertFalse(Fp.shows(types, "三室"));
    }

    /** Adds a unit type of that layout with its plan to the building form (its grid's add tile). */
    private static void unitType(BuildingOneActivity one, String layout) throws Exception {
        ViewGroup types = (ViewGroup) one.findViewById(R.id.door_model_grid);
        Fp.tap(types.getChildAt(types.getChildCount() - 1));
        Intent addType = shadowOf(one).getNextStartedActivityForResult().intent;
        final SelectDoorModeActivity unit = Fp.open(SelectDoorModeActivity.class, addType);
        photo(unit, R.id.gridView);
        assertTrue("the plan is uploaded", Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing())); // as a user waits
        Fp.pick(unit, R.id.door_mode_fsv, layout);
        Fp.type(unit, R.id.area_difv, "89");
        Fp.tap(unit.findViewById(R.id.ok_btn));
        assertTrue("the unit type is added", unit.isFinishing());
        Fp.back(one, addType, unit);
    }

    /** Taps the photo grid's add tile and picks a picture from the album. */
    private static void photo(Activity form, int grid) throws Exception {
        ViewGroup photos = (ViewGroup) form.findViewById(grid);
        Fp.tap(photos.getChildAt(photos.getChildCount() - 1));
        Fp.album(form, Fp.picture(form));
    }

    /** Taps publish, checks the success screen and what its 去看看 opens, and opens my publications on
     * that tab. */
    private static View posts(final Activity form, Class<? extends Activity> success, int tab, final String shown) {
        Fp.posted(form, success, shown);
        Intent mine = Fp.mine(tab);
        final View root = Fp.open(MyPublishActivity.class, mine).getWindow().getDecorView();
        assertTrue(shown + " heads my list", Idle.until(() -> Fp.shows(root, shown)));
        return root;
    }
}
