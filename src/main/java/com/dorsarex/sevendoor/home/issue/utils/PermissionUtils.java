/*
 * Singleton helper that asks for one permission at a time through RxPermissions; each public
 * request method passes one manifest name to requestMutiyPermission, which gathers the
 * per-permission results into a single list and calls the listener once: onGranted when all are
 * granted, otherwise onDined for the first refusal.
 */
package com.dorsarex.sevendoor.home.issue.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

/**
 * Asks for runtime permissions through RxPermissions and reports one combined result: granted, or
 * the first permission refused.
 */
public class PermissionUtils {
    /**
     * Built eagerly; it holds no state, so one shared instance serves every caller.
     */
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    private PermissionUtils() {
    }

    public static PermissionUtils newInstance() {
        return INSTANCE;
    }

    public void requestCameraPermission(RxPermissions rxPermissions, PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.CAMERA);
    }

    public void reqeustExternalStoragePermission(RxPermissions rxPermissions, PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestCallPermission(RxPermissions rxPermissions, PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.CALL_PHONE);
    }

    public void requestReadContactPermission(RxPermissions rxPermissions, PermissionListener listener) {
        requestMutiyPermission(rxPermissions, listener, Manifest.permission.READ_CONTACTS);
    }

    private void requestMutiyPermission(RxPermissions rxPermissions, final PermissionListener listener, String... permissions) {
        // requestEach emits one Permission per name, and buffer(permissions.length) collects them
        // into one list so the callback runs once; with one name the buffer size is 1.
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(new Action1<List<Permission>>() {
                    @Override
                    public void call(List<Permission> results) {
                        for (Permission permission : results) {
                            // The first refused permission ends the loop; later ones are not
                            // checked, and the return skips onGranted.
                            if (!permission.granted) {
                                // Negated: a refusal where the system would show no rationale, as
                                // after the user chose not to be asked again, reports true.
                                listener.onDined(!permission.shouldShowRequestPermissionRationale, permission);
                                return;
                            }
                        }
                        listener.onGranted();
                    }
                });
    }

    /** The name shown to the user for a permission; "" for others. */
    public static String getPermissinName(Permission permission) {
        // Matches by name; READ_CONTACTS, which requestReadContactPermission asks for, falls to
        // default and gets "".
        switch (permission.name) {
            case Manifest.permission.CALL_PHONE:
                return "拨打电话权限";
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "读写文件权限";
            default:
                return "";
        }
    }
}
