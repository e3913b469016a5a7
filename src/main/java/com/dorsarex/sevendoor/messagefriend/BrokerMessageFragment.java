/*
 * Builds the broker messaging screen: a tab strip over a ViewPager whose pages are the
 * conversation list, friends, broadcast chat and nearby brokers. Under the APP_FINANCE identity a
 * property-circle page and a headline page are appended. Page changes show the search bar only on
 * the first two pages, refresh nearby-broker positions on page 3 and tell MainActivity whether the
 * broadcast page is in front. setMoreNear, setMoreMsg and setBroadcast can run before the views
 * exist; they then store the wanted page in flags that initViewsAndEvents applies once at its end.
 * A local broadcast receiver refreshes the conversation list and is unregistered in onDestroy.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.fragment.CircleFragment;
import com.dorsarex.sevendoor.decorate.fragment.WheadineFragment;
import com.dorsarex.sevendoor.home.broadcast.fragment.BroadcastChatFragment;
import com.dorsarex.sevendoor.home.fragment.EaseMessageFragment;
import com.dorsarex.sevendoor.publish.adapter.base.BaseFragmentAdapter;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 经济人聊天fragment
 */
public class BrokerMessageFragment extends BaseFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Set when page 3 (nearby brokers) is requested before mViewPager exists; read at the end of
     * initViewsAndEvents.
     */
    private boolean isTure = false;
    /**
     * Same as isTure but for page 2 (broadcast chat); checked after isTure, so when both are set
     * the broadcast page wins.
     */
    private boolean isShowBroadcast = false;
    private BroadcastChatFragment broadcastFragment;

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private EaseMessageFragment easeMessageFragment;

    private RelativeLayout llSreach;
    private NearbyBrokerFragment nearbyBrokerFragment;
    private WheadineFragment wheadineFragment;
    private CircleFragment circleFragment;
    private View mSearchRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broker_message, null);
    }

    @Override
    protected void initViewsAndEvents() {
        mSearchRootView = findViewById(R.id.search_root_view);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Decorate and finance identities get their own status bar, title background and tab text
        // colours.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            ImageView img = (ImageView) findViewById(R.id.status_bar_img);
            com.dorsarex.sevendoor.decorate.statusbar.Utils.setStatusBar(img, getActivity());
            findViewById(R.id.title_layout_fl).setBackgroundColor(getResources().getColor(R.color.decorate_title_color));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.text10), getResources().getColor(R.color.green_00af36));
        }
        llSreach = (RelativeLayout) findViewById(R.id.ll_sreach);
        llSreach.setOnClickListener(clickListener);
        // The fragment list and tabTitles must be filled in the same order, since the adapter
        // pairs them by index and the page listener below relies on indexes 0 to 3.
        List<Fragment> list = new ArrayList<>();
        easeMessageFragment = new EaseMessageFragment();
        FriendFrament friendFrament = new FriendFrament();
        nearbyBrokerFragment = new NearbyBrokerFragment();
        broadcastFragment = new BroadcastChatFragment();
        wheadineFragment = new WheadineFragment();
        circleFragment = new CircleFragment();

        Bundle bundle = new Bundle();
        // The broadcast chat is opened for the "broadcast" user id with chatType 1, hiding its own
        // title and showing its button and say-hello option.
        bundle.putString("userid", "broadcast");
        bundle.putInt("chatType", 1);
        bundle.putBoolean("is_show_title", false);
        bundle.putBoolean("is_show_button", true);
        bundle.putBoolean("is_say_hello", true);
        broadcastFragment.setArguments(bundle);

        list.add(easeMessageFragment);
        list.add(friendFrament);
        list.add(broadcastFragment);
        list.add(nearbyBrokerFragment);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("消息");
        tabTitles.add("好友");
        tabTitles.add("小广播");
        tabTitles.add("附近经纪人");
        // Finance adds two pages at indexes 4 and 5, titles and fragments both appended in the
        // same order: circle, then headline.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            tabTitles.add("地产圈子");
            tabTitles.add("房产微头条");
            list.add(circleFragment);
            list.add(wheadineFragment);
        }

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // An offscreen limit equal to the page count keeps every page alive, for example all 6
        // under finance, so no page is rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), list, tabTitles));
        mTabLayout.setupWithViewPager(mViewPager);

        registerBroadcastReceiver();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The search bar belongs to the messages and friends pages only.
                if (position == 0 || position == 1) {
                    mSearchRootView.setVisibility(View.VISIBLE);
                } else {
                    mSearchRootView.setVisibility(View.GONE);
                }
                if (position == 3) {
                    nearbyBrokerFragment.updatePosition();
                }
                // The host activity must be MainActivity, or these casts throw ClassCastException.
                if (position == 2) {
                    ((MainActivity) getActivity()).currentBroadcast();
                    broadcastFragment.updateCurrentPlay();
                } else {
                    ((MainActivity) getActivity()).currentNotBroadcast();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Applies page requests made before the views existed; setting page 3 and then page 2
        // leaves the broadcast page selected.
        if (isTure) {
            mViewPager.setCurrentItem(3);
        }
        if (isShowBroadcast) {
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mViewPager.getCurrentItem() == 3) {
                nearbyBrokerFragment.updatePosition();
            }
            if (mViewPager.getCurrentItem() == 2) {
                ((MainActivity) getActivity()).currentBroadcast();
                broadcastFragment.updateCurrentPlay();
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_sreach:
                    // Records a "message_search" count before opening the search screen.
                    Utils.count(getActivity(), "message_search");
                    startActivity(new Intent(getContext(), SreachActivity.class));

                    break;
            }
        }
    };

    private void registerBroadcastReceiver() {
        // Drops any earlier receiver so that calling this twice does not leave two receivers
        // refreshing the list.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("REVOKE_FLAG");
        intentFilter.addAction("refresh_group_money_action");
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Contact and group changes, and "REVOKE_FLAG", all lead to the same refresh of
                // the conversation list; the null check covers broadcasts arriving before the
                // fragment is created.
                if (action.equals("action_group_changed") || action.equals("action_contact_changed")) {
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }
                if (action.equals("REVOKE_FLAG")) {
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy and nulled, so a later check sees it as
        // gone.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Jumps to the nearby-brokers page now, or records the request in isTure when the pager is not
     * built yet.
     */
    public void setMoreNear() {
        if (mViewPager != null) {
            isTure = false;
            mViewPager.setCurrentItem(3);
        } else {
            isTure = true;
        }
    }

    /**
     * With the pager built it selects the messages page; otherwise it clears both pending flags so
     * the first page shows by default.
     */
    public void setMoreMsg() {
        if (mViewPager != null) {
            isTure = false;
            mViewPager.setCurrentItem(0);
        } else {
            isTure = false;
            isShowBroadcast = false;
        }
    }

    /**
     * Jumps to the broadcast page now, or records the request in isShowBroadcast for
     * initViewsAndEvents.
     */
    public void setBroadcast() {
        if (mViewPager != null) {
            isShowBroadcast = false;
            mViewPager.setCurrentItem(2);
        } else {
            isShowBroadcast = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the child fragments, which are the pager pages held by this
        // fragment's child manager.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Passes touch events to the broadcast page; broadcastFragment is only set once
     * initViewsAndEvents has run.
     */
    public void setOnTouchs(View v, MotionEvent event) {
        broadcastFragment.setOnTouch(v, event);

    }
}
