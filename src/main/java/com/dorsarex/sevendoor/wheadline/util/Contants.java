/*
 * Holds constants shared by the headline screens: activity request codes, storage locations,
 * intent and cache keys, and a title string.
 */
package com.dorsarex.sevendoor.wheadline.util;

import android.os.Environment;

import java.io.File;

public class Contants {
    //打开相册
    public static final int REQUEST_CODE = 101;
    //打开相机
    public static final int CAMERA_IMAGE_CODE = 102;
    //打开图片剪切
    public static final int PHOTO_REQUEST_CUT = 103;


    public static final String sdPath = "/mnt/sdcard";
    /**
     * Resolved once, when the class loads, from the external storage directory; sdPath is a
     * separate fixed string and is not derived from it.
     */
    public static final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor-android");


    public static final String WDETAILEDPARAMS = "wdetailedparams";
    /**
     * Used as the intent extra key under which JudgeIsDeleteUtils passes the headline id to
     * DetailedActivity.
     */
    public static final String WHEADLINEID = "headline_id";
    public static final String WHEADLINE_CACHE = "wheadline_list";

    public static final String TITLe = "房产微头条：经纪人的自媒体";

    public static final String BUILDINGONEPAGE = "BUILDINGONEPAGE";

    public static final String TASK_HOUSE_ID = "task_house_id";
    public static final String TASK_HOUSE_STATUS = "task_house_status";


}
