/*
 * Shows a share sheet at the bottom of the screen and links each entry to one share target. Four
 * entries pass a web link, with a title, a description and a thumbnail, to the Umeng ShareAction
 * for the QQ, WEIXIN, WEIXIN_CIRCLE and SINA platforms. Two entries open in-app activities that
 * carry a WDetailedParams extra. When a platform reports a finished share, share1 posts a report
 * to the server and shows the result; if the stored share_type preference is "buliding", it then
 * calls isBroker, which may post a system notification. The static mType, set through setType,
 * decides whether each tap is also counted through Utils.count.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.IsBrokerParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.messagefriend.FriendShareActivity;
import com.dorsarex.sevendoor.messagefriend.MyCicleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.wheadline.bean.WDetailedParams;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享功能
 */

public class Sharefindnew {
    /**
     * Static, so every sheet built by showPopWindow shares it. It keeps its last value until
     * setType is called again, so after one caller sets "activity", counting stays on for later
     * sheets too.
     */
    private static String mType = "";
    /**
     * The click listeners read mType when they fire, not when the sheet is built, so the value in
     * effect at tap time is the one that counts.
     */
    public static void setType(String type) {
        mType = type;
    }
    public static final int DURATION = 300;

    /**
     * Builds and shows the sheet in one call and returns nothing. context must be an Activity,
     * because each external share casts it. id must be a decimal integer, because the two in-app
     * entries pass it to Integer.valueOf: "42" gives 42, while "abc" or null throws. resId names
     * the drawable used as the thumbnail for every external share.
     */
    public static void showPopWindow(final String findtype, final Context context, View view, final String url, int resId,
                                     final String title,
                                     final String content, final String userid, final String favicon, final String imgurl,final String relation,final String id) {

        // Inflated with a null parent, so the root's XML layout params are not applied. The
        // popup's MATCH_PARENT by WRAP_CONTENT size, set just below, decides the sheet's width and
        // height.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.share_circle, null);
        final View dismis = contentView.findViewById(R.id.v_cancle);
        // The two overrides hand DismissPopupWindow the bottom_in_view panel and the v_cancle view
        // from this layout.
        final DismissPopupWindow popupWindow = new DismissPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected View bottomInView() {
                return contentView.findViewById(R.id.bottom_in_view);
            }

            @Override
            protected View bgView() {
                return dismis;
            }
        };

