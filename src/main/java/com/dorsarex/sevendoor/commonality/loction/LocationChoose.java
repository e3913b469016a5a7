/*
 * Shows a full-screen bottom popup with three linked wheels for province, city and district. It
 * fills them from one remote endpoint at levels 1, 2 and 3, then reports or stores the chosen
 * names and ids. Loading runs as a chain: a level-1 reply picks the first province and asks for
 * level 2. That reply asks for level 3, whose reply fills the province wheel and calls
 * updateCitys. updateCitys' reply fills the city wheel and calls updateAreas, whose reply fills
 * the district wheel. Turning a wheel reruns the later links for the levels below it. Every
 * callback shares and writes the lists list, list1 and list2 and the mCurrent* fields.
 */
package com.dorsarex.sevendoor.commonality.loction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity.DataEntity.ListEntity;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for save and cancel and as the change listener for all three
 * wheels. Each showPop call replaces popview, the wheels and popwin, so dismiss and isShowing act
 * on the latest popup.
 */
public class LocationChoose implements View.OnClickListener,
        OnWheelChangedListener {
    private Context context;
    /**
     * Anchor for the popup, and the view that receives the "province city district" text on save.
     */
    private TextView passView;
    private PopupWindow popwin;
    private View popview;
    /**
     * Window whose alpha backgroundAlpha changes; it is dimmed while the popup is open.
     */
    private Window window;
    private TextView tvTitle, cancle;
    /**
     * One helper per link of the loading chain. All post to the same endpoint and differ only in
     * what their reply does. They are created in initData, so updateCitys, updateAreas and every
     * callback need showPop to have run.
     */
    VolleyHelper2 mVolleyHelper2;
    VolleyHelper3 mVolleyHelper3;
    VolleyHelper4 mVolleyHelper4;
    VolleyHelper5 mVolleyHelper5;
    VolleyHelper volleyHelper;
    /**
     * Names of the current selection, joined into passView on save; they stay empty until the
     * first replies arrive.
     */
    public String mCurrentProvince = "";
    public String mCurrentCity = "";
    public String mCurrentDistrict = "";

    /**
     * Ids of the current selection as the server sends them. Save parses any non-empty one with
     * Integer.parseInt, so these ids must be decimal integers.
     */
    public String mCurrentProvinceid = "";
    public String mCurrentCityid = "";
    public String mCurrentDistrictid = "";
    /**
     * Text size given to every wheel adapter built here.
     */
    private final int TEXTSIZE = 15;
    /**
     * When true, showPop hides the title, recolors cancel, relabels save and sets
     * WheelView.isCommitAccess; the three-argument constructor leaves it false.
     */
    private boolean isStyle;
    /**
     * Optional callback run after save; when it is null, save skips it.
     */
    private OnSelectLocation onSelectLocation;

    public LocationChoose(Context context, TextView passView, Window window,
                          boolean isStyle) {
        this.context = context;
        this.passView = passView;
        this.window = window;
        this.isStyle = isStyle;
    }

    public LocationChoose(Context context, TextView passView, Window window) {
        this.context = context;
        this.passView = passView;
        this.window = window;
    }

    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;
    private TextView btnSave;

    /**
     * Each adapter is rebuilt on every reply rather than updated, because replies replace the list
     * objects themselves.
     */
    private ProvinceAdapter provinceAdapter;
    private CitysAdapter citysAdapter;
    private AreaAdapter areaAdapter;
    /**
     * Province, city and district rows: each wheel's current item is an index into its list.
     * Replies reassign these fields to new lists, so an adapter keeps showing its old list until
     * it is rebuilt.
     */
    List<ListEntity> list = new ArrayList<ListEntity>();
    List<ListEntity> list1 = new ArrayList<ListEntity>();
    List<ListEntity> list2 = new ArrayList<ListEntity>();

    // Set once the district list has loaded; saving is only allowed then
    private boolean isShow = false;

    // Number of the latest district request; replies to earlier ones are ignored
    private int districtRequestSeq = 0;

    /**
     * Builds the popup and shows it, then starts the loading chain. The wheels and buttons are
     * wired before initData so that the async replies find the views ready.
     */
    public void showPop() {

        popview = LayoutInflater.from(context).inflate(R.layout.time_popup,
                null);
        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        cityView = (WheelView) popview.findViewById(R.id.cityView);
        districtView = (WheelView) popview.findViewById(R.id.districtView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        tvTitle = (TextView) popview.findViewById(R.id.tv_title);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        // isCommitAccess is static on WheelView, so this choice applies to every WheelView, not
        // only these three.
        if (isStyle) {
            tvTitle.setVisibility(View.GONE);
            cancle.setTextColor(context.getResources().getColor(R.color.tv_light));
            btnSave.setText("完成");
            WheelView.isCommitAccess = true;
        } else {
            WheelView.isCommitAccess = false;
        }
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);

        // Five rows are visible per wheel. The first two shadow colors are opaque, and the third
        // has the same RGB at alpha 0xBF.
        provinceView.setVisibleItems(5);
        cityView.setVisibleItems(5);
        districtView.setVisibleItems(5);
        provinceView.setWheelBackground(R.color.location_dialog_bg);
        cityView.setWheelBackground(R.color.location_dialog_bg);
        districtView.setWheelBackground(R.color.location_dialog_bg);
        provinceView.setShadowColor(0xFFF6F6F6, 0xFFF6F6F6,
                0xBFF6F6F6);
        cityView.setShadowColor(0xFFF6F6F6, 0xFFF6F6F6, 0xBFF6F6F6);
        districtView.setShadowColor(0xFFF6F6F6, 0xFFF6F6F6,
                0xBFF6F6F6);

        // One listener serves all three wheels; onChanged tells them apart by reference.
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        districtView.addChangingListener(this);
        popwin = new PopupWindow(popview, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        popwin.showAtLocation(passView, Gravity.BOTTOM,
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        popwin.setOutsideTouchable(true);
        // Loading starts only once the popup is on screen; the window is dimmed last.
        initData();
        backgroundAlpha(0.5f);
    }

    /**
     * Returns false before the first showPop, since popwin is still null then.
     */
    public boolean isShowing() {
        if (popwin == null) {
            return false;
        }
        return popwin.isShowing();
    }

    /**
     * Closes the popup and restores full window opacity. popwin is dereferenced directly, so
     * showPop must have run first.
     */
    public void dismiss() {
        popwin.dismiss();
        backgroundAlpha(1.0f);
    }

    public void setOnSelectLocation(OnSelectLocation onSelectLocation) {
        this.onSelectLocation = onSelectLocation;
    }

    public interface OnSelectLocation {
        public void onOkBtnClick(String mCurrentProvinceid, String mCurrentCityid, String mCurrentDistrictid);
    }

    /**
     * Sets the alpha of the whole window: showPop passes 0.5 to dim it, and every close path
     * passes 1.0 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * Creates fresh helpers on each showPop, then requests level 1 with parent id "0"; everything
     * else follows from that reply.
     */
    private void initData() {
        volleyHelper = new VolleyHelper();
        mVolleyHelper3 = new VolleyHelper3();
        mVolleyHelper2 = new VolleyHelper2();
        mVolleyHelper4 = new VolleyHelper4();
        mVolleyHelper5 = new VolleyHelper5();
        mVolleyHelper3.http("1", "0", "0", context);
    }

    /**
     * Requests the cities of the province under the province wheel; VolleyHelper's reply fills the
     * city wheel and goes on to updateAreas. With no provinces it only empties list1, leaving the
     * city wheel's adapter as it was.
     */
    private void updateCitys() {
        int pCurrent = provinceView.getCurrentItem();
        if (list.size() > 0) {
            volleyHelper.http("2", list.get(pCurrent).getId(), "0", context);
            // Prints the city id as it stood before this request's reply.
            System.err.println("城市id=" + mCurrentCityid);
        } else {
            list1.clear();
        }
    }

    /**
     * Requests the districts of the city under the city wheel through VolleyHelper5, which blocks
     * saving until its reply lands.
     */
    private void updateAreas() {
        int pCurrent = cityView.getCurrentItem();
        if (list1.size() > 0) {
            mVolleyHelper5.http("3", list1.get(pCurrent).getId(), "0", context);
            System.err.println("城市区域id=" + mCurrentDistrictid);

        } else {
            // With no cities, bumping the sequence makes any district reply still in flight be
            // dropped. The district wheel is then emptied at once and saving is allowed again.
            districtRequestSeq++;
            isShow = true;
            list2.clear();
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
            areaAdapter = new AreaAdapter(context, list2);
            areaAdapter.setTextSize(TEXTSIZE);
            districtView.setViewAdapter(areaAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Save does nothing unless the static WheelView.isScrollShow flag is set and the
                // district list has loaded. A tap during a district request therefore leaves the
                // popup open.
                if (WheelView.isScrollShow && isShow) {
                    // An empty province id means no province was ever loaded. Only the placeholder
                    // text is set, nothing is stored, and the callback still runs with empty ids.
                    if ("".equals(mCurrentProvinceid)) {
                        passView.setText("请选择");
                    } else {
                        passView.setText(mCurrentProvince
                                + " "
                                + mCurrentCity
                                + " "
                                + mCurrentDistrict);
                        // Ids go as strings into the "city" preferences file, and again as ints
                        // through PreferencesUtils below.
                        SharedPreferences preferences = context
                                .getSharedPreferences("city",
                                        Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("mCurrentProvinceid",
                                mCurrentProvinceid);
                        editor.putString("mCurrentCityid", mCurrentCityid);
                        editor.putString("mCurrentDistrictid",
                                mCurrentDistrictid);
                        editor.commit();

                        // The district int falls back to 0 when empty, as for a city with no
                        // districts. The province and city ints are written only when present, so
                        // earlier values stay otherwise.
                        if (!TextUtils.isEmpty(mCurrentDistrictid)) {
                            PreferencesUtils.putInt(context,
                                    "mCurrentDistrictid",
                                    Integer.parseInt(mCurrentDistrictid));
                        } else {
                            PreferencesUtils.putInt(context,
                                    "mCurrentDistrictid", 0);
                        }
                        if (!TextUtils.isEmpty(mCurrentProvinceid)) {
                            PreferencesUtils.putInt(context,
                                    "mCurrentProvinceid",
                                    Integer.parseInt(mCurrentProvinceid));
                        }
                        if (!TextUtils.isEmpty(mCurrentCityid)) {
                            PreferencesUtils.putInt(context, "mCurrentCityid",
                                    Integer.parseInt(mCurrentCityid));
                        }

                        PreferencesUtils.putString(context,
                                "mCurrentProvince", mCurrentProvince);
                        PreferencesUtils.putString(context, "mCurrentCity",
                                mCurrentCity);
                        PreferencesUtils.putString(context,
                                "mCurrentDistrict", mCurrentDistrict);
                    }
                    // Closing, undimming and the callback run after either branch above.
                    popwin.dismiss();
                    backgroundAlpha(1.0f);
                    if (onSelectLocation != null) {
                        onSelectLocation.onOkBtnClick(mCurrentProvinceid, mCurrentCityid, mCurrentDistrictid);
                    }
                }
                break;
            // Cancel closes and undims without touching passView, preferences or the callback.
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1.0f);
                break;
            default:
                break;
        }

    }

    // 三级滑动联动控件
    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        // newValue indexes the list behind the wheel that moved. A province change reloads cities,
        // whose reply in turn reloads districts. A city change reloads only districts, and a
        // district change just records the row.
        if (wheelView == provinceView) {
            mCurrentProvince = list.get(newValue).getName();
            mCurrentProvinceid = list.get(newValue).getId();
            updateCitys();
        }
        if (wheelView == cityView) {
            mCurrentCity = list1.get(newValue).getName();
            mCurrentCityid = list1.get(newValue).getId();
            updateAreas();
        }
        if (wheelView == districtView) {
            mCurrentDistrict = list2.get(newValue).getName();
            mCurrentDistrictid = list2.get(newValue).getId();
        }
    }

    // 获取网络请求市
    class VolleyHelper4 {

        /**
         * Second link of the startup chain, called with level 2 and parent id "1". It stores the
         * reply list under its level. Then, if list1 holds cities, it asks VolleyHelper2 for level
         * 3 with upid "0" and area "1".
         */
        public void http(final String level, String upid, String area,
                         final Context context) {

            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setArea(area);
            param.setUpid(upid);
            param.setIs_new("1");

            // Same POST as every helper here: a bearer token from the stored "app_id" preference,
            // with the param's toString sent as the single "data" field.
            OkHttpUtils.post()
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                    .addParams("data", param.toString())
                    .url(Urls.WEB_SERVER_PATH + "v3/3011/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Errors are only logged, so the chain stops at this link and the
                            // wheels stay as they were.
                            LogUtils.e("3011", "" + e);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("sslist2", response);
                            LocationCitySuccessEntity success = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                            if (level.equals("1")) {
                                list = success.getData().getList();
                            } else if (level.equals("2")) {
                                list1 = success.getData().getList();
                            } else if (level.equals("3")) {
                                list2 = success.getData().getList();
                            }
                            if (list1.size() > 0) {
                                mVolleyHelper2.http("3", "0", "1", LocationChoose.this.context);
                            }

                        }
                    });

        }
    }

    // 获取网络请求省
    class VolleyHelper3 {

        /**
         * First link of the chain: a non-empty reply makes its first province the current one,
         * then asks for level 2 with the fixed parent id "1".
         */
        public void http(final String level, String upid, String area,
                         final Context context) {

            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setArea(area);
            param.setUpid(upid);
            param.setIs_new("1");

            OkHttpUtils.post()
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                    .addParams("data", param.toString())
                    .url(Urls.WEB_SERVER_PATH + "v3/3011/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            LogUtils.e("3011", "" + e);
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.i("sslist1", response);

                            // An empty body ends the chain with a toast, and the province fields
                            // stay empty.
                            if (!TextUtils.isEmpty(response)) {
                                LocationCitySuccessEntity success = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                                list = success.getData().getList();
                                if (list.size() > 0) {
                                    mCurrentProvince = list.get(0).getName();
                                    mCurrentProvinceid = list.get(0).getId();
                                    mVolleyHelper4.http("2", "1", "0", LocationChoose.this.context);
                                }

                            } else {
                                ToastMessage.showCustomDialog(LocationChoose.this.context, "网络不流畅稍后重试");
                            }

                        }
                    });

        }
    }

    // 获取网络请求区
    class VolleyHelper2 {

        /**
         * Third link: stores the level-3 reply, then gives the province wheel its first adapter.
         * It reads the current province, city and district from the row under each wheel and
         * reloads the lower levels.
         */
        public void http(final String level, String upid, String area,
                         final Context context) {

            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setArea(area);
            param.setUpid(upid);
            param.setIs_new("1");

            OkHttpUtils.post()
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                    .addParams("data", param.toString())
                    .url(Urls.WEB_SERVER_PATH + "v3/3011/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            LogUtils.e("3011", "" + e);
                        }

                        @Override
                        public void onResponse(String response) {

                            Log.i("sslist3", response);
                            LocationCitySuccessEntity  success = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                            if (level.equals("1")) {
                                list = success.getData().getList();
                            } else if (level.equals("2")) {
                                list1 = success.getData().getList();
                            } else if (level.equals("3")) {
                                list2 = success.getData().getList();
                            }

                            // Provinces first reach the screen here, not in VolleyHelper3.
                            provinceAdapter = new ProvinceAdapter(LocationChoose.this.context,
                                    list);
                            provinceAdapter.setTextSize(TEXTSIZE);
                            provinceView.setViewAdapter(provinceAdapter);
                            mCurrentProvince = list.get(
                                    provinceView.getCurrentItem()).getName();
                            mCurrentProvinceid = list.get(
                                    provinceView.getCurrentItem()).getId();
                            mCurrentCity = list1.get(cityView.getCurrentItem())
                                    .getName();
                            mCurrentCityid = list1.get(cityView.getCurrentItem())
                                    .getId();
                            // A named district row leads to both updateCitys and updateAreas. Each
                            // of these, and the updateAreas that follows updateCitys' reply, takes
                            // a new districtRequestSeq, so only the reply to the latest request is
                            // applied.
                            if (list2.get(districtView.getCurrentItem()).getName() != null) {
                                mCurrentDistrict = list2.get(
                                        districtView.getCurrentItem()).getName();
                                mCurrentDistrictid = list2.get(
                                        districtView.getCurrentItem()).getId();
                                updateCitys();
                                updateAreas();
                            } else {
                                updateCitys();
                            }

                        }
                    });

        }
    }

    // 获取网络请求区
    class VolleyHelper5 {

        /**
         * Loads the districts of one city and blocks saving from this request until its reply.
         * Each request takes a new sequence number. For example, choosing city A sends request 1;
         * choosing city B before A answers sends request 2, and A's reply then sees 1 != 2 and is
         * dropped.
         */
        public void http(final String level, String upid, String area,
                         final Context context) {

            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setArea(area);
            param.setUpid(upid);
            param.setIs_new("1");
            isShow = false;
            final int seq = ++districtRequestSeq;
            OkHttpUtils.post()
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                    .addParams("data", param.toString())
                    .url(Urls.WEB_SERVER_PATH + "v3/3011/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // An error is only logged and isShow stays false, so save does nothing
                            // until another district request succeeds or updateAreas finds no
                            // cities.
                            LogUtils.e("3011", "" + e);
                        }

                        @Override
                        public void onResponse(String response) {
                            // A reply to a superseded request: it leaves the lists untouched, and
                            // isShow stays false until the newest reply lands.
                            if (seq != districtRequestSeq) {
                                return;
                            }
                            LocationCitySuccessEntity  success = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                            if (level.equals("1")) {
                                list = success.getData().getList();
                                Log.i("ss1", list.size() + "");
                            } else if (level.equals("2")) {
                                list1 = success.getData().getList();
                                Log.i("ss2", list1.size() + "");
                            } else if (level.equals("3")) {
                                list2 = success.getData().getList();
                                Log.i("ss3", list2.size() + "");
                            }
                            // The district wheel is rebuilt and set to row 0 so that it matches
                            // the district recorded as current; an empty list clears that
                            // district.
                            isShow = true;
                            areaAdapter = new AreaAdapter(LocationChoose.this.context, list2);
                            areaAdapter.setTextSize(TEXTSIZE);
                            districtView.setViewAdapter(areaAdapter);
                            if (list2.size() > 0) {
                                mCurrentDistrict = list2.get(0).getName();
                                mCurrentDistrictid = list2.get(0).getId();
                                districtView.setCurrentItem(0);
                            } else {
                                mCurrentDistrict = "";
                                mCurrentDistrictid = "";
                            }

                        }
                    });

        }
    }

    // 获取网络请求
    class VolleyHelper {

        /**
         * Loads the cities of one province. The reply gets a new city adapter, the wheel resets to
         * row 0 and that row's name and id become current, then districts follow.
         */
        public void http(final String level, String upid, String area,
                         final Context context) {
            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setArea(area);
            param.setUpid(upid);
            param.setIs_new("1");
            OkHttpUtils.post()
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                    .addParams("data", param.toString())
                    .url(Urls.WEB_SERVER_PATH + "v3/3011/android")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            LogUtils.e("3011", "" + e);
                        }

                        @Override
                        public void onResponse(String response) {

                            LocationCitySuccessEntity success = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                            if (level.equals("1")) {
                                list = success.getData().getList();
                                Log.i("ss1", list.size() + "");
                            } else if (level.equals("2")) {
                                list1 = success.getData().getList();
                                Log.i("ss2", list1.size() + "");
                            } else if (level.equals("3")) {
                                list2 = success.getData().getList();
                                Log.i("ss3", list2.size() + "");
                            }
                            citysAdapter = new CitysAdapter(LocationChoose.this.context, list1);
                            citysAdapter.setTextSize(TEXTSIZE);
                            cityView.setViewAdapter(citysAdapter);

                            if (list1.size() > 0) {
                                // Row 0 is selected so that the wheel agrees with the city fields
                                // set next.
                                cityView.setCurrentItem(0);
                                mCurrentCity = list1.get(0).getName();
                                mCurrentCityid = list1.get(0).getId();
                            } else {
                                // With no cities, updateAreas empties the district wheel and sends
                                // nothing, so saving is allowed again.
                                mCurrentCity = "";
                                mCurrentCityid = "";
                            }
                            // Runs after the city wheel is reset, because updateAreas indexes
                            // list1 by the city wheel's current item.
                            updateAreas();

                        }
                    });

        }
    }
}
