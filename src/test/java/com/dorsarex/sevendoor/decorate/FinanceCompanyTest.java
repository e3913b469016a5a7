/*
 * Checks the finance company list opened with "31" as the default selection. The toolbar menu's
 * join item starts FJoinCompanyActivity. The rows show the name and the role, and ticking the
 * second row's checkbox clears the first, so only one company stays ticked. Confirming finishes
 * the screen with a toast. A home built afterwards by Session.companyPanel shows a company other
 * than the one first ticked.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.info.FJoinCompanyActivity;
import com.dorsarex.sevendoor.finance.info.FMyCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the finance edition's companies: the current one ticked, a switch to another, which the
 * home then shows; the menu's 加入公司 opens the companies to join. */
@RunWith(RobolectricTestRunner.class)
public class FinanceCompanyTest {

    @Test
    public void myFinanceCompaniesAndSwitch() {
        Session.financeMaster();
        // EXTRA_DEFAULT_SEL_ID picks the row that starts ticked. The checks below expect that row
        // to be the first one, 汇通金融.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FMyCompanyActivity.class)
                .putExtra(FMyCompanyActivity.EXTRA_DEFAULT_SEL_ID, "31");
        final FMyCompanyActivity mine = Robolectric.buildActivity(FMyCompanyActivity.class, intent).setup().get();
        Menu menu = ((Toolbar) mine.findViewById(R.id.title_toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.join_company_item).isVisible());
        // performIdentifierAction runs the item's handler as a tap would. Session.started then
        // gives the intent that the activity launched.
        menu.performIdentifierAction(R.id.join_company_item, 0);
        assertEquals(FJoinCompanyActivity.class.getName(), Session.started(mine).getComponent().getClassName());
        ListView list = Session.rows(mine, R.id.listview, 2);
        // getView with a null convertView builds a fresh row from the adapter's current data, so a
        // later call shows the state after the clicks.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("汇通金融", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("超级管理员", ((TextView) first.findViewById(R.id.identity_tv)).getText().toString());
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("金融顾问", ((TextView) second.findViewById(R.id.identity_tv)).getText().toString());
        second.findViewById(R.id.checkbox).performClick();
        // Row 0 is rebuilt after the click to see that its tick was cleared.
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.checkbox)).isChecked());
        mine.findViewById(R.id.ok_btn).performClick();
        assertTrue("the switch is done", Idle.until(mine::isFinishing));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // The home is built only after the switch, so it reads the company now chosen.
        MainActivity main = Session.companyPanel();
        assertEquals("宏信普惠", ((TextView) main.findViewById(R.id.home_company)).getText().toString());
    }
}
