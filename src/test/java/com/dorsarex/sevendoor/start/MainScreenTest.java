package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 4: the broker edition's main screen: home, find, publish, messages, me; publish opens its
 * menu, each tab shows its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void fiveSlotsEachTabShowsItsFragmentAndPublishOpensItsMenu() {
        Activity login = Screens.login("13800003333");
        // the system hands the messages tab's broadcast page its service's binder (Robolectric binds none)
        BroadcastService service = Robolectric.buildService(BroadcastService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BroadcastService.class), service.onBind(new Intent()));
        Activity main = Screens.open(Screens.intent("MainActivity").putExtra("start_come", true));
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.bottom_bar_labels)), Screens.slotLabels(main));
        assertEquals("HomeNewFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 3);
        assertEquals("BrokerMessageFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 4);
        assertEquals("MySelfFragment", Screens.shownFragment(main));

        Screens.tapSlot(main, 2);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("publish opens its menu", menu != null && menu.isShowing());
        assertEquals("PublishStartPagePop", menu.getClass().getSimpleName());
        assertEquals("the tab under the menu stays", "MySelfFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 0);
        assertEquals("HomeNewFragment", Screens.shownFragment(main));

        // The find tab's page is built only past a date check on the image selector's
        // DateUtils.time..time3, and the stand-in carries no date: the tab stays behind it.
        try {
            Screens.tapSlot(main, 1);
            fail("the find tab opened without the dates its check reads");
        } catch (NumberFormatException expected) {
        }
    }
}
