/*
 * Lists the company's advisers, sorted by the pinyin initial of their names, and lets the user
 * pick at most one of them. A non-empty "object_type" extra selects picking mode: the request is
 * marked "transfer", and confirming posts the chosen FBrokerEntity on EventBus and closes the
 * screen. Otherwise the screen runs in handover mode: the request is marked "all", and confirming
 * opens a dialog whose OK button posts the chosen uid to "v5/1124/android" and then opens
 * TransferResultActivity. The selection lives in each entity's checked flag, which mDatas shares
 * with the adapter.
 */
package com.dorsarex.sevendoor.finance.home.supers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.finance.adapter.FPermissionsCounslerAdapter;
import com.dorsarex.sevendoor.finance.bean.FBrokerEntity;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.myself.workteam.TransferResultActivity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.XListView;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 权限交接
 */

public class FPermissionsActivity extends RefreshActivity {

    private TextView tvsure;
    private XListView mXListView;
    private int page = 1;
    private FPermissionsCounslerAdapter mAdapter;
    /**
     * This is the same list the adapter displays, so it is only changed in place (addAll, sort)
     * and followed by notifyDataSetChanged.
     */
    List<FBrokerEntity> mDatas = new ArrayList<>();
    private SideBar sbSlide;
    /**
     * Whether this is empty decides the title, the button text, the request's "mark" value and
     * what confirming does.
     */
    private String type;
    int customers_num;
    String[] customers;
    String broker_uid;
    /**
     * Holds the transfer request so that onDestroy can cancel it if it is still pending.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getStringExtra("object_type");
        broker_uid = intent.getStringExtra("broker_uid");
        customers_num = intent.getIntExtra("customers_num", 0);
        customers = new String[customers_num];
        customers = intent.getStringArrayExtra("customers");

        if (!TextUtils.isEmpty(type)) {
            addView(R.layout.activity_permissions, "选择金融顾问");
        } else {
            addView(R.layout.activity_permissions, "权限交接");
        }
        initViews();
        // refresh runs after initViews because its callback uses mAdapter and mDatas.
        refresh(false);

        // The button text is set only here, after initViews has assigned tvsure.
        if (!TextUtils.isEmpty(type)) {
            tvsure.setText("确定");
        } else {
            tvsure.setText("提交审核");
        }

    }

    @Override
    protected View getLoadingTargetView() {
        // The list view is returned as the view the base class treats as its loading target.
        return this.findViewById(R.id.xlistview);
    }


    private void initViews() {

        mXListView = (XListView) findViewById(R.id.xlistview);
        tvsure = (TextView) findViewById(R.id.tv_sure);
        sbSlide = (SideBar) findViewById(R.id.sb_slide);
        mAdapter = new FPermissionsCounslerAdapter(this, mDatas, R.layout.item_commpator_couselor);
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false, false);
        mXListView.setAdapter(mAdapter);

        sbSlide.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                for (int i = 0; i < mDatas.size(); i++) {
                    // This relies on setsbSlide having sorted mDatas by first letter, so the first
                    // match is the top of that letter's group; if no row matches, the list does
                    // not move.
                    if (TextUtils.equals(s, mDatas.get(i).getFirstLetter())) {
                        mXListView.smoothScrollToPosition(i);//滑动到第一次出现的位置
                        return;
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new FPermissionsCounslerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping toggles a row, and turning a row on clears all the others, so at most
                // one row is checked. For example, if row 0 is checked and row 2 is tapped, only
                // row 2 stays checked; tapping row 2 again leaves nothing checked, and the button
                // turns grey and stops responding.
                FBrokerEntity b = mDatas.get(position);
                b.setChecked(!b.isChecked());
                if (b.isChecked()) {
                    resetOtherUnChecked(position);
                }
                mAdapter.notifyDataSetChanged();
                FBrokerEntity checkedBean = getCheckedBean();
                tvsure.setBackgroundColor(getResources().getColor(checkedBean == null ?
                        R.color.bg_Gray : R.color.green_main));
                tvsure.setClickable(checkedBean != null);
            }
        });

        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FBrokerEntity bean = getCheckedBean();
                // Checked again here so a tap with nothing selected does nothing.
                if (bean == null) {
                    return;
                }

                if (!TextUtils.isEmpty(type)) {
                    // The selected entity itself is the event, so subscribers to FBrokerEntity
                    // receive the chosen adviser.
                    EventBus.getDefault().post(bean);
                    finish();
                } else {
                    showDialog();
                }
            }
        });
    }

    private RoundDialog mDialog;
    private void showDialog() {
        // The dialog is built on first use and reused for later confirmations.
        RoundDialog dailog = getDailog();
        if (dailog != null) {
            dailog.show();
        }
    }

    private RoundDialog getDailog() {
        if (mDialog == null) {
            View view = View.inflate(this, R.layout.dialog_transfer2, null);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            });

            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // The dialog is closed before the request starts; the result then either
                    // leaves the screen or shows a toast.
                    transfer();
                }
            });
            mDialog = new RoundDialog(this, view, 245, 130);
            // Taps outside the dialog do not close it, so it ends only through its cancel or OK
            // button.
            mDialog.setCanceledOnTouchOutside(false);
        }
        return mDialog;
    }

    private void transfer() {
        // A local map is used, so the inherited mParams that refresh fills stays untouched.
        Map<String, Object> mParams = new HashMap<>();
        PreferencesUtils.getString(getApplicationContext(), "broker_uid");

        mParams.clear();
        mParams.put("broker_uid", getCheckedBean().getBroker_uid());
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));

        mSubscription.add(NetWork.json("v5/1124/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        startActivity(new Intent(FPermissionsActivity.this,
                                TransferResultActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only MsgException messages are shown as toasts; every other error is
                        // left to the superclass handler.
                        if (e instanceof MsgException) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Clears the checked flag on every row except position, leaving that row's flag as it is.
     */
    private void resetOtherUnChecked(int position) {
        for (int j = 0; j < mDatas.size(); j++) {
            FBrokerEntity it = mDatas.get(j);
            if (j != position) {
                it.setChecked(false);
            }
        }
    }

