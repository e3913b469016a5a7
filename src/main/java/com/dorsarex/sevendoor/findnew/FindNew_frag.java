/*
 * Builds a tabbed pager of listing fragments and picks one of two tab sets. If none of four
 * DateUtils timestamps falls in "本周", all seven tabs are shown, starting with "直播看房"; otherwise
 * the four-tab set is used. initView creates every page fragment, fills fragmentlist in tab order
 * and hands it to Find_Adapter, which takes its titles from the matching title array. The page
 * listeners, the search bar, the object_type argument and sticky FromCollection events all map
 * between pager indices and tabs, so they check which set is active with
 * fragmentlist.contains(mFragLiveFragment). The fragment registers with EventBus when its view is
 * created, and unregisters and unbinds its views in onDestroyView.
 */
package com.dorsarex.sevendoor.findnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.imageselector.utils.DateUtils;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.findnew.activity.FindnewSearchActivity;
import com.dorsarex.sevendoor.findnew.fragment.FragActivityFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragClientFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragLiveFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTenementFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTwoHouseFragment;
import com.dorsarex.sevendoor.myself.mine.FromCollection;
import com.dorsarex.sevendoor.view.MyTabWidget;
import com.dorsarex.sevendoor.view.NoViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindNew_frag extends Fragment implements View.OnClickListener {
    /**
     * Pages in tab order, so indices here are pager indices; its size is the adapter's count, and
     * it must line up with whichever title array was given to Find_Adapter.
     */
    private List<Fragment> fragmentlist;
    /**
     * Titles of the seven-tab set; its length also sets the offscreen page limit (6), whichever
     * set is in use.
     */
    String[] tag_title = {"直播看房", "客户", "二手房","租房", "活动", "招聘", "人才"};

    /**
     * Titles of the four-tab set, in the same order as the pages added in the else branch of
     * initView.
     */
    String[] tag_title1 = {"客户", "二手房","租房","活动"};

    private ImageView logo;
    private MyTabWidget mTabWidget;
    private boolean isMeasured = true;
    private int pager = 0;
    private int getPager;
    private FragLiveFragment mFragLiveFragment;
    private FragTalentsFragment talentsFragment;
    private FragClientFragment clientFragment;
    private FragTwoHouseFragment twohouseFragment;
    private FragTenementFragment tenementFragment;
    private FragActivityFragment activityFragment;
    private FragRecruitFragment recruitFragment;
    private Conceal2Show conceal2Show;

    private View view;
    @BindView(R.id.search_et_input)
    TextView mSearchEtInput;
    @BindView(R.id.linear_search)
    LinearLayout mLinearSearch;
    @BindView(R.id.sliding_tabs)
    XTabLayout mSlidingTabs;
    @BindView(R.id.find)
    LinearLayout mFind;
    @BindView(R.id.find_vp)
    NoViewPager mFindVp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read from the object_type argument: a non-null value shows the back button, and a non-empty
     * one selects the tab whose title equals it.
     */
    private String type;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.findnew_frag, container, false);
        // Binding must come before initView, which reads mFindVp, mSlidingTabs and ivBack.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Pairs with the unregister in onDestroyView; because onCollectionBuild is sticky, a
        // FromCollection posted earlier is delivered here, after initView has filled the pager.
        EventBus.getDefault().register(this);

        return view;
    }

    public void initView() {
        fragmentlist = new ArrayList<Fragment>();
        // One Bundle is shared by every page, so each of them receives type "home".
        Bundle bundle = new Bundle();
        bundle.putString("type", "home");
        // Without arguments, type stays null and ivBack keeps the visibility set in the layout.
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            type = bundle1.getString("object_type");
            if (type != null) {
                ivBack.setVisibility(View.VISIBLE);
            } else {
                ivBack.setVisibility(View.GONE);
            }
        }
        EditText editText = new EditText(getActivity());
        ImageView iv_title = new ImageView(getActivity());
        // This layout is created detached and passed to the six pages that take one; it is never
        // added to this fragment's view.
        LinearLayout loding = new LinearLayout(getActivity());
        mFragLiveFragment = new FragLiveFragment();
        mFragLiveFragment.setArguments(bundle);
        clientFragment = new FragClientFragment(conceal2Show, loding);
        clientFragment.setArguments(bundle);
        twohouseFragment = new FragTwoHouseFragment(conceal2Show, loding);
        twohouseFragment.setArguments(bundle);
        tenementFragment = new FragTenementFragment(conceal2Show, loding);
        tenementFragment.setArguments(bundle);
        activityFragment = new FragActivityFragment(conceal2Show, loding);
        activityFragment.setArguments(bundle);
        recruitFragment = new FragRecruitFragment(conceal2Show, loding);
        recruitFragment.setArguments(bundle);
        talentsFragment = new FragTalentsFragment(conceal2Show, loding);
        talentsFragment.setArguments(bundle);
        // Each DateUtils value is parsed as a number and multiplied by 1000, treating it as
        // seconds, before getImageTime labels it. If any label equals "本周", the four-tab set is
        // used. Long.parseLong throws if a value is not numeric.
        if (!DateUtils.getImageTime(Long.parseLong(DateUtils.time) * 1000).equals("本周")
                && !DateUtils.getImageTime(Long.parseLong(DateUtils.time1) * 1000).equals("本周")
                && !DateUtils.getImageTime(Long.parseLong(DateUtils.time2) * 1000).equals("本周")
                && !DateUtils.getImageTime(Long.parseLong(DateUtils.time3) * 1000).equals("本周")) {
            fragmentlist.add(mFragLiveFragment);
            fragmentlist.add(clientFragment);
            fragmentlist.add(twohouseFragment);
            fragmentlist.add(tenementFragment);
            fragmentlist.add(activityFragment);
            fragmentlist.add(recruitFragment);
            fragmentlist.add(talentsFragment);
            // The adapter is built after fragmentlist is filled, because getCount and getItem read
            // that list directly.
            mFindVp.setAdapter(new Find_Adapter(getChildFragmentManager(), tag_title));

        } else {
            fragmentlist.add(clientFragment);
            fragmentlist.add(twohouseFragment);
            fragmentlist.add(tenementFragment);
            fragmentlist.add(activityFragment);
            mFindVp.setAdapter(new Find_Adapter(getChildFragmentManager(), tag_title1));

        }

        // Tabs are created from the adapter's page titles, so this must follow setAdapter.
        mSlidingTabs.setupWithViewPager(mFindVp);
        mSlidingTabs.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mFindVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compared by page, since "活动" sits at a different index in each tab set.
                if (fragmentlist.get(position) == activityFragment) {
                    Utils.count(getContext(), "home_activity");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of six keeps every page of either set alive once it has loaded, so switching
        // tabs does not recreate them.
        mFindVp.setOffscreenPageLimit(tag_title.length - 1);
        ((AutoLinearLayout) view.findViewById(R.id.linear_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindnewSearchActivity.class);
                intent.putExtra("type", "search");
                // The search screen reads the position 1-based over its seven tabs (its first tab
                // for 0), which the four-tab set enters one past "直播看房".
                intent.putExtra("position", mFindVp.getCurrentItem() + (fragmentlist.contains(mFragLiveFragment) ? 1 : 2));
                startActivity(intent);

            }
        });
        ivBack.setOnClickListener(this);
        // Matching runs over the titles of the active tab set, so the index found is a pager
        // index.
        if (type != null && !type.equals("")) {
            // Titles in each set are distinct, so at most one index matches; with no match the
            // pager stays on page 0.
            for (int i = 0; i < mFindVp.getAdapter().getCount(); i++) {
                if (mFindVp.getAdapter().getPageTitle(i).equals("" + type)){
                    mFindVp.setCurrentItem(i);
                }
            }
        }
        // Logs a count for each channel by page identity; no branch here matches the live page or
        // the activity page.
        mFindVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragmentlist.get(position) == talentsFragment) {
                    Utils.count(getActivity(), "channel_talent");
                } else if (fragmentlist.get(position) == clientFragment) {
                    Utils.count(getActivity(), "channel_customer");
                } else if (fragmentlist.get(position) == tenementFragment) {
                    Utils.count(getActivity(), "channel_renting");
                } else if (fragmentlist.get(position) == recruitFragment) {
                    Utils.count(getActivity(), "channel_recruit");
                } else if (fragmentlist.get(position) == twohouseFragment) {
                    Utils.count(getActivity(), "channel_secondhandhouse");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages come from the shared fragmentlist, while titles come from the array given here, so
     * both must have the same length or getPageTitle runs past the array.
     */
    class Find_Adapter extends FragmentPagerAdapter {
        String[] mtag_title;

        public Find_Adapter(FragmentManager fm, String[] tag_title) {
            super(fm);
            this.mtag_title = tag_title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mtag_title[position];
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            // The back button closes the hosting activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind nulls the bound view fields and may run only once per bind; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Sticky with priority 1: the last posted FromCollection reaches this method on the main
     * thread when the fragment registers, and later posts arrive as they happen.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onCollectionBuild(FromCollection typeCollection1) {
        // mFindVp is null once the views have been unbound, so the event is ignored then.
        if (typeCollection1 != null && mFindVp != null) {
            // getTYPE counts the tabs after "直播看房" (客户 0 ... 人才 5), so the seven-tab set
            // is one page further on.
            int type = typeCollection1.getTYPE();
            mFindVp.setCurrentItem(fragmentlist.contains(mFragLiveFragment) ? type + 1 : type);
        }

    }
}
