package com.dorsarex.sevendoor.publish.popupwindow;

import android.graphics.Bitmap;

/**
 * A publish menu that opens over a (blurred) picture of the screen behind it.
 */
public interface PublishShow {
    void show(Bitmap bitmap);
}
