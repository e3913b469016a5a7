/*
 * Runs the finance home screen, showing either an animated platform-statistics view for visitors
 * and uncertified users or a company view with client and admin tabs for certified users. Setup
 * registers for events, wires the click handlers and calls getHomeData, which stores the
 * statistics and then either animates the counters through noList or fetches the profile through
 * getPersonal, depending on the login flag read in onStart. getPersonal chooses yesList or noList,
 * writes the company fields and master flag to preferences, posts a company event and saves the
 * user. Each FCompanyEntity event re-runs this whole chain, and config records which view is shown
 * so the status-bar text colour can be restored.
 */
package com.dorsarex.sevendoor.finance.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.decorate.bean.TitleBean;
import com.dorsarex.sevendoor.decorate.risenumber.RiseNumberTextView;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.decorate.view.DottedLine;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.bean.FinanceCompanyBean;
import com.dorsarex.sevendoor.finance.bean.HomeDataEntity;
import com.dorsarex.sevendoor.finance.publish.PublishStartPagePopF;
import com.dorsarex.sevendoor.finance.util.FinanceIdentityUtils;
import com.dorsarex.sevendoor.home.FilterPop;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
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

public class HomeFragmentFinance extends BaseFragment implements View.OnClickListener {

    /**
     * The four counters are animated by notLoggedin in the order broker, rec, visit, finish from
     * the platform statistics.
     */
    @BindView(R.id.d_home_jjr)
    RiseNumberTextView dHomeJjr;
    @BindView(R.id.d_home_ztj)
    RiseNumberTextView dHomeZtj;
    @BindView(R.id.d_home_zdf)
    RiseNumberTextView dHomeZdf;
    @BindView(R.id.d_home_zcj)
    RiseNumberTextView dHomeZcj;
    @BindView(R.id.home_company)
    TextView homeCompany;

    /**
     * homeLoginNo and homeLoginYes are always set to opposite visibilities, so exactly one of the
     * two views is showing.
     */
    @BindView(R.id.home_login_no)
    ScrollView homeLoginNo;
    @BindView(R.id.home_login_yes)
    LinearLayout homeLoginYes;
    @BindView(R.id.d_home_search)
    LinearLayout dHomeSearch;
    @BindView(R.id.home_login_no_search)
    LinearLayout homeLoginNoSearch;
    @BindView(R.id.home_login_no_pushilh)
    TextView homeLoginNoPushilh;
    @BindView(R.id.dottedline)
    DottedLine dottedline;
    @BindView(R.id.text_client)
    TextView mTextClient;
    @BindView(R.id.text_super)
    TextView mTextSuper;
    /**
     * Visible only when the profile says the user is master, so only masters can switch to the
     * admin tab.
     */
    @BindView(R.id.relave_super)
    RelativeLayout mRelaveSuper;
    /**
     * Container that both child tab fragments are added to by setTabSelection.
     */
    @BindView(R.id.relave_fragment)
    RelativeLayout mRelaveFragment;
    @BindView(R.id.linear_card)
    LinearLayout mLinearCard;
    @BindView(R.id.linear_company)
    LinearLayout mLinearCompany;
    /**
     * Set in onCreateView and released in onDestroyView, after which every bound view field is
     * null.
     */
    Unbinder unbinder;

