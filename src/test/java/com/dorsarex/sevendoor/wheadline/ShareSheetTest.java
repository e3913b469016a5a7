/*
 * Opens headline 3's page as a logged-in user and brings up the share popup. It taps the popup's
 * third cell to reach the repost form, publishes from it and reopens the feed. There it checks the
 * new post's row and the original headline's forward count. Views of the popup are reached through
 * AppStart.popupView, because they live outside the activity's window.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the share sheet of a headline's page; "房产微头条" reposts it (WSHARE 3380, then WPUBLISH 3375):
 * the repost, with the picture post's picture, is the reposter's, and the headline counts the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    @Test
    public void shareSheetRepostsTheHeadline() {
        W.login("13800002312");
        DetailedActivity page = W.open(DetailedActivity.class,
                W.intent(DetailedActivity.class).putExtra("headline_id", 3));
        assertTrue(W.shows(page, "滨江花园三期今日开盘"));
        W.tap(page.findViewById(R.id.iv_share_bottom));
        assertTrue(W.shows(page, "微信朋友圈"));
        assertTrue(W.shows(page, "七扇门圈子"));

        // popupView looks the id up among the popup roots, not in the page's own views.
        RecyclerView grid = (RecyclerView) AppStart.popupView(R.id.rv_share);
        // Adapter position 2 is the third cell, which the test treats as the repost entry; the
        // view holder is null unless that cell has been laid out.
        View repost = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_logo);
        W.tap(repost);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SimplePublishActivity.class.getName(), next.getComponent().getClassName());

        SimplePublishActivity form = W.open(SimplePublishActivity.class, next);
        ((EditText) form.findViewById(R.id.et_content)).setText("转发：滨江三期值得一看");
        W.tap(form.findViewById(R.id.tv_publish));
        // The form must both show the toast and be finishing, so a toast alone does not end the
        // wait.
        assertTrue(Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing()));

        // the repost heads the reloaded feed as mine, with the reposted picture
        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "转发：滨江三期值得一看") >= 0));
        View mine = W.row(feed, list, "转发：滨江三期值得一看");
        assertTrue(mine.findViewById(R.id.tv_delete).isShown());
        assertTrue(mine.findViewById(R.id.iv_big_pic).isShown());
        // The original headline's row is found by its full content, of which the title checked
        // earlier is only a prefix.
        TextView forwards = (TextView) W.row(feed, list, "滨江花园三期今日开盘，首付三成起").findViewById(R.id.tv_forword);
        // After this repost the count must read 2, and the next line requires it to be shown as
        // well.
        assertEquals("the reposted headline counts the share", "2", forwards.getText().toString());
        assertTrue("and shows its count", forwards.isShown());
    }
}
