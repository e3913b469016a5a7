/*
 * Shows a dialog with two tabs, "区域" and "地铁", each backed by its own AddressFragment in a
 * ViewPager that is linked to a TabLayout. onCreateView inflates the layout and creates the first
 * fragment, and setUiBeforShow builds the page and title lists, sets the adapter and binds the
 * tabs.
 */
package com.dorsarex.sevendoor.publish.popupwindow;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.AddressFragment;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressPop extends BaseDialog<SelectAddressPop> {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private AddressFragment mAddressFragment;
    private FragmentActivity mActivity;
    public SelectAddressPop(Context context) {
        super(context);
        // The context is cast to FragmentActivity, so callers must pass one; its support fragment
        // manager hosts the pages.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_address, null);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mAddressFragment = new AddressFragment();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(mAddressFragment);
        list.add(new AddressFragment());
        List<String> listTitle = new ArrayList<String>();
        listTitle.add("区域");
        listTitle.add("地铁");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The offscreen limit equals the page count (2), which keeps both fragments alive while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(mActivity.getSupportFragmentManager(), list, listTitle));
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
