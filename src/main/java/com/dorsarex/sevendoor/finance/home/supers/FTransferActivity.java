/*
 * Shows a source broker's customers page by page, lets the user tick some or all of them, pick a
 * target counselor and move the customers to that counselor through a network request. onCreate
 * reads the intent extras, attaches the adapter to mDatas and requests page 1; each reply fills
 * mDatas, and list taps or the select-all box flip each row's checked flag, after which
 * resetTvTransfer recounts them. The chosen counselor arrives as an EventBus FBrokerEntity and
 * fills checkedBean1 and broker_uid. The transfer buttons set All and transferAll and open a
 * confirm dialog whose confirm button calls transferCustomer, which posts the transfer and reloads
 * page 1.
 */
package com.dorsarex.sevendoor.finance.home.supers;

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
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.bean.TransferBean;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.finance.adapter.FCoustomerAdapter;
import com.dorsarex.sevendoor.finance.bean.FBrokerEntity;
import com.dorsarex.sevendoor.finance.bean.FCustomerBean;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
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
 * 描述：转移客户
 */

public class FTransferActivity extends BaseActivity implements View.OnClickListener, XListView.OnFooterClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_transfer_all)
    TextView tvTransferAll;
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
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.all_box)
    AutoLinearLayout allBox;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.rl_bg)
    AutoRelativeLayout rlBg;

    /**
     * Source broker uid from the "uid" extra; sent as broker_uid in both requests and passed on to
     * FPermissionsActivity.
     */
    private String id;
    /**
     * All loaded pages in order; the list handed to the adapter, always changed in place and never
     * reassigned, followed by notifyDataSetChanged.
     */
    private List<FCustomerBean.DataBean> mDatas = new ArrayList<>();
    private FCoustomerAdapter mAdatper;
    /**
     * Latest transfer request; cancelled before a new transfer starts.
     */
    private Subscription mSubcription;
    /**
     * Latest page request; each new request cancels the previous one, so a late reply for an older
     * page cannot append rows.
     */
    private Subscription mListSubcription;
    /**
     * Last requested page, starting at 1; load-more raises it before the request and a failed
     * request rolls it back.
     */
    private int mPage = 1;
    /**
     * Target counselor from the EventBus event; while null, both transfer buttons only show a
     * notice dialog and no request is sent.
     */
    private FBrokerEntity checkedBean1;
    /**
     * Target counselor uid, sent as counselor_id.
     */
    private String broker_uid;
    /**
     * When true the transfer sends an empty customers_id instead of the ticked uids.
     */
    private boolean transferAll;
    /**
     * Shared by the page and transfer requests; each request clears it before filling it.
     */
    Map<String, Object> mParams = new HashMap<>();
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * ButterKnife.bind must come before addMent, which writes to the bound views, and addMent must
     * come before the first request because it sets id and creates the adapter that onNext
     * notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_customer);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        addMent();
        whiteTitle();
        liseNer();
        reqeustCustomer(mPage);
    }

    /**
     * Builds the page query from id, the stored company id and page, then replaces any pending
     * page request.
     */
    private void reqeustCustomer(final int page) {
        mParams.clear();
        mParams.put("broker_uid", id);
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        mParams.put("page", page);
        if (mListSubcription != null) {
            mListSubcription.unsubscribe();
        }
        mListSubcription = NetWork.json("v5/1119/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable t) {
                // The view may already be unbound when the reply arrives, hence the null check.
                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                // Rolls back a failed load-more only if no newer request moved mPage: mPage 2
                // becomes 3, page 3 fails, mPage returns to 2 so the next load-more asks for 3
                // again; a failed page 1 leaves mPage at 1.
                if (page > 1 && mPage == page) {
                    mPage--;
                }
            }

            @Override
            public void onNext(String s) {
                FCustomerBean bean = FastJsonUtils.json2Bean(s, FCustomerBean.class);
                if (lvList != null) {
                    lvList.stopLoadMore();
                    lvList.stopRefresh();
                }
                // Page 1 replaces the rows and later pages append.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(bean.getData());
                mAdatper.notifyDataSetChanged();
                resetTvTransfer();
                if (mDatas.size() > 0) {
                    lvList.setVisibility(View.VISIBLE);
                    tvNoCustom.setVisibility(View.INVISIBLE);
                    allBox.setClickable(true);
                    tvTransferAll.setClickable(true);
                    // A page with fewer than 10 rows is treated as the last one and load-more is
                    // switched off; page 1 uses the two-argument overload.
                    if (bean.getData().size() < 10) {
                        if (page == 1) {
                            lvList.setPullLoadEnable(false, false);
                        } else {
                            lvList.setPullLoadEnable(false);
                        }

                    } else {
                        lvList.setPullLoadEnable(true);
                    }

                } else {
                    // No rows: hide the list, show the empty text and make the select-all box and
                    // transfer-all unclickable.
                    lvList.setVisibility(View.INVISIBLE);
                    tvNoCustom.setVisibility(View.VISIBLE);
                    allBox.setClickable(false);
                    tvTransferAll.setClickable(false);
                }

            }
        });
    }

    /**
     * Reads the extras; the "broker_uid" extra is handed to the image loader for the source
     * header, and a missing name or count extra shows as the text "null" because of the string
     * concatenation.
     */
    private void addMent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("uid");
        String ad_broker = intent.getStringExtra("broker_uid");
        String broker_name = intent.getStringExtra("broker_name");
        String ad_bean = intent.getStringExtra("ad_bean");
        GlideUtils.newInstance()
                .loadYuanIamgePlace(this, ad_broker, R.drawable.touxiang_moren_icon, R.drawable.touxiang_moren_icon, ivHeader);
        tvName.setText(broker_name + "");
        tvCustomerCount.setText(ad_bean + "");
        mAdatper = new FCoustomerAdapter(this, mDatas, R.layout.item_coustomer);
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

    /**
     * Decorate and finance identities get a white title bar with dark status text and icons; other
     * identities get a transparent status bar.
     */
    private void whiteTitle() {
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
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
                finish();
                break;
            // Without a target counselor the dialog becomes a notice; with one, the transfer
            // covers all customers.
            case R.id.tv_transfer_all:
                if (checkedBean1 == null) {
                    All = "all";
                } else {
                    All = "";
                    transferAll = true;
                }
                showSubmitDialog();
                break;
            // Both views send the ticked uids, as strings, to FPermissionsActivity; at least one
            // row must be ticked, otherwise only a toast is shown.
            case R.id.iv_select:
            case R.id.all_other:
                List<FCustomerBean.DataBean> checkedBean = getCheckedBean();
                String[] customerIds = new String[checkedBean.size()];
                for (int i = 0; i < checkedBean.size(); i++) {
                    customerIds[i] = checkedBean.get(i).getUid() + "";
                }
                if (customerIds.length > 0) {
                    Intent intent = new Intent(this, FPermissionsActivity.class);
                    intent.putExtra("object_type", "transfer");
                    intent.putExtra("customers", customerIds);
                    intent.putExtra("customers_num", customerIds.length);
                    intent.putExtra("broker_uid", id);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "请选择要转移的客户");
                }
                break;
            case R.id.all_box:
                // Flips the box first, then copies its new state onto every loaded row.
                cbBox.setChecked(!cbBox.isChecked());
                boolean checked = cbBox.isChecked();
                for (FCustomerBean.DataBean datum : mDatas) {
                    datum.setChecked(checked);
                }
                mAdatper.notifyDataSetChanged();
                resetTvTransfer();

                break;
            // Transfers only the ticked rows.
            case R.id.tv_transfer:
                if (checkedBean1 == null) {
                    All = "all";
                } else {
                    All = "";
                    transferAll = false;
                }
                showSubmitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Latest dialog built; the dialog buttons dismiss through this field.
     */
    RoundDialog mDialog;

    /**
     * getSubDialog builds a new dialog on each call, so the isShowing check is made on that new
     * instance.
     */
    private void showSubmitDialog() {
        RoundDialog subDialog = getSubDialog();
        if (subDialog != null && !subDialog.isShowing()) {
            subDialog.show();
        }
    }

    /**
     * "all" marks that no target counselor is chosen yet; set by onClick before each dialog is
     * built.
     */
    private String All = "";

    /**
     * Inflates the submit layout; with All == "all" it shows a one-button notice, otherwise a
     * cancel/confirm question.
     */
    private RoundDialog getSubDialog() {
        View view = View.inflate(this, R.layout.dialog_submit, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        if (All.equals("all")) {
            tv_title.setText("您还未选择客户转移的金融顾问");
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_sure.setText("好的");
        } else {
            tv_title.setText("确定转移客户？");
            tv_cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_sure.setText("确定");
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Confirm only dismisses in the notice case; otherwise it starts the transfer.
                if (!All.equals("all")) {
                    transferCustomer();
                }
            }
        });
        mDialog = new RoundDialog(this, view, 245, 130);
        mDialog.setCanceledOnTouchOutside(false);
        return mDialog;
    }

    /**
     * Sends company, source and target ids; customers_id is an empty string when transferAll is
     * set, else an int array of the ticked uids in list order.
     */
    private void transferCustomer() {
        mParams.clear();
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        mParams.put("broker_uid", id);
        mParams.put("counselor_id", broker_uid);
        if (transferAll) {
            mParams.put("customers_id", "");
        } else {
            List<FCustomerBean.DataBean> checkedBean = getCheckedBean();
            int[] uids = new int[checkedBean.size()];
            for (int i = 0; i < checkedBean.size(); i++) {
                uids[i] = checkedBean.get(i).getUid();
            }
            mParams.put("customers_id", uids);
        }
        if (mSubcription != null) {
            mSubcription.unsubscribe();
        }
        Subscription subcription = mSubcription = NetWork.json("v5/1118/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable t) {
                // Only MsgException messages are shown; any other failure is silent.
                if (t instanceof MsgException) {
                    ToastUtil.show(getContext(), t.getMessage());
                }
            }

            @Override
            public void onNext(String s) {
                // Updates both brokers' counts from the reply, then reloads page 1, which clears
                // mDatas and with it every tick.
                TransferBean bean = new Gson().fromJson(s, TransferBean.class);
                otherTvCustomerCount.setText(bean.getTarget_broker() + "");
                tvCustomerCount.setText(bean.getSource_broker() + "");
                ToastUtils.show("转移成功");
                mPage = 1;
                reqeustCustomer(mPage);
            }
        });
        mSubscriptions.add(subcription);
    }

    /**
     * Returns a new list of ticked rows in display order; empty when nothing is ticked.
     */
    private List<FCustomerBean.DataBean> getCheckedBean() {
        List<FCustomerBean.DataBean> dataBeen = new ArrayList<>();
        for (FCustomerBean.DataBean datum : mDatas) {
            if (datum.isChecked()) {
                dataBeen.add(datum);
            }
        }
        return dataBeen;
    }


    /**
     * Cancels both request kinds so no reply touches the destroyed screen; transfer requests are
     * cancelled through mSubscriptions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSubscriptions.unsubscribe();
        if (mListSubcription != null) {
            mListSubcription.unsubscribe();
        }
    }

    /**
     * Runs on the main thread; swaps the select icon for the target card and stores the counselor
     * used by the transfer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouselorSelected(FBrokerEntity bean) {
        ivSelect.setVisibility(View.INVISIBLE);
        allOther.setVisibility(View.VISIBLE);
        checkedBean1 = bean;
        GlideUtils.newInstance().loadYuanIamgePlace(this, bean.getAvatar(), R.drawable.touxiang_moren_icon,
                R.drawable.touxiang_moren_icon, otherIvHeader);
        otherTvName.setText(bean.getBroker_name());
        otherTvCustomerCount.setText(bean.getCustomers_count() + "");
        broker_uid = bean.getBroker_uid();
    }

    /**
     * Refresh restarts from page 1; load-more asks for the next page.
     */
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
    public void onFooterTextClick() {
        lvList.startLoadMore();
    }

    /**
     * Subtracts header rows to get an mDatas index; a position past the data starts load-more,
     * otherwise the row's tick is flipped. The parameter id hides the field of the same name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int postion = position - lvList.getHeaderViewsCount();
        if (postion >= mDatas.size()) {
            lvList.startLoadMore();
        } else {
            FCustomerBean.DataBean dataBean = mDatas.get(postion);
            dataBean.setChecked(!dataBean.isChecked());
            mAdatper.notifyDataSetChanged();
            resetTvTransfer();
        }

    }

    /**
     * Counts ticked rows, shows them as "(n)", enables the green transfer button when n > 0 and
     * greys it out otherwise. The select-all box is checked when every row is ticked: 3 of 3 gives
     * "(3)" and a checked box, and an empty list also gives a checked box since 0 == 0.
     */
    private void resetTvTransfer() {
        int count = 0;
        for (FCustomerBean.DataBean datum : mDatas) {
            if (datum.isChecked())
                count++;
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
