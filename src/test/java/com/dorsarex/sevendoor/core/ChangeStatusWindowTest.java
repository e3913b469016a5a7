/*
 * Exercises ChangeStatusWindow in two ways: directly, by subclassing it on a bare Activity and
 * capturing what onSure receives, and through a customer's detail screen reached from
 * TaskActivity, where the effect shows as the detail's visit-time text. Both paths pick a date in
 * a DatePickerDialog, then a time in the TimePickerDialog that follows it, before the confirm
 * button is tapped. The field sure is written only by the anonymous subclass and read only by the
 * first test.
 */
package com.dorsarex.sevendoor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.WorkbenchTest;
import com.dorsarex.sevendoor.myself.mytask.TaskActivity;
import com.dorsarex.sevendoor.myself.utils.TimeUtils;
import com.dorsarex.sevendoor.view.pop.ChangeStatusWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: a customer's new status with a note and a time (the window loads CUSTOMER_STATUS 4032);
 * the same from a customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class ChangeStatusWindowTest {
    /**
     * Holds status, note and timestamp in onSure's argument order; it stays null if onSure is
     * never called, and the index reads at the end then fail with NullPointerException.
     */
    private String[] sure;

    @Test
    public void confirmsTheStatusWithNoteAndTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        // Constructing the window shows it at once: no show call is made before the latest popup
        // is read and asserted showing.
        ChangeStatusWindow window = new ChangeStatusWindow(activity, anchor, R.layout.pop_change_status, "1") {
            @Override
            public void onSure(String status, String note, String time_stamp) {
                sure = new String[]{status, note, time_stamp};
            }

            @Override
            public void onSureNoStatus(String status, String remark) {
            }
        };
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();

        // Sets the chosen status directly instead of tapping a status option; onSure later reports
        // this same value as its first argument.
        window.setCurrentFilter("2");
        ((EditText) content.findViewById(R.id.et_note)).setText("客户周六再来看房");
        content.findViewById(R.id.time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December and the time field below reads
        // month 12.
        date.updateDate(2026, 11, 19);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog appears only after the date's positive button, so waiting for it keeps
        // the cast below from landing on the date dialog.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is not asserted; the wait only lets the dismissal and the text update finish
        // before the field is read.
        Idle.until(() -> !time.isShowing());
        assertEquals("2026-12-19 15:30", ((TextView) content.findViewById(R.id.placeholder)).getText().toString());

        content.findViewById(R.id.tv_sure).performClick();
        assertFalse(popup.isShowing());
        assertEquals("2", sure[0]);
        assertEquals("客户周六再来看房", sure[1]);
        // The third value is compared with TimeUtils.getTime applied to the displayed text, not
        // with a literal, so the test follows whatever form getTime returns.
        assertEquals("the time picked", TimeUtils.getTime("2026-12-19 15:30"), sure[2]);
    }

    /** Job 9: the visit-status popup of a customer tapped on the task board (ClientDetailedActivity)
     * sends the time picked (the customer's 带客时间 shows it after the change, as yyyy-MM-dd HH:mm). */
    @Test
    public void theCustomersStatusPopupSendsThePickedTime() {
        AppStart.login("13800017373");
        TaskActivity workbench = Robolectric.buildActivity(TaskActivity.class).setup().get(); // as the workbench message opens it
        Activity detail = WorkbenchTest.customer(workbench, "郑先生");
        final View[] visited = new View[1];
        // The one-element array lets the lambda store the found view, since a local variable
        // cannot be reassigned inside a lambda.
        assertTrue(Idle.until(() -> (visited[0] = AppStart.shownText(detail.getWindow().getDecorView(), "已到访")) != null));
        visited[0].performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(R.id.time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> !time.isShowing());
        // Success here shows only in the detail's visit-time field after the popup confirms, so
        // that field is polled below.
        content.findViewById(R.id.tv_sure).performClick();
        TextView visitTime = (TextView) detail.findViewById(R.id.tv_take_time);
        // Month index 11 again becomes month 12, and the hour and minute are zero-padded in the
        // yyyy-MM-dd HH:mm form.
        assertTrue(Idle.until(() -> "2026-12-24 10:45".equals(visitTime.getText().toString())));
    }
}
