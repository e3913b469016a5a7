/*
 * Moves customers from one counselor to another. onCreate reads the source counselor from the
 * intent, styles the title bar, wires listeners and requests page 1 of that counselor's customers.
 * The target counselor arrives later as an EmployeeListEntity over EventBus. Tapping rows or the
 * select-all box toggles CustomerBean flags, and resetTvTransfer recomputes the selected count and
 * button state after each change. Both transfer buttons open a confirm dialog that calls
 * transferCustomer only once a target is set; on success the counts update and the list reloads
 * from page 1. List loads and transfers share one Subscription slot and one parameter map, so a
 * new request cancels the pending one.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.BaseActivity;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.bean.TransferBean;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.myself.workteam.CoustomerAdapter;
import com.dorsarex.sevendoor.myself.workteam.CustomerBean;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 客户转移的界面
 */
public class TransferActivity extends BaseActivity  implements  View.OnClickListener , XListView.OnFooterClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_transfer_all)
    TextView tvTransferAll;
    @BindView(R.id.rl_bg)
    AutoRelativeLayout rlBg;
    @BindView(R.id.iv_header)
    SquareImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.all_box)
    AutoLinearLayout allBox;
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
    @BindView(R.id.tv_no_custom)
    TextView tvNoCustom;
    @BindView(R.id.lv_list)
    XListView lvList;
    /**
     * Set by the button that opened the dialog: true sends buyer_all, false sends only the uids of
     * the checked customers.
     */
    private boolean transferAll;
    /**
     * Target counselor from onCouselorSelected; while it is null, both transfer buttons show the
     * no-target notice instead of transferring.
     */
    private EmployeeListEntity checkedBean1;
    /**
     * Target broker uid, sent as goal_broker_uid.
     */
    private String broker_uid;
    private List<CustomerBean> mDatas = new ArrayList<>();
    private CoustomerAdapter mAdatper;
    /**
     * Source counselor from the uid extra; it is sent as counselor_id when listing and as
     * source_broker_uid when transferring.
     */
    private String id;//数据主键ID
    /**
     * Current list page; reset to 1 on refresh and after a transfer, incremented on load-more.
     */
    private int mPage = 1;
    /**
     * Shared by every request and cleared before each one, so list and transfer parameters never
     * mix.
     */
    Map<String, Object> mParams = new HashMap<>();
    CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Latest request; it is unsubscribed before any new list or transfer call starts, so at most
     * one of them is pending.
     */
    private Subscription mSubcription;
    /**
     * Dialog most recently built by getSubDialog; its button listeners dismiss whatever this field
     * holds.
     */
    RoundDialog mDialog;
    /**
     * Holds "all" when no target counselor is chosen, which turns the dialog into a one-button
     * notice whose confirm does nothing; empty otherwise.
     */
    private String All ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_transfer_customer);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        addMent();
        whiteTitle();
        liseNer();
        // The first load runs after addMent because id and mAdatper are set there.
        reqeustCustomer(mPage);
    }




    private void reqeustCustomer(int page) {

        mParams.clear();
        mParams.put("counselor_id", id);
        mParams.put("page", page);
        if (mSubcription != null) {
            mSubcription.unsubscribe();
        }
        mSubcription = NetWork.json("v4/4196/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {


                        List<CustomerBean> mCBeen = FastJsonUtils.json2BeanList(s, CustomerBean.class);
                        // Page 1 replaces the list and later pages append to it; for example, 10
                        // loaded rows plus a page of 10 gives 20.
                        if (page == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(mCBeen);
                        mAdatper.notifyDataSetChanged();
                        // Recounts the selections, since clearing on page 1 drops any previously
                        // checked rows.
                        resetTvTransfer();
                        if (mDatas.size() > 0) {
                            lvList.setVisibility(View.VISIBLE);
                            tvNoCustom.setVisibility(View.INVISIBLE);
                            allBox.setClickable(true);
                            tvTransferAll.setClickable(true);

                        } else {
                            lvList.setVisibility(View.INVISIBLE);
                            tvNoCustom.setVisibility(View.VISIBLE);
                            // With no customers, the select-all row and the transfer-all text stop
                            // taking clicks.
                            allBox.setClickable(false);
                            tvTransferAll.setClickable(false);
                        }
                    }

                    @Override
                    public void reqeustOver() {
                        // Stops both list indicators, whichever gesture started the request.
                        lvList.stopLoadMore();
                        lvList.stopRefresh();
                    }
                });
        mSubscriptions.add(mSubcription);
    }

    private void addMent() {

        Intent intent = getIntent();
        id = intent.getStringExtra("uid");
        // The header image URL is read from the extra named broker_uid, and the count text from
        // ad_bean.
        String ivHeaderUrl = intent.getStringExtra("broker_uid");
        String tbName = intent.getStringExtra("broker_name");
        String tvCount = intent.getStringExtra("ad_bean");
        GlideUtils.newInstance().loadYuanIamgePlace(this, ivHeaderUrl, R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon, ivHeader);

        tvName.setText("" + tbName);
        tvCustomerCount.setText("" + tvCount);
        // The adapter wraps mDatas directly, so later changes to the list only need
        // notifyDataSetChanged.
        mAdatper = new CoustomerAdapter(this, mDatas, R.layout.item_coustomer);
        lvList.setAdapter(mAdatper);

    }

    private void liseNer() {
        ivBack.setOnClickListener(this);
        tvTransferAll.setOnClickListener(this);
        allOther.setOnClickListener(this);
        allBox.setOnClickListener(this);
        tvTransfer.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        lvList.setOnFooterClickListener(this);
        lvList.setOnItemClickListener(this);
        lvList.setXListViewListener(mListListener);

    }



    private void whiteTitle() {
        // Decorate and finance identities get a white title bar with a dark back icon and text;
        // other identities get a transparent status bar.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            rlBg.setBackgroundResource(R.color.white);
            ivBack.setImageResource(R.mipmap.icon_back_finsh);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvTransferAll.setTextColor(Color.parseColor("#aaaaaa"));
        } else {
            StatusBarUtil.setTransparentForImageView(this, null);


        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:

                this.finish();
                break;

            case R.id.tv_transfer_all:
                /*,全部转移被点击*/

                if(checkedBean1==null){
                    All = "all";
                }else {
                    All = "";
                    transferAll =true;
                }
                showSubmitDialog();
                break;
            case R.id.all_box:
                // Toggles the box, copies its new state onto every loaded customer, then refreshes
                // the count.
                cbBox.setChecked(!cbBox.isChecked());
                boolean checked = cbBox.isChecked();
                for (CustomerBean bean : mDatas) {
                    bean.setChecked(checked);
                }
                mAdatper.notifyDataSetChanged();
                resetTvTransfer();
                break;
            case R.id.iv_select:
            case R.id.all_other:
                // No result is read from this screen; the target is set only when
                // onCouselorSelected receives an entity.
                Intent intent=new Intent(TransferActivity.this,PermissionsActivity.class);
                intent.putExtra("object_type", "transfer");
                startActivity(intent);
                break;

            case R.id.tv_transfer:

                // Same guard as transfer-all, but confirming sends only the checked customers.
                if(checkedBean1==null){
                    All = "all";
                }else {
                    transferAll = false;
                    All = "";
                }
                showSubmitDialog();
                //客户转移被点击的回调
                break;

        }
    }
    private void showSubmitDialog(){
        // A fresh dialog is built on every click, so its texts always match the current value of
        // All.
        RoundDialog dialog = getSubDialog();
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }
    private RoundDialog getSubDialog(){
        View noticeView = View.inflate(this, R.layout.dialog_submit, null);
        TextView tvTitle = (TextView) noticeView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) noticeView.findViewById(R.id.tv_cancel);
        View line = noticeView.findViewById(R.id.line);
        TextView tvSure = (TextView) noticeView.findViewById(R.id.tv_sure);
        // Notice mode hides Cancel and its divider and leaves a single acknowledge button;
        // otherwise both buttons are shown for confirmation.
        if(All.equals("all")){
            tvTitle.setText("您还未选择客户转移的装修顾问");
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvSure.setText("好的");
        }else{
            tvTitle.setText("确定转移客户？");
            tvCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvSure.setText("确定");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // In notice mode the button only closes the dialog.
                if(!All.equals("all")){
                    transferCustomer();
                }
            }
        });
        mDialog = new RoundDialog(this, noticeView, 245, 130);
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }
    private void transferCustomer() {
        mParams.clear();
        mParams.put("source_broker_uid", id);
        mParams.put("goal_broker_uid", broker_uid);
        // buyer_all moves every customer. Otherwise customers holds the uids of the checked rows;
        // for example, checked rows with uids 5 and 9 send [5, 9].
        if (transferAll) {
            mParams.put("buyer_all", true);
        } else {
            List<CustomerBean> checkedBean = getCheckedBean();
            int[] num = new int[checkedBean.size()];
            for (int i = 0; i < num.length; i++) {
                num[i] = checkedBean.get(i).getUid();
            }
            mParams.put("customers", num);
        }
        // Shares the slot with list loading, so a pending page request is cancelled here.
        if (mSubcription != null) {
            mSubcription.unsubscribe();
        }
        mSubcription = NetWork.json("v4/4015/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("转移失败");
                    }

                    @Override
                    public void onNext(String s) {

                        TransferBean tBean = new Gson().fromJson(s, TransferBean.class);

                        // Response counts update both counselors' totals before page 1 of the
                        // source counselor's customers is reloaded.
                        otherTvCustomerCount.setText("" + tBean.getTarget_broker());
                        tvCustomerCount.setText("" + tBean.getSource_broker());
                        ToastUtils.show("转移成功");
                        mPage = 1;
                        reqeustCustomer(mPage);
                    }
                });
        mSubscriptions.add(mSubcription);

    }

    private List<CustomerBean> getCheckedBean() {
        List<CustomerBean> beans = new ArrayList<>();
        for (CustomerBean bean : mDatas) {
            if (bean.isChecked()) {
                beans.add(bean);
            }
        }
        return beans;
    }


    private XListView.IXListViewListener mListListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            mPage = 1;
            reqeustCustomer(mPage);
        }

        @Override
        public void onLoadMore() {
            mPage++;
            reqeustCustomer(mPage);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every list and transfer request still pending, and unregisters to match the
        // register call in onCreate.
        mSubscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted EmployeeListEntity: swaps the select icon for the
     * target's card and stores its broker uid for transferCustomer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouselorSelected(EmployeeListEntity entity) {
        ivSelect.setVisibility(View.INVISIBLE);
        allOther.setVisibility(View.VISIBLE);
        checkedBean1 = entity;
        BrokerEntity.DataEntity data = entity.getBroker();
        GlideUtils.newInstance().loadYuanIamgePlace(this, data.getFavicon(), R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon, otherIvHeader);
        otherTvName.setText(data.getStage_name());

        otherTvCustomerCount.setText("" + entity.getCustomer_count());
        broker_uid = data.getBroker_uid();
    }

    @Override
    public void onFooterTextClick() {
        // Starting load-more makes the list call onLoadMore, which requests the next page.
        lvList.startLoadMore();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted first; an index at or past the data size is the footer row,
        // so it triggers load-more instead of toggling a customer.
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
     * Counts the checked rows: 2 of 3 checked shows "(2)" and enables the green button, while 0
     * disables it in gray. The select-all box is checked only when every loaded row is checked,
     * which includes an empty list (0 equals 0).
     */
    private void resetTvTransfer() {
        int count = 0;
        for (CustomerBean bean : mDatas) {
            if (bean.isChecked()) {
                count++;
            }
        }
        tvCount.setText("(" + count + ")");
        if (count > 0) {
            tvTransfer.setClickable(true);
            tvTransfer.setEnabled(true);
            tvTransfer.setBackgroundColor(getResources().getColor(R.color.green_main));
        } else {
            tvTransfer.setClickable(false);
            tvTransfer.setEnabled(false);
            tvTransfer.setBackgroundColor(getResources().getColor(R.color.bg_Gray));
        }
        cbBox.setChecked(count == mDatas.size());

    }
}
