/*
 * Collects a second-hand house listing into a HouseParam, starting blank or prefilled from the
 * EXTRA_ENTITY extra when editing. Each selection row opens SingleSelectActivity or
 * SelectAddressActivity for a result. onActivityResult turns the returned position into a key from
 * a PublishPresenter array, stores it in mParam and shows the returned label. A shared text
 * watcher and every activity result re-run setButton, which enables submit only when isAll passes.
 * Submitting passes mParam and the photo list to PublishPresenterImpl, and the success callback
 * opens SecondPubSucActivity. Both back paths go through autoFinish, which asks before leaving a
 * form that holds any value.
 */
package com.dorsarex.sevendoor.publish.activity;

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
import com.dorsarex.sevendoor.databinding.ActivityPublishSecondHouseBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.BuidingTypeListAdapter;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.callback.PublishCallback;
import com.dorsarex.sevendoor.publish.callback.impl.PublishCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.AreaEntity;
import com.dorsarex.sevendoor.publish.entity.SecondEntity;
import com.dorsarex.sevendoor.publish.entity.param.HouseParam;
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
 * 二手房发布
 */

public class PublishSecondHouseActivity extends TitleActivity {

    /**
     * 实体,编辑时需传的参数
     */
    public static final String EXTRA_ENTITY = "entity";

    /**
     * Request codes 1 to 7 must stay distinct from each other and from 23 and 24, which
     * onActivityResult treats as album and camera returns.
     */
    private int REQUEST_ADDRESS = 7;
    private static final int REQUEST_PROPERTY = 1;//物业类型
    private static final int REQUEST_JU_SHI = 2;//居室
    private static final int REQUEST_HOUSE_AGE = 3;//房龄
    private static final int REQUEST_DECORATE = 4;//装修
    private static final int REQUEST_JIE_YONG_TYPE = 5;//结佣类型
    private static final int REQUEST_JIE_YONG_CYCLE = 6;//结佣周期

    /**
     * Bound to the view that addView inserts, so it is usable only after onCreate has run addView.
     */
    private ActivityPublishSecondHouseBinding mBinding;

    /**
     * Both grid fields are assigned by PublishSecondHouseActivity_ViewBinding, looked up by these
     * ids.
     */
    @BindView(R.id.house_type_gv)
    CustomGridView mHouseTypeGV;
    @BindView(R.id.photo_grid)
    CustomGridView mPhotoGV;

    /**
     * 房源标签
     */
    private BuidingTypeListAdapter mHouseAdapter;

    /**
     * 照片
     */
    private UploadNormalListAdapter mPhotoAdapter;
    /**
     * Created in initViews; it also supplies the camera file read when request code 24 returns.
     */
    private PhotoDialogUtil mPhotoDialogUtil;

    /**
     * Holds the form state that is submitted; after onCreate it is never null, because a missing
     * extra is replaced by a new HouseParam.
     */
    private HouseParam mParam;

    /**
     * Positions last picked in each selector, sent back as "position" when the selector reopens;
     * -1 means nothing picked yet. In edit mode they stay -1 even though the rows show prefilled
     * text.
     */
    private int mPropertyPos = -1;
    private int mJiuShiPos = -1;
    private int mHouseAgePos = -1;
    private int mDecorationPos = -1;
    private int mCommissionWeekPos = -1;
    private int mCommissionTypePos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // addView must come before the bind call because getAddView returns the layout it inserts.
        addView(R.layout.activity_publish_second_house, "发布二手房");
        mBinding = (ActivityPublishSecondHouseBinding) DataBindingUtil.bind(getAddView());

        // Null when started without the extra, for example from the success page's continue
        // button, which means a new listing.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);

        mHouseAdapter = new BuidingTypeListAdapter(getContext(), Arrays.asList(
                getResources().getStringArray(R.array.house_label)));
        mPhotoAdapter = new UploadNormalListAdapter(getContext());

