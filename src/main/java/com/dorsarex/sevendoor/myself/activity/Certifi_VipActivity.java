/*
 * Runs the "big V" application screen: the user picks an image, it is cropped, compressed and
 * uploaded, and then a description plus the image's server id can be submitted. Tapping the
 * picture opens SelectPicPopupWindow, and itemsOnClick launches the camera or the gallery once the
 * permission is granted. onActivityResult sends both kinds of result to a crop screen, the cropped
 * file goes to setFile, and the upload's reply sets id. The fields fileName and id carry state
 * between these steps, and fileName survives recreation through the saved instance state. The
 * commit button turns green only when the description is non-empty and id is positive, and
 * submission re-checks the same rule.
 */
package com.dorsarex.sevendoor.myself.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.utils.PreferencesUtils;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.myself.bean.CertifiVipParams;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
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
 * 申请大V类
 */
public class Certifi_VipActivity extends BaseActivity {

    /**
     * 标题布局
     */
    @BindView(R.id.view_text_title)
    View mViewTextTitle;
    /**
     * 标题的返回
     */
    @BindView(R.id.title_img_back)
    ImageView mTitleImgBack;
    @BindView(R.id.text_back)
    TextView mTextBack;
    /**
     * 中间标题
     */
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_right)
    TextView mTextRight;
    @BindView(R.id.image_right)
    ImageView mImageRight;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.view_text_title_bg)
    LinearLayout mViewTextTitleBg;

    /**
     * Camera photos are written into this directory on external storage; it is created on demand
     * before each capture.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(),
            "sevendoor");

    @BindView(R.id.text_info)
    EditText mTextInfo;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.rl_commit)
    TextView mRlCommit;
    /**
     * 选择拍照的按钮
     */
    SelectPicPopupWindow mSelectPicPopupWindow;
    /**
     * Name of the latest camera output file inside PATH; set just before the camera starts and
     * read back in onActivityResult.
     */
    private String fileName = "";
    /**
     * These three request codes let onActivityResult tell the camera, crop and gallery results
     * apart.
     */
    private static final int CAMERA_IMAGE_CODE = 100; //拍照
    private static final int PHOTO_REQUEST_CUT = 101; //裁剪
    private static final int PHONE_IMAGE_CODE = 102;  //选择手机照片

    /**
     * Handles the popup's camera and gallery items; the popup is dismissed first whichever view
     * was tapped.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    // On API 17 and above, the storage permission is requested through the system
                    // dialog if it is missing; the camera permission request below starts at once
                    // and does not wait for that answer.
                    if (Build.VERSION.SDK_INT > 16) {
                        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(Certifi_VipActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The current time in milliseconds plus ".jpg" gives each capture a
                            // new file name.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            // The camera writes the full image to this file, and onActivityResult
                            // rebuilds the same path from PATH and fileName.
                            getImageByCamera.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(getImageByCamera, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean b, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                case R.id.item_popupwindows_Photo:
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent getImage;
                            // Below API 19 the picker is ACTION_GET_CONTENT filtered to images;
                            // otherwise ACTION_PICK on the media store's external images.
                            if (Build.VERSION.SDK_INT < 19) {
                                getImage = new Intent(Intent.ACTION_GET_CONTENT);
                                getImage.setType("image/*");
                            } else {
                                getImage = new Intent(
                                        Intent.ACTION_PICK,
                                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            getImage.putExtra("return-data", true);
                            startActivityForResult(getImage, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean b, Permission permission) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission) + ",无法使用该功能");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    private String cropName = "";
    /**
     * Server id of the uploaded image; 0 means nothing has been uploaded yet, and submission
     * requires a value above 0.
     */
    int id = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_certifi__vip;
    }


    @Override
    public void initView() {
        mTextTitle.setText("申请大V认证");
    }

    @Override
    public void setListener() {
        mTitleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Certifi_VipActivity.this.finish();
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so the popup shown at the bottom of mainLayout is
                // not covered.
                hideInput();
                mSelectPicPopupWindow = new SelectPicPopupWindow(Certifi_VipActivity.this, itemsOnClick);
                mSelectPicPopupWindow
                        .showAtLocation(
                                (View) findViewById(R.id.mainLayout), Gravity.BOTTOM
                                        | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        mRlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while the description is empty or no image id has been
                // received; this is the same rule that colours the button.
                if (TextUtil.isEmpty(mTextInfo.getText().toString()) || id <= 0){
                    return;
                }
                CertifiVipParams params = new CertifiVipParams();
                params.setDetail(mTextInfo.getText().toString());
                params.setCard(id);
                // On success, the server's msg is shown, the local status is stored as "pending",
                // and the screen closes. A failed request leaves the screen open and says so.
                getData("v3/5103/android", params.toString(), new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastMessage.showToast("提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // If the reply is not JSON or has no "msg", the JSONException is only
                            // printed: no toast, the status is not stored and the screen stays
                            // open.
                            JSONObject object = new JSONObject(response);
                            ToastMessage.showToast(object.getString("msg"));
                            PreferencesUtils.putString(Certifi_VipActivity.this, "is_broker_v_status", "pending");
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Only onTextChanged does work here. It recolours the commit button on each edit, green
        // when there is text and an uploaded image, grey otherwise.
        mTextInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtil.isEmpty(mTextInfo.getText().toString()) && id > 0){
                    mRlCommit.setBackgroundResource(R.color.green_00af36);
                }else {
                    mRlCommit.setBackgroundResource(R.color.bg_ccc);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void widgetClick(View viewID) {

    }

    @Override
    public void doBusiness() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores fileName so a camera result that arrives after the activity was recreated still
        // finds its output file.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result ends handling for every request code, including the crop screen's.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CAMERA_IMAGE_CODE:
                // Rebuilds the camera output path and opens the crop screen, whose result comes
                // back under PHOTO_REQUEST_CUT.
                File temp = new File(PATH, fileName);
                ReadGoUtil.toClipActivity(this, temp.getAbsolutePath(), PHOTO_REQUEST_CUT);
                break;
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    // The crop screen returns the cropped file's path in the "path" extra; passing
                    // false to setFile makes it compress the file before upload.
                    String path =  data.getExtras().getString("path");
                    File file = new File(path);
                    setFile(file, false);
                }
                break;
            case PHONE_IMAGE_CODE:
                // The chain drops a null intent, takes its data Uri, drops a null Uri and then
                // crops. The filters read the captured data rather than the parameter, but
                // just(data) emits that same Intent.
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
        // super is called for every request code, after this class's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 剪裁图片
     *
     * @param uri
     */
    @SuppressWarnings("deprecation")
    private void crop(Uri uri) {
        // The picked content Uri is turned into a file path, because the crop screen is given a
        // path.
        String filePath = FileUriUtils.getPath(this, uri);
        ReadGoUtil.toClipActivity(this, filePath, PHOTO_REQUEST_CUT);

    }

    /**
     * If event is true the file is uploaded as is; if false it is compressed with Luban first. A
     * null file is ignored.
     */
    private void setFile(File file, boolean event) {
        if (file != null) {
            // The map, including compression, runs on the io scheduler; the upload call is made on
            // the main thread.
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            if (event) {
                                return file;
                            } else {
                                try {
                                    // get() compresses synchronously and returns the compressed
                                    // file; on IOException the variable still holds the original
                                    // file, which is then uploaded.
                                    file = Luban.with(Certifi_VipActivity.this)
                                            .load(file)
                                            .get();
                                } catch (IOException e) {
                                    // compression failed: upload the original file
                                }
                                return file;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File result) {
                            // The file is uploaded under the form field "image"; the reply carries
                            // the server's id and the image URL.
                            NetWork.subFileBean("v3/3003/android", result, "image")
                                    .subscribe(new CusSubsciber<LoadImageBean>() {
                                        @Override
                                        public void onNext(LoadImageBean bean) {
                                            // Stores the id that enables submission, shows the
                                            // uploaded image from its URL, and re-applies the text
                                            // watcher's button-colour rule, since either input may
                                            // arrive last.
                                            id = bean.getId();
                                            Glide.with(Certifi_VipActivity.this).load(bean.getUrl()).into(picture);
                                            if (!TextUtil.isEmpty(mTextInfo.getText().toString()) && id > 0){
                                                mRlCommit.setBackgroundResource(R.color.green_00af36);
                                            }else {
                                                mRlCommit.setBackgroundResource(R.color.bg_ccc);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }
}
