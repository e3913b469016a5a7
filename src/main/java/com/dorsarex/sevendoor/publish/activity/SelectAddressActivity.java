/*
 * Shows a two-page pager, with an area fragment and a subway fragment switched by tabs, inside a
 * window sized to the full screen width and 80 percent of the screen height and pinned to the
 * bottom. onCreate does the window sizing after the base setup, initView builds the pages, and the
 * close image ends the activity.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.AddressFragment;
import com.dorsarex.sevendoor.publish.fragment.SubwayFragment;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名 com.dorsarex.sevendoor.publish.activity
 * @描述 选择地区 地铁列表的activity
 */

public class SelectAddressActivity extends BaseActivity{
    /**结果栋址*/
    public static final String RESULT_ADDRESS = "address";

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private AddressFragment mAddressFragment;

    @Override
    public int bindLayout() {
        return R.layout.pop_select_address;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the display size so the window can be sized from it; for example, a 1080 by 1920
        // screen gives a window 1080 wide and 1536 (1920 × 0.8, truncated) tall.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = outMetrics.widthPixels;
        params.height = (int) (outMetrics.heightPixels * 0.8);
        // Anchoring at the bottom makes the shortened window sit against the lower edge instead of
        // the centre.
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_img:
                //关闭
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);

        mAddressFragment = new AddressFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mAddressFragment);
        fragmentList.add(new SubwayFragment());

        List<String> stringList = new ArrayList<>();
        stringList.add("区域");
        stringList.add("地铁");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The page limit equals the page count, two, so neither fragment is destroyed while the
        // other page is shown.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, stringList);
        mViewPager.setAdapter(adapter);

        // Binding the tabs after the adapter is set lets the tab layout build one tab per page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness() {

    }
}
