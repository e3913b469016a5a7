/*
 * Uploads one video file to Alibaba Cloud VOD from a bound Android service. A client binds,
 * receives MyBind and calls startUpLoad. The service then posts the title, file name and
 * description to the v3/3372/android endpoint to get an upload auth and address, queues the file
 * on VODUploadClientImpl and starts it. SDK success or failure, a failed credential request and an
 * empty auth are all reported through the UpLoadCallBack given to setCallBack. mParams is shared
 * by both requests, and upLoadData keeps the last credentials, whose video id onRefreshUpload
 * sends to get a new auth for resuming.
 */
package com.dorsarex.sevendoor.wheadline.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.dorsarex.sevendoor.utilpakage.retrofit.CusSubsciber;
import com.dorsarex.sevendoor.utilpakage.retrofit.NetWork;
import com.dorsarex.sevendoor.utilpakage.utils.LogUtils;
import com.dorsarex.sevendoor.utilpakage.utils.ToastUtils;
import com.dorsarex.sevendoor.wheadline.activity.ToastUtil;
import com.dorsarex.sevendoor.wheadline.bean.RefreshUpLoadParams;
import com.dorsarex.sevendoor.wheadline.bean.UpLoadParams;
import com.dorsarex.sevendoor.wheadline.inter.base.UpLoadCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微头条 视频上传 服务
 */

public class UpLoadService extends Service {

    /**
     * Request body shared by the credential calls; each call clears it first so keys from one
     * request never carry into the next.
     */
    private Map<String, Object> mParams;
    /**
     * 获取uploadAtuh和uploadAdress
     */
    public UpLoadParams upLoadData;

    /**
     * Created once in onCreate and stopped in onDestroy; initUpLoad registers the callback on it
     * again for every upload it starts.
     */
    private VODUploadClientImpl uploader;

    private MyBind myBind;

