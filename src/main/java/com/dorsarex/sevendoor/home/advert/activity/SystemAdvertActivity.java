/*
 * Shows the detail of one system advert, whose id comes from the intent extra under EXTRA_ID.
 * onCreate inflates the layout, builds the data binding, the three lists and the help menu, then
 * calls refresh, which asks the presenter for the detail of mId. The answer comes back through
 * callback.getSystemDetail, which stores it in mDetail and fills the binding, the object-type row,
 * the joined city text, the status colour, the edit button and the three adapters. The shared
 * clickListener opens the editor with mDetail, or opens the advert image in the big-picture
 * viewer.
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
import com.dorsarex.sevendoor.databinding.ActivitySystemAdvertBinding;
import com.dorsarex.sevendoor.home.adapter.CityPeopleAdapter;
import com.dorsarex.sevendoor.home.adapter.HistoryAdapter;
import com.dorsarex.sevendoor.home.adapter.OrderDetailAdapter;
import com.dorsarex.sevendoor.home.advert.bean.EditorSystemParams;
import com.dorsarex.sevendoor.home.advert.callback.AdvertCallback;
import com.dorsarex.sevendoor.home.advert.callback.impl.AdvertCallbackImpl;
import com.dorsarex.sevendoor.home.advert.presenter.AdvertPresenter;
import com.dorsarex.sevendoor.home.advert.presenter.impl.AdvertPresenterImpl;
import com.dorsarex.sevendoor.publish.activity.base.RefreshActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.publish.view.MaxRecyclerView;
import com.dorsarex.sevendoor.publish.view.SpaceItemDecoration;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;

import java.util.ArrayList;

public class SystemAdvertActivity extends RefreshActivity {

    /**
     * Key of the intent extra read in initViews; its value is sent unchanged with every detail
     * request.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.city_people_rv) MaxRecyclerView mCityPeopleRv;
    private CityPeopleAdapter mCityPeopleAdapter;

    @BindView(R.id.status_tv) TextView statusTv;
    @BindView(R.id.order_detail_rv) MaxRecyclerView mOrderRv;
    private OrderDetailAdapter mOrderAdapter;
    @BindView(R.id.history_rv) MaxRecyclerView mHistoryRv;
    private HistoryAdapter mHistoryAdapter;

    @BindView(R.id.obj_type_tv) TextView mObjTypeTv;
    @BindView(R.id.obj_type_value_tv) TextView mObjTypeValueTv;
    private ActivitySystemAdvertBinding mBinding;
    private AdvertPresenter mPresenter;

    /**
     * Last detail delivered by the callback; null until the first response, and read by both click
     * branches.
     */
    private EditorSystemParams mDetail;
    private String mId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_system_advert,"广告详情");
        // getAddView returns the layout that addView has just added, so the binding must be made
        // after addView; the callback later pushes each detail into it with setItem.
        mBinding = DataBindingUtil.bind(getAddView());
        // initViews must run before refresh, because refresh uses mPresenter and mId, which are
        // both set there.
        initViews();
        initMenu();

        // The flag is ignored by refresh, so the first load and later refreshes send the same
        // request.
        refresh(false);
    }

    private void initMenu() {
        inflateMenu(R.menu.question);
        setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                ReadGoUtil.goToWebActivity(getContext(), AppConstant.OFTEN_QUESTION,"常见问题");
                return true;
            }
        });
    }

    private void initViews() {
        mId = getIntent().getStringExtra(EXTRA_ID);
        mPresenter = new AdvertPresenterImpl(this, callback);
        mCityPeopleRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityPeopleRv.addItemDecoration(new SpaceItemDecoration(UiUtils.dp2px(10)));
        // The adapters start with no list and are filled only by updateList once a detail arrives.
        mCityPeopleAdapter = new CityPeopleAdapter(this, null);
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

    /**
     * One listener serves both the edit button and the object-type value, told apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            switch (view.getId()){
                case R.id.ok_btn:
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mDetail",mDetail);
                    ReadyGo.readyGo(SystemAdvertActivity.this, EditorSystemActivity.class,bundle);
                    break;
                case R.id.obj_type_value_tv:
                    // An empty or null image URL shows a toast instead; otherwise the viewer gets
                    // a one-item list opened at index 0.
                    if(!TextUtils.isEmpty(mDetail.getImage_image_url())){
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mDetail.getImage_image_url());
                    ReadGoUtil.goToShowBigPicture(SystemAdvertActivity.this, list, "tag", 0);
                }else
                    To.toast("图片未上传");
                break;
            }
        }
    };

    /**
     * Overrides only getSystemDetail, calling the base handler first, then drives all view updates
     * from the returned detail.
     */
    AdvertCallback callback = new AdvertCallbackImpl(){
        @Override public void getSystemDetail(EditorSystemParams detail) {
            super.getSystemDetail(detail);
            mDetail = detail;
            mBinding.setItem(mDetail);
            // The same TextView is reused on every refresh, so each branch undoes the other:
            // "image" gives green underlined text with a click listener, and any other type shows
            // the project name in grey with the listener removed and the underline bit cleared
            // with & ~.
            if("image".equals(mDetail.getObj_type())){
                mObjTypeTv.setText("图片：");
                mObjTypeValueTv.setText("点击查看");
                mObjTypeValueTv.setTextColor(getResources().getColor(R.color.green_00af36));
                mObjTypeValueTv.setOnClickListener(clickListener);
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }else{
                mObjTypeTv.setText("项目：");
                mObjTypeValueTv.setText(mDetail.getProject_name());
                mObjTypeValueTv.setTextColor(0xff333333);
                mObjTypeValueTv.setOnClickListener(null);
                mObjTypeValueTv.getPaint().setFlags(mObjTypeValueTv.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            // Joins city names with "、" and none after the last; for cities A, B, C the text is
            // "A、B、C", one city gives "A", and an empty list gives "".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mDetail.getCity().size(); i++) {
                buffer.append(mDetail.getCity().get(i).getCity_name());
                if(i != mDetail.getCity().size()-1)
                buffer.append("、");
            }
            mBinding.cityTv.setText(buffer.toString());

            // Statuses "2", "14" and "4" show in green; every other value shows in grey
            // 0xff999999.
            if("2".equals(detail.getStatus()) || "14".equals(detail.getStatus()) || "4".equals(detail.getStatus()))
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green_00af36));
            else
                statusTv.setTextColor(0xff999999);
            mBinding.okBtn.setVisibility(View.GONE);
            // Status "1" keeps the button hidden; any other value shows it, enabled for "2" and
            // disabled for "3", while other values leave its enabled state unchanged.
            if(mDetail.getAdvertisement_status().equals("1")){
                mBinding.okBtn.setVisibility(View.GONE);
            }else{
                mBinding.okBtn.setVisibility(View.VISIBLE);
                if(mDetail.getAdvertisement_status().equals("2")){
                    mBinding.okBtn.setEnabled(true);
                }else if(mDetail.getAdvertisement_status().equals("3")){
                    mBinding.okBtn.setEnabled(false);
                }
            }

            // The three lists are refreshed with the city, remark and history parts of the same
            // detail.
            mCityPeopleAdapter.updateList(detail.getCity());
            mOrderAdapter.updateList(detail.getRemark());
            mHistoryAdapter.updateList(detail.getHistoryRecord());
        }
    };

    /**
     * Every refresh sends the same detail request for mId, whatever the flag.
     */
    @Override protected void refresh(boolean isRefresh) {
        mPresenter.systemAdvertDetail(mId);
    }
}
