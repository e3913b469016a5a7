/*
 * Runs a form screen that creates or edits a new-house listing: text fields, a region picker, two
 * option popups, a grid of labels and two horizontal photo strips (listing photos and category
 * photos) feed it. Every input change calls setButton, which enables the finish button only while
 * isAll passes. Pressing finish runs judgeEmpty, which turns the chosen display strings into
 * request codes. It then calls setPicToView, which uploads the listing photos, may chain
 * setPicTypeToView for the category photos, and the last upload callback calls saveData. When the
 * intent carries an id other than "0", loadDetail first fetches and prefills the record, and the
 * non-null panData then lets getIds reuse server ids for photos that are still remote URLs.
 */
package com.dorsarex.sevendoor.onedoor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.util.GlideImageLoader;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.houses.activity.LoupanReqParms;
import com.dorsarex.sevendoor.onedoor.adapter.AddHouseNatureAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ImagePickerAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ImagePickerTypeAdapter;
import com.dorsarex.sevendoor.onedoor.entity.EditNewHouseEntity;
import com.dorsarex.sevendoor.onedoor.entity.SaveSuccessEntity;
import com.dorsarex.sevendoor.onedoor.utils.GenericsCallback;
import com.dorsarex.sevendoor.onedoor.utils.JsonGenericsSerializator;
import com.dorsarex.sevendoor.onedoor.utils.NetUtils;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加新房直播
 * 1、楼盘名称为必填项
 * 2、联动获取楼盘地址(省市区)
 * 3、输入开发商
 * 4、输入详细地址
 * 5、价格
 * 6、房子性质
 * 7、选择建筑面积
 * 8、多张图片（不少于1张）
 * 9、楼盘分类图片
 * 10、楼盘亮点(备注)
 */

public class AddNewHouseAct extends TitleActivity implements View.OnClickListener{

