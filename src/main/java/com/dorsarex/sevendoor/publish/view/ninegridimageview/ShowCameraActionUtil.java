/*
 * Launches the system camera so it writes a photo into a timestamped JPEG under a sevendoor folder
 * on external storage, and remembers that file for the caller. Without camera permission it only
 * requests it (code 4) and returns. With permission, it checks that a camera app exists, builds
 * the file and starts the capture under the stored request code. The result arrives in the
 * Activity, which then reads the path through getFile().
 */
package com.dorsarex.sevendoor.publish.view.ninegridimageview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionGen;

public class ShowCameraActionUtil {
    /**
     * Null until a capture is started; each launch replaces it, so getFile() reflects only the
     * latest attempt.
     */
    private File mTmpFile;
    private int mRequestCamera;
    private Activity mActivity;

    public ShowCameraActionUtil(Activity activity, int requestCamera) {
        mActivity = activity;
        mRequestCamera = requestCamera;
    }

    //拍照获取图片
    public void showCameraAction() {
        PermissionsChecker permissionsChecker = new PermissionsChecker(mActivity);
        //是否拥有相机权限
        boolean lacksCameraPermission = permissionsChecker.lacksPermissions(PermissionGroup.CAMERA);
        if (lacksCameraPermission) {
            PermissionGen.with(mActivity)
                    .addRequestCode(4)
                    .permissions(PermissionGroup.CAMERA)
                    .request();
        } else {//已经拥有相机权限则开启系统相机
            if(Build.VERSION.SDK_INT>=24){
                // 放宽 VmPolicy, 允许把 file:// Uri 交给相机应用
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.
                        Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File fileDir = new File(Environment.getExternalStorageDirectory(), "sevendoor");
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                // Names have second resolution, like multi_image_yyyyMMdd_HHmmss.jpg, so two
                // launches within the same second target the same file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                String fileName = "multi_image_" + timeStamp;
                mTmpFile = new File(fileDir, fileName + ".jpg");
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                mActivity.startActivityForResult(takePictureIntent, mRequestCamera);

            } else {
                ToastMessage.showToast("没有系统相机");
            }
        }

    }

    public File getFile() {
        return mTmpFile;
    }
}
