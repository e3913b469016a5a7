/*
 * Collects a rent-house listing form and keeps it in a RentHouseParam that is bound to the layout,
 * then hands it to PublishPresenterImpl on submit. onCreate either starts an empty param or
 * restores one passed in, filling picker labels, the facility selection and the photo list.
 * initViews then wires the grids, text watchers and input filters. Picker fields open
 * SingleSelectActivity or SelectAddressActivity for a result, and onActivityResult writes the
 * chosen key into mParam, remembers the chosen index and re-runs setButton. Back navigation from
 * the title bar or the key goes through autoFinish, which asks for confirmation unless isBack
 * finds nothing entered.
 */
package com.dorsarex.sevendoor.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.databinding.ActivityPublishRentHouseBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.BuidingTypeListAdapter;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.RentHouseEntity;
import com.dorsarex.sevendoor.publish.entity.param.RentHouseParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.CopyUtils;
import com.dorsarex.sevendoor.publish.util.KeepTwoDecimal;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.EditTextSliding;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.view.CustomGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发布租房页模块
 * */

public class PublishRentHouseActivity extends TitleActivity {
    /**
     * Intent extra key under which a caller may pass a Parcelable RentHouseParam to edit; when it
     * is absent the form starts blank.
     */
    public static final String EXTRA_ENTITY = "entity";

    /**
     * Assigned by PublishRentHouseActivity_ViewBinding from these ids, not by the data-binding
     * object; initViews dereferences both grids, so that binding must already have run.
     */
    @BindView(R.id.room_type_gv)
    CustomGridView mRoomTypeGV;
    @BindView(R.id.photo_grid)
    CustomGridView mPhotoGV;

    private ActivityPublishRentHouseBinding mBinding;

    /**
     * Form state shared by the data binding, the text watchers, the facility grid, the picker
     * results and the presenter; after onCreate it is never null.
     */
    private RentHouseParam mParam;
    private BuidingTypeListAdapter mRommAdapter;
    private UploadNormalListAdapter mPhotoAdapter;
    private PhotoDialogUtil mPhotoDialogUtil;

