/*
 * Shows customer statistics for one building: a count per customer status, a total group count, an
 * optional date range and, for the super-administrator role, a consultant filter. onCreate
 * restores the last building id and role from preferences. If no building is stored, doBusiness
 * fetches page 1 of the building list, keeps the first building and posts ClientStatisticalParams;
 * otherwise it posts those params straight away. The fragment subscribes to its own event, so
 * every post ends in getData, which requests the statistics and refills the status and consultant
 * lists in place. Refreshes also come from a consultant pick, both dates being set, a
 * ChangeStatusNotify event and a sticky HouseBean event.
 */
package com.dorsarex.sevendoor.myself.mytask.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.ChangeStatusNotify;
import com.dorsarex.sevendoor.commonality.timepicker.TimeChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.myself.mytask.activity.BuildingListActivity;
import com.dorsarex.sevendoor.myself.mytask.activity.ClientStatisticalDetailActivity;
import com.dorsarex.sevendoor.myself.mytask.adapter.StatisticalAdapter;
import com.dorsarex.sevendoor.myself.mytask.bean.BuildingEntity;
import com.dorsarex.sevendoor.myself.mytask.bean.ClientStatisticalEntity;
import com.dorsarex.sevendoor.myself.mytask.params.ClientStatisticalParams;
import com.dorsarex.sevendoor.myself.mytask.pop.PopList;
import com.dorsarex.sevendoor.myself.workteam.HouseBean;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户统计fragment
 */
