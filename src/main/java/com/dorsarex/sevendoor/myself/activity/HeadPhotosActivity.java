/*
 * Shows an avatar image from the "imageshow" extra, and lets the user replace it when no "title"
 * extra is given. Tapping updateImg opens a picker for the camera or the gallery. The chosen image
 * comes back through onActivityResult, goes to a square crop screen, and the cropped file is
 * passed to setFile. setFile compresses it with Luban on an io thread, uploads it to v3/3003, then
 * posts the returned id as headimage_id to v3/3006 before showing the file. fileName is kept
 * across recreation so the camera's output file can be found again. The back button and the back
 * key both return to MainActivity when type is "startAd".
 */
package com.dorsarex.sevendoor.myself.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsarex.sevendoor.MainActivity;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicPopupWindow;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.commonality.utils.ImageOption;
import com.dorsarex.sevendoor.commonality.utils.TextUtil;
import com.dorsarex.sevendoor.commonality.utils.ToastMessage;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.publish.activity.clipimage.CropImageView;
import com.dorsarex.sevendoor.publish.util.ReadGoUtil;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.HackyViewPager;
import com.dorsarex.sevendoor.view.scaleview.ScaleView;
import com.jaeger.library.StatusBarUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/*
 * 头像详情
 */

public class HeadPhotosActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The camera writes its output into this folder, and onActivityResult reads the file back from
     * the same folder.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "sevendoor");
    /**
     * Name of the file the camera is writing to. It is set when the capture starts, saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private String fileName = "";
    private HackyViewPager viewPager;
    /**
     * Assigned only after both the upload request and the headimage_id request have succeeded.
     */
    private File mHeaderFile;
    /**
     * Taken from the "type" extra; the value "startAd" changes what the back actions do.
     */
    private String type;
    /**
     * onActivityResult switches on these three request codes, so the values must stay distinct.
     */
    private static final int PHOTO_REQUEST_CUT = 101;
    private static final int CAMERA_IMAGE_CODE = 100;
    private static final int PHONE_IMAGE_CODE = 102;

    @BindView(R.id.scale_pic_item)
    ScaleView mScalePicItem;
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.news_info_return)
    ImageButton mNewsInfoReturn;
    @BindView(R.id.updateImg)
    ImageView mUpdateImg;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.layout)
    FrameLayout mLayout;
    private SelectPicPopupWindow mSelectPicPopupWindow;
    String imageurl;
    private String img_url;
    private int position = 0;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_head_pictrue);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        // Restores the camera file name, so that a capture result delivered to a recreated
        // activity still points at the right file.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", "");
        }

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A non-empty title makes the screen view-only by hiding the change button; without a
        // title the button is shown and no title text is set.
        if (!TextUtil.isEmpty(title)) {
            mMainTitle.setText(title);
            mUpdateImg.setVisibility(View.GONE);
        } else {
            mUpdateImg.setVisibility(View.VISIBLE);
        }
        img_url = this.getIntent().getStringExtra("imageshow");
        // Universal Image Loader loads the intent's URL into the zoomable view, using the shared
        // list options.
        ImageLoader.getInstance().displayImage(img_url, mScalePicItem, ImageOption.getListOptions());
        mScalePicItem.setOnClickListener(this);

    }

    @OnClick(R.id.news_info_return)
    void goback() {
        // When opened from "startAd", this starts MainActivity with operaing 3 before finishing;
        // otherwise it only finishes. onKeyDown repeats the same logic.
        if ("startAd".equals(type)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("operaing", 3);
            startActivity(intent);
            this.finish();
        } else {
            this.finish();
        }
    }

    @OnClick(R.id.updateImg)
    void downlong() {
        // A new popup is built on every tap. itemsOnClick dismisses it through this field, so the
        // field must be assigned before the popup can be clicked.
        mSelectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        mSelectPicPopupWindow.showAtLocation((View) findViewById(R.id.layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 为弹出窗口实现监听类
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is dismissed first, so it closes even when permission is later denied.
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    // A camera capture first needs camera permission. On denial a toast names the
                    // missing permission and nothing starts.
                    PermissionUtils.newInstance().requestCameraPermission(getRxPermissions(), new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                            // A fresh millisecond-based name is chosen for each capture, and PATH
                            // is created if it does not exist yet.
                            fileName = System.currentTimeMillis() + ".jpg";
                            if (!PATH.exists()) {
                                PATH.mkdirs();
                            }
                            // EXTRA_OUTPUT makes the camera write the full image to PATH/fileName
                            // instead of returning it in the result Intent.
                            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PATH, fileName)));
                            startActivityForResult(getImageByCamera, CAMERA_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean never, Permission p) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(p) + ",无法使用该功能");
                        }
                    });

                    break;
                case R.id.item_popupwindows_Photo:
                    // Picking from the gallery needs external storage permission, and denial gives
                    // the same toast as the camera branch.
                    PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            Intent intent;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, PHONE_IMAGE_CODE);
                        }

                        @Override
                        public void onDined(boolean never, Permission p) {
                            ToastUtils.show("没有" + PermissionUtils.getPermissinName(p) + ",无法使用该功能");
                        }
                    });


                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 裁切图片
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // FileUriUtils turns the returned content Uri into a file path, because the crop screen is
        // given a path rather than a Uri.
        ReadGoUtil.toClipActivity(this, FileUriUtils.getPath(this, uri), CropImageView.CropMode.SQUARE, PHOTO_REQUEST_CUT);
    }

    /**
     * A null file is ignored. When mater is true the Luban compression step is skipped; the only
     * call shown passes false.
     */
    private void setFile(File file, boolean mater) {
        if (file == null) {
            return;
        }

        // subscribeOn runs the compression on an io thread, and observeOn delivers the file to the
        // upload code on the main thread.
        Observable.just(file).map(new Func1<File, File>() {
            @Override
            public File call(File file1) {
                if (!mater)
                    try {
                        // If Luban throws IOException, the exception is swallowed and the
                        // uncompressed file continues to the upload.
                        file1 = Luban.with(HeadPhotosActivity.this).load(file1).get();
                    } catch (IOException e) {
                    }
                return file1;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(final File file) {

                        // Uploads the file under the "image" field. The id returned in
                        // LoadImageBean is what the next request binds to the user.
                        NetWork.subFileBean("v3/3003/android", file, "image")
                                .subscribe(new CusSubsciber<LoadImageBean>() {
                                    @Override
                                    public void onNext(LoadImageBean bean) {
                                        // mParams is inherited and shared, so it is cleared to
                                        // send only headimage_id.
                                        mParams.clear();
                                        mParams.put("headimage_id", bean.getId());
                                        NetWork.json("v3/3006/android", mParams)
                                                .subscribe(new CusSubsciber<String>() {
                                                    @Override
                                                    public void onNext(String s) {
                                                        mHeaderFile = file;
                                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                                                        // With inJustDecodeBounds set, decodeFile reads only
                                                        // the image header: it fills outWidth and outHeight
                                                        // without allocating pixels.
                                                        options.inJustDecodeBounds = true;
                                                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                                                        int width = options.outWidth;
                                                        int height = options.outHeight;
                                                        // The measured size is passed along so that
                                                        // GlideUtils can size the loaded image to the file's
                                                        // real dimensions.
                                                        GlideUtils.newInstance().overSizeImage(HeadPhotosActivity.this, file, width, height, mScalePicItem);
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves fileName so that onCreate can restore it if the activity is recreated while the
        // camera app is in front.
        outState.putString("fileName", fileName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        File newFile;
        switch (requestCode) {
            case CAMERA_IMAGE_CODE:
                // Rebuilds the capture path from fileName. This works only if fileName was
                // restored when the activity has been recreated since the capture.
                newFile = new File(PATH, fileName);

                // A cancelled capture returns without starting the crop.
                if (resultCode == RESULT_CANCELED) {
                    return;
                }

                // Any result other than RESULT_CANCELED goes on to the crop screen with the
                // capture file's path.
                ReadGoUtil.toClipActivity(this, newFile.getAbsolutePath(), CropImageView.CropMode.SQUARE, PHOTO_REQUEST_CUT);
                break;

            case PHONE_IMAGE_CODE:
                // If either the Intent or its Uri is null, the chain ends without cropping. Both
                // lambdas read the outer data variable, which is the same object the chain emits.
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


            case PHOTO_REQUEST_CUT:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop screen returns the cropped file's path under the "path" extra, and
                    // it is read only on RESULT_OK.
                    String path = data.getExtras().getString("path");
                    setFile(new File(path), false);
                }

                break;
        }
        // The superclass sees every result after this activity's own handling, including the
        // cancelled-camera case, which returns early and never reaches this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取网络图片
     *
     * @param imageUrl 图片网络地址
     * @return Bitmap 返回位图
     */
    public static final Bitmap returnBitMap(String imageUrl) {
        // Blocks on network I/O, so it must run off the main thread. It returns null if the URL is
        // malformed, the connection fails or the stream cannot be decoded.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            myFileUrl = new URL(imageUrl);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                // The inner finally closes the stream even if decoding throws, and the outer
                // finally always disconnects.
                is.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Writes a full-quality JPEG into the sevendoor folder, named by the current time in
     * milliseconds, e.g. 1234567890123.jpg. Returns whether the image was written.
     */
    public static boolean saveImage(Bitmap bm) {
        // mkdir creates only this one folder under external storage; it does not create missing
        // parent folders.
        File f = new File(Environment.getExternalStorageDirectory(), "sevendoor");
        if (!f.exists()) {
            f.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(f, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // If bm is null, the file is opened but nothing is compressed and the method returns
            // false. Otherwise the result of compress is returned.
            boolean saved = bm != null && bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Flushes before returning, and the finally block closes the stream on every path.
            out.flush();
            return saved;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Downloads imageurl and saves it on whichever thread runs this, then hands the outcome to
     * handler, because the dialog has to be shown from the handler's thread.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Bitmap bm = returnBitMap(imageurl);// 这里是一个网络图片的url
            boolean saved = saveImage(bm);
            // 需要传递值得话，使用Message
            Message msg = new Message();
            Bundle data = new Bundle();
            // The message carries the text to display under "value": one string for a successful
            // save and another for a failed one.
            data.putString("value", saved ? "图片保存" : "保存失败");
            msg.setData(data);
            handler.sendMessage(msg);
        }
    };

    /**
     * Created as a field through the no-argument constructor, so it is bound to the looper of the
     * thread that builds the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = msg.getData().getString("value");

            ToastMessage.showCustomDialog(HeadPhotosActivity.this, string);
        }
    };

    @Override
    public void onClick(View v) {
        // A tap on the image only switches the static CLICK_STATUS from true to false, once; later
        // taps change nothing here.
        if (v.getId() == R.id.scale_pic_item) {
            if (CLICK_STATUS) {
                CLICK_STATUS = false;
            }
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same routing as goback and returns true, so the default back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("startAd".equals(type)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("operaing", 3);
                startActivity(intent);
                this.finish();
            } else {
                this.finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so its value is shared by all instances and stays false after the first image tap
     * until the process restarts.
     */
    public static boolean CLICK_STATUS = true;
}
