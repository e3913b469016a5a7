/*
 * Uploads local image files asynchronously to an OSS bucket through a held client. The constructor
 * supplies the client, the bucket and the completion callback that receives each upload's outcome.
 * If setCallbackAddress is called before asyncPutImage, every later request also carries a server
 * callback. asyncPutImage checks its inputs, builds the request and hands it to the client without
 * waiting.
 */
package com.dorsarex.sevendoor.myself.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;

public class OssService {
    private String mBucket;
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> mCallback;
    public OSS mOss;
    private String mCallbackAddress;

    public OssService(OSS oss, String bucket, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        mOss = oss;
        mBucket = bucket;
        mCallback = callback;
    }

    public void setBucketName(String bucket) {
        mBucket = bucket;
    }

    public void initOss(OSS oss) {
        mOss = oss;
    }

    public void setCallbackAddress(String callbackAddress) {
        mCallbackAddress = callbackAddress;
    }

    public void asyncPutImage(String objectKey, String localFile){
        long timeMils = System.currentTimeMillis();

        // objectKey must not be null, because equals is called on it. An empty key or a missing
        // file only logs a warning and returns, so mCallback is never called for that upload.
        if (objectKey.equals("")){
            Log.w("AsyncPutImage","ObjectNull");
            return;
        }

        // 文件不存在
        if (!new File(localFile).exists()){
            Log.w("AsyncPutImage","FileNotExist");
            Log.w("LocalFile",localFile);
            return;
        }

        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, localFile);
        // Asks the SDK to check the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (mCallbackAddress != null){
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", mCallbackAddress);
                    // ${object} is an OSS callback variable; the service replaces it with the key
                    // of the uploaded object.
                    put("callbackBody","filename=${object}");
                }
            });
        }

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long progress = 100 * currentSize / totalSize;
            }
        });

        // Returns at once; success or failure arrives later on mCallback.
        mOss.asyncPutObject(put, mCallback);
    }

    public String getUrlByObjectKey(String objectKey){
        // The bucket here is a literal string, not mBucket, so setBucketName does not change which
        // bucket the URL points to.
        return mOss.presignPublicObjectURL("pro-sevendoor", objectKey);
    }
}
