/*
 * Runs the home screen: once the view is set up it registers for EventBus events and asks the
 * presenter for summary counts, and the count callback either shows the logged-out panel or
 * fetches the user profile to pick a panel. The logged-out panel animates four counters, while the
 * logged-in panel shows the company name and three tabbed customer pages. Filter choices arrive as
 * EventBus maps, are cached per tab position in indexMap, summarised in a slash-joined label and
 * forwarded to the current HomePageFragment. addTab must fill mTitlebean before initView builds
 * pages and filter slots, and homeCodebeans must be set before noList reads it.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.activity.ComPanyChooseActivity;
import com.dorsarex.sevendoor.decorate.activity.HomeSearchActivity;
import com.dorsarex.sevendoor.decorate.activity.PublishCompanyActivity;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.HomeCodebean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.TitleBean;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.HomeCodeCallbackImpl;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.decorate.util.FilterDataD;
import com.dorsarex.sevendoor.decorate.util.IdentityUtils;
import com.dorsarex.sevendoor.decorate.view.DottedLine;
import com.dorsarex.sevendoor.home.FilterPop;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:首页Fragment
 */

public class HomeFragmentD extends BaseFragment implements View.OnClickListener {


    /**
     * The four counters below receive, in order, the history, today-recommend, today-visit and
     * today-finish counts in notLoggedin.
     */
    @BindView(R.id.d_home_jjr)
    RiseNumberTextView dHomeJjr;
    @BindView(R.id.d_home_ztj)
    RiseNumberTextView dHomeZtj;
    @BindView(R.id.d_home_zdf)
    RiseNumberTextView dHomeZdf;
    @BindView(R.id.d_home_zcj)
    RiseNumberTextView dHomeZcj;
    @BindView(R.id.d_home_tablayout)
    TabLayout dHomeTablayout;
    @BindView(R.id.d_home_viewpager)
    ViewPager dHomeViewpager;
    @BindView(R.id.home_company)
    TextView homeCompany;
    /**
     * Exactly one of these two panels is made visible, by noList or by yesList; getPersonal treats
     * a null homeLoginNo as a view that has already been unbound.
     */
    @BindView(R.id.home_login_no)
    ScrollView homeLoginNo;
    @BindView(R.id.home_login_yes)
    LinearLayout homeLoginYes;
    @BindView(R.id.d_home_screening)
    TextView dHomeScreening;
    @BindView(R.id.d_home_screening_tv)
    TextView dHomeScreeningTv;
    @BindView(R.id.d_home_screening_iv)
    ImageView dHomeScreeningIv;
    @BindView(R.id.d_home_screening_ll)
    LinearLayout dHomeScreeningLl;
    @BindView(R.id.d_home_search)
    LinearLayout dHomeSearch;
    @BindView(R.id.home_login_no_search)
    LinearLayout homeLoginNoSearch;
    @BindView(R.id.home_login_no_pushilh)
    TextView homeLoginNoPushilh;
    /**
     * Kept from ButterKnife.bind so onDestroyView can null the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.dottedline)
    DottedLine dottedline;
    private ArrayList<Fragment> fragmentlist;
    /**
     * Duration handed to every counter's setDuration in notLoggedin.
     */
    private long DYRATION = 2000;
    /**
     * Refreshed in every onStart and read later by the count callback to choose between noList and
     * getPersonal.
     */
    private boolean login;         //是否登录
    /**
     * Tab definitions, in position order; the adapter's count and titles come from it, and each
     * page receives the whole list; onDestroyView replaces it with an empty list so addTab builds
     * the tabs again for a new view.
     */
    private ArrayList<TitleBean> mTitlebean = new ArrayList<>();
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Passed to Utils.setStatusTextColor: true while the logged-in panel shows, false otherwise,
     * and applied again on every show/hide change.
     */
    private boolean config = false;   //判断标题颜色布尔值
    private FilterPop mFilterPop;

