/*
 * Shows seven collection categories as ViewPager pages and keeps a horizontally scrolling row of
 * radio buttons in step with them. Tapping a button goes through onCheckedChanged to
 * setCurrentItem, using the button's child index. Swiping a page goes through onPageSelected,
 * which checks the button at the same index and scrolls the row. Pages and buttons are matched
 * only by index, so the child order in rg_group must follow getItem's order: build, customer, used
 * house, rent, active, boss, job.
 */
package com.dorsarex.sevendoor.myself.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

public class MineCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.news_info_return)
    ImageView newsInfoReturn;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.rb_build)
    RadioButton rbBuild;
    @BindView(R.id.rb_used_house)
    RadioButton rbUsedHouse;
    @BindView(R.id.rb_rent_house)
    RadioButton rbRentHouse;
    @BindView(R.id.rb_customer)
    RadioButton rbCustomer;
    @BindView(R.id.rb_active)
    RadioButton rbActive;
    @BindView(R.id.rb_boss)
    RadioButton rbBoss;
    @BindView(R.id.rb_job)
    RadioButton rbJob;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    /**
     * Each page fragment is created lazily by getItem and kept here so the same instance is
     * returned for its position.
     */
    private MineCollectionBuildFragment buildFragment;
    private MineCollectionUsedHouseFragment usedHouseFragment;
    private MineCollectionRentHouseFragment rentHouseFragment;
    private MineCollectionCustomerFragment customerFragment;
    private MineCollectionActiveFragment activeFragment;
    private MineCollectionBossFragment bossFragment;
    private MineCollectionJobFragment jobFragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initView() {
        mainTitle.setText("我的收藏");
        initWidth();
        initPager();
    }

    private void initPager() {
        vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position-to-page mapping; the radio button children must appear in this same
                // order.
                switch (position) {
                    case 0:
                        if (buildFragment == null) {
                            buildFragment = new MineCollectionBuildFragment();
                        }
                        return buildFragment;
                    case 1:
                        if (customerFragment == null) {
                            customerFragment = new MineCollectionCustomerFragment();
                        }
                        return customerFragment;
                    case 2:
                        if (usedHouseFragment == null) {
                            usedHouseFragment = new MineCollectionUsedHouseFragment();
                        }
                        return usedHouseFragment;
                    case 3:
                        if (rentHouseFragment == null) {
                            rentHouseFragment = new MineCollectionRentHouseFragment();
                        }
                        return rentHouseFragment;
                    case 4:
                        if (activeFragment == null) {
                            activeFragment = new MineCollectionActiveFragment();
                        }
                        return activeFragment;
                    case 5:
                        if (bossFragment == null) {
                            bossFragment = new MineCollectionBossFragment();
                        }
                        return bossFragment;
                    case 6:
                        if (jobFragment == null) {
                            jobFragment = new MineCollectionJobFragment();
                        }
                        return jobFragment;
                }
                // getCount limits positions to 0–6, so this null return is reached only for
                // positions outside that range.
                return null;
            }

            @Override
            public int getCount() {
                // This count must match the number of cases above and the number of radio buttons
                // in rg_group.
                return 7;
            }
        });
    }

    private void initWidth() {
        // The screen width is divided by 6, so six buttons fill the screen and the seventh
        // overflows, which makes the row scroll. For example, on a 1080 px screen each button is
        // 180 px wide and the row is 1260 px.
        int width = UiUtils.getScreenWidth() / 6;
        int childCount = rgGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rgGroup.getChildAt(i);
            // The existing layout params are changed and set back on the view so that the new
            // width takes effect.
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = width;
            childAt.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setListener() {
        rgGroup.setOnCheckedChangeListener(this);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < rgGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) rgGroup.getChildAt(i);
                    // Checking a button fires onCheckedChanged, which calls setCurrentItem with
                    // the page that is already shown.
                    radioButton.setChecked(i == position);
                }
                // Pages 5–6 scroll the row to its right end and pages 0–1 to its left end; pages
                // 2–4 leave the scroll position as it is.
                if (position >= 5) {
                    hsvScroll.fullScroll(View.FOCUS_RIGHT);
                } else if (position <= 1) {
                    hsvScroll.fullScroll(View.FOCUS_LEFT);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        newsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Matches the checked id to a child index and stops at the first match; an id matching
            // no child, such as -1, leaves the page unchanged.
            if (checkedId == group.getChildAt(i).getId()) {
                vpPager.setCurrentItem(i);
                return;
            }
        }
    }


}
