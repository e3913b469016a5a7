/*
 * Loads a paged list of employees, tags each with the first pinyin letter of its stage name, sorts
 * the list by that letter, and lets the user check at most one entry. Loads start in refresh() or
 * onLoadMore, go through the presenter, and come back in the callback, which fills mDatas,
 * re-sorts it and redraws the shared adapter. When the "object_type" extra is non-empty, the
 * confirm button posts the checked entity on EventBus and closes. Otherwise it opens a
 * confirmation dialog whose confirm button sends the handover request and then opens the result
 * screen. The page counter and mDatas are shared by the list listeners, the callback and the
 * selection handlers.
 */
package com.dorsarex.sevendoor.decorate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.decorate.adapter.PermissionsCounslerAdapter;
import com.dorsarex.sevendoor.decorate.bean.EmployeeListEntity;
import com.dorsarex.sevendoor.decorate.callback.MySelfCallback;
import com.dorsarex.sevendoor.decorate.callback.impl.MySelfCallbackImpl;
import com.dorsarex.sevendoor.decorate.presenter.MySelfPresenterD;
import com.dorsarex.sevendoor.decorate.presenter.impl.MySelfPresenterDImpl;
import com.dorsarex.sevendoor.home.message.friend.SideBar;
import com.dorsarex.sevendoor.messagefriend.RoundDialog;
import com.dorsarex.sevendoor.myself.workteam.TransferResultActivity;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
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
 * 功能：权限交接
 */

public class PermissionsActivity extends RefreshActivity {
    private SideBar sbSlide;
    private XListView mXListView;
    /**
     * Last page loaded successfully: load-more asks for page + 1, addMoreRefundList advances it
     * only when that page has data, and refresh() sets it back to 1.
     */
    private int page=1;
    private MySelfPresenterD mPresenter;
    /**
     * The adapter holds this same list, so clear, addAll and sort show up after
     * notifyDataSetChanged; the item click handler keeps at most one entry checked.
     */
    List<EmployeeListEntity> mDatas=new ArrayList<>();
    private PermissionsCounslerAdapter mAdapter;
    private TextView tvsure;
    private RoundDialog mDialog;
    /**
     * A non-empty value switches the screen to selection mode, changing the title, the button text
     * and what the confirm button does.
     */
    private String type;
    /**
     * Holds the handover request so onDestroy can cancel it.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("object_type");
        if (!TextUtils.isEmpty(type)){
            addView(R.layout.activity_permissions,"选择装修顾问");
        }else {
            addView(R.layout.activity_permissions,"权限交接");

        }
        // initViews must run before refresh(), because refresh() uses mXListView and mPresenter,
        // which are null until then.
        initViews();
        refresh(false);
        if (!TextUtils.isEmpty(type)){
            tvsure.setText("确定");
        }else {
            tvsure.setText("提交审核");

        }
    }


    private void initViews() {

         mPresenter = new MySelfPresenterDImpl(this,callback);
         mXListView = (XListView) findViewById(R.id.xlistview);
         tvsure = (TextView) findViewById(R.id.tv_sure);
         sbSlide = (SideBar) findViewById(R.id.sb_slide);
         mAdapter = new PermissionsCounslerAdapter(this, mDatas, R.layout.item_commpator_couselor);

        mXListView.setPullRefreshEnable(true);

        mXListView.setPullLoadEnable(true);

        mXListView.setAdapter(mAdapter);

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // The next page is requested and the page number only advances once it arrives;
                // refresh() resets it to 1.
                mPresenter.loadEmployeeList(true, page + 1, null);
            }
        });


        //右边侧边栏点击监听事件
        sbSlide.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //点击字母时候获取数据源中相同的事第一个字母的position，然后让list跳转到对应的position位置。
                for (int i = 0; i < mDatas.size(); i++) {
                    // setsbSlide keeps mDatas sorted by first letter, so the first match is the
                    // top of that letter's group; if no entry has the letter, the list does not
                    // move.
                    if (TextUtils.equals(s, mDatas.get(i).getFirstLetter())) {
                        mXListView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new PermissionsCounslerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EmployeeListEntity employeeListEntity = mDatas.get(position);
                // Tapping toggles the entry, and checking it unchecks every other one; e.g. with
                // item 2 checked, tapping 5 leaves only 5 checked, and tapping 5 again leaves
                // none.
                employeeListEntity.setChecked(!employeeListEntity.isChecked());

                if (employeeListEntity.isChecked()){
                    resetOtherUnChecked(position);
                }
                mAdapter.notifyDataSetChanged();
                EmployeeListEntity checkedBean = getCheckedBean();
                // With nothing checked the button turns grey and stops taking clicks; with an
                // entry checked it turns green.
                tvsure.setBackgroundColor(getResources().getColor(checkedBean==null?R.color.bg_Gray:R.color.green_main));
                tvsure.setClickable(checkedBean==null?false:true);
            }
        });

        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeListEntity checkedBean = getCheckedBean();
                // Guards the case where nothing is checked, e.g. a tap before any item is picked.
                if (checkedBean==null){
                    return;
                }
                if (!TextUtils.isEmpty(type)){
                    // In selection mode the chosen entity goes to EventBus subscribers instead of
                    // through the handover request.
                    EventBus.getDefault().post(checkedBean);
                    finish();
                }else {
                    showDialog();
                }
            }
        });
        }

    private void showDialog() {
        RoundDialog dialog = getDailog();
        if(dialog != null){
            dialog.show();
        }
    }


    private RoundDialog getDailog() {

        // The dialog is built on the first call and reused afterwards; both button listeners use
        // the mDialog field, which is set below before the dialog can be shown.
        if(mDialog == null){
            View contentView = View.inflate(this, R.layout.dialog_transfer2, null);

            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDialog != null)
                        mDialog.dismiss();
                }
            });

            contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDialog != null)
                        mDialog.dismiss();

                    // The dialog is dismissed first, then the request is sent with whatever entry
                    // is checked at that moment.
                    transfer();
                }
            });

            mDialog = new RoundDialog(this, contentView,245,130);
            // Touching outside does not close it, so only the two buttons end the dialog.
            mDialog.setCanceledOnTouchOutside(false);

        }
        return mDialog;

    }

    private void transfer() {
        Map<String,Object> params=new HashMap<>();
        // The source is the current broker uid stored in preferences, the target is the checked
        // employee's broker uid, and the company comes from the logged-in user.
        String broker_uid = PreferencesUtils.getString(getApplicationContext(), "broker_uid");
        String userSubId = MyApplication.getInstance().getCurrentUser().getData().getDecorator_company_id();
        params.clear();
        int target_broker_uid = (getCheckedBean()).getBroker_uid();
        params.put("source_uid", broker_uid);
        params.put("target_uid", target_broker_uid);
        params.put("company_id", userSubId);
        mSubscription.add(NetWork.json("v4/4178/android",params).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // A successful reply opens the result screen and closes this one.
                startActivity(new Intent(PermissionsActivity.this,TransferResultActivity.class));
                finish();
            }
        }));

    }

    private void resetOtherUnChecked(int pos){
        for (int i = 0; i < mDatas.size(); i++) {
            EmployeeListEntity employeeListEntity = mDatas.get(i);
            if (i!=pos){
                employeeListEntity.setChecked(false);
            }
        }
    }
    /**
     * Returns the first checked entry, or null when none is checked; the single-selection rule
     * means at most one can match.
     */
    private EmployeeListEntity getCheckedBean(){
        for (EmployeeListEntity employeeListEntity : mDatas) {
            if (employeeListEntity.isChecked()){
                return employeeListEntity;
            }
        }
        return null;
    }