    /**
     * Text inputs read by isAll and judgeEmpty; initWidget attaches the shared watcher to each
     * one, so every edit re-runs setButton.
     */
    @BindView(R.id.projectName)
    DetailInputFieldView mProjectName;
    @BindView(R.id.developersName)
    DetailInputFieldView mDevelopersName;
    @BindView(R.id.tvArea)
    FieldSelectView mTvArea;
    @BindView(R.id.detailAddress)
    DetailInputFieldView mDetailAddress;
    /**
     * Price text goes to saveData exactly as shown; its change listener also re-runs setButton.
     */
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.tvProperty)
    FieldSelectView mTvProperty;
    @BindView(R.id.tvCovered)
    FieldSelectView mTvCovered;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.tvNote)
    EditText mTvNote;
    /**
     * Grid filled from getHouseLable; positions match indexes in labeList, and itemClickListener
     * uses them to toggle fragments in house_lable.
     */
    @BindView(R.id.house_nature)
    MyGridView mhouseNature;

    /**
     * Listing-photo strip backed by selImageList through adapter; mRecylerViewType below shows
     * selImageListType through mImagePickerTypeAdapter.
     */
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.recylerView_type)
    RecyclerView mRecylerViewType;

    /**
     * Stays null for a new listing and is set only in loadDetail's response; the upload callbacks
     * check it to choose between plain new ids and reusing the record's existing image ids.
     */
    private LouPanInfoEntity.DataEntity panData;

    private AddHouseNatureAdapter mAddHouseNatureAdapter;
    private ImagePickerAdapter adapter;
    private ImagePickerTypeAdapter mImagePickerTypeAdapter;

    /**
     * Cap for each photo strip; it is given to both adapters and to the picker, and the handler
     * lowers the picker limit to this minus the current count, e.g. 9 - 4 = 5.
     */
    private int maxImgCount = 9;

    /**
     * One popup serves both the property-type and floor-area choices; flag records which of the
     * two opened it.
     */
    private OptionsPopupWindow pwOptions;//下拉选项弹窗

    //联动地址选择器
    private LocationChoose mLocation;
    /**
     * Region ids come from the LocationChoose callback or from the loaded record, and go to
     * saveData as province, city and location.
     */
    private String proId; //省
    private String cityId; //市
    private String areaId; // 区

    /**
     * Rebuilt each time a popup opens, so the index that onOptionsSelect receives points into the
     * list the user actually saw.
     */
    private ArrayList<String> options1Items = new ArrayList<>();// 下拉选项
    private ArrayList<ArrayList<String>> options1Items1 = new ArrayList<>();
    /**
     * onOptionsSelect branches on 1 (price), 2 (property type) or 3 (floor area); onClick sets 2
     * or 3 before showing the popup.
     */
    private int flag = 0;//区分下拉属性
    /**
     * Comma-joined ids of the listing photos, written by the upload callback just before saveData;
     * ImageIdsType holds the same for category photos and starts as "".
     */
    private String ImageIds = "";//图片Ids
    private String ImageIdsType="";

    private HashMap<String,String> selectImgIds = new HashMap<>();
    /**
     * Both maps are keyed by a label's property; allselectLable maps it to itself, and selectLable
     * maps it to the property plus a trailing comma, which is the fragment added to or removed
     * from house_lable.
     */
    private HashMap<String,String> allselectLable = new HashMap<>();
    private HashMap<String,String> selectLable = new HashMap<>();

    private List<EditNewHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();

    /**
     * These fields are cached by isAll and judgeEmpty, then read later by the asynchronous upload
     * callbacks when they call saveData.
     */
    private String strProjectName;
    private String strDevelopersName;
    private String strDetailAddress;
    /**
     * English code set by propertType; if the display string matches none of its cases, the
     * previous value stays.
     */
    private String propertyType;//房子类型
    private String buildArea;//建筑面积

    /**
     * Labels from the server in grid order; getHouseLable clears the list before refilling it, so
     * reloads do not duplicate entries.
     */
    private List<HouseLableEntity.DataBean> labeList = new ArrayList<>();
    /**
     * Concatenation of the selected label fragments, e.g. "A,B,"; isAll requires it to be
     * non-empty, and the trailing comma is cut off before saving.
     */
    private String house_lable="";

    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult pairs with the picker result (1004) or the
     * preview-delete result (1005) for each of the two strips.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_TYPE_SELECT = 102;
    public static final int REQUEST_CODE_TYPE_PREVIEW = 103;
    /**
     * Intent key for the listing id; if it is absent or empty, loadDetail fetches nothing, and "0"
     * also means a new listing.
     */
    public static final String EXTRA_ID = "id";

    /**
     * Each item's path is either a local file or, after loadDetail, an http or https URL; getIds
     * tells the two apart by scheme.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> selImageListType;//选择的楼盘的照片

    private String houseId;  //楼盘ID

    private AddNewHouseAct mContext;

    /**
     * 限制输入框输入字数
     */
    private int lengthCount;
    /**
     * Attached only to the project name. At ten or more characters it shows a toast and leaves the
     * text as typed; shorter non-empty text increments lengthCount.
     */
    private TextWatcher watcherLength = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 10) {
                ToastMessage.showToast(mContext, "最多只能输入10个字");
            } else {
                if (s.length() > 0) {
                    lengthCount++;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews dereferences the bound views, so the layout is added first; initWidget,
        // reached through initViews, creates selImageList before loadDetail's response can append
        // to it.
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_add_new_house,"添加新房直播");
        initViews();
        initEvents();
        loadData();
        loadDetail();

    }

    /**
     * 加载编辑新房直播详情
     */
    private void loadDetail(){
        // The record is fetched only for a non-empty id other than "0"; otherwise the form starts
        // blank and panData stays null.
        Intent intent = getIntent();
        houseId = intent.getStringExtra(EXTRA_ID);
        if (!TextUtils.isEmpty(houseId)){
            if (!houseId.equals("0")){// 新增楼盘不走接口
                // POSTs with a Bearer header built from the stored app id, and sends
                // LoupanReqParms' toString under the "data" parameter.
                String url = Urls.WEB_SERVER_PATH + "v3/3121/android";
                String appId = PreferencesUtils.getString(this, "app_id");
                String userPhone = PreferencesUtils.getString(this, "phone");
                String loupanInfoReqParms = new LoupanReqParms(houseId, userPhone).toString();
                OkHttpUtils.post().url(url).addHeader("Authorization",
                        "Bearer " + appId).addParams("data",loupanInfoReqParms).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                // Editing cannot go on without the record, so a failed load closes
                                // the screen.
                                ToastMessage.showToast(mContext, "加载失败");
                                finish();
                            }
                            @Override
                            public void onResponse(String response) {
                                // The response is parsed with Gson and used directly, with no
                                // check of a status field.
                                LouPanInfoEntity louPanInfoEntity = new Gson().fromJson(response, LouPanInfoEntity.class);
                                panData = louPanInfoEntity.getData();
                                mProjectName.getEditText().setText(panData.getHouses_name());
                                mDevelopersName.getEditText().setText(panData.getDeveloper());
                                mTvArea.setValueText(panData.getAddress());
                                mDetailAddress.getEditText().setText(panData.getHouses_address());
                                proId =  panData.getHouse_province();
                                cityId = panData.getHouses_city();
                                areaId = panData.getHouses_location();
                                // Sets propertyType from the server value; the raw value is shown
                                // only when propertyType is non-empty.
                                propertType(panData.getProperty());
                                if (!TextUtils.isEmpty(propertyType)){
                                    mTvProperty.setValueText(panData.getProperty());
                                }

                                //添加默认楼盘图片
                                for (int i=0;i<panData.getHouse_images().size();i++){
                                    ImageItem imageItem = new ImageItem();
                                    imageItem.path = panData.getHouse_images().get(i);
                                    selImageList.add(imageItem);
                                }
                                adapter.setImages(selImageList);

                                // Category photos are prefilled only when the record has at least
                                // one house type.
                                List<LouPanInfoEntity.DataEntity.HouseTypesEntity> house_types = panData.getHouse_types();
                                if(!CommonUtil.isEmpty(house_types)){
                                    //添加默认楼盘分类图片
                                    for (int i=0;i<house_types.size();i++){
                                        ImageItem imageItem = new ImageItem();
                                        imageItem.path = house_types.get(i).getImage();
                                        selImageListType.add(imageItem);
                                    }
                                    mImagePickerTypeAdapter.setImages(selImageListType);
                                }
                            }
                        });
            }
        }



    }

    protected  void loadData(){
        // Labels of type "new" load asynchronously; the click listener can be set now because it
        // only reads labeList when a grid item is tapped.
        getHouseLable("new"); //默认加载新房标签
        mhouseNature.setOnItemClickListener(itemClickListener);

    }


    protected  void initViews(){
        // LocationChoose writes the chosen text into mTvArea's value view, and its callback stores
        // the three ids and re-checks the button.
        mContext = AddNewHouseAct.this;
        pwOptions = new OptionsPopupWindow(mContext); //下拉选项弹窗
        mLocation = new LocationChoose(AddNewHouseAct.this, mTvArea.getValueTextView(), getWindow());
        mLocation.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
            @Override
            public void onOkBtnClick(String provinceId, String cityid, String countyid) {
                proId = provinceId;
                cityId = cityid;
                areaId = countyid;
                setButton();
            }
        });
        initImagePicker();
        initWidget();
    }

    protected void initEvents(){
        mTvArea.setOnClickListener(this); //地址
        mTvPrice.setOnClickListener(this); //价格
        mTvProperty.setOnClickListener(this); //楼盘类型
        mTvCovered.setOnClickListener(this); //建筑面积
        mBtnFinish.setOnClickListener(this);
        pwOptions.setOnoptionsSelectListener(optionListeren);
    }

    /**
     * Both strips report taps and deletes through the same mHandler; the adapters tell them apart
     * by message codes 1000/2000 and 3000/4000.
     */
    private void initWidget(){
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList,maxImgCount,mHandler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(manager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        // The project name gets both the length watcher and the shared watcher, so it warns about
        // length and re-checks the button.
        mProjectName.addTextWatcher(watcherLength);//限制项目名字数
        mProjectName.addTextWatcher(watcher);
        mDevelopersName.addTextWatcher(watcher);//开发商
        mDetailAddress.addTextWatcher(watcher);//详细地址
        mTvPrice.addTextChangedListener(watcher);//价格

        selImageListType = new ArrayList<>();
        mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType,maxImgCount,mHandler);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerViewType.setLayoutManager(manager1);
        mRecylerViewType.setHasFixedSize(true);
        mRecylerViewType.setAdapter(mImagePickerTypeAdapter);
    }

    /**
     * 图片选择器配置
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so this setup applies to every later picker launch;
        // mHandler changes the select limit before each launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    //获取楼盘标签
    private void getHouseLable(String type) {
        // The list is cleared first so that calling this again does not duplicate entries in the
        // grid.
        if (labeList.size() > 0) {
            labeList.clear();
        }

        NetUtils.getHouseLable(getContext(), type, new GenericsCallback<HouseLableEntity>
                (new JsonGenericsSerializator()) {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                ToastMessage.showToast(mContext, "获取房屋属性失败!");
            }

            @Override
            public void onResponse(HouseLableEntity response) {
                // Only status "100000" fills the grid; any other status leaves it empty and shows
                // no message.
                if (response.status.equals("100000")) {
                    labeList.addAll(response.data);
                    mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, mContext);
                    mhouseNature.setAdapter(mAddHouseNatureAdapter);
                    // Example: a label with property "A" gives allselectLable A→"A" and
                    // selectLable A→"A,".
                    for (int i = 0; i < labeList.size(); i++) {
                        String string = labeList.get(i).property;
                        string = string + ",";
                        allselectLable.put(labeList.get(i).property, labeList.get(i).property);
                        selectLable.put(labeList.get(i).property, string);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each popup case rebuilds options1Items before setPicker and sets flag, so the shared
        // selection listener writes into the right view; both popups open at the bottom of the
        // window.
        switch (v.getId()){
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                break;
            case R.id.tvProperty://房子性质
                hideInput();
                flag = 2;
                if (options1Items.size() > 0){
                    options1Items.clear();
                }
                options1Items.add("商业");
                options1Items.add("别墅");
                options1Items.add("写字楼");
                options1Items.add("商铺");
                options1Items.add("公寓");
                options1Items.add("综合楼");
                options1Items.add("企业独栋");
                options1Items.add("经济适用房");
                options1Items.add("住宅");

                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvCovered://建筑面积
                hideInput();
                flag = 3;
                if (options1Items.size() > 0){
                    options1Items.clear();
                }
                options1Items.add("50m²以下");
                options1Items.add("50-70m²");
                options1Items.add("70-90m²");
                options1Items.add("90-110m²");
                options1Items.add("110-150m²");
                options1Items.add("150-200m²");
                options1Items.add("200m²以上");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnFinish:
                // Submission goes through judgeEmpty, which checks again before uploading.
                judgeEmpty();
                break;
        }
    }


    /**
     * 满足所有条件，提交按钮才可点
     */
    private void setButton(){
        // Called after every input change, region choice, label toggle and image result, so the
        // button always reflects the current isAll state.
        if (isAll()) {
            mBtnFinish.setEnabled(true);
        } else {
            mBtnFinish.setEnabled(false);
        }
    }

    /**
     * 判断是否输入项都有值
     */
    private boolean isAll(){
        // This method also caches the project name, developer and detail address into fields that
        // the upload callbacks read later.
        strProjectName = mProjectName.getText();//项目名称
        strDevelopersName = mDevelopersName.getText();//开发商
        String area = mTvArea.getValueText();//楼盘地址
        strDetailAddress = mDetailAddress.getText(); //详细地址
        String strPrice = mTvPrice.getText().toString();//价格
        String strPorperty = mTvProperty.getValueText();
        String strCovered = mTvCovered.getValueText();
        // Every text and popup value must be non-empty; the note field is not checked.
        if ("".equals(strProjectName)) {
            return  false;
        } else if ("".equals(strDevelopersName)) {
            return  false;
        } else if ("".equals(area)) {
            return   false;
        } else if ("".equals(strDetailAddress)) {
            return  false;
        } else if ("".equals(strPrice)) {
            return  false;
        } else if ("".equals(strPorperty)) {
            return  false;
        } else if ("".equals(strCovered)) {
            return false;
        }

        // At least one label and one listing photo are also required; category photos are
        // optional.
        if (house_lable.equals("") || house_lable == null ){
            return false;
        }
        if (selImageList.size() ==0){ //图片不为空
            return false;
        }
        return  true;
    }


    /**
     * 判断必填项是否为空
     */
    private void judgeEmpty(){
        strProjectName = mProjectName.getText();
        strDevelopersName = mDevelopersName.getText();
        String area = mTvArea.getValueText();
        strDetailAddress = mDetailAddress.getText();
        String strPrice = mTvPrice.getText().toString();
        String strPorperty = mTvProperty.getValueText();
        String strCovered = mTvCovered.getValueText();

        // isAll runs again here, so a submit that reaches this point with incomplete input does
        // nothing.
        if (isAll()){
            propertType(strPorperty);
            // Maps the shown range to the request code, e.g. "50-70m²" → "50-70" and "200m²以上" →
            // "200-0"; if nothing matches, buildArea keeps its previous value.
            switch (strCovered){
                case "50m²以下":
                    buildArea = "0-50";
                    break;
                case "50-70m²":
                    buildArea = "50-70";
                    break;
                case "70-90m²":
                    buildArea = "70-90";
                    break;
                case "90-110m²":
                    buildArea = "90-110";
                    break;
                case "110-150m²":
                    buildArea = "110-150";
                    break;
                case "150-200m²":
                    buildArea = "150-200";
                    break;
                case "200m²以上":
                    buildArea = "200-0";
                    break;
                case "0-50m²":
                    buildArea = "0-50";
                    break;
            }

            // The dialog is closed by saveData's callbacks or by either upload's onError.
            showProgressDialog();

            // Starts the upload chain; saveData is reached only from inside the upload callbacks.
            setPicToView();
        }

    }


    private void propertType(String strPorperty) {
        // Turns the nine display names offered in onClick into request codes; any other string
        // leaves propertyType unchanged.
        if (strPorperty.equals("商业")){
            propertyType = "business";
        }else if (strPorperty.equals("别墅")){
            propertyType = "villa";
        }else if (strPorperty.equals("写字楼")){
            propertyType = "offices";
        }else if (strPorperty.equals("商铺")){
            propertyType = "shop";
        }else if (strPorperty.equals("公寓")){
            propertyType = "apartment";
        }else if (strPorperty.equals("综合楼")){
            propertyType = "synthesize";
        }else if (strPorperty.equals("企业独栋")){
            propertyType = "enterprise";
        }else if (strPorperty.equals("经济适用房")){
            propertyType = "affordable";
        }else if (strPorperty.equals("住宅")){
            propertyType = "house";
        }
    }

    /**
     * 提交新房直播
     */
    private void saveData(String houseName, String houseImage, String houseImageType, String developer,
                          String provice, String houseCity, String houseLocation, String houseAddress, String price, String property,
                          String houseSize, String lableId, String supplement){
        // The server reply reports success with status "100000", which closes the screen; the
        // server's msg is shown in a toast either way, and the dialog is then dismissed.
        NetUtils.AddNewHouse(getContext(), houseName, houseImage, houseImageType, developer, provice,
                houseCity, houseLocation, houseAddress, price, property, houseSize,
                lableId, supplement, new GenericsCallback<SaveSuccessEntity>
                (new JsonGenericsSerializator()) {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ToastMessage.showToast(mContext, "保存失败，请检查网络!");
            }

            @Override
            public void onResponse(SaveSuccessEntity response) {
                Log.i("response", String.valueOf(response));
                if (response.status.equals("100000")) {
                    finish();
                }
                ToastMessage.showToast(mContext,response.msg);

                dismissProgressDialog();
            }
        });

    }

    /**
     * 选择项点
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow
            .OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {

            // The selected index points into options1Items as rebuilt by onClick; the local name
            // price holds whichever option was picked.
            String price = options1Items.get(options1);
            if (flag ==1){
                mTvPrice.setText(price);
            }else if (flag == 2){     //房子性质
                mTvProperty.setValueText(price);
            }else if (flag == 3){//建筑面积
                mTvCovered.setValueText(price);
            }
            setButton();
        }
    };

    /**
     * Shared watcher for the text fields; any edit re-evaluates the finish button.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable editable) {
            setButton();
        }
    };

    private  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, final View view, int i,long l) {
            // The selected state of each cell's button records whether that label is chosen, so
            // one tap toggles it.
            Button cb = (Button) view.findViewById(R.id.cb);
            boolean selected = cb.isSelected();
            String str;
            if (!selected) {
                cb.setSelected(true);
                str = labeList.get(i).property;
                String tempStr = allselectLable.get(str);
                allselectLable.put(str, tempStr);
                // Selecting appends the label's fragment, e.g. "B," after "A," gives "A,B,".
                house_lable += selectLable.get(str);
            } else {
                cb.setSelected(false);
                str = labeList.get(i).property;
                String tempStr = selectLable.get(str);
                // Deselecting removes the fragment with replace, e.g. "A,B," with "A," removed
                // gives "B,".
                if (house_lable.contains(tempStr)){
                    house_lable = house_lable.replace(tempStr,"");
                }
                allselectLable.remove(str);
            }
            Log.e("house_lable",house_lable);

            // The adapter is told the tapped position and redrawn, then the button is re-checked
            // because the label count affects isAll.
            mAddHouseNatureAdapter.setSelectedPosition(i);
            mAddHouseNatureAdapter.notifyDataSetChanged();
            setButton();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 comes from the picker and appends the new items; result 1005 comes from the
        // preview-delete screen and replaces the whole list with what the user kept.
        if (resultCode == 1004) { //从选项框选择照片
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        } else if (resultCode == 1005) {//从照片删除页面转入
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);

            }else if (data != null && requestCode == REQUEST_CODE_TYPE_PREVIEW){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageListType.clear();
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        }
        //更新按钮可用状态
        setButton();
    }

    /**
     * 上传楼盘照片，得到的id传给后台
     */
    private void setPicToView() {
        // Every path goes to uploadImage, remote URLs included; getIds assigns the returned ids
        // only to the local ones.
        final List<String> filePaths = new ArrayList<String>();
        for (ImageItem imgItem : selImageList) {
            filePaths.add(imgItem.path);
        }
        //获取上传图片上传所需的id
        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(AddNewHouseAct.this, new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageId, List<SubImages> images) {
                super.getImageList(imageId, images);
                List<String> listImages;
                // For a new listing every path is local, so no existing image lists are needed.
                if (panData == null){ //新增楼盘
                    listImages =getIds(imageId,filePaths,null,null);
                }else{
                    listImages =getIds(imageId, filePaths, panData.getHouse_images(), panData.getOrigin_house_images());
                }
                // Joins the ids with commas and no trailing comma, e.g. ["5","7"] → "5,7".
                StringBuffer sb = new StringBuffer();
                for (int i =0;i<listImages.size();i++){
                    sb.append(listImages.get(i));
                    if (i != listImages.size()-1 ){
                        sb.append(",");
                    }
                }

                ImageIds=sb.toString();

                // Category photos, when present, are uploaded next and that callback calls
                // saveData; otherwise saving happens here with ImageIdsType as currently held.
                if (selImageListType.size()>0){
                    setPicTypeToView();//再加载楼盘分类图片
                }else {
                    String lableIds = house_lable;
                    // Cuts the trailing comma, e.g. "A,B," → "A,B"; isAll already made sure
                    // house_lable is non-empty.
                    if (lableIds.substring(lableIds.length()-1, lableIds.length()).equals(",")){
                        lableIds = lableIds.substring(0,lableIds.length()-1);
                    }
                    saveData(strProjectName, ImageIds,ImageIdsType, strDevelopersName,
                            proId,cityId,areaId,
                            strDetailAddress,mTvPrice.getText().toString(),
                            propertyType,buildArea,lableIds,mTvNote.getText().toString());
                }

            }

            @Override
            public void onError() {
                super.onError();
                // A failed upload only closes the dialog; the form stays as it is so the user can
                // submit again.
                dismissProgressDialog();
            }
        });
        uploadImagePresenter.uploadImage(getContext(), filePaths,false);
    }

    /**
     * 编辑时网络图片沿用已有的id，本地图片取上传后的id
     */
    private List<String> getIds(List<Integer> imageIds,List<String> filePaths,List<String> images,List<String> originImages){
        // When houseId is non-empty, paths are walked in order: each local file takes the next
        // uploaded id through cursor x, and each http/https path is looked up with
        // getImagePathByStrUrl against the record's lists. This relies on imageIds holding ids for
        // the local files in the same order as they appear.
        List<String> listId = new ArrayList<String>();
        if (!TextUtils.isEmpty(houseId)){
            int x = 0;
            for (int i = 0; i < filePaths.size(); i++) {
                if (!(ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTP
                        || ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTPS)) {
                    // Example: paths [remote URL, local b, local c] with imageIds [11,12] give
                    // [lookup result, "11", "12"].
                    listId.add("" + imageIds.get(x));
                    x++;
                }else{
                    String str = PublishPresenterImpl.getImagePathByStrUrl(filePaths.get(i), images, originImages);
                    listId.add(str);
                }
            }
        }else {
            // With no houseId every uploaded id is used as is, converted to a string.
            for (Integer imageId:imageIds){
                listId.add(""+imageId);
            }
        }
        return listId;
    }





    /**
     * 加载楼盘分类图片
     */
    private void setPicTypeToView(){

        // Same flow as setPicToView, but for category photos; it always ends by calling saveData.
        final List<String> filePaths = new ArrayList<String>();
        for (ImageItem imgItem : selImageListType) {
            filePaths.add(imgItem.path);
        }

        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(AddNewHouseAct.this, new UploadImageCallbackImpl() {

            @Override
            public void getImageList(List<Integer> imageId, List<SubImages> images) {
                super.getImageList(imageId, images);
                List<String> listIds;

                if (panData == null){  //新增楼盘
                   listIds = getIds(imageId,filePaths,null,null);
                }else{
                    // Builds parallel lists of each house type's image URL and image id, so getIds
                    // can map a remote URL back to that type's id.
                    List<LouPanInfoEntity.DataEntity.HouseTypesEntity> houseTypes = panData.getHouse_types();//会有多种类型

                    List<String> imageList = new ArrayList<String>();
                    List<String> imageIdList=new ArrayList<>();
                    if (!CommonUtil.isEmpty(houseTypes)){
                        for (int i=0;i<houseTypes.size();i++){
                            imageList.add(houseTypes.get(i).getImage());
                            imageIdList.add(houseTypes.get(i).getImage_id());
                        }
                    }
                    listIds = getIds(imageId, filePaths, imageList , imageIdList);

                }

                // Comma-joined the same way as the listing ids, e.g. ["3","9"] → "3,9".
                StringBuffer sb = new StringBuffer();
                for (int i =0;i<listIds.size();i++){
                    sb.append(listIds.get(i));
                    if (i != listIds.size()-1 ){
                        sb.append(",");
                    }
                }

                ImageIdsType=sb.toString();

                String lableIds = house_lable;
                // Same trailing-comma trim as in setPicToView, written with endsWith.
                if (lableIds.endsWith(",")){
                    lableIds = lableIds.substring(0,lableIds.length()-1);
                }
                saveData(strProjectName, ImageIds,ImageIdsType, strDevelopersName,
                        proId,cityId,areaId,
                        strDetailAddress,mTvPrice.getText().toString(),
                        propertyType,buildArea,lableIds,mTvNote.getText().toString());
            }

            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }
        });
        uploadImagePresenter.uploadImage(getContext(), filePaths,false);
    }


    //删除弹窗
    private void showDeleteDialog(final int position) {

        // After confirmation, removes the photo at the adapter's position from selImageList and
        // refreshes the strip; the guard only skips removal when the list is empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selImageList.size() > 0) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                    Log.e("ImageIds",ImageIds);

                }
            }
        });
        builder.show();
    }



    //删除分类弹窗
    private void showDeleteTypeDialog(final int position) {

        // Same confirmation as showDeleteDialog, but removes the photo from the category list.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selImageListType.size() > 0) {
                    selImageListType.remove(position);
                    mImagePickerTypeAdapter.setImages(selImageListType);
                    Log.e("ImageIdsType",ImageIdsType);
                }
            }
        });
        builder.show();
    }


    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1000 asks to delete a listing photo, 2000 is a tap on the listing strip, 3000
            // asks to delete a category photo, and 4000 is a tap on the category strip.
            switch (msg.what) {
                case 1000:
                    int position = msg.getData().getInt("position");
                    showDeleteDialog(position);
                    break;
                case 2000:
                    int prePosition = msg.getData().getInt("position");
                    // The add tile sits past the last image, so get(prePosition) throws for it and
                    // the catch branch opens the picker instead of the preview.
                    try {
                        if (adapter.getImages().get(prePosition).path != null) {
                            Intent intentPreview = new Intent(AddNewHouseAct.this, ImagePreviewDelActivity.class);
                            // The whole list goes to the preview screen; its 1005 result then
                            // replaces selImageList in onActivityResult.
                            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", prePosition);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        // 点击的是添加按钮，打开图片选择
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        // The picker limit was just lowered to the remaining room, e.g. 9 - 3
                        // listing photos = 6, so the two lists together stay within maxImgCount.
                        Intent intent = new Intent(AddNewHouseAct.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
                case 3000:
                    int deletePosition = msg.getData().getInt("position");
                    showDeleteTypeDialog(deletePosition);
                    break;
                case 4000: //楼盘 分类
                    int prePositionType = msg.getData().getInt("position");
                    try {
                        // Same add-tile detection as code 2000, applied to the category strip.
                        if (mImagePickerTypeAdapter.getImages().get(prePositionType).path != null) {
                            Intent intentPreview = new Intent(AddNewHouseAct.this, ImagePreviewDelActivity.class);
                            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerTypeAdapter.getImages());
                            Log.e("prePath", mImagePickerTypeAdapter.getImages().get(0).path);
                            intentPreview.putExtra("selected_image_position", prePositionType);
                            startActivityForResult(intentPreview, REQUEST_CODE_TYPE_PREVIEW);
                        }
                    } catch (Exception e) {
                        // Example: with 4 category photos the picker allows 5 more.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
                        Intent intent = new Intent(AddNewHouseAct.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_TYPE_SELECT);
                    }
                    break;
            }
        }
    };

    /**
     * 隐藏键盘
     */
    private void hideInput(){
        // Called before the option and region popups open, so the soft keyboard does not cover
        // them.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