    /**
     * Tab position to that tab's chosen filters; initView puts an empty LinkedHashMap at each
     * position, so labels list filters in the order they were inserted.
     */
    private Map<Integer, Map<FilterGroup.IKey, FilterGroup.IFilter>> indexMap = new LinkedHashMap<>();  //用于缓存筛选
    /**
     * Starts at 0 to match the first tab; the clear icon and onClear use it to find the tab's
     * filter cache.
     */
    private int mPosition = 0;                          //标题位置


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the binding fills every @BindView field from this view before
        // it is returned.
        View view = inflater.inflate(R.layout.home_fragment_d, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initViewsAndEvents() {
        // Registration lets the @Subscribe methods below receive events until onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);

        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        dottedline.setColor(Color.parseColor("#dddddd"));

        // Click listeners are wired first, then the counts request starts the chain that picks a
        // panel.
        initData();
        numBerCode();

    }

    @Override
    public void onStart() {
        super.onStart();
        login = IdentityUtils.getLogin(getActivity());

    }

    /**
     * Posts an empty parameter map to the profile endpoint. A verified identity with a non-empty
     * company name leads to yesList. Otherwise it calls noList, blanks the three stored company
     * preferences and posts an empty BrokerCompanyBean. Either way the parsed data is saved as the
     * current user.
     */
    private void getPersonal() {

        mParams.clear();
        NetWork.json("v3/1020/android", mParams)
                .subscribe(new CusSubsciber<String>() {

                    @Override
                    public void onNext(String soures) {

                        // The reply can arrive after onDestroyView has nulled the bound views, so
                        // stop before touching views or preferences.
                        if (homeLoginNo == null) {
                            return;
                        }
                        BrokerEntity.DataEntity dataEntity = FastJsonUtils.json2Bean(soures, BrokerEntity.DataEntity.class);
                        if (IdentityUtils.getIdentity(dataEntity).equals("已认证") && !TextUtils.isEmpty(dataEntity.getDecorator_company_name())) {
                            yesList(dataEntity);
                        } else {
                            noList();
                            PreferencesUtils.putString(getContext(), "ComPany_id", "");
                            PreferencesUtils.putString(getContext(), "ComPany_name", "");
                            PreferencesUtils.putString(getContext(), "ComPany_identy", "");
                            EventBus.getDefault().post(new BrokerCompanyBean());
                        }
                        BrokerEntity brokerEntity = new BrokerEntity();
                        brokerEntity.setData(dataEntity);
                        UserUtils.saveUser(getActivity(), brokerEntity);


                    }


                    // A failed request leaves both panels and the stored user as they were.
                    @Override
                    public void onError(Throwable e) {
                    }

                });

    }

    /**
     * Stores the counts before branching, because noList and initView both read homeCodebeans.
     */
    HomeCodeCallback homecodecallback = new HomeCodeCallbackImpl() {
        @Override
        public void getNumBerCode(HomeCodebean homeCodebean) {
            super.getNumBerCode(homeCodebean);
            homeCodebeans = homeCodebean;
            if (!login) {
                noList();
            } else {
                getPersonal();
            }


        }
    };
    /**
     * Last counts from the presenter: noList animates four of its values and initView hands it to
     * each page as "number".
     */
    private HomeCodebean homeCodebeans;

    /**
     * Shows the logged-out panel, sets dark-on-light status text off through config, and starts
     * the counter animations; homeCodebeans must already be set.
     */
    public void noList() {
        homeLoginNo.setVisibility(View.VISIBLE);
        homeLoginYes.setVisibility(View.GONE);
        config = false;
        Utils.setStatusTextColor(config, getActivity());
        notLoggedin(homeCodebeans.getHistory_count(), homeCodebeans.getToday_rec_count(), homeCodebeans.getToday_visit_count(), homeCodebeans.getToday_finish_count());
    }

    /**
     * Shows the logged-in panel, adds the tabs once and saves company id, name and identity as
     * strings; appending "" turns a null value into the text "null". The BrokerCompanyBean event
     * is posted only when the company id is non-empty.
     */
    public void yesList(BrokerEntity.DataEntity homeCodeidnetity) {
        homeLoginNo.setVisibility(View.GONE);
        homeLoginYes.setVisibility(View.VISIBLE);
        config = true;
        Utils.setStatusTextColor(config, getActivity());
        addTab();
        homeCompany.setText(homeCodeidnetity.getDecorator_company_name());
        PreferencesUtils.putString(getContext(), "ComPany_id", homeCodeidnetity.getDecorator_company_id() + "");
        PreferencesUtils.putString(getContext(), "ComPany_name", homeCodeidnetity.getDecorator_company_name() + "");
        PreferencesUtils.putString(getContext(), "ComPany_identy", homeCodeidnetity.getDecorator_identity() + "");

        if (!TextUtils.isEmpty(homeCodeidnetity.getDecorator_company_id())) {
            BrokerCompanyBean brokerCompanyBean = new BrokerCompanyBean();
            brokerCompanyBean.setDecorator_company_id(homeCodeidnetity.getDecorator_company_id() + "");
            brokerCompanyBean.setDecorator_company_name(homeCodeidnetity.getDecorator_company_name() + "");
            brokerCompanyBean.setDecorator_identity(homeCodeidnetity.getDecorator_identity() + "");
            EventBus.getDefault().post(brokerCompanyBean);
        }


    }

    private void initData() {
        homeCompany.setOnClickListener(this);
        dHomeScreening.setOnClickListener(this);
        dHomeScreeningIv.setOnClickListener(this);
        dHomeSearch.setOnClickListener(this);
        homeLoginNoSearch.setOnClickListener(this);
        homeLoginNoPushilh.setOnClickListener(this);

    }


    /**
     * Makes one HomePageFragment per title, each with its position, the full title list and the
     * counts. It then links the TabLayout to the pager and sets a scrollable tab mode and an
     * adapter on the child fragment manager, so pages are nested in this fragment. It also adds an
     * empty filter map for each position and a page-change listener.
     */
    private void initView() {
        fragmentlist = new ArrayList<>();
        if (fragmentlist.size() <= 0) {
            for (int i = 0; i < mTitlebean.size(); i++) {
                HomePageFragment homePageFragment = new HomePageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pager_position", i);
                bundle.putSerializable("tag_type", mTitlebean);
                bundle.putSerializable("number", homeCodebeans);
                homePageFragment.setArguments(bundle);
                fragmentlist.add(homePageFragment);

            }

            dHomeTablayout.setupWithViewPager(dHomeViewpager);
            dHomeTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            HomeViewpagerAdapter homeViewpagerAdapter = new HomeViewpagerAdapter(getChildFragmentManager());
            dHomeViewpager.setAdapter(homeViewpagerAdapter);

            for (int i = 0; i < mTitlebean.size(); i++) {
                indexMap.put(i, new LinkedHashMap<FilterGroup.IKey, FilterGroup.IFilter>());
            }

            dHomeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {      //页面滑动
                    // On a tab change the popup is closed and rechecked with that tab's cached
                    // filters, the label is redrawn, mPosition is updated, and the page is cleared
                    // and reloaded with the titles.
                    Map<FilterGroup.IKey, FilterGroup.IFilter> currentFilter = indexMap.get(position);
                    if (mFilterPop != null) {
                        mFilterPop.closeAll();
                        mFilterPop.setChecked(currentFilter);
                    }
                    setTextView(currentFilter);
                    mPosition = position;
                    int indexs = dHomeViewpager.getCurrentItem();

                    HomePageFragment findFragmentByTag = (HomePageFragment) fragmentlist.get(position);

                    findFragmentByTag.onClear(mTitlebean);
                    findFragmentByTag.setLIst(mTitlebean);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }


    }

    /**
     * Runs only while the title list is empty, so repeated yesList calls from later count
     * refreshes add no duplicate tabs. Positions 0, 1 and 2 get ids 3, 1 and 2.
     */
    private void addTab() {
        if (mTitlebean.size() <= 0) {
            TitleBean titleBean = new TitleBean();
            titleBean.setTitlename("全部客户");
            titleBean.setId(3);
            mTitlebean.add(titleBean);

            TitleBean titleBean1 = new TitleBean();
            titleBean1.setTitlename("今日推荐");
            titleBean1.setId(1);
            mTitlebean.add(titleBean1);
            TitleBean titleBean2 = new TitleBean();
            titleBean2.setTitlename("今日回访");
            titleBean2.setId(2);
            mTitlebean.add(titleBean2);
            for (int i = 0; i < mTitlebean.size(); i++) {

                dHomeTablayout.addTab(dHomeTablayout.newTab().setText(mTitlebean.get(i).getTitlename()));
            }
            initView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_company:
                Intent intentcompany = new Intent(getActivity(), ComPanyChooseActivity.class);
                getActivity().startActivity(intentcompany);
                break;
            // The popup is reused across opens, so its checked state stays, while its filter data
            // is reloaded on each open.
            case R.id.d_home_screening:
                FilterPop filterPop = getFilterPop();
                if (filterPop != null) {
                    filterPop.setFilter(FilterDataD.getData());
                    filterPop.show(v);
                }
                break;
            case R.id.d_home_screening_iv:
                // Empties the current tab's cache and hides the label, then posts HomeListBean,
                // which this fragment's onClear also receives to reset the current page.
                indexMap.get(mPosition).clear();
                setTextView(indexMap.get(mPosition));
                mFilterPop.closeAll();
                EventBus.getDefault().post(new HomeListBean());

                break;
            case R.id.d_home_search:
                Intent intentDHomesearch = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intentDHomesearch);

                break;
            case R.id.home_login_no_search:
                // Opens search only when checkAndShowDialog returns true.
                if (UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh)) {

                    Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                    startActivity(intent);

                }
                break;

            case R.id.home_login_no_pushilh:
                if (UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh)) {
                    ReadyGo.readyGo(getContext(), PublishCompanyActivity.class);  //发帖
                }
                break;
        }
    }


    /**
     * Pages come from fragmentlist, while count and titles come from mTitlebean, so both lists
     * must have the same length.
     */
    class HomeViewpagerAdapter extends FragmentPagerAdapter {

        public HomeViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager returns the restored pages, so the list follows them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentlist.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitlebean.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlebean.get(position).getTitlename();
        }
    }

    /**
     * Created on first use and then kept, so every open shows the same popup instance.
     */
    private FilterPop getFilterPop() {
        if (mFilterPop == null) {
            mFilterPop = new FilterPop(getActivity(), R.layout.home_filter_company);
        }
        return mFilterPop;
    }


    private MyHomeProsenterDImpl myHomeProsenterD;

    /**
     * Requests counts with type "admin" and an empty company id through a new presenter; the
     * result returns via homecodecallback. It runs at setup and on every CusTomerBean event.
     */
    private void numBerCode() {
        HomeCodeParams params = new HomeCodeParams();
        params.setType("admin");
        params.setComany_id("");
        myHomeProsenterD = new MyHomeProsenterDImpl(this, homecodecallback);
        myHomeProsenterD.getlodernumber(params);

    }

    /**
     * Each counter rises from 0 to its value; for example a = 25 makes dHomeJjr count from 0 up to
     * 25 over DYRATION.
     */
    private void notLoggedin(int a, int b, int c, int d) {


        dHomeJjr.setInteger(0, a);
        dHomeJjr.setDuration(DYRATION);
        dHomeJjr.start();

        dHomeZtj.setInteger(0, b);
        dHomeZtj.setDuration(DYRATION);
        dHomeZtj.start();

        dHomeZdf.setInteger(0, c);
        dHomeZdf.setDuration(DYRATION);
        dHomeZdf.start();

        dHomeZcj.setInteger(0, d);
        dHomeZcj.setDuration(DYRATION);
        dHomeZcj.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the register call in initViewsAndEvents, so a recreated
        // view registers afresh.
        EventBus.getDefault().unregister(this);
        mTitlebean = new ArrayList<>();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the current panel's status bar text colour again each time the fragment is shown
        // or hidden.
        Utils.setStatusTextColor(config, getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> checkedData) {
        int indexs = dHomeViewpager.getCurrentItem();
        Map<FilterGroup.IKey, FilterGroup.IFilter> currentFilter = indexMap.get(indexs);

        currentFilter.clear();
        currentFilter.putAll(checkedData);
        indexMap.put(indexs, currentFilter);
        setTextView(checkedData);

        HomePageFragment findFragmentByTag = (HomePageFragment) fragmentlist.get(indexs);
        findFragmentByTag.onFilter(currentFilter, mTitlebean);

    }

    /**
     * Joins the filter names with "/" in key order, for example A, B and C become "A/B/C". A null
     * or empty map hides the whole label row.
     */
    public void setTextView(Map<FilterGroup.IKey, FilterGroup.IFilter> checkedData) {
        if (checkedData != null && checkedData.size() > 0) {
            String content = "";
            boolean isFirst = true;
            for (FilterGroup.IKey key : checkedData.keySet()) {
                String value = checkedData.get(key).getFilterName();
                if (isFirst) {
                    isFirst = false;
                    content += value;
                } else {
                    content += ("/" + value);
                }
            }
            dHomeScreeningLl.setVisibility(View.VISIBLE);
            dHomeScreeningTv.setText(content);
        } else {
            dHomeScreeningLl.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClear(HomeListBean homeListBean) {
        indexMap.get(mPosition).clear();
        setTextView(indexMap.get(mPosition));

        int indexs = dHomeViewpager.getCurrentItem();
        HomePageFragment findFragmentByTag = (HomePageFragment) fragmentlist.get(indexs);
        findFragmentByTag.onClear(mTitlebean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(CusTomerBean cusTomerBean) {
        numBerCode();
        int indexs = dHomeViewpager.getCurrentItem();
        HomePageFragment findFragmentByTag = (HomePageFragment) fragmentlist.get(indexs);
        findFragmentByTag.onClear(mTitlebean);

        findFragmentByTag.setLIst(mTitlebean);
    }
}
