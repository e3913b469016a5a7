/*
 * Shows pages of batch groups for an id and invitation type read from the arguments, loaded
 * through a presenter. The callback field handles the presenter's results. A first page sets the
 * parent fragment's image, the count and the tip, fills the adapter, and may open a status popup
 * for an entry the server marks to show. Later pages are merged so that a batch split across pages
 * stays one group. Whether the list is empty is kept in isEmpty and posted on the simple bus under
 * is_show_button while the fragment is visible, and bus events and the adapter's reload request
 * all lead to refresh, which restarts at page 1.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleActivity;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.myself.mytask.adapter.BatchAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentCallEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.BatchEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.WaitAppointmentEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.AppointmentCallback;
import com.dorsarex.sevendoor.myself.mytask.callback.impl.AppointmentCallbackImpl;
import com.dorsarex.sevendoor.myself.mytask.pop.ModifyAppointmentStatusPop;
import com.dorsarex.sevendoor.myself.mytask.presenter.AppointmentBrokerPresenter;
import com.dorsarex.sevendoor.myself.mytask.presenter.impl.AppointmentBrokerPresenterImpl;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Must sit inside an AppointmentBrokerFragment, because refreshBatchList casts getParentFragment()
 * to that class.
 */
public class BatchFragment extends RefreshFragment {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TYPE = "invitation_type";
    /**
     * Last page shown; reset by refresh and advanced only in addMoreBatchList when a non-empty
     * page arrives.
     */
    private int page = 1;
    private XListView mXListView;
    private TextView mCountTv, mTipTv;
    private String mId;
    private String mName;
    private String mType;
    /**
     * True until a non-empty first page arrives; it starts true, so a state posted before any load
     * treats the list as empty.
     */
    private boolean isEmpty = true;
    private BatchAdapter mAdapter;
    /**
     * Popup opened for the entry in is_show; kept in a field so its own OK handler can dismiss it.
     */
    private ModifyAppointmentStatusPop pop;
    AppointmentCallback callback = new AppointmentCallbackImpl() {
        @Override
        public void callWaitAppointment(final AppointmentCallEntity entity) {
            super.callWaitAppointment(entity);
            // Once a call result comes back, the list is force-reloaded from page 1.
            refresh(true);
        }

        @Override
        public void refreshBatchList(final WaitAppointmentEntity responseEntity) {
            ((AppointmentBrokerFragment)(getParentFragment())).setImg(responseEntity.getList_total().getList_pic());
            // An empty first page switches to the empty view and leaves the count, tip and adapter
            // data as they were.
            if (CommonUtil.isEmpty(responseEntity.getList())) {
                isEmpty = true;
                showEmpty();
            } else {
                isEmpty = false;
                mCountTv.setText("共" + responseEntity.getList_total().getList_total_count() + "条数据");
                mTipTv.setText(responseEntity.getList_total().getList_total_tip());
                mAdapter.updateData(responseEntity.getList());
                // Any non-empty first page turns load-more on; an empty later page turns it off
                // again.
                mXListView.setPullLoadEnable(true);
                mXListView.smoothScrollToPosition(0);

                // is_show names an entry to prompt about. A popup with its name and mobile opens,
                // and OK sends the change and closes the popup at once, without waiting for a
                // result.
                if (responseEntity.getIs_show() != null) {
                    pop = new ModifyAppointmentStatusPop(getContext(),
                            false, responseEntity.getIs_show().getName(),
                            responseEntity.getIs_show().getMobile(), "", "", "") {
                        @Override
                        public void okClick(String input, String code, String remark) {
                            mPresenter.modifyBrokerAppointment(responseEntity.getIs_show().getId(), input, code, remark);
                            pop.dismiss();
                        }
                    };
                    pop.show();
                }
            }
            // Only the visible tab posts its empty state, so a hidden tab cannot change the
            // button; onUserVisible posts again when this tab is shown.
            if (getUserVisibleHint()) {
                EventBus.getDefault().post(isEmpty, "is_show_button");
            }
        }

        @Override
        public void addMoreBatchList(WaitAppointmentEntity responseEntity) {
            if (CommonUtil.isEmpty(responseEntity.getList())) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                page++;
                // Pages can split one batch. If the new page's first group has the same batch_id
                // as the last group shown, its rows join that group and its last_total replaces
                // the old one; the other groups are added as new. For example, with [A,B] shown
                // and [B,C] arriving, B's rows join the shown B and C is added.
                if (mAdapter.getDatas().get(mAdapter.getCount() - 1).getBatch_id().equals(responseEntity.getList().get(0).getBatch_id())) {
                    mAdapter.getDatas().get(mAdapter.getCount() - 1).setLast_total(responseEntity.getList().get(0).getLast_total());
                    mAdapter.getDatas().get(mAdapter.getCount() - 1).getData().addAll(responseEntity.getList().get(0).getData());

                    if (responseEntity.getList().size() > 1) {
                        // Removing the merged group from the response keeps it from being added
                        // twice.
                        responseEntity.getList().remove(0);
                        mAdapter.getDatas().addAll(responseEntity.getList());
                    }

                } else {
                    mAdapter.getDatas().addAll(responseEntity.getList());
                }


                // One notify covers both the merge and the appended groups.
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

    private AppointmentBrokerPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // This file imports the org.simple bus by name; greenrobot is written out in full. Both
        // are unregistered in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_batch, null);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder);
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are required; the invitation type read here goes to the adapter and to every
        // waitAppointment request.
        mId = getArguments().getString(EXTRA_ID);
        mName = getArguments().getString(EXTRA_NAME);
        mType = getArguments().getString(EXTRA_TYPE);
        mPresenter = new AppointmentBrokerPresenterImpl(this, callback);
        mCountTv = (TextView) findViewById(R.id.count_tv);
        mTipTv = (TextView) findViewById(R.id.tip_tv);


        mXListView = (XListView) findViewById(R.id.xlistview);
        mXListView.setPullRefreshEnable(true);

        // The adapter starts with no data; refreshBatchList fills it.
        mAdapter = new BatchAdapter(this, null, mType);
        mXListView.setAdapter(mAdapter);
        // The adapter's reload request reloads from page 1.
        mAdapter.setAddFreshs(new BatchAdapter.setRefreshs() {
            @Override
            public void refreshs() {
                refresh(true);
            }
        });

        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // page moves forward once the next page has loaded; refresh sets it back to 1.
                mPresenter.waitAppointment(true, page + 1, mId, mType);
            }
        });

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
    }

    /**
     * Re-posts the stored empty state each time the tab becomes visible again, so the shared
     * button follows whichever tab is shown.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        EventBus.getDefault().post(isEmpty, "is_show_button");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Project switch: the new house id becomes mId and the list reloads from page 1 with isForce
     * false.
     */
    @Subscriber(tag = "modify_project")
    private void houseChange(HouseBean bean) {
        mId = bean.getHouses_id() + "";
        mName = bean.getHouses_name();
        refresh(false);
    }

    /**
     * This reload ignores the posted type, so every wait_appointment_modify event reloads this
     * list.
     */
    @Subscriber(tag = "wait_appointment_modify")
    private void modify(String type) {
        refresh(true);
    }

    /**
     * A failed call also force-reloads the list, whatever string is posted.
     */
    @Subscriber(tag = "call_failed")
    private void callFailed(String type) {
        refresh(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty(R.layout.appointment_broker_empty, "当前无待邀约经纪人", null);
        TextView mGetBrokerTv = (TextView) findViewById(R.id.get_broker_tv);
        // The get-broker button is hidden for the decoration type, and its click handler also
        // returns early there.
        if (mType.equals("decoration")) {
            mGetBrokerTv.setVisibility(View.GONE);
        } else {
            mGetBrokerTv.setVisibility(View.VISIBLE);
        }
        mGetBrokerTv.setOnClickListener(clickListener);
    }

    @Override
    protected void refresh(boolean isForce) {
        // page restarts at 1 so the next load-more asks for page 2.
        page = 1;
        mPresenter.waitAppointment(isForce, 1, mId, mType);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.get_broker_tv) {
                if (mType.equals("decoration")) {
                    return;
                }
                // Builds GetPeopleParams from the current project and the logged-in user's phone
                // and broker name, then opens GetPeopleActivity with it under key mDetail.
                Bundle bundle = new Bundle();
                GetPeopleParams param = new GetPeopleParams();
                param.setHouse_id(mId);
                param.setTitle(mName);
                param.setContact_mobile(MyApplication.getInstance().getCurrentUser().getData().getPhone());
                param.setContact_name(MyApplication.getInstance().getCurrentUser().getData().getBroker_name());
                bundle.putParcelable("mDetail", param);
                ReadyGo.readyGo(getContext(), GetPeopleActivity.class, bundle);
            }
        }
    };

    /**
     * Reports whether the last first page was empty; it is true before any page has loaded.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Both buses are unregistered when the view is destroyed; onDestroy makes the same two calls.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Events without a company id are ignored; otherwise that company becomes mId and the list
     * reloads from page 1 with isForce false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(BrokerCompanyBean modifyFollow){

        if(TextUtils.isEmpty(modifyFollow.getDecorator_company_id())){
            return;
        }
        mId = modifyFollow.getDecorator_company_id();
        mName = modifyFollow.getDecorator_company_name();
        refresh(false);
    }
}
