/*
 * Drives a home screen that has two panels: a logged-out panel with four animated platform
 * counters, and a logged-in panel with a tab strip of HomePageFragment pages and per-tab filters.
 * initViewsAndEvents registers for EventBus events and starts getHomeData. Its response stores
 * mHomeDataEntity and then branches on the login flag read in onStart. When logged out it shows
 * the counters through noList. Otherwise getPersonal chooses yesList or noList from the identity
 * and company name, and stores or clears company preferences. yesList builds the tabs once through
 * addTab and initView. Later filter, clear and customer events update the current tab's filter map
 * and its page.
 */
package com.dorsarex.sevendoor.finance.home;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.bean.HomeListBean;
import com.dorsarex.sevendoor.decorate.bean.TitleBean;
import com.dorsarex.sevendoor.decorate.fragment.HomePageFragment;
import com.dorsarex.sevendoor.decorate.params.HomeCodeParams;
import com.dorsarex.sevendoor.decorate.presenter.impl.MyHomeProsenterDImpl;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.decorate.util.FilterDataD;
import com.dorsarex.sevendoor.decorate.util.IdentityUtils;
import com.dorsarex.sevendoor.decorate.view.DottedLine;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.finance.publish.PublishStartPagePopF;
import com.dorsarex.sevendoor.home.FilterPop;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.dorsarex.sevendoor.view.FilterGroup;
import com.flyco.dialog.utils.StatusBarUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragmentF extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.d_home_jjr)//经纪人
    RiseNumberTextView dHomeJjr;
    @BindView(R.id.d_home_ztj)//总推荐
    RiseNumberTextView dHomeZtj;
    @BindView(R.id.d_home_zdf)//总带访
    RiseNumberTextView dHomeZdf;
    @BindView(R.id.d_home_zcj)//总成交
    RiseNumberTextView dHomeZcj;
    @BindView(R.id.d_home_tablayout)//选项卡
            TabLayout dHomeTablayout;
    @BindView(R.id.d_home_viewpager)//页卡
            ViewPager dHomeViewpager;

    @BindView(R.id.home_company)//公司
            TextView homeCompany;
    @BindView(R.id.home_login_no)//未登录
            ScrollView homeLoginNo;
    @BindView(R.id.home_login_yes)//已登录
            LinearLayout homeLoginYes;
    @BindView(R.id.d_home_screening)//筛选
            TextView dHomeScreening;
    @BindView(R.id.d_home_screening_tv)//显示筛选的内容
            TextView dHomeScreeningTv;
    @BindView(R.id.d_home_screening_iv)//显示筛选的删除内容
            ImageView dHomeScreeningIv;
    @BindView(R.id.d_home_screening_ll)//显示筛选的布局
            LinearLayout dHomeScreeningLl;
    @BindView(R.id.d_home_search)
    LinearLayout dHomeSearch;
    @BindView(R.id.home_login_no_search)
    LinearLayout homeLoginNoSearch;
    @BindView(R.id.home_login_no_pushilh)
    TextView homeLoginNoPushilh;
    @BindView(R.id.dottedline)
    DottedLine dottedline;
    /**
     * Holds one HomePageFragment per title, in tab order. It stays null until initView runs and is
     * set to null again in onDestroyView, which is why lisTening checks it.
     */
    private ArrayList<Fragment> fragmentlist;
    /**
     * Refreshed on every onStart, but it is read only when a home data response arrives, to choose
     * between noList and getPersonal.
     */
    private boolean login;

    /**
     * Passed as the duration of each of the four counter animations in notLoggedin.
     */
    private long DYRATION = 2000;
    /**
     * Filled by addTab once per view. Its size drives getCount, so it must stay equal to the size of
     * fragmentlist.
     */
    private ArrayList<TitleBean> mTitlebean = new ArrayList<>();
    /**
     * Both requests clear this shared map before sending, so each one goes out with an empty
     * parameter map.
     */
    protected Map<String, Object> mParams = new HashMap<>();//公用数据
    /**
     * True while the logged-in panel is shown. onHiddenChanged reapplies the status bar text
     * setting from it.
     */
    private boolean config = false;
    /**
     * Released in onDestroyView, where the views bound in onCreateView are nulled.
     */
    Unbinder unbinder;//黄油刀

    private MyHomeProsenterDImpl myHomeProsenterD;

    /**
     * Maps each tab position to that tab's chosen filters. The inner LinkedHashMap keeps insertion
     * order, which decides the order of names that setTextView joins.
     */
    private Map<Integer, Map<FilterGroup.IKey, FilterGroup.IFilter>> indexMap = new LinkedHashMap<>();
    /**
     * Updated in onPageSelected. It starts at 0, which matches the pager's first page, and onClear
     * and the delete click use it.
     */
    private int mPosition = 0;
    /**
     * Created lazily by getFilterPop and reused across shows, so its checked state persists
     * between openings.
     */
    private FilterPop mFilterPop;


    /**
     * Inflates the layout without attaching it to the container and binds the annotated fields to
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.home_fragment_f, null, false);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    /**
     * Registering here lets onFilter, onClear and lisTening receive events. onDestroyView
     * unregisters, so each view registers exactly once.
     */
    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        dottedline.setColor(Color.parseColor("#dddddd"));
        initData();
        // Starts the chain home data, then the login branch, then personal data, which decides the
        // panel shown.
        getHomeData();
    }

    /**
     * Set by each home data response. noList reads its platform statistics, and initView hands it
     * to every page under "number", so both need a response to have arrived first.
     */
    HomeDataEntity mHomeDataEntity;

    @Override
    public void onStart() {
        super.onStart();
        login = IdentityUtils.getLogin(getActivity());

    }

    /**
     * Fetches the user's profile after the home data has loaded. The result decides the panel and
     * is saved through UserUtils whichever branch runs.
     */
    private void getPersonal() {
        //加载个人数据
        mParams.clear();
        NetWork.json("v3/1020/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                BrokerEntity.DataEntity dataEntity = FastJsonUtils.json2Bean(s, BrokerEntity.DataEntity.class);
                // The response may arrive after the view is gone, so all UI and preference work is
                // skipped in that case.
                if (getView() == null) {
                    return;
                }
                // Both conditions must hold for the logged-in panel: identity "已认证" and a
                // non-empty finance company name.
                if (IdentityUtils.getIdentity(dataEntity).equals("已认证")&&!TextUtils.isEmpty(dataEntity.getFinance_company_name())){
                    yesList(dataEntity);
                }else {//未认证或公司名为空
                    noList();
                    // Blanks the three company keys and posts an empty BrokerCompanyBean, so that
                    // listeners drop any previously chosen company.
                    PreferencesUtils.putString(getContext(), "ComPany_id", "");
                    PreferencesUtils.putString(getContext(), "ComPany_name", "");
                    PreferencesUtils.putString(getContext(), "ComPany_identy", "");
                    BrokerCompanyBean brokerCompanyBean = new BrokerCompanyBean();
                    EventBus.getDefault().post(brokerCompanyBean);
                }

                // Wraps the parsed data in a BrokerEntity, the form UserUtils.saveUser takes.
                BrokerEntity mBrokerEntity = new BrokerEntity();
                mBrokerEntity.setData(dataEntity);

                UserUtils.saveUser(getActivity(), mBrokerEntity);
            }
        });
    }



    /**
     * Shows the logged-out panel and animates the counters from mHomeDataEntity's platform
     * statistics, so it must run after a home data response has set that field.
     */
    public void noList() {
        homeLoginNo.setVisibility(View.VISIBLE);
        homeLoginYes.setVisibility(View.GONE);
        config = false;
        notLoggedin(mHomeDataEntity.getPlatform_statistics().getBroker(), mHomeDataEntity.getPlatform_statistics().getRec(), mHomeDataEntity.getPlatform_statistics().getVisit(), mHomeDataEntity.getPlatform_statistics().getFinish());
    }

    /**
     * Shows the logged-in panel and builds the tabs once. It then writes the company id, name and
     * identity to preferences and broadcasts them as a BrokerCompanyBean.
     */
    public void yesList(BrokerEntity.DataEntity dataEntity) {
        homeLoginNo.setVisibility(View.GONE);
        homeLoginYes.setVisibility(View.VISIBLE);
        config = true;
        Utils.setStatusTextColor(true, getActivity());
        addTab();
        //将数据放到EventBus 里
        homeCompany.setText(dataEntity.getFinance_company_name()); //公司名称
        // The ""+ concatenation turns each value into text, so a null value is stored as "null".
        PreferencesUtils.putString(getContext(), "ComPany_id", "" + dataEntity.getFinance_company_id());
        PreferencesUtils.putString(getContext(), "ComPany_name", "" + dataEntity.getFinance_company_name());
        PreferencesUtils.putString(getContext(), "ComPany_identy", "" + dataEntity.getFinance_identity());
        // Only a non-empty company name is broadcast, though the preferences above are written
        // either way.
        if (!TextUtils.isEmpty(dataEntity.getFinance_company_name())) {
            BrokerCompanyBean brokerCompanyBean = new BrokerCompanyBean();
            brokerCompanyBean.setDecorator_company_id("" + dataEntity.getFinance_company_id());
            brokerCompanyBean.setDecorator_company_name("" + dataEntity.getFinance_company_name());
            brokerCompanyBean.setDecorator_identity("" + dataEntity.getFinance_identity());
            EventBus.getDefault().post(brokerCompanyBean);
        }
    }

    /**
     * Routes clicks from all six interactive views to onClick, which switches on the view id.
     */
    private void initData() {
        homeCompany.setOnClickListener(this);
        dHomeScreening.setOnClickListener(this);//筛选
        dHomeScreeningIv.setOnClickListener(this);
        dHomeSearch.setOnClickListener(this);
        homeLoginNoSearch.setOnClickListener(this);
        homeLoginNoPushilh.setOnClickListener(this);

    }


    /**
     * Builds the pages, the pager adapter and the per-tab filter maps from mTitlebean. addTab
     * calls it once, after the titles exist.
     */
    private void initView() {
        fragmentlist = new ArrayList<>();
        if (fragmentlist.size() <= 0) {
            // Each page gets its position, the full title list and the home data entity as
            // arguments. For example, the page at position 0 receives pager_position 0.
            for (int i = 0; i < mTitlebean.size(); i++) {
                HomePageFragment fragment = new HomePageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pager_position", i);
                bundle.putSerializable("tag_type", mTitlebean);

                bundle.putSerializable("number", mHomeDataEntity);
                fragment.setArguments(bundle);
                fragmentlist.add(fragment);
            }
            // Links the tab strip to the pager before the adapter is set. The titles then come
            // from HomeViewpagerAdapter.getPageTitle.
            dHomeTablayout.setupWithViewPager(dHomeViewpager);//将TabLayout和ViewPager进行关联
            dHomeTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            HomeViewpagerAdapter adapter = new HomeViewpagerAdapter(getChildFragmentManager());
            dHomeViewpager.setAdapter(adapter);

            // Gives every tab position an empty map up front, so indexMap.get(position) finds a
            // map for each tab.
            for (int i = 0; i < mTitlebean.size(); i++) {
                indexMap.put(i, new LinkedHashMap<FilterGroup.IKey, FilterGroup.IFilter>());
            }

            dHomeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Switching tabs restores that tab's saved filters into the popup and the
                    // header, records the position, and makes the page clear itself and reload
                    // with the title list.
                    Map<FilterGroup.IKey, FilterGroup.IFilter> lastfilter = indexMap.get(i);
                    if (mFilterPop != null) {
                        mFilterPop.closeAll();
                        mFilterPop.setChecked(lastfilter);
                    }
                    setTextView(lastfilter);
                    mPosition = i;
                    int currentItem = dHomeViewpager.getCurrentItem();
                    HomePageFragment homePageFragment = (HomePageFragment) fragmentlist.get(i);
                    homePageFragment.onClear(mTitlebean);
                    homePageFragment.setLIst(mTitlebean);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    /**
     * Builds the three tabs only while mTitlebean is empty. Later yesList calls, for example after
     * a CusTomerBean reload, add no duplicate tabs and do not rebuild the pager. Position 0 is id
     * 3, position 1 is id 1 and position 2 is id 2.
     */
    private void addTab() {
        if (mTitlebean.size() <= 0) {
            TitleBean titleBea3 = new TitleBean();
            titleBea3.setTitlename("我的客户");
            titleBea3.setId(3);
            mTitlebean.add(titleBea3);

            TitleBean titleBean = new TitleBean();
            titleBean.setTitlename("今日推荐");
            titleBean.setId(1);
            mTitlebean.add(titleBean);
            TitleBean titleBea2 = new TitleBean();
            titleBea2.setTitlename("今日回访");
            titleBea2.setId(2);
            mTitlebean.add(titleBea2);
            for (int i = 0; i < mTitlebean.size(); i++) {
                dHomeTablayout.addTab(dHomeTablayout.newTab().setText(mTitlebean.get(i).getTitlename()));
            }
            // Must follow the title list, since initView sizes the pages and maps from mTitlebean.
            initView();

        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_company://选择公司

                Intent intent = new Intent(getActivity(), ComPanyChooseActivity.class);
                getActivity().startActivity(intent);

                break;
            // Reuses one popup and resets its filter data before each show.
            case R.id.d_home_screening://筛选的弹出框
                FilterPop mill = getFilterPop();
                if (mill != null) {
                    mill.setFilter(FilterDataD.getData());
                    mill.show(view);
                }
                break;
            // Clears only the current tab's filters and hides the header. The HomeListBean posted
            // here also reaches this fragment's onClear, which resets the current page.
            case R.id.d_home_screening_iv://删除筛选
                indexMap.get(mPosition).clear();
                setTextView(indexMap.get(mPosition));
                mFilterPop.closeAll();
                EventBus.getDefault().post(new HomeListBean());//清空所有数据
                break;
            case R.id.home_login_no_pushilh://立即发布
                // The publish popup opens only if checkAndShowDialog returns true. It receives a
                // screenshot of the screen below the status bar.
                if (UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh)) {
                    PublishStartPagePopF mIPopF=new PublishStartPagePopF(getActivity());
                    mIPopF.show(applyBlur(0));
                }

                break;
            case R.id.d_home_search://列表搜索
                Intent intent1 = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.home_login_no_search://未登录的搜索
                // Search from the logged-out panel goes through the same check, with
                // homeLoginNoPushilh passed as the view.
                if (UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh)) {
                    Intent intent3 = new Intent(getActivity(), HomeSearchActivity.class);
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns the window's current drawing cache with the status bar rows cropped off. For
     * example, a 1080x1920 window with a 72-pixel status bar gives a 1080x1848 bitmap taken from
     * y=72 downward.
     */
    private Bitmap applyBlur(int radius) {
        View view = getActivity().getWindow().getDecorView();
        // Destroys any earlier cache so the capture shows the screen as it is now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        int statusBarHeight = StatusBarUtils.getHeight(getActivity());
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
        return cropBitmap;
    }

    private FilterPop getFilterPop() {
        if (mFilterPop == null) {
            mFilterPop = new FilterPop(getActivity(), R.layout.home_filter_company);
        }
        return mFilterPop;
    }

    /**
     * Called from lisTening and ends by calling getHomeData, which runs the login branch again
     * with fresh data.
     */
    private void numBerCode() {
        //获取权限
        HomeCodeParams homeCodeParams = new HomeCodeParams();
        homeCodeParams.setType("admin");
        homeCodeParams.setComany_id("");
        getHomeData();
    }

    public void getHomeData() {
        //加载首页数据
        mParams.clear();
        // The response handler runs the rest of the chain, so failures go to the empty onError and
        // the panels keep their previous state.
        NetWork.json("v5/1101/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                //获取到数据后 再获取个人信息
                if (getView() == null) {
                    return;
                }
                mHomeDataEntity = FastJsonUtils.json2Bean(s, HomeDataEntity.class);
                // Logged-out users get the counters at once. Logged-in users wait for the profile
                // request before any panel is chosen.
                if (!login) {
                    noList();
                } else {
                    getPersonal();
                }

            }
        });
    }

    /**
     * Each counter animates from 0 to its given value over DYRATION. For example, jjr = 120 rises
     * from 0 to 120.
     */
    private void notLoggedin(int jjr, int ztj, int zdf, int zcj) {
        dHomeJjr.setInteger(0, jjr); //经纪人  0 是初始值
        dHomeJjr.setDuration(DYRATION);//动画执行的时间
        dHomeJjr.start(); //开始执行动画

        dHomeZtj.setInteger(0, ztj); //总推荐
        dHomeZtj.setDuration(DYRATION);
        dHomeZtj.start();

        dHomeZdf.setInteger(0, zdf); //总带访
        dHomeZdf.setDuration(DYRATION);
        dHomeZdf.start();

        dHomeZcj.setInteger(0, zcj); //总成交
        dHomeZcj.setDuration(DYRATION);
        dHomeZcj.start();

    }

    /**
     * Clearing mTitlebean lets addTab rebuild the tabs for a new view. Nulling fragmentlist makes
     * a later lisTening event return early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//注销EventBus
        mTitlebean.clear();
        fragmentlist = null;
    }

    /**
     * Serves pages from fragmentlist and takes the page count and titles from mTitlebean.
     */
    class HomeViewpagerAdapter extends FragmentPagerAdapter {


        public HomeViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentlist.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int i) {
            // After recreation the pager returns the restored pages, so the list follows them.
            Fragment fragment = (Fragment) super.instantiateItem(container, i);
            fragmentlist.set(i, fragment);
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
     * Reapplies the status bar text setting for the panel being shown whenever the fragment is
     * hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.setStatusTextColor(config, getActivity());
    }

    /**
     * Receives the selections made in the filter popup on the main thread. They are copied into
     * the current tab's own map, shown in the header and forwarded to the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(Map<FilterGroup.IKey, FilterGroup.IFilter> checkeds) {

        int currentItem = dHomeViewpager.getCurrentItem();
        Map<FilterGroup.IKey, FilterGroup.IFilter> map = indexMap.get(currentItem);
        // Clears and copies rather than storing the event's map, so the tab keeps its own
        // instance.
        map.clear();
        map.putAll(checkeds);
        indexMap.put(currentItem, map);
        setTextView(checkeds);
        ((HomePageFragment) fragmentlist.get(currentItem)).onFilter(map, mTitlebean);
    }

    /**
     * 设置筛选的头部
     *
     * @param checkeds 筛选集合
     */
    public void setTextView(Map<FilterGroup.IKey, FilterGroup.IFilter> checkeds) {
        if (checkeds != null && checkeds.size() > 0) {

            boolean isFirst = true;
            String s = "";
            for (FilterGroup.IKey key : checkeds.keySet()) {
                String filterName = checkeds.get(key).getFilterName();
                if (isFirst) {
                    s = filterName;
                    isFirst = false;
                } else {
                    s += "/" + filterName;
                }

            }

            dHomeScreeningLl.setVisibility(View.VISIBLE);
            dHomeScreeningTv.setText(s);
        } else {
            dHomeScreeningLl.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the HomeListBean posted by the delete click. It clears the filters of the tab at
     * mPosition and makes the page at the pager's current item reset itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClear(HomeListBean homeListBean) {
        indexMap.get(mPosition).clear();
        setTextView(indexMap.get(mPosition));
        int currentItem = dHomeViewpager.getCurrentItem();
        HomePageFragment homePageFragment = (HomePageFragment) fragmentlist.get(currentItem);
        homePageFragment.onClear(mTitlebean);
    }

    /**
     * A CusTomerBean reloads the home data. If pages exist, it then resets the current page and
     * reloads it with the title list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(CusTomerBean cusTomerBean) {
        numBerCode(); //用来更新首页数据
        if (fragmentlist == null) {
            return;
        }
        int currentItem = dHomeViewpager.getCurrentItem();
        HomePageFragment homePageFragment = (HomePageFragment) fragmentlist.get(currentItem);
        homePageFragment.onClear(mTitlebean);
        homePageFragment.setLIst(mTitlebean);
    }
}
