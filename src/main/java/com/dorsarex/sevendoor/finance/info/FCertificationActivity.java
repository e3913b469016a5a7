/*
 * Runs a certification form in which a broker enters a name, picks an institution, a region and a
 * detailed address, and attaches a photo, then submits it all to the server. Edits to the three
 * watched text fields and every activity result re-run setbutton, which enables the submit button
 * only while addnull passes. Photos come from the camera or the gallery, pass through a crop
 * screen, and end up in imagepath, while mId holds the photo's server id and is reset to 0
 * whenever a new crop arrives. On submit, a zero mId forces a compress-and-upload whose returned
 * id is then sent with the form. Success marks the cached status pending and closes with
 * RESULT_OK.
 */
package com.dorsarex.sevendoor.finance.info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.decorate.bean.EventBusBean;
import com.dorsarex.sevendoor.decorate.presenter.MyHomePrsenterD;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.publish.activity.base.TitleActivity;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;
import com.dorsarex.sevendoor.publish.view.ninegridimageview.PhotoDialogUtil;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.MsgException;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FCertificationActivity extends TitleActivity implements View.OnClickListener {
    @BindView(R.id.certificate_name)
    EditText certificateName;
    @BindView(R.id.certificate_company_tv)
    TextView certificateCompanyTv;
    @BindView(R.id.certificate_company)
    LinearLayout certificateCompany;
    @BindView(R.id.certificate_address_tv)
    TextView certificateAddressTv;
    @BindView(R.id.certificate_address)
    LinearLayout certificateAddress;
    @BindView(R.id.certificate_addressall)
    EditText certificateAddressall;
    @BindView(R.id.certificate_photo)
    ImageView certificatePhoto;
    @BindView(R.id.certificate_button)
    Button certificateButton;
    /**
     * Region popup bound to certificateAddressTv; its OK callback stores the three region ids that
     * submit sends.
     */
    private LocationChoose mLocation;
    private PhotoDialogUtil mCoverDialogUtil;
    /**
     * These request codes go to PhotoDialogUtil and share no value with the camera, gallery and
     * crop codes further down, so their results cannot be confused in onActivityResult.
     */
    private final int IMAGE_ACTIVE_COVER = 1;
    private final int IMAGE_ACTIVE_COVER_LOC = 2;
    /**
     * Used both as the request code when opening FComPanyMeActivity and as the result code
     * onActivityResult expects back from it.
     */
    private final int COMPANY_CHOOSE = 3;
    private final int INFO_SUBMIT = 5;
    private MyHomePrsenterD myHomeProsenterD;
    /**
     * Local path of the latest cropped photo; it stays empty until a crop succeeds, and it is the
     * file addphoto compresses and uploads.
     */
    String imagepath = "";
    /**
     * Region ids, filled from the location popup or from prefill data; sent as post_pro_id,
     * post_city_id and post_area_id.
     */
    public String cityid, provinceid, districtid;
    /**
     * Broker record passed in the dataEntity extra; when it is null the form starts empty.
     */
    private BrokerEntity.DataEntity mDataEntity;
    /**
     * Institution id sent as finance_id; it starts at "0" until a pick, the prefill or an EventBus
     * event sets it.
     */
    private String company_id = "0";
    /**
     * Server id of the current photo; 0 means the photo shown still has to be uploaded before
     * submitting.
     */
    private int mId = 0;
    /**
     * Compressed file from the last addphoto, or the raw file when compression threw.
     */
    private File mFilePath;
    /**
     * Recreated on each photo click; itemsOnClick dismisses it through this field.
     */
    SelectPicPopupWindow mSelectPicPopupWindow;
    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(R.layout.activity_certification_f, "认证");
        // Registered here so institution events reach Event while the form is open; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mDataEntity = (BrokerEntity.DataEntity) getIntent().getSerializableExtra("dataEntity");
        // initdata uses the view fields, so it runs after addView has set up the layout.
        initdata();
    }

    /**
     * Wires the click and text listeners, then, only for a record whose finance status is
     * audit_failer, fills the form from that record.
     */
    private void initdata() {
        certificateCompany.setOnClickListener(this);
        certificateAddress.setOnClickListener(this);
        certificatePhoto.setOnClickListener(this);
        certificateButton.setOnClickListener(this);
        //城市选择
        mLocation = new LocationChoose(this, certificateAddressTv, this.getWindow());
        //图片选择
        mCoverDialogUtil = new PhotoDialogUtil(FCertificationActivity.this, IMAGE_ACTIVE_COVER, IMAGE_ACTIVE_COVER, IMAGE_ACTIVE_COVER_LOC);
        // Each of the three watchers re-checks the button after every change to its field.
        certificateName.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });
        certificateAddressall.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });
        certificateAddressTv.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setbutton();
            }
        });
        // Only stores the ids; the button state follows from the text watcher on
        // certificateAddressTv.
        mLocation.setOnSelectLocation(new LocationChoose.OnSelectLocation() {
            @Override
            public void onOkBtnClick(String province, String city, String district) {
                FCertificationActivity.this.provinceid = province;
                FCertificationActivity.this.cityid = city;
                FCertificationActivity.this.districtid = district;

            }
        });
        if (mDataEntity != null) {
            if (mDataEntity.getFinance_status().equals("audit_failer")) {
                if (!TextUtils.isEmpty(mDataEntity.getBroker_name())) {
                    certificateName.setText(mDataEntity.getBroker_name());
                }
                // Name and id are copied together so the label and the finance_id value stay in
                // step.
                if (!TextUtils.isEmpty(mDataEntity.getFinance_company_name()) && !TextUtils.isEmpty(mDataEntity.getFinance_company_id() + "")) {
                    certificateCompanyTv.setText(mDataEntity.getFinance_company_name());
                    company_id = mDataEntity.getFinance_company_id() + "";
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_address())) {
                    certificateAddressTv.setText(mDataEntity.getPost_address());
                }
                if (!TextUtils.isEmpty(mDataEntity.getBroker_detail_address())) {
                    certificateAddressall.setText(mDataEntity.getBroker_detail_address());
                }
                if (!TextUtils.isEmpty(mDataEntity.getPerson_img_id()) && !TextUtils.isEmpty(mDataEntity.getPerson_img_id() + "")) {
                    GlideUtils.loadImageView(getContext(),mDataEntity.getPerson_img_url(),certificatePhoto);
                    // person_img_id must parse as a decimal int; keeping it as mId lets the first
                    // submit skip the upload, e.g. an id of "57" is sent straight away as
                    // person_card 57.
                    mId = Integer.parseInt(mDataEntity.getPerson_img_id());
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_area_id())) {
                    districtid =mDataEntity.getPost_area_id() ;
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_city_id())) {
                    cityid = mDataEntity.getPost_city_id();
                }
                if (!TextUtils.isEmpty(mDataEntity.getPost_pro_id())) {
                   provinceid = mDataEntity.getPost_pro_id();
                }
                if (TextUtils.isEmpty(mDataEntity.getPerson_img_id())) {

                }
                // Needed after prefill: the setText calls above ran the watchers before mId was
                // set, so their checks could not yet count the stored photo id.
                setbutton();
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certificate_company: //所属机构
                // The result comes back to onActivityResult, which expects resultCode
                // COMPANY_CHOOSE with company_name and company_id extras.
                Intent intent = new Intent(this, FComPanyMeActivity.class);
                startActivityForResult(intent, COMPANY_CHOOSE);
                break;
            case R.id.certificate_address: //请选择
                // The keyboard is hidden first so the popup is not overlaid by it.
                hideInput();
                mLocation.showPop();
                break;
            case R.id.certificate_photo: //照片
                hideInput();
                mSelectPicPopupWindow = new SelectPicPopupWindow(FCertificationActivity.this, itemsOnClick);
                // Anchored at the bottom centre of R.id.mainLayout, which must exist in the
                // content view.
                mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.certificate_button: //认证
                // A zero mId means the photo shown has no server id yet, so it is uploaded first
                // and submit runs from the upload callback; a nonzero id from the prefill or an
                // earlier upload is reused as is.
                if (TextUtils.isEmpty(mId+"")||mId==0){  // 需调用上传照片接口
                    addphoto();
                }else {
                    submit(mId);
                }
                break;
        }
    }
    /**
     * Compresses imagepath with Luban and uploads it to v3/3003/android. On success the returned
     * id is stored in mId before submit, so pressing the button again after a failed submit does
     * not upload the photo a second time.
     */
    private void addphoto() {

        //实现压缩
        File file = new File(imagepath);
        try {
            mFilePath = Luban.with(this)
                    .load(file)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
            // If compression throws, the uncompressed file is uploaded instead.
            mFilePath = file;
        }
        NetWork.subFileBean("v3/3003/android", mFilePath, "image")
                .subscribe(new CusSubsciber<LoadImageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastMessage.showToast("上传失败，请稍后重试");
                    }

                    @Override
                    public void onNext(LoadImageBean bean) {
                        super.onNext(bean);
                        mId = bean.getId();
                        submit(mId);
                    }
                });
    }

    /**
     * mParams is cleared first so keys from an earlier request are not resent. MsgException
     * errors show their message; other errors show a generic toast.
     */
    private void submit(int id){
        String name = certificateName.getText().toString().trim();
        String detail = certificateAddressall.getText().toString().trim();
        mParams.clear();
        mParams.put("stage_name", name);
        mParams.put("finance_id", company_id);
        mParams.put("broker_detail_address", detail);
        mParams.put("person_card", id);

        mParams.put("post_area_id", districtid);
        mParams.put("post_city_id", cityid);
        mParams.put("post_pro_id", provinceid);
        // Only onNext and onError are handled here; the form values were read when submit began,
        // so later edits do not change this request.
        NetWork.json("v5/1030/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                // The cached finance_status becomes pending, then RESULT_OK goes back to the
                // starting activity and this screen closes.
                PreferencesUtils.putString(FCertificationActivity.this, "finance_status", "pending");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof MsgException) {
                    // MsgException carries a message meant for display; any other error gets the
                    // generic toast.
                    ToastUtils.show(e.getMessage());
                } else {
                    ToastMessage.showToast("提交失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field holds focus.
     */
    private void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    private static final int CAMERA_IMAGE_CODE = 100;
    private static final int PHONE_IMAGE_CODE = 102;
    private static final int PHOTO_REQUEST_CUT = 101;
    /**
     * Folder named sevendoor under external storage where camera shots are written; fileName names
     * the current shot and is set in itemsOnClick before the camera starts.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor");
    private String fileName = "";

    /**
     * Camera and gallery results are sent to the crop screen under PHOTO_REQUEST_CUT, and the crop
     * result sets imagepath. Every result, whatever its code, then re-checks the button, and an
     * institution pick is applied last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CAMERA_IMAGE_CODE:// 相机
                // The path is rebuilt from fileName, the same name passed as EXTRA_OUTPUT, because
                // the camera writes the shot there instead of returning it in the intent.
                File file = new File(PATH, fileName);
                // No photo was taken, so nothing is cropped.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }
                ReadGoUtil.toClipActivity(FCertificationActivity.this, file.getAbsolutePath(), PHOTO_REQUEST_CUT);
                break;
            case PHONE_IMAGE_CODE:// 相册
                // A null intent or a null URI is filtered out, so a cancelled pick does nothing.
                Observable.just(data)
                        .filter(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent data) {
                                return data != null;
                            }
                        })
                        .flatMap(new Func1<Intent, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(Intent data) {
                                Uri uri = data.getData();
                                return Observable.just(uri);
                            }
                        })
                        .filter(new Func1<Uri, Boolean>() {
                            @Override
                            public Boolean call(Uri uri) {
                                return uri != null;
                            }
                        })
                        .subscribe(new CusSubsciber<Uri>() {
                            @Override
                            public void onNext(Uri uri) {
                                crop(uri);
                            }
                        });
                break;
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    imagepath = data.getExtras().getString("path");
                    // Reset so the next submit uploads this new photo instead of reusing an old
                    // id.
                    mId = 0;
                    GlideUtils.loadImageView(this, imagepath, certificatePhoto);

                }
                break;
        }

        // Runs for every request code, so the button reflects a new photo as soon as the crop
        // result arrives.
        setbutton();
        // Requires resultCode to equal COMPANY_CHOOSE (3), not RESULT_OK; any other result code
        // leaves the institution unchanged.
        if (requestCode == COMPANY_CHOOSE && resultCode == COMPANY_CHOOSE) { //所属机构
            company_name = data.getStringExtra("company_name");
            company_id = data.getStringExtra("company_id");
            if (!TextUtils.isEmpty(company_name)) {
                certificateCompanyTv.setText(company_name);
            }
        }


    }

    // 截取图片
    private void crop(Uri uriPath) {
        // The content URI is resolved to a file path that is handed to the crop screen.
        String path = FileUriUtils.getPath(this, uriPath);
        ReadGoUtil.toClipActivity(FCertificationActivity.this, path, PHOTO_REQUEST_CUT);
    }

    private void setFile(File file, final boolean event) {
        if (file != null) {
            Observable
                    .just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (event) {
                                return file;
                            }
                            //实现压缩
                            try {
                                file = Luban.with(FCertificationActivity.this)
                                        .load(file)
                                        .get();
                                return file;
                            } catch (IOException e) {
                            }
                            return file;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            NetWork.subFileBean("v3/3003/android", file, "image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {
                                        @Override
                                        public void onNext(LoadImageBean uploadMultiImageBean) {
                                            mId = uploadMultiImageBean.getId();
                                            Glide.with(FCertificationActivity.this).load(uploadMultiImageBean.getUrl()).into(certificatePhoto);
                                            setbutton();
                                        }
                                    });
                        }
                    });

        }
    }

    public void setbutton() {
        if (addnull()) {
            certificateButton.setEnabled(true);
        } else {
            certificateButton.setEnabled(false);
        }
    }

    /**
     * Returns true only when the name and detailed address are non-blank, the address label is not
     * exactly 请选择, and either a cropped photo path or a nonzero image id exists; e.g. after a
     * prefill with image id 57 and no new crop, imagepath is empty but mId 57 passes.
     */
    public boolean addnull() {
        String name = certificateName.getText().toString().trim();
        String company = certificateAddressTv.getText().toString().trim();
        String detail = certificateAddressall.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (company.equals("请选择")) {
            return false;
        }

        if (TextUtils.isEmpty(detail)) {
            return false;
        }
        if (TextUtils.isEmpty(imagepath) && mId==0) {
            return false;
        }
        return true;
    }

    private String company_name;
    /**
     * Handles the photo popup's camera and album buttons; the popup is dismissed before either
     * one.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    // 获取相机权限 判断权限是否开启
                    if (Build.VERSION.SDK_INT > 16) {
                        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(FCertificationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 存储照片文件
                            fileName = System.currentTimeMillis() + ".jpg";
                            // The folder is created on first use so the camera has somewhere to
                            // write.
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            FCertificationActivity.this.startActivityForResult(intent, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isReminded, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });

                    break;
                case R.id.item_popupwindows_Photo: //打开相册选择照片
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = null;
                            // Below API 19 a generic image content picker is used; from 19 up, the
                            // media store image picker.
                            if (Build.VERSION.SDK_INT < 19) {// 4.4以下
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {// 4.4及以上
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intent.putExtra("return-data", true);
                            FCertificationActivity.this.startActivityForResult(intent, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isReminded, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Receives institution picks posted on EventBus, on the main thread, and applies them as the
     * COMPANY_CHOOSE result does; an empty name leaves the label unchanged but still replaces
     * company_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusBean mMainEventBusBean) {
        company_id = mMainEventBusBean.getComPany_id();
        company_name = mMainEventBusBean.getComPany_name();
        if (!TextUtils.isEmpty(company_name)) {
            certificateCompanyTv.setText(company_name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so unregister is never called on an unregistered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
