/*
 * Shows the details of one start advert, identified by the "id" intent extra, and lets the user
 * open the editor or view the detail image. onCreate attaches and binds the layout. initViews
 * builds the presenter and three list adapters, and refresh asks the presenter for the detail of
 * mId. callback.getStartDetail stores the result in mDetail, loads the thumbnail, sets up the
 * detail row by bootstap_type, styles the button and status, and fills the lists. The detail row's
 * listener and underline are set for each result, not once in initViews.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.databinding.ActivityStartAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.AdvertCityAdapter;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorStartBannerParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxGridView;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;

public class StartAdvertActivity extends RefreshActivity {

    @BindView(R.id.city_rv)
    MaxGridView mCityPeopleRv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_detail_rv)
    MaxRecyclerView mOrderRv;
    @BindView(R.id.history_rv)
    MaxRecyclerView mHistoryRv;

    private String mId;

    private AdvertPresenter mPresenter;

    private AdvertCityAdapter mCityPeopleAdapter;
    private OrderDetailAdapter mOrderAdapter;
    private HistoryAdapter mHistoryAdapter;

    public static final String EXTRA_ID = "id";

    /**
     * Null until getStartDetail first runs. clickListener reads it.
     */
    private EditorStartBannerParams mDetail;

    @BindView(R.id.title_label_tv)
    TextView mTitleLabel;
    @BindView(R.id.start_img)
    ImageView mStartImg;

    @BindView(R.id.obj_type_tv)
    TextView mObjTypeTv;
    @BindView(R.id.obj_type_value_tv)
    TextView mObjTypeValueTv;

    private ActivityStartAdvertBinding mBinding;

    /**
     * Handles okBtn, and handles mObjTypeValueTv only while a type "2" detail has attached this
     * listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ok_btn:
                    Bundle bundle = new Bundle();
                    // Passes the loaded detail to the editor as a Parcelable under "entity".
                    bundle.putParcelable("entity", mDetail);
                    ReadyGo.readyGo(getContext(), EditorStartActivity.class, bundle);
                    break;
                case R.id.obj_type_value_tv:
                    // An empty detail image URL shows a toast instead of opening the viewer.
                    // Otherwise a one-image list opens at index 0.
                    if (!TextUtils.isEmpty(mDetail.getDetail_image_url())) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(mDetail.getDetail_image_url());
                        ReadGoUtil.goToShowBigPicture(StartAdvertActivity.this, imgs, "tag", 0);
                    } else {
                        To.toast("图片未上传");
                    }
                    break;
            }
        }
    };
    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void getStartDetail(EditorStartBannerParams result) {
            super.getStartDetail(result);
            // 初始化数据
            mDetail = result;
            mBinding.setItem(mDetail);
            // The thumbnail is loaded into mStartImg on every result, whatever the bootstap_type.
            GlideUtils.loadImageView(getContext(), mDetail.getThumbnail_image_url(), mStartImg);
            // bootstap_type "2" shows a green, underlined, tappable prompt for the detail image.
            // "3" shows the project name as plain dark text. Any other value hides shareView.
            if ("2".equals(mDetail.getBootstap_type())) {
                mObjTypeTv.setText("图片：");
                mObjTypeValueTv.setText("点击查看");
                // The colour, listener and underline set here are undone in branch "3", because a
                // refresh may switch the type on the same views.
                mObjTypeValueTv.setTextColor(getResources().getColor(R.color.green_00af36));
                mObjTypeValueTv.setOnClickListener(clickListener);
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                mBinding.shareView.setVisibility(View.VISIBLE);
                mBinding.shareTypeTv.setText("详情大图");
                mTitleLabel.setText("");
            } else if ("3".equals(mDetail.getBootstap_type())) {
                mObjTypeTv.setText("项目：");
                mObjTypeValueTv.setText(mDetail.getProject_name());
                mObjTypeValueTv.setTextColor(0xff333333);
                mObjTypeValueTv.setOnClickListener(null);
                // AND-ing with the complement removes only the underline flag and leaves the other
                // paint flags intact.
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                mBinding.shareView.setVisibility(View.VISIBLE);
                mBinding.shareTypeTv.setText("楼盘详情");
                mTitleLabel.setText("楼盘：");
            } else {
                // This branch leaves mObjTypeTv and mObjTypeValueTv as the previous result set
                // them, and only hides shareView.
                mBinding.shareView.setVisibility(View.GONE);
                mBinding.shareTypeTv.setText("无详情");
                mTitleLabel.setText("");
            }

            // Status "2", "14" or "4" colours the status text green. Any other value, null
            // included, gets grey.
            if ("2".equals(result.getStatus()) || "14".equals(result.getStatus())
                    || "4".equals(result.getStatus())) {
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            } else {
                statusTv.setTextColor(0xff999999);
            }
            // okBtn is hidden when advertisement_status is "1" and shown otherwise. It is enabled
            // for "2" and disabled for "3", and other values keep the previous enabled state.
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

            // The adapters start with null data from initViews and are refilled on each result.
            mCityPeopleAdapter.updateData(mDetail.getCity());
            mOrderAdapter.updateList(mDetail.getRemark());
            mHistoryAdapter.updateList(mDetail.getHistoryRecord());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_start_advert, "广告详情");
        // The binding must exist before initViews, which attaches the click listener to okBtn
        // through it.
        mBinding = DataBindingUtil.bind(getAddView());
        initViews();
        initMenu();
        refresh(false);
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

    private void initViews() {
        // A missing extra leaves mId null, and it is sent to the presenter as is.
        mId = getIntent().getStringExtra(EXTRA_ID);

        mPresenter = new AdvertPresenterImpl(this, callback);

        mCityPeopleAdapter = new AdvertCityAdapter(this, null);
        mCityPeopleRv.setAdapter(mCityPeopleAdapter);

        mOrderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the order list gets 10dp spacing.
        mOrderRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        mOrderAdapter = new OrderDetailAdapter(this, null);
        mOrderRv.setAdapter(mOrderAdapter);

        mHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter(this, null);
        mHistoryRv.setAdapter(mHistoryAdapter);

        // Only okBtn gets the listener here. mObjTypeValueTv gets it when a type "2" detail
        // arrives.
        mBinding.okBtn.setOnClickListener(clickListener);
    }

    @Override
    protected void refresh(boolean ptr) {
        mPresenter.startAdvertDetail(mId);
    }
}
