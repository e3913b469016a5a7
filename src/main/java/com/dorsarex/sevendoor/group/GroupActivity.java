/*
 * Shows the property-circle home screen: a scrollable tab strip over a ViewPager whose pages come
 * from a tag menu list. onCreate first draws the tabs from the menu JSON cached under "groupmenu".
 * httpMenu then fetches the menu from the server, caches the raw reply and rebuilds the adapter,
 * so the cache is what fills the screen before or without a reply. The adapter turns each menu
 * entry into a GroupMyFragment (id 10001) or a GroupFragment. EventBus string events and local
 * broadcasts are registered in onCreate and removed in onDestroy; they restart the screen, switch
 * page or re-run onResume on GroupMyFragment pages.
 */
package com.dorsarex.sevendoor.group;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.search.GroupSearchActivity;
import com.dorsarex.sevendoor.group.activity.CreatGroupActivity;
import com.dorsarex.sevendoor.group.activity.GroupChooseDaoHangActivity;
import com.dorsarex.sevendoor.group.bean.GroupMenuEntity;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateTitleEntity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.utils.ACache;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//房产圈主页
public class GroupActivity extends BaseActivity {


    @BindView(R.id.return_back)
    ImageView mReturnBack;
    //搜索
    @BindView(R.id.text_Search)
    TextView mTextSearch;
    @BindView(R.id.text_create)
    TextView mTextCreate;
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.activity_group)
    LinearLayout mActivityGroup;

    /**
     * Kept as fields so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.text_addtag)
    TextView mTextAddtag;
    private ACache mCache;
    GroupMyFragment mGroupMyFragment;

    List<DecorateTitleEntity> mTitleEntityList=new ArrayList<>();
    /**
     * Last parsed menu, replaced on cache load and on each successful reply; the add-tag button
     * reads its data list.
     */
    GroupMenuEntity mGroupMenuEntity=new GroupMenuEntity();
    /**
     * Entries backing the adapter; onError uses its emptiness to tell whether any menu was shown
     * yet.
     */
    List<GroupMenuEntity.DataBean>mGroupMenuEntityList=new ArrayList<>();
    protected long lastNotifiyTime;
    /**
     * Recreated whenever a menu is loaded; null until the cache or the first successful reply
     * provides one.
     */
    DecoratePageAdapter mDecoratePageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Must follow setContentView, since the bound views are looked up in the inflated layout,
        // and the cache block below already uses them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mCache = ACache.get(this);
        mGroupMyFragment=new GroupMyFragment();
        registerBroadcastReceiver();
        lastNotifiyTime=System.currentTimeMillis();

        // Raw server reply stored by an earlier successful httpMenu; parsing it here shows tabs
        // before the network answers.
        String groupIndex = mCache.getAsString("groupmenu");
        if (groupIndex != null && !groupIndex.equals("")){
            mGroupMenuEntity=new Gson().fromJson(groupIndex,GroupMenuEntity.class);
            mGroupMenuEntityList.clear();
            mGroupMenuEntityList.addAll(mGroupMenuEntity.getData());
            for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                mSlidingTabs.addTab(mSlidingTabs.newTab().setText(mGroupMenuEntityList.get(i).getTag_name_zh()));
            }

            mDecoratePageAdapter = new DecoratePageAdapter(getSupportFragmentManager(), mGroupMenuEntityList);
            mViewpager.setAdapter(mDecoratePageAdapter);
            mDecoratePageAdapter.notifyDataSetChanged();
            // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so the
            // visible tabs are the getPageTitle values of each entry.
            mSlidingTabs.setupWithViewPager(mViewpager);
            mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        }



        // Runs even when the cache was used, so a successful reply replaces the cached menu with a
        // fresh adapter.
        httpMenu();
        initListener();
    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the placeholder view to BaseActivity as the loading target view.
        return findViewById(R.id.placeholder_view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initListener(){
        mTextCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建房产圈
                Utils.count(getContext(),"home_realestatecirclescreate");
                startActivity(new Intent(GroupActivity.this,CreatGroupActivity.class));
            }
        });
        mTextAddtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no parsed menu or no data list the tap does nothing; otherwise the current
                // entry list goes to the next screen as a Serializable extra under
                // "mGroupMenuEntity".
                if(mGroupMenuEntity==null||mGroupMenuEntity.getData()==null){

                }else{
                    Utils.count(GroupActivity.this,"home_realestatecirclesaddnavigation");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("mGroupMenuEntity",(Serializable)mGroupMenuEntity.getData());
                    ReadyGo.readyGo(GroupActivity.this,GroupChooseDaoHangActivity.class ,bundle);
                }
            }
        });
        mTextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                Utils.count(getContext(),"home_realestatecirclessearch");
              Intent  intent=new Intent(GroupActivity.this,GroupSearchActivity.class);
                startActivity(intent);
            }
        });
        mReturnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSlidingTabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            /**
             * 判断当前位置
             * @param i 当前位置
             */
            @Override
            public void onPageSelected(int i) {
                //我的圈子
                //热门圈子
                //周边圈子

                switch (i){
                    // Counting goes by page position, not menu id: positions 0, 1 and 2 log their
                    // events whatever entries sit there, and later positions log nothing.
                    case 0:
                        Utils.count(getContext(),"home_realestatecirclesmy");
                        break;
                    case 1:
                        Utils.count(getContext(),"home_realestatecirclespopular");
                        break;
                    case 2:
                        Utils.count(getContext(),"home_realestatecirclesnearby");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * POSTs with a bearer token read from the "app_id" preference; the callback then either shows
     * an error or rebuilds the tabs.
     */
    public void httpMenu() {
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/3403/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(GroupActivity.this,"app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // An empty list means neither the cache nor an earlier reply produced
                        // tabs, so the error view offers a retry that calls httpMenu again;
                        // otherwise the shown tabs stay usable and only restore() runs.
                        if (mGroupMenuEntityList.isEmpty()){
                            showNetworkError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    httpMenu();
                                }
                            });
                        }else{
                            restore();
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        // Called before parsing, so a malformed reply or a non-success status
                        // still gets restore().
                        restore();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String status = jsonObject1.getString("status");
                            // Only status "100000" updates anything; any other status keeps the
                            // tabs already shown.
                            if (status.equals("100000")) {
                                String datajson = mCache.getAsString("groupmenu");
                                if (datajson != null && !datajson.equals("")) {

                                }
                                // The whole raw reply is stored so the next onCreate can parse it
                                // into the same GroupMenuEntity shape.
                                mCache.put("groupmenu", response);
                                mGroupMenuEntity=new Gson().fromJson(response,GroupMenuEntity.class);

                                mGroupMenuEntityList.clear();
                                mGroupMenuEntityList.addAll(mGroupMenuEntity.getData());
                                for (int i = 0; i < mGroupMenuEntityList.size(); i++) {
                                    mSlidingTabs.addTab(mSlidingTabs.newTab().setText(mGroupMenuEntityList.get(i).getTag_name_zh()));
                                }

                                // A new adapter is built on each success; because getItemId
                                // returns the menu id, FragmentPagerAdapter tags fragments by that
                                // id, so a page whose id was already shown can be reattached from
                                // the FragmentManager instead of created again.
                                mDecoratePageAdapter = new DecoratePageAdapter(getSupportFragmentManager(), mGroupMenuEntityList);
                                mViewpager.setAdapter(mDecoratePageAdapter);
                                mDecoratePageAdapter.notifyDataSetChanged();
                                mSlidingTabs.setupWithViewPager(mViewpager);
                                mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks "status", is only logged
                            // and changes nothing.
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Receives String events on the main thread. "refresh" replaces this screen with a new
     * instance, so onCreate reloads from cache and network. "noData" moves to the second page and
     * refreshes the adapter. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagMenu(String tag) {
        if (tag != null && tag.equals("refresh")) {
            finish();
            Intent intent=new Intent(this,GroupActivity.class);
            startActivity(intent);
        } else if (tag != null && tag.equals("noData")) {
            mViewpager.setCurrentItem(1);
            mDecoratePageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both channels registered in onCreate, so the destroyed activity gets no further
        // events or broadcasts.
        EventBus.getDefault().unregister(this);
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        // Clears the "easemob_groupid" preference to an empty string each time this screen is
        // destroyed.
        PreferencesUtils.putString(this,"easemob_groupid","");
    }

    private void registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("refresh_group_money_action");
        // Any of the three actions makes each added GroupMyFragment run onResume again; other
        // fragment types are skipped. The action is only checked for null, not compared.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (action == null || fragments == null) {
                    return;
                }
                for (Fragment fragment : fragments) {
                    if (fragment instanceof GroupMyFragment && fragment.isAdded()) {
                        fragment.onResume();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Maps menu entries to pages. The list it holds is the activity's own mGroupMenuEntityList,
     * shared by reference, so clearing or refilling that list changes what the adapter reports.
     */
    class DecoratePageAdapter extends FragmentPagerAdapter {
        List<GroupMenuEntity.DataBean> mTitleEntityList = new ArrayList<>();
        public DecoratePageAdapter(FragmentManager fm, List<GroupMenuEntity.DataBean> mTitleEntityList) {
            super(fm);
            this.mTitleEntityList =mTitleEntityList;
        }
        @Override
        public Fragment getItem(int position) {
            // Menu id 10001 gets a GroupMyFragment; every other id gets a GroupFragment that also
            // receives its page position. Both read the id as "tag_type".
            if(mTitleEntityList.get(position).getId()==10001){
                GroupMyFragment mGroupFragment =new  GroupMyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tag_type", mTitleEntityList.get(position).getId());
                mGroupFragment.setArguments(bundle);
                return mGroupFragment;
            }else{
                GroupFragment mGroupFragment =new  GroupFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tag_type", mTitleEntityList.get(position).getId());
                bundle.putInt("position", position);
                mGroupFragment.setArguments(bundle);
                return mGroupFragment;
            }
        }

        @Override
        public long getItemId(int position) {
            // Stable id per menu entry, which FragmentPagerAdapter uses to name and find its
            // fragments; two entries with the same id would map to one fragment.
            return mTitleEntityList.get(position).getId();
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
}
