/*
 * Builds and submits a land-sale listing. The screen collects region, address, land type, area,
 * price, contact, phone, description and up to nine photos, then posts them as key/value
 * parameters. At startup it fetches the land-type menu into parallel key and title lists, and the
 * options popup indexes into those lists. Region and land-type choices go into the inherited
 * mParams map as the user picks them, and initPubish adds the typed fields just before sending. On
 * submit, selected photos are uploaded first, and the upload callback joins their returned ids
 * into ImageIds and calls initPubish. Without photos, initPubish runs directly.
 */
package com.dorsarex.sevendoor.home.project;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.chitchat.util.GlideImageLoader;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.PublishPresenterImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.ImageDownloader;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridSendActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 土地出让
 */
public class LandSellActivity extends BaseActivity implements ProjectImagePickerAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_adress)
    TextView mTvAdress;
    @BindView(R.id.text_adress)
    TextView mTextAdress;
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.edit_adress_info)
    EditText mEditAdressInfo;
    @BindView(R.id.linear_adress_info)
    LinearLayout mLinearAdressInfo;
    @BindView(R.id.text_land_type)
    TextView mTextLandType;
    @BindView(R.id.linear_land_type)
    LinearLayout mLinearLandType;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.linear_image)
    LinearLayout mLinearImage;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.edit_square)
    EditText mEditSquare;
    @BindView(R.id.edit_capital)
    EditText mEditCapital;
    /**
     * The adapter shares selImageList and receives mHandler, through whose messages 1000 and 2000
     * it reports an item position for delete or preview.
     */
    private ProjectImagePickerAdapter adapter;
    /**
     * Chosen images in display order. The grid, the upload path list and the picker's remaining
     * limit are all derived from this list.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Upper bound on photos. When more are picked, the picker limit is set to this value minus the
     * images already chosen.
     */
    private int maxImgCount = 9;
    /**
     * Request codes that let onActivityResult tell a fresh pick, which is appended, from a preview
     * return, which replaces the list.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private String ImageIds = "";//上传成功返回的图片已逗号分割的id信息
    /**
     * getIds branches on whether this is empty.
     */
    private String houseId = "";//楼盘id

    /**
     * Title shown in the header and the listing type sent as "type". Both come from the launching
     * Intent's extras.
     */
    private String type_name = "";
    private String type = "";
    /**
     * Shown while the publish request runs and dismissed in reqeustOver.
     */
    private MProgressDialog dialog;

    private Subscription subscribe;
    OptionsPopupWindow pwOptions;

    /**
     * Titles shown in the land-type popup. Index i here matches index i in keyLsit, whose entry is
     * sent as land_type.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    List<String> keyLsit = new ArrayList<>();
    List<String> titleLsit = new ArrayList<>();


    /**
     * ButterKnife.bind must run before initView, because initView reads the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_sell);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Region picker that writes its display text into mTextAdress. The submit check reads that
     * text to decide whether a region was chosen.
     */
    private LocationChoose mLocationChoose;

    public void initView() {
        // Starts the inherited parameter map empty before any choice is stored.
        mParams.clear();

        // getStringExtra gives null when the extra is missing, and type is sent to the server as
        // it is.
        type_name = getIntent().getStringExtra("type_name");
        type = getIntent().getStringExtra("type");
        mMainTitle.setText(type_name);

        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");

        // Configures the shared ImagePicker singleton before the adapter and picker activities use
        // it.
        initImagePicker();
        selImageList = new ArrayList<>();
        adapter = new ProjectImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        adapter.setImages(selImageList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Photos are laid out in a three-column grid.
        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setAdapter(adapter);

        pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(optionListeren);

        // initMenu clears mParams again, so it must run before the user can store region or
        // land-type choices, as it does here.
        initMenu();

        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mLinearLandType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the titles gathered by initMenu, as they stand at tap time.
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mLinearLandType, Gravity.BOTTOM, 0, 0);

            }
        });

        mLocationChoose = new LocationChoose(getContext(), mTextAdress, getWindow());
        mLinearAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on each tap. It stores the three chosen ids under
                // province_id, city_id and area_id for initPubish to send.
                mLocationChoose.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
                    @Override
                    public void onOkBtnClick(String mProvinceComplete, String mCityComplete, String mRegionComplete) {
                        mParams.put("province_id", mProvinceComplete);
                        mParams.put("city_id", mCityComplete);
                        mParams.put("area_id", mRegionComplete);
                    }
                });
                mLocationChoose.showPop();
            }
        });
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first empty field. For example, with
                // region and address filled but no land type, only the land-type toast shows and
                // nothing is sent.
                if (TextUtils.isEmpty(mTextAdress.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请选择区域");
                    return;
                } else if (TextUtils.isEmpty(mEditAdressInfo.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入详细地址");
                    return;
                } else if (TextUtils.isEmpty(mTextLandType.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请选择土地性质");
                    return;
                } else if (TextUtils.isEmpty(mEditSquare.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入土地面积");
                    return;
                } else if (TextUtils.isEmpty(mEditCapital.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入土地价格");
                    return;
                } else if (TextUtils.isEmpty(mEditContact.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入联系人");
                    return;
                } else if (TextUtils.isEmpty(mEditMobile.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(mEditIntroduce.getText().toString())) {
                    ToastUtil.show(LandSellActivity.this, "请输入土地介绍...");
                    return;
                }

                // With no images, ImageIds is emptied (an earlier upload's ids are not sent) and the
                // post is sent with an empty images value.
                if (selImageList.size() > 0) {
                    //上传图片
                    setPicToView();
                } else {
                    ImageIds = "";
                    initPubish();
                }
            }
        });
    }

    /**
     * Receives adapter events. Message 1000 asks to delete the image at the "position" in the
     * message data. Message 2000 asks to preview that image or, for a slot with no image, to pick
     * more.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    int deletePosition = msg.getData().getInt("position");
                    showDeleteDialog(deletePosition);
                    break;
                case 2000:
                    int prePosition = msg.getData().getInt("position");
                    // If get throws, for example for a position past the last image, the catch
                    // opens the picker instead of the preview.
                    try {
                        if (adapter.getImages().get(prePosition).path != null) {
                            //preview photos
                            Intent intent = new Intent(LandSellActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                            Log.e("prePath", adapter.getImages().get(0).path);
                            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, prePosition);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);

                        }
                    } catch (Exception e) {
                        //select photos
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        // The limit shrinks to the room left. For example, with 9 allowed and 4
                        // chosen, 5 more can be picked.
                        imagePicker.setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(LandSellActivity.this, ImageGridSendActivity.class);

                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }


                    break;

            }
        }
    };

    /**
     * 删除提示框
     *
     * @param position
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (selImageList.size() > 0) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }

            }
        });
        builder.show();

    }

    /**
     * 初始化图片选择控件
     */
    private void initImagePicker() {
        // Settings on this singleton stay in effect for later picker launches, including the
        // reduced limit set in mHandler.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Left empty, because the adapter's delete and preview events reach mHandler instead.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A pick returns RESULT_CODE_ITEMS and its images are appended. A preview returns
        // RESULT_CODE_BACK with a full image list, so the list is replaced. Other result codes, or
        // null data, leave the list unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                recylerView.smoothScrollToPosition(selImageList.size());
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /**
     * 上传图片到服务器
     */
    private void setPicToView() {
        // Uses the inherited progress dialog, which is separate from the "dialog" field that
        // initPubish shows.
        showProgressDialog();

        // Paths keep selImageList order, which getIds relies on to match returned ids to local
        // files.
        final List<String> filePaths = new ArrayList<>();
        for (ImageItem item : selImageList) {
            filePaths.add(item.path);
        }

        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                // On upload failure only the progress dialog closes. Nothing is published, and
                // ImageIds keeps whatever value it had before.
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> ids, List<SubImages> subImages) {
                super.getImageList(ids, subImages);
                List<String> uploadImages = getIds(ids, filePaths, null, null);
                // Joins the ids with commas and no trailing comma. For example, [12, 15] becomes
                // "12,15", and an empty list gives an empty string.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < uploadImages.size(); i++) {
                    String data = uploadImages.get(i);
                    sb.append(data);
                    if (i != uploadImages.size() - 1)
                        sb.append(",");
                }
                ImageIds = sb.toString();
                initPubish();
            }

        });
        uploadImagePresenter.uploadImage(getContext(), filePaths, false);

    }

    /**
     * Turns upload ids into strings in file order. With houseId non-empty, each HTTP or HTTPS path
     * is resolved through PublishPresenterImpl.getImagePathByUrl with urls and librarytIds, while
     * each local path takes the next upload id. For example, paths [remote, local a, local b] with
     * ids [7, 8] give [lookup, "7", "8"]. With houseId empty, every id is copied in order and
     * filePaths is not read.
     */
    private List<String> getIds(List<Integer> ids, List<String> filePaths, List<String> urls, List<Integer> librarytIds) {
        List<String> images = new ArrayList<>();

        if (!TextUtils.isEmpty(houseId)) {

            int addIndex = 0;
            for (int i = 0; i < filePaths.size(); i++) {
                String url = filePaths.get(i);
                if (ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.HTTPS) {
                    images.add(PublishPresenterImpl.getImagePathByUrl(url, urls, librarytIds) + "");
                } else {
                    images.add(ids.get(addIndex) + "");
                    addIndex++;
                }
            }
        } else {
            for (Integer id : ids) {
                images.add(id + "");
            }
        }
        return images;
    }

    /**
     * Adds the typed fields and ImageIds to mParams alongside the region and land-type entries
     * stored earlier, then posts them. On success it shows a toast and closes the screen.
     * reqeustOver closes the dialog.
     */
    public void initPubish() {
        dialog.show();

        mParams.put("type", type);
        mParams.put("capital", mEditCapital.getText().toString());
        mParams.put("square", mEditSquare.getText().toString());
        mParams.put("introduce", mEditIntroduce.getText().toString());
        mParams.put("address", mEditAdressInfo.getText().toString());
        mParams.put("contact", mEditContact.getText().toString());
        mParams.put("mobile", mEditMobile.getText().toString());
        mParams.put("images", ImageIds);

        subscribe = NetWork.json("v3/3430/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only MsgException errors show their message, lower-cased. Other failures
                        // show nothing beyond what the base subscriber does.
                        if (e instanceof MsgException) {
                            String message = e.getLocalizedMessage();
                            ToastUtils.show(message.toLowerCase());
                        }
                    }

                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        ToastUtils.show("发布成功");
                        finish();
                    }

                    @Override
                    public void reqeustOver() {
                        super.reqeustOver();
                        dialog.dismiss();
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * Fetches the land-type map with field=land_type. Keys go to keyLsit. Values are read back in
     * that same key order into titleLsit and then options1Items, so popup index i shows title i
     * and maps to key i. The lists are appended to, not cleared, and an error leaves them
     * unchanged.
     */
    public void initMenu() {
        mParams.clear();
        mParams.put("field", "land_type");

        subscribe = NetWork.json("v3/3431/android", mParams)
                .subscribe(new CusSubsciber<String>() {

                    @Override
                    public void onNext(String o) {
                        super.onNext(o);
                        Map<String, String> mapForJson = JsonUtil.getMapForJson(o.toString());
                        for (String key : mapForJson.keySet()) {
                            keyLsit.add(key);
                        }
                        for (String key : keyLsit) {
                            titleLsit.add(mapForJson.get(key));
                        }

                        options1Items.addAll(titleLsit);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        mSubscriptions.add(subscribe);

    }

    /**
     * Only the first column is used. The chosen index picks the title for display and the key at
     * the same index, which is stored as land_type.
     */
    private OptionsPopupWindow.OnOptionsSelectListener optionListeren = new OptionsPopupWindow.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3) {
            String tx = options1Items.get(options1);
            mTextLandType.setText(tx);
            mParams.put("land_type", keyLsit.get(options1).toString());
        }
    };
}
