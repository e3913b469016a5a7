package com.dorsarex.sevendoor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.LookMyRedActivity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: the red packets received, with the totals; another year picked shows that year's. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketsTest {

    @Test
    public void receivedPacketsShowByYear() {
        final Activity red = Robolectric.buildActivity(LookMyRedActivity.class).setup().get();
        // this year's first row (2025's own row leads the list when this year is 2025)
        assertTrue(Idle.until(() -> ChatTest.texts(red).contains("10.00元") || ChatTest.texts(red).contains("8.80元")));
        assertTrue(ChatTest.texts(red).contains("12.50"));

        red.findViewById(R.id.relave_years).performClick();
        assertTrue("the year picker opens", Idle.until(() -> AppStart.popupView(R.id.btnSubmit) != null));
        OptionsPopupWindow years = ReflectionHelpers.getField(red, "pwOptions");
        years.setSelectOptions(1); // the wheel turned to the server's second year, 2025
        AppStart.popupView(R.id.btnSubmit).performClick();
        assertEquals("2025年", ((TextView) red.findViewById(R.id.text_years)).getText().toString());
        assertTrue("that year's packets show", Idle.until(() -> ChatTest.texts(red).contains("张伟")));
    }
}
