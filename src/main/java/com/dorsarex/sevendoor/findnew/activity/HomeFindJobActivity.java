/*
 * Shows a two-tab screen in which a tab strip drives a pager of two fragments, recruitment first
 * and talents second. onCreate inflates the layout, binds the views, makes the status bar
 * transparent and sets the title, and then initView builds both fragments with a "type" of "home".
 * The inner adapter reads the activity's fragment list for pages and its title array for tab
 * labels, so the two must keep the same length and order. Both the left return image and the right
 * image close the activity.
 */
package com.dorsarex.sevendoor.findnew.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Conceal2Show;
import com.dorsarex.sevendoor.findnew.fragment.FragRecruitFragment;
import com.dorsarex.sevendoor.findnew.fragment.FragTalentsFragment;
import com.dorsarex.sevendoor.view.NoViewPager;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFindJobActivity extends AppCompatActivity {

    @BindView(R.id.sliding_tabs)
    XTabLayout mSlidingTabs;
    private Conceal2Show conceal2Show;
    private List<Fragment> fragmentlist;
    /**
     * Tab labels, indexed by the same position as fragmentlist: 0 is the recruitment page and 1 is
     * the talents page.
     */
    String[] tag_title = new String[]{"招聘", "人才"};
    private FragRecruitFragment recruitFragment;
    private FragTalentsFragment talentsFragment;

    @BindView(R.id.find_vp)
    NoViewPager mFindVp;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_find_job);
        // Must follow setContentView, because the bound views exist only after inflation and every
        // line below uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        mMainTitle.setText("求职招聘");
        mImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFindJobActivity.this.finish();
            }
        });

        initView();
    }

    public void initView() {
        Bundle bundle = new Bundle();
        // Both fragments get this one bundle, so they read the same "type" value.
        bundle.putString("type", "home");

        fragmentlist = new ArrayList<>();
        // A single LinearLayout instance is created here and handed to both fragment constructors,
        // so they share it.
        LinearLayout layout  = new LinearLayout(this);
        recruitFragment = new FragRecruitFragment(conceal2Show, layout);
        recruitFragment.setArguments(bundle);
        talentsFragment = new FragTalentsFragment(conceal2Show, layout);
        talentsFragment.setArguments(bundle);
        fragmentlist.add(recruitFragment);
        fragmentlist.add(talentsFragment);

        // The adapter takes its count from fragmentlist, so the list must be filled before this
        // call.
        mFindVp.setAdapter(new Find_Adapter(getSupportFragmentManager(), tag_title));
        mSlidingTabs.setupWithViewPager(mFindVp);
        mSlidingTabs.setTabMode(0);
        // With 2 titles the limit is 2 - 1 = 1, so the page not on screen stays alive instead of
        // being rebuilt.
        mFindVp.setOffscreenPageLimit(tag_title.length - 1);

        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFindJobActivity.this.finish();
            }
        });

    }

    /**
     * Inner rather than static, because getItem and getCount read the enclosing activity's
     * fragmentlist.
     */
    class Find_Adapter extends FragmentPagerAdapter {

        String[] mtag_title;

        public Find_Adapter(FragmentManager fm, String[] tag_title) {
            super(fm);
            mtag_title = tag_title;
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
            // Indexed by the pager position; a list longer than the title array would throw here,
            // but both hold 2 entries.
            return mtag_title[position];
        }
    }
}
