package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorClientActivity;
import com.dorsarex.sevendoor.houses.activity.PanXiangqingInfo;
import com.dorsarex.sevendoor.houses.activity.RecommendFloorSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: recommending a customer to a building from its page's recommend button: its advisers (v3/3613) and today's count
 * (v3/3161) show; a wrong phone number is refused; the recommendation (v3/3103) opens the success
 * page with the adviser picked. */
@RunWith(RobolectricTestRunner.class)
public class RecommendCustomerTest {

    @Test
    public void recommendsACustomerWithAnAdviser() {
        Part.loggedIn();
        PanXiangqingInfo page = Part.open(PanXiangqingInfo.class, Part.intent(PanXiangqingInfo.class).putExtra("id", "101"));
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(Part.text(page, R.id.houses_name))));
        Part.tap(page, R.id.button_tuijian);
        RecommendFloorClientActivity rec = Part.open(RecommendFloorClientActivity.class, shadowOf(page).getNextStartedActivity());
        ListView advisers = rec.findViewById(R.id.listview_gw);
        assertTrue(Part.waitFor(() -> Part.find(advisers, "刘洋") != null));
        assertTrue(Idle.until(() -> "1人".equals(Part.text(rec, R.id.tuijian_num))));

        rec.findViewById(R.id.rb_gwyy).performClick();
        View picked = Part.find(advisers, "何雪");
        while (picked.getParent() != advisers) picked = (View) picked.getParent();
        advisers.performItemClick(picked, advisers.getPositionForView(picked), 0);
        ((EditText) rec.findViewById(R.id.name_qizi)).setText("张三");
        ((EditText) rec.findViewById(R.id.phone_num)).setText("1390000");
        rec.findViewById(R.id.btn_tuijian).performClick();
        assertEquals("请填写正确的手机号码", Part.toast());

        ((EditText) rec.findViewById(R.id.phone_num)).setText("13900000017");
        rec.findViewById(R.id.btn_tuijian).performClick();
        assertTrue(Idle.until(rec::isFinishing));
        Intent success = shadowOf(rec).getNextStartedActivity();
        assertEquals(RecommendFloorSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("the adviser picked", "何雪", success.getStringExtra("counselor_name"));
    }
}
