/*
 * Holds the caller's chosen playback source, with one slot for each kind: data source, play auth,
 * local file and vid. Each slot is set and read on its own, and it counts as in use when it is
 * non-null, so passing null to a setter clears it.
 */
package com.aliyun.vodplayer.core;

import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;

public class DataSourceProxy {

    private AliyunLocalSource mLocalSource;
    private AliyunDataSource mDataSource;
    private AliyunVidSource mVidSource;
    private AliyunPlayAuth mAuthInfo;

    public void setDataSource(AliyunDataSource dataSource) {
        this.mDataSource = dataSource;
    }

    public void setAuthInfo(AliyunPlayAuth authInfo) {
        this.mAuthInfo = authInfo;
    }

    public void setLocalSource(AliyunLocalSource localSource) {
        this.mLocalSource = localSource;
    }

    public void setVidSource(AliyunVidSource vidSource) {
        this.mVidSource = vidSource;
    }

    public boolean isUseDataSource() {
        return mDataSource != null;
    }

    public boolean isUseAuthInfo() {
        return mAuthInfo != null;
    }

    public boolean isUseLocalSource() {
        return mLocalSource != null;
    }

    /**
     * Only the auth, data and local slots count, so a null proxy or one holding just a vid source
     * reports false.
     */
    public static boolean hasSetSource(DataSourceProxy proxy) {
        return proxy!=null&&(proxy.isUseAuthInfo() || proxy.isUseDataSource() || proxy.isUseLocalSource());
    }

    public AliyunDataSource getDataSource() {
        return mDataSource;
    }

    public AliyunPlayAuth getAuthInfo() {
        return mAuthInfo;
    }

    public AliyunVidSource getVidSource() {
        return mVidSource;
    }

    public AliyunLocalSource getLocalSource() {
        return mLocalSource;
    }

    /**
     * When both are set, the auth info wins over the data source; local and vid sources are never
     * consulted, so they yield null.
     */
    public String getVideoId() {
        if(isUseAuthInfo()){
            return mAuthInfo.getVideoId();
        } else if (isUseDataSource()){
            return mDataSource.getVideoId();
        }
        return null;
    }
}
