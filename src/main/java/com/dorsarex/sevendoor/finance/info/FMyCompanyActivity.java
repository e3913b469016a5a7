/*
 * Lists the user's companies, preselects the one whose id came in the default_sel_id extra, and
 * switches to the row picked when OK is tapped. FMySelfPresenterImpl loads the list and reports
 * back through the callback field. getMyCompanyList fills the adapter and sets the preselection,
 * and toggleCompanySuc posts on EventBus and closes the screen. The toolbar menu opens
 * FJoinCompanyActivity.
 */
package com.dorsarex.sevendoor.finance.info;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.CusTomerBean;
import com.dorsarex.sevendoor.finance.adapter.FMyCompanyListAdapter;
import com.dorsarex.sevendoor.finance.bean.FCompanyEntity;
import com.dorsarex.sevendoor.finance.callback.FMySelfCallback;
import com.dorsarex.sevendoor.finance.callback.impl.FMySelfCallbackImpl;
import com.dorsarex.sevendoor.finance.impl.FMySelfPresenterImpl;
import com.dorsarex.sevendoor.finance.presenter.FMySelfPresenter;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的公司
 */
public class FMyCompanyActivity extends RefreshActivity {

    private ListView mListView;
    private FMyCompanyListAdapter mAdapter;
    private String mId;
    // Company chosen on OK; its event goes out once toggleCompanySuc confirms the switch.
    private FCompanyEntity mPendingCompany;

    private FMySelfPresenter mPresenterD;
    /**
     * Key for the id to preselect; when it is absent or empty, the list opens with no row marked.
     */
    public static final String EXTRA_DEFAULT_SEL_ID = "default_sel_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_my_company, "我的公司");
        mId = getIntent().getStringExtra(EXTRA_DEFAULT_SEL_ID);
        initViews();
        initMenu();
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.join_company);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                ReadyGo.readyGo(getContext(), FJoinCompanyActivity.class);
                return true;
            }
        });
    }

    private void initViews() {
        // callback is assigned as a field initializer, so it exists before onCreate hands it to
        // the presenter.
        mPresenterD = new FMySelfPresenterImpl(this, callback);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new FMyCompanyListAdapter(this, null);
        mListView.setAdapter(mAdapter);
        findViewById(R.id.ok_btn).setOnClickListener(listener);

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ok_btn:
                    // Nothing is sent when no row is selected.
                    if (mAdapter.getSelectPos() >= 0) {
                        mPendingCompany = mAdapter.getItem(mAdapter.getSelectPos());
                        mPresenterD.toggleCompany(mAdapter.getItem(mAdapter.getSelectPos()).getId());
                    }
                    break;
            }

        }
    };

    FMySelfCallback callback = new FMySelfCallbackImpl() {
        @Override
        public void getMyCompanyList(List<FCompanyEntity> list) {
            super.getMyCompanyList(list);
            mAdapter.updateData(list);
            if (!TextUtils.isEmpty(mId)) {
                // The first row whose id equals mId becomes the selection. For mId "7" and ids
                // "3","7", the loop selects index 1 and stops.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(mId)) {
                        mAdapter.setSelectPos(i);
                        break;
                    }
                }
            }
        }

        @Override
        public void toggleCompanySuc(String ok) {
            super.toggleCompanySuc(ok);
            // Both events go out only after toggleCompanySuc confirms the switch; the first is a
            // new, empty CusTomerBean.
            CusTomerBean cusTomerBean = new CusTomerBean();
            EventBus.getDefault().post(cusTomerBean);
            EventBus.getDefault().post(mPendingCompany);
            finish();
        }
    };

    @Override
    protected void refresh(boolean refresh) {
        // This is a single call to the presenter; the screen has no paging, so there is no page
        // counter to reset.
        mPresenterD.myCompanyList(refresh);
    }
}