public class ClientStatisticalFragment extends BaseFragment implements
        PopList.OnCheckPosition
        , StatisticalAdapter.OnListener
        , TimeChoose.OnSureListener {


    /**
     * The bound views below are assigned when onCreateView binds and set to null by unbind in
     * onDestroyView, so late network callbacks must check them before use.
     */
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @BindView(R.id.rl_consultant)
    RelativeLayout mRlConsultant;
    @BindView(R.id.tv_consultant)
    TextView mTvConsultant;
    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.activity_client_statistical_activitu)
    LinearLayout mActivityClientStatisticalActivitu;
    @BindView(R.id.relave_supper)
    RelativeLayout mRelaveSupper;
    /**
     * One picker is shared by both date rows; widgetClick points it at whichever text view was
     * tapped.
     */
    private TimeChoose mTimeChoose;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled, never
     * reassigned.
     */
    private List<ClientStatisticalEntity.StatusListBean> mStatus_list = new ArrayList<>();
    private StatisticalAdapter mAdapter;
    /**
     * This backs the PopList; entry 0 is always a synthetic all-consultants row with an empty uid.
     */
    private List<ClientStatisticalEntity.CounselorListBean> mCounselor_list = new ArrayList<>();
    private PopList mPopList;
    /**
     * Selected consultant uid; an empty string means no consultant filter.
     */
    private String mCounselor_id = "";
    /**
     * These hold the range the server echoed in its last response; onDetail forwards them instead
     * of the text fields.
     */
    private String mStart_time;
    private String mEnd_time;
    /**
     * The building id and role are static, so they outlive a single fragment instance; the role
     * decides whether the consultant filter applies.
     */
    private static String mHouse_id = "";
    private static String mHouse_status;
    Unbinder unbinder;
    private Intent mIntent;
    private BuildingEntity mBuildingEntity;
    private String buildingStr;


    @Override
    protected void setListener() {
        mRlStartTime.setOnClickListener(this);
        mRlEndTime.setOnClickListener(this);
        mTvConsultant.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_client_statistical_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are empty when nothing was saved, which makes doBusiness fetch the building
        // list first.
        mHouse_id = PreferencesUtils.getString(getActivity(), "task_house_id");
        mHouse_status = PreferencesUtils.getString(getActivity(), "task_house_status");
    }

    @Override
    public void initView() {
        // Registration must be in place before doBusiness posts ClientStatisticalParams, or the
        // post reaches no getData call.
        EventBus.getDefault().register(this);
        mPopList = new PopList(getActivity(), mCounselor_list);
        mPopList.setOnCheckPosition(this);
        // PopList keeps its last selection in static fields, so a new fragment instance starts
        // with the previous consultant; the layout's default text stays when no name is stored.
        mCounselor_id = PopList.mBroker_uid;
        String popListString = PopList.mBroker_name;
        if (popListString != null && !popListString.equals(""))
            mTvConsultant.setText(popListString);
    }

    @Override
    public void doBusiness(Context mContext) {
        mAdapter = new StatisticalAdapter(getActivity(), mStatus_list);
        mAdapter.setOnListener(this);
        mListview.setAdapter(mAdapter);
        // With no building id the statistics wait for getBuildingData to choose one; otherwise the
        // posted event is handled by onEventStatistical, which calls getData.
        if (mHouse_id == null || mHouse_id.equals("")) {
            getBuildingData();
        } else {
            EventBus.getDefault().post(new ClientStatisticalParams(mCounselor_id, mHouse_id));
        }
    }


    /**
     * Builds the request from the current filters; the placeholder texts mean no date was chosen,
     * so that bound is left out and the server's own range is used.
     */
    private void getData(String house_id, String counselor_id) {
        mParams.clear();
        if (!mTvStartTime.getText().toString().equals("起始时间")) {
            mParams.put("start_time", mTvStartTime.getText().toString());
        }
        if (!mTvEndTime.getText().toString().equals("截止时间")) {
            mParams.put("end_time", mTvEndTime.getText().toString());
        }
        mParams.put("house_id", house_id);
        // Only the super-administrator role can filter by consultant; every other role always
        // sends its own broker_uid and ignores the argument.
        if ("超级管理员".equals(mHouse_status)) {
            mParams.put("counselor_id", counselor_id);//超级管理员传所选顾问id
        } else {
            mParams.put("counselor_id", PreferencesUtils.getString(getActivity(), "broker_uid"));//其他传自己的broker_uid
        }
        NetWork.bean("v3/4045/android", mParams, ClientStatisticalEntity.class)
                .subscribe(new CusSubsciber<ClientStatisticalEntity>() {
                    @Override
                    public void onNext(ClientStatisticalEntity mClientStatisticalEntity) {
                        super.onNext(mClientStatisticalEntity);
                        // The response can arrive after onDestroyView; unbind has then nulled
                        // mTvGroupCount, so nothing is touched.
                        if (getActivity() == null || mTvGroupCount == null) {
                            return;
                        }
//顾问列表
                        if ("超级管理员".equals(mHouse_status)) {
                            // Rebuilt in place because the PopList was built with this list; for
                            // example, three consultants from the server give four rows, row 0
                            // being the all-consultants entry.
                            mCounselor_list.clear();
                            mRlConsultant.setVisibility(View.VISIBLE);
                            mTvTag.setVisibility(View.VISIBLE);
                            mRelaveSupper.setVisibility(View.VISIBLE);
                            ClientStatisticalEntity.CounselorListBean mCounselorListBean =
                                    new ClientStatisticalEntity.CounselorListBean();
                            mCounselorListBean.setBroker_name("全部顾问");
                            mCounselorListBean.setBroker_uid("");
                            mCounselor_list.add(mCounselorListBean);
                            mCounselor_list.addAll(mClientStatisticalEntity.getCounselor_list());
                        } else {
                            // Other roles cannot choose a consultant, so the filter row and its
                            // label are hidden.
                            mRlConsultant.setVisibility(View.GONE);
                            mTvTag.setVisibility(View.GONE);
                            mRelaveSupper.setVisibility(View.GONE);
                        }
//客户状态列表与客户数量
                        mStart_time = mClientStatisticalEntity.getStart_time();
                        mEnd_time = mClientStatisticalEntity.getEnd_time();
                        mStatus_list.clear();
                        mStatus_list.addAll(mClientStatisticalEntity.getStatus_list());
                        // A total of 12 displays as "12组".
                        mTvGroupCount.setText(mClientStatisticalEntity.getCustomer_total_count() + "组");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_end_time:
                // The picker is created on first use and reused afterwards; its onSure callback
                // triggers judgeTimeChoose.
                if (mTimeChoose == null) {
                    mTimeChoose = new TimeChoose(getActivity(), mTvEndTime,
                            null, true);
                    mTimeChoose.setOnSureListener(this);
                } else {
                    mTimeChoose.setView(mTvEndTime);
                }
                break;
            case R.id.rl_start_time:
                if (mTimeChoose == null) {
                    mTimeChoose = new TimeChoose(getActivity(), mTvStartTime,
                            null, true);
                    mTimeChoose.setOnSureListener(this);
                } else {
                    mTimeChoose.setView(mTvStartTime);
                }
                break;
            case R.id.tv_consultant:
                // Opens the consultant list under the field; a choice returns through onItem.
                mPopList.showSelfDowm(mTvConsultant);
                break;
            case R.id.tv_choose_house:
                mIntent = new Intent(getActivity(), BuildingListActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events that arrive after the views are nulled from running
        // getData against them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mTimeChoose != null) {
            mTimeChoose = null;
        }
    }

    /**
     * 获取楼盘list
     */
    private void getBuildingData() {
        //设置参数
        mParams.clear();
        // Only page 1 is requested, so the default building is the first item of that page.
        mParams.put("page", 1);
        //网络请求数据
        NetWork.json("v3/4024/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (getActivity() == null) {
                            return;
                        }
                        buildingStr = s;
                        //得到楼盘列表
                        mBuildingEntity = new Gson().fromJson(buildingStr, BuildingEntity.class);
                        // With no buildings nothing is stored or requested, and mHouse_id stays
                        // empty, so the next doBusiness tries again.
                        if (mBuildingEntity.getHouses_list().isEmpty()) {
                            return;
                        }
                        //取第一个楼盘
                        mHouse_id = String.valueOf(mBuildingEntity.getHouses_list().get(0).getHouses_id());
                        mHouse_status = mBuildingEntity.getHouses_list().get(0).getBroker_role_name();
                        //保存数据到本地
                        PreferencesUtils.putString(getActivity(), "task_house_id", String.valueOf(mBuildingEntity.getHouses_list().get(0).getHouses_id()));
                        PreferencesUtils.putString(getActivity(), "task_house_status", mBuildingEntity.getHouses_list().get(0).getBroker_role_name());
                        // Goes through the event bus like the stored-building path, ending in
                        // getData.
                        EventBus.getDefault().post(new ClientStatisticalParams(mCounselor_id, mHouse_id));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Every statistics request that is posted as ClientStatisticalParams lands here on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStatistical(ClientStatisticalParams mClientStatisticalParams) {
        getData(mClientStatisticalParams.getHouse_id(),
                mClientStatisticalParams.getCounselor_id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuilding(BuildingEntity.HousesListBean mBuildingEntity) {
    }

    /**
     * Another screen's status change makes the statistics reload with the current building and
     * consultant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(ChangeStatusNotify status) {
        getData(mHouse_id, mCounselor_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position indexes mCounselor_list as the PopList shows it; position 0 sends an empty uid and
     * clears the filter.
     */
    @Override
    public void onItem(int position) {
        mTvConsultant.setText(mCounselor_list.get(position).getBroker_name());
        mCounselor_id = mCounselor_list.get(position).getBroker_uid();
        EventBus.getDefault().post(new ClientStatisticalParams(
                mCounselor_list.get(position).getBroker_uid(), mHouse_id));
    }

    @Override
    public void onDetail(int position) {
        mIntent = new Intent(getActivity(), ClientStatisticalDetailActivity.class);
        mIntent.putExtra("status", mStatus_list.get(position).getStatus_val());
        mIntent.putExtra("house_id", mHouse_id);
        mIntent.putExtra("counselor_id", mCounselor_id);
        mIntent.putExtra("start_time", mStart_time);
        mIntent.putExtra("end_time", mEnd_time);
        mIntent.putExtra("mHouse_status", mHouse_status);
        mIntent.putExtra("title", mStatus_list.get(position).getDescribe());
        startActivity(mIntent);
    }

    @Override
    public void onSure() {
        judgeTimeChoose();
    }

    /**
     * Reloads only once both dates are set; for example, picking only the start date leaves the
     * end placeholder in place and sends no request.
     */
    private void judgeTimeChoose() {
        if (!mTvStartTime.getText().toString().equals("起始时间") &&
                !mTvEndTime.getText().toString().equals("截止时间")) {
            getData(mHouse_id, mCounselor_id);
        }
    }

    /**
     * 选中楼盘后保存并刷新统计
     *
     * @param houseBean 选中的楼盘
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHouseSelected(HouseBean houseBean) {
        if (houseBean == null) {
            return;
        }
        PreferencesUtils.putString(getActivity(), "task_house_id",
                String.valueOf(houseBean.getHouses_id()));
        PreferencesUtils.putString(getActivity(), "task_house_status",
                houseBean.getBroker_role_name());

        this.mHouse_id = String.valueOf(houseBean.getHouses_id());
        this.mHouse_status = houseBean.getBroker_role_name();
        // A consultant sees only their own customers, so their broker_uid is used; any other role
        // resets to all consultants. getData itself still sends the uid only for the
        // super-administrator role.
        if (houseBean.getBroker_role_name().equals("置业顾问")) {//置业顾问
            mCounselor_id = PreferencesUtils.getString(getActivity(), "broker_uid", "");
        } else {
            mCounselor_id = "";
        }
        getData(String.valueOf(houseBean.getHouses_id()), mCounselor_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mInflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mInflate);
        return mInflate;
    }
}
