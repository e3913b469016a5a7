/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): a video's description and cover. */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private String desc;
    private String coverUrl;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
