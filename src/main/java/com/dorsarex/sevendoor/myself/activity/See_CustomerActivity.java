/*
 * Shows a titled screen with a tab strip over a pager of two SeeCustomerFragment pages. The pages
 * differ only in the "type" argument: empty for the first tab and "1" for the second. One shared
 * click listener opens the add-note screen, from the add button or the empty-state button, and
 * opens SeeCustomerSearchActivity from the search bar. On network errors, a retry refreshes
 * whichever fragment is showing.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.myself.fragment.SeeCustomerFragment;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class See_CustomerActivity extends TitleActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen's layout under the base activity's title bar, which must happen
        // before initViews looks up views by id.
        addView(R.layout.myself_see_customer, "见客笔记");
        initViews();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }


    private void initViews() {
        ((TextView)findViewById(R.id.search_label_tv)).setText("搜索姓名、电话、项目名称");

        List<Fragment> fragments = new ArrayList<>();
        // Tab order must match the title array below: index 0 carries type "", index 1 carries
        // type "1".
        fragments.add(createFragment(""));
        fragments.add(createFragment("1"));
        String[] stringArray = new String[]{"全部", "待回访"};

        // The pager and tab strip are looked up by id here instead of relying on the bound fields.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The limit equals the page count (2), so the pager keeps both fragments alive when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(stringArray)));

        mTabLayout.setupWithViewPager(mViewPager);
        findViewById(R.id.pub_img).setOnClickListener(clickListener);
        findViewById(R.id.search_text_layout).setOnClickListener(clickListener);
    }

    /**
     * Passes the filter type to the fragment through its arguments under the key "type".
     */
    private SeeCustomerFragment createFragment(String type) {
        SeeCustomerFragment fragment = new SeeCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showEmpty() {
        // The empty layout has its own add button, so its listener can only be attached after that
        // layout is shown.
        super.showEmpty(R.layout.see_customer_empty, getContext().getResources().getString(R.string.see_customer_empty), null);
        findViewById(R.id.empty_pub_img).setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pub_img:
                case R.id.empty_pub_img:
                    // Records a usage count under the given key before opening the add-note
                    // screen.
                    Utils.count(getContext(), "home_notetakingadd");
                    ReadyGo.readyGo(getContext(),See_CustomerInfoUpdateActivity.class);
                    break;
                case R.id.search_text_layout:
                    ReadyGo.readyGo(getContext(), SeeCustomerSearchActivity.class);
                    break;
            }
        }
    };


    @Override
    public void showError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's fragment at the current pager index and calls refresh(false)
                // on it, so only the visible tab reloads.
                SeeCustomerFragment mainFragment = (SeeCustomerFragment) ((BaseFragmentAdapter) mViewPager.getAdapter()).getItem(mViewPager.getCurrentItem());
                mainFragment.refresh(false);
            }
        });
    }
}