    /**
     * May be null at any time, which is why onErrorCallBack and onSuccessCallBack check it before
     * notifying.
     */
    private UpLoadCallBack callBack;


    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, built in onCreate, so it exists before any client can
        // bind.
        return myBind;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mParams = new HashMap<>();
        myBind = new MyBind();
        // The uploader must exist before startUpLoad can reach initUpLoad, which calls methods on
        // it without a null check.
        callBackVideo();
    }


    /**
     * 创建阿里云视频上传客户端
     */
    private void callBackVideo() {
        uploader = new VODUploadClientImpl(this);
    }

    @Override
    public void onDestroy() {
        // Nulling the listener after stopping means any SDK or network callback that still arrives
        // finds no one to notify.
        uploader.stop();
        callBack = null;
        super.onDestroy();
    }

    /**
     * 上传回调
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            // Only success and failure reach the listener, and the file info, code and message are
            // dropped; progress, token expiry, retry and start events do nothing.
            onSuccessCallBack();
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            onErrorCallBack();
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

        }

        @Override
        public void onUploadTokenExpired() {

        }

        @Override
        public void onUploadRetry(String code, String message) {

        }

        @Override
        public void onUploadRetryResume() {

        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {

        }

    };

    /**
     * 视频上传请求参数 3372
     */

    private void getUpLoadParams(final File strPath, String strTitle, String strDes) {

        String name = strPath.getName();//文件名+后缀
        // Example: for "clip.mp4", lastIndexOf gives 4, the suffix "mp4" has length 3, and s
        // becomes "clip." from substring(0, 5). With no dot, lastIndexOf is -1, the whole name
        // counts as suffix, and s is empty.
        int length = name.substring(name.lastIndexOf(".") + 1).length();//后缀名的长度（不含.）
        String s = name.substring(0, name.length() - length);//去掉后缀名，保留末尾的.

        //请求接口
        mParams.clear();
        // 视频标题/显示名称: the title entered, else s, the file name with its suffix cut
        mParams.put("title", "" + (TextUtils.isEmpty(strTitle) ? s : strTitle));
        // 上传的文件名称
        mParams.put("fileName", "" + name);
        // 上传文件大小
        mParams.put("fileSize", "");
        // 简介
        mParams.put("strDescription", strDes);
        // 封面路径
        mParams.put("coverURL", "");
        // 终端IP地址
        mParams.put("ip", "");
        mParams.put("tags", "");
        mParams.put("cateId", "");

        // Asynchronous: onNext stores the credentials and goes on to initUpLoad with the absolute
        // path, while onError logs and reports failure, so nothing is queued.
        NetWork.bean("v3/3372/android", mParams, UpLoadParams.class).subscribe(new CusSubsciber<UpLoadParams>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("3372获取凭证 error: " + e.getLocalizedMessage());
                onErrorCallBack();
            }

            @Override
            public void onNext(UpLoadParams data) {
                super.onNext(data);
                // Must be assigned before initUpLoad, because isVodMode and
                // setUploadAuthAndAddress read it; onRefreshUpload later reads its video id.
                upLoadData = data;
                initUpLoad(strPath.getAbsolutePath());
            }

            @Override
            public void reqeustOver() {
                super.reqeustOver();
            }
        });

    }

    /**
     * 重新获取上传凭证 3373
     */

    private void onRefreshUpload() {
        //请求接口
        mParams.clear();
        //验证id
        mParams.put("videoId", upLoadData.getVideoId());
        // Sends only the current video id, so upLoadData must already hold a successful 3372
        // response; on success the paused upload resumes with the new auth instead of adding the
        // file again.
        NetWork.bean("v3/3373/android", mParams, RefreshUpLoadParams.class).subscribe(new CusSubsciber<RefreshUpLoadParams>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.wang("3373 刷新凭证 error: " + e.getLocalizedMessage());
                ToastUtils.show("继续上传失败");
                onErrorCallBack();
            }

            @Override
            public void onNext(RefreshUpLoadParams params) {
                super.onNext(params);
                //用新的上传凭证继续上传
                uploader.resumeWithAuth(params.getUploadAuth());
                ToastUtil.show(UpLoadService.this,"继续上传");
            }
        });
    }

    /**
     * 添加需要上传的文件并开始上传
     */
    private void initUpLoad(String path) {


        // The VodInfo is left empty, so the title and description reach only the server request,
        // not the SDK.
        VodInfo vodInfo = new VodInfo();
        // With no upload auth nothing is queued and the error callback fires.
        if (isVodMode()) {
            uploader.init(callback);
            //添加文件，凭证给刚添加的这一个
            uploader.addFile(path, vodInfo);
            // The file just added is the last entry in the list, so the credentials are bound to
            // it and not to any earlier queued file.
            final List<UploadFileInfo> infos = uploader.listFiles();
            uploader.setUploadAuthAndAddress(infos.get(infos.size() - 1), upLoadData.getUploadAuth(), upLoadData.getUploadAddress());
            uploader.start();
        } else {
            onErrorCallBack();
        }

    }

    /**
     * 判断是点播还是oss方式，只要UploadAuth不为空就认为是点播
     *
     * @return ture:点播
     */
    private boolean isVodMode() {
        // A null or zero-length auth both count as not VOD, which makes initUpLoad report an
        // error.
        return upLoadData.getUploadAuth() != null && upLoadData.getUploadAuth().length() > 0;
    }


    /**
     * An inner, non-static class, so its method can call the service's private upload flow on the
     * instance that created it.
     */
    class MyBind extends Binder {
        /**
         * 开始上传方法
         */
        public void startUpLoad(File file, String strTitle, String strDes) {
            // Starts the flow: fetch credentials for the file, titled and described as entered, then
            // queue and upload it.
            getUpLoadParams(file, strTitle, strDes);
        }

    }

    /**
     * 上传监听回调
     *
     * @param mCallBack 上传结果回调
     */

    public void setCallBack(UpLoadCallBack mCallBack) {
        // Replaces any earlier listener; only the latest one set is notified.
        callBack = mCallBack;
    }

    private void onErrorCallBack() {
        if (callBack != null) {
            callBack.onError();
        }
    }

    private void onSuccessCallBack() {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