    /**
     * Created lazily the first time their tab is selected, then kept and only shown or hidden.
     */
    HomeSuperFragmentF mHomeSuperFragmentF;
    HomeKehuFragment mHomeKehuFragment;
    private FragmentManager mManager;
    /**
     * Animation length in milliseconds shared by all four counters.
     */
    private long DYRATION = 2000;
    private ArrayList<TitleBean> mTitlebean = new ArrayList<>();
    private ArrayList<Fragment> fragmentlist = new ArrayList<>();
    /**
     * Shared by both requests and cleared before each one, so both are sent with an empty
     * parameter map.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * True only while the certified company view is shown, and read by onHiddenChanged to pick the
     * status-bar text colour.
     */
    private boolean config = false;
    /**
     * Read by the getHomeData callback when the response arrives, not when the request is sent.
     */
    private boolean login;
    boolean is_master;
    private Map<Integer, Map<FilterGroup.IKey, FilterGroup.IFilter>> indexMap = new LinkedHashMap<>();
    private int mPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because the fragment framework attaches the
        // returned view itself.
        View mView = inflater.inflate(R.layout.home_fragment_f, null, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister in onDestroyView, and needed for lisTening to receive company
        // events.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        dottedline.setColor(Color.parseColor("#dddddd"));
        initData();
        // Starts the load chain: statistics first, then the profile when logged in.
        getHomeData();
    }

    /**
     * 判断登录条件
     */
    @Override
    public void onStart() {
        super.onStart();
        // Re-read on every start, so a login made on another screen takes effect on the next
        // getHomeData response.
        login = FinanceIdentityUtils.getLogin(getActivity());

    }


