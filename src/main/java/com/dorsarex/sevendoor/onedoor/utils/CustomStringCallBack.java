/*
 * Unwraps the server's JSON envelope. When status equals "100000", the "data" field is passed as
 * text to onSucess. Any other status calls onError, then onE with a RuntimeException holding msg,
 * then onErr(msg). Network errors and unparsable bodies call onError and then onE.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.text.TextUtils;

import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结合服务器协议，解析获取data数据
 */

public abstract class CustomStringCallBack extends StringCallback {
    private static final String SUCESS_KEY = "status";
    private static final String SUCESS_DATA = "data";
    private static final String SUCESS_STATUS = "100000";

    @Override
    public void onError(Request request, Exception e) {
        onError();
        onE(e);
    }

    @Override
    public void onResponse(String response) {

        try {

            JSONObject jsonObject = new JSONObject(response);
            String sucess = jsonObject.getString(SUCESS_KEY);
            // msg is read before status is checked, so a successful body without "msg" takes the
            // JSONException error path.
            String errMsg = jsonObject.getString("msg");
            if (TextUtils.equals(sucess, SUCESS_STATUS)) {
                // getString returns an object or array value as its JSON text, ready for the
                // subclass to parse.
                String data = jsonObject.getString(SUCESS_DATA);
                onSucess(data);
            } else {
                onError();
                onE(new RuntimeException(errMsg));
                onErr(errMsg);
            }
        } catch (JSONException e) {
            onError();
            onE(e);
        }
    }


    public abstract void onSucess(String data);

    public abstract void onError();

    public void onErr(String errMsg) {

    }

    public void onE(Exception e) {

    }

}
