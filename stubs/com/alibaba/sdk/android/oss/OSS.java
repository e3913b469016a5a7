/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): the client interface the callers use. */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback);

    String presignPublicObjectURL(String bucketName, String objectKey);
}
