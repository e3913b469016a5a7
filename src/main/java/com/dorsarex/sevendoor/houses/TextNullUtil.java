/*
 * Writes data into the text view, or the placeholder "无" when data is null, empty, "null" or "0".
 */
package com.dorsarex.sevendoor.houses;

import android.text.TextUtils;
import android.widget.TextView;

public class TextNullUtil {
    public static void judgeText(TextView textView, String data){
        // isEmpty runs first, so a null data never reaches equals.
        if (TextUtils.isEmpty(data) || data.equals("null") || data.equals("0")) {
            textView.setText("无");
        } else {
            textView.setText(data);
        }
    }
}
