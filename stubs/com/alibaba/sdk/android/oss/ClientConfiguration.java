/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): client settings; the local client uses
 * the concurrency (worker threads) and the retry count (copy attempts), and keeps the timeouts. */
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    private int mConnectionTimeout = 60 * 1000;
    private int mSocketTimeout = 60 * 1000;
    private int mMaxConcurrentRequest = 5;
    private int mMaxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        mConnectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        mSocketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        mMaxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        mMaxErrorRetry = maxErrorRetry;
    }

    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    public int getSocketTimeout() {
        return mSocketTimeout;
    }

    public int getMaxConcurrentRequest() {
        return mMaxConcurrentRequest;
    }

    public int getMaxErrorRetry() {
        return mMaxErrorRetry;
    }
}
