package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.DetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: a headline's page opened from its deep link (WHEADLINEDETAILED 3383, WCOMMENTSLIST 3382),
 * a comment posted and shown (WCOMMENTSPUBLISH 3377), a like (WPRAISE 3378). */
@RunWith(RobolectricTestRunner.class)
public class HeadlinePageTest {
    @Test
    public void deepLinkShowsThePostWithItsCommentsAndANewCommentIsStored() {
        W.loggedIn("1100");
        Intent link = W.intent(DetailedActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("sevendoor://wheadline/detail?headline_id=3"));
        DetailedActivity page = W.open(DetailedActivity.class, link);
        assertTrue(W.shows(page, "滨江花园三期今日开盘"));
        assertTrue(W.shows(page, "这个价格很有吸引力"));
        assertTrue(W.shows(page, "周末可以约看房"));

        ((EditText) page.findViewById(R.id.et_comments_up)).setText("月供大概多少？");
        page.findViewById(R.id.publish).performClick();
        assertTrue(Idle.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(W.shows(page, "月供大概多少？"));

        page.findViewById(R.id.iv_dianzan_bottom).performClick();
        assertTrue(W.shows(page, "13"));
    }
}
