/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): a temporary (STS) access credential. */
package com.alibaba.sdk.android.oss.common.auth;

/**
 * Holds the four credential strings as passed in and returns them unchanged.
 */
public class OSSFederationToken {

    private String mAccessKeyId;
    private String mSecretKeyId;
    private String mSecurityToken;
    private String mExpiration;

    public OSSFederationToken(String accessKeyId, String secretKeyId, String securityToken, String expiration) {
        mAccessKeyId = accessKeyId;
        mSecretKeyId = secretKeyId;
        mSecurityToken = securityToken;
        mExpiration = expiration;
    }

    public String getTempAK() {
        return mAccessKeyId;
    }

    public String getTempSK() {
        return mSecretKeyId;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }

    public String getExpiration() {
        return mExpiration;
    }
}
