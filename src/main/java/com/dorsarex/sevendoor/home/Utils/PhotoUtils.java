/*
 * Launches the system camera for one photo and returns at once. The result arrives later in the
 * activity's onActivityResult, under requestCode.
 */
package com.dorsarex.sevendoor.home.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照: 打开相机, 照片写到给定的 uri, 结果回到 requestCode.
 */
public class PhotoUtils {

    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Granting write access on imageUri lets the camera app save the full-size photo into it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
