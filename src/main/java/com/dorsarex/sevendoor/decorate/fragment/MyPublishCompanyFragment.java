/*
 * Lists the user's published company entries with pull-to-refresh and paging. The first load runs
 * on first visibility through refresh(false), which resets paging and asks the presenter for page
 * 1. Results arrive in callback: refreshRefundList replaces the list, addMoreRefundList appends
 * and advances page, and onBack stops both indicators. Tapping a row opens its detail screen with
 * the entry's id.
 */
package com.dorsarex.sevendoor.decorate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.callback.PublishCallbackD;
import com.dorsarex.sevendoor.decorate.callback.impl.PublishCallbackDImpl;
import com.dorsarex.sevendoor.decorate.presenter.PublishPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.PublishPresenterDImpl;
import com.dorsarex.sevendoor.home.tuijian.ZhuangxiuDetailsInfoActivity;
import com.dorsarex.sevendoor.home.tuijian.adapter.DecorateAdapter;
import com.dorsarex.sevendoor.home.tuijian.bean.DecorateEntity;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyPublishCompanyFragment extends RefreshFragment {

    /**
     * Last page confirmed by a response; only addMoreRefundList advances it and only refresh
     * resets it.
     */
    private int page = 1;
    private List<DecorateEntity.DataBean.ListBean> mList;
    private DecorateAdapter mAdapter;
    private XListView mXListView;
    private PublishPresenterD mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_xlistview, null);

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new PublishPresenterDImpl(this, callback);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mList = new ArrayList<>();
        // The adapter is given mList itself, so the callback mutates that list and then calls
        // notifyDataSetChanged.
        mAdapter = new DecorateAdapter(getContext(), mList, getActivity().getWindow(), "", true);
        mAdapter.setIshint();
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Passes true for isShow, whereas the first load from onFirstUserVisible passes
                // false.
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // The next page is requested; page advances only when its response arrives.
                // refresh() sets it back to 1.
                mPresenter.myPublishCompanyList(true, page + 1, "");
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions are one ahead of mList indices, so tapping position 1 opens
                // mList.get(0).
                bundle.putInt("commpy_id", mList.get(position - 1).getId());
                bundle.putBoolean("is_my_publish", true);
                ReadyGo.readyGo(getContext(), ZhuangxiuDetailsInfoActivity.class, bundle);
            }
        });
    }

    PublishCallbackD callback = new PublishCallbackDImpl() {
        @Override
        public void refreshRefundList(List<DecorateEntity.DataBean.ListBean> data) {
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void addMoreRefundList(List<DecorateEntity.DataBean.ListBean> data) {
            // Advances even when the page is empty. For example, at page 2 an empty reply for page
            // 3 sets page to 3 and turns loading off until refresh resets it.
            page++;
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both indicators whichever request just finished, since only one callback
            // handles both.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
    }

    @Override
    protected void refresh(boolean isShow) {
        page = 1;
        // Turns load-more back on after an earlier empty page had disabled it.
        mXListView.setPullLoadEnable(true);
        mPresenter.myPublishCompanyList(isShow, page, "");
    }
}
