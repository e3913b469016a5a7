/*
 * Runs an advertiser home screen: a vertical list of sections, a scrollable tab strip kept in step
 * with that list, and an advert balance label with a top-up button. initViewsAndEvents attaches
 * the layout, registers for events, builds the views and the presenter, and then requests both the
 * section list and the balance. Results come back through the callback field: the list fills the
 * adapter and adds one tab per item, and the balance sets the label. The isScrolled flag makes
 * list scrolling move the tab indicator and tab taps move the list, without either one triggering
 * the other.
 */
package com.dorsarex.sevendoor.home.advert.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.home.advert.activity.TopUpActivity;
import com.dorsarex.sevendoor.home.advert.adapter.AdvertHomeAdapter;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeEntity;
import com.dorsarex.sevendoor.home.advert.entity.AdvertHomeItemEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.home.view.LocationRecyclerView;
import com.dorsarex.sevendoor.publish.fragment.base.TitleFragment;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发布广告主页
 */

public class SendAdvertFragment extends TitleFragment {

    private AdvertPresenter mPresenter;
    private LocationRecyclerView mRecyclerView;
    private TabLayout mTabLayout;
    private TextView mAdvertMoneyTv;
    private AdvertHomeAdapter mAdapter;

    /**
     * Last list position sent to the tab strip, so the strip is only moved when the visible item
     * actually changes; it starts at 0, the first tab.
     */
    private int mCurrentPos;
    /**
     * True while the list's scroll state is non-zero (not idle); both sync directions read it to
     * decide who is leading.
     */
    private boolean isScrolled = false;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The layout has to be added before initViews looks up its child views by id.
        addView(R.layout.fragment_send_advert, "广告主");
        // Registration lets balanceChange receive "money_change" posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        initMenu();
        // Called after initViews because mPresenter is created there.
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.question);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                ReadGoUtil.goToWebActivity(getContext(), AppConstant.OFTEN_QUESTION, "常见问题");
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on each resume, so a balance changed on another screen, such as
        // TopUpActivity, is shown when the user returns.
        mPresenter.advertBalance();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    private void initViews() {
        // The fragment passes itself as the screen-state target. The callback field is initialised
        // during construction, so it is already non-null here.
        mPresenter = new AdvertPresenterImpl(this, callback);
        mRecyclerView = (LocationRecyclerView) findViewById(R.id.recycler_view);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mAdvertMoneyTv = (TextView) findViewById(R.id.advert_money_tv);
        // Starts with no data; getAdvertHome later supplies the list through updateList.
        mAdapter = new AdvertHomeAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnCurrentShowItem(new LocationRecyclerView.OnCurrentShowItem() {
            /**
             * 获取Recycler当前位置
             * @param position
             */
            @Override
            public void currentPosition(int position) {
                // Reacts only to user-driven scrolling. For example, a fling from item 0 to item 2
                // moves the indicator to tab 2 and stores 2, and later reports of position 2 are
                // ignored.
                if (isScrolled && position != mCurrentPos) {
                    mTabLayout.setScrollPosition(position, 0, true);
                    mCurrentPos = position;
                }
            }

            @Override
            public void onScrollStateChanged(int state) {
                // State 0 is the idle scroll state; any other state counts as scrolling.
                if (state == 0) {
                    isScrolled = false;
                }else {
                    isScrolled = true;
                }
            }
        });

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Skipped while the list is moving, so an indicator change caused by scrolling is
                // not turned back into a scroll. Tab index equals list position because tabs are
                // added in list order.
                if (!isScrolled) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // An offset of 0 aligns the top of the chosen section with the top of the
                    // list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab re-aligns the indicator and, when the list is
                // idle, jumps back to the start of that section.
                int tabPosition = mTabLayout.getSelectedTabPosition();
                mTabLayout.setScrollPosition(tabPosition, 0, true);
                if (!isScrolled) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(tabPosition, 0);
                }
            }
        });
        findViewById(R.id.charge_money_tv).setOnClickListener(onClickListener);
    }

    private void refresh(boolean isRefresh) {
        mPresenter.advertHome();
        mPresenter.advertBalance();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.charge_money_tv) {
                //充值资金
                ReadyGo.readyGo(getContext(), TopUpActivity.class);
            }
        }
    };

    /**
     * Both methods are called by AdvertPresenterImpl after a successful response. Tabs and adapter
     * items come from the same list, which keeps tab i matched to item i.
     */
    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void getAdvertHome(AdvertHomeEntity entity) {
            mAdapter.updateList(entity.getList());
            for (AdvertHomeItemEntity itemEntity : entity.getList()) {
                mTabLayout.addTab(mTabLayout.newTab().setText(itemEntity.getTitle()));
            }
        }

        @Override
        public void getAdvertBalance(AdvertHomeEntity entity) {
            mAdvertMoneyTv.setText(entity.getBalance());
        }
    };

    //财务变动Event
    @Subscriber(tag = "money_change")
    private void balanceChange(String balance){
        // The event bus passes the new balance as a String, so the label is updated directly
        // without another request.
        mAdvertMoneyTv.setText(balance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
