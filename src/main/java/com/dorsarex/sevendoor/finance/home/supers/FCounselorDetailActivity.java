/*
 * Shows one counselor's details. The header comes from intent extras, while the customer total and
 * per-status counts come from the v5/1113 request in refresh, which stores the parsed result in
 * entity. Tapping a grid cell opens FGroupCustomerActivity for that status. The transfer and
 * remove buttons both read entity. Removal reuses mParams as refresh left it, and on success it
 * posts ChangeSuperNotify and closes the screen.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ChangeSuperNotify;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.FCustomerDetailCountAdapter;
import com.dorsarex.sevendoor.finance.bean.FManagetDetailEntity;
import com.dorsarex.sevendoor.myself.pop.SimpleHintPop;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.CircleImageView;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class FCounselorDetailActivity extends RefreshActivity {
    public static final String EXTRA_BROKER_ID = "broker_id";
    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;
    @BindView(R.id.gv_list)
    GridView mGridView;
    @BindView(R.id.remove_counselor_tv)
    TextView mRemoveCounselorTv;
    private FCustomerDetailCountAdapter mAdapter;
    private String mBrokerId;

    /**
     * Both come from intent extras in onCreate and are shown as they are. Both are also forwarded
     * to FTransferActivity.
     */
    String avatar;
    String broker_name;
    /**
     * Replaced on each successful refresh and never cleared, so after a later failed refresh the
     * buttons still act on the previous result.
     */
    FManagetDetailEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.d_activity_counselor_detail, "顾问详情");
        // This extra must be present, because initViews calls equals on it and refresh sends it as
        // broker_uid.
        mBrokerId = getIntent().getStringExtra(EXTRA_BROKER_ID);
        avatar = getIntent().getStringExtra("avatar");
        broker_name = getIntent().getStringExtra("broker_name");
        // initViews must run before refresh, because refresh's onNext writes into mAdapter, which
        // initViews creates.
        initViews();
        refresh(false);
    }

    private void initViews() {
        GlideUtils.loadHeadImageView(mContext, avatar, mHeadImg);
        // Concatenating with an empty string shows the text "null" instead of throwing when the
        // extra is missing.
        mNameTv.setText("" + broker_name);
        // Starts with no data, so the grid stays empty until refresh passes the response's details
        // to updateData.
        mAdapter = new FCustomerDetailCountAdapter(this, null);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each cell sends its own total, status code and status name, plus this
                // counselor's id, under the keys that FGroupCustomerActivity reads. That screen
                // shows the total in its header and sends the status and id in its own request.
                Bundle bundle = new Bundle();
                bundle.putString(FGroupCustomerActivity.EXTRA_CUSTOMER_COUNT,mAdapter.getItem(position).getTotal());
                bundle.putString(FGroupCustomerActivity.EXTRA_CUSTOMER_STATUS,mAdapter.getItem(position).getStatus());
                bundle.putString(FGroupCustomerActivity.EXTRA_TITLE,mAdapter.getItem(position).getStatus_name());
                bundle.putString(FGroupCustomerActivity.EXTRA_BROKER_ID, mBrokerId);
                ReadyGo.readyGo(getContext(), FGroupCustomerActivity.class, bundle);
            }
        });
        findViewById(R.id.transfer_customer_tv).setOnClickListener(clickListener);
        mRemoveCounselorTv.setOnClickListener(clickListener);
        // The remove button is hidden on the signed-in broker's own page, found by matching the id
        // stored under broker_uid in preferences. INVISIBLE keeps the button's space in the
        // layout.
        if (mBrokerId.equals(PreferencesUtils.getString(this, "broker_uid"))) {
            mRemoveCounselorTv.setVisibility(View.INVISIBLE);
        } else {
            mRemoveCounselorTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves both buttons and picks the action by view id. The remove button opens a
     * confirmation instead of acting at once.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.transfer_customer_tv:
                    toTransferCustomer();
                    break;
                case R.id.remove_counselor_tv:
                    showDialog();
                    break;
            }
        }

        // entity is set only by a successful refresh, so nothing happens until it is loaded. A
        // positive total routes to transfer instead of removal. A non-numeric total makes parseInt
        // throw.
        private void showDialog() {
            if (entity == null) {
                return;
            }
            // For example, a total of "3" shows the transfer prompt, while "0" or an empty total
            // shows the removal confirmation.
            if (!TextUtils.isEmpty(entity.getTotal()) && Integer.parseInt(entity.getTotal()) > 0) {
                new SimpleHintPop(getContext()) {
                    @Override
                    public void giveUpOnClick(View v) {
                        dismiss();
                    }

                    @Override
                    public void okOnClick(View v) {
                        dismiss();
                        toTransferCustomer();
                    }
                }.setContentText(getString(R.string.remove_counselor_hint))
                        .setCancelText("取消").setOkText("转移客户").show();
            } else {
                new SimpleHintPop(getContext()) {
                    @Override
                    public void giveUpOnClick(View v) {
                        dismiss();
                    }

                    @Override
                    public void okOnClick(View v) {
                        // Sends mParams unchanged, so the removal request carries the company_id
                        // and broker_uid that refresh put there. entity being non-null shows that
                        // refresh has run.
                        NetWork.json("v5/1116/android", FCounselorDetailActivity.this.mParams)
                                .subscribe(new CusSubsciber<String>() {
                                    @Override
                                    public void onNext(String jsonObject) {
                                        dismiss();
                                        // Posting ChangeSuperNotify lets any EventBus subscriber
                                        // update its own data before this screen finishes.
                                        EventBus.getDefault().post(new ChangeSuperNotify());
                                        ToastUtils.show("转移成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // dismiss is called only on success, so after any error
                                        // the dialog stays open. Only MsgException errors show
                                        // their text.
                                        if (e instanceof MsgException) {
                                            ToastUtils.show(e.getMessage());
                                        }
                                    }
                                });
                    }
                }.setContentText("您确定要移除该顾问吗？")
                        .setCancelText("取消").setOkText("确定").show();
            }
        }
    };

    /**
     * Key names must match what FTransferActivity reads. The avatar goes under broker_uid and
     * entity's total under ad_bean, so nothing happens until entity is loaded.
     */
    private void toTransferCustomer() {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Prefixing an empty string turns a null id into the text "null" instead of null.
        bundle.putString("uid", "" + mBrokerId);
        bundle.putString("broker_uid", avatar);
        bundle.putString("broker_name", broker_name);
        bundle.putString("ad_bean", entity.getTotal());
        ReadyGo.readyGo(this, FTransferActivity.class, bundle);
    }

    @Override
    protected void refresh(boolean isRefresh) {
        // The company id is read from preferences with an empty default, so a missing value is
        // sent as an empty string.
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        mParams.put("broker_uid", mBrokerId);
        NetWork.json("v5/1113/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String jsonObject) {
                entity = FastJsonUtils.json2Bean(jsonObject, FManagetDetailEntity.class);
                // The label is built from the raw total string; for example, a total of "5" gives
                // 客户数量：5组.
                mTotalCountTv.setText("客户数量：" + entity.getTotal() + "组");
                mAdapter.updateData(entity.getDetails());
            }

            @Override
            public void onError(Throwable e) {
                // MsgException errors show their own text, and any other error shows a generic
                // load-failure toast.
                ToastUtils.show(e instanceof MsgException ? e.getMessage() : "加载失败");
            }
        });
    }

}
