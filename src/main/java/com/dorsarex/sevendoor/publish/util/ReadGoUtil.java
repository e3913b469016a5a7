/*
 * Static helpers that build Intents for screens in this app. The targets are image clipping,
 * broker details, an image viewer, a web page and the system settings for this app. Other helpers
 * turn a content Uri into a file path, or hand off to the com.sevendoor.adoor.thefirstdoor
 * package. The hand-off checks with isHaveApp whether that package is installed. If it is, the
 * code launches it or, in the Activity variant, confirms with a dialog first. If not, it opens its
 * market page. In the Activity variant, openApp runs only after robCustomer reports success
 * through its callback.
 */
package com.dorsarex.sevendoor.publish.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;

import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.houses.activity.ImagePhotosActivity;
import com.dorsarex.sevendoor.messagefriend.BrokerDetialActivity;
import com.dorsarex.sevendoor.publish.activity.clipimage.ClipImageActivity;
import com.dorsarex.sevendoor.publish.activity.clipimage.CropImageView;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.popupwindow.GoOneDoorAppDialog;
import com.dorsarex.sevendoor.publish.popupwindow.NotAppDialog;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;

import java.util.ArrayList;

public class ReadGoUtil {
    /**
     * mPhotoSize is used as the request code, so the caller's onActivityResult must check for that
     * same number.
     */
    public static void toClipActivity(Activity rbc, String path, int mPhotoSize) {
        Bundle bundle = new Bundle();
        bundle.putString("path" , path);
        Intent intent = new Intent(rbc,ClipImageActivity.class);
        intent.putExtras(bundle);
        rbc.startActivityForResult(intent,mPhotoSize);
    }
    public static void toClipActivity(Activity rbc, String path,CropImageView.CropMode cropMode, int mPhotoSize) {
        Bundle bundle = new Bundle();
        bundle.putString("path" , path);
        Intent intent = new Intent(rbc,ClipImageActivity.class);
        // The clip screen receives "crop_mode" as a separate extra beside the bundled "path".
        intent.putExtra("crop_mode",cropMode);
        intent.putExtras(bundle);
        rbc.startActivityForResult(intent,mPhotoSize);
    }
    /**
     * Returns "" when the resolver gives no cursor or when any step throws. Only the first row's
     * DATA column is read.
     */
    public static String  query( Context context,Uri mUri) {
        Cursor query = null;
        String filePath = "";
        try {
            query = context.getContentResolver().query(mUri,new String[]{MediaStore.Video.Media.DATA},null,null,null);
            if(query != null){
                // Moves onto the first row. If the cursor is empty, getString throws, the
                // exception is swallowed, and the method returns "".
                query.moveToNext();
                filePath = query.getString(query.getColumnIndex(MediaStore.Video.Media.DATA));
            }
        }catch (Exception e) {
        }finally {
            if (query != null) {
                query.close();
            }
        }
        return filePath;
    }

    public static void toBrokerDetialActivity(Activity context, String broker_puid) {
        Intent intent = new Intent(context, BrokerDetialActivity.class);
        intent.putExtra("broker_uid" , broker_puid);
        context.startActivity(intent);
    }

    public static void goOneDoor(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean isOneDoor = isHaveApp(context,"com.sevendoor.adoor.thefirstdoor");
        if (isOneDoor) {
            Intent intent = packageManager.getLaunchIntentForPackage("com.sevendoor.adoor.thefirstdoor");
            context.startActivity(intent);
        } else {
            // Sends the user to the store page when the package is missing. If no app handles
            // market: links, a toast is shown instead.
            Uri uri =  Uri.parse("market://details?id=com.sevendoor.adoor.thefirstdoor");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                To.toast("前往失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * The installed case shows a confirmation dialog, and the missing case shows a download dialog
     * that leads to goToMarket.
     */
    public static void goOneDoor(final Activity context, final String user_uid, final String id) {
        boolean isOneDoor = isHaveApp(context,"com.sevendoor.adoor.thefirstdoor");
        if (isOneDoor) {
            GoOneDoorAppDialog dialog = new GoOneDoorAppDialog(context) {
                @Override
                public void okViewClick() {
                    // The presenter gets a null first argument. Only the callback's robCustomerSuc
                    // goes on to open the other app, so a failed request never opens it.
                    new MyPublishPresenterImpl(null, new MyPublishCallbackImpl() {
                        @Override
                        public void robCustomerSuc() {
                            super.robCustomerSuc();
                            To.toast("正在打开...");
                            openApp(context);
                        }
                    }).robCustomer(user_uid,id);
                }
            };
            dialog.show();
        } else {
            //弹出对话框下载
            NotAppDialog dialog = new NotAppDialog(context) {
                @Override
                public void okViewClick() {
                    goToMarket(context,"com.sevendoor.adoor.thefirstdoor");
                }
            };
            dialog.show();
        }
    }
    //    跳转应用市场
    public static  void goToMarket(Context context, String appPackageName) {
        Uri uri =  Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            To.toast("前往失败");
            e.printStackTrace();
        }
    }

    /**
     * Intent matched by action "adoor" and the adoor_app URI, limited to the first door package.
     * The saved "phone" preference is passed under "data".
     */
    private static void openApp(Activity context){
        // setPackage limits resolution to that one package. If no activity there accepts this
        // action and URI, startActivity throws, and nothing here catches it.
        Intent intent = new Intent();
        intent.setAction("adoor");
        intent.setPackage("com.sevendoor.adoor.thefirstdoor");
        intent.putExtra("data", PreferencesUtils.getString(context,"phone"));
        Uri uri = Uri.parse("adoor_app://sevendoor:200");
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }
    //判断是否安装了指定App
    public static boolean isHaveApp(Context context, String name) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            PackageInfo info = packageManager.getPackageInfo(name, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Carries the title under "tag". goShowBigPicActivity carries it under "title", so the viewer
     * must read the key that matches the caller.
     */
    public static void goToShowBigPicture(Activity context, ArrayList<String> images, String title, int currentImageCount) {
        Intent intent = new Intent(context, ImagePhotosActivity.class);
        intent.putStringArrayListExtra("imageshow", images);
        intent.putExtra("tag", title);
        intent.putExtra("position", currentImageCount);
        context.startActivity(intent);
    }
    public static void goSettingActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI opens the system app-details screen for this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
    /**
     * 跳转展示图片页面
     * @param context context
     * @param picurl 图片地址
     * @param title 标题
     * @param showposition 需要默认显示的图片 位置
     */
    public static void goShowBigPicActivity(Context context, final ArrayList<String> picurl, String title, int showposition) {

        Intent intent = new Intent(context, ImagePhotosActivity.class);
        intent.putStringArrayListExtra("imageshow", picurl);
        intent.putExtra("title", title);
        intent.putExtra("position", showposition);
        context.startActivity(intent);
    }

    /**
     * FloorPanParameterActivity gets the page address under "info_url" and the caller's type under
     * "type".
     */
    public static void goToWebActivity(Context context, String info_url, String type) {
        Intent intent = new Intent(context, FloorPanParameterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("info_url", info_url);
        context.startActivity(intent);
    }
}