    MySelfCallback callback = new MySelfCallbackImpl() {
        @Override
        public void refreshRefundList(List<EmployeeListEntity> data) {
            super.refreshRefundList(data);
            if (mDatas!=null){
                // A first-page result replaces the list contents.
                mDatas.clear();
            }
            // Load-more stays on only when a page returns more than 10 items: 15 items enables it,
            // while exactly 10 disables it.
            if (data.size()>10) {
                mXListView.setPullLoadEnable(true);
            } else {
                mXListView.setPullLoadEnable(false);
            }
            mDatas.addAll(data);
            setsbSlide();
        }


        @Override
        public void addMoreRefundList(List<EmployeeListEntity> data) {
            super.addMoreRefundList(data);
            // An empty page shows a notice, turns load-more off and leaves page unchanged, so the
            // same page number is asked for next time.
            if (CommonUtil.isEmpty(data)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
                mXListView.stopLoadMore();
            } else {
                page++;
                mXListView.stopLoadMore();
                if (data.size()>10) {
                    mXListView.setPullLoadEnable(true);
                } else {
                    mXListView.setPullLoadEnable(false);
                }
                // New items are appended, then the whole list is re-sorted, so they are merged in
                // by letter rather than placed at the end.
                mDatas.addAll(data);
                setsbSlide();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }

        @Override
        public void addEmployeeSuc() {
            // Reloads the first page without the loading view.
            refresh(false);
        }
    };

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are placed over the list.
        return findViewById(R.id.xlistview);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy cancels a pending handover request, so its onNext
        // cannot start the result screen after this screen is gone.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void refresh(boolean showLoadingView) {
        // Turning load-more back on undoes an earlier disable; refreshRefundList then sets its
        // final state from the size of the first page.
        page=1;
        mXListView.setPullLoadEnable(true);
        mPresenter.loadEmployeeList(showLoadingView,page,null);
    }

    @Override
    public void showEmpty() {
        // The retry action on the empty view reloads the first page.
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

    /**
     * Recomputes the first letter for every entry, not just new ones, then sorts the whole list;
     * Collections.sort is stable, so entries with the same letter keep the order they arrived in.
     */
    public void setsbSlide() {
        for (int i = 0; i < mDatas.size(); i++) {
            String firstLetter = PinyinUtils.getFirstLetter(PinyinUtils.getPingYin(mDatas.get(i).getBroker().getStage_name()));
            mDatas.get(i).setFirstLetter(firstLetter);
        }
        Collections.sort(mDatas, new Comparator<EmployeeListEntity>() {
            @Override
            public int compare(EmployeeListEntity citySortModel, EmployeeListEntity t1) {
                return citySortModel.getFirstLetter().compareTo(t1.getFirstLetter());
            }
        });
        mAdapter.notifyDataSetChanged();
    }

}
