/*
 * Shows the team management screen: a broker's avatar and name, and the counselors of the chosen
 * house, with buttons to transfer permission, search and add a counselor. initView registers with
 * EventBus, requests the broker profile and builds the list adapter. The counselor list loads only
 * when a HouseBean event supplies a house id, and it reloads after delete and add events.
 * checkedID keeps the last requested house id and is passed to every screen this fragment opens.
 * mParams and mSubscriptions from BaseFragment are shared by both requests.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.imageselector.view.SquareImageView;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.BrokerNewEntity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.messagefriend.AddCouseBean;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FastJsonUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/*
 * 工作台  团队管理
 * */

public class TeamWorkFragment extends BaseFragment {



    @BindView(R.id.tv_permission_transfer)
    TextView tvPermissionTransfer;


    @BindView(R.id.siv_header)
    SquareImageView sivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_add_broker)
    TextView tvAddBroker;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.all_sreach)
    AutoRelativeLayout allSreach;


    /**
     * Created once in initView and attached to rvList only after the first successful counselor
     * response.
     */
    private CounselorAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the edit callback and the permission transfer extra; it
     * is cleared and refilled in place so the adapter keeps the same reference.
     */
    private List<CounselorsBean> mCounselors=new ArrayList<>();


    /**
     * Stays -1 until the first house id arrives; set before the request is sent, so it holds the
     * last requested id even when that request fails.
     */
    private int checkedID=-1;

    @Override
    public int bindLayout() {
        return R.layout.activity_team_work;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Each branch logs a count event, then opens a screen and passes it the current checkedID.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.tv_permission_transfer:  //权限转让
                Utils.count(getActivity(),"home_mytaskworkbenchteammanagementtransferofauthority");
                Intent transfer = new Intent(getContext(), PermissionTransferActivity.class);
                transfer.putExtra("checked_id", checkedID);
                // The list goes as JSON text and holds whatever was last loaded: it is empty
                // before the first load or after a failed one.
                transfer.putExtra("couselors_list", FastJsonUtils.objectToJson(mCounselors));
                startActivity(transfer);
                break;
            case R.id.all_sreach:  //搜索
                Utils.count(getActivity(),"home_mytaskworkbenchteammanagementsearch");
                Intent serach = new Intent(getContext(), CouselorSreachActivity.class);
                serach.putExtra("checked_id", checkedID);
                startActivity(serach);
                break;
            case R.id.tv_add_broker:  //添加专属顾问
                Utils.count(getActivity(),"home_mytaskworkbenchteammanagementaddapropertyconsultant");
                Intent add = new Intent(getContext(), AddCouselorActivity.class);
                add.putExtra("checked_id", checkedID);
                startActivity(add);
                break;

        }
    }

    @Override
    public void initView() {
        // Registering delivers any HouseBean already posted as sticky, which starts the counselor
        // request for that house.
        EventBus.getDefault().register(this);

        String broker = PreferencesUtils.getString(getContext().getApplicationContext(), "broker_uid");
        requestSelfInfo(broker);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);

        // The edit callback below reads mCounselors by position, which matches the adapter rows
        // because both use this same list.
        mAdapter = new CounselorAdapter(mCounselors, getContext());
        mAdapter.setOnEditClickListener(new CounselorAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                CounselorsBean counselor = mCounselors.get(position);
                Intent intent = new Intent(getContext(), EditCouselorActivity.class);
                intent.putExtra("checked_id", checkedID);//houseID
                intent.putExtra("couselor_id", counselor.getBroker_uid());
                intent.putExtra("couselor_name", counselor.getBroker_name());
                intent.putExtra("couselor_favion", counselor.getFavicon());
                intent.putExtra("customer_count", counselor.getCustomer());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a request to endpoint v3/1020 with the shared params cleared, parses the reply into a
     * BrokerNewEntity and shows it through resetInfo.
     */
    private void requestSelfInfo(String mToBrokerUid) {
        mParams.clear();
        Subscription subscription = NetWork.json("v3/1020/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        BrokerNewEntity brokerNewEntity = FastJsonUtils.json2Bean(s, BrokerNewEntity.class);
                        resetInfo(brokerNewEntity);
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void resetInfo(BrokerNewEntity brokerNewEntity) {
        // A reply that parses to nothing leaves the header views as they were.
        if (brokerNewEntity == null) return;
        String imgUrl = brokerNewEntity.getFavicon();
        // The default avatar drawable is used both while loading and when the image fails.
        GlideUtils.newInstance().loadYuanIamgePlace(getContext(),imgUrl,
                R.drawable.touxiang_moren_icon,R.drawable.touxiang_moren_icon,sivHeader);
        tvName.setText(brokerNewEntity.getBroker_name());
    }

    /**
     * Records the house id, then loads that house's counselors from v3/4036 and refreshes the
     * count and the list.
     */
    private void reqeustConsultant(int houseID) {
        checkedID=houseID;
        // mParams is shared with requestSelfInfo, so clearing it keeps the previous call's keys
        // out of this request.
        mParams.clear();
        mParams.put("house_id", houseID);
        Subscription subscription = NetWork.json("v3/4036/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        ProjectConsultant projectConsultant = FastJsonUtils.json2Bean(s, ProjectConsultant.class);
                        if (projectConsultant == null) return;
                        List<CounselorsBean> counselors = projectConsultant.getCounselors();
                        int total = projectConsultant.getTotal();
                        // The count comes from the server's total, not from the list size; a total
                        // of 5 shows "(共5人)".
                        tvCount.setText("(共"+total+"人)");
                        mCounselors.clear();
                        mCounselors.addAll(counselors);
                        // The adapter is set again on every success; only the first call actually
                        // attaches it.
                        rvList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the count reads 0 and the list is emptied, but checkedID
                        // keeps the house id that failed.
                        tvCount.setText("(共0人)");
                        mCounselors.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void setListener() {

        // The fragment itself is the click listener, and widgetClick dispatches on the view id.
        tvPermissionTransfer.setOnClickListener(this);//权限转让
        allSreach.setOnClickListener(this);//搜索
        tvAddBroker.setOnClickListener(this);//创建顾问
    }





    /**
     * Sticky, so a house posted before this fragment registered is still delivered; a null event
     * is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHouseSelected(HouseBean houseBean) {
        if (houseBean != null) {
            int houses_id = houseBean.getHouses_id();
            reqeustConsultant(houses_id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCouselor(DeleteCouselorBean deleteCouselor){
        if (deleteCouselor==null)return;
        // The event's house id also becomes the new checkedID through reqeustConsultant.
        reqeustConsultant(deleteCouselor.getCheckedHouseID());
    }

    /**
     * Reloads for the current checkedID; before any house event that is -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCouslerResult(AddCouseBean addCouseBean){
        //重新请求接口
        reqeustConsultant(checkedID);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initView, so events stop reaching the
        // fragment's views after they are destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
