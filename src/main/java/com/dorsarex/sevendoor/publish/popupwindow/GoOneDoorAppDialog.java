package com.dorsarex.sevendoor.publish.popupwindow;

import android.content.Context;

/**
 * Asks whether to take the customer and go on in the customer app (okViewClick).
 */
public abstract class GoOneDoorAppDialog extends DeleteHintDialog {
    public GoOneDoorAppDialog(Context context) {
        super(context);
        setContent("该客户需在一扇门App中处理，是否前往？");
        setOkText("前往");
    }
}
