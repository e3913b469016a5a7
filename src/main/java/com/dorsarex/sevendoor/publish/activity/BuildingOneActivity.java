/*
 * Runs the first step of publishing a building listing. A single BuildingParam in mParam is bound
 * to the layout and holds every value. A new form starts empty; an edit form restores mParam from
 * the intent and copies each origin_* value into its working field. Each text, grid, radio or
 * picker change calls setButton, which enables the OK button only when isAll passes. OK uploads
 * the cover and house images, then any certificates, turns the results into ids or stored URLs
 * with getIds, and opens BuildingTwoActivity, whose result replaces mParam. Back asks before
 * discarding unless isBack finds the form empty.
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
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.databinding.ActivityBuildingOneBinding;
import com.dorsarex.sevendoor.publish.activity.base.BaseTitleActivity;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.adapter.BuidingTypeListAdapter;
import com.dorsarex.sevendoor.publish.adapter.UploadDoorModelListAdapter;
import com.dorsarex.sevendoor.publish.adapter.UploadHouseListAdapter;
import com.dorsarex.sevendoor.publish.adapter.UploadNormalListAdapter;
import com.dorsarex.sevendoor.publish.callback.UploadImageCallback;
import com.dorsarex.sevendoor.publish.callback.impl.MyPublishCallbackImpl;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.entity.BuildingEntity;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.popupwindow.PublishBackHintPop;
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.MyPublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.KeepTwoDecimal;
import com.dorsarex.sevendoor.publish.util.MaxTextLengthFilter;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.ReadyGo;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.view.CustomGridView;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼盘
 */
public class BuildingOneActivity extends TitleActivity {

    /**
     * Request codes for onActivityResult. Each PhotoDialogUtil gets a pair: the camera code, whose
     * image is read back with getFile(), and the _LOC code, whose picked paths come back under
     * "select_result". _CLIIP returns the cropped cover.
     */
    private static final int IMAGE_HOUSE_COVER = 1;
    private static final int IMAGE_HOUSE_COVER_LOC = 2;
    private static final int IMAGE_HOUSE_COVER_CLIIP = 3;
    private static final int IMAGE_HOUSE = 4;
    private static final int IMAGE_HOUSE_LOC = 5;
    private static final int IMAGE_CERTIFICATE = 6;
    private static final int IMAGE_CERTIFICATE_LOC = 7;
    private static final int REQUEST_DOOR_MODE = 8;
    private static final int REQUEST_PROPERTY = 9;
    private static final int REQUEST_BUILDING_TWO = 10;
    /**
     * Intent key for an existing BuildingParam; when it is present the screen opens in edit mode.
     */
    public static final String EXTRA_ENTITY = "entity";
    /**
     * Bound to the view that addView inserts, so it exists only after addView in onCreate.
     */
    private ActivityBuildingOneBinding mBinding;
    @BindView(R.id.building_type_gv)
    CustomGridView mBuildingTypeGV;
    /**
     * Selected positions index into PublishPresenter.BUILDING_LABEL, both when restoring labels
     * and when building the label list.
     */
    private BuidingTypeListAdapter mBuildingAdapter;
    /**
     * Keeps the cover apart from at most 8 further house images; getHouseAdapterData joins them
     * with the cover first.
     */
    private UploadHouseListAdapter mHouseAdapter;
    @BindView(R.id.house_grid)
    CustomGridView mHouseGridView;
    /**
     * Cover and house dialogs are built in initViews, while the certificate dialog is built in
     * onCreate.
     */
    private PhotoDialogUtil mCoverDialogUtil;
    private PhotoDialogUtil mHouseDialogUtil;
    @BindView(R.id.door_model_grid)
    CustomGridView mDoorModelGV;
    private UploadDoorModelListAdapter mDoorModeAdapter;
    private PhotoDialogUtil mCertificateDialogUtil;
    @BindView(R.id.certificate_gv)
    CustomGridView mCertificateGv;
    private UploadNormalListAdapter mCertificateAdapter;
    //联合表单对象
    private BuildingParam mParam;
    /**
     * Created at the end of initViews; onKeyDown dereferences it through isShowingAndAutoDismiss.
     */
    private LocationChoose mLocationChoose;
    /**
     * Index of the chosen property type, -1 until one is picked; it is sent to the picker and
     * later indexes PublishPresenter.PROPERTY.
     */
    private int mPropertyPos = -1;

