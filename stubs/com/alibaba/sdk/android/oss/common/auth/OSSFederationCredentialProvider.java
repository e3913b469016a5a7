/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): credentials handed out by the app's own code. */
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {

    public abstract OSSFederationToken getFederationToken();
}
