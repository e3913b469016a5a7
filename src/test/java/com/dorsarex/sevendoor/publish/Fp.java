package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.activity.PublishActiveActivity;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.PublishPositionActivity;
import com.dorsarex.sevendoor.publish.activity.SelectAddressActivity;
import com.dorsarex.sevendoor.publish.activity.SingleSelectActivity;
import com.dorsarex.sevendoor.publish.activity.clipimage.ClipImageActivity;
import com.dorsarex.sevendoor.publish.fragment.AddressFragment;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Predicate;


/** What the find and publish tests share: a logged-in broker, screens opened, taps, texts. */
final class Fp {
    private Fp() {
    }

    /** Logs in through the login screen as a fresh broker (a phone no record names). */
    static void loggedIn() {
        AppStart.loggedIn("13900027027");
    }

    /** My posts on that tab, as 我的发布 opens them: with the logged-in user's own uid. */
    static Intent mine(int tab) {
        return posts(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "broker_uid"), tab);
    }

    /** That broker's posts on that tab (TA的发布 for another broker's uid). */
    static Intent posts(String uid, int tab) {
        return intent(MyPublishActivity.class).putExtra("id", uid).putExtra("index", tab);
    }

    /** Logs in on the login screen as a user does and returns the main screen the start opens. */
    static Activity signIn(Activity login, final String phone) {
        AppStart.login(login, phone);
        final Intent[] main = new Intent[1];
        assertTrue("the main screen opens", Idle.until(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null
                && main[0].getComponent().getClassName().endsWith(".MainActivity")));
        // the system hands the messages tab's broadcast page its service's binder (Robolectric binds none)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class).create().get().onBind(new Intent()));
        Activity home = open(AppStart.screenClass(main[0].getComponent().getClassName()), main[0]);
        // the find tab's pages read the home city the start sets up (3011, 3195), shown on the home tab
        assertTrue("the home city shows", Idle.until(() -> AppStart.homeCityShown(home)));
        return home;
    }

    /** Opens my posts on that tab, taps the row showing that text and returns the detail it opens,
     * once the detail shows that text. */
    static Activity detail(int tab, final String row) {
        return detail(mine(tab), row);
    }

    /** The same on the posts that intent opens. */
    static Activity detail(Intent posts, final String row) {
        Activity mine = open(MyPublishActivity.class, posts);
        final View list = mine.getWindow().getDecorView();
        assertTrue(row + " listed", Idle.until(() -> shows(list, row)));
        tapRow(list, row);
        Intent next = shadowOf(mine).getNextStartedActivity();
        final Activity detail = open(AppStart.screenClass(next.getComponent().getClassName()), next);
        assertTrue(row + " detailed", Idle.until(() -> AppStart.visibleTexts(detail.getWindow().getDecorView()).toString().contains(row)));
        return detail;
    }

    /** Taps the poster's avatar on the find tab page's row showing that text and returns the
     * broker's page it opens, once it shows 打电话 and his loaded counts (已发布信息). */
    static Activity posterPage(final View found, final String row) {
        assertTrue(row + " found", Idle.until(() -> shows(found, row)));
        tap(shownRow(found, row).findViewById(R.id.favicon));
        final Activity page = open(BrokerDetialActivity.class, shadowOf((Activity) found.getContext()).getNextStartedActivity());
        assertTrue("his page", Idle.until(() -> shows(page.getWindow().getDecorView(), "打电话")
                && shows(page.getWindow().getDecorView(), "已发布信息")));
        return page;
    }

    /** Taps that tile of a broker's page and returns the row showing that text in the posts it opens. */
    static View tileRow(Activity page, int tile, final String row) {
        tap(page.findViewById(tile));
        final View posts = open(MyPublishActivity.class, shadowOf(page).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(row + " listed", Idle.until(() -> shows(posts, "TA的发布") && shows(posts, row)));
        return shownRow(posts, row);
    }

    /** A find tab page made as FindNew_frag makes it, shown as FindListsTest shows it. */
    static View findPage(Function<LinearLayout, Fragment> page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return FindListsTest.show(host, page.apply(new LinearLayout(host)));
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, intent(type));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view the user sees and may tap. */
    static void tap(View v) {
        assertTrue("shown and enabled", v.isShown() && v.isEnabled());
        v.performClick();
        idle();
    }

    /** Types into a shown field (an EditText, or a DetailInputFieldView's). */
    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        EditText e = v instanceof DetailInputFieldView ? ((DetailInputFieldView) v).getEditText() : (EditText) v;
        assertTrue("field shown", e.isShown() && e.isEnabled());
        e.setText(text);
        idle();
    }

    /** Taps the field, taps that choice on the one-item picker it opens, and hands the pick back. */
    static void pick(Activity form, int id, String choice) {
        tap(form.findViewById(id));
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        SingleSelectActivity picker = open(SingleSelectActivity.class, ask);
        tap(row((ViewGroup) picker.findViewById(R.id.recycler_view), choice));
        back(form, ask, picker);
    }

    /** Hands the result of the screen opened by ask back to the form. */
    static void back(Activity form, Intent ask, Activity opened) {
        shadowOf(form).receiveResult(ask, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** Taps the address field and picks 广东省 广州市 天河区 全部 on the area picker. */
    static void address(Activity form) {
        tap(form.findViewById(R.id.address_fsv));
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectAddressActivity picker = open(SelectAddressActivity.class, ask);
        View areas = page(picker, AddressFragment.class);
        for (String[] c : new String[][]{{"" + R.id.province_rv, "广东省"}, {"" + R.id.city_rv, "广州市"},
                {"" + R.id.district_rv, "天河区"}, {"" + R.id.street_rv, "全部"}}) {
            choose(areas, Integer.parseInt(c[0]), c[1]);
        }
        back(form, ask, picker);
    }

    static View page(SelectAddressActivity picker, Class<? extends Fragment> type) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the row in that column of the picker's page and taps it. */
    static void choose(View page, int column, final String name) {
        final RecyclerView rows = (RecyclerView) page.findViewById(column);
        final View[] row = new View[1];
        assertTrue(name + " listed", Idle.until(() -> rows.isShown() && (row[0] = row(rows, name)) != null));
        tap(row[0]);
    }

    /** Taps the shown row of a list under root that shows that text. */
    static void tapRow(View root, final String text) {
        View row = shownRow(root, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        idle();
    }

    /** The row that shows that text in a shown list under root, or null. */
    static View shownRow(View root, final String text) {
        View list = find(root, v -> v instanceof AdapterView && v.isShown() && row((ViewGroup) v, text) != null);
        return list == null ? null : row((ViewGroup) list, text);
    }

    /** The row of the list that shows that text, or null. */
    static View row(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        }
        return null;
    }

    /** On the date dialog showing, turns the year wheel back that many years and taps its submit. */
    static void date(int yearsBack) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = (NumberPicker) find(root, v -> v instanceof NumberPicker);
        year.setValue(year.getValue() - yearsBack);
        tap(find(root, v -> v instanceof TextView && ("完成".equals(((TextView) v).getText().toString())
                || "确定".equals(((TextView) v).getText().toString()))));
    }

    /** Taps the address field and saves the place the area popup offers once it has loaded (the
     * area popup's own save: a popup of the main screen, e.g. its update prompt, may show later). */
    static void place(Activity form) {
        tap(form.findViewById(R.id.address_fsv));
        final View save = AppStart.popupView(R.id.btn_save);
        assertTrue("the place is saved", Idle.until(() -> {
            save.performClick();
            return !save.isShown();
        }));
    }

    /** Taps the photo dialog's album row (the photo dialog showing) and hands the gallery's picks back. */
    static void album(Activity screen, String... paths) {
        shadowOf(screen.getApplication()).grantPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
        ListView rows = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        idle();
        ArrayList<String> gallery = new ArrayList<>(Arrays.asList(paths));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", gallery));
        idle();
    }

    /** The first view under v (v too) that the test accepts, or null. */
    static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** A picture file as the gallery hands it back. */
    static String picture(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), System.nanoTime() + ".png");
        Bitmap image = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Taps 发布, then 去看看 on the success screen it opens, and returns what that opens once it
     * shows the text (the item just posted, or my posts of its kind). */
    static Activity posted(Activity form, Class<? extends Activity> success, final String shown) {
        send(form);
        assertTrue("the success screen opens", Idle.until(form::isFinishing));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(success.getName(), next.getComponent().getClassName());
        Activity done = open(success, next);
        tap(done.findViewById(R.id.to_detail_btn));
        Intent look = shadowOf(done).getNextStartedActivity();
        final Activity opened = open(AppStart.screenClass(look.getComponent().getClassName()), look);
        assertTrue("去看看 shows " + shown, Idle.until(() -> AppStart.visibleTexts(opened.getWindow().getDecorView()).toString().contains(shown)));
        return opened;
    }

    /** The customer form filled as a user does for a customer of that name (求购, 洋房, 三室, 90-110,
     * 300-400万 in 天河区), 发布 enabled. */
    static PublishCustomerActivity customer(String name) {
        PublishCustomerActivity form = open(PublishCustomerActivity.class);
        type(form, R.id.customer_name_difv, name);
        pick(form, R.id.customer_type_fsv, "求购");
        address(form);
        pick(form, R.id.property_type_fsv, "洋房");
        pick(form, R.id.jiu_shi_fsv, "三室");
        pick(form, R.id.area_fsv, "90-110");
        pick(form, R.id.budget_fsv, "300-400万");
        return form;
    }

    /** The job-seeker form (a resume, 我的简历 by the form's default name) filled as a user does for a
     * 营销总监 of that name, 发布 enabled. */
    static PublishPositionActivity seeker(String name) {
        PublishPositionActivity form = open(PublishPositionActivity.class);
        type(form, R.id.name_difv, name);
        type(form, R.id.mobile_difv, "13700001234");
        tap(form.findViewById(R.id.age_fsv));
        date(30);
        pick(form, R.id.position_fsv, "营销总监");
        tap(form.findViewById(R.id.male_rbtn));
        pick(form, R.id.xue_li_fsv, "本科");
        pick(form, R.id.job_experience_fsv, "3-5年");
        place(form);
        pick(form, R.id.base_salary_fsv, "5000-10000元");
        pick(form, R.id.go_company_time_fsv, "随时到岗");
        return form;
    }

    /** The event form filled as a user does for an event of that name: its cover picked in the album
     * and cropped (job 3), its start a year and its end two years ahead, 发布 enabled. */
    static PublishActiveActivity event(String name) throws Exception {
        PublishActiveActivity form = open(PublishActiveActivity.class);
        String picked = picture(form);
        tap(((ViewGroup) form.findViewById(R.id.active_grid)).getChildAt(0)); // the cover tile
        album(form, picked);
        Intent toCrop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(picked, toCrop.getStringExtra(ClipImageActivity.EXTRA_IMAGE_PATH));
        ClipImageActivity crop = crop(toCrop);
        assertTrue(new File(shadowOf(crop).getResultIntent().getStringExtra("path")).length() > 0);
        back(form, toCrop, crop);
        type(form, R.id.name_difv, name);
        type(form, R.id.company_difv, "七扇门地产");
        tap(form.findViewById(R.id.active_time_fsv));
        date(-1);
        tap(form.findViewById(R.id.active_end_time_fsv));
        date(-2);
        place(form);
        type(form, R.id.contact_name_difv, "何小姐");
        type(form, R.id.contact_mobile_difv, "13700005678");
        return form;
    }

    /** Crops the picture on the crop screen the form opened and returns that screen. */
    static ClipImageActivity crop(Intent toCrop) {
        final ClipImageActivity crop = open(ClipImageActivity.class, toCrop);
        final ImageView frame = (ImageView) crop.findViewById(R.id.cropImageView);
        assertTrue("the picked image shows to be cropped", Idle.until(() -> frame.getDrawable() != null));
        crop.getmToolbar().getMenu().performIdentifierAction(R.id.menu_crop, 0);
        assertTrue("the crop is saved", Idle.until(crop::isFinishing));
        return crop;
    }

    /** Fills the job-ad form (a new ad or an edit) as a user does, for that position. */
    static void jobAd(Activity form, String position) {
        pick(form, R.id.position_fsv, position);
        address(form);
        pick(form, R.id.base_salary_fsv, "10000-20000元");
        pick(form, R.id.job_experience_fsv, "1-3年");
        pick(form, R.id.xue_li_fsv, "大专");
        type(form, R.id.commission_et, "2");
        type(form, R.id.company_difv, "七扇门地产");
        type(form, R.id.contact_name_difv, "钱经理");
        type(form, R.id.contact_mobile_difv, "13700002468");
        type(form, R.id.content_et, "负责新盘渠道拓展");
    }

    /** Checks that the send button is enabled and taps it. */
    static void send(Activity form) {
        View ok = form.findViewById(R.id.ok_btn);
        assertTrue("send enabled", ok.isEnabled());
        tap(ok);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, String text) {
        return AppStart.visibleTexts(root).contains(text);
    }

    /** The class name of the screen the activity started last, or null. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String toast() {
        return AppStart.toast();
    }
}
