/*
 * Shows a finance company's customer list under a set of platform counters and a row of status
 * tabs, loaded page by page from one JSON endpoint. The first load, every pull-to-refresh and
 * every event-driven reload go through getHomeData, which rebuilds the counters and tabs in
 * addTitleView and then fills the list in setList. Tab changes and load-more go through
 * getHomeDataList, which only updates the list. The company id is read from preferences on each
 * request, while product_id, position and page are fields that all requests share and that the
 * event handlers reset. The tab bar exists twice, once inside a list header and once pinned in the
 * fragment layout, and both are kept on the same tab.
 */
package com.dorsarex.sevendoor.finance.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.finance.adapter.FHomeCustomerAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.finance.bean.MyProductEntity;
import com.dorsarex.sevendoor.finance.pop.PopChooseProduct;
import com.dorsarex.sevendoor.finance.publish.PublishStartPagePopF;
import com.dorsarex.sevendoor.myself.mytask.bean.OnStatusEvent;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.flyco.dialog.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeKehuFragment extends BaseFragment {
    @BindView(R.id.text_edit_menu)
    TextView mTextEditMenu;
    @BindView(R.id.relave_consult)
    RelativeLayout mRelaveConsult;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.sliding_tabs)
    XTabLayout mTabLayout;
    @BindView(R.id.tv_consultant)
    TextView mTvConsultant;
    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.publish_empty)
    LinearLayout mPublishEmpty;
    /**
     * Holds the ButterKnife binding made in onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Second copy of the tab bar, menu and product selector, inflated into a list header; the
     * ButterKnife-bound fields above are the pinned copy that the scroll listener shows or hides.
     */
    private View headertop;
    private View headertoptwo;
    XTabLayout mTabLayoutTop;
    TextView mtext_edit_menu;
    RelativeLayout mrelave_consult;
    TextView mTvConsultantTop;


    private View header;
    private XListView listview;
    private FHomeCustomerAdapter mAdapter;
    /**
     * Duration handed to each counter's setDuration before its roll-up from 0 starts.
     */
    private static final long DYRATION = 2000;
    RiseNumberTextView homePagerJjr, homePagerTj, homePagerDf, homePagerCj;
    TextView mTextDesc;
    /**
     * Latest parsed response, overwritten by every request including load-more; its
     * customers_statistics supply the status value sent with the next request, so a tab index is
     * looked up against the most recent statistics.
     */
    HomeDataEntity mHomeDataEntity;
    /**
     * One-based page of the customer list; at 1 setList replaces the list, and higher values make
     * it append.
     */
    int page = 1;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so that
     * notifyDataSetChanged picks up the changes.
     */
    private List<HomeDataEntity.CustomersBean> mArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_child_finance, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.listview);
    }

    /**
     * Product filter sent with refresh, tab and load-more requests; it is null until a product is
     * chosen, while the initial and company-change loads pass an empty string instead.
     */
    String product_id;
    /**
     * Index of the selected status tab, shared by both tab bars and used to pick the status
     * parameter.
     */
    int position = 0;

    @Override
    protected void initViewsAndEvents() {

        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below run
        // only while the view exists.
        EventBus.getDefault().register(this);
        listview = (XListView) findViewById(R.id.listview);
        initView();
        initLister();
    }

    /**
     * Inflates the counter header and adds it to the list before the tab header, so the counters
     * sit above the tabs.
     */
    private void initHeaderView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.home_kehu_header, null);
        listview.addHeaderView(header);
        homePagerJjr = (RiseNumberTextView) header.findViewById(R.id.home_pager_jjr);
        homePagerTj = (RiseNumberTextView) header.findViewById(R.id.home_pager_tj);
        homePagerDf = (RiseNumberTextView) header.findViewById(R.id.home_pager_df);
        homePagerCj = (RiseNumberTextView) header.findViewById(R.id.home_pager_cj);
        mTextDesc = (TextView) header.findViewById(R.id.text_desc);
        mTextDesc.setText("位经纪人为金融公司推荐过客户");
    }

    /**
     * Inflates the in-list tab header and wires its menu and product buttons the same way
     * initLister wires the pinned copy.
     */
    private void initHeaderViewTop() {
        headertop = LayoutInflater.from(getActivity()).inflate(R.layout.home_kehu_header_top, null);
        listview.addHeaderView(headertop);
        mTabLayoutTop = (XTabLayout) headertop.findViewById(R.id.sliding_tabs);
        mtext_edit_menu = (TextView) headertop.findViewById(R.id.text_edit_menu);
        mrelave_consult = (RelativeLayout) headertop.findViewById(R.id.relave_consult);
        mTvConsultantTop = (TextView) headertop.findViewById(R.id.tv_consultant);
        mtext_edit_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to pass until the first response has arrived.
                if (mHomeDataEntity == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomeStatusChangeActivity.class);
                // The status statistics travel to the next screen as a JSON string under
                // task_flag.
                intent.putExtra("task_flag", FastJsonUtils.objectToJson(mHomeDataEntity.getCustomers_statistics()));
                startActivity(intent);
            }
        });
        mrelave_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product chooser with the current product id, centred on the root
                // layout.
                PopChooseProduct mPopChooseProduct = new PopChooseProduct(getContext(), product_id);
                mPopChooseProduct.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initView() {
        mAdapter = new FHomeCustomerAdapter(getActivity(), mArrayList);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(true);
        listview.setAdapter(mAdapter);
        initHeaderView();
        initHeaderViewTop();
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The refresh indicator is stopped at once instead of when the response arrives;
                // setList and onError stop it again.
                listview.stopRefresh();
                getHomeData(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, position);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onError steps it back if the
                // request fails, e.g. 2 becomes 3 and returns to 2.
                page++;
                getHomeDataList(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, position);
            }
        });
        // Initial load with an empty product and status index 0; because mHomeDataEntity is still
        // null, no status parameter is sent.
        getHomeData(PreferencesUtils.getString(getContext(), "ComPany_id", ""), "", 0);


    }

    private void initLister() {
        mTextEditMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeDataEntity == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HomeStatusChangeActivity.class);
                intent.putExtra("task_flag", FastJsonUtils.objectToJson(mHomeDataEntity.getCustomers_statistics()));
                startActivity(intent);
            }
        });
        mRelaveConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopChooseProduct mPopChooseProduct = new PopChooseProduct(getContext(), product_id);
                mPopChooseProduct.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // From first visible position 2 onward the pinned copy of the tab bar is shown
                // over the list; nearer the top it is hidden and the in-list copy is used.
                if (firstVisibleItem >= 2) {
                    mLinearTop.setVisibility(View.VISIBLE);
                } else {
                    mLinearTop.setVisibility(View.GONE);
                }
            }
        });
        mPublishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a capture of the current screen to the publish pop-up.
                new PublishStartPagePopF(getActivity()).show(applyBlur(0));
            }
        });
    }

    /**
     * Captures the window's decor view from its drawing cache and crops off the status bar; e.g. a
     * 1080×1920 capture with a 72-pixel status bar yields 1080×1848 starting at y=72. The old
     * cache is destroyed first so the capture reflects the current screen.
     */
    private Bitmap applyBlur(int blur) {
        View decorView = getActivity().getWindow().getDecorView();
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmap = decorView.getDrawingCache();
        int statusBarHeight = StatusBarUtils.getHeight(getActivity());
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
    }


    private void addTitleView() {
        // Each counter rolls up from 0 to its platform statistic.
        homePagerJjr.setInteger(0, mHomeDataEntity.getPlatform_statistics().getBroker());
        homePagerJjr.setDuration(DYRATION);
        homePagerJjr.start();
        homePagerTj.setInteger(0, mHomeDataEntity.getPlatform_statistics().getRec());
        homePagerTj.setDuration(DYRATION);
        homePagerTj.start();
        homePagerDf.setInteger(0, mHomeDataEntity.getPlatform_statistics().getVisit());
        homePagerDf.setDuration(DYRATION);
        homePagerDf.start();
        homePagerCj.setInteger(0, mHomeDataEntity.getPlatform_statistics().getFinish());
        homePagerCj.setDuration(DYRATION);
        homePagerCj.start();
        //滚动
        try {
            mTabLayout.getSelectedTabPosition();
            mTabLayout.removeAllTabs();
            // Rebuilds the tabs from customers_statistics, each labelled with its total on one
            // line and its status name on the next.
            for (int i = 0; i < mHomeDataEntity.getCustomers_statistics().size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(mHomeDataEntity.getCustomers_statistics().get(i).getTotal() + "\n" + mHomeDataEntity.getCustomers_statistics().get(i).getStatus_name()));
            }
            mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);//tab的模式是滑动
            // The first child of the tab layout is taken as the strip that holds the tabs, so that
            // dividers can be drawn between them.
            LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_divider_vertical));
            linearLayout.setDividerPadding(70);
            // Restores the selected tab; if position is past the new tab count the lookup fails,
            // the catch below swallows it and the listener is not installed.
            mTabLayout.getTabAt(position).select();
            mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // A tab change resets to page 1, reloads only the list for the new status and
                    // mirrors the selection on the in-list copy.
                    position = tab.getPosition();
                    page = 1;
                    getHomeDataList(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, tab.getPosition());
                    mTabLayoutTop.getTabAt(position).select();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            // Failures are printed and swallowed, so the in-list bar below is still built.
            e.printStackTrace();
        }
        //导航吸顶
        try {
            // The same rebuild for the in-list copy, kept in step with the pinned bar.
            mTabLayoutTop.removeAllTabs();
            for (int i = 0; i < mHomeDataEntity.getCustomers_statistics().size(); i++) {
                mTabLayoutTop.addTab(mTabLayoutTop.newTab().setText(mHomeDataEntity.getCustomers_statistics().get(i).getTotal() + "\n" + mHomeDataEntity.getCustomers_statistics().get(i).getStatus_name()));
            }
            mTabLayoutTop.setTabMode(XTabLayout.MODE_SCROLLABLE);//tab的模式是滑动
            LinearLayout linearLayout = (LinearLayout) mTabLayoutTop.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.layout_divider_vertical));
            linearLayout.setDividerPadding(70);
            mTabLayoutTop.getTabAt(position).select();
            mTabLayoutTop.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    position = tab.getPosition();
                    page = 1;
                    getHomeDataList(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, tab.getPosition());
                    // Mirrors the selection back onto the pinned bar.
                    mTabLayout.getTabAt(position).select();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Full load: sends company, product, status and page, then on success replaces
     * mHomeDataEntity, rebuilds the counters and tabs and fills the list.
     */
    public void getHomeData(String company_id, String selected_product_id, int selected_status_index) {
        String api = "v5/1101/android";
        // mParams is shared by every request, so it is cleared before it is refilled.
        mParams.clear();
        mParams.put("company_id", company_id);
        mParams.put("product_id", selected_product_id);
        if (mHomeDataEntity != null) {
            // The status value is looked up by index in the previous response's statistics; the
            // first call has none and leaves the parameter out.
            mParams.put("status", mHomeDataEntity.getCustomers_statistics().get(selected_status_index).getStatus());
        }
        mParams.put("page", page);
        NetWork.json(api, mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                if (null != listview) {
                    listview.stopLoadMore();
                    listview.stopRefresh();
                }
                // Rolls back a failed page advance so that the next load-more retries the same
                // page.
                if (page > 1) {
                    page--;
                }
                // The toast is skipped when the fragment is no longer attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(String json) {
                mHomeDataEntity = FastJsonUtils.json2Bean(json, HomeDataEntity.class);
                addTitleView();
                setList();
            }
        });
    }

    /**
     * Same request as getHomeData, but the response only refreshes the list and leaves the
     * counters and tabs as they are; failures show no message.
     */
    public void getHomeDataList(String company_id, String selected_product_id, int selected_status_index) {
        String api = "v5/1101/android";
        mParams.clear();
        mParams.put("company_id", company_id);
        mParams.put("product_id", selected_product_id);
        if (mHomeDataEntity != null) {
            mParams.put("status", mHomeDataEntity.getCustomers_statistics().get(selected_status_index).getStatus());
        }
        mParams.put("page", page);
        NetWork.json(api, mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                if (null != listview) {
                    listview.stopLoadMore();
                }
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(String json) {
                mHomeDataEntity = FastJsonUtils.json2Bean(json, HomeDataEntity.class);
                setList();
            }
        });
    }

    /**
     * Fills the list from mHomeDataEntity: page 1 replaces the contents and later pages append.
     */
    public void setList() {
        if (null != listview) {
            listview.stopLoadMore();
            listview.stopRefresh();
        }
        if (page == 1) {
            mArrayList.clear();
            if (mHomeDataEntity.getCustomers().size() > 0) {
                mPublishEmpty.setVisibility(View.GONE);
                mArrayList.addAll(mHomeDataEntity.getCustomers());
                if (null != listview) {
                    // Load-more stays enabled only when the page held more than 10 customers, e.g.
                    // 10 turns it off and 11 keeps it on.
                    if (mHomeDataEntity.getCustomers().size() <= 10) {
                        listview.setPullLoadEnable(false);
                    } else {
                        listview.setPullLoadEnable(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                //处理空界面
                listview.setPullLoadEnable(false, false);
                // An empty first page shows the empty-state layout and turns load-more off.
                mPublishEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages append, and a page of 10 or fewer customers ends further loading.
            mArrayList.addAll(mHomeDataEntity.getCustomers());
            if (null != listview) {
                if (mHomeDataEntity.getCustomers().size() <= 10) {
                    listview.setPullLoadEnable(false);
                } else {
                    listview.setPullLoadEnable(true);
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and the EventBus registration made when the view was
        // set up.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * <p>
     * 监听切换公司信息
     * </p>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(FCompanyEntity message) {
        // Switching company stores its id for later requests and reloads from page 1 with no
        // product filter and the first status.
        page = 1;
        position = 0;
        PreferencesUtils.putString(getContext(), "ComPany_id", message.getId());
        getHomeData(message.getId(), "", 0);
    }

    /**
     * <p>
     * 监听切换状态后刷新当前页
     * </p>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBean(OnStatusEvent msg) {
        // Reloads from the first page and the first status, keeping the current product.
        page = 1;
        position = 0;
        getHomeData(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, 0);
    }

    /**
     * 切换产品
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusBean(MyProductEntity message) {
        page = 1;
        position = 0;
        // Stores the chosen product for later requests and shows its name on both copies of the
        // selector.
        product_id = message.getProduct_id();
        mTvConsultant.setText("" + message.getProduct_name());
        mTvConsultantTop.setText("" + message.getProduct_name());
        getHomeData(PreferencesUtils.getString(getContext(), "ComPany_id", ""), message.getProduct_id(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(ChangeStatusNotify message) {
        // Reloads the first page with status index 0.
        page = 1;
        position = 0;
        getHomeData(PreferencesUtils.getString(getContext(), "ComPany_id", ""), product_id, 0);
    }


}
