/*
 * Runs the broker certification screen: it loads the user's current certification state, then
 * shows either an editable application form or a read-only view of a submitted one. http() fetches
 * the state and initView() picks the layout. In the editable form, a tap on the picture opens
 * camera or gallery, the result passes through a crop screen, and setFile() compresses and uploads
 * the image, keeping the returned id. release() checks the fields and that id, then shows a
 * confirmation popup whose onSure runs onCommit() to post the form. The commit button turns green
 * only when all three text fields are filled and id is positive, rechecked on every edit and after
 * each upload.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.base.CertifiCompanyParam;
import com.dorsarex.sevendoor.commonality.base.UpdataSuccess;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.loction.LocationChoose;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.myself.CommitCallBack;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.BitmapCallback;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 公司认证
 */
public class Certifi_CompanyActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.center_tag)
    RelativeLayout centerTag;
    @BindView(R.id.bind_status)
    ImageView bindStatus;
    @BindView(R.id.mysel_name)
    EditText myselName;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.rl_detailed_address)
    RelativeLayout rlDetailedAddress;
    @BindView(R.id.rl_commit)
    TextView rlCommit;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.rl_pass_address)
    RelativeLayout rlPassAddress;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.iv_local)
    ImageView ivLocal;
    @BindView(R.id.bottom_tag)
    TextView bottomTag;
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    @BindView(R.id.view_text_title_bg)
    LinearLayout mViewTextTitleBg;
    @BindView(R.id.text_onedoor)
    TextView mTextOnedoor;
    @BindView(R.id.linear_onedoor)
    LinearLayout mLinearOnedoor;
    @BindView(R.id.text_copy)
    TextView mTextCopy;
    @BindView(R.id.text_weixin)
    TextView mTextWeixin;

    /**
     * Created only in initView's editable branch. It opens the address picker from onClick, writes
     * the chosen place into tvLocal, and supplies the province, city and district ids that
     * onCommit reads.
     */
    private LocationChoose mLocation;

    /**
     * Points at the live activity. Set in onCreate and cleared in onDestroy only while it still
     * refers to that same activity, so destroying an older copy never clears a newer one.
     */
    public static Certifi_CompanyActivity instance;

    /**
     * Built lazily on the first release() and reused for later taps, always with commitCallBack as
     * its listener.
     */
    private PopSureCommitIdentification commitPop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the transparent status-bar style before the layout is set, with no view given to
        // offset.
        StatusBarUtil.setTransparentForImageView(this, null);
        setContentView(R.layout.myself_company_approve);
        ButterKnife.bind(this);
        instance = this;
        // fileName names the camera's output file. It is restored here so that a camera result
        // arriving after the activity was recreated still finds the photo under PATH.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", "");
        }

        mTextTitle.setText("独立经纪人认证");
        // setFlags replaces the whole flag set of the paint, which drops anti-aliasing, so the
        // next line turns it back on. The same pair is repeated for mTextWeixin.
        mTextOnedoor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextOnedoor.getPaint().setAntiAlias(true);
        mTextWeixin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextWeixin.getPaint().setAntiAlias(true);
        addListener();

        // The request is asynchronous, so the form layout, the picture click handler and mLocation
        // only exist once its response reaches initView.
        http();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name across recreation; onCreate reads it back with "" as the
        // default.
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void addListener() {
        //复制
        mTextCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text.ClipboardManager API and copies whatever text
                // mTextWeixin currently shows, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mTextWeixin.getText().toString());
                ToastMessage.showToast(Certifi_CompanyActivity.this,"复制成功");
            }
        });

        // The activity itself watches all three required fields, so its onTextChanged recolors the
        // commit button on every keystroke or address pick.
        myselName.addTextChangedListener(this);
        tvLocal.addTextChangedListener(this);
        etDetailedAddress.addTextChangedListener(this);
        // A second watcher on the detailed address only shows the 50-character notice, again after
        // every change while the length is 50 or more. Nothing here trims the text.
        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etDetailedAddress.getText().toString().length()>=50){
                    ToastUtils.show("最多可输入50字");
                }
            }
        });
        // Routed to this activity's onClick(View), which opens the address picker.
        rlPassAddress.setOnClickListener(this);
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //打开应用或前往应用市场
        mTextOnedoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager=getPackageManager();
                // If the fixed package is installed, its launch intent is started. Otherwise its
                // market details page is opened, and a missing market app is caught and reported
                // with a toast.
                if (ReadGoUtil.isHaveApp(Certifi_CompanyActivity.this, "com.sevendoor.adoor.thefirstdoor")) {
                    Intent intent=packageManager.getLaunchIntentForPackage("com.sevendoor.adoor.thefirstdoor");
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse("market://details?id=" + "com.sevendoor.adoor.thefirstdoor");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        To.toast("前往失败");
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Listener for the confirmation popup. onSure passes a fixed event key to Utils.count and then
     * submits through onCommit. onCancle only logs.
     */
    public CommitCallBack commitCallBack = new CommitCallBack() {
        @Override
        public void onSure() {
            Utils.count(Certifi_CompanyActivity.this,"my_infobrokercertificationuncertifiedsubmitcertificationasbroker");
            LogUtils.wang("确认");
            onCommit();
        }

        @Override
        public void onCancle() {
            LogUtils.wang("取消");
        }
    };

    //提交按钮
    @OnClick(R.id.rl_commit)
    void release() {
        // Validates in a fixed order: name, mailing location, detailed address, then uploaded
        // image id. The first failure shows its toast and stops. Only when all four pass does the
        // confirmation popup appear, and the submit itself waits for its onSure. The keyboard is
        // hidden first so it does not cover the popup or the toast.
        if (commitPop == null) {
            commitPop = new PopSureCommitIdentification(this, getWindow(), commitCallBack);
        }
        hideInput();
        if (TextUtil.isEmpty(myselName.getText().toString())) {
            ToastMessage.showToast(this, "请填写真实姓名");
        } else if (tvLocal.getText().toString().equals(""))
            ToastMessage.showToast(this, "请填写邮寄地址");
        else if (etDetailedAddress.getText().toString().equals(""))
            ToastMessage.showToast(this, "请填写详细地址");
        else if (id <= 0) {
            ToastMessage.showToast(this, "请上传图片");
        } else {
            commitPop.showPopupWindow();
        }
    }

    /**
     * Folder on external storage that receives camera photos. It is created on demand just before
     * each capture.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor");
    /**
     * Name of the last camera file. It stays "" until the camera option has been granted at least
     * once.
     */
    private String fileName = "";

    /**
     * Handles the two choices of the picture popup. The popup is dismissed first, then the
     * matching permission is requested and the capture or pick intent is started.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                // 选择拍照
                case R.id.item_popupwindows_camera:

                    // On API levels above 16 the storage write permission is requested with code 1
                    // when missing. The camera permission request that follows runs straight away,
                    // without waiting for this answer.
                    if (Build.VERSION.SDK_INT > 16) {
                        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(Certifi_CompanyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    // Once the camera permission is granted, a fresh file name is chosen and the
                    // folder is made if needed. The file Uri is passed as EXTRA_OUTPUT, so the
                    // camera writes the full image to PATH/fileName rather than into the result
                    // intent. onActivityResult then finds the file by that name.
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The file name is the current time in milliseconds plus ".jpg", for
                            // example "1532000005321.jpg".
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(intent, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isAlwaysDined, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                // 选择照片
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intentFromGallery = null;
                            if (Build.VERSION.SDK_INT < 19) {
                                intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                                intentFromGallery.setType("image/*"); // 设置文件类型

                            } else {
                                intentFromGallery = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intentFromGallery.putExtra("return-data", true);
                            startActivityForResult(intentFromGallery, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isAlwaysDined, Permission permission) {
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
     * The three request codes 100, 101 and 102 let onActivityResult tell apart a camera result, a
     * crop result and a gallery result.
     */
    private static final int CAMERA_IMAGE_CODE = 100;
    private static final int PHOTO_REQUEST_CUT = 101;
    private String cropName = "";
    private static final int PHONE_IMAGE_CODE = 102;
    /**
     * Server id of the uploaded image; 0 means nothing has been uploaded yet. setFile sets it.
     * release, onCommit and the button coloring all require it to be greater than 0.
     */
    int id = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning here means a cancelled camera, gallery
        // or crop screen leaves id and the preview untouched. It also means super.onActivityResult
        // is not reached for cancelled results.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // The camera wrote its photo to PATH/fileName, so that path goes to the crop screen.
            // Its result comes back as PHOTO_REQUEST_CUT.
            case CAMERA_IMAGE_CODE:
                ReadGoUtil.toClipActivity(this, new File(PATH, fileName).getAbsolutePath(), PHOTO_REQUEST_CUT);
                break;
            case PHONE_IMAGE_CODE:
                // The Rx chain runs synchronously, with no schedulers. It drops a null intent,
                // then a null Uri, so crop() is called only with a real selection. Both filters
                // read the captured data, which is the same object the chain carries.
                Observable.just(data)
                        .filter(new Func1<Intent, Boolean>() {
                            @Override
                            public Boolean call(Intent intent) {
                                return data != null;
                            }
                        })
                        .flatMap(new Func1<Intent, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(Intent intent) {
                                return Observable.just(data.getData());
                            }
                        })
                        .filter(new Func1<Uri, Boolean>() {
                            @Override
                            public Boolean call(Uri uri) {
                                return uri != null;
                            }
                        }).subscribe(new CusSubsciber<Uri>() {
                    @Override
                    public void onNext(Uri uri) {
                        crop(uri);
                    }
                });
                break;
            // Only a successful crop is used. The cropped file's path is read from the "path"
            // extra and uploaded with event false, so it is compressed first.
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    String path = data.getExtras().getString("path");
                    setFile(new File(path), false);
                }
                break;
        }
        // Reached for every result that was not cancelled, including the request codes this switch
        // does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the gallery Uri into a file path with FileUriUtils.getPath, then opens the same crop
     * screen that camera photos use.
     */
    private void crop(Uri uri) {
        ReadGoUtil.toClipActivity(this, FileUriUtils.getPath(this, uri), PHOTO_REQUEST_CUT);
    }

    /**
     * A null file is ignored. When event is true the file is uploaded as is. When false, Luban
     * compresses it, and an IOException falls back to the original file. Compression runs on the
     * io scheduler and the upload starts on the main thread. The only caller passes false.
     */
    private void setFile(File imageFile, final boolean event) {
        if (imageFile != null) {
            Observable.just(imageFile)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (event)
                                return file;
                            try {
                                return Luban.with(Certifi_CompanyActivity.this).load(file).get();
                            } catch (IOException e) {
                                return file;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            // Uploads the file as form part "image". On success the returned id
                            // replaces any earlier one, the preview loads from the returned URL,
                            // and the commit button color is recomputed with the same rule as
                            // onTextChanged, since an upload changes id without any text edit.
                            NetWork.subFileBean("v3/3003/android", file, "image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {
                                        @Override
                                        public void onNext(LoadImageBean loadImageBean) {
                                            id = loadImageBean.getId();
                                            Glide.with(Certifi_CompanyActivity.this).load(loadImageBean.getUrl()).into(picture);
                                            if(TextUtil.isEmpty(myselName.getText().toString())||TextUtil.isEmpty(tvLocal.getText().toString())||TextUtil.isEmpty(etDetailedAddress.getText().toString())||id<=0){
                                                rlCommit.setBackgroundResource(R.color.bg_ccc);
                                            }else {
                                                rlCommit.setBackgroundResource(R.color.green_00af36);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Starts the system crop action on the given image with a 300 by 300 output, asking for the
     * cropped data to be returned in the result intent, under request code 2.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }


    /**
     * Loads the broker's certification state. Status "100000" builds the screen, "600001" logs the
     * user out, and any other status shows a toast. A network error shows a toast too, and a JSON
     * parse error is only printed.
     */
    private void http() {
        // Sends a POST with no body parameters. The bearer token is the "app_id" string kept in
        // preferences.
        OkHttpUtils
                .post()
                .url(Urls.WEB_SERVER_PATH + "v3/1020/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(Certifi_CompanyActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);

                        // A response that is not JSON, or that lacks "status", throws
                        // JSONException here. It is only printed, so the screen stays in its
                        // initial layout with no toast.
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            if (obj.getString("status").equals("100000")) {
                                System.out.println(response);
                                // On success the whole response is parsed a second time by Gson
                                // into BrokerEntity, and that object decides the layout.
                                BrokerEntity brokerEntity = new Gson().fromJson(response, BrokerEntity.class);

                                initView(brokerEntity);


                            } else if (obj.getString("status").equals("600001")) {
                                MyApplication.loginOut();
                            } else {
                                Toast.makeText(Certifi_CompanyActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Only code "100028" produces feedback, a long upload-failure toast. Every other code is
     * ignored.
     */
    public void getCode(String code) {
        if (code.equals("100028")) {
            Toast.makeText(this, "图片上传失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A status of "noaudit" or "" opens the editable form. Any other status, including null, falls
     * to the read-only view, because equals is called on the literals. For example, "pending" with
     * a card URL shows the card and the in-review badge, with the form rows hidden.
     */
    private void initView(BrokerEntity brokerEntity) {
        if ("noaudit".equals(brokerEntity.getData().getStatus()) || "".equals(brokerEntity.getData().getStatus())) {
            // Binding the picker to tvLocal means a chosen place is written into that view, which
            // fires the TextWatcher and recolors the commit button.
            mLocation = new LocationChoose(this, tvLocal, getWindow(), true);

            bottomTag.setVisibility(View.VISIBLE);
            rlPassAddress.setVisibility(View.VISIBLE);
            centerTag.setVisibility(View.VISIBLE);
            rlCommit.setVisibility(View.VISIBLE);

            mLinearOnedoor.setVisibility(View.VISIBLE);

            picture.setVisibility(View.VISIBLE);
            rlDetailedAddress.setVisibility(View.VISIBLE);
            mTextTip.setText("上传名片或工牌或可证明地产人照片");
            Glide.with(Certifi_CompanyActivity.this).load(R.mipmap.broker_indentification).into(picture);

            // The picture click handler is attached only in the editable branch, so a read-only
            // screen cannot start a new upload. A new popup is built on each tap and anchored at
            // the bottom center of mainLayout.
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInput();
                    mSelectPicPopupWindow = new SelectPicPopupWindow(Certifi_CompanyActivity.this, itemsOnClick);
                    mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.mainLayout),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        } else {
            mTextTip.setText("名片");
            bottomTag.setVisibility(View.GONE);
            rlPassAddress.setVisibility(View.GONE);
            centerTag.setVisibility(View.GONE);
            rlCommit.setVisibility(View.GONE);
            mLinearOnedoor.setVisibility(View.GONE);
            picture.setVisibility(View.VISIBLE);
            rlDetailedAddress.setVisibility(View.GONE);
            // Without a card URL, the picture keeps whatever image it had and no status badge is
            // set.
            if (!TextUtil.isEmpty(brokerEntity.getData().getBcard_url())) {
                showphoto(picture, brokerEntity.getData().getBcard_url());
                if ("pending".equals(brokerEntity.getData().getStatus())) {//待审核
                    bindStatus.setVisibility(View.VISIBLE);
                    bindStatus.setImageResource(R.mipmap.identification_ing);
                } else if ("audited".equals(brokerEntity.getData().getStatus())) {//过审
                    bindStatus.setVisibility(View.VISIBLE);
                    bindStatus.setImageResource(R.mipmap.identificationed);
                } else {
                    bindStatus.setVisibility(View.GONE);
                }
            }
            // A stored name is shown and locked against editing. Without one, the field stays as
            // the layout defines it.
            if (!TextUtil.isEmpty(brokerEntity.getData().getBroker_name())) {

                myselName.setText(brokerEntity.getData().getBroker_name());
                myselName.setFocusable(false);
                myselName.setEnabled(false);
            }

        }
    }

    /**
     * Downloads the image with OkHttp and sets the decoded bitmap. Errors are ignored, so the view
     * keeps its previous image.
     */
    private void showphoto(final ImageView imageView, String url) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap response) {
                        imageView.setImageBitmap(response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });

    }


    /**
     * Using the decor view's window token hides the keyboard no matter which field holds focus.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * Recreated on every picture tap. itemsOnClick dismisses whichever instance is current.
     */
    SelectPicPopupWindow mSelectPicPopupWindow;

    /**
     * Only the mailing-address row is handled. It opens the picker held by mLocation and then
     * hides the keyboard.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_pass_address) {
            mLocation.showPop();
            hideInput();
        }
    }

    /**
     * Does nothing when no image id is held. The one name field supplies both name parameters. The
     * place ids come from mLocation. City, latitude and longitude come from preferences,
     * defaulting to the given city string and to "". The whole parameter object goes to the server
     * as its toString() under the single field "data".
     */
    private void onCommit() {
        if (id > 0) {
            CertifiCompanyParam mParam = new CertifiCompanyParam();
            mParam.setBcard_image(id);
            mParam.setCompany_name(myselName.getText().toString());
            mParam.setBroker_name(myselName.getText().toString());
            mParam.setBroker_detail_address(etDetailedAddress.getText().toString());
            mParam.setPost_pro_id(mLocation.mCurrentProvinceid);
            mParam.setPost_city_id(mLocation.mCurrentCityid);
            mParam.setPost_area_id(mLocation.mCurrentDistrictid);
            mParam.setLocation(PreferencesUtils.getString(this, "home_city", "北京市"));
            mParam.setLat(PreferencesUtils.getString(this, "latitude", ""));
            mParam.setLng(PreferencesUtils.getString(this, "longitude", ""));
            OkHttpUtils
                    .post()
                    .url(Urls.WEB_SERVER_PATH + "v3/3005/android")
                    .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(this, "app_id"))
                    .addParams("data", mParam.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(Certifi_CompanyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                // The event key is counted before the response is parsed, so it is
                                // counted for every response received, whatever its status.
                                Utils.count(Certifi_CompanyActivity.this,"register_submit_id_success");
                                JSONObject obj = new JSONObject(response);
                                // On success the response is read as UpdataSuccess, its status is
                                // saved under the "status" preference, and the screen closes.
                                // "600001" logs the user out, and any other status shows the
                                // failure toast.
                                if (obj.getString("status").equals("100000")) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("phone", PreferencesUtils.getString(Certifi_CompanyActivity.this, "phone"));
                                    UpdataSuccess success = new UpdataSuccess();
                                    Gson gson = new Gson();
                                    success = gson.fromJson(response, UpdataSuccess.class);
                                    PreferencesUtils.putString(Certifi_CompanyActivity.this, "status", success.getData().getStatus());
                                    finish();
                                } else if (obj.getString("status").equals("600001")) {
                                    MyApplication.loginOut();
                                } else {
                                    Toast.makeText(Certifi_CompanyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(Certifi_CompanyActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }
    }


    /**
     * Required by TextWatcher. No work is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Gray unless name, location and detailed address are all non-empty and id is positive.
     * Example: all three filled but id 0 gives gray; after an upload returns id 57, setFile
     * repeats this check and turns the button green.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(TextUtil.isEmpty(myselName.getText().toString())||TextUtil.isEmpty(tvLocal.getText().toString())||TextUtil.isEmpty(etDetailedAddress.getText().toString())||id<=0){
            rlCommit.setBackgroundResource(R.color.bg_ccc);
        }else {
            rlCommit.setBackgroundResource(R.color.green_00af36);
        }
    }

    /**
     * Also required by TextWatcher. The color is already decided in onTextChanged, so nothing runs
     * after the edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

}
