/*
 * Lets the user move customers of one house from a source counselor, given in the launching
 * Intent, to a target counselor picked on another screen. Customers load page by page into a
 * checkable list. The select-all box, row taps and the transfer button are kept in step through
 * resetTvTransfer. The target arrives as a CounselorsBean event on the EventBus, and a transfer
 * needs both a target and a confirmation in a dialog. After a transfer the shown counts move by
 * the number the server returns, a RefreshCoustomerCount event is posted, and the list reloads
 * from page 1.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.messagefriend.RefreshCoustomerCount;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class TransferCustomActivity extends BaseActivity implements XListView.OnFooterClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_transfer_all)
    TextView tvTransferAll;
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.all_box)
    AutoLinearLayout allBox;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.iv_header)
    SquareImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.other_iv_header)
    SquareImageView otherIvHeader;
    @BindView(R.id.other_tv_name)
    TextView otherTvName;
    @BindView(R.id.other_tv_customer_count)
    TextView otherTvCustomerCount;

    @BindView(R.id.all_other)
    AutoLinearLayout allOther;
    @BindView(R.id.lv_list)
    XListView lvList;
    @BindView(R.id.tv_no_custom)
    TextView tvNoCustom;

    /**
     * Confirmation dialog, built by getSubDialog on first use and then reused.
     */
    RoundDialog mDialog;
    /**
     * Source counselor id from the Intent, or -1 when the extra is absent. It is sent as
     * counselor_id when listing and as source_id when transferring.
     */
    private int couselorID;
    private String couselorFavion;
    private String couselorName;
    /**
     * Rows behind the adapter, each with its own checked flag. Selections are lost whenever page 1
     * reloads, because the list is cleared and refilled with new beans.
     */
    private List<CustomerBean> mDatas = new ArrayList<>();
    private CoustomerAdapter mAdatper;
    /**
     * House id from the Intent, or -1 if absent. It scopes both the listing and the transfer, and
     * it is passed on to the counselor picker.
     */
    private int checkedHouseID;
    /**
     * Pending list request, unsubscribed before each new reqeustCustomer call.
     */
    private Subscription mSubcription;
    /**
     * Last page that loaded successfully; load more asks for mPage + 1.
     */
    private int mPage = 1;
    /**
     * Chosen target counselor. It stays null until onCouselorSelected runs, and both transfer
     * buttons refuse to go on while it is null.
     */
    private CounselorsBean targetCouselor;
    /**
     * Pending transfer request.
     */
    private Subscription subscribe;
    /**
     * Picks which kind of transfer the confirm button sends. It is read only when the user
     * confirms, so a value set just after the dialog opens still counts.
     */
    private boolean transferAll;

    /**
     * Click handler for the views registered in setListener, chosen by view id.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.all_box:
                // Flips the header box, then copies its new state onto every loaded row, so
                // select-all covers only the rows loaded so far.
                cbBox.setChecked(!cbBox.isChecked());
                boolean checked = cbBox.isChecked();
                for (CustomerBean bean : mDatas) {
                    bean.setChecked(checked);
                }
                mAdatper.notifyDataSetChanged();
                resetTvTransfer();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_select:
            case R.id.all_other:
                // Opens the counselor picker with the house id; the chosen counselor reaches
                // onCouselorSelected as an event.
                Intent intent = new Intent(TransferCustomActivity.this, SelectCouselorActivity.class);
                intent.putExtra("checked_id", checkedHouseID);
                startActivity(intent);
                break;
            case R.id.tv_transfer:
                // Shows a message and stops when no target counselor has been chosen.
                if (targetCouselor == null) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u76ee\u6807\u987e\u95ee");
                    return;
                }
                transferAll = false;
                showSubmitDialog();
                break;
            case R.id.tv_transfer_all:
                if (targetCouselor == null) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u76ee\u6807\u987e\u95ee");
                    return;
                }
                showSubmitDialog();
                // Set after the dialog is shown; the confirm handler reads it only when tapped.
                transferAll = true;
                break;
        }
    }

    /**
     * Shows the confirmation dialog unless it is already showing, so repeated taps don't stack it.
     */
    private void showSubmitDialog() {
        RoundDialog dialog = getSubDialog();
        if (dialog != null && (dialog.isShowing() == false)) {
            dialog.show();
        }
    }

    /**
     * Builds the dialog lazily. Cancel only dismisses it; confirm dismisses it and then starts a
     * transfer with the current transferAll value.
     */
    private RoundDialog getSubDialog() {
        if (mDialog == null) {
            View view = View.inflate(this, R.layout.dialog_submit, null);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                    transferCustomer(transferAll);
                }
            });
            mDialog = new RoundDialog(this, view, 245, 130);
            // Taps outside the dialog don't dismiss it.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }


    /**
     * Dismisses the dialog if it is showing. It goes through getSubDialog, so it creates the
     * dialog if none exists yet.
     */
    private void closeDialog() {
        RoundDialog dialog = getSubDialog();
        if (dialog != null && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the shared mParams map and posts the transfer. Either buyer_all is set, or buyer_ids
     * carries the uid of each checked row in list order.
     */
    private void transferCustomer(boolean transferAll) {
        // Cleared first because the listing request leaves page and counselor_id keys in the same
        // map.
        mParams.clear();
        mParams.put("house_id", checkedHouseID);
        mParams.put("source_id", couselorID);
        // targetCouselor is non-null here, since both transfer buttons check it before the dialog
        // opens.
        mParams.put("target_id", targetCouselor.getBroker_uid());
        if (transferAll) {
            mParams.put("buyer_all", true);
        } else {
            List<CustomerBean> checkedBeans = getCheckedBean();
            int[] ids = new int[checkedBeans.size()];
            for (int i = 0; i < checkedBeans.size(); i++) {
                ids[i] = checkedBeans.get(i).getUid();
            }
            mParams.put("buyer_ids", ids);
        }
        // Drops any transfer still in flight, so only the latest reply changes the counts.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = NetWork.json("v3/4043/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                // Shows a failure message; the counts and the list stay unchanged.
                ToastUtils.show("\u8f6c\u79fb\u5931\u8d25");
            }

            @Override
            public void onNext(String s) {
                // The reply is read as the number of customers moved. Example: the source shows
                // 12, the target shows 5 and the reply is "3"; the source becomes 9 and the target
                // becomes 8.
                if (!TextUtils.isEmpty(s)) {
                    String trim = s.trim();
                    try {

                        Integer transferSize = Integer.valueOf(trim);
                        String fromCount = tvCustomerCount.getText().toString();
                        int fromSize = Integer.valueOf(fromCount.trim()) - transferSize;
                        tvCustomerCount.setText(String.valueOf(fromSize));

                        String toCount = otherTvCustomerCount.getText().toString();
                        int toSize = Integer.valueOf(toCount.trim()) + transferSize;
                        otherTvCustomerCount.setText(String.valueOf(toSize));

                        // Tells other subscribers that customer counts have changed.
                        EventBus.getDefault().post(new RefreshCoustomerCount());
                    } catch (Exception e) {
                    }

                }
                // Runs even when the count update was skipped because the reply or a shown count
                // was not an integer. The list then reloads from page 1, which clears all
                // selections.
                ToastUtils.show("\u8f6c\u79fb\u6210\u529f");
                mPage = 1;
                reqeustCustomer(mPage);
            }
        });
        addTomSubscriptions(subscribe);
    }

    /**
     * Returns the checked rows in list order; the list is empty when none are checked.
     */
    private List<CustomerBean> getCheckedBean() {
        List<CustomerBean> customerBeans = new ArrayList<>();
        for (CustomerBean bean : mDatas) {
            if (bean.isChecked()) {
                customerBeans.add(bean);
            }
        }
        return customerBeans;
    }


    /**
     * Registers for EventBus events and reads the source counselor's id, name, avatar and count
     * from the Intent. It then sets up the adapter over mDatas and loads page 1.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        checkedHouseID = intent.getIntExtra("checked_id", -1);
        couselorID = intent.getIntExtra("couselor_id", -1);
        couselorName = intent.getStringExtra("couselor_name");
        tvName.setText(couselorName);
        couselorFavion = intent.getStringExtra("couselor_favion");
        // A missing extra shows as -1 in the count.
        int customerCount = intent.getIntExtra("customer_count", -1);
        tvCustomerCount.setText(String.valueOf(customerCount));

        GlideUtils.newInstance().loadYuanIamgePlace(TransferCustomActivity.this, this.couselorFavion, R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon, ivHeader);
        mAdatper = new CoustomerAdapter(this, mDatas, R.layout.item_coustomer);
        lvList.setAdapter(mAdatper);
        reqeustCustomer(mPage);
    }


    /**
     * Loads one page of the source counselor's customers for the house. Page 1 replaces the list
     * and later pages append. mPage moves only when a page arrives, so a failed load more asks for
     * the same page next time.
     */
    private void reqeustCustomer(final int page) {
        mParams.clear();
        mParams.put("house_id", checkedHouseID);
        mParams.put("counselor_id", couselorID);
        mParams.put("page", page);
        // Unsubscribing the old request keeps an older, slower page from landing after a newer
        // one.
        if (mSubcription != null) {
            mSubcription.unsubscribe();
        }
        mSubcription = NetWork.json("v3/4042/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                List<CustomerBean> beans = FastJsonUtils.json2BeanList(s, CustomerBean.class);
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(beans);
                mPage = page;
                mAdatper.notifyDataSetChanged();
                resetTvTransfer();
                // With no rows, the empty message shows, and select-all and transfer-all stop
                // taking clicks.
                if (mDatas.size() > 0) {
                    lvList.setVisibility(View.VISIBLE);
                    tvNoCustom.setVisibility(View.INVISIBLE);
                    allBox.setClickable(true);
                    tvTransferAll.setClickable(true);
                } else {
                    lvList.setVisibility(View.INVISIBLE);
                    tvNoCustom.setVisibility(View.VISIBLE);
                    allBox.setClickable(false);
                    tvTransferAll.setClickable(false);
                }
            }

            @Override
            public void reqeustOver() {
                lvList.stopLoadMore();
                lvList.stopRefresh();
            }
        });
        addTomSubscriptions(mSubcription);
    }

    @Override
    public void setListener() {
        allBox.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTransferAll.setOnClickListener(this);
        tvTransfer.setOnClickListener(this);
        lvList.setOnFooterClickListener(this);
        lvList.setOnItemClickListener(this);
        lvList.setXListViewListener(mListListener);
        allOther.setOnClickListener(this);
    }

    @Override
    public void onFooterTextClick() {
        lvList.startLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - lvList.getHeaderViewsCount();
        if (index >= mDatas.size()) {
            lvList.startLoadMore();
        } else {
            CustomerBean bean = mDatas.get(index);
            bean.setChecked(!bean.isChecked());
            mAdatper.notifyDataSetChanged();
            resetTvTransfer();
        }
    }

    /**
     * Counts the checked rows and updates the count label, the transfer button's enabled state and
     * colour, and the select-all box.
     */
    private void resetTvTransfer() {
        int checkCount = 0;
        for (CustomerBean bean : mDatas) {
            if (bean.isChecked()) {
                checkCount++;
            }
        }
        tvCount.setText("(" + checkCount + ")");
        if (checkCount > 0) {
            tvTransfer.setClickable(true);
            tvTransfer.setEnabled(true);
            tvTransfer.setBackgroundColor(getResources().getColor(R.color.green_main));
        } else {
            tvTransfer.setClickable(false);
            tvTransfer.setEnabled(false);
            tvTransfer.setBackgroundColor(getResources().getColor(R.color.bg_Gray));
        }
        // Select-all is checked only when every loaded row is checked. With an empty list, 0
        // equals 0, so it shows as checked.
        cbBox.setChecked(checkCount == mDatas.size());
    }


    @Override
    public void doBusiness() {

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_customer;
    }

    /**
     * Refresh restarts at page 1; load more requests the page after mPage, which advances once
     * that page arrives.
     */
    private XListView.IXListViewListener mListListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            mPage = 1;
            reqeustCustomer(mPage);
        }

        @Override
        public void onLoadMore() {
            reqeustCustomer(mPage + 1);
        }
    };

    /**
     * Receives a counselor posted on the default bus, on the main thread because it updates views.
     * It swaps the select icon for the target panel and shows the counselor's avatar, name and
     * customer count; later transfers adjust that count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouselorSelected(CounselorsBean bean) {
        this.targetCouselor = bean;
        ivSelect.setVisibility(View.INVISIBLE);
        allOther.setVisibility(View.VISIBLE);
        String favion = bean.getFavicon();
        GlideUtils.newInstance().loadYuanIamgePlace(TransferCustomActivity.this, favion, R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon, otherIvHeader);
        otherTvName.setText(bean.getBroker_name());
        otherTvCustomerCount.setText(String.valueOf(bean.getCustomer()));
    }

}
