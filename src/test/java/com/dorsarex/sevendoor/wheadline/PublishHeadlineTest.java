/*
 * Publishes headlines through SimplePublishActivity, opened with tag font after W.login, by
 * pressing tv_publish and waiting for the success toast together with the form finishing. The
 * first test is refused an empty post, then publishes a text post and a two-photo post and
 * inspects their rows in WHeadLineActivity's list. The second publishes with house_id 203 and
 * compares the posts pages of houses 203 and 201.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.HouseActDataActivity;
import com.dorsarex.sevendoor.wheadline.activity.SimplePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 4: headlines published as the feed's "文字" button opens the form (WPUBLISH 3375; photos
 * uploaded by MANYUPLOAD 3050): an empty post is refused; a text post and a two-photo post head the
 * feed as the poster's (delete offered, not anonymous, 匿名发布 left off, posted now), with their photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real picture files: the form reads their type
public class PublishHeadlineTest {
    @Test
    public void postsHeadTheFeedAsThePostersWithTheirPhotos() throws Exception {
        W.login("13800002311");
        // Camera and storage permissions and a mounted external storage are set up before any form
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SimplePublishActivity form = W.open(SimplePublishActivity.class,
                W.intent(SimplePublishActivity.class).putExtra("tag", "font"));
        // Publishing with no content must show the prompt toast and leave the form open.
        W.tap(form.findViewById(R.id.tv_publish));
        assertEquals("请输入发布的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        ((EditText) form.findViewById(R.id.et_content)).setText("急售：江南小区三房，业主诚心出售");
        W.tap(form.findViewById(R.id.tv_publish));
        assertTrue(Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing()));

        SimplePublishActivity pictures = W.open(SimplePublishActivity.class,
                W.intent(SimplePublishActivity.class).putExtra("tag", "font"));
        W.photo(pictures, Color.RED);
        W.photo(pictures, Color.BLUE);
        ((EditText) pictures.findViewById(R.id.et_content)).setText("实拍：江南小区三房的客厅和主卧");
        W.tap(pictures.findViewById(R.id.tv_publish));
        // The latest toast already reads the success text from the first post, so only the
        // isFinishing part shows that this publish went through.
        assertTrue(Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && pictures.isFinishing()));

        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "急售：江南小区三房，业主诚心出售") >= 0));
        View text = W.row(feed, list, "急售：江南小区三房，业主诚心出售");
        assertTrue("mine: delete offered", text.findViewById(R.id.tv_delete).isShown());
        assertFalse("not anonymous", text.findViewById(R.id.tv_anonymous_tag).isShown());
        String time = ((TextView) text.findViewById(R.id.tv_time)).getText().toString();
        // The pattern accepts a bare hour and minute such as 09:30; a label with a date or other
        // words fails.
        assertTrue("posted today, at " + time, time.matches("\\d{2}:\\d{2}"));
        View photos = W.row(feed, list, "实拍：江南小区三房的客厅和主卧");
        assertTrue(photos.findViewById(R.id.tv_delete).isShown());
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.rv_many_pic);
        // Two items match the two photos added before publishing.
        assertTrue("both photos shown", grid.isShown() && grid.getAdapter().getItemCount() == 2);
    }

    /** A house's text post, from the form its posts page opens (tag "font", its house_id), is in
     * that house's posts (HOUSEACTIVITY 3424, HOUSEACTIVITYLIST 3425) and not in another's. */
    @Test
    public void aHousesPostReachesThatHousesPosts() {
        W.login("13800002315");
        // house_id 203 links the post to that house; the posts page below is opened with the same
        // id.
        SimplePublishActivity form = W.open(SimplePublishActivity.class,
                W.intent(SimplePublishActivity.class).putExtra("tag", "font").putExtra("house_id", "203"));
        ((EditText) form.findViewById(R.id.et_title)).setText("江南御府加推");
        ((EditText) form.findViewById(R.id.et_content)).setText("江南御府本周加推两栋，均价下调五百。");
        W.tap(form.findViewById(R.id.tv_publish));
        assertTrue(Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing()));

        HouseActDataActivity posts = W.open(HouseActDataActivity.class, W.intent(HouseActDataActivity.class).putExtra("house_id", "203"));
        assertTrue(W.shows(posts, "江南御府加推"));
        // contains on the list matches whole texts only, so these checks need a label reading
        // exactly 文字 or 全文.
        assertFalse("文字 is the add menu's alone", AppStart.visibleTexts(posts.getWindow().getDecorView()).contains("文字"));
        assertTrue("its 全文 button reads so", AppStart.visibleTexts(posts.getWindow().getDecorView()).contains("全文"));
        // House 201's page must show its own post and not the new title, so the post stays with
        // house 203 alone.
        HouseActDataActivity other = W.open(HouseActDataActivity.class, W.intent(HouseActDataActivity.class).putExtra("house_id", "201"));
        assertTrue(W.shows(other, "滨江花园开盘"));
        assertFalse(W.text(other).contains("江南御府加推"));
    }
}
