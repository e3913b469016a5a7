/*
 * Lists one counselor's customers for one status, loading them page by page from the v5/1114
 * request into mArrayList, which the adapter displays. The title, status and header count come
 * from intent extras set by FCounselorDetailActivity's grid. Pull-to-refresh resets page to 1 and
 * reloads, and load-more moves page forward. onNext replaces the list for page 1 and appends to it
 * for later pages.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.FHomeCustomerAdapter;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class FGroupCustomerActivity extends RefreshActivity {
    /**
     * The key is broker_uid, but refresh sends this value to the server as counselor_id.
     */
    public static final String EXTRA_BROKER_ID = "broker_uid";
    public static final String EXTRA_CUSTOMER_COUNT = "customer_count";
    public static final String EXTRA_CUSTOMER_STATUS = "customer_status";
    public static final String EXTRA_TITLE = "title";
    /**
     * The adapter shares this list, so it is cleared and added to in place, followed by
     * notifyDataSetChanged.
     */
    private List<HomeDataEntity.CustomersBean> mArrayList = new ArrayList<>();
    private FHomeCustomerAdapter mAdapter;
    private int page = 1;
    private String mCustomersStatus;
    @BindView(R.id.xlistview)
    XListView listview;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.f_activity_group_customer, getIntent().getStringExtra(EXTRA_TITLE));
        initViews();
        refresh(false);
    }

    private void initViews() {
        mCustomersStatus = getIntent().getStringExtra(EXTRA_CUSTOMER_STATUS);
        String customerCount = getIntent().getStringExtra(EXTRA_CUSTOMER_COUNT);
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        mAdapter = new FHomeCustomerAdapter(this, mArrayList);
        listview.setAdapter(mAdapter);
        ((TextView) findViewById(R.id.total_count_tv)).setText(customerCount + "组");
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // stopRefresh runs before the request, so the pull indicator closes without
                // waiting for the response.
                listview.stopRefresh();
                refresh(false);
            }

            @Override
            public void onLoadMore() {
                page++;
                refresh(false);
            }
        });
    }

    HomeDataEntity.CustomersBean entity;

    @Override
    protected void refresh(boolean isRefresh) {
        // mParams is rebuilt on every call, so status and page always reflect the current state.
        mParams.clear();
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        mParams.put("counselor_id", getIntent().getStringExtra(EXTRA_BROKER_ID));
        mParams.put("status", mCustomersStatus);
        mParams.put("page", page);
        NetWork.json("v5/1114/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String jsonObject) {
                HomeDataEntity item = FastJsonUtils.json2Bean(jsonObject, HomeDataEntity.class);
                // Only a first-page result chooses between the empty view and the list; later
                // pages never switch back to the empty view.
                if (page == 1) {
                    mArrayList.clear();
                    if (item.getCustomers().size() > 0) {
                        mLinearEmpty.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        mLinearEmpty.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    }
                }
                mArrayList.addAll(item.getCustomers());
                if (listview != null) {
                    // A page of 10 or fewer items counts as the last one and turns off load-more.
                    // For example, 10 items stop paging and 11 keep it on. On page 1 the
                    // two-argument form is used.
                    if (item.getCustomers().size() <= 10) {
                        if (page == 1) {
                            listview.setPullLoadEnable(false, false);
                        } else {
                            listview.setPullLoadEnable(false);
                        }

                    } else {
                        listview.setPullLoadEnable(true);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter = new FHomeCustomerAdapter(getContext(), mArrayList);
                        listview.setAdapter(mAdapter);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listview != null) {
                    listview.stopLoadMore();
                }
                ToastUtils.show("加载失败");
                // Page 1 is never decremented. For example, a failed load of page 3 sets page back
                // to 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

}
