/*
 * Pops up a full-screen wheel of business circles for one district, fetched from the server, and
 * hands the chosen circle back through the abstract selectCircle. showPop inflates the view, wires
 * the buttons, starts the asynchronous request, sets up the wheel, and shows the popup with the
 * host window dimmed to half alpha. When the response arrives, provincedata fills the wheel and
 * preselects its first entry. onChanged then tracks the wheel in mCurrentProvince and
 * mCurrentProvinceid, which onClick reads on save. showPop must run first, since the click handler
 * and provincedata use the views it creates.
 */
package com.dorsarex.sevendoor.onedoor.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.dorsarex.sevendoor.onedoor.adapter.BusCircleAdapter;
import com.dorsarex.sevendoor.onedoor.entity.AddBusCircleEntity;
import com.dorsarex.sevendoor.onedoor.entity.AddBusCircleParams;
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

/**
 * 商圈选择PopWindow
 */
public abstract class BusCircleChoose implements View.OnClickListener, OnWheelChangedListener {
    private PopupWindow popwin; //商圈的popwindow
    private View popview;   //父布局
    private WheelView provinceView; //商圈滚轮view
    private BusCircleAdapter provinceAdapter;  //商圈适配器
    private Context context;
    private TextView btnSave;  //保存按钮
    private TextView cancle;   //取消
    private String mCurrentProvince = "";  //当前选择商圈名称
    /**
     * Stays empty until data has loaded; onClick uses this to tell that nothing can be selected
     * yet.
     */
    private String mCurrentProvinceid = "";//当前选择商圈id
    private int mProvinceID;
    private AddBusCircleEntity mCityDataEntity;
    private OnSureClickListener mListener;
    private final int TEXTSIZE = 14;  //滚轮显示的选项字体设置
    private TextView tvArea;
    private Window window;
    private String disId;

    /**
     * addressedt is both the popup's anchor and the field that shows the result. s is the district
     * id sent to the server and must be numeric text.
     */
    public BusCircleChoose(Context context, TextView addressedt, Window window, String s) {
        this.context = context;
        this.tvArea = addressedt;
        this.window = window;
        disId = s;
    }


    /**
     * 接口回调拿取数值
     */
    public interface OnSureClickListener {
        void onSureClick(SaveAreaIdEntity o);
    }

    /**
     * 实例化控件popwindow控件
     */
    public void showPop() {
        LayoutInflater inflater = LayoutInflater.from(context);
        popview = inflater.inflate(R.layout.buscircle_popup, null);
        provinceView = (WheelView) popview.findViewById(R.id.provinceView);
        btnSave = (TextView) popview.findViewById(R.id.btn_save);
        cancle = (TextView) popview.findViewById(R.id.time_popop_cancle);

        btnSave.setOnClickListener(this);
        cancle.setOnClickListener(this);

        //网络获取数据
        getCity();
        // Seven rows are visible at once; the adapter itself is attached later, in provincedata.
        provinceView.setVisibleItems(7);//设置滚轮你要显示的项
        provinceView.addChangingListener(this);
        popwin = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popwin.showAtLocation(tvArea, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwin.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alters the host window passed to the constructor, not the popup; showPop uses 0.5 and
        // both onClick branches restore 1.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * 设置监听
     */
    public void setOnSureClickListener(OnSureClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // An empty id means the list never loaded or came back empty. The text is then
                // reset to 请选择 and the list is never indexed.
                if ("".equals(mCurrentProvinceid)) {
                    tvArea.setText("请选择");
                } else {
                    tvArea.setText(mCurrentProvince);
                    // Reads the id again from the wheel's current item, so selectCircle gets the
                    // id of the row shown at save time.
                    mCurrentProvinceid = list.get(provinceView.getCurrentItem()).getId() + "";
                    selectCircle(mCurrentProvinceid);
                }
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.time_popop_cancle:
                popwin.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * 滚轮重新选择
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceView) {
            // newValue indexes list, which is filled before the wheel has an adapter, so it is in
            // range whenever the wheel can be scrolled.
            mCurrentProvince = list.get(newValue).getName();
            mCurrentProvinceid = list.get(newValue).getId() + "";
            mProvinceID = newValue;
        }
    }

    /**
     * Starts empty and is replaced by the server data; indexes into it follow the wheel's
     * positions.
     */
    List<AddBusCircleEntity.DataBean> list = new ArrayList<>();

    /**
     * 商圈滚轮数据赋值
     */
    private void provincedata(final Context mcontext) {
        // Guards against a failed parse: a toast is shown and the wheel stays without an adapter.
        if (mCityDataEntity == null) {
            ToastMessage.showToast(mcontext, "网络错误请重试");
            return;
        }

        list = mCityDataEntity.getData();//获取到网络数据
        // With an empty result nothing is set, so the selection stays empty and saving leaves 请选择.
        if (list.size() > 0) {
            mCurrentProvinceid = list.get(0).getId() + "";
            mProvinceID = 0;
            provinceAdapter = new BusCircleAdapter(mcontext, list);
            provinceAdapter.setTextSize(TEXTSIZE);
            provinceView.setViewAdapter(provinceAdapter);
            mCurrentProvince = list.get(0).getName();
            mCurrentProvinceid = list.get(0).getId() + "";
        }

    }

    /**
     * 网络获取商圈数据
     */
    private void getCity() {
        AddBusCircleParams mParams = new AddBusCircleParams();
        // Integer.valueOf throws NumberFormatException when the district id is null or not numeric
        // text, before any request is sent.
        mParams.setId(Integer.valueOf(disId));
        // Posts app_version and the params' string form as data to the 5018 endpoint, with a
        // Bearer token read from the app_id preference.
        OkHttpUtils.post().addParams("app_version", String.valueOf(VersionUtils.getVersionCode()))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_id"))
                .addParams("data", mParams.toString())
                .url(Urls.WEB_SERVER_PATH + "v3/5018/android").build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(context, "网络错误请重试");
            }

            @Override
            public void onResponse(String response) {
                Log.i("v3/5018/android", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a status of 100000 leads to Gson parsing and filling the wheel. Any
                    // other status shows the server's msg, and a body that is not JSON or lacks
                    // these keys ends in the catch.
                    if (object.getString("status").equals("100000")) {
                        mCityDataEntity = new Gson().fromJson(response, AddBusCircleEntity.class);
                        provincedata(context);

                    } else {

                        ToastMessage.showToast(context, object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMessage.showToast(context, "网络错误请重试");
                }

            }
        });
    }

    /**
     * 选择商圈后回调其ID
     */
    public abstract void selectCircle(String id);

}
