/* Stand-in for the lzy ImagePicker library (com.lzy.imagepicker.loader.ImageLoader): the app's
 * loader that the picker's screens use to show image files. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
