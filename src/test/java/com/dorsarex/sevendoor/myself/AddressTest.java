package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.UpdateDddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** Job 10: a new user's mailing address, opened from the me tab, is empty; one set (region picked,
 * detail typed, UPDATEADDRESS 4020) shows on return, and is kept: the me tab opened again passes
 * it on; an edit of the detail is kept the same way. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void anAddressSetAndEditedIsKept() {
        AddressActivity address = fromTheMeTab(Me.login("13900001006"));
        assertFalse("no address to edit", address.findViewById(R.id.tv_edit).isShown());
        Me.tap(address, R.id.rl_new_address);
        UpdateDddressActivity update = Me.open(UpdateDddressActivity.class, Me.next(address));
        Me.tap(update, R.id.tv_local);
        PopupWindow picker = Shadows.shadowOf(Me.app()).getLatestPopupWindow();
        assertTrue("the region picked once its lists are in", Idle.until(() -> {
            picker.getContentView().findViewById(R.id.btn_save).performClick();
            return !picker.isShowing();
        }));
        ((EditText) update.findViewById(R.id.et_detailed_address)).setText("王府井大街8号");
        Me.tap(update, R.id.rl_commit);
        assertTrue("the server's answer closes the edit", Idle.until(update::isFinishing));
        assertEquals("修改成功", Me.toast());
        assertEquals("王府井大街8号", Me.text(address, R.id.tv_detailed_address));

        AddressActivity again = fromTheMeTab(Me.meTab());
        assertEquals("北京 北京市 东城区", Me.text(again, R.id.tv_address));
        assertFalse("with one kept, no 新增地址", again.findViewById(R.id.rl_new_address).isShown());
        assertEquals("王府井大街8号", Me.text(again, R.id.tv_detailed_address));
        Me.tap(again, R.id.tv_edit);
        UpdateDddressActivity edit = Me.open(UpdateDddressActivity.class, Me.next(again));
        ((EditText) edit.findViewById(R.id.et_detailed_address)).setText("王府井大街10号3楼");
        Me.tap(edit, R.id.rl_commit);
        assertTrue(Idle.until(edit::isFinishing));
        assertEquals("王府井大街10号3楼", Me.text(fromTheMeTab(Me.meTab()), R.id.tv_detailed_address));
    }

    private static AddressActivity fromTheMeTab(MySelfFragment me) {
        Me.tap(me.getView().findViewById(R.id.linear_address));
        Intent open = Me.next(me.getActivity());
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        return Me.open(AddressActivity.class, open);
    }
}
