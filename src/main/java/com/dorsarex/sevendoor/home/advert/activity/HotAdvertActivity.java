/*
 * Shows the details of one advert whose id arrives as an intent extra, and lets the user open an
 * editor or a help page from it. onCreate inflates the layout, binds it for data binding, wires up
 * the lists and the menu, and then asks the presenter for the detail. The presenter answers
 * through the callback, which stores the result and pushes it into the binding and the three list
 * adapters. The callback also sets the edit button, the title label and the status colour from the
 * result's fields. The stored detail is handed to the editor when the button is clicked.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.databinding.ActivityHotAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.AdvertCityAdapter;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorHotParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;

public class HotAdvertActivity extends RefreshActivity {

    @BindView(R.id.city_rv)
    MaxGridView mCityPeopleRv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_detail_rv)
    MaxRecyclerView mOrderRv;
    @BindView(R.id.history_rv)
    MaxRecyclerView mHistoryRv;

    private AdvertCityAdapter mCityPeopleAdapter;
    //订单
    private OrderDetailAdapter mOrderAdapter;
    //操作历史
    private HistoryAdapter mHistoryAdapter;
    /**
     * Data-binding object for the added layout; it supplies okBtn and titleTv and receives the
     * detail through setItem.
     */
    private ActivityHotAdvertBinding mBinding;
    /**
     * Latest detail from the presenter; it is null until the first response arrives, and the edit
     * click passes whatever it holds at that moment.
     */
    private EditorHotParams mDetail;
    public static final String EXTRA_ID = "id";
    private String mId;
    private AdvertPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_hot_advert, "广告详情");
        // Must run before initViews, which registers the click listener on mBinding.okBtn.
        mBinding = DataBindingUtil.bind(getAddView());
        initViews();
        initMenu();
        // Runs last because refresh needs mPresenter and mId, both of which are set in initViews.
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.question);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ReadGoUtil.goToWebActivity(getContext(),
                        AppConstant.OFTEN_QUESTION, "常见问题" );
                return true;
            }
        });
    }

    private void initViews() {
        mId = getIntent().getStringExtra(EXTRA_ID);
        mPresenter = new AdvertPresenterImpl(this, callback);
        // The adapters start with null data and are filled only when the callback delivers the
        // detail.
        mCityPeopleAdapter = new AdvertCityAdapter(this, null);
        mCityPeopleRv.setAdapter(mCityPeopleAdapter);

        //订单列表
        mOrderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        mOrderAdapter = new OrderDetailAdapter(this, null);
        mOrderRv.setAdapter(mOrderAdapter);
        //历史记录
        mHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter(this, null);
        mHistoryRv.setAdapter(mHistoryAdapter);

        mBinding.okBtn.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // Packs the current detail as a Parcelable under the key "mDetail", for
                // EditorHotActivity to read under that same key.
                case R.id.ok_btn://去编辑
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("mDetail",mDetail);
                    ReadyGo.readyGo(HotAdvertActivity.this,EditorHotActivity.class,bundle);
                    break;
                case R.id.obj_type_value_tv:
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mDetail.getImage_image_url());
                    ReadGoUtil.goToShowBigPicture(HotAdvertActivity.this, list, "tag", 0);
                    break;
            }
        }
    };

    /**
     * Invoked by the presenter with the loaded detail; it calls super first, so the base
     * implementation's handling runs before this screen is updated.
     */
    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void getHotDetail(EditorHotParams data) {
            super.getHotDetail(data);
            mDetail = data;
            mBinding.setItem(mDetail);
            // The button starts hidden. Status "1" keeps it hidden, "2" shows it enabled and "3"
            // shows it disabled. Any other value shows it without touching its enabled state, so
            // "5" keeps whatever state the previous response left.
            mBinding.okBtn.setVisibility(View.GONE);
            if (mDetail.getAdvertisement_status().equals("1")){
                mBinding.okBtn.setVisibility(View.GONE);
            }else {
                mBinding.okBtn.setVisibility(View.VISIBLE);
                if (mDetail.getAdvertisement_status().equals("2")){
                    mBinding.okBtn.setEnabled(true);
                }else if (mDetail.getAdvertisement_status().equals("3")){
                    mBinding.okBtn.setEnabled(false);
                }
            }

            // Maps the content type to a heading label; an unrecognised or null type leaves
            // titleTv with its previous text, since each comparison calls equals on the literal.
            String type = mDetail.getType();
            if ("houses".equals(type)) {
                mBinding.titleTv.setText("楼盘：");
            } else if ("buyer".equals(type)) {
                mBinding.titleTv.setText("客户：");
            } else if ("second".equals(type)) {
                mBinding.titleTv.setText("二手房：");
            } else if ("rent".equals(type)) {
                mBinding.titleTv.setText("租房：");
            } else if ("activity".equals(type)) {
                mBinding.titleTv.setText("活动：");
            } else if ("recruit".equals(type)) {
                mBinding.titleTv.setText("招聘：");
            } else if ("talent".equals(type)) {
                mBinding.titleTv.setText("人才：");
            } else if ("decorate".equals(type)) {
                mBinding.titleTv.setText("装修：");
            } else if ("microhead".equals(type)) {
                mBinding.titleTv.setText("微头条：");
            } else if ("live".equals(type)) {
                mBinding.titleTv.setText("直播：");
            } else if ("circles".equals(type)) {
                mBinding.titleTv.setText("圈子：");
            } else if ("air".equals(type)) {
                mBinding.titleTv.setText("小广播：");
            }

            // Status "2", "14" or "4" colours the status text green; any other value, including
            // null, uses opaque grey 0xff999999.
            if ("2".equals(data.getStatus()) || "14".equals(data.getStatus()) || "4".equals(data.getStatus())){
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            }else {
                statusTv.setTextColor(0xff999999);
            }
            // Each response passes the city, order and history lists from the same detail to all
            // three adapters.
            mCityPeopleAdapter.updateData(mDetail.getCity());
            mOrderAdapter.updateList(mDetail.getRemark());
            mHistoryAdapter.updateList(mDetail.getHistoryRecord());
        }
    };

    /**
     * Ignores isLoadMore: every call, whether from onCreate or any other caller, re-requests the
     * full detail for mId.
     */
    @Override
    protected void refresh(boolean isLoadMore) {
        mPresenter.hotAdvertDetail(mId);
    }
}
