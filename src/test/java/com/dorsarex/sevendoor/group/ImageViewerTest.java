/*
 * Robolectric tests that open the app's picture, banner, video and web screens with intents built
 * in the test, then check what each screen shows and how it reacts to swipes, long presses, back
 * presses and recreation. Picture addresses are built under the files path of the sevendoor.host
 * property by the two helpers at the end, and most tests call one of them first. The helpers
 * differ in two ways: how they pass "position" (the String "1" or the int 1), and whether they
 * return the screen as an activity or as a controller that can be recreated.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.group.activity.BannerBigActivity;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.houses.activity.FloorVideoActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.houses.activity.VideoImageDateActivity;
import com.dorsarex.sevendoor.houses.bean.VideoImageEntity;
import com.tencent.smtt.sdk.WebView;
import com.universalvideoview.UniversalVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 12: the image viewer as a circle event opens it on its second picture (position as text,
 * title hidden): it shows where the user is among the pictures and follows a swipe. The big
 * banner viewer opens on its picture and offers saving or sending it on a long press. The video
 * player plays the address it is given (VIDEO_URL), pauses, goes full screen and back, and
 * closes; the web page, as the login screen opens it, shows its title and loads its address. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /**
     * Position "1" is zero-based, so of three pictures the second is shown and the indicator reads
     * "2/3". Moving the pager to item 2 shows the third picture, which reads "3/3". With tag
     * "gone" the title is expected to be GONE.
     */
    @Test
    public void opensOnThePictureTappedAndFollowsASwipe() {
        ImagePhotosActivity viewer = viewSecondOf("a.png", "b.png", "c.png");
        assertEquals("2/3", Part.text(viewer, R.id.indicator_text));
        assertEquals(View.GONE, viewer.findViewById(R.id.main_title).getVisibility());

        ((ViewPager) viewer.findViewById(R.id.pager_image)).setCurrentItem(2);
        Idle.until(() -> true);
        assertEquals("3/3", Part.text(viewer, R.id.indicator_text));
    }

    @Test
    public void aPictureThatCannotLoadLeavesNoSpinner() {
        // The second address, removed.png, is expected to fail to load. The test passes only if
        // the loading popup is gone before Idle.until gives up, so a spinner left up after a
        // failed load makes it fail.
        viewSecondOf("banner.png", "removed.png");
        assertTrue("the loading spinner goes", Idle.until(() -> AppStart.popupView(R.id.loading_img) == null));
    }

    @Test
    public void aPictureWhoseAddressHasNoSuffixLoads() {
        // "floor_plan" has no file suffix, and the same spinner check shows that such an address
        // still finishes loading.
        viewSecondOf("banner.png", "floor_plan");
        assertTrue("the loading spinner goes", Idle.until(() -> AppStart.popupView(R.id.loading_img) == null));
    }

    @Test
    public void turningTheScreenKeepsTheBuildingPicturesLoading() {
        // The helper returns a controller rather than an activity, so that recreate() can be
        // called. The first wait makes sure the first load has finished before the screen is
        // rebuilt, so the second wait tests the recreated activity alone.
        ActivityController<VideoImageDateActivity> viewer = buildingPicturesFromTheSecond("share_103.png", "banner.png");
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.loading_img) == null));
        viewer.recreate(); // the screen turns
        assertTrue("the pictures load again", Idle.until(() -> AppStart.popupView(R.id.loading_img) == null));
    }

    @Test
    public void buildingPicturesLeftBeforeTheyLoadCloseWithoutACrash() {
        VideoImageDateActivity viewer = buildingPicturesFromTheSecond("share_103.png", "banner.png", "floor_plan", "ad_splash.png", "ad_splash.png").get();
        ViewPager pager = viewer.findViewById(R.id.viewPager_show_bigPic);
        // The pager jumps to pages 2, 3, 2 and 1 without smooth scrolling. Before each jump, every
        // dialog shown so far gets a back press, so loads are abandoned midway while pages are
        // created and destroyed.
        for (int page : new int[]{2, 3, 2, 1}) { // back before the last two pictures have come: their pages go
            for (Dialog spinner : ShadowDialog.getShownDialogs()) spinner.onBackPressed();
            pager.setCurrentItem(page, false);
        }
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.loading_img) == null));
    }

    @Test
    public void bannerViewerOpensOnItsPictureAndOffersItOnALongPress() {
        // If sevendoor.host is unset, getProperty returns null and replace throws
        // NullPointerException. A host without "/api/" is used unchanged.
        String host = System.getProperty("sevendoor.host").replace("/api/", "/files/");
        BannerBigActivity banner = Part.open(BannerBigActivity.class, Part.intent(BannerBigActivity.class)
                .putStringArrayListExtra("imagelist", new ArrayList<>(Arrays.asList(host + "a.png", host + "b.png")))
                .putExtra("position", "1"));
        ViewPager pager = banner.findViewById(R.id.banner_big_viewpager);
        // "position" "1" selects the second of the two banner pictures, index 1.
        assertEquals(1, pager.getCurrentItem());
        // Long-presses the pager's last child view. The popup with the send-to-friend option must
        // then appear, and tv_cacel must remove it before the back button finishes the screen.
        pager.getChildAt(pager.getChildCount() - 1).performLongClick();
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.tv_send_to_friend) != null));
        AppStart.popupView(R.id.tv_cacel).performClick();
        assertTrue(Idle.until(() -> AppStart.popupView(R.id.tv_send_to_friend) == null));
        banner.findViewById(R.id.banner_big_bt).performClick();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void videoPlayerPlaysTheAddressItIsGiven() {
        String video = System.getProperty("sevendoor.host").replace("/api/", "/files/") + "floor.mp4";
        FloorVideoActivity player = Part.open(FloorVideoActivity.class, Part.intent(FloorVideoActivity.class).putExtra("VIDEO_URL", video));
        UniversalVideoView view = player.findViewById(R.id.videoView);
        // The path recorded by the video view's shadow must equal the VIDEO_URL extra exactly.
        assertEquals(video, shadowOf(view).getVideoPath());
        assertTrue("it plays at once", view.isPlaying());
        View controls = player.findViewById(R.id.media_controller);
        // Controls are found by their labels. After the pause control is clicked, the label 播放
        // must be present.
        Part.find(controls, "暂停").performClick();
        assertFalse(view.isPlaying());
        assertTrue(Part.find(controls, "播放") != null);

        Part.find(controls, "全屏").performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.video_layout).getLayoutParams().height);
        // In full screen, the first back press is expected to restore the layout rather than
        // finish the player. The close control then finishes it.
        player.onBackPressed();
        assertFalse("back first leaves full screen", player.isFinishing());
        assertTrue(Part.find(controls, "全屏") != null);
        Part.find(controls, "关闭").performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsAddress() {
        String page = System.getProperty("sevendoor.host").replace("/api/", "/files/") + "houses_list.html";
        // The "type" extra becomes the title text, as the assertion below checks. The share view
        // is expected to be INVISIBLE, not GONE.
        FloorPanParameterActivity web = Part.open(FloorPanParameterActivity.class, Part.intent(FloorPanParameterActivity.class)
                .putExtra("info_url", page).putExtra("type", "隐私政策"));
        assertEquals("隐私政策", Part.text(web, R.id.main_title));
        assertEquals(View.INVISIBLE, web.findViewById(R.id.share).getVisibility());
        assertEquals(page, ((WebView) web.findViewById(R.id.id_webview)).getUrl());
        web.findViewById(R.id.goback).performClick();
        assertTrue(web.isFinishing());
    }

    /** The building pictures' viewer (VideoImageDateActivity) on the second of these files. */
    private static ActivityController<VideoImageDateActivity> buildingPicturesFromTheSecond(String... files) {
        // Uses the same host derivation as the tests above, so a missing property fails here
        // before the activity is built.
        String host = System.getProperty("sevendoor.host").replace("/api/", "/files/");
        ArrayList<VideoImageEntity.VideoDataBean> pictures = new ArrayList<>();
        for (String name : files) {
            VideoImageEntity.VideoDataBean picture = new VideoImageEntity.VideoDataBean();
            picture.setType("img");
            picture.setImg_url(host + name);
            pictures.add(picture);
        }
        // setup() drives the activity through create, start, resume and becoming visible. Here
        // "imageshow" carries VideoDataBean objects, each marked type "img", unlike the String
        // list in viewSecondOf.
        return Robolectric.buildActivity(VideoImageDateActivity.class,
                Part.intent(VideoImageDateActivity.class).putExtra("imageshow", pictures).putExtra("position", 1).putExtra("tag", "gone")).setup();
    }

    /** The picture viewer as a building's pictures open it, on the second of these files of the stand-in's. */
    private static ImagePhotosActivity viewSecondOf(String... files) {
        // Each file name is appended to the files path in order, so the second file given is the
        // one opened.
        String host = System.getProperty("sevendoor.host").replace("/api/", "/files/");
        ArrayList<String> images = new ArrayList<>();
        for (String file : files) images.add(host + file);
        return Part.open(ImagePhotosActivity.class, Part.intent(ImagePhotosActivity.class)
                .putStringArrayListExtra("imageshow", images).putExtra("position", "1").putExtra("tag", "gone"));
    }
}
