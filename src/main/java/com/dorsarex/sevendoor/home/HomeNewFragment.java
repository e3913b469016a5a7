package com.dorsarex.sevendoor.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.GetCityEntity;
import com.dorsarex.sevendoor.commonality.base.HouseMenuEntity;
import com.dorsarex.sevendoor.commonality.base.LocationCityParam;
import com.dorsarex.sevendoor.commonality.base.LocationCitySuccessEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;
import com.dorsarex.sevendoor.home.activity.HomeSecondLevelActivity;
import com.dorsarex.sevendoor.home.activity.TakeMoneyActivity;
import com.dorsarex.sevendoor.messagefriend.Cons;
import com.dorsarex.sevendoor.messagefriend.EditFlagActivity;
import com.dorsarex.sevendoor.messagefriend.FlagDoneBean;
import com.dorsarex.sevendoor.popupwindow.PopArea;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.view.CusRecyclView;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.dorsarex.sevendoor.view.GifView;
import com.dorsarex.sevendoor.view.flowlayout.FlowLayout;
import com.dorsarex.sevendoor.view.flowlayout.TagAdapter;
import com.dorsarex.sevendoor.view.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.squareup.okhttp.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页: 频道标签 + 每个频道一页 HomeChildFragment, 区域/筛选条. 也是 HomeSecondLevelActivity 的内容
 * (参数 object_type = "secondlevrl").
 */
