/*
 * Second step of publishing or editing a building listing. It edits the commission terms and the
 * property consultants in a BuildingParam passed in the intent, then publishes or modifies through
 * PublishPresenter. Text watchers, the consultant dialog's callback and the type picker's result
 * each call setButton. setButton re-runs isAll to enable the confirm button and, as a side effect,
 * copies the consultants' broker IDs into the param. The commission type, "0" for fixed amounts or
 * "1" for percentage, decides which input block is shown. Backing out returns the partly filled
 * param to the caller unless nothing was entered.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.databinding.ActivityBuildingTwoBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.ConsultantListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.CounselorEntity;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.popupwindow.FindConsultantDialog;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.EditTextSliding;

import java.util.ArrayList;
import java.util.List;

/**
 * 结佣信息 界面
 */
public class BuildingTwoActivity extends TitleActivity {
    /**
     * Both extras are read in onCreate; EXTRA_PARAM is also the key under which autoFinish sends
     * the edited param back.
     */
    public static final String EXTRA_PARAM = "param";
    public static final String EXTRA_DOOR_MODE = "door_mode";
    private ActivityBuildingTwoBinding mBinding;
    private BuildingParam mParam;
    /**
     * Door models from the intent, passed unchanged to publish or modify.
     */
    private List<LouPanInfoEntity.DataEntity.HouseTypesEntity> mDoorDodeParams;

    private FindConsultantDialog mFindConsultantDialog; /*添加置业顾问*/

    @BindView(R.id.consultant_recycler_View)
    RecyclerView mConsultantRV; /*添加的置业顾问列表*/

    private ConsultantListAdapter mAdapter;
    @BindView(R.id.consultant_elevation_view)
    ImageView mElevationIv; /*添加的置业顾问列表的高度阴影*/

    /**
     * Request code for the commission-type picker, matched in onActivityResult.
     */
    private int REQUEST_JIE_YONG_TYPE = 1;
    /**
     * Index of the chosen type in R.array.jie_yong_type: 0 is fixed amount and any other value is
     * percentage. It is also sent to the picker as the preselected position.
     */
    private int mReturnTypePos = 0;

