/*
 * Shows one counselor's customer counts per status and lets the company either transfer that
 * counselor's customers or remove the counselor. onCreate reads the broker id from the intent,
 * builds both presenters and the grid adapter, then calls refresh(false), which asks the customer
 * presenter for the detail counts. The customer callback stores the result in entity1 and
 * mCouentEntity, then fills the header image, name, coloured total and status grid. Tapping a grid
 * cell opens GroupCustomerActivity filtered to that status. The transfer and remove buttons do
 * nothing until the first load has returned, and a successful removal sets RESULT_OK and closes
 * the screen.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.adapter.CustomerDetailCountAdapter;
import com.dorsarex.sevendoor.decorate.bean.CustomerDetailCountEntity;
import com.dorsarex.sevendoor.decorate.callback.CompanyCallback;
import com.dorsarex.sevendoor.decorate.callback.CustomerCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.CompanyCallbackImpl;
import com.dorsarex.sevendoor.decorate.callback.impl.CustomerCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.CompanyPresenter;
import com.dorsarex.sevendoor.decorate.presenter.CustomerPresenter;
import com.dorsarex.sevendoor.decorate.presenter.impl.CompanyPresenterImpl;
import com.dorsarex.sevendoor.decorate.presenter.impl.CustomerPresenterImpl;
import com.dorsarex.sevendoor.myself.pop.SimpleHintPop;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.TextUtil;

public class CounselorDetailActivity extends RefreshActivity {

    /**
     * Intent key under which the caller passes the counselor's broker id; onCreate reads it into
     * mBrokerId, which goes to the loader and to both follow-up screens.
     */
    public static final java.lang.String EXTRA_BROKER_ID = "broker_id";

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.gv_list)
    GridView mGridView;
    /**
     * Assigned together with mCouentEntity in the load callback, so both are null until the first
     * load returns; toTransferCustomer reads its fields.
     */
    private CustomerDetailCountEntity entity1;

    private CustomerDetailCountAdapter mAdapter;

    private CustomerPresenter mPresenter;
    private String mBrokerId;

    private CompanyPresenter mCompanyPresenter;

    /**
     * Null until the first detail load returns; the click listener uses this to ignore taps before
     * data exists.
     */
    private CustomerDetailCountEntity mCouentEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_counselor_detail, "顾问详情");
        // Read before initViews and refresh, because the grid click handler and the loader both
        // use mBrokerId.
        mBrokerId = getIntent().getStringExtra(EXTRA_BROKER_ID);
        initViews();
        refresh(false);
    }

    private void initViews() {
        mPresenter = new CustomerPresenterImpl(this, callback);
        mCompanyPresenter = new CompanyPresenterImpl(this, companyCallback);
        // Starts with no data; the load callback fills it through updateData with the entity's
        // status list.
        mAdapter = new CustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // Each grid item supplies its value as the count shown on the list screen, its
                // status_val as the list filter and its label as the title.
                bundle.putString(GroupCustomerActivity.EXTRA_CUSTOMER_COUNT, mAdapter.getItem(position).getValue());
                bundle.putString(GroupCustomerActivity.EXTRA_CUSTOMER_STATUS, mAdapter.getItem(position).getStatus_val());
                bundle.putString(GroupCustomerActivity.EXTRA_BROKER_ID, mBrokerId);
                bundle.putString(GroupCustomerActivity.EXTRA_TITLE, mAdapter.getItem(position).getLabel());
                ReadyGo.readyGo(getContext(), GroupCustomerActivity.class, bundle);
            }
        });
        findViewById(R.id.transfer_customer_tv).setOnClickListener(clickListener);
        findViewById(R.id.remove_counselor_tv).setOnClickListener(clickListener);
    }

    /**
     * Created as a field initializer, so it already exists when initViews attaches it to both
     * buttons during onCreate.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both actions need the loaded detail, which stays null until the first load returns.
            if (mCouentEntity == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.transfer_customer_tv:
                    toTransferCustomer();
                    break;
                case R.id.remove_counselor_tv:
                    showDialog();
                    break;
            }
        }

        // A counselor who still has customers must transfer them before removal
        private void showDialog() {

            // An empty count or one that parses to 0 or less asks to confirm removal; for example
            // "0" shows the removal prompt, while "3" shows the hint that offers the customer
            // transfer instead.
            if (TextUtils.isEmpty(mCouentEntity.getCustomer_total_count()) || Integer.parseInt(mCouentEntity.getCustomer_total_count()) <= 0) {
                new SimpleHintPop(getContext()) {
                    @Override
                    public void giveUpOnClick(View view) {
                        dismiss();
                    }

                    @Override
                    public void okOnClick(View view) {
                        dismiss();
                        // Removal is keyed by the logged-in user's decorator company id and the
                        // broker uid from the loaded info, not by mBrokerId; the success callback
                        // then closes the screen.
                        mCompanyPresenter.removeCounselor("" + MyApplication.getInstance().getCurrentUser().getData().getDecorator_company_id(), mCouentEntity.getInfo().getBroker_uid());
                    }
                }.setContentText("您确定要移除该顾问吗？").setCancelText("取消").setOkText("确定").show();
            } else {

                new SimpleHintPop(getContext()) {
                    @Override
                    public void giveUpOnClick(View view) {
                        dismiss();
                    }

                    @Override
                    public void okOnClick(View view) {
                        dismiss();
                        // Confirming here opens the transfer screen rather than removing the
                        // counselor.
                        toTransferCustomer();
                    }
                }.setContentText(getString(R.string.remove_counselor_hint)).setCancelText("取消").setOkText("转移客户").show();
            }
        }
    };

    CompanyCallback companyCallback = new CompanyCallbackImpl() {

        @Override
        public void removeCounselorSuc(String msg) {
            super.removeCounselorSuc(msg);
            // A caller that started this screen for a result can tell the removal succeeded.
            setResult(RESULT_OK);
            finish();
        }
    };


    /**
     * Only reached after the click listener's null check, and entity1 is set together with
     * mCouentEntity, so entity1 is loaded here; the bundle carries the broker id plus fields read
     * from entity1's info and its total count.
     */
    private void toTransferCustomer() {

        Bundle bundle = new Bundle();
        bundle.putString("uid", "" + mBrokerId);
        bundle.putString("broker_uid", entity1.getInfo().getFavicon());
        bundle.putString("broker_name", entity1.getInfo().getBroker_name());
        bundle.putString("ad_bean", entity1.getCustomer_total_count());
        ReadyGo.readyGo(CounselorDetailActivity.this, TransferActivity.class, bundle);
    }


    CustomerCallback callback = new CustomerCallbackImpl() {

        @Override
        public void getCustomerDetailCount(CustomerDetailCountEntity entity) {
            super.getCustomerDetailCount(entity);

            entity1 = entity;
            mCouentEntity = entity;
            // This plain total is replaced at the end of the method by the coloured version.
            mTotalCountTv.setText(entity.getCustomer_total_count());
            mAdapter.updateData(entity.getStatus_list());

            GlideUtils.loadHeadImageView(mContext, entity.getInfo().getFavicon(), mHeadImg);
            mNameTv.setText(entity.getInfo().getBroker_name());


            String value = "客户数量 " + entity.getCustomer_total_count();
            // The colour range starts at index 4, the space after the four-character label, and
            // runs to the end of the string; for a count of "12" the value has 7 characters, so
            // indices 4 to 7 cover " 12".
            CharSequence count = TextUtil.showTextWithColor(value, 4, value.length(), getResources().getColor(R.color.green_00af36));
            mTotalCountTv.setText(count);
        }
    };

    @Override
    protected void refresh(boolean isRefresh) {
        // Loads the counts of this one broker with an empty second argument, unlike the
        // company-wide "all" request in CustomerCountActivity.
        mPresenter.loadCustomerDetailCount(isRefresh, mBrokerId, "");
    }
}
