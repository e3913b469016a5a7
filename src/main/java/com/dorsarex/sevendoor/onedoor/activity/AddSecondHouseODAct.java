/*
 * Collects a second-hand house listing from a form, which is left blank for a new listing or
 * filled from an existing record when the launching intent carries an "id". Single-column picker
 * popups share one option list and the flag field, which tells the listener which TextView gets
 * the chosen entry. Tapping the finish button runs judgeEmpty, which checks each field, maps
 * display labels to request codes, then calls setPicToView. That uploads the main photos and, from
 * its success callback, either uploads the second photo list through setPicTypeToView or goes
 * straight to saveData. A progress dialog opened before the first upload stays up until an upload
 * fails or the save request answers.
 */
package com.dorsarex.sevendoor.onedoor.activity;

import android.app.Activity;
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
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.base.SecondHouseInfoEntity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.onedoor.adapter.AddHouseNatureAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ImagePickerAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ImagePickerTypeAdapter;
import com.dorsarex.sevendoor.onedoor.entity.SaveSuccessEntity;
import com.dorsarex.sevendoor.onedoor.pop.BusCircleChoose;
import com.dorsarex.sevendoor.onedoor.utils.GenericsCallback;
import com.dorsarex.sevendoor.onedoor.utils.JsonGenericsSerializator;
import com.dorsarex.sevendoor.onedoor.utils.NetUtils;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.callback.FindCallbackImpl;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.FindPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FindPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
二手房直播
 */
public class AddSecondHouseODAct extends TitleActivity implements View.OnClickListener {

