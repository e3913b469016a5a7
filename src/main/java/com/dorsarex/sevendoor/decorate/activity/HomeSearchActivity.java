/*
 * Search screen that sends the trimmed text of the EditText to MyHomeProsenterDImpl page by page
 * and shows the returned HomeListBean items in an XListView. Typing, the clear icon,
 * pull-to-refresh, load-more and network retry all lead to listPageParams. That method tags each
 * request with a sequence number so that only the latest response reaches homecodecallback. The
 * callback then clears or appends to mArrayList depending on the shared page field.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.HomePagerAdapter;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends TitleActivity implements View.OnClickListener {

    @BindView(R.id.index_search)
    EditText indexSearch;
    @BindView(R.id.index_x)
    ImageView indexX;
    @BindView(R.id.index_cancel)
    TextView indexCancel;
    @BindView(R.id.index_xlistview)
    XListView mXListView;
    /**
     * Page of the most recent request: 1 makes the callback replace the list, and higher values
     * make it append.
     */
    private int page = 1;
    private HomePagerAdapter mAdapter;
    /**
     * Backing list of mAdapter; only homecodecallback changes it, and then calls
     * notifyDataSetChanged.
     */
    private List<HomeListBean> mArrayList = new ArrayList<>();
    // Counts requests; only the response to the latest one is shown.
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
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
        Utils.setStatusTextColor(true, this);
        indexSearch.setHint("请输入客户姓名 、手机号搜索");
        mXListView.setPullRefreshEnable(true);
        // Load-more stays off until a non-empty page arrives.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(ixListViewListener);
        mAdapter = new HomePagerAdapter(this, mArrayList);
        mXListView.setAdapter(mAdapter);
        indexSearch.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit restarts at page 1, so a new query replaces the list rather than
                // extending it.
                page = 1;
                listPageParams(page);
                if (TextUtils.isEmpty(s.toString().toLowerCase())){
                    indexX.setVisibility(View.GONE);
                }else {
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
            case R.id.index_x:
                //清空
                indexSearch.setText("");
                indexX.setVisibility(View.GONE);
                // setText above already fires afterTextChanged with empty text, so this second
                // empty-query call sends nothing and only stops the list's indicators.
                page = 1;
                listPageParams(page);
                break;
            case R.id.index_cancel:
                finish();
                break;

        }
    }
    private void listPageParams(int mPage) {
        // Pre-increment gives each call its own seq, and even an empty query bumps requestSeq,
        // which drops any reply still in flight. For example, typing "a" sends seq 1 and "ab"
        // sends seq 2; if seq 1's reply arrives last, 1 != 2 and it is ignored.
        final int seq = ++requestSeq;
        String s = indexSearch.getText().toString().trim();
        HomeListParams params = new HomeListParams();
        params.setPage(mPage);
        params.setSearch(s + "");
        if (!TextUtils.isEmpty(s)) {
            new MyHomeProsenterDImpl(this, new HomeCodeCallbackImpl() {
                @Override
                public void getHomeList(List<HomeListBean> list) {
                    if (seq == requestSeq) {
                        homecodecallback.getHomeList(list);
                    }
                }
            }).gethomelist(params);
        } else {
            // Empty query: no request is sent; only the refresh and load-more indicators stop, and
            // the current list is left as it is.
            if (mXListView != null) {
                mXListView.stopLoadMore();
                mXListView.stopRefresh();
            }
        }
    }
    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            listPageParams(page);
        }

        @Override
        public void onLoadMore() {
            // Advancing page before the request makes the callback append the new page instead of
            // clearing the list.
            page++;
            listPageParams(page);
        }
    };

    HomeCodeCallback homecodecallback = new HomeCodeCallbackImpl() {
        @Override
        public void getHomeList(List<HomeListBean> list) {
            super.getHomeList(list);
            restore();
            if (mXListView != null) {
                mXListView.stopLoadMore();
                mXListView.stopRefresh();
            }
            // Only the response to the latest request reaches here, so page matches the request
            // that produced this list.
            if (page == 1) {
                mArrayList.clear();
                // An empty first page shows the empty-state image over the cleared list; an empty
                // later page leaves the list unchanged.
                if (list.size() <= 0) {
                    showEmptyImg(R.mipmap.message_empty, "未找到您搜索的相关信息", null);
                }
            }
            mArrayList.addAll(list);
            if (mXListView != null) {
                // Load-more stays enabled only while the last page returned items.
                if (list.size() <= 0) {
                    mXListView.setPullLoadEnable(false);
                } else {
                    mXListView.setPullLoadEnable(true);
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter = new HomePagerAdapter(HomeSearchActivity.this, mArrayList);
                    mXListView.setAdapter(mAdapter);
                }
            }
        }

    };

    @Override
    public void showNetworkError() {
        // Retry re-requests whatever page currently holds.
        super.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listPageParams(page);
            }
        });
    }
}
