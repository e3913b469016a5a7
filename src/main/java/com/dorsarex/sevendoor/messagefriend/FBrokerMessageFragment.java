/*
 * Shows a six-page tabbed pager of child fragments: messages, friends, broadcast chat, nearby
 * brokers, a circle page and a headline page. The pager pages and the scrollable tab strip are
 * built in initViewsAndEvents. When a page is selected, the search bar is shown or hidden, the
 * nearby page's position is refreshed, and MainActivity is told whether the broadcast page is
 * current. A local broadcast receiver refreshes the message list when contacts, groups or revokes
 * change; it is registered while the views are built and unregistered in onDestroyView.
 * setMoreNear and setBroadcast can be called before the pager exists; they then leave flags that
 * are acted on at the end of initViewsAndEvents.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FBrokerMessageFragment extends BaseFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mSearchRootView;
    private EaseMessageFragment easeMessageFragment;
    /**
     * Pending request to open page 3. setMoreNear sets it while mViewPager is still null, and
     * initViewsAndEvents acts on it once the pager exists.
     */
    private boolean isTure = false;
    /**
     * Pending request to open page 2, set by setBroadcast while mViewPager is still null and acted
     * on at the end of initViewsAndEvents.
     */
    private boolean isShowBroadcast = false;
    private RelativeLayout llSreach;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    private NearbyBrokerFragment nearbyBrokerFragment;
    private BroadcastChatFragment broadcastFragment;
    private WheadineFragment wheadineFragment;
    private CircleFragment circleFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_broker_message, null);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
        mSearchRootView = findViewById(R.id.search_root_view);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // For the decorate and finance identities, the status bar image, the title background and
        // the tab text colours are restyled; other identities keep the layout defaults.
        if(MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY==AppConstant.APP_FINANCE){
            com.dorsarex.sevendoor.decorate.statusbar.Utils.setStatusBar((ImageView)findViewById(R.id.status_bar_img),getActivity());
            findViewById(R.id.title_layout_fl).setBackgroundColor(getResources().getColor(R.color.decorate_title_color));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.text10),getResources().getColor(R.color.green_00af36));
        }
        llSreach = (RelativeLayout) findViewById(R.id.ll_sreach);
        llSreach.setOnClickListener(clickListener);


        List<Fragment> fragmentList = new ArrayList<>();
        easeMessageFragment = new EaseMessageFragment();
        FriendFrament friendFrament = new FriendFrament();
        nearbyBrokerFragment = new NearbyBrokerFragment();
        broadcastFragment = new BroadcastChatFragment();
        wheadineFragment = new WheadineFragment();
        circleFragment = new CircleFragment();
        // These arguments are read by BroadcastChatFragment and must be attached before the
        // adapter adds that fragment.
        Bundle bundle = new Bundle();
        bundle.putString("userid","broadcast");
        bundle.putInt("chatType", 1);
        bundle.putBoolean("is_show_title",false);
        bundle.putBoolean("is_show_button",true);
        bundle.putBoolean("is_say_hello",true);
        broadcastFragment.setArguments(bundle);

        // The order of this list fixes the page indexes used below: 0 messages, 1 friends, 2
        // broadcast, 3 nearby, 4 circle, 5 headlines. titleList is built in the same order with
        // one title per fragment, so any reordering must change both lists and every index check.
        fragmentList.add(easeMessageFragment);
        fragmentList.add(friendFrament);
        fragmentList.add(broadcastFragment);
        fragmentList.add(nearbyBrokerFragment);
        fragmentList.add(circleFragment);
        fragmentList.add(wheadineFragment);
        List<String> titleList = new ArrayList<>();
        titleList.add("消息");
        titleList.add("好友");
        titleList.add("小广播");
        titleList.add("附近经纪人");
        titleList.add("地产圈子");
        titleList.add("房产微头条");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit equal to the page count keeps all six pages alive, so the fragment fields stay
        // attached when updatePosition or updateCurrentPlay is called on them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragmentList, titleList));
        // This runs after setAdapter so that the tabs are created from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        registerBroadcastReceiver();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The search bar is visible only on the messages and friends pages.
                if (position == 0 || position == 1) {
                    mSearchRootView.setVisibility(View.VISIBLE);
                } else {
                    mSearchRootView.setVisibility(View.GONE);
                }
                if(position == 3){
                    nearbyBrokerFragment.updatePosition();
                }
                // Every page change reports to MainActivity: page 2 calls currentBroadcast and
                // refreshes playback, and any other page calls currentNotBroadcast.
                if(position == 2){
                    ((MainActivity)getActivity()).currentBroadcast();
                    broadcastFragment.updateCurrentPlay();
                }else {
                    ((MainActivity)getActivity()).currentNotBroadcast();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is already attached, so these jumps also run onPageSelected. If both flags
        // are set, the second call wins and page 2 is shown.
        if(isTure){
            mViewPager.setCurrentItem(3);
        }
        if(isShowBroadcast){
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * When the fragment becomes visible again, the page-specific refresh for the current page is
     * repeated, as onPageSelected would do for pages 3 and 2.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(mViewPager.getCurrentItem() == 3){
                nearbyBrokerFragment.updatePosition();
            }
            if(mViewPager.getCurrentItem() == 2){
                ((MainActivity)getActivity()).currentBroadcast();
                broadcastFragment.updateCurrentPlay();
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the ll_sreach row is handled; a tap logs a "message_search" count before
            // opening SreachActivity.
            if (view.getId() == R.id.ll_sreach) {
                Utils.count(getActivity(),"message_search");

                startActivity(new Intent(getContext(),SreachActivity.class));
            }
        }
    };

    /**
     * The receiver is registered with LocalBroadcastManager, so only broadcasts sent inside this
     * app process reach it.
     */
    private void registerBroadcastReceiver() {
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
                // The contact, group and revoke actions all lead to the same message-list refresh.
                if(action.equals("action_group_changed") || action.equals("action_contact_changed") ){
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }

                if(action.equals("REVOKE_FLAG")){
                    if (easeMessageFragment != null) {
                        easeMessageFragment.refresh();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregisters the receiver made in registerBroadcastReceiver; the null checks skip
        // the call if registration never happened.
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }


    /**
     * Jumps to the nearby page now if the pager exists; otherwise the request is stored in isTure
     * for initViewsAndEvents.
     */
    public void setMoreNear() {
        if(mViewPager==null){
            isTure = true;
        }else {
            isTure = false;
            mViewPager.setCurrentItem(3);
        }
    }

    /**
     * Goes to page 0 and clears the pending nearby request.
     */
    public void setMoreMsg(){
        if(mViewPager==null){
            // the message tab is the default page, so no pending switch is needed
            isTure = false;
            isShowBroadcast = false;
        }else {
            isTure = false;
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Jumps to the broadcast page now if the pager exists; otherwise the request is stored in
     * isShowBroadcast.
     */
    public void setBroadcast(){
        if(mViewPager==null){
            isShowBroadcast = true;
        }else {
            isShowBroadcast = false;
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child fragment currently held by the child fragment manager receives the same
        // result that was delivered to this fragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            fragment.onActivityResult(requestCode,resultCode,data);
        }

    }

    /**
     * broadcastFragment is assigned in initViewsAndEvents, so this must not be called before the
     * views are built.
     */
    public void setOnTouchs(View view, MotionEvent event) {
        broadcastFragment.setOnTouch(view,event);

    }
}
