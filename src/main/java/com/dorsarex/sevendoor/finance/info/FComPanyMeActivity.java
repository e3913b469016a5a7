/*
 * Lets the user pick one company from a list fetched from the server and hands its name and id
 * back to the calling screen as an activity result. onCreate sets the layout, wires the list,
 * button and search row in initView, then calls refresh. refresh resets the page to 1, and
 * getCompanyList then sends a paged request through NetWork.list. Each response replaces the
 * contents of mList, which the adapter was built on. A row tap stores that row's name and id in
 * companyname and currentCheck, and the OK button returns them with result code 3.
 */
package com.dorsarex.sevendoor.finance.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.activity.ComPanyIndexActivity;
import com.dorsarex.sevendoor.finance.adapter.FJoinCompanyListAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.view.XListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 公司选择
 */
public class FComPanyMeActivity extends RefreshActivity {


    /**
     * Passed to setResult instead of RESULT_OK, so the caller must compare the result code with 3
     * before reading the extras.
     */
    private final int COMPANY_CHOOSE = 3;//公司选择resultcode
    /**
     * Both start empty and change only on a row tap that gives a non-negative selection.
     */
    private String currentCheck = "";
    private String companyname = "";
    @BindView(R.id.company_sousuo)
    LinearLayout companySousuo;
    @BindView(R.id.company_listview)
    XListView mXListView;
    @BindView(R.id.company_button)
    Button companyButton;

    private FJoinCompanyListAdapter mAdapter;
    private int page = 1;
    List<FCompanyEntity> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_com_pany_me, "所属公司");
        // initView dereferences the list, the button and the search row, so it has to run after
        // the layout is set and these fields are bound.
        initView();
        refresh(false);


    }

    private void itemOnCLick() {
        companyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("company_name", companyname);
                intent.putExtra("company_id", currentCheck);
                setResult(COMPANY_CHOOSE, intent);
                finish();
            }
        });

        companySousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FComPanyMeActivity.this, ComPanyIndexActivity.class);
                startActivity(intent);
            }
        });
    }
    private void initView() {
        mAdapter = new FJoinCompanyListAdapter(this, mList);
        // Pulling is turned off at both ends here, and refresh turns load-more off again before
        // each request.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is shifted down by one before it becomes the selection.
                // Position 3 selects list index 2, and position 0 becomes -1, which disables the
                // OK button.
                mAdapter.setSelectPos(i - 1);
                if (mAdapter.getSelectPos() >= 0) {
                    companyButton.setEnabled(true);
                    companyname = mAdapter.getItem(mAdapter.getSelectPos()).getCompany_name();
                    currentCheck = String.valueOf(mAdapter.getItem(mAdapter.getSelectPos()).getCompany_id());
                } else {
                    companyButton.setEnabled(false);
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
                // The page is advanced before the request is sent; because onNext clears mList,
                // that page replaces the rows instead of adding to them.
                page++;
                getCompanyList(true, page, null);

            }
        });
        itemOnCLick();
    }
    @Override
    protected void refresh(boolean isRefresh) {
        page = 1;
        mXListView.setPullLoadEnable(false, false);
        getCompanyList(isRefresh, page, null);
    }
    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.company_listview);
    }

    public void getCompanyList(boolean refresh, int page, String searchKey) {
        // mParams is inherited and reused, so clearing it keeps keys from an earlier request out
        // of this one; only the page is sent.
        mParams.clear();
        mParams.put("page", page);
        Subscription subscription = NetWork.list("v5/1106/android", mParams, FCompanyEntity.class).subscribe(new CusSubsciber<List<FCompanyEntity>>() {
            @Override
            public void onNext(List<FCompanyEntity> list) {
                super.onNext(list);
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        mSubscriptions.add(subscription);

    }
}
