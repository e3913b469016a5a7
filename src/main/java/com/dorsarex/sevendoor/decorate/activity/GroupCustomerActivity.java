/*
 * Lists a broker's customers in one status, page by page, in a pull-to-refresh list. The status,
 * broker uid, title and total count all come from intent extras, which CounselorDetailActivity
 * sets from the tapped grid cell. Refresh and the initial load reset page to 1, while load-more
 * increments it. Each request builds fresh parameters and a new presenter. The callback clears the
 * shared list on page 1, appends each result to it and turns load-more off when a page comes back
 * empty.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.HomePagerAdapter;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */
public class GroupCustomerActivity extends RefreshActivity {

    /**
     * The key is "broker_uid", which differs from CounselorDetailActivity's "broker_id"; callers
     * must use this constant.
     */
    public static final java.lang.String EXTRA_BROKER_ID = "broker_uid";
    public static final java.lang.String EXTRA_CUSTOMER_COUNT = "customer_count";
    public static final java.lang.String EXTRA_TITLE = "title";
    public static final java.lang.String EXTRA_CUSTOMER_STATUS = "customer_status";


    @BindView(R.id.xlistview)

    XListView listview;

    private HomePagerAdapter mAdapter;

    private String mCustomersStatus;

    /**
     * Shared with the adapter, which renders this same list, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<HomeListBean> mArrayList = new ArrayList<>();

    /**
     * Current page; the callback reads it to decide whether a result replaces the list or is
     * appended to it.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_group_customer, getIntent().getStringExtra(EXTRA_TITLE));
        initViews();
        refresh(false);
    }

    private void initViews() {
        mCustomersStatus = getIntent().getStringExtra(EXTRA_CUSTOMER_STATUS);
        String value = getIntent().getStringExtra(EXTRA_CUSTOMER_COUNT);
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(ixListViewListener);

        mAdapter = new HomePagerAdapter(this, mArrayList);
        listview.setAdapter(mAdapter);


        TextView totalCountTv = (TextView) findViewById(R.id.total_count_tv);
        // The total shown comes from the intent extra passed by the caller, not from the loaded
        // pages.
        totalCountTv.setText(value + "组");
    }


    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            listPageParams(page);
        }

        @Override
        public void onLoadMore() {
            // Advances before loading, so after page 1 the next request asks for page 2.
            page++;
            listPageParams(page);
        }
    };

    private void listPageParams(int page) {

        HomeListParams params = new HomeListParams();
        params.setCustomer_status(mCustomersStatus);
        params.setPage(page);
        // The broker uid is read from the intent on every request, so it matches the one used by
        // the initial load.
        params.setBroker_uid(getIntent().getStringExtra(EXTRA_BROKER_ID));
        MyHomeProsenterDImpl myProsenter = new MyHomeProsenterDImpl(this, homecodecallback);
        myProsenter.gethomelist(params);


    }


    @Override
    protected void refresh(boolean isRefresh) {
        page = 1;
        listPageParams(page);
    }


    HomeCodeCallback homecodecallback = new HomeCodeCallbackImpl() {
        @Override
        public void getHomeList(List<HomeListBean> list) {
            super.getHomeList(list);
            restore();
            if (null != listview) {
                listview.stopLoadMore();
                listview.stopRefresh();
            }

            // The field is read when the result arrives: on page 1 old rows are dropped, and an
            // empty first page also shows the empty-state image.
            if (page == 1) {
                mArrayList.clear();

                if (list.size() <= 0) {
                    showEmptyImg(R.mipmap.message_empty, "您所选的状态当前暂无客户", null);
                }
            }
            mArrayList.addAll(list);
            if (null != listview) {
                // An empty page disables pull-to-load; for example, page 1 with 10 rows and then
                // page 2 with 0 rows keeps the 10 rows and stops further load-more.
                if (list.size() <= 0)
                    listview.setPullLoadEnable(false);
                else
                    listview.setPullLoadEnable(true);
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter = new HomePagerAdapter(getContext(), mArrayList);
                    listview.setAdapter(mAdapter);
                }
            }
        }
    };
}
