/*
 * Sends like or comment requests for a building to the server and shows the result in the UI. Both
 * methods POST the given data to WEB_SERVER_PATH plus a relative url, with uid as a bearer token.
 * A response status of "100000" counts as success; for any other status they show the server's msg
 * through ToastMessage. The like path updates a counter TextView, while the comment path notifies
 * a Handler and posts the item id on EventBus. The num and status fields belong to the one
 * singleton instance, and each parsed response overwrites them.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 楼盘详情的点赞评论
 */

public class PingLun {

    private PingLun(){}
    private static PingLun instance;
    public static synchronized PingLun getInstance() {
        if (instance == null){
            instance = new PingLun();
        }
        return instance;
    }
    String num;
    String status="";
    /**
     * text is the counter shown before the request and must parse as an int, because success
     * displays text plus one. For example, "12" becomes "13" both in the TextView and in num.
     */
    public String https(String url, String uid, String data, final Context mContext, final String text, final TextView mTextView) {
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + url)
                .addHeader("Authorization", "Bearer " + uid)
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error, a non-success status or a parse failure, the
                        // TextView is reset to the original count.
                        num = text;
                        mTextView.setText("" + text);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mObject = new JSONObject(response);
                            status = mObject.getString("status");
                            if (mObject.getString("status").equals("100000")) {
                                mTextView.setText("" + (Integer.valueOf(text) + 1));
                                num = "" + (Integer.valueOf(text) + 1);
                            } else {
                                num = text;
                            mTextView.setText("" + text);
                                ToastMessage.showCustomDialog(mContext, mObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            num = text;
                            mTextView.setText("" + text);
                            e.printStackTrace();
                        }
                    }
                });
        return num;
    }
Handler mHandler;
    /**
     * On success it sends a message with what 19999 to the caller's Handler and posts fid as a
     * string under the EventBus tag "building_comment". Network errors produce no reaction at all.
     */
    public String http(String url, String uid, String data, final Context mContext, final String fid, Handler mHandler) {
        this.mHandler = mHandler;
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + url)
                .addHeader("Authorization", "Bearer " + uid)
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override

                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mObject = new JSONObject(response);
                            status = mObject.getString("status");
                            if (mObject.getString("status").equals("100000")) {
                                Message message= new Message();
                                message.what = 19999;
                                mHandler.sendMessage(message);
                                // Concatenating with "" turns a null fid into the string "null"
                                // instead of passing null to EventBus.
                                String s = ""+fid;
                                EventBus.getDefault().post(s, "building_comment");
                            } else {
                                ToastMessage.showCustomDialog(mContext, mObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        return status;
    }
}
