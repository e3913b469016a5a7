package com.dorsarex.sevendoor.myself.acp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runs an action once a runtime permission is held. When it is missing, the permission is asked
 * for (from an Activity context) and the action is not run; the user taps again once granted.
 */
public class PermisionUtils {

    public interface OnPermissionGrantedLintener {
        void permissionGranted();
    }

    public static PermisionUtils newInstance() {
        return new PermisionUtils();
    }

    public void checkCallPhonePermission(Context context, OnPermissionGrantedLintener listener) {
        check(context, listener, Manifest.permission.CALL_PHONE);
    }

    public void checkLocationPermission(Context context, OnPermissionGrantedLintener listener) {
        check(context, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void check(Context context, OnPermissionGrantedLintener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, permissions, 1);
                }
                return;
            }
        }
        if (listener != null) {
            listener.permissionGranted();
        }
    }
}
