/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss): base of requests; CRC64 YES makes the
 * local client compare a checksum of the stored copy with the source file. */
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {

    public enum CRC64Config {
        YES,
        NO
    }

    private CRC64Config mCRC64 = CRC64Config.NO;

    public void setCRC64(CRC64Config crc64) {
        mCRC64 = crc64;
    }

    public CRC64Config getCRC64() {
        return mCRC64;
    }
}
