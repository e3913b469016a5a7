package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the headline feed (WLIST 3371) and deleting my own post (WDELETEMYSELF 3385). */
@RunWith(RobolectricTestRunner.class)
public class HeadlineFeedTest {
    @Test
    public void feedShowsTheServersPostsAndMyOwnCanBeDeleted() {
        W.loggedIn("1203");
        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "本周二手房成交量环比上涨8%") >= 0));
        assertTrue(W.position(list.getAdapter(), "带看实拍：城西两居室南北通透") >= 0);

        // my own post (broker 1203), scrolled into view, offers delete
        list.setSelection(W.position(list.getAdapter(), "滨江花园三期今日开盘"));
        assertTrue(W.shows(feed, "滨江花园三期今日开盘"));
        assertTrue(W.shows(feed, "王经纪"));
        View mine = null;
        for (int i = 0; i < list.getChildCount() && mine == null; i++) {
            View d = list.getChildAt(i).findViewById(R.id.tv_delete);
            if (d != null && d.getVisibility() == View.VISIBLE) mine = d;
        }
        assertTrue("my own post offers delete", mine != null);
        mine.performClick();
        View confirm = AppStart.popupView(R.id.delete_current);
        assertTrue(confirm != null);
        confirm.performClick();
        assertTrue(Idle.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
