package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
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
import com.dorsarex.sevendoor.publish.activity.clipimage.ClipImageActivity;
import com.dorsarex.sevendoor.publish.adapter.UploadHouseListAdapter;
import com.dorsarex.sevendoor.publish.entity.param.ActiveParam;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Job 2, the other forms: each posts, opens its success screen, and what it posted heads its tab
 * of my publications: a rent house (4048), a job ad (3135) and its edit (4101), a job seeker with
 * work experience (3137), an event whose cover is picked, cropped (job 3: ClipImageActivity) and
 * uploaded (3050) (3142), and a building in two steps with a unit type (3101, addHouse 3123). */
@RunWith(RobolectricTestRunner.class)
public class PublishMoreFormsTest {

    @Before
    public void broker() {
        Fp.loggedIn();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "broker_uid", "600");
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
        GridView facilities = (GridView) form.findViewById(R.id.room_type_gv);
        facilities.performItemClick(Fp.row(facilities, "空调"), 5, 5);
        photo(form);
        posts(form, RentPubSucActivity.class, 3, "静安雅苑");
    }

    @Test
    public void jobAdPostedThenEdited() {
        PublishRecruitmentActivity form = Fp.open(PublishRecruitmentActivity.class);
        RecruitmentParam p = ReflectionHelpers.getField(form, "mParam");
        p.setJob_name("渠道经理");
        p.setCompany("七扇门地产");
        posts(form, RecruitmentSucActivity.class, 5, "渠道经理");

        RecruitmentParam mine = new RecruitmentParam();
        mine.setId("51");
        mine.setJob_name("资深置业顾问");
        Intent edit = Fp.intent(PublishRecruitmentActivity.class).putExtra(PublishRecruitmentActivity.EXTRA_ENTITY, mine);
        View list = posts(Fp.open(PublishRecruitmentActivity.class, edit), RecruitmentSucActivity.class, 5, "资深置业顾问");
        assertFalse("the old ad is replaced", Fp.shows(list, "置业顾问"));
    }

    @Test
    public void jobSeekerWithWorkExperience() {
        PublishPositionActivity form = Fp.open(PublishPositionActivity.class);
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

        Fp.type(form, R.id.name_difv, "孙先生");
        Fp.type(form, R.id.mobile_difv, "13700001234");
        Fp.tap(form.findViewById(R.id.age_fsv));
        Fp.date(30);
        Fp.pick(form, R.id.position_fsv, "店长");
        Fp.tap(form.findViewById(R.id.male_rbtn));
        Fp.pick(form, R.id.xue_li_fsv, "本科");
        Fp.pick(form, R.id.job_experience_fsv, "3-5年");
        Fp.place(form);
        Fp.pick(form, R.id.base_salary_fsv, "5000-10000元");
        Fp.pick(form, R.id.go_company_time_fsv, "随时到岗");
        posts(form, PosPubSucActivity.class, 6, "店长");
    }

    @Test
    public void eventWithACroppedCover() throws Exception {
        PublishActiveActivity form = Fp.open(PublishActiveActivity.class);
        String picked = picture(form);
        pick(form, ReflectionHelpers.<PhotoDialogUtil>getField(form, "mCoverDialogUtil"), picked);
        Intent toCrop = shadowOf(form).getNextStartedActivityForResult().intent;
        final ClipImageActivity crop = Fp.open(ClipImageActivity.class, toCrop);
        final ImageView frame = (ImageView) crop.findViewById(R.id.cropImageView);
        assertEquals(picked, toCrop.getStringExtra(ClipImageActivity.EXTRA_IMAGE_PATH));
        assertTrue("the picked image shows to be cropped", Idle.until(() -> frame.getDrawable() != null));
        crop.getmToolbar().getMenu().performIdentifierAction(R.id.menu_crop, 0);
        assertTrue("the crop is saved", Idle.until(crop::isFinishing));
        Intent cropped = shadowOf(crop).getResultIntent();
        assertTrue(new File(cropped.getStringExtra("path")).length() > 0);
        shadowOf(form).receiveResult(toCrop, Activity.RESULT_OK, cropped);

        ActiveParam p = ReflectionHelpers.getField(form, "mParam");
        p.setName("冬季看房节");
        p.setTime("2026-12-26 10:00");
        posts(form, ActiveSucActivity.class, 4, "冬季看房节");
    }

    @Test
    public void buildingInTwoStepsWithAUnitType() throws Exception {
        BuildingOneActivity one = Fp.open(BuildingOneActivity.class);
        Object unitTypes = ReflectionHelpers.getField(one, "mDoorModeAdapter");
        ReflectionHelpers.<View.OnClickListener>getField(unitTypes, "clickListener").onClick(null); // its "add" tile
        Intent addType = shadowOf(one).getNextStartedActivityForResult().intent;
        SelectDoorModeActivity unit = Fp.open(SelectDoorModeActivity.class, addType);
        pick(unit, ReflectionHelpers.<PhotoDialogUtil>getField(unit, "mDialog"), picture(unit));
        Object type = ReflectionHelpers.getField(unit, "mParams");
        ReflectionHelpers.callInstanceMethod(type, "setType", ReflectionHelpers.ClassParameter.from(String.class, "两室一厅"));
        ReflectionHelpers.callInstanceMethod(type, "setArea", ReflectionHelpers.ClassParameter.from(String.class, "89"));
        assertTrue("the unit type's plan is uploaded", Idle.until(() -> !String.valueOf(
                (Object) ReflectionHelpers.callInstanceMethod(type, "getImage_id")).matches("|null")));
        Fp.tap(unit.findViewById(R.id.ok_btn));
        shadowOf(one).receiveResult(addType, Activity.RESULT_OK, shadowOf(unit).getResultIntent());

        ReflectionHelpers.<UploadHouseListAdapter>getField(one, "mHouseAdapter").setCover(picture(one));
        BuildingParam p = ReflectionHelpers.getField(one, "mParam");
        p.setHouses_name("七扇门公馆");
        Fp.tap(one.findViewById(R.id.ok_btn));
        assertTrue("step two opens", Idle.until(() -> shadowOf(one).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(one).getNextStartedActivityForResult().intent;
        assertEquals(1, next.getParcelableArrayListExtra(BuildingTwoActivity.EXTRA_DOOR_MODE).size());
        posts(Fp.open(BuildingTwoActivity.class, next), BuildingPubSucActivity.class, 0, "七扇门公馆");
    }

    /** Taps the photo grid's add tile and picks a picture from the album. */
    private static void photo(Activity form) throws Exception {
        ViewGroup photos = (ViewGroup) form.findViewById(R.id.photo_grid);
        Fp.tap(photos.getChildAt(photos.getChildCount() - 1));
        Fp.album(form, Fp.picture(form));
    }

    /** A picture file as the gallery hands it back. */
    private static String picture(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), System.nanoTime() + ".png");
        Bitmap image = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Picks the photo dialog's "album" row and hands the gallery's answer back to the screen. */
    private static void pick(Activity screen, PhotoDialogUtil dialog, String path) {
        shadowOf(screen.getApplication()).grantPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        dialog.onOperItemClick(null, null, 0, 0);
        ArrayList<String> gallery = new ArrayList<>();
        gallery.add(path);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", gallery));
        Fp.idle();
    }

    /** Taps publish, checks the success screen, and opens my publications on that tab. */
    private static View posts(final Activity form, Class<? extends Activity> success, int tab, final String shown) {
        Fp.send(form);
        assertTrue("the success screen opens", Idle.until(form::isFinishing));
        assertEquals(success.getName(), Fp.started(form));
        Intent mine = Fp.intent(MyPublishActivity.class).putExtra("id", "600").putExtra("index", tab);
        final View root = Fp.open(MyPublishActivity.class, mine).getWindow().getDecorView();
        assertTrue(shown + " heads my list", Idle.until(() -> Fp.shows(root, shown)));
        return root;
    }
}
