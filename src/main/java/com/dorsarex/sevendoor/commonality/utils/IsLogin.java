/*
 * Sends the user to the login screen with a short "请登录" toast, either every time or only when the
 * given app id is empty.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorsarex.sevendoor.LoginActivity;

public class IsLogin {
    private IsLogin() {
    }

    private static IsLogin instance;

    public static synchronized IsLogin getInstance() {
        if (instance == null) {
            instance = new IsLogin();
        }
        return instance;
    }

    /**
     * Redirects only when app_id equals the empty string. A null app_id, like any non-empty one,
     * leaves the user where they are.
     */
    public void login(Context mContext, String app_id) {
        if ("".equals(app_id)) {
            Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }
    /**
     * Unconditional variant that always shows the toast and starts the login screen.
     */
    public void login(Context mContext) {
            Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
    }
}
