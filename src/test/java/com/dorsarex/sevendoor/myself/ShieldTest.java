/*
 * Two Robolectric tests over server-backed lists of the me section. The block-list test unblocks
 * the one listed broker through a confirmation popup. It then checks that the list empties, that a
 * fresh instance also lacks him, and that another account's list still has him. The headline test
 * posts a headline as a fresh broker, reaches it from the MySelfFragment returned by login, and
 * deletes it through the same kind of confirmation popup. The empty-state text must then replace
 * it, and the back arrow must finish the screen.
 */
package com.dorsarex.sevendoor.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.activity.MyWCActivity;
import com.dorsarex.sevendoor.myself.activity.ShieldActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the block list (LISTSHILELD 4063) shows the blocked broker; unblocking after the
 * confirmation is sent (REMOVESHILELD 4064) and confirmed, and the reloaded list is empty; another
 * broker's still holds him. My
 * headlines (WB_LIST 3376), from the me tab, are the ones a fresh broker posted, none of another's;
 * one deleted (WDELETEMYSELF 3385) is gone from the reloaded list; the back arrow closes them. */
@RunWith(RobolectricTestRunner.class)
public class ShieldTest {

    @Test
    public void listsTheBlockedBrokerAndUnblocks() {
        Me.loggedIn();
        ShieldActivity blocked = Me.open(ShieldActivity.class);
        final ListView list = (ListView) blocked.findViewById(R.id.list);
        // The adapter is null until the list loads, so both the null check and the count of one
        // are waited on.
        assertTrue(Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵六", Me.text(row, R.id.name));

        // The ping view on the row starts the unblock, but only the popup's delete_current button
        // confirms it.
        Me.tap(row.findViewById(R.id.ping));
        View confirm = AppStart.popupView(R.id.delete_current);
        assertNotNull("unblocking asks first", confirm);
        Me.tap(confirm);
        assertTrue(Idle.until(() -> "取消成功".equals(Me.toast())));
        // The no-data view becoming visible shows the list was loaded again after the toast, not
        // just trimmed locally.
        assertTrue("the reloaded list is empty", Idle.until(() -> blocked.findViewById(R.id.my_find_houses_nodata).getVisibility() == View.VISIBLE));
        assertFalse("the unblocked broker is gone", Me.shows(blocked, "赵六"));
        // A newly opened screen must also lack the broker, so the unblocking held beyond the
        // instance that did it.
        assertFalse(Me.shows(Me.open(ShieldActivity.class), "赵六"));
        Me.login("13766663507");
        ShieldActivity theirs = Me.open(ShieldActivity.class);
        // Seen from a different account, the same broker is still blocked. Unblocking changed only
        // the first user's list.
        assertTrue("another broker still blocks him", Idle.until(() -> Me.shows(theirs, "赵六")));
    }

    @Test
    public void myHeadlinesAreMineAndOneDeletedIsGone() {
        MySelfFragment me = Me.login("13700003504");
        SimplePublishActivity form = Me.open(SimplePublishActivity.class, new Intent(Me.app(), SimplePublishActivity.class).putExtra("tag", "font"));
        ((TextView) form.findViewById(R.id.et_content)).setText("本周带看三组，两组意向强");
        Me.tap(form, R.id.tv_publish);
        assertTrue("posted (WPUBLISH 3375)", Idle.until(form::isFinishing));
        Me.tapSeen(me.getView().findViewById(R.id.linear_toutiao));
        // The intent started by the fragment's activity is opened as the headline list.
        MyWCActivity mine = Me.open(MyWCActivity.class, Me.next(me.getActivity()));
        final ListView list = (ListView) mine.findViewById(R.id.lv_list);
        assertTrue("my headlines (WB_LIST 3376)", Idle.until(() -> Me.shows(mine, "本周带看三组，两组意向强")));
        assertFalse("no one else's", Me.shows(mine, "房产头条号"));
        // The first position after the headers is the only post this fresh broker has.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        Me.tap(row.findViewById(R.id.tv_delete));
        Me.tap(AppStart.popupView(R.id.delete_current));
        assertTrue("deleted (WDELETEMYSELF 3385), it is gone from the reloaded list",
                Idle.until(() -> Me.shows(mine, "还没有发布过微头条")));
        assertFalse(Me.shows(mine, "本周带看三组，两组意向强"));
        Me.tapSeen(mine.findViewById(R.id.iv_back));
        // The finishing state is read straight after the tap, without waiting.
        assertTrue("the back arrow closes it", mine.isFinishing());
    }
}
