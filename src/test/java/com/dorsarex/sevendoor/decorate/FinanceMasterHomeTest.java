/*
 * Drives the finance master's home in two places. One is the company panel's customer list, whose
 * headers hold the status tab strip, the product picker and the tab-edit entry. The other is the
 * super-admin page that lists the company's advisers. Views inside list headers are reached
 * through Session.inHeaders, and rows are built from the adapter with getView. A pinned strip lies
 * outside each list, in its parent. Each test checks that strip hidden at the list's top, and the
 * advisers test also checks that it shows after the list is dragged up.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.finance.home.HomeStatusChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: a finance company master's home: my customers by status tab and by product, the tabs'
 * statuses edited, and the super-admin page with the company's advisers. */
@RunWith(RobolectricTestRunner.class)
public class FinanceMasterHomeTest {

    /**
     * Builds the row at a data position, shifted past the headers, and reads its name. So row 0 is
     * the first customer and never a header.
     */
    private static String name(ListView list, int row) {
        View v = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) v.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void myCustomersByStatusAndProduct() {
        Session.financeMaster();
        MainActivity main = Session.companyPanel();
        assertEquals("汇通金融", ((TextView) main.findViewById(R.id.home_company)).getText().toString());
        ListView customers = Session.rows(main, R.id.listview, 2);
        assertFalse("the strip's pinned copy hides at the list's top", main.findViewById(R.id.text_edit_menu).isShown());
        // The strip's first child holds the tabs. Tab 1 reads the count and the status on two
        // lines: "1\n待跟进".
        ViewGroup strip = (ViewGroup) ((ViewGroup) Session.inHeaders(customers, R.id.sliding_tabs)).getChildAt(0);
        assertEquals("1\n待跟进", ((TextView) strip.getChildAt(1)).getText().toString());
        // Picking that tab leaves its one customer in the list, checked by rereading the rows with
        // 1 expected.
        strip.getChildAt(1).performClick();
        assertEquals("刘强", name(Session.rows(main, R.id.listview, 1), 0));
        // nothing joins a filter, tab strip or pager of its own to this home
        assertNull("no 筛选", AppStart.shownText(main.findViewById(R.id.home_login_yes), "筛选"));
        // The home's own tab layout and pager stay hidden, so the only tabs are those in the list
        // header.
        assertFalse(main.findViewById(R.id.d_home_tablayout).isShown() || main.findViewById(R.id.d_home_viewpager).isShown());

        Session.inHeaders(customers, R.id.relave_consult).performClick();
        // The product picker opens as a PopupWindow, taken as the latest one the application
        // showed.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView products = (ListView) pop.getContentView().findViewById(R.id.listview);
        assertTrue(Idle.until(() -> products.getAdapter().getCount() == 2));
        // Item 1 is the second product. The list then shows its customer 何敏, and the header shows
        // the product name 抵押贷.
        shadowOf(products).performItemClick(1);
        assertTrue("the product's customers", Idle.until(() -> "何敏".equals(name(Session.rows(main, R.id.listview, 1), 0))));
        assertEquals("抵押贷", ((TextView) Session.inHeaders(customers, R.id.tv_consultant)).getText().toString());

        Session.inHeaders(customers, R.id.text_edit_menu).performClick();
        // The edit screen lists 3 statuses in rv_mine at once, while rv_not is polled until it
        // holds 2.
        final HomeStatusChangeActivity edit = Session.open(main, HomeStatusChangeActivity.class);
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.rv_mine)).getAdapter().getItemCount());
        assertTrue(Idle.until(() -> ((RecyclerView) edit.findViewById(R.id.rv_not)).getAdapter().getItemCount() == 2));
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue("the tabs are saved", Idle.until(edit::isFinishing));
    }

    @Test
    public void superAdminPageListsTheAdvisers() {
        Session.financeMaster();
        // right after login, without a visit to the me tab
        MainActivity main = Session.main();
        // Reached straight from Session.main, without opening the me tab first.
        ListView advisers = Session.superPage(main, 2);
        assertEquals("周磊", ((TextView) Session.inHeaders(advisers, R.id.name_tv)).getText().toString());
        assertEquals("(共2人)", ((TextView) Session.inHeaders(advisers, R.id.count_tv)).getText().toString());
        // The pinned strip lives in the list's parent, outside the list, so it is looked up there.
        assertFalse("the pinned 添加 hides at the list's top", ((View) advisers.getParent()).findViewById(R.id.add_tv).isShown());
        View first = advisers.getAdapter().getView(advisers.getHeaderViewsCount(), null, advisers);
        assertEquals("孙悦", ((TextView) first.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("金融顾问", ((TextView) first.findViewById(R.id.text_identity)).getText().toString());
        assertEquals("超级管理员", ((TextView) main.findViewById(R.id.text_client)).getText().toString());

        View pinned = ((View) advisers.getParent()).findViewById(R.id.linear_toutiao);
        // Dragging from the bottom edge to the top scrolls the header out of view, and
        // AppStart.drawnUntil waits until the pinned strip is drawn.
        AppStart.drag(advisers, advisers.getHeight() - 1, 1);
        assertTrue("the strip pins as the list is dragged up", AppStart.drawnUntil(main, pinned::isShown));
        TextView count = (TextView) AppStart.onScreen(pinned.findViewById(R.id.count_tv));
        View add = AppStart.onScreen(AppStart.shownText(pinned, "添加"));
        assertEquals("(共2人)", count.getText().toString());
        // count.getRight() <= add.getLeft() means the two do not overlap, with the count to the
        // left of 添加.
        assertTrue("the count and 添加 side by side", count.getRight() <= add.getLeft());
        add.performClick();
        assertTrue("添加 asks for the adviser's phone", AppStart.popupView(R.id.number_et) != null);
    }
}
