/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.core.requestflow.mtsrequest.bean): the streams of a video. */
package com.aliyun.vodplayer.core.requestflow.mtsrequest.bean;

import java.util.List;

public class PlayInfoList {

    private List<PlayInfo> playInfos;

    public List<PlayInfo> getPlayInfos() {
        return playInfos;
    }
}
