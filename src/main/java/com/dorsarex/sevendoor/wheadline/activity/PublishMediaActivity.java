/*
 * Records or takes a shared video, previews it, collects a description and an optional title, and
 * publishes it through a chain of server requests. With no "share_json" extra it asks for camera
 * and storage permissions and opens the recorder. When a clip comes back it builds the layout,
 * saves the first frame as a cover, plays the file and waits for Publish, which gets upload
 * credentials, uploads the file with the VOD client, uploads the cover again and posts the result.
 * With "share_json" it parses an existing item, plays it remotely, and on Publish reports the
 * share and then reposts it by reference. The shared mParams map is refilled for each request, and
 * a progress dialog plus a delayed message 0 (a timeout) bracket each publish attempt; the local
 * clip is deleted on back, after a successful publish and in onDestroy.
 */
package com.dorsarex.sevendoor.wheadline.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dorsarex.sevendoor.MyApplication;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.commonality.loction.BaseActivity;
import com.dorsarex.sevendoor.decorate.statusbar.Utils;
import com.dorsarex.sevendoor.service.NetworkStateService;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.luban.Luban;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.FileUriUtils;
import com.dorsarex.sevendoor.utilpakage.utils.GlideUtils;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.NetWorkUtils;
import com.dorsarex.sevendoor.utilpakage.utils.PermissionListener;
import com.dorsarex.sevendoor.utilpakage.utils.PermissionUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.view.flowlayout.UiUtils;
import com.dorsarex.sevendoor.wheadline.bean.RefreshUpLoadParams;
import com.dorsarex.sevendoor.wheadline.bean.ResultNotify;
import com.dorsarex.sevendoor.wheadline.bean.UpLoadParams;
import com.dorsarex.sevendoor.wheadline.bean.VideoAuthBean;
import com.dorsarex.sevendoor.wheadline.bean.WHeadLineList;
import com.dorsarex.sevendoor.wheadline.util.Contants;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.util.UrlCastFile;
import com.dorsarex.sevendoor.wheadline.view.MyEditText;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions.Permission;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener itself, so one onClick switch handles the five views that
 * setListener registers: back, play, edit cover, publish and the anonymous switch.
 */
