package com.dorsarex.sevendoor.myself.oss;

import com.dorsarex.sevendoor.commonality.constant.AppConstant;

/**
 * OSS settings. STSSERVER is the app server's address that hands out the temporary upload
 * credentials (AccessKeyId, AccessKeySecret, SecurityToken, Expiration).
 */
public class Config {
    public static final String STSSERVER = AppConstant.HOST + "sts";
}