        popupWindow.setTouchable(true);
        // A PopupWindow needs a non-null background, even a fully transparent one, to react to
        // outside touches on older Android versions, so setOutsideTouchable depends on this line.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // A focusable popup takes key events, so the back key closes the sheet before it reaches
        // the activity.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Tapping the v_cancle area closes the sheet without sharing or counting, the same as the
        // text_cancle button further down.
        dismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        // Decoded once per sheet and wrapped in one UMImage, so all four external entries reuse
        // the same thumbnail instead of decoding it again on each tap.
        final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        UMImage imagelocal = new UMImage(context, bmp);
        final UMImage image2 = imagelocal;
        LinearLayout qq_friend = (LinearLayout) contentView.findViewById(R.id.qq_friend);
        qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts only when mType is exactly "activity"; any other value skips the count,
                // and the share goes ahead either way.
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforwardqqfriends");
                }
                UMWeb web2;
                ShareAction shareAction;

                 // A new UMWeb is built on each tap from the final parameters captured when the
                 // sheet was created, so repeated taps share the same link, title and description.
                 web2 = new UMWeb(url);
                web2.setTitle(title);
                web2.setThumb(image2);
                web2.setDescription(content);
                // Only two callbacks act. onResult sends the server report through share1, and
                // onCancel shows a toast. onStart and onError are empty, so a failed share shows
                // the user nothing.
                shareAction = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Reached only after the platform confirms the share; context is passed on
                        // because share1 needs it for preferences and toasts.
                        share1(context);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastMessage.showCustomDialog(context, " 分享取消了");
                    }
                }).withText(content).withMedia(web2);
                shareAction.share();
            }
        });
        LinearLayout wx = (LinearLayout) contentView.findViewById(R.id.layout_wx);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the QQ entry; only the count key and the WEIXIN platform differ.
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforwardwechatfriends");
                }
                UMWeb web2;
                ShareAction shareAction;

                web2 = new UMWeb(url);
                web2.setTitle(title);
                web2.setThumb(image2);
                web2.setDescription(content);
                shareAction = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        share1(context);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastMessage.showCustomDialog(context, " 分享取消了");
                    }
                }).withText(content).withMedia(web2);
                shareAction.share();
            }
        });
        LinearLayout pyq = (LinearLayout) contentView.findViewById(R.id.layout_wx_circle);
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with the WEIXIN_CIRCLE platform and its own count key.
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforwardwechatcircle");
                }
                UMWeb web2;
                ShareAction shareAction;

                web2 = new UMWeb(url);
                web2.setTitle(title);
                web2.setThumb(image2);
                web2.setDescription(content);
                shareAction = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        share1(context);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastMessage.showCustomDialog(context, " 分享取消了");
                    }
                }).withText(content).withMedia(web2);
                shareAction.share();
            }
        });
        LinearLayout share_sl = (LinearLayout) contentView.findViewById(R.id.sina);

        share_sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, with the SINA platform; success also goes through share1.
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforwardweibo");
                }
                UMWeb web2;
                ShareAction shareAction;

                web2 = new UMWeb(url);
                web2.setTitle(title);
                web2.setThumb(image2);
                web2.setDescription(content);
                shareAction = new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        share1(context);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastMessage.showCustomDialog(context, " 分享取消了");
                    }
                }).withText(content).withMedia(web2);
                shareAction.share();
            }
        });
        LinearLayout e7friend = (LinearLayout) contentView.findViewById(R.id.layout_friend);
        e7friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforward7friend");
                }
                // Packs the share into a WDetailedParams extra for FriendShareActivity. The group
                // entry below sends the same fields to MyCicleActivity; apart from how broker_id
                // is set, it differs only in shareChat, which is "2" there and "1" here.
                Intent intent2 = new Intent(context, FriendShareActivity.class);
                WDetailedParams detailedParams = new WDetailedParams();
                detailedParams.setContent(content);
                // String concatenation turns a null userid into the text "null". The group entry
                // passes userid unchanged, so for a null input the two screens get different
                // broker ids.
                detailedParams.setBroker_id(""+userid);
                detailedParams.setFavicon(favicon);
                detailedParams.setImageUrl(imgurl);
                detailedParams.setRelation(relation);
                detailedParams.setShareChat("1");
                detailedParams.setShareType("shareNews");
                detailedParams.setTitle(title);
                detailedParams.setShareUrl(url);
                // The id is parsed on tap, so a non-numeric id fails only when an in-app entry is
                // chosen, not when the sheet opens.
                detailedParams.setWheadline_id(Integer.valueOf(id));
                detailedParams.setFindtype(findtype);
                intent2.putExtra("wdetailedparams", detailedParams);
                intent2.putExtra("shareType", "shareNews");
                context.startActivity(intent2);

            }
        });
        LinearLayout e7group = (LinearLayout) contentView.findViewById(R.id.layout_group);

        e7group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mType) && "activity".equals(mType)) {
                    Utils.count(context, "home_activityforward7circle");
                }
                Intent intent3 = new Intent(context, MyCicleActivity.class);
                WDetailedParams detailedParams = new WDetailedParams();
                detailedParams.setContent(content);
                detailedParams.setBroker_id(userid);
                detailedParams.setFavicon(favicon);
                detailedParams.setImageUrl(imgurl);
                detailedParams.setRelation(relation);
                detailedParams.setShareChat("2");
                detailedParams.setShareType("shareNews");
                detailedParams.setTitle(title);
                detailedParams.setShareUrl(url);
                detailedParams.setWheadline_id(Integer.valueOf(id));
                detailedParams.setFindtype(findtype);
                intent3.putExtra("wdetailedparams", detailedParams);
                intent3.putExtra("shareType", "shareNews");
                context.startActivity(intent3);

            }
        });

        // Closes the sheet without sharing or counting anything.
        TextView calcel = (TextView) contentView.findViewById(R.id.text_cancle);
        calcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // view only supplies the window token the popup attaches to; the sheet is placed at the
        // bottom of that window with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Called from the onResult of every external platform, so each confirmed share sends one
     * report request. The stored app_id goes out as a bearer token in the Authorization header,
     * and no form fields are added.
     */
    private static void share1(final Context mContext){
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH+ "v3/3042/android")
                .addHeader("Authorization", "Bearer "+ PreferencesUtils.getString(mContext,"app_id"))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Status "100000" shows a success toast, "600001" calls
                            // MyApplication.loginOut, and any other status shows the server's msg
                            // field. getString throws JSONException when status is missing, or
                            // when msg is missing in the last branch. That jumps to the catch and
                            // also skips the isBroker step below.
                            if(jsonObject.getString("status").equals("100000")){
                                ToastMessage.showCustomDialog(mContext,  " 分享成功啦");
                            }else if(jsonObject.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            }else {
                                ToastMessage.showCustomDialog(mContext, ""+jsonObject.getString("msg"));
                            }
                            // Runs whatever the status was, as long as parsing got this far. The
                            // follow-up applies only if share_type, and the share_id read in
                            // isBroker, were stored before the share.
                            if("buliding".equals(PreferencesUtils.getString(mContext, "share_type"))){
                                isBroker(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Asks the server about the stored broker_uid and share_id. It sends the text form of
     * IsBrokerParams as the data field, and app_id as a form parameter instead of the header
     * share1 uses. The onError callback is empty, so a failed request has no visible effect.
     */
    private static void isBroker(final Context mContext){
        IsBrokerParams brokerParams=new IsBrokerParams();
        brokerParams.setUid(PreferencesUtils.getString(mContext,"broker_uid"));
        brokerParams.setHouses_id(PreferencesUtils.getString(mContext,"share_id"));
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH+"v3/3201/android")
                .addParams("data", brokerParams.toString())
                .addParams("app_id", PreferencesUtils.getString(mContext,"app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Only a success status whose data.is_counselor equals "1" posts a
                            // notification. Status "600001" logs the user out, and any other
                            // status is ignored without a message.
                            if(jsonObject.getString("status").equals("100000")){
                                JSONObject jsonObject2=jsonObject.getJSONObject("data");
                                if("1".equals(jsonObject2.getString("is_counselor"))){
                                    NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
// 利用兼容库创建一个NotificationCompat.Builder对象，供其使用
                                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
                                    // counselor_name is read with getString, so if it is missing
                                    // the JSONException skips the notification entirely. The text
                                    // combines that name with a fixed message.
                                    mBuilder.setContentTitle("置业顾问分享楼盘提示信息").setContentText("置业顾问："
                                            +jsonObject2.getString("counselor_name")
                                            +"；分享成功，请等待经纪人联系")
                                            .setWhen(System.currentTimeMillis())
                                            .setPriority(Notification.PRIORITY_DEFAULT)
                                            //设置自动清除flag，点击后自动移除
                                            .setAutoCancel(true)
                                            .setOngoing(false)
                                            .setDefaults(Notification.DEFAULT_VIBRATE)
                                            .setSmallIcon(R.drawable.ic_launcher);
                                    // The fixed notification id 1 passed to notify below means a
                                    // later notice of this kind replaces the earlier one instead
                                    // of appearing next to it.
                                    Notification notification = mBuilder.build();
                                    //把我们的Notification交给Manager去管理
                                    mNotifyMgr.notify(1, notification);
                                }
                            }else if(jsonObject.getString("status").equals("600001")){
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

}
