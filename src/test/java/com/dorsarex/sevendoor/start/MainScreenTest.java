/*
 * Opens the broker edition's main screen after a stub login and checks four things: the five
 * bottom slots, the publish menu, the setup done at start and a search from the find tab.
 * loggedInMain is shared by every test. It gives bindService a ready binder for the broadcast
 * service and waits for the home city label before returning. Fragments and dialogs are checked by
 * class simple name.
 */
package com.dorsarex.sevendoor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.broadcast.BroadcastService;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 4: the broker edition's main screen: home, find, publish, messages, me; publish opens its
 * menu, each tab shows its fragment; the start sets up the user, the IM login and the home city. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Activity loggedInMain(String phone) {
        Screens.login(phone);
        // the system hands the messages tab's broadcast page its service's binder (Robolectric binds none)
        BroadcastService service = Robolectric.buildService(BroadcastService.class).create().get();
        // The service is created once, and any bind to that component name gets its onBind binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BroadcastService.class), service.onBind(new Intent()));
        Activity main = Screens.open(Screens.intent("MainActivity").putExtra("start_come", true));
        // as a user, waits for the home city, whose id the find tab's pages read, to show
        assertTrue(Idle.until(() -> ((TextView) main.findViewById(R.id.tv_city)).length() > 0));
        return main;
    }

    @Test
    public void fiveSlotsEachTabShowsItsFragmentAndPublishOpensItsMenu() {
        Activity main = loggedInMain("13800003333");
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.bottom_bar_labels)), Screens.slotLabels(main));
        assertEquals("HomeNewFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 1);
        assertEquals("FindNew_frag", Screens.shownFragment(main));
        Screens.tapSlot(main, 3);
        assertEquals("BrokerMessageFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 4);
        assertEquals("MySelfFragment", Screens.shownFragment(main));

        // Slot 2 switches no fragment: it shows a PublishStartPagePop dialog over the tab already
        // shown.
        Screens.tapSlot(main, 2);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("publish opens its menu", menu != null && menu.isShowing());
        assertEquals("PublishStartPagePop", menu.getClass().getSimpleName());
        assertEquals("the tab under the menu stays", "MySelfFragment", Screens.shownFragment(main));
        Screens.tapSlot(main, 0);
        assertEquals("HomeNewFragment", Screens.shownFragment(main));
    }

    /** Without the me tab: the user, the IM login and the home city (no place known: 北京市). */
    @Test
    public void theStartSetsUpTheUserTheChatLoginAndTheHomeCity() {
        Activity main = loggedInMain("13800006666");
        // With no place known the city falls back to 北京市, whose stored id, level and share area
        // are checked next.
        assertTrue(Idle.until(() -> "北京市".equals(((TextView) main.findViewById(R.id.tv_city)).getText().toString())));
        assertEquals("110100", Screens.pref("city_id"));
        assertEquals("2", Screens.pref("level"));
        assertEquals("110100", Screens.pref("share_area"));
        assertEquals("13800006666", EMClient.getInstance().getCurrentUser());
        // A non-null decorator_status shows that the user's record was loaded and stored.
        assertTrue("the user is loaded", Idle.until(() -> Screens.pref("decorator_status") != null));

        Screens.tapSlot(main, 2);
        Dialog menu = ShadowDialog.getLatestDialog();
        // customer_view in the publish menu starts the customer publish form.
        Screens.tap(menu.findViewById(R.id.customer_view));
        Screens.started(main, "publish.activity.PublishCustomerActivity");
    }

    /** Job 2 of the find tab: a search from the 二手房 page opens the search on 二手房. */
    @Test
    public void aSearchFromAFindPageOpensOnThatPage() {
        Activity main = loggedInMain("13800007777");
        Screens.tapSlot(main, 1);
        // The visible fragment is taken as the find tab because the find slot was tapped just
        // before.
        View find = findTab(main).getView();
        // The page tab is matched by its label through withText, not by position.
        Screens.tap(withText(find.findViewById(R.id.sliding_tabs), "二手房"));
        Screens.tap(find.findViewById(R.id.linear_search));
        Activity search = Screens.open(Screens.started(main, "findnew.activity.FindnewSearchActivity"));
        ViewPager pages = (ViewPager) search.findViewById(R.id.find_vp);
        // The search pager must open on the page titled 二手房, so the find page's choice carries
        // over.
        assertEquals("二手房", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    /**
     * Returns the first visible fragment in the support fragment manager's list, or null if none
     * is visible.
     */
    private static Fragment findTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /**
     * Depth-first: returns root if it is a TextView with exactly that text, otherwise searches the
     * children in order and returns the first match, or null.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
