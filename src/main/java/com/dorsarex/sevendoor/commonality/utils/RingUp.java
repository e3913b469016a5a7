/*
 * Places phone calls after checking the CALL_PHONE runtime permission, through a singleton held in
 * a lazy holder class. When the permission is missing, call asks for it; otherwise it starts an
 * ACTION_CALL intent. A private helper posts a phone number and name to the server endpoint
 * v3/3019/android, with the stored app_id as a bearer token.
 */
package com.dorsarex.sevendoor.commonality.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dorsarex.sevendoor.commonality.api.CallPhone;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.ConsultParams;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RingUp implements CallPhone {

    private RingUp() {
    }

    public static RingUp getInstance() {
        return LazyHolder.RING_UP;
    }

    /**
     * The JVM creates RING_UP when LazyHolder is first initialised, which happens on the first
     * getInstance call. Creation is therefore lazy and needs no explicit locking.
     */
    private static class LazyHolder {
        private static final RingUp RING_UP = new RingUp();
    }

    /**
     * 打电话
     */
    @Override
    public void call(Context mContext, String callNum, String phNum, String name) {
        // 如果没有拨打电话的权限就申请一个
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The context must be an Activity, or this cast throws ClassCastException. The request
            // uses code 1, and this invocation ends without placing a call, so placing one needs
            // another call() after the grant.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]
                    {Manifest.permission.CALL_PHONE}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.
                CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtil.isEmpty(phNum)) {
                // callNum itself is parsed as the call Uri, so it must already carry its scheme,
                // such as "tel:" followed by the number. phNum is only checked for emptiness.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(callNum));
                // If no activity can handle ACTION_CALL, the method returns silently, with no
                // toast.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    ToastUtils.show("正在拨打请稍后...");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        }
    }

    private void dadianhua(Context mContext, String phoneNum, String name) {
        ConsultParams params = new ConsultParams();
        params.setPhone(phoneNum);
        params.setName(name);
        LogUtils.e("3019",params.toString());
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3019/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject mObject = new JSONObject(response);
                            mObject.getString("status").equals("100000");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
