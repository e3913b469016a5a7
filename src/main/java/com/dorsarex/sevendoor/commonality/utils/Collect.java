/*
 * Posts an add-favourite request to the server and reports the result as a dialog, a toast or a
 * logout. One shared instance is created lazily by getInstance; http builds a POST through
 * OkHttpUtils and hands the server's reply to an inline StringCallback, which reads the JSON
 * status and picks the reaction. The class keeps no state besides that instance, so calls do not
 * affect each other.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a favourite (building, decoration company, …) on the server.
 */
public class Collect {
    /**
     * Created on the first getInstance call; it holds no fields, so every caller shares an empty
     * object.
     */
    private static Collect sInstance;

    /**
     * Synchronized so two threads calling at the same moment still end up with one instance.
     */
    public static synchronized Collect getInstance() {
        if (sInstance == null) {
            sInstance = new Collect();
        }
        return sInstance;
    }

    /**
     * Posts data to Urls.WEB_SERVER_PATH + path with app_id as bearer token. Success shows
     * "收藏成功", a refused token (600001) ends the session, any other answer shows its msg.
     */
    public void http(String path, String appId, String data, final Context context) {
        // The outcome is reported only through the callback below, so a caller learns nothing from
        // the return of http itself.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + path)
                .addHeader("Authorization", "Bearer " + appId)
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Runs when the request fails without a usable reply; it always shows the
                        // same fixed toast.
                        ToastMessage.showToast(context, "网络异常");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString throws JSONException when status is absent, so such a
                            // reply goes to the catch below; a numeric status is read as its text,
                            // e.g. 100000 becomes "100000" and still matches.
                            String status = json.getString("status");
                            if ("100000".equals(status)) {
                                ToastMessage.showCustomDialog(context, "收藏成功");
                            } else if ("600001".equals(status)) {
                                MyApplication.loginOut();
                            } else {
                                // optString gives "" when msg is absent, so the toast can be
                                // empty.
                                ToastMessage.showToast(context, json.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // Covers a body that is not JSON as well as one lacking status.
                            ToastMessage.showToast(context, "数据异常");
                        }
                    }
                });
    }
}
