/*
 * Loads the user's wallet history from the server and shows each record as a row in a ListView.
 * onCreateView inflates and binds the layout, then calls http(), which posts with a bearer token
 * read from preferences. The response callback parses the JSON into MyWalletEntity and fills
 * mListEntities, the list that the inner adapter reads on every getCount and getView call.
 * Depending on isLastisNext, the callback either replaces the list and attaches a fresh adapter,
 * or appends to it and notifies the existing adapter. An empty or unparsable first load shows the
 * base fragment's empty state.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.MyWalletEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TimeChange;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet_outFragment extends BaseFragment {

    @BindView(R.id.my_ally_lv)
    ListView mMyWalletHostryLv;


    /**
     * This is the adapter's only data source. The first-load path swaps this reference for the
     * parsed list, and the append path adds to whatever list it holds at that time.
     */
    private List<MyWalletEntity.DataEntity.ListEntity> mListEntities = new ArrayList<>();
    private MyTestAdapter mMyTestAdapter;
    //判断是否为刷新数据的共享参数


    private int isLastisNext = 1;


    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_ally_pager_list, null);
        // Binding has to finish before http() is called, because the response callback sets the
        // adapter on mMyWalletHostryLv.
        ButterKnife.bind(this, view);
        http();
        return view;
    }


    private void http() {
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3036/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a "status" of "100000" leads to parsing. "600001" logs the user
                            // out, and any other value leaves the screen unchanged.
                            if (object.getString("status").equals("100000")) {
                                if (isLastisNext > 1) {
                                    List<MyWalletEntity.DataEntity.ListEntity> MallyAccountEntityList = new ArrayList<>();
                                    Gson gson = new Gson();
                                    MyWalletEntity entity = gson.fromJson(response, MyWalletEntity.class);
                                    MallyAccountEntityList = entity.getData().getList();
                                    // An empty later page only shows a toast. The rows already
                                    // displayed stay in place.
                                    if (MallyAccountEntityList.size() == 0) {
                                        ToastMessage.showToast(getActivity(), "没有更多数据");
                                    } else {

                                        for (int i = 0; i < MallyAccountEntityList.size(); i++) {
                                            mListEntities.add(MallyAccountEntityList.get(i));
                                        }
                                        // notifyDataSetChanged makes the ListView call getCount
                                        // and getView again, so the appended rows appear.
                                        mMyTestAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Gson gson = new Gson();
                                    MyWalletEntity entity = gson.fromJson(response, MyWalletEntity.class);
                                    // Because the field now points at a new list, a new adapter is
                                    // created and attached so the ListView starts reading from it.
                                    mListEntities = entity.getData().getList();
                                    mMyTestAdapter = new MyTestAdapter();
                                    mMyWalletHostryLv.setAdapter(mMyTestAdapter);
                                    // The adapter is attached even when the list is empty (count
                                    // 0). The empty-state layout is then shown on top of it.
                                    if (mListEntities.size() <= 0) {
                                        showEmpty();
                                    }
                                }
                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure shows the empty state only on the first-load path,
                            // so a failing later page keeps the rows already shown.
                            if (isLastisNext <= 1) {
                                showEmpty();
                            }
                        }
                    }
                });
    }

    @Override
    public void showEmpty() {
        super.showEmpty(R.layout.message, "还没有提佣记录", null);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.my_ally_lv);
    }


    /**
     * Each position indexes straight into the outer mListEntities, and getItemId returns the
     * position itself. For example, row 2 shows mListEntities.get(2) and has id 2.
     */
    class MyTestAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyWalletEntity.DataEntity.ListEntity mlistentity = mListEntities.get(position);
            ViewHolder holder;
            // A row layout and its holder are created only when the ListView has no recycled view
            // to offer. The holder is kept as the view's tag so a recycled view reuses its
            // looked-up TextViews.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.my_wallet_hostry_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The record's application time is converted to a long and formatted with TimeChange
            // using the pattern "yyyy-MM-dd HH:mm".
            long date1 = Long.valueOf(mlistentity.getApplication_time());

            holder.mTime.setText(TimeChange.formatUnixTime(date1, "yyyy-MM-dd HH:mm"));
            holder.mIdcard.setText(mlistentity.getId_card());
            holder.mKahao.setText(mlistentity.getCard_number());
            holder.mNum.setText(mlistentity.getDeposit_amount());
            holder.mPhone.setText(mlistentity.getMobile());
            holder.mStatus.setText(changestaus(mlistentity.getStatus()));
            holder.mPeople.setText(mlistentity.getCard_name());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.time)
            TextView mTime;
            @BindView(R.id.num)
            TextView mNum;
            @BindView(R.id.people)
            TextView mPeople;
            @BindView(R.id.idcard)
            TextView mIdcard;
            @BindView(R.id.kahao)
            TextView mKahao;
            @BindView(R.id.phone)
            TextView mPhone;
            @BindView(R.id.status)
            TextView mStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Maps the five known status codes to fixed display labels; any other value, including
         * null, yields an empty string. Calling equals on the literal lets a null status reach the
         * end without a NullPointerException.
         */
        private String changestaus(String status) {
            String stat = "";
            if ("application".equals(status)) {
                stat = "申请中";
            } else if ("audit".equals(status)) {
                stat = "审核通过";
            } else if ("noaudit".equals(status)) {
                stat = "审核未通过";
            } else if ("remit".equals(status)) {
                stat = "汇款完成";
            } else if ("remit_failure".equals(status)) {
                stat = "汇款失败";
            }
            return stat;
        }
    }
}
