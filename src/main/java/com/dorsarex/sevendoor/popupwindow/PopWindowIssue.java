/*
 * Builds and shows a confirmation AlertDialog that asks whether to abandon the current edit. The
 * caller's listener handles the positive button, and the negative button closes the dialog without
 * any other action. The dialog is shown inside the method, and the method returns null.
 */
package com.dorsarex.sevendoor.popupwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class PopWindowIssue {
    public PopWindowIssue() {
    }
    public AlertDialog  createNormalDialog(Context context,DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("你确定要放弃此次编辑吗？");
        // The caller decides what confirming does; this class does nothing else on that button.
        builder.setPositiveButton("确定",listener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // 显示
        builder.create().show();
        return null;
    }
}
