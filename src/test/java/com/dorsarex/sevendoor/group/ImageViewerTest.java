package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 12: the image viewer as a circle event opens it on its second picture (position as text,
 * title hidden): it shows where the user is among the pictures and follows a swipe. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void opensOnThePictureTappedAndFollowsASwipe() {
        String host = System.getProperty("sevendoor.host").replace("/api/", "/files/");
        ArrayList<String> images = new ArrayList<>(Arrays.asList(host + "a.png", host + "b.png", host + "c.png"));
        ImagePhotosActivity viewer = Part.open(ImagePhotosActivity.class, Part.intent(ImagePhotosActivity.class)
                .putStringArrayListExtra("imageshow", images).putExtra("position", "1").putExtra("tag", "gone"));
        assertEquals("2/3", Part.text(viewer, R.id.indicator_text));
        assertEquals(View.GONE, viewer.findViewById(R.id.main_title).getVisibility());

        ((ViewPager) viewer.findViewById(R.id.pager_image)).setCurrentItem(2);
        Idle.until(() -> true);
        assertEquals("3/3", Part.text(viewer, R.id.indicator_text));
    }
}
