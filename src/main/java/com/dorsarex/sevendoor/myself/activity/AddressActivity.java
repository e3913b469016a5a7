/*
 * Shows the user's mailing address from a PassAddressBundle passed in the intent, or an
 * empty-state panel when there is no detailed address, and opens UpdateDddressActivity to edit or
 * add one. onCreate binds views, registers on EventBus and reads the bundle. onStart then chooses
 * between the content, empty-state and network-error views each time the screen becomes visible.
 * Edits come back as a PassAddressBundle event that replaces the bundle and refreshes the text.
 * The network-error retry posts to the server, caches the returned broker profile in preferences
 * and a local database, rebuilds the bundle from it and calls onStart to redraw.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.entity.UserInfo2;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.myself.bean.PassAddressBundle;
import com.dorsarex.sevendoor.publish.activity.base.NetworkUtil;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddressActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.center_tag)
    View mCenterTag;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_detailed_address)
    TextView mTvDetailedAddress;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_empty_show)
    ImageView mIvEmptyShow;
    @BindView(R.id.rl_new_address)
    RelativeLayout mRlNewAddress;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.activity_address)
    LinearLayout mActivityAddress;
    /**
     * Reused for each launch of the edit screen.
     */
    private Intent mIntent;
    /**
     * The source for every field shown; null if the intent had no such extra. It is replaced by
     * EventBus events and by http().
     */
    private PassAddressBundle mPassAddressBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);


        addView(R.layout.activity_address, "邮寄地址");
        // Binding must follow addView, because ButterKnife looks up the views inside the layout
        // just added.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        mPassAddressBundle = this.getIntent().getParcelableExtra("passAddressBundle");
        setListener();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    private void emptyView() {
        mCenterTag.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.VISIBLE);
    }


    /**
     * The choice is made here rather than in onCreate so it is re-evaluated whenever the screen
     * returns, for example after UpdateDddressActivity closes. http() also calls this directly
     * after a fetch.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Being offline takes priority: the error view is shown even when a valid bundle is
        // already held.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (isHaveAddress()) {
                setViewContent();
            } else {
                emptyView();
            }
        } else {
            showNetworkError();
        }


    }

    /**
     * The retry handler calls http(), whose onError calls this again, so every failed retry
     * reinstalls the same retry handler.
     */
    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                http();
            }
        });
    }

    /* 判断是否输入邮寄地址 */
    private boolean isHaveAddress() {
        // A null bundle, a null detailed address and an empty detailed address all count as no
        // address. A name and phone alone are not enough to show the content view.
        if (mPassAddressBundle == null
                || mPassAddressBundle.getBroker_detail_address() == null
                || mPassAddressBundle.getBroker_detail_address().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires a non-null bundle; it is reached only after isHaveAddress returned true.
     */
    private void setViewContent() {
        mTvName.setText(mPassAddressBundle.getName());
        mTvPhone.setText(mPassAddressBundle.getPhone());
        mTvAddress.setText(mPassAddressBundle.getAddress());
        mTvDetailedAddress.setText(mPassAddressBundle.getBroker_detail_address());

        mCenterTag.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.VISIBLE);
        mRlEmpty.setVisibility(View.GONE);
    }

    private void setListener() {
        mTvEdit.setOnClickListener(this);
        mRlNewAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setListener attaches this listener only to the edit text and the new-address row, so the
        // back case fires only if this activity is also the back button's listener.
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_edit:
                mIntent = new Intent(AddressActivity.this, UpdateDddressActivity.class);
                mIntent.putExtra("passAddressBundle",mPassAddressBundle);
                startActivity(mIntent);
                break;
            // Opens the same screen as the edit case. From the empty state the bundle passed may
            // be null.
            case R.id.rl_new_address:
                mIntent = new Intent(AddressActivity.this, UpdateDddressActivity.class);
                mIntent.putExtra("passAddressBundle",mPassAddressBundle);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Runs on the main thread so it can touch views. It updates only the text, not visibility. An
     * empty-state screen therefore switches to the content view on the next onStart, when
     * isHaveAddress sees the new bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResultInfo(PassAddressBundle info) {
        this.mPassAddressBundle = info;
        mTvName.setText(info.getName());
        mTvPhone.setText(info.getPhone());
        mTvAddress.setText(info.getAddress());
        mTvDetailedAddress.setText(info.getBroker_detail_address());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the broker profile with an empty data parameter. It is used only as the retry action
     * of the network-error view.
     */
    private void http() {
        getData("v3/1020/android", "", new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only an unknown-host error produces a toast, but every error puts the retry view
                // back.
                if (e instanceof UnknownHostException) {
                    ToastMessage.showToast(getContext(), "网络异常");
                }
                showNetworkError();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // restore() runs for every response that parses as JSON, whatever its status.
                    // A non-JSON body throws before this line, lands in the outer catch, and
                    // leaves the error view in place.
                    restore();
                    // "100000" means success, "600001" forces a logout, and any other status shows
                    // the server's msg text.
                    if (object.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        BrokerEntity mBrokerEntity = gson.fromJson(response, BrokerEntity.class);
                        // Profile fields are cached under fixed preference keys, overwriting
                        // earlier values.
                        PreferencesUtils.putString(getContext(), "status", mBrokerEntity.getData().getStatus());
                        PreferencesUtils.putString(getContext(), "bind_status", mBrokerEntity.getData().getBind_status());//保存绑定状态
                        PreferencesUtils.putString(getContext(), "is_counselor", mBrokerEntity.getData().getIs_counselor());//保存是否是置业顾问
                        PreferencesUtils.putString(getContext(), "name", mBrokerEntity.getData().getName());
                        PreferencesUtils.putString(getContext(), "identity_card", mBrokerEntity.getData().getIdentity_card());
                        PreferencesUtils.putString(getContext(), "phone", mBrokerEntity.getData().getPhone());
                        PreferencesUtils.putString(getContext(), "stage_name", mBrokerEntity.getData().getStage_name());//保存圈内昵称
                        //保存当前用户信息
                        UserInfo2 userInfo = new UserInfo2();
                        // A database failure is only logged; the address handling below still
                        // runs.
                        DbUtils db = DbUtils.create(getContext());
                        try {
                            userInfo.setNick(mBrokerEntity.getData().getStage_name());
                            userInfo.setPhone(mBrokerEntity.getData().getPhone());
                            userInfo.setPortrait(mBrokerEntity.getData().getFavicon());
                            userInfo.setLevel(mBrokerEntity.getData().getLevel() + "");
                            userInfo.setFlag("1");
                            db.saveOrUpdate(userInfo);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }

                        //判断是否输入地址
                        mPassAddressBundle = new PassAddressBundle();
                        // A non-empty detailed address yields a complete bundle with the address
                        // text and province, city and area ids; otherwise only the name and phone
                        // are set. A null detailed address throws here and lands in the outer
                        // catch, so onStart is not rerun.
                        if (!mBrokerEntity.getData().getBroker_detail_address().equals("")) {
                            //完整信息
                            mPassAddressBundle.setComplete(true);
                            mPassAddressBundle.setName(mBrokerEntity.getData().getBroker_name());
                            mPassAddressBundle.setPhone(mBrokerEntity.getData().getPhone());
                            mPassAddressBundle.setAddress(mBrokerEntity.getData().getPost_address());
                            mPassAddressBundle.setBroker_detail_address(mBrokerEntity.getData().getBroker_detail_address());
                            mPassAddressBundle.setPro_id(mBrokerEntity.getData().getPost_pro_id());
                            mPassAddressBundle.setCity_id(mBrokerEntity.getData().getPost_city_id());
                            mPassAddressBundle.setArea_id(mBrokerEntity.getData().getPost_area_id());
                        } else {
                            //不完整信息
                            mPassAddressBundle.setComplete(false);
                            mPassAddressBundle.setName(mBrokerEntity.getData().getBroker_name());
                            mPassAddressBundle.setPhone(mBrokerEntity.getData().getPhone());
                        }
                        // Calling onStart directly redraws with the new bundle through the same
                        // network and address checks used on screen entry.
                        onStart();
                    } else if (object.getString("status").equals("600001")) {
                        MyApplication.loginOut(); // 强制退出登录
                    } else {
                        Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取用户信息
     *
     * @param url
     */
    @Override
    protected void getData(String url, String param, final StringCallback callback) {
        // Posts to the server base path plus url. The bearer token is read from the "app_id"
        // preference, or "" if it is absent, and param is sent as the single form field "data".
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + url)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getContext(), "app_id", ""))  //放到头里边
                .addParams("data", param)
                .build().execute(callback);
    }
}
