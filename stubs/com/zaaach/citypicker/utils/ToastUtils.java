/* Stand-in for the CityPicker library (com.zaaach.citypicker.utils.ToastUtils): a short toast. */
package com.zaaach.citypicker.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
