/*
 * Shows the user's wallet records as a list that loads more pages on demand. onCreateView posts
 * page 1 through http and installs the scroll listener; stopping with the last row visible posts
 * the next page. http and the scroll listener share the paging state in isLastisNext, isLoading
 * and noMore: the page 1 response replaces the list and builds MyTestAdapter, while later
 * responses append to it. MyTestAdapter reads mListEntities directly, so it must be notified after
 * every append.
 */
package com.dorsarex.sevendoor.myself.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.MyAllyParams;
import com.dorsarex.sevendoor.commonality.base.Wallet_backEntity;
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

import org.json.JSONObject;

public class Wallet_backFragment extends BaseFragment {
    @BindView(R.id.my_ally_lv)
    ListView mLv;
    Unbinder unbinder;
    private List<Wallet_backEntity.DataBean.ListBean> mListEntities;
    private MyTestAdapter mMyTestAdapter;
    // current page number
    private int isLastisNext = 1;
    // true while a request is pending
    private boolean isLoading;
    // true once a later page came back empty
    private boolean noMore;
    /**
     * Level sent with every page request; it must be set before the view is created for page 1 to
     * use it.
     */
    public int level = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.my_ally_pager_list, null);
        unbinder = ButterKnife.bind(this, root);
        MyAllyParams params = new MyAllyParams();
        params.setLevel(level);
        // Reset so that a recreated view starts again from page 1 with paging allowed.
        isLastisNext = 1;
        noMore = false;
        params.setPage(isLastisNext);
        // Placeholder until the page 1 response, which replaces this list object.
        mListEntities = new ArrayList<>();
        http(params.toString(), false);
        addListener();
        return root;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    private void addListener() {
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each stop with the last row visible asks for the next page, unless a request
                // is pending or the last page was reached.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // For example, with 10 rows a stop showing row index 9 asks for page 2;
                    // isLoading keeps a second stop from sending a duplicate before the first
                    // request returns.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !isLoading && !noMore) {
                        isLastisNext++;
                        MyAllyParams params = new MyAllyParams();
                        params.setLevel(level);
                        params.setPage(isLastisNext);
                        http(params.toString(), true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    /**
     * data is the text form of MyAllyParams. The bearer token is read from preferences on every
     * call. A failed later page lowers the counter again so it can be requested once more.
     */
    public void http(String data, final boolean isLoadMore) {
        // Set before posting and cleared on both outcomes, so the scroll listener waits for this
        // request.
        isLoading = true;
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3225/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        isLoading = false;
                        if (isLoadMore) {
                            // A failed page 3, for example, puts the counter back to 2, so the
                            // next scroll to the end asks for page 3 again.
                            isLastisNext--;
                        }
                        ToastMessage.showToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        isLoading = false;
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only this status is parsed as data; the other checked status logs
                            // the user out, and any other status changes nothing.
                            if (object.getString("status").equals("100000")) {
                                // The branch depends on the counter when the response arrives:
                                // page 1 replaces the list, higher pages append.
                                if (isLastisNext > 1) {
                                    List<Wallet_backEntity.DataBean.ListBean> Wallet_backInfos = new ArrayList<>();
                                    Gson gson = new Gson();
                                    Wallet_backEntity entity = gson.fromJson(response, Wallet_backEntity.class);
                                    Wallet_backInfos = entity.getData().getList();
                                    // An empty later page sets noMore, which stops further scroll
                                    // loads until the view is recreated.
                                    if (Wallet_backInfos.size() == 0) {
                                        noMore = true;
                                        ToastMessage.showToast(getActivity(), "没有更多数据");
                                    } else {
                                        for (int i = 0; i < Wallet_backInfos.size(); i++) {
                                            mListEntities.add(Wallet_backInfos.get(i));
                                        }
                                        // The adapter reads mListEntities directly, so the new
                                        // rows only appear after this notify.
                                        mMyTestAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Gson gson = new Gson();
                                    Wallet_backEntity entity = gson.fromJson(response, Wallet_backEntity.class);
                                    // The parsed list becomes the adapter's backing list, and a
                                    // new adapter is set each time page 1 loads.
                                    mListEntities = entity.getData().getList();
                                    mMyTestAdapter = new MyTestAdapter();
                                    mLv.setAdapter(mMyTestAdapter);
                                    if (mListEntities.size() <= 0) {
                                        showEmpty();
                                    }
                                }
                            } else if (object.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure on page 1 shows the empty view; on later pages it is
                            // only logged.
                            if (isLastisNext <= 1) {
                                showEmpty();
                            }
                        }

                    }
                });
    }

    class MyTestAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mListEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return mListEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Wallet_backEntity.DataBean.ListBean testInfo = mListEntities.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.my_wallet_back_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // create_time arrives as text and is parsed to a long before formatting, so a
            // non-numeric value throws here.
            long create_time = Long.valueOf(testInfo.getCreate_time());
            viewHolder.mwallet_back_time.setText(TimeChange.formatUnixTime(create_time, "yyyy-MM-dd HH:mm"));
            viewHolder.mwallet_back_pro.setText(testInfo.getDaybook_type_name() + "");
            viewHolder.mwallet_back_num.setText(testInfo.getAmount() + "");
            // The status is set on every bind, and left blank when empty, so a recycled row never
            // keeps an earlier record's status.
            if (!TextUtils.isEmpty(testInfo.getStatus())) {
                viewHolder.mwallet_back_status.setText(testInfo.getStatus() + "");
            } else {
                viewHolder.mwallet_back_status.setText("");
            }
            return convertView;
        }

        class ViewHolder {


            @BindView(R.id.wallet_back_time)
            TextView mwallet_back_time;
            @BindView(R.id.wallet_back_pro)
            TextView mwallet_back_pro;
            @BindView(R.id.wallet_back_num)
            TextView mwallet_back_num;
            @BindView(R.id.wallet_back_status)
            TextView mwallet_back_status;


            ViewHolder(View view) {
                // Row holders are not unbound; they are released with their row views.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty(R.layout.message, "还没有收入记录", null);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.my_ally_lv);
    }
}
