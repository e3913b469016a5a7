package com.dorsarex.sevendoor.publish.popupwindow;

import android.content.Context;

/**
 * Says the customer app is not installed and offers to fetch it (okViewClick).
 */
public abstract class NotAppDialog extends DeleteHintDialog {
    public NotAppDialog(Context context) {
        super(context);
        setContent("您还没有安装一扇门App，是否前往下载？");
        setOkText("去下载");
    }
}
