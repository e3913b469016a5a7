/*
 * Shows the details of one share advert, whose id arrives as the "id" intent extra, and lets the
 * user open the editor or view the advert's image or link. onCreate attaches and binds the layout.
 * initViews then builds the presenter and three list adapters, and refresh asks the presenter for
 * the detail of mId. The result returns through callback.getShareDetail, which stores it in
 * mDetail and fills the binding, labels, button state and lists. clickListener reads that same
 * mDetail, so nothing happens on a click until a load has finished.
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
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.databinding.ActivityShareAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.adapter.ShareAdvertCityAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorShareParams;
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
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;

public class ShareAdvertActivity extends RefreshActivity {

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

    private ShareAdvertCityAdapter mCityPeopleAdapter;
    private OrderDetailAdapter mOrderAdapter;
    private HistoryAdapter mHistoryAdapter;

    /**
     * Intent extra key under which callers pass the advert id that initViews reads.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Null until the first getShareDetail callback. Clicks are ignored until a load has finished.
     */
    private EditorShareParams mDetail;

    @BindView(R.id.obj_type_tv)
    TextView mObjTypeTv;
    @BindView(R.id.obj_type_value_tv)
    TextView mObjTypeValueTv;

    /**
     * Data binding over the view added in onCreate. setItem hands it the loaded detail, and okBtn,
     * shareType and countTv are reached through it.
     */
    private ActivityShareAdvertBinding mBinding;

    /**
     * Shared by okBtn and mObjTypeValueTv, and dispatches on the id of the clicked view.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mDetail == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ok_btn:
                    Bundle bundle = new Bundle();
                    // The editor receives the whole loaded detail as a Parcelable under the key
                    // "entity".
                    bundle.putParcelable("entity", mDetail);
                    ReadyGo.readyGo(getContext(), EditorShareActivity.class, bundle);
                    break;
                case R.id.obj_type_value_tv:
                    // For share type "1" the value text opens the image full screen. Any other
                    // type opens share_url in the web activity.
                    if ("1".equals(mDetail.getShare_type())) {
                        if (!TextUtils.isEmpty(mDetail.getShare_image_url())) {
                            // A one-element list is passed with start index 0, so the viewer opens
                            // on that single image.
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(mDetail.getShare_image_url());
                            ReadGoUtil.goToShowBigPicture(ShareAdvertActivity.this, imgs, "tag", 0);
                        } else {
                            To.toast("图片未上传");
                        }
                    } else {
                        ReadGoUtil.goToWebActivity(getContext(), mDetail.getShare_url(), "广告详情");
                    }
                    break;
            }
        }
    };
    /**
     * Receives presenter results. Only getShareDetail is overridden, and AdvertCallbackImpl's
     * handling runs first.
     */
    AdvertCallback callback = new AdvertCallbackImpl() {
        @Override
        public void getShareDetail(EditorShareParams result) {
            super.getShareDetail(result);
            // 初始化数据
            mDetail = result;
            mBinding.setItem(mDetail);
            // Type "1" labels the value as an image with a fixed prompt. Otherwise the link URL
            // itself is shown.
            if ("1".equals(mDetail.getShare_type())) {
                mObjTypeTv.setText("图片：");
                mObjTypeValueTv.setText("点击查看");
                mBinding.shareType.setText("分享图片");
            } else {
                mObjTypeTv.setText("链接：");
                mObjTypeValueTv.setText(mDetail.getShare_url());
                mBinding.shareType.setText("分享链接");
            }
            mBinding.okBtn.setVisibility(View.GONE);
            // okBtn is hidden for advertisement_status "1" and shown otherwise. "2" enables it,
            // "3" disables it, and any other value leaves its enabled state as it was.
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

            // For example, put_days "30" and shared_count "12" display as "30  12" with two
            // spaces. An empty or null put_days shows "12" alone.
            if (TextUtils.isEmpty(result.getPut_days())) {
                mBinding.countTv.setText(result.getShared_count());
            } else {
                mBinding.countTv.setText(result.getPut_days() + "  " + result.getShared_count());
            }

            // Status values "2", "14" and "4" colour the status text green. Every other value,
            // null included, gets grey 0xff999999.
            if ("2".equals(result.getStatus()) || "14".equals(result.getStatus())
                    || "4".equals(result.getStatus())) {
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            } else {
                statusTv.setTextColor(0xff999999);
            }

            // initViews created the three adapters with null data, and they are only filled here.
            mCityPeopleAdapter.updateData(mDetail.getCity());
            mOrderAdapter.updateList(mDetail.getRemark());
            mHistoryAdapter.updateList(mDetail.getHistoryRecord());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addView attaches the layout under the given title, and its view is then bound. initViews
        // must come after this because it reaches okBtn through mBinding.
        addView(R.layout.activity_share_advert, "广告详情");
        mBinding = DataBindingUtil.bind(getAddView());
        initViews();
        initMenu();
        // Starts the first load. The detail appears only once the callback fires.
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
        // A missing extra leaves mId null, and it is passed to the presenter unchanged.
        mId = getIntent().getStringExtra(EXTRA_ID);

        mPresenter = new AdvertPresenterImpl(this, callback);

        mCityPeopleAdapter = new ShareAdvertCityAdapter(this, null);
        mCityPeopleRv.setAdapter(mCityPeopleAdapter);

        mOrderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the order list gets 10dp spacing between items.
        mOrderRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        mOrderAdapter = new OrderDetailAdapter(this, null);
        mOrderRv.setAdapter(mOrderAdapter);

        mHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new HistoryAdapter(this, null);
        mHistoryRv.setAdapter(mHistoryAdapter);

        mObjTypeValueTv.setTextColor(getResources().getColor(R.color.green_00af36));
        mObjTypeValueTv.setOnClickListener(clickListener);
        // OR-ing the underline flag into the existing paint flags underlines the value text and
        // keeps the flags already set.
        mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.okBtn.setOnClickListener(clickListener);
    }

    @Override
    protected void refresh(boolean ptr) {
        mPresenter.shareAdvertDetail(mId);
    }
}
