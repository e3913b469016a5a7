/*
 * Loads one advert's detail by id, shows it, and forwards it to the edit screen. onCreate adds the
 * layout to the base screen and binds it. initViews then reads the id and builds the presenter
 * with this screen's callback, and refresh asks the presenter for the detail. The callback stores
 * the result in mDetail and fills the binding, button, status colour and two lists; the click
 * listener later forwards that same mDetail to GetPeopleActivity.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.databinding.ActivityGetPeopleAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.bean.GetPeopleParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

/**
 * @desc: 获客提升的广告详情
 */

public class GetPeopleAdvertActivity extends RefreshActivity {
    /**
     * Intent extra key for the advert id; initViews reads it once and refresh sends it to the
     * presenter unchanged, even if it is null.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.order_detail_rv)
    MaxRecyclerView mOrderRv;
    @BindView(R.id.history_rv)
    MaxRecyclerView mHistoryRv;
    @BindView(R.id.source_type)
    TextView sourceType;
    @BindView(R.id.status_tv)
    TextView statusTv;
    private ActivityGetPeopleAdvertBinding mBinding;
    private String mId;
    private AdvertPresenterImpl mPresenter;
    private OrderDetailAdapter mOrderAdapter;
    private HistoryAdapter mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_get_people_advert, "广告详情");
        // Binds to the view that addView just inserted, so it must follow addView, and initViews
        // must follow it because it uses mBinding.okBtn.
        mBinding = DataBindingUtil.bind(getAddView());
        initViews();
        initMenu();
        refresh(false);
    }

    private void initViews() {
        mId = getIntent().getStringExtra(EXTRA_ID);
        // The callback field is set at construction, so it is already non-null when onCreate
        // reaches this point.
        mPresenter = new AdvertPresenterImpl(this, callback);

        mOrderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        // Both adapters start with a null list and receive data only when the detail callback
        // fires.
        mOrderAdapter = new OrderDetailAdapter(this, null);
        mOrderRv.setAdapter(mOrderAdapter);

        mHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter(this, null);
        mHistoryRv.setAdapter(mHistoryAdapter);

        mBinding.okBtn.setOnClickListener(clickListener);
    }

    private void initMenu() {
        inflateMenu(R.menu.question);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ReadGoUtil.goToWebActivity(getContext(), AppConstant.OFTEN_QUESTION, "常见问题");
                return true;
            }
        });
    }

    @Override
    protected void refresh(boolean dialog) {
        // The dialog flag is ignored; every call re-requests the detail with the same id.
        mPresenter.getPeopleAdvertDetail(mId);
    }

    /**
     * Latest detail from the callback, read by the click listener; it is null until the first
     * response arrives.
     */
    private GetPeopleParams mDetail;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_btn://继续修改
                    Bundle params = new Bundle();
                    // Stored under the key "mDetail", so the receiving activity must read that
                    // exact key.
                    params.putParcelable("mDetail", mDetail);
                    ReadyGo.readyGo(GetPeopleAdvertActivity.this, GetPeopleActivity.class, params);
                    break;
            }
        }
    };

    AdvertCallback callback = new AdvertCallbackImpl() {

        @Override
        public void getPeopleAdvertDetail(GetPeopleParams getPeopleParams) {
            super.getPeopleAdvertDetail(getPeopleParams);
            mDetail = getPeopleParams;
            mBinding.setItem(getPeopleParams);
            sourceType.setText(getPeopleParams.getSource_format());
            // Hidden first, then chosen by advertisement status: "1" hides, "2" shows enabled, "3"
            // shows disabled, and any other value shows the button with its enabled state left as
            // before. The status is dereferenced, so it must not be null.
            mBinding.okBtn.setVisibility(View.GONE);
            if (mDetail.getAdvertisement_status().equals("1")) {
                mBinding.okBtn.setVisibility(View.GONE);
            } else {
                mBinding.okBtn.setVisibility(View.VISIBLE);
                if (mDetail.getAdvertisement_status().equals("2")) {
                    mBinding.okBtn.setEnabled(true);
                } else if (mDetail.getAdvertisement_status().equals("3")) {
                    mBinding.okBtn.setEnabled(false);
                }
            }

            // A null or empty status leaves the colour from the previous load or the layout; "2",
            // "14" and "4" turn green and anything else turns opaque grey.
            if (!TextUtils.isEmpty(getPeopleParams.getStatus())) {
                switch (getPeopleParams.getStatus()) {
                    case "2":
                    case "14":
                    case "4":
                        statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
                        break;
                    default:
                        statusTv.setTextColor(0xff999999);
                        break;
                }
            }

            // Both lists are fed from this same response on every load.
            mOrderAdapter.updateList(getPeopleParams.getRemark());
            mHistoryAdapter.updateList(mDetail.getHistoryRecord());
        }
    };
}
