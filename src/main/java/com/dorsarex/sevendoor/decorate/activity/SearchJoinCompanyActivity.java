/*
 * Lets the user search companies by name, pick one row and ask to join it. Typing stores the term
 * and calls refresh(), which resets to page 1 and asks the presenter for the company list. The
 * callback fills the adapter and shows the ok button. The ok button sends the selected company's
 * id to joinCompany. After a successful join, the selection is cleared and the list is reloaded.
 * The fields page, mSearch and the adapter's selected position are shared by these paths.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.adapter.JoinCompanyListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.JoinCompanyEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.home.message.friend.ClearEditText;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class SearchJoinCompanyActivity extends BaseActivity {
    @BindView(R.id.search_et_input)
    ClearEditText mSearchEtInput;
    Unbinder unbinder;
    private String mSearch;
    private int page = 1;
    private MySelfPresenterD mPresenter;
    private JoinCompanyListAdapter mAdapter;
    private XListView mXListView;

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error states cover loading_view, not the list itself.
        return findViewById(R.id.loading_view);
    }

    @Override
    public void showEmpty() {
        // Retry calls refresh(false), which keeps the current mSearch. The retry therefore repeats
        // the same search instead of clearing it.
        showEmpty("未找到您搜索的相关信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_cancel_btn:
                    finish();
                    break;
                case R.id.ok_btn:
                    // A selected position of -1 or less means no row is chosen, so tapping ok does
                    // nothing. The company id is sent as a string.
                    if (mAdapter.getSelectPos() >= 0) {
                        mPresenter.joinCompany(mAdapter.getItem(mAdapter.getSelectPos()).getId() + "");
                    }
                    break;
            }
        }
    };

    private void initViews() {
        mPresenter = new MySelfPresenterDImpl(this, callback);
        // The list view is not bound by ButterKnife, so it is looked up here by hand.
        mXListView = (XListView) findViewById(R.id.xlistview);
        mAdapter = new JoinCompanyListAdapter(this, null);
        // Pull-to-refresh and load-more both start off. refresh() switches load-more on later.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.companyList(true, page, mSearch);
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the clicked position minus one as the adapter index. For example,
                // position 1 is stored as index 0, and the ok button later passes that index to
                // getItem.
                mAdapter.setSelectPos(position - 1);
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the box keeps the last term and results. A
                // non-empty term goes through refresh(false), which also turns on load-more.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    page = 1;
                    mSearch = mSearchEtInput.getText().toString();
                    refresh(false);
                }
            }
        });
        mSearchEtInput.setHint("请输入公司名称搜索");
        findViewById(R.id.search_cancel_btn).setOnClickListener(clickListener);
        findViewById(R.id.ok_btn).setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_search_join_company);
        unbinder = ButterKnife.bind(this);
        initViews();
        StatusBarUtil.setTransparentForImageView(this, null);
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE)
            Utils.setStatusTextColor(true, this);
    }

    /**
     * Unlike the employee search, this keeps mSearch unchanged. mSearch is null until the user
     * first types, and it is passed to the presenter as it is.
     */
    protected void refresh(boolean isRefresh) {
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.companyList(isRefresh, page, mSearch);
    }

    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void refreshCompanyList(List<CompanyEntity> data) {
            // Replaces the adapter's rows and makes the ok button visible once any list response
            // arrives, even an empty one.
            mAdapter.updateData(data);
            findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
        }

        @Override
        public void addMoreCompanyList(List<CompanyEntity> data) {
            // An empty or null page ends paging: the user gets a "no more" toast and load-more is
            // switched off. Otherwise the rows are appended and the list redraws.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both indicators, whichever request finished, and sets the refresh label to
            // "just now".
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void joinCompanySuc(JoinCompanyEntity entity) {
            // Clears the selection before reloading, so an old index cannot point into the new
            // list. The reload keeps the current search term.
            mAdapter.setSelectPos(-1);
            refresh(false);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound search box. A second unbind would throw.
        unbinder.unbind();
    }
}
