/*
 * Runs the identity certification screen. It loads the user's certification state from the server
 * and, when the user is not yet certified, lets them photograph or pick an ID image, crop it,
 * compress and upload it, then enter an ID card number to continue. onCreate fetches the state,
 * and initView either unlocks the picture picker or shows the stored number and image read-only.
 * The picker popup's items request permissions, then start the camera or gallery, and
 * onActivityResult sends both through the crop activity and then setFile, whose upload sets id and
 * url. release goes on only after an upload has made id positive and the typed number passes the
 * ID card check, and it passes number, url and id to CertifiIdentity2Activity.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.api.Urls;
import com.dorsarex.sevendoor.commonality.base.BrokerEntity;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.Regular;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowRenZheng2;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.OkHttpUtils;
import com.dorsarex.sevendoor.utilpakage.net.callback.BitmapCallback;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.squareup.okhttp.Request;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The activity registers itself as the text watcher of the ID number field, so the release
 * button's colour follows both the input and the upload state.
 */
public class Certifi_IdentityActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.textView37)
    TextView mTextView37;
    @BindView(R.id.mysel_nike)
    EditText mMyselNike;
    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.text_tishi)
    TextView mTextTishi;
    @BindView(R.id.bind_status)
    ImageView mBindStatus;
    @BindView(R.id.release)
    TextView mRelease;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;

    /**
     * These are the request codes that onActivityResult switches on; camera and gallery results
     * both end in PHOTO_REQUEST_CUT.
     */
    private static final int CAMERA_IMAGE_CODE = 100;
    //裁剪图片
    private static final int PHOTO_REQUEST_CUT = 101;
    //相册
    private static final int PHONE_IMAGE_CODE = 102;
    //图片路径
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor");
    //名字
    private String fileName = "";
    //图片Id
    int id = 0;

    private static ProgressDialog pd;
    private PopWindowRenZheng2 pop;

    SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * Address of the uploaded image, which release passes on together with id.
     */
    String url;
    private String cropName = "";

    /**
     * Public static handle to the most recently created instance, assigned in onCreate.
     */
    public static Certifi_IdentityActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myself_people_approve);
        StatusBarUtil.setTransparentForImageView(this, null);

        ButterKnife.bind(this);
        mTextTitle.setText("身份认证");
        instance = this;
        // Restores the camera file name if the activity was recreated while the camera app was in
        // front, so the CAMERA_IMAGE_CODE result can still locate the shot.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", "");
        }
        mTextRight.setVisibility(View.INVISIBLE);
        // The activity itself watches the field, but only onTextChanged does any work.
        mMyselNike.addTextChangedListener(this);
        pop = new PopWindowRenZheng2(this, getWindow(), mHint);
        // The picture becomes tappable only after this request returns and initView finds that the
        // user is not yet bound.
        http();

    }

    /**
     * 返回
     */
    @OnClick(R.id.text_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.release)
    void release() {
        hideInput();
        // The checks run in order: image, non-empty number, valid number. Each failure stops with
        // a toast. Spaces are stripped before the last two checks, so a number typed in
        // space-separated groups is accepted.
        if (id <= 0) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtil.isEmpty(mMyselNike.getText().toString().replace(" ", ""))) {
            Toast.makeText(this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Regular.isIDCard(mMyselNike.getText().toString().replace(" ", ""))) {
            Toast.makeText(this, "请输入正确身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The next step receives the number without spaces, the uploaded image's address and its
        // id.
        Intent intent = new Intent(this, CertifiIdentity2Activity.class);
        intent.putExtra("card_id", mMyselNike.getText().toString().replace(" ", ""));
        intent.putExtra("image_url", url);
        intent.putExtra("image", id);
        startActivity(intent);
    }

    /**
     * 图像回调
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            //拍照回调
            case CAMERA_IMAGE_CODE:
                // The camera wrote to PATH/fileName through EXTRA_OUTPUT, so that file, not the
                // intent data, is what goes to cropping.
                if (resultCode == RESULT_OK) {
                    ReadGoUtil.toClipActivity(this, new File(PATH, fileName).getAbsolutePath(), PHOTO_REQUEST_CUT);
                }
                break;
            //剪切图片回调
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    // The clip activity returns the cropped file's path in the "path" extra;
                    // passing false makes setFile compress the file before uploading.
                    String path = data.getExtras().getString("path");
                    setFile(new File(path), false);
                }
                break;
            //相册添加图片
            case PHONE_IMAGE_CODE:
                // Whatever the resultCode, a missing intent or Uri is dropped by the two filters,
                // so crop runs only with a non-null Uri.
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
                        })
                        .subscribe(new CusSubsciber<Uri>() {
                            @Override
                            public void onNext(Uri uri) {
                                crop(uri);
                            }
                        });
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪所选图片
     */
    private void crop(Uri uri2) {
        Uri uri = uri2;
        // Resolves the content Uri to a file path, so gallery images go through the same crop
        // activity, and the same PHOTO_REQUEST_CUT result, as camera shots.
        ReadGoUtil.toClipActivity(this, FileUriUtils.getPath(this, uri), PHOTO_REQUEST_CUT);
    }

    /**
     * 上传图片
     */
    private void setFile(final File fil, final boolean event) {
        // A null file does nothing. Otherwise the file is compressed with Luban on an io thread
        // unless event is true, and the result is handed to the upload on the main thread.
        if (fil != null) {
            Observable
                    .just(fil)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (event) {
                                return file;
                            }
                            // If compression throws an IOException, the uncompressed file is
                            // uploaded instead.
                            try {
                                file = Luban.with(Certifi_IdentityActivity.this).load(file).get();
                            } catch (IOException ie) {
                            }
                            return file;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            // Uploads the file as the "image" part. On success it stores the
                            // returned id and url for release, shows the image, and recolours the
                            // button by the same rule as onTextChanged.
                            NetWork
                                    .subFileBean("v3/3003/android", file, "image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {
                                        @Override
                                        public void onNext(LoadImageBean upFileBean) {
                                            id = upFileBean.getId();
                                            url = upFileBean.getUrl();
                                            Glide.with(Certifi_IdentityActivity.this)
                                                    .load(upFileBean.getUrl())
                                                    .into(mPicture);

                                            if (!TextUtil.isEmpty(mMyselNike.getText().toString()) && id > 0) {
                                                mRelease.setBackgroundResource(R.color.green_00af36);
                                            } else {
                                                mRelease.setBackgroundResource(R.color.bg_ccc);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a system crop activity for a 300 by 300 image, returned inline in the result
        // intent, under request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 图片上传错误提示
     */
    public void getCode(String data) {
        // Only the code 100028 produces a toast; any other code is ignored.
        if (data.equals("100028"))
            Toast.makeText(this, "图片上传失败", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves fileName so that a recreation during the camera round trip does not lose it.
        outState.putString("fileName", fileName);
    }

    /**
     * 获取信息
     */
    private void http() {
        // Posts with a bearer token read from the "app_id" preference. Only a response whose
        // status is 100000 is parsed into BrokerEntity and shown; any other status shows a toast,
        // and unparsable JSON is only logged.
        OkHttpUtils.post()
                .url(Urls.WEB_SERVER_PATH + "v3/1020/android")
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(Certifi_IdentityActivity.this, "app_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String userres) {
                        try {
                            JSONObject jsonObject = new JSONObject(userres);
                            String status = jsonObject.getString("status");
                            if (status.equals("100000")) {
                                BrokerEntity info = new Gson().fromJson(userres, BrokerEntity.class);
                                initView(info);
                            } else {
                                Toast.makeText(Certifi_IdentityActivity.this, "保存失败", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception arg1) {
                        Toast.makeText(Certifi_IdentityActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 展示信息
     */
    private void initView(BrokerEntity info) {

        // An empty or "notbind" status leaves the form editable and makes the picture open the
        // image picker. A null status, like any other value, takes the read-only branch.
        if ("notbind".equals(info.getData().getBind_status()) || "".equals(info.getData().getBind_status())) {

            mRelease.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.VISIBLE);
            mTextTishi.setVisibility(View.VISIBLE);
            mPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    // The popup is stored before it is shown because itemsOnClick dismisses it
                    // through this field.
                    mSelectPicPopupWindow = new SelectPicPopupWindow(Certifi_IdentityActivity.this, itemsOnClick);
                    mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });


        } else {
            mTextTishi.setVisibility(View.GONE);
            // Shows the stored number and disables the field so it cannot be edited.
            mMyselNike.setText(info.getData().getIdentity_card());
            mMyselNike.setFocusable(false);
            mMyselNike.setEnabled(false);
            // The release button and hint are hidden only when a stored image address exists;
            // otherwise they keep the visibility they already had.
            if (!TextUtil.isEmpty(info.getData().getIcard_url())) {
                showphoto(mPicture, info.getData().getIcard_url());
                mRelease.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            }
            // "binding" and "binded" select the in-progress and done icons; any other status hides
            // the icon.
            if ("binding".equals(info.getData().getBind_status())) {
                mBindStatus.setVisibility(View.VISIBLE);
                mBindStatus.setImageResource(R.mipmap.identification_ing);
            } else if ("binded".equals(info.getData().getBind_status())) {
                mBindStatus.setVisibility(View.VISIBLE);
                mBindStatus.setImageResource(R.mipmap.identificationed);
            } else {
                mBindStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示图片
     */
    private void showphoto(final ImageView imageView, String url) {
        // Downloads the image as a Bitmap; a failed download leaves the view unchanged.
        OkHttpUtils //
                .get()//
                .url(url)//
                .build()//
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Handles the picker popup's two items; the popup is dismissed first, whichever item was
     * tapped.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                // 拍照
                case R.id.item_popupwindows_camera:
                    //检测SD卡
                    if (Build.VERSION.SDK_INT > 16 && !checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ActivityCompat.requestPermissions(Certifi_IdentityActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // A millisecond timestamp names each shot, so successive shots get
                            // distinct files, and fileName keeps the name for onActivityResult.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(intent, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isBefore, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                // 相册选择图片
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent;
                            // Before KitKat a generic content chooser for images is used; from
                            // KitKat on, the media store's image picker is used.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean isBefore, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    };

    private void hideInput() {
        // Hides the keyboard using the decor view's window token, and does nothing if the service
        // is unavailable.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // The button turns green only when the field has text and an image has been uploaded, and
        // grey otherwise. This changes only the colour; release repeats its own checks.
        if (!TextUtil.isEmpty(mMyselNike.getText().toString()) && id > 0) {
            mRelease.setBackgroundResource(R.color.green_00af36);
        } else {
            mRelease.setBackgroundResource(R.color.bg_ccc);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
