package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.CallOneDoorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the partner app's leads as the me tab opens them: clients (v3/5000) with what they want
 * and their reward, and on the second page the entrusted houses (v3/5001). */
@RunWith(RobolectricTestRunner.class)
public class PartnerLeadsTest {

    @Test
    public void listsClientsAndEntrustedHouses() {
        Part.loggedIn();
        CallOneDoorActivity leads = Part.open(CallOneDoorActivity.class, Part.intent(CallOneDoorActivity.class)
                .putExtra("type", "client").putExtra("source", "one"));
        View screen = leads.getWindow().getDecorView();
        assertTrue(Part.waitFor(() -> Part.find(screen, "张先生") != null));
        assertTrue(Part.find(screen, "想要两居，近地铁") != null);

        ((ViewPager) leads.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue("an entrusted house", Idle.until(() -> Part.find(screen, "望京花园") != null));
    }
}
