package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.houses.activity.HouseActDataActivity;
import com.dorsarex.sevendoor.houses.activity.HouseInfoDataActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.publish.activity.BuildingOneActivity;
import com.dorsarex.sevendoor.publish.activity.BuildingTwoActivity;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: a building's page as a building row opens it: its details (v3/3121) and who liked it
 * (v3/3185); liking it (v3/3148) puts me (a fresh broker, by my name) first among the likers,
 * unliking (v3/3149) takes me out, not another broker's like; the page opened again knows my like; its project's page shows its material (v3/5111, type all); the activities row
 * (v3/3425) shows and opens the activities with the first house image. My building, opened from
 * its row of my published buildings (v3/4090), shows the owner's bar: taking it off sale (v3/3180)
 * is kept; its data row opens the building's data (v3/3429) where the start found the device's
 * place; 编辑 opens the form filled, and the edit sent (v3/4102) shows on its page. */
@RunWith(RobolectricTestRunner.class)
public class BuildingPageTest {

    @Test
    public void showsTheBuildingAndALikeJoinsTheLikers() {
        AppStart.loggedIn("13900027037"); // another fresh broker, also 经纪人, likes it first
        PanXiangqingInfo theirs = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        assertTrue(Part.waitFor(() -> "王磊、陈静".equals(Part.text(theirs, R.id.show_like))));
        Part.tap(theirs, R.id.ll_zan);
        assertTrue(Idle.until(() -> "经纪人、王磊、陈静".equals(Part.text(theirs, R.id.show_like))));
        // opened again, the page knows my like: a tap takes it back, and one more likes again
        PanXiangqingInfo again = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        assertTrue(Part.waitFor(() -> "经纪人、王磊、陈静".equals(Part.text(again, R.id.show_like))));
        Part.tap(again, R.id.ll_zan);
        assertTrue(Idle.until(() -> "王磊、陈静".equals(Part.text(again, R.id.show_like))));
        Part.tap(again, R.id.ll_zan);
        assertTrue(Idle.until(() -> "经纪人、王磊、陈静".equals(Part.text(again, R.id.show_like))));

        AppStart.loggedIn("13900027034"); // a fresh broker, named 经纪人
        PanXiangqingInfo page = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(Part.text(page, R.id.houses_name))));
        assertTrue(Idle.until(() -> "经纪人、王磊、陈静".equals(Part.text(page, R.id.show_like))));
        assertFalse("not its owner: no intention lists", page.findViewById(R.id.intention_agent).isShown());

        page.findViewById(R.id.ll_zan).performClick();
        assertTrue("the liker is the user", Idle.until(() -> "经纪人、经纪人、王磊、陈静".equals(Part.text(page, R.id.show_like))));
        assertEquals("1.5%", Part.text(page, R.id.return_price));
        Part.tap(page, R.id.ll_zan);
        assertTrue("unliked, I leave the likers, the other's like stays", Idle.until(() -> "经纪人、王磊、陈静".equals(Part.text(page, R.id.show_like))));
        PanXiangqingInfo binjiang = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "201"));
        assertTrue("its project's material's scripts show", Part.waitFor(() -> binjiang.findViewById(R.id.linear_textdata).isShown()
                && Part.shows(binjiang, "您好，滨江花园现正热销，地铁口三房，欢迎来电了解。")));

        assertTrue("the activities row loads", Idle.until(() -> page.findViewById(R.id.linear_houseact).isShown()));
        View acts = page.findViewById(R.id.linear_houseact_data);
        assertTrue(acts.isShown() && acts.isEnabled());
        acts.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HouseActDataActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("house_image").endsWith("ad_splash.png"));
    }

    @Test
    public void myBuildingGoesOffSaleAndItsDataOpensWithThePlaceTheStartFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.19);
        here.setLongitude(121.43);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Part.loggedIn(); // the login's main screen keeps the device's place

        MyPublishActivity mine = posts();
        int rows = list(mine).getCount();
        PanXiangqingInfo page = mine(mine);
        assertTrue("mine: the owner's bar", page.findViewById(R.id.modify_parent_view).isShown());
        assertEquals("下架", Part.text(page, R.id.show_tv));
        Part.tap(page, R.id.show_tv);
        AppStart.popupView(R.id.delete_hint_ok_tv).performClick(); // 确定下架该楼盘？
        assertTrue(Idle.until(() -> "上架".equals(Part.text(page, R.id.show_tv))));
        assertEquals("off sale when it opens again", "上架", Part.text(mine(), R.id.show_tv));

        Part.tap(page, R.id.linear_houseinfo_data);
        HouseInfoDataActivity data = Part.open(HouseInfoDataActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue("the building's data opens", Part.waitFor(() -> "北京 北京市 朝阳区".equals(Part.text(data, R.id.address))));

        Part.tap(page, R.id.edit_tv); // edited: the form opens filled
        BuildingOneActivity one = Part.open(BuildingOneActivity.class, shadowOf(page).getNextStartedActivity());
        for (int[] f : new int[][]{{R.id.houses_min_price_et, 68000}, {R.id.houses_max_price_et, 68000}, {R.id.min_acreage_et, 90}, {R.id.max_acreage, 140}}) {
            assertEquals(String.valueOf(f[1]), Part.text(one, f[0]));
        }
        assertEquals("北京 北京市 朝阳区", ((FieldSelectView) one.findViewById(R.id.address_fsv)).getValueText());
        ((EditText) one.findViewById(R.id.houses_max_price_et)).setText("72500");
        Part.tap(one, R.id.ok_btn);
        BuildingTwoActivity two = Part.open(BuildingTwoActivity.class, shadowOf(one).getNextStartedActivityForResult().intent);
        assertEquals("1.5", Part.text(two, R.id.percentage_min_et));
        assertEquals("200", Part.text(two, R.id.visit_money_et));
        Part.tap(two, R.id.ok_btn);
        assertTrue("sent", Idle.until(two::isFinishing));
        MyPublishActivity posts = posts();
        assertTrue("my row shows the edit", Part.waitFor(() -> Part.shows(posts, "68000-72500元/㎡")));
        assertEquals("in the old one's stead", rows, list(posts).getCount());
        PanXiangqingInfo edited = mine(posts);
        assertTrue("the page shows the edit", Part.waitFor(() -> "68000-72500元/㎡".equals(Part.text(edited, R.id.price))));
        assertEquals("still off sale", "上架", Part.text(edited, R.id.show_tv));
    }

    @Test
    public void myBuildingEditedStillShowsItsOneActivity() {
        Part.loggedIn();
        PanXiangqingInfo page = mine();
        ListView acts = page.findViewById(R.id.list_house_act);
        assertTrue(Idle.until(() -> page.findViewById(R.id.linear_houseact).isShown() && acts.getCount() == 1));
        Part.tap(page, R.id.edit_tv);
        BuildingOneActivity one = Part.open(BuildingOneActivity.class, shadowOf(page).getNextStartedActivity());
        Part.tap(one, R.id.ok_btn);
        BuildingTwoActivity two = Part.open(BuildingTwoActivity.class, shadowOf(one).getNextStartedActivityForResult().intent);
        Part.tap(two, R.id.ok_btn);
        assertTrue("sent", Idle.until(two::isFinishing));
        assertTrue("the page reloads", Part.waitFor(AppStart::noRequestsPending));
        final int sent = AppStart.networkCallsSent();
        assertTrue("with its activities", Part.waitFor(() -> AppStart.networkAnswered(sent, 0)));
        Idle.until(() -> true);
        assertEquals("its one activity shows once", 1, acts.getCount());
    }

    /** My published buildings as 我的发布 → 楼盘 opens them. */
    private static MyPublishActivity posts() {
        return Part.open(MyPublishActivity.class, Part.intent(MyPublishActivity.class)
                .putExtra("id", PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "broker_uid")).putExtra("index", 0));
    }

    /** My building as its row there opens it. */
    private static PanXiangqingInfo mine() {
        return mine(posts());
    }

    private static PanXiangqingInfo mine(MyPublishActivity posts) {
        AdapterView<?> list = list(posts);
        View row = AppStart.shownText(list, "翠湖花园");
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        PanXiangqingInfo page = Part.open(PanXiangqingInfo.class, shadowOf(posts).getNextStartedActivity());
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(Part.text(page, R.id.houses_name))));
        return page;
    }

    /** The list of my published buildings, once it shows 翠湖花园. */
    private static AdapterView<?> list(MyPublishActivity posts) {
        View root = posts.getWindow().getDecorView();
        assertTrue("listed", Part.waitFor(() -> AppStart.shownText(root, "翠湖花园") != null));
        View row = AppStart.shownText(root, "翠湖花园");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        return (AdapterView<?>) row.getParent();
    }
}
