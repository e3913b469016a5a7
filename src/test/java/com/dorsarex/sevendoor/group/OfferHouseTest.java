/*
 * Robolectric tests of offering a house to a client from the leads screen. The test taps a
 * client's 待推荐 button, opens the house picker it starts, picks a house in a popup and opens the
 * filled listing or form that the picker starts. For second-hand houses it then confirms the offer
 * and reads the leads again. One test starts the picker directly with free-recommendation extras
 * and walks the area and business-circle pickers of a new listing.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.CallOneDoorActivity;
import com.dorsarex.sevendoor.onedoor.activity.AddRentHouseODAct;
import com.dorsarex.sevendoor.onedoor.activity.AddSecondHouseODAct;
import com.dorsarex.sevendoor.onedoor.activity.CheckCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: offering one of my houses to a partner-app client (a fresh broker taps a second-hand
 * client's 待推荐 in the leads, as the me tab opens them): my second-hand houses are listed
 * (v3/5004); one I published (v3/5016) is picked in 选择二手房 and its listing opens filled
 * (v3/4052); offering none is refused (v3/5005: 请选择房源); one listed is picked and offered, the
 * screen closes and the leads read again show the client 已推荐. A house created from 从发布过的二手房创建 is offered the business circles (v3/5018) of
 * the district picked (v3/3011). A rent house picked in 选择租房, opened from a rent client's 待推荐, opens
 * its form filled (v3/4053). */
@RunWith(RobolectricTestRunner.class)
public class OfferHouseTest {

    @Test
    public void listsMySecondHandHousesAndOffersOne() {
        AppStart.loggedIn("13800004052");
        CallOneDoorActivity leads = Part.open(CallOneDoorActivity.class, Part.intent(CallOneDoorActivity.class)
                .putExtra("type", "client").putExtra("source", "one"));
        assertTrue(Part.waitFor(() -> Part.find(leads.getWindow().getDecorView(), "张先生") != null));
        View client = Part.find(leads.getWindow().getDecorView(), "张先生");
        while (client.findViewById(R.id.jieshouweituo) == null) client = (View) client.getParent();
        client.findViewById(R.id.jieshouweituo).performClick();
        CheckCityActivity check = Part.open(CheckCityActivity.class, AppStart.nextStarted(leads));
        View list = check.findViewById(R.id.recycler_view);
        assertTrue(Part.waitFor(() -> Part.find(list, "望京花园 2室") != null));
        // The rent listing must be absent from the second-hand list while the second-hand one is
        // present.
        assertEquals("only second-hand houses are offered", null, Part.find(list, "国贸公寓 1室"));
        assertEquals("20钻(250元)", Part.text(check, R.id.start_seekbar));

        // Tapping the second-hand item opens a popup, and line_text appearing shows it has loaded.
        // A house is then clicked and ok_btn starts its listing.
        Part.tap(check, R.id.choose_house_two_item);
        assertTrue(Part.waitFor(() -> AppStart.popupView(R.id.line_text) != null));
        View offered = AppStart.popupView(R.id.recycler_view);
        Part.find(offered, "朝阳公园 3室").performClick();
        AppStart.popupView(R.id.ok_btn).performClick();
        AddSecondHouseODAct house = Part.open(AddSecondHouseODAct.class, AppStart.nextStarted(check));
        assertTrue("the house picked opens filled", Part.waitFor(() -> "朝阳公园".equals(Part.text(house, R.id.projectName))));
        assertEquals("朝阳区", Part.text(house, R.id.tvArea));
        assertEquals("110-150m\u00B2", Part.text(house, R.id.tvCovered));

        // The picker's own ok_btn is pressed with no house selected in its list, so the screen
        // must stay open and show the toast.
        Part.tap(check, R.id.ok_btn);
        assertTrue("with no house picked, the server asks for one", Part.waitFor(() -> "请选择房源".equals(Part.toast())));
        assertFalse(check.isFinishing());
        Part.find(list, "望京花园 2室").performClick();
        check.findViewById(R.id.ok_btn).performClick();
        assertTrue("the offer is accepted and the screen closes", Idle.until(check::isFinishing));
        // Walks up the parents only while non-null. During a reload the name may be gone, and the
        // condition must then return false instead of throwing.
        assertTrue("the leads, read again, show him offered one", Part.waitFor(() -> {
            View him = Part.find(leads.getWindow().getDecorView(), "张先生");
            while (him != null && him.findViewById(R.id.jieshouweituo) == null) him = (View) him.getParent();
            return him != null && "已推荐".equals(((TextView) him.findViewById(R.id.jieshouweituo)).getText().toString());
        }));
    }

