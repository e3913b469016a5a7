/*
 * Drives the recommend flow screen by screen. Each screen is built from the intent the previous
 * one started, read with shadowOf(...).getNextStartedActivity(). Form fields are set directly, and
 * after each send Part.toast shows which check refused it, or isFinishing shows success. After a
 * success, the test follows my recommended buildings to the customer's detail screen to see what
 * was stored. It then reopens the recommend screen from the still-open building page to check
 * today's count and the refusal of a repeated phone. Each test logs in its own broker with
 * AppStart.loggedIn.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorSuccessActivity;
import com.dorsarex.sevendoor.myself.mine.KeHuActivity;
import com.dorsarex.sevendoor.myself.mine.MineBuildingActivity;
import com.dorsarex.sevendoor.myself.mine.MineRecommandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: recommending a customer to a building from its page's recommend button: its advisers (v3/3613) and today's count
 * (v3/3161) show; 确定带看 without a visit time is refused, 顾问预约 hides the time; a wrong phone number is refused; the recommendation (v3/3103) opens the success
 * page with the adviser picked; the customer then heads my recommended customers (3125) and opens
 * (4069) with the building and the adviser, and the recommendations left today (v3/3161) count him; his phone again is refused.
 * A customer recommended with his number hidden (不开放) opens with its middle four digits starred. */
@RunWith(RobolectricTestRunner.class)
public class RecommendCustomerTest {

