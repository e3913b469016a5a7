/*
 * Sends favorite, unfavorite, like and unlike requests to the app's web server, and tells other
 * screens about each successful change through tagged EventBus posts. Each static method fills a
 * parameter object and sends its toString() text as the "data" form field. The request carries a
 * Bearer header built from the stored "app_id" preference, and the JSON reply is handled in an
 * asynchronous callback. A status of "100000" counts as success and "600001" calls
 * MyApplication.loginOut(); any other status is ignored. The numeric type codes pick both the
 * server-side object kind and the event tag, and the favorite codes and like codes are two
 * separate sets.
 */
package com.dorsarex.sevendoor.findnew.uiutile;

import android.content.Context;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddCollectionParam;
import com.dorsarex.sevendoor.commonality.base.ChangeZanParams;
import com.dorsarex.sevendoor.commonality.base.DelectCollectParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 收藏的接口
 */

public class ChoucangHttp {

    // 收藏类型
    public final static int FAVOR_BUILDING = 0;// 楼盘
    /**
     * Favorite codes have no value for 1, 5 or 7. Recruit and activity are 2 and 3 here but 3 and
     * 2 in the like set below, so each method must be given the codes from its own set.
     */
    public final static int FAVOR_RECRUIT = 2;// 招聘
    public final static int FAVOR_ACTIVITY = 3;// 活动
    public final static int FAVOR_TALENTS_INFO = 4;// 人才资讯
    public final static int FAVOR_CLIENT = 6;// 客户
    public final static int FAVOR_TENEMENT = 8;// 租房
    public final static int FAVOR_TOW_HOUSE = 9;// 二手房

    // 点赞类型
    public final static int LIKE_BUILDING = 0;// 楼盘
    /**
     * In this like set recruit is 3 and activity is 2, the reverse of the favorite set. dianZan
     * and deleteZan switch on these values, not on the FAVOR_* ones.
     */
    public final static int LIKE_RECRUIT = 3;// 招聘
    public final static int LIKE_ACTIVITY = 2;// 活动
    public final static int LIKE_TALENTS_INFO = 4;// 人才资讯
    public final static int LIKE_CLIENT = 6;// 客户
    public final static int LIKE_TENEMENT = 8;// 租房
    public final static int LIKE_TOW_HOUSE = 9;// 二手房
    /**
     * These four are state flags, not type codes. DELETE_LIKE still shares the value 0 with
     * LIKE_BUILDING, and deleteZan uses it as its building case.
     */
    public final static int ALREADY_FAVOR = 1; // 已经收藏
    public final static int DELETE_FAVOR = 0; // 未收藏
    public final static int ALREADY_LIKE = 1; // 已经点赞
    public final static int DELETE_LIKE = 0; // 取消点赞


    /**
     * Tags posted with the object id as text after a successful favorite. A subscriber only
     * receives an event if it registers for exactly this tag text.
     */
    public final static String EVENT_FRAG_RECRUIT_FAVOR = "recruit_favor";// 招聘收藏
    public final static String EVENT_FRAG_TENEMENT_FAVOR = "tenement_favor";// 租房收藏
    public final static String EVENT_FRAG_BUILDING_FAVOR = "building_favor";// 楼盘收藏
    public final static String EVENT_FRAG_TOW_HOUSE_FAVOR = "tow_house_favor";// 二手房收藏
    public final static String EVENT_FRAG_TALENT_INFO_FAVOR = "talent_info_favor";// 人才资讯收藏
    public final static String EVENT_FRAG_ACTIVITY_FAVOR = "activity_favor";// 活动收藏
    public final static String EVENT_FRAG_CLIENT_FAVOR = "client_favor";// 客户收藏


    /**
     * Tags posted with the object id as text after a successful unfavorite, chosen with the same
     * FAVOR_* codes as the favorite tags.
     */
    public final static String EVENT_FRAG_RECRUIT_DEL_FAVOR = "recruit_del_favor";// 招聘取消收藏
    public final static String EVENT_FRAG_TENEMENT_DEL_FAVOR = "tenement_del_favor";// 租房取消收藏
    public final static String EVENT_FRAG_BUILDING_DEL_FAVOR = "building_del_favor";// 楼盘取消收藏
    public final static String EVENT_FRAG_TOW_HOUSE_DEL_FAVOR = "tow_house_del_favor";// 二手房取消收藏
    public final static String EVENT_FRAG_TALENT_INFO_DEL_FAVOR = "talent_info_del_favor";// 人才资讯取消收藏
    public final static String EVENT_FRAG_ACTIVITY_DEL_FAVOR = "activity_del_favor";// 活动取消收藏
    public final static String EVENT_FRAG_CLIENT_DEL_FAVOR = "client_del_favor";// 客户取消收藏


