/*
 * Lists the videos stored for one record, whose id is sent as house_id, in a two-column grid, and
 * lets the user add photos or videos from a picker or the camera and delete entries. Picked images
 * are uploaded as a batch and their ids posted in one request. Picked videos go one at a time
 * through a chain of steps: grab the first frame as a cover, upload the cover, compress the video,
 * fetch upload credentials, upload the file with the VOD client, upload the server's cover again,
 * then save the record. An "upLode_video" event moves the chain to the next video in videoList.
 * Most requests share the mParams map and the fields path, mUpLoadData, coverUrl and duration, so
 * each step relies on the one before it having set them.
 */
package com.dorsarex.sevendoor.myself.workteam;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.chitchat.redpacket.pop.MProgressDialog;
import com.dorsarex.sevendoor.commonality.dialog.SelectPicVideoPopupWindow;
import com.dorsarex.sevendoor.myself.adapter.GuestVideoAdapter;
import com.dorsarex.sevendoor.myself.bean.GetVideoBean;
import com.dorsarex.sevendoor.myself.mediapicker.PickerActivity;
import com.dorsarex.sevendoor.myself.mediapicker.TakePhotoActivity;
import com.dorsarex.sevendoor.myself.mediapicker.TakeVideoActivity;
import com.dorsarex.sevendoor.myself.mediapicker.entity.Media;
import com.dorsarex.sevendoor.myself.pop.ClearPop;
import com.dorsarex.sevendoor.publish.callback.impl.UploadImageCallbackImpl;
import com.dorsarex.sevendoor.publish.fragment.base.BaseFragment;
import com.dorsarex.sevendoor.publish.permission.PermissionGroup;
import com.dorsarex.sevendoor.publish.permission.PermissionsChecker;
import com.dorsarex.sevendoor.publish.presenter.impl.UploadImagePresenterImpl;
import com.dorsarex.sevendoor.publish.util.To;
import com.dorsarex.sevendoor.utilpakage.bean.LoadImageBean;
import com.dorsarex.sevendoor.utilpakage.net.callback.StringCallback;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.RefreshUpLoadParams;
import com.dorsarex.sevendoor.wheadline.bean.SubImages;
import com.dorsarex.sevendoor.wheadline.bean.UpLoadParams;
import com.dorsarex.sevendoor.wheadline.util.Contants;
import com.dorsarex.sevendoor.wheadline.util.TimeCaseUtils;
import com.dorsarex.sevendoor.wheadline.util.UrlCastFile;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.squareup.okhttp.Request;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Needs an "id" string in its arguments before initViewsAndEvents runs. It is registered on
 * EventBus from onCreateView until onDestroyView, so it receives "modify_project" and
 * "upLode_video" only while its view exists.
 */
