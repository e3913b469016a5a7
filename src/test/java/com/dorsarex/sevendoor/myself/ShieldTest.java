package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.ShieldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the block list (LISTSHILELD 4063) shows the blocked broker; unblocking after the
 * confirmation is sent (REMOVESHILELD 4064) and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ShieldTest {

    @Test
    public void listsTheBlockedBrokerAndUnblocks() {
        Me.loggedIn();
        ShieldActivity blocked = Me.open(ShieldActivity.class);
        final ListView list = (ListView) blocked.findViewById(R.id.list);
        assertTrue(Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵六", Me.text(row, R.id.name));

        Me.tap(row.findViewById(R.id.ping));
        View confirm = AppStart.popupView(R.id.delete_current);
        assertNotNull("unblocking asks first", confirm);
        Me.tap(confirm);
        assertTrue(Idle.until(() -> "取消成功".equals(Me.toast())));
    }
}