    @BindView(R.id.projectName)
    EditText mProjectName;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.detailAddress)
    EditText mDetailAddress;
    @BindView(R.id.tv_businesscircle)
    TextView mTvBusinesscircle;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.tvProperty)
    TextView mTvProperty;
    @BindView(R.id.tvCovered)
    TextView mTvCovered;
    @BindView(R.id.tvchaoxiang)
    TextView mTvchaoxiang;
    @BindView(R.id.tvzhuangxiu)
    TextView mTvzhuangxiu;
    @BindView(R.id.textView8)
    TextView mTvRecordVideo;
    /**
     * Grid of house-label buttons; tapping a cell toggles its label token in house_lable through
     * itemClickListener.
     */
    @BindView(R.id.house_nature)
    MyGridView mHouseNature;
    @BindView(R.id.tvNote)
    EditText mTvNote;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.recylerView_type)
    RecyclerView mRecylerViewType;
    /**
     * One popup instance reused by every picker field; its content is replaced through setPicker
     * each time a field is tapped.
     */
    private OptionsPopupWindow pwOptions;
    private String strProjectName, strDetailAddress;
    private LocationChoose mLocation;
    private AddHouseNatureAdapter mAddHouseNatureAdapter;
    /**
     * Refilled on every picker open, and the select listener indexes into it with option1, so it
     * must still hold the list that was shown when the selection fires.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * flag routes a picked option: 2 property type, 3 building area, 4 orientation, 5 decoration;
     * maxImgCount caps both photo adapters and the picker, e.g. with 3 photos chosen the next
     * picker launch allows 9 - 3 = 6.
     */
    private int flag = 0, maxImgCount = 9;
    /**
     * Stays 0 until a business circle is chosen, and is sent to saveData as it stands.
     */
    int business_circles_id;
    private ImagePickerAdapter adapter;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Selection and preview codes for the main photo list (100, 101) and the second list (102,
     * 103); onActivityResult uses them to decide which list a returned result updates.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_TYPE_SELECT = 102;
    public static final int REQUEST_CODE_TYPE_PREVIEW = 103;
    /**
     * ImageIds is the comma-joined id string built after the main upload; houseId comes from the
     * intent; the location ids come from a detail load or the location chooser; propertyType,
     * buildArea and buildRenovation are set by judgeEmpty from the chosen labels.
     */
    private String ImageIds = "", houseId, proId, cityId, areaId, propertyType, buildArea, buildRenovation;
    /**
     * Backs the main photo adapter; items loaded from an existing record hold remote URLs as their
     * path, while picker items hold local paths, and getIds tells them apart by scheme.
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerTypeAdapter mImagePickerTypeAdapter;
    private ArrayList<ImageItem> selImageListType;
    private String ImageTypeIds = "";
    private int j = 0, i = 0;
    /**
     * Both maps are keyed by a label's property; selectLable holds that property with a trailing
     * comma, which is the token added to and removed from house_lable.
     */
    private HashMap<String, String> allselectLable = new HashMap<>();
    private HashMap<String, String> selectLable = new HashMap<>();
    /**
     * Comma-separated run of selected label tokens, e.g. "A,B,"; the trailing comma is cut off in
     * setPicToView just before saving.
     */
    private String house_lable = "";
    private List<HouseLableEntity.DataBean> labeList = new ArrayList<>();
    /**
     * Null unless a detail load succeeded; when set, its image URLs and ids let getIds reuse the
     * ids of photos that already exist remotely.
     */
    private SecondHouseInfoEntity.DataEntity secondHouse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews creates the popup, chooser and photo lists that initEvents
        // and the detail callback use.
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_add_old_house_new, "添加二手房直播");
        initViews();
        initEvents();
        loadData();
        loadDetail();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root);
    }

    protected void loadData() {
        getHouseLable("second");
    }

    private void loadDetail(){
        // An empty id or "0" means a new listing, so the form stays empty and no detail request is
        // made.
        houseId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(houseId) || houseId.equals("0")) {
            return;
        }

        FindPresenter mHouseInfoPresenter = new FindPresenterImpl(this, new FindCallbackImpl() {
            @Override
            public void secondDetailSuc(SecondHouseInfoEntity houseinfo) {
                super.secondDetailSuc(houseinfo);
                // Fills the form from the loaded record; each existing photo becomes an ImageItem
                // whose path is its remote URL.
                secondHouse = houseinfo.getData();
                mProjectName.setText(secondHouse.getPlot_name());

                for (int i = 0; i < secondHouse.getHouse_image_url().size(); i++) {
                    ImageItem item = new ImageItem();
                    item.path = secondHouse.getHouse_image_url().get(i);
                    selImageList.add(item);
                    // Called on every pass, so after the loop the adapter shows the full list;
                    // with no photos it is never called here.
                    adapter.setImages(selImageList);
                }

                // Location ids are copied only when the record has a province id; initBusCircle
                // then builds the circle chooser for that area.
                if (!TextUtils.isEmpty(secondHouse.getPro_id())) {
                    mTvArea.setText(secondHouse.getArea());
                    proId = secondHouse.getPro_id();
                    cityId = secondHouse.getCity_id();
                    areaId = secondHouse.getArea_id();

                    initBusCircle(areaId);
                }

                mTvPrice.setText(secondHouse.getTotal_price());
                // Buckets the stored area into the picker's labels so judgeEmpty can map it back,
                // e.g. "85" falls in 70-90 and later becomes buildArea "70-90"; exactly 50 gets a
                // label the picker does not offer, which judgeEmpty still maps to "0-50".
                double cover = Double.parseDouble(secondHouse.getCovered_area());
                if(cover<50){
                    mTvCovered.setText("50m\u00B2以下");
                }else if(cover == 50){
                    mTvCovered.setText("0-50m\u00B2");
                }else if (cover > 50 && cover < 70){
                    mTvCovered.setText("50-70m\u00B2");
                }else if (cover >= 70 && cover < 90){
                    mTvCovered.setText("70-90m\u00B2");
                }else if (cover >= 90 && cover < 110){
                    mTvCovered.setText("90-110m\u00B2");
                }else if (cover >= 110 && cover < 150){
                    mTvCovered.setText("110-150m\u00B2");
                }else if (cover >= 150 && cover < 200){
                    mTvCovered.setText("150-200m\u00B2");
                }else if (cover >= 200){
                    mTvCovered.setText("200m\u00B2以上");
                }

                // Maps the stored decoration code to one of the picker labels; any other code
                // leaves the field empty, so judgeEmpty will ask the user to pick one.
                if(secondHouse.getDecoration_style().equals("rough-house")){
                    mTvzhuangxiu.setText("毛坯");
                }else if("common-decoration".equals(secondHouse.getDecoration_style())){
                    mTvzhuangxiu.setText("简装");
                }else if("expensive-decoration".equals(secondHouse.getDecoration_style())){
                    mTvzhuangxiu.setText("精装");
                }
                // The reverse of the mapping in judgeEmpty; an unknown code sets an empty label,
                // which also fails validation on save.
                String propertyResource = "";
                if (secondHouse.getProperty_type().equals("business")) {
                    propertyResource = "商业";
                } else if (secondHouse.getProperty_type().equals("villa")) {
                    propertyResource = "别墅";
                } else if (secondHouse.getProperty_type().equals("offices")) {
                    propertyResource = "写字楼";
                } else if (secondHouse.getProperty_type().equals("shop")) {
                    propertyResource = "商铺";
                } else if (secondHouse.getProperty_type().equals("apartment")) {
                    propertyResource = "公寓";
                } else if (secondHouse.getProperty_type().equals("synthesize")) {
                    propertyResource = "综合楼";
                } else if (secondHouse.getProperty_type().equals("enterprise")) {
                    propertyResource = "企业独栋";
                } else if (secondHouse.getProperty_type().equals("affordable")) {
                    propertyResource = "经济适用房";
                } else if (secondHouse.getProperty_type().equals("house")) {
                    propertyResource = "住宅";
                }
                mTvProperty.setText(propertyResource);
                // Address, business circle and orientation are not filled here, so the user must
                // still set them before judgeEmpty lets the save go ahead.
                mTvNote.setText(secondHouse.getNote());

            }
        });

        // The detail request carries only the listing id.
        HouseInfoParam param = new HouseInfoParam();
        param.setId(houseId);
        mHouseInfoPresenter.loadSecondHouseDetail(param);

    }

    protected void initViews() {
        // Must exist before initEvents registers optionListeren on it.
        pwOptions = new OptionsPopupWindow(mContext);
        mLocation = new LocationChoose(this, mTvArea, getWindow());
        mLocation = new LocationChoose(this, mTvArea, getWindow());
        // Stores the chosen codes and rebuilds the circle chooser for the new area; onClick also
        // clears the circle text when the area popup opens, so a circle from the previous area is
        // not kept.
        mLocation.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
            @Override
            public void onOkBtnClick(String proCode, String cityCode, String areaCode) {
                proId = proCode;
                cityId = cityCode;
                areaId = areaCode;

                initBusCircle(areaId);
            }
        });

        // initWidget creates selImageList and the adapters, which the detail callback appends to
        // later.
        initImagePicker();
        initWidget();
    }

    private void initBusCircle(String areaCode) {
        // Replaces any earlier chooser; selectCircle parses the id with Integer.parseInt, so a
        // non-numeric id throws NumberFormatException.
        mBusCircleChoose = new BusCircleChoose(getContext(), mTvBusinesscircle, getWindow(), areaCode) {
            @Override
            public void selectCircle(String id) {
                business_circles_id = Integer.parseInt(id);
            }
        };
    }

    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvchaoxiang.setOnClickListener(this);
        mTvzhuangxiu.setOnClickListener(this);
        mTvBusinesscircle.setOnClickListener(this);
        mHouseNature.setOnItemClickListener(itemClickListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);

        // Registered only on the project name field.
        mProjectName.addTextChangedListener(watcher);
    }


    private void getHouseLable(String type) {
        // Clears earlier results so a repeated fetch does not append a second copy of the labels.
        if (labeList.size() > 0) {
            labeList.clear();
        }
        NetUtils.getHouseLable(getContext(), type, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(mContext, "获取房屋属性失败!");
            }

            @Override
            public void onResponse(HouseLableEntity response) {
                // Only this status fills the grid; any other status leaves the grid empty with no
                // message.
                if (response.status.equals("100000")) {
                    labeList.addAll(response.data);

                    mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, mContext);
                    mHouseNature.setAdapter(mAddHouseNatureAdapter);

                    // For a label with property "A" this stores "A" in allselectLable and the
                    // token "A," in selectLable.
                    for (int i = 0; i < labeList.size(); i++) {
                        String key = labeList.get(i).property;
                        String value = labeList.get(i).property + ",";

                        allselectLable.put(key, labeList.get(i).property);
                        selectLable.put(key, value);
                    }
                }
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Restores the trailing comma taken off before an earlier save attempt.
            if (!house_lable.equals("") && !house_lable.endsWith(",")) {
                house_lable += ",";
            }
            // Selection state lives on the cell's button through isSelected, not in a separate
            // list.
            Button checkBox = (Button) view.findViewById(R.id.cb);
            //根据是否勾选，来更新已经选中的数据
            if (!checkBox.isSelected()) {
                checkBox.setSelected(true);
                // Selecting appends the token, so picking "A" then "B" gives "A,B,".
                String key = labeList.get(position).property;
                //把选中的存入到集合中去
                String value = allselectLable.get(key);
                allselectLable.put(key, value);
                String label_id = selectLable.get(key);
                house_lable += label_id;
            } else {
                checkBox.setSelected(false);
                String key = labeList.get(position).property;
                String label_id = selectLable.get(key);
                // Deselecting deletes the token wherever it occurs, e.g. removing "A," from "A,B,"
                // leaves "B,".
                if (house_lable.contains(label_id)) {
                    house_lable = house_lable.replace(label_id, "");
                }
                //移除数据
                allselectLable.remove(key);
            }

            Log.e("house_lable", house_lable);

            // Tells the adapter which cell was tapped last, then redraws the grid.
            mAddHouseNatureAdapter.setSelectedPosition(position);
            mAddHouseNatureAdapter.notifyDataSetChanged();
        }
    };

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only warns; the text is not cut back to 10 characters.
            if (s.length() >= 10) {
                ToastMessage.showToast(mContext, "最多只能输入10个字");
            }
        }
    };

    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int option1, int option2, int option3) {
            // option1 indexes the list that onClick filled just before opening the popup, and flag
            // picks the TextView that shows it.
            String str1 = options1Items.get(option1);
            if (flag == 1) {
                mTvPrice.setText(str1);
            } else if (flag == 2) {
                mTvProperty.setText(str1);
            } else if (flag == 3) {
                mTvCovered.setText(str1);
            } else if (flag == 4) {
                mTvchaoxiang.setText(str1);
            }else if(flag == 5){
                mTvzhuangxiu.setText(str1);
            }
        }
    };

    /**
     * Created only in initBusCircle, after a detail load with a province id or after a location
     * pick.
     */
    BusCircleChoose mBusCircleChoose;

    @Override
    public void onClick(View v) {
        // Each picker case hides the keyboard, sets flag, refills options1Items and opens the
        // shared popup anchored to the window of mTvProperty.
        switch (v.getId()) {
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                // Clears the circle because the chooser is rebuilt for whatever area is picked
                // next.
                mTvBusinesscircle.setText("");
                break;
            case R.id.tvProperty:
                hideInput();
                flag = 2;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These labels must match the strings judgeEmpty maps to codes and the labels
                // loadDetail writes.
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
            case R.id.tvCovered:
                hideInput();
                flag = 3;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These labels must match the cases of the building-area switch in judgeEmpty.
                options1Items.add("50m\u00B2以下");
                options1Items.add("50-70m\u00B2");
                options1Items.add("70-90m\u00B2");
                options1Items.add("90-110m\u00B2");
                options1Items.add("110-150m\u00B2");
                options1Items.add("150-200m\u00B2");
                options1Items.add("200m\u00B2以上");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_businesscircle:
                hideInput();
                // Without an area there is no circle chooser for the chosen area, so the popup is
                // refused.
                if(mTvArea.getText().toString().equals("")){
                    ToastMessage.showToast(mContext,"请选择区域!");
                    return;
                }
                mBusCircleChoose.showPop();
                break;
            case R.id.tvchaoxiang:
                hideInput();
                flag = 4;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                options1Items.add("朝南");
                options1Items.add("朝北");
                options1Items.add("朝西");
                options1Items.add("朝东");
                options1Items.add("南北");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvzhuangxiu:
                hideInput();
                flag = 5;
                if (options1Items.size() > 0) {
                    options1Items.clear();
                }
                // These three labels are the cases of the decoration switch in judgeEmpty.
                options1Items.add("精装");
                options1Items.add("简装");
                options1Items.add("毛坯");
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnFinish:
                judgeEmpty();
                break;
            default:
                break;
        }

    }

    private void judgeEmpty() {
        // Name and address are kept in fields because the upload callbacks pass them to saveData
        // after this method has returned.
        strProjectName = mProjectName.getText().toString();
        String strArea = mTvArea.getText().toString();
        strDetailAddress = mDetailAddress.getText().toString();
        String strPrice = mTvPrice.getText().toString();
        String strProperty = mTvProperty.getText().toString();
        String strCovered = mTvCovered.getText().toString();
        String strzhuangxiu = mTvzhuangxiu.getText().toString();
        // Fields are checked in form order; the first empty one shows its message and stops the
        // save.
        if ("".equals(strProjectName)) {
            ToastMessage.showToast(mContext, "项目名称不能为空!");
            return;
        }
        if ("".equals(strArea)) {
            ToastMessage.showToast(mContext, "请选择区域!");
            return;
        }
        if ("".equals(strDetailAddress)) {
            ToastMessage.showToast(mContext, "请输入详细地址!");
            return;
        }
        if ("".equals(mTvBusinesscircle.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择商圈");
            return;
        }
        if ("".equals(strPrice)) {
            ToastMessage.showToast(mContext, "请选择价格!");
            return;
        }
        if ("".equals(strProperty)) {
            ToastMessage.showToast(mContext, "请选择物业类型!");
            return;
        }
        if ("".equals(strCovered)) {
            ToastMessage.showToast(mContext, "请选择建筑面积!");
            return;
        }

        if ("".equals(mTvchaoxiang.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择朝向!");
            return;
        }

        if ("".equals(mTvzhuangxiu.getText().toString())) {
            ToastMessage.showToast(mContext, "请选择装修!");
            return;
        }

        // An empty house_lable means no label is selected.
        if (house_lable.equals("") || house_lable == null) {
            ToastMessage.showToast(mContext, "请选择房屋属性!");
            return;
        }

        // Turns the chosen label into the request code; a label outside this list leaves
        // propertyType at its earlier value.
        if (strProperty.equals("商业")) {
            propertyType = "business";
        } else if (strProperty.equals("别墅")) {
            propertyType = "villa";
        } else if (strProperty.equals("写字楼")) {
            propertyType = "offices";
        } else if (strProperty.equals("商铺")) {
            propertyType = "shop";
        } else if (strProperty.equals("公寓")) {
            propertyType = "apartment";
        } else if (strProperty.equals("综合楼")) {
            propertyType = "synthesize";
        } else if (strProperty.equals("企业独栋")) {
            propertyType = "enterprise";
        } else if (strProperty.equals("经济适用房")) {
            propertyType = "affordable";
        } else if (strProperty.equals("住宅")) {
            propertyType = "house";
        }

        // For example "70-90m²" becomes "70-90" and the open top bucket becomes "200-0".
        switch (strCovered) {
            case "50m\u00B2以下":
                buildArea = "0-50";
                break;
            case "0-50m\u00B2":
                buildArea = "0-50";
                break;
            case "50-70m\u00B2":
                buildArea = "50-70";
                break;
            case "70-90m\u00B2":
                buildArea = "70-90";
                break;
            case "90-110m\u00B2":
                buildArea = "90-110";
                break;
            case "110-150m\u00B2":
                buildArea = "110-150";
                break;
            case "150-200m\u00B2":
                buildArea = "150-200";
                break;
            case "200m\u00B2以上":
                buildArea = "200-0";
                break;
        }
        // The decoration label becomes the code sent as decoration_style.
        switch (strzhuangxiu){
            case "精装":
                buildRenovation="hardcover";
                break;
            case "简装":
                buildRenovation="paperback";
                break;
            case "毛坯":
                buildRenovation="rough";
                break;
        }
        //上传照片
        if (selImageList.size() > 0) {
            setPicToView();
        } else {
            ToastMessage.showToast(mContext, "请选择上传照片");
        }
    }


    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings hold for every later picker launch; the
        // handler resets the select limit before each launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);               //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                     //保存文件的高度。单位像素
    }

    private void initWidget() {
        // Both adapters share mHandler and tell their lists apart by the message codes they send.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount,mHandler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(layoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);

        selImageListType = new ArrayList<>();
        mImagePickerTypeAdapter = new ImagePickerTypeAdapter(this, selImageListType, maxImgCount, mHandler);
        LinearLayoutManager layoutManagerType = new LinearLayoutManager(this);
        layoutManagerType.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerViewType.setLayoutManager(layoutManagerType);
        mRecylerViewType.setHasFixedSize(true);
        mRecylerViewType.setAdapter(mImagePickerTypeAdapter);
    }

    /**
     * Codes 1000 and 2000 act on the main photo list, 3000 and 4000 on the second list; each
     * message carries the tapped position in its data.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position;
            switch (msg.what) {
                case 1000:
                    position = msg.getData().getInt("position");
                    showDeleteDialog(position);
                    break;
                case 2000:
                    position = msg.getData().getInt("position");
                    // If get fails, for example for a position one past the last photo, the catch
                    // opens the picker limited to the free slots instead of the preview.
                    try {
                                            ImageItem item = adapter.getImages().get(position);
                                            if (item.path != null) {
                                                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                                                // The cast is needed so the list goes into the
                                                // intent as a Serializable extra.
                                                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                                                Log.e("prePath", adapter.getImages().get(0).path);
                                                intent.putExtra("selected_image_position", position);
                                                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                                            }
                                        } catch (Exception e) {
                                            // Remaining slots, e.g. 9 - 4 = 5 when four photos are
                                            // already chosen.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                            Intent intent = new Intent(mContext, ImageGridSendActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        }
                    break;
                case 3000:
                    position = msg.getData().getInt("position");
                    showDeleteTypeDialog(position);
                    break;
                case 4000:
                    position = msg.getData().getInt("position");
                    try {
                        // Same preview-or-pick logic as code 2000, applied to the second photo
                        // list.
                        ImageItem item = mImagePickerTypeAdapter.getImages().get(position);
                        if (item.path != null) {
                            Intent intent = new Intent(AddSecondHouseODAct.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerTypeAdapter.getImages());
                            Log.e("prePath", mImagePickerTypeAdapter.getImages().get(0).path);
                            intent.putExtra("selected_image_position", position);
                            startActivityForResult(intent, REQUEST_CODE_TYPE_PREVIEW);
                        }
                    } catch (Exception e) {
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageListType.size());
                        Intent intent = new Intent(AddSecondHouseODAct.this, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_TYPE_SELECT);
                    }
                    break;
            }
        }
    };

    private void saveData(String plot_name, String house_address_urls, String house_type_address_urls, String pro_id,
                          String city_id, String area_id, String address,
                          String total_price, String property_type, String property_area,
                          String property_orientations, String decoration_style, String building_advantage, String note,
                          int business_circles_id) {
        // Both callbacks close the progress dialog opened in setPicToView; the activity finishes
        // only when the response status is "100000", otherwise the server message is just shown.
        NetUtils.AddOldHouse(plot_name, house_address_urls, house_type_address_urls, pro_id, city_id, area_id, address,
                total_price, property_type, property_area, property_orientations, decoration_style, building_advantage,
                note,
                business_circles_id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissProgressDialog();
                        ToastMessage.showToast(mContext, "保存失败，请检查网络!");
                    }

                    @Override
                    public void onResponse(SaveSuccessEntity response) {
                        dismissProgressDialog();
                        ToastMessage.showToast(mContext, response.msg);
                        if (response.status.equals("100000")) {
                            finish();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 marks a return from the picker and 1005 a return from the preview; the request code
        // then picks the list.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Picker results are appended to the photos already chosen.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview returns the full list after any deletions, so it replaces the
                // current list rather than adding to it.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else if (data != null && requestCode == REQUEST_CODE_TYPE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageListType.clear();
                selImageListType.addAll(images);
                mImagePickerTypeAdapter.setImages(selImageListType);
            }
        }
    }

    /**
     * 上传照片
     */
    private void setPicToView() {
        // This dialog stays open through the second upload and the save, and is closed only by an
        // upload error or the saveData callback.
        showProgressDialog();
        final List<String> filePaths = new ArrayList<>();
        // For an edited listing the paths include the remote URLs of photos that were already
        // uploaded.
        for (ImageItem item : selImageList) {
            filePaths.add(item.path);
        }
        new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {

            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> urls) {
                super.getImageList(imageIds, urls);


                List<String> ids;

                // A new listing has no existing photos to match, so getIds gets null for both
                // lists.
                if (secondHouse == null) {
                    ids = getIds(imageIds, filePaths, null, null);
                } else {
                    ids = getIds(imageIds, filePaths, secondHouse.getHouse_image_url(), secondHouse.getHouse_image_id());
                }
                // Joins ids with commas, e.g. ids 5, 8, 12 give "5,8,12".
                StringBuffer idsBuffer = new StringBuffer();
                for (int i = 0; i < ids.size(); i++) {
                    idsBuffer.append(ids.get(i));
                    if (i != ids.size() - 1) {
                        idsBuffer.append(",");
                    }
                }
                ImageIds = idsBuffer.toString();
                // Cuts the trailing comma, e.g. "A,B," becomes "A,B"; judgeEmpty has already
                // ensured house_lable is not empty.
                String house_lableStr = house_lable.substring(house_lable.length() - 1, house_lable.length());
                if (house_lableStr.equals(",")) {
                    house_lable = house_lable.substring(0, house_lable.length() - 1);
                }

                // The save runs only from here or from the second upload's callback, so it never
                // starts before the photo ids are known.
                if (selImageListType.size() > 0) {
                    setPicTypeToView();
                } else {
                    saveData(strProjectName, ImageIds, ImageTypeIds, proId, cityId, areaId, strDetailAddress,
                            mTvPrice.getText().toString(),
                            propertyType, buildArea, mTvchaoxiang.getText().toString(), buildRenovation,
                            house_lable,
                            mTvNote.getText().toString(), business_circles_id);
                }
            }
        }).uploadImage(getContext(), filePaths, false);
    }

    /**
     * 上传户型照片
     */
    private void setPicTypeToView() {
        // No new progress dialog is shown because the one from setPicToView is still open.
        final List<String> filePaths = new ArrayList<>();
        for (ImageItem item : selImageListType) {
            filePaths.add(item.path);
        }
        new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> imageIds, List<SubImages> urls) {
                super.getImageList(imageIds, urls);
                // These ids are joined in upload order with no URL matching, unlike the main list,
                // which goes through getIds.
                StringBuffer idsBuffer = new StringBuffer();
                for (int i = 0; i < imageIds.size(); i++) {
                    idsBuffer.append(imageIds.get(i));
                    if (i != imageIds.size() - 1) {
                        idsBuffer.append(",");
                    }
                }
                ImageTypeIds = idsBuffer.toString();
                saveData(strProjectName, ImageIds, ImageTypeIds, proId, cityId, areaId, strDetailAddress,
                        mTvPrice.getText().toString(), propertyType, buildArea, mTvchaoxiang.getText().toString(), buildRenovation,
                        house_lable,
                        mTvNote.getText().toString(), business_circles_id);
            }
        }).uploadImage(getContext(), filePaths, false);
    }

    /**
     * When houseId is set, the result follows filePaths order: HTTP or HTTPS paths are looked up
     * in the existing URL and id lists, and every other path takes the next uploaded id, so with
     * paths [remote, local] and uploaded ids [42] the result is [the remote photo's id, "42"];
     * otherwise every uploaded id is used as is.
     */
    private List<String> getIds(List<Integer> ids, List<String> filePaths, List<String> url, List<Integer> ids2) {
        List<String> result = new ArrayList<>();
        //修改
        if (!TextUtils.isEmpty(houseId)) {
            //            查看是否存在网络图片
            int k = 0;
            for (int i = 0; i < filePaths.size(); i++) {
                if (ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(filePaths.get(i)) == ImageDownloader.Scheme.HTTPS) {
                    result.add("" + PublishPresenterImpl.getImagePathByUrl(filePaths.get(i), url, ids2));
                } else {
                    result.add("" + ids.get(k));
                    // k moves only on local paths, so the n-th local path takes the n-th uploaded
                    // id.
                    k++;
                }
            }
        } else {
            for (Integer id : ids) {
                result.add("" + id);
            }
        }
        return result;
    }

    /**
     * Removes the photo at the position from the handler message only after the user confirms;
     * cancelling changes nothing.
     */
    private void showDeleteDialog(final int position) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The size check keeps remove from running on an empty list.
                if (selImageList.size() > 0) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                    Log.e("ImageIds", ImageIds);
                }
            }
        });
        builder.show();
    }

    /**
     * Same confirm-then-remove flow as showDeleteDialog, applied to the second photo list and its
     * adapter.
     */
    private void showDeleteTypeDialog(final int position) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (selImageListType.size() > 0) {
                    selImageListType.remove(position);
                    mImagePickerTypeAdapter.setImages(selImageListType);
                    Log.e("ImageIds", ImageIds);
                }
            }
        });
        builder.show();
    }

    private void hideInput() {
        // Hides the soft keyboard through the decor view's window token so it does not cover the
        // popups opened right after.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        if (null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
