/*
 * Hosts a four-tab property list in which each tab is a RecommendedFragment in a ViewPager, with a
 * shared bar of four filters above the pager. onCreate reads the stored home city and two intent
 * extras, then builds the four fragments before the adapter and tabs are set up, because the
 * adapter hands out those same fields. Filter state lives in eight activity fields (four codes and
 * four display names) for the page on screen. Choosing a filter in a popup writes those fields and
 * refreshes the current fragment. Swiping to another page copies that fragment's own values back,
 * so each tab keeps separate filters.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.FloorSeacrchActivity;
import com.dorsarex.sevendoor.myself.fragment.RecommendedFragment;
import com.dorsarex.sevendoor.myself.utils.PopWindowUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecommendedActivity extends TitleActivity implements View.OnClickListener {


    @BindView(R.id.location_recom)
    TextView locationRecom;

    @BindView(R.id.seek_recom)
    TextView seekRecom;

    @BindView(R.id.tabs_recom)
    XTabLayout tabsRecom;

    @BindView(R.id.find_shaixuan_text_one)
    TextView findShaixuanTextOne;

    @BindView(R.id.find_shaixuan_img_one)
    ImageView findShaixuanImgOne;

    @BindView(R.id.find_shaixuan_one)
    RelativeLayout findShaixuanOne;


    @BindView(R.id.find_shaixuan_text_two)
    TextView findShaixuanTextTwo;

    @BindView(R.id.find_shaixuan_img_two)
    ImageView findShaixuanImgTwo;

    @BindView(R.id.find_shaixuan_two)
    RelativeLayout findShaixuanTwo;

    @BindView(R.id.find_shaixuan_text_three)
    TextView findShaixuanTextThree;

    @BindView(R.id.find_shaixuan_img_three)
    ImageView findShaixuanImgThree;

    @BindView(R.id.find_shaixuan_three)
    RelativeLayout findShaixuanThree;

    @BindView(R.id.find_shaixuan_text_four)
    TextView findShaixuanTextFour;

    @BindView(R.id.find_shaixuan_img_four)
    ImageView findShaixuanImgFour;

    @BindView(R.id.find_shaixuan_four)
    RelativeLayout findShaixuanFour;


    @BindView(R.id.tab_line_view)
    View tabLineView;

    @BindView(R.id.viewpager_recom)
    ViewPager viewpagerRecom;


    /**
     * Tab titles by pager position; onCreate replaces index 2 with the stored home city before the
     * tabs read this array, and its length of 4 is the page count.
     */
    String[] tabdata = {"全部楼盘", "热推", "北京", "海外"};
    /**
     * One fragment per pager position 0 to 3, built in initViews and re-pointed by instantiateItem
     * when the pager attaches a restored instance.
     */
    private RecommendedFragment allFragment;
    private RecommendedFragment hotFragment;
    private RecommendedFragment cityFragment;
    private RecommendedFragment overseasFragment;
    private viewpageradapter adapter;
    /**
     * Holds the last position passed to the adapter's getItem, including the calls made from
     * onPageSelected.
     */
    private int page = 0;

    /**
     * Filter codes of the page on screen, handed to the popup as the current choice and to the
     * fragment on refresh; an empty string means nothing has been chosen yet.
     */
    private String location = "";
    private String propertyType = "";//全部类型
    private String order = "";//不限
    private String commissionSort = "";//不限

    /**
     * Display names paired with the codes above; recomsettext decides each slot's caption and
     * color from these, not from the codes.
     */
    private String locationname = "";
    private String propertyTypename = "";//全部类型
    private String ordername = "";//不限
    private String commissionSortname = "";//不限

    /**
     * Both come from intent extras and are passed unchanged into every fragment's arguments and to
     * the search screen.
     */
    private String name;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_recommended, "楼盘列表");
        // Must come before initViews, because tablayoutinit builds the tab titles from tabdata;
        // the same value also fills the location label.
        String home_city = PreferencesUtils.getString(this, "home_city");
        tabdata[2] = home_city;
        locationRecom.setText(home_city);
        // Registration lets changeCity receive events tagged changed_city; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Read before initViews because createFragment copies name and mobile into each fragment's
        // Bundle; reading them afterwards would leave the arguments without them.
        name = intent.getStringExtra("broker_name");
        mobile = intent.getStringExtra("customer_count");
        initViews();
    }


    @Override
    protected void onDestroy() {
        // Unregistering first keeps city events from reaching an activity that is being torn down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    private void initViews() {

        // The fragments must exist before tablayoutinit sets the adapter, since getItem returns
        // these fields directly.
        allFragment = createFragment(0);
        hotFragment = createFragment(1);
        cityFragment = createFragment(2);
        overseasFragment = createFragment(3);
        tablayoutinit();
        screeninit();
        findViewById(R.id.city_view).setOnClickListener(this);

    }

    private void screeninit() {

        findShaixuanTextOne.setText("区域");
        findShaixuanTextTwo.setText("物业类型");
        findShaixuanTextThree.setText("总价");
        findShaixuanTextFour.setText("佣金");
        findShaixuanOne.setOnClickListener(this);
        findShaixuanTwo.setOnClickListener(this);
        findShaixuanThree.setOnClickListener(this);
        findShaixuanFour.setOnClickListener(this);
        seekRecom.setOnClickListener(this);


    }

    private void tablayoutinit() {

        // Adds one tab per tabdata entry, so the third tab shows the home city.
        for (int i = 0; i < tabdata.length; i++) {
            if (tabsRecom != null) {
                tabsRecom.addTab(tabsRecom.newTab().setText(tabdata[i]));
            }
        }

        adapter = new viewpageradapter(getSupportFragmentManager());

        viewpagerRecom.setAdapter(adapter);

        // Links tab taps to page changes and page swipes to the selected tab.
        tabsRecom.setupWithViewPager(viewpagerRecom);
        tabsRecom.setTabMode(0);

        viewpagerRecom.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs on every page switch and loads all eight filter fields from the fragment now
            // shown, then redraws the filter bar. For example, if a region is set on the second
            // tab and the user swipes to the first, the bar shows the first tab's filters instead.
            @Override
            public void onPageSelected(int position) {

                // take over the filter state of the newly selected page
                RecommendedFragment now_fragment = (RecommendedFragment) adapter.getItem(position);

                location = now_fragment.getLocation();
                propertyType = now_fragment.getType();//全部类型
                order = now_fragment.getOrder();//不限
                commissionSort = now_fragment.getCommissionSort();//不限

                locationname = now_fragment.getLocationname();
                propertyTypename = now_fragment.getTypename();//全部类型
                ordername = now_fragment.getOrdername();//不限
                commissionSortname = now_fragment.getSortname();//不限

                recomsettext();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Redraws the four filter captions. For each slot, an empty name or that slot's no-choice
     * value shows the slot's default caption in the default color; any other name is shown in the
     * highlight color. For example, propertyTypename "全部类型" gives "物业类型" in #333333.
     */
    private void recomsettext() {


        if (!TextUtils.isEmpty(locationname)) {

            if (locationname.equals("不限")) {
                findShaixuanTextOne.setTextColor(Color.parseColor("#333333"));
                findShaixuanTextOne.setText("区域");
            } else {
                findShaixuanTextOne.setTextColor(Color.parseColor("#00af36"));
                findShaixuanTextOne.setText("" + locationname);
            }
        } else {
            findShaixuanTextOne.setText("区域");
            findShaixuanTextOne.setTextColor(Color.parseColor("#333333"));
        }


        if (!TextUtils.isEmpty(propertyTypename)) {

            if (propertyTypename.equals("全部类型")) {
                findShaixuanTextTwo.setTextColor(Color.parseColor("#333333"));
                findShaixuanTextTwo.setText("物业类型");
            } else {
                findShaixuanTextTwo.setTextColor(Color.parseColor("#00af36"));
                findShaixuanTextTwo.setText(propertyTypename);
            }
        } else {
            findShaixuanTextTwo.setTextColor(Color.parseColor("#333333"));
            findShaixuanTextTwo.setText("物业类型");
        }


        if (!TextUtils.isEmpty(ordername)) {

            if (ordername.equals("不限")) {
                findShaixuanTextThree.setTextColor(Color.parseColor("#333333"));
                findShaixuanTextThree.setText("总价");
            } else {
                findShaixuanTextThree.setTextColor(Color.parseColor("#00af36"));

                findShaixuanTextThree.setText("" + ordername);
            }
        } else {

            findShaixuanTextThree.setTextColor(Color.parseColor("#333333"));
            findShaixuanTextThree.setText("总价");
        }

        if (!TextUtils.isEmpty(commissionSortname)) {

            if (commissionSortname.equals("不限")) {
                findShaixuanTextFour.setTextColor(Color.parseColor("#333333"));
                findShaixuanTextFour.setText("佣金");
            } else {
                findShaixuanTextFour.setTextColor(Color.parseColor("#00af36"));
                findShaixuanTextFour.setText("" + commissionSortname);
            }
        } else {

            findShaixuanTextFour.setTextColor(Color.parseColor("#333333"));
            findShaixuanTextFour.setText("佣金");
        }

    }

    /**
     * Each filter slot marks only its own arrow icon as active and opens the popup with its slot
     * number (1 to 4) and that slot's current code.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.city_view:
                // Starts the city picker without asking for a result; nothing in this method reads
                // a chosen city.
                Intent intent2 = new Intent(getContext(), CityPickerActivity.class);
                startActivity(intent2);
                break;
            case R.id.find_shaixuan_one:
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                popwindowshow(1, location);
                break;
            case R.id.find_shaixuan_two:
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                popwindowshow(2, propertyType);
                break;
            case R.id.find_shaixuan_three:
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                popwindowshow(3, order);
                break;
            case R.id.find_shaixuan_four:
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_yes));
                popwindowshow(4, commissionSort);
                break;
            case R.id.seek_recom:
                // Forwards the same two extras this screen received.
                Intent intent = new Intent(this, FloorSeacrchActivity.class);
                intent.putExtra("broker_name", name);
                intent.putExtra("customer_count", mobile);
                startActivity(intent);

                break;
        }
    }

    /*
     * 刷新页面
     * */
    @Subscriber(tag = "changed_city")
    private void changeCity(String city) {


        // Called for events tagged changed_city: it updates the location label and the third tab's
        // title.
        locationRecom.setText(city);
        tabsRecom.getTabAt(2).setText(city);


        // Only the city tab is reloaded; the other tabs and the filter fields keep their state.
        cityFragment.onRefresh();

    }


    /**
     * Opens the filter popup for one slot: type is 1 region, 2 property type, 3 total price, 4
     * commission, and s is that slot's current code. A selection resets all arrows, stores the
     * code and name for that slot, reloads the page on screen with the full filter set and redraws
     * the captions. Closing the popup only resets the arrows.
     */
    public void popwindowshow(final int type, final String s) {

        PopWindowUtils popWindowUtils = new PopWindowUtils(this, tabLineView, type, s, new PopWindowUtils.onclik() {
            @Override
            public void onclik(int index, String code, String displayName) {

                // A choice closes the filter, so every arrow goes back to inactive.
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));

                // the filter that was opened decides which value is updated
                switch (type) {
                    // A type outside 1 to 4 changes no field, but the current page is still
                    // refreshed below.
                    case 1:
                        location = code;
                        locationname = displayName;
                        break;
                    case 2:
                        propertyType = code;
                        propertyTypename = displayName;
                        break;
                    case 3:
                        order = code;
                        ordername = displayName;
                        break;
                    case 4:
                        commissionSort = code;
                        commissionSortname = displayName;
                        break;
                }


                RecommendedFragment now_fragmenttype = null;

                // The target comes from the fields rather than from getItem, and instantiateItem
                // keeps those fields pointing at the fragments actually attached.
                switch (viewpagerRecom.getCurrentItem()) {
                    case 0:
                        now_fragmenttype = allFragment;
                        break;
                    case 1:
                        now_fragmenttype = hotFragment;
                        break;
                    case 2:
                        now_fragmenttype = cityFragment;
                        break;
                    case 3:
                        now_fragmenttype = overseasFragment;
                        break;
                }

                // All eight values are passed, not only the changed one, so the page gets every
                // filter at once.
                now_fragmenttype.refresh(location, propertyType, order, commissionSort,

                        locationname, propertyTypename, ordername, commissionSortname);

                // Redrawn after the refresh so the chosen slot shows its new name in the highlight
                // color.
                recomsettext();

            }

            @Override
            public void dismis() {
                // Closing without a choice also resets every arrow; the filter fields stay as they
                // were.
                findShaixuanImgOne.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgTwo.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgThree.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));
                findShaixuanImgFour.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.find_new_shaixuan_no));

            }
        });

        popWindowUtils.newwindow();

    }


    /**
     * The arguments carry the page position (0 to 3) and the two values read from the intent, so
     * this must run after onCreate has read them.
     */
    private RecommendedFragment createFragment(int pager_position) {
        RecommendedFragment recommendedFragment = new RecommendedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pager_position", pager_position);
        bundle.putString("broker_name", name);
        bundle.putString("customer_count", mobile);
        recommendedFragment.setArguments(bundle);
        return recommendedFragment;
    }

    //    选项卡适配器
    class viewpageradapter extends FragmentPagerAdapter {

        public viewpageradapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt fragment for the position; 0, 1 and 2 map to their own fields and
         * any other position maps to overseasFragment.
         */
        @Override
        public Fragment getItem(int position) {

            RecommendedActivity.this.page = position;

            if (position == 0) {
                return allFragment;
            } else if (position == 1) {
                return hotFragment;
            } else if (position == 2) {
                return cityFragment;
            } else {
                return overseasFragment;
            }
        }


        /**
         * Same position mapping as getItem, but it stores whatever fragment the base class
         * returns, which can be an instance from the FragmentManager and not one that getItem
         * built.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager returns the restored pages, so the fields follow them.
            RecommendedFragment fragment = (RecommendedFragment) super.instantiateItem(container, position);
            if (position == 0) {
                allFragment = fragment;
            } else if (position == 1) {
                hotFragment = fragment;
            } else if (position == 2) {
                cityFragment = fragment;
            } else {
                overseasFragment = fragment;
            }
            return fragment;
        }

        /**
         * Follows tabdata, so the pager always has four pages.
         */
        @Override
        public int getCount() {
            return tabdata.length;//页卡数
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabdata[position];//页卡标题
        }


    }


    /**
     * Returns the view with id root from the layout added in onCreate.
     */
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }
}
