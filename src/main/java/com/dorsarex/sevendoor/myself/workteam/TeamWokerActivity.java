/*
 * Shows the logged-in broker's team screen: own avatar and name, the chosen project, and that
 * project's counselors with a count. initView registers on EventBus, requests the broker's profile
 * by the uid stored in preferences, sets up the counselor list and requests the project list. The
 * first project is selected by default and triggers the counselor request. checkedID holds the
 * current project's house id and is passed to the project picker, permission transfer, add and
 * edit screens, and a ProjectBean posted by SelectProjectActivity arrives in onSelectProject to
 * reload counselors.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.BrokerDetial;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class TeamWokerActivity extends BaseActivity {

    @BindView(R.id.siv_header)
    SquareImageView sivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_permission_transfer)
    TextView tvPermissionTransfer;
    @BindView(R.id.tv_add_broker)
    TextView tvAddBroker;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private CounselorAdapter mAdapter;

    /**
     * Project list as last returned by the server; serialized to JSON for the project picker.
     */
    private List<ProjectBean> mProjects = new ArrayList<>();
    /**
     * Shared with mAdapter and refilled in place; also serialized for the permission transfer
     * screen.
     */
    private List<CounselorsBean> mCounselors = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Stays -1 until counselors are requested for a project; if the project list comes back empty,
     * -1 is what the other screens receive.
     */
    private int checkedID = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_team_work;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_project:
                Intent intent = new Intent(this, SelectProjectActivity.class);
                // The picker gets the full list plus the current id so it can pre-tick the current
                // project.
                intent.putExtra("project_list", FastJsonUtils.objectToJson(mProjects));
                intent.putExtra("checked_id", checkedID);
                startActivity(intent);
                break;
            case R.id.tv_permission_transfer:
                Intent intent2 = new Intent(this, PermissionTransferActivity.class);
                intent2.putExtra("checked_id", checkedID);
                intent2.putExtra("couselors_list", FastJsonUtils.objectToJson(mCounselors));
                startActivity(intent2);
                break;
            case R.id.tv_add_broker:
                Intent intent3=new Intent(this,AddCouselorActivity.class);
                intent3.putExtra("checked_id", checkedID);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initView() {
        // Registered before any request so a ProjectBean posted later reaches onSelectProject;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The uid saved under "broker_uid" decides whose profile is loaded.
        String uid = PreferencesUtils.getString(getApplicationContext(), "broker_uid");

        requestSelfInfo(uid);//请求个人信息


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new CounselorAdapter(mCounselors, this);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnEditClickListener(new CounselorAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                // Passes the tapped counselor's id, name, avatar and customer count along with the
                // current house id.
                CounselorsBean bean=mCounselors.get(position);

                Intent intent=new Intent(TeamWokerActivity.this,EditCouselorActivity.class);
                intent.putExtra("checked_id", checkedID);
                intent.putExtra("couselor_id", bean.getBroker_uid());
                intent.putExtra("couselor_name", bean.getBroker_name());
                intent.putExtra("couselor_favion", bean.getFavicon());
                intent.putExtra("customer_count", bean.getCustomer());
                startActivity(intent);
            }
        });
        // Requested after the adapter is set, because the project response leads to the counselor
        // response, which refreshes mAdapter.
        reqeustProject();//请求项目

    }

    private void requestSelfInfo(String uid) {

        // mParams is shared by the requests in this activity and is cleared before each one is
        // built.
        mParams.clear();
        mParams.put("id", uid);
        Subscription subscribe = NetWork.json("v3/3393/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                BrokerDetial brokerDetial = FastJsonUtils.json2Bean(s, BrokerDetial.class);
               resetInfo(brokerDetial);
            }
        });
        mSubscriptions.add(subscribe);
    }

    private void resetInfo(BrokerDetial detial) {
        // A null parse leaves the avatar and name unchanged.
        if (detial!=null) {
            String favicon = detial.getFavicon();
            GlideUtils.newInstance().loadYuanIamge(this,favicon,sivHeader);
            tvName.setText(detial.getName());
        }

    }

    private void reqeustProject() {
        Subscription subscribe = NetWork.json("v3/4035/android")
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        List<ProjectBean> house_list = FastJsonUtils.json2BeanList(s, ProjectBean.class);
                        mProjects.clear();
                        mProjects.addAll(house_list);
                        // An empty list selects nothing: the project label, the counselor list and
                        // checkedID stay as they were.
                        if (!mProjects.isEmpty()) {
                            ProjectBean projectBean = mProjects.get(0);//默认选择第一个项目
                            int houses_id = projectBean.getHouses_id();
                            tvProject.setText(projectBean.getHouses_name());
                            reqeustConsultant(houses_id);
                        }
                    }
                });
        addTomSubscriptions(subscribe);

    }

    private void reqeustConsultant(int checked_id) {
        // Recorded before the request, so checkedID follows the latest chosen project even when
        // this request fails.
        checkedID=checked_id;
        mParams.clear();
        mParams.put("house_id", checked_id);
        addTomSubscriptions(NetWork.json("v3/4036/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        ProjectConsultant projectConsultant = FastJsonUtils.json2Bean(s, ProjectConsultant.class);
                        if (projectConsultant != null) {
                            List<CounselorsBean> list = projectConsultant.getCounselors();
                            // The count label shows the server's total rather than the list size,
                            // e.g. a total of 12 gives "(12)".
                            int total = projectConsultant.getTotal();
                            tvCount.setText("(" + total + ")");
                            mCounselors.clear();
                            mCounselors.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        tvCount.setText("(0)");
                        mCounselors.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }));

    }

    @Override
    public void setListener() {
        tvProject.setOnClickListener(this);
        tvPermissionTransfer.setOnClickListener(this);
        tvAddBroker.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread, so the label and list can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(ProjectBean bean) {
        if (bean != null) {
            int houses_id = bean.getHouses_id();
            tvProject.setText(bean.getHouses_name());
            reqeustConsultant(houses_id);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