    /**
     * Order matters: the layout must be added before ButterKnife and data binding can find its
     * views, mParam must be complete before setParam, and the adapters must exist before initViews
     * attaches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_building_one, "楼盘信息");
        ButterKnife.bind(this);
        mBinding = DataBindingUtil.bind(getAddView());
        mBuildingAdapter = new BuidingTypeListAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.building_type)));
        mHouseAdapter = new UploadHouseListAdapter(getContext());
        mCertificateDialogUtil = new PhotoDialogUtil(BuildingOneActivity.this, 5, IMAGE_CERTIFICATE, IMAGE_CERTIFICATE_LOC);
        mCertificateAdapter = new UploadNormalListAdapter(getContext());
        mDoorModeAdapter = new UploadDoorModelListAdapter(getContext());
        // A missing extra means a new listing; otherwise every branch below adapts a stored
        // listing for editing.
        mParam = getIntent().getParcelableExtra(EXTRA_ENTITY);
        if (mParam == null) {
            mParam = new BuildingParam();
            // New listings default to the 万元 unit, which matches the every_house radio button.
            mParam.setHouses_unit(getResources().getString(R.string.wan_yuan));
            // The scroll view is initialised only for a new listing.
            PublishScrollView scrollView = (PublishScrollView) findViewById(R.id.scrollView);
            scrollView.init(this);
        } else {
            //如果有值则说明是编辑
            mBinding.propertyTypeFsv.setValueText(mParam.getProperty());
            String prototype_property = mParam.getOrigin_property();
            mParam.setProperty(prototype_property);
            mBinding.addressFsv.setValueText(mParam.getAddress());
            // The radio button is checked here, before initViews attaches its listener, so the
            // unit read from mParam is not rewritten. Any unit other than 万元 selects the per-meter
            // button.
            if (getResources().getString(R.string.wan_yuan).equals(mParam.getHouses_unit())) {
                mBinding.salaryUnit1Tv.setText(R.string.wan_yuan);
                mBinding.salaryUnit2Tv.setText(R.string.wan_yuan);
                mBinding.houseRg.check(R.id.every_house_rbtn);
            } else {
                mBinding.salaryUnit1Tv.setText(R.string.yuan);
                mBinding.salaryUnit2Tv.setText(R.string.yuan);
                mBinding.houseRg.check(R.id.every_meter_rbtn);
            }
            // Each stored label is matched by equals against BUILDING_LABEL and its index marked
            // in the grid; a label with no match is skipped.
            List<String> prototype_labels = mParam.getOrigin_house_label();
            mParam.setHouse_label_lists(prototype_labels);
            if (!CommonUtil.isEmpty(mParam.getHouse_label_lists())) {
                //楼盘标签
                for (int i = 0; i < mParam.getHouse_label_lists().size(); i++) {
                    for (int j = 0; j < PublishPresenter.BUILDING_LABEL.length; j++) {
                        if (mParam.getHouse_label_lists().get(i).equals(PublishPresenter.BUILDING_LABEL[j])) {
                            mBuildingAdapter.setClickPos(j);
                            break;
                        }
                    }
                }
            }
            // The first stored image is the cover and the rest form the gallery. The list is
            // copied before remove(0), so mParam's own list keeps all entries.
            if (!CommonUtil.isEmpty(mParam.getHouse_images())) {
                //楼盘封面
                mHouseAdapter.setCover(mParam.getHouse_images().get(0));
                //其余图片
                if (mParam.getHouse_images().size() > 1) {
                    List<String> houseList = new ArrayList<>(mParam.getHouse_images());
                    houseList.remove(0);
                    mHouseAdapter.upData(houseList);
                }
            }
            if (!CommonUtil.isEmpty(mParam.getImages())) {
                //楼盘证书
                List<String> certificatieList = new ArrayList<>(mParam.getImages());
                mCertificateAdapter.upData(certificatieList);
            }
            //门店模型
            List<LouPanInfoEntity.DataEntity.HouseTypesEntity> doorModelList = getIntent().getParcelableArrayListExtra("door_mode");
            if (!CommonUtil.isEmpty(doorModelList)) {
                List<String> url = new ArrayList<>();
                for (int i = 0; i < doorModelList.size(); i++) {
                    url.add(doorModelList.get(i).getImage());
                    String area = doorModelList.get(i).getArea().replaceAll("㎡", "");
                    doorModelList.get(i).setArea(area);

                }
                mDoorModeAdapter.upData(url);
                mDoorModeAdapter.addAllDoorMode(doorModelList);
            }
            // Each working field is reset from its origin_* counterpart, so edits begin from the
            // stored values.
            String returnPPrototype = mParam.getOrigin_return_percentage();
            mParam.setReturn_percentage(returnPPrototype);
            String maxPPrototype = mParam.getOrigin_max_percentage();
            mParam.setMax_percentage(maxPPrototype);
            String houses_min_price_prototype = mParam.getOrigin_houses_min_price();
            mParam.setHouses_min_price(houses_min_price_prototype);
            String houses_max_price_prototype = mParam.getOrigin_houses_max_price();
            mParam.setHouses_max_price(houses_max_price_prototype);
            String min_acreage_prototype = mParam.getOrigin_min_acreage();
            mParam.setMin_acreage(min_acreage_prototype);
            String max_acreage_prototype = mParam.getOrigin_max_acreage();
            mParam.setMax_acreage(max_acreage_prototype);
            String province_prototype = mParam.getOrigin_house_province();
            mParam.setHouse_province(province_prototype);
            String city_prototype = mParam.getOrigin_houses_city();
            mParam.setHouses_city(city_prototype);
            String location_prototype = mParam.getOrigin_houses_location();
            mParam.setHouses_location(location_prototype);
            String property_prototype = mParam.getOrigin_property();
            mParam.setProperty(property_prototype);
            String returnprice_prototype = mParam.getOrigin_return_price();
            mParam.setReturn_price(returnprice_prototype);
            String max_return_prototype = mParam.getOrigin_return_max_price();
            mParam.setReturn_max_price(max_return_prototype);
            String visit_money_prototype = mParam.getOrigin_visit_money();
            mParam.setVisit_money(visit_money_prototype);
            // Display suffixes are removed so numeric fields hold bare numbers, e.g. "3%" becomes
            // "3" and "30岁" becomes "30".
            if (!TextUtils.isEmpty(mParam.getReturn_percentage()))
                mParam.setReturn_percentage(mParam.getReturn_percentage().replaceAll("%", ""));
            if (!TextUtils.isEmpty(mParam.getReturn_price()))
                mParam.setReturn_price(mParam.getReturn_price().replaceAll("%", ""));
            if (!TextUtils.isEmpty(mParam.getReturn_max_price()))
                mParam.setReturn_max_price(mParam.getReturn_max_price().replaceAll("%", ""));
            if (!TextUtils.isEmpty(mParam.getYongJin()))
                mParam.setYongJin(mParam.getYongJin().replace("%", ""));
            if (!TextUtils.isEmpty(mParam.getAge()))
                mParam.setAge(mParam.getAge().replace("岁", ""));
        }
        // Bound only after every change above, so the layout shows the restored values.
        mBinding.setParam(mParam);
        // Registration is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Connects every adapter, dialog and listener. It relies on the adapters and mParam created in
     * onCreate.
     */
    private void initViews() {
        // The title back button follows the same discard check as the hardware back key.
        setBackListener(new BaseTitleActivity.BackClickListener() {
            @Override
            public void backClick(View v) {
                autoFinish();
            }
        });
        mBuildingTypeGV.setAdapter(mBuildingAdapter);
        mBuildingTypeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped position, then rebuilds the label list from the selected keys.
                // mParam is replaced only when the selection is non-empty, so clearing every label
                // leaves the previous list in mParam. isAll reads the adapter, so the button still
                // turns off.
                mBuildingAdapter.setClickPos(position);
                List<Integer> select = mBuildingAdapter.getSelectKey();
                if (!CommonUtil.isEmpty(select)) {
                    ArrayList<String> lables = new ArrayList<>();
                    for (int pos : select) {
                        lables.add(PublishPresenter.BUILDING_LABEL[pos]);
                    }
                    mParam.setHouse_label_lists(lables);
                }
                setButton();
            }
        });
        // The cover dialog allows one image and the house dialog eight, matching setMax(8).
        mCoverDialogUtil = new PhotoDialogUtil(BuildingOneActivity.this, 1, IMAGE_HOUSE_COVER, IMAGE_HOUSE_COVER_LOC);
        mHouseDialogUtil = new PhotoDialogUtil(BuildingOneActivity.this, 8, IMAGE_HOUSE, IMAGE_HOUSE_LOC);
        mHouseAdapter.setMax(8);
        // Placeholder icon for an empty gallery; setAdapterLastPhoto swaps it once images exist.
        mHouseAdapter.setLastPhoto(R.mipmap.add_picture);
        mHouseGridView.setAdapter(mHouseAdapter);
        mHouseAdapter.setCoverOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoverDialogUtil.show();
            }
        });
        mHouseAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the images already chosen and how many more can be added, so the picker
                // respects the 8-image limit.
                mHouseDialogUtil.show((ArrayList<String>) mHouseAdapter.getGalleryImage(), mHouseAdapter.getRemainingSelectCount());
            }
        });
        mHouseAdapter.setImageDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deleting a house image rechecks the required fields and may restore the empty
                // placeholder icon.
                setButton();
                setAdapterLastPhoto();
            }
        });
        mDoorModelGV.setAdapter(mDoorModeAdapter);
        mDoorModeAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The door model is picked in SelectDoorModeActivity, and its result arrives under
                // REQUEST_DOOR_MODE.
                ReadyGo.readyGoForResult(BuildingOneActivity.this, SelectDoorModeActivity.class, REQUEST_DOOR_MODE);
            }
        });
        mDoorModeAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setButton();
                // The deleted position goes to delDoorModel as a string, with a callback that
                // overrides nothing.
                new MyPublishPresenterImpl(BuildingOneActivity.this, new MyPublishCallbackImpl() {
                }).delDoorModel(String.valueOf(position));
            }
        });
        // At most 5 certificate images, matching the 5 passed to mCertificateDialogUtil in
        // onCreate.
        mCertificateAdapter.setMax(5);
        mCertificateGv.setAdapter(mCertificateAdapter);
        mCertificateAdapter.setOnAddImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCertificateDialogUtil.show((ArrayList<String>) mCertificateAdapter.getGalleryImage(), mCertificateAdapter.getRemainingSelectCount());
            }
        });
        mCertificateAdapter.setOnDelItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setButton();
            }
        });
        // Changes both unit labels and the stored unit together. The stored string comes from the
        // same resources that onCreate compares, so a saved 万元 unit restores the every-house
        // button.
        mBinding.houseRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.every_house_rbtn:
                        mBinding.salaryUnit1Tv.setText(R.string.wan_yuan);
                        mBinding.salaryUnit2Tv.setText(R.string.wan_yuan);
                        mParam.setHouses_unit(getResources().getString(R.string.wan_yuan));
                        break;
                    case R.id.every_meter_rbtn:
                        mBinding.salaryUnit1Tv.setText(R.string.yuan);
                        mBinding.salaryUnit2Tv.setText(R.string.yuan);
                        mParam.setHouses_unit(getResources().getString(R.string.yuan));
                        break;
                }
            }
        });
        // Acreage inputs get KeepTwoDecimal. Every required text field then gets the shared
        // watcher, which only calls setButton; setButton reads mParam and the adapters, not the
        // view text.
        mBinding.minAcreageEt.addTextChangedListener(new KeepTwoDecimal());
        mBinding.maxAcreage.addTextChangedListener(new KeepTwoDecimal());
        mBinding.housesNameDifv.addTextWatcher(watcher);
        mBinding.developerDifv.addTextWatcher(watcher);
        mBinding.propertyTypeFsv.addTextWatcher(watcher);
        mBinding.addressFsv.addTextWatcher(watcher);
        mBinding.housesAddressDifv.addTextWatcher(watcher);
        mBinding.housesMinPriceEt.addTextChangedListener(watcher);
        mBinding.housesMaxPriceEt.addTextChangedListener(watcher);
        mBinding.minAcreageEt.addTextChangedListener(watcher);
        mBinding.maxAcreage.addTextChangedListener(watcher);
        // Price and acreage inputs are capped by MaxTextLengthFilter with a limit of 8.
        mBinding.housesMinPriceEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.housesMaxPriceEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.minAcreageEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        mBinding.maxAcreage.setFilters(new InputFilter[]{new MaxTextLengthFilter(getContext(), 8)});
        // The picker writes into the address field's value view, which carries the watcher
        // attached above.
        mLocationChoose = new LocationChoose(getContext(), mBinding.addressFsv.getValueTextView(), getWindow());
    }

    /**
     * An instance field, so it is set before onCreate and is ready when initViews attaches it.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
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
     * Names and developers must also pass validationStrLen with 2. Besides the text fields, at
     * least one label, a cover and a door model are required. Detail address, certificates and
     * gallery images are optional here.
     */
    private boolean isAll() {
        if (TextUtils.isEmpty(mParam.getHouses_name())) {
            return false;
        }
        if (!CommonUtil.validationStrLen(mParam.getHouses_name(), 2)) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getDeveloper())) {
            return false;
        }
        if (!CommonUtil.validationStrLen(mParam.getDeveloper(), 2)) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getProperty())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getHouse_province())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getHouses_min_price())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getHouses_max_price())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getMin_acreage())) {
            return false;
        }
        if (TextUtils.isEmpty(mParam.getMax_acreage())) {
            return false;
        }
        if (CommonUtil.isEmpty(mBuildingAdapter.getSelectData())) {//楼盘标签
            return false;
        }
        if (TextUtils.isEmpty(mHouseAdapter.getCover())) {//楼盘封面
            return false;
        }
        if (CommonUtil.isEmpty(mDoorModeAdapter.getDate())) {//门店模型
            return false;
        }
        return true;
    }

    /**
     * True only when every field is empty, including the optional ones isAll skips. Any single
     * value makes autoFinish ask before leaving.
     */
    private boolean isBack() {

        if (!TextUtils.isEmpty(mParam.getHouses_name())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getDeveloper())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getProperty())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getHouse_province())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getHouses_addres())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getHouses_min_price())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getHouses_max_price())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getMin_acreage())) {
            return false;
        }
        if (!TextUtils.isEmpty(mParam.getMax_acreage())) {
            return false;
        }
        if (!CommonUtil.isEmpty(mBuildingAdapter.getSelectData())) {//楼盘标签
            return false;
        }
        if (!CommonUtil.isEmpty(mCertificateAdapter.getDate())) {//项目证书
            return false;
        }
        if (!TextUtils.isEmpty(mHouseAdapter.getCover())) {//楼盘封面
            return false;
        }
        if (!CommonUtil.isEmpty(mHouseAdapter.getDate())) {//楼盘图片
            return false;
        }
        if (!CommonUtil.isEmpty(mDoorModeAdapter.getDate())) {//门店模型
            return false;
        }
        return true;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_fsv:
                // A new location listener is set before each show. It stores province, city and
                // address, then rechecks the button, because the province is required.
                mLocationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                    @Override
                    public void onOkBtnClick(String province, String city, String address) {
                        mParam.setHouse_province(province);
                        mParam.setHouses_city(city);
                        mParam.setHouses_location(address);
                        setButton();
                    }
                });
                mLocationChoose.showPop();
                break;
            case R.id.ok_btn:
                // Records a usage count, then starts the upload chain. The button is enabled only
                // after isAll has seen a cover and the other required fields.
                Utils.count(getContext(), "release_propertynext");
                uploadImg();
                break;
            case R.id.property_type_fsv:
                Bundle bundle = new Bundle();
                bundle.putStringArray("stirng_array", getResources().getStringArray(R.array.publish_property_type));
                bundle.putString("title", "物业类型");
                // Sends the last chosen index, -1 when none, along with the labels from
                // publish_property_type.
                bundle.putInt("position", mPropertyPos);
                ReadyGo.readyGoForResult(BuildingOneActivity.this, SingleSelectActivity.class, REQUEST_PROPERTY, bundle);
                break;
        }

    }

    /**
     * Starts a chain of uploads: house images go through houseCallback, certificates through
     * wuZhengCallback, and autoDismissAndGo ends it. Every ending path, including onError,
     * dismisses the progress dialog.
     */
    private void uploadImg() {
        showProgressDialog();
        new UploadImagePresenterImpl(BuildingOneActivity.this, houseCallback).uploadImage(getContext(), getHouseAdapterData(), false);

    }

    UploadImageCallback houseCallback = new UploadImageCallbackImpl() {
        @Override
        public void onError() {
            dismissProgressDialog();
        }

        @Override
        public void getImageList(List<Integer> resultIds, List<SubImages> json) {
            super.getImageList(resultIds, json);
            //楼盘图片
            List<String> houseList = getIds(resultIds, getHouseAdapterData(), mParam.getHouse_images(), mParam.getOrigin_house_images());
            mParam.setHouse_images(houseList);
            // With no certificates the second upload is skipped and the flow moves straight to
            // step two.
            if (CommonUtil.isEmpty(mCertificateAdapter.getDate())) {
                autoDismissAndGo();
                return;
            }
            new UploadImagePresenterImpl(BuildingOneActivity.this, wuZhengCallback).uploadImage(getContext(), mCertificateAdapter.getDate(), false);
        }
    };
    UploadImageCallback wuZhengCallback = new UploadImageCallbackImpl() {
        @Override
        public void onError() {
            dismissProgressDialog();
        }

        @Override
        public void getImageList(List<Integer> resultIds, List<SubImages> json) {
            super.getImageList(resultIds, json);
            //项目证书图片
            List<String> certificateList = getIds(resultIds, mCertificateAdapter.getDate(), mParam.getImages(), mParam.getOrigin_images());
            mParam.setImages(certificateList);
            autoDismissAndGo();
        }
    };

    /**
     * The cover sits at index 0 and the gallery follows, the same order onCreate splits the stored
     * images by.
     */
    private List<String> getHouseAdapterData() {
        List<String> imgList = new ArrayList<>();
        imgList.add(mHouseAdapter.getCover());
        imgList.addAll(mHouseAdapter.getDate());
        return imgList;
    }

    /**
     * New listings (empty houses_id) keep only the returned ids as strings. In edit mode the
     * entries are walked in order: an http or https entry was uploaded before and maps to its
     * stored value, while each local path takes the next id. For example, entries [https URL,
     * local b, local c] with ids [41, 42] give [stored value, "41", "42"]. The ids must come in
     * the same order as the local entries.
     */
    private List<String> getIds(List<Integer> ids, List<String> strings, List<String> nowList, List<String> originList) {
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(mParam.getHouses_id())) {
            for (int i = 0, j = 0; i < strings.size(); i++) {
                if (ImageDownloader.Scheme.ofUri(strings.get(i)) == ImageDownloader.Scheme.HTTP ||
                        ImageDownloader.Scheme.ofUri(strings.get(i)) == ImageDownloader.Scheme.HTTPS) {
                    //已上传图片
                    String newImgUrl = PublishPresenterImpl.getImagePathByStrUrl(strings.get(i), nowList, originList);
                    imgList.add(newImgUrl);
                } else {
                    imgList.add("" + ids.get(j));
                    j++;
                }
            }
        } else {
            for (Integer id : ids) {
                imgList.add("" + id);
            }
        }
        return imgList;
    }

    /**
     * The progress dialog is closed first, then mParam and the door models go to step two under
     * the keys "param" and "door_mode".
     */
    private void autoDismissAndGo() {
        dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param", mParam);
        bundle.putParcelableArrayList("door_mode", mDoorModeAdapter.getDoorModeList());
        ReadyGo.readyGoForResult(BuildingOneActivity.this, BuildingTwoActivity.class, REQUEST_BUILDING_TWO, bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open location picker. Otherwise it runs the discard check. The key
        // is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isShowingAndAutoDismiss()) {
                autoFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when it closed the location picker, so the back press ends there.
     */
    public boolean isShowingAndAutoDismiss() {
        if (mLocationChoose.isShowing()) {
            mLocationChoose.dismiss();
            return true;
        }
        return false;
    }

    /**
     * A form with any content shows PublishBackHintPop, and finish runs only from its give-up
     * button. An empty form finishes at once.
     */
    private void autoFinish() {
        if (!isBack()) {
            PublishBackHintPop pop = new PublishBackHintPop(getContext());
            pop.show();
            pop.setGiveUpOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }

    }

    /**
     * Any BuildingEntity posted on the default bus closes this step, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuildingEntity entity) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Every accepted result ends in setButton, since each can
        // change a required field.
        if (resultCode == RESULT_OK) {
            // Both cover sources, picked or taken by camera, go to the crop screen. setCover runs
            // only on the cropped result.
            if (requestCode == IMAGE_HOUSE_COVER_LOC) {
                ArrayList<String> listPaths = data.getStringArrayListExtra("select_result");
                ReadGoUtil.toClipActivity(BuildingOneActivity.this, listPaths.get(0),
                        IMAGE_HOUSE_COVER_CLIIP);
            } else if (requestCode == IMAGE_HOUSE_COVER) {
                File out = mCoverDialogUtil.getFile();
                ReadGoUtil.toClipActivity(BuildingOneActivity.this, out.getAbsolutePath(),
                        IMAGE_HOUSE_COVER_CLIIP);
            } else if (requestCode == IMAGE_HOUSE_COVER_CLIIP) {
                String path = data.getExtras().getString("path");
                mHouseAdapter.setCover(path);
            } else if (requestCode == IMAGE_HOUSE_LOC) {
                ArrayList<String> listPaths = data.getStringArrayListExtra("select_result");
                // New gallery images may replace the empty placeholder icon.
                mHouseAdapter.upData(listPaths);
                setAdapterLastPhoto();
            } else if (requestCode == IMAGE_HOUSE) {
                File out = mHouseDialogUtil.getFile();
                mHouseAdapter.addCameraData(out.getAbsolutePath());
                setAdapterLastPhoto();
            } else if (requestCode == REQUEST_DOOR_MODE) {
                // The door model's image goes to the grid and the full entity to the list later
                // sent to step two.
                LouPanInfoEntity.DataEntity.HouseTypesEntity entity = data.getParcelableExtra("param");
                mDoorModeAdapter.addCameraData(entity.getImage());
                mDoorModeAdapter.addDoorMode(entity);
            } else if (requestCode == IMAGE_CERTIFICATE_LOC) {
                ArrayList<String> listPaths = data.getStringArrayListExtra("select_result");
                mCertificateAdapter.upData(listPaths);
            } else if (requestCode == IMAGE_CERTIFICATE) {
                File out = mCertificateDialogUtil.getFile();
                mCertificateAdapter.addCameraData(out.getAbsolutePath());
            } else if (requestCode == REQUEST_PROPERTY) {
                // select_pos defaults to 0. The submitted value is the code at that index of
                // PublishPresenter.PROPERTY, while the field shows the returned label.
                mPropertyPos = data.getIntExtra("select_pos", 0);
                String strProperty = data.getStringExtra("select_value");
                mParam.setProperty(PublishPresenter.PROPERTY[mPropertyPos]);
                mBinding.propertyTypeFsv.setValueText(strProperty);
            } else if (requestCode == REQUEST_BUILDING_TWO) {
                // Step two returns its edited copy. Rebinding keeps this screen in line with
                // changes made there.
                mParam = data.getParcelableExtra("param");
                mBinding.setParam(mParam);
            }
            setButton();
        }
    }

    /**
     * With at least one gallery image the add tile uses add_photo; when empty it uses add_picture.
     */
    private void setAdapterLastPhoto() {
        if (mHouseAdapter.getSize() > 0) {
            mHouseAdapter.setLastPhoto(R.mipmap.add_photo);
        } else {
            mHouseAdapter.setLastPhoto(R.mipmap.add_picture);
        }
    }
}
