/*
 * Title fragment listing the user's adverts with pull-to-refresh and load-more paging through
 * AdvertPresenter. Page 1 reloads on every onResume and on retry from the empty or network-error
 * view. Tapping a row opens the activity for the advert's type code and passes its project id as
 * "id". The menu opens the deal record screen, and a back click is forwarded to the isFinishs
 * listener set through setFinish.
 */
package com.dorsarex.sevendoor.home.advert.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.adapter.MyAdvertAdapter;
import com.dorsarex.sevendoor.home.advert.activity.DealRecordActivity;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.HomeAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.HotAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.ShareAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.StartAdvertActivity;
import com.dorsarex.sevendoor.home.advert.activity.SystemAdvertActivity;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.entity.MyAdvertEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.fragment.base.TitleFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class MyAdvertFragment extends TitleFragment {

    private XListView mListView;
    private MyAdvertAdapter mAdapter;
    private AdvertPresenter mPresenter;

    /**
     * Last page requested; refresh resets it to 1 and onLoadMore increments it before requesting.
     */
    private int mPage = 1;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Adds the content layout under the title; initViews runs after this because it looks up
        // views inside that layout.
        addView(R.layout.activity_my_advert, "我的广告");

        initViews();
        initMenu();
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                // isfinish stays null unless setFinish was called before the first back click.
                isfinish.isFinish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, including a return from a detail screen opened by this
        // list.
        refresh(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    private void initMenu() {
        inflateMenu(R.menu.deal_record);
        // The listener ignores which item was tapped, so every menu item opens DealRecordActivity.
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                //充值消耗记录监听
                ReadyGo.readyGo(getContext(), DealRecordActivity.class);
                return true;
            }
        });
    }

    private void initViews() {
        // The callback is a field initialized at construction, so it is non-null here.
        mPresenter = new AdvertPresenterImpl(this, callback);

        mListView = (XListView) findViewById(R.id.list_view);
        //设置下拉刷新
        mListView.setPullRefreshEnable(true);
        //上拉加载更多
        mListView.setPullLoadEnable(true);

        mAdapter = new MyAdvertAdapter(getContext(), null);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                mPage++;
                mPresenter.myAdvert(true, mPage);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list position is one ahead of the adapter index, so position 1 reads item 0.
                int i = position - 1;
                List<MyAdvertEntity> list = mAdapter.getDatas();
                int type = list.get(i).getType();
                // Types 1, 2, 3, 4, 6 and 7 each open their own activity with the project id; type
                // 5 and any other value do nothing.
                switch (type) {
                    case 1:
                        //分享广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), ShareAdvertActivity.class, bundle1);
                        break;
                    case 2:
                        //系统广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), SystemAdvertActivity.class, bundle2);
                        break;
                    case 3:
                        //热自定义广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), HotAdvertActivity.class, bundle3);
                        break;
                    case 4:
                        //自定义首页广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), HomeAdvertActivity.class, bundle4);
                        break;
                    case 6:
                        //开屏广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), StartAdvertActivity.class, bundle6);
                        break;
                    case 7:
                        //圈圈热门广告

                        //fragment拷贝activity传值的方法
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("id", mAdapter.getDatas().get(i).getProject_id());
                        ReadyGo.readyGo(getContext(), GetPeopleAdvertActivity.class, bundle7);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void refreshList(List<MyAdvertEntity> isDeal) {
            // Each first page re-enables load-more, undoing a disable caused by an earlier empty
            // page.
            mListView.setPullLoadEnable(true);
            mAdapter.updateData(isDeal);
        }

        @Override
        public void addMoreList(List<MyAdvertEntity> isDeal) {
            if (CommonUtil.isEmpty(isDeal)) {
                To.toast("没有更多了");
                // Disabled without the footer argument used in DealRecordFragment.
                mListView.setPullLoadEnable(false);
            } else {
                mAdapter.getDatas().addAll(isDeal);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Stops both indicators, since either a refresh or a load-more may have ended.
            super.onBack();
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setRefreshTime("刚刚");
        }
    };

    @Override
    public void showNetworkError() {
        // Retry from the network-error view reloads page 1 as a non-pull load.
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showEmpty() {
        super.showEmpty("当前页面无数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    /**
     * Public, so callers outside this class can also reload from page 1.
     */
    public void refresh(boolean isPullRefresh) {
        mPage = 1;
        mPresenter.myAdvert(isPullRefresh, 1);
    }

    /**
     * 自定义回调监听
     */
    public interface isFinishs {
        void isFinish();
    }

    /**
     * Listener for back clicks; it is null until setFinish assigns it.
     */
    private isFinishs isfinish;

    public void setFinish(isFinishs f) {
        this.isfinish = f;
    }
}
