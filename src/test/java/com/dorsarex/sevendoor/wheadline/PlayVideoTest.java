/*
 * Both tests play the server's vid-2002.mp4 in VideoActivity, opened with that videoId after the
 * file's address is registered with ShadowMediaPlayer. The first test waits until the activity's
 * aliyunVodPlayer field reports playing. The second collects every MediaPlayer created and waits
 * for exactly one to play. It then backs out, destroys the screen and checks that this player
 * reached END.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Job 7: a headline video played from the intent VideoActivity reads (videoId; WPLAYVEDIO 3374
 * gives the play auth of that video: the feed's video is the server's own file). */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    @Test
    public void videoOfTheGivenIdPlays() throws Exception {
        W.login("13800002318");
        // Built from the API base the server returns: its /api/ part becomes /files/vid-2002.mp4.
        String served = ApiServer.start().replace("/api/", "/files/vid-2002.mp4");
        // read() returns -1 at the end of a stream, so at least one byte must come back.
        assertTrue("the video ships with the server", new URL(served).openStream().read() >= 0);
        // MediaInfo(15000, 0) means a 15000 ms duration and no preparation delay; it is registered
        // before the screen opens so the shadow player knows this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(served), new ShadowMediaPlayer.MediaInfo(15000, 0));

        VideoActivity video = W.open(VideoActivity.class, W.intent(VideoActivity.class).putExtra("videoId", "vid-2002"));
        assertTrue(Idle.until(() -> {
            // Read by reflection on every poll, as the field stays null until the activity sets
            // it.
            AliyunVodPlayer player = ReflectionHelpers.getField(video, "aliyunVodPlayer");
            return player != null && player.isPlaying();
        }));
    }

    /** Backing out of the screen while the video plays lets its player go. */
    @Test
    public void leavingThePlayingVideoReleasesItsPlayer() throws Exception {
        W.login("13800008233");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiServer.start().replace("/api/", "/files/vid-2002.mp4")), new ShadowMediaPlayer.MediaInfo(15000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, W.intent(VideoActivity.class).putExtra("videoId", "vid-2002")).setup();
        assertTrue(Idle.until(() -> players.size() == 1 && players.get(0).isPlaying()));
        W.tap(screen.get().findViewById(R.id.iv_back));
        // The back tap alone only finishes the screen; the controller then runs the pause, stop
        // and destroy that the system would.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
