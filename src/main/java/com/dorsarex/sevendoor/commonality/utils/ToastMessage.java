/*
 * Shows short toasts through one shared Toast. Whichever public method runs first creates it, and
 * later calls reuse it by changing its text. The timestamps and the last message are static state
 * shared by both methods.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.widget.Toast;

import com.dorsarex.sevendoor.MyApplication;

public class ToastMessage {

    protected static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;
    public static void showToast(Context mContext, String str) {

        if (toast == null) {
            // The shared Toast keeps only the application context.
            toast = Toast.makeText(mContext.getApplicationContext(), str, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeat of the last message is shown again only when twoTime is later than oneTime.
            // A new message is stored in oldMsg before it is shown.
            if (str.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = str;
                toast.setText(str); //不能makeText
                try { //防止人为toast 被移除
                    toast.show();
                } catch (Exception e) {
                }
            }
        }
        oneTime = twoTime;
    }

    public static void showToast(String msg) {
        showToast(MyApplication.getInstance().getApplicationContext(), msg);
    }

    /**
     * Same logic and shared state as showToast, so a call to either method affects which text the
     * other treats as a repeat.
     */
    public static void showCustomDialog(Context mContext, String str) {

        if (toast == null) {
            toast = Toast.makeText(mContext.getApplicationContext(), str, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (str.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = str;
                toast.setText(str); //不能makeText
                try { //防止人为toast 被移除
                    toast.show();
                } catch (Exception e) {
                }
            }
        }
        oneTime = twoTime;

    }
}
