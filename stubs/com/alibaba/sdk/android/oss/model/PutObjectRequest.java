/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): uploads a local file under an object key. */
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.util.Map;

public class PutObjectRequest extends OSSRequest {

    private String mBucketName;
    private String mObjectKey;
    private String mUploadFilePath;
    private Map<String, String> mCallbackParam;
    private OSSProgressCallback<PutObjectRequest> mProgressCallback;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        mBucketName = bucketName;
        mObjectKey = objectKey;
        mUploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return mBucketName;
    }

    public String getObjectKey() {
        return mObjectKey;
    }

    public String getUploadFilePath() {
        return mUploadFilePath;
    }

    /**
     * The local client never reads these; the SDK sends them so that OSS calls the app's server
     * after the upload.
     */
    public void setCallbackParam(Map<String, String> callbackParam) {
        mCallbackParam = callbackParam;
    }

    public Map<String, String> getCallbackParam() {
        return mCallbackParam;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        mProgressCallback = progressCallback;
    }

    public OSSProgressCallback<PutObjectRequest> getProgressCallback() {
        return mProgressCallback;
    }
}
