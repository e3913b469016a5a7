/*
 * Callback for a permission request: all granted, or first denial reported.
 */
package com.dorsarex.sevendoor.utilpakage.utils;

import com.tbruyelle.rxpermissions.Permission;


public interface PermissionListener {

    void onGranted();

    void onDined(boolean isShouldShowRequestPermissionRationale, Permission permission);
}
