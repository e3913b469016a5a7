/*
 * Shows a screen with a back button, a title and a tab strip over a ViewPager of ProjectFragment
 * pages, one page per category. onCreate inflates the layout, binds the view fields and then calls
 * initView. initView fills two parallel lists, keyLsit with request keys and titleLsit with
 * display titles, then installs the inner adapter. The adapter reads both lists by the same
 * position, so entries must stay paired by index. initMenu fetches categories from the network and
 * installs a new adapter built from the updated lists.
 */
package com.dorsarex.sevendoor.home.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.tablelayout.SlidingTabLayout;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Index i here pairs with index i in titleLsit; getItem reads both lists at one position.
     */
    List<String> keyLsit = new ArrayList<>();
    List<String> titleLsit = new ArrayList<>();

    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Binding must follow setContentView so the @BindView fields can be found, and must
        // precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mMainTitle.setText("项目合作");
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Five keys and five titles are added in matching order, so position 4 yields key
        // "land_sell" with the fifth title.
        keyLsit.add("project_find_agent");
        keyLsit.add("agent_find_project");
        keyLsit.add("project_find_investor");
        keyLsit.add("investor_find_project");
        keyLsit.add("land_sell");
        titleLsit.add("项目找代理");
        titleLsit.add("代理找项目");
        titleLsit.add("项目找资方");
        titleLsit.add("资方找项目");
        titleLsit.add("土地出让");
        // The adapter's page count comes from titleLsit's size, five here.
        DecoratePageAdapter decoratePageAdapter = new DecoratePageAdapter(getSupportFragmentManager(), titleLsit);
        mViewpager.setAdapter(decoratePageAdapter);
        mTabLayout.setViewPager(mViewpager);
        mViewpager.setCurrentItem(0);
    }

    public void initMenu() {
        // mParams is shared request state, cleared so this call sends only the "field" entry.
        mParams.clear();
        mParams.put("field", "type");
        subscribe = NetWork.json("v3/3431/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // Each key of the parsed map is appended to keyLsit, then titleLsit
                        // receives the map's value for every entry of keyLsit in the same order,
                        // keeping the index pairing.
                        Map<String, String> map = JsonUtil.getMapForJson(s.toString());
                        for (String str : map.keySet()) {
                            keyLsit.add(str);
                        }
                        for (String i : keyLsit) {
                            titleLsit.add(map.get(i));
                        }
                        // A new adapter makes the pager rebuild its pages from the updated lists
                        // and return to the first tab.
                        DecoratePageAdapter decoratePageAdapter = new DecoratePageAdapter(getSupportFragmentManager(), titleLsit);
                        mViewpager.setAdapter(decoratePageAdapter);
                        mTabLayout.setViewPager(mViewpager);
                        mViewpager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // The subscription is kept in mSubscriptions alongside the activity's other requests.
        mSubscriptions.add(subscribe);
    }

    /**
     * Page count and page titles come from the list passed in, while getItem reads the outer
     * keyLsit and titleLsit directly.
     */
    class DecoratePageAdapter extends FragmentPagerAdapter {

        List<String> mTitleEntityList = new ArrayList<>();

        public DecoratePageAdapter(FragmentManager fm, List<String> mTitleEntityList) {
            super(fm);
            this.mTitleEntityList = mTitleEntityList;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position.
            // Each new fragment gets the position, the key as "tag_type" and the title as
            // "type_name".
            Fragment fragment = new ProjectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pager_position", position);
            bundle.putSerializable("tag_type", keyLsit.get(position));
            bundle.putSerializable("type_name", titleLsit.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitleEntityList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleEntityList.get(position);
        }
    }
}
