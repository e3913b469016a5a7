/*
 * Drives a form for publishing or editing a rental listing. It collects text fields, single-choice
 * pickers, a province/city/district location, a business circle, house labels from the server and
 * up to nine photos. Every edit calls setButton, which enables the finish button only while isAll
 * finds all required inputs filled. On finish, judgeData maps the displayed choices to request
 * codes. setPicToView then uploads the photos, merges the returned ids with those of
 * already-hosted images, and posts everything through saveData. When the launching intent carries
 * an "id" other than empty or "0", loadDetail first fetches that listing and pre-fills the form.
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
import com.dorsarex.sevendoor.commonality.base.HouseInfoEntity;
import com.dorsarex.sevendoor.commonality.base.HouseInfoParam;
import com.dorsarex.sevendoor.commonality.base.HouseLableEntity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.advert.utils.MyGridView;
import com.dorsarex.sevendoor.onedoor.adapter.AddHouseNatureAdapter;
import com.dorsarex.sevendoor.onedoor.adapter.ImagePickerAdapter;
import com.dorsarex.sevendoor.onedoor.entity.EditRentHouseEntity;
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
import com.dorsarex.sevendoor.publish.presenter.PublishPresenter;
import com.dorsarex.sevendoor.publish.presenter.impl.FindPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.CommonUtil;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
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

/**
 * One onClick method serves every clickable field and the finish button, telling them apart by
 * view id.
 */
