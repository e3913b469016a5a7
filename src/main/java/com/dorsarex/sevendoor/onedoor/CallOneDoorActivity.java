/*
 * Hosts a two-tab pager of client and house lists, opened from an intent that carries "type" and
 * "source". initView builds both fragments with the same "source" argument and puts them in
 * mFragmentList in a fixed order: client at index 0, house at index 1. It then hands that list to
 * MyFragmentPagerAdapter. The intent's "type" picks the starting tab, and two listeners keep the
 * radio group and the pager in step in both directions.
 */
package com.dorsarex.sevendoor.onedoor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class CallOneDoorActivity extends TitleActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rb_kehu)
    RadioButton mRbKehu;
    @BindView(R.id.rb_fangyuan)
    RadioButton mRbFangyuan;
    @BindView(R.id.rg_selecthouse)
    RadioGroup mRgSelecthouse;
    String type;
    String source;
    ClientFragment mClientFragment;
    HouseFragment mHouseFragment;
    /**
     * Order matters here, because the radio ids and the page listener both map to indexes 0 and 1.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_call_one_door, "来自一扇门的客户");
        // Runs after addView, which is given the layout that contains these view ids.
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        type = getIntent().getStringExtra("type");
        source = getIntent().getStringExtra("source");
        // Both fragments share one Bundle, and ClientFragment reads "source" back from it and
        // sends it with its request.
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        mClientFragment = new ClientFragment();
        mClientFragment.setArguments(bundle);
        mHouseFragment = new HouseFragment();
        mHouseFragment.setArguments(bundle);
        mFragmentList.add(mClientFragment);
        mFragmentList.add(mHouseFragment);
        mViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // "client" opens tab 0 and "entrust" opens tab 1. Any other value leaves the pager at 0
        // with no radio checked. The tab is set before the listeners below are attached, so these
        // calls don't feed back through them.
        if (type.equals("client")) {
            mViewpager.setCurrentItem(0);
            mRbKehu.setChecked(true);
        } else if (type.equals("entrust")) {
            mViewpager.setCurrentItem(1);
            mRbFangyuan.setChecked(true);
        }
        mRgSelecthouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps a checked radio to its page. When onPageSelected checks a radio, this call
                // lands on the page already shown, so the sync ends there.
                switch (i) {
                    case R.id.rb_kehu:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_fangyuan:
                        mViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page other than 0 is treated as the house tab; with two pages that is index
                // 1.
                if (i == 0) {
                    mRbKehu.setChecked(true);
                    mRbFangyuan.setChecked(false);
                } else {
                    mRbFangyuan.setChecked(true);
                    mRbKehu.setChecked(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment from mFragmentList rather than creating a new one, so
            // the instances given arguments in initView are the ones shown.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