    /**
     * Returns the first checked row, or null when no row is checked; single selection makes it the
     * only one.
     */
    private FBrokerEntity getCheckedBean() {
        for (FBrokerEntity it : mDatas) {
            if (it.isChecked()) {
                return it;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancels a transfer that is still pending so its callback cannot start an activity after
        // this one is destroyed.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void refresh(boolean refresh) {
        mParams.clear();
        mParams.put("company_id", PreferencesUtils.getString(getContext(), "ComPany_id", ""));
        if (!TextUtils.isEmpty(type)) {
            // The mark value tells the server which mode the list is for; the customer ids and
            // broker uid from the intent are sent in both modes.
            mParams.put("mark", "transfer");
        } else {
            mParams.put("mark", "all");
        }
        mParams.put("customers_id", customers);
        mParams.put("broker_uid", broker_uid);
        NetWork.list("v5/1117/android", mParams, FBrokerEntity.class)
                .subscribe(new CusSubsciber<List<FBrokerEntity>>() {
                    @Override
                    public void onNext(List<FBrokerEntity> fBrokerEntityList) {
                        super.onNext(fBrokerEntityList);
                        // Results are appended to mDatas, and setsbSlide then labels and sorts the
                        // whole list.
                        mDatas.addAll(fBrokerEntityList);
                        setsbSlide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure in this request shows the "no matching adviser" empty image.
                        showEmptyImg(R.mipmap.message_empty, "没有符合条件的顾问，请重新选择客户", null);
                    }
                });

    }

    @Override
    public void showEmpty() {
        // Both the empty state and the network error state retry by calling refresh again.
        showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    @Override
    public void showNetworkError() {
        showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(false);
            }
        });
    }

    public void setsbSlide() {

        for (int i = 0; i < mDatas.size(); i++) {
            //获取汉字首字母
            String character = PinyinUtils.getPingYin(mDatas.get(i).getBroker_name());
            // The initial is stored on each entity because both the comparator below and the
            // SideBar lookup read it.
            String firstLetter = PinyinUtils.getFirstLetter(character);
            mDatas.get(i).setFirstLetter(firstLetter);
        }
        //根据拼音首字母进行排序
        Collections.sort(mDatas, new Comparator<FBrokerEntity>() {
            @Override
            public int compare(FBrokerEntity o1, FBrokerEntity o2) {
                // Collections.sort is stable, so advisers with the same initial keep the order the
                // server returned them in.
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());

            }

        });
        mAdapter.notifyDataSetChanged();
        // The "no matching adviser" message is shown only in picking mode; in handover mode an
        // empty result just leaves the list blank.
        if ((mDatas == null || mDatas.size() <= 0) && !TextUtils.isEmpty(type)) {
            showEmptyImg(R.mipmap.message_empty, "没有符合条件的顾问，请重新选择客户", null);
        }
    }
}