    /**
     * Several like tags carry a "tow_" prefix that the constant names do not show, so subscribers
     * should use these constants rather than rebuild the text.
     */
    public final static String EVENT_FRAG_CLIENT_LIKE = "client_like"; // 客户点赞
    public final static String EVENT_FRAG_TOW_HOUSE_LIKE = "tow_house_like"; //二手房点赞
    public final static String EVENT_FRAG_TENEMENT_LIKE = "tow_tenement_like"; //租房点赞
    public final static String EVENT_FRAG_TALENT_INFO_LIKE = "tow_talent_info_like"; //人才资讯点赞
    public final static String EVENT_FRAG_RECRUIT_LIKE = "tow_recruit_like"; //招聘点赞
    public final static String EVENT_FRAG_BUILDING_LIKE = "building_like"; //楼盘点赞
    public final static String EVENT_FRAG_ACTIVITY_LIKE = "activity_like"; //活动点赞


    /**
     * Unlike tags follow the same "tow_" prefix pattern as the matching like tags above.
     */
    public final static String EVENT_FRAG_CLIENT_DEL_LIKE = "client_del_like"; // 客户取消点赞
    public final static String EVENT_FRAG_TOW_HOUSE_DEL_LIKE = "tow_house_del_like"; //二手房取消点赞
    public final static String EVENT_FRAG_TENEMENT_DEL_LIKE = "tow_tenement_del_like"; //租房取消点赞
    public final static String EVENT_FRAG_TALENT_INFO_DEL_LIKE = "tow_talent_info_del_like"; //人才资讯取消点赞
    public final static String EVENT_FRAG_RECRUIT_DEL_LIKE = "tow_recruit_del_like"; //招聘取消点赞
    public final static String EVENT_FRAG_BUILDING_DEL_LIKE = "building_del_like"; //楼盘取消点赞
    public final static String EVENT_FRAG_ACTIVITY_DEL_LIKE = "activity_del_like"; //活动取消点赞


    public final static String EVENT_FRAG_CLIENT_COMMENT = "client_comment"; // 客户评论
    public final static String EVENT_FRAG_TOW_HOUSE_COMMENT = "tow_house_comment"; //二手房评论
    public final static String EVENT_FRAG_TENEMENT_COMMENT = "tenement_comment"; //租房评论
    public final static String EVENT_FRAG_TALENT_COMMENT = "talent_comment"; //人才资讯评论
    public final static String EVENT_FRAG_RECRUIT_COMMENT = "recruit_comment"; //招聘评论
    public final static String EVENT_FRAG_BUILDING_COMMENT = "building_comment"; //楼盘评论
    public final static String EVENT_FRAG_ACTIVITY_COMMENT = "activity_comment"; //活动评论


    /**
     * dianZan and deleteZan store their most recent dialog in this one field. Each callback
     * dismisses the dialog created by its own call, so overlapping requests close their own dialogs.
     */
    private static MProgressDialog mMProgressDialog;

