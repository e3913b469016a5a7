/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): a failure reported by the storage side. */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final int mStatusCode;

    public ServiceException(int statusCode, String message) {
        super(message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
