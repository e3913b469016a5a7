/*
 * Shows the user's companies in a single-choice list, optionally preselecting one whose id comes
 * in the intent. OK switches to the selected company through the presenter. Data and results come
 * back through the callback: getMyCompanyList fills the adapter, and toggleCompanySuc broadcasts
 * the change over EventBus and closes the screen. The toolbar menu opens JoinCompanyActivity.
 * initViews must run before refresh, since refresh uses the presenter created there.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.MyCompanyListAdapter;
import com.dorsarex.sevendoor.decorate.bean.CompanyEntity;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 我的公司
 */
public class MyCompanyActivity extends RefreshActivity {

    private MySelfPresenterD mPresenterD;
    private ListView mListView;
    private MyCompanyListAdapter mAdapter;
    /**
     * Intent extra holding a company id to preselect once the list arrives; null or empty means no
     * preselection.
     */
    public static final String EXTRA_DEFAULT_SEL_ID = "default_sel_id";
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addView(R.layout.d_activity_my_company,"我的公司");

        mId = getIntent().getStringExtra(EXTRA_DEFAULT_SEL_ID);

        initViews();
        initMenu();
        // Uses the presenter and adapter just built by initViews, so this order in onCreate
        // matters.
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.join_company);

        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any item of the join_company menu opens the join screen; the click is always
                // reported as handled.
                ReadyGo.readyGo(getContext(),JoinCompanyActivity.class);
                return true;
            }
        });
    }

    private void initViews() {
        mPresenterD = new MySelfPresenterDImpl(this,callback);

        mListView = (ListView) findViewById(R.id.listview);

        // Starts with no data; getMyCompanyList later supplies the rows.
        mAdapter = new MyCompanyListAdapter(this,null);
        mListView.setAdapter(mAdapter);

        findViewById(R.id.ok_btn).setOnClickListener(listener);
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // The isRefresh flag is passed straight through; the company list has no paging.
        mPresenterD.myCompanyList(isRefresh);
    }



    // Company chosen on OK; its event goes out once toggleCompanySuc confirms the switch.
    private CompanyEntity mPendingCompany;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ok_btn:
                    // A negative position means nothing is selected, and OK then does nothing.
                    if(mAdapter.getSelectPos()>=0){
                        // The switch request is sent; both events are posted and the screen
                        // closes only in toggleCompanySuc.
                        mPendingCompany = mAdapter.getItem(mAdapter.getSelectPos());
                        mPresenterD.toggleCompany(mAdapter.getItem(mAdapter.getSelectPos()).getCompany_id());
                    }
                    break;
            }
        }
    };
    MySelfCallback callback = new MySelfCallbackImpl(){
        @Override
        public void getMyCompanyList(List<CompanyEntity> datas) {
            super.getMyCompanyList(datas);
            mAdapter.updateData(datas);
            // Preselects the first row whose company id equals mId. For example, mId "7" with ids
            // ["3","7","7"] selects position 1, and the return stops the scan. With no match, the
            // selection is left untouched.
            if(!TextUtils.isEmpty(mId)){
                for (int i=0;i<datas.size();i++){
                    if(datas.get(i).getCompany_id().equals(mId)){
                        mAdapter.setSelectPos(i);
                        return;
                    }
                }
            }
        }

        @Override
        public void toggleCompanySuc(String message) {
            super.toggleCompanySuc(message);
            // A new, empty CusTomerBean is posted first, then the company stored when OK was
            // pressed, and only then is the activity closed.
            CusTomerBean customerBean = new CusTomerBean();
            EventBus.getDefault().post(customerBean);
            EventBus.getDefault().post(mPendingCompany);
            finish();
        }
    };
}
