/*
 * A single SeeCustomerParam is shared by the header binding, the star and radio listeners and
 * save. onCreate fills it from the intent or creates it, puts the bound header above the
 * tracking-record rows and wires the toolbar. A save tap hands the param to the presenter, which
 * answers through callback.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.databinding.HeaderSeeCustomerUpdateBinding;
import com.dorsarex.sevendoor.myself.TrackingRecordListViewAdapter;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerParam;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerRecordEntity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.SeeCustomerCallback;
import com.dorsarex.sevendoor.publish.callback.impl.SeeCustomerCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.SeeCustomerPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.SeeCustomerPresenterImpl;
import com.dorsarex.sevendoor.publish.view.ObservableListView;
import com.dorsarex.sevendoor.publish.view.RatingBarView;

import java.util.ArrayList;

/**
 * Adds a customer-visit note, or edits one when extras "entity" (SeeCustomerParam) and "list"
 * (its tracking records) are given; "title" names the screen. Name, phone, budget and note are
 * bound two-way to the param by the header; the status radio sets "1" (deal) or "0", a tapped
 * star the level. Saving needs a name and a phone; a new note goes to addSeeCustomer, an existing
 * one (with a customer_id) to modifySeeCustomer, and the screen closes on success.
 */
public class See_CustomerInfoUpdateActivity extends TitleActivity {

    @BindView(R.id.id_stickynavlayout_viewpager)
    ObservableListView mTrackingRecordRv;
    @BindView(R.id.stick_nav_layout)
    ScrollView mStickNavLayout;
    @BindView(R.id.in_anim_layout)
    View mInAnimView;

    private SeeCustomerParam mParam;
    private SeeCustomerPresenter mPresenter;
    private HeaderSeeCustomerUpdateBinding mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra (null) and "" both fall back to the default add title.
        String title = getIntent().getStringExtra("title");
        addView(R.layout.activity_see_customer_info_update, TextUtils.isEmpty(title) ? "添加见客笔记" : title);
        // Must follow addView, since the bound ids live in the layout that addView adds.
        ButterKnife.bind(this);
        mParam = getIntent().getParcelableExtra("entity");
        if (mParam == null) {
            // Gives a new note a non-null image list for save to pass on.
            mParam = new SeeCustomerParam();
            mParam.setImage_url(new ArrayList<String>());
        }
        // Null when no "list" extra was sent; the empty-state check and the adapter both take it
        // as is.
        ArrayList<SeeCustomerRecordEntity> records = getIntent().getParcelableArrayListExtra("list");
        // callback is a field initializer, so it is already set when onCreate runs.
        mPresenter = new SeeCustomerPresenterImpl(this, callback);

        mHeader = HeaderSeeCustomerUpdateBinding.inflate(getLayoutInflater());
        // Handing the param to the binding is what lets typed text reach mParam before save reads
        // it.
        mHeader.setParam(mParam);
        // "3" shows three stars, "abc" shows zero, and null or empty leaves the bar untouched.
        if (!TextUtils.isEmpty(mParam.getLevel())) {
            try {
                mHeader.levelRbv.setStar(Integer.parseInt(mParam.getLevel()));
            } catch (NumberFormatException e) {
                mHeader.levelRbv.setStar(0);
            }
        }
        // Only a tap changes the level, so an untouched bar saves the incoming value.
        mHeader.levelRbv.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(int star) {
                mParam.setLevel(String.valueOf(star));
            }
        });
        // Anything but "1", null included, checks no; the listener is not attached yet, so this
        // check does not call it.
        mHeader.statusRg.check("1".equals(mParam.getStatus()) ? R.id.yes_rbt : R.id.no_rbt);
        mHeader.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mParam.setStatus(checkedId == R.id.yes_rbt ? "1" : "0");
            }
        });
        // Since that initial check skipped the listener, status is set here: null or any other
        // value becomes "0".
        mParam.setStatus("1".equals(mParam.getStatus()) ? "1" : "0");
        // Shown when records is null or empty.
        mHeader.noRecordView.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        mTrackingRecordRv.addHeaderView(mHeader.getRoot());
        mTrackingRecordRv.setAdapter(new TrackingRecordListViewAdapter(this, records));
        initMenu();
    }

    private void initMenu() {
        inflateMenu(R.menu.save);
        // Any item click runs save, and returning true marks the click handled.
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                save();
                return true;
            }
        });
    }

    /**
     * Stops at the first empty field, name before phone, with a toast; then an empty customer_id
     * picks add and a set one, e.g. "12", picks modify.
     */
    private void save() {
        if (TextUtils.isEmpty(mParam.getName())) {
            ToastMessage.showToast("请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(mParam.getMobile())) {
            ToastMessage.showToast("请输入客户电话");
            return;
        }
        if (TextUtils.isEmpty(mParam.getCustomer_id())) {
            mPresenter.addSeeCustomer(mParam, mParam.getImage_url());
        } else {
            mPresenter.modifySeeCustomer(mParam, mParam.getImage_url());
        }
    }

    /**
     * Only the success hooks are overridden: the base handling runs first, then the screen closes.
     */
    SeeCustomerCallback callback = new SeeCustomerCallbackImpl() {
        @Override
        public void addSCSuc(SeeCustomerParam param) {
            super.addSCSuc(param);
            finish();
        }

        @Override
        public void modifySCSuc(Object result) {
            super.modifySCSuc(result);
            finish();
        }
    };
}
