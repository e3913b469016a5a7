/*
 * Shows a two-item action sheet and turns the user's choice into an activity launch whose result
 * comes back to the host Activity. The first item checks storage permission, then either requests
 * it or starts MultiImageSelectorActivity with the count limit, mode and preselected paths. The
 * second item dismisses the sheet and, after a short delay, hands off to ShowCameraActionUtil.
 * Selection state is set by show(...) and read when an item is tapped. Camera captures are found
 * afterwards through getFile(), and results arrive in the Activity under the request codes given
 * here.
 */
package com.dorsarex.sevendoor.publish.view.ninegridimageview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.publish.util.DelayHandle;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;

public class PhotoDialogUtil implements OnOperItemClickL {
    public static final int REQUEST_CAMERA = 24;
    public static final int REQUEST_LOCAL_PHOTO_CODE = 23;//相册的请求码

    /**
     * Item order matters: onOperItemClick maps position 0 to the gallery picker and position 1 to
     * the camera.
     */
    private static final String[] PHOTO_ITEMS = new String[]{"从手机选择", "拍照"};
    private ActionSheetDialog mActionSheetDialog;
    private Activity mActivity;
    private ArrayList<String> mPhotoPaths;

    private int mSelectCount;
    private int mSelectMode;
    private int mCameraCode;
    private int mLocalPhotoCode;

    private ShowCameraActionUtil showCameraAction;

    public PhotoDialogUtil(Activity activity) {
        // Defaults are up to 9 images, mode 1 and the two class request codes.
        this(activity, 9);
    }

    public PhotoDialogUtil(Activity activity, int selectCount) {
        this(activity, selectCount, 1, REQUEST_CAMERA, REQUEST_LOCAL_PHOTO_CODE);
    }

    public PhotoDialogUtil(Activity activity, int selectCount, int cameraCode, int chooseCode) {
        this(activity, selectCount, 1, cameraCode, chooseCode);
    }

    public PhotoDialogUtil(Activity activity, int selectCount, int selectMode, int cameraCode, int chooseCode) {
        mActivity = activity;
        mSelectCount = selectCount;
        mSelectMode = selectMode;
        mCameraCode = cameraCode;
        mLocalPhotoCode = chooseCode;
        // The camera helper gets the same camera request code, so a capture result arrives under
        // that code and a picker result under the choose code.
        showCameraAction = new ShowCameraActionUtil(activity, cameraCode);
        mActionSheetDialog = new ActionSheetDialog(activity, PHOTO_ITEMS, null);
        mActionSheetDialog.layoutAnimation(null)
                .cancelText(activity.getResources().getString(R.string.action_sheet_dialog_cancel))
                .isTitleShow(false);
        // Touches outside the sheet do not dismiss it.
        mActionSheetDialog.setCanceledOnTouchOutside(false);
        mActionSheetDialog.setOnOperItemClickL(this);
    }

    public void show(ArrayList<String> selectPhoto) {
        show(selectPhoto, mSelectCount);
    }

    public void show(int selectCount) {
        // Passes null as the preselected list, which is then forwarded as-is in the picker
        // intent's default_list extra.
        show(null, selectCount);
    }

    public void show(ArrayList<String> selectPhoto, int selectCount) {
        mPhotoPaths = selectPhoto;
        mSelectCount = selectCount;
        show();
    }

    public void show() {
        mActionSheetDialog.show();
    }

    public File getFile() {
        return showCameraAction.getFile();
    }




    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            mActionSheetDialog.dismiss();
            PermissionsChecker permissionsChecker = new PermissionsChecker(mActivity);
            //相册权限检测
            boolean lacksPermission = permissionsChecker.lacksPermissions(PermissionGroup.SDCARD_READ_AND_WRITE);
            // When storage permission is missing, only the request (code 3) is made; this tap does
            // not open the picker.
            if (lacksPermission) {
                PermissionGen.with(mActivity)
                        .addRequestCode(3)
                        .permissions(PermissionGroup.SDCARD_READ_AND_WRITE)
                        .request();
            } else {
                //该代码是图片选择
                Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", false);
                // 最大选择图片数量
                intent.putExtra("max_select_count", mSelectCount);
                // 图片选择模式
                intent.putExtra("select_count_mode", mSelectMode);
                // 默认选择
                intent.putStringArrayListExtra("default_list", mPhotoPaths);
                mActivity.startActivityForResult(intent, mLocalPhotoCode);
            }
        } else if (position == 1) {
            mActionSheetDialog.dismiss();
            // The camera launch runs 350 ms after the dismiss rather than at once.
            DelayHandle.delay(350L, new Runnable() {
                @Override
                public void run() {
                    showCameraAction.showCameraAction();
                }
            });
        }
    }
}