    @Test
    public void recommendsACustomerWithAnAdviser() {
        AppStart.loggedIn("13766660311");
        PanXiangqingInfo page = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        // Waiting for the building name makes sure the page has loaded before its recommend button
        // is tapped.
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(Part.text(page, R.id.houses_name))));
        Part.tap(page, R.id.button_tuijian);
        // The recommend screen is built from the intent the page recorded, so it gets exactly the
        // extras the page sent.
        RecommendFloorClientActivity rec = Part.open(RecommendFloorClientActivity.class, shadowOf(page).getNextStartedActivity());
        ListView advisers = rec.findViewById(R.id.listview_gw);
        assertTrue(Part.waitFor(() -> Part.find(advisers, "刘洋") != null));
        // The count is what is left for today: 7 here, and 6 after the one successful
        // recommendation.
        assertTrue(Idle.until(() -> "7人".equals(Part.text(rec, R.id.tuijian_num))));

        // The walk goes up from the name to the row that is a direct child of the list, because
        // performItemClick needs that row and its position.
        View picked = Part.find(advisers, "何雪");
        while (picked.getParent() != advisers) picked = (View) picked.getParent();
        advisers.performItemClick(picked, advisers.getPositionForView(picked), 0);
        ((EditText) rec.findViewById(R.id.name_qizi)).setText("张三");
        // AppStart.seen asserts the radio button is visible and laid out before the click.
        // Choosing 确定带看 makes a visit time required.
        AppStart.seen(rec.findViewById(R.id.rb_qzdk)).performClick();
        ((EditText) rec.findViewById(R.id.phone_num)).setText("13900000017");
        rec.findViewById(R.id.btn_tuijian).performClick();
        // The phone is valid here, so the refusal can only come from the missing visit time.
        assertEquals("确定带看 asks the visit time", "请完善信息！", Part.toast());
        AppStart.seen(rec.findViewById(R.id.rb_gwyy)).performClick();
        // With the time field hidden, the next refusal can only come from the seven-digit phone.
        assertFalse("顾问预约 asks none", rec.findViewById(R.id.act_time).isShown());
        ((EditText) rec.findViewById(R.id.phone_num)).setText("1390000");
        rec.findViewById(R.id.btn_tuijian).performClick();
        assertEquals("请填写正确的手机号码", Part.toast());

        ((EditText) rec.findViewById(R.id.phone_num)).setText("13900000017");
        // An adviser, a name, 顾问预约 and an eleven-digit phone pass every check. The screen finishes
        // after starting the success page.
        rec.findViewById(R.id.btn_tuijian).performClick();
        assertTrue(Idle.until(rec::isFinishing));
        Intent success = shadowOf(rec).getNextStartedActivity();
        assertEquals(RecommendFloorSuccessActivity.class.getName(), success.getComponent().getClassName());
        // counselor_name carries the adviser that was clicked, which is not the first one listed.
        assertEquals("the adviser picked", "何雪", success.getStringExtra("counselor_name"));

        // the customer heads my recommended customers, and opens with the building and the adviser
        MineRecommandActivity kinds = Part.open(MineRecommandActivity.class, Part.intent(MineRecommandActivity.class));
        // all_build opens the list of customers recommended to buildings.
        Part.tap(kinds, R.id.all_build);
        MineBuildingActivity mine = Part.open(MineBuildingActivity.class, shadowOf(kinds).getNextStartedActivity());
        ListView rows = mine.findViewById(R.id.lv_list);
        // Three rows must load. The newest recommendation is then expected in row 0, so the list
        // puts it first.
        assertTrue(Idle.until(() -> rows.getAdapter().getCount() == 3));
        // getView builds row 0 straight from the adapter, so the check doesn't depend on which
        // rows are laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        rows.performItemClick(row, 0, 0);
        KeHuActivity customer = Part.open(KeHuActivity.class, shadowOf(mine).getNextStartedActivity());
        assertTrue(Idle.until(() -> "置业顾问：何雪".equals(Part.text(customer, R.id.tv_name)) && "翠湖花园".equals(Part.text(customer, R.id.tv_build_name))));
        // Tapping the same building page again starts a fresh recommend screen, which loads
        // today's count anew.
        Part.tap(page, R.id.button_tuijian);
        RecommendFloorClientActivity again = Part.open(RecommendFloorClientActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue("today's recommendations left count him", Idle.until(() -> "6人".equals(Part.text(again, R.id.tuijian_num))));

        // the same phone again is refused
        ListView theirs = again.findViewById(R.id.listview_gw);
        assertTrue(Part.waitFor(() -> Part.find(theirs, "何雪") != null));
        // The radio button is clicked without the seen check. No visit time is needed, so the
        // duplicate phone is the only refusal left.
        again.findViewById(R.id.rb_gwyy).performClick();
        View adviser = Part.find(theirs, "何雪");
        while (adviser.getParent() != theirs) adviser = (View) adviser.getParent();
        theirs.performItemClick(adviser, theirs.getPositionForView(adviser), 0);
        ((EditText) again.findViewById(R.id.name_qizi)).setText("张三");
        ((EditText) again.findViewById(R.id.phone_num)).setText("13900000017");
        again.findViewById(R.id.btn_tuijian).performClick();
        // The refusal comes from the server's answer, so the toast is awaited. The count staying
        // at 6 shows the refused recommendation isn't counted.
        assertTrue(Idle.until(() -> "该手机号被推荐过！".equals(Part.toast())));
        assertTrue("6人".equals(Part.text(again, R.id.tuijian_num)));
    }

    /** A hidden number whose middle four digits also start it (1391 in 13913912345) shows those
     * middle four starred, not the first four. */
    @Test
    public void masksTheMiddleOfTheNumber() {
        AppStart.loggedIn("13766660312");
        PanXiangqingInfo page = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(Part.text(page, R.id.houses_name))));
        Part.tap(page, R.id.button_tuijian);
        RecommendFloorClientActivity rec = Part.open(RecommendFloorClientActivity.class, shadowOf(page).getNextStartedActivity());
        ListView advisers = rec.findViewById(R.id.listview_gw);
        assertTrue(Part.waitFor(() -> Part.find(advisers, "何雪") != null));
        View picked = Part.find(advisers, "何雪");
        while (picked.getParent() != advisers) picked = (View) picked.getParent();
        advisers.performItemClick(picked, advisers.getPositionForView(picked), 0);
        ((EditText) rec.findViewById(R.id.name_qizi)).setText("李四");
        AppStart.seen(rec.findViewById(R.id.rb_gwyy)).performClick();
        // rb_bukaifang keeps the number hidden, so the detail screen later shows it masked.
        AppStart.seen(rec.findViewById(R.id.rb_bukaifang)).performClick();
        ((EditText) rec.findViewById(R.id.phone_num)).setText("13913912345");
        rec.findViewById(R.id.btn_tuijian).performClick();
        assertTrue(Idle.until(rec::isFinishing));

        MineRecommandActivity kinds = Part.open(MineRecommandActivity.class, Part.intent(MineRecommandActivity.class));
        Part.tap(kinds, R.id.all_build);
        MineBuildingActivity mine = Part.open(MineBuildingActivity.class, shadowOf(kinds).getNextStartedActivity());
        ListView rows = mine.findViewById(R.id.lv_list);
        // Only a non-empty list is awaited here, and row 0 must be the customer just recommended.
        assertTrue(Idle.until(() -> rows.getAdapter().getCount() > 0));
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        rows.performItemClick(row, 0, 0);
        KeHuActivity customer = Part.open(KeHuActivity.class, shadowOf(mine).getNextStartedActivity());
        // The first three and last four digits stay. Positions four to seven, 1391, become stars;
        // starring the first occurrence of 1391 instead would give ****3912345.
        assertTrue(Idle.until(() -> "139****2345".equals(Part.text(customer, R.id.tv_number))));
    }
}