    @Test
    public void aHouseCreatedForTheOfferIsOfferedItsDistrictsCircles() {
        AppStart.loggedIn("13800005018");
        // reward_type "0" marks a free recommendation, so the reward slider must not be shown.
        CheckCityActivity check = Part.open(CheckCityActivity.class, Part.intent(CheckCityActivity.class)
                .putExtra("house_type", "二手房").putExtra("price_min", "20").putExtra("price_max", "100")
                .putExtra("reward_type", "0").putExtra("waiting_id", "8101"));
        assertFalse("a free recommendation offers no reward slider", check.findViewById(R.id.city_seekbar).isShown());
        Part.tap(check, R.id.choose_house_two_item);
        assertTrue(Part.waitFor(() -> AppStart.popupView(R.id.line_text) != null));
        // line_text is the popup's create-from-published entry, and it starts a new second-hand
        // listing.
        AppStart.popupView(R.id.line_text).performClick(); // 从发布过的二手房创建
        AddSecondHouseODAct house = Part.open(AddSecondHouseODAct.class, AppStart.nextStarted(check));
        Part.tap(house, R.id.tvArea);
        assertTrue("the area picker (3011) loaded", Part.waitFor(AppStart::noRequestsPending));
        // One wheel row is 40 dp. At density 1.0 that is 40 px, so the drag runs from y 300 to
        // 260, one row up.
        float row = 40 * house.getResources().getDisplayMetrics().density;
        AppStart.drag(AppStart.popupView(R.id.districtView), 300, 300 - row); // 东城区 to 朝阳区
        AppStart.popupView(R.id.btn_save).performClick();
        assertEquals("北京 北京市 朝阳区", Part.text(house, R.id.tvArea));
        Part.tap(house, R.id.tv_businesscircle);
        // Loads the business circles of the district just saved; saving then fills the field with
        // the circle expected for that district.
        assertTrue(Part.waitFor(AppStart::noRequestsPending));
        AppStart.popupView(R.id.btn_save).performClick();
        assertEquals("朝阳区's business circles (5018) are offered", "望京", Part.text(house, R.id.tv_businesscircle));
    }

    @Test
    public void rentHousePickedOpensFilled() {
        AppStart.loggedIn("13800004053");
        CallOneDoorActivity leads = Part.open(CallOneDoorActivity.class, Part.intent(CallOneDoorActivity.class)
                .putExtra("type", "client").putExtra("source", "one"));
        AbsListView clients = leads.findViewById(R.id.xlistview_recommended);
        // A one-element array lets the lambda store the row it finds.
        View[] her = new View[1];
        // While the name is not yet seen, scrolled moves the list and returns false, so the wait
        // goes on. Once the name is found, || stops there and no more scrolling happens.
        assertTrue("孙女士's row, scrolled to as a finger does", Part.waitFor(() -> (her[0] = AppStart.shownText(clients, "孙女士")) != null
                || scrolled(clients)));
        View client = her[0];
        while (client.findViewById(R.id.jieshouweituo) == null) client = (View) client.getParent();
        AppStart.onScreen(client.findViewById(R.id.jieshouweituo)).performClick();
        Intent picker = AppStart.nextStarted(leads);
        // The started intent must name CheckCityActivity in this app's package.
        assertEquals("her 待推荐 opens the house picker", new ComponentName(leads, CheckCityActivity.class), picker.getComponent());
        CheckCityActivity check = Part.open(CheckCityActivity.class, picker);
        Part.tap(check, R.id.choose_house_rent_item);
        assertTrue(Part.waitFor(() -> AppStart.popupView(R.id.line_text) != null));
        Part.find(AppStart.popupView(R.id.recycler_view), "三里屯公寓 2室").performClick();
        AppStart.popupView(R.id.ok_btn).performClick();
        AddRentHouseODAct rent = Part.open(AddRentHouseODAct.class, AppStart.nextStarted(check));
        assertTrue("the rent picked opens filled", Part.waitFor(() -> "9500".equals(Part.text(rent, R.id.tvPrice))));
        // The price must be 9500, and the project name, district, area range and payment term must
        // all be showing.
        assertTrue(Part.shows(rent, "[field] 三里屯公寓") && Part.shows(rent, "朝阳区") && Part.shows(rent, "70-90m\u00B2") && Part.shows(rent, "季付"));
    }

    /** Scrolls the list down by half its height, as a finger does; false: the row is not seen yet. */
    private static boolean scrolled(AbsListView list) {
        // Scrolls by half the current height. A list that has not been laid out has height 0 and
        // does not move.
        list.scrollListBy(list.getHeight() / 2);
        return false;
    }
}
