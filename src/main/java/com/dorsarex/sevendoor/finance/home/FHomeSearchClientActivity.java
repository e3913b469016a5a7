/*
 * Searches the current company's customers as the user types and shows the results in a paged
 * pull-to-refresh list. Text changes, the clear icon, pull-to-refresh, load-more and the network
 * retry all route through listPageParams. listPageParams sends a request only when the trimmed
 * text is non-empty; otherwise it just stops the list indicators. The response is parsed into
 * mHomeDataEntity. setList then either replaces or extends mArrayList, depending on whether the
 * page field is 1. The page field is shared state: the listeners set it, the request sends it, and
 * setList reads it to decide whether to clear the list.
 */
package com.dorsarex.sevendoor.finance.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.finance.adapter.FHomeCustomerAdapter;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FHomeSearchClientActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.index_search)
    EditText indexSearch;
    @BindView(R.id.index_x)
    ImageView indexX;
    @BindView(R.id.index_cancel)
    TextView indexCancel;
    @BindView(R.id.index_xlistview)
    XListView mXListView;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    HomeDataEntity mHomeDataEntity;
    /**
     * Current page number. It is reset to 1 for each new search or refresh and raised by
     * load-more.
     */
    private int page = 1;
    private List<HomeDataEntity.CustomersBean> mArrayList = new ArrayList<>();
    private FHomeCustomerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_f);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.index_xlistview);
    }

    private void initview() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setTransparentForImageView(this, null);
        Utils.setStatusTextColor(true, this);
        indexSearch.setHint("请输入您要搜索的信息");
        mXListView.setPullRefreshEnable(true);
        // Load-more starts disabled. setList turns it on only when a response holds more than 10
        // customers.
        mXListView.setPullLoadEnable(false, false);
        mXListView.setXListViewListener(ixListViewListener);
        indexSearch.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit restarts at page 1, so setList replaces the rows instead of appending
                // to them.
                page = 1;
                listPageParams(page);
                // Empty text hides the clear icon, and any text, even spaces only, shows it.
                // listPageParams trims the text before it decides whether to search.
                if (TextUtils.isEmpty(s.toString().toLowerCase())) {
                    indexX.setVisibility(View.GONE);
                } else {
                    indexX.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initdata() {
        indexX.setOnClickListener(this);
        indexCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_cancel:
                finish();
                break;
            case R.id.index_x:
                // Clearing the text also fires afterTextChanged. With empty text, both that call
                // and the one below only stop the indicators.
                indexSearch.setText("");
                indexX.setVisibility(View.GONE);
                page = 1;
                listPageParams(page);
                break;

        }
    }

    /***
     * 搜索内容不为空时请求数据，否则停止刷新和加载
     * @param page
     */
    private void listPageParams(int page) {
        String s = indexSearch.getText().toString().trim();
        HomeListParams params = new HomeListParams();
        params.setPage(page);
        params.setSearch("" + s);
        if (!TextUtils.isEmpty(s)) {
            // The company id is read from the preference key ComPany_id and defaults to empty. The
            // product id is always sent empty, and 0 is passed as the index argument.
            getHomeDataList(PreferencesUtils.getString(getContext(), "ComPany_id", ""), "", 0);
        } else {
            if (mXListView != null) {
                mXListView.stopLoadMore();
                mXListView.stopRefresh();
            }
        }
    }

    /***
     * 接口请求方法
     *
     * @param companyId
     * @param productId
     * @param page
     */
    public void getHomeDataList(String companyId, String productId, int page) {
        mParams.clear();
        mParams.put("company_id", companyId);
        mParams.put("product_id", productId);
        mParams.put("search", indexSearch.getText().toString().trim());
        if (mHomeDataEntity != null) {
            // The page argument is used only as an index into customers_statistics. listPageParams
            // passes 0, so once a response has been stored, the status of the first statistic
            // entry is sent.
            mParams.put("status", mHomeDataEntity.getCustomers_statistics().get(page).getStatus());
        }
        // The field, not the argument, is sent as the page number. For example, after one
        // load-more it is 2.
        mParams.put("page", this.page);
        NetWork.json("v5/1101/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        mHomeDataEntity = FastJsonUtils.json2Bean(s, HomeDataEntity.class);
                        setList();
                    }

                    // On error, the list and the adapter are left as they were, the indicators
                    // stop and an advanced page is moved back.
                    @Override
                    public void onError(Throwable e) {
                        if (mXListView != null) {
                            mXListView.stopLoadMore();
                            mXListView.stopRefresh();
                        }
                        if (FHomeSearchClientActivity.this.page > 1) {
                            FHomeSearchClientActivity.this.page--;
                        }
                    }
                });
    }

    /***
     * 设置Adpater数据源以及一些其他的数据的渲染展示
     */
    public void setList() {
        // Both indicators are stopped whichever gesture started the request.
        if (mXListView != null) {
            mXListView.stopLoadMore();
            mXListView.stopRefresh();
        }
        // On the first page the old rows are dropped. The empty view and the list then swap
        // visibility depending on whether any customer came back.
        if (page == 1) {
            mArrayList.clear();
            if (mHomeDataEntity.getCustomers().size() > 0) {
                mLinearEmpty.setVisibility(View.GONE);
                mXListView.setVisibility(View.VISIBLE);
            } else {
                mLinearEmpty.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
            }
        }
        mArrayList.addAll(mHomeDataEntity.getCustomers());
        if (mXListView != null) {
            // A page enables load-more only when it holds more than 10 customers. For example, 11
            // enables it, while 10 or fewer disables it, using the two-argument form on page 1.
            if (mHomeDataEntity.getCustomers().size() > 10) {
                mXListView.setPullLoadEnable(true);
            } else {
                if (page == 1) {
                    mXListView.setPullLoadEnable(false, false);
                } else {
                    mXListView.setPullLoadEnable(false);
                }
            }
            // The adapter is created once over mArrayList. Later responses change that list and
            // only notify the adapter.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new FHomeCustomerAdapter(this, mArrayList);
                mXListView.setAdapter(mAdapter);
            }

        }
    }

    /**
     * 上拉，下拉操作
     */
    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1, so the list is replaced rather than extended.
            page = 1;
            listPageParams(page);
        }

        @Override
        public void onLoadMore() {
            // page moves forward before the request and is moved back if the request fails.
            page++;
            listPageParams(page);

        }
    };

    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reissues the request for whatever value the page field currently
                // holds.
                listPageParams(page);
            }
        });
    }
}
