/*
 * Shows the publications of one user as seven swipeable tabs: buildings, customers, second-hand
 * houses, rentals, activities, recruitment and talents. The title depends on whether the "id"
 * extra matches the current user's id. Each tab fragment gets the activity's intent extras as its
 * arguments, so it can read the same id. The pager opens on the tab given by the "index" extra.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.MyPubActivityFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubBuildingFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubCustomerFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubPositionFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubRecruimentFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubRentHouseFragment;
import com.dorsarex.sevendoor.publish.fragment.MyPubSecondHouseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布界面
 */
public class MyPublishActivity extends TitleActivity {
	private ViewPager mViewPager;
	private TabLayout mTabLayout;

	private MyPubBuildingFragment mMyBuildingFragment;
	private MyPubCustomerFragment mMyCustomerFragment;
	private MyPubSecondHouseFragment mMySecondHouseFragment;
	private MyPubRentHouseFragment mMyRentHouseFragment;
	private MyPubActivityFragment mMyActivityFragment;
	private MyPubRecruimentFragment mMyRecruitmentFragment;
	private MyPubPositionFragment mMyPositionFragment;

	/**
	 * Intent key for the user id whose publications are shown.
	 */
	public static final String EXTRA_DI = "id";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(R.layout.activity_my_publish_new);
		// The "id" extra must be present, since a missing one makes this call fail on null. A
		// match with the current user shows "我的发布"; any other id shows "TA的发布".
		if (getIntent().getStringExtra(EXTRA_DI).equals(MyApplication.getInstance().getUserId())) {
			setTitleText("我的发布");
		} else {
			setTitleText("TA的发布");
		}
		initViews();
	}

	private void initViews() {
		// Start tab, 0 (buildings) when absent; it must fall between 0 and 6 to match a tab.
		int index = getIntent().getIntExtra("index", 0);
		List<Fragment> fragments = new ArrayList<Fragment>();
		mMyBuildingFragment = new MyPubBuildingFragment();
		// Every fragment receives the full intent extras, including "id" and "index".
		mMyBuildingFragment.setArguments(getIntent().getExtras());
		mMyCustomerFragment = new MyPubCustomerFragment();
		mMyCustomerFragment.setArguments(getIntent().getExtras());
		mMySecondHouseFragment = new MyPubSecondHouseFragment();
		mMySecondHouseFragment.setArguments(getIntent().getExtras());
		mMyRentHouseFragment = new MyPubRentHouseFragment();
		mMyRentHouseFragment.setArguments(getIntent().getExtras());
		mMyActivityFragment = new MyPubActivityFragment();
		mMyActivityFragment.setArguments(getIntent().getExtras());
		mMyRecruitmentFragment = new MyPubRecruimentFragment();
		mMyRecruitmentFragment.setArguments(getIntent().getExtras());
		mMyPositionFragment = new MyPubPositionFragment();
		mMyPositionFragment.setArguments(getIntent().getExtras());
		fragments.add(mMyBuildingFragment);
		fragments.add(mMyCustomerFragment);
		fragments.add(mMySecondHouseFragment);
		fragments.add(mMyRentHouseFragment);
		fragments.add(mMyActivityFragment);
		fragments.add(mMyRecruitmentFragment);
		fragments.add(mMyPositionFragment);
		// Titles are added in the same order as the fragments, 7 of each, so the tab at position i
		// labels fragment i.
		List<String> titles = new ArrayList<String>();
		titles.add("楼盘");
		titles.add("客户");
		titles.add("二手房");
		titles.add("租房");
		titles.add("活动");
		titles.add("招聘");
		titles.add("人才");

		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

		// The limit of 7 covers the 6 pages beside the current one, so no tab fragment is
		// destroyed while swiping.
		mViewPager.setOffscreenPageLimit(fragments.size());
		mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
		// Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
		mTabLayout.setupWithViewPager(mViewPager);
		// Runs after the tab strip is linked, so the tab selection follows the chosen page.
		mViewPager.setCurrentItem(index);
	}
}
