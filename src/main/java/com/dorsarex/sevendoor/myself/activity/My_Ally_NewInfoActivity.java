/*
 * Shows a two-page swipeable list of allies, where each page is a My_Ally_Pager_List fragment
 * given its level through a "level" argument of 1 or 2. The "page" intent extra picks the starting
 * page. The radio group and the ViewPager are kept in step both ways: checking a button moves the
 * pager, and selecting a page re-checks the buttons. The right title text opens
 * FloorPanParameterActivity with a rule page URL, and the back image finishes the activity.
 * onCreate must bind the views before initData and addViewListener run, because both use the bound
 * fields.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.houses.activity.FloorPanParameterActivity;
import com.dorsarex.sevendoor.myself.fragment.My_Ally_Pager_List;
import com.jaeger.library.StatusBarUtil;

public class My_Ally_NewInfoActivity extends BaseActivity implements View.OnClickListener {

    BrokerEntity brokerEntity;
    @BindView(R.id.my_ally_level_one)
    RadioButton myAllyLevelOne;
    @BindView(R.id.my_ally_level_two)
    RadioButton myAllyLevelTwo;
    @BindView(R.id.my_ally_level_three)
    RadioButton myAllyLevelThree;
    @BindView(R.id.my_ally_rg)
    RadioGroup myAllyRg;
    @BindView(R.id.my_ally_vp)
    ViewPager myAllyVp;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    String self_invite;
    MyTestAdapter myTestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newallyinfo);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding has to come after setContentView, because the fields are looked up in the
        // inflated layout, and every method below relies on them being set.
        ButterKnife.bind(this);
        mTextTitle.setText("我的盟友");
        mTextRight.setVisibility(View.VISIBLE);
        mTextRight.setText("规则");
        initData();
        addViewListener();

    }

    /**
     * Attaches the adapter, then reads the "page" extra. "one" shows page 0 with the first button
     * checked, and "two" shows page 1 with the second button checked. Any other string leaves the
     * pager on its first page and the buttons as the layout set them.
     */
    private void initData() {
        FragmentManager fm = getSupportFragmentManager();
        myTestAdapter = new MyTestAdapter(fm);
        myAllyVp.setAdapter(myTestAdapter);
        String stringExtra = getIntent().getStringExtra("page");
        switch (stringExtra){
            case "one":
                // The buttons are checked by hand here because addViewListener runs after
                // initData, so no page-change listener exists yet to sync them when setCurrentItem
                // is called.
                myAllyVp.setCurrentItem(0);
                myAllyLevelOne.setChecked(true);
                myAllyLevelTwo.setChecked(false);
                myAllyLevelThree.setChecked(false);
                break;
            case "two":
                myAllyVp.setCurrentItem(1);
                myAllyLevelOne.setChecked(false);
                myAllyLevelTwo.setChecked(true);
                myAllyLevelThree.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Creates a new fragment for each position; FragmentPagerAdapter keeps the fragments it has
     * created in the FragmentManager and reuses them rather than asking getItem again.
     */
    class MyTestAdapter extends FragmentPagerAdapter {

        public MyTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            My_Ally_Pager_List fragment = new My_Ally_Pager_List();
            Bundle bundle = new Bundle();
            // Positions start at 0 but levels start at 1, so page 0 asks for level 1 and page 1
            // asks for level 2.
            bundle.putInt("level",i+1);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, matching the positions 0 and 1 that the radio and page listeners switch
            // between.
            return 2;
        }
    }

    private void addViewListener() {
        mTitleImgBack.setOnClickListener(this);
        mTextRight.setOnClickListener(this);
        // Checking a button moves the pager to its page; any other checked id leaves the pager
        // where it is.
        myAllyRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.my_ally_level_one:
                        myAllyVp.setCurrentItem(0);
                        break;
                    case R.id.my_ally_level_two:
                        myAllyVp.setCurrentItem(1);
                        break;
                }
            }
        });
        // A selected page, whether reached by swiping or by setCurrentItem, re-checks the matching
        // button. That check fires the radio listener above, which only asks for the page already
        // showing.
        myAllyVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        myAllyLevelOne.setChecked(true);
                        myAllyLevelTwo.setChecked(false);
                        myAllyLevelThree.setChecked(false);
                        break;
                    case 1:
                        myAllyLevelOne.setChecked(false);
                        myAllyLevelTwo.setChecked(true);
                        myAllyLevelThree.setChecked(false);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the two views registered in addViewListener. The right title text starts
     * FloorPanParameterActivity with a type tag and a URL built on Urls.WEB_SERVER_PATH, and the
     * back image closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_right:
                Intent intent = new Intent(this, FloorPanParameterActivity.class);
                intent.putExtra("type","ally_rule");
                intent.putExtra("info_url", Urls.WEB_SERVER_PATH + "v3/3209/android");
                startActivity(intent);
                break;
            case R.id.title_img_back:
                finish();
                break;
        }
    }

}
