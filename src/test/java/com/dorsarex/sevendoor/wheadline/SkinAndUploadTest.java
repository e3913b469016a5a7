/*
 * Exercises UpLoadService and SkinActivity. Each upload test builds the service with Robolectric,
 * takes the binder from onBind and registers an UpLoadCallBack. It then calls the binder's
 * startUpLoad(File, String, String) by reflection and polls the flags the callback sets. The new
 * video's id is read from service.upLoadData. That id then finds the stored copy under
 * files/vod/<id>.mp4, opens SkinActivity, or serves to fetch the video's metadata over NetWork.
 * The last test opens SkinActivity on a fixed id and taps it twice.
 */
package com.dorsarex.sevendoor.wheadline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.view.View;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.wheadline.activity.SkinActivity;
import com.dorsarex.sevendoor.wheadline.bean.VideoAuthBean;
import com.dorsarex.sevendoor.wheadline.inter.base.UpLoadCallBack;
import com.dorsarex.sevendoor.wheadline.service.UpLoadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Job 7: UpLoadService, once bound, uploads a clip (WVEDIOUPLOAD 3372 hands out its video id, the
 * VOD stand-in keeps it under that id); SkinActivity plays the video of its intent's videoId
 * (WPLAYVEDIO 3374), here that upload, on wifi. */
@RunWith(RobolectricTestRunner.class)
public class SkinAndUploadTest {
    @Test
    public void theServiceUploadsAClipAndSkinPlaysIt() throws Exception {
        W.login("13800002319");
        Context app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        byte[] bytes = new byte[2048];
        // One non-zero byte lets the byte comparison below catch a stored file of the right size
        // but the wrong content.
        bytes[7] = 42;
        FileOutputStream out = new FileOutputStream(clip);
        out.write(bytes);
        out.close();
        // create() runs only onCreate; the service is never started or bound through a context, so
        // onBind is called directly.
        UpLoadService service = Robolectric.buildService(UpLoadService.class).create().get();
        IBinder binder = service.onBind(W.intent(UpLoadService.class));
        // Slot 0 marks success, slot 1 error; an error ends the wait early and then fails the
        // assertion instead of timing out.
        final boolean[] done = new boolean[2];
        // The callback is set before startUpLoad, so it is in place when the result comes back.
        service.setCallBack(new UpLoadCallBack() {
            public void onSuccess() { done[0] = true; }
            public void onError() { done[1] = true; }
        });
        // The two strings are empty here; the title test passes real ones and expects the first
        // back as the video's title.
        ReflectionHelpers.callInstanceMethod(binder, "startUpLoad", ClassParameter.from(File.class, clip),
                ClassParameter.from(String.class, ""), ClassParameter.from(String.class, ""));
        assertTrue("the upload succeeds", Idle.until(() -> done[0] || done[1]) && done[0]);
        String id = service.upLoadData.getVideoId();
        // The upload's copy is looked for under files/vod, named by the id the service reports
        // plus ".mp4".
        File stored = new File(new File(app.getFilesDir(), "vod"), id + ".mp4");
        assertArrayEquals("the clip is kept under its id", bytes, Files.readAllBytes(stored.toPath()));

        // The stored file's absolute path gets a 15000 ms length, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stored.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(15000, 0));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the name Android gives a wifi network
        // The connected wifi network is made active before SkinActivity opens, so the screen sees
        // wifi from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        SkinActivity skin = W.open(SkinActivity.class, W.intent(SkinActivity.class).putExtra("videoId", id));
        AliyunVodPlayerView player = (AliyunVodPlayerView) skin.findViewById(R.id.video_view);
        assertTrue("the video plays", Idle.until(player::isPlaying));
        // Hiding the cover view is polled separately, since it may happen after playback begins.
        assertTrue("the cover goes at the first frame", Idle.until(() -> skin.findViewById(R.id.activity_skiniv).getVisibility() == View.GONE));
        View layer = skin.findViewById(R.id.activity_skinl);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // Tapping the layer must finish the screen at once.
        W.tap(layer);
        assertTrue(skin.isFinishing());
    }

