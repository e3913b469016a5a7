/*
 * Searches companies by keyword and lets the user pick one to carry into CertificationActivity.
 * Each text change stores the trimmed query and reloads page 1; pull-to-refresh also restarts at
 * page 1, and load-more asks for the next page with the same query. The callback replaces the
 * adapter data on refresh, appends on load-more, and stops both list spinners in onBack. Tapping a
 * row stores its name and company_id and enables the confirm button; confirm opens
 * CertificationActivity, posts both values as an EventBusBean and finishes.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.JoinCompanyListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.EventBusBean;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索公司
 */
public class ComPanyIndexActivity extends RefreshActivity implements View.OnClickListener {
    @BindView(R.id.index_search)
    EditText indexSearch;
    @BindView(R.id.index_x)
    ImageView indexX;
    @BindView(R.id.index_cancel)
    TextView indexCancel;
    @BindView(R.id.index_xlistview)
    XListView mXListView;
    @BindView(R.id.index_button)
    Button indexButton;
    private JoinCompanyListAdapter mAdapter;
    private MySelfPresenterD mySelfPresenterD;
    /**
     * company_id of the last selected row; null until a row is tapped.
     */
    private String currentCheck;
    /**
     * 1-based page number, reset to 1 by refresh and advanced by load-more.
     */
    private int page = 1;
    /**
     * Null until the first text change, and passed unchanged as the query to companyList.
     */
    private String trim;
    private String companyname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_pany_index);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initdata() {

        indexX.setOnClickListener(this);
        indexCancel.setOnClickListener(this);
        indexButton.setOnClickListener(this);

        indexSearch.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Read from the EditText rather than s, trimmed so surrounding spaces do not
                // change the search.
                trim = indexSearch.getText().toString().trim();
                page = 1;
                // Passes false because this reload comes from typing, not from a pull gesture.
                refresh(false);

            }
        });
    }

    private void initview() {
        //透明状态栏  传控件，如果自己布局中没有，传null 即可
        StatusBarUtil.setTransparentForImageView(ComPanyIndexActivity.this, null);
        Utils.setStatusTextColor(true, ComPanyIndexActivity.this);
        mySelfPresenterD = new MySelfPresenterDImpl(this, callback);
        mAdapter = new JoinCompanyListAdapter(this, null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one ahead of the adapter index: position 1 is index 0, and
                // a tap on position 0 gives -1, which disables the button.
                mAdapter.setSelectPos(position - 1);
                if (mAdapter.getSelectPos() >= 0) {
                    indexButton.setEnabled(true);
                    companyname  = mAdapter.getItem(mAdapter.getSelectPos()).getCompany_name();
                    currentCheck = mAdapter.getItem(mAdapter.getSelectPos()).getCompany_id();

                } else {
                    indexButton.setEnabled(false);
                }
            }
        });

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, so the presenter receives the next page, e.g. 1
                // becomes 2.
                page++;
                mySelfPresenterD.companyList(true, page, trim);
            }
        });

    }
    MySelfCallback callback = new MySelfCallbackImpl() {

        @Override
        public void refreshCompanyList(List<CompanyEntity> list) {
            mAdapter.updateData(list);
        }

        @Override
        public void addMoreCompanyList(List<CompanyEntity> list) {
            // An empty page turns off load-more until refresh turns it back on.
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // Appends to the adapter's own data list, then notifies it so the new rows are
                // drawn.
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            // Stops both the refresh and the load-more indicator, whichever request has ended.
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.index_cancel:
                finish();
                break;
            case R.id.index_x:
                // Clearing the text fires afterTextChanged, which reloads page 1 with an empty
                // query.
                indexSearch.setText("");
                break;
            case R.id.index_button:
                Intent intent = new Intent(this,CertificationActivity.class);
                startActivity(intent);
                // companyname and currentCheck hold the values from the last row tap that selected
                // something.
                EventBusBean eventBusBean = new EventBusBean(companyname,currentCheck);
                EventBus.getDefault().post(eventBusBean);

                finish();
                break;
        }
    }

    @Override
    protected void refresh(boolean pullReflash) {
        page = 1;
        // Turns load-more back on in case an empty page turned it off.
        mXListView.setPullLoadEnable(true);
        mySelfPresenterD.companyList(pullReflash, page, trim);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.index_xlistview);
    }
}
