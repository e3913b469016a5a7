/*
 * Shows the clients that match a status, group and time range passed in by the starting Intent,
 * and lets the user call, chat with or open each one. onCreate reads the Intent extras into
 * fields, wires the back button, then attaches a ClientAdapter over mList and fetches data. The
 * adapter reports row actions back through the OnListener methods, which index into the same
 * mList. getData rebuilds the inherited mParams map, requests the list and refills mList in place,
 * switching between the list and an empty-state text. Two further helpers post a status change or
 * a note to the server and, on the matching status code, dismiss the popup window if one is set.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.ChatActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddNotesParams;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusParams;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.RingUp;
import com.dorsarex.sevendoor.myself.mytask.adapter.ClientAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.StatusClientDetailedEntity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.view.pop.ChangeStatusWindow;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.zaaach.citypicker.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click listener for the back button and as the listener that ClientAdapter calls
 * for row actions.
 */
public class ClientStatisticalDetailActivity extends BaseActivity implements View.OnClickListener, ClientAdapter.OnListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_choose_house)
    TextView mTvChooseHouse;
    @BindView(R.id.rl_choose_house)
    AutoRelativeLayout mRlChooseHouse;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;
    @BindView(R.id.rv_client)
    RecyclerView mRvClient;
    @BindView(R.id.activity_client_statistical_detail)
    LinearLayout mActivityClientStatisticalDetail;
    /**
     * Backing list for ClientAdapter. getData empties and refills this same instance, and onPhone,
     * onMsg and onItemClick read rows from it by adapter position.
     */
    List<StatusClientDetailedEntity> mList = new ArrayList<>();
    private String mStatus;
    private String mHouse_id;
    private String mCounselor_id;
    /**
     * The empty defaults are replaced in initView by getStringExtra, which yields null when the
     * caller omits the extra; the values are sent unchanged in the request.
     */
    private String mStart_time = "";
    private String mEnd_time = "";
    private ClientAdapter mAdapter;
    /**
     * Compared in getData against a fixed literal to decide whether the counselor_id from the
     * Intent or the stored broker_uid preference is sent.
     */
    private String mHouse_status="";
    @BindView(R.id.iv_red_point)
    ImageView mIvRedPoint;
    @BindView(R.id.text_emyall)
    TextView mTextEmyall;
    private ChangeStatusWindow mWindow;
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_statistical_detail);
        StatusBarUtil.setTransparentForImageView(this, null);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and fails for any that is missing.
        ButterKnife.bind(this);
        // initView must run before doSomeThing, because getData reads the status, ids and times
        // that initView copies out of the Intent.
        initView();
        setListener();
        doSomeThing();
    }

    private void doSomeThing() {

        mRvClient.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mList itself, so later refreshes mutate that list and call
        // notifyDataSetChanged instead of building a new adapter.
        mAdapter = new ClientAdapter(this, mList);
        mAdapter.setOnListener(this);
        mRvClient.setAdapter(mAdapter);
        // The first load happens once at creation; getDataFromHttp runs it again after a
        // successful status change.
        getData();
    }

    private void initView() {
        // The group picker row is hidden because the group comes fixed from the Intent's house_id.
        mRlChooseHouse.setVisibility(View.GONE);
        Intent intent = getIntent();
        mStatus = intent.getStringExtra("status");
        mHouse_id = intent.getStringExtra("house_id");
        mCounselor_id = intent.getStringExtra("counselor_id");
        mStart_time = intent.getStringExtra("start_time");
        mEnd_time = intent.getStringExtra("end_time");
        mHouse_status=intent.getStringExtra("mHouse_status");
        String title = intent.getStringExtra("title");
        // Appends a fixed suffix to the passed title; if the title extra is missing, string
        // concatenation writes the text null in its place.
        mTvTitle.setText(title + "客户");
        mTvStartTime.setText(mStart_time);
        mTvEndTime.setText(mEnd_time);



    }

    private void setListener() {
        mIvBack.setOnClickListener(this);
    }

    private void getData() {
        // mParams is shared through the base class, so it is cleared first to keep keys from any
        // earlier request out of this one.
        mParams.clear();
        mParams.put("start_time", mStart_time);
        mParams.put("end_time", mEnd_time);
        mParams.put("status", mStatus);
        mParams.put("house_id", mHouse_id);//组团ID
        // Calling equals on the literal keeps a null mHouse_status from throwing. A null or any
        // other value takes the else branch, which sends the broker_uid saved in preferences
        // instead of the Intent's counselor_id.
        if("超级管理员".equals(mHouse_status)){
            mParams.put("counselor_id", mCounselor_id);//置业顾问ID

        }else {
            mParams.put("counselor_id", PreferencesUtils.getString(ClientStatisticalDetailActivity.this,"broker_uid"));//置业顾问ID
        }
        // Requests endpoint v3/4044/android with the current params and StatusClientDetailedEntity
        // as the element type; results arrive in onNext as a list.
        NetWork.list("v3/4044/android", mParams, StatusClientDetailedEntity.class)
                .subscribe(new CusSubsciber<List<StatusClientDetailedEntity>>() {
                    @Override
                    public void onNext(List<StatusClientDetailedEntity> statusClientDetailedEntities) {
                        super.onNext(statusClientDetailedEntities);

                        mList.clear();
                        mList.addAll(statusClientDetailedEntities);
                        // The header count is the row count: for example, 3 rows show "3组", and an
                        // empty result shows "0组".
                        mTvGroupCount.setText(mList.size() + "组");
                        mAdapter.notifyDataSetChanged();
                       // An empty result swaps the RecyclerView for the mTextEmyall placeholder,
                       // and any rows swap them back, so a later refresh can move between the two
                       // states.
                       if(mList.size()<=0){
                           mTextEmyall.setVisibility(View.VISIBLE);
                           mRvClient.setVisibility(View.GONE);
                       }else {
                           mTextEmyall.setVisibility(View.GONE);
                           mRvClient.setVisibility(View.VISIBLE);
                       }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, errors are only logged, so the list, the count
                        // and the visibility keep whatever the previous load set.
                        LogUtils.wang("4044 Error: " + e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onPhone(int position) {
        // is_admin selects which contact on the row is dialled: counselor_info for admin rows and
        // broker_info otherwise. onMsg makes the same choice.
        if(mList.get(position).is_admin()){
            RingUp.getInstance().call(ClientStatisticalDetailActivity.this,"tel:" + mList.get(position).getCounselor_info().getBroker_mobile(),mList.get(position).getCounselor_info().getBroker_mobile(),
                    mList.get(position).getCounselor_info().getBroker_name());
        }else {
            RingUp.getInstance().call(ClientStatisticalDetailActivity.this,"tel:" + mList.get(position).getBroker_info().getBroker_mobile(),mList.get(position).getBroker_info().getBroker_mobile(),
                    mList.get(position).getBroker_info().getBroker_name());
        }

    }

    @Override
    public void onMsg(int position) {
        if(mList.get(position).is_admin()){
            Intent intent1 = new Intent(this, ChatActivity.class);
            // The chosen contact's mobile number doubles as the chat userid.
            intent1.putExtra("userid", mList.get(position).getCounselor_info().getBroker_mobile());
            startActivity(intent1);
        }else {
            Intent intent1 = new Intent(this, ChatActivity.class);
            intent1.putExtra("userid", mList.get(position).getBroker_info().getBroker_mobile());
            startActivity(intent1);
        }

    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ClientDetailedActivity.class);
        // Only the row's buyer_uid is passed on to ClientDetailedActivity.
        intent.putExtra("buyer_uid", mList.get(position).getBuyer_uid());
        startActivity(intent);
    }

    @Override
    public void onChange(int position) {

    }
    //设置状态
    private void getDataFromHttp(String status, String buyer_uid, String note, String revisit_time) {

        // Bundles the status, buyer, note and revisit time into ChangeStatusParams. Its toString
        // becomes the single data form field of a POST to v3/3133/android, authorised with the
        // app_id preference as a Bearer token.
        ChangeStatusParams params = new ChangeStatusParams();
        params.setStatus(status);
        params.setBuyer_uid(buyer_uid);
        params.setNote(note);
        params.setRevisit_time(revisit_time);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3133/android")
                .addHeader("Authorization", "Bearer "+ PreferencesUtils.getString(ClientStatisticalDetailActivity.this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Transport failures only show a toast; the popup stays open and the list
                        // is not reloaded.
                        ToastUtils.showToast(ClientStatisticalDetailActivity.this, "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        com.dorsarex.sevendoor.commonality.utils.LogUtils.i("3133=============", response);
                        try {
                            JSONObject JB = new JSONObject(response);
                            // On "100000" the change is posted as a ChangeStatusNotify event, the
                            // popup is dismissed if it exists, and getData fetches the list again
                            // with the same filters. On "600001" the app logs out. Any other
                            // status gets no feedback.
                            if (JB.getString("status").equals("100000")) {
                                EventBus.getDefault().post(new ChangeStatusNotify());
                                if (mWindow != null) {
                                    mWindow.ondissmiss();
                                }

                                getData();
                            } else if (JB.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks a status key, ends here with
                            // only a stack trace.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //更改重要备注
    private void changeNote(String buyer_uid, String note, String revisit_time) {
        // Uses the same request shape as getDataFromHttp, but posts to v3/3368/android with
        // AddNotesParams, which carries no status.
        AddNotesParams params = new AddNotesParams();
        params.setBuyer_uid(buyer_uid);
        params.setNote(note);
        params.setRevisit_time(revisit_time);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3368/android")
                .addHeader("Authorization", "Bearer "+ PreferencesUtils.getString(ClientStatisticalDetailActivity.this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(ClientStatisticalDetailActivity.this, "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject JB = new JSONObject(response);
                            // Success shows the server's msg text and dismisses the popup. Unlike
                            // a status change, it neither reloads the list nor posts an event.
                            if (JB.getString("status").equals("100000")) {
                                ToastUtils.showToast(ClientStatisticalDetailActivity.this, JB.get("msg").toString());
                                if (mWindow != null) {
                                    mWindow.ondissmiss();
                                }
                            } else if (JB.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