    /**
     * Request codes sent through readyGoForResult and matched in onActivityResult; they must
     * differ from each other and from 23 and 24, because the photo branches there are a separate
     * if-chain and a clash would run two branches for one result.
     */
    private final int REQUEST_JU_SHI = 1;
    private final int REQUEST_DECORATE = 2;
    private final int REQUEST_JIE_YONG_CYCLE = 3;
    private final int REQUEST_PAY_WAY = 4;
    private final int REQUEST_RENT_TYPE = 5;
    private static final int REQUEST_ADDRESS = 6;
    /**
     * Last chosen index into each picker's array, with -1 meaning none; it is sent as "position"
     * so the picker can preselect it. They stay -1 even when an existing param is loaded in
     * onCreate, so in edit mode the pickers open without a preselection.
     */
    private int mJiuShiPos = -1;
    private int mDecorationPos = -1;
    private int mRentTypePos = -1;
    private int mPayTypePos = -1;
    private int mCommissionWeekPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_publish_rent_house, "发布租房");
        mBinding = DataBindingUtil.bind(getAddView());

        // Null when the activity is launched without EXTRA_ENTITY, and that decides which branch
        // below runs.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);

        // 房屋设施选项
        String[] building_type = getResources().getStringArray(R.array.room_label);
        // Arrays.asList gives a fixed-size list view over the resource array.
        mRommAdapter = new BuidingTypeListAdapter(getContext(), Arrays.asList(building_type));
        mPhotoAdapter = new UploadNormalListAdapter(getContext());

        // New listing: a fresh param, and the scroll view is initialised with this activity only
        // in this branch.
        if (mParam == null) {
            mParam = new RentHouseParam();
            ((PublishScrollView)findViewById(R.id.scrollView)).init(this);
        } else {
            // Edit mode: each picker label is rebuilt by CommonUtil.getValueByKey from the stored
            // key, the matching PublishPresenter key array and the display string array.
            mBinding.addressFsv.setValueText(mParam.getArea());
            mBinding.juShiFsv.setValueText(CommonUtil.getValueByKey(mParam.getLayout(), PublishPresenter.JIU_SHI, getResources().getStringArray(R.array.door_mode)));
            mBinding.decorateFsv.setValueText(CommonUtil.getValueByKey(mParam.getDecoration_style(), PublishPresenter.DECORATE, getResources().getStringArray(R.array.decorate)));
            mBinding.rentWayFsv.setValueText(CommonUtil.getValueByKey(mParam.getRent_type(), PublishPresenter.RENT_TYPE, getResources().getStringArray(R.array.rent_type)));
            mBinding.payWayFsv.setValueText(CommonUtil.getValueByKey(mParam.getPay_type(), PublishPresenter.PAY_WAY, getResources().getStringArray(R.array.pay_way)));
            mBinding.jieYongCycleFsv.setValueText(CommonUtil.getValueByKey(mParam.getCommission_week(), PublishPresenter.JIE_YONG_CYCLE, getResources().getStringArray(R.array.jie_yong_cycle)));

            // For each saved facility string, find its index in ROOM_LABEL and mark that adapter
            // position; strings not present in ROOM_LABEL are skipped. For example, a saved list
            // holding only ROOM_LABEL[2] leads to setClickPos(2).
            if (!CommonUtil.isEmpty(mParam.getHouse_facility())) {
                for (int i = 0; i < mParam.getHouse_facility().size(); i++) {
                    for (int j = 0; j < PublishPresenter.ROOM_LABEL.length; j++) {
                        if (mParam.getHouse_facility().get(i).equals(PublishPresenter.ROOM_LABEL[j])) {
                            mRommAdapter.setClickPos(j);
                            break;
                        }
                    }
                }
            }

            try {
                // The adapter gets a deep copy, so it does not work on the list object held by
                // mParam; if copying throws, the error is only logged and the saved photos are not
                // given to the adapter.
                List<String> date = CopyUtils.deepCopy(mParam.getHouse_image_url());
                mPhotoAdapter.upData(date);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Bound after the edit-mode setup, so the layout binds to the final param object.
        mBinding.setParam(mParam);

        // initViews needs mRommAdapter, mPhotoAdapter and mParam, all created above.
        initViews();
    }

    /**
     * Shared by the watched text fields: any edit in one of them re-runs the completeness check
     * for the submit button.
     */
    private TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    /************************************************************** 初始化和基本设置 ***************************************************************************/

    private void initViews() {
        // The title-bar back button uses the same confirmation path as the hardware back key.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
        ((TextView)findViewById(R.id.publish_hint_tv)).setText(R.string.publish_rent_hint);

        // 房屋设施
        mRoomTypeGV.setAdapter(mRommAdapter);
        mRoomTypeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After the adapter updates its selection, the facility list is rebuilt from
                // scratch from the selected indexes in the order getSelectKey returns them. An
                // empty selection stores an empty list rather than keeping the old one.
                mRommAdapter.setClickPos(position);
                List<Integer> rooms = mRommAdapter.getSelectKey();
                if (!CommonUtil.isEmpty(rooms)) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int pos : rooms) {
                        strings.add(PublishPresenter.ROOM_LABEL[pos]);
                    }
                    mParam.setHouse_facility(strings);
                } else {
                    mParam.setHouse_facility(new ArrayList<String>());
                }
            }
        });

        // 覆盖面积保留两位小数
        mBinding.coverdAreaDifv.addTextWatcher(new KeepTwoDecimal());
        // 监听小区名称、覆盖面积、租金、预计佣金
        mBinding.coverdAreaDifv.addTextWatcher(watcher);
        // The area field gets the two-decimal filter before this watcher, so the watcher sees the
        // already-limited text.
        mBinding.plotNameDifv.addTextWatcher(watcher);
        // Only these four inputs refresh the button as the user types. Picker fields refresh it
        // in onActivityResult.
        mBinding.rentPriceEt.addTextChangedListener(watcher);
        mBinding.commissionEt.addTextChangedListener(watcher);

        // 预计佣金限制8位数
        mBinding.commissionEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});

        // 房屋信息描述限制300字
        mBinding.houseInfoEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 300)});
        // The description is not watched, so it never enables or disables the submit button; it
        // only counts in isBack.
        mBinding.houseInfoEt.setOnTouchListener(new EditTextSliding());

        // 照片选择和添加
        mPhotoDialogUtil = new PhotoDialogUtil(this);
        mPhotoGV.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current gallery paths and the number of photos that may
                // still be added; its results are handled by the 23 and 24 branches of
                // onActivityResult.
                mPhotoDialogUtil.show((ArrayList)mPhotoAdapter.getGalleryImage(), mPhotoAdapter.getRemainingSelectCount());
            }
        });

    }

    /**
     * Called from the shared text watcher and after every OK result in onActivityResult.
     */
    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    // 判断是否全部填完
    public boolean isAll() {
        // All eleven checks must pass. The address is checked through its displayed text, because
        // mParam holds either area ids or line ids depending on the choice. Photos are counted
        // from the adapter, and facilities and the description are optional here.
        if (TextUtils.isEmpty(mParam.getPlot_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getLayout())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCovered_area())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getDecoration_style())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getRent_price())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getRent_type())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getPay_type())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCommission())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCommission_week())) {
            return false;
        }
        if (CommonUtil.isEmpty(mPhotoAdapter.getDate())) {
            return false;
        }

        return true;
    }

    // 判断是否没填
    public boolean isBack() {
        // 1.小区名称,"plot_name"
        if (!TextUtils.isEmpty(mParam.getPlot_name())) {
            return false;
        }

        // 2.所在地区
        if (!TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }

        // 3.房屋格局
        if (!TextUtils.isEmpty(mParam.getLayout())) {
            return false;
        }

        // 4.覆盖面积
        if (!TextUtils.isEmpty(mParam.getCovered_area())) {
            return false;
        }

        // 5.装修风格
        if (!TextUtils.isEmpty(mParam.getDecoration_style())) {
            return false;
        }

        // 6.租金,"rent_price"
        if (!TextUtils.isEmpty(mParam.getRent_price())) {
            return false;
        }

        // 7.租赁方式
        if (!TextUtils.isEmpty(mParam.getRent_type())) {
            return false;
        }

        // 8.支付方式
        if (!TextUtils.isEmpty(mParam.getPay_type())) {
            return false;
        }

        // 9.预计佣金,"commission"
        if (!TextUtils.isEmpty(mParam.getCommission())) {
            return false;
        }

        // 10.结佣周期
        if (!TextUtils.isEmpty(mParam.getCommission_week())) {
            return false;
        }

        // Facilities, the description text and photos also count as entered content, though isAll
        // does not require the first two.
        if (!CommonUtil.isEmpty(mParam.getHouse_facility())) {
            return false;
        }

        if (!TextUtils.isEmpty(mBinding.houseInfoEt.getText())) {
            return false;
        }

        if (!CommonUtil.isEmpty(mPhotoAdapter.getDate())) {
            return false;
        }

        return true;
    }

    /************************************************************** 事件 ***************************************************************************/
    public void onClick(View view) {
        // ok_btn can only be clicked after setButton has enabled it, which means isAll passed.
        switch (view.getId()) {
            // 发表租房
            case R.id.ok_btn:
                // Records a count event under this name before publishing.
                Utils.count(getContext(),"release_rentingrelease");
                // A new presenter is built on each tap; the outcome arrives through callback,
                // which on success opens the result page.
                new PublishPresenterImpl(this, callback).publishRentHouse(mParam, mPhotoAdapter.getDate());
                break;

            // 选择所在地区
            case R.id.address_fsv:
                ReadyGo.readyGoForResult(this, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;

            // 选择居室
            case R.id.ju_shi_fsv:
                // Each picker gets its label array, a title and the previous index (-1 if none);
                // the chosen index comes back as "select_pos" and the label as "select_value".
                Bundle roomBundle = new Bundle();
                roomBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.door_mode));
                roomBundle.putString("title", "居室");
                roomBundle.putInt("position", mJiuShiPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JU_SHI, roomBundle);
                break;

            // 选择装修
            case R.id.decorate_fsv:
                Bundle decorateBundle = new Bundle();
                decorateBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.decorate));
                decorateBundle.putString("title", "装修");
                decorateBundle.putInt("position", mDecorationPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_DECORATE, decorateBundle);
                break;

            // 选择租赁方式
            case R.id.rent_way_fsv:
                Bundle rentBundle = new Bundle();
                rentBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.rent_type));
                rentBundle.putString("title", "租赁方式");
                rentBundle.putInt("position", mRentTypePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_RENT_TYPE, rentBundle);
                break;

            // 选择支付方式
            case R.id.pay_way_fsv:
                Bundle payBundle = new Bundle();
                payBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.pay_way));
                payBundle.putString("title", "付款方式");
                payBundle.putInt("position", mPayTypePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_PAY_WAY, payBundle);
                break;

            // 选择结佣周期
            case R.id.jie_yong_cycle_fsv:
                Bundle cycleBundle = new Bundle();
                cycleBundle.putStringArray("stirng_array", getResources().getStringArray(R.array.jie_yong_cycle));
                cycleBundle.putString("title", "结佣周期");
                cycleBundle.putInt("position", mCommissionWeekPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JIE_YONG_CYCLE, cycleBundle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // The back key is consumed here, so the activity is not finished directly; autoFinish
        // decides.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }

        return super.onKeyDown(keyCoder, event);
    }

    // 自动结束,判断选项是否为空
    private void autoFinish() {
        // 编辑内容不为空
        if (!isBack()) {
            // With content entered, only the popup's give-up action finishes the activity.
            PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /************************************************************** 网络请求回调 ***************************************************************************/
    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void publishRentHouseSuc(RentHouseEntity entity) {
            // On success, the result page opens with the new listing id under "id", and this form
            // finishes so back does not return to it.
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getLatest_id());
            ReadyGo.readyGo(getContext(), RentPubSucActivity.class, bundle);

            finish();
        }
    };

    /************************************************************** 返回结果处理 ***************************************************************************/

    // 处理请求回来的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled picker, change nothing and skip the
        // button check.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // 相册请求
            if (requestCode == 23) {
                ArrayList<String> filenameList = intent.getStringArrayListExtra("select_result");
                mPhotoAdapter.upData(filenameList);

            // 拍照请求
            } else if (requestCode == 24) {
                File photo = mPhotoDialogUtil.getFile();
                mPhotoAdapter.addCameraData(photo.getAbsolutePath());
            }

            // 选择地区返回
            if (requestCode == REQUEST_ADDRESS) {
                // Area and line choices exclude each other: the ids of the other kind are blanked,
                // so the param never carries both. For example, picking a subway station after a
                // district clears the province, city, area and street ids.
                AreaEntity entity = intent.getParcelableExtra("address");

                // 市、区
                if (entity.isArea()) {
                    mParam.setPro_id(entity.getHouse_province());
                    mParam.setCity_id(entity.getHouses_city());
                    mParam.setArea_id(entity.getHouses_location());
                    mParam.setStreet_id(entity.getHouse_street());
                    mParam.setGps_city_id("");
                    mParam.setSubway_line_num_id("");
                    mParam.setSubway_station_id("");

                // 线路
                } else {
                    mParam.setGps_city_id(entity.getGps_city_id());
                    mParam.setSubway_line_num_id(entity.getSubway_line_num_id());
                    mParam.setSubway_station_id(entity.getSubway_station_id());
                    mParam.setPro_id("");
                    mParam.setCity_id("");
                    mParam.setArea_id("");
                    mParam.setStreet_id("");
                }
                // isAll and isBack read this displayed text, so it must be set for both kinds of
                // choice.
                mBinding.addressFsv.setValueText(entity.getAddress());

                // 居室选择
            } else if (requestCode == REQUEST_JU_SHI) {
                // Defaults to 0 when "select_pos" is missing. The stored key is taken from JIU_SHI
                // at that index, while the shown text is the returned label, so the label array
                // and the key array must line up by index. The same holds for the branches below.
                mJiuShiPos = intent.getIntExtra("select_pos", 0);
                String value = intent.getStringExtra("select_value");
                mParam.setLayout(PublishPresenter.JIU_SHI[mJiuShiPos]);
                mBinding.juShiFsv.setValueText(value);
            }

            // 装修风格选择
            else if (requestCode == REQUEST_DECORATE) {
                mDecorationPos = intent.getIntExtra("select_pos", 0);
                String value = intent.getStringExtra("select_value");
                mParam.setDecoration_style(PublishPresenter.DECORATE[mDecorationPos]);
                mBinding.decorateFsv.setValueText(value);

                // 租赁方式
            } else if (requestCode == REQUEST_RENT_TYPE) {
                mRentTypePos = intent.getIntExtra("select_pos", 0);
                String value = intent.getStringExtra("select_value");
                mParam.setRent_type(PublishPresenter.RENT_TYPE[mRentTypePos]);
                mBinding.rentWayFsv.setValueText(value);

                // 付款方式
            } else if (requestCode == REQUEST_PAY_WAY) {
                mPayTypePos = intent.getIntExtra("select_pos", 0);
                String value = intent.getStringExtra("select_value");
                mParam.setPay_type(PublishPresenter.PAY_WAY[mPayTypePos]);
                mBinding.payWayFsv.setValueText(value);

                // 结佣周期
            } else if (requestCode == REQUEST_JIE_YONG_CYCLE) {
                mCommissionWeekPos = intent.getIntExtra("select_pos", 0);
                String value = intent.getStringExtra("select_value");
                mParam.setCommission_week(PublishPresenter.JIE_YONG_CYCLE[mCommissionWeekPos]);
                mBinding.jieYongCycleFsv.setValueText(value);
            }

            // Re-checked after every OK result, photo results included, since pickers and photos
            // have no text watcher.
            setButton();
        }
    }

}
