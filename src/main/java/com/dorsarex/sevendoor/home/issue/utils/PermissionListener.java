package com.dorsarex.sevendoor.home.issue.utils;

import com.tbruyelle.rxpermissions.Permission;

/**
 * Hears the outcome of a permission request made through PermissionUtils.
 */
public interface PermissionListener {

    void onGranted();

    /**
     * The first argument is true when the system will not ask again (no rationale is to be shown),
     * so the user has to go to the settings.
     */
    void onDined(boolean isShouldShowRequestPermissionRationale, Permission permission);
}
