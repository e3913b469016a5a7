package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 2: a headline's page opened from its deep link as the system resolves it (WHEADLINEDETAILED
 * 3383, WCOMMENTSLIST 3382): its broker added as a friend; a reply lands under the comment it
 * answers and a comment of mine is posted (WCOMMENTSPUBLISH 3377) and deleted (DELETE_COMMENT
 * 3386), the count following; a like (WPRAISE 3378), kept when the page is opened again. Opened at
 * its comments (as a feed row's comment button opens it) and left right after a comment, the page
 * closes with its web view. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinePageTest {
    @Test
    public void deepLinkShowsThePostAndItsCommentsWhichTakeRepliesAndDeletes() {
        W.login("13800002314");
        DetailedActivity page = (DetailedActivity) AppStart.link("sevendoor://wheadline/detail?headline_id=2");
        assertTrue(W.shows(page, "带看实拍：城西两居室南北通透"));
        assertTrue(W.shows(page, "视频里是几楼？采光怎么样？"));
        assertTrue(W.shows(page, "七楼，全天采光"));
        TextView count = (TextView) page.findViewById(R.id.tv_comments_num);
        assertEquals("3", count.getText().toString());

        W.tap(page.findViewById(R.id.tv_detailed_add_friend));
        W.addsFriend(page);

        // a reply to 王经纪's comment shows under it, not as a comment of its own
        W.tap(comment(page, "视频里是几楼？采光怎么样？").findViewById(R.id.expand_text_view));
        keyboard(page, true);
        ((EditText) page.findViewById(R.id.et_comments_up)).setText("业主还能再让一点吗？");
        W.tap(page.findViewById(R.id.publish));
        assertTrue(Idle.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        keyboard(page, false);
        assertTrue(W.shows(page, "业主还能再让一点吗？"));
        RecyclerView replies = (RecyclerView) comment(page, "视频里是几楼？采光怎么样？").findViewById(R.id.rv_twolist);
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals("4", count.getText().toString());

        W.tap(page.findViewById(R.id.et_comments));
        keyboard(page, true);
        ((EditText) page.findViewById(R.id.et_comments_up)).setText("月供大概多少？");
        W.tap(page.findViewById(R.id.publish));
        assertTrue(Idle.until(() -> W.text(page).contains("月供大概多少？") && "5".equals(count.getText().toString())));
        keyboard(page, false);

        // my comment offers delete; deleted, it leaves the page and the count
        W.tap(comment(page, "月供大概多少？").findViewById(R.id.tv_delete));
        assertTrue(Idle.until(() -> !W.text(page).contains("月供大概多少？") && "4".equals(count.getText().toString())));

        W.tap(page.findViewById(R.id.iv_dianzan_bottom));
        assertTrue(Idle.until(() -> "6".equals(((TextView) page.findViewById(R.id.praise)).getText().toString())));

        // opened again, the page shows my like kept: its count, and a tap takes it back
        DetailedActivity again = (DetailedActivity) AppStart.link("sevendoor://wheadline/detail?headline_id=2");
        assertTrue(Idle.until(() -> "6".equals(((TextView) again.findViewById(R.id.praise)).getText().toString())));
        W.tap(again.findViewById(R.id.iv_dianzan_bottom));
        assertTrue(Idle.until(() -> "5".equals(((TextView) again.findViewById(R.id.praise)).getText().toString())));
    }

    /** Two quick taps on a page's like, the second before the first answer: the post stays liked. */
    @Test
    public void twoQuickTapsOnLikeLeaveThePostLiked() {
        W.login("13800002324");
        DetailedActivity page = (DetailedActivity) AppStart.link("sevendoor://wheadline/detail?headline_id=3");
        assertTrue(W.shows(page, "滨江花园三期今日开盘，首付三成起"));
        TextView praise = (TextView) page.findViewById(R.id.praise);
        String liked = String.valueOf(Integer.parseInt(praise.getText().toString()) + 1);
        W.tap(page.findViewById(R.id.iv_dianzan_bottom));
        W.tap(page.findViewById(R.id.iv_dianzan_bottom));
        assertTrue(Idle.until(() -> liked.equals(praise.getText().toString())));
        long end = System.currentTimeMillis() + 2000;
        Idle.until(() -> System.currentTimeMillis() > end); // the second answer arrives meanwhile
        assertEquals(liked, praise.getText().toString());
    }

    @Test
    public void pageOpenedAtItsCommentsAndLeftRightAfterACommentClosesWithItsWebView() {
        W.login("13800002327");
        ActivityController<DetailedActivity> opened = Robolectric.buildActivity(DetailedActivity.class,
                W.intent(DetailedActivity.class).putExtra("headline_id", 3).putExtra("tag", "comments")).setup();
        DetailedActivity page = opened.get();
        android.webkit.WebView browser = (android.webkit.WebView) ((WebView) page.findViewById(R.id.wv_contain)).getView();
        assertTrue(W.shows(page, "滨江花园三期今日开盘"));
        W.tap(page.findViewById(R.id.et_comments));
        keyboard(page, true);
        ((EditText) page.findViewById(R.id.et_comments_up)).setText("三期还有三楼的房源吗？");
        W.tap(page.findViewById(R.id.publish));
        assertTrue(Idle.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        comment(page, "三期还有三楼的房源吗？");

        // left by the back arrow at once, before the scroll to the comments that the reload queued
        W.tap(page.findViewById(R.id.iv_back));
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the web view is destroyed with the page", shadowOf(browser).wasDestroyCalled());
    }

    /** The soft keyboard opening (the window's content resized to its upper half) or closing. */
    private static void keyboard(DetailedActivity page, boolean open) {
        View content = page.findViewById(android.R.id.content);
        content.setPadding(0, 0, 0, open ? content.getHeight() / 2 : 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown comment row (a top-level comment) whose texts contain the text. */
    private static View comment(DetailedActivity page, String text) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_recycle);
        assertTrue(Idle.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppStart.visibleTexts(list.getChildAt(i)).toString().contains(text)) return true;
            }
            return false;
        }));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppStart.visibleTexts(row).toString().contains(text)) return row;
        }
        throw new AssertionError(text);
    }
}
