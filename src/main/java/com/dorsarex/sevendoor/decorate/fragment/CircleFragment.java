/*
 * Shows a group home screen: a scrollable tab strip bound to a ViewPager whose pages come from a
 * list of group tags. When the views are set up, a tag menu cached under "groupmenu" is parsed
 * with Gson and shown at once. httpMenu then posts to the server, and a reply with status "100000"
 * is cached and refills the tag list that the fragment and its adapter share. The fragment also
 * wires the add-tag, create-group and search buttons, and reports page time, tab selections and
 * lifetime to MobclickAgent. It listens on EventBus and a local broadcast receiver, and both are
 * unregistered in onDestroy.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.GroupSearchActivity;
import com.dorsarex.sevendoor.group.GroupFragment;
import com.dorsarex.sevendoor.group.GroupMyFragment;
import com.dorsarex.sevendoor.group.activity.CreatGroupAddMemberActivity;
import com.dorsarex.sevendoor.group.activity.GroupChooseDaoHangActivity;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateTitleEntity;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.activity_group)
    LinearLayout mActivityGroup;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.text_addtag)
    TextView mTextAddtag;
    Unbinder unbinder;

    @BindView(R.id.home_login_no_search)
    LinearLayout homeLoginNoSearch;

    /**
     * Created on the first menu load, from the cache or the network; later loads only call
     * notifyDataSetChanged on it.
     */
    private DecoratePageAdapter mDecoratePageAdapter;
    //标签的数据
    List<DecorateTitleEntity> mTitleEntityList = new ArrayList<>();

    @BindView(R.id.circle_create)
    TextView mCircleCreate;
    /**
     * Disk cache that keeps the last successful menu reply as a string under "groupmenu".
     */
    private ACache mCache;

    /**
     * Created in initViewsAndEvents and used only by the broadcast receiver; it is a separate
     * instance from any page DecoratePageAdapter builds.
     */
    GroupMyFragment mGroupMyFragment;
    /**
     * Starts non-null, so the add-tag click check works before any menu has loaded; each Gson
     * parse replaces it.
     */
    GroupMenuEntity mGroupMenuEntity = new GroupMenuEntity();
    /**
     * The same list object is handed to DecoratePageAdapter, so clearing and refilling it here
     * changes what the pager shows once notifyDataSetChanged runs.
     */
    List<GroupMenuEntity.DataBean> mGroupMenuEntityList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_home_fragment, null, false);
        // Kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Lets onTagMenu receive posted String events; it stays registered until onDestroy.
        EventBus.getDefault().register(this);
        mCache = ACache.get(getActivity());
        //我的群组fragment
        mGroupMyFragment = new GroupMyFragment();

        registerBroadcastReceiver();
        // Start time for the duration that onDestroy reports.
        lastNotifiyTime = System.currentTimeMillis();
        //读取缓存的标签
        String menu = mCache.getAsString("groupmenu");
        // A missing or empty cache entry skips this block, so the tabs stay empty until httpMenu
        // replies.
        if (menu != null && !menu.equals("")) {
            Gson gson = new Gson();
            mGroupMenuEntity = gson.fromJson(menu, GroupMenuEntity.class);
            // 得到标签数据
            mGroupMenuEntityList.clear();
            // The list is refilled in place rather than replaced, because the adapter holds a
            // reference to it.
            mGroupMenuEntityList.addAll(mGroupMenuEntity.getData());
            for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                mSlidingTabs.addTab(mSlidingTabs.newTab().setText(mGroupMenuEntityList.get(i).getTag_name_zh()));
            }
            //设置适配器
            if (mDecoratePageAdapter == null) {
                mDecoratePageAdapter = new DecoratePageAdapter(getChildFragmentManager(), mGroupMenuEntityList);
                mViewpager.setAdapter(mDecoratePageAdapter);
            } else {
                mDecoratePageAdapter.notifyDataSetChanged();
            }
            //绑定ViewPager
            mSlidingTabs.setupWithViewPager(mViewpager);
            mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        //获取标签
        httpMenu();

        initListener();

        //创建群组
        mCircleCreate.setVisibility(View.VISIBLE);
        mCircleCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //跳转群聊创建人界面
                startActivity(new Intent(getActivity(), CreatGroupAddMemberActivity.class));

            }
        });

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("time_circle"); //统计页面
        MobclickAgent.onResume(getActivity());          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("time_circle");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initListener() {
        //添加标签
        mTextAddtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupMenuEntity != null) {
                    if (mGroupMenuEntity.getData() != null) {
                        Bundle mBundle = new Bundle();
                        // The tag list travels in the bundle as Serializable, so the cast assumes
                        // Gson built it as a serializable list type.
                        mBundle.putSerializable("mGroupMenuEntity", (Serializable) mGroupMenuEntity.getData());
                        ReadyGo.readyGo(getActivity(), GroupChooseDaoHangActivity.class, mBundle);
                    }
                }
            }
        });

        mSlidingTabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "e_circle_trag");

            }
        });

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                Map<String, String> keyMap = new HashMap<>();
                // position indexes mGroupMenuEntityList, which is the adapter's own list, so page
                // and tag positions match.
                keyMap.put("tag", mGroupMenuEntityList.get(position).getTag_name_zh());
                MobclickAgent.onEvent(getActivity(), "e_circle_tag", keyMap);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        //点击搜索
        homeLoginNoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                MobclickAgent.onEvent(getActivity(), "circle_search");
                Intent intent = new Intent(getActivity(), GroupSearchActivity.class);
                startActivity(intent);
            }
        });
    }


    public void httpMenu() {
        // Posts with the "app_id" preference as a bearer token; the reply is handled on the
        // callback below.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "v3/3403/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(getActivity(), "app_id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //获取标签失败显示出错误页面
                if (mGroupMenuEntityList.isEmpty()) {
                    showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            httpMenu();
                        }
                    });

                } else {
                    restore();
                }
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after onDestroyView has nulled the views, so it is dropped
                // in that case.
                if (mViewpager == null) {
                    return;
                }
                restore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any other status leaves the current tabs and cache untouched; malformed JSON
                    // is only printed.
                    if (status.equals("100000")) {
                        String menu = mCache.getAsString("groupmenu");
                        if (menu != null) {
                            menu.equals("");
                        }
                        // The raw reply is cached so the next initViewsAndEvents can show these
                        // tags before the network answers.
                        mCache.put("groupmenu", response);
                        Gson gson = new Gson();
                        mGroupMenuEntity = gson.fromJson(response, GroupMenuEntity.class);
                        mGroupMenuEntityList.clear();
                        mGroupMenuEntityList.addAll(mGroupMenuEntity.getData());
                        // 得到标签数据
                        for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                            mSlidingTabs.addTab(mSlidingTabs.newTab().setText(mGroupMenuEntityList.get(i).getTag_name_zh()));
                        }
                        //设置适配器
                        if (mDecoratePageAdapter == null) {
                            mDecoratePageAdapter = new DecoratePageAdapter(getChildFragmentManager(), mGroupMenuEntityList);
                            mViewpager.setAdapter(mDecoratePageAdapter);
                        } else {
                            mDecoratePageAdapter.notifyDataSetChanged();
                        }
                        //绑定ViewPager
                        mSlidingTabs.setupWithViewPager(mViewpager);
                        mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; later code that touches them must check for null, as onResponse
        // does with mViewpager.
        unbinder.unbind();
    }

    /**
     * Called on the main thread for any posted String event; httpMenu is asynchronous, so the page
     * switch and notify below act on the tag list as it is before the new reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagMenu(String push) {
        //获取标签
        httpMenu();
        //通知设置item
        mViewpager.setCurrentItem(1);
        mDecoratePageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        // Clears the stored "easemob_groupid" value when the fragment is destroyed.
        PreferencesUtils.putString(getActivity(), "easemob_groupid", "");
        // Milliseconds since initViewsAndEvents, cast to int; for example, 90 s open gives 90000.
        long timeSpan = System.currentTimeMillis() - lastNotifiyTime;
        HashMap<String, String> arg = new HashMap<>();
        MobclickAgent.onEventValue(getActivity(), "e_hot_circles", arg, (int) timeSpan);
    }


    /**
     * ViewPagerAdpter
     */
    class DecoratePageAdapter extends FragmentPagerAdapter {
        /**
         * Replaced in the constructor by the fragment's own list, so both see the same entries.
         */
        List<GroupMenuEntity.DataBean> mTitleEntityList = new ArrayList<>();

        public DecoratePageAdapter(FragmentManager fm, List<GroupMenuEntity.DataBean> mTitleEntityList) {
            super(fm);
            this.mTitleEntityList = mTitleEntityList;
        }

        /**
         * Id 10001 gets a GroupMyFragment and every other id a GroupFragment. Both receive the id
         * as "tag_type". FragmentPagerAdapter keeps the fragments it has created, keyed by the
         * tag id from getItemId, so this runs once per tag id.
         */
        @Override
        public Fragment getItem(int position) {
            if (mTitleEntityList.get(position).getId()==10001) {

                GroupMyFragment fragment = new GroupMyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tag_type", mTitleEntityList.get(position).getId());
                fragment.setArguments(bundle);
                return fragment;

            } else{
                GroupFragment fragment = new GroupFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tag_type", mTitleEntityList.get(position).getId());
                fragment.setArguments(bundle);
                return fragment;
            }

        }

        @Override
        public long getItemId(int position) {
            // Returning the tag id makes FragmentPagerAdapter key its fragments by tag rather than
            // by position; for example, tag 7 moving from slot 2 to slot 1 keeps its fragment.
            return mTitleEntityList.get(position).getId();
        }

        /**
         * A page stays while its tag is still listed, at that tag's position; only a page whose
         * tag is gone is rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            // Reads the id that getItem stored; for example, with ids [10001, 5, 7], a page with
            // tag_type 7 returns 2, and once 7 is gone it returns POSITION_NONE.
            int tagType = ((Fragment) object).getArguments().getInt("tag_type");
            for (int i = 0; i < mTitleEntityList.size(); i++) {
                if (mTitleEntityList.get(i).getId() == tagType) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mTitleEntityList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleEntityList.get(position).getTag_name_zh();
        }
    }

    protected long lastNotifiyTime;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;

    private void registerBroadcastReceiver() {
        // Local broadcasts stay inside the app process; three actions are subscribed here.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("refresh_group_money_action");
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the "REVOKE_FLAG" action leads to any work, by re-running onResume on
                // mGroupMyFragment; every other action is ignored.
                if (action.equals("REVOKE_FLAG")) {
                    if (mGroupMyFragment != null) {
                        mGroupMyFragment.onResume();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

}
