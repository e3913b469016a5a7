/*
 * Sends authenticated POST requests to the app server through OkHttpUtils. Every method reads the
 * token stored under the "app_id" preference at call time and sends it as a Bearer Authorization
 * header. Each request adds the app version code as "app_version", targets a path appended to
 * Urls.WEB_SERVER_PATH, and passes the response to the supplied callback. Apart from the file
 * upload, each method carries its payload as one "data" form field, built either from a map turned
 * into JSON or from a parameter object's toString(). The methods share no mutable state; only the
 * invite request is tagged so that a later call can cancel it.
 */
package com.dorsarex.sevendoor.onedoor.utils;

import android.content.Context;
import android.util.Log;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.onedoor.entity.AddNewHouseParam;
import com.dorsarex.sevendoor.onedoor.entity.AddOldHouseParam;
import com.dorsarex.sevendoor.onedoor.entity.AddRentHouseParam;
import com.dorsarex.sevendoor.onedoor.entity.HouseLableParam;
import com.dorsarex.sevendoor.onedoor.entity.SaveSuccessEntity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class NetUtils {
    /**
     * Tag attached only to the invite request, so a new invite can cancel one still pending.
     */
    private static final Object INIVITE_ZHIBO = "inivite_zhibo";

    /**
     * Uploads file under the form key "image", passing s along with it, to the given path. Unlike
     * the other methods, it sends no "data" field.
     */
    public static void getData(Context mContext, String url, String s, File file, StringCallback callback) {
        // The token is read fresh on each call, so a changed "app_id" preference applies to the
        // next request.
        String Token = PreferencesUtils.getString(mContext, "app_id");
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .addFile("image", s, file)
                .url(Urls.WEB_SERVER_PATH + url)
                .build()
                .execute(callback);
    }


    /**
     * 请求数据的接口
     *
     * @param mContext
     * @param url
     * @param map
     * @param callback
     */
    public static void requestObject(Context mContext, String url, Map<String, Object> map, StringCallback callback) {
        // org.json builds a JSON object from the map, and its text becomes the "data" field. The
        // keys and values are whatever the caller put in the map.
        JSONObject jsonMap = new JSONObject(map);
        String Token = PreferencesUtils.getString(mContext, "app_id");
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + url)
                .addParams("data", jsonMap.toString())
                .build()
                .execute(callback);
    }

    /**
     * 房源筛选属性标签
     */
    public static void  getHouseProperty(Context mContext,String house_type, CustomStringCallBack callback){
        String Token = PreferencesUtils.getString(mContext, "app_id");
        // Sends the same path and body as getHouseLable and differs only in the callback type. The
        // "data" text is whatever HouseLableParam.toString() returns, so the wire format depends
        // on that class.
        HouseLableParam houseLableParam = new HouseLableParam();
        houseLableParam.house_type = house_type;
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "v3/5017/android")
                .addParams("data", houseLableParam.toString())
                .build()
                .execute(callback);
    }
    /**
     * 接口5011.
     */
    public static void iniviteBrokerZhiBo(Context mContext, Map<String, String> map, CustomStringCallBack callback) {
        JSONObject jsonMap = new JSONObject(map);
        String Token = PreferencesUtils.getString(mContext, "app_id");
        // Cancelling by tag first drops any earlier invite request still tagged INIVITE_ZHIBO, so
        // repeated calls leave only the newest one pending.
        OkHttpUtils.getInstance().cancelTag(INIVITE_ZHIBO);
        // Only this request sets timeouts: 60 * 1000 = 60000 for both connect and read. The other
        // requests keep the client defaults.
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "5011/android")
                .addParams("data", jsonMap.toString())
                .tag(INIVITE_ZHIBO)
                .build()
                .connTimeOut(60 * 1000)
                .readTimeOut(60 * 1000)
                .execute(callback);
    }

    /**
     * 房源标签接口 新房、云房源 - 添加
     *
     * @param mContext
     * @param house_type 房源类型1云房源 新房成功率高的接口 2二手房 3租房
     */
    public static void getHouseLable(Context mContext, String house_type, GenericsCallback<HouseLableEntity> callback) {
        String Token = PreferencesUtils.getString(mContext, "app_id");
        HouseLableParam houseLableParam = new HouseLableParam();
        houseLableParam.house_type = house_type;
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "v3/5017/android")
                .addParams("data", houseLableParam.toString())
                .build()
                .execute(callback);
    }


    /**
     * 新房、云房源 - 添加
     *
     * @param project_name 楼盘名
     * @param project_img  项目图方册
     * @param layout_img   户型图册
     * @param developer    开发商
     * @param pro_id       项目属性ID
     * @param city_id      城市ID
     * @param area_id      区域ID
     * @param address      项目地址
     * @param price        均价
     * @param property     总价
     * @param build_area   建筑面积
     * @param house_label  属性标签
     * @param remark
     */
    public static void AddNewHouse(Context mContext, String project_name, String project_img, String layout_img, String developer, String pro_id, String city_id, String area_id, String address, String price,
                                    String property, String build_area, String house_label, String remark, GenericsCallback<SaveSuccessEntity> callback) {
        // Copies each argument into AddNewHouseParam field by field and sends its toString() as
        // "data" to v3/5009/android. The same text is logged first under the tag AddNewHouse===.
        String Token = PreferencesUtils.getString(mContext, "app_id");
        AddNewHouseParam addNewHouseParam = new AddNewHouseParam();
        addNewHouseParam.project_name = project_name;
        addNewHouseParam.project_img = project_img;
        addNewHouseParam.layout_img = layout_img;
        addNewHouseParam.developer = developer;
        addNewHouseParam.pro_id = pro_id;
        addNewHouseParam.city_id = city_id;
        addNewHouseParam.area_id = area_id;
        addNewHouseParam.address = address;
        addNewHouseParam.price = price;
        addNewHouseParam.property = property;
        addNewHouseParam.build_area = build_area;
        addNewHouseParam.house_label = house_label;
        addNewHouseParam.remark = remark;
        Log.i("AddNewHouse===", addNewHouseParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "v3/5009/android")
                .addParams("data", addNewHouseParam.toString())
                .build()
                .execute(callback);
    }

    /**
     * 创建租房源
     */
    public static void AddRentHouse(String project_name, String project_img, String pro_id, String city_id, String area_id, String address, String price, String payment, String rent_type,
                                   String layout,String property,String build_area,String orient,String renovation, String house_label, String remark, int business_circles_id,GenericsCallback<SaveSuccessEntity> callback){
        // Reads the token through MyApplication.context instead of a caller-supplied Context, so
        // callers need no Context. The result is posted to v3/5008/android.
        String Token = PreferencesUtils.getString(MyApplication.context, "app_id");
        AddRentHouseParam addRentHouseParam = new AddRentHouseParam();
        addRentHouseParam.project_name = project_name;
        addRentHouseParam.project_img = project_img;
        addRentHouseParam.pro_id = pro_id;
        addRentHouseParam.city_id = city_id;
        addRentHouseParam.area_id = area_id;
        addRentHouseParam.address = address;
        addRentHouseParam.price = price;
        addRentHouseParam.payment = payment;
        addRentHouseParam.property = property;
        addRentHouseParam.build_area = build_area;
        addRentHouseParam.layout = layout;
        addRentHouseParam.orient = orient;
        addRentHouseParam.renovation = renovation;
        addRentHouseParam.rent_type = rent_type;
        addRentHouseParam.house_label = house_label;
        addRentHouseParam.remark = remark;
        // business_circles_id is the only int field; every other field is set from a string
        // argument.
        addRentHouseParam.business_circles_id = business_circles_id;
        // Logged under the AddNewHouse=== tag too, as are the other two add methods.
        Log.i("AddNewHouse===", addRentHouseParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "v3/5008/android")
                .addParams("data", addRentHouseParam.toString())
                .build()
                .execute(callback);
    }

    /**
     * 新增二手房源
     */
    public static void AddOldHouse(String project_name,String project_img, String layout_img, String pro_id, String city_id, String area_id, String address, String price, String property, String build_area, String orient, String renovation,
                                   String house_label, String remark,int business_circles_id,GenericsCallback<SaveSuccessEntity> callback)
    {
        // Same shape as AddRentHouse but without payment, rent type or layout, and with layout_img
        // added. It posts to v3/5010/android.
        String Token = PreferencesUtils.getString(MyApplication.context, "app_id");
        AddOldHouseParam addOldHouseParam = new AddOldHouseParam();
        addOldHouseParam.project_name = project_name;
        addOldHouseParam.project_img = project_img;
        addOldHouseParam.layout_img = layout_img;
        addOldHouseParam.pro_id = pro_id;
        addOldHouseParam.city_id = city_id;
        addOldHouseParam.area_id = area_id;
        addOldHouseParam.address = address;
        addOldHouseParam.price = price;
        addOldHouseParam.property = property;
        addOldHouseParam.build_area = build_area;
        addOldHouseParam.orient = orient;
        addOldHouseParam.renovation = renovation;
        addOldHouseParam.house_label = house_label;
        addOldHouseParam.remark = remark;
        addOldHouseParam.business_circles_id = business_circles_id;
        Log.i("AddNewHouse===", addOldHouseParam.toString());
        OkHttpUtils
                .post()
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + Token)
                .url(Urls.WEB_SERVER_PATH + "v3/5010/android")
                .addParams("data", addOldHouseParam.toString())
                .build()
                .execute(callback);
    }


}
