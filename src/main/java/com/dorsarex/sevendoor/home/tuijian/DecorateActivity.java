/*
 * Shows one tab per listing type, each page a DecorateFragment in a ViewPager, with a right-side
 * drawer of four filter groups and an area popup. The chosen area (ids, cityName) and the drawer
 * picks live in the activity; refreshSelectDataUi turns them into a DecorateParams and a row of
 * removable tags, and modifySelectData passes that object to the current page's fragment. On a
 * page switch the drawer is reloaded from that fragment's stored keys, so each tab keeps its own
 * filters. At creation two POST requests run: one fills the area popup, the other fetches a title
 * payload.
 */
package com.dorsarex.sevendoor.home.tuijian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.FilterBean;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.FitmentSeacrchActivity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateParams;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateTitleEntity;
import com.dorsarex.sevendoor.popupwindow.PopArea;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.view.FilterGroupView;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DecorateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_return)
    ImageView mImageReturn;
    @BindView(R.id.text_Search)
    TextView mTextSearch;
    @BindView(R.id.tfl_layout)
    TagFlowLayout tflLayout;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.loction)
    TextView mLoction;
    @BindView(R.id.fift)
    TextView mFift;
    @BindView(R.id.fgv_commission)//佣金
            FilterGroupView mFgvCommission;
    @BindView(R.id.fgv_visitemoney)//到访奖励
            FilterGroupView mFgvVisitemoney;
    @BindView(R.id.fgv_mianji) //推荐量
            FilterGroupView mFgvRecommend;
    @BindView(R.id.fgv_price) //发放佣金
            FilterGroupView mFgvFinishCommission;
    @BindView(R.id.tv_clear_all)
    Button mTvClearAll;
    @BindView(R.id.tv_sure)
    Button mTvSure;
    @BindView(R.id.all_slide)
    LinearLayout mAllSlide;
    @BindView(R.id.activity_decorate)
    DrawerLayout mActivityDecorate;
    @BindView(R.id.sliding_tabs)
    XTabLayout mSlidingTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_zong)
    AutoLinearLayout titleZong;
    /**
     * Created in onCreate before initlistener, which registers the area callback on it, and filled
     * later by the area request in http().
     */
    PopArea mPopArea;
    DecoratePageAdapter mDecoratePageAdapter;
    protected long lastNotifiyTime;//记录上次刷新时间
    DecorateTitleEntity mDecorateTitleEntity;
    /**
     * Tags shown in the flow row, rebuilt by refreshSelectDataUi in a fixed order: the city tag
     * first when an area is chosen, then the commission, visit reward, recommendation and payout
     * picks. The tag adapter below is built over this same list, so this field must be declared
     * before that initializer runs.
     */
    private List<FilterBean> mTagDatas = new ArrayList<>();
    /**
     * Id of the chosen area as a string, empty when none; refreshSelectDataUi parses it with
     * Integer.parseInt, so any non-empty value must be a decimal integer or a
     * NumberFormatException is thrown.
     */
    private String ids = "";
    /**
     * Area choices for the popup, rebuilt on each successful area response with a synthetic entry
     * that has an empty id at index 0, ahead of the server's list.
     */
    List<LocationCitySuccessEntity.DataEntity.ListEntity> list = new ArrayList<LocationCitySuccessEntity.DataEntity.ListEntity>();//数据源
    List<DecorateTitleEntity> mTitleEntityList = new ArrayList<>();
    /**
     * Tab titles and fragment type keys are paired by index; initView walks tag_type using
     * tag_title's length, so both arrays must stay the same length, and their order sets both the
     * tab order and the page order.
     */
    String[] tag_title = {"推荐", "全部", "附近", "一居", "二居", "三居", "四居及以上", "复式", "别墅"};
    String[] tag_type = {"recomment", "", "near", "one-bedroom", "two-bedroom", "three-bedroom", "four-bedroom-plus", "double-bedroom", "villa"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before any field is touched, mPopArea must exist
        // before initlistener registers its callback, and initView builds the tabs and adapter
        // before any page event. The slide width and filter data are set after the listeners are
        // attached, and the popup's checked area is restored from the stored "area" preference
        // last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decorate);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mPopArea = new PopArea(this);
        lastNotifiyTime = System.currentTimeMillis();
        initView();
        initlistener();
        getTitleData();
        http();
        initSlideWidth();
        initSlideData();
        mPopArea.setCurrentArea(PreferencesUtils.getString(this, "area"));
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    @Override
    public void showError() {
        // The retry action refreshes only the fragment on the current page, looked up through the
        // adapter by the pager's current index.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorateFragment decorateFragment = (DecorateFragment) mDecoratePageAdapter.getItem(mViewpager.getCurrentItem());
                decorateFragment.onRefresh();
            }
        });
    }

    public void initlistener() {
        mImageReturn.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mFift.setOnClickListener(this);
        mTvClearAll.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mActivityDecorate.addDrawerListener(drawerListener);
        mPopArea.setOnAreaClickListener(onAreaClickListener);
    }

    public void initView() {
        mActivityDecorate.setScrimColor(0x99000000);
        mDecorateTitleEntity = new DecorateTitleEntity();
        for (int i = 0; i < tag_title.length; i++) {
            mDecorateTitleEntity.setTag_title(tag_title[i]);
            mDecorateTitleEntity.setTag_type(tag_type[i]);
            mTitleEntityList.add(mDecorateTitleEntity);
            mSlidingTabs.addTab(mSlidingTabs.newTab().setText(tag_title[i]));
        }
        List<Fragment> fragmentList = new ArrayList<>();

        // One fragment per type key, each receiving its key in the "tag_type" argument through
        // createFragment, so page i carries tag_type[i].
        for (String tag : tag_type) {
            fragmentList.add(createFragment(tag));
        }
        //实例化构造方法，把tab选项和碎片传进去
        mDecoratePageAdapter = new DecoratePageAdapter(getSupportFragmentManager(), fragmentList);
        //设置适配器
        mViewpager.setAdapter(mDecoratePageAdapter);
        //将TabLayout和ViewPager关联起来
        mSlidingTabs.setupWithViewPager(mViewpager);
        // Scrollable mode lets the tab strip scroll horizontally instead of squeezing the nine
        // titles into the screen width.
        mSlidingTabs.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mTextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DecorateActivity.this, FitmentSeacrchActivity.class);
                startActivity(intent);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies the selected page's stored area and filter keys back into the activity
                // and the drawer, so each tab keeps its own filters; a group whose stored key is
                // empty is cleared instead of opened.
                DecorateFragment decorateFragment = (DecorateFragment) mDecoratePageAdapter.getItem(position);
                ids = decorateFragment.getCityId();
                cityName = decorateFragment.getCityName();
                // Popup check marks are cleared rather than synced to the page's area.
                mPopArea.setAllUnChecked();
                if (!TextUtils.isEmpty(decorateFragment.getCommission())) {
                    mFgvCommission.openByKey(decorateFragment.getCommission());
                } else {
                    mFgvCommission.clearAll();
                }
                if (!TextUtils.isEmpty(decorateFragment.getVisitMoney())) {
                    mFgvVisitemoney.openByKey(decorateFragment.getVisitMoney());
                } else {
                    mFgvVisitemoney.clearAll();
                }
                if (!TextUtils.isEmpty(decorateFragment.getRecommend())) {
                    mFgvRecommend.openByKey(decorateFragment.getRecommend());
                } else {
                    mFgvRecommend.clearAll();
                }
                if (!TextUtils.isEmpty(decorateFragment.getCommissionType())) {
                    mFgvFinishCommission.openByKey(decorateFragment.getCommissionType());
                } else {
                    mFgvFinishCommission.clearAll();
                }
                // Rebuilds the tag row for the restored state; the returned params are discarded
                // here, so a page switch does not send anything to the fragment.
                refreshSelectDataUi();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tflLayout.setAdapter(filterBeanTagAdapter);
        // Each group's clear callback resets the other three, so whenever one group fires it, only
        // that group can keep a selection.
        mFgvCommission.setOnclick(new FilterGroupView.setOnClickClear() {
            @Override
            public void setClear() {

                mFgvVisitemoney.clearAll();
                mFgvRecommend.clearAll();
                mFgvFinishCommission.clearAll();

            }
        });
        mFgvVisitemoney.setOnclick(new FilterGroupView.setOnClickClear() {
            @Override
            public void setClear() {
                mFgvCommission.clearAll();
                mFgvRecommend.clearAll();
                mFgvFinishCommission.clearAll();
            }
        });
        mFgvRecommend.setOnclick(new FilterGroupView.setOnClickClear() {
            @Override
            public void setClear() {
                mFgvCommission.clearAll();
                mFgvVisitemoney.clearAll();
                mFgvFinishCommission.clearAll();
            }
        });
        mFgvFinishCommission.setOnclick(new FilterGroupView.setOnClickClear() {
            @Override
            public void setClear() {
                mFgvCommission.clearAll();
                mFgvVisitemoney.clearAll();
                mFgvRecommend.clearAll();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles clicks from the five views registered in initlistener; the search field has its
        // own listener, set in initView.
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.loction:
                mPopArea.show(view);
                break;
            case R.id.tv_clear_all:
                clearAllFilter();
                break;
            case R.id.tv_sure:
                modifySelectData();
                break;
            case R.id.fift:
                // Opens the filter drawer only if it is not already open.
                if (!mActivityDecorate.isDrawerOpen(Gravity.RIGHT)) {
                    mActivityDecorate.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    private void modifySelectData() {
        // refreshSelectDataUi also closes the drawer and redraws the tags before the current
        // page's fragment receives the params through onNotifyEvent.
        DecorateParams decorateParams = refreshSelectDataUi();
        DecorateFragment decorateFragment = (DecorateFragment) mDecoratePageAdapter.getItem(mViewpager.getCurrentItem());
        decorateFragment.onNotifyEvent(decorateParams);
    }

    /**
     * Both overrides only delegate to super.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerListenerAdapter() {
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
        }

    };
    private FilterBean cityFilter;
    private String cityName;

    /**
     * Reads the four groups and the area fields into a new DecorateParams and rebuilds mTagDatas
     * in the same pass. A group with no checked bean sends an empty string for its sort key and
     * adds no tag; the area is included only when both ids and cityName are non-empty. Example:
     * area id "12" plus one commission pick gives city 12, the commission args name, three empty
     * keys, and two tags with the city at index 0.
     */
    private DecorateParams refreshSelectDataUi() {
        FilterBean checkedBean = mFgvCommission.getCheckedBean(); //佣金
        FilterBean checkedBean1 = mFgvVisitemoney.getCheckedBean(); //到访奖励
        FilterBean checkedBean2 = mFgvRecommend.getCheckedBean(); //推荐量
        FilterBean checkedBean3 = mFgvFinishCommission.getCheckedBean(); //发放佣金
        DecorateParams decorateParams = new DecorateParams();
        mTagDatas.clear();
        if (!TextUtils.isEmpty(ids) && !TextUtils.isEmpty(cityName)) {
            cityFilter = new FilterBean();
            cityFilter.setFilterName(cityName);
            mTagDatas.add(cityFilter);
            decorateParams.setCity(Integer.parseInt(ids));
            decorateParams.setCityName(cityName);
        }
        if (checkedBean == null) {
            decorateParams.setCommission_type_sort("");  //佣金

        } else {
            decorateParams.setCommission_type_sort(checkedBean.getArgsName());
            mTagDatas.add(checkedBean);
        }
        if (checkedBean1 == null) {
            decorateParams.setVisit_money("");  //到访奖励

        } else {
            decorateParams.setVisit_money(checkedBean1.getArgsName());
            mTagDatas.add(checkedBean1);
        }
        if (checkedBean2 == null) {
            decorateParams.setRecommend_sort("");  //推荐量

        } else {
            decorateParams.setRecommend_sort(checkedBean2.getArgsName());
            mTagDatas.add(checkedBean2);
        }
        if (checkedBean3 == null) {
            decorateParams.setFinish_commission_sort(""); //发放佣金

        } else {
            decorateParams.setFinish_commission_sort(checkedBean3.getArgsName());
            mTagDatas.add(checkedBean3);
        }
        // Closes the drawer as a side effect, so every caller, page switches included, leaves the
        // drawer shut.
        if (mActivityDecorate.isDrawerOpen(Gravity.RIGHT)) {
            mActivityDecorate.closeDrawer(Gravity.RIGHT);
        }
        isShowTagLayout();
        filterBeanTagAdapter.notifyDataChanged();
        return decorateParams;
    }

    private void isShowTagLayout() {// 是否展示标签
        // Only one of the two views is visible at a time: the tag row when any tag exists, mMoreTv
        // otherwise.
        if (CommonUtil.isEmpty(mTagDatas)) {
            tflLayout.setVisibility(View.GONE);
            mMoreTv.setVisibility(View.VISIBLE);
        } else {
            tflLayout.setVisibility(View.VISIBLE);
            mMoreTv.setVisibility(View.GONE);
        }

    }

    private void initSlideData() {
        // Each group gets its option list from FilterInfo; this runs after initView, so the
        // mutual-clear callbacks are already in place.
        List<FilterBean> commissionData = FilterInfo.getCommissionData();
        mFgvCommission.setData(commissionData);


        List<FilterBean> visiteMoneyData = FilterInfo.getVisiteMoneyData();
        mFgvVisitemoney.setData(visiteMoneyData);

        List<FilterBean> recommendData = FilterInfo.getRecommendData();
        mFgvRecommend.setData(recommendData);

        List<FilterBean> finishCommissionData = FilterInfo.getFinishCommissionData();
        mFgvFinishCommission.setData(finishCommissionData);

    }

    private void initSlideWidth() {
        ViewGroup.LayoutParams layoutParams = mAllSlide.getLayoutParams();
        // The drawer panel takes 78.4% of the screen width; on a 1080-pixel screen that is 846.72,
        // truncated by the int cast to 846.
        int width = (int) (UiUtils.getScreenWidth() * 0.784);
        layoutParams.width = width;
        mAllSlide.setLayoutParams(layoutParams);
    }

    /**
     * Resets the tag list and all four groups without notifying the fragment; clearAllFilter below
     * does that.
     */
    private void clearAllFilterUI() {
        mTagDatas.clear();
        mFgvCommission.clearAll();
        mFgvVisitemoney.clearAll();
        mFgvRecommend.clearAll();
        mFgvFinishCommission.clearAll();
    }

    private void clearAllFilter() {
        clearAllFilterUI();
        // Clear-all leaves ids and cityName untouched, so the following modifySelectData call
        // rebuilds the city tag and still sends the city to the page.
        if (!TextUtils.isEmpty(ids)) {
            mTagDatas.add(cityFilter);
        }
        modifySelectData();
        filterBeanTagAdapter.notifyDataChanged();
    }

    /**
     * Renders each FilterBean as a tag; tapping a tag removes that filter and re-sends the params
     * to the current page.
     */
    TagAdapter<FilterBean> filterBeanTagAdapter = new TagAdapter<FilterBean>(mTagDatas) {

        @Override
        public View getView(FlowLayout parent, final int position, FilterBean filterBean) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_filter_text, null);
            TextView text = view.findViewById(R.id.tv_text);
            LinearLayout lilayout = view.findViewById(R.id.linear_text);
            text.setText(filterBean.getFilterName());
            lilayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 0 is the city tag whenever ids is non-empty, because
                    // refreshSelectDataUi adds it first; tapping it drops the area, re-sends the
                    // params and clears the popup's checks.
                    if (!TextUtils.isEmpty(ids) && position == 0) {
                        ids = "";
                        cityName = "";
                        modifySelectData();
                        mPopArea.setAllUnChecked();
                    } else {
                        // Other tags are matched to their group by filter key and closed by
                        // display name. A key that matches no case leaves every group unchanged,
                        // though the params are still re-sent; a null key would throw a
                        // NullPointerException at the switch.
                        String key = filterBean.getFilterKey();
                        switch (key) {
                            case "佣金":
                                mFgvCommission.closeByName(filterBean.getFilterName());
                                break;
                            case "到访奖":
                                mFgvVisitemoney.closeByName(filterBean.getFilterName());
                                break;
                            case "推荐量":
                                mFgvRecommend.closeByName(filterBean.getFilterName());
                                break;
                            case "发放佣金":
                                mFgvFinishCommission.closeByName(filterBean.getFilterName());
                                break;

                        }
                        modifySelectData();
                    }

                }
            });
            return view;
        }
    };

    private PopArea.OnAreaClickListener onAreaClickListener = new PopArea.OnAreaClickListener() {

        @Override
        public void onAreaClick(LocationCitySuccessEntity.DataEntity.ListEntity area) {
            // A chosen area replaces ids and cityName and is applied to the current page at once,
            // without waiting for the drawer's confirm button.
            ids = area.getId();
            cityName = area.getName();
            modifySelectData();
        }

    };

    /**
     * Runs only when a "level" preference is stored, and asks for areas of level i + 1 under the
     * stored "city_id"; for example, a stored level "2" requests level "3". Integer.valueOf throws
     * NumberFormatException if the stored level is not an integer.
     */
    private void http() {
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "level"))) {
            int i = Integer.valueOf(PreferencesUtils.getString(this, "level"));
            String level = String.valueOf(i + 1);
            if ("".equals(level)) {
                level = "1";
            }
            LocationCityParam param = new LocationCityParam();
            param.setLevel(level);
            param.setUpid(PreferencesUtils.getString(this, "city_id"));
            // The request body carries the parameters as a single "data" form field holding
            // param.toString(), with a bearer token built from the stored "app_id".
            OkHttpUtils.post()
                    .url(Urls.WEB_SERVER_PATH + "v3/3195/android")
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                    .addParams("data", param.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                // Only a status string of "100000" updates the popup; other
                                // statuses, network errors (onError is empty) and malformed JSON
                                // leave the previous list in place.
                                if (status.equals("100000")) {

                                    LocationCitySuccessEntity locationCitySuccessEntity = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                                    LocationCitySuccessEntity.DataEntity.ListEntity listEntity = new LocationCitySuccessEntity.DataEntity.ListEntity();
                                    listEntity.setName("全部区域");
                                    listEntity.setId("");
                                    listEntity.setChecked(false);
                                    // Clearing first keeps repeated responses from piling up
                                    // entries, and the synthetic entry stays at index 0 ahead of
                                    // the server's areas.
                                    list.clear();
                                    list.add(listEntity);
                                    list.addAll(locationCitySuccessEntity.getData().getList());
                                    mPopArea.setList(list);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    public void getTitleData() {

        // Posts with only the bearer header and no body parameters; a malformed response is logged
        // through printStackTrace.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/3364/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * Page titles come straight from tag_title, so they line up with the fragments only because
     * initView builds fragmentList in tag_type order.
     */
    class DecoratePageAdapter extends BaseFragmentAdapter {
        List<DecorateTitleEntity> mTitleEntityList = new ArrayList<>();

        public DecoratePageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, fragmentList, Arrays.asList(tag_title));
        }
    }

    /**
     * Each fragment gets its type key through its arguments Bundle under "tag_type", which the
     * framework keeps when it re-creates the fragment.
     */
    private Fragment createFragment(String type) {
        DecorateFragment fragment = new DecorateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
