package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertTrue;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.dorsarex.sevendoor.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Job 7: a headline video played from the intent VideoActivity reads (videoId; WPLAYVEDIO 3374
 * gives the play auth, the VOD stand-in finds the uploaded file under that id). */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    @Test
    public void videoOfTheGivenIdPlays() throws Exception {
        W.loggedIn("1100");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vod");
        dir.mkdirs();
        File clip = new File(dir, "vid-2002.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        out.write(new byte[1024]);
        out.close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(15000, 0));

        VideoActivity video = W.open(VideoActivity.class, W.intent(VideoActivity.class).putExtra("videoId", "vid-2002"));
        assertTrue(Idle.until(() -> {
            AliyunVodPlayer player = ReflectionHelpers.getField(video, "aliyunVodPlayer");
            return player != null && player.isPlaying();
        }));
    }
}