    /**
     * 获取个人信息
     */
    private void getPersonal() {
        mParams.clear();
        NetWork.json("v3/1020/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // The fragment's views may already be unbound when the response arrives, so the
                // callback stops rather than touching null fields.
                if (getView() == null) {
                    return;
                }
                BrokerEntity.DataEntity dataEntity = FastJsonUtils.json2Bean(s, BrokerEntity.DataEntity.class);
                // Both a certified identity and a non-empty company name are needed for the
                // company view, and anything else falls back to the visitor view.
                if (FinanceIdentityUtils.getIdentity(dataEntity).equals("已认证") &&
                        !TextUtils.isEmpty(dataEntity.getFinance_company_name())) {
                    yesList(dataEntity);

                } else {
                    noList();
                    // Clears the stored company and master flag and posts an empty
                    // BrokerCompanyBean so that listeners drop any previously selected company.
                    PreferencesUtils.putString(getContext(), "ComPany_id", "");
                    PreferencesUtils.putString(getContext(), "ComPany_name", "");
                    PreferencesUtils.putString(getContext(), "ComPany_identy", "");
                    PreferencesUtils.putBoolean(getContext(), "is_master", false);
                    EventBus.getDefault().post(new BrokerCompanyBean());
                }
                // The profile is saved as the current user in both branches.
                BrokerEntity loginusbean = new BrokerEntity();
                loginusbean.setData(dataEntity);
                UserUtils.saveUser(getActivity(), loginusbean);

            }

            // Profile errors are ignored, so the screen keeps whatever view it showed before.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 未登陆 或 未认证
     */
    public void noList() {
        homeLoginNo.setVisibility(View.VISIBLE);
        homeLoginYes.setVisibility(View.GONE);
        config = false;
        // Depends on mHomeDataEntity from getHomeData, which is always set before noList or
        // getPersonal is called from there.
        notLoggedin(mHomeDataEntity.getPlatform_statistics().getBroker(),
                mHomeDataEntity.getPlatform_statistics().getRec(),
                mHomeDataEntity.getPlatform_statistics().getVisit(),
                mHomeDataEntity.getPlatform_statistics().getFinish());
    }

    /**
     * 已认证, 加载数据
     */
    public void yesList(BrokerEntity.DataEntity dataEntity) {
        homeLoginNo.setVisibility(View.GONE);
        homeLoginYes.setVisibility(View.VISIBLE);
        config = true;
        // Sets the status-bar text colour for the company view, and config (true here) lets
        // onHiddenChanged restore the same colour later.
        Utils.setStatusTextColor(true, getActivity());

        if (dataEntity.isIs_master()) {
            mRelaveSuper.setVisibility(View.VISIBLE);
        } else {
            mRelaveSuper.setVisibility(View.GONE);
        }
        PreferencesUtils.putBoolean(getContext(), "is_master", dataEntity.isIs_master());

        // Runs on every certified load, but setTabSelection reuses existing child fragments, so
        // repeated loads do not add duplicates.
        initView();
        homeCompany.setText(dataEntity.getFinance_company_name() + "");
        PreferencesUtils.putString(getContext(), "ComPany_id", dataEntity.getFinance_company_id() + "");
        PreferencesUtils.putString(getContext(), "ComPany_name", dataEntity.getFinance_company_name() + "");
        PreferencesUtils.putString(getContext(), "ComPany_identy", dataEntity.getFinance_identity() + "");
        PreferencesUtils.putBoolean(getContext(), "is_master", dataEntity.isIs_master());


        // A FinanceCompanyBean is posted only when there is a company id, with each field turned
        // into a string (for example id 12 becomes "12").
        if (!TextUtils.isEmpty(dataEntity.getFinance_company_id())) {
            FinanceCompanyBean mBrokerCompanyBean = new FinanceCompanyBean();
            mBrokerCompanyBean.setFinance_company_id(dataEntity.getFinance_company_id() + "");
            mBrokerCompanyBean.setFinance_company_name(dataEntity.getFinance_company_name() + "");
            mBrokerCompanyBean.setFinance_identity(dataEntity.getFinance_identity() + "");
            EventBus.getDefault().post(mBrokerCompanyBean);
        }

    }

    private void initView() {
        // The child manager must be set before setTabSelection, which begins its transaction on
        // it.
        mManager = getChildFragmentManager();
        setTabSelection("我的客户");
        mTextClient.setText("我的客户");
        mTextSuper.setText("超级管理员");
        // The two labels swap on each tap: mTextClient names the current tab and mTextSuper names
        // the other one. Starting from "我的客户"/"超级管理员", a tap takes the else branch and shows the
        // admin tab, and a second tap restores the first pair.
        mTextSuper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTextSuper.getText().toString().equals("我的客户")) {
                    mTextClient.setText("我的客户");
                    mTextSuper.setText("超级管理员");
                    setTabSelection("我的客户");
                } else {
                    mTextClient.setText("超级管理员");
                    mTextSuper.setText("我的客户");
                    setTabSelection("超级管理员");
                }
            }
        });
    }


    private void initData() {
        dHomeSearch.setOnClickListener(this);
        homeLoginNoSearch.setOnClickListener(this);
        homeLoginNoPushilh.setOnClickListener(this);
        mLinearCompany.setOnClickListener(this);
    }

    /**
     * Hides both children, then adds the selected one if it is new or shows it if it exists; an
     * unrecognised label leaves both hidden.
     */
    private void setTabSelection(String index) {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case "我的客户":
                if (mHomeKehuFragment == null) {
                    mHomeKehuFragment = new HomeKehuFragment();
                    transaction.add(R.id.relave_fragment, mHomeKehuFragment);
                } else {
                    transaction.show(mHomeKehuFragment);
                }
                break;
            case "超级管理员":
                if (mHomeSuperFragmentF == null) {
                    mHomeSuperFragmentF = new HomeSuperFragmentF();
                    transaction.add(R.id.relave_fragment, mHomeSuperFragmentF);
                }
                transaction.show(mHomeSuperFragmentF);
                break;
        }
        // commitAllowingStateLoss lets the commit happen even after the state has been saved,
        // because this can run from a network callback late in the lifecycle.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeKehuFragment != null) {
            transaction.hide(mHomeKehuFragment);
        }
        if (mHomeSuperFragmentF != null) {
            transaction.hide(mHomeSuperFragmentF);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.d_home_search:
                // The search target follows the current tab, which is read from mTextClient's
                // label.
                if (mTextClient.getText().toString().equals("我的客户")) {
                    startActivity(new Intent(getActivity(), FHomeSearchClientActivity.class));
                } else {
                    ReadyGo.readyGo(getContext(), FHomeSearchGuwenActivity.class);
                }
                break;
            case R.id.home_login_no_pushilh:
                // The action continues only if checkAndShowDialog passes, and both visitor buttons
                // use this same check.
                boolean isPass = UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh);
                if (isPass) {
                    PublishStartPagePopF startPop = new PublishStartPagePopF(getActivity());
                    // A screenshot of the window, without the status bar, is handed to the popup
                    // to draw behind it.
                    Bitmap bitmap = applyBlur(0);
                    startPop.show(bitmap);
                }
                break;
            case R.id.home_login_no_search:
                boolean isPass1 = UserUtils.checkAndShowDialog(getActivity(), homeLoginNoPushilh);
                if (isPass1) {
                    startActivity(new Intent(getActivity(), FHomeSearchClientActivity.class));
                }
                break;

            case R.id.linear_company:
                Intent mIntent = new Intent(getActivity(), FComPanyChooseActivity.class);
                // The stored company id is sent as the default selection, or "" when none has been
                // saved.
                mIntent.putExtra("default_sel_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
                getActivity().startActivity(mIntent);
                break;
        }
    }

    /**
     * Rebuilds the decor view's drawing cache and crops the status bar from the top. For example,
     * a 1080×1920 capture with a 63-pixel status bar gives a 1080×1857 bitmap that starts at y=63.
     */
    private Bitmap applyBlur(int mRadius) {
        View view = getActivity().getWindow().getDecorView();
        // Destroying the cache first makes the capture reflect the current screen rather than an
        // earlier one.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        int statusBarHeight = StatusBarUtils.getHeight(getActivity());
        //去掉状态栏的bitmap
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
    }

    /**
     * Builds the filter popup on first use and returns the same instance afterwards.
     */
    private FilterPop getFilterPop() {
        if (mFilterPop == null) {
            mFilterPop = new FilterPop(getActivity(), R.layout.home_filter_company);
        }
        return mFilterPop;
    }

    private FilterPop mFilterPop;


    /**
     * Replaced on each getHomeData success, and supplies the counter values for noList.
     */
    HomeDataEntity mHomeDataEntity;

    /**
     * 首页平台统计数据
     */
    public void getHomeData() {
        mParams.clear();
        NetWork.json("v5/1101/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                if (getView() == null) {
                    return;
                }
                // The statistics are stored before branching, so both the visitor and the profile
                // paths can read them.
                mHomeDataEntity = FastJsonUtils.json2Bean(s, HomeDataEntity.class);
                if (!login) {
                    noList();
                } else {
                    getPersonal();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the visitor view is shown without starting the counters, and config
                // is cleared so the status-bar colour matches that view.
                if (getView() == null) {
                    return;
                }
                homeLoginNo.setVisibility(View.VISIBLE);
                homeLoginYes.setVisibility(View.GONE);
                config = false;
            }
        });
    }

    /*滚动显示平台统计数字*/
    private void notLoggedin(int jjl, int ztj, int dzf, int zjf) {
        // Each counter animates from 0 up to its value over DYRATION.
        dHomeJjr.setInteger(0, jjl);
        dHomeJjr.setDuration(DYRATION);
        dHomeJjr.start();
        dHomeZtj.setInteger(0, ztj);
        dHomeZtj.setDuration(DYRATION);
        dHomeZtj.start();
        dHomeZdf.setInteger(0, dzf);
        dHomeZdf.setDuration(DYRATION);
        dHomeZdf.start();
        dHomeZcj.setInteger(0, zjf);
        dHomeZcj.setDuration(DYRATION);
        dHomeZcj.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null, which is why the network callbacks check
        // getView() before touching views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //显示隐藏切换时恢复状态栏文字颜色
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding this fragment resets the status-bar text colour to match whichever
        // view config says is displayed.
        Utils.setStatusTextColor(config, getActivity());
    }

    /**
     * Delivered on the main thread, and any company change reloads both the statistics and the
     * profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(FCompanyEntity mFCompanyEntity) {
        getHomeData();
    }

}
