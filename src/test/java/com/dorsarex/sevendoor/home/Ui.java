package com.dorsarex.sevendoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.activity.AdvertHomeActivity;
import com.dorsarex.sevendoor.home.advert.activity.PublishSuccessActivity;
import com.dorsarex.sevendoor.publish.activity.CustomerPubSucActivity;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.activity.SelectAddressActivity;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the home part's tests share: a screen opened as its caller opens it, the texts a user
 * sees on it (waiting for the server's answers), the screen it starts, the last toast. */
final class Ui {
    private Ui() {
    }

    /** Logs in on the login screen as a user does (phone, the code sent, the agreement ticked) and
     * opens the main screen the login starts, on its home tab. */
    static android.support.v7.app.AppCompatActivity loggedInMain(String phone) {
        Activity login = com.dorsarex.sevendoor.AppStart.login(phone);
        android.support.v7.app.AppCompatActivity main = open(com.dorsarex.sevendoor.MainActivity.class, started(login, com.dorsarex.sevendoor.MainActivity.class));
        assertTrue("the home city shows", Idle.until(() -> AppStart.homeCityShown(main))); // the lists by city read it
        return main;
    }

    /** Logs in (loggedInMain), posts a customer from the main screen's publish menu as a user fills
     * the form (求购 in 广东省, 别墅, 四室, 110-130, 500-800万) and opens the advertiser centre that
     * the success screen's 发布广告 opens. The publish menu checks the user's statuses, which the
     * main screen's start saves once the user is loaded (NetWork); it is tapped after that. */
    static Activity advertCentre(String phone, String customer) {
        Activity main = loggedInMain(phone);
        assertTrue("the start loads the user", Idle.until(AppStart::userLoaded));
        tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.customer_view));
        Activity form = open(PublishCustomerActivity.class, started(main, PublishCustomerActivity.class));
        ((DetailInputFieldView) form.findViewById(R.id.customer_name_difv)).getEditText().setText(customer);
        tap(form, R.id.address_fsv);
        Intent ask = started(form, SelectAddressActivity.class);
        Activity area = open(SelectAddressActivity.class, ask);
        for (String place : new String[]{"广东省", "全部"}) { // the province, all its cities
            awaitShown(area, place);
            tapText(area, place);
        }
        shadowOf(form).receiveResult(ask, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        int[] fields = {R.id.customer_type_fsv, R.id.property_type_fsv, R.id.jiu_shi_fsv, R.id.area_fsv, R.id.budget_fsv};
        String[] picks = {"求购", "别墅", "四室", "110-130", "500-800万"};
        for (int i = 0; i < fields.length; i++) {
            tap(form, fields[i]);
            pick(form, picks[i]);
        }
        assertTrue("发布 enabled", form.findViewById(R.id.ok_btn).isEnabled());
        tap(form, R.id.ok_btn);
        Activity done = open(CustomerPubSucActivity.class, started(form, CustomerPubSucActivity.class));
        tapText(done, "发布广告");
        return open(AdvertHomeActivity.class, started(done, AdvertHomeActivity.class));
    }

    /** The home tab's first channel list (nearby) on the main screen, once the channels' menu is
     * answered: the tab first lays out the channels it cached, and the answer lays them out anew. */
    static android.widget.ListView nearby(android.support.v7.app.AppCompatActivity main) {
        final android.widget.ListView[] list = {null};
        assertTrue("the home tab's channels (its menu's answer)", Idle.until(() -> {
            if (!AppStart.noRequestsPending()) return false;
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                List<android.support.v4.app.Fragment> channels = f instanceof HomeNewFragment ? f.getChildFragmentManager().getFragments() : null;
                if (channels != null && !channels.isEmpty() && channels.get(0).getView() != null) list[0] = channels.get(0).getView().findViewById(R.id.listview);
            }
            return list[0] != null;
        }));
        return list[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> texts(Activity activity) {
        return AppStart.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Waits (server answers) until the screen shows every one of the texts. */
    static void awaitShown(Activity activity, String... shown) {
        Idle.until(() -> texts(activity).containsAll(java.util.Arrays.asList(shown)));
        for (String s : shown) {
            if (!texts(activity).contains(s)) throw new AssertionError("\"" + s + "\" not shown in " + texts(activity));
        }
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The list row (or other item) around the shown text. */
    static View rowOf(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown in " + texts(activity));
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started, checked to be of that class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        final Intent[] started = new Intent[1];
        Idle.until(() -> (started[0] = AppStart.nextStarted(from)) != null);
        Intent next = started[0];
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the shown text as a user does: the nearest view around it that takes taps. */
    static void tapText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown in " + texts(activity));
        tap(AppStart.tappable(v));
    }

    /** Picks the option in the SingleSelectActivity the screen started, handing its result back. */
    static void pick(Activity from, String option) {
        Intent intent = started(from, com.dorsarex.sevendoor.publish.activity.SingleSelectActivity.class);
        Activity select = open(com.dorsarex.sevendoor.publish.activity.SingleSelectActivity.class, intent);
        tapText(select, option);
        shadowOf(from).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the shown text as a user does: the nearest view around it that takes long presses. */
    static void longPressText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown in " + texts(activity));
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of a list as its adapter makes them (also those below the screen's edge). */
    static java.util.List<View> rows(android.widget.AdapterView<?> list) {
        java.util.List<View> out = new java.util.ArrayList<>();
        android.widget.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(adapter.getView(i, null, list));
        return out;
    }

    /** The texts a row shows (its shown TextViews, the row not yet on screen). */
    static java.util.List<String> rowTexts(View row) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(row, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The row of the list that shows the text. */
    static View row(android.widget.AdapterView<?> list, String text) {
        for (View row : rows(list)) if (rowTexts(row).contains(text)) return row;
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** The row of the list on screen that shows the text, once the list's loads are answered (a later answer
     * lays the rows out anew, and a row taken before it is off the screen). */
    static View shownRow(android.widget.AdapterView<?> list, String text) {
        assertTrue("the list's loads answered", Idle.until(AppStart::noRequestsPending));
        for (int i = 0; i < list.getChildCount(); i++) if (rowTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no shown row shows \"" + text + "\"");
    }

    static boolean listShows(android.widget.AdapterView<?> list, String text) {
        for (View row : rows(list)) if (rowTexts(row).contains(text)) return true;
        return false;
    }

    static String toast() {
        return AppStart.toast();
    }

    /** Taps 立即投放 on the advertiser centre's offer that shows the text (its tab selected, so in view). */
    static void deliver(Activity centre, int tab, String offer) {
        assertTrue("the offers loaded", Idle.until(() -> centre.findViewById(R.id.tab_layout) != null));
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        awaitShown(centre, offer);
        ViewGroup offers = (ViewGroup) centre.findViewById(R.id.recycler_view);
        for (int i = 0; i < offers.getChildCount(); i++) {
            if (rowTexts(offers.getChildAt(i)).contains(offer)) tap(offers.getChildAt(i).findViewById(R.id.deliver_btn));
        }
    }

    /** Waits until an ad editor has its configuration (3519, asked through NetWork as it opens): its
     * design fee's title filled, which a user sees before going on; its 确定 hands that configuration
     * (the cities and prices) to the order screen. */
    static void awaitConfig(Activity editor) {
        assertTrue("the editor's configuration loaded", Idle.until(() -> "基础设计".equals(text(editor, R.id.editor_check_title))));
    }

    /** In an ad editor: opens its project picker and picks the project. The editor asks its projects
     * through NetWork (okhttp3, which noRequestsPending does not see); till they come the picker only
     * toasts 当前无可选择项目, so it is tapped again, as a user would, till its list drops down. */
    static void pickProject(Activity editor, String project) {
        View picker = AppStart.seen(editor.findViewById(R.id.editor_check_sh));
        int below = picker.getHeight() + Math.round(100 * picker.getResources().getDisplayMetrics().density);
        picker.requestRectangleOnScreen(new Rect(0, 0, picker.getWidth(), below), true); // scrolled up so the list drops down under it
        assertTrue("the project picker opens", Idle.until(() -> {
            if (AppStart.popupView(R.id.editor_pop_recycleview) == null) tap(picker);
            return AppStart.popupView(R.id.editor_pop_recycleview) != null;
        }));
        RecyclerView projects = (RecyclerView) AppStart.popupView(R.id.editor_pop_recycleview);
        for (int i = 0; i < projects.getChildCount(); i++) {
            TextView name = (TextView) projects.getChildAt(i).findViewById(R.id.share_item_text);
            if (project.equals(name.getText().toString())) tap(AppStart.tappable(name));
        }
    }

    /** In a banner or start-page ad's order: 北京 from the city picker (past the tap guard), 10天,
     * 实付金额：1000.0元; 确定 uploads the picture and publishes, then the order is paid by SMS. */
    static void payTenDaysInBeijing(Activity order, String phone) {
        AppStart.passTapGuard();
        tap(order, R.id.shape_city);
        pickCity("北京");
        ((AdapterView<?>) order.findViewById(R.id.hot_gridview)).performItemClick(null, 0, 0); // 10天
        awaitShown(order, "实付金额：1000.0元");
        tap(order, R.id.ok_btn);
        AppStart.payAdvert(phone);
    }

    /** In the city picker popup: picks the city in its letter's list and taps 确定. */
    static void pickCity(String city) {
        RecyclerView letters = (RecyclerView) AppStart.popupView(R.id.city_promote_reall);
        for (int i = 0; i < letters.getChildCount(); i++) {
            AdapterView<?> letter = (AdapterView<?>) letters.getChildAt(i).findViewById(R.id.city_promote_all);
            for (int at = 0; at < letter.getCount(); at++) {
                if (letter.isShown() && rowTexts(letter.getAdapter().getView(at, null, letter)).contains(city)) letter.performItemClick(null, at, at);
            }
        }
        tap(letters.getRootView().findViewById(R.id.ok_btn));
    }

    /** Taps 我知道了 on the success screen the paid editor opened; in the advertiser centre it opens
     * on 我的广告, taps the row of the ad of that kind once listed, waiting for review, and answers
     * the detail the row opens. */
    static <T extends Activity> T paidAdOpened(Activity editor, String kind, Class<T> detail) {
        Activity success = open(PublishSuccessActivity.class, started(editor, PublishSuccessActivity.class));
        tapText(success, "我知道了");
        return adOpened(open(AdvertHomeActivity.class, started(success, AdvertHomeActivity.class)), kind, detail);
    }

    /** Logs in again on the login screen and, in the advertiser centre's 我的广告, taps the row of
     * his paid ad of that kind (as paidAdOpened); answers the detail the row opens. */
    static <T extends Activity> T myAdOpened(String phone, String kind, Class<T> detail) {
        AppStart.login(phone);
        Activity centre = open(AdvertHomeActivity.class, new Intent());
        tap(centre, R.id.my_advert_btn);
        return adOpened(centre, kind, detail);
    }

    private static <T extends Activity> T adOpened(Activity myAds, String kind, Class<T> detail) {
        awaitShown(myAds, kind, "待审核");
        AdapterView<?> ads = (AdapterView<?>) myAds.findViewById(R.id.list_view);
        int at = 0;
        while (!rowTexts(rows(ads).get(at)).containsAll(java.util.Arrays.asList(kind, "待审核"))) at++;
        ads.performItemClick(rows(ads).get(at), at, at);
        return open(detail, started(myAds, detail));
    }

    /** In an ad editor: taps the picture grid's add cell, picks 相册 on the sheet it shows and hands
     * back a picture made for the test, as the album would. */
    static void pickPicture(Activity editor, int grid) throws java.io.IOException {
        tap(AppStart.tappable(((android.widget.GridView) editor.findViewById(grid)).getChildAt(0)));
        shadowOf(editor.getApplication()).grantPermissions(com.dorsarex.sevendoor.publish.permission.PermissionGroup.SDCARD_READ_AND_WRITE);
        android.widget.ListView sheet = list(ShadowDialog.getLatestDialog().getWindow().getDecorView()); // 相册, its first row
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        java.io.File picture = new java.io.File(editor.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(320, 160, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(editor).receiveResult(AppStart.nextStarted(editor), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    private static android.widget.ListView list(View v) {
        for (int i = 0; !(v instanceof android.widget.ListView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        }
        return v instanceof android.widget.ListView ? (android.widget.ListView) v : null;
    }
}
