/*
 * Sends a POST through OkHttpUtils with a bearer token and a single "data" parameter, then updates
 * a count shown in a TextView from the reply. A status of "100000" sets the view to textNum plus
 * one, sends what to the given Handler and, for the what values it lists from Shaixuanutil, posts
 * i as a string on the matching EventBus tag. Any other status, or a reply that fails to parse,
 * puts textNum back, and a non-success status also shows the server's msg. The single instance
 * from getInstance shares its num and status fields across calls.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 评论
 */

public class PinglunUitl
{

    /**
     * Written by the callbacks and returned by https. It holds the last count written to a
     * TextView.
     */
    String num;
    private static PinglunUitl instance;
    /**
     * The last reply's status string, empty until a reply has been parsed.
     */
    String status="";

    /**
     * 获取实例  (懒汉式)
     *
     * @return
     */
    public synchronized static PinglunUitl getInstance()
    {
        // getInstance is synchronized, so concurrent first calls build only one instance.
        if (instance == null)
        {
            instance = new PinglunUitl();
        }
        return instance;
    }

    /**
     * Post 网络访问 评论
     */


    public String https(String Url, String p, final String id, final Context context, final String textNum, final TextView tV, final int what, final String i, Handler handler)
    {
        // Url is appended to Urls.WEB_SERVER_PATH, and p becomes the token after "Bearer ".
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + Url)
                .addHeader("Authorization", "Bearer " + p)
                .addParams("data", id)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        Log.e("pinglun", "sdfasdfasdfasdf");
                        // A request failure restores the original count in the view.
                        num = textNum;
                        tV.setText(num + "");
                    }

                    @Override
                    public void onResponse(String response)
                    {

                        try
                        {
                            JSONObject jsonobj = new JSONObject(response);
                            Log.e("pinglun", "sdfasdfasdfasdf" + response);
                            status = jsonobj.getString("status");
                            if (jsonobj.getString("status").equals("100000"))
                            {
                                // For example, textNum "7" shows "8".
                                tV.setText((Integer.valueOf(textNum) + 1)+"");
                                num = (Integer.valueOf(textNum) + 1)+"";
                                String s = "" + i;
                                // The Handler message is sent for every success, before the
                                // EventBus post. A what value not listed below posts nothing to
                                // EventBus.
                                handler.sendEmptyMessage(what);
                                switch (what)
                                {
                                    case Shaixuanutil.KEHUPINGLUN:
                                        EventBus.getDefault().post(s, "client_comment");
                                        break;
                                    case Shaixuanutil.TWOHOUSEPINGLUN:
                                        EventBus.getDefault().post(s, "tow_house_comment");
                                        break;
                                    case Shaixuanutil.HUODONGPINGLUN:
                                        EventBus.getDefault().post(s, "activity_comment");
                                        break;
                                    case Shaixuanutil.ZHAOPINPINGLUN:
                                        EventBus.getDefault().post(s, "recruit_comment");
                                        break;
                                    case Shaixuanutil.RENCAIPINGLUN:
                                        EventBus.getDefault().post(s, "talent_comment");
                                        break;
                                    case Shaixuanutil.ZUFANGPINGLUN:
                                        EventBus.getDefault().post(s, "tenement_comment");
                                        break;

                                }
                            }
                            else
                            {
                                num = textNum;
                                tV.setText(num + "");
                                ToastMessage.showCustomDialog(context, jsonobj.getString("msg"));
                            }
                        }
                        catch (JSONException e)
                        {
                            num = textNum;
                            tV.setText(num + "");
                            e.printStackTrace();
                        }
                    }
                });
        // Returns whatever num holds when this line runs.
        return num;
    }
}
