/*
 * Shows a remote image in a WebView and lets the user save it to shared storage or share it.
 * initView reads the image URL and share type from the intent, loads the URL into the WebView and
 * starts downloading a private copy whose file becomes localFile. The share button opens a
 * PopWindowShareCircle that is given mHandler. handleMessage maps each message code either to an
 * in-app screen, which needs localFile, or to a Umeng ShareAction built from the URL. Saving asks
 * for storage permission first, then downloads the image again into a public folder and tells the
 * media scanner about the file.
 */
package com.dorsarex.sevendoor.messagefriend;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.Utils;
import com.dorsarex.sevendoor.home.issue.utils.PermissionListener;
import com.dorsarex.sevendoor.home.issue.utils.PermissionUtils;
import com.dorsarex.sevendoor.popupwindow.PopWindowShareCircle;
import com.dorsarex.sevendoor.utilpakage.base.BaseActivity;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.utilpakage.utils.UserUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageShareActivity extends BaseActivity {

    /**
     * Filled by ImageShareActivity_ViewBinding when onCreate calls ButterKnife.bind, and set back
     * to null by its unbind.
     */
    @BindView(R.id.iv_back)
    SquareHeightImageView ivBack;
    @BindView(R.id.iv_save)
    SquareHeightImageView ivSave;
    @BindView(R.id.iv_share)
    SquareHeightImageView ivShare;
    @BindView(R.id.id_webview)
    WebView mIdWebview;

    private int width_P;
    private int height_P;
    /**
     * Image URL from the "image_cover" extra; the WebView page, both downloads and every UMImage
     * are built from it.
     */
    private String imageCover;
    /**
     * Target of the latest public save; onNext and onCompleted read it on the main thread after
     * the I/O step has set it.
     */
    private File file;
    /**
     * Latest private copy written by saveIamgeToLocal; it stays null until a write succeeds, and
     * cases 1000 and 4000 of mHandler do nothing while it is null.
     */
    private File localFile;
    /**
     * Folder under the external storage root that saveIamge writes into; it is created on first
     * use.
     */
    private final File PATH = new File(Environment.getExternalStorageDirectory(), "七扇门");
    /**
     * Share type from the "object_type" extra, set to "" when missing so the equals checks in
     * mHandler never see null; only "home_Share" adds an extra Utils.count event per target.
     */
    private String mSHareType;

    @Override
    public int bindLayout() {
        return R.layout.activity_image_share;
    }

    @Override
    public void doBusiness() {

    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                Utils.count(this, "home_bannershare");
                PopWindowShareCircle popWindowShareCircle = new PopWindowShareCircle(this, getWindow(),mHandler);
                popWindowShareCircle.showPopupWindow();
                break;
            case R.id.iv_save:
                Utils.count(this, "home_bannerdownloadandsave");
                saveToPhone();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The download runs only in onGranted; a denial shows a toast and saves nothing.
     */
    private void saveToPhone() {
        PermissionUtils.newInstance().reqeustExternalStoragePermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                saveIamge();
            }

            @Override
            public void onDined(boolean shouldShow, Permission permission) {
                ToastUtils.show("没有文件读写权限");
            }
        });
    }

    private void saveIamge() {
        // Download, byte read and file write run on the io scheduler; the result comes back on the
        // main thread for the broadcast and the toasts.
        NetWork.downLoadImage(imageCover)
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody responseBody) {
                        // If reading the body fails, the trace is printed and null goes on to the
                        // next step.
                        try {
                            return responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                }).map(new Func1<byte[], FileOutputStream>() {
                    @Override
                    public FileOutputStream call(byte[] bytes) {
                        // The name is the URL's last 8 characters, and getName drops anything
                        // before a slash in them: ".../ab/c.png" gives "ab/c.png" and then
                        // "c.png". A URL shorter than 8 characters makes substring throw, which
                        // ends in onError.
                        String localName = new File(imageCover.substring(imageCover.length() - 8, imageCover.length())).getName();
                        if (!PATH.exists()) {
                            PATH.mkdirs();
                        }
                        file = new File(PATH, localName);
                        FileOutputStream outputStream = null;
                        // A file already saved under this name is opened in append mode and
                        // nothing is written to it, so its content stays as it was.
                        if (file.exists()) {
                            try {
                                // 已保存过的文件以追加方式打开，保持原内容不被清空
                                outputStream = new FileOutputStream(file, true);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                outputStream = new FileOutputStream(file);
                                outputStream.write(bytes);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The failed stream is closed before the error is rethrown
                                // unchecked, which sends it to onError and its toast.
                                Util.closeQuietly(outputStream);
                                throw new RuntimeException(e);
                            }
                        }
                        return outputStream;
                    }
                }).map(new Func1<FileOutputStream, FileOutputStream>() {
                    @Override
                    public FileOutputStream call(FileOutputStream outputStream) {
                        // Closing sits in its own step so both branches above share it; the closed
                        // stream is passed on only as the success signal.
                        Util.closeQuietly(outputStream);
                        return outputStream;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CusSubsciber<FileOutputStream>() {
                    @Override
                    public void onNext(FileOutputStream fileOutputStream) {
                        // The scan broadcast makes the new file visible to media apps; it reads
                        // the field file set in the write step.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("保存失败");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after onNext, so the path shown is that of the file just saved.
                        ToastUtils.show("保存成功: " + file.getPath());
                    }

                });
    }

    /**
     * 保存图片到应用私有目录，供分享使用
     *
     */
    private void saveIamgeToLocal() {
        // getFilesDir is app-private storage, so this copy needs no storage permission, unlike
        // saveIamge.
        final File dataDirectory = getFilesDir();
        NetWork.downLoadImage(imageCover)
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody responseBody) {
                        try {
                            return responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                }).map(new Func1<byte[], FileOutputStream>() {
                    @Override
                    public FileOutputStream call(byte[] bytes) {
                        // The name is the current time plus ".jpg". Each call writes a new file,
                        // and localFile points at the latest one.
                        String name = System.currentTimeMillis() + ".jpg";
                        if (!dataDirectory.exists()) {
                            dataDirectory.mkdirs();
                        }
                        // localFile stays null until the copy has been written, and that gates the
                        // in-app share targets in mHandler.
                        File target = new File(dataDirectory, name);
                        FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(target);
                                outputStream.write(bytes);
                                localFile = target;
                            } catch (IOException e) {
                                // On a write failure the error is only printed; localFile keeps
                                // its previous value, and the stream, possibly null, still flows
                                // on to be closed.
                                e.printStackTrace();
                            }
                        return outputStream;
                    }
                }).map(new Func1<FileOutputStream, FileOutputStream>() {
                    @Override
                    public FileOutputStream call(FileOutputStream outputStream) {
                        // Closes the stream once the write is done; the subscriber adds nothing
                        // beyond CusSubsciber's own handling.
                        Util.closeQuietly(outputStream);
                        return outputStream;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CusSubsciber<FileOutputStream>() {
                    @Override
                    public void onNext(FileOutputStream fileOutputStream) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                });
    }

    @Override
    public void initView() {
        // Extras are read first because the WebView and the private download both need imageCover.
        Intent intent = getIntent();
        imageCover = intent.getStringExtra("image_cover");
        mSHareType = intent.getStringExtra("object_type");
        if (TextUtils.isEmpty(mSHareType)){
            mSHareType = "";
        }
        initData();
        change();

        // Cached content is used when present, otherwise the network; the other settings turn on
        // JavaScript, DOM storage, wide-viewport fitting and zoom.
        mIdWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings webSettings = mIdWebview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
        // The image URL is loaded straight into the WebView for display.
        mIdWebview.loadUrl(imageCover);

        // Starts the private copy as soon as the screen opens, so the in-app share targets can use
        // it by the time the user picks one.
        saveIamgeToLocal();
    }

    private void change() {
        Intent intent = getIntent();
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);
    }

    private void initData() {
        WindowManager manager = getWindowManager();
        width_P = manager.getDefaultDisplay().getWidth();
        height_P = manager.getDefaultDisplay().getHeight();
    }

    @Override
    public void setListener() {
        // The activity itself is the listener, so clicks reach widgetClick.
        ivBack.setOnClickListener(this);
        ivSave.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    private boolean userValidate(View view) {
        // Passes this activity and the given view to UserUtils.checkAndShowDialog and returns its
        // answer.
        return UserUtils.checkAndShowDialog(this, view);
    }

    /**
     * Handed to PopWindowShareCircle in widgetClick; msg.what picks the target, and a UMImage is
     * built from imageCover for every message, though only the Umeng cases use it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String tempStr = imageCover;
            UMImage image = new UMImage(ImageShareActivity.this, tempStr);
            switch (msg.what) {
                //七扇门好友
                case 1000:
                    // Without a finished private copy the tap is ignored, since
                    // FriendShareActivity is given that file's path.
                    if (localFile != null) {
                        if (mSHareType.equals("home_Share")){
                            Utils.count(ImageShareActivity.this, "home_bannershare7friend");
                        }
                        Intent intent = new Intent(ImageShareActivity.this, FriendShareActivity.class);
                        if (localFile != null){
                            intent.putExtra("file_path", localFile.getAbsolutePath());
                            intent.putExtra("shareType", "bunnerImage");
                        }
                        startActivity(intent);
                    }
                    break;
                //微信好友
                case 2000:
                    if (mSHareType.equals("home_Share")){
                        Utils.count(ImageShareActivity.this, "home_bannersharewechatfriends");
                    }
                    new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                //微信朋友圈
                case 3000:

                    if (mSHareType.equals("home_Share")){
                        Utils.count(ImageShareActivity.this, "home_bannersharewechatcircle");
                    }
                    new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                // Works like case 1000 but opens MyCicleActivity with the private copy's path.
                case 4000:
                    if (localFile != null) {
                        if (mSHareType.equals("home_Share")){
                            Utils.count(ImageShareActivity.this, "home_bannershare7circle");
                        }
                        Intent intent = new Intent(ImageShareActivity.this, MyCicleActivity.class);
                        if (localFile != null){
                            intent.putExtra("file_path", localFile.getAbsolutePath());
                            intent.putExtra("shareType", "bunnerImage");
                        }
                        startActivity(intent);
                    }
                    break;
                case 5000:
                    /**qq*/
                    if (mSHareType.equals("home_Share")){
                        Utils.count(ImageShareActivity.this, "home_bannershareqqfriends");
                    }
                    // From Android 6.0 the QQ share waits for the storage permission; request code
                    // 123 leads to onRequestPermissionsResult, which repeats this share once the
                    // permission is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(ImageShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ImageShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                        } else {
                            new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener)
                                    .withText("")
                                    .withMedia(image)
                                    .share();
                        }
                    } else {
                        // Below Android 6.0 the permission is granted at install, so the share
                        // runs at once.
                        new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withText("")
                                .withMedia(image)
                                .share();
                    }

                    break;
                case 6000:
                    /**Sina*/
                    if (mSHareType.equals("home_Share")){
                        Utils.count(ImageShareActivity.this, "home_bannershareweibo");
                    }
                    new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                    break;
                // Only runs the user check against the WebView.
                case 7000:
                    boolean result = userValidate(mIdWebview);
                    break;
            }
        }
    };
    /**
     * 友盟分享接口回调
     */
    UMShareListener umShareListener = new UMShareListener() {
        // Success and cancel each show a toast; onStart and onError are left empty.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ImageShareActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ImageShareActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, sent by case 5000, is handled; an empty result array, as from a cancelled
        // request, does nothing.
        if (requestCode == 123) {
            if (grantResults.length >= 1) {
                boolean writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;//存储读写权限
                if (writeExternalStorage) {
                    // The QQ share from case 5000 is rebuilt here from imageCover, so the user
                    // need not tap QQ again after granting.
                    String tempStr = imageCover;
                    UMImage image = new UMImage(ImageShareActivity.this, tempStr);
                    new ShareAction(ImageShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withText("")
                            .withMedia(image)
                            .share();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ImageShareActivity_ViewBinding, which looks them up
        // in the window's decor view.
        ButterKnife.bind(this);
    }
}
