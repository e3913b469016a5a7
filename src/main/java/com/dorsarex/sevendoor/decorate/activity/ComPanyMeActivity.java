/*
 * Lists companies with paging and returns the one the user picks to the calling activity. onCreate
 * shows the layout under a title, wires the list and buttons, then loads page 1; load-more fetches
 * further pages and the callback appends them. A row tap stores the company name and its numeric
 * id as a string; the confirm button returns both through setResult with code 3 and finishes. The
 * search row opens ComPanyIndexActivity without waiting for a result.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.JoinCompanyListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

//我的公司
public class ComPanyMeActivity extends RefreshActivity {
    @BindView(R.id.company_sousuo)
    LinearLayout companySousuo;
    @BindView(R.id.company_listview)
    XListView mXListView;
    @BindView(R.id.company_button)
    Button companyButton;
    private MySelfPresenterD mySelfPresenterD;
    private JoinCompanyListAdapter mAdapter;
    /**
     * Used as the resultCode for setResult, so the caller must compare against 3 rather than
     * RESULT_OK.
     */
    private final int COMPANY_CHOOSE = 3;
    /**
     * Empty until a row is tapped, so confirming without a selection returns empty extras.
     */
    private String companyname = "";
    private int page = 1;
    private String currentCheck = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_com_pany_me, "所属公司");
        initView();
        // The first load runs after initView, so the adapter and listeners exist when the callback
        // arrives.
        refresh(false);
    }

    private void itemOnCLick() {

        companyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent();
                intent2.putExtra("company_name", companyname);
                intent2.putExtra("company_id", currentCheck);
                setResult(COMPANY_CHOOSE,intent2);
                finish();
            }
        });

        companySousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ComPanyMeActivity.this, ComPanyIndexActivity.class);

                startActivity(intent);
            }
        });
    }


    private void initView() {
        mySelfPresenterD = new MySelfPresenterDImpl(this, callback);
        mAdapter = new JoinCompanyListAdapter(this, null);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setAdapter(mAdapter);

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 maps to index 0; a tap on position 0 gives -1 and disables the
                // button.
                mAdapter.setSelectPos(position - 1);
                if (mAdapter.getSelectPos() >= 0){
                    companyButton.setEnabled(true);
                    companyname = mAdapter.getItem(mAdapter.getSelectPos()).getCompany_name();
                    // Takes getId() turned into a string, not company_id as the search screen
                    // does.
                    currentCheck = String.valueOf(mAdapter.getItem(mAdapter.getSelectPos()).getId());
                }else {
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
                page++;
                // Passes null as the keyword, where the search screen passes its typed text.
                mySelfPresenterD.companyList(true, page,null);
            }
        });
        itemOnCLick();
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
                // Appends to the adapter's own list, then notifies it so the new rows are drawn.
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };
    @Override
    protected void refresh(boolean pullReflash) {
        page = 1;
        // Turns load-more back on in case an empty page turned it off.
        mXListView.setPullLoadEnable(true);
        mySelfPresenterD.companyList( pullReflash, page,null);

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.company_listview);
    }

}