public class GuestVideoFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "GuestVideoFragment";
    @BindView(R.id.video_number)
    TextView videoNumber;
    @BindView(R.id.video_Add)
    TextView videoAdd;
    @BindView(R.id.video_recycleview)
    RecyclerView videoRecycleview;
    private GuestVideoAdapter mGuestVideoAdapter;
    Unbinder unbinder;
    private SelectPicVideoPopupWindow mSelectPicPopupWindow;
    /**
     * Record id sent as house_id with every list, add and save request; a "modify_project" event
     * replaces it.
     */
    private String mid;
    /**
     * Videos picked so far, indexed by finalI. New picks are appended and the list is never
     * cleared, so indexes keep counting across picker results.
     */
    private ArrayList<Media> videoList = new ArrayList<>();
    /**
     * Images from the latest picker result only; it is cleared each time a result arrives.
     */
    private ArrayList<Media> selImageList = new ArrayList<>();
    /**
     * Holds at most one entry, the video being saved, and is rebuilt for each video.
     */
    private ArrayList<GuestVideoParams.VideoBean> selVideoInfo = new ArrayList<>();
    /**
     * Last picker result. It is passed back as the picker's default list, but onActivityResult
     * clears it after use.
     */
    private ArrayList<Media> select;
    private String ImageIds = "";
    /**
     * Shared request parameter map; each request method clears and refills it, so it only ever
     * holds the last caller's values.
     */
    protected Map<String, Object> mParams = new HashMap<>();
    /**
     * Only getDataText adds to this, so onDestroyView cancels list reloads but not adds, deletes
     * or the upload chain.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    private MProgressDialog dialog;
    /**
     * Replaced by a new client for every queued video in callBackVideo.
     */
    private VODUploadClient uploader;
    /**
     * Local file of the current video; Videotwo later points it at the compressed copy that is
     * actually uploaded.
     */
    private String path;
    /**
     * Credentials and video id returned by the 3372 request; read when the upload starts, when
     * checking isVodMode and when saving.
     */
    public UpLoadParams mUpLoadData = new UpLoadParams();
    /**
     * Duration text built from duration when the upload succeeds, stored as the saved video's
     * duration.
     */
    private String ms;
    private UploadFileInfo mUploadFileInfo;
    /**
     * Url of the last uploaded cover; initVedio puts it on the VodInfo before the video upload
     * starts.
     */
    private String coverUrl;
    /**
     * Video length in milliseconds from MediaPlayer, read in initSurfaceView.
     */
    private int duration;
    /**
     * file is overwritten by both saveBitmapFile methods and again by initSurfaceView with the
     * video file.
     */
    private File file,bitmapFile;
    /**
     * Set to false before each video and sent with every cover upload.
     */
    private boolean mIsImport;
    String cover_id;
    private File file1 = new File("/mnt/sdcard", "sevendoor");  //保存在sd卡中的文件夹名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guestvideo_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        dialog = new MProgressDialog(getContext(),false);

        // Throws if the fragment was created without arguments, since getArguments() is then null.
        mid = getArguments().getString("id");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        videoRecycleview.setLayoutManager(layoutManager);
        videoRecycleview.setHasFixedSize(true);
        videoRecycleview.setNestedScrollingEnabled(false);
        videoRecycleview.setFocusableInTouchMode(false);
        videoRecycleview.requestFocus();
        // Starts empty; getDataText fills it through updateList when the list request answers.
        mGuestVideoAdapter = new GuestVideoAdapter(getContext(), null);
        videoRecycleview.setAdapter(mGuestVideoAdapter);
        initData();
        // First load of the list; getDataText also runs after every add and delete so the count
        // and grid stay current.
        getDataText();
    }

    /**
     * Returns true only when the activity currently holds the permission; any other result gives
     * false.
     */
    public boolean checkPermission(String permission) {
        boolean result = false;
        if (ActivityCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;
    }

    private void initData() {
        videoAdd.setOnClickListener(this);
        // Deleting needs a confirmed tap in the ClearPop; only the button set with
        // setGiveUpOnClick sends the delete.
        mGuestVideoAdapter.setOnClic(new GuestVideoAdapter.GetTextOnClick() {
            @Override
            public void setTextDelete(int id) {
                ClearPop mClearPop = new ClearPop(getContext());
                mClearPop.show();
                mClearPop.setContent("确定删除");
                //放弃按钮点击事件
                mClearPop.setGiveUpOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteText(id);
                        mClearPop.dismiss();
                    }
                });
            }
        });
