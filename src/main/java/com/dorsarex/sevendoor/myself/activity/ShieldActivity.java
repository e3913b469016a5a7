/*
 * Lists the users the current user has blocked and lets each entry be unblocked. initData wires
 * the back button and fetches the list through NetWork.json with the inherited mParams. It parses
 * the reply into ShieldEntity rows and hands them, along with mHandler, to a new
 * ShieldListAdapter. A message sent to mHandler passes its what value to changeBlacked as the
 * entry's obj_id. changeBlacked posts the unblock request, and on a "100000" status calls initData
 * again, so the list reloads from the server rather than being edited in place.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.myself.adapter.ShieldListAdapter;
import com.dorsarex.sevendoor.myself.bean.ShieldEntity;
import com.dorsarex.sevendoor.myself.bean.ShieldListParam;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShieldActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView lvList;
    ShieldListAdapter shieldListAdapter;

    /**
     * Replaced wholesale on every load, never appended to. It may be null after parsing, which the
     * null check below handles.
     */
    List<ShieldEntity> dataBeanList = new ArrayList<>();
    @BindView(R.id.my_find_houses_nodata)
    LinearLayout myFindHousesNodata;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_zong)
    RelativeLayout rlZong;
    @BindView(R.id.not_data_iv)
    ImageView notDataIv;
    @BindView(R.id.wheadine_title)
    RelativeLayout wheadineTitle;

    /**
     * Built on the main thread during field initialisation, so handleMessage, and with it
     * changeBlacked, runs on that thread. The id travels in msg.what, so it must fit in an int.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeBlacked(msg.what);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        // initData also sets the back-button listener; calling it again on reload just replaces
        // that listener with an equal one.
        initData();
        tvTitle.setText("屏蔽列表");
        whiteTitle();
    }

    private void whiteTitle() {
        // Only the decorate and finance identities get a white bar, dark status-bar text, a dark
        // back icon and a black title; every other identity keeps the layout's own colours.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            wheadineTitle.setBackgroundResource(R.color.white);
            ivBack.setImageResource(R.mipmap.icon_back_finsh);
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }

    private void initData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NetWork.json("v3/4063/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String obj) {
                        // The raw reply string is parsed directly as a JSON array of ShieldEntity.
                        dataBeanList = FastJsonUtils.jsonToList(obj, ShieldEntity.class);
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            myFindHousesNodata.setVisibility(View.GONE);
                            // Each load builds a fresh adapter over the new list instead of
                            // updating the old one.
                            shieldListAdapter = new ShieldListAdapter(ShieldActivity.this, dataBeanList, mHandler);
                            lvList.setAdapter(shieldListAdapter);

                        } else {
                            myFindHousesNodata.setVisibility(View.VISIBLE);
                            // The last one unblocked: the old rows go with it.
                            lvList.setAdapter(null);
                        }
                    }
                });

    }

    /**
     * The id comes from mHandler's msg.what and becomes obj_id in the request body.
     */
    private void changeBlacked(int id) {
        ShieldListParam shieldListParam = new ShieldListParam();
        shieldListParam.setObj_id(id);
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/4064/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(ShieldActivity.this, "app_id"))
                .addParams("data", shieldListParam.toString())
                .build()
                .execute(new StringCallback() {
                    // Failures show a message; the list is not refreshed.
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.show("取消失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The success toast and the reload follow only a JSON body with
                            // status "100000"; any other answer says the unblock failed.
                            if (new JSONObject(response).getString("status").equals("100000")) {
                                ToastUtils.show("取消成功");
                                // Reloading through initData refetches the whole list, so the
                                // unblocked entry disappears. If it was the last one, the empty
                                // view shows.
                                initData();
                            } else {
                                ToastUtils.show("取消失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON, or that lacks "status", lands here and
                            // reads as a failed unblock.
                            ToastUtils.show("取消失败");
                        }
                    }
                });
    }
}
