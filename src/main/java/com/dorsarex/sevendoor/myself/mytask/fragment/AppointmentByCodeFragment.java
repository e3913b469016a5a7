/*
 * Shows a paged list of appointment entries for one id, type and decoration value, all read from
 * the fragment arguments, and loads them through a presenter. The presenter reports back through
 * the callback field. A first page replaces the adapter data and sets the count line, later pages
 * are appended, and onBack ends the list's pull animations. Long-pressing a row opens a popup
 * whose delete or status-change actions call the presenter, and their success callbacks reload
 * from page 1. Events from two event-bus libraries change the id or name or ask for a reload, and
 * refresh and load-more share the page counter.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.BrokerCompanyBean;
import com.dorsarex.sevendoor.home.advert.activity.GetPeopleActivity;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.myself.mytask.adapter.AppointmentByCodeAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentBrokerEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.AppointmentByCodeEntity;
import com.dorsarex.sevendoor.myself.mytask.callback.AppointmentCallback;
import com.dorsarex.sevendoor.myself.mytask.callback.impl.AppointmentCallbackImpl;
import com.dorsarex.sevendoor.myself.mytask.pop.DeleteAppointmentPop;
import com.dorsarex.sevendoor.myself.mytask.pop.ModifyAppointmentStatusPop;
import com.dorsarex.sevendoor.myself.mytask.presenter.AppointmentBrokerPresenter;
import com.dorsarex.sevendoor.myself.mytask.presenter.impl.AppointmentBrokerPresenterImpl;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.publish.fragment.base.RefreshFragment;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.view.XListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

/**
 * Fills in the RefreshFragment hooks initViewsAndEvents, onFirstUserVisible, getLoadingTargetView,
 * showEmpty and refresh; the first load is started from onFirstUserVisible rather than from view
 * creation.
 */
public class AppointmentByCodeFragment extends RefreshFragment {
    /**
     * Argument keys read in initViewsAndEvents; the value under EXTRA_TYPES becomes mDecoration,
     * which goes to the adapter and to every list request.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TYPES = "invitation_type";
    /**
     * Number of the last page shown. refresh resets it to 1, and it is incremented only in
     * addMoreList when a non-empty page arrives, so an empty or failed load-more leaves it
     * unchanged.
     */
    private int page = 1;
    /**
     * Status-change popup last opened from a long-press, kept in a field so the success callback
     * can dismiss it.
     */
    private ModifyAppointmentStatusPop pops;

    private XListView mXListView;
    private TextView mCountTv;
    private String mId;
    private String mName;
    private String mType;
    private String mDecoration;
    private AppointmentByCodeAdapter mAdapter;
    private AppointmentBrokerPresenter mPresenter;

    /**
     * Receives presenter results; its methods touch views that initViewsAndEvents sets up, so
     * results are expected only after that has run.
     */
    AppointmentCallback callback = new AppointmentCallbackImpl() {

        @Override
        public void modifyBrokerAppointmentByCodeSuc(String remark, String code) {
            super.modifyBrokerAppointmentByCodeSuc(remark, code);
            // Forced reload from page 1 so the edited row shows its new status before the popup
            // closes.
            refresh(true);
            pops.dismiss();
        }

        @Override
        public void delSuc(String mesag) {
            super.delSuc(mesag);
            refresh(true);
        }

        @Override
        public void refreshList(AppointmentByCodeEntity responseEntity) {
            // The total comes from list_total, not from the size of this page: with 23 rows
            // overall and pageSize 10, the line reads 共23条数据.
            mCountTv.setText("共" + responseEntity.getList_total().getList_total_count() + "条数据");
            mAdapter.updateData(responseEntity.getList());
            // A fresh first page always starts at the top of the list.
            mXListView.smoothScrollToPosition(0);
            // Load-more is switched on only when the first page came back full. With pageSize 10,
            // 10 rows enable it; 7 rows turn it off.
            if (responseEntity.getList().size() >= responseEntity.getList_total().getPageSize()) {
                mXListView.setPullLoadEnable(true);
            } else {
                mXListView.setPullLoadEnable(false);
            }
        }

        @Override
        public void addMoreList(List<AppointmentBrokerEntity> list) {
            // An empty or null page ends paging: the user is told there is no more, and load-more
            // stays off until a full first page turns it on again.
            if (CommonUtil.isEmpty(list)) {
                To.toast("没有更多了");
                mXListView.setPullLoadEnable(false);
            } else {
                // page advances only here, so it counts pages actually appended: after page 1 and
                // one load it is 2, and the next request asks for 3.
                page++;
                mAdapter.getDatas().addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBack() {
            super.onBack();
            // Stops both pull animations so neither keeps spinning after a request has returned.
            mXListView.stopRefresh();
            mXListView.stopLoadMore();
            mXListView.setRefreshTime("刚刚");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The greenrobot registration is guarded because registering the same subscriber twice
        // throws, and onCreateView can run again when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       // This registration delivers the @Subscriber methods below, which listen by tag.
       org.simple.eventbus.EventBus.getDefault().register(this);
        // With a null parent, the root view's own layout_ attributes are not applied.
        return inflater.inflate(R.layout.fragment_appointment_by_code, null);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.placeholder);
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are required: without a Bundle, getArguments() returns null and these reads
        // throw. A missing key reads as null.
        mId = getArguments().getString(EXTRA_ID);
        mName = getArguments().getString(EXTRA_NAME);
        mType = getArguments().getString(EXTRA_TYPE);
        mDecoration = getArguments().getString(EXTRA_TYPES);
        // The presenter gets this fragment and the callback; every result comes back through
        // callback.
        mPresenter = new AppointmentBrokerPresenterImpl(this, callback);

        mCountTv = (TextView) findViewById(R.id.count_tv);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mXListView.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only by refreshList after a full first page.
        mXListView.setPullLoadEnable(false, false);
        // The adapter starts with no data; refreshList fills it.
        mAdapter = new AppointmentByCodeAdapter(this,null,mDecoration);
        mXListView.setAdapter(mAdapter);


        mXListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refresh(true);
            }

            @Override
            public void onLoadMore() {
                // page moves forward once the next page has loaded; refresh sets it back to 1.
                mPresenter.appointmentByCode(true, page + 1, mId, mType,mDecoration);
            }
        });


        mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int curPosition = position - 1; // 减一，刨除头部

                // The popup offers delete and change for the long-pressed row. Each action looks
                // the row up again by curPosition when clicked, so it reads the adapter's data at
                // click time.
                new DeleteAppointmentPop(getContext(), view) {

                    @Override
                    public void delClick() {
                        mPresenter.delAppointmentBroker(mAdapter.getItem(curPosition).getId(), mAdapter.getItem(curPosition).getName(),
                                mAdapter.getItem(curPosition).getMobile());
                    }

                    @Override
                    public void changeClick() {
                        // Pre-fills the popup with the row's name, mobile, remark and content plus
                        // this list's type.
                        pops = new ModifyAppointmentStatusPop(getContext(), true, mAdapter.getItem(curPosition).getName(),
                                mAdapter.getItem(curPosition).getMobile(), mType,
                                mAdapter.getItem(curPosition).getRemark(),
                                mAdapter.getItem(curPosition).getContent()) {
                            @Override
                            public void okClick(final String input, final String code, final String remark) {

                                // Sends the row id with the popup's input, code and remark; on
                                // success, modifyBrokerAppointmentByCodeSuc reloads and dismisses
                                // this popup through pops.
                                mPresenter.modifyBrokerAppointmentByCode(mAdapter.getItem(curPosition).getId(), input, code, remark);
                            }
                        };
                        pops.show();
                    }
                }.showPopupWindow();
                // Returning true consumes the long press, so no item click is delivered as well.
                return true;
            }
        });

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refresh(false);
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

    @Subscriber(tag = "wait_appointment_modify")
    private void modify(String type) {
        // Only the fragment whose type equals the posted type reloads; the posted type must not be
        // null.
        if (type.equals(mType)) {
            refresh(false);
        }
    }

    @Subscriber(tag = "appointment_by_code_modify")
    private void modifyByCode(String type) {
        // Same type filter as modify, under a different tag.
        if (type.equals(mType)) {
            refresh(false);
        }
    }

    @Override
    public void showEmpty() {
        // Builds the empty page from the base class's empty layout; the broker button inside it is
        // looked up afterwards.
        super.showEmpty(R.layout.appointment_broker_empty, "当前无待邀约经纪人", null);
        TextView mGetBrokerTv = (TextView) findViewById(R.id.get_broker_tv);
        // The get-broker button is hidden for the decoration list, and its click handler also
        // returns early there.
        if(mDecoration.equals("decoration")){
            mGetBrokerTv.setVisibility(View.GONE);
        }else{
            mGetBrokerTv.setVisibility(View.VISIBLE);
        }
        mGetBrokerTv.setOnClickListener(clickListener);
        TextView mes = (TextView) findViewById(R.id.message_info);
        mes.setText("当前列表无经纪人");
    }

    @Override
    protected void refresh(boolean isForce) {
        // page restarts at 1 so the next load-more asks for page 2.
        page = 1;
        mPresenter.appointmentByCode(isForce, 1, mId, mType,mDecoration);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.get_broker_tv) {
                if(mDecoration.equals("decoration")){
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both buses are unregistered so neither delivers events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }
    /**
     * BrokerCompanyBean events without a company id are ignored; otherwise that company becomes
     * mId and the list is force-reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lisTening(BrokerCompanyBean modifyFollow){
        if(TextUtils.isEmpty(modifyFollow.getDecorator_company_id())){
            return;
        }
        mId = modifyFollow.getDecorator_company_id();
        mName = modifyFollow.getDecorator_company_name();
        refresh(true);
    }
}
