/* Stand-in for the Aliyun short-video SDK (com.aliyun.struct.common): how an imported video fits the frame
 * (PS crop-fill, LB letterbox). */
package com.aliyun.struct.common;

public enum ScaleMode {
    PS,
    LB
}
