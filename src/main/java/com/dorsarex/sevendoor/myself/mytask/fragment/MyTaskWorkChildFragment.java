/*
 * Shows one status tab of a broker's client task list for a house, loaded in pages from the
 * v3/4023 endpoint. httpClientData builds the JSON request from houses_id, broker_role, a
 * counselor id, the status tag and the buyer_uid cursor. A cursor of 0 means the first page and
 * replaces the rows; any other value appends to them. The house arrives as HouseBean events on the
 * greenrobot EventBus, registered in onCreateView and unregistered in onDestroyView, and each
 * event resets the cursor and reloads. Each response handler treats status 100000 as success and
 * 600001 as a signal to log out.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddNotesParams;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusParams;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientDetailedActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.MyTaskWorkAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkEntity;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.view.pop.ChangeStatusWindow;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zaaach.citypicker.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskWorkChildFragment extends BaseFragment implements MyTaskWorkAdapter.OnListener, XListView.IXListViewListener {

    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;
    @BindView(R.id.listview)
    XListView mListview;

    private List<MyTaskWorkEntity.DataBean> mMyTaskWorkEntities = new ArrayList<>();
    MyTaskWorkAdapter mMyTaskWorkAdapter;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the buyer_uid of the last row
     * shown.
     */
    private int buyer_uid = 0;

    /**
     * Status filter sent as the status field; initView replaces it with the tag_type argument.
     */
    private String mTag_type = "0";
    /**
     * Stays 0 until a HouseBean event sets it.
     */
    int houses_id;
    String broker_role;
    String counselor_id;
    /**
     * Last house delivered through the sticky handler.
     */
    private HouseBean bean;


    Unbinder unbinder;
    /**
     * Status popup, closed after a successful status or note change if it is set.
     */
    private ChangeStatusWindow mWindow;

    @Override
    public int bindLayout() {
        return R.layout.fragment_layout_task_work;
    }

    @Override
    public void initView() {
        // broker_role must be present in the arguments, since httpClientData calls equals on it.
        mTag_type = getArguments().getString("tag_type");
        counselor_id = getArguments().getString("tag_counselor");
        broker_role = getArguments().getString("broker_role");

        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);

        // The adapter is built over the same list, so rows are changed in place and then notified.
        mMyTaskWorkAdapter = new MyTaskWorkAdapter(getActivity(), mMyTaskWorkEntities);
        mMyTaskWorkAdapter.setOnclickListener(this);
        mListview.setAdapter(mMyTaskWorkAdapter);
        httpClientData();

    }

    /**
     * Being sticky, this also receives the last sticky HouseBean when the fragment registers. A
     * normally posted HouseBean reaches both this method and onRefreshData, and each of them sends
     * a request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHouseSelected(HouseBean bean) {

        if (bean != null) {
            this.bean = bean;

            houses_id = bean.getHouses_id();
            broker_role=bean.getBroker_role();
            buyer_uid = 0;
            httpClientData();
        }
    }

    /**
     * Same reload as onHouseSelected, but with no null check and without storing the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(HouseBean bean) {
        houses_id = bean.getHouses_id();
        broker_role=bean.getBroker_role();
        buyer_uid = 0;
        httpClientData();
    }

    /**
     * Posts the current filters as a JSON string in the data parameter, with the stored app_id as
     * a Bearer token. The adapter is given the role before the answer arrives.
     */
    public void httpClientData() {
        mParams.clear();
        mParams.put("houses_id", houses_id);
        mParams.put("broker_role", broker_role);
        // The super role asks for the counselor given in the arguments. Other roles ask for their
        // own broker_uid from preferences, or an empty string if none is stored.
        if (broker_role.equals("super")){
            mParams.put("counselor_id",counselor_id);
        }else {
            mParams.put("counselor_id",PreferencesUtils.getString(getActivity(), "broker_uid",""));
        }
        mParams.put("status", mTag_type);
        mParams.put("buyer_uid", buyer_uid);
        mParams.put("search", "");
        // JSONObject serialises the map, so houses_id and buyer_uid are sent as numbers.
        String json = new JSONObject(mParams).toString();
        mMyTaskWorkAdapter.setbroker_role(broker_role);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/4023/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", json)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getActivity(), "服务器出错");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("100000")) {
                        Gson gson = new Gson();
                        // Any failure while parsing, including a missing data list, is caught
                        // below and leaves the list unchanged.
                        List<MyTaskWorkEntity.DataBean> list = gson.fromJson(response, MyTaskWorkEntity.class).getData();
                        if (list.size() > 0) {
                            mListview.setPullLoadEnable(true);
                            mListview.setVisibility(View.VISIBLE);
                            mAllEmpty.setVisibility(View.GONE);
                            // With a cursor of 0 the page replaces the rows; with any other cursor
                            // it extends them.
                            if (buyer_uid == 0) {
                                mMyTaskWorkEntities.clear();
                                mMyTaskWorkEntities.addAll(list);
                                mMyTaskWorkAdapter.notifyDataSetChanged();
                            } else {
                                mMyTaskWorkEntities.addAll(list);
                                mMyTaskWorkAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty later page keeps the rows already shown and only turns
                            // load-more off.
                            if (buyer_uid == 0) {
                                mListview.setVisibility(View.GONE);
                                mAllEmpty.setVisibility(View.VISIBLE);
                            }
                            mListview.setPullLoadEnable(false);
                        }

                    } else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(MyTaskWorkChildFragment.this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onChangeStatus(int position, TextView textView) {


    }

    @Override
    public void onItemClick(int positon) {
        // Opens the client detail screen with the row's status code, and its buyer_uid as a
        // string.
        Intent intent = new Intent(getActivity(), ClientDetailedActivity.class);
        MyTaskWorkEntity.DataBean dataBean = mMyTaskWorkEntities.get(positon);
        intent.putExtra("status_code", dataBean.getStatus_code());
        intent.putExtra("buyer_uid", String.valueOf(dataBean.getBuyer_uid()));
        startActivity(intent);
    }


    /**
     * Posts a status change for one buyer, with a note and revisit time serialised by the params
     * object's toString. On success it posts ChangeStatusNotify on the bus, closes the popup and
     * reloads the list using the current cursor.
     */
    private void getDataFromHttp(final String status, String buyerUid,
                                 final String str, String time) {
        final ChangeStatusParams mChangeStatusParams = new ChangeStatusParams();
        mChangeStatusParams.setStatus(status);
        mChangeStatusParams.setBuyer_uid(buyerUid);
        mChangeStatusParams.setNote(str);
        mChangeStatusParams.setRevisit_time(time);

        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3133/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", mChangeStatusParams.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(getActivity(), "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("100000")) {
                                EventBus.getDefault().post(new ChangeStatusNotify());
                                Log.i("3133=============", "10000000 :" );
                                if (mWindow != null) {
                                    mWindow.ondissmiss();
                                }
                                httpClientData();
                            }else if (jsonObject.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Saves a note and revisit time for one buyer through v3/3368. On success it shows the
     * server's msg, closes the popup and reloads the list the same way a status change does.
     */
    private void changeNote(String buyerId, final String notes, String time) {
        AddNotesParams addNotesParams = new AddNotesParams();
        addNotesParams.setBuyer_uid(buyerId);
        addNotesParams.setNote(notes);
        addNotesParams.setRevisit_time(time);
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3368/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", addNotesParams.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("3199=============", "onError :" + e.getLocalizedMessage());
                ToastUtils.showToast(getActivity(), "服务器出错");
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equals("100000")) {

                        ToastUtils.showToast(getActivity(), jsonObject.get("msg").toString());
                        if (mWindow != null) {
                            mWindow.ondissmiss();
                        }
                        httpClientData();
                    }else if (jsonObject.getString("status").equals("600001")) {
                        MyApplication.loginOut();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Rows are cleared at once, before the answer comes back, and the cursor is reset so that
        // the answer replaces the list instead of being appended.
        mMyTaskWorkEntities.clear();
        mMyTaskWorkAdapter.notifyDataSetChanged();
        buyer_uid = 0;
        httpClientData();
        // The pull header shows the local time of this refresh as year/month/day
        // hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String time = format.format(new Date());
        mListview.setRefreshTime(time);
        mListview.stopRefresh();
    }

    @Override
    public void onLoadMore() {

        // An empty list has no cursor, so the load is just stopped.
        if (mMyTaskWorkEntities.isEmpty()) {
            mListview.stopLoadMore();
            return;
        }
        // The last row's buyer_uid becomes the cursor. If the last row has buyer_uid 57, the
        // request carries 57 and the answer is appended. A last row with buyer_uid 0 would make
        // the answer replace the list.
        MyTaskWorkEntity.DataBean dataBean = mMyTaskWorkEntities.get(mMyTaskWorkEntities.size() - 1);
        buyer_uid = dataBean.getBuyer_uid();
        httpClientData();
        // Both indicators stop as soon as the request is sent, not when it returns.
        mListview.stopRefresh();
        mListview.stopLoadMore();

    }

}
