/*
 * Shows a paged list of deal records for the pay type passed in the fragment's arguments. Page 1
 * loads when the fragment first becomes visible, on pull-to-refresh and on retry from the empty
 * view, and the next page loads on load-more. Each of these goes through the presenter, which is
 * built with the anonymous callback. The callback replaces or extends the adapter's rows, and its
 * onBack stops the list's refresh and load indicators. Load-more starts disabled and is only
 * enabled after a first page with more than 8 rows.
 */
package com.dorsarex.sevendoor.home.advert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.advert.adapter.DealRecordAdapter;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.entity.DealRecordEntity;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

public class DealRecordFragment extends BaseFragment {

    private XListView mXListView;
    private DealRecordAdapter mAdapter;

    private AdvertPresenter mPresenter;

    public static final String EXTRA_PAY_TYPE = "pay_type";

    /**
     * 充值 或者 消耗的
     */
    private String mPayType;

    /**
     * Last page requested; refresh resets it to 1 and onLoadMore increments it before asking for
     * the next page.
     */
    private int mPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_xlistview, null);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // false marks this first load as not coming from a pull gesture; the flag is handed to the
        // presenter unchanged.
        refresh(false);
    }

    @Override
    protected void initViewsAndEvents() {

        // getArguments() returns null when no bundle was set, so this fragment must be created
        // with arguments carrying EXTRA_PAY_TYPE.
        mPayType = getArguments().getString(EXTRA_PAY_TYPE);

        // refresh and onLoadMore both use mPresenter, so they rely on this assignment having run.
        mPresenter = new AdvertPresenterImpl(this, callback);

        mXListView = (XListView) findViewById(R.id.xlistview);

        mAdapter = new DealRecordAdapter(getContext(), null);

        mXListView.setAdapter(mAdapter);

        mXListView.setPullRefreshEnable(true);
        // Load-more stays off until refreshDealRecordList sees a first page longer than 8 rows.
        mXListView.setPullLoadEnable(false, false);//默认为false      @param showFooterViewWhenDisable 当Disable时是否显示FooterView。

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // Increment before requesting, so after page 1 the request asks for page 2.
                mPage++;
                mPresenter.dealRecord(true, mPage, mPayType);
            }
        });
    }

    /**
     * Field initializers run at construction, so this callback already exists when
     * initViewsAndEvents passes it to the presenter.
     */
    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void refreshDealRecordList(List<DealRecordEntity> isDeal) {
            mAdapter.updateData(isDeal);
            // A first page of 9 or more rows enables load-more; with 8 or fewer it stays as it
            // was.
            if (isDeal.size() > 8) {
                mXListView.setPullLoadEnable(true);
            }
        }

        @Override
        public void addMoreDealRecordList(List<DealRecordEntity> isDeal) {
            if (CommonUtil.isEmpty(isDeal)) {
                To.toast("没有更多了");
                // The second argument keeps the footer view shown while load-more is disabled.
                mXListView.setPullLoadEnable(false, true);
            } else {
                mAdapter.getDatas().addAll(isDeal);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Both indicators are stopped whichever request finished, because the callback does
            // not track which one started.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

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
     * Resets paging so that a later load-more continues from page 2.
     */
    private void refresh(boolean isPullRefresh) {
        mPage = 1;
        mPresenter.dealRecord(isPullRefresh, 1, mPayType);
    }
}
