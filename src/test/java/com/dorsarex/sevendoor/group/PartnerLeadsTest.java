package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.CallOneDoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13: the partner app's leads as the me tab opens them: clients (v3/5000) with what they want
 * (shown under 详情) and their reward, and on the second page the entrusted houses (v3/5001).
 * Accepting a house up for grabs offers its owner's reward range; confirming accepts it (v3/5006)
 * and the reloaded list no longer offers it. (A tall screen, so that every row is laid out.) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PartnerLeadsTest {

    @Test
    public void listsClientsAndEntrustedHouses() {
        Part.loggedIn();
        CallOneDoorActivity leads = Part.open(CallOneDoorActivity.class, Part.intent(CallOneDoorActivity.class)
                .putExtra("type", "client").putExtra("source", "one"));
        View screen = leads.getWindow().getDecorView();
        assertTrue(Part.waitFor(() -> Part.find(screen, "张先生") != null));
        View client = Part.find(screen, "张先生");
        while (client.findViewById(R.id.show_detail) == null) client = (View) client.getParent();
        assertFalse("what the client wants waits for 详情", Part.find(client, "想要两居，近地铁").isShown());
        assertFalse("a client with no review shows no rating", client.findViewById(R.id.customer_ratingbars).isShown());
        Part.tapText(client, "详情");
        assertTrue("详情 shows what the client wants", Part.find(client, "想要两居，近地铁").isShown());

        ((ViewPager) leads.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue("an entrusted house", Idle.until(() -> Part.find(screen, "望京花园") != null));

        View row = Part.find(screen, "国贸公寓");
        while (row.findViewById(R.id.customer_confirm) == null) row = (View) row.getParent();
        assertFalse("a house with no review shows no rating", row.findViewById(R.id.customer_ratingbars).isShown());
        row.findViewById(R.id.customer_confirm).performClick();
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.text_sure) != null));
        assertEquals("50钻(4000元)", ((TextView) AppStart.popupView(R.id.tv_min)).getText().toString());
        AppStart.popupView(R.id.text_sure).performClick();
        assertTrue("the accepted house leaves the list", Idle.until(() -> Part.find(screen, "国贸公寓") == null));
        assertTrue(Part.find(screen, "望京花园") != null);
    }
}
