package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.GroupSystemActivity;
import com.dorsarex.sevendoor.group.activity.GroupSystemApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: a join request opened from its row of the circle messages shows that applicant and
 * circle (v3/4079); agreeing sends it (v3/3409), shows the server's message and closes the screen. The
 * circle messages (v3/3420) list requests and notices; agreeing to a request from its row (v3/3409)
 * marks it accepted (a tall screen, so that every row is laid out); a long press deletes one
 * (v3/3422) and the reloaded list no longer shows it. */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {

    @Test
    @Config(qualifiers = "h900dp")
    public void showsTheRequestAndAgreeing() {
        AppStart.loggedIn("13800004079");
        GroupSystemActivity messages = Part.open(GroupSystemActivity.class, Part.intent(GroupSystemActivity.class));
        ListView list = messages.findViewById(R.id.listview);
        assertTrue(Part.waitFor(() -> Part.find(list, "郑凯") != null));
        View asks = row(list, "郑凯");
        int at = list.getPositionForView(asks);
        list.performItemClick(asks, at, list.getItemIdAtPosition(at));
        GroupSystemApplyActivity apply = Part.open(GroupSystemApplyActivity.class, shadowOf(messages).getNextStartedActivity());
        assertTrue(Part.waitFor(() -> "郑凯".equals(Part.text(apply, R.id.text_nickname))));
        assertEquals("邀请码：QD6630", Part.text(apply, R.id.text_code));
        assertEquals("朝阳二手房联盟", Part.text(apply, R.id.text_groupname));
        assertEquals("the title bar offers no delete", "", Part.text(apply, R.id.text_right));

        apply.findViewById(R.id.text_sure).performClick();
        assertTrue("the server's answer closes the request", Idle.until(apply::isFinishing));
        assertEquals("操作成功", Part.toast());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void listsTheMessagesAndDeletesOne() {
        Part.loggedIn();
        GroupSystemActivity messages = Part.open(GroupSystemActivity.class, Part.intent(GroupSystemActivity.class));
        ListView list = messages.findViewById(R.id.listview);
        assertTrue(Part.waitFor(() -> Part.find(list, "吴刚") != null));
        assertTrue(Part.find(list, "周婷") != null);

        View asks = row(list, "周婷");
        assertTrue(asks.findViewById(R.id.text_sure).isShown() && asks.findViewById(R.id.text_sure).isEnabled());
        asks.findViewById(R.id.text_sure).performClick();
        assertTrue("agreed, the reloaded row says so", Idle.until(() -> "已接受".equals(((TextView) row(list, "周婷").findViewById(R.id.text_sure)).getText().toString())));

        View row = row(list, "吴刚");
        int at = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, at, list.getItemIdAtPosition(at));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the deleted message leaves the list", Idle.until(() -> Part.find(list, "吴刚") == null));
        assertTrue(Part.find(list, "周婷") != null);
    }

    private static View row(ListView list, String name) {
        View row = Part.find(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
