/*
 * Shows a full-screen popup with three linked wheels for picking a province, city and district,
 * and saves the chosen ids. The area data is JSON parsed by Gson into a CityDataEntity. It is read
 * from preferences under "city_data_buxian", or fetched from the server and cached there when
 * missing. Moving a wheel updates the current name and id fields and refills the wheels below it.
 * Save writes the ids to preferences, shows the names in the given TextView, notifies the listener
 * and restores the window alpha. showPop must run first, since it creates the views that every
 * later method uses.
 */
package com.dorsarex.sevendoor.onedoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.onedoor.OnWheelChangedListener;
import com.dorsarex.sevendoor.onedoor.WheelView;
import com.dorsarex.sevendoor.onedoor.adapter.AreaAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.CitysAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ProvinceAdapter;
import com.dorsarex.sevendoor.onedoor.entity.CityDataEntity;
import com.dorsarex.sevendoor.onedoor.entity.SaveAreaIdEntity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.VersionUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBuXianChoose implements View.OnClickListener, OnWheelChangedListener {
    private Context context;
    private View popview;
    private PopupWindow popwin;
    private WheelView provinceView;
    private WheelView cityView;
    private WheelView districtView;
    private TextView tvArea;
    private Window window;
    private ProvinceAdapter provinceAdapter;
    private CitysAdapter citysAdapter;
    private AreaAdapter areaAdapter;
    private TextView btnSave;
    private TextView cancle;

    /**
     * Keeps the TextView that both anchors the popup and receives the chosen names, and the Window
     * whose alpha is dimmed while the popup is open.
     */
    public LocationBuXianChoose(Context context, TextView tvArea, Window window) {
        super();
        this.context = context;
        this.tvArea = tvArea;
        this.window = window;
        this.appCode = String.valueOf(VersionUtils.getVersionCode());
        this.token = PreferencesUtils.getString(context, "app_id");
    }

    /**
     * Provinces of the loaded data. provincedata replaces this with the entity's own list.
     */
    List<CityDataEntity.DataBean> list = new ArrayList<>();

    /**
     * Cities of the selected province. It is cleared and refilled in place rather than replaced.
     */
    List<CityDataEntity.DataBean.CityBean> list1 = new ArrayList<>();

    /**
     * Districts of the selected city, refilled in place like list1.
     */
    List<CityDataEntity.DataBean.CityBean.AreaBean> list2 = new ArrayList<>();
    /**
     * Index of the selected province within list, not its server id.
     */
    private int mProvinceID;
    private int mcityID;
    private int mDistrictID;
    private String mCurrentProvince = "";// 当前省的名称
    private String mCurrentCity = "";// 当前市的名称
    private String mCurrentDistrict = ""; // 当前区的名称
    private String mCurrentProvinceid = "";// 当前省的id
    private String mCurrentCityid = "";// 当前市的id
    private String mCurrentDistrictid = "";// 当前区的id
    private String data;

    private final int TEXTSIZE = 14;

    /**
     * Inflates the layout, wires the buttons and wheels, and shows the popup. Only then does it
     * load the data into the wheels and dim the window to half alpha.
     */
    public void showPop() {
        popview = LayoutInflater.from(context).inflate(
                R.layout.area_popup, null);

        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        cityView = (WheelView) popview.findViewById(R.id.cityView);
        districtView = (WheelView) popview.findViewById(R.id.districtView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);
        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);


        provinceView.setVisibleItems(7);
        cityView.setVisibleItems(7);
        districtView.setVisibleItems(7);
        provinceView.addChangingListener(this);
        cityView.addChangingListener(this);
        districtView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popwin.showAtLocation(tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);

        // Has to come after the wheels are looked up, because provincedata and the methods it
        // calls set adapters on them.
        initData();
        backgroundAlpha(0.5f);
    }

    private boolean flage = false ;

    private OnSureClickListener mListener;

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.mListener = listener;

    }

    /**
     * Takes a value from 0.0 to 1.0 for the whole host window. It is 0.5 while the popup is open,
     * and 1 after save, cancel or a failed data request.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * Cached JSON wins. Once the key holds data, this class parses it and never requests it again.
     */
    private void initData() {
        data = PreferencesUtils.getString(context, "city_data_buxian");
        if (!TextUtils.isEmpty(data)) {
            flage = true;
            mCityDataEntity = new Gson().fromJson(data, CityDataEntity.class);
            provincedata(context);
        }else {
            getCity();
        }
    }

    /**
     * Updates the city wheel
     */
    private void updateCitys() {
        // Rebuilds the city wheel for the province now shown. With no provinces loaded, it only
        // empties the city and district lists.
        int pCurrent = provinceView.getCurrentItem();
        if (list.size() > 0) {
            citydata(pCurrent, context);
        }else {
            list1 .clear() ;
            list2.clear() ;
        }
    }

    /**
     * Updates the area wheel
     */
    private void updateAreas() {
        // Rebuilds the district wheel for the city now shown. With no cities, it only empties the
        // district list.
        int pCurrent = cityView.getCurrentItem();
        if (list1.size() > 0) {
            districtdata(pCurrent, context);
        }else {

            list2.clear() ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // The province id is "" only when no data was loaded, because provincedata always
                // selects the first province. In that case the prompt text is shown, but the empty
                // ids are still saved and sent to the listener.
                if ("".equals(mCurrentProvinceid)) {
                    tvArea.setText("请选择");
                } else {
                    // A province with no cities leaves the city and district names empty, so the
                    // text ends in trailing spaces.
                    tvArea.setText(mCurrentProvince + " "
                            + mCurrentCity + " "
                            + mCurrentDistrict);

                    // The ids are taken again from the wheels' current items, not from the cached
                    // fields. A city id is only read when the province has cities, and a district
                    // id only when the city has districts; otherwise it stays "".
                    mCurrentProvinceid = list.get(provinceView.getCurrentItem()).getId() + "";
                    mCurrentCityid = list1.isEmpty() ? "" : list1.get(cityView.getCurrentItem()).getId() + "";
                    mCurrentDistrictid = list2.isEmpty() ? "" : list2.get(districtView.getCurrentItem()).getId() + "";
                }
                // The ids are persisted before the listener runs, so the listener can read them
                // back with readSaveAreaIdEntity.
                SaveAreaIdEntity entity =new SaveAreaIdEntity() ;
                entity.proId = mCurrentProvinceid ;
                entity.cityId = mCurrentCityid ;
                entity.disId = mCurrentDistrictid ;
                saveAreaId(context ,entity) ;

                if (mListener != null) {
                    mListener.onSureClick(entity);
                }
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            }
            case R.id.time_popop_cancle: {
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            }
        }

    }

    /**
     * Stores the three ids under fixed keys and sets "confirm" to true. It returns the same entity
     * it was given.
     */
    public static SaveAreaIdEntity saveAreaId(Context context ,SaveAreaIdEntity entity) {
        PreferencesUtils.putString(context,"proId",entity.proId);
        PreferencesUtils.putString(context,"cityId",entity.cityId);
        PreferencesUtils.putString(context,"disId",entity.disId);
        PreferencesUtils.putBoolean(context,"confirm",true);
        return entity ;
    }


    /**
     * Keys that were never saved come back as "". The "confirm" flag is not read here.
     */
    public static SaveAreaIdEntity readSaveAreaIdEntity(Context context) {
        String proId =  PreferencesUtils.getString(context,"proId", "");
        String cityId =  PreferencesUtils.getString(context,"cityId", "");
        String disId =  PreferencesUtils.getString(context,"disId", "");
        SaveAreaIdEntity entity = new SaveAreaIdEntity() ;
        entity.proId = proId ;
        entity.cityId = cityId ;
        entity.disId = disId ;
        return entity ;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        flag = 1 ;
        if (wheel == provinceView) {
            mCurrentProvince = list.get(newValue).getName();
            mCurrentProvinceid = list.get(newValue).getId()+"";
            mProvinceID = newValue;
            updateCitys();
        }
        if (wheel == cityView) {
            mCurrentCity = list1.get(newValue).getName();
            mCurrentCityid = list1.get(newValue).getId()+"";
            updateAreas();
        }
        if (wheel == districtView) {
            mCurrentDistrict = list2.get(newValue).getName();
            mCurrentDistrictid = list2.get(newValue).getId()+"";
        }
    }

    /**
     * A null entity only shows a toast. An empty province list leaves the wheels untouched.
     */
    private void provincedata(Context context) {
        if (null == mCityDataEntity) {
            ToastMessage.showToast(context, "网络错误请重试");
        } else {
            list = mCityDataEntity.getData();

            if (list.size() > 0) {
                // Selects the first province by default, so the city and district wheels start
                // from list.get(0).
                mCurrentProvinceid = list.get(0).getId() + "";
                mProvinceID = 0;
                provinceAdapter = new ProvinceAdapter(context, list);
                provinceAdapter.setTextSize(TEXTSIZE);

                provinceView.setViewAdapter(provinceAdapter);
                mCurrentProvince = list.get(0).getName();
                mCurrentProvinceid = list.get(0).getId() + "";
                citydata(mProvinceID, context);
            }
        }
    }

    private void citydata(int bnID, Context context) {
        // Districts belong to the old city, so both lists are cleared together before the new
        // cities are added.
        if (list1.size() > 0) {
            list1.clear();
            list2.clear();
        }

        // bnID must be a valid index into list.
        list1.addAll(list.get(bnID).getCity());
        citysAdapter = new CitysAdapter(context, list1);
        citysAdapter.setTextSize(TEXTSIZE);
        cityView.setViewAdapter(citysAdapter);
        cityView.setCurrentItem(0);
        // With no cities, all city and district fields are reset to "". Otherwise the first city
        // and its first district become current.
        if (list1.size() > 0) {
            districtdata(0, context);
            mCurrentCity = list1.get(0).getName();
            mCurrentCityid = list1.get(0).getId() + "";
        } else {
            mCurrentCity = "";
            mCurrentCityid = "";
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
        }
    }

    /**
     * Same pattern one level down. bnID must be a valid index into list1, and the first district
     * becomes current.
     */
    private void districtdata(int bnID, Context context) {
        if (list2.size() > 0) {
            list2.clear();
        }
        list2.addAll(list1.get(bnID).getArea());
        areaAdapter = new AreaAdapter(context, list2);
        areaAdapter.setTextSize(TEXTSIZE);
        districtView.setViewAdapter(areaAdapter);
        districtView.setCurrentItem(0);
        if (list2.size() > 0) {
            mCurrentDistrict = list2.get(0).getName();
            mCurrentDistrictid = list2.get(0).getId() + "";
        } else {
            mCurrentDistrict = "";
            mCurrentDistrictid = "";
        }

    }

    /**
     * Parsed area data, set from the cache or the server response just before provincedata runs.
     */
    private CityDataEntity mCityDataEntity;
    String appCode = "";
    String token = "";
    private int flag = 0;

    /**
     * 请求城市数据，成功后缓存并刷新省市区列表
     */
    private void getCity() {

        // Posts the app version with a bearer token built from the stored "app_id". On status
        // "100000" it stores the raw body under "city_data"; any other status shows the server's
        // msg.
        OkHttpUtils//
                .post()//
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))//
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))//
                .url(Urls.WEB_SERVER_PATH + "1146/android" )//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Status is compared as the string "100000". A body without "status"
                            // throws JSONException, which is only printed.
                            if (jsonObject.getString("status").equals("100000")) {
                                Log.i("da", Environment.getExternalStorageDirectory().getAbsolutePath());
                                PreferencesUtils.putString(context, "city_data", body);
                            } else {
                                ToastMessage.showToast(context, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Fetches the data that fills the wheels. On success it caches the body under the key
        // initData reads, then parses it and fills the wheels. A network error toasts, closes the
        // popup and restores the alpha.
        OkHttpUtils//
                .post()//
                .addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))//
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))//
                .url(Urls.WEB_SERVER_PATH + "1151/android" )//
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast(context, "网络错误请重试");
                        popwin.dismiss();
                        backgroundAlpha(1f);
                    }

                    @Override
                    public void onResponse(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getString("status").equals("100000")) {
                                PreferencesUtils.putString(context, "city_data_buxian", body);
                                flage = true;
                                mCityDataEntity = new Gson().fromJson(body, CityDataEntity.class);
                                provincedata(context);
                            } else {
                                ToastMessage.showToast(context, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Called on save with the ids just persisted, before the popup is dismissed.
     */
    public interface OnSureClickListener {

        void onSureClick(SaveAreaIdEntity entity);
    }

}
