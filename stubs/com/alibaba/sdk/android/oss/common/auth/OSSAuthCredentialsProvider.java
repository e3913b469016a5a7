/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): credentials fetched from an STS server address. */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider implements OSSCredentialProvider {

    private final String mAuthServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        mAuthServerUrl = authServerUrl;
    }

    public String getAuthServerUrl() {
        return mAuthServerUrl;
    }
}
