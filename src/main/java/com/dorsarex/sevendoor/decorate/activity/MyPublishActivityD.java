/*
 * Shows the user's own publications in two tabs: decoration companies and activities. Each tab is
 * a fragment in a ViewPager paired with a TabLayout. The activities fragment receives the current
 * user's id and a flag that hides its line.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.fragment.MyPublishCompanyFragment;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.MyPubActivityFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPublishActivityD extends TitleActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_my_publish,"我的发布");
        // If hiding the title divider throws, the exception is ignored and setup continues.
        try {
            line_view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        initViews();
    }

    private void initViews() {
        Fragment fragment1 = new MyPublishCompanyFragment();
        MyPubActivityFragment fragment2 = new MyPubActivityFragment();
        Bundle bundle = new Bundle();
        // Passes the current user's id under "id" and is_show_line=false, so the shared activity
        // fragment lists only this user's items.
        bundle.putString("id", MyApplication.getInstance().getUserId());
        bundle.putBoolean("is_show_line", false);
        fragment2.setArguments(bundle);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        String[] titles = new String[]{"装修公司","活动"};
        // Looks both views up again by id, replacing whatever the bound fields held.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The limit equals the fragment count (2), so neither page is destroyed when the user
        // swipes away from it.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(),fragments, Arrays.asList(titles)));
        // Tab titles come from the adapter's title list in fragment order: companies first, then
        // activities.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
