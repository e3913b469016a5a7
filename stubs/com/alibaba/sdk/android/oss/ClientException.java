/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): a failure on this device (missing file, copy error, check mismatch). */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
