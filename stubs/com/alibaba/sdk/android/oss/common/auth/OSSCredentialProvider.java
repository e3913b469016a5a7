/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): marks a source of access credentials. */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
