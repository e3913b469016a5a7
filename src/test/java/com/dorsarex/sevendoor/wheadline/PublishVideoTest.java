/*
 * Drives the video publish form end to end under Robolectric. Each test logs in through W and
 * writes a clip into the cache directory, after registering its first frame and its length with
 * the media shadows under the clip's path. The recorder's reply is then faked into the form. The
 * first test publishes, waits for the success toast, reopens the feed and finds the post by its
 * description text. The second cancels the cover picker and checks that the form and the clip
 * survive.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.activity.PublishMediaActivity;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** Job 5: a recorded video published as the feed's "视频" button opens it: the recorder's clip, its
 * cover (3003), the VOD upload (WVEDIOUPLOAD 3372 and the VOD stand-in), the post (WPUBLISH 3375): its
 * row, the poster's, shows the clip's length and its cover. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
    @Test
    public void recordedClipIsUploadedAndHeadsTheFeed() throws Exception {
        W.login("13800002313");
        // Both permissions are granted before the form is built, since the next step expects the
        // form to have started the recorder on its own, with no tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 15000 ms is 15 seconds, which the form must show as "00:15": zero minutes, fifteen
        // seconds.
        File clip = clip("clip.mp4", 2048, 15000);

        PublishMediaActivity form = W.open(PublishMediaActivity.class, W.intent(PublishMediaActivity.class));
        // nextStarted reads the activity the form started while it was being created, so it is
        // null if the form never opened the recorder.
        Intent recorder = AppStart.nextStarted(form);
        assertTrue("the recorder opens", recorder != null);
        // The reply carries result_type 4002 with output_path; the second test sends 4001 with
        // crop_path instead, and both must end with the clip's length on screen.
        shadowOf(form).receiveResult(recorder, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 4002).putExtra("output_path", clip.getPath()));
        assertTrue(W.shows(form, "00:15"));

        ((TextView) form.findViewById(R.id.tv_des)).setText("江景大平层实拍");
        W.tap(form.findViewById(R.id.tv_publish));
        // Publishing goes through network calls, so the test polls the latest toast instead of
        // checking it once.
        assertTrue(Idle.until(() -> "发布视频成功".equals(ShadowToast.getTextOfLatestToast())));

        // A new feed activity loads its list afresh, so the post found here comes from the
        // server's answer, not from the form's memory.
        WHeadLineActivity feed = W.open(WHeadLineActivity.class, W.intent(WHeadLineActivity.class));
        ListView list = (ListView) feed.findViewById(R.id.lv_list);
        assertTrue(Idle.until(() -> W.position(list.getAdapter(), "江景大平层实拍") >= 0));
        // position counts adapter positions with headers included, the same positions getItem
        // takes, so its index is used as it is.
        WHeadLineList post = (WHeadLineList) list.getAdapter().getItem(W.position(list.getAdapter(), "江景大平层实拍"));
        assertEquals("VIDEO", post.getType());
        assertTrue("its cover", post.getCover_url().startsWith("http"));
        // row scrolls the list to the post and takes its child at the index minus the first
        // visible position.
        View row = W.row(feed, list, "江景大平层实拍");
        assertEquals("its length", "00:15", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        // The test takes a shown delete control as the sign that the post belongs to the logged-in
        // poster.
        assertTrue("mine", row.findViewById(R.id.tv_delete).isShown());
    }

    /** Backing out of the cover picker leaves the form open, its clip kept. */
    @Test
    public void aCancelledCoverPickKeepsTheForm() throws Exception {
        W.login("13800008213");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 8000 ms gives "00:08".
        File clip = clip("walk.mp4", 4096, 8000);

        PublishMediaActivity form = W.open(PublishMediaActivity.class, W.intent(PublishMediaActivity.class));
        Intent recorder = AppStart.nextStarted(form);
        shadowOf(form).receiveResult(recorder, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 4001).putExtra("crop_path", clip.getPath()));
        assertTrue(W.shows(form, "00:08"));
        W.tap(form.findViewById(R.id.tv_edit_cover));
        // The picker is whatever activity the tap on the edit-cover control started, and it is
        // answered with RESULT_CANCELED and no data.
        Intent picker = AppStart.nextStarted(form);
        assertTrue("the picker opens", picker != null);
        shadowOf(form).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue("the form stays", !form.isFinishing());
        assertTrue("the clip is kept", clip.exists());
    }

    /** A clip of the given size in the cache dir, whose first frame and length (ms) the shadows know. */
    private static File clip(String name, int bytes, int millis) throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(clip);
        // Only the file's size matters; frame and length come from the shadows, not from its
        // bytes.
        out.write(new byte[bytes]);
        out.close();
        // This registers a 16x9 bitmap as the frame at time 0 for this path, so a cover can be
        // taken from the clip.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // MediaInfo takes the duration and a preparation delay of 0; both registrations are keyed
        // by the path string, so the form must open the clip by that same path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return clip;
    }
}