    /** A second clip sent through the same bound service is uploaded too, under its own id. */
    @Test
    public void aSecondClipIsUploadedUnderItsOwnId() throws Exception {
        W.login("13800008219");
        Context app = RuntimeEnvironment.getApplication();
        UpLoadService service = Robolectric.buildService(UpLoadService.class).create().get();
        IBinder binder = service.onBind(W.intent(UpLoadService.class));
        // Counters rather than flags, so each upload must add exactly one callback.
        final int[] done = new int[2];
        service.setCallBack(new UpLoadCallBack() {
            public void onSuccess() { done[0]++; }
            public void onError() { done[1]++; }
        });
        String first = null;
        // Two passes: 1024 bytes with byte 3 set to 1, then 2048 bytes with byte 3 set to 2, so
        // the files differ in content as well as length.
        for (int n = 1; n <= 2; n++) {
            File clip = new File(app.getCacheDir(), "tour" + n + ".mp4");
            byte[] bytes = new byte[1024 * n];
            bytes[3] = (byte) n;
            Files.write(clip.toPath(), bytes);
            // The lambda needs an effectively final copy of n.
            final int uploads = n;
            ReflectionHelpers.callInstanceMethod(binder, "startUpLoad", ClassParameter.from(File.class, clip),
                    ClassParameter.from(String.class, ""), ClassParameter.from(String.class, ""));
            // The wait ends once the total of callbacks equals the number of uploads so far (1,
            // then 2), and no error may have been counted.
            assertTrue("upload " + n + " succeeds", Idle.until(() -> done[0] + done[1] == uploads) && done[1] == 0);
            String id = service.upLoadData.getVideoId();
            // On the first pass first is null, so any id passes; on the second pass the id must
            // differ from the first upload's.
            assertTrue("a new id", !id.equals(first));
            first = id;
            File stored = new File(new File(app.getFilesDir(), "vod"), id + ".mp4");
            assertArrayEquals("clip " + n + " is kept under its id", bytes, Files.readAllBytes(stored.toPath()));
        }
    }

    /** The title entered for an upload is the video's (WPLAYVEDIO 3374 answers it), not its file's name. */
    @Test
    public void anUploadKeepsTheTitleEntered() throws Exception {
        W.login("13800008232");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[1024]);
        UpLoadService service = Robolectric.buildService(UpLoadService.class).create().get();
        // onError records nothing, so a failed upload shows up only as the wait below returning
        // false.
        final boolean[] done = new boolean[1];
        service.setCallBack(new UpLoadCallBack() {
            public void onSuccess() { done[0] = true; }
            public void onError() { }
        });
        ReflectionHelpers.callInstanceMethod(service.onBind(W.intent(UpLoadService.class)), "startUpLoad", ClassParameter.from(File.class, clip),
                ClassParameter.from(String.class, "江景房实拍"), ClassParameter.from(String.class, "三室两厅"));
        assertTrue("the upload succeeds", Idle.until(() -> done[0]));
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", service.upLoadData.getVideoId());
        final VideoAuthBean[] video = new VideoAuthBean[1];
        // The video's record is fetched straight from the server by its id, and onNext keeps the
        // bean for the assertion.
        NetWork.bean("v3/3374/android", params, VideoAuthBean.class).subscribe(new CusSubsciber<VideoAuthBean>() {
            @Override
            public void onNext(VideoAuthBean bean) { video[0] = bean; }
        });
        assertTrue(Idle.until(() -> video[0] != null));
        // The title must equal the first string passed to startUpLoad.
        assertEquals("江景房实拍", video[0].getVideoMeta().getTitle());
    }

    /** A second tap on the video, before the screen the first tap closed is gone, closes it without a crash. */
    @Test
    public void aSecondTapOnTheVideoClosesWithoutACrash() {
        W.login("13800008247");
        // A fixed id, with no upload and no network set up beforehand.
        SkinActivity skin = W.open(SkinActivity.class, W.intent(SkinActivity.class).putExtra("videoId", "vid-2002"));
        View video = skin.findViewById(R.id.video_view);
        W.tap(video);
        // tap demands a shown, enabled view, so the video must still be tappable after the first
        // tap has begun closing the screen.
        W.tap(video);
        assertTrue(skin.isFinishing());
    }
}
