/*
 * Runs one long scenario in a fixed order. First, another broker's post list is opened to check
 * that it has no delete control. Then a customer is posted, seen both in the find tab and in my
 * own list, and deleted through its confirm dialog. Finally it is checked again in freshly opened
 * screens. The intent for my list is kept and reused, so the reopened screen gets the same extras.
 * The private page helper picks the customer fragment's root view out of the activity's fragments,
 * and every per-page lookup here goes through it.
 */
package com.dorsarex.sevendoor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.findnew.activity.MyPublishActivity;
import com.dorsarex.sevendoor.findnew.fragment.FragClientFragment;
import com.dorsarex.sevendoor.publish.activity.PublishCustomerActivity;
import com.dorsarex.sevendoor.publish.fragment.MyPubCustomerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: another broker's posts open under "TA的发布" without a delete button; my posts' customer
 * tab lists my customers only (MY_CUSTOMER 4091, by poster) and the one I posted, which the find
 * tab's clients (4051) list too, is deleted (delMyPublish 4098, removed from the lists of its
 * object_type), and stays gone from both; the emptied tab shows its empty page, whose button opens the customer form. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishTest {

    @Test
    public void myCustomersListAndOneIsDeletedAnotherBrokersHaveNoDelete() {
        Fp.loggedIn();
        MyPublishActivity theirs = Fp.open(MyPublishActivity.class,
                Fp.intent(MyPublishActivity.class).putExtra("id", "601").putExtra("index", 1));
        final View other = theirs.getWindow().getDecorView();
        assertTrue("their title", Fp.shows(other, "TA的发布"));
        assertTrue("their customer listed", Idle.until(() -> Fp.shows(other, "钱先生")));
        // The delete view is looked up only inside the customer page, so this check covers only
        // that page. Null here means the page never inflated a delete control.
        assertNull(page(theirs).findViewById(R.id.del_tv));

        PublishCustomerActivity form = Fp.customer("冯女士");
        Fp.send(form);
        assertTrue("posted", Idle.until(form::isFinishing));
        // Each call builds a fresh FragClientFragment, so its list is loaded anew rather than
        // reused.
        final View found = Fp.findPage(l -> new FragClientFragment(null, l));
        assertTrue("in the find tab's clients too", Idle.until(() -> Fp.shows(found, "冯女士")));
        Intent customers = Fp.mine(1);
        MyPublishActivity mine = Fp.open(MyPublishActivity.class, customers);
        final View root = mine.getWindow().getDecorView();
        assertTrue("my title", Fp.shows(root, "我的发布"));
        assertTrue("my customer listed", Idle.until(() -> Fp.shows(root, "冯女士")));
        assertFalse("not another broker's", Fp.shows(root, "钱先生"));
        Fp.tap(page(mine).findViewById(R.id.del_tv));
        // The delete only goes through once the dialog's confirm is tapped.
        Fp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_hint_ok_tv));
        assertTrue("the row goes", Idle.until(() -> !Fp.shows(root, "冯女士")));
        assertEquals("删除成功", Fp.toast());
        // A new activity built from the same intent loads the list again. This proves the empty
        // page by a fresh load, not by the row that was removed in place.
        MyPublishActivity reopened = Fp.open(MyPublishActivity.class, customers);
        final View emptied = page(reopened);
        assertTrue("the emptied tab shows its empty page", Idle.until(() -> Fp.shows(emptied, "少侠还没有发布过客户信息哦！")));
        assertFalse("the deleted customer stays gone", Fp.shows(reopened.getWindow().getDecorView(), "冯女士"));
        final View refound = Fp.findPage(l -> new FragClientFragment(null, l));
        // Waiting for a row that should stay keeps the absence check below from passing before the
        // list has loaded.
        assertTrue(Idle.until(() -> Fp.shows(refound, "王女士")));
        assertFalse("and from the find tab's clients", Fp.shows(refound, "冯女士"));
        Fp.tap(emptied.findViewById(R.id.publish_btn));
        assertEquals(PublishCustomerActivity.class.getName(), Fp.started(reopened));
    }

    private static View page(MyPublishActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPubCustomerFragment) return f.getView();
        }
        // Failing with a named AssertionError points at the missing fragment instead of a later
        // null dereference.
        throw new AssertionError("no customer page");
    }
}