    /**
     * 收藏数据（不发送事件，最后一个参数未使用）
     *
     */
    public static void shoucang(final Context context, int type, int id, String title) {
        // Posts to the same path as the three-argument overload but with a different parameter
        // class. On success it only toasts and posts no event.
        ShoucangParams mShoucangParams = new ShoucangParams();
        mShoucangParams.setObject_id(id);
        mShoucangParams.setType(type);
        // The "data" field holds whatever the parameter class's toString() produces, so the wire
        // format depends on that method.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3115/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mShoucangParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(String response) {
                try {
                    // Input that is not JSON, or a reply without a "status" key, throws
                    // JSONException, which the catch only prints. getString turns a numeric status
                    // into its text, so 100000 and "100000" both match.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        ToastMessage.showCustomDialog(context, "收藏成功");
                    } else if (jsonObject.getString("status").equals("600001")) {
                        // Only this status triggers a logout. Any status other than the two
                        // checked here does nothing at all.
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 收藏数据
     *
     */
    public static void shoucang(final Context context, int id, final int type) {
        // The arguments come in the order (id, type), the reverse of the four-argument overload's
        // (type, id). Swapping two ints still compiles but sends the wrong values.
        AddCollectionParam mAddCollectionParam = new AddCollectionParam();
        mAddCollectionParam.setObject_id(id);
        mAddCollectionParam.setType(type);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3115/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mAddCollectionParam.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        ToastMessage.showCustomDialog(context, "收藏成功");
                        // The id is posted as text, for example 42 becomes "42", so subscribers
                        // receive a String rather than an int.
                        String fid = id + "";
                        // The type picks the tag. For example, FAVOR_TENEMENT (8) posts under
                        // "tenement_favor". A type with no case, such as 1, still shows the
                        // success toast but posts nothing.
                        switch (type) {
                            // 楼盘
                            case FAVOR_BUILDING:
                                EventBus.getDefault().post(fid, EVENT_FRAG_BUILDING_FAVOR);
                                break;
                            // 招聘
                            case FAVOR_RECRUIT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_RECRUIT_FAVOR);
                                break;
                            //活动
                            case FAVOR_ACTIVITY:
                                EventBus.getDefault().post(fid, EVENT_FRAG_ACTIVITY_FAVOR);
                                break;
                            //人材
                            case FAVOR_TALENTS_INFO:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TALENT_INFO_FAVOR);
                                break;
                            // 客户
                            case FAVOR_CLIENT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_CLIENT_FAVOR);
                                break;
                            // 租房
                            case FAVOR_TENEMENT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TENEMENT_FAVOR);
                                break;
                            // 二手房
                            case FAVOR_TOW_HOUSE:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TOW_HOUSE_FAVOR);
                                break;
                        }
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 取消收藏
     *
     */
    public static void delect_collect(final Context context, int id, final int type) {
        // Uses a different endpoint and fills object_type instead of type, but takes the same
        // FAVOR_* codes as shoucang.
        DelectCollectParams mDelectCollectParams = new DelectCollectParams();
        mDelectCollectParams.setObject_id(id);
        mDelectCollectParams.setObject_type(type);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3039/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mDelectCollectParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        // The toast is shown before the event is posted and also appears for type
                        // codes that have no case below.
                        ToastMessage.showCustomDialog(context, "取消收藏");
                        String fid = "" + id;
                        // For example, FAVOR_RECRUIT (2) with id 15 posts "15" under
                        // "recruit_del_favor"; an unmatched type posts nothing.
                        switch (type) {
                            // 楼盘
                            case FAVOR_BUILDING:
                                EventBus.getDefault().post(fid, EVENT_FRAG_BUILDING_DEL_FAVOR);
                                break;
                            // 招聘
                            case FAVOR_RECRUIT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_RECRUIT_DEL_FAVOR);
                                break;
                            //活动
                            case FAVOR_ACTIVITY:
                                EventBus.getDefault().post(fid, EVENT_FRAG_ACTIVITY_DEL_FAVOR);
                                break;
                            //人材
                            case FAVOR_TALENTS_INFO:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TALENT_INFO_DEL_FAVOR);
                                break;
                            // 客户
                            case FAVOR_CLIENT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_CLIENT_DEL_FAVOR);
                                break;
                            // 租房
                            case FAVOR_TENEMENT:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TENEMENT_DEL_FAVOR);
                                break;
                            // 二手房
                            case FAVOR_TOW_HOUSE:
                                EventBus.getDefault().post(fid, EVENT_FRAG_TOW_HOUSE_DEL_FAVOR);
                                break;
                        }
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点赞
     *
     */
    public static void dianZan(Context context, int id, final int type) {
        // Each call creates its own dialog bound to this context and keeps it for its callbacks.
        final MProgressDialog progressDialog = new MProgressDialog(context, true);
        mMProgressDialog = progressDialog;
        // The dialog opens before the request is queued so it covers the whole round trip. Both
        // onError and onResponse dismiss this local instance, so neither path leaves it open.
        progressDialog.show();
        ChangeZanParams mDianZanParams = new ChangeZanParams();
        mDianZanParams.setObject_id(id);
        mDianZanParams.setObject_type(type);
        // Takes LIKE_* codes, not FAVOR_* codes. The same ChangeZanParams class is used for
        // unlike, and only the endpoint path differs.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3148/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mDianZanParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply that throws inside the try cannot
                // leave the dialog on screen.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        // For example, LIKE_RECRUIT (3) with id 7 posts "7" under
                        // "tow_recruit_like". Unlike the favorite methods, success shows no toast.
                        String cId = id + "";
                        switch (type) {
                            // 楼盘
                            case LIKE_BUILDING:
                                EventBus.getDefault().post(cId, EVENT_FRAG_BUILDING_LIKE);
                                break;
                            // 招聘
                            case LIKE_RECRUIT:
                                EventBus.getDefault().post(cId, EVENT_FRAG_RECRUIT_LIKE);
                                break;
                            //活动
                            case LIKE_ACTIVITY:
                                EventBus.getDefault().post(cId, EVENT_FRAG_ACTIVITY_LIKE);
                                break;
                            //人材
                            case LIKE_TALENTS_INFO:
                                EventBus.getDefault().post(cId, EVENT_FRAG_TALENT_INFO_LIKE);
                                break;
                            // 客户
                            case LIKE_CLIENT:
                                EventBus.getDefault().post(cId, EVENT_FRAG_CLIENT_LIKE);
                                break;
                            // 租房
                            case LIKE_TENEMENT:
                                // This literal is the same text as EVENT_FRAG_TENEMENT_LIKE, so
                                // subscribers registered with that constant still receive it.
                                EventBus.getDefault().post(cId, "tow_tenement_like");
                                break;
                            // 二手房
                            case LIKE_TOW_HOUSE:
                                EventBus.getDefault().post(cId, EVENT_FRAG_TOW_HOUSE_LIKE);
                                break;
                        }
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消点赞
     *
     */
    public static void deleteZan(Context context, final int id, final int type) {
        // Like dianZan, each call creates its own dialog bound to this context.
        final MProgressDialog progressDialog = new MProgressDialog(context, true);
        mMProgressDialog = progressDialog;
        progressDialog.show();
        // The request body is built exactly as in dianZan. The server tells like from unlike only
        // by the endpoint path.
        ChangeZanParams mDianZanParams = new ChangeZanParams();
        mDianZanParams.setObject_id(id);
        mDianZanParams.setObject_type(type);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3149/android").addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mDianZanParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                // Dismissed first for the same reason as in dianZan: a parse failure must not
                // leave the dialog showing.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        String cId = "" + id;
                        // For example, LIKE_TENEMENT (8) with id 3 posts "3" under
                        // "tow_tenement_del_like". Codes with no case post nothing.
                        switch (type) {
                            // 楼盘
                            case DELETE_LIKE:
                                // DELETE_LIKE is 0, the same as LIKE_BUILDING, so a building
                                // unlike (type 0) takes this branch.
                                EventBus.getDefault().post(cId, EVENT_FRAG_BUILDING_DEL_LIKE);
                                break;
                            // 招聘
                            case LIKE_RECRUIT:
                                EventBus.getDefault().post(cId, EVENT_FRAG_RECRUIT_DEL_LIKE);
                                break;
                            //活动
                            case LIKE_ACTIVITY:
                                EventBus.getDefault().post(cId, EVENT_FRAG_ACTIVITY_DEL_LIKE);
                                break;
                            //人材
                            case LIKE_TALENTS_INFO:
                                EventBus.getDefault().post(cId, EVENT_FRAG_TALENT_INFO_DEL_LIKE);
                                break;
                            // 客户
                            case LIKE_CLIENT:
                                EventBus.getDefault().post(cId, EVENT_FRAG_CLIENT_DEL_LIKE);
                                break;
                            // 租房
                            case LIKE_TENEMENT:
                                EventBus.getDefault().post(cId, EVENT_FRAG_TENEMENT_DEL_LIKE);
                                break;
                            // 二手房
                            case LIKE_TOW_HOUSE:
                                EventBus.getDefault().post(cId, EVENT_FRAG_TOW_HOUSE_DEL_LIKE);
                                break;
                        }
                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
