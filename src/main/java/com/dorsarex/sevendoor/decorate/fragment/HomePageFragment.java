/*
 * Shows one tab's paged, filterable list of entries, topped by four counters that count up from
 * zero. The arguments bundle supplies the tab position, the title list and the counts, and
 * initViewsAndEvents binds the views before initView uses them. Every request goes through
 * listPageParams, which builds parameters from the current tab's id, the page and the filter map,
 * then hands them to a new presenter whose result arrives in homecodecallback. The shared field
 * page tells the callback whether to replace or append. Refresh, onFilter, onClear and setLIst
 * reset it to 1, and load-more increments it before requesting.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.HomePagerAdapter;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.TitleBean;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.params.HomeListParams;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePageFragment extends BaseFragment {
    View numberPager;
    RiseNumberTextView homePagerJjr;
    RiseNumberTextView homePagerTj;
    RiseNumberTextView homePagerDf;
    RiseNumberTextView homePagerCj;

    /**
     * Milliseconds each counter takes to count from 0 to its target; all four counters share it.
     */
    private static final long DYRATION = 2000;//数字动画时间

    private ArrayList<TitleBean> mTitleEntityList = new ArrayList<>();
    /**
     * Index into mTitleEntityList that picks which title's id is sent as the request type; it must
     * stay within that list's size.
     */
    private int mPosition;
    /**
     * Page of the latest request; the callback reads it to choose between clearing and appending,
     * and the network-error retry reuses it.
     */
    int page = 1;
    private XListView listview;
    private HomePagerAdapter mAdapter;
    private List<HomeListBean> mArrayList = new ArrayList<>();
    /**
     * Selected filters keyed by filter group; onFilter replaces the whole map and onClear empties
     * it.
     */
    private Map<FilterGroup.IKey, FilterGroup.IFilter> iKeyIFilterMap = new HashMap<>();
    ImageView messageIcon;
    private HomeCodebean hOmeCodebean;
    private TextView messageInfo;

    private XListView.IXListViewListener ixListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            listPageParams(page);
        }

        @Override
        public void onLoadMore() {
            // Incremented before the response arrives, so a network-error retry requests this same
            // advanced page rather than the previous one.
            page++;
            listPageParams(page);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_child, null, false);


    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.listview);
    }

    @Override
    protected void initViewsAndEvents() {
        listview = (XListView) findViewById(R.id.listview);
        messageInfo = (TextView) findViewById(R.id.message_info);
        numberPager = findViewById(R.id.number_page);
        //粉丝 推荐 到访 成交
        homePagerJjr = (RiseNumberTextView) findViewById(R.id.home_pager_jjr);
        homePagerTj = (RiseNumberTextView) findViewById(R.id.home_pager_tj);
        homePagerDf = (RiseNumberTextView) findViewById(R.id.home_pager_df);
        homePagerCj = (RiseNumberTextView) findViewById(R.id.home_pager_cj);
        initView();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Requires arguments carrying "pager_position", "tag_type" and "number"; titleBeen and
        // hOmeCodebean are dereferenced without checks below.
        mPosition = bundle.getInt("pager_position");
        ArrayList<TitleBean> titleBeen = (ArrayList<TitleBean>) bundle.getSerializable("tag_type");
        // Titles are copied only into an empty list, so a list already supplied by onFilter,
        // onClear or setLIst is kept.
        if (mTitleEntityList.size() <= 0) {
            mTitleEntityList.addAll(titleBeen);
        }
        hOmeCodebean = (HomeCodebean) bundle.getSerializable("number");
        // addTitleView needs hOmeCodebean from the line above. The first request is sent before
        // setListView creates the adapter, and the callback creates one itself if it is still
        // null.
        addTitleView();
        listPageParams(page);
        setListView();
    }

    private void setListView() {//列表数据
        listview.setPullLoadEnable(true);
        listview.setPullRefreshEnable(true);
        listview.setXListViewListener(ixListViewListener);
        mAdapter = new HomePagerAdapter(getActivity(), mArrayList);
        listview.setAdapter(mAdapter);
    }

    private void listPageParams(int page) {
        HomeListParams homeListParams = new HomeListParams();
        homeListParams.setType(mTitleEntityList.get(mPosition).getId() + "");
        homeListParams.setPage(page);
        Set<FilterGroup.IKey> iKeys = iKeyIFilterMap.keySet();
        // Each filter is routed to a field by its group's params name; unknown names are skipped,
        // so with filters on "area" and "house_type" both fields are set and the rest stay unset.
        if (iKeyIFilterMap != null) {
            for (FilterGroup.IKey iKey : iKeys) {
                FilterGroup.IFilter iFilter = iKeyIFilterMap.get(iKey);
                String paramsName = iKey.getParamsName();
                String paramName = iFilter.getParamName();

                if (paramsName.equals("customer_status")) {
                    homeListParams.setCustomer_status(paramName);
                } else if (paramsName.equals("totalprice")) {
                    homeListParams.setTotalprice(paramName);
                } else if (paramsName.equals("area")) {
                    homeListParams.setArea(paramName);
                } else if (paramsName.equals("house_type")) {
                    homeListParams.setHouse_type(paramName);
                } else if (paramsName.equals("search_time")) {
                    homeListParams.setSearch_time(paramName);
                }
            }
        }
        // A new presenter is built per request, and each result is delivered to homecodecallback.
        MyHomeProsenterDImpl myHomeProsenterD = new MyHomeProsenterDImpl(this, homecodecallback);
        myHomeProsenterD.gethomelist(homeListParams);
    }

    /**
     * 首页刷新数量
     */
    private void addTitleView() {
        numberPager.setVisibility(View.VISIBLE);
        // Each counter animates from 0 to its count; for example, a history count of 40 counts 0
        // to 40 over 2000 ms.
        homePagerJjr.setInteger(0, hOmeCodebean.getHistory_count());
        homePagerJjr.setDuration(DYRATION);
        homePagerJjr.start();
        homePagerTj.setInteger(0, hOmeCodebean.getToday_rec_count());
        homePagerTj.setDuration(DYRATION);
        homePagerTj.start();
        homePagerDf.setInteger(0, hOmeCodebean.getToday_visit_count());
        homePagerDf.setDuration(DYRATION);
        homePagerDf.start();
        homePagerCj.setInteger(0, hOmeCodebean.getToday_finish_count());
        homePagerCj.setDuration(DYRATION);
        homePagerCj.start();

    }

    /**
     * 首页的接口回调函数
     */
    HomeCodeCallback homecodecallback = new HomeCodeCallbackImpl() {
        @Override
        public void getHomeList(List<HomeListBean> homeListBeen) {
            super.getHomeList(homeListBeen);
            HomePageFragment.this.restore();
            if (listview != null) {
                listview.stopLoadMore();
                listview.stopRefresh();
            }
            // A page-1 result starts a fresh list, so old rows are cleared before appending; an
            // empty first page also shows the empty-state image.
            if (page == 1) {
                mArrayList.clear();
                if (homeListBeen.size() <= 0) {
                    showEmptyImg(R.mipmap.message_empty, "您所选的状态当前暂无客户",null);
                }
            }
            mArrayList.addAll(homeListBeen);
            if (listview != null) {
                // An empty page turns pull-to-load off, and a non-empty one turns it back on. For
                // example, page 3 returning no rows hides load-more while keeping pages 1 and 2 on
                // screen.
                if (homeListBeen.size() <= 0) {
                    listview.setPullLoadEnable(false);
                } else {
                    listview.setPullLoadEnable(true);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Covers a response that arrives before setListView has created the adapter.
                    mAdapter = new HomePagerAdapter(getActivity(), mArrayList);
                    listview.setAdapter(mAdapter);
                }
            }
        }
    };

    @Override
    public void showNetworkError() {
        // The retry reissues the request for the current page with the current filters.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listPageParams(page);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //筛选接口回调
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> iKeyIFilterMap, ArrayList<TitleBean> titleBeen) {
        // Titles are added only if none are held yet, so the tab type can be resolved even if
        // arguments have not filled the list.
        if (this.mTitleEntityList.size() <= 0) {
            this.mTitleEntityList.addAll(titleBeen);
        }
        // Stores the caller's map reference, not a copy, so later changes to that map reach the
        // next request.
        this.iKeyIFilterMap = iKeyIFilterMap;
        page = 1;
        listPageParams(page);
    }

    public void onClear(ArrayList<TitleBean> titleBeen) {
        if (this.mTitleEntityList.size() <= 0) {
            this.mTitleEntityList.addAll(titleBeen);
        }
        // Clears in place; after onFilter this empties the caller's own map object as well.
        iKeyIFilterMap.clear();
        page = 1;
        listPageParams(page);
    }

    //内加载
    public void setLIst(ArrayList<TitleBean> titleBeen) {
        if (this.mTitleEntityList.size() <= 0) {
            this.mTitleEntityList.addAll(titleBeen);
        }
        // Reloads from page 1, keeping the current filters.
        page = 1;
        listPageParams(page);
    }
}