public class HomeNewFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.title_location)
    LinearLayout mTitleLocation;
    @BindView(R.id.text_Search)
    TextView mTextSearch;
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.tv_quyu)
    TextView mTvQuyu;
    @BindView(R.id.rv_filters)
    CusRecyclView mRvFilters;
    @BindView(R.id.all_tiaojian)
    AutoLinearLayout mAllTiaojian;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView mHsvScroll;
    @BindView(R.id.loction)
    TextView mLoction;
    @BindView(R.id.fift)
    TextView mFift;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tfl_layout)
    TagFlowLayout tflLayout;
    @BindView(R.id.afl_content)
    FrameLayout aflContent;
    @BindView(R.id.iv_edit)
    ImageView ivImage;
    @BindView(R.id.text_houses_list_url)
    TextView mTextHousesListUrl;
    @BindView(R.id.image_redpacket)
    GifView mImageRedpacket;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.relave_money)
    LinearLayout mRelaveMoney;
    @BindView(R.id.image_money)
    ImageView mImageMoney;
    @BindView(R.id.unread_msg_number)
    TextView mUnreadMsgNumber;
    Unbinder unbinder;

    private static final String MENU_CACHE = "home_menu";
    /** 小金库会话: 红包和小金库入口都进 TakeMoneyActivity */
    private static final String MONEY_CONVERSATION = "small_msg";

    private ACache mCache;
    private String mObjectType;
    private HomePageAdapter mPageAdapter;
    private ArrayList<HouseMenuEntity.DataBean> mTitleEntityList = new ArrayList<>();

    List<LocationCitySuccessEntity.DataEntity.ListEntity> list = new ArrayList<>();     //区域的数据集合
    private List<FilterGroup.IFilter> mTagDatas = new ArrayList<>();
    private FilterPop mFilterPop;
    private PopArea mPopArea;
    private boolean hasArea = false;
    private int initHeight;

    /**
     * 已选条件的标签, 同 FloorRecommendActivity: hasArea 时第 0 个是区域.
     */
    TagAdapter<FilterGroup.IFilter> filterBeanTagAdapter = new TagAdapter<FilterGroup.IFilter>(mTagDatas) {
        @Override
        public View getView(FlowLayout parent, final int position, FilterGroup.IFilter IFilter) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_filter_text, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            textView.setText(IFilter.getFilterName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0 && hasArea) {
                        getAreaPop().setAllUnChecked();
                        LocationCitySuccessEntity.DataEntity.ListEntity dataBean = new LocationCitySuccessEntity.DataEntity.ListEntity();
                        dataBean.setId("");
                        EventBus.getDefault().post(dataBean);
                        mTagDatas.remove(0);
                        hasArea = false;
                        mTvQuyu.setText("");
                        resetTabLayout();
                        return;
                    }
                    getFilterPop().closeOne(mTagDatas.get(position));
                }
            });
            return view;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        mCache = ACache.get(getActivity());
        if (getArguments() != null) {
            mObjectType = getArguments().getString("object_type");
        }
        // 二级页面: 有返回键, 没有小金库和红包
        boolean secondLevel = "secondlevrl".equals(mObjectType);
        ivBack.setVisibility(secondLevel ? View.VISIBLE : View.GONE);
        mRelaveMoney.setVisibility(secondLevel ? View.GONE : View.VISIBLE);
        mImageRedpacket.setVisibility(secondLevel ? View.GONE : View.VISIBLE);
        mTextHousesListUrl.setVisibility(View.GONE);
        mTvCity.setText(PreferencesUtils.getString(getActivity(), "home_city"));

        mLl.post(new Runnable() {
            @Override
            public void run() {
                if (mLl == null) return;
                mLl.measure(0, 0);
                initHeight = mLl.getHeight();
            }
        });

        ivBack.setOnClickListener(this);
        mTextSearch.setOnClickListener(this);
        mLoction.setOnClickListener(this);
        mFift.setOnClickListener(this);
        ivImage.setOnClickListener(this);
        mTextHousesListUrl.setOnClickListener(this);
        mRelaveMoney.setOnClickListener(this);
        mImageRedpacket.setOnClickListener(this);

        // 先显示缓存的频道, 再请求
        String menu = mCache.getAsString(MENU_CACHE);
        if (!TextUtils.isEmpty(menu)) {
            try {
                setMenu(new Gson().fromJson(menu, HouseMenuEntity.class));
            } catch (Exception e) {
            }
        }
        httpMenu();
        httpArea();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnread();
    }

    /**
     * 小金库未读条数
     */
    private void showUnread() {
        if (mUnreadMsgNumber == null) return;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(MONEY_CONVERSATION);
        int count = conversation == null ? 0 : conversation.getUnreadMsgCount();
        mUnreadMsgNumber.setText(String.valueOf(count));
        mUnreadMsgNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.text_Search:
                startActivity(new Intent(getActivity(), FloorSeacrchActivity.class));
                break;
            case R.id.loction:
                getAreaPop().show(v);
                break;
            case R.id.fift:
                getFilterPop().show(v);
                break;
            case R.id.iv_edit:
                Intent intent = new Intent(getActivity(), EditFlagActivity.class);
                intent.putExtra(Cons.FLAG_HOME, FastJsonUtils.objectToJson(mTitleEntityList));
                startActivity(intent);
                break;
            case R.id.text_houses_list_url:
                // 更多楼盘
                startActivity(new Intent(getActivity(), HomeSecondLevelActivity.class));
                break;
            case R.id.relave_money:
            case R.id.image_redpacket:
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(MONEY_CONVERSATION);
                if (conversation != null) conversation.markAllMessagesAsRead();
                startActivity(new Intent(getActivity(), TakeMoneyActivity.class));
                break;
        }
    }

    /**
     * 频道标签
     */
    private void httpMenu() {
        Map<String, Object> params = new HashMap<>();
        params.put("location", PreferencesUtils.getString(getActivity(), "city_id"));
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + Urls.HOUSEMENU)
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", new JSONObject(params).toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("100000".equals(jsonObject.getString("status"))) {
                        mCache.put(MENU_CACHE, response);
                        setMenu(new Gson().fromJson(response, HouseMenuEntity.class));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setMenu(HouseMenuEntity entity) {
        if (entity == null || entity.getData() == null || mViewpager == null) return;
        mTitleEntityList.clear();
        mTitleEntityList.addAll(entity.getData());
        if (mPageAdapter == null) {
            mPageAdapter = new HomePageAdapter(getChildFragmentManager());
            mViewpager.setAdapter(mPageAdapter);
            mSlidingTabs.setupWithViewPager(mViewpager);
            mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mPageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 区域列表, 同 FloorRecommendActivity
     */
    private void httpArea() {
        String level = PreferencesUtils.getString(getActivity(), "level");
        if (TextUtils.isEmpty(level)) return;
        LocationCityParam param = new LocationCityParam();
        try {
            // 区域是所选城市的下一级
            param.setLevel(String.valueOf(Integer.valueOf(level) + 1));
        } catch (NumberFormatException e) {
            return;
        }
        param.setUpid(PreferencesUtils.getString(getActivity(), "city_id"));
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3195/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .addParams("data", param.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("100000".equals(jsonObject.getString("status"))) {
                        LocationCitySuccessEntity entity = new Gson().fromJson(response, LocationCitySuccessEntity.class);
                        LocationCitySuccessEntity.DataEntity.ListEntity all = new LocationCitySuccessEntity.DataEntity.ListEntity();
                        all.setName("全部区域");
                        all.setId("");
                        list.clear();
                        list.add(all);
                        list.addAll(entity.getData().getList());
                        if (mPopArea != null) mPopArea.setList(list);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private FilterPop getFilterPop() {
        if (mFilterPop == null) {
            mFilterPop = new FilterPop(getActivity(), R.layout.home_filter);
            mFilterPop.setFilter(FilterData.getData());
        }
        return mFilterPop;
    }

    /**
     * 区域选择: 选中后发给当前频道页 (HomeChildFragment 按 city 重新加载)
     */
    private PopArea getAreaPop() {
        if (mPopArea == null) {
            mPopArea = new PopArea(getActivity());
            mPopArea.setCurrentArea(PreferencesUtils.getString(getActivity(), "area"));
            mPopArea.setList(list);
            mPopArea.setOnAreaClickListener(new PopArea.OnAreaClickListener() {
                @Override
                public void onAreaClick(final LocationCitySuccessEntity.DataEntity.ListEntity dataBean) {
                    if (hasArea) {
                        mTagDatas.remove(0);
                        hasArea = false;
                    }
                    mTvQuyu.setText(dataBean.getName());
                    if (!TextUtils.isEmpty(dataBean.getId())) {
                        FilterGroup.IFilter area = new FilterGroup.IFilter() {
                            @Override
                            public String getParamName() {
                                return "";
                            }

                            @Override
                            public String getFilterName() {
                                return dataBean.getName();
                            }
                        };
                        hasArea = true;
                        mTagDatas.add(0, area);
                    }
                    resetTabLayout();
                    EventBus.getDefault().post(dataBean);
                }
            });
        }
        return mPopArea;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> filterMap) {
        FilterGroup.IFilter areaTag = null;
        if (hasArea) {
            areaTag = mTagDatas.get(0);
        }
        Set<FilterGroup.IKey> keys = filterMap.keySet();
        mTagDatas.clear();
        for (FilterGroup.IKey key : keys) {
            mTagDatas.add(filterMap.get(key));
        }
        if (areaTag != null) {
            mTagDatas.add(0, areaTag);
        }
        resetTabLayout();
    }

    /**
     * 频道编辑完成: 重新取频道
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlagDone(FlagDoneBean flagDoneBean) {
        httpMenu();
    }

    /**
     * 首页城市定下或换了 (启动时): 标题, 频道和区域跟着变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCity(GetCityEntity city) {
        if (mTvCity == null) return;
        mTvCity.setText(PreferencesUtils.getString(getActivity(), "home_city"));
        httpMenu();
        httpArea();
    }

    /**
     * 条件标签栏: 放得下一行用一行, 否则两行; 没有条件时显示 "更多".
     */
    private void resetTabLayout() {
        if (tflLayout == null) return;
        tflLayout.setAdapter(filterBeanTagAdapter);
        int childCount = filterBeanTagAdapter.getCount();
        int tagWidth = 0;
        for (int i = 0; i < childCount && i < tflLayout.getChildCount(); i++) {
            View child = tflLayout.getChildAt(i);
            child.measure(0, 0);
            tagWidth += child.getMeasuredWidth();
        }
        int horizontalSpace = TagFlowLayout.dip2px(getActivity().getApplicationContext(), 5);
        tagWidth += ((childCount - 1) * horizontalSpace + 50);
        if (initHeight > 0) {
            ViewGroup.LayoutParams layoutParams = mLl.getLayoutParams();
            layoutParams.height = tagWidth > aflContent.getWidth() ? (initHeight * 2) - 50 : initHeight;
            mLl.setLayoutParams(layoutParams);
        }
        if (mTagDatas.size() == 0) {
            tflLayout.setVisibility(View.GONE);
            mMoreTv.setVisibility(View.VISIBLE);
        } else {
            tflLayout.setVisibility(View.VISIBLE);
            mMoreTv.setVisibility(View.GONE);
        }
    }

    /**
     * 频道页列表滚动时收起红包 (二级页面没有红包), 停下再显示
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mImageRedpacket == null || "secondlevrl".equals(mObjectType)) return;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mImageRedpacket.setVisibility(View.VISIBLE);
        } else {
            mImageRedpacket.setVisibility(View.GONE);
        }
    }

    /**
     * 频道页列表返回的 "更多楼盘" 地址; 有地址才显示入口 (二级页面不显示).
     */
    public void setHouseUrl(String url) {
        if (mTextHousesListUrl == null) return;
        boolean show = !TextUtils.isEmpty(url) && !"secondlevrl".equals(mObjectType);
        mTextHousesListUrl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 每个频道一页: 参数 pager_position 和整个频道列表 tag_type
     */
    class HomePageAdapter extends FragmentStatePagerAdapter {

        HomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            HomeChildFragment fragment = new HomeChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pager_position", position);
            bundle.putSerializable("tag_type", new ArrayList<>(mTitleEntityList));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitleEntityList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleEntityList.get(position).getLabel_name();
        }
    }
}
