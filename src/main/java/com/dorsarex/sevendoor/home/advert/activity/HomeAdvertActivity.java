/*
 * Loads one banner advert's detail by id, shows it, and lets the user open its picture or go on to
 * edit it. onCreate adds and binds the layout. initViews then reads the id and builds the
 * presenter with this screen's callback, and refresh asks the presenter for the detail. The
 * callback stores the result in mDetail and drives the views: type-dependent labels, status
 * colour, the edit button and three lists. One click listener serves both the edit button and, for
 * picture banners, the value text, and both read mDetail.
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
import com.dorsarex.sevendoor.databinding.ActivityHomeAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.AdvertCityAdapter;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorBannerParams;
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

public class HomeAdvertActivity extends RefreshActivity {

    /**
     * Intent extra key for the banner id, read once in initViews.
     */
    public static final String EXTRA_ID = "id";

    @BindView(R.id.title_label_tv)
    TextView mTitleLabel;
    @BindView(R.id.status_tv)
    TextView statusTv;

    @BindView(R.id.start_img)
    ImageView mStartImg;
    @BindView(R.id.obj_type_tv)
    TextView mObjTypeTv;
    @BindView(R.id.obj_type_value_tv)
    TextView mObjTypeValueTv;

    /**
     * Gets its adapter directly; no layout manager is set, unlike the two recycler lists.
     */
    @BindView(R.id.city_rv)
    MaxGridView mCityPeopleRv;

    @BindView(R.id.order_detail_rv)
    MaxRecyclerView mOrderRv;

    @BindView(R.id.history_rv)
    MaxRecyclerView mHistoryRv;

    private String mId;
    private ActivityHomeAdvertBinding mBinding;
    private AdvertPresenter mPresenter;
    private AdvertCityAdapter mCityPeopleAdapter;
    private OrderDetailAdapter mOrderAdapter;
    private HistoryAdapter mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_home_advert, "广告详情");
        mBinding = DataBindingUtil.bind(getAddView());

        initViews();
        initMenu();
        refresh(false);
    }

    /**
     * Every menu item opens the same common-questions web page, since the item is not checked.
     */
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
        mId = getIntent().getStringExtra(EXTRA_ID);
        mPresenter = new AdvertPresenterImpl(this, callback);

        mCityPeopleAdapter = new AdvertCityAdapter(this, null);
        mCityPeopleRv.setAdapter(mCityPeopleAdapter);

        mOrderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        mOrderAdapter = new OrderDetailAdapter(this, null);
        mOrderRv.setAdapter(mOrderAdapter);

        mHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter(this, null);
        mHistoryRv.setAdapter(mHistoryAdapter);

        mBinding.okBtn.setOnClickListener(clickListener);
    }

    @Override
    protected void refresh(boolean dialog) {
        // The dialog flag is ignored; each call re-requests the detail for mId.
        mPresenter.bannerAdvertDetail(mId);
    }

    /**
     * Set by the callback and read by both click cases; null until the first response.
     */
    private EditorBannerParams mDetail;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Reachable only after a load with banner type "0", the one branch that attaches
                // this listener to the text.
                case R.id.obj_type_value_tv:
                    // The single detail image is wrapped in a one-item list and opened at index 0;
                    // a null or empty URL shows a toast instead.
                    if (!TextUtils.isEmpty(mDetail.getDetail_image_url())) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(mDetail.getDetail_image_url());
                        ReadGoUtil.goToShowBigPicture(HomeAdvertActivity.this, list, "tag", 0);
                    } else {
                        To.toast("图片未上传");
                    }
                    break;
                case R.id.ok_btn://继续修改
                    Bundle params = new Bundle();
                    // The edit screen gets the whole detail under the key "entity".
                    params.putParcelable("entity", mDetail);
                    ReadyGo.readyGo(getContext(), EditorBannerActivity.class, params);
                    break;
            }
        }
    };

    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void getBannerDetail(EditorBannerParams items) {
            super.getBannerDetail(items);

            mDetail = items;
            mBinding.setItem(mDetail);
            GlideUtils.loadImageView(getContext(), mDetail.getThumbnail_image_url(), mStartImg);

            // Type "0" marks the value as a green underlined link. Type "4" shows the project name
            // in dark grey and strips both the underline and the listener, so switching types on a
            // reload resets the style. Any other type only hides the share row, leaving the two
            // type texts from an earlier load or the layout.
            if ("0".equals(mDetail.getBanner_type())) {//图片
                mObjTypeTv.setText("图片：");
                mObjTypeValueTv.setText("点击查看");
                mObjTypeValueTv.setTextColor(getResources().getColor(R.color.green_00af36));
                mObjTypeValueTv.setOnClickListener(clickListener);
                // OR adds the underline bit while keeping the paint's other flags.
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                mBinding.shareView.setVisibility(View.VISIBLE);
                mBinding.shareTypeTv.setText("详情大图");
                mTitleLabel.setText("");
            } else if ("4".equals(mDetail.getBanner_type())) {//项目
                mObjTypeTv.setText("项目：");
                mObjTypeValueTv.setText(mDetail.getProject_name());
                mObjTypeValueTv.setTextColor(0xff333333);
                mObjTypeValueTv.setOnClickListener(null);
                // AND with the inverted bit clears only the underline.
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                mBinding.shareView.setVisibility(View.VISIBLE);
                mBinding.shareTypeTv.setText("楼盘详情");
                mTitleLabel.setText("楼盘：");
            } else {
                mBinding.shareView.setVisibility(View.GONE);
                mBinding.shareTypeTv.setText("无详情");
                mTitleLabel.setText("");
            }
            // Constant-first equals makes a null status fall to grey.
            if ("2".equals(items.getStatus()) || "14".equals(items.getStatus()) || "4".equals(items.getStatus())) {
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            } else {
                statusTv.setTextColor(0xff999999);
            }
            // This first guess is overridden below when advertisement status is "2" or "3"; for
            // other values except "1" it stands. For example, sale status true, status "over" and
            // advertisement status "5" leave the button visible and enabled.
            if (mDetail.isSale_status() && "over".equals(mDetail.getStatus())) {
                mBinding.okBtn.setEnabled(true);
            } else {
                mBinding.okBtn.setEnabled(false);
            }

            mBinding.okBtn.setVisibility(View.GONE);
            // Advertisement status "1" hides the button whatever was decided above; it must be
            // non-null because equals is called on it.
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
            // City, order and history lists are each fed from this response.
            mCityPeopleAdapter.updateData(mDetail.getCity());
            mOrderAdapter.updateList(mDetail.getRemark());
            mHistoryAdapter.updateList(mDetail.getHistoryRecord());
        }
    };
}
