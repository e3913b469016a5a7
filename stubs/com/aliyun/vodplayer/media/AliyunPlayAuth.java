/* Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media): a play credential for a video id; the stand-in
 * player plays the copy that the VOD upload stand-in stored under that id. */
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {

    private final String mVid;
    private final String mPlayAuth;
    private final String mQuality;
    private final String mTitle;

    private AliyunPlayAuth(AliyunPlayAuthBuilder builder) {
        mVid = builder.mVid;
        mPlayAuth = builder.mPlayAuth;
        mQuality = builder.mQuality;
        mTitle = builder.mTitle;
    }

    public String getVideoId() {
        return mVid;
    }

    public String getPlayAuth() {
        return mPlayAuth;
    }

    public String getQuality() {
        return mQuality;
    }

    public String getTitle() {
        return mTitle;
    }

    public static class AliyunPlayAuthBuilder {

        private String mVid;
        private String mPlayAuth;
        private String mQuality;
        private String mTitle;

        public void setVid(String vid) {
            mVid = vid;
        }

        public void setPlayAuth(String playAuth) {
            mPlayAuth = playAuth;
        }

        public void setQuality(String quality) {
            mQuality = quality;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(this);
        }
    }
}