//*****************************************权限********************************************************
        if (Build.VERSION.SDK_INT > 16) {
            // 先判断是否有权限
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Request code 1; the answer is not handled in this class, so the fragment goes on
                // whether or not the user grants it.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
//*****************************************权限********************************************************
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Cancels pending list reloads so their answers cannot reach views that unbind has already
        // cleared.
        mSubscriptions.clear();
    }
    @Subscriber(tag = "modify_project")
    private void statusChange(HouseBean mEventBusBean) {
        // Switches the screen to the record in the event and reloads its list.
        mid = String.valueOf(mEventBusBean.getHouses_id());
        getDataText();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_Add:
                // A new popup is made on each tap; itemsOnClick dismisses it before acting on the
                // chosen row.
                mSelectPicPopupWindow = new SelectPicVideoPopupWindow(getContext(), itemsOnClick);
                mSelectPicPopupWindow.showAtLocation(videoAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

   //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();

            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
                    // When the permission is missing, it is requested with code 4 and nothing is
                    // launched, so the user has to pick the option again after granting it.
                    if (mPermissionsChecker.lacksPermissions(PermissionGroup.CAMERA)) {
                        // 请求给予权限 也就是还没任何权限  或者当前自己本身的权限被取消掉
                        PermissionGen.with(getActivity())
                                .addRequestCode(4)
                                .permissions(PermissionGroup.CAMERA)
                                .request();
                        return;
                    }
                    // On API 24 and above, replaces the process-wide VM policy with an empty one,
                    // so no VM checks stay active after this.
                    if (Build.VERSION.SDK_INT >= 24) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    Intent takePhotoIntent = new Intent(getContext(), TakePhotoActivity.class);
                    // All three options use request code 200; onActivityResult acts only when
                    // resultCode also equals PickerActivity.RESULT_CODE.
                    startActivityForResult(takePhotoIntent, 200);
                    break;
                case R.id.item_popupwindows_video:
                    PermissionsChecker mPermissionsChecker1 = new PermissionsChecker(getActivity());
                    if (mPermissionsChecker1.lacksPermissions(PermissionGroup.CAMERA)) {
                        // 请求给予权限 也就是还没任何权限  或者当前自己本身的权限被取消掉
                        PermissionGen.with(getActivity())
                                .addRequestCode(4)
                                .permissions(PermissionGroup.CAMERA)
                                .request();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    Intent takeVideoIntent = new Intent(getContext(), TakeVideoActivity.class);
                    startActivityForResult(takeVideoIntent, 200);
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent i = new Intent(getContext(), PickerActivity.class);
                    i.putExtra("select_mode", 101);
                    // Limits passed to the picker: total size in bytes and at most nine items.
                    i.putExtra("max_select_size", 188743680L);
                    i.putExtra("max_select_count", 9);
                    i.putExtra("default_list", select);
                    startActivityForResult(i, 200);
                    break;
                default:
                    break;
            }
        }

    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the camera activities count only if they also return
        // PickerActivity.RESULT_CODE.
        if (requestCode == 200 && resultCode == PickerActivity.RESULT_CODE) {
            select = data.getParcelableArrayListExtra("select_result");
            Log.i("select","select.size"+select.toString());
            selImageList.clear();
            if (select.size() > 0) {
                for (Media media : select) {
                    Log.i("media", media.path);
                    Log.e("media", "s:" + media.size);
                    // mediaType 1 is sorted as an image and 3 as a video; items with any other
                    // type are dropped.
                    if(media.mediaType==1){
                        selImageList.add(media);
                    }else if(media.mediaType==3){
                        videoList.add(media);
                    }

                }

                if (selImageList.size() > 0) {
                    setPicToView();
                }
                // Starts the video chain at index finalI, not at the first new item. On the first
                // pick of two videos finalI is 0, so index 0 goes first and the event handler
                // moves on to index 1.
                if (videoList.size() > 0) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    mIsImport = false;
                    // The order matters: path is set before callBackVideo and initSurfaceView
                    // because both the cover frame and later steps read it.
                    path = videoList.get(finalI).path;
                    callBackVideo();
                    initSurfaceView(videoList.get(finalI));
                }
                // Clears the list that select refers to, so the next picker launch gets an empty
                // default list.
                select.clear();
            }
        }
    }

    private void setPicToView() {
        showProgressDialog();
        List<String> filePaths=new ArrayList<>();
        for(Media media:selImageList){
            filePaths.add(media.path);
        }
        // The callback runs when the batch upload ends; only success goes on to save the ids, and
        // both outcomes close the progress dialog.
        UploadImagePresenterImpl presenter = new UploadImagePresenterImpl(this, new UploadImageCallbackImpl() {
            @Override
            public void onError() {
                super.onError();
                dismissProgressDialog();
            }

            @Override
            public void getImageList(List<Integer> list, List<SubImages> subImageses) {
                super.getImageList(list,subImageses);
                dismissProgressDialog();
                // For ids [12, 7] this gives ["12", "7"], which the loop joins to "12,7" with no
                // trailing comma.
                List<String> ids = getIds(list, filePaths, null, null);
                StringBuffer idsSb = new StringBuffer();
                for (int i = 0; i < ids.size(); i++) {
                    idsSb.append(ids.get(i));
                    if (i != ids.size() - 1) {
                        idsSb.append(",");
                    }
                }
                ImageIds=idsSb.toString();
                    Log.i("media-ImageIds", ImageIds);
                getDataFromHttp();
            }
        });
        presenter.uploadImage(getContext(), filePaths, false);

    }
    /**
     * Turns each id into its decimal string, keeping the order; only the first argument is read.
     */
    private List<String> getIds(List<Integer> ids, List<String> imgs, List<String> texts, List<Integer> contentTypes) {
        List<String> list = new ArrayList<>();
        for(Integer id:ids){
            list.add("" + id);
        }
        return list;
    }

    private void getDataFromHttp() {
        showProgressDialog();
        mParams.clear();
        mParams.put("house_id", mid);
        mParams.put("img_data", ImageIds);
        // Saves the uploaded image ids for the record, then reloads the list on success.
        NetWork.json("v3/5110/android",mParams)
                .subscribe(new CusSubsciber<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissProgressDialog();
                        getDataText();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgressDialog();
                        To.toast("添加失败");
                    }
                });
    }

    /**
     * Saves one uploaded video's record. Both outcomes post "upLode_video", so the queue moves on
     * even when the save fails.
     */
    private void getDataVideoHttp(ArrayList<GuestVideoParams.VideoBean> selVideoInfo) {
        showProgressDialog();
        GuestVideoParams mGuestVideoParams = new GuestVideoParams();
        mGuestVideoParams.setHouse_id(mid);
        mGuestVideoParams.setVideo_data(selVideoInfo);
        // Sends the params object's toString() output through the base class's getData.
        getData("v3/5110/android", mGuestVideoParams.toString(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                To.toast("添加失败");
                EventBus.getDefault().post("upLode_video", "upLode_video");
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                    EventBus.getDefault().post("upLode_video", "upLode_video");
                getDataText();


            }
        });
    }

    /**
     * Index in videoList of the video being processed; each "upLode_video" event adds one.
     */
    int finalI=0;
    // 上一个视频保存完成后，继续上传队列中的下一个视频
    @Subscriber(tag = "upLode_video")
    public void savaImageData(String data) {
        // Runs after getDataVideoHttp finishes, or after a cover upload fails. Other failures in
        // the chain never post the event, so later videos in videoList are not started.
        finalI++;
        // Once finalI reaches videoList.size() nothing more starts and the progress dialog is left
        // as the last callback set it.
        if(finalI<videoList.size()){
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Same start sequence as in onActivityResult, run for the next queued video.
            mIsImport = false;
            path = videoList.get(finalI).path;
            callBackVideo();
            initSurfaceView(videoList.get(finalI));
        }
    }

    public void getDataText() {
        if (mParams != null) {
            mParams.clear();

        }
        mParams.put("house_id", mid);
        mParams.put("type", "video");
        // Asks for items of type "video" only; the list comes back as GetVideoBean objects.
        Subscription rxSubscription = NetWork.list("v3/5111/android", mParams, GetVideoBean.class)
                .subscribe(new CusSubsciber<List<GetVideoBean>>() {
                    @Override
                    public void onNext(List<GetVideoBean> result) {
                        super.onNext(result);
                        // An add or delete is not cancelled with the view, so its reload can
                        // answer after onDestroyView.
                        if (videoNumber == null) {
                            return;
                        }
                        int a = result.size();
                        // The count shown is the size of the returned list.
                        videoNumber.setText(a + "");
                        mGuestVideoAdapter.updateList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        mSubscriptions.add(rxSubscription);
    }

    public void deleteText(int id) {
        if (mParams != null) {
            mParams.clear();
        }
        // Sends the adapter's item id; on success the list is reloaded, on failure only a toast
        // appears.
        mParams.put("id", id);

        NetWork.json("v3/5112/android", mParams).subscribe(new CusSubsciber<String>() {
            @Override
            public void onNext(String s) {
                getDataText();
            }

            @Override
            public void onError(Throwable t) {
                To.toast("删除失败");
            }
        });
    }

    //******************************视频************************************************
    private void callBackVideo() {

        // A new client for each video; init with the callback happens later in initVedio, once
        // credentials exist.
        uploader = new VODUploadClientImpl(getContext());

    }

    /**
     * 获取视频参数
     */
    private void getUpLoadParams() {
        String mPic = path;
        // Title is the path with only the extension cut off, so the dot stays. For "/v/a.mp4" the
        // extension "mp4" has length 3, giving "/v/a.".
        int length = mPic.substring(mPic.lastIndexOf(".") + 1).length();
        String fileName = mPic.substring(0, mPic.length() - length);
        mParams.clear();
        mParams.put("title", "" + fileName);
        mParams.put("fileName", "" + mPic);

        mParams.put("fileSize", "");
        mParams.put("strDescription", "");
        mParams.put("coverURL", "");
        mParams.put("ip", "");
        mParams.put("tags", "");
        mParams.put("cateId", "");
        // Success stores the credentials in mUpLoadData and starts the upload. Failure closes the
        // dialog and posts no event, so the queue stops here.
        NetWork.bean("v3/3372/android", mParams, UpLoadParams.class).subscribe(new CusSubsciber<UpLoadParams>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.e("3372获取凭证 error: ", String.valueOf(t.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onNext(UpLoadParams upLoadParams) {
                super.onNext(upLoadParams);
                Log.e("3372获取凭证", "" + upLoadParams.getRequestId());
                mUpLoadData = upLoadParams;
                initVedio();
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
            }
        });
    }

    /**
     * Asks for fresh credentials for the same videoId and resumes the paused upload with them.
     */
    private void onRefreshUpload() {
        mParams.clear();
        mParams.put("videoId", mUpLoadData.getVideoId());
        NetWork.bean("v3/3373/android", mParams, RefreshUpLoadParams.class)
                .subscribe(new CusSubsciber<RefreshUpLoadParams>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.i("3373 刷新凭证 error: ", String.valueOf(t.getLocalizedMessage()));
                        ToastUtils.show("继续上传失败");
                        dialog.dismiss();

                    }

                    @Override
                    public void onNext(RefreshUpLoadParams refreshUpLoadParams) {
                        super.onNext(refreshUpLoadParams);
                        // Resumes the stopped upload using the new auth string only.
                        uploader.resumeWithAuth(refreshUpLoadParams.getUploadAuth());
                        ToastUtil.show(getContext(), "继续上传");
                    }
                });
    }

    /**
     * Listener for the VOD client. Success leads to the cover and save steps; failure, retry and
     * timeout close the dialog without posting "upLode_video".
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            mUploadFileInfo = info;
            // Cancels any pending 20-second timeout so it cannot stop the client after the upload
            // has finished.
            handler.removeCallbacksAndMessages(null);
            // Uses the duration that initSurfaceView read from the video before compressing it.
            ms = TimeCaseUtils.getMs(duration);
            String coverUrl = info.getVodInfo().getCoverUrl();
            // If UrlCastFile gives null, upLoadCover filters it out and nothing else happens, so
            // the video is never saved. The cover is fetched off the main thread.
            UrlCastFile.fetched(coverUrl).subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    upLoadCover(file, true, null);
                }
            });

        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.i(TAG, "onUploadFailed: ");
            ToastUtils.show("上传失败。。。");
            dialog.dismiss();
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.i(TAG, "onUploadProgress: ");
            // Each progress report clears the pending timeout, so a resumed upload only times out
            // if no progress arrives within 20 seconds.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onUploadTokenExpired() {
            Log.i(TAG, "onUploadTokenExpired: ");
            // Shows the dialog again while new credentials are fetched, since the upload resumes
            // in onRefreshUpload.
            dialog.show();
            onRefreshUpload();
            ToastUtils.show("正在继续上传");
        }

        @Override
        public void onUploadRetry(String code, String message) {
            ToastUtil.show(getContext(), "上传异常");
            ToastUtils.show("网络异常");
            handler.removeCallbacksAndMessages(null);
            dialog.dismiss();
        }

        @Override
        public void onUploadRetryResume() {
            Log.i(TAG, "onUploadRetryResume: ");
            //设置超时时间
            handler.sendEmptyMessageDelayed(0, 20000);

        }


        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            Log.i(TAG, "onUploadStarted: ");

            // Gives the client the auth and address from the 3372 response for the file that is
            // starting.
            uploader.setUploadAuthAndAddress(uploadFileInfo,
                    mUpLoadData.getUploadAuth(),
                    mUpLoadData.getUploadAddress());

        }
    };
    /**
     * Made with the no-argument Handler constructor, so it posts to the looper of the thread that
     * builds the fragment. Only message 0 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                uploader.stop();
                dialog.dismiss();
                ToastUtils.show("网络超时");

            }
        }
    };

    private void initVedio() {
        // Adds path only when the client holds no files, so a client that already has a file does
        // not get a second one.
        List<UploadFileInfo> list = uploader.listFiles();
        VodInfo vodInfo = new VodInfo();
        vodInfo.setDesc("上传视频");
        // coverUrl here is the url from the first cover upload, set before Videotwo ran.
        vodInfo.setCoverUrl(coverUrl);
        if (list.size()==0){
            uploader.addFile(path, vodInfo);
        }

        // Without a non-empty auth the file is queued but init and start never run, and the dialog
        // stays open.
        if (isVodMode()) {
            uploader.init(callback);
            uploader.listFiles();
            uploader.start();

        }

    }

    /**
     * True only when the 3372 response gave a non-null, non-empty upload auth.
     */
    private boolean isVodMode() {
        if (mUpLoadData.getUploadAuth() != null &&
                mUpLoadData.getUploadAuth().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    // 上传封面图；isVideo 为 true 时提交已上传的视频信息，否则先压缩视频再获取上传凭证
    private void upLoadCover(File file, final boolean isVideo, final Media mediaVideo) {
        // A null file is filtered out, so neither onNext nor any request runs and the chain ends
        // silently.
        Observable.just(file).filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                if (file != null) {
                    return true;
                } else {
                    return false;
                }
            }
        }).subscribe(new CusSubsciber<File>() {
            @Override
            public void onNext(File file) {
                super.onNext(file);
                mParams.clear();
                mParams.put("import", mIsImport);
                // Uploads the image with mIsImport. Success records the url and id, then either
                // saves the video (isVideo true) or compresses it (false).
                NetWork.subFileWithText("v3/3003/android", file, mIsImport)
                        .subscribe(new CusSubsciber<LoadImageBean>() {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                dialog.dismiss();
                                EventBus.getDefault().post("upLode_video", "upLode_video");
                                LogUtils.wang("3003 上传图片地址封面 error: " + t.getLocalizedMessage());
                            }

                            @Override
                            public void onNext(LoadImageBean loadImageBeen) {
                                super.onNext(loadImageBeen);
                                coverUrl = loadImageBeen.getUrl();
                                cover_id = String.valueOf(loadImageBeen.getId());
                                if (isVideo) {
                                    Gson gson = new Gson();
                                    // Serialises the client's file info for the upload that just
                                    // succeeded into the record's video_info.
                                    String mVideoInfo = gson.toJson(mUploadFileInfo);
                                    selVideoInfo.clear();

                                    GuestVideoParams.VideoBean mVideoBean = new GuestVideoParams.VideoBean();
                                    mVideoBean.setVideo_id(mUpLoadData.getVideoId());
                                    mVideoBean.setVideo_info(mVideoInfo);
                                    mVideoBean.setVideo_duration(ms);
                                    mVideoBean.setVideo_url(mUploadFileInfo.getEndpoint());
                                    // Stores the cover's numeric id, not its url, in the cover_url
                                    // field.
                                    mVideoBean.setCover_url(String.valueOf(loadImageBeen.getId()));
                                    selVideoInfo.add(mVideoBean);
                                    getDataVideoHttp(selVideoInfo);
                                }else {
                                    // Only the context is used by Videotwo; it compresses the
                                    // field path, not the arguments passed here.
                                    new Videotwo(getActivity()).execute(coverUrl, path);
                                }

                            }
                        });
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }





    /**
     * Writes the bitmap as a quality-100 JPEG named by the current time in milliseconds, so 123456
     * gives "123456.jpg". Returns null on any IOException so the caller can try saveBitmapFile2.
     */
    public File saveBitmapFile(Bitmap bitmap) {
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        String name = millis + ".jpg";
        String deviceBrand = Build.MANUFACTURER;

        // mkdir creates only the last folder and its result is not checked; a failure shows up as
        // an IOException when the stream opens.
        if (!file1.exists()) {
            file1.mkdir();
        }
        file = new File(file1, name);

        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
        return file;
    }



    /**
     * Same as saveBitmapFile but writes into Contants.PATH; initSurfaceView uses it only after the
     * first folder fails.
     */
    public File saveBitmapFile2(Bitmap bitmap) {
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        String name = millis + ".jpg";

        if (!Contants.PATH.exists()) {
            Contants.PATH.mkdir();
        }
        file = new File(Contants.PATH, name);
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Returns 0 for a null or missing file and for a file that cannot be opened. Otherwise it
     * returns what FileInputStream.available() reports.
     */
    public static long getFileSize(File f) {
        long size = 0;
        if(f == null) return 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return size;
    }

    /**
     * Formats a byte count into a readable size for the current context's locale.
     */
    private String formatSize(long size) {
        return Formatter.formatFileSize(getContext(), size);
    }


    /**
     * Makes the cover from the video's first frame and starts its upload with isVideo false, which
     * leads on to compression and the video upload.
     */
    private void initSurfaceView(Media mediaVideo) {
        // 取视频第一帧作为封面
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        // OPTION_CLOSEST looks for the frame nearest time 0, not just the nearest sync frame.
        Bitmap bitmap = media.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST);
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File file  = saveBitmapFile(bitmap);
        bitmapFile = file;
        if(file!=null){
            upLoadCover(file, false, mediaVideo);
        }else {
            File file1 = saveBitmapFile2(bitmap);
            bitmapFile = file1;
            if(file1!=null){
                upLoadCover(file1, false, mediaVideo);
            }else {
                LogUtils.wang("上传失败");
                dialog.dismiss();
                handler.removeCallbacksAndMessages(null);
            }

        }



        // Replaces the field file with the video file; the size result is not used.
        long size = getFileSize(this.file = new File(path));
        // Read after the cover upload has been started but from the original file; the value is
        // only used later in onUploadSucceed.
        duration=getDuration();
    }

    /**
     * 根据路径 获取音频时长
     */
    private int getDuration() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // Failures in setDataSource or prepare are only logged, and getDuration is still
            // called on the player.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MediaPlayer gives the length in milliseconds.
        int audioDuration = mediaPlayer.getDuration();//获取音频的时长
        mediaPlayer.release();
        return audioDuration;
    }

    // AsyncTask<string,string,string>-- string格式，progress格式，result格式
    class Videotwo extends AsyncTask<String, String, String> {
        /**
         * Context given to SiliCompressor; the task reads path and file1 from the fragment.
         */
        Context mContext;

        public Videotwo(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. It compresses the current path into the file1 folder and
         * returns the new file's path, or null if compression throws.
         */
        protected String doInBackground(String... params) {
            String b = null;
            try {
                // 压缩视频到 file1 目录
                b = SiliCompressor.with(mContext).compressVideo(path, file1.getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return b;
        }

        /**
         * Runs on the main thread. A null path closes the dialog with no event, ending the queue;
         * otherwise path becomes the compressed file and credentials are requested for it.
         */
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            if (compressedFilePath == null) {
                dialog.dismiss();
                return;
            }
            File imageFile = new File(compressedFilePath);
            // The length and log are informational only; the next step uses just the new path.
            long length = imageFile.length();
            Log.i("Silicompressor", "Path: " + compressedFilePath);
            path = imageFile.getPath();
            getUpLoadParams();

        }
    }

}
