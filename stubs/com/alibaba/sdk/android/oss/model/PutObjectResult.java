/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): result of an upload: the stored copy's URL
 * and checksum. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String mObjectUrl;
    private final String mETag;

    public PutObjectResult(String objectUrl, String eTag) {
        mObjectUrl = objectUrl;
        mETag = eTag;
    }

    public String getObjectUrl() {
        return mObjectUrl;
    }

    public String getETag() {
        return mETag;
    }
}
