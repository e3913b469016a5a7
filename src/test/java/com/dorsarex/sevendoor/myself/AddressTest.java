package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.AddressActivity;
import com.dorsarex.sevendoor.myself.activity.UpdateDddressActivity;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Job 10: the mailing address is shown as the me tab passes it; edit changes the detail, the
 * change is sent (UPDATEADDRESS 4020) and the address screen shows the new one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void showsTheAddressAndAnEditShowsOnReturn() {
        Me.loggedIn();
        PassAddressBundle bundle = new PassAddressBundle();
        bundle.setName("张三");
        bundle.setPhone("13800000000");
        bundle.setAddress("上海 浦东新区");
        bundle.setBroker_detail_address("世纪大道100号");
        bundle.setPro_id("1");
        bundle.setCity_id("90001");
        bundle.setArea_id("900011");
        bundle.setComplete(true);
        AddressActivity address = Me.open(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("passAddressBundle", bundle));
        assertEquals("张三", Me.text(address, R.id.tv_name));
        assertEquals("上海 浦东新区", Me.text(address, R.id.tv_address));
        assertEquals("世纪大道100号", Me.text(address, R.id.tv_detailed_address));

        Me.tap(address, R.id.tv_edit);
        Intent edit = Me.next(address);
        assertEquals(UpdateDddressActivity.class.getName(), edit.getComponent().getClassName());
        UpdateDddressActivity update = Me.open(UpdateDddressActivity.class, edit);
        ((EditText) update.findViewById(R.id.et_detailed_address)).setText("世纪大道200号8楼");
        Me.tap(update, R.id.rl_commit);
        assertTrue("the server's answer closes the edit", Idle.until(update::isFinishing));
        assertEquals("修改成功", Me.toast());
        assertEquals("世纪大道200号8楼", Me.text(address, R.id.tv_detailed_address));
    }
}