public class AddRentHouseODAct extends TitleActivity implements View.OnClickListener{
    @BindView(R.id.etName)
    DetailInputFieldView mEtName;
    @BindView(R.id.tvArea)
    FieldSelectView mTvArea;
    @BindView(R.id.etDetailAdd)
    DetailInputFieldView mEtDetailAdd;
    @BindView(R.id.tvProperty)
    FieldSelectView mTvProperty;
    @BindView(R.id.tvCovered)
    FieldSelectView mTvCovered;
    @BindView(R.id.tvHouseType)
    FieldSelectView mTvHouseType;
    @BindView(R.id.tvOrientation)
    FieldSelectView mTvOrientation;
    @BindView(R.id.tvRentType)
    FieldSelectView mTvRentType;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.tvPayType)
    FieldSelectView mTvPayType;
    @BindView(R.id.tvZhuangxiuType)
    FieldSelectView mTvZhuangxiuType;
    @BindView(R.id.tvNote)
    EditText mTvNote;
    @BindView(R.id.tv_businesscircle)
    FieldSelectView mTvBusinesscircle;
    @BindView(R.id.house_nature)
    MyGridView mhouseNature;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    /**
     * A single popup is reused for every option field; before each showing, onClick fills
     * optionsItems with the matching choices and sets flag.
     */
    private OptionsPopupWindow pwOptions;
    private StringBuilder sb;
    /**
     * Comma-joined image ids built after upload, e.g. ids 3, 7 and 9 become "3,7,9".
     */
    private String ImageIds = "";
    /**
     * Refilled by onClick right before each picker opens, so index options1 from optionListeren
     * always refers to the list currently on screen.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Limits the adapter and the image picker; when more photos are added, the picker limit
     * becomes this minus the photos already chosen.
     */
    private int maxImgCount = 9;
    /**
     * 从相册选择
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 预览图片
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * This is the same list instance held by the adapter. It mixes local file paths with http(s)
     * URLs of images restored from an existing listing.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> tempImages;
    private ImagePickerAdapter adapter;
    private LocationChoose mLocation;
    /**
     * Routes the next picker result in optionListeren to the matching field; no case handles the
     * value 6.
     */
    private int flag = 1;   //1.物业类型，2.面积，3.户型，4.朝向，5.出租方式，7.付款方式，8.装修
    private String strProjectName;
    private String strHouseTYpe;
    /**
     * Request code set by judgeData from the property label, for example "商业" becomes "business".
     */
    private String propertyType = "";
    private String buildArea = "";
    /**
     * Location ids come either from the LocationChoose callback or from the restored listing, and
     * are sent unchanged to saveData.
     */
    private String proId = "";
    private String cityId = "";
    private String areaId = "";
    /**
     * Holds the rent-type code; isAll and judgeData declare a local of the same name, so judgeData
     * writes this one through this.rentType.
     */
    private String rentType = "";
    /**
     * Stays null until judgeData maps a payment choice; it is not among the fields isAll requires.
     */
    private String PayType;
    private String buildRenovation;
    private int j = 0;
    private List<EditRentHouseEntity.DataBean.ProjectImgBean> imageItems = new ArrayList<>();
    /**
     * Stays null for a new listing; setPicToView uses that null to decide whether old image URLs
     * must be matched back to their ids.
     */
    private HouseInfoEntity.DataEntity mRentHouse;
    /**
     * Read from the intent in loadDetail; getIds takes its merging branch whenever this is
     * non-empty.
     */
    private String houseId;    //详情id
    private  String strDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_add_rent_house, "添加租房直播");
        // initViews must run before initEvents, because initEvents registers a listener on
        // pwOptions, which initViews creates.
        initViews();
        initEvents();
        // initVariables creates selImageList and the adapter, which the detail callback started by
        // loadDetail fills later.
        initVariables();
        loadData();
        loadDetail();
    }

    @Override
    protected View getLoadingTargetView() {
        // Hands the base class the layout's root view as the area used for its loading state.
        return findViewById(R.id.root);
    }

    protected void loadData() {
        // Requests the label set of type "rent"; the response fills the label grid.
        getHouseLable("rent");

    }
    /**
     * 详情
     */
    private void loadDetail() {
        // An empty id or "0" means a new listing, so no detail request is made.
        houseId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(houseId) && !houseId.equals("0")) {
            // Only rentDetailSuc is overridden; it copies the fetched listing into every form
            // field it can restore.
            FindPresenter findPresenter = new FindPresenterImpl(this, new FindCallbackImpl() {
                @Override
                public void rentDetailSuc(HouseInfoEntity entity) {
                    super.rentDetailSuc(entity);
                    mRentHouse = entity.getData();

                    mEtName.getEditText().setText(mRentHouse.getPlot_name());
                    // Each hosted image URL becomes an ImageItem whose path is the URL; getIds
                    // later recognises these by their http/https scheme.
                    for (int i = 0; i < mRentHouse.getHouse_image_url().size(); i++) {

                        ImageItem imageItem = new ImageItem();
                        imageItem.path = mRentHouse.getHouse_image_url().get(i);
                        selImageList.add(imageItem);
                        adapter.setImages(selImageList);
                    }

                    // Location is restored only when a province id exists; rebuilding the circle
                    // chooser for that district lets the business circle field open without a new
                    // area pick.
                    if (!TextUtils.isEmpty(mRentHouse.getPro_id())) {
                        mTvArea.setValueText(mRentHouse.getArea());
                        proId = mRentHouse.getPro_id();
                        cityId = mRentHouse.getCity_id();
                        areaId = mRentHouse.getArea_id();
                        initBusCircle(areaId);
                    }
                    mTvPrice.setText(mRentHouse.getRent_price());
                    // Converts the stored pay and rent keys back to display text through
                    // CommonUtil.getValueByKey, using the presenter key arrays and the
                    // string-array resources.
                    mTvPayType.setValueText(CommonUtil.getValueByKey(mRentHouse.getPay_type(), PublishPresenter.PAY_WAY, getResources().getStringArray(R.array.pay_way)));
                    mTvRentType.setValueText(CommonUtil.getValueByKey(mRentHouse.getRent_type(), PublishPresenter.RENT_TYPE, getResources().getStringArray(R.array.rent_type)));

                    // Maps the stored layout code to a picker label; an unknown code leaves the
                    // field empty, so isAll keeps the button disabled.
                    if (mRentHouse.getLayout().equals("one-room")) {
                        mTvHouseType.setValueText("一室");
                    } else if (mRentHouse.getLayout().equals("two-room")) {
                        mTvHouseType.setValueText("两室");
                    } else if (mRentHouse.getLayout().equals("three-room")) {
                        mTvHouseType.setValueText("三室");
                    } else if (mRentHouse.getLayout().equals("four-room")) {
                        mTvHouseType.setValueText("四室");
                    } else if (mRentHouse.getLayout().equals("four-room-plus")) {
                        mTvHouseType.setValueText("五室以上");
                    }
                    // Places the numeric area into a display bucket. For example, 85 becomes
                    // "70-90m²" and exactly 50 becomes "0-50m²"; judgeData maps both of these
                    // labels to a request code.
                    Double covered_area = Double.parseDouble(mRentHouse.getCovered_area());
                    if (covered_area < 50) {
                        mTvCovered.setValueText("50m²以下");
                    }
                    else if (covered_area == 50) {
                        mTvCovered.setValueText("0-50m²");
                    }  else if (covered_area > 50 && covered_area < 70) {
                        mTvCovered.setValueText("50-70m²");
                    } else if (covered_area >= 70 && covered_area < 90) {
                        mTvCovered.setValueText("70-90m²");
                    } else if (covered_area >= 90 && covered_area < 110) {
                        mTvCovered.setValueText("90-110m²");
                    } else if (covered_area >= 110 && covered_area < 150) {
                        mTvCovered.setValueText("110-150m²");
                    } else if (covered_area >= 150 && covered_area < 200) {
                        mTvCovered.setValueText("150-200m²");
                    } else if (covered_area >= 200) {
                        mTvCovered.setValueText("200m²以上");
                    }

                    // Maps the stored decoration code to a label; an unknown code leaves the field
                    // blank.
                    if (mRentHouse.getDecoration_style().equals("rough-house")) {
                        mTvZhuangxiuType.setValueText("毛坯");
                    } else if (mRentHouse.getDecoration_style().equals("common-decoration")) {
                        mTvZhuangxiuType.setValueText("简装");
                    } else if (mRentHouse.getDecoration_style().equals("expensive-decoration")) {
                        mTvZhuangxiuType.setValueText("精装");
                    }

                    mTvNote.setText(mRentHouse.getHouse_intro());


                }
            });
            HouseInfoParam houseInfoParam = new HouseInfoParam();
            houseInfoParam.setId(houseId);
            // The presenter answers through the rentDetailSuc override above.
            findPresenter.loadRentHouseDetail(houseInfoParam);
        }
    }
    protected void initViews() {
        // The chooser writes its selection into the area field's value text view; the callback
        // below stores the three ids.
        mLocation = new LocationChoose(this, mTvArea.getValueTextView(), getWindow());
        mLocation.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
            @Override
            public void onOkBtnClick(String sheng, String shi, String qu) {
                // The three arguments are stored as province, city and district ids, and the
                // circle chooser is rebuilt for the new district.
                proId = sheng;
                cityId = shi;
                areaId = qu;
                initBusCircle(areaId);
                setButton();
            }
        });
        pwOptions = new OptionsPopupWindow(mContext);

        sb = new StringBuilder();
    }
    /**
     * Stays null until an area is chosen or restored; onClick opens it only when the area text is
     * non-empty.
     */
    BusCircleChoose mBusCircleChoose;
    /**
     * Remains 0 until a circle is picked, and is sent as an int with the save request.
     */
    int business_circles_id;

    private void initBusCircle(String areaId) {
        // Each call builds a new anonymous chooser bound to the given district and replaces the
        // previous one; the picked id is parsed to an int.
        mBusCircleChoose = new BusCircleChoose(AddRentHouseODAct.this.getContext(), mTvBusinesscircle.getValueTextView(), getWindow(), areaId) {
            @Override
            public void selectCircle(String id) {
                business_circles_id = Integer.parseInt(id);
            }
        };
    }

    /**
     * Called after every edit, selection and image change, so the button state always reflects
     * isAll.
     */
    private void setButton() {
        if (isAll()) {
            mBtnFinish.setEnabled(true);
        } else {
            mBtnFinish.setEnabled(false);
        }
    }

    protected void initEvents() {
        mTvArea.setOnClickListener(this);
        mTvProperty.setOnClickListener(this);
        mTvCovered.setOnClickListener(this);
        mTvHouseType.setOnClickListener(this);
        mTvOrientation.setOnClickListener(this);
        mTvRentType.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mTvPayType.setOnClickListener(this);
        mTvZhuangxiuType.setOnClickListener(this);
        mTvBusinesscircle.setOnClickListener(this);
        mhouseNature.setOnItemClickListener(itemClickListener);
        pwOptions.setOnoptionsSelectListener(optionListeren);
        // The name field gets two watchers: one warns about length and one refreshes the button.
        // The note field has no watcher, since it is optional.
        mEtName.addTextWatcher(watcherLength);
        mEtName.addTextWatcher(watcher);
        mEtDetailAdd.addTextWatcher(watcher);
        mTvPrice.addTextChangedListener(watcher);
    }

    private List<HouseLableEntity.DataBean> labeList = new ArrayList<>();
    private String house_label = "";

    private void getHouseLable(String type) {
        // Clears old labels so that reloading does not duplicate entries.
        if (labeList.size()>0) {
            labeList.clear();
        }
        NetUtils.getHouseLable(AddRentHouseODAct.this.getContext(), type, new GenericsCallback<HouseLableEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Request request, Exception e) {
                ToastMessage.showToast(mContext, "获取房屋属性失败!");
            }
            @Override
            public void onResponse(HouseLableEntity data) {
                // Only status "100000" fills the grid; the adapter is built here, after the labels
                // arrive.
                if (data.status.equals("100000")) {
                    labeList.addAll(data.data);
                    mAddHouseNatureAdapter = new AddHouseNatureAdapter(labeList, AddRentHouseODAct.this.mContext);
                    mhouseNature.setAdapter(mAddHouseNatureAdapter);

                    // For each label property P, allselectLable maps P to P and selectLable maps P
                    // to "P,", the piece that gets appended to house_label.
                    for (int i = 0; i < labeList.size(); i++) {
                        String mProprty = labeList.get(i).property;
                        String standard = labeList.get(i).property;
                        String putStandard = standard + ",";
                        allselectLable.put(mProprty, labeList.get(i).property);
                        selectLable.put(mProprty, putStandard);
                        Log.e("putStandard", selectLable.get(mProprty));
                    }
                }
            }
        });
    }

    private AddHouseNatureAdapter mAddHouseNatureAdapter;
    private HashMap<String, String> allselectLable = new HashMap<String, String>();
    private HashMap<String, String> selectLable = new HashMap<String, String>();

    /**
     * Toggles the tapped item's button and keeps house_label in step. Selecting A then B gives
     * "A,B,"; deselecting A then removes "A," and leaves "B,".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Button cb = (Button) view.findViewById(R.id.cb);
            String item = "";
            if (!cb.isSelected()) {
                cb.setSelected(true);
                String mProprty = labeList.get(position).property;
                allselectLable.put(mProprty, allselectLable.get(mProprty));
                item = selectLable.get(mProprty);
                house_label = house_label + item;
            } else {
                cb.setSelected(false);
                String mProprty = labeList.get(position).property;
                String Standard = selectLable.get(mProprty);
                item = selectLable.get(mProprty);
                if (house_label.contains(Standard)) {
                    house_label = house_label.replace(item, "");
                }
                allselectLable.remove(mProprty);
            }
            // Passes the tapped position to the adapter and redraws the grid.
            mAddHouseNatureAdapter.setSelectedPosition(position);
            mAddHouseNatureAdapter.notifyDataSetChanged();
            setButton();
        }
    };
    /**
     * 选项选择监听
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3) {
            // Only the first wheel index is used, and it indexes optionsItems as it was last
            // filled in onClick.
            String tx = optionsItems.get(options1);
            switch (flag) {
                case 1: {
                    mTvProperty.setValueText(tx);
                    break;
                }
                case 2: {
                    mTvCovered.setValueText( tx);
                    break;
                }
                case 3: {
                    mTvHouseType.setValueText(tx);
                    break;
                }
                case 4: {
                    mTvOrientation.setValueText(tx);
                    break;
                }
                case 5: {
                    mTvRentType.setValueText(tx);
                    break;
                }
                case 7: {
                    mTvPayType.setValueText(tx);
                    break;
                }
                case 8: {
                    mTvZhuangxiuType.setValueText(tx);
                    break;
                }

            }
            // Rechecks required fields, because a picker choice may complete the form.
            setButton();
        }
    };

    /**
     * Overrides only afterTextChanged, so each change in a watched field re-evaluates the finish
     * button.
     */
    TextWatcherImpl watcher = new TextWatcherImpl() {
        @Override
        public void afterTextChanged(Editable s) {
            setButton();
        }
    };
    private TextWatcher watcherLength = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Warns once the name reaches 10 characters and again on every later change, but does
            // not truncate the text.
            int num = 10;
            if (s.length() >= num) {
                ToastMessage.showToast(mContext, "最多只能输入" + num + "个字");
            }
        }
    };

    protected void initVariables() {
        // Sets up the shared picker before initWidget builds the list and adapter.
        initImagePicker();
        initWidget();
    }

    @Override
    public void onClick(View v) {
        // Each picker case hides the keyboard, sets flag, refills optionsItems, and shows the
        // shared popup at the bottom.
        switch (v.getId()) {
            case R.id.tvPayType:
                hideInput();
                flag = 7;
                // Clears the previous field's choices so the indices line up with this field's
                // list.
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("月付");
                optionsItems.add("季付");
                optionsItems.add("半年付");
                optionsItems.add("年付");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvPayType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvZhuangxiuType:
                hideInput();
                flag = 8;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }

                optionsItems.add("精装");
                optionsItems.add("简装");
                optionsItems.add("毛坯");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvZhuangxiuType, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tvArea:
                hideInput();
                mLocation.showPop();
                // Clears the circle whenever the location popup opens, so a circle from an old
                // district cannot remain; isAll then fails until a circle is chosen again.
                mTvBusinesscircle.setValueText("");

                break;
            case R.id.tvProperty:
                hideInput();
                flag = 1;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }

                optionsItems.add("商业");
                optionsItems.add("别墅");
                optionsItems.add("写字楼");
                optionsItems.add("商铺");
                optionsItems.add("公寓");
                optionsItems.add("综合楼");
                optionsItems.add("企业独栋");
                optionsItems.add("经济适用房");
                optionsItems.add("住宅");

                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvProperty, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tvCovered:
                hideInput();
                flag = 2;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("50m²以下");
                optionsItems.add("50-70m²");
                optionsItems.add("70-90m²");
                optionsItems.add("90-110m²");
                optionsItems.add("110-150m²");
                optionsItems.add("150-200m²");
                optionsItems.add("200m²以上");
                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvCovered, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tvHouseType:
                hideInput();
                flag = 3;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("一室");
                optionsItems.add("二室");
                optionsItems.add("三室");
                optionsItems.add("四室");
                optionsItems.add("五室");
                optionsItems.add("五室以上");

                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvHouseType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvOrientation:
                hideInput();
                flag = 4;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("朝南");
                optionsItems.add("朝北");
                optionsItems.add("朝西");
                optionsItems.add("朝东");
                optionsItems.add("南北");

                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvOrientation, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvRentType:
                hideInput();
                flag = 5;
                if (optionsItems.size() > 0) {
                    optionsItems.clear();
                }
                optionsItems.add("不限");
                optionsItems.add("整租");
                optionsItems.add("合租");

                pwOptions.setPicker(optionsItems);
                pwOptions.showAtLocation(mTvRentType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btnFinish:
                judgeData();
                break;

            case R.id.tv_businesscircle:
                hideInput();
                // The circle chooser exists only after an area is set, so an empty area gets a
                // toast instead.
                if (mTvArea.getValueText().equals("")) {
                    ToastMessage.showToast(mContext, "请选择区域!");
                } else {
                    mBusCircleChoose.showPop();
                }

                break;

        }
    }

    /**
     * Checks the required inputs: name, area, detail address, business circle, property, area
     * band, house type, orientation, rent type, price, at least one label and at least one image.
     * Decoration, payment type and note are not required. As a side effect it refreshes
     * strProjectName, strDetail and strHouseTYpe.
     */
    private boolean isAll() {
        strProjectName = mEtName.getText();
        final String area = mTvArea.getValueText();
        strDetail = mEtDetailAdd.getText();
        final String property = mTvProperty.getValueText();
        final String covered = mTvCovered.getValueText();
        strHouseTYpe = mTvHouseType.getValueText();
        final String rentType = mTvRentType.getValueText();
        final String zhuangxiuType = mTvZhuangxiuType.getValueText();
        final String payType = mTvPayType.getValueText();

        if ("".equals(strProjectName)) {
            return false;
        }

        if ("".equals(area)) {
            return false;
        }

        if ("".equals(strDetail)) {
            return false;
        }

        if ("".equals(mTvBusinesscircle.getValueText())) {
            return false;
        }
        if ("".equals(property)) {
            return false;
        }
        if ("".equals(covered)) {
            return false;
        }
        if ("".equals(strHouseTYpe)) {
            return false;
        }
        if ("".equals(mTvOrientation.getValueText())) {
            return false;
        }
        if ("".equals(rentType)) {
            return false;
        }
        if ("".equals(mTvPrice.getText().toString())) {
            return false;
        }

        // An empty house_label means no label is selected.
        if (house_label.equals("") || house_label == null) {
            return false;
        }
        if (selImageList.size() == 0) {
            return false;
        }

        return true;

    }

    /**
     * Re-reads the fields and re-runs isAll, then translates the displayed choices into request
     * codes before uploading. A label with no matching case leaves the field's previous code in
     * place.
     */
    private void judgeData() {
        strProjectName = mEtName.getText();
        final String area = mTvArea.getValueText();
        strDetail = mEtDetailAdd.getText();
        final String property = mTvProperty.getValueText();
        final String covered = mTvCovered.getValueText();
        strHouseTYpe = mTvHouseType.getValueText();
        final String rentType = mTvRentType.getValueText();
        final String zhuangxiuType = mTvZhuangxiuType.getValueText();
        final String payType = mTvPayType.getValueText();
        if (!isAll()) {
            return;
        }
        if (property.equals("商业")) {
            propertyType = "business";
        } else if (property.equals("别墅")) {
            propertyType = "villa";
        } else if (property.equals("写字楼")) {
            propertyType = "offices";
        } else if (property.equals("商铺")) {
            propertyType = "shop";
        } else if (property.equals("公寓")) {
            propertyType = "apartment";
        } else if (property.equals("综合楼")) {
            propertyType = "synthesize";
        } else if (property.equals("企业独栋")) {
            propertyType = "enterprise";
        } else if (property.equals("经济适用房")) {
            propertyType = "affordable";
        } else if (property.equals("住宅")) {
            propertyType = "house";
        }


        // The "0-50m²" case covers the label that loadDetail sets for an area of exactly 50, which
        // is not in the picker list.
        switch (covered) {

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

        // Assigns this.rentType explicitly because the local rentType above holds the displayed
        // text.
        switch (rentType) {
            case "合租":
                this.rentType = "joint";
                break;
            case "整租":
                this.rentType = "entire";
                break;
            case "不限":
                this.rentType = "all";
                break;
        }

        switch (zhuangxiuType) {
            case "毛坯":
                buildRenovation = "rough";
                break;
            case "简装":
                buildRenovation = "paperback";
                break;
            case "精装":
                buildRenovation = "hardcover";
                break;
        }
        // Payment labels map to codes, e.g. "季付" becomes "season"; with no pick, PayType keeps its
        // previous value.
        switch (payType) {
            case "季付":
                PayType = "season";
                break;
            case "半年付":
                PayType = "half";
                break;
            case "年付":
                PayType = "year";
                break;
            case "月付":
                PayType = "month";
                break;
        }


        if (selImageList.size() > 0) {
            setPicToView();
        } else {
            ToastMessage.showToast(mContext, "请选择上传照片");
        }

    }

    /**
     * selImageList is created here and shared with the adapter. mHandler is passed along so the
     * adapter can post messages 1000 and 2000, handled at the end of this class.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount,mHandler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Photos are laid out in a single horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(manager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
    }

    /**
     * 初始化图片选择控件
     */
    private void initImagePicker() {
        // Configures the shared picker singleton: camera shown, no crop, and at most maxImgCount
        // picks.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);  //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 paired with REQUEST_CODE_SELECT appends the newly picked images. Result
        // code 1005 paired with REQUEST_CODE_PREVIEW replaces the whole list with the items the
        // preview returns.
        if (resultCode == 1004) {
            //返回图片选择Activity的请求码
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);

                adapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            //显示大图的请求码
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
        // Runs after any result, since the image count affects isAll.
        setButton();
    }

    /**
     * Collects every image path, uploads them, and on success builds ImageIds and the label string
     * before calling saveData.
     */
    private void setPicToView() {
        // The dialog is dismissed on upload error or in either saveData callback.
        showProgressDialog();

        final List<String> filePaths = new ArrayList<>();  //要上传图片的路径
        for (ImageItem item :
                selImageList) {
            filePaths.add(item.path);
        }

        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {

            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> ids, List<SubImages> list) {
                super.getImageList(ids, list);

                List<String> imageIds;
                // A new listing uses the uploaded ids as returned; an edit passes the hosted URLs
                // and ids so existing images keep theirs.
                if (mRentHouse == null) {
                    imageIds = getIds(ids, filePaths, null, null);
                } else {
                    imageIds = getIds(ids, filePaths, mRentHouse.getHouse_image_url(), mRentHouse.getHouse_image_id());
                }
                // Joins the ids with commas and no trailing comma.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < imageIds.size(); i++) {
                    buffer.append(imageIds.get(i));
                    if (i != imageIds.size() - 1) {
                        buffer.append(",");
                    }
                }
                ImageIds = buffer.toString();
                // Drops house_label's trailing comma, e.g. "A,B," becomes "A,B". isAll guarantees
                // house_label is non-empty, so the substring is in range.
                String str2 = house_label.substring(house_label.length() - 1, house_label.length());
                String labels = house_label;
                if (str2.equals(",")) {
                    labels = house_label.substring(0, house_label.length() - 1);
                }
                // House type and orientation are sent as their displayed text, while property,
                // area band, rent, pay and decoration are sent as codes.
                saveData(strProjectName, ImageIds, proId, cityId, areaId, strDetail, mTvPrice.getText().toString(), PayType, rentType, strHouseTYpe, propertyType, buildArea, mTvOrientation.getValueText(), buildRenovation, labels, mTvNote.getText().toString(),business_circles_id);
            }
        });

        presenter.uploadImage(getContext(), filePaths, false);
    }

    /**
     * When houseId is non-empty, walks paths in order. An http or https path reuses its old id,
     * found by matching it in srcList and imageIds. Any other path takes the next id from
     * orderList. For example, paths [url1, local.jpg, url2] with orderList [41] give [id of url1,
     * "41", id of url2]. Otherwise orderList is copied as strings.
     */
    private List<String> getIds(List<Integer> orderList, List<String> paths, List<String> srcList, List<Integer> imageIds) {
        List<String> list = new ArrayList<String>();

        if (!TextUtils.isEmpty(houseId)) {
            int p = 0;
            for (int i = 0; i < paths.size(); i++) {
                // 已上传的网络图片沿用原有id，本地图片按上传顺序取新id
                if (ImageDownloader.Scheme.ofUri(paths.get(i)) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(paths.get(i)) == ImageDownloader.Scheme.HTTPS) {
                    list.add("" + PublishPresenterImpl.getImagePathByUrl(paths.get(i), srcList, imageIds));
                } else {
                    list.add("" + orderList.get(p));
                    p++;
                }
            }
        } else {
            for (Integer in :
                    orderList) {
                list.add("" + in);
            }
        }
        return list;
    }

    private void saveData(String name, String ImageIds, String proId, String cityId, String areaId, String detail, String mTvPrice, String PayType, String rentType, String layout, String property, String buildArea, String Orientation, String rentType_span, String afterTagKey, String intro,int business_circles_id) {

        // The activity closes only when the server returns status "100000"; its message is shown
        // as a toast in both cases.
        NetUtils.AddRentHouse(name, ImageIds, proId, cityId, areaId, detail, mTvPrice, PayType, rentType, layout, property, buildArea, Orientation, rentType_span, afterTagKey, intro,business_circles_id, new GenericsCallback<SaveSuccessEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ToastMessage.showToast(mContext, "保存失败，请检查网络!");
            }
            @Override
            public void onResponse(SaveSuccessEntity entity) {
                dismissProgressDialog();
                ToastMessage.showToast(mContext, entity.msg);
                if (entity.status.equals("100000")) {
                    finish();
                }
            }
        });
    }
    /**
     * Asks for confirmation, then removes the photo at the given position from the shared list and
     * refreshes the adapter and the button.
     */
    private void showDeleteDialog(final int position){
        //提示dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {

                //在同一个界面删除
                if(selImageList.size()>0){
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                    Log.e("ImageIds", "" + ImageIds);
                }
                setButton();
            }
        });
        builder.show();
    }
    private void hideInput() {
        // Hides the keyboard using the decor view's window token, so no focused view is needed
        // before a picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    /**
     * Handles messages from the image adapter; each carries a "position" in its data bundle.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                /**删除图片*/
                case 1000:
                        Bundle data = msg.getData();
                        int position = data.getInt("position");
                        showDeleteDialog(position);
                    break;
                /**预览图片*/
                case 2000:
                        Bundle data1 = msg.getData();
                        final int position1 = data1.getInt("position");
                    try {
                        if (adapter.getImages().get(position1).path != null){
                            Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>)adapter.getImages());
                            Log.e("prePath",adapter.getImages().get(0).path);
                            intent.putExtra("selected_image_position", position1);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }
                    }catch (Exception e){
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        // Only the remaining slots may be picked, e.g. with 3 photos chosen the
                        // limit becomes 9 - 3 = 6.
                        imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridSendActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
            }
        }
    };

}
