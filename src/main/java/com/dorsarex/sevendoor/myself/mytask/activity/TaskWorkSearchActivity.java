/*
 * Searches a list of clients by name or phone and shows the results, with an empty-state view when
 * there are none. The house context (a HouseBean with houses_id and broker_role) arrives through
 * EventBus. Every edit of the search field sends the current text with that context and
 * counselor_id to endpoint 4023, and the whole list is replaced from the reply. Tapping a row
 * opens ClientDetailedActivity for that row's buyer_uid. The status-change and note helpers post
 * to 3133 and 3368, close the popup and reload the search on success. A "600001" status from any
 * endpoint logs the user out.
 */
package com.dorsarex.sevendoor.myself.mytask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.AddNotesParams;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusParams;
import com.dorsarex.sevendoor.commonality.utils.LogUtils;
import com.dorsarex.sevendoor.myself.mytask.adapter.MyTaskWorkAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.MyTaskWorkEntity;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.pop.ChangeStatusWindow;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zaaach.citypicker.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskWorkSearchActivity extends BaseActivity implements MyTaskWorkAdapter.OnListener {
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.all_empty)
    AutoLinearLayout mAllEmpty;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    MyTaskWorkAdapter mMyTaskWorkAdapter;
    /**
     * broker_role is copied from the received HouseBean; counselor_id comes from the intent extra.
     */
    String broker_role, counselor_id;
    private int buyer_uid;
    private String mTag_type;
    private ChangeStatusWindow mWindow;
    /**
     * The most recent HouseBean. httpClientData dereferences it, so it must be set before the
     * first search runs.
     */
    private HouseBean bean;
    /**
     * The same instance is given to the adapter, so each reply clears and refills it in place.
     */
    private List<MyTaskWorkEntity.DataBean> mMyTaskWorkEntities = new ArrayList<MyTaskWorkEntity.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_work_search;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {
        mSearchEtInput.setHint("请输入客户姓名或手机号搜索");

        // Registering delivers any sticky HouseBean right away through onHouseSelected, so
        // broker_role can already be set when it is passed to the adapter two lines down.
        EventBus.getDefault().register(this);
        mMyTaskWorkAdapter = new MyTaskWorkAdapter(this, mMyTaskWorkEntities);
        mMyTaskWorkAdapter.setbroker_role(broker_role);
        mMyTaskWorkAdapter.setOnclickListener(this);
        mLvList.setAdapter(mMyTaskWorkAdapter);


        mTag_type = getIntent().getStringExtra("tag_type");
        counselor_id = getIntent().getStringExtra("counselor_id");

        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a full request with the current text. Earlier requests
                // are not cancelled; a response for text that no longer matches the field is ignored.
                httpClientData(bean);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Sticky, so a HouseBean posted before this screen registered is still received. Later
     * non-sticky posts reach both this method and onRefreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHouseSelected(HouseBean bean) {
        if (bean != null) {
            this.bean = bean;
            bean.getHouses_id();
            broker_role = bean.getBroker_role();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onChangeStatus(int position, TextView name) {
    }


    /**
     * Reloads using the bean carried by the event, not the stored field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(HouseBean bean) {
        httpClientData(bean);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ClientDetailedActivity.class);
        // The numeric buyer_uid is passed on as a string extra.
        intent.putExtra("buyer_uid", String.valueOf(mMyTaskWorkEntities.get(position).getBuyer_uid()));
        startActivity(intent);
    }


    public void httpClientData(HouseBean bean) {

        // mParams is cleared so that keys from a previous request are not resent.
        mParams.clear();
        mParams.put("houses_id", bean.getHouses_id());
        mParams.put("broker_role", bean.getBroker_role());
        mParams.put("counselor_id", counselor_id);
        mParams.put("status", "-7");
        mParams.put("buyer_uid", buyer_uid);
        final String search = mSearchEtInput.getText().toString();
        mParams.put("search", search);

        // The map is serialized to one JSON string and sent as the form field "data", with the
        // stored "app_id" preference as the bearer token.
        JSONObject object = new JSONObject(mParams);
        String jsonStr = object.toString();

        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/4023/android")
                .addHeader("Authorization", "Bearer " + com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(this, "app_id"))
                .addParams("data", jsonStr)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(TaskWorkSearchActivity.this, "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!search.equals(mSearchEtInput.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only status "100000" updates the list, and "600001" logs the user
                            // out. Any other status, a request error, or a parse failure
                            // (logged by the catch) leaves the list as it was.
                            if (object.getString("status").equals("100000")) {
                                Gson gson = new Gson();
                                MyTaskWorkEntity mMyTaskWorkEntity = gson.fromJson(response, MyTaskWorkEntity.class);

                                List<MyTaskWorkEntity.DataBean> mMyTaskWorkList = mMyTaskWorkEntity.getData();
                                mMyTaskWorkEntities.clear();
                                mMyTaskWorkEntities.addAll(mMyTaskWorkList);

                                // An empty reply hides the list and shows the empty view. Only a
                                // non-empty reply notifies the adapter.
                                if (mMyTaskWorkEntities.size() > 0) {
                                    mLvList.setVisibility(View.VISIBLE);
                                    mAllEmpty.setVisibility(View.GONE);
                                    mMyTaskWorkAdapter.notifyDataSetChanged();
                                } else {
                                    mLvList.setVisibility(View.GONE);
                                    mAllEmpty.setVisibility(View.VISIBLE);
                                }
                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 修改状态
     */
    private void getDataFromHttp(final String status, final String position, final String note, final String revisit_time) {
        // Builds the status-change request from the status, buyer id, note and revisit time.
        ChangeStatusParams params = new ChangeStatusParams();
        params.setStatus(status);
        params.setBuyer_uid(position);
        params.setNote(note);
        params.setRevisit_time(revisit_time);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3133/android")
                .addHeader("Authorization", "Bearer " + com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(TaskWorkSearchActivity.this, "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {
                                // ChangeStatusNotify is posted before the popup closes and the
                                // list reloads, so other screens hear about the change even while
                                // this one refreshes.
                                EventBus.getDefault().post(new ChangeStatusNotify());
                                if (mWindow != null) {
                                    mWindow.ondissmiss();
                                }
                                // The reload uses the stored bean, so it searches the current text
                                // in the same house context.
                                httpClientData(bean);
                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Saves a note and revisit time for a buyer. On success it shows the server's "msg", closes
     * the popup and reloads the search.
     */
    private void changeNote(final String buyer_uid, final String note, final String revisit_time) {
        AddNotesParams params = new AddNotesParams();
        params.setBuyer_uid(buyer_uid);
        params.setNote(note);
        params.setRevisit_time(revisit_time);
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3368/android")
                .addHeader("Authorization", "Bearer " + com.dorsarex.sevendoor.commonality.utils.PreferencesUtils.getString(this, "app_id"))
                .addParams("data", params.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(TaskWorkSearchActivity.this, "服务器出错");
                    }

                    @Override
                    public void onResponse(String response) {
                        // Writes the raw response to the log before it is parsed.
                        LogUtils.i("3199=============", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("status").equals("100000")) {
                                ToastUtils.showToast(TaskWorkSearchActivity.this, object.get("msg").toString());
                                if (mWindow != null) {
                                    mWindow.ondissmiss();
                                }
                                httpClientData(bean);
                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this screen stops receiving HouseBean
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
