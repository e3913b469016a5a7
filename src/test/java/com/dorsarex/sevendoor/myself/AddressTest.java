package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.UpdateDddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;


/** Job 10: a new user's mailing address, opened from the me tab, is empty; one set (region picked,
 * detail typed, UPDATEADDRESS 4020) shows on return, and is kept: the me tab opened again passes
 * it on; an edit of the detail is kept the same way. Each is checked on the screen a user sees. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void anAddressSetAndEditedIsKept() {
        ActivityController<AddressActivity> address = fromTheMeTab(Me.login("13900001006"));
        assertFalse("no address to edit", Me.shows(address.get(), "编辑"));
        Me.tapSeen(AppStart.tappable(AppStart.shownText(address.get().getWindow().getDecorView(), "新增地址")));
        UpdateDddressActivity update = Me.open(UpdateDddressActivity.class, Me.next(address.get()));
        address.pause().stop();
        Me.tapSeen(update.findViewById(R.id.tv_local));
        PopupWindow picker = Shadows.shadowOf(Me.app()).getLatestPopupWindow();
        assertTrue("the region picked once its lists are in", Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        ((EditText) AppStart.seen(update.findViewById(R.id.et_detailed_address))).setText("王府井大街8号");
        Me.tapSeen(update.findViewById(R.id.rl_commit));
        assertTrue("the server's answer closes the edit", Idle.until(update::isFinishing));
        assertEquals("修改成功", Me.toast());
        address.restart().resume();
        onScreen(address.get(), "王府井大街8号");

        AddressActivity again = fromTheMeTab(Me.meTab()).get();
        onScreen(again, "北京 北京市 东城区");
        onScreen(again, "王府井大街8号");
        assertFalse("with one kept, no 新增地址", Me.shows(again, "新增地址"));
        Me.tapSeen(AppStart.tappable(AppStart.shownText(again.getWindow().getDecorView(), "编辑")));
        UpdateDddressActivity edit = Me.open(UpdateDddressActivity.class, Me.next(again));
        ((EditText) AppStart.seen(edit.findViewById(R.id.et_detailed_address))).setText("王府井大街10号3楼");
        Me.tapSeen(edit.findViewById(R.id.rl_commit));
        assertTrue(Idle.until(edit::isFinishing));
        onScreen(fromTheMeTab(Me.meTab()).get(), "王府井大街10号3楼");
    }

    /** Opened as the me tab opens it before the user has loaded (no address passed on), a new
     * address set there closes the edit and shows on return. */
    @Test
    public void anAddressSetFromAScreenOpenedWithNoneShowsOnReturn() {
        Me.login("13900001086");
        ActivityController<AddressActivity> address = Robolectric.buildActivity(AddressActivity.class,
                new Intent(Me.app(), AddressActivity.class)).setup();
        Me.idle();
        Me.tapSeen(AppStart.tappable(AppStart.shownText(address.get().getWindow().getDecorView(), "新增地址")));
        UpdateDddressActivity update = Me.open(UpdateDddressActivity.class, Me.next(address.get()));
        address.pause().stop();
        Me.tapSeen(update.findViewById(R.id.tv_local));
        PopupWindow picker = Shadows.shadowOf(Me.app()).getLatestPopupWindow();
        assertTrue(Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        ((EditText) AppStart.seen(update.findViewById(R.id.et_detailed_address))).setText("王府井大街9号");
        Me.tapSeen(update.findViewById(R.id.rl_commit));
        assertTrue("the server's answer closes the edit", Idle.until(update::isFinishing));
        address.restart().resume();
        onScreen(address.get(), "王府井大街9号");
    }

    private static ActivityController<AddressActivity> fromTheMeTab(MySelfFragment me) {
        Me.tapSeen(me.getView().findViewById(R.id.linear_address));
        Intent open = Me.next(me.getActivity());
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<AddressActivity> address = Robolectric.buildActivity(AddressActivity.class, open).setup();
        Me.idle();
        return address;
    }

    /** The screen shows the text in a view a user sees: shown, with a size, within the screen. */
    private static void onScreen(Activity a, String text) {
        View shown = AppStart.shownText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown", shown);
        AppStart.onScreen(shown);
    }
}