        if (mParam == null) {

            mParam = new HouseParam();
            // New listings default to the first commission type key, so commission type is never
            // empty and isAll does not check it.
            mParam.setCommission_type(PublishPresenter.JIE_YONG_TYPE[0]);
            // The scroll view's init runs only for new listings, not when editing.
            PublishScrollView sv = (PublishScrollView) findViewById(R.id.scrollView);
            sv.init(this);

        } else {

            // Edit mode: each selector row shows the label that CommonUtil.getValueByKey finds for
            // the stored key, using the PublishPresenter key array and the matching string-array
            // resource.
            mBinding.addressFsv.setValueText(mParam.getArea());//城区

            mBinding.propertyTypeFsv.setValueText(CommonUtil.getValueByKey(mParam.getProperty_type(),
                    PublishPresenter.PROPERTY, getResources().getStringArray(R.array.publish_property_type)));

            mBinding.juShiFsv.setValueText(CommonUtil.getValueByKey(mParam.getLayout(),
                    PublishPresenter.JIU_SHI, getResources().getStringArray(R.array.door_mode)));

            mBinding.houseAgeFsv.setValueText(CommonUtil.getValueByKey(mParam.getHouse_age(),
                    PublishPresenter.HOUSE_AGE, getResources().getStringArray(R.array.house_age)));

            mBinding.decorateFsv.setValueText(CommonUtil.getValueByKey(mParam.getDecoration_style(),
                    PublishPresenter.DECORATE, getResources().getStringArray(R.array.decorate)));

            mBinding.jieYongTypeFsv.setValueText(CommonUtil.getValueByKey(mParam.getCommission_type(),
                    PublishPresenter.JIE_YONG_TYPE, getResources().getStringArray(R.array.jie_yong_type)));

            mBinding.jieYongCycleFsv.setValueText(CommonUtil.getValueByKey(mParam.getCommission_week(),
                    PublishPresenter.JIE_YONG_CYCLE, getResources().getStringArray(R.array.jie_yong_cycle)));

            // Commission unit is yuan only for the "fixed" type and percent for any other;
            // onActivityResult applies the same rule after a new pick.
            if ("fixed".equals(mParam.getCommission_type())) {
                mBinding.unitTv1.setText("元");
            } else {
                mBinding.unitTv1.setText("%");
            }

            // Each stored label is matched to its index in HOUSE_LABEL and marked in the adapter;
            // a label found nowhere in the array is skipped.
            if (!CommonUtil.isEmpty(mParam.getHouse_label())) {
                for (int i = 0; i < mParam.getHouse_label().size(); i++) {
                    for (int j = 0; j < PublishPresenter.HOUSE_LABEL.length; j++) {
                        if (mParam.getHouse_label().get(i).equals(PublishPresenter.HOUSE_LABEL[j])) {
                            mHouseAdapter.setClickPos(j);
                            break;
                        }
                    }
                }
            }

            try {
                // The photo list is deep-copied so that adapter edits do not touch mParam's list;
                // if the copy throws, the exception is printed and upData is skipped.
                List<String> photo = CopyUtils.deepCopy(mParam.getHouse_image_url());//深拷贝
                mPhotoAdapter.upData(photo);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The binding receives mParam only after both branches have prepared it, so the layout
        // sees the defaults or the prefilled values.
        mBinding.setParam(mParam);
        initViews();
    }

    private void initViews() {

        // The title-bar back button uses the same leave check as the hardware back key.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });

        TextView hintTv = (TextView) findViewById(R.id.publish_hint_tv);
        hintTv.setText(R.string.publish_second_hint);

        mHouseTypeGV.setAdapter(mHouseAdapter);
        mHouseTypeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mHouseAdapter.setClickPos(position);

                // mParam's labels are replaced with the current selection. If the selection
                // becomes empty, mParam gets an empty list.
                List<Integer> list = mHouseAdapter.getSelectKey();
                if (!CommonUtil.isEmpty(list)) {
                    ArrayList<String> key = new ArrayList<String>();
                    // Each selected index becomes its HOUSE_LABEL key; for example, a selection of
                    // indices 0 and 2 stores HOUSE_LABEL[0] and HOUSE_LABEL[2] in that order.
                    for (int i : list) {
                        key.add(PublishPresenter.HOUSE_LABEL[i]);
                    }
                    mParam.setHouse_label(key);
                } else {
                    mParam.setHouse_label(new ArrayList<String>());
                }

            }
        });

        mPhotoDialogUtil = new PhotoDialogUtil(this);

        // At most 9 photos; the remaining count passed to the dialog limits how many more can be
        // picked.
        mPhotoAdapter.setMax(9);
        mPhotoGV.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current gallery images go to the dialog together with the remaining count,
                // so the picker knows what is already chosen.
                mPhotoDialogUtil.show((ArrayList<String>) mPhotoAdapter.getGalleryImage(),
                        mPhotoAdapter.getRemainingSelectCount());
            }
        });

        // Deleting a photo can leave the list empty, which isAll rejects, so the button state is
        // checked again.
        mPhotoAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setButton();
            }
        });

        // Area and commission inputs get KeepTwoDecimal as well as the shared watcher.
        mBinding.coverdAreaDifv.addTextWatcher(new KeepTwoDecimal());
        mBinding.returnCommissionEt.addTextChangedListener(new KeepTwoDecimal());

        // The four typed required fields share one watcher, so each edit re-checks the submit
        // button. The note field is not watched because isAll does not require it.
        mBinding.plotNameDifv.addTextWatcher(watcher);
        mBinding.coverdAreaDifv.addTextWatcher(watcher);
        mBinding.totalPriceDifv.addTextWatcher(watcher);
        mBinding.returnCommissionEt.addTextChangedListener(watcher);

        // The note is capped at 300 characters by MaxTextLengthFilter.
        mBinding.noteEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 300)});//最大输入字数限制
        mBinding.noteEt.setOnTouchListener(new EditTextSliding());//解决EditText滑动冲突
    }

    /**
     * Initialised with the object, before onCreate, so it already exists when initViews attaches
     * it.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };

    /**
     * The submit button is enabled exactly when isAll returns true.
     */
    private void setButton() {
        if (isAll()) {
            mBinding.okBtn.setEnabled(true);
        } else {
            mBinding.okBtn.setEnabled(false);
        }
    }

    /**
     * Address and property type are checked through their displayed text, and the other fields
     * through mParam. Commission type, labels and note are not required, and at least one photo
     * is.
     */
    public boolean isAll() {
        if (TextUtils.isEmpty(mParam.getPlot_name())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mBinding.propertyTypeFsv.getValueText())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getCovered_area())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getTotal_price())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getLayout())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getHouse_age())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getDecoration_style())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getReturn_commission())) {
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

    /**
     * Returns true only when none of the text and selection fields, labels, note or photos hold a
     * value. When editing, prefilled fields count as entered, so leaving brings up the prompt.
     */
    public boolean isBack() {
        if (!TextUtils.isEmpty(mParam.getPlot_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mBinding.addressFsv.getValueText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mBinding.propertyTypeFsv.getValueText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCovered_area())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getTotal_price())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getLayout())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getHouse_age())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getDecoration_style())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getReturn_commission())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getCommission_week())) {
            return false;
        }
        // Labels and note count here but not in isAll, so a form with only one label still brings
        // up the leave prompt.
        if (!CommonUtil.isEmpty(mParam.getHouse_label())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getNote())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mPhotoAdapter.getDate())) {
            return false;
        }

        return true;
    }

    /**
     * Dispatches by view id. Each selector bundle carries the option array under "stirng_array", a
     * title and the last picked position; these keys must match what SingleSelectActivity reads.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.address_fsv://选择城区
                ReadyGo.readyGoForResult(this, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.ok_btn://提交
                // The click is counted before the publish request starts.
                Utils.count(getContext(), "release_secondhandhouserelease");//二手房发布
                // A new presenter is built for each submit; only the success result is handled
                // here, in callback.
                PublishPresenter pres = new PublishPresenterImpl(this, callback);
                pres.publishSecondHouse(mParam, mPhotoAdapter.getDate());
                break;
            case R.id.property_type_fsv://物业类型
                Bundle b = new Bundle();
                b.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.publish_property_type));
                b.putString("title", "物业类型");
                b.putInt("position", mPropertyPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_PROPERTY, b);
                break;
            case R.id.ju_shi_fsv://居室
                Bundle juShi = new Bundle();
                juShi.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.door_mode));
                juShi.putString("title", "居室");
                juShi.putInt("position", mJiuShiPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JU_SHI, juShi);
                break;
            case R.id.house_age_fsv://房龄
                Bundle houseAge = new Bundle();
                houseAge.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.house_age));
                houseAge.putString("title", "房龄");
                houseAge.putInt("position", mHouseAgePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_HOUSE_AGE, houseAge);
                break;
            case R.id.decorate_fsv://装修
                Bundle decorate = new Bundle();
                decorate.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.decorate));
                decorate.putString("title", "装修");
                decorate.putInt("position", mDecorationPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_DECORATE, decorate);
                break;
            case R.id.jie_yong_type_fsv://结佣类型
                Bundle jieYongType = new Bundle();
                jieYongType.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.jie_yong_type));
                jieYongType.putString("title", "结佣类型");
                jieYongType.putInt("position", mCommissionTypePos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JIE_YONG_TYPE,
                        jieYongType);
                break;
            case R.id.jie_yong_cycle_fsv://结佣周期
                Bundle jieYongCycle = new Bundle();
                jieYongCycle.putStringArray("stirng_array",
                        getResources().getStringArray(R.array.jie_yong_cycle));
                jieYongCycle.putString("title", "结佣周期");
                jieYongCycle.putInt("position", mCommissionWeekPos);
                ReadyGo.readyGoForResult(this, SingleSelectActivity.class, REQUEST_JIE_YONG_CYCLE,
                        jieYongCycle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, returning true, so the system does not close the page before
        // the leave check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            autoFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void autoFinish() {

        // When values are entered, the page closes only through the popup's give-up click;
        // otherwise it closes at once.
        if (!isBack()) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results change nothing, but setButton still runs at the end.
        if (resultCode == RESULT_OK) {
            // An album return replaces the adapter's photos with the full returned selection.
            if (requestCode == 23) {
                //相冊返回
                ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                mPhotoAdapter.upData(resultList);
            } else if (requestCode == 24) {
                //拍照返回
                File finalFile = mPhotoDialogUtil.getFile();
                // A camera return appends the file that PhotoDialogUtil prepared for the capture.
                mPhotoAdapter.addCameraData(finalFile.getAbsolutePath());
            } else if (requestCode == REQUEST_ADDRESS) {
                AreaEntity entity=data.getParcelableExtra("address");
                // An area pick sets the region ids and clears the landmark ids to "", and a
                // landmark pick does the reverse, so mParam carries only one kind of location.
                if(entity.isArea()){//选择的区域
                    mParam.setPro_id(entity.getHouse_province());
                    mParam.setCity_id(entity.getHouses_city());
                    mParam.setArea_id(entity.getHouses_location());
                    mParam.setStreet_id(entity.getHouse_street());
                    mParam.setGps_city_id("");
                    mParam.setSubway_line_num_id("");
                    mParam.setSubway_station_id("");
                    mParam.setSubway_city_type("");
                }else {//指定地标位置
                    mParam.setGps_city_id(entity.getGps_city_id());
                    mParam.setSubway_line_num_id(entity.getSubway_line_num_id());
                    mParam.setSubway_station_id(entity.getSubway_station_id());
                    mParam.setSubway_city_type(entity.getSubway_city_type());
                    mParam.setPro_id("");
                    mParam.setCity_id("");
                    mParam.setArea_id("");
                    mParam.setStreet_id("");
                }
                mBinding.addressFsv.setValueText(entity.getAddress());
            } else if (requestCode == REQUEST_PROPERTY) {
                //物业类型
                mPropertyPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                // The returned position indexes the key array, and the label is only displayed;
                // for example, select_pos 2 stores PROPERTY[2]. A missing select_pos reads as 0.
                mParam.setProperty_type(PublishPresenter.PROPERTY[mPropertyPos]);
                mBinding.propertyTypeFsv.setValueText(value);
            } else if (requestCode == REQUEST_JU_SHI) {
                //居室
                mJiuShiPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setLayout(PublishPresenter.JIU_SHI[mJiuShiPos]);
                mBinding.juShiFsv.setValueText(value);
            } else if (requestCode == REQUEST_HOUSE_AGE) {
                //房龄
                mHouseAgePos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setHouse_age(PublishPresenter.HOUSE_AGE[mHouseAgePos]);
                mBinding.houseAgeFsv.setValueText(value);
            } else if (requestCode == REQUEST_DECORATE) {
                //装修
                mDecorationPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setDecoration_style(PublishPresenter.DECORATE[mDecorationPos]);
                mBinding.decorateFsv.setValueText(value);
            } else if (requestCode == REQUEST_JIE_YONG_TYPE) {
                //结佣类型
                mCommissionTypePos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setCommission_type(PublishPresenter.JIE_YONG_TYPE[mCommissionTypePos]);
                mBinding.jieYongTypeFsv.setValueText(value);
                //发布中二手房切换到固定那里,把textView中的单位改为元
                if ("fixed".equals(PublishPresenter.JIE_YONG_TYPE[mCommissionTypePos])) {
                    mBinding.unitTv1.setText("元");
                } else {
                    mBinding.unitTv1.setText("%");
                }
            } else if (requestCode == REQUEST_JIE_YONG_CYCLE) {
                //结佣周期
                mCommissionWeekPos = data.getIntExtra("select_pos", 0);
                String value = data.getStringExtra("select_value");
                mParam.setCommission_week(PublishPresenter.JIE_YONG_CYCLE[mCommissionWeekPos]);
                mBinding.jieYongCycleFsv.setValueText(value);
            }
        }

        // Runs after every result, cancelled ones included, because photos or fields may have
        // changed.
        setButton();
    }

    /**
     * On success it opens SecondPubSucActivity with the id from getLatest_id under "id", then
     * closes the form.
     */
    PublishCallback callback = new PublishCallbackImpl() {
        @Override
        public void publishSecondHouseSuc(SecondEntity entity) {
            Bundle b = new Bundle();
            b.putString("id", entity.getLatest_id());
            ReadyGo.readyGo(PublishSecondHouseActivity.this.getContext(), SecondPubSucActivity.class, b);
            finish();
        }
    };
}
