package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a text headline published as the feed's "文字" button opens it (WPUBLISH 3375): an empty
 * post is refused with the form's message; a written one is stored and heads the feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishHeadlineTest {
    @Test
    public void emptyPostIsRefusedAndAWrittenOneHeadsTheFeed() {
        W.loggedIn("1100");
        SimplePublishActivity form = W.open(SimplePublishActivity.class,
                W.intent(SimplePublishActivity.class).putExtra("tag", "font"));
        form.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入发布的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.et_content)).setText("急售：江南小区三房，业主诚心出售");
        form.findViewById(R.id.tv_publish).performClick();
        assertTrue(Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing()));

        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "急售：江南小区三房，业主诚心出售") >= 0));
        list.setSelection(W.position(list.getAdapter(), "急售：江南小区三房，业主诚心出售"));
        assertTrue(W.shows(feed, "急售：江南小区三房，业主诚心出售"));
    }
}
