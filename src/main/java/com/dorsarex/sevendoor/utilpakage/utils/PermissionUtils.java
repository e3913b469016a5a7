/*
 * Requests runtime permissions through RxPermissions and reports one combined outcome to a
 * PermissionListener. The single-permission helpers pass one Manifest permission to
 * requestMutiyPermission, which gathers every per-permission result into one list and calls the
 * listener once. The instance is a holder-based singleton from newInstance; init only stores a
 * context in a static field. getPermissinName turns three permission names into display labels.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import android.Manifest;
import android.content.Context;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;


public class PermissionUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    private PermissionUtils() {
    }

    private static class PermissionUtilsHolder {
        private static PermissionUtils utils = new PermissionUtils();
    }

    public static PermissionUtils newInstance() {
        return PermissionUtilsHolder.utils;
    }


    public void requestCameraPermission(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.CAMERA);
    }
    public void requestReadPhonePermission(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.READ_PHONE_STATE);
    }

    public void requestMessagePermission(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.SEND_SMS);
    }

    public void reqeustExternalStoragePermission(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    public void reqeustLianXiRen(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.WRITE_CONTACTS);
    }
    public void requestCallPermission(RxPermissions rxPermissions, final PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.CALL_PHONE);
    }


    /**
     * Throws RuntimeException for a null listener or an empty permission list before any request
     * starts.
     */
    public void requestMutiyPermission(RxPermissions rxPermissions, final PermissionListener listener, String... permissions) {
        if (listener == null) throw new RuntimeException("listener must not be null");
        if (permissions.length == 0)
            throw new RuntimeException("what permission do you want ?");

        // requestEach emits one Permission per requested name; buffer(permissions.length) gathers
        // them into a single list, so call runs once per request rather than once per permission.
        rxPermissions
                .requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(new Action1<List<Permission>>() {
                    @Override
                    public void call(List<Permission> permissions) {
                        // Report the first denied permission, otherwise grant
                        for (Permission permission : permissions) {
                            // Only the first denied entry is reported, and the flag passed is the
                            // inverse of shouldShowRequestPermissionRationale. Example: CAMERA
                            // granted and CALL_PHONE denied with rationale true give
                            // onDined(false, the CALL_PHONE result).
                            if (!permission.granted) {
                                if (permission.shouldShowRequestPermissionRationale)
                                    listener.onDined(false, permission);
                                else listener.onDined(true, permission);
                                return;
                            }
                        }
                        listener.onGranted();
                    }
                });
    }

    /**
     * Maps CALL_PHONE, CAMERA and WRITE_EXTERNAL_STORAGE to fixed labels; any other permission
     * yields an empty string.
     */
    public static String getPermissinName(Permission permission) {

        String name = "";
        switch (permission.name) {
            case Manifest.permission.CALL_PHONE:
                name = "拨打电话权限";
                break;
            case Manifest.permission.CAMERA:
                name = "相机权限";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "读写文件权限";
                break;
        }
        return name;
    }

}