public class PublishMediaActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are bound only when onCompleteInit or onPrepare calls setContentView and
     * ButterKnife.bind, so they stay null until the recorder returns a clip or a share is
     * prepared.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.video_view)
    SurfaceView surfaceView;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_des)
    MyEditText tvDes;
    @BindView(R.id.tv_edit_cover)
    TextView tvEditCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheadine_title)
    RelativeLayout wheadineTitle;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.tv_house_title)
    MyEditText mTvHouseTitle;
    @BindView(R.id.tv_title_num)
    TextView mTvTitleNum;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.switch_anonymous)
    EaseSwitchButton switchAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout mLlAnonymous;
    @BindView(R.id.activity_publish_media)
    LinearLayout activityPublishMedia;
    // 本地视频地址
    private String path;
    /**
     * True after any recorder result except result_type 4002, and sent as the import flag with
     * every cover upload.
     */
    private boolean mIsImport;
    /**
     * LOCALMEDIA and URLMEDIA are the two tags that setPlaySource compares with equals; any string
     * other than LOCALMEDIA takes the remote branch.
     */
    private String LOCALMEDIA = "LOCALMEDIA";
    private String URLMEDIA = "URLMEDIA";
    /**
     * Created in prepareMedia; the play button in onClick calls into it, so it must exist before
     * the layout's listeners can fire.
     */
    private AliyunVodPlayer aliyunVodPlayer;
    /**
     * Set only by callBackVideo in the record flow and stays null in the share flow, which is why
     * the timeout handler checks it before calling stop.
     */
    private VODUploadClient uploader;
    /**
     * Length in milliseconds from MediaPlayer.getDuration, set by initSurfaceView and converted by
     * TimeCaseUtils both for display and for the publish request.
     */
    private double duration;
    /**
     * Output directory for crop; crop creates it with mkdirs, and the 103 result reads cropName
     * from it.
     */
    private final File PATH=new File(Environment.getExternalStorageDirectory(),"seven_door");
    /**
     * Play credentials from request 3374; setPlaySource uses them only when they are not null.
     */
    public VideoAuthBean videoAuthBean;
    /**
     * Set by the completion listener so that later presses of the play button call replay instead
     * of start.
     */
    private boolean isReplay = false;
    /**
     * Kept so that onDestroy can stop the NetworkStateService started in onCreate.
     */
    private Intent serviceIntent;
    /**
     * Raw JSON from the "share_json" extra; wherever it is tested, null or empty selects the
     * record-and-upload flow.
     */
    private String anonymous_json;
    /**
     * The parsed shared item. It is null in the record flow, and onPublish uses that null test to
     * choose the upload path.
     */
    private WHeadLineList bean;
    private MProgressDialog dialog;
    /**
     * Duration string built in onUploadSucceed and passed to the publish request once the second
     * cover upload succeeds.
     */
    private String ms;
    /**
     * Upload result kept from onUploadSucceed and read later in the success branch of upLoadCover.
     */
    private UploadFileInfo uploadFileInfo;
    private int coverId;
    /**
     * Directory for saveBitmapFile; it is created with mkdir, which makes only the last level of
     * the path.
     */
    private File file1 = new File("/mnt/sdcard", "sevendoor");
    /**
     * Shared by saveBitmapFile, saveBitmapFile2 and initSurfaceView: both save methods overwrite
     * it with the cover JPEG, and initSurfaceView then points it back at the video for
     * getUpLoadParams.
     */
    private File file;
    /**
     * The last five digits of the crop time plus ".jpg", set by crop and read when result 103
     * arrives.
     */
    private String cropName;
    private String house_id;
    /**
     * num and house_num count the characters left for the description (500) and for the house
     * title (20); the text watchers adjust them on every edit.
     */
    private int num=500;
    private int house_num=20;
    private File bitmapFile;
    private String fileName;
    /**
     * URL from the latest successful cover upload; initVedio puts it into the VodInfo of the file
     * being uploaded.
     */
    private String coverUrl;
    /**
     * Created on the activity's thread, so the timeout message runs on the main thread. Message 0
     * is the publish timeout: onPublish posts it with a 30 s delay and onUploadRetryResume with a
     * 20 s delay. Success and failure handlers on the publish path remove it; if it fires first,
     * it stops the upload and closes the dialog.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (uploader != null) {
                    uploader.stop();
                }
                dialog.dismiss();
                ToastUtils.show("网络超时");
            }
        }
    };
    /**
     * Reads both extras before choosing a flow, because house_id later decides which row is shown
     * and which endpoint is called. Only the share branch builds the layout here; the record
     * branch has no content view until the recorder returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anonymous_json = getIntent().getStringExtra("share_json");
        house_id = getIntent().getStringExtra("house_id");
        // An empty string counts as absent, so only a non-empty share_json enters the share flow.
        if (anonymous_json == null || anonymous_json.equals("")) {
            checkCameraPermission();
        } else {
            onSharePrepare(anonymous_json);
        }
        // The service is started in both flows and stopped in onDestroy.
        serviceIntent = new Intent(PublishMediaActivity.this, NetworkStateService.class);
        startService(serviceIntent);
    }

    /**
     * Builds the layout first so the bound views exist, then fills them from the parsed item and
     * requests a play auth, which in turn starts remote playback.
     */
    private void onSharePrepare(String json) {
        onPrepare();
        Gson gson = new Gson();
        bean = gson.fromJson(json, WHeadLineList.class);
        GlideUtils.newInstance().loadImageView(this, bean.getCover_url(), ivPlace);
        tvDes.setText(bean.getContent());
        tvDes.setSelection(tvDes.getText().length());
        getVideoAuth();
        // A size of "0" hides the size label; any other string is shown as given.
        if (bean.getVideo_size().equals("0")) {
            tvSize.setVisibility(View.GONE);
        } else {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(bean.getVideo_size());
        }
        // The duration is in seconds and is shown as mm:ss, with a leading zero for one-digit
        // seconds and for minutes under 10. For 125 s, minute is 2 and s is 5, giving "02:05"; for
        // 645 s, minute is 10 and s is 45, giving "10:45".
        int minute = bean.getDuration() / 60;
        int s = bean.getDuration() % 60;
        if (String.valueOf(s).length() == 1) {
            tvDuration.setText((minute < 10 ? "0" : "") + minute + ":0" + s);
        } else {
            tvDuration.setText((minute < 10 ? "0" : "") + minute + ":" + s);
        }
    }

    /**
     * Uses the frame at time 0 as the cover. It saves the frame as a JPEG, under file1 first and
     * otherwise under Contants.PATH, and uploads it with isPublish false, so only coverUrl
     * changes. If both saves fail, the dialog is dismissed and the timeout removed. It then fills
     * in the size and duration labels, shows the frame as a placeholder and starts local playback.
     */
    private void initSurfaceView() {
        MediaMetadataRetriever metadataRetriever=new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        // OPTION_CLOSEST returns the frame nearest to time 0 rather than the nearest sync frame.
        Bitmap bitmap=metadataRetriever.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST);
        try {
            metadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Both save methods assign the field file, so the reset to the video path further down
        // must stay after them.
        bitmapFile = saveBitmapFile(bitmap);
        if(bitmapFile!=null){
            upLoadCover(bitmapFile,false);
        }else {
            bitmapFile = saveBitmapFile2(bitmap);
            if(bitmapFile!=null){
                upLoadCover(bitmapFile,false);
            }else{
                LogUtils.wang("上传失败");
                dialog.dismiss();
                handler.removeCallbacksAndMessages(null);
            }
        }
        // getUpLoadParams later takes the upload name from this file, so it has to point at the
        // video, not at the cover.
        file=new File(path);
        long fileSize = getFileSize(file);
        duration = getDuration();
        tvDuration.setText(TimeCaseUtils.getHMS((long) duration));
        tvSize.setText(formatSize(fileSize));
        ivPlace.setImageBitmap(bitmap);
        // The player has to exist before setPlaySource calls prepareAsync on it.
        prepareMedia();
        setPlaySource(LOCALMEDIA);
    }

    /**
     * Creates the player and wires three hooks. The first rendered frame swaps the placeholder and
     * play icon for the surface. Completion swaps them back and marks replay. The surface callback
     * passes the display to the player again whenever the surface is recreated.
     */
    private void prepareMedia() {
        aliyunVodPlayer = new AliyunVodPlayer(this);
        aliyunVodPlayer.setDisplay(surfaceView.getHolder());
        aliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                ivPlace.setVisibility(View.GONE);
                surfaceView.bringToFront();
                ivPause.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        });

        aliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                ivPause.bringToFront();
                ivPause.setVisibility(View.VISIBLE);
                ivPlace.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
                isReplay = true;
            }
        });
        // A SurfaceView's surface is destroyed when the window is hidden and created again later,
        // so setDisplay is repeated in surfaceCreated to keep playback visible.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * Prepares a throwaway MediaPlayer on path only to read its length; preparation exceptions are
     * only printed, and the player is released before returning.
     */
    private double getDuration() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Milliseconds as a double; initSurfaceView casts it to long for display.
        double duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    // 创建阿里云视频上传客户端
    private void callBackVideo() {
        // The client is created without a callback; initVedio registers callback through init just
        // before calling start.
        VODUploadClientImpl uploader = new VODUploadClientImpl(this);
        this.uploader = uploader;
    }

    private static final String TAG = "uuuuuuu";
    /**
     * Drives the upload. onUploadStarted supplies the auth and address from request 3372, token
     * expiry fetches new ones with 3373, and success moves on to the cover upload that leads to
     * publishing. A failure or a retry event ends the attempt by closing the dialog and removing
     * the timeout.
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            uploadFileInfo = info;
            // ms must be set here, before the cover upload whose success passes it on to the
            // publish request.
            ms = TimeCaseUtils.getMs((long)duration);
            // The cover is uploaded a second time, now with isPublish true. Only that path goes on
            // to the publish request, so the publish happens only after both the video upload and
            // this cover upload succeed. The cover is fetched off the main thread.
            UrlCastFile.fetched(info.getVodInfo().getCoverUrl()).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    upLoadCover(file,true);
                }
            });
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            // Ends the publish attempt. Pressing Publish again requests new credentials through
            // getUpLoadParams.
            Log.i(TAG, "onUploadFailed: ");
            ToastUtils.show("上传失败");
            dialog.dismiss();
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.i(TAG, "onUploadProgress: ");
        }

        // 上传凭证或者STS token超时的回调，需要刷新凭证或STStoken
        @Override
        public void onUploadTokenExpired() {
            // Shows the dialog again and asks 3373 for a new auth for the same videoId;
            // onRefreshUpload resumes the client with it.
            Log.i(TAG, "onUploadTokenExpired: ");
            dialog.show();
            onRefreshUpload();
            ToastUtils.show("正在继续上传");
        }
        //上传开始的回调，会获取到文件相关信息
        @Override
        public void onUploadStarted(UploadFileInfo info) {
            // Needs upLoadData from request 3372. initVedio only runs after that response arrives,
            // so the field is set by this point.
            Log.i(TAG, "onUploadStarted: ");
            // 文件上传开始，设置视频点播上传地址和上传凭证
            uploader.setUploadAuthAndAddress(info,upLoadData.getUploadAuth(),upLoadData.getUploadAddress());
        }
        //上传重试的回调，一般指网络异常
        @Override
        public void onUploadRetry(String code, String message) {
            ToastUtil.show(PublishMediaActivity.this,"上传异常");
            ToastUtils.show("网络异常");
            // A retry event ends the attempt here instead of waiting for a resume.
            handler.removeCallbacksAndMessages(null);
            dialog.dismiss();
        }

        //上传重试成功
        @Override
        public void onUploadRetryResume() {
            Log.i(TAG, "onUploadRetryResume: ");
            // Arms a new 20 s timeout. If the resumed upload neither succeeds nor fails within
            // that time, the handler stops it.
            handler.sendEmptyMessageDelayed(0,20000);
        }
    };

    /**
     * Creates the progress dialog used by every publish path. It must run before anything touches
     * dialog, including the failure branch of initSurfaceView.
     */
    private void init() {
        dialog=new MProgressDialog(this,false);
        dialog.setMessage("发布中...");
        tvTitle.setText("完善视频信息");
        tvPublish.setVisibility(View.VISIBLE);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    private void setListener() {
        ivPause.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvEditCover.setOnClickListener(this);
        switchAnonymous.setOnClickListener(this);
    }
    //运行时权限
    private void checkCameraPermission() {
        // Both camera and storage permissions are required. Refusing either one shows that
        // permission's name and closes the screen, since the record flow has no layout without a
        // clip.
        PermissionUtils.newInstance().requestMutiyPermission(getRxPermissions(), new PermissionListener() {
            @Override
            public void onGranted() {
                onPermissionGranted();
            }

            @Override
            public void onDined(boolean canDined, Permission permission) {
                ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission)+",无法使用该功能");
                finish();
            }
        },Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void onPermissionGranted() {
        startVedio();
    }

    /**
     * REQUEST_RECODE is for the recorder and REQUEST for the image picker. REQUEST_CROP is handled
     * exactly like a recorder result, while crop itself uses the literal 103.
     */
    private static final int REQUEST_RECODE = 100;
    private static final int REQUEST = 99;
    private static final int REQUEST_CROP =101;
    /**
     * Durations are in milliseconds, so recordings last from 3 to 60 seconds; the result comes
     * back through onActivityResult with REQUEST_RECODE.
     */
    private void startVedio() {
        AliyunVideoRecorder.startRecordForResult(this, REQUEST_RECODE, new AliyunSnapVideoParam.Builder()
                .setResulutionMode(1) //分辨率
                .setRatioMode(2)        //比例
                .setRecordMode(0)  //拍摄模式：1为连拍模式 ，0为按住拍模式
                .setBeautyLevel(80)        //美颜度
                .setBeautyStatus(true)    //美颜开关
                .setCameraType(CameraType.BACK)     //前置还是后置 （CameraType.FRONT前置  CameraType.BACK后置）
                .setFlashType(FlashType.AUTO)       //自动闪光
                .setNeedClip(true)        //设置是否需要支持片段编辑
                .setVideoQuality(VideoQuality.HD) //视频质量
                .setMaxDuration(60000)                //设置拍摄最大时长
                .setMinDuration(3000)       //设置拍摄最小时长
                .setGop(8)                 //关键帧间隔
                .setSortMode(0)           //是否需要开启编辑排序模式（按住拍模式专用）

                //其他可选配置
                .setMinCropDuration(3000)  //作用于文件导入，最短裁剪时间
                .setMaxVideoDuration(60000) //作用于文件导入，原视频最长处理时间
                .setCropMode(ScaleMode.LB)
                .build());
    }

    //其他界面返回结果的回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result, other than from the image picker, closes the screen. The filter below
        // lets only -1 (RESULT_OK) through to onResult.
        if (0==resultCode && requestCode != REQUEST){
            finish();
        }
        // The Observable has no scheduler, so it runs synchronously on the calling thread and only
        // gates the call to onResult on resultCode -1.
        Observable.just(resultCode)
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        //resultCode值为-1为RESULT_OK;0为RESULT_CANCEL
                        return integer.intValue()==-1;
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onResult(requestCode,resultCode,data);
                    }
                });

    }

    /**
     * Dispatches on the request code. Recorder and crop results set path and build the screen, the
     * picker result becomes a new cover, and 103 reads the cropped file. A result_type other than
     * 4001 or 4002 leaves path unchanged and builds nothing.
     */
    private void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECODE) {
            if (resultCode == Activity.RESULT_OK) {//RESULT_OK这里实现自己的逻辑处理
                if (data != null){
                    int type = data.getIntExtra("result_type", 0);
                    // Set before the type is tested, so every result type except 4002 keeps it
                    // true.
                    mIsImport = true;
                    if (type == 4001) {

                        path = data.getStringExtra("crop_path");
                        Toast.makeText(this, "文件路径为 " + path + " 时长为 " + (data.getLongExtra("duration", 0)), Toast.LENGTH_SHORT).show();
                        onCompleteInit();
                        //处理拍摄的视频流程，相当于进行视频裁剪
                    } else if (type == 4002) {
                        mIsImport = false;
                        path = data.getStringExtra("output_path");
                        Toast.makeText(this, "文件路径为 " + path, Toast.LENGTH_SHORT).show();
                        //处理拍摄的是视频流程，直接进行视频合成操作
                        onCompleteInit();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) { //RESULT_CANCELED取消录制返回
                finish();
            }
        } else if (requestCode == REQUEST_CROP){
            if (resultCode == Activity.RESULT_OK) {//RESULT_OK这里实现自己的逻辑处理
                if (data != null){
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 4001) {
                        path = data.getStringExtra("crop_path");
                        Toast.makeText(this, "文件路径为 " + path + " 时长为 " + (data.getLongExtra("duration", 0)), Toast.LENGTH_SHORT).show();
                        //处理拍摄的视频流程，相当于进行视频裁剪
                        onCompleteInit();
                    } else if (type == 4002) {
                        path = data.getStringExtra(path);
                        Toast.makeText(this, "文件路径为 " + path, Toast.LENGTH_SHORT).show();
                        //处理拍摄的是视频流程，直接进行视频合成操作
                        onCompleteInit();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) { //RESULT_CANCELED取消录制返回
                finish();
            }
        }else if(requestCode == REQUEST){
            // The Uri is turned into a File on an IO thread; showing, compressing and uploading
            // the cover happen back on the main thread. A null Intent or a null Uri ends the chain
            // without any output.
            FileUriUtils.init(PublishMediaActivity.this);
            Observable.just(data)
                    .filter(new Func1<Intent, Boolean>() {
                        @Override
                        public Boolean call(Intent intent) {
                            return data !=null;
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
                            return uri!=null;
                        }
                    })
                    .flatMap(new Func1<Uri, Observable<File>>() {
                        @Override
                        public Observable<File> call(Uri uri) {
                            File file = FileUriUtils.getFileByUri(uri);
                            return Observable.just(file);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CusSubsciber<File>() {
                        @Override
                        public void onNext(File file) {
                            super.onNext(file);
                            GlideUtils.newInstance().loadImage(PublishMediaActivity.this, file,ivPlace);
                            setFile(file);
                            upLoadCover(file,false);
                        }
                    });
        }else if (requestCode == 103){
            // cropName must already have been set by crop; the cropped file is then handled like a
            // picked image.
            File file=new File(PATH, cropName);
            GlideUtils.newInstance().loadImage(PublishMediaActivity.this,file,ivPlace);
            setFile(file);
            upLoadCover(file,false);
        }
    }

    /**
     * Builds the record-flow screen once a clip path is known. The order binds the views before
     * init and the listeners use them, and creates the uploader before any publish can start. A
     * non-empty house_id shows the title row and hides the anonymous switch; otherwise the
     * reverse.
     */
    private void onCompleteInit() {
        setContentView(R.layout.activity_publish_media);
        ButterKnife.bind(this);
        init();
        setListener();
        callBackVideo();
        initSurfaceView();
        getedtext();
        if (house_id != null && !TextUtils.isEmpty(house_id)) {
            mLinearTitle.setVisibility(View.VISIBLE);
            mLlAnonymous.setVisibility(View.GONE);
        } else {
            mLinearTitle.setVisibility(View.GONE);
            mLlAnonymous.setVisibility(View.VISIBLE);
        }
        whitetitle();
    }
    //装修、金融身份使用白色标题栏和黑色字体
    private void whitetitle() {
        // Only the decorate and finance identities get the white bar; other identities keep the
        // colors from the layout.
        if (MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_DECORATE
                || MyApplication.getInstance().CURRENT_IDENTITY == AppConstant.APP_FINANCE) {
            Utils.setStatusTextColor(true, this);
            wheadineTitle.setBackgroundResource(R.color.white);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvPublish.setTextColor(Color.parseColor("#000000"));
            ivBack.setImageResource(R.mipmap.icon_back_finsh);
        }
    }

    /**
     * Keeps the remaining-count labels in step with edits. beforeTextChanged receives count
     * characters about to be replaced by after new ones, so num - after + count is the new
     * remaining count. Typing one character into empty text (count 0, after 1) gives 499, and
     * deleting a three-character selection (count 3, after 0) adds 3 back. The counters start from
     * their initial values, so they match only if the text was empty when each watcher was added.
     */
    private void getedtext() {
        tvDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入总字数为500
                num= num- after + count;
                tvTv.setText(num+"");
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTvHouseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入总字数为20
                house_num= house_num- after + count;
                mTvTitleNum.setText(house_num+"");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Share-flow counterpart of onCompleteInit. It builds the layout and the player but creates no
     * uploader and no text watchers, and leaves the title row and the anonymous row as the layout
     * defines them.
     */
    private void onPrepare() {
        setContentView(R.layout.activity_publish_media);
        ButterKnife.bind(this);
        init();
        setListener();
        prepareMedia();
        whitetitle();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Deletes the local clip before closing; in the share flow path is null, so
                // nothing is deleted.
                deletlevideo(path);
                finish();
                break;
            case R.id.iv_pause:
                // Before the first completion, start is called on the prepared player; after a
                // completion, replay is called instead.
                if (!isReplay) {
                    aliyunVodPlayer.start();
                } else {
                    aliyunVodPlayer.replay();
                }
                break;
            case R.id.tv_edit_cover:
                PermissionUtils.newInstance().reqeustExternalStoragePermission(rxPermissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent intent;
                        // Below API 19 it opens a generic content chooser filtered to images; from
                        // API 19 on it opens the picker on the MediaStore images table. Both
                        // results return with REQUEST.
                        if (Build.VERSION.SDK_INT < 19) {
                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");//选择图片
                        } else {
                            intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, REQUEST);
                    }

                    @Override
                    public void onDined(boolean canDined, Permission permission) {
                        ToastUtils.show("没有" + PermissionUtils.getPermissinName(permission)+",无法使用该功能");
                    }
                });

                break;
            case R.id.tv_publish:
                // The record flow publishes directly; the share flow first reports the share with
                // 3380.
                if (anonymous_json == null || anonymous_json.equals("")) {
                    onPublish();
                } else {
                    onRequestSuccess();
                }
                break;
            case R.id.switch_anonymous:
                // The switch is toggled by hand here, and its open state is later sent inverted as
                // is_anonymous.
                if (switchAnonymous.isSwitchOpen()) {
                    switchAnonymous.closeSwitch();
                } else {
                    switchAnonymous.openSwitch();
                }
                break;
        }
    }

    /**
     * Entry point for both flows after the network check. It shows the dialog only if it is
     * hidden, because onRequestSuccess may already have shown it, and arms the 30 s timeout. It
     * then either starts the upload chain, when bean is null, or reposts the shared item. The
     * title checks run only in the share flow with a house_id: more than 20 or zero characters
     * stops here and undoes the dialog and the timeout.
     */
    private void onPublish() {
        if (!NetWorkUtils.isConnectedByState(this)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            ToastUtils.show("网络连接失败");
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        handler.sendEmptyMessageDelayed(0,30000);
        if (bean == null) {//发布按钮
            getUpLoadParams();
        } else {
            if (house_id != null && !TextUtils.isEmpty(house_id)) {
                if (mTvHouseTitle.getText().toString().length() > 20) {
                    ToastUtils.show("标题不能超过20字");
                    dialog.dismiss();
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                if (mTvHouseTitle.getText().toString().length() == 0) {
                    ToastUtils.show("请输入标题");
                    dialog.dismiss();
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                anonymousHouseMedia();
            } else {
                anonymousMedia();
            }
        }
    }

    /**
     * Credentials and videoId from 3372, read by the upload callback, by onRefreshUpload and by
     * both publish requests.
     */
    public UpLoadParams upLoadData;
    /**
     * This asks 3372 for an upload auth, address and videoId for the local file. Only on success
     * does it build the upload in initVedio. On error the dialog closes and the timeout message
     * is removed.
     */
    private void getUpLoadParams() {
        // The title is the name minus the extension's length, so the dot stays: "clip.mp4" gives
        // extension "mp4" and title "clip.". Without a dot, lastIndexOf returns -1, the whole name
        // counts as the extension and the title is empty.
        String name = file.getName();
        int i = name.lastIndexOf(".");
        String substring = name.substring(i+1);
        int length = substring.length();
        String title = name.substring(0, name.length() - length);
        // mParams is shared by every request, so it is cleared before this request's fields are
        // added.
        mParams.clear();
        mParams.put("title","" + title);
        mParams.put("fileName","" + name);
        mParams.put("fileSize","");
        mParams.put("strDescription","");
        mParams.put("coverURL","");
        mParams.put("ip","");
        mParams.put("tags","");
        mParams.put("cateId","");
        NetWork.bean("v3/3372/android", mParams,UpLoadParams.class)
                .subscribe(new CusSubsciber<UpLoadParams>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("3372获取凭证 error: "+e.getLocalizedMessage());
                        dialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onNext(UpLoadParams upLoadParams) {
                        super.onNext(upLoadParams);
                        upLoadData =upLoadParams;
                        initVedio();
                    }

                    @Override
                    public void reqeustOver() {
                        super.reqeustOver();
                    }
                });
    }

    /**
     * Resumes the same upload with a new auth for the videoId in upLoadData, so getUpLoadParams
     * must have succeeded first.
     */
    private void onRefreshUpload() {
        mParams.clear();
        mParams.put("videoId",upLoadData.getVideoId());
        NetWork.bean("v3/3373/android", mParams,RefreshUpLoadParams.class)
                .subscribe(new CusSubsciber<RefreshUpLoadParams>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String localizedMessage = e.getLocalizedMessage();
                        LogUtils.wang("3373 刷新凭证 error: "+localizedMessage);
                        ToastUtils.show("继续上传失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(RefreshUpLoadParams refreshUpLoadParams) {
                        super.onNext(refreshUpLoadParams);
                        uploader.resumeWithAuth(refreshUpLoadParams.getUploadAuth());
                        ToastUtil.show(PublishMediaActivity.this,"继续上传");
                    }
                });
    }

    /**
     * Only the first publish attempt adds a file. Later presses of Publish reuse that entry with
     * the description and coverUrl captured then. The client is initialised with callback and
     * started only when the 3372 response has a non-empty auth; otherwise nothing starts and the
     * dialog stays until the timeout fires.
     */
    private void initVedio() {
        // 只在上传列表为空时添加本地视频
        final List<UploadFileInfo> listFiles = uploader.listFiles();
        VodInfo vodInfo = new VodInfo();
        vodInfo.setDesc(tvDes.getText().toString());
        vodInfo.setCoverUrl(coverUrl);
        if(listFiles.size()==0){
          uploader.addFile(path,vodInfo);
        }
        if(isVodMode()) {
            uploader.init(callback);
            uploader.listFiles();
            uploader.start();
        }
    }

    /**
     * True only for an upload auth that is non-null and non-empty.
     */
    private boolean isVodMode() {
        return upLoadData.getUploadAuth() != null && upLoadData.getUploadAuth().length() > 0;
    }

    /**
     * Posts the uploaded video to 3375. mParams is not cleared here, so the cover_url that
     * upLoadCover put just before stays in the request. content comes from the VodInfo captured
     * when the file was added, video_info is the Gson JSON of the whole UploadFileInfo, and
     * video_url is the upload endpoint. Success posts ResultNotify on EventBus, closes the screen
     * and deletes the local clip.
     */
    private void publishVideo(UploadFileInfo fileInfo,String duration) {
        Gson gson = new Gson();
        String vodInfo = gson.toJson(fileInfo);
        mParams.put("type", "VIDEO");
        mParams.put("content", fileInfo.getVodInfo().getDesc());
        mParams.put("video_id", upLoadData.getVideoId());
        mParams.put("video_url", fileInfo.getEndpoint());
        mParams.put("video_duration", duration);
        mParams.put("video_info", vodInfo);
        // An open switch sends false and a closed switch sends true.
        mParams.put("is_anonymous",!switchAnonymous.isSwitchOpen());
        Subscription subscribe = NetWork.json("v3/3375/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String localizedMessage = e.getLocalizedMessage();
                        LogUtils.wang("上传视频", "v3/3375/android" + "：" + localizedMessage);
                        ToastUtils.show(String.valueOf(localizedMessage));
                        dialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onNext(String upLoadParams) {
                        super.onNext(upLoadParams);
                        ToastUtils.show("发布视频成功");
                        EventBus.getDefault().post(new ResultNotify());
                        dialog.dismiss();
                        finish();
                        deletlevideo(path);
                        handler.removeCallbacksAndMessages(null);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * House variant, sent to 3424 with house_id and the typed title. The duration goes under
     * "duration" rather than "video_duration", and no anonymous flag is added. As in publishVideo,
     * mParams is not cleared, so the cover_url from upLoadCover is kept.
     */
    private void publishHouseVideo(UploadFileInfo fileInfo,String duration) {
        Gson gson = new Gson();
        String vodInfo = gson.toJson(fileInfo);
        mParams.put("type", "VIDEO");
        mParams.put("house_id", house_id);
        mParams.put("title", "" + mTvHouseTitle.getText().toString());
        mParams.put("content", fileInfo.getVodInfo().getDesc());
        mParams.put("video_id", upLoadData.getVideoId());
        mParams.put("video_url", fileInfo.getEndpoint());
        mParams.put("duration", duration);
        mParams.put("video_info", vodInfo);
        Subscription subscribe = NetWork.json("v3/3424/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String localizedMessage = e.getLocalizedMessage();
                        LogUtils.wang("上传视频", "v3/3424/android" + "：" + localizedMessage);
                        ToastUtils.show(String.valueOf(localizedMessage));
                        dialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onNext(String upLoadParams) {
                        super.onNext(upLoadParams);
                        ToastUtils.show("发布视频成功");
                        EventBus.getDefault().post(new ResultNotify());
                        dialog.dismiss();
                        finish();
                        deletlevideo(path);
                        handler.removeCallbacksAndMessages(null);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    //转发视频
    private void anonymousMedia() {
        // Reposts the shared item by reference: video id, URL and duration come from bean,
        // parent_id links to the original, and cover_url carries the original's cover id. mParams
        // is not cleared here, so the headline_id put by onRequestSuccess is sent as well.
        mParams.put("type", "VIDEO");
        mParams.put("content", tvDes.getText().toString());
        mParams.put("video_id", bean.getVideo_id());
        mParams.put("video_url", bean.getVideo_url());
        mParams.put("video_duration", bean.getDuration());
        mParams.put("parent_id", bean.getId());
        mParams.put("cover_url", bean.getCover_id());
        mParams.put("is_anonymous", !switchAnonymous.isSwitchOpen());
        Subscription subscribe = NetWork.json("v3/3375/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("上传视频", "v3/3375/android" + "：" + e.getLocalizedMessage());
                        ToastUtils.show(String.valueOf(e.getLocalizedMessage()));
                        dialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onNext(String upLoadParams) {
                        super.onNext(upLoadParams);
                        ToastUtils.show("发布视频成功");
                        EventBus.getDefault().post(new ResultNotify());
                        dialog.dismiss();
                        finish();
                        deletlevideo(path);
                        handler.removeCallbacksAndMessages(null);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    //转发楼盘视频
    private void anonymousHouseMedia() {
        // House variant of anonymousMedia, sent to 3424 with house_id and the typed title;
        // onPublish has already checked that the title is 1 to 20 characters long.
        mParams.put("type", "VIDEO");
        mParams.put("house_id", house_id);
        mParams.put("title", "" + mTvHouseTitle.getText().toString());
        mParams.put("content", tvDes.getText().toString());
        mParams.put("video_id", bean.getVideo_id());
        mParams.put("video_url", bean.getVideo_url());
        mParams.put("video_duration", bean.getDuration());
        mParams.put("parent_id", bean.getId());
        mParams.put("cover_url", bean.getCover_id());
        mParams.put("is_anonymous", !switchAnonymous.isSwitchOpen());
        Subscription subscribe = NetWork.json("v3/3424/android", mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String localizedMessage = e.getLocalizedMessage();
                        LogUtils.wang("上传视频", "v3/3424/android" + "：" +localizedMessage);
                        ToastUtils.show(String.valueOf(localizedMessage));
                        dialog.dismiss();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onNext(String upLoadParams) {
                        super.onNext(upLoadParams);
                        ToastUtils.show("发布视频成功");
                        EventBus.getDefault().post(new ResultNotify());
                        dialog.dismiss();
                        finish();
                        deletlevideo(path);
                        handler.removeCallbacksAndMessages(null);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * 调用系统的裁剪
     *
     * @param uri
     */
    private void crop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Sends the image to the system crop activity, which writes a JPEG to PATH/cropName with a
        // width equal to the screen width and a height of three quarters of it (1080 × 810 on a
        // 1080 px screen); the result returns with 103.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，6：3
        intent.putExtra("aspectX", 6);
        intent.putExtra("aspectY", 3);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", UiUtils.getScreenWidth());
        intent.putExtra("outputY", UiUtils.getScreenWidth()*3/4);
        String string = System.currentTimeMillis()+"";
        // A time ending in 12345 gives "12345.jpg", so names repeat every 100 000 ms, which is 100
        // seconds.
        cropName = string.substring(string.length() - 5) + ".jpg";
        if(!PATH.exists())
            PATH.mkdirs();
        intent.putExtra("output", Uri.fromFile(new File(PATH, cropName)));
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 103);// 开启一个带有返回值的Activity
    }

    /**
     * Compresses the picked cover with Luban on an IO thread and keeps the original if compression
     * throws. Back on the main thread it decodes only the bounds: with inJustDecodeBounds set,
     * decodeFile fills outWidth and outHeight without allocating pixels. A null file does nothing.
     */
    private void setFile(File file){
        if (file != null) {
            Observable.just(file)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            try {
                                file = Luban.with(PublishMediaActivity.this)
                                        .load(file)
                                        .get();
                            } catch (IOException e) {
                            }
                            return file;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // 只解码图片边界的属性
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // 获得图片的宽与高
                            int imgWidth = options.outWidth;
                            int imgHeight = options.outHeight;
                        }
                    });
        }
    }

    //上传视频封面
    private void upLoadCover(File file, final boolean isPublish) {
        // Uploads a cover image to 3003 with the import flag; the filter drops a null file. Each
        // success stores the returned URL in coverUrl. With isPublish true, the last step of a
        // record-flow publish, it also calls the house or the plain publish request with
        // uploadFileInfo and ms from onUploadSucceed, and a failure also closes the dialog.
        // Preview uploads on failure only remove the timeout.
        Observable.just(file)
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return file != null;
                    }
                })
                .subscribe(new CusSubsciber<File>() {
                    @Override
                    public void onNext(File file) {
                        super.onNext(file);
                        mParams.clear();
                        mParams.put("import", mIsImport);
                        NetWork.subFileWithText("v3/3003/android", file, mIsImport)
                                .subscribe(new CusSubsciber<LoadImageBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        LogUtils.wang("3003 上传图片地址封面 error: " + e.getLocalizedMessage());
                                        handler.removeCallbacksAndMessages(null);
                                        if (isPublish) {
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onNext(LoadImageBean bean) {
                                        super.onNext(bean);
                                        coverUrl =bean.getUrl();
                                        if(isPublish) {
                                            mParams.clear();
                                            // The clear also drops the import flag set above, so
                                            // the publish request starts from just this entry; the
                                            // image id, not its URL, is sent as cover_url.
                                            mParams.put("cover_url", String.valueOf(bean.getId()));//封面
                                            if (house_id != null && !TextUtils.isEmpty(house_id)) {
                                                publishHouseVideo(uploadFileInfo, ms);
                                            } else {
                                                publishVideo(uploadFileInfo, ms);
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //获取播放凭证
    private void getVideoAuth() {
        // Requests play credentials for the shared video's id. Success starts remote playback; an
        // error is only logged, and the cover image stays in place.
        mParams.clear();
        mParams.put("videoId", bean.getVideo_id());
        NetWork.bean("v3/3374/android", mParams,VideoAuthBean.class)
                .subscribe(new CusSubsciber<VideoAuthBean>() {
                    @Override
                    public void onNext(VideoAuthBean videoAuth) {
                        super.onNext(videoAuth);
                        videoAuthBean = videoAuth;
                        setPlaySource(URLMEDIA);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.wang("3374 获取播放凭证 error: " + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Local mode plays path directly. Any other tag builds a play auth from videoAuthBean's auth
     * and video id with quality "OD", and does nothing while videoAuthBean is null.
     */
    private void setPlaySource(String isUrl) {
        if (isUrl.equals(LOCALMEDIA)) {
            // 播放本地视频
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(path);
            AliyunLocalSource alsource = asb.build();
            aliyunVodPlayer.prepareAsync(alsource);

        } else {
            // 播放网络视频
            if (videoAuthBean != null) {
                AliyunPlayAuth.AliyunPlayAuthBuilder alasb = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                // 传入点播服务器返回的PlayAuth
                alasb.setPlayAuth(videoAuthBean.getPlayAuth());
                //通过视频ID来获取播放凭证
                String vid = videoAuthBean.getVideoMeta().getVideoId();
                alasb.setVid(vid);
                alasb.setQuality("OD");
                AliyunPlayAuth alplayauth = alasb.build();
                aliyunVodPlayer.prepareAsync(alplayauth);
            }
        }
    }

    /*
     * 保存文件，文件名为当前时间戳
     */
    public File saveBitmapFile(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG into file1, named by the current millisecond
        // time, and also stores it in the field file. An IOException returns null, which makes
        // initSurfaceView try saveBitmapFile2.
        Calendar calendar = Calendar.getInstance();
        String fileName = calendar.getTimeInMillis() + ".jpg";//图像名字
        String manufacturer = Build.MANUFACTURER;
        if (!file1.exists()) {
            file1.mkdir();
        }
        file = new File(file1, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 保存文件，文件名为当前时间戳
     */
    public File saveBitmapFile2(Bitmap bitmap) {
        // Same as saveBitmapFile but writes into Contants.PATH; null from here makes
        // initSurfaceView give up on the cover.
        Calendar calendar = Calendar.getInstance();
        String fileName = calendar.getTimeInMillis() + ".jpg";//图像名字

        if (!Contants.PATH.exists()) {
            Contants.PATH.mkdir();
        }
        file = new File(Contants.PATH, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取指定文件大小
    public static long getFileSize(File f) {
        // Takes the size from FileInputStream.available; a null or missing file, or an I/O error
        // while reading it, gives 0.
        if (f == null) {
            return 0;
        }
        long size = 0;
        if (f.exists()) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return size;
    }

    private String formatSize(long fileS) {
        // Formats the byte count with the platform's unit formatting, so 1536000 bytes shows as
        // about 1.5 MB.
        return Formatter.formatFileSize(this, fileS);
    }

    @Override
    protected void onDestroy() {
        // Stops the network service and removes the local clip whenever the screen is destroyed,
        // including after a publish success that already deleted it.
        super.onDestroy();
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        deletlevideo(path);
    }
    //分享回调成功后再发布视频
    private void onRequestSuccess() {
        // Share flow only. It reports the share for the item's id with 3380 and continues into
        // onPublish only on success. The dialog shown here is reused by onPublish; with no network
        // nothing is sent.
        if (NetWorkUtils.isConnectedByState(this)) {
            dialog.show();
            mParams.clear();
            mParams.put("headline_id", String.valueOf(bean.getId()));
            NetWork.json("v3/3380/android", mParams)
                    .subscribe(new CusSubsciber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            LogUtils.wang("3380 分享回调成功");
                            onPublish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtils.wang("3380 分享回调失败: " + e.getLocalizedMessage());
                            dialog.dismiss();
                            ToastUtils.show(String.valueOf(e.getLocalizedMessage()));
                        }
                    });
        } else {
            ToastUtils.show("网络连接失败");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key deletes the local video before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            deletlevideo(path);
        return super.onKeyDown(keyCode,event);
    }
    /**
     * A null or empty path does nothing, and the result of delete is ignored.
     */
    private void deletlevideo(String path){
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            file.delete();
        }
    }
}
