/*
 * Shows a searchable employee list. Each non-empty edit in the search box resets paging and asks
 * the presenter for page 1 of that term. Pulling down reloads with an empty term, and loading more
 * asks for the next page. Results come back through the callback field, which replaces or extends
 * the adapter's data and stops the list's spinners. The fields page and mSearch are shared by the
 * text watcher, refresh() and load-more, so each of them must keep both fields consistent.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.decorate.adapter.EmployeeListAdapter;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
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

public class SearchEmployeeActivity extends BaseActivity {
    @BindView(R.id.search_et_input)
    ClearEditText mSearchEtInput;
    @BindView(R.id.xlistview)
    XListView mXListView;
    Unbinder unbinder;
    @BindView(R.id.search_cancel_btn)
    Button mSearchCancelBtn;
    private EmployeeListAdapter mAdapter;
    private MySelfPresenterD mPresenter;
    private int page = 1;
    private String mSearch;

    /**
     * The back button and the cancel button do the same thing here: both just close the screen.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_btn_back:
                    finish();
                    break;
                case R.id.search_cancel_btn:
                    finish();
                    break;
            }
        }
    };

    /**
     * Uses the base empty state, whose retry calls refresh(false), and then replaces the text of
     * message_info with a "no results for your search" message. That replacement happens after the
     * base call has run.
     */
    @Override
    public void showEmpty() {
        showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
        TextView messageInfoTV = (TextView) findViewById(R.id.message_info);
        messageInfoTV.setText("未找到您搜索的相关信息");
    }

    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    /**
     * Needs the ButterKnife-bound mSearchEtInput and mSearchCancelBtn, so it must run after bind()
     * in onCreate. The callback field is set when the object is constructed, so it is not null
     * here.
     */
    private void initViews() {
        mPresenter = new MySelfPresenterDImpl(this, callback);
        // Looks up the same id that ButterKnife already bound, and stores that list view in the
        // field again.
        mXListView = (XListView) findViewById(R.id.xlistview);
        // The adapter starts with null data until the first response arrives through the callback.
        mAdapter = new EmployeeListAdapter(this, null);
        mXListView.setPullRefreshEnable(true);
        // Load-more starts off. Only refresh() switches it on, and the text-watcher search does
        // not.
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request and keeps the current search term.
                // For example, after a search loads page 1, the first load-more asks for page 2 of
                // that same term.
                page++;
                mPresenter.loadEmployeeList(true, page, mSearch);
            }
        });
        mSearchEtInput.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the box leaves the previous results, page and
                // mSearch as they were.
                if (!TextUtil.isEmpty(mSearchEtInput.getText().toString())) {
                    // Resets to page 1 so that a later load-more continues the new term from page
                    // 2, not from the old term's page count.
                    page = 1;
                    mSearch = mSearchEtInput.getText().toString();
                    mPresenter.loadEmployeeList(true, page, mSearch);
                }
            }
        });

        findViewById(R.id.search_btn_back).setOnClickListener(listener);
        mSearchCancelBtn.setOnClickListener(listener);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.xlistview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_search_employee);
        unbinder = ButterKnife.bind(this);
        initViews();
        StatusBarUtil.setTransparentForImageView(this, null);
        // Switches to the dark status-bar text style only for the decorate and finance identities.
        // Other identities keep the default set by the transparent status bar call.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE)
            Utils.setStatusTextColor(true, this);
    }

    /**
     * Resets the search term to empty, so this request and any later load-more no longer carry the
     * typed text, even while the box still shows it.
     */
    protected void refresh(boolean isRefresh) {
        mSearch = "";
        page = 1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadEmployeeList(isRefresh, page, mSearch);
    }

    /**
     * Passed to the presenter in initViews. Its methods run when responses arrive, and they act on
     * mAdapter and mXListView.
     */
    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void refreshRefundList(List<EmployeeListEntity> data) {
            super.refreshRefundList(data);
            // A first-page response replaces the whole adapter list instead of appending to it.
            mAdapter.updateData(data);
        }

        @Override
        public void addMoreRefundList(List<EmployeeListEntity> data) {
            super.addMoreRefundList(data);
            // An empty or null page means the end of the list. The user gets a "no more" toast and
            // load-more is switched off. Otherwise the rows are appended to the adapter's existing
            // list and the list view is told to redraw.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false, true);
            } else {
                mAdapter.getDatas().addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both the refresh and the load-more indicators, whichever kind of request was
            // running, and sets the last-refresh label to "just now".
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views. Calling unbind twice would throw.
        unbinder.unbind();
    }
}
