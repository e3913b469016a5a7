/*
 * Each array lists the manifest permissions that one feature asks for in a single request;
 * WRITE_EXTERNAL_STORAGE appears in both CAMERA and SDCARD_READ_AND_WRITE, so granting one group
 * can partly satisfy the other.
 */
package com.dorsarex.sevendoor.publish.permission;

import android.Manifest;

/**
 * The permissions a feature needs, asked for together.
 */
public class PermissionGroup {
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] SDCARD_READ_AND_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] LOCATIONINFO = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CONTACT = {Manifest.permission.READ_CONTACTS};
}
