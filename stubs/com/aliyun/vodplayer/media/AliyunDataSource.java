/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): a source named by a video id. */
package com.aliyun.vodplayer.media;

public class AliyunDataSource {

    private final String mVideoId;

    public AliyunDataSource(String videoId) {
        mVideoId = videoId;
    }

    public String getVideoId() {
        return mVideoId;
    }
}
