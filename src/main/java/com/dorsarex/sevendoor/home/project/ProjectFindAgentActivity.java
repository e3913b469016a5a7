package com.dorsarex.sevendoor.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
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
import java.util.ArrayList;
import java.util.List;
import rx.Subscription;
import android.view.Gravity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import java.util.Map;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;

/**
 * 项目找代理: 项目名称, 所在区域和详细地址, 代理佣金 (选项), 项目介绍, 联系人, 电话和图片.
 * 有图片时先上传图片, 再发布 (v3/3430, type 为进入时的 "type").
 */
public class ProjectFindAgentActivity extends BaseActivity implements ProjectImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageView mNewsInfoReturn;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.edit_progect_name)
    EditText mEditProgectName;
    @BindView(R.id.linear_adress)
    LinearLayout mLinearAdress;
    @BindView(R.id.text_adress)
    TextView mTextAdress;
    @BindView(R.id.edit_adress_info)
    EditText mEditAdressInfo;
    @BindView(R.id.linear_commission)
    LinearLayout mLinearCommission;
    @BindView(R.id.text_commission)
    TextView mTextCommission;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private int maxImgCount = 9;
    private ProjectImagePickerAdapter adapter;
    private Subscription subscribe;
    private MProgressDialog dialog;
    private String ImageIds = "";
    private String type_name = "";
    private String type = "";
    OptionsPopupWindow pwOptions;
    List<String> keyLsit = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    private LocationChoose mLocationChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_find_agent);
        StatusBarUtil.setTransparentForImageView(this, null);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mParams.clear();
        type_name = getIntent().getStringExtra("type_name");
        type = getIntent().getStringExtra("type");
        mMainTitle.setText(type_name);
        dialog = new MProgressDialog(this, false);
        dialog.setMessage("发布中...");
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        adapter = new ProjectImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        adapter.setImages(selImageList);
        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setAdapter(adapter);
        mNewsInfoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLocationChoose = new LocationChoose(getContext(), mTextAdress, getWindow());
        mLinearAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        pwOptions = new OptionsPopupWindow(this);
        pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mTextCommission.setText(options1Items.get(options1));
                mParams.put("commission", keyLsit.get(options1));
            }
        });
        mLinearCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwOptions.setPicker(options1Items);
                pwOptions.showAtLocation(mLinearCommission, Gravity.BOTTOM, 0, 0);
            }
        });
        initMenu();
        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mEditProgectName.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请输入项目名称");
                } else if (TextUtils.isEmpty(mTextAdress.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请选择区域");
                } else if (TextUtils.isEmpty(mEditAdressInfo.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请输入详细地址");
                } else if (TextUtils.isEmpty(mTextCommission.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请选择代理佣金");
                } else if (TextUtils.isEmpty(mEditIntroduce.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请输入项目介绍...");
                } else if (TextUtils.isEmpty(mEditContact.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请输入联系人");
                } else if (TextUtils.isEmpty(mEditMobile.getText().toString())) {
                    ToastUtil.show(ProjectFindAgentActivity.this, "请输入手机号");
                } else if (selImageList.size() > 0) {
                    setPicToView();
                } else {
                    initPubish();
                }
            }
        });
    }

    /**
     * 1000 删除图片, 2000 预览 (加号则打开选图).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.getData().getInt("position");
            if (msg.what == 1000) {
                if (position < selImageList.size()) {
                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }
            } else if (msg.what == 2000) {
                if (position < selImageList.size()) {
                    Intent intent = new Intent(ProjectFindAgentActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", selImageList);
                    intent.putExtra("selected_image_position", position);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                } else {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    startActivityForResult(new Intent(ProjectFindAgentActivity.this, ImageGridSendActivity.class), REQUEST_CODE_SELECT);
                }
            }
        }
    };

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 1004 && requestCode == REQUEST_CODE_SELECT) {
            selImageList.addAll((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
            adapter.setImages(selImageList);
        } else if (resultCode == 1005 && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        }
    }

    /**
     * 上传图片, 得到的 id 用逗号连起来, 再发布.
     */
    private void setPicToView() {
        showProgressDialog();
        List<String> filePaths = new ArrayList<>();
        for (ImageItem imageItem : selImageList) {
            filePaths.add(imageItem.path);
        }
        UploadImagePresenterImpl uploadImagePresenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> ids, List<SubImages> subImages) {
                super.getImageList(ids, subImages);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    if (i > 0) builder.append(",");
                    builder.append(ids.get(i));
                }
                ImageIds = builder.toString();
                initPubish();
            }
        });
        uploadImagePresenter.uploadImage(getContext(), filePaths, false);
    }

    public void initPubish() {
        dialog.show();
        mParams.put("type", type);
        mParams.put("name", mEditProgectName.getText().toString());
        mParams.put("address", mEditAdressInfo.getText().toString());
        mParams.put("introduce", mEditIntroduce.getText().toString());
        mParams.put("contact", mEditContact.getText().toString());
        mParams.put("mobile", mEditMobile.getText().toString());
        mParams.put("images", ImageIds);
        subscribe = NetWork.json("v3/3430/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof MsgException) {
                    ToastUtils.show(e.getLocalizedMessage());
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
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
     * 选项 (field "commission"): 键值对, 键随选中项发布.
     */
    public void initMenu() {
        mParams.put("field", "commission");
        subscribe = NetWork.json("v3/3431/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                Map<String, String> map = JsonUtil.getMapForJson(s);
                for (String key : map.keySet()) {
                    keyLsit.add(key);
                    options1Items.add(map.get(key));
                }
            }
        });
        mParams.remove("field");
        mSubscriptions.add(subscribe);
    }
}
