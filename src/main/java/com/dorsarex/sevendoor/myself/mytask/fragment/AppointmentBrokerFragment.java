/*
 * Shows the broker's invitation screen as six tabs: a BatchFragment first, then five
 * AppointmentByCodeFragment pages, each given the current id, name, invitation type and its own
 * status string. The fragment registers with two event buses in onCreateView and unregisters from
 * both in onDestroyView. Between those calls it reacts to project changes from one bus and company
 * selections from the other. Both handlers overwrite mid and mName and rerun autoShowTeam, which
 * shows or hides the team link by role and the company label by invitation type. The click
 * handlers read mid, mName and mType only when clicked, so they pick up those updates.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.MyCompanyActivity;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.home.advert.activity.MyTeamActivity;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

/**
 * 经纪人 --- 邀约客户
 */
public class AppointmentBrokerFragment extends BaseFragment {
    Unbinder unbinder;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private ImageView mImg;
    private String mName;
    private String mid;
    private String mType;
    private BatchFragment batchFragment;
    @BindView(R.id.text_myteam)
    TextView mTextMyteam;
    public static final String EXTRA_ID = "id";//id
    public static final String EXTRA_NAME = "name";//楼盘名字
    public static final String EXTRA_TYPE = "invitation_type";//顾问还是装修公司
    @BindView(R.id.text_companyname)
    TextView textCompanyname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appoingment, null);
        unbinder = ButterKnife.bind(this, view);
        // Registering with both buses here must be matched by the two unregister calls in
        // onDestroyView, or the buses keep referencing the fragment after its view is gone.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Only the first tab is checked. While page 0 is showing, the answer comes from batchFragment.
     * On any other page, or before initViewsAndEvents has run, it returns true.
     */
    public boolean isEmpty() {
        if (batchFragment != null) {
            if (mViewPager.getCurrentItem() == 0) {
                return batchFragment.isEmpty();
            }
        }
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        List<Fragment> fragmentList = new ArrayList<>();
        batchFragment = new BatchFragment();
        // The batch tab receives this fragment's own arguments Bundle, so it sees the same keys.
        batchFragment.setArguments(getArguments());
        mid = getArguments().getString(EXTRA_ID);
        mName = getArguments().getString(EXTRA_NAME);
        // mType must not be null, because autoShowTeam calls mType.equals and would throw if
        // invitation_type were missing from the arguments.
        mType = getArguments().getString(EXTRA_TYPE);
        textCompanyname.setText(mName);
        fragmentList.add(batchFragment);
        // createFragment reads mid, mName and mType, so these calls must stay after the three
        // assignments above. The tab order matches the titles list index by index.
        fragmentList.add(createFragment("intention"));
        fragmentList.add(createFragment("reinvition"));
        fragmentList.add(createFragment("no_intention"));
        fragmentList.add(createFragment("no_real_estate"));
        fragmentList.add(createFragment("invalid"));
        List<String> titles = new ArrayList<>();
        titles.add("待邀约");
        titles.add("有意向");
        titles.add("需再次邀约");
        titles.add("无意向");
        titles.add("已不做地产");
        titles.add("无效电话");

        mImg = (ImageView) findViewById(R.id.img);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // A limit of six keeps every tab page alive while switching, so no page is recreated.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragmentList, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        mTextMyteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_ID, mid);
                bundle.putString(EXTRA_NAME, mName);
                bundle.putString(EXTRA_TYPE, mType);

                ReadyGo.readyGo(getContext(), MyTeamActivity.class, bundle);

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tab 0 posts nothing. Every other tab posts true under the tag is_show_button on
                // the simple event bus each time it is selected.
                if (position != 0) {
                    org.simple.eventbus.EventBus.getDefault().post(true, "is_show_button");

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The role comes from the manager argument. A missing value gives null, which matches
        // neither role and hides the team link.
        autoShowTeam(getArguments().getString(EXTRA_MANAGER));
        /** 修改公司的时候跳转到我的公司*/
        textCompanyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                //公司ID
                bundle.putString("default_sel_id", "" + mid);
                ReadyGo.readyGo(getContext(), MyCompanyActivity.class, bundle);
            }
        });

    }

    /**
     * 邀约用户
     *
     * @param type
     * @return
     */
    private Fragment createFragment(String type) {
        AppointmentByCodeFragment byCodeFragment = new AppointmentByCodeFragment();
        Bundle bundle = new Bundle();

        bundle.putString("id", mid);
        bundle.putString("name", mName);
        bundle.putString("type", type);
        bundle.putString("invitation_type", mType);
        byCodeFragment.setArguments(bundle);
        return byCodeFragment;
    }

    /**
     * Handles the modify_project tag from the simple event bus. It updates the fields read by
     * later clicks but changes neither textCompanyname nor the tab fragments created earlier.
     */
    @Subscriber(tag = "modify_project")
    private void statusChange(HouseBean houseBean) {
        autoShowTeam(houseBean.getBroker_role());
        mid = String.valueOf(houseBean.getHouses_id());
        mName = houseBean.getHouses_name();
    }

    /**
     * 判断角色
     *
     * @param role
     */
    private void autoShowTeam(String role) {

        // Putting the constant first in equals makes a null role fall through to GONE instead of
        // throwing.
        if ("super".equals(role) || "boss".equals(role)) {
            mTextMyteam.setVisibility(View.VISIBLE);
        } else {
            mTextMyteam.setVisibility(View.GONE);
        }
        // 判断显示公司
        if (mType.equals("decoration")) {
            textCompanyname.setVisibility(View.VISIBLE);
        } else {
            textCompanyname.setVisibility(View.GONE);
        }
    }

    public void setImg(String img) {
        GlideUtils.loadImageView(getContext(), img, mImg);
    }

    public static final String EXTRA_MANAGER = "manager";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called once per view, because a second unbind throws IllegalStateException from the
        // generated binding.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 进来跳转到我的公司修改公司ID
     *
     * @param brokerCompanyBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(BrokerCompanyBean brokerCompanyBean) {
        String decorator_company_id = brokerCompanyBean.getDecorator_company_id();
        // TextUtils.isEmpty covers both null and empty ids, so such events leave all state
        // unchanged.
        if (TextUtils.isEmpty(decorator_company_id)) {

            return;
        }
        mid = brokerCompanyBean.getDecorator_company_id();
        mName = brokerCompanyBean.getDecorator_company_name();
        String decorator_identity = brokerCompanyBean.getDecorator_identity();
        autoShowTeam(decorator_identity);
        textCompanyname.setText(mName);
    }
}
