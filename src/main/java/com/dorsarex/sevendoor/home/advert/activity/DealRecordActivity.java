/*
 * Shows trade records in two swipeable tabs, each a DealRecordFragment that receives a "pay_type"
 * argument of "1" or "2". The tabs are labelled with the two strings in tagStr, and the TabLayout
 * is linked to the ViewPager.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.fragment.DealRecordFragment;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 交易记录
 */

public class DealRecordActivity extends TitleActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addView(R.layout.activity_deal_record, "交易记录");

        initViews();
    }

    private void initViews() {
        final List<Fragment> fragments = new ArrayList<>();
        // List order sets page order, so pay_type "1" pairs with the first title and "2" with the
        // second.
        fragments.add(createFragment("1"));
        fragments.add(createFragment("2"));

        String[] tagStr = {"广告币","现金"};

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Sets the offscreen limit to the page count, so with two pages both fragments stay alive
        // when the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tagStr)));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Puts the type into the fragment's arguments under "pay_type", so the fragment can read it
     * after it is recreated.
     */
    private BaseFragment createFragment(String type) {
        DealRecordFragment fragment = new DealRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pay_type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
