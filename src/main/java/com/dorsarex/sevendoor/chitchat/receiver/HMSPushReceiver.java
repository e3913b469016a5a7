/*
 * Receives Huawei push callbacks. When onToken gets a non-empty token, it forwards it to the
 * Hyphenate chat server; a null or empty token is only logged as a failure. When a notification is
 * opened, or one of its buttons is clicked, onEvent reads the "pushMsg" extra as a JSON array and
 * hands each object to setInTentArray. setInTentArray reads the keys t, f, m, g and e and logs
 * them. When e is non-empty, it parses e into an HMSPushBean and reads its sender.
 */
package com.dorsarex.sevendoor.chitchat.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为推送接收器
 * HuaWei
 */
public class HMSPushReceiver extends PushReceiver {
    private static final String TAG = "HMSPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        //onToken会返回一个token
        if (token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            EMLog.e("HWHMSPush", "register huawei hms push token fail!");
        }
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        Log.i("zzzzz", "" + extras.toString());
        // Other event types skip the payload entirely.
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            String customize = extras.getString("pushMsg");
            // A malformed array or element raises JSONException, which ends the loop at that
            // element; earlier elements have already been handled.
            try {
                JSONArray array = new JSONArray(customize);
                for (int i = 0; i < array.length(); i++) {
                    setInTentArray(array.getJSONObject(i), context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setInTentArray(JSONObject datas, Context context) {
        // optString with a "" default turns a missing key into an empty string instead of
        // throwing.
        String t = datas.optString("t", "");
        String f = datas.optString("f", "");
        String m = datas.optString("m", "");
        String g = datas.optString("g", "");
        String e = datas.optString("e", "");
        Log.i("zzzzz", e + "---" + t + "---" + f + "---" + m);
        if (TextUtil.isEmpty(e)) {
            TextUtil.isEmpty(g);
        } else {
            // Gson reports bad JSON with its own unchecked JsonSyntaxException, which the
            // JSONException catch in onEvent does not cover.
            HMSPushBean hmsPushBean = new Gson().fromJson(e, HMSPushBean.class);
            String from = hmsPushBean.getFrom();
        }
    }
}