    private PublishPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_building_two, "楼盘信息");
        mBinding = DataBindingUtil.bind(getAddView());

        //参数
        mParam = getIntent().getParcelableExtra(EXTRA_PARAM);
        mDoorDodeParams = getIntent().getParcelableArrayListExtra(EXTRA_DOOR_MODE);
        mBinding.setParam(mParam);

        // An empty type defaults to "0", so initViews shows the fixed-amount block and isAll
        // checks the fixed prices.
        if(TextUtils.isEmpty(mParam.getReturn_type())){
            mParam.setReturn_type("0");
        }

        View consultant = findViewById(R.id.consultant_parent_view);
        // The consultant section appears only for a new building (no houses_id), the same case in
        // which isAll requires a consultant.
        if (TextUtil.isEmpty(mParam.getHouses_id())) {
            consultant.setVisibility(View.VISIBLE);
        } else {
            consultant.setVisibility(View.GONE);
        }

        initViews();
    }

    /**
     * The presenter and the consultant dialog both report through this callback, and it exists
     * before initViews constructs them.
     */
    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void getCounselor(CounselorEntity entity) {
            super.getCounselor(entity);
            // Only a counselor whose Is_broker is "1" is added, at the front of the list. The
            // shadow and the button are then refreshed because both depend on the list.
            if("1".equals(entity.getIs_broker())){
                mFindConsultantDialog.dismiss();
                mAdapter.getList().add(0,entity);
                mAdapter.notifyDataSetChanged();
                setElevationImg();
                setButton();
            }else {
                ToastMessage.showToast("用户不存在");
            }
        }

        @Override
        public void publishBuildingSuc() {
            super.publishBuildingSuc();
            // On publish success the success screen opens and this step closes.
            ReadyGo.readyGo(getContext(),BuildingPubSucActivity.class);
            finish();
        }
    };

    private void initViews() {
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });


        mPresenter = new PublishPresenterImpl(this,callback);
        mFindConsultantDialog = new FindConsultantDialog(getContext(),callback);
        mConsultantRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts from the consultants already held in the param, so reopening this
        // step restores them.
        mAdapter = new ConsultantListAdapter(getContext(), mParam.getGuWen());
        mConsultantRV.setAdapter(mAdapter);
        // Deleting a consultant refreshes the shadow and the confirm state, the same as an add.
        mAdapter.setOnDelConsultantClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setElevationImg();
                setButton();
            }
        });
        setElevationImg();

        // Each watched field re-evaluates the confirm button after every change; rateEventEt and
        // uspEt are not watched, and isAll does not read them.
        mBinding.jieYongTypeFsv.addTextWatcher(watcher);
        mBinding.percentageMaxEt.addTextChangedListener(watcher);
        mBinding.percentageMinEt.addTextChangedListener(watcher);
        mBinding.returnRuleEt.addTextChangedListener(watcher);
        mBinding.visitMoneyEt.addTextChangedListener(watcher);

        mBinding.yongJinMinEt.addTextChangedListener(watcher);
        mBinding.yongJinMaxEt.addTextChangedListener(watcher);


        // Long text fields get MaxTextLengthFilter with 300, and the numeric fields below get 8.
        mBinding.returnRuleEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 300)});
        mBinding.rateEventEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 300)});
        mBinding.uspEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 300)});

        mBinding.yongJinMinEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.yongJinMaxEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.percentageMinEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.percentageMaxEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});

        mBinding.returnRuleEt.setOnTouchListener(new EditTextSliding());
        mBinding.rateEventEt.setOnTouchListener(new EditTextSliding());
        mBinding.uspEt.setOnTouchListener(new EditTextSliding());


        // Label index 0 goes with return_type "0" and index 1 with any other type.
        String[] stringArray = getResources().getStringArray(R.array.jie_yong_type);

        if("0".equals(mParam.getReturn_type())){
            mBinding.jieYongTypeFsv.setValueText(stringArray[0]);
            mBinding.yongjinGuDingLl.setVisibility(View.VISIBLE);
            mBinding.yongjinBiLiRl.setVisibility(View.GONE);
            mReturnTypePos = 0;
        }else {
            mBinding.jieYongTypeFsv.setValueText(stringArray[1]);
            mBinding.yongjinGuDingLl.setVisibility(View.GONE);
            mBinding.yongjinBiLiRl.setVisibility(View.VISIBLE);
            mReturnTypePos = 1;
        }

        // Sets the initial button state, since no text change has fired yet.
        setButton();
    }

    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable editable) {
            setButton();
        }
    };

    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    /**
     * Checks run in order and stop at the first missing value. For example, type "0" with
     * return_price filled but return_max_price empty returns false, while type "1" needs only
     * return_percentage. On success the adapter's broker IDs are written into mParam, so confirm
     * sends the list as of the last check.
     */
    public boolean isAll() {
        //发布新楼盘时必须添加置业顾问
        if (TextUtils.isEmpty(mParam.getHouses_id()) && CommonUtil.isEmpty(mAdapter.getList())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getReturn_rule())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getVisit_money())) {
            return false;
        }

        if ("0".equals(mParam.getReturn_type())) {
            if (TextUtils.isEmpty(mParam.getReturn_price())
                    || TextUtils.isEmpty(mParam.getReturn_max_price())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mParam.getReturn_percentage())) {
                return false;
            }
        }

        List<String> mDatas = new ArrayList<>();
        for (CounselorEntity bean:mAdapter.getList()) {
            mDatas.add(bean.getBroker_id());
        }
        mParam.setCounselors(mDatas);

        return true;
    }

    /**
     * True only when nothing has been entered: no consultants, no non-default type, fixed amounts,
     * rule, rate event, selling points, percentages or visit fee.
     */
    public boolean isBack() {
        if (mAdapter.getItemCount() > 0) {
            return false;
        }
        if(!CommonUtil.isEmpty(mAdapter.getList())){
            return false;
        }

        // Any type other than the default "0" counts as entered data.
        if (!"0".equals(mParam.getReturn_type())
                || !TextUtils.isEmpty(mParam.getReturn_price())
                || !TextUtils.isEmpty(mParam.getReturn_max_price())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getReturn_rule())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getRate_event()) || !TextUtils.isEmpty(mParam.getUsp())) {
            return false;
        }
        // Percentages are read from the EditTexts themselves, not from mParam.
        if (!CommonUtil.isEmpty(mBinding.percentageMinEt)) {
            return false;
        }
        if (!CommonUtil.isEmpty(mBinding.percentageMaxEt)) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getVisit_money())) {
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_consultant:    // 添加置业顾问
                // A found counselor comes back through callback.getCounselor.
                mFindConsultantDialog.show();
                break;

            case R.id.jie_yong_type_fsv:
                //结佣类型
                Bundle bundle = new Bundle();
                // The picker gets the labels, a title and the current position, and answers with
                // select_pos and select_value.
                bundle.putStringArray("stirng_array"
                        ,getResources().getStringArray(R.array.jie_yong_type));
                bundle.putString("title", "结佣类型");
                bundle.putInt("position", mReturnTypePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class
                        ,REQUEST_JIE_YONG_TYPE, bundle);
                break;

            case R.id.ok_btn:
                // Reports the event name through Utils.count before publishing.
                Utils.count(getContext(),"release_propertyconfirm");

                // Blanks the fields of the type that was not chosen, so only one commission form
                // is sent. Type "0" clears return_percentage and max_percentage, and type "1"
                // clears return_price and return_max_price.
                if ("0".equals(mParam.getReturn_type())) {
                    mParam.setReturn_percentage("");
                    mParam.setMax_percentage("");
                } else {
                    mParam.setReturn_price("");
                    mParam.setReturn_max_price("");
                }

                //发布
                if (TextUtils.isEmpty(mParam.getHouses_id())) {
                    mPresenter.publishBuilding(mParam,mDoorDodeParams);
                } else {//修改
                    mPresenter.modifyBuilding(mParam,mDoorDodeParams);
                }
                break;
        }
    }

    /**
     * 设置拉伸的高度阴影
     */
    private void setElevationImg() {
        // The shadow shows once the horizontal list holds six or more consultants; with five it
        // stays hidden.
        if (mAdapter.getItemCount() >= 6) {
            mElevationIv.setVisibility(View.VISIBLE);
        } else {
            mElevationIv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If anything was entered, the current consultants go into the param, which is returned with
     * RESULT_OK so the previous step keeps the edits. Otherwise the screen closes without setting
     * a result.
     */
    private void autoFinish(){
        if(!isBack()) {
            Intent intent = new Intent();
            mParam.setGuWen(mAdapter.getList());
            intent.putExtra(EXTRA_PARAM, mParam);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave the type unchanged.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_JIE_YONG_TYPE){
                // A missing select_pos counts as 0. Position 0 selects fixed amount and any other
                // position selects percentage; for example, 1 sets return_type "1" and shows the
                // percentage block.
                mReturnTypePos = data.getIntExtra("select_pos", 0);
                String valueStr = data.getStringExtra("select_value");
                mBinding.jieYongTypeFsv.setValueText(valueStr);
                if("0".equals(mReturnTypePos+"")){
                    mParam.setReturn_type("0");
                    mBinding.yongjinGuDingLl.setVisibility(View.VISIBLE);
                    mBinding.yongjinBiLiRl.setVisibility(View.GONE);
                }else{
                    mParam.setReturn_type("1");
                    mBinding.yongjinGuDingLl.setVisibility(View.GONE);
                    mBinding.yongjinBiLiRl.setVisibility(View.VISIBLE);
                }
            }
            // The button is re-evaluated because the required fields depend on the type.
            setButton();
        }
    }
}
